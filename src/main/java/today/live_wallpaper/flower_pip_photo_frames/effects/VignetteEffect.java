package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/**
 * Fades the photo toward the preset colour by d to the power strength, d being the distance from
 * the centre over the half diagonal: the centre keeps its colour, the corners take the preset's.
 */
public class VignetteEffect extends BitmapEffect {
  private final float strength;
  private final int color;

  public VignetteEffect(float strength, int color) {
    this.strength = strength;
    this.color = color;
  }

  @Override
  Bitmap render(Bitmap input) {
    int w = input.getWidth(), h = input.getHeight();
    int[] px = pixels(input);
    double cx = (w - 1) / 2.0, cy = (h - 1) / 2.0;
    for (int i = 0; i < px.length; i++)
      px[i] = mix(px[i], color, Math.pow(Math.hypot(i % w - cx, i / w - cy) / Math.hypot(cx, cy), strength));
    return bitmap(px, w, h);
  }
}
