/*
 * Dialog button handler with an empty body, built with the ShareImage it belongs to; a click runs
 * no code of its own.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final ShareImage shareImage;

    NoOpDialogClickListener(final ShareImage shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
