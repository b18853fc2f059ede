/*
 * Countdown that sets MainClass.timerFinished to false on every tick and to true when it ends.
 * While it is false, ShareImage holds back any interstitial after the first one.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.os.CountDownTimer;

class ToggleCountDownTimer extends CountDownTimer {
    final MainClass mainActivity;

    ToggleCountDownTimer(MainClass mainActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mainActivity = mainActivity;
    }

    @Override
    public void onFinish() {
        // The flag stays true until the timer is started again and its ticks reset it.
        MainClass.timerFinished = true;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        MainClass.timerFinished = false;
    }
}
