package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/** Blends the photo half and half with a box blur of it of radius 4 pixels. */
public class SoftFocusEffect extends BitmapEffect {
  @Override
  Bitmap render(Bitmap input) {
    int w = input.getWidth(), h = input.getHeight();
    int[] px = pixels(input), blurred = blur(px, w, h, 4);
    for (int i = 0; i < px.length; i++)
      px[i] = mix(px[i], blurred[i], 0.5);
    return bitmap(px, w, h);
  }
}
