package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class ShareImageTwitterClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    ShareImageTwitterClickListener(final ShareImage shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public void onClick(View v) {
        // Each button sets its own shareTarget number, 1 to 7, so keep them distinct.
        this.shareImage.twitterButton.startAnimation(this.shareImage.twitterAnimation);
        this.shareImage.shareTarget = 3;
    }
}
