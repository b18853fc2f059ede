/*
 * Dismisses photoShare.dialog, reached through the ShareDialogTapListener that created it, when
 * the preview image is tapped.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class ShareDialogDismissListener implements View.OnClickListener
{
	final ShareDialogTapListener shareDialogTap;

	ShareDialogDismissListener(final ShareDialogTapListener shareDialogTap) {
		super();
		this.shareDialogTap = shareDialogTap;
	}

	public void onClick(final View view) {
		this.shareDialogTap.photoShare.dialog.dismiss();
	}
}
