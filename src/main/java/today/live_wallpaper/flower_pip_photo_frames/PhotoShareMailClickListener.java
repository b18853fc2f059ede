/*
 * On a tap, plays the shared zoomOutAnimation on mailButton and stores action code 6 in
 * PhotoShare's selectedAction.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class PhotoShareMailClickListener implements View.OnClickListener {
	final PhotoShare photoShare;

	PhotoShareMailClickListener(final PhotoShare photoShare) {
		super();
		this.photoShare = photoShare;
	}

	public void onClick(final View view) {
		this.photoShare.mailButton.startAnimation(this.photoShare.zoomOutAnimation);
		this.photoShare.selectedAction = 6;
	}
}
