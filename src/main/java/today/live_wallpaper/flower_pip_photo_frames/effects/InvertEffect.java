package today.live_wallpaper.flower_pip_photo_frames.effects;

/** The same inversion as NegativeEffect. */
public class InvertEffect extends NegativeEffect {
}
