/*
 * Collage layout from R.layout.collage_7, opened by the editor's thumbnail at position 6;
 * CollageFragment fills its cells.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;

public class Collage_7 extends CollageFragment {
    public Collage_7() {
        super(R.layout.collage_7);
    }
}
