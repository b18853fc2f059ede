/*
 * Pairs a preview bitmap with the effect it shows and keeps the FrameAdapter that created it;
 * getView displays the bitmap and getItem returns the effect.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.graphics.Bitmap;

import today.live_wallpaper.flower_pip_photo_frames.effects.BitmapEffect;

class FrameItem
{
  final FrameAdapter adapter;
  public Bitmap bitmap;
  public BitmapEffect effect;

  public FrameItem(FrameAdapter adapter, Bitmap bitmap, BitmapEffect effect)
  {
    this.adapter = adapter;
    this.bitmap = bitmap;
    this.effect = effect;
  }
}
