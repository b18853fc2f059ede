package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Paints a solid border over the photo's edges, in the colour's RGB made fully opaque.
 * The int is the border's width in pixels.
 */
public class ColorBorderEffect extends BitmapEffect {
  private final int color;
  private final int width;

  public ColorBorderEffect(int color, int width) {
    this.color = color;
    this.width = width;
  }

  @Override
  Bitmap render(Bitmap input) {
    Bitmap out = copy(input);
    Paint paint = new Paint();
    paint.setColor(opaque(color));
    paint.setStyle(Paint.Style.STROKE);
    // The stroke is centred on the edge, so half of it falls outside and is clipped.
    paint.setStrokeWidth(2 * width);
    new Canvas(out).drawRect(0, 0, out.getWidth(), out.getHeight(), paint);
    return out;
  }
}
