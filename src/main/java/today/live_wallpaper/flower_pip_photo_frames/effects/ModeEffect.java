package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/**
 * Blends the photo with itself, channel by channel.
 * FIRST..FOURTH are multiply, screen, overlay and add (doubling, capped at 255).
 */
public class ModeEffect extends BitmapEffect {
  private final EffectMode mode;

  public ModeEffect(EffectMode mode) {
    this.mode = mode;
  }

  @Override
  Bitmap render(Bitmap input) {
    return mapChannels(input, v -> {
      switch (mode) {
        case FIRST: return v * v / 255;
        case SECOND: return 255 - (255 - v) * (255 - v) / 255;
        case THIRD: return v < 128 ? 2 * v * v / 255 : 255 - 2 * (255 - v) * (255 - v) / 255;
        default: return 2 * v;
      }
    });
  }
}
