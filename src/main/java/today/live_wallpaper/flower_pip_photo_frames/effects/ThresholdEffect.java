package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/** Turns pixels with luma of 128 or more white and the rest black, keeping alpha. */
public class ThresholdEffect extends BitmapEffect {
  @Override
  Bitmap render(Bitmap input) {
    return map(input, c -> (c & 0xFF000000) | (luma(c) >= 128 ? 0xFFFFFF : 0));
  }
}
