/*
 * Collage layout from R.layout.collage_12, opened by the editor's thumbnail at position 2;
 * CollageFragment fills its cells.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;

public class Collage_12 extends CollageFragment {
    public Collage_12() {
        super(R.layout.collage_12);
    }
}
