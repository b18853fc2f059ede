/*
 * Shows or hides BlurFrame's bottom button panel and, on a click when sampleSize equals 1, calls
 * setupGallery and raises sampleSize to 2.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class ToggleBlurPanelListener implements View.OnClickListener {
    final BlurFrame frame;

    ToggleBlurPanelListener(final BlurFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        // Toggles bottomButtons between invisible and visible. The other two panels are always
        // hidden.
        if (this.frame.bottomButtons.getVisibility() == View.INVISIBLE) {
            this.frame.bottomButtons.setVisibility(View.VISIBLE);
        } else {
            this.frame.bottomButtons.setVisibility(View.INVISIBLE);
        }
        this.frame.filterScroll.setVisibility(View.INVISIBLE);
        this.frame.blurSeekBar.setVisibility(View.INVISIBLE);
        // After the increment sampleSize is no longer 1, so later clicks skip setupGallery.
        if (this.frame.sampleSize == 1) {
            this.frame.setupGallery();
            this.frame.sampleSize++;
        }
    }
}
