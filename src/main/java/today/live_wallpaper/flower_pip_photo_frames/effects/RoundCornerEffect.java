package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/** Rounds the photo's corners with the given radius in pixels; outside them is transparent. */
public class RoundCornerEffect extends BitmapEffect {
  private final float radius;

  public RoundCornerEffect(float radius) {
    this.radius = radius;
  }

  @Override
  Bitmap render(Bitmap input) {
    int w = input.getWidth(), h = input.getHeight();
    Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setShader(new BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    new Canvas(out).drawRoundRect(0, 0, w, h, radius, radius, paint);
    return out;
  }
}
