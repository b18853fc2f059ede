package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/** Box blur: each pixel becomes the mean of the square reaching radius pixels (truncated) around it. */
public class BlurRadiusEffect extends BitmapEffect {
  private final float radius;

  public BlurRadiusEffect(float radius) {
    this.radius = radius;
  }

  @Override
  Bitmap render(Bitmap input) {
    int w = input.getWidth(), h = input.getHeight();
    return bitmap(blur(pixels(input), w, h, (int) radius), w, h);
  }
}
