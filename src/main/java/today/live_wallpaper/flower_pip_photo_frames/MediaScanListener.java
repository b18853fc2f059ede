/*
 * Receives MediaScannerConnection scan-completed callbacks for a BlurFrame; the callback body is
 * empty, so a finished scan has no effect here.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
	final BlurFrame blurFrame;

	MediaScanListener(BlurFrame blurFrame) {
		super();
		this.blurFrame = blurFrame;
	}

	public void onScanCompleted(String path, Uri uri) {
		
	}
}
