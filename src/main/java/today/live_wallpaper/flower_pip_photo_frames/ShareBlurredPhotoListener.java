/*
 * Captures the on-screen layout of the BlurFrame as a bitmap, passes it to handleCapturedBitmap,
 * and opens PhotoShare with the same bitmap placed in a static field.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

class ShareBlurredPhotoListener implements View.OnClickListener {
    final BlurFrame frame;

    ShareBlurredPhotoListener(final BlurFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        // Any exception is caught below and dropped, so a failed capture or launch ends the click
        // without opening PhotoShare.
        try {
            // The drawing cache is turned on only long enough to copy it, then turned off.
            this.frame.captureLayout.setDrawingCacheEnabled(true);
            BlurFrame.cachedBitmap = Bitmap.createBitmap(this.frame.captureLayout.getDrawingCache());
            this.frame.captureLayout.setDrawingCacheEnabled(false);
            this.frame.handleCapturedBitmap(BlurFrame.cachedBitmap);
            PhotoShare.sharedBitmap = BlurFrame.cachedBitmap;
            Intent i = new Intent(this.frame, PhotoShare.class);
            this.frame.startActivity(i);
        } catch (Exception e) {
        }
    }
}
