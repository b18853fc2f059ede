/*
 * The mail button's click plays the mail animation on that button and records share action 6 on
 * the gallery.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class GalleryMailClickListener implements View.OnClickListener {
    final GalleryPhotoShare gallery;

    GalleryMailClickListener(GalleryPhotoShare gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View view) {
        (gallery.mailButton).startAnimation(gallery.mailAnimation);
        // Each gallery button writes a different code into the one shared shareAction field.
        gallery.shareAction=6;
    }
}
