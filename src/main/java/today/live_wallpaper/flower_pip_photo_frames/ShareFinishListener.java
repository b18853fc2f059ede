/*
 * Finishes the ShareImage activity when any button of the dialog it is attached to is pressed,
 * ignoring which button it was.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.content.DialogInterface;

class ShareFinishListener implements DialogInterface.OnClickListener {
	final ShareImage imageActivity;

	ShareFinishListener(ShareImage imageActivity) {
		super();
		this.imageActivity = imageActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.imageActivity.finish();
	}
}
