package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/** Rounds each colour channel to the nearest of levels evenly spaced values from 0 to 255. */
public class PosterizeEffect extends BitmapEffect {
  private final int levels;

  public PosterizeEffect(int levels) {
    this.levels = levels;
  }

  @Override
  Bitmap render(Bitmap input) {
    return mapChannels(input, v -> Math.round(v * (levels - 1) / 255f) * 255 / (levels - 1));
  }
}
