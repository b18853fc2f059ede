/*
 * The "set as" button's click plays its animation and writes share action 7 into the gallery's
 * shareAction field.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class GallerySetAsClickListener implements View.OnClickListener {
    final GalleryPhotoShare gallery;

    GallerySetAsClickListener(GalleryPhotoShare gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View view) {
        (gallery.setAsButton).startAnimation(gallery.setAsAnimation);
        // Of all the gallery buttons, only this one writes 7.
        gallery.shareAction=7;
    }
}
