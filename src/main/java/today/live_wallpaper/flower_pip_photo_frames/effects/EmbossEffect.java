package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/** Emboss: the light from the top left; flat areas turn mid grey (128). */
public class EmbossEffect extends BitmapEffect {
  @Override
  Bitmap render(Bitmap input) {
    return convolve(input, new int[] {-1, -1, 0, -1, 0, 1, 0, 1, 1}, 128);
  }
}
