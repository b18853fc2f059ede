package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/** Leaves the photo as it is: the output is an unchanged copy. */
public class NoneEffect extends BitmapEffect {
  @Override
  Bitmap render(Bitmap input) {
    return copy(input);
  }
}
