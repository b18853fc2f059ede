/*
 * Runs each test over both pager screens in SCREENS. These screens list the pictures saved in the
 * external folder, open on the page given by the "position" extra, and offer full-view, share and
 * set-as buttons for the current page. @Before mounts storage and registers the fake media store,
 * and savePictures() writes three single-colour files so that a page can be identified by its
 * file's colour. Screens are built with open(), and press() clicks a button, runs a second of
 * main-looper time and pops the next started intent. The folder cases (no storage, no files, a
 * file in the folder's place, a full media store) check the dialogs and the empty pagers.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.viewpagerindicator.CirclePageIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ShareImage and GalleryPhotoShare: the two pagers over the saved pictures. */
@RunWith(RobolectricTestRunner.class)
public class SavedPicturesTest {
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(ShareImage.class, GalleryPhotoShare.class);
    private File folder;

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        folder = new File(Environment.getExternalStorageDirectory(), "Flower Pip Photo Frames");
        Phone.mediaStore();
    }

    private void savePictures() throws Exception {
        folder.mkdirs();
        // Red, green and blue pictures named p0 to p2; the colour of pixel (0,0) tells which file
        // a page or dialog shows, whatever order the screen lists them in.
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colours.length; i++) {
            Bitmap picture = Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888);
            picture.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(new File(folder, "p" + i + ".png"))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static Activity open(Class<? extends Activity> screen, int position) {
        // The page index goes in the "position" extra, which both screens read at setup.
        return Robolectric.buildActivity(screen, new Intent().putExtra("position", position)).setup().get();
    }

    private static ViewPager pager(Activity screen) {
        return (ViewPager) screen.findViewById(R.id.pager);
    }

    /** The colour of the file shown on the current page. */
    private static int currentFileColour(Activity screen) {
        // Each screen keeps its own static list of files, so the list matching the screen's class
        // is indexed with the pager's current page; for example, page 2 of three gives the third
        // file's colour.
        File[] files = screen instanceof ShareImage ? ShareImage.imageFiles : GalleryPhotoShare.imageFiles;
        return BitmapFactory.decodeFile(files[pager(screen).getCurrentItem()].getPath()).getPixel(0, 0);
    }

    private static int shownColour(Dialog dialog) {
        ImageView image = (ImageView) dialog.findViewById(R.id.image_dailog);
        // Compares by colour rather than by object, so any decoded copy of the file matches.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static Intent press(Activity screen, int button) {
        screen.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Returns null when the click started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void opensOnTheGivenPageAndTheIndicatorFollowsASwipe() throws Exception {
        savePictures();
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = open(type, 1);
            assertEquals(3, pager(screen).getAdapter().getCount());
            assertEquals(1, pager(screen).getCurrentItem());
            // The indicator's current page is private, so it is read by reflection; it must match
            // the pager, first at 1 and then at 2 after the jump.
            Field page = CirclePageIndicator.class.getDeclaredField("mCurrentPage");
            page.setAccessible(true);
            assertEquals(1, page.getInt(screen.findViewById(R.id.indicator)));
            // Passing false jumps without a smooth scroll, so the page changes at once and the
            // indicator can be checked straight away.
            pager(screen).setCurrentItem(2, false);
            assertEquals(2, page.getInt(screen.findViewById(R.id.indicator)));
        }
    }

    @Test
    public void fullViewShowsTheCurrentPictureUntilClosed() throws Exception {
        savePictures();
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = open(type, 2);
            screen.findViewById(R.id.full_image).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(currentFileColour(screen), shownColour(dialog));
            dialog.findViewById(R.id.cancle).performClick();
            assertFalse(dialog.isShowing());
        }
        ShareImage share = (ShareImage) open(ShareImage.class, 0);
        // Tapping the first page of the ShareImage pager opens a picture dialog, which the
        // dialog's own image then closes.
        share.pager.getChildAt(0).performClick();
        Dialog tapped = ShadowDialog.getLatestDialog();
        assertTrue(tapped.isShowing());
        tapped.findViewById(R.id.image_dailog).performClick();
        assertFalse(tapped.isShowing());
    }

    @Test
    public void shareButtonsHandTheCurrentPictureToAnInstalledAppOrSayItIsMissing() throws Exception {
        savePictures();
        // Twitter is installed and Instagram is not, so both outcomes show on the same screen.
        Phone.install("com.twitter.android");
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = open(type, 1);
            assertNull(press(screen, R.id.instagram));
            assertEquals("Instagram is not currently installed on your phone", ShadowToast.getTextOfLatestToast());

            // The first started intent carries the targeted send intent as EXTRA_INTENT, and a
            // MAIN intent is started after it.
            Intent send = press(screen, R.id.twitter).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_MAIN, shadowOf(screen).getNextStartedActivity().getAction());
            assertEquals("com.twitter.android", send.getPackage());
            assertEquals("content", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

            assertEquals(Intent.ACTION_CHOOSER, press(screen, R.id.mail).getAction());
            assertEquals(Intent.ACTION_CHOOSER, press(screen, R.id.more).getAction());
        }
    }

    @Test
    public void setAsMakesTheCurrentPictureTheLiveWallpaper() throws Exception {
        savePictures();
        for (Class<? extends Activity> type : SCREENS) {
            // Cleared for each screen, so the check proves that this screen set the bitmap.
            PhotoFrameService.wallpaperBitmap = null;
            Activity screen = open(type, 2);
            Intent chooser = press(screen, R.id.setas);
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
            // The wallpaper bitmap must have the colour of the file on page 2, the same file the
            // pager shows.
            assertEquals(currentFileColour(screen), PhotoFrameService.wallpaperBitmap.getPixel(0, 0));
        }
    }

    @Test
    public void emptyFolderSaysSoAndShowsNoPages() {
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = open(type, 0);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("No Images found", shadowOf(dialog).getTitle().toString());
            assertEquals(0, pager(screen).getAdapter().getCount());
            // With no page, the buttons have nothing to act on.
            assertNull(press(screen, R.id.more));
            // The check only needs the latest dialog to be an AlertDialog, so the full-view click
            // opens no other kind of dialog.
            screen.findViewById(R.id.full_image).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        }
    }

    @Test
    public void aFolderThatCannotBeMadeHoldsNoPictures() throws Exception {
        folder.getParentFile().mkdirs();
        // A plain file in the folder's place stops the folder from being made, and both screens
        // then report no images and list no pages.
        assertTrue(folder.createNewFile());
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = open(type, 0);
            assertEquals("No Images found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            assertEquals(0, pager(screen).getAdapter().getCount());
        }
    }

    @Test
    public void aMediaStoreThatTakesNoPictureStillOpensTheChooser() throws Exception {
        savePictures();
        Phone.fullMediaStore();
        for (Class<? extends Activity> type : SCREENS) {
            Intent chooser = press(open(type, 0), R.id.more);
            // With every write to the media store failing, the chooser still opens but its inner
            // intent has no stream.
            assertNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void withoutStorageTheDialogClosesTheScreen() {
        // Set after the mounted state from @Before, so both screens see removed storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = open(type, 0);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("No SDCard found", shadowOf(dialog).getTitle().toString());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Runs the tasks already due, so the click's finish takes effect before isFinishing is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.isFinishing());
        }
    }
}
