/*
 * Same store search as FirstAppClickListener; it adds nothing of its own.
 */
package today.live_wallpaper.flower_pip_photo_frames;

class FourthAppClickListener
  extends FirstAppClickListener
{
  FourthAppClickListener(ExitLayout layout)
  {
    super(layout);
  }
}
