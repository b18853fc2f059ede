package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class ShareImageWhatsappClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    ShareImageWhatsappClickListener(final ShareImage shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public void onClick(View v) {
        // Each button sets its own shareTarget number, 1 to 7, so keep them distinct.
        this.shareImage.whatsappButton.startAnimation(this.shareImage.whatsappAnimation);
        this.shareImage.shareTarget = 2;
    }
}
