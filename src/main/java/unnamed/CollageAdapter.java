/*
 * Gives the list one square ImageView per thumbnail id, reusing convertView when it is already an
 * ImageView. It paints a white background only behind the position stored by setSelectedPosition.
 * getItem returns the drawable id and getItemId the position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Thumbnails of the collage layouts, one drawable id each; the selected one is framed in white.
 */
public class CollageAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Integer> thumbnailIds;
    /**
     * Starts at 0, the layout that the editor shows first.
     */
    private int selectedPosition = 0;

    /**
     * Keeps the caller's list itself, not a copy, so changes to it show after
     * notifyDataSetChanged.
     */
    public CollageAdapter(Context context, ArrayList<Integer> thumbnailIds) {
        this.context = context;
        this.thumbnailIds = thumbnailIds;
    }

    /**
     * Takes effect on the next notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return thumbnailIds.size();
    }

    @Override
    public Object getItem(int position) {
        return thumbnailIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView thumbnail = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Each thumbnail is a 64 dp square with 4 dp padding; at density 3 that is 192 px and 12
        // px.
        int size = (int) (64 * density);
        int padding = (int) (4 * density);
        thumbnail.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        thumbnail.setPadding(padding, padding, padding, padding);
        thumbnail.setImageResource(thumbnailIds.get(position));
        // Both colours are set on every call, so a recycled view that was once selected does not
        // keep its white frame.
        thumbnail.setBackgroundColor(position == selectedPosition ? Color.WHITE : Color.TRANSPARENT);
        return thumbnail;
    }
}
