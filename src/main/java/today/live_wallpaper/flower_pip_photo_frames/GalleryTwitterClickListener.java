/*
 * Clicking the Twitter button plays its animation on that button and marks share action 3 on the
 * gallery.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class GalleryTwitterClickListener implements View.OnClickListener {
    final GalleryPhotoShare gallery;

    GalleryTwitterClickListener(GalleryPhotoShare gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View view) {
        (gallery.twitterButton).startAnimation(gallery.twitterAnimation);
        // The code is written after the animation starts, within the same click.
        gallery.shareAction=3;
    }
}
