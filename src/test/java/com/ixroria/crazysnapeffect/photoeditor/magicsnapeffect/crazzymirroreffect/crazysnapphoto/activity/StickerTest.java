/*
 * Robolectric tests that drive the editor's sticker and text flows end to end. Each helper clicks
 * an editor button, builds the started screen from the captured intent, acts on it, and hands its
 * result code back to the editor. It then idles the main looper so the result is handled before
 * any assertion runs. Tests inspect children of the editor's saveLayout: child 0 is there before
 * anything is added, and each sticker or text that is accepted adds one more child. Handle
 * visibility is read from a sticker's second child.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.activity;

import static com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.activity.OpenEditorTest.launchEditor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.textStickerDemo.StickerImageView;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.textStickerDemo.TextDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stickers and text on save_layout, and handling them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {

    /**
     * Opens the sticker picker from the editor, taps sticker n (or presses back for -1), and hands
     * the picker's result back to the editor.
     */
    static void pickSticker(CollageEditingActivity editor, int n) {
        editor.findViewById(R.id.llsticker).performClick();
        // The click must have started an activity for result. This pops that request, and code 100
        // marks it as the sticker request.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        // setup() takes the picker through create, start and resume, so its sticker row exists
        // before a child is tapped.
        FrameActivity picker = Robolectric.buildActivity(FrameActivity.class, request.intent).setup().get();
        if (n < 0) {
            picker.onBackPressed();
        } else {
            ((ViewGroup) picker.findViewById(R.id.ll_stickers)).getChildAt(n).performClick();
        }
        assertTrue(picker.isFinishing());
        // The data intent is null, so only the result code and any state the picker leaves in
        // static fields reach the editor.
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(), null);
        // Runs posted main-thread work so the new sticker is on saveLayout before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same flow as pickSticker, but with request code 101 and the text screen. Typing empty text
     * makes the editor add nothing.
     */
    static void typeText(CollageEditingActivity editor, String text) {
        editor.findViewById(R.id.lltext).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        TextDemoActivity screen = Robolectric.buildActivity(TextDemoActivity.class, request.intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_text)).setText(text);
        screen.findViewById(R.id.btn_done).performClick();
        assertTrue(screen.isFinishing());
        shadowOf(editor).receiveResult(request.intent, shadowOf(screen).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap stickerImage(View sticker) {
        // Throws ClassCastException if the view is not a StickerImageView or its main view is not
        // an ImageView with a BitmapDrawable.
        ImageView image = (ImageView) ((StickerImageView) sticker).getMainView();
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    static boolean handlesShown(View sticker) {
        // Child 1 holds the sticker's controls. The drag test clicks that child to delete the
        // sticker.
        return ((ViewGroup) sticker).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down and event times are both now, and meta state is 0. The event is recycled after
        // dispatch returns.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pickedStickerLandsOnSaveLayoutWithTheChosenImage() {
        CollageEditingActivity editor = launchEditor();
        pickSticker(editor, 1);

        // Tapping row child 1 leaves sticker_2 in the picker's static field.
        assertEquals(R.drawable.sticker_2, FrameActivity.selectedFrameRes);
        assertEquals(2, editor.saveLayout.getChildCount());
        Bitmap image = stickerImage(editor.saveLayout.getChildAt(1));
        assertEquals(Color.rgb(63, 81, 181), image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
    }

    @Test
    public void typedTextLandsOnSaveLayoutAsABitmapSizedToTheText() {
        CollageEditingActivity editor = launchEditor();
        typeText(editor, "Hi");
        // Read before the second entry, because typeText replaces the static textBitmap.
        int shortWidth = TextDemoActivity.textBitmap.getWidth();
        typeText(editor, "Hello mirror");

        assertEquals(3, editor.saveLayout.getChildCount());
        // The newest text is child 2, and it shows the very Bitmap instance the text screen kept.
        assertSame(TextDemoActivity.textBitmap, stickerImage(editor.saveLayout.getChildAt(2)));
        assertTrue(TextDemoActivity.textBitmap.getWidth() > shortWidth);
    }

    @Test
    public void emptyTextAndACancelledPickerAddNothing() {
        CollageEditingActivity editor = launchEditor();
        typeText(editor, "");
        pickSticker(editor, -1);
        assertEquals(1, editor.saveLayout.getChildCount());
    }

    @Test
    public void touchHidesAllHandlesAndATapShowsTheTappedStickersControls() {
        CollageEditingActivity editor = launchEditor();
        pickSticker(editor, 0);
        typeText(editor, "Top");
        View first = editor.saveLayout.getChildAt(1);
        View newest = editor.saveLayout.getChildAt(2);
        // Each newly added item starts with its handles visible.
        assertTrue(handlesShown(first) && handlesShown(newest));

        // ACTION_DOWN on any sticker hides the handles on every sticker. ACTION_UP then shows them
        // only on the touched one.
        touch(first, MotionEvent.ACTION_DOWN, 40, 40);
        assertTrue(!handlesShown(first) && !handlesShown(newest));
        touch(first, MotionEvent.ACTION_UP, 40, 40);
        assertTrue(handlesShown(first) && !handlesShown(newest));
        // The sticker that was not tapped is also left with no background.
        assertNull(((ImageView) ((StickerImageView) newest).getMainView()).getBackground());

        // A touch on the empty container clears every handle.
        touch(editor.findViewById(R.id.container), MotionEvent.ACTION_DOWN, 5, 5);
        assertTrue(!handlesShown(first) && !handlesShown(newest));
    }

    @Test
    public void dragMovesAStickerAndItsDeleteHandleRemovesIt() {
        CollageEditingActivity editor = launchEditor();
        pickSticker(editor, 2);
        View sticker = editor.saveLayout.getChildAt(1);
        float startX = sticker.getX();
        float startY = sticker.getY();

        touch(sticker, MotionEvent.ACTION_DOWN, 40, 40);
        touch(sticker, MotionEvent.ACTION_MOVE, 100, 80);
        touch(sticker, MotionEvent.ACTION_UP, 100, 80);
        // Dragging from (40,40) to (100,80) moves the sticker by +60 in x and +40 in y, with 0.5
        // px tolerance.
        assertEquals(startX + 60, sticker.getX(), 0.5f);
        assertEquals(startY + 40, sticker.getY(), 0.5f);
        // Handles stay hidden after a drag, unlike after a plain tap.
        assertTrue(!handlesShown(sticker));

        // The click shows the controls again, and clicking child 1 then removes the sticker,
        // leaving only child 0.
        sticker.performClick();
        ((ViewGroup) sticker).getChildAt(1).performClick();
        assertEquals(1, editor.saveLayout.getChildCount());
    }
}
