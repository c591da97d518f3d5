/*
 * Collage layout from R.layout.collage_1, opened by the editor's thumbnail at position 0;
 * CollageFragment fills its cells.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;

public class Collage_1 extends CollageFragment {
    public Collage_1() {
        super(R.layout.collage_1);
    }
}
