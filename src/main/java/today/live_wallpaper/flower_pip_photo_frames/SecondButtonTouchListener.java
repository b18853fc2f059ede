/*
 * Tints the main activity's second button with the pressed colour filter on touch down and puts
 * back the normal filter on touch up.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.MotionEvent;
import android.view.View;

class SecondButtonTouchListener implements View.OnTouchListener {
    final MainClass mainActivity;

    SecondButtonTouchListener(MainClass mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false keeps the event flowing to the click handler.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The tint goes on secondButton, not on the view passed in.
            this.mainActivity.secondButton.setColorFilter(MainClass.pressedFilter);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.mainActivity.secondButton.setColorFilter(MainClass.normalFilter);
        }
        return false;
    }
}
