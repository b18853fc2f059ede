/*
 * Drives the live wallpaper's drawing engine under Robolectric and checks what reaches the screen.
 * start hands the service a picture through a static field, builds the engine and injects a fake
 * surface whose every canvas draws into one 200 by 300 bitmap. frames then advances the engine one
 * main-looper task at a time and gathers the colours of each drawn frame. Touch helpers feed it
 * synthetic motion events, and field reads the engine's private drop and splash lists by
 * reflection. Settings are written to the default shared preferences, and the tests expect the
 * running engine to follow them.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.android.internal.view.BaseSurfaceHolder;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Bitmap and Canvas draw real pixels, which every colour check here
 * depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
	// Colours of the picture and of the placeholder drop drawables.
	static final int PICTURE = Color.rgb(200, 0, 0), RAIN = Color.rgb(200, 225, 255),
			BIG = Color.rgb(150, 200, 255), SMALL = Color.rgb(175, 215, 255);
	/**
	 * Order matters: selection "2" is expected to show the second colour, and selection "0" any of
	 * the three.
	 */
	static final List<Integer> DROPS = Arrays.asList(Color.rgb(120, 180, 255), Color.rgb(220, 240, 255), Color.WHITE);

	/** The wallpaper's surface, taller than wide: every canvas draws into one bitmap. */
	static class Surface extends BaseSurfaceHolder {
		/**
		 * A new Canvas over this same bitmap on each lock means every frame paints over the last;
		 * width 200 is the bound the drop-position test checks.
		 */
		final Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
		/**
		 * n looper frames give n + 1 posts, because start already produces one.
		 */
		int posts;
		@Override public Canvas lockCanvas() { return new Canvas(bitmap); }
		@Override public void unlockCanvasAndPost(Canvas canvas) { posts++; }
		@Override public void onUpdateSurface() {}
		@Override public void onRelayoutContainer() {}
		@Override public boolean onAllowLockCanvas() { return true; }
		@Override public boolean isCreating() { return false; }
		@Override public void setKeepScreenOn(boolean on) {}
	}

	final Application app = RuntimeEnvironment.getApplication();
	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	final Surface surface = new Surface();
	RainDropEngine engine;

	/**
	 * Must run before any other helper, since they all use engine; a null picture exercises the
	 * plain-background path.
	 */
	private void start(Bitmap picture) throws Exception {
		PhotoFrameService.wallpaperBitmap = picture;
		engine = (RainDropEngine) Robolectric.setupService(PhotoFrameService.class).onCreateEngine();
		// The system hands the engine its surface; here it is the test's.
		Field holder = WallpaperService.Engine.class.getDeclaredField("mSurfaceHolder");
		holder.setAccessible(true);
		holder.set(engine, surface);
		engine.onCreate(surface);
		engine.onSurfaceCreated(surface);
	}

	/**
	 * Field.get throws NullPointerException if start has not set engine yet.
	 */
	private Object field(String name) throws Exception {
		Field field = RainDropEngine.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(engine);
	}

	private static Bitmap picture() {
		Bitmap picture = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		picture.eraseColor(PICTURE);
		return picture;
	}

	/** Runs n frames and returns every colour that any of them showed. */
	private Set<Integer> frames(int n) {
		Set<Integer> seen = new HashSet<>();
		int w = surface.bitmap.getWidth(), h = surface.bitmap.getHeight();
		int[] pixels = new int[w * h];
		for (int i = 0; i < n; i++) {
			// Exactly one queued task per frame, so the test sets the pace rather than the clock.
			shadowOf(Looper.getMainLooper()).runOneTask();
			surface.bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
			// Colours accumulate across frames, so a colour shown once and later overdrawn still
			// counts.
			for (int p : pixels) seen.add(p);
		}
		return seen;
	}

	private void touch(int action, long time, float x, float y) {
		engine.onTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
	}

	/**
	 * All taps land at 50,50; the second down comes 150 ms after the first down and 100 ms after
	 * the first up.
	 */
	private void doubleTap(long time) {
		touch(MotionEvent.ACTION_DOWN, time, 50, 50);
		touch(MotionEvent.ACTION_UP, time + 50, 50, 50);
		touch(MotionEvent.ACTION_DOWN, time + 150, 50, 50);
		touch(MotionEvent.ACTION_UP, time + 200, 50, 50);
	}

	@Test
	public void framesShowPictureAndAllThreeKindsOfDrops() throws Exception {
		start(picture());
		Set<Integer> seen = frames(40);
		assertTrue(seen.contains(PICTURE));
		assertTrue(seen.contains(RAIN));
		assertTrue(seen.contains(BIG) || seen.contains(SMALL));
		// removeAll is true if any one falling-drop colour appeared, so this needs one of the
		// three, not all.
		assertTrue(seen.removeAll(DROPS));
		// 40 looper frames plus the one posted during start.
		assertEquals(41, surface.posts);
	}

	@Test
	public void withoutPictureFramesKeepComingOnPlainBackground() throws Exception {
		start(null);
		// Black is the background wherever no picture is drawn.
		assertTrue(frames(10).contains(Color.BLACK));
		assertEquals(11, surface.posts);
		// A frame that fails, here for want of a picture, does not stop the frames after it.
		PhotoFrameService.wallpaperBitmap = null;
		frames(2);
		PhotoFrameService.wallpaperBitmap = picture();
		assertTrue(frames(2).contains(PICTURE));
	}

	@Test
	public void touchSplashesAndPushesNearbyFallingDropAway() throws Exception {
		start(picture());
		frames(1);
		// Its position is overwritten so the touch point can be placed exactly relative to it.
		FallingDrop drop = (FallingDrop) ((List<?>) field("fallingDrops")).get(0);
		drop.x = 20;
		drop.y = 40;
		// The touch lies 10 px beyond the drop's half size on each axis; for example a 20 px wide
		// drop gives 20 + 10 + 10 = 40.
		int touchX = (int) (20 + drop.getBitmap().getWidth() / 2 + 10);
		int touchY = (int) (40 + drop.getBitmap().getHeight() / 2 + 10);
		touch(MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis(), touchX, touchY);
		frames(1);
		// Up and left, away from the touch below right, instead of falling.
		assertEquals(12, drop.getX(), 0);
		assertEquals(32, drop.getY(), 0);
		// A splash drop is drawn around the touch point.
		assertTrue(DROPS.contains(surface.bitmap.getPixel(touchX + 16, touchY + 22)));
		// Splashes that have left the surface wait for the next touch.
		frames(200);
		assertEquals(0, ((List<?>) field("activeSplashes")).size());
		assertEquals(2, ((List<?>) field("idleSplashes")).size());
	}

	@Test
	public void doubleTapOpensSettingsOnlyWhileEnabled() throws Exception {
		start(picture());
		long now = SystemClock.uptimeMillis();
		doubleTap(now);
		assertEquals(PhotoFrameSettingsActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// Null here shows the double tap started exactly one activity.
		assertNull(shadowOf(app).getNextStartedActivity());
		prefs.edit().putBoolean("doubletap", false).commit();
		// A full second later, so these taps cannot pair with the earlier ones.
		doubleTap(now + 1000);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void changedSettingsChangeTheRunningEngine() throws Exception {
		// Falling drops stay off: their edges over a static drop can blend into the other drop's colour.
		prefs.edit().putBoolean("showfallingdrops", false).putString("static_drop_selection", "1").commit();
		start(picture());
		Set<Integer> before = frames(30);
		assertTrue(before.contains(RAIN) && before.contains(BIG) && !before.contains(SMALL));
		prefs.edit().putBoolean("showrain", false).putString("static_drop_selection", "2").commit();
		Set<Integer> after = frames(30);
		// The after set includes the first frame drawn after the commit, so the change must reach
		// the engine before it; a single rain pixel would fail.
		assertTrue(!after.contains(RAIN) && after.contains(SMALL) && !after.contains(BIG));
	}

	@Test
	public void rainAndStaticDropsStayWithinTheSurfaceWidth() throws Exception {
		start(picture());
		frames(300);
		Field petalX = FlowerPetal.class.getDeclaredField("x");
		petalX.setAccessible(true);
		// 201 allows one pixel past the 200 px surface; RainDrop.x is read directly, FlowerPetal's
		// x only by reflection.
		for (Object rain : (List<?>) field("rainDrops")) assertTrue(((RainDrop) rain).x <= 201);
		for (Object petal : (List<?>) field("staticDrops")) assertTrue(petalX.getFloat(petal) <= 201);
	}

	@SuppressWarnings("deprecation")
	@Test
	public void settingsScreenHoldsTheEngineKeysWithItsDefaults() {
		// Defaults are 10 falling drops, 30 static drops, selection "0" for both, and all four
		// switches on.
		PhotoFrameSettingsActivity settings = Robolectric.setupActivity(PhotoFrameSettingsActivity.class);
		String[][] lists = {{"fallingdrop_number", "10"}, {"drop_selection", "0"},
				{"staticdrop_number", "30"}, {"static_drop_selection", "0"}};
		for (String[] list : lists)
			assertEquals(list[1], ((ListPreference) settings.findPreference(list[0])).getValue());
		for (String key : new String[]{"showfallingdrops", "showstaticdrops", "showrain", "doubletap"})
			assertTrue(((CheckBoxPreference) settings.findPreference(key)).isChecked());
	}

	@Test
	public void touchedFlagClearsWhenSwayStepRunsOut() {
		// Built on its own with a 200 by 200 area and selection "1", without an engine.
		FallingDrop drop = new FallingDrop(app.getResources(), 200, 200, "1");
		drop.setTouched(true);
		// 19 sways keep the flag and the 20th clears it, so a touch lasts 20 calls.
		for (int i = 0; i < 19; i++) drop.swayFromTouch(0, 0);
		assertTrue(drop.isTouched());
		drop.swayFromTouch(0, 0);
		assertFalse(drop.isTouched());
	}

	@Test
	public void dropSelectionPicksFixedOrRandomDrop() {
		Resources res = app.getResources();
		assertEquals((int) DROPS.get(1), centre(new FallingDrop(res, 200, 200, "2")));
		Set<Integer> picked = new HashSet<>();
		// If each drop is equally likely, missing one in 60 picks has odds near 3 × (2/3)^60,
		// about 1 in 10^10.
		for (int i = 0; i < 60; i++) picked.add(centre(new FallingDrop(res, 200, 200, "0")));
		assertEquals(new HashSet<>(DROPS), picked);
	}

	private static int centre(FallingDrop drop) {
		// Integer halves pick the middle pixel, which the tests take to be the drop's own colour.
		return drop.getBitmap().getPixel(drop.getBitmap().getWidth() / 2, drop.getBitmap().getHeight() / 2);
	}
}
