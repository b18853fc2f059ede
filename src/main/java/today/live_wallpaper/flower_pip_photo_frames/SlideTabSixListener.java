package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class SlideTabSixListener implements View.OnClickListener {
    final ShareImage shareImage;

    SlideTabSixListener(final ShareImage shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public void onClick(View v) {
        // Each tab sets its own shareTarget number, 1 to 7, so keep them distinct.
        this.shareImage.mailButton.startAnimation(this.shareImage.sixthZoomAnimation);
        this.shareImage.shareTarget = 6;
    }
}
