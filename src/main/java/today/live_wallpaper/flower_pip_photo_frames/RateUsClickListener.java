package today.live_wallpaper.flower_pip_photo_frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * View click handler that opens this app's page in the store.
 */
class RateUsClickListener
  implements View.OnClickListener
{
  final ExitLayout layout;

  RateUsClickListener(ExitLayout layout)
  {
    this.layout = layout;
  }

  @Override
  public void onClick(View view)
  {
    layout.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + layout.getPackageName())));
  }
}
