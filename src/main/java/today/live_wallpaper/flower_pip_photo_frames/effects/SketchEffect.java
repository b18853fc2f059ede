package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/**
 * Pencil sketch: the grey photo's outline (a Laplacian subtracted from white), so flat areas
 * turn white and the bright side of each edge darkens.
 */
public class SketchEffect extends BitmapEffect {
  @Override
  Bitmap render(Bitmap input) {
    return convolve(new GrayscaleEffect().render(input), new int[] {1, 1, 1, 1, -8, 1, 1, 1, 1}, 255);
  }
}
