/*
 * Dialog button listener that calls finish on its CreationDisplay for any button it is attached
 * to, whatever the value of which.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.content.DialogInterface;

class FinishOnClickListener
  implements DialogInterface.OnClickListener
{
  final CreationDisplay display;

  FinishOnClickListener(CreationDisplay display)
  {
    this.display = display;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    display.finish();
  }
}
