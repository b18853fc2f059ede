/*
 * Close-button handler for the single-photo dialog that OpenImageDialogListener builds; a click
 * dismisses the dialog that listener stored on ShareImage.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class CloseImageDialogListener implements View.OnClickListener {
    final OpenImageDialogListener openImageDialogListener;

    CloseImageDialogListener(final OpenImageDialogListener openImageDialogListener) {
        this.openImageDialogListener = openImageDialogListener;
    }

    @Override
    public void onClick(View v) {
        this.openImageDialogListener.shareImage.dialog.dismiss();
    }
}
