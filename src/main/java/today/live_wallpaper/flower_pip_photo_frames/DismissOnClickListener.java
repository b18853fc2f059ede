/*
 * Dialog button listener holding a CreationDisplay; its click handler takes no action of its own.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.content.DialogInterface;

class DismissOnClickListener
  implements DialogInterface.OnClickListener
{
  final CreationDisplay display;

  DismissOnClickListener(CreationDisplay display)
  {
    this.display = display;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
  }
}
