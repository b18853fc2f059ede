package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/**
 * Multiplies each colour channel by the colour's (value * tint / 255). Only the colour's RGB
 * counts: its alpha, 0 in values such as 0x00FF00, is ignored and the photo's own is kept.
 */
public class ColorTintEffect extends BitmapEffect {
  private final int color;

  public ColorTintEffect(int color) {
    this.color = color;
  }

  @Override
  Bitmap render(Bitmap input) {
    return map(input, c -> argb(c >>> 24, (c >> 16 & 255) * (color >> 16 & 255) / 255.0,
        (c >> 8 & 255) * (color >> 8 & 255) / 255.0, (c & 255) * (color & 255) / 255.0));
  }
}
