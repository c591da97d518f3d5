/*
 * Collage layout from R.layout.collage_9, opened by the editor's thumbnail at position 8;
 * CollageFragment fills its cells.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;

public class Collage_9 extends CollageFragment {
    public Collage_9() {
        super(R.layout.collage_9);
    }
}
