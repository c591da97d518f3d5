/*
 * Hands StickerView a new ImageView as the sticker's content. Both setters cast getMainView back
 * to ImageView, and the cast holds because this constructor always passes an ImageView.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.textStickerDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A sticker whose content is an image.
 */
public class StickerImageView extends StickerView {

    public StickerImageView(Context context, StickerListener listener) {
        super(context, listener, new ImageView(context));
    }

    public void setImageResource(int resId) {
        ((ImageView) getMainView()).setImageResource(resId);
    }

    public void setImageBitmap(Bitmap bitmap) {
        ((ImageView) getMainView()).setImageBitmap(bitmap);
    }
}
