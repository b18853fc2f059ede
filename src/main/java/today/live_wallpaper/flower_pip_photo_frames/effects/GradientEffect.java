package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Shades the photo along a straight gradient.
 * Half-opaque black at the first point fades to none at the second, held beyond both.
 */
public class GradientEffect extends BitmapEffect {
  private final Point from;
  private final Point to;

  public GradientEffect(Point from, Point to) {
    this.from = from;
    this.to = to;
  }

  @Override
  Bitmap render(Bitmap input) {
    Bitmap out = copy(input);
    int w = out.getWidth(), h = out.getHeight();
    Paint paint = new Paint();
    paint.setShader(new LinearGradient(from.x * w, from.y * h, to.x * w, to.y * h,
        0x80000000, 0, Shader.TileMode.CLAMP));
    new Canvas(out).drawPaint(paint);
    return out;
  }
}
