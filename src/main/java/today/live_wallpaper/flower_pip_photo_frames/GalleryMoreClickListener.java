/*
 * Starts the zoom animation of the gallery's "more" button and sets share action 4 when that
 * button is clicked.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class GalleryMoreClickListener implements View.OnClickListener {
    final GalleryPhotoShare gallery;

    GalleryMoreClickListener(GalleryPhotoShare gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View view) {
        (gallery.moreButton).startAnimation(gallery.moreAnimation);
        // A later click on another button overwrites this value.
        gallery.shareAction=4;

    }
}
