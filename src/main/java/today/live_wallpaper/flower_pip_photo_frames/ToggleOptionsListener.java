package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class ToggleOptionsListener implements View.OnClickListener {
    final BlurFrame frame;

    ToggleOptionsListener(final BlurFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        // Hides the other two panels, then toggles blurSeekBar between invisible and visible.
        this.frame.filterScroll.setVisibility(4);
        this.frame.bottomButtons.setVisibility(4);
        if (this.frame.blurSeekBar.getVisibility() == 4) {
            this.frame.blurSeekBar.setVisibility(0);
        } else {
            this.frame.blurSeekBar.setVisibility(4);
        }
    }
}
