/*
 * Opens PhotoFrameSettingsActivity when clicked. The intent is built with the application context
 * but started from the activity, so the new screen opens from the main activity.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final MainClass mainActivity;

    SettingsClickListener(MainClass mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.mainActivity.getApplicationContext(), PhotoFrameSettingsActivity.class);
        this.mainActivity.startActivity(intent);
    }
}
