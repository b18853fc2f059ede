/*
 * When clicked, closes whatever dialog the owning ShareDialogListener's PhotoShare holds, reading
 * that field at click time.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class ShareDialogCancelListener implements View.OnClickListener
{
	final ShareDialogListener shareDialog;

	ShareDialogCancelListener(final ShareDialogListener shareDialog) {
		super();
		this.shareDialog = shareDialog;
	}

	public void onClick(final View view) {
		this.shareDialog.photoShare.dialog.dismiss();
	}
}
