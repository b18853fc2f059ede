/*
 * Keeps an interstitial ad loading for MainClass and counts how many have been closed. ShareImage
 * reads that count together with MainClass.timerFinished to decide whether to show the next ad.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import com.google.android.gms.ads.AdRequest;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    final MainClass mainActivity;

    InterstitialAdListener(MainClass mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        // Closing an ad raises the count and restarts the timer, so the next ad is held back until
        // the timer finishes. A fresh request then preloads that ad.
        MainClass.interstitialCount = MainClass.interstitialCount + 1;
        MainClass.adTimer.start();
        // The request marks the emulator and one fixed device ID as test devices.
        this.mainActivity.adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("CF05EF5309794DFF4235441E87543C43").build();
        MainClass.interstitialAd.loadAd(this.mainActivity.adRequest);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // A failed load is retried at once with a newly built request of the same kind.
        this.mainActivity.adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("CF05EF5309794DFF4235441E87543C43")
                .build();
        MainClass.interstitialAd.loadAd(this.mainActivity.adRequest);
    }

    @Override
    public void onAdLoaded() {
    }
}
