package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/**
 * Reflects the photo's left side onto its right. The int is the mirror line in percent
 * of the width; columns the reflection cannot reach repeat the first column.
 */
public class MirrorEffect extends BitmapEffect {
  private final int percent;

  public MirrorEffect(int percent) {
    this.percent = percent;
  }

  @Override
  Bitmap render(Bitmap input) {
    int w = input.getWidth(), h = input.getHeight(), line = w * percent / 100;
    int[] px = pixels(input);
    for (int y = 0; y < h; y++)
      for (int x = line; x < w; x++)
        px[y * w + x] = px[y * w + Math.max(0, 2 * line - 1 - x)];
    return bitmap(px, w, h);
  }
}
