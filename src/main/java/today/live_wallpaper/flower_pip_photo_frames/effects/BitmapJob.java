package today.live_wallpaper.flower_pip_photo_frames.effects;

import android.graphics.Bitmap;

/**
 * One rendering of a photo. Its output is the input until run renders the input with the effect
 * that BitmapEffect.apply gave it; without an effect run leaves the output alone.
 */
public class BitmapJob {
  public Bitmap input;
  public Bitmap output;
  BitmapEffect effect;

  public BitmapJob(Bitmap input) {
    this.input = input;
    this.output = input;
  }

  public void run() {
    if (effect != null)
      output = effect.render(input);
  }

  public Bitmap output() {
    return output;
  }
}
