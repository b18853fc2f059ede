package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class ShareImageSetAsClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    ShareImageSetAsClickListener(final ShareImage shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public void onClick(View v) {
        // Each button sets its own shareTarget number, 1 to 7, so keep them distinct.
        this.shareImage.setAsButton.startAnimation(this.shareImage.setAsAnimation);
        this.shareImage.shareTarget = 7;
    }
}
