package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/** Brightens the photo by adding 40 to each colour channel (capped at 255). */
public class BrightnessEffect extends BitmapEffect {
  @Override
  Bitmap render(Bitmap input) {
    return mapChannels(input, v -> v + 40);
  }
}
