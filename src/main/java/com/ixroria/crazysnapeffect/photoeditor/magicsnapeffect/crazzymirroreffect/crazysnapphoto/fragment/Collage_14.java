/*
 * Collage layout from R.layout.collage_14, opened by the editor's thumbnail at position 12;
 * CollageFragment fills its cells.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;

public class Collage_14 extends CollageFragment {
    public Collage_14() {
        super(R.layout.collage_14);
    }
}
