package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.textStickerDemo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;

/**
 * Takes a text and, on Done, renders it into textBitmap, sized to the text, and returns OK. Empty
 * text returns without a result, and then no sticker is added.
 */
public class TextDemoActivity extends AppCompatActivity {

    public static Bitmap textBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_demo);

        final EditText textInput = findViewById(R.id.et_text);
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = textInput.getText().toString();
                if (text.trim().isEmpty()) {
                    setResult(RESULT_CANCELED);
                } else {
                    textBitmap = renderText(text);
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
    }

    /**
     * White text with a dark shadow, so it reads on light and dark photos alike.
     */
    private Bitmap renderText(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32,
                getResources().getDisplayMetrics()));
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(3, 2, 2, Color.BLACK);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int margin = 6;
        int width = (int) Math.ceil(paint.measureText(text)) + 2 * margin;
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * margin;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, margin, margin - metrics.ascent, paint);
        return bitmap;
    }
}
