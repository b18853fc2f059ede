/*
 * Pager adapter whose pages are the views in the list it is given, so the page count always equals
 * the list size.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private List images;

    public ImagePagerAdapter(List images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The stored view itself is attached and returned as the page key, which lets
        // isViewFromObject match pages by identity. Every element must be an ImageView, or this
        // cast fails.
        ImageView view = (ImageView) this.images.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added for this position.
        container.removeView((View) this.images.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
