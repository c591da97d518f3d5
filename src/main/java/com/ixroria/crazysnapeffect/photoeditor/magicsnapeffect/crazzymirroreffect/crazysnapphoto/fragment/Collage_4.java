/*
 * Collage layout from R.layout.collage_4, opened by the editor's thumbnail at position 11;
 * CollageFragment fills its cells.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;

public class Collage_4 extends CollageFragment {
    public Collage_4() {
        super(R.layout.collage_4);
    }
}
