/*
 * Collage layout from R.layout.collage_8, opened by the editor's thumbnail at position 7;
 * CollageFragment fills its cells.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;

public class Collage_8 extends CollageFragment {
    public Collage_8() {
        super(R.layout.collage_8);
    }
}
