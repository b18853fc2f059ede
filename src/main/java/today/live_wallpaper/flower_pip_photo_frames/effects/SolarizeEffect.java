package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/** Inverts the colour channels that are 128 or more, leaving the darker ones. */
public class SolarizeEffect extends BitmapEffect {
  @Override
  Bitmap render(Bitmap input) {
    return mapChannels(input, v -> v < 128 ? v : 255 - v);
  }
}
