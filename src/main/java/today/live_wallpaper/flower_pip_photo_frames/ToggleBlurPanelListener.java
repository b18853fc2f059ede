package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class ToggleBlurPanelListener implements View.OnClickListener {
    final BlurFrame frame;

    ToggleBlurPanelListener(final BlurFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        // Toggles bottomButtons between invisible (4) and visible (0). The other two panels are
        // always hidden.
        if (this.frame.bottomButtons.getVisibility() == 4) {
            this.frame.bottomButtons.setVisibility(0);
        } else {
            this.frame.bottomButtons.setVisibility(4);
        }
        this.frame.filterScroll.setVisibility(4);
        this.frame.blurSeekBar.setVisibility(4);
        // setupGallery runs only while sampleSize is 1. The increment keeps it from running on
        // later clicks.
        if (this.frame.sampleSize == 1) {
            this.frame.setupGallery();
            BlurFrame blurFrame = this.frame;
            blurFrame.sampleSize++;
        }
    }
}
