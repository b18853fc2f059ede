package today.live_wallpaper.flower_pip_photo_frames.effects;

/** A position as fractions of a photo's width and height (0..1 inside, beyond it outside). */
public class Point {
  final float x;
  final float y;

  public Point(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
