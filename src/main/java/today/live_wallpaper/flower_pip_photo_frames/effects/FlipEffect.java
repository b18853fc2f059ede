/*
 * Mirrors the photo left to right through a Matrix; the output keeps the input's width and height.
 */
package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Flips the photo left to right. */
public class FlipEffect extends BitmapEffect {
  @Override
  Bitmap render(Bitmap input) {
    Matrix matrix = new Matrix();
    // A scale of -1 on x reverses each row of pixels.
    matrix.setScale(-1, 1);
    return Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), matrix, false);
  }
}
