/*
 * Feeds a ViewPager from a prepared list of ImageViews, one page per element, and makes each page
 * open the full photo dialog when tapped.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ShareImagePagerAdapter extends PagerAdapter {
    final ShareImage shareImage;
    /**
     * A raw list whose elements must be ImageViews, since instantiateItem casts each one.
     */
    private List images;

    public ShareImagePagerAdapter(ShareImage shareImage, List images) {
        this.shareImage = shareImage;
        this.images = images;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages reuse the list's own views, so a view is added here and removed in destroyItem;
        // each instantiation attaches a new click listener.
        ImageView imView = (ImageView) this.images.get(position);
        container.addView(imView);
        imView.setOnClickListener(new ImagePagerClickListener(this));
        return imView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) this.images.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself.
        return view == object;
    }
}
