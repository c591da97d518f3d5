/*
 * Collage layout from R.layout.collage_2, opened by the editor's thumbnail at position 1;
 * CollageFragment fills its cells.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;

public class Collage_2 extends CollageFragment {
    public Collage_2() {
        super(R.layout.collage_2);
    }
}
