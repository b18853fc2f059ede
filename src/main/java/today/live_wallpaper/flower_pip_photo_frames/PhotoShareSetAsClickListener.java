/*
 * On a tap, plays the shared zoomOutAnimation on setAsButton and stores action code 7 in
 * PhotoShare's selectedAction.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class PhotoShareSetAsClickListener implements View.OnClickListener {
	final PhotoShare photoShare;

	PhotoShareSetAsClickListener(final PhotoShare photoShare) {
		super();
		this.photoShare = photoShare;
	}

	public void onClick(final View view) {
		this.photoShare.setAsButton.startAnimation(this.photoShare.zoomOutAnimation);
		this.photoShare.selectedAction = 7;
	}
}
