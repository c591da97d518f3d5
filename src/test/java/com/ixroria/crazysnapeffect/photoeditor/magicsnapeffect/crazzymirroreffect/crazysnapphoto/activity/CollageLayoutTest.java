/*
 * Robolectric tests, with native graphics and a MediaStore shadow, that drive the editor opened
 * through OpenEditorTest's launch helper. They check that each of the 13 thumbnails shows its own
 * highlighted Collage fragment, with every cell bound to the shared photo. They check that a photo
 * pick replaces that photo and returns to Collage_1, while a cancelled pick changes nothing. They
 * check that the layout tool shows the list again after a save hides it.
 * MainActivity3.selectedBitmap is static, so each test that depends on it sets it before
 * launching.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.activity;

import static com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.activity.OpenEditorTest.launchEditor;
import static com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.activity.OpenEditorTest.thumbnailRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Picking a layout, adding a photo, showing the list again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CollageLayoutTest.DecodingMedia.class)
public class CollageLayoutTest {

    /**
     * Robolectric's own MediaStore hands back a blank 100x100 bitmap for any Uri; this decodes the
     * picked stream as Android does.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        /**
         * Replaces MediaStore.Images.Media.getBitmap by reading the stream registered on the
         * shadow ContentResolver for the Uri, so the decoded pixels are the test's own.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            return BitmapFactory.decodeStream(resolver.openInputStream(uri));
        }
    }

    /**
     * Collects ImageViews depth-first in child order, the same walk CollageFragment uses to set
     * the photo, and returns the list passed in.
     */
    static List<ImageView> cells(View view, List<ImageView> found) {
        if (view instanceof ImageView) {
            found.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cells(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    static Fragment shownCollage(CollageEditingActivity editor) {
        // Runs pending main-thread work so that a fragment transaction from the last click is
        // committed before the lookup; without it the previous fragment could be found.
        shadowOf(Looper.getMainLooper()).idle();
        return editor.getFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void eachThumbnailIsHighlightedAndShowsItsOwnArrangementOfThePhoto() {
        MainActivity3.selectedBitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        CollageEditingActivity editor = launchEditor();
        // Thumbnail order, not numeric order: positions 2 and 3 open Collage_12 and Collage_13,
        // positions 10 and 11 open Collage_3 and Collage_4, and no Collage_11 appears.
        Class<?>[] expected = {Collage_1.class, Collage_2.class, Collage_12.class, Collage_13.class,
                Collage_5.class, Collage_6.class, Collage_7.class, Collage_8.class, Collage_9.class,
                Collage_10.class, Collage_3.class, Collage_4.class, Collage_14.class};
        Set<String> arrangements = new HashSet<>();
        for (int n = 0; n < expected.length; n++) {
            thumbnailRow(editor).getChildAt(n).performClick();
            Fragment shown = shownCollage(editor);
            assertEquals(expected[n], shown.getClass());
            assertEquals(Color.WHITE, ((ColorDrawable) thumbnailRow(editor).getChildAt(n).getBackground()).getColor());
            // The next position wraps with % 13, so when the last thumbnail is selected the first
            // one is checked as unselected.
            assertEquals(Color.TRANSPARENT,
                    ((ColorDrawable) thumbnailRow(editor).getChildAt((n + 1) % 13).getBackground()).getColor());

            StringBuilder arrangement = new StringBuilder();
            for (ImageView cell : cells(shown.getView(), new ArrayList<>())) {
                assertSame(MainActivity3.selectedBitmap, ((BitmapDrawable) cell.getDrawable()).getBitmap());
                int[] at = new int[2];
                cell.getLocationInWindow(at);
                // A cell's signature is its window position, width and both scales. Width and
                // scales are joined with no separator: width 540, scaleX 1.0 and scaleY -1.0 give
                // 5401.0-1.0.
                arrangement.append(at[0]).append(',').append(at[1]).append(',').append(cell.getWidth())
                        .append(cell.getScaleX()).append(cell.getScaleY()).append(';');
            }
            arrangements.add(arrangement.toString());
        }
        // Thirteen distinct signatures mean no two layouts place, size and mirror their cells the
        // same way.
        assertEquals(13, arrangements.size());
    }

    @Test
    public void pickedPhotoFillsCollage1AndACancelledPickChangesNothing() {
        // Cleared so the check after the cancelled pick shows that the cancel set no photo.
        MainActivity3.selectedBitmap = null;
        CollageEditingActivity editor = launchEditor();
        // Position 4 opens Collage_5, so the switch to Collage_1 after the pick can be told apart.
        thumbnailRow(editor).getChildAt(4).performClick();
        editor.findViewById(R.id.ll_adpic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(4, pick.requestCode);

        Fragment before = shownCollage(editor);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result must leave the same fragment instance in place, not a rebuilt one.
        assertSame(before, shownCollage(editor));
        assertNull(MainActivity3.selectedBitmap);

        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 30, 60));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A 40x30 PNG of one colour is registered at a content Uri, and DecodingMedia decodes it
        // when the editor reads the pick. Pixel (20, 15) is the image's centre.
        shadowOf(editor.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        Fragment after = shownCollage(editor);
        // An OK pick shows Collage_1 whichever layout was current before.
        assertTrue(after instanceof Collage_1);
        assertEquals(Color.rgb(200, 30, 60), MainActivity3.selectedBitmap.getPixel(20, 15));
        for (ImageView cell : cells(after.getView(), new ArrayList<>())) {
            assertSame(MainActivity3.selectedBitmap, ((BitmapDrawable) cell.getDrawable()).getBitmap());
        }
    }

    @Test
    public void layoutToolShowsTheListAgainAfterASave() {
        CollageEditingActivity editor = launchEditor();
        editor.findViewById(R.id.iv_save).performClick();
        // A save hides the thumbnail list with INVISIBLE, which keeps its space in the layout.
        assertEquals(View.INVISIBLE, editor.collageList.getVisibility());
        editor.findViewById(R.id.llcollage).performClick();
        assertEquals(View.VISIBLE, editor.collageList.getVisibility());
    }
}
