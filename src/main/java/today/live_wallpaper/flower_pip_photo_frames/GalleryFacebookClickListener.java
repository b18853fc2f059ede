/*
 * When tapped, plays the gallery's Facebook zoom animation on its button and stores share action 1
 * on the gallery.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class GalleryFacebookClickListener implements View.OnClickListener {
    final GalleryPhotoShare gallery;

    GalleryFacebookClickListener(GalleryPhotoShare gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View view) {
        gallery.facebookButton.startAnimation(gallery.facebookAnimation);
        // The code is stored during the click itself, before any animation callback can run later
        // on the main thread.
        gallery.shareAction=1;
    }
}
