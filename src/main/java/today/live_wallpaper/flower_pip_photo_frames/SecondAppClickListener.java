/*
 * Inherits FirstAppClickListener's store search unchanged; no behaviour added.
 */
package today.live_wallpaper.flower_pip_photo_frames;

class SecondAppClickListener
  extends FirstAppClickListener
{
  SecondAppClickListener(ExitLayout layout)
  {
    super(layout);
  }
}
