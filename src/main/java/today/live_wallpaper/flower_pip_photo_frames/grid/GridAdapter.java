/*
 * Adapts a list of GridItem to the grid: each getView call builds a new ImageView, sized, padded
 * and backed as its item says, with the bitmap cropped to fill it.
 */
package today.live_wallpaper.flower_pip_photo_frames.grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each GridItem as an ImageView. The list is the caller's own, so remove changes it too.
 */
public class GridAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<GridItem> items;

    public GridAdapter(Context context, ArrayList<GridItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after a remove every later item's id falls by one.
        return position;
    }

    /**
     * notifyDataSetChanged makes the grid ask again for the count and views after the shifted
     * list.
     */
    void remove(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItem item = items.get(position);
        // convertView is never reused, so each call makes a fresh view.
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new AbsListView.LayoutParams(item.width, item.height));
        imageView.setPadding(item.padding, item.padding, item.padding, item.padding);
        imageView.setBackgroundResource(item.backgroundDrawable);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(item.bitmap);
        return imageView;
    }
}
