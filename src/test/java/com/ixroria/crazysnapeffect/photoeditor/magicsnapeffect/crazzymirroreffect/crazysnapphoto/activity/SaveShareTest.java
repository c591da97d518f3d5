/*
 * Drives the editor's save, flip, hidden-controls and back paths. A save is expected to hide
 * sticker controls and the thumbnail list, and to animate the bottom bar. It should write a
 * timestamp-named JPEG of saveLayout into the collage folder, broadcast a media scan for it and
 * open ShareActivity with its path. A failed write opens nothing, flip adds 180 degrees per tap,
 * and request 11 with OK finishes the editor with OK.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.activity;

import static com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.activity.OpenEditorTest.launchEditor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import unnamed.AppConfig;

/**
 * Flip, save and share, hidden controls, back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {

    @Test
    public void saveWritesTheCollageAsAJpegAndShareSendsIt() {
        // controlsHidden is static, so each test that depends on it sets it instead of trusting a
        // value left by an earlier test.
        CollageEditingActivity.setControlsHidden(false);
        MainActivity3.selectedBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        MainActivity3.selectedBitmap.eraseColor(Color.BLUE);
        CollageEditingActivity editor = launchEditor();
        StickerTest.pickSticker(editor, 0);
        // The added sticker is saveLayout's second child, after the collage container.
        View sticker = editor.saveLayout.getChildAt(1);

        editor.findViewById(R.id.iv_save).performClick();

        // After a save, the sticker's border and delete handle stay hidden.
        assertFalse(StickerTest.handlesShown(sticker));
        assertEquals(View.INVISIBLE, editor.collageList.getVisibility());
        assertNotNull(editor.bottomBar.getAnimation());
        File folder = new File(Environment.getExternalStorageDirectory(), AppConfig.folderName);
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // The file name is eight digits, an underscore, six digits and .jpeg.
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        // The static savedImagePath holds the absolute path of the newest save.
        assertEquals(saved[0].getAbsolutePath(), CollageEditingActivity.savedImagePath);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(editor.saveLayout.getWidth(), image.getWidth());
        // The saved image has saveLayout's pixel size, so the capture covers all of it.
        assertEquals(editor.saveLayout.getHeight(), image.getHeight());
        int corner = image.getPixel(10, 10);
        // The colour is checked as a range rather than an exact value, because JPEG compression
        // shifts pixel values.
        assertTrue(Color.blue(corner) > 200 && Color.red(corner) < 50);

        List<Intent> broadcasts = shadowOf(editor.getApplication()).getBroadcastIntents();
        // Only the newest broadcast is checked, and it must be a media scan of the saved file's
        // Uri.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());

        Intent shareScreen = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), shareScreen.getComponent().getClassName());
        // The share screen gets the same absolute path under the "uri" extra.
        assertEquals(saved[0].getAbsolutePath(), shareScreen.getStringExtra("uri"));

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shareScreen).setup().get();
        ImageView shown = share.findViewById(R.id.iv_share_image);
        assertEquals(image.getWidth(), ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(saved[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aSaveThatCannotWriteTheJpegOpensNoShareScreen() throws Exception {
        CollageEditingActivity.setControlsHidden(false);
        CollageEditingActivity editor = launchEditor();
        // A plain file where the folder belongs: the JPEG cannot be written under it.
        assertTrue(new File(Environment.getExternalStorageDirectory(), AppConfig.folderName).createNewFile());

        editor.findViewById(R.id.iv_save).performClick();

        assertNull(CollageEditingActivity.savedImagePath);
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void flipTurnsTheContainerTo180ThenTo360() {
        CollageEditingActivity editor = launchEditor();
        editor.findViewById(R.id.llflip).performClick();
        // Each tap adds 180 degrees, so the second tap reaches 360 instead of going back to 0.
        assertEquals(180f, editor.containerLayout.getRotationY(), 0f);
        editor.findViewById(R.id.llflip).performClick();
        assertEquals(360f, editor.containerLayout.getRotationY(), 0f);
    }

    @Test
    public void withControlsHiddenASaveTapOnlyBringsThemBackAndTheNextTapSaves() {
        CollageEditingActivity editor = launchEditor();
        View bottomMain = editor.findViewById(R.id.ll_bottom_main);
        bottomMain.setVisibility(View.GONE);
        editor.saveIcon.setImageDrawable(null);
        // These three steps put the editor into its hidden-controls state by hand: bottom bar
        // gone, save icon empty, flag set.
        CollageEditingActivity.setControlsHidden(true);

        // While controls are hidden, the first tap only restores the bar, the icon and the flag
        // and starts nothing; the second tap saves and opens ShareActivity.
        editor.findViewById(R.id.iv_save).performClick();
        assertEquals(View.VISIBLE, bottomMain.getVisibility());
        assertNotNull(editor.saveIcon.getDrawable());
        assertFalse(CollageEditingActivity.controlsHidden);
        assertNull(shadowOf(editor).getNextStartedActivity());

        editor.findViewById(R.id.iv_save).performClick();
        assertEquals(ShareActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheEditorAndAnOkForRequest11ClosesItWithOk() {
        CollageEditingActivity editor = launchEditor();
        editor.findViewById(R.id.iv_Back).performClick();
        assertTrue(editor.isFinishing());

        CollageEditingActivity other = launchEditor();
        // Calling onActivityResult directly delivers request 11 without a real child activity.
        other.onActivityResult(11, Activity.RESULT_OK, null);
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
    }
}
