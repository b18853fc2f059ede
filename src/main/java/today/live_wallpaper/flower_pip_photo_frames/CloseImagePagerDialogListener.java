/*
 * Close-button handler for the photo dialog that ImagePagerClickListener opens; a click dismisses
 * the dialog held on ShareImage, reached through that listener's pager adapter.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class CloseImagePagerDialogListener implements View.OnClickListener {
    final ImagePagerClickListener imagePagerClickListener;

    CloseImagePagerDialogListener(final ImagePagerClickListener imagePagerClickListener) {
        this.imagePagerClickListener = imagePagerClickListener;
    }

    @Override
    public void onClick(View v) {
        this.imagePagerClickListener.pagerAdapter.shareImage.dialog.dismiss();
    }
}
