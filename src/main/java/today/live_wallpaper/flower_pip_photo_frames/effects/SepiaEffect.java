/*
 * Maps each pixel through the sepia weights, keeping its alpha.
 */
package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/** The usual sepia colour matrix, capped at 255. */
public class SepiaEffect extends BitmapEffect {
  @Override
  Bitmap render(Bitmap input) {
    return map(input, c -> {
      int r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
      // Each channel mixes all three inputs; white gives about 345, 307 and 239, so the first two
      // are capped.
      return argb(c >>> 24, 0.393 * r + 0.769 * g + 0.189 * b, 0.349 * r + 0.686 * g + 0.168 * b,
          0.272 * r + 0.534 * g + 0.131 * b);
    });
  }
}
