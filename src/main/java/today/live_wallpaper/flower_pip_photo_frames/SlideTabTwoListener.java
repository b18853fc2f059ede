package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class SlideTabTwoListener implements View.OnClickListener {
    final ShareImage shareImage;

    SlideTabTwoListener(final ShareImage shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public void onClick(View v) {
        // Each tab sets its own shareTarget number, 1 to 7, so keep them distinct.
        this.shareImage.whatsappButton.startAnimation(this.shareImage.secondZoomAnimation);
        this.shareImage.shareTarget = 2;
    }
}
