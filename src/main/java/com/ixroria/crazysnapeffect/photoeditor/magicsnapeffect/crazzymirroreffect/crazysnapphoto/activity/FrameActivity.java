/*
 * Fills the ll_stickers row at runtime with one padded, tappable ImageView per id in stickerIds. A
 * tap stores that id in the static selectedFrameRes and finishes with RESULT_OK. The caller reads
 * the field after the result, because no Intent carries the choice.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;

/**
 * Sticker picker: a tap on a sticker returns OK with that sticker's drawable in selectedFrameRes.
 * Back returns without a result, and then no sticker is added.
 */
public class FrameActivity extends AppCompatActivity {

    /**
     * Only a sticker tap writes this field, and nothing clears it. After a back press it still
     * holds the previous pick's id, or 0 before any pick.
     */
    public static int selectedFrameRes;

    public static final int[] stickerIds = {
            R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3, R.drawable.sticker_4};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        LinearLayout stickerList = findViewById(R.id.ll_stickers);
        // 8 dp in pixels: at density 2.0 that is 16 px on every side.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (final int stickerId : stickerIds) {
            ImageView sticker = new ImageView(this);
            sticker.setImageResource(stickerId);
            sticker.setPadding(padding, padding, padding, padding);
            sticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedFrameRes = stickerId;
                    setResult(RESULT_OK);
                    finish();
                }
            });
            stickerList.addView(sticker);
        }
    }
}
