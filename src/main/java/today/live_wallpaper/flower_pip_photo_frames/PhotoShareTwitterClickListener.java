/*
 * Handles a tap on twitterButton by playing PhotoShare's shared zoomOutAnimation on it and storing
 * action code 3 in selectedAction.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class PhotoShareTwitterClickListener implements View.OnClickListener {
	final PhotoShare photoShare;

	PhotoShareTwitterClickListener(final PhotoShare photoShare) {
		super();
		this.photoShare = photoShare;
	}

	public void onClick(final View view) {
		this.photoShare.twitterButton.startAnimation(this.photoShare.zoomOutAnimation);
		this.photoShare.selectedAction = 3;
	}
}
