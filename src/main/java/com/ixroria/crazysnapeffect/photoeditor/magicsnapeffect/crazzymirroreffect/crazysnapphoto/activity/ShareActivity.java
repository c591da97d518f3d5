/*
 * Decodes the file named by the "uri" extra into the preview. A share tap sends that same file as
 * image/jpeg through a system chooser.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;

import java.io.File;

/**
 * Shows a saved collage, whose path comes as the extra "uri", and shares it as a JPEG.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // The extra is a plain filesystem path, not a Uri string, and it feeds both
        // BitmapFactory.decodeFile and Uri.fromFile.
        final String imagePath = getIntent().getStringExtra("uri");
        ImageView image = findViewById(R.id.iv_share_image);
        // decodeFile returns null for a file it cannot decode, which leaves the preview empty.
        image.setImageBitmap(BitmapFactory.decodeFile(imagePath));

        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                // fromFile gives a file: scheme Uri for the path.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
                startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        });
    }
}
