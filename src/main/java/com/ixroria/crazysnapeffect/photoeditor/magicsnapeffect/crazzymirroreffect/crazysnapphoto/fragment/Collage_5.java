/*
 * Collage layout from R.layout.collage_5, opened by the editor's thumbnail at position 4;
 * CollageFragment fills its cells.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;

public class Collage_5 extends CollageFragment {
    public Collage_5() {
        super(R.layout.collage_5);
    }
}
