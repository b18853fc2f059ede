/*
 * Tapping the Instagram button plays that button's own animation and records share action 5 on the
 * gallery.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class GalleryInstagramClickListener implements View.OnClickListener {
    final GalleryPhotoShare gallery;

    GalleryInstagramClickListener(GalleryPhotoShare gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View view) {
        (gallery.instagramButton).startAnimation(gallery.instagramAnimation);
        // Set in the same click, so the choice is already stored by the time the animation ends.
        gallery.shareAction=5;

    }
}
