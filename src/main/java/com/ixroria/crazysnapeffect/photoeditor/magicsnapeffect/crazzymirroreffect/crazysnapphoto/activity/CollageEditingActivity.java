/*
 * Hosts the collage editor screen. A horizontal thumbnail list chooses one of thirteen collage
 * layout fragments for the container. Picked gallery photos, frame images and text bitmaps are
 * layered as movable stickers over saveLayout. The save button renders saveLayout into a bitmap,
 * writes it as a JPEG in external storage and hands the file path to ShareActivity. State is
 * shared through static fields on this class (thumbnailIds, savedBitmap, savedImagePath,
 * savedFile, controlsHidden) and on other screens (FrameActivity.selectedFrameRes,
 * TextDemoActivity.textBitmap, MainActivity3.selectedBitmap). Child screens are started with
 * request codes 4, 100 and 101, and onActivityResult routes their results back by those codes.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.R;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment.Collage_1;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment.Collage_10;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment.Collage_12;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment.Collage_13;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment.Collage_14;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment.Collage_2;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment.Collage_3;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment.Collage_4;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment.Collage_5;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment.Collage_6;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment.Collage_7;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment.Collage_8;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.fragment.Collage_9;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.textStickerDemo.StickerImageView;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.textStickerDemo.StickerView;
import com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.textStickerDemo.TextDemoActivity;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.AppConfig;
import unnamed.CollageAdapter;

/**
 * Activity whose single onClick dispatches on the clicked view's id; initViews registers it on the
 * save icon.
 */
public class CollageEditingActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String logTag = CollageEditingActivity.class.getSimpleName();
    public LinearLayout bottomBar;
    public ImageView collageIcon;
    public ImageView addPicIcon;
    public ImageView stickerIcon;
    public ImageView textIcon;
    public ImageView flipIcon;

    /**
     * Position in thumbnailIds chosen by the user; showCollageFragment maps 0 to 12 onto
     * fragments, and any other value leaves the container unchanged.
     */
    public int selectedCollageIndex = 0;

    /**
     * True while the container is at its normal orientation; the flip button toggles it together
     * with the container's Y rotation.
     */
    public boolean unflipped = true;
    public InterstitialAd interstitialAdOne;
    public InterstitialAd interstitialAdTwo;
    /**
     * Last bitmap captured from saveLayout by saveAndShare; static, so it outlives this activity
     * instance.
     */
    public static Bitmap savedBitmap = null;
    public FrameLayout saveLayout;
    public FrameLayout containerLayout;
    public ImageView saveIcon;

    public CollageAdapter collageAdapter;
    public HListView collageList;
    /**
     * Path string passed to ShareActivity; set to null when the JPEG write fails, which stops
     * saveAndShare from sharing.
     */
    public static String savedImagePath;
    public static File savedFile;
    public Bitmap pickedBitmap;
    public StickerImageView currentSticker;
    /**
     * Frame drawable id copied from FrameActivity for the most recent frame sticker.
     */
    public Integer frameResId;
    /**
     * Id given to the most recently added sticker; each new sticker overwrites it.
     */
    public int stickerId;

    /**
     * Drawable ids of the collage thumbnails; the list index is the value stored in
     * selectedCollageIndex.
     */
    public static ArrayList<Integer> thumbnailIds;

    /**
     * When true, the save icon's first press only brings the bottom bar back instead of saving;
     * taps on saveLayout also reset it to false.
     */
    public static boolean controlsHidden = false;


    /**
     * Builds a new list on each call rather than appending, so repeated setup never duplicates
     * thumbnails; the 13 entries match indices 0 to 12 in showCollageFragment.
     */
    public static void loadThumbnails() {
        thumbnailIds = new ArrayList<Integer>();

        thumbnailIds.add(R.drawable.thum1);
        thumbnailIds.add(R.drawable.thum2);
        thumbnailIds.add(R.drawable.thum3);
        thumbnailIds.add(R.drawable.thum4);
        thumbnailIds.add(R.drawable.thum5);
        thumbnailIds.add(R.drawable.thum6);
        thumbnailIds.add(R.drawable.thum7);
        thumbnailIds.add(R.drawable.thum8);
        thumbnailIds.add(R.drawable.thum9);
        thumbnailIds.add(R.drawable.thum10);
        thumbnailIds.add(R.drawable.thum11);
        thumbnailIds.add(R.drawable.thum12);
        thumbnailIds.add(R.drawable.thum13);

    }

    /**
     * Shared by every sticker this screen creates; a touch on any one sticker hides the control
     * handles of all of them.
     */
    public StickerView.StickerListener stickerListener = new StickerView.StickerListener() {


        @Override
        public void onStickerTouch() {
            hideStickerHandles(CollageEditingActivity.this);
        }

    };



    /**
     * Ids of every sticker added to saveLayout, in order; hideStickerControls finds each sticker
     * through these ids.
     */
    public ArrayList<Integer> stickerIds = new ArrayList<>();

    /**
     * Order matters: savedImagePath is set inside saveBitmapToStorage and must be ready before the
     * share intent reads it. It is null when the JPEG could not be written, and nothing is shared.
     */
    public final void saveAndShare() {


        // The capture includes whatever sticker handles are visible at this moment, which is why
        // onClick hides them before calling here.
        savedBitmap = captureViewBitmap(saveLayout);
        saveBitmapToStorage(savedBitmap);
        if (savedImagePath == null) return;
        Intent shareIntent = new Intent(CollageEditingActivity.this, ShareActivity.class);
        // The extra holds a file path string under the key "uri", not a Uri object.
        shareIntent.putExtra("uri", savedImagePath);
        startActivity(shareIntent);
    }

    /**
     * Creates the first interstitial and starts loading it asynchronously; showFirstInterstitialAd
     * shows it only once the load has finished.
     */
    public void loadFirstInterstitialAd() {
        interstitialAdOne = new InterstitialAd(this, getResources().getString(R.string.interstitial_fb2));

        // Each callback only calls getLogTag, which returns the tag and has no other effect, so ad
        // events change no state here.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                getLogTag();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                getLogTag();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                getLogTag();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                getLogTag();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                getLogTag();

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                getLogTag();

            }
        };

        // loadAd returns immediately; if the user opens the picker before loading completes,
        // showFirstInterstitialAd finds the ad not loaded and shows nothing.
        interstitialAdOne.loadAd(interstitialAdOne.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

    }

    /**
     * Same flow as loadFirstInterstitialAd but with the second placement id; this ad is shown when
     * the text editor opens.
     */
    public void loadSecondInterstitialAd() {
        interstitialAdTwo = new InterstitialAd(this, getResources().getString(R.string.interstitial_fb3));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                getLogTag();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                getLogTag();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                getLogTag();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                getLogTag();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                getLogTag();

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                getLogTag();

            }
        };

        interstitialAdTwo.loadAd(interstitialAdTwo.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

    }

    /**
     * Runs on result 100 and expects FrameActivity.selectedFrameRes to hold the chosen frame
     * drawable id.
     */
    public final void addFrameSticker() {
        currentSticker = new StickerImageView(CollageEditingActivity.this, stickerListener);
        frameResId = FrameActivity.selectedFrameRes;
        currentSticker.setImageResource(frameResId);

        // positive random id so the sticker can be found again in saveLayout
        Random rand = new Random();
        stickerId = rand.nextInt();
        // Subtracting twice the value negates it; for example -7 becomes -7 - (-14) = 7.
        if (stickerId < 0) stickerId = stickerId - stickerId * 2;
        // hideStickerControls relies on this id to find the sticker again with
        // saveLayout.findViewById.
        currentSticker.setId(stickerId);
        stickerIds.add(stickerId);

        // A click shows handles on this sticker only; other stickers are not changed.
        currentSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((StickerImageView) view).setControlItemsHidden(false);
            }
        });

        // Adding to saveLayout, not containerLayout, puts the sticker inside the area captured by
        // saveAndShare.
        saveLayout.addView(currentSticker);
    }

    /**
     * Runs on result 101 and reads the bitmap TextDemoActivity left in its static textBitmap; the
     * id and click handling match addFrameSticker.
     */
    public final void addBitmapSticker() {
        currentSticker = new StickerImageView(getApplicationContext(), stickerListener);
        currentSticker.setImageBitmap(TextDemoActivity.textBitmap);

        Random rand = new Random();
        stickerId = rand.nextInt();
        if (stickerId < 0) stickerId = stickerId - stickerId * 2;
        currentSticker.setId(stickerId);
        stickerIds.add(stickerId);

        currentSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((StickerImageView) view).setControlItemsHidden(false);
            }
        });

        saveLayout.addView(currentSticker);
    }

    /**
     * Must run after setContentView, because every findViewById here reads the inflated layout.
     */
    public final void initViews() {

        bottomBar = findViewById(R.id.ll_abc);
        saveLayout = findViewById(R.id.save_layout);
        containerLayout = findViewById(R.id.container);
        collageIcon = findViewById(R.id.iv_collage);
        addPicIcon = findViewById(R.id.iv_addpic);
        flipIcon = findViewById(R.id.iv_Flip);
        textIcon = findViewById(R.id.iv_Text);
        stickerIcon = findViewById(R.id.iv_Sticker);

        collageIcon.setBackgroundResource(R.drawable.snap);

        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the bottom bar and resets the save icon, the same steps onClick takes
                // when the save icon is pressed while controlsHidden is true.
                LinearLayout bottom_main = findViewById(R.id.ll_bottom_main);
                bottom_main.setVisibility(View.VISIBLE);
                controlsHidden = false;
                saveIcon.setImageResource(R.drawable.ic_save);

            }
        });

        // Runs on every touch event, not just taps, and returns false so a tap still reaches the
        // click listener above.
        saveLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                hideStickerHandles(CollageEditingActivity.this);

                return false;
            }
        });

        // Any touch on the container hides every sticker's handles and returns true, consuming the
        // event, unlike the saveLayout listener.
        containerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideStickerHandles(CollageEditingActivity.this);

                return true;
            }
        });

        containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideStickerHandles(CollageEditingActivity.this);

            }
        });


        // list view initialize
        collageList = findViewById(R.id.hlv_Collage);

        // save icon initialize
        saveIcon = findViewById(R.id.iv_save);
        saveIcon.setOnClickListener(this);

        // Needs collageList assigned just above, since setupCollageList attaches the adapter to
        // it.
        setupCollageList();

    }

    /**
     * Fills thumbnailIds, binds it to the horizontal list, and makes each tap select a layout.
     */
    public final void setupCollageList() {
        loadThumbnails();

        collageAdapter = new CollageAdapter(this, thumbnailIds);
        collageList.setAdapter(collageAdapter);
        collageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // The adapter marks the tapped position and redraws; the index then drives
                // showCollageFragment. For example, tapping the third thumbnail gives index 2,
                // which loads Collage_12.
                getCollageAdapter(CollageEditingActivity.this).setSelectedPosition(index);
                getCollageAdapter(CollageEditingActivity.this).notifyDataSetChanged();
                selectedCollageIndex = index;
                refreshCollageFragment(CollageEditingActivity.this);
            }
        });
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size; the view must be laid out,
     * since Bitmap.createBitmap throws IllegalArgumentException for a zero width or height.
     */
    public final Bitmap captureViewBitmap(final View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Replaces whatever fragment is in R.id.container with the layout for selectedCollageIndex.
     * The mapping does not follow fragment numbers: 2 gives Collage_12, 4 gives Collage_5, 10
     * gives Collage_3 and 12 gives Collage_14. Each replacement carries a tag equal to its class
     * name, and a collection request is made before the new fragment is created.
     */
    public final void showCollageFragment() {

        if (selectedCollageIndex == 0) {
            System.gc();
            Runtime.getRuntime().gc();
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new Collage_1(), "Collage_1")
                    .commit();

        } else if (selectedCollageIndex == 1) {


            System.gc();
            Runtime.getRuntime().gc();
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new Collage_2(), "Collage_2")
                    .commit();


        } else if (selectedCollageIndex == 2) {

            // For indices 2 to 12, a device below Honeycomb returns without changing the
            // container; indices 0 and 1 have no such check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                return;
            } else {

                System.gc();
                Runtime.getRuntime().gc();
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, new Collage_12(), "Collage_12")
                        .commit();

            }

        } else if (selectedCollageIndex == 3) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                return;
            } else {

                System.gc();
                Runtime.getRuntime().gc();
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, new Collage_13(), "Collage_13")
                        .commit();

            }


        } else if (selectedCollageIndex == 4) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                return;
            } else {
                System.gc();
                Runtime.getRuntime().gc();
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, new Collage_5(), "Collage_5")
                        .commit();

            }


        } else if (selectedCollageIndex == 5) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                return;
            } else {
                System.gc();
                Runtime.getRuntime().gc();
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, new Collage_6(), "Collage_6")
                        .commit();

            }


        } else if (selectedCollageIndex == 6) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                return;
            } else {
                System.gc();
                Runtime.getRuntime().gc();
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, new Collage_7(), "Collage_7")
                        .commit();

            }


        } else if (selectedCollageIndex == 7) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                return;
            } else {
                System.gc();
                Runtime.getRuntime().gc();
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, new Collage_8(), "Collage_8")
                        .commit();

            }


        } else if (selectedCollageIndex == 8) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                return;
            } else {
                System.gc();
                Runtime.getRuntime().gc();
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, new Collage_9(), "Collage_9")
                        .commit();

            }


        } else if (selectedCollageIndex == 9) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                return;
            } else {
                System.gc();
                Runtime.getRuntime().gc();
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, new Collage_10(), "Collage_10")
                        .commit();

            }


        } else if (selectedCollageIndex == 10) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                return;
            } else {
                System.gc();
                Runtime.getRuntime().gc();
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, new Collage_3(), "Collage_3")
                        .commit();

            }


        } else if (selectedCollageIndex == 11) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                return;
            } else {
                System.gc();
                Runtime.getRuntime().gc();
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, new Collage_4(), "Collage_4")
                        .commit();

            }


        } else if (selectedCollageIndex == 12) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                return;
            } else {
                System.gc();
                Runtime.getRuntime().gc();
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, new Collage_14(), "Collage_14")
                        .commit();

            }


        }
    }

    /**
     * Static bridge used by the list's item click to reload the layout on the given activity.
     */
    public static void refreshCollageFragment(CollageEditingActivity collageEditingActivity) {
        collageEditingActivity.showCollageFragment();
    }

    /**
     * Static bridge used by listeners to hide all sticker handles on the given activity.
     */
    public static void hideStickerHandles(CollageEditingActivity collageEditingActivity) {
        collageEditingActivity.hideStickerControls();
    }

    /**
     * Sets the shared flag and returns the same value it was given.
     */
    public static boolean setControlsHidden(boolean hidden) {
        controlsHidden = hidden;
        return hidden;
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Returns only the most recently created sticker, not every sticker on screen.
     */
    public static StickerImageView getCurrentSticker(CollageEditingActivity collageEditingActivity) {
        return collageEditingActivity.currentSticker;
    }

    /**
     * INVISIBLE keeps the list's space in the layout; the bottom bar then plays anim_bottom.
     */
    public final void hideCollageList() {
        collageList.setVisibility(View.INVISIBLE);
        bottomBar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bottom));
    }

    /**
     * The result comes back to onActivityResult with request code 4; the interstitial is shown
     * right after the picker is launched, if it has loaded.
     */
    public final void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 4);

        showFirstInterstitialAd();
    }

    /**
     * An id whose view is no longer in saveLayout returns null, fails the instanceof test and is
     * skipped, so the list may hold stale ids.
     */
    public final void hideStickerControls() {
        for (int i = 0; i < stickerIds.size(); i++) {
            View currentView = saveLayout.findViewById(stickerIds.get(i));
            StickerImageView sticker = null;
            if (currentView instanceof StickerImageView) {
                sticker = (StickerImageView) currentView;
                if (sticker != null) {
                    sticker.setControlItemsHidden(true);
                }
            }
        }
    }

    public static ImageView getSaveIcon(CollageEditingActivity collageEditingActivity) {
        return collageEditingActivity.saveIcon;
    }

    public static CollageAdapter getCollageAdapter(CollageEditingActivity collageEditingActivity) {
        return collageEditingActivity.collageAdapter;
    }

    /**
     * Saves into a folder named by AppConfig.folderName under external storage; mkdirs' result is
     * not checked, and a folder that already exists is kept.
     */
    public void saveBitmapToStorage(Bitmap bitmap) {
        File sdCard = Environment.getExternalStorageDirectory();
        File folder = new File(sdCard.getAbsolutePath() + "/" + AppConfig.folderName);
        folder.mkdirs();

        // The pattern yields a stamp of year, month, day, an underscore, then hour, minute and
        // second, so the name is 15 characters plus ".jpeg".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date();
        String fileName = dateFormat.format(date) + ".jpeg";

        savedFile = new File(folder, fileName);
        savedFile.renameTo(savedFile);

        // Assigned before the write, and set back to null when the write below fails.
        savedImagePath = sdCard.getAbsolutePath() + "/" + AppConfig.folderName + fileName;


        OutputStream outputStream;
        try {
            outputStream = new FileOutputStream(savedFile);
            // Quality 100 is JPEG's highest setting; compress returns false on failure, and
            // throwing turns that into the catch path below.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            if (!written) throw new IOException("JPEG not written: " + savedFile);

            // Runs only after a successful write and asks the media scanner to index the new file
            // so gallery apps can list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(savedFile)));
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the path tells saveAndShare the write failed, so it skips the share screen.
            savedImagePath = null;
        }
    }

    /**
     * Does nothing if the ad was never created, is still loading or has been invalidated.
     */
    public final void showFirstInterstitialAd() {
        if (interstitialAdOne != null && interstitialAdOne.isAdLoaded()) {
            if (interstitialAdOne.isAdInvalidated()) {

                return;
            }
            // Show the ad
            interstitialAdOne.show();
        }
    }

    /**
     * Same checks as showFirstInterstitialAd, applied to the second ad.
     */
    public final void showSecondInterstitialAd() {
        if (interstitialAdTwo != null && interstitialAdTwo.isAdLoaded()) {
            if (interstitialAdTwo.isAdInvalidated()) {

                return;
            }
            // Show the ad
            interstitialAdTwo.show();
        }
    }

    /**
     * Results other than RESULT_OK are ignored for every request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                try {
                    // Decodes the picked image at full size from the content Uri; an IOException
                    // is printed and leaves the current layout unchanged.
                    pickedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    // Publishes the bitmap through MainActivity3's static field before the new
                    // Collage_1 is attached.
                    MainActivity3.selectedBitmap = pickedBitmap;
                    System.gc();
                    Runtime.getRuntime().gc();
                    // Always loads Collage_1, whatever selectedCollageIndex is, and leaves that
                    // index unchanged.
                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.container, new Collage_1(), "Collage_1")
                            .commit();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            } else if (requestCode == 100) {
                addFrameSticker();
            } else if (requestCode == 101) {
                addBitmapSticker();
            } else if (requestCode == 11) {
                // Passes RESULT_OK back to this screen's caller and closes the editor.
                setResult(RESULT_OK);
                finish();

            }
        }

    }

    @Override
    public void onClick(View v) {
        // Looked up on every click; only the save case uses it.
        LinearLayout bottom_main = findViewById(R.id.ll_bottom_main);
        switch (v.getId()) {

            case R.id.iv_save:
                hideStickerControls();
                // With controlsHidden set, the first press restores the bottom bar and the next
                // press saves; handles are hidden first in both cases, so they stay out of the
                // capture.
                if (controlsHidden) {

                    bottom_main.setVisibility(View.VISIBLE);
                    controlsHidden = false;
                    saveIcon.setImageResource(R.drawable.ic_save);


                } else {
                    // The list hides before saveAndShare captures saveLayout.
                    hideCollageList();
                    saveAndShare();
                }
                break;


            case R.id.iv_Back:
                finish();
                break;

            case R.id.llcollage:
                // hideCollageList plays the bottom bar animation; the list is then set visible
                // again, so it ends up shown.
                hideCollageList();
                collageIcon.setBackgroundResource(R.drawable.snap);
                addPicIcon.setBackgroundResource(R.drawable.photo);
                flipIcon.setBackgroundResource(R.drawable.flip);
                stickerIcon.setBackgroundResource(R.drawable.smile);
                textIcon.setBackgroundResource(R.drawable.text);


                collageList.setVisibility(View.VISIBLE);

                break;


            // Resets all five toolbar icons to their default backgrounds, as the other toolbar
            // cases do, then opens the text editor with request code 101.
            case R.id.lltext:
                collageIcon.setBackgroundResource(R.drawable.snap);
                addPicIcon.setBackgroundResource(R.drawable.photo);
                flipIcon.setBackgroundResource(R.drawable.flip);
                stickerIcon.setBackgroundResource(R.drawable.smile);
                textIcon.setBackgroundResource(R.drawable.text);
                Intent intent = new Intent(CollageEditingActivity.this, TextDemoActivity.class);

                startActivityForResult(intent, 101);

                // The interstitial is shown right after the text editor is launched, if it has
                // loaded.
                showSecondInterstitialAd();

                break;


            case R.id.llsticker:
                collageIcon.setBackgroundResource(R.drawable.snap);
                addPicIcon.setBackgroundResource(R.drawable.photo);
                flipIcon.setBackgroundResource(R.drawable.flip);
                stickerIcon.setBackgroundResource(R.drawable.smile);
                textIcon.setBackgroundResource(R.drawable.text);
                Intent frameIntent = new Intent(CollageEditingActivity.this, FrameActivity.class);

                // FrameActivity's result arrives with request code 100, which triggers
                // addFrameSticker.
                startActivityForResult(frameIntent, 100);
                break;
            case R.id.llflip:
                collageIcon.setBackgroundResource(R.drawable.snap);
                addPicIcon.setBackgroundResource(R.drawable.photo);
                flipIcon.setBackgroundResource(R.drawable.flip);
                stickerIcon.setBackgroundResource(R.drawable.smile);
                textIcon.setBackgroundResource(R.drawable.text);
                // Rotation 180 mirrors the container horizontally, and 360 looks the same as 0, so
                // successive presses alternate mirrored and normal.
                if (unflipped) {
                    containerLayout.setRotationY(180);
                    unflipped = false;
                } else {
                    containerLayout.setRotationY(360);
                    unflipped = true;
                }
                break;

            case R.id.ll_adpic:

                collageIcon.setBackgroundResource(R.drawable.snap);
                addPicIcon.setBackgroundResource(R.drawable.photo);
                flipIcon.setBackgroundResource(R.drawable.flip);
                stickerIcon.setBackgroundResource(R.drawable.smile);
                textIcon.setBackgroundResource(R.drawable.text);
                // Opens the gallery picker, whose result replaces the layout with Collage_1.
                pickImageFromGallery();

                break;
        }

    }


    /**
     * Order matters: views must exist before showCollageFragment loads the starting layout, and
     * both ads begin loading last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crazysnapeffect_activity_collage_editing);

        initViews();
        showCollageFragment();
        loadFirstInterstitialAd();
        loadSecondInterstitialAd();

    }


}
