/*
 * Rebuilds the masked, blurred photo of a BlurFrame each time its blur seek bar moves, and redraws
 * the frame overlay for the currently selected frame index.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.graphics.BitmapFactory;
import android.widget.SeekBar;

class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BlurFrame frame;

    BlurSeekBarListener(final BlurFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The blur amount comes from the frame's own blurSeekBar, not the callback argument. The
        // result is kept in scaledCopy, which FrameSelectListener masks again later.
        this.frame.scaledCopy = this.frame.stackBlur(this.frame.photo, 0.3f, this.frame.blurSeekBar.getProgress());
        // At progress 0 the original photo is masked instead of the blurred copy.
        if (this.frame.blurSeekBar.getProgress() == 0) {
            this.frame.maskedBlur = this.frame.applyMask(this.frame.photo, BitmapFactory.decodeResource(this.frame.getResources(), this.frame.maskIds[this.frame.selectedIndex]));
        } else {
            this.frame.maskedBlur = this.frame.applyMask(this.frame.scaledCopy, BitmapFactory.decodeResource(this.frame.getResources(), this.frame.maskIds[this.frame.selectedIndex]));
        }
        // The frame and mask both come from the arrays at selectedIndex, so the overlay and the
        // masked photo stay paired.
        this.frame.frameView.setImageBitmap(BitmapFactory.decodeResource(this.frame.getResources(), this.frame.frameIds[this.frame.selectedIndex]));
        this.frame.blurView.setImageBitmap(this.frame.maskedBlur);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
