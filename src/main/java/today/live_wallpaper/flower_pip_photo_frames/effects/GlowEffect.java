package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Surrounds the photo with a blurred halo in the colour's RGB made opaque, over a margin of
 * radius pixels added on every side. The ints are the radius and the halo's opacity in percent.
 */
public class GlowEffect extends BitmapEffect {
  private final int color;
  private final int radius;
  private final int percent;

  public GlowEffect(int color, int radius, int percent) {
    this.color = color;
    this.radius = radius;
    this.percent = percent;
  }

  @Override
  Bitmap render(Bitmap input) {
    int w = input.getWidth(), h = input.getHeight();
    Bitmap out = Bitmap.createBitmap(w + 2 * radius, h + 2 * radius, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(out);
    Paint paint = new Paint();
    paint.setColor(opaque(color));
    paint.setAlpha(255 * percent / 100);
    paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
    canvas.drawRect(radius, radius, radius + w, radius + h, paint);
    canvas.drawBitmap(input, radius, radius, null);
    return out;
  }
}
