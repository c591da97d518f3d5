/*
 * Builds a frame holding the content view, bordered and inset by half a handle on every side, with
 * a round delete handle pinned to the frame's top-end corner so that its center sits on the
 * content's corner. Touches move the whole frame. A down reports to the listener and records where
 * the pointer and the view started. Moves past the touch slop shift the view by the pointer's
 * travel. An up with no such move becomes performClick.
 */
package com.ixroria.crazysnapeffect.photoeditor.magicsnapeffect.crazzymirroreffect.crazysnapphoto.textStickerDemo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A sticker: its content inside a border, with a delete handle at the top right corner. A drag
 * moves it, a touch that ends where it began counts as a click, and every touch tells the listener
 * first.
 */
public class StickerView extends FrameLayout {

    public interface StickerListener {
        void onStickerTouch();
    }

    private final StickerListener listener;
    private final View mainView;
    private final GradientDrawable border = new GradientDrawable();
    private final TextView deleteHandle;
    private final int touchSlop;
    /**
     * Raw screen coordinates are used because event-relative ones would shift as the view moves
     * under the finger.
     */
    private float downRawX, downRawY, startX, startY;
    private boolean moved;

    public StickerView(Context context, StickerListener listener, View mainView) {
        super(context);
        this.listener = listener;
        this.mainView = mainView;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        int handleSize = (int) (24 * density);
        int borderWidth = (int) (2 * density);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        border.setStroke(borderWidth, Color.rgb(0, 176, 255));
        mainView.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
        LayoutParams mainParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // At density 2 the handle is 48 px and each margin 24 px, so the handle's center lands
        // exactly on the content's top-right corner.
        mainParams.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        addView(mainView, mainParams);

        GradientDrawable handleShape = new GradientDrawable();
        handleShape.setShape(GradientDrawable.OVAL);
        handleShape.setColor(Color.rgb(211, 47, 47));
        deleteHandle = new TextView(context);
        deleteHandle.setBackground(handleShape);
        deleteHandle.setText("X");
        deleteHandle.setTextColor(Color.WHITE);
        deleteHandle.setGravity(Gravity.CENTER);
        // Removes the whole sticker, not just the handle; the sticker's parent must be a ViewGroup
        // when the handle is tapped.
        deleteHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ViewGroup) getParent()).removeView(StickerView.this);
            }
        });
        addView(deleteHandle, new LayoutParams(handleSize, handleSize, Gravity.TOP | Gravity.END));

        setControlItemsHidden(false);
    }

    public View getMainView() {
        return mainView;
    }

    /**
     * Hides or shows the border and the delete handle.
     */
    public void setControlItemsHidden(boolean hidden) {
        // The border is the content's background, so hiding it means clearing that background.
        mainView.setBackground(hidden ? null : border);
        deleteHandle.setVisibility(hidden ? INVISIBLE : VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onStickerTouch();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once moved is set, the view follows every later move, even back inside the slop.
                // With a slop of 16 px, 10 px of travel leaves the view in place, while 20 px
                // moves it the full 20 px.
                if (moved || Math.hypot(dx, dy) > touchSlop) {
                    moved = true;
                    setX(startX + dx);
                    setY(startY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                break;
        }
        // Consuming every event, the down included, keeps the following move and up events coming
        // to this view.
        return true;
    }
}
