package today.live_wallpaper.flower_pip_photo_frames.effects;

/** The same block averaging as MosaicEffect. */
public class PixelateEffect extends MosaicEffect {
}
