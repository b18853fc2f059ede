/*
 * Gives the main activity's first button its pressed tint while a finger is down and restores its
 * normal tint on release, using the two colour filters held as statics on MainClass.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.MotionEvent;
import android.view.View;

class FirstButtonTouchListener implements View.OnTouchListener {
    final MainClass mainActivity;

    FirstButtonTouchListener(MainClass mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false lets the click listener still receive the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Both tints go on the image button itself, not on the view passed in.
            this.mainActivity.firstButton.setColorFilter(MainClass.pressedFilter);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.mainActivity.firstButton.setColorFilter(MainClass.normalFilter);
        }
        return false;
    }
}
