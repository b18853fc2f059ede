/*
 * Button handler for a dialog over GalleryPhotoShare; it keeps that screen so any press can finish
 * it and return to the screen beneath.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.content.DialogInterface;

class GallerySdCardListener implements DialogInterface.OnClickListener {
    final GalleryPhotoShare gallery;

    GallerySdCardListener(GalleryPhotoShare gallery) {
        this.gallery = gallery;
    }

    /**
     * Closes GalleryPhotoShare whichever dialog button was pressed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        gallery.finish();
    }
}
