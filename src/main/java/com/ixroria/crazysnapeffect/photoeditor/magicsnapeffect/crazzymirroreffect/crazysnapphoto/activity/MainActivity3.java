package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.activity;

import android.graphics.Bitmap;

/**
 * Holds the photo that every collage layout shows.
 */
public class MainActivity3 {
    public static Bitmap selectedBitmap;
}
