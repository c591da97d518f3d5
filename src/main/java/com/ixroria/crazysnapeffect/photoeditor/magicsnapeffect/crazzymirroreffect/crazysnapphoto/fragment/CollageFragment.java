/*
 * Inflates the layout id that a subclass passes in, then walks the inflated tree and sets
 * MainActivity3.selectedBitmap on each ImageView it finds. The bitmap is read only when the view
 * is created. Changing the field later does not affect a fragment already shown until its view is
 * built again.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.activity.MainActivity3;

/**
 * A collage layout: every cell of its layout shows MainActivity3.selectedBitmap, and the layout
 * mirrors some cells through scaleX or scaleY.
 */
public abstract class CollageFragment extends Fragment {

    private final int layoutId;

    protected CollageFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View layout = inflater.inflate(layoutId, container, false);
        showSelectedBitmap(layout);
        return layout;
    }

    private static void showSelectedBitmap(View view) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(MainActivity3.selectedBitmap);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                showSelectedBitmap(group.getChildAt(i));
            }
        }
    }
}
