/*
 * Collage layout from R.layout.collage_13, opened by the editor's thumbnail at position 3;
 * CollageFragment fills its cells.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;

public class Collage_13 extends CollageFragment {
    public Collage_13() {
        super(R.layout.collage_13);
    }
}
