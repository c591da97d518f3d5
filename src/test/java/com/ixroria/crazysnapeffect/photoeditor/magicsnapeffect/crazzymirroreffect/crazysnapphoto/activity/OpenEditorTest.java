/*
 * Launches the editor the way the home screen would and checks its first state. The container sits
 * inside a measured saveLayout, the thumbnail row has 13 entries and Collage_1 is shown. Both
 * interstitial ads were asked to load, and neither reports loaded. launchEditor and thumbnailRow
 * are shared with the other editor tests.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;


import com.facebook.ads.InterstitialAd;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment.Collage_1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: the launcher opens the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenEditorTest {

    /**
     * Starts the editor as the launcher does, and lets its first layout and fragment settle.
     */
    static CollageEditingActivity launchEditor() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent from the package, and asserting its class, checks the
        // manifest's launcher entry instead of naming the activity directly.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(CollageEditingActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs create through resume and makes the window visible, so views get measured;
        // idling then runs work posted during startup.
        CollageEditingActivity editor = Robolectric.buildActivity(CollageEditingActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /**
     * The row of views that the thumbnail list shows.
     */
    static ViewGroup thumbnailRow(CollageEditingActivity editor) {
        // The thumbnails sit in the first child of collageList, not in collageList itself.
        return (ViewGroup) editor.collageList.getChildAt(0);
    }

    @Test
    public void launcherShowsLayoutThumbnailsFirstCollageAndAsksForBothAds() {
        CollageEditingActivity editor = launchEditor();

        assertTrue(editor.findViewById(R.id.container).getParent() == editor.saveLayout);
        // A nonzero size shows that the layout pass has run.
        assertTrue(editor.saveLayout.getWidth() > 0 && editor.saveLayout.getHeight() > 0);
        assertEquals(13, thumbnailRow(editor).getChildCount());
        assertTrue(editor.getFragmentManager().findFragmentById(R.id.container) instanceof Collage_1);

        List<String> adRequests = new ArrayList<>();
        // Ad load requests are read from the log under the ad class's own tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(InterstitialAd.TAG)) {
            adRequests.add(item.msg);
        }
        assertTrue(adRequests.contains("load requested: " + editor.getString(R.string.interstitial_fb2)));
        assertTrue(adRequests.contains("load requested: " + editor.getString(R.string.interstitial_fb3)));
        assertFalse(editor.interstitialAdOne.isAdLoaded() || editor.interstitialAdTwo.isAdLoaded());
    }
}
