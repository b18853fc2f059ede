package today.live_wallpaper.flower_pip_photo_frames;

import com.google.android.gms.ads.d_2;

class InterstitialAdListener extends com.google.android.gms.ads.a_2 {
    final MainClass mainActivity;

    InterstitialAdListener(MainClass mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void c() {
        // Each counted interstitial raises interstitialCount and restarts adTimer. Together these
        // enable the post-timer branch of the show check in ShareImage.
        MainClass.interstitialCount = MainClass.interstitialCount + 1;
        MainClass.adTimer.start();
        this.mainActivity.adRequest = new com.google.android.gms.ads.f()
                .b(d_2.a)
                .b("CF080641663988232FB3C3DF70A1B364").a();
        MainClass.interstitialAd.a(this.mainActivity.adRequest);
    }

    @Override
    public void a(int i) {
        // Here only a fresh request is loaded; the count and the timer stay as they are.
        this.mainActivity.adRequest = new com.google.android.gms.ads.f()
                .b(d_2.a)
                .b("CF080641663988232FB3C3DF70A1B364")
                .a();
        MainClass.interstitialAd.a(this.mainActivity.adRequest);
    }

    @Override
    public void a() {
    }
}
