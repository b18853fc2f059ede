package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class ShareImageMailClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    ShareImageMailClickListener(final ShareImage shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public void onClick(View v) {
        // Each button sets its own shareTarget number, 1 to 7, so keep them distinct.
        this.shareImage.mailButton.startAnimation(this.shareImage.mailAnimation);
        this.shareImage.shareTarget = 6;
    }
}
