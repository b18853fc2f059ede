/*
 * Checks the main menu activity: its buttons, their touch tints, the back-to-exit path, and the
 * interstitial ad counter that MainClass keeps in static fields. Each test builds the activity
 * under Robolectric and reads the intents it started, in order, through next(). The ad test also
 * builds CreationDisplay screens and moves the main looper clock forward to end the ad timer.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The static ad fields outlive a test, so they are reset here; otherwise the count and timer
     * left by one test would change which screens show an ad in the next.
     */
    @Before
    public void resetAdState() {
        MainClass.interstitialAd = null;
        MainClass.interstitialCount = 0;
        MainClass.timerFinished = false;
    }

    /**
     * Pops the oldest intent the activity started, or null when none is left, so each call uses up
     * one.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainClass main = Robolectric.buildActivity(MainClass.class).setup().get();

        main.firstButton.performClick();
        Intent pick = next(main);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // A cancelled pick starts nothing, so the picker is opened again for the successful case.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(next(main));
        main.firstButton.performClick();
        pick = next(main);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The picked image's uri is passed on as the data of the BlurFrame intent.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent editor = next(main);
        assertEquals(BlurFrame.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo, editor.getData());

        main.secondButton.performClick();
        assertEquals(CreationDisplay.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.settingsButton).performClick();
        assertEquals(PhotoFrameSettingsActivity.class.getName(), next(main).getComponent().getClassName());

        main.savedImageButton.performClick();
        // The intent is read only after a second of main-looper time, which gives any delayed
        // start time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent gallery = next(main);
        assertEquals(GalleryPhotoShare.class.getName(), gallery.getComponent().getClassName());
        assertEquals(0, gallery.getIntExtra("position", -1));
    }

    @Test
    public void pressingTheFirstTwoButtonsTintsThem() {
        MainClass main = Robolectric.buildActivity(MainClass.class).setup().get();
        for (ImageView button : new ImageView[]{main.firstButton, main.secondButton}) {
            // assertSame checks the shared static filter objects, not equal copies: a down applies
            // pressedFilter and an up restores normalFilter.
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            assertSame(MainClass.pressedFilter, button.getColorFilter());
            button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
            assertSame(MainClass.normalFilter, button.getColorFilter());
        }
    }

    @Test
    public void closedInterstitialCountsAndGatesTheNextShowUntilTheTimerEnds() {
        Robolectric.buildActivity(MainClass.class).setup();
        // Building MainClass leaves a loaded interstitial in the static field, and the
        // CreationDisplay screens below use it.
        assertTrue(MainClass.interstitialAd.isLoaded());

        // First screen: nothing counted yet, so the loaded ad is shown and closed.
        Robolectric.buildActivity(CreationDisplay.class).setup();
        assertEquals(1, MainClass.interstitialCount);
        assertFalse(MainClass.timerFinished);

        // While the timer runs, the next screen shows none.
        Robolectric.buildActivity(CreationDisplay.class).setup();
        assertEquals(1, MainClass.interstitialCount);

        // Sixty-one seconds of looper time is enough for the ad timer to set timerFinished; after
        // that a new screen shows the ad again and the count goes to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(MainClass.timerFinished);
        Robolectric.buildActivity(CreationDisplay.class).setup();
        assertEquals(2, MainClass.interstitialCount);
    }

    @Test
    public void backOpensTheExitScreenWhoseButtonsOpenTheStoreOrClose() {
        MainClass main = Robolectric.buildActivity(MainClass.class).setup().get();
        // Back both starts ExitLayout and finishes the main screen.
        main.onBackPressed();
        assertEquals(ExitLayout.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());

        ExitLayout exit = Robolectric.buildActivity(ExitLayout.class).setup().get();
        exit.rateUsButton.performClick();
        Intent rate = next(exit);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=today.live_wallpaper.flower_pip_photo_frames"), rate.getData());
        // Each of the four promo views opens the same store search.
        for (int id : new int[]{R.id.adapp1, R.id.adapp2, R.id.adapp3, R.id.adapp4}) {
            exit.findViewById(id).performClick();
            assertEquals(Uri.parse("market://search?q=today.live_wallpaper"), next(exit).getData());
        }
        exit.exitButton.performClick();
        assertTrue(exit.isFinishing());
    }
}
