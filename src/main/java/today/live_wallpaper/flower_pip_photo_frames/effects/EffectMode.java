package today.live_wallpaper.flower_pip_photo_frames.effects;

/** Which blend ModeEffect uses. */
public enum EffectMode {
  FIRST, SECOND, THIRD, FOURTH
}
