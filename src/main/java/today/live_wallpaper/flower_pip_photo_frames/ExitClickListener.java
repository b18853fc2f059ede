/*
 * View click listener that finishes the ExitLayout it was built with whenever the view is clicked.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class ExitClickListener
  implements View.OnClickListener
{
  final ExitLayout layout;

  ExitClickListener(ExitLayout layout)
  {
    this.layout = layout;
  }

  @Override
  public void onClick(View view)
  {
    layout.finish();
  }
}
