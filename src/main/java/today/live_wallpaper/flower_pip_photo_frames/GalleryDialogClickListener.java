/*
 * Dialog button handler that keeps the gallery screen it was made for and takes no action of its
 * own when a button is pressed.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.content.DialogInterface;

class GalleryDialogClickListener implements DialogInterface.OnClickListener {
    final GalleryPhotoShare gallery;

    GalleryDialogClickListener(GalleryPhotoShare gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
