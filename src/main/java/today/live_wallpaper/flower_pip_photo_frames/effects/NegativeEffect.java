package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/** Inverts each colour channel (255 - value), keeping alpha. */
public class NegativeEffect extends BitmapEffect {
  @Override
  Bitmap render(Bitmap input) {
    return mapChannels(input, v -> 255 - v);
  }
}
