package today.live_wallpaper.flower_pip_photo_frames.effects;

/** Vignette presets. Each is the colour the edges fade to: black, white, sepia brown, navy. */
public class Presets {
  public static int firstPreset() {
    return 0xFF000000;
  }

  public static int secondPreset() {
    return 0xFFFFFFFF;
  }

  public static int thirdPreset() {
    return 0xFF704214;
  }

  public static int fourthPreset() {
    return 0xFF000080;
  }
}
