/*
 * Collage layout from R.layout.collage_3, opened by the editor's thumbnail at position 10;
 * CollageFragment fills its cells.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;

public class Collage_3 extends CollageFragment {
    public Collage_3() {
        super(R.layout.collage_3);
    }
}
