/*
 * Covers the share screen for a picture that was just made. PhotoShare shows the static
 * sharedBitmap, and each button either starts an intent, shows a toast or opens a dialog. press()
 * clicks, runs a second of main-looper time and pops the next started intent, so a null result
 * means the button started nothing. Phone supplies the installed apps and the media store that the
 * picture is inserted into before it is shared.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoShareTest {
    private PhotoShare share;

    @Before
    public void openOnTheSavedPicture() {
        // Set before the activity is built, because the screen shows this static bitmap; the 40x30
        // magenta fill makes it easy to recognise.
        PhotoShare.sharedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        PhotoShare.sharedBitmap.eraseColor(Color.MAGENTA);
        // Sharing inserts the picture into the media store, so the fake provider must be
        // registered before any button is pressed.
        Phone.mediaStore();
        share = Robolectric.buildActivity(PhotoShare.class).setup().get();
    }

    private Intent press(ImageView button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(share).getNextStartedActivity();
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void showsThePicture() {
        assertSame(PhotoShare.sharedBitmap, shown((ImageView) share.findViewById(R.id.sharedPhoto)));
    }

    @Test
    public void appButtonsHandThePictureToAnInstalledAppOrSayItIsMissing() {
        // With no Facebook package installed, nothing starts and a toast names the app instead.
        assertNull(press(share.facebookButton));
        assertEquals("Facebook is not currently installed on your phone", ShadowToast.getTextOfLatestToast());

        Phone.install("com.whatsapp");
        Intent send = press(share.whatsappButton);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        // The stream extra is a content uri, here one handed out by the fake media store's insert.
        assertEquals("content", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void moreAndMailGoThroughTheChooser() {
        Intent chooser = press(share.moreButton);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser's inner intent names no package, which leaves the choice of app open.
        assertNull(inner.getPackage());
        assertEquals("image/jpeg", inner.getType());
        Intent mail = press(share.mailButton).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("plain/text", mail.getType());
        // A media store that takes no picture leaves the chooser without one.
        Phone.fullMediaStore();
        inner = press(share.moreButton).getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(inner.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setAsMakesThePictureTheLiveWallpaper() {
        Intent intent = press(share.setAsButton);
        // The same bitmap object is handed to the wallpaper service through its static field.
        assertSame(PhotoShare.sharedBitmap, PhotoFrameService.wallpaperBitmap);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(new ComponentName(share, PhotoFrameService.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void bothDialogsShowThePictureAndClose() {
        share.findViewById(R.id.sharedPhoto).performClick();
        Dialog tapped = ShadowDialog.getLatestDialog();
        assertSame(PhotoShare.sharedBitmap, shown((ImageView) tapped.findViewById(R.id.image_dailog)));
        // Clicking the dialog's own image dismisses it, while the full-view dialog is closed by
        // its cancel button.
        tapped.findViewById(R.id.image_dailog).performClick();
        assertFalse(tapped.isShowing());

        share.findViewById(R.id.viewFullButton).performClick();
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        full.findViewById(R.id.cancle).performClick();
        assertFalse(full.isShowing());
    }
}
