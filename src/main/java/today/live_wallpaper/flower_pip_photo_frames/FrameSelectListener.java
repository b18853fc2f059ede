/*
 * Handles a tap on one frame thumbnail built by ShowFramesListener. It records the thumbnail's
 * index as the selected frame, shows the matching frame image, and masks the current blurred copy
 * with the matching mask.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.graphics.BitmapFactory;
import android.view.View;

class FrameSelectListener implements View.OnClickListener {
    final ShowFramesListener showFramesListener;
    final int index;

    FrameSelectListener(final ShowFramesListener showFramesListener,final  int index) {
        this.showFramesListener = showFramesListener;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.showFramesListener.frame.selectedIndex = this.index;
        this.showFramesListener.frame.frameView.setImageBitmap(BitmapFactory.decodeResource(this.showFramesListener.frame.getResources(), this.showFramesListener.frame.frameIds[this.index]));
        // Uses scaledCopy, the bitmap the blur seek bar last produced, so the chosen blur level
        // carries over to the new mask.
        this.showFramesListener.frame.maskedBlur = this.showFramesListener.frame.applyMask(this.showFramesListener.frame.scaledCopy, BitmapFactory.decodeResource(this.showFramesListener.frame.getResources(), this.showFramesListener.frame.maskIds[this.index]));
        this.showFramesListener.frame.blurView.setImageBitmap(this.showFramesListener.frame.maskedBlur);
    }
}
