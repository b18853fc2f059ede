/*
 * Handles a tap on instagramButton by playing PhotoShare's shared zoomOutAnimation on it and
 * storing action code 5 in selectedAction.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class PhotoShareInstagramClickListener implements View.OnClickListener {
	final PhotoShare photoShare;

	PhotoShareInstagramClickListener(final PhotoShare photoShare) {
		super();
		this.photoShare = photoShare;
	}

	public void onClick(final View view) {
		this.photoShare.instagramButton.startAnimation(this.photoShare.zoomOutAnimation);
		this.photoShare.selectedAction = 5;
	}
}
