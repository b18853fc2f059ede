/*
 * Click handler that dismisses the BlurFrame's infoDialog; it holds the activity only to reach
 * that dialog.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final BlurFrame frame;

    DismissDialogListener(final BlurFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        this.frame.infoDialog.dismiss();
    }
}
