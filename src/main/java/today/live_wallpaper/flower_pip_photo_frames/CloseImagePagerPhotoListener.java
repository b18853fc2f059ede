/*
 * Click handler set on the enlarged photo inside the pager's dialog, so tapping the image
 * dismisses the dialog stored on ShareImage, just as the close button does.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class CloseImagePagerPhotoListener implements View.OnClickListener {
    final ImagePagerClickListener imagePagerClickListener;

    CloseImagePagerPhotoListener(final ImagePagerClickListener imagePagerClickListener) {
        this.imagePagerClickListener = imagePagerClickListener;
    }

    @Override
    public void onClick(View v) {
        this.imagePagerClickListener.pagerAdapter.shareImage.dialog.dismiss();
    }
}
