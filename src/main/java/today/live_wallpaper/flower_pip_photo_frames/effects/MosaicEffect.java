/*
 * Averages the photo block by block on one pixel array: each block's channels are summed into four
 * longs, averaged, and the mean is written back over the same block.
 */
package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/** Fills each 8 by 8 pixel block (smaller at the right and bottom edges) with its mean colour. */
public class MosaicEffect extends BitmapEffect {
  private static final int BLOCK = 8;

  @Override
  Bitmap render(Bitmap input) {
    int w = input.getWidth(), h = input.getHeight();
    int[] px = pixels(input);
    for (int by = 0; by < h; by += BLOCK)
      for (int bx = 0; bx < w; bx += BLOCK) {
        // Edge blocks are clipped to the photo, so n counts only real pixels: on a width of 20 the
        // last column of blocks spans x 16 to 19, giving n = 4 * 8 = 32.
        int ey = Math.min(h, by + BLOCK), ex = Math.min(w, bx + BLOCK), n = (ey - by) * (ex - bx);
        long[] sum = new long[4];
        for (int y = by; y < ey; y++)
          for (int x = bx; x < ex; x++)
            add(sum, px[y * w + x], 1);
        int c = mean(sum, n);
        for (int y = by; y < ey; y++)
          for (int x = bx; x < ex; x++)
            px[y * w + x] = c;
      }
    return bitmap(px, w, h);
  }
}
