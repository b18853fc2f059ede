/*
 * Clicking the main activity's saved-image button plays the zoom animation on it and stores 7 as
 * the selected action.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;

class SavedImageClickListener implements View.OnClickListener {
    final MainClass mainActivity;

    SavedImageClickListener(MainClass mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        (this.mainActivity.savedImageButton).startAnimation(this.mainActivity.zoomAnimation);

        // The number is set during the click, before any animation callback can run.
        this.mainActivity.selectedAction=7;

    }
}
