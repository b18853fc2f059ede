/*
 * Handles a tap on whatsappButton by playing PhotoShare's shared zoomOutAnimation on it and
 * storing action code 2 in selectedAction.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class PhotoShareWhatsappClickListener implements View.OnClickListener {
	final PhotoShare photoShare;

	PhotoShareWhatsappClickListener(final PhotoShare photoShare) {
		super();
		this.photoShare = photoShare;
	}

	public void onClick(final View view) {
		this.photoShare.whatsappButton.startAnimation(this.photoShare.zoomOutAnimation);
		this.photoShare.selectedAction = 2;
	}
}
