/*
 * Drives the saved-pictures grid screen under Robolectric. open() writes small PNGs into the
 * external folder, starts CreationDisplay and flushes the main looper, and each test then touches
 * the grid or reads its dialogs. Touches go to the grid in grid-local coordinates, and time is
 * advanced on the paused main looper so that long-press and delayed work run. drag() combines
 * these into a long press, a move over a target view and a release, and checks the listener's
 * event order and the trash icon's drawable level. The folder's state (no storage, no files, a
 * file in the folder's place, one large picture) picks which dialog or grid the activity shows.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import today.live_wallpaper.flower_pip_photo_frames.grid.DynGridView;
import today.live_wallpaper.flower_pip_photo_frames.grid.DynGridViewListener;

@RunWith(RobolectricTestRunner.class)
public class CreationDisplayTest {
    /**
     * Filled by the listener that drag() installs; JUnit makes a new instance for each test, so
     * the list starts empty in each one.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * The files are written before the activity is built, and the cell count is checked right
     * after; for example, open(4) yields four cells.
     */
    private CreationDisplay open(int files) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "Flower Pip Photo Frames");
        dir.mkdirs();
        for (int i = 0; i < files; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "photo" + i + ".png"))) {
                // Each file is an 8x8 blank PNG, because only the number of files matters here.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
                        .compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        CreationDisplay activity = Robolectric.buildActivity(CreationDisplay.class).setup().get();
        // Runs the tasks already due on the paused main looper without moving the clock, so work
        // posted during setup has run before the test looks.
        idle(Duration.ZERO);
        return activity;
    }

    /**
     * Moving the main looper clock forward lets delayed callbacks such as long-press detection
     * fire; Duration.ZERO runs only what is already due.
     */
    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static void touch(View view, int action, float x, float y) {
        // Uses down time 0 and meta state 0; the event is recycled after dispatch, so it is used
        // only for this one call.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Long-presses a cell, moves it over target and lifts; returns the trash level seen over target. */
    private int drag(CreationDisplay activity, int position, View target) {
        DynGridView grid = activity.gridView;
        grid.setDynGridViewListener(new DynGridViewListener() {
            public void onDragStarted() { events.add("started"); }
            public void onDragEnded() { events.add("ended"); }
            public void onItemClick(View view, int pos, int arrayPos) { events.add("click"); }
        });
        // The child index stands for the cell position, because in these tests the grid has a
        // child for every file.
        View cell = grid.getChildAt(position);
        int[] gridAt = new int[2];
        int[] targetAt = new int[2];
        grid.getLocationOnScreen(gridAt);
        target.getLocationOnScreen(targetAt);
        // Presses at the cell's centre; the coordinates are relative to the grid because the event
        // is sent to the grid.
        touch(grid, MotionEvent.ACTION_DOWN,
                cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f);
        // Two seconds is longer than the long-press wait, so the grid starts a drag; the exact
        // list check also proves that no click was recorded.
        idle(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("started"), events);
        // Subtracting the screen positions gives the target's centre in grid coordinates; for
        // example, a grid at (0,100) and an 80x80 trash at (40,700) give (80, 640).
        float x = targetAt[0] - gridAt[0] + target.getWidth() / 2f;
        float y = targetAt[1] - gridAt[1] + target.getHeight() / 2f;
        touch(grid, MotionEvent.ACTION_MOVE, x, y);
        // Read between the move and the release, while the cell is still over the target; after
        // the drop the level must be back to 0.
        int level = activity.trashView.getDrawable().getLevel();
        touch(grid, MotionEvent.ACTION_UP, x, y);
        idle(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("started", "ended"), events);
        assertEquals(0, activity.trashView.getDrawable().getLevel());
        return level;
    }

    @Test
    public void showsACellPerFileInThreeColumnsAndATapOpensShareImage() throws Exception {
        CreationDisplay activity = open(4);
        DynGridView grid = activity.gridView;
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(4, grid.getChildCount());
        // Cells 0 and 2 share a top and cell 3 sits lower, which means three columns: with four
        // files the rows are 0-2 and 3.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(2).getTop());

        View cell = grid.getChildAt(1);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        // A down and an up with no pause make a tap, not a long press; the second of idle lets the
        // click handling finish before the started intent is read.
        touch(grid, MotionEvent.ACTION_DOWN, x, y);
        touch(grid, MotionEvent.ACTION_UP, x, y);
        idle(Duration.ofSeconds(1));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareImage.class.getName(), started.getComponent().getClassName());
        // The tapped cell's index travels as the "position" extra; -1 appears only if the extra is
        // absent.
        assertEquals(1, started.getIntExtra("position", -1));
    }

    @Test
    public void droppingACellOnTheTrashDeletesItsFileAndCell() throws Exception {
        CreationDisplay activity = open(3);
        // The static array is copied before the drag, so the deleted file can still be checked
        // even if the activity replaces or shortens imageFiles.
        File[] files = CreationDisplay.imageFiles.clone();

        // Over the trash the level reads 2; with three files, dropping cell 1 leaves files 0 and 2
        // and two cells.
        assertEquals(2, drag(activity, 1, activity.trashView));

        assertFalse(files[1].exists());
        assertTrue(files[0].exists() && files[2].exists());
        assertEquals(2, activity.gridView.getAdapter().getCount());
        assertEquals(2, activity.gridView.getChildCount());
    }

    @Test
    public void droppingACellElsewhereKeepsGridAndFiles() throws Exception {
        CreationDisplay activity = open(3);
        File[] files = CreationDisplay.imageFiles.clone();

        // Dropping on cell 2 gives level 0, and nothing is deleted or opened.
        assertEquals(0, drag(activity, 0, activity.gridView.getChildAt(2)));

        for (File file : files) {
            assertTrue(file.exists());
        }
        assertEquals(3, activity.gridView.getChildCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutExternalStorageTheDialogEndsTheActivity() {
        // Built without open(), so external storage is never marked mounted; the no-SD dialog
        // appears instead of the grid and gridView stays null.
        CreationDisplay activity = Robolectric.buildActivity(CreationDisplay.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No SDCard found", shadowOf(dialog).getTitle().toString());
        assertEquals("Please insert SD Card to use this option", shadowOf(dialog).getMessage().toString());
        assertNull(activity.gridView);

        // Here the negative button finishes the activity, while in the empty-folder case the same
        // button leaves it running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(Duration.ZERO);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyFolderShowsTheNoImagesDialogOverAnEmptyGrid() throws Exception {
        CreationDisplay activity = open(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Images found", shadowOf(dialog).getTitle().toString());
        assertEquals("Please save atlest one image to open your gallery",
                shadowOf(dialog).getMessage().toString());
        assertEquals(0, activity.gridView.getAdapter().getCount());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(Duration.ZERO);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFolderThatCannotBeMadeShowsTheNoImagesDialogOverAnEmptyGrid() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Flower Pip Photo Frames");
        dir.getParentFile().mkdirs();
        // A plain file where the folder should be stops mkdirs, and createNewFile returning true
        // proves the file was newly made; the activity still shows an empty grid with the
        // no-images dialog.
        assertTrue(dir.createNewFile());
        CreationDisplay activity = open(0);
        assertEquals("No Images found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(0, activity.gridView.getAdapter().getCount());
    }

    @Test
    public void aLargePictureIsDecodedReducedButStillCoversItsCell() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Flower Pip Photo Frames");
        dir.mkdirs();
        // Written before open(0), so the folder holds just this one 1000x1000 picture and the grid
        // has one cell.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "large.png"))) {
            Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CreationDisplay activity = open(0);
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.gridView.getChildAt(0)).getDrawable()).getBitmap();
        // The cell width is the screen width divided by 3.20, and the decoded bitmap must be at
        // least that wide but under twice that; for example, a 320-pixel screen gives a cell of
        // 100 and allows widths from 100 to 199.
        int cell = (int) (activity.getResources().getDisplayMetrics().widthPixels / 3.20);
        assertTrue(shown.getWidth() + " for a cell of " + cell, shown.getWidth() >= cell && shown.getWidth() < 2 * cell);
    }
}
