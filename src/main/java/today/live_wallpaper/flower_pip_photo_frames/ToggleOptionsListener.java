/*
 * Hides the filter scroll and bottom buttons and toggles the blur seek bar, so at most one of the
 * three panels is showing after a click.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class ToggleOptionsListener implements View.OnClickListener {
    final BlurFrame frame;

    ToggleOptionsListener(final BlurFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        this.frame.filterScroll.setVisibility(View.INVISIBLE);
        this.frame.bottomButtons.setVisibility(View.INVISIBLE);
        if (this.frame.blurSeekBar.getVisibility() == View.INVISIBLE) {
            this.frame.blurSeekBar.setVisibility(View.VISIBLE);
        } else {
            this.frame.blurSeekBar.setVisibility(View.INVISIBLE);
        }
    }
}
