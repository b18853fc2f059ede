package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/** Sets every colour channel to the pixel's luma (0.299 R + 0.587 G + 0.114 B). */
public class GrayscaleEffect extends BitmapEffect {
  @Override
  Bitmap render(Bitmap input) {
    return map(input, c -> (c & 0xFF000000) | clamp(luma(c)) * 0x010101);
  }
}
