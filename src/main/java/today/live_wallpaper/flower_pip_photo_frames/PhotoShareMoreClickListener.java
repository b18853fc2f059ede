/*
 * On a tap, plays the shared zoomOutAnimation on moreButton and stores action code 4 in
 * PhotoShare's selectedAction.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class PhotoShareMoreClickListener implements View.OnClickListener {
	final PhotoShare photoShare;

	PhotoShareMoreClickListener(final PhotoShare photoShare) {
		super();
		this.photoShare = photoShare;
	}

	public void onClick(final View view) {
		this.photoShare.moreButton.startAnimation(this.photoShare.zoomOutAnimation);
		this.photoShare.selectedAction = 4;
	}
}
