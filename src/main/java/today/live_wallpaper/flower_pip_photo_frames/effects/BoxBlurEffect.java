package today.live_wallpaper.flower_pip_photo_frames.effects;

/** The box blur of BlurRadiusEffect at a fixed radius of 3 pixels. */
public class BoxBlurEffect extends BlurRadiusEffect {
  public BoxBlurEffect() {
    super(3);
  }
}
