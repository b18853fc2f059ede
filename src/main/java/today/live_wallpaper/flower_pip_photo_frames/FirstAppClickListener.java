package today.live_wallpaper.flower_pip_photo_frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * View click handler that opens the store's search for the maker's other apps. The other three
 * app buttons do the same.
 */
class FirstAppClickListener
  implements View.OnClickListener
{
  final ExitLayout layout;

  FirstAppClickListener(ExitLayout layout)
  {
    this.layout = layout;
  }

  @Override
  public void onClick(View view)
  {
    layout.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=today.live_wallpaper")));
  }
}
