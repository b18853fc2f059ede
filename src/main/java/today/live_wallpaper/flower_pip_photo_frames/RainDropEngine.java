/*
 * Live wallpaper engine that, each frame, paints the static wallpaperBitmap and then the
 * FallingDrop, FlowerPetal and RainDrop layers and the touch splash particles. The loop posts
 * itself: onSurfaceCreated sends message 0, EngineHandler calls drawFrame, and drawFrame queues
 * the next message in its finally block; onSurfaceDestroyed and onDestroy remove pending messages
 * to stop it. Settings come from the default SharedPreferences, read in onCreate and updated by
 * the change listener, which also empties layers whose look changed. Touches add splash particles
 * and pass through a GestureDetector, whose onDown marks nearby falling drops and whose double-tap
 * callback can open the settings screen.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Random;

class RainDropEngine extends WallpaperService.Engine 
implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener, GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener{
	/**
	 * These are the layer switches. A false value stops new items, and when it is set through
	 * preferences it also empties that layer.
	 */
	boolean showFallingDrops, showStaticDrops, showRain;
	Boolean doubleTapEnabled;
	final PhotoFrameService service;
	private GestureDetector gestureDetector;
	private float touchX, touchY;
	private int screenWidth, screenHeight, surfaceHeight, surfaceWidth;
	/**
	 * activeSplashes holds the particles advanced and drawn each frame under its own lock;
	 * idleSplashes holds particles that left the surface, which onTouchEvent reuses.
	 */
	private ArrayList pendingList = new ArrayList(), activeSplashes = new ArrayList(), idleSplashes = new ArrayList();
	private Random random;
	private ArrayList fallingDrops, staticDrops, rainDrops;
	/**
	 * frameCounter paces spawning; fallingDropNumber and staticDropNumber cap how many items of
	 * those layers are drawn, not how many exist.
	 */
	private int frameDelay, frameCounter, fallingDropNumber, staticDropNumber;
	private Bitmap staticDropBigBitmap, staticDropSmallBitmap, rainBitmap, spareBitmapA, spareBitmapB;
	private Bitmap[] splashBitmaps = new Bitmap[3];
	private String dropSelection, staticDropSelection;
	private Paint paint;
	private Bitmap deleteBitmap;
	/**
	 * EngineHandler uses Handler's no-argument constructor, so frames run on the Looper of the
	 * thread that builds this engine.
	 */
	private Handler drawHandler = new EngineHandler(this);
	private final Paint sparePaint = new Paint();
	
	RainDropEngine(PhotoFrameService service) {
		// Engine is an inner class of WallpaperService, so it is constructed against the owning
		// service instance.
		service.super();
		this.service = service;
		
		DisplayMetrics dm = service.getResources().getDisplayMetrics();
		// The screen size comes from display metrics, and drawFrame scales the wallpaper to it
		// rather than to the surface size.
		this.screenWidth = dm.widthPixels;
		this.screenHeight = dm.heightPixels;
		
		this.deleteBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.delete);
	}

	final void drawFrame() {
		// onCreate sets the counter to -1, so the first frame is 0 and spawns at once. The counter
		// wraps to 0 at 10000, a multiple of 5, which keeps the spawn rhythm.
		this.frameCounter++;
		if (this.frameCounter >= 10000) this.frameCounter = 0;
		
		// Every fifth frame adds one item per enabled layer while that layer holds 100 or fewer,
		// so each list peaks at 101.
		if (showFallingDrops && frameCounter%5 == 0 && fallingDrops.size()<101) {
			FallingDrop drop = new FallingDrop(service.getResources(), surfaceHeight, surfaceWidth, dropSelection);
			fallingDrops.add(drop);
		}
		
		if (showRain && frameCounter%5 == 0 && rainDrops.size()<101) {
			RainDrop rainDrop = new RainDrop(rainBitmap, surfaceWidth, surfaceHeight);
			rainDrops.add(rainDrop);
		}
		
		if (showStaticDrops && frameCounter%5 == 0 && staticDrops.size()<101) {
			Random r = new Random();
			Bitmap b = null;
			// "0" picks small or big at random (nextInt(2)+1 is 1 or 2), "1" picks big and "2"
			// picks small; any other value passes null to FlowerPetal.
			if (staticDropSelection.equals("0")) {
				switch (r.nextInt(2)+1) {
				case 1: b = this.staticDropSmallBitmap;
					break;
				case 2: b = this.staticDropBigBitmap;
					break;
				default: b = this.staticDropSmallBitmap;
					break;
				}
			} else if (staticDropSelection.equals("1")) {
				b = this.staticDropBigBitmap;
			} else if (staticDropSelection.equals("2")) {
				b = this.staticDropSmallBitmap;
			}

			FlowerPetal petal = new FlowerPetal(b, surfaceHeight, surfaceWidth);
			staticDrops.add(petal);
		}
		
		// A frame that throws is dropped: its canvas is still posted and the next frame still
		// comes.
		SurfaceHolder surfaceHolder = getSurfaceHolder();
		Canvas canvas = null;
		try {
			canvas = surfaceHolder.lockCanvas();
			canvas.drawRGB(0, 0, 0);
			
			// The scaled result replaces the static wallpaperBitmap each frame, at the screen size
			// read at construction.
			PhotoFrameService.wallpaperBitmap = Bitmap.createScaledBitmap(PhotoFrameService.wallpaperBitmap, screenWidth, screenHeight, true);
			canvas.drawBitmap(PhotoFrameService.wallpaperBitmap, 0, 0, paint);
			// Only the first fallingDropNumber drops move and are drawn; with 10 set and 40 in the
			// list, 30 neither move nor show.
			int fallingCount = Math.min(this.fallingDropNumber, this.fallingDrops.size());
		
			for (int j = 0; j<fallingCount; j++) {
				FallingDrop drop = (FallingDrop)this.fallingDrops.get(j);
				if (drop.isTouched()) {
					drop.swayFromTouch(this.touchX, this.touchY);
				} else {
					drop.advance(true);
				}
				drop.draw(canvas, this.paint);
			}
			
			int petalCount = Math.min(this.staticDropNumber, this.staticDrops.size());
			
			for (int k = 0; k<petalCount; k++) {
				FlowerPetal petal = (FlowerPetal)this.staticDrops.get(k);
				// Petals reporting isFinished react to the touch point, and the rest are set
				// falling.
				if (petal.isFinished()) {
					petal.move(this.touchX, this.touchY);
				} else {
					petal.setFalling(true);
				}
				petal.draw(canvas, this.paint);
			}
			
			// Rain is capped at 100 drawn, so a 101st drop never moves or shows.
			int rainCount = Math.min(100, this.rainDrops.size());
			
			for (int k = 0; k<rainCount; k++) {
				RainDrop rainDrop = (RainDrop)this.rainDrops.get(k);
				// Each drop is moved right before its draw so the shared RainDrop paint holds that
				// drop's alpha.
				if (rainDrop.isSwayDone()) {
					rainDrop.swayFromTouch(this.touchX, this.touchY);
				} else {
					rainDrop.advance(true);
				}
				rainDrop.draw(canvas, this.paint);
			}
			
			synchronized (this.activeSplashes) {
				for (int k=0; k<this.activeSplashes.size(); k++) {
					FloatingParticle particle = (FloatingParticle)this.activeSplashes.get(k);
					particle.advance();
					// variant must be 0 to 2. The particle is drawn one pixel up and left of
					// its position.
					canvas.drawBitmap(this.splashBitmaps[particle.variant], particle.x-1, particle.y-1, this.paint);
					// Once wholly off the surface, the particle waits in idleSplashes for the next touch.
					Bitmap splash = this.splashBitmaps[particle.variant];
					if (particle.x + splash.getWidth() <= 1 || particle.y + splash.getHeight() <= 1
							|| particle.x > this.surfaceWidth || particle.y > this.surfaceHeight) {
						// k-- revisits the same index, which remove has just filled with the next
						// particle.
						this.idleSplashes.add(this.activeSplashes.remove(k--));
					}
				}
			}
		} catch (Exception e) {
		} finally {
			if (canvas != null) {
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
			// Queued even after an exception. With frameDelay at its default 0, the next frame is
			// queued without delay.
			this.drawHandler.sendEmptyMessageDelayed(0, this.frameDelay);
		}
	}
	
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		
		System.out.println("Engine: onCreate");
		
		// An interstitial ad is shown, if loaded, when the timer is unfinished and the count is 0,
		// or when the timer is finished and the count is above 0; other combinations show none.
		if (!MainClass.timerFinished && MainClass.interstitialCount == 0) {
			if (MainClass.interstitialAd != null) {
				if (MainClass.interstitialAd.isLoaded()) {
					MainClass.interstitialAd.show();
				}
			}
		} else if (MainClass.timerFinished && MainClass.interstitialCount > 0) {
			if (MainClass.interstitialAd != null) {
				if (MainClass.interstitialAd.isLoaded()) {
					MainClass.interstitialAd.show();
				}
			}
		}
		
		this.fallingDrops = new ArrayList();
		this.staticDrops = new ArrayList();
		this.rainDrops = new ArrayList();
		this.rainBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.raindrops_wallpaper_rainimage);
		this.staticDropBigBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.staticraindrop_big);
		this.staticDropSmallBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.staticraindrop_small);
		this.splashBitmaps[0] = BitmapFactory.decodeResource(service.getResources(), R.drawable.firstfallin_drop1);
		this.splashBitmaps[1] = BitmapFactory.decodeResource(service.getResources(), R.drawable.firstfallin_drop2);
		this.splashBitmaps[2] = BitmapFactory.decodeResource(service.getResources(), R.drawable.firstfallin_drop3);
		
		this.paint = new Paint();
		this.paint.setAntiAlias(true);
		this.frameCounter = -1;	
		
		this.random = new Random();
		// Because the engine also implements OnDoubleTapListener, the detector routes double taps
		// to it as well.
		this.gestureDetector = new GestureDetector(this);
		// -1 marks that no touch has happened yet; touch-driven moves aim at this point until the
		// first press.
		this.touchX = -1;
		this.touchY = -1;
		
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(service);
		sharedPreferences.registerOnSharedPreferenceChangeListener(this);
		// Counts are stored as strings, so a non-numeric value makes parseInt throw here.
		this.fallingDropNumber = Integer.parseInt(sharedPreferences.getString("fallingdrop_number", "10"));
		this.dropSelection = sharedPreferences.getString("drop_selection", "0");
		this.showFallingDrops = sharedPreferences.getBoolean("showfallingdrops", true);
		this.staticDropNumber = Integer.parseInt(sharedPreferences.getString("staticdrop_number", "30"));
		this.showStaticDrops = sharedPreferences.getBoolean("showstaticdrops", true);
		this.staticDropSelection = sharedPreferences.getString("static_drop_selection", "0");
		this.showRain = sharedPreferences.getBoolean("showrain", true);
		this.doubleTapEnabled = sharedPreferences.getBoolean("doubletap", true);
		
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
		float density = dm.densityDpi;
		
		// Every density takes the default branch, so touch events are always enabled.
		switch ((int)density) {
			default:
				this.setTouchEventsEnabled(true);
				break;
		}
	}
	
	public void onDestroy() {
		System.out.println("Engine: onDestroy");
		// Stops the self-posting loop; without this, drawFrame keeps requeuing itself.
		this.drawHandler.removeMessages(0);
		
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(service);
		sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}
	
	public boolean onDoubleTap(MotionEvent event) {
		return false;
	}
	
	/**
	 * Runs for the down, moves and up of the second tap. The settings screen opens once, on the
	 * up, and only while doubleTapEnabled is set.
	 */
	public boolean onDoubleTapEvent(MotionEvent event) {
		Intent showSettingsIntent=new Intent(this.service.getApplicationContext(), PhotoFrameSettingsActivity.class);
		showSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (this.doubleTapEnabled && event.getAction() == MotionEvent.ACTION_UP) 
		{
			this.service.startActivity(showSettingsIntent);
		}
		return false;
	}
	
	public boolean onDown(MotionEvent event) {
		// The recorded point also steers swaying drops and petals in drawFrame.
		this.touchX = event.getX();
		this.touchY = event.getY();

		int fallingCount = Math.min(this.fallingDropNumber, this.fallingDrops.size());
		
		for (int k = 0; k<fallingCount; k++) {
			FallingDrop drop = (FallingDrop)this.fallingDrops.get(k);
			float centerX = drop.getX()+(drop.getBitmap().getWidth()/2.0F);
			float centerY = drop.getY()+(drop.getBitmap().getHeight()/2.0F);
			if (!drop.isTouched()) {
				// A drop is marked when its centre lies within an 80 px box around the touch,
				// unless it is exactly level in x. For example, centre (300, 500) and touch (360,
				// 430) differ by 60 and 70, so that drop is marked. Marked drops stay marked,
				// because nothing in this method clears them.
				if (Math.abs(centerX-this.touchX) <= 80 && Math.abs(centerY-this.touchY) <= 80 && centerX != this.touchX)
				{
					drop.setTouched(true);
				}
			}
		}
		return true;
	}
	
	public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
		return false;
	}
	
	public void onLongPress(MotionEvent event) {}
	
	public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
		System.out.println("xPixelOffset: "+xPixelOffset+", yPixelOffset: "+yPixelOffset);
	}
	
	@SuppressLint("ResourceAsColor")
	public boolean onPreferenceClick(Preference preference) {
		return false;
	}
	
	public boolean onScroll(MotionEvent firstEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
		return false;
	}
	
	/**
	 * A selection change empties its layer so new items use the new bitmaps, a count change only
	 * alters how many are drawn, and turning a layer off empties it.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String preferenceKey) {
		if (preferenceKey.equals("fallingdrop_number")) {
			this.fallingDropNumber = Integer.parseInt(sharedPreferences.getString(preferenceKey, "10"));
		} else if (preferenceKey.equals("staticdrop_number")) {
			this.staticDropNumber = Integer.parseInt(sharedPreferences.getString(preferenceKey, "30"));
		} else if (preferenceKey.equals("drop_selection")) {
			this.dropSelection = sharedPreferences.getString(preferenceKey, "0");
			// removeAll on the list itself empties it.
			this.fallingDrops.removeAll(this.fallingDrops);
		} else if (preferenceKey.equals("showrain")) {
			this.showRain = sharedPreferences.getBoolean(preferenceKey, true);
			if (!this.showRain) {
				this.rainDrops.removeAll(this.rainDrops);
			}
		} else if (preferenceKey.equals("static_drop_selection")) {
			this.staticDropSelection = sharedPreferences.getString(preferenceKey, "0");
			this.staticDrops.removeAll(this.staticDrops);
		} else if (preferenceKey.equals("showfallingdrops")) {
			this.showFallingDrops = sharedPreferences.getBoolean(preferenceKey, true);
			if (!this.showFallingDrops) {
				this.fallingDrops.removeAll(this.fallingDrops);
			}
		} else if (preferenceKey.equals("showstaticdrops")) {
			this.showStaticDrops = sharedPreferences.getBoolean(preferenceKey, true);
			if (!this.showStaticDrops) {
				this.staticDrops.removeAll(this.staticDrops);
			}
		} else if (preferenceKey.equals("doubletap")) {
			this.doubleTapEnabled = sharedPreferences.getBoolean(preferenceKey, true);
		}
	}
	
	public void onShowPress(MotionEvent event) {}
	
	public boolean onSingleTapConfirmed(MotionEvent event) {
		return false;
	}
	
	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}
	
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		// Surface size is not re-read here; it keeps the values taken in onSurfaceCreated.
		System.gc();
	}
	
	public void onSurfaceCreated(SurfaceHolder holder) {
		super.onSurfaceCreated(holder);
		System.out.println("Engine: onSurfaceCreate");
		// Locks once only to learn the surface size and then starts the loop. If locking or
		// reading fails, the exception is swallowed and no frame message is sent.
		try {
			Canvas c = holder.lockCanvas();
			this.surfaceHeight = c.getHeight();
			this.surfaceWidth = c.getWidth();
			System.out.println("Width = "+this.surfaceWidth+", Height = "+this.surfaceHeight);
			holder.unlockCanvasAndPost(c);
			this.drawHandler.sendEmptyMessage(0);
		} catch (Exception e) {
		}
	}
	
	public void onSurfaceDestroyed(SurfaceHolder holder) {
		System.out.println("Engine: onSurfaceDestroyed");
		this.drawHandler.removeMessages(0);
		// deleteBitmap is decoded only in the constructor, so after this it stays null for the
		// rest of the engine's life.
		if (this.deleteBitmap != null) {
			this.deleteBitmap.recycle();
			this.deleteBitmap = null;
		}
		
		if (this.spareBitmapA != null) {
			this.spareBitmapA.recycle();
			this.spareBitmapA = null;
		}
		if (this.spareBitmapB != null) {
			this.spareBitmapB.recycle();
			this.spareBitmapB = null;
		}
		
		super.onSurfaceDestroyed(holder);
	}
	
	public void onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);	
		
		// Two splash particles per touch: reuse idle ones first, create the rest
		int k = 0;
		// k is the number of idle particles reused, at most 2; with one idle particle, one is
		// reset and one is created.
		if (this.idleSplashes.size()>1) {
			k = 2;
		} else {
			k = this.idleSplashes.size();
		}
		for (int i = 0; i<k; i++) {
			FloatingParticle particle = (FloatingParticle)this.idleSplashes.remove(0);
			particle.reset((int)event.getX(), (int)event.getY(), 225);
			this.activeSplashes.add(particle);
		}
		for (int i = 0; i<2-k; i++) {
			this.activeSplashes.add(new FloatingParticle((int)event.getX(), (int)event.getY()));
		}
		
		// Passed on last, so onDown and the double-tap callbacks run after the splash particles
		// are added.
		this.gestureDetector.onTouchEvent(event);
	}
	
	/**
	 * Visibility changes do not pause the frame loop.
	 */
	public void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
	}
}
