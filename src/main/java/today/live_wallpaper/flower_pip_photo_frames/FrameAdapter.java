/*
 * Builds the list of effect previews shown in the BlurFrame's filter gallery. For each effect in a
 * fixed sequence, the constructor stores the effect in frame.effect, has the frame render it onto
 * smallPhoto, then pairs frame.resultBitmap with a newly built effect of the same arguments in a
 * FrameItem. The gallery reads the list through getCount, through getView, which shows the preview
 * bitmap, and through getItem, which returns the stored effect for the chosen position. Every
 * preview is rendered once, up front, while the adapter is constructed.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import today.live_wallpaper.flower_pip_photo_frames.effects.BitmapEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.BlurRadiusEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.BoxBlurEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.BrightnessEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.ColorBorderEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.ColorTintEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.EffectMode;
import today.live_wallpaper.flower_pip_photo_frames.effects.EmbossEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.FlipEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.GlowEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.GradientEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.GrayscaleEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.InvertEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.MirrorEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.ModeEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.MosaicEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.NegativeEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.NoneEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.PixelateEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.Point;
import today.live_wallpaper.flower_pip_photo_frames.effects.PosterizeEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.Presets;
import today.live_wallpaper.flower_pip_photo_frames.effects.RotateEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.SepiaEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.ShadowEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.SketchEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.SoftFocusEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.SolarizeEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.ThresholdEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.VignetteEffect;

public class FrameAdapter extends BaseAdapter {
  /**
   * The BlurFrame whose effect, smallPhoto, resultBitmap, filterGallery and spinnerThumb this
   * adapter reads and writes; the constructor's param is this same object.
   */
  final BlurFrame frame;

  /**
   * FrameItem entries in construction order; a gallery position is an index into this list.
   */
  private List items = new ArrayList();
  /**
   * Context used to create each thumbnail ImageView in getView.
   */
  private Context context;

  public FrameAdapter(BlurFrame param, Context context) {
    frame = param;

    this.context = context;

    // The list is created non-null at its declaration, so this block always runs: the gallery is
    // hidden while the list is cleared, then shown again. On a new adapter the list is already
    // empty.
    if (this.items != null)
    {
      param.filterGallery.setVisibility(View.INVISIBLE);
      this.items.clear();
      param.filterGallery.setVisibility(View.VISIBLE);
    }
    // Each entry renders a preview of the effect on the small photo and keeps a fresh effect instance
    try
    {
      // Each step keeps this order: frame.effect is assigned before applyEffect reads
      // param.effect, and resultBitmap is read only after applyEffect returns. Read earlier, an
      // entry would carry the previous effect's output. Because frame and param are the same
      // object, param.effect is the effect just assigned.
      frame.effect = new ModeEffect(EffectMode.FIRST);
      frame.applyEffect(param.effect, param.smallPhoto);
      // The rendering instance and the stored instance are separate objects built from identical
      // arguments, so the item's effect is not the object left in frame.effect.
      this.items.add(new FrameItem(this, param.resultBitmap, new ModeEffect(EffectMode.FIRST)));

      frame.effect = new ModeEffect(EffectMode.SECOND);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new ModeEffect(EffectMode.SECOND)));

      frame.effect = new ModeEffect(EffectMode.THIRD);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new ModeEffect(EffectMode.THIRD)));

      frame.effect = new ModeEffect(EffectMode.FOURTH);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new ModeEffect(EffectMode.FOURTH)));

      // Both GradientEffect constructions must use the same two points. If only one is edited, the
      // thumbnail would show a different gradient from the effect that getItem later returns.
      frame.effect = new GradientEffect(new Point(-0.276F, 0.163F), new Point(-0.202F, 0.5F));
      param.applyEffect(param.effect, param.smallPhoto);

      this.items.add(new FrameItem(this, param.resultBitmap, new GradientEffect(new Point(-0.276F, 0.163F), new Point(-0.202F, 0.5F))));
    }
    catch (Exception e)
    {
    }
    // Each group has its own try, so an exception drops the failing entry and the rest of its
    // group while later groups still run. For example, if the third ModeEffect render throws, the
    // first two mode items are kept, the fourth and the gradient are skipped, and every later
    // entry moves up two positions.
    try {
      // The gallery is set visible at the start of every group, so it ends up visible whichever
      // group fails.
      param.filterGallery.setVisibility(View.VISIBLE);
      // Four border previews that share 192 as the second argument and differ only in the first
      // argument.
      frame.effect = new ColorBorderEffect(Color.rgb(33, 168, 254), 192);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new ColorBorderEffect(Color.rgb(33, 168, 254), 192)));

      frame.effect = new ColorBorderEffect(65280, 192);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new ColorBorderEffect(65280, 192)));

      frame.effect = new ColorBorderEffect(16711680, 192);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new ColorBorderEffect(16711680, 192)));

      frame.effect = new ColorBorderEffect(65535, 192);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new ColorBorderEffect(65535, 192)));

      // Blur sweep of nine previews with radii 20, 40, 60, 80, 100, 150, 200, 250 and 300, placed
      // in that increasing order right after the border items when nothing fails.
      frame.effect = new BlurRadiusEffect(20.0F);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new BlurRadiusEffect(20.0F)));

      frame.effect = new BlurRadiusEffect(40.0F);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new BlurRadiusEffect(40.0F)));

      frame.effect = new BlurRadiusEffect(60.0F);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new BlurRadiusEffect(60.0F)));

      frame.effect = new BlurRadiusEffect(80.0F);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new BlurRadiusEffect(80.0F)));

      frame.effect = new BlurRadiusEffect(100.0F);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new BlurRadiusEffect(100.0F)));

      frame.effect = new BlurRadiusEffect(150.0F);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new BlurRadiusEffect(150.0F)));

      frame.effect = new BlurRadiusEffect(200.0F);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new BlurRadiusEffect(200.0F)));

      frame.effect = new BlurRadiusEffect(250.0F);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new BlurRadiusEffect(250.0F)));

      frame.effect = new BlurRadiusEffect(300.0F);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new BlurRadiusEffect(300.0F)));
    }
    catch (Exception e)
    {
    }
    try
    {
      param.filterGallery.setVisibility(View.VISIBLE);
      // Rotation by 30, two shadow previews that differ only in the boolean flag, then the
      // negative.
      frame.effect = new RotateEffect(30);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new RotateEffect(30)));

      frame.effect = new ShadowEffect(10, true);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new ShadowEffect(10, true)));

      frame.effect = new ShadowEffect(10, false);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new ShadowEffect(10, false)));

      frame.effect = new NegativeEffect();
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new NegativeEffect()));
    }
    catch (Exception e)
    {
    }
    try
    {
      param.filterGallery.setVisibility(View.VISIBLE);
      // Four vignette previews that share 5.0F and differ only in the Presets call. Each preset
      // method is called twice per step, once for the rendered instance and once for the stored
      // one.
      frame.effect = new VignetteEffect(5.0F, Presets.firstPreset());
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new VignetteEffect(5.0F, Presets.firstPreset())));

      frame.effect = new VignetteEffect(5.0F, Presets.secondPreset());
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new VignetteEffect(5.0F, Presets.secondPreset())));

      frame.effect = new VignetteEffect(5.0F, Presets.thirdPreset());
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new VignetteEffect(5.0F, Presets.thirdPreset())));

      frame.effect = new VignetteEffect(5.0F, Presets.fourthPreset());
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new VignetteEffect(5.0F, Presets.fourthPreset())));

      // Brightness, then three tints that reuse three of the int arguments given to the border
      // group, then grayscale.
      frame.effect = new BrightnessEffect();
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new BrightnessEffect()));

      frame.effect = new ColorTintEffect(65280);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new ColorTintEffect(65280)));

      frame.effect = new ColorTintEffect(65535);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new ColorTintEffect(65535)));

      frame.effect = new ColorTintEffect(16711680);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new ColorTintEffect(16711680)));

      frame.effect = new GrayscaleEffect();
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new GrayscaleEffect()));
    }
    catch (Exception e)
    {
    }
    try
    {
      param.filterGallery.setVisibility(View.VISIBLE);
      // Nine more single-step previews, each following the same assign, render and capture
      // pattern.
      frame.effect = new SepiaEffect();
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new SepiaEffect()));

      frame.effect = new SolarizeEffect();
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new SolarizeEffect()));

      frame.effect = new GlowEffect(65535, 20, 100);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new GlowEffect(65535, 20, 100)));

      frame.effect = new EmbossEffect();
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new EmbossEffect()));

      frame.effect = new FlipEffect();
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new FlipEffect()));

      frame.effect = new PosterizeEffect(2);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new PosterizeEffect(2)));

      frame.effect = new MirrorEffect(50);
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new MirrorEffect(50)));

      frame.effect = new MosaicEffect();
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new MosaicEffect()));

      frame.effect = new InvertEffect();
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new InvertEffect()));
    }
    catch (Exception e)
    {
    }
    try
    {
      param.filterGallery.setVisibility(View.VISIBLE);
      // NoneEffect is rendered through the same applyEffect path as the others, so its thumbnail
      // is whatever the frame produces for it.
      frame.effect = new NoneEffect();
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new NoneEffect()));

      frame.effect = new ThresholdEffect();
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new ThresholdEffect()));

      frame.effect = new BoxBlurEffect();
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new BoxBlurEffect()));

      frame.effect = new SketchEffect();
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new SketchEffect()));

      frame.effect = new SoftFocusEffect();
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new SoftFocusEffect()));

      // After the constructor, frame.effect holds the last effect assigned here, which is
      // PixelateEffect when the final group completes.
      frame.effect = new PixelateEffect();
      param.applyEffect(param.effect, param.smallPhoto);
      this.items.add(new FrameItem(this, param.resultBitmap, new PixelateEffect()));
    }
    catch (Exception e)
    {
    }
  }

  @Override
  public int getCount() {
    // Counts only entries that rendered without an exception: 5 + 13 + 4 + 9 + 9 + 6 = 46 when no
    // group fails.
    return this.items.size();
  }

  @Override
  public Object getItem(int position) {
    BitmapEffect effect;
    // Positions at or past the end return null instead of throwing, and the value returned is the
    // stored effect instance, not the preview bitmap.
    if (position < this.items.size())
      effect = ((FrameItem)this.items.get(position)).effect;
    else
      effect = null;
    return effect;
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids change whenever a failed group shifts the entries.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Thumbnails take spinnerThumb's current size; before that view is laid out, its width and
    // height read as 0.
    int width = frame.spinnerThumb.getWidth();
    int height = frame.spinnerThumb.getHeight();

    // convertView is ignored, so every call creates a new ImageView.
    ImageView imageView = new ImageView(this.context);
    imageView.setImageBitmap(((FrameItem)this.items.get(position)).bitmap);
    imageView.setLayoutParams(new Gallery.LayoutParams(width, height));
    imageView.setPadding(1, 1, 1, 1);
    // FIT_CENTER keeps the preview's aspect ratio inside the thumbnail box, with a 1px padding on
    // each side.
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

    return imageView;
  }
}
