package today.live_wallpaper.flower_pip_photo_frames;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pages over a prebuilt list of ImageViews. Each view is added to the container and removed again;
 * none are recreated.
 */
public class ImagePagerAdapter2 extends PagerAdapter {
    final ShareImage shareImage;
    private List images;

    public ImagePagerAdapter2(ShareImage shareImage, List images) {
        this.shareImage = shareImage;
        this.images = images;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup vg, int i) {
        // Every list element must be an ImageView, or this cast throws.
        ImageView imView = (ImageView) this.images.get(i);
        vg.addView(imView);
        imView.setOnClickListener(new ImagePagerClickListener(this));
        return imView;
    }

    @Override
    public void destroyItem(ViewGroup vg, int i, Object obj) {
        vg.removeView((View) this.images.get(i));
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // This works because instantiateItem returns the page view itself as the key.
        return v == obj;
    }
}
