package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Turns the photo clockwise by degrees; the output grows to hold it, with transparent corners. */
public class RotateEffect extends BitmapEffect {
  private final int degrees;

  public RotateEffect(int degrees) {
    this.degrees = degrees;
  }

  @Override
  Bitmap render(Bitmap input) {
    Matrix matrix = new Matrix();
    matrix.setRotate(degrees);
    return Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), matrix, true);
  }
}
