/*
 * Another button opening FirstAppClickListener's store search, nothing more.
 */
package today.live_wallpaper.flower_pip_photo_frames;

class ThirdAppClickListener
  extends FirstAppClickListener
{
  ThirdAppClickListener(ExitLayout layout)
  {
    super(layout);
  }
}
