package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Casts a half-opaque black shadow size pixels right and down; the output grows by size on those
 * sides. The boolean makes the shadow soft (blurred by size) rather than hard-edged.
 */
public class ShadowEffect extends BitmapEffect {
  private final int size;
  private final boolean soft;

  public ShadowEffect(int size, boolean soft) {
    this.size = size;
    this.soft = soft;
  }

  @Override
  Bitmap render(Bitmap input) {
    int w = input.getWidth(), h = input.getHeight();
    Bitmap out = Bitmap.createBitmap(w + size, h + size, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(out);
    Paint paint = new Paint();
    paint.setColor(0x80000000);
    if (soft)
      paint.setMaskFilter(new BlurMaskFilter(size, BlurMaskFilter.Blur.NORMAL));
    canvas.drawRect(size, size, w + size, h + size, paint);
    canvas.drawBitmap(input, 0, 0, null);
    return out;
  }
}
