/*
 * Handles a tap on facebookButton by playing PhotoShare's shared zoomOutAnimation on it and
 * storing action code 1 in selectedAction.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class PhotoShareFacebookClickListener implements View.OnClickListener {
	final PhotoShare photoShare;

	PhotoShareFacebookClickListener(final PhotoShare photoShare) {
		super();
		this.photoShare = photoShare;
	}

	public void onClick(final View view) {
		this.photoShare.facebookButton.startAnimation(this.photoShare.zoomOutAnimation);
		this.photoShare.selectedAction = 1;
	}
}
