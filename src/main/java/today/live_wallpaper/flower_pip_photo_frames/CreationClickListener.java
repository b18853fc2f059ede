/*
 * Click handler on the main activity that opens the CreationDisplay screen, using that activity
 * both as the intent's context and as the one that starts it.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.content.Intent;
import android.view.View;

class CreationClickListener implements View.OnClickListener {
    final MainClass mainActivity;

    CreationClickListener(MainClass mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.mainActivity, CreationDisplay.class);
        this.mainActivity.startActivity(intent);
    }
}
