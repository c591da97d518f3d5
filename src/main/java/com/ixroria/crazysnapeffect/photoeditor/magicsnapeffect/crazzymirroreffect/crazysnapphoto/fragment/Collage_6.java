/*
 * Collage layout from R.layout.collage_6, opened by the editor's thumbnail at position 5;
 * CollageFragment fills its cells.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;

public class Collage_6 extends CollageFragment {
    public Collage_6() {
        super(R.layout.collage_6);
    }
}
