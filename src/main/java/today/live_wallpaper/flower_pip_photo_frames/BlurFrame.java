/*
 * Loads the photo whose content URI came in the intent, shows it under a frame, and wires the four
 * buttons and the seek bar to listener classes that call back into this activity's fields and
 * helpers. stackBlur makes scaled, blurred copies, applyMask cuts a bitmap to a frame's window
 * shape, applyEffect runs an effect job into resultBitmap, and handleCapturedBitmap writes the
 * finished picture as a JPEG. The seek bar's listener has to be attached before its first
 * setProgress so the first blur is drawn.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import today.live_wallpaper.flower_pip_photo_frames.effects.BitmapEffect;
import today.live_wallpaper.flower_pip_photo_frames.effects.BitmapJob;
import today.live_wallpaper.flower_pip_photo_frames.effects.BlurRadiusEffect;

/**
 * Frame editor: the picked photo, movable under a frame, shows through the frame's window over a
 * blurred copy of itself. The panels for frames, blur and effects start hidden.
 */
public class BlurFrame extends Activity {
	static Bitmap cachedBitmap;
	// frameIds[i], maskIds[i] and spinnerIds[i] are one frame, its window's mask and its thumbnail.
	int[] frameIds = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3};
	int[] maskIds = {R.drawable.mask1, R.drawable.mask2, R.drawable.mask3};
	int[] spinnerIds = {R.drawable.thumb1, R.drawable.thumb2, R.drawable.thumb3};
	int selectedIndex;
	int sampleSize = 1;
	Dialog infoDialog;
	SharedPreferences prefs;
	HorizontalScrollView filterScroll;
	LinearLayout topLayout, bottomButtons;
	SeekBar blurSeekBar;
	FrameLayout captureLayout;
	ImageView photoView, blurView, frameView, spinnerThumb;
	ImageButton imageButton;
	Gallery filterGallery;
	ProgressDialog progressDialog;
	Bitmap photo, smallPhoto, scaledCopy, maskedBlur, resultBitmap;
	BitmapEffect effect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blur_frame);
		// If the URI can't be opened the activity closes at once, and the return keeps the rest of
		// onCreate from running with no photo.
		try {
			photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(getIntent().getData()));
		} catch (FileNotFoundException e) {
			finish();
			return;
		}
		// Width 100 with height kept in proportion by integer division: a 4000x3000 photo gives
		// 100x75, and max(1, …) turns the 0 a 5000x40 photo would give into 1.
		smallPhoto = Bitmap.createScaledBitmap(photo, 100, Math.max(1, 100 * photo.getHeight() / photo.getWidth()), true);

		captureLayout = (FrameLayout) findViewById(R.id.captureLayout);
		photoView = (ImageView) findViewById(R.id.photoView);
		blurView = (ImageView) findViewById(R.id.blurView);
		frameView = (ImageView) findViewById(R.id.frameView);
		filterScroll = (HorizontalScrollView) findViewById(R.id.filterScroll);
		topLayout = (LinearLayout) findViewById(R.id.topLayout);
		blurSeekBar = (SeekBar) findViewById(R.id.blurSeekBar);
		bottomButtons = (LinearLayout) findViewById(R.id.bottomButtons);
		filterGallery = (Gallery) findViewById(R.id.filterGallery);
		spinnerThumb = (ImageView) findViewById(R.id.spinnerThumb);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Applying effect...");

		photoView.setImageBitmap(photo);
		photoView.setOnTouchListener(new PhotoTouchListener());
		findViewById(R.id.framesButton).setOnClickListener(new ShowFramesListener(this));
		findViewById(R.id.blurButton).setOnClickListener(new ToggleOptionsListener(this));
		findViewById(R.id.effectsButton).setOnClickListener(new ToggleBlurPanelListener(this));
		findViewById(R.id.saveButton).setOnClickListener(new ShareBlurredPhotoListener(this));
		// The listener must be attached first, because setProgress only notifies listeners already
		// registered, and only when the value differs from the current one.
		blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
		// The listener blurs the photo and shows frame 0 with its mask.
		blurSeekBar.setProgress(10);

		prefs = getPreferences(MODE_PRIVATE);
		// The key is read from this activity's private preferences, so the dialog shows while
		// show_dialog1 is missing or true.
		if (prefs.getBoolean("show_dialog1", true)) {
			infoDialog = new Dialog(this);
			infoDialog.setContentView(R.layout.info_dialog);
			((CheckBox) infoDialog.findViewById(R.id.dontShowAgain)).setOnCheckedChangeListener(new DontShowAgainListener(this));
			infoDialog.findViewById(R.id.closeInfo).setOnClickListener(new DismissDialogListener(this));
			infoDialog.show();
		}
	}

	/**
	 * A copy of bitmap scaled by scale, blurred with the given radius; radius 0 leaves it sharp.
	 */
	Bitmap stackBlur(Bitmap bitmap, float scale, int radius) {
		// Each side is truncated, then floored at 1: a 100x75 bitmap at scale 0.1 gives 10x7, and
		// at 0.001 gives 1x1.
		Bitmap copy = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
				Math.max(1, (int) (bitmap.getHeight() * scale)), true);
		if (radius < 1) {
			return copy;
		}
		// apply only attaches the effect to the job; nothing is rendered until run, and output is
		// read after that.
		BitmapJob job = new BlurRadiusEffect(radius).apply(new BitmapJob(copy));
		job.run();
		return job.output();
	}

	/**
	 * The source where the mask, stretched over it, is opaque, and clear where the mask is clear.
	 */
	Bitmap applyMask(Bitmap source, Bitmap mask) {
		// ARGB_8888 gives the result an alpha channel for the mask to cut, whatever the source's
		// config.
		Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(source, 0, 0, null);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		// DST_IN keeps what is already drawn and multiplies its alpha by the mask's alpha,
		// ignoring the mask's colours: mask alpha 128 leaves about half the opacity.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		// A null source rect and a destination the size of the source stretch the whole mask over
		// the photo, so a mask of any size lines up.
		canvas.drawBitmap(mask, null, new Rect(0, 0, source.getWidth(), source.getHeight()), paint);
		return result;
	}

	void applyEffect(BitmapEffect effect, Bitmap bitmap) {
		BitmapJob job = effect.apply(new BitmapJob(bitmap));
		job.run();
		resultBitmap = job.output();
	}

	void setupGallery() {
		FrameAdapter adapter = new FrameAdapter(this, this);
		filterGallery.setAdapter(adapter);
		filterGallery.setOnItemClickListener(new FrameItemClickListener(this, adapter));
	}

	/**
	 * Saves the composed picture into the folder the gallery screens list, then has it scanned.
	 */
	void handleCapturedBitmap(Bitmap bitmap) throws IOException {
		File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "/Flower Pip Photo Frames/");
		folder.mkdirs();
		// The millisecond timestamp keeps one save from overwriting another unless two land in the
		// same millisecond.
		File file = new File(folder, "FlowerPip_" + System.currentTimeMillis() + ".jpg");
		// The stream is closed even if compress throws; the IOException then goes to the caller
		// and the scan is skipped.
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		// The scan runs after the stream is closed, so the media store sees the finished file;
		// MediaScanListener hears when it completes.
		MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new MediaScanListener(this));
	}
}
