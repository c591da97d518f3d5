/*
 * Collage layout from R.layout.collage_10, opened by the editor's thumbnail at position 9;
 * CollageFragment fills its cells.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;

public class Collage_10 extends CollageFragment {
    public Collage_10() {
        super(R.layout.collage_10);
    }
}
