/*
 * Robolectric tests of the BlurFrame activity. Before each test a striped PNG is written to a
 * temporary folder, and open() starts the activity with its Uri as Intent data. The tests then
 * check what the activity shows: the masked blur, frame changes, effects with their spinner, touch
 * moves of the photo, saving, and the info dialog.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import today.live_wallpaper.flower_pip_photo_frames.effects.BitmapEffect;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlurFrameTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Light grey rather than white, so a blur of the stripes lands on a grey clearly between the
     * two colours.
     */
    private static final int LIGHT = Color.rgb(200, 200, 200);
    private Uri photoUri;

    /** A picked photo of black and light grey stripes, 4 px wide. */
    @Before
    public void pickPhoto() throws Exception {
        // Stripes are 4 px wide: columns 0 to 3 are black and 4 to 7 light, so (1, 1) is black and
        // (5, 1) light.
        Bitmap stripes = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++)
            for (int y = 0; y < 160; y++)
                stripes.setPixel(x, y, (x / 4) % 2 == 0 ? Color.BLACK : LIGHT);
        File file = temp.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            stripes.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The temporary folder and its file are removed after each test.
        photoUri = Uri.fromFile(file);
    }

    private BlurFrame open() {
        // setup() drives the activity through create, start and resume, so its views are laid out
        // and filled.
        return Robolectric.buildActivity(BlurFrame.class, new Intent().setData(photoUri)).setup().get();
    }

    private static Bitmap shown(ImageView view) {
        // Only works when the view holds a BitmapDrawable; any other drawable fails the cast.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void opensOnThePhotoInFrameZeroOverItsMaskedBlur() {
        BlurFrame frame = open();
        assertEquals(120, shown(frame.photoView).getWidth());
        assertNotNull(shown(frame.frameView));
        Bitmap blur = shown(frame.blurView);
        assertSame(frame.maskedBlur, blur);
        // The blurred copy is 0.3 of the photo; frame 0's window, in the middle, lets the photo through.
        assertEquals(36, blur.getWidth());
        // The blurred copy is 120 * 0.3 = 36 by 160 * 0.3 = 48, so (18, 24) is its centre, inside
        // the window.
        assertEquals(0, Color.alpha(blur.getPixel(18, 24)));
        assertEquals(255, Color.alpha(blur.getPixel(1, 1)));
        // Pure averaging of black and 200 would give 100; the wide bounds leave room for the
        // blur's exact reach.
        int grey = Color.red(blur.getPixel(1, 1));
        assertTrue("stripes blurred to grey: " + grey, grey > 30 && grey < 170);
    }

    @Test
    public void blurZeroMasksTheSharpPhoto() {
        BlurFrame frame = open();
        // At 0 the full-size sharp photo is masked instead, so its pixels keep the stripe colours
        // exactly.
        frame.blurSeekBar.setProgress(0);
        Bitmap sharp = shown(frame.blurView);
        assertEquals(120, sharp.getWidth());
        assertEquals(Color.BLACK, sharp.getPixel(1, 1));
        assertEquals(LIGHT, sharp.getPixel(5, 1));
    }

    @Test
    public void choosingAFrameShowsItsThumbnailsAndSwapsFrameAndMask() {
        BlurFrame frame = open();
        Bitmap firstFrame = shown(frame.frameView);
        frame.findViewById(R.id.framesButton).performClick();
        // 0 is View.VISIBLE.
        assertEquals(0, frame.filterScroll.getVisibility());
        // The panel holds one thumbnail for each entry of spinnerIds.
        assertEquals(frame.spinnerIds.length, frame.topLayout.getChildCount());
        frame.topLayout.getChildAt(2).performClick();
        assertEquals(2, frame.selectedIndex);
        assertFalse(firstFrame.sameAs(shown(frame.frameView)));
        // The diamond window of frame 2 leaves the blur over a corner of the rectangle's window.
        assertEquals(255, Color.alpha(shown(frame.blurView).getPixel(9, 10)));
    }

    @Test
    public void effectsGalleryAppliesTheTappedEffectWhileTheSpinnerShows() {
        // Background work runs at once on the calling thread, but the result still waits on the
        // paused main looper, so the spinner can be seen before idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        BlurFrame frame = open();
        frame.findViewById(R.id.effectsButton).performClick();
        assertEquals(0, frame.bottomButtons.getVisibility());
        assertTrue(frame.filterGallery.getAdapter().getCount() > 0);
        Bitmap before = shown(frame.photoView);
        frame.filterGallery.performItemClick(null, 0, 0);
        assertTrue(frame.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(frame.progressDialog.isShowing());
        assertFalse(before.sameAs(shown(frame.photoView)));
        // A second tap on the panel button hides it and does not build the gallery again.
        frame.findViewById(R.id.effectsButton).performClick();
        // 4 is View.INVISIBLE.
        assertEquals(4, frame.bottomButtons.getVisibility());
        assertEquals(2, frame.sampleSize);
        // Each thumbnail previews the effect that tapping it applies.
        FrameAdapter adapter = (FrameAdapter) frame.filterGallery.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // applyEffect leaves its output in resultBitmap, which must match the thumbnail of the
            // same item pixel for pixel.
            frame.applyEffect((BitmapEffect) adapter.getItem(i), frame.smallPhoto);
            assertTrue(frame.resultBitmap.sameAs(shown((ImageView) adapter.getView(i, null, null))));
        }
    }

    @Test
    public void photoIsDraggedPinchedAndTurned() {
        BlurFrame frame = open();
        ImageView photo = frame.photoView;
        // Down at (10, 10) and a move to (30, 40) shift the photo by 20 and 30.
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 30, 40, 0));
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        assertEquals(20f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(30f, values[Matrix.MTRANS_Y], 0.01f);
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 6, MotionEvent.ACTION_UP, 30, 40, 0));

        // The pointer index 1 goes in the action's upper byte, marking the second finger as the
        // one that went down.
        photo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 100, 100, 200, 100));
        // The second finger moves from (200, 100) to (100, 300), so the span turns from (100, 0)
        // to (0, 200): twice as long and a quarter turn.
        photo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 100, 100, 100, 300));
        photo.getImageMatrix().getValues(values);
        // Fingers 100 px apart, then 200 px and turned a quarter: scale 2 and a 90 degree turn.
        assertEquals(0f, values[Matrix.MSCALE_X], 0.01f);
        // The sign of the skew depends on the turn's direction, so only its size, 2, is checked.
        assertEquals(2f, Math.abs(values[Matrix.MSKEW_X]), 0.01f);
    }

    private static MotionEvent twoFingers(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Pointer id 1 matches the index put into the action.
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = x0; at[0].y = y0; at[1].x = x1; at[1].y = y1;
        // Two pointers, no meta or button state, unit precision, and zero device, edge flags,
        // source and flags.
        return MotionEvent.obtain(0, 10, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void saveWritesThePictureIntoTheFolderAndOpensPhotoShare() {
        // Saving needs mounted external storage, and Environment reports only what this shadow
        // sets.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BlurFrame frame = open();
        frame.findViewById(R.id.saveButton).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Flower Pip Photo Frames").listFiles();
        // Exactly one picture is written, inside the app's named folder.
        assertEquals(1, saved.length);
        assertEquals(PhotoShare.class.getName(), shadowOf(frame).getNextStartedActivity().getComponent().getClassName());
        // The saved picture reaches PhotoShare through a static field as the same object, not as a
        // copy.
        assertSame(BlurFrame.cachedBitmap, PhotoShare.sharedBitmap);
        // The picture is a capture of captureLayout, so it has that layout's width.
        assertEquals(frame.captureLayout.getWidth(), PhotoShare.sharedBitmap.getWidth());
    }

    @Test
    public void infoDialogShowsUntilDontShowAgainIsTicked() {
        BlurFrame frame = open();
        // On a first launch the info dialog opens by itself.
        assertTrue(frame.infoDialog.isShowing());
        frame.infoDialog.findViewById(R.id.closeInfo).performClick();
        assertFalse(frame.infoDialog.isShowing());

        // Ticking the box in a second launch is enough for a third launch to leave infoDialog
        // null.
        BlurFrame again = open();
        ((CheckBox) again.infoDialog.findViewById(R.id.dontShowAgain)).setChecked(true);
        assertNull(open().infoDialog);
    }
}
