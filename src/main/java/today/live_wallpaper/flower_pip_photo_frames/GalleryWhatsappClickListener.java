/*
 * A click on the WhatsApp button starts that button's zoom animation and stores share action 2 on
 * the gallery.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class GalleryWhatsappClickListener implements View.OnClickListener {
    final GalleryPhotoShare gallery;

    GalleryWhatsappClickListener(GalleryPhotoShare gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View view) {
        (gallery.whatsappButton).startAnimation(gallery.whatsappAnimation);
        // This code stays in shareAction until another button's click replaces it.
        gallery.shareAction=2;
    }
}
