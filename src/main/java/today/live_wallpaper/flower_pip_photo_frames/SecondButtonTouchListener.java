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
        // 0 is ACTION_DOWN and 1 is ACTION_UP. Returning false keeps the event flowing to the
        // click handler.
        if (event.getAction() == 0) {
            this.mainActivity.secondButton.setColorFilter(MainClass.pressedFilter);
        } else if (event.getAction() == 1) {
            this.mainActivity.secondButton.setColorFilter(MainClass.normalFilter);
        }
        return false;
    }
}
