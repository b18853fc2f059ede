/*
 * Shows each file in the app's picture folder on external storage as a swipeable page and acts on
 * the page in view when a share button is pressed. onCreate lists the folder, decodes every file
 * into an ImageView page, opens the pager at the position passed by the caller and wires the seven
 * buttons. Each button plays its own zoom animation with this activity as listener, and
 * onAnimationEnd then handles the file at pager.getCurrentItem() according to shareTarget. Every
 * action decodes that file again and inserts it into the media store through saveBitmapToUri to
 * get a shareable content URI.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareImage extends Activity implements Animation.AnimationListener {
	/**
	 * Static, so these arrays outlive the activity and are replaced only when a later onCreate
	 * finds storage mounted.
	 */
	public static String[] imagePaths;
	public static File[] imageFiles;
	private String[] imageNames;
	AlertDialog.Builder dialogBuilder;
	ViewPager pager;
	Dialog dialog;
	Animation facebookAnimation, whatsappAnimation, twitterAnimation, moreAnimation,
			instagramAnimation, mailAnimation, setAsAnimation;
	LinearLayout savedImageLayout;
	/**
	 * This is the code the actions switch on. The starting value 0 matches no branch of
	 * onAnimationEnd, so an animation that ends before a target is chosen does nothing.
	 */
	int shareTarget = 0;
	File folder;
	/**
	 * One decoded bitmap per listed file, in the same order. It is emptied at the start of each
	 * onCreate.
	 */
	static ArrayList bitmaps;
	int position;
	/**
	 * After onCreate, this holds the bitmap of the last page built, not of the page in view.
	 */
	static Bitmap currentBitmap;
	CirclePageIndicator indicator;
	ImageView instagramButton, fullImageView, facebookButton,
			whatsappButton, twitterButton, mailButton, setAsButton, moreButton, imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_image);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("CF05EF5309794DFF4235441E87543C43").build());
		// With a loaded ad, the interstitial shows either before any ad has been closed while the
		// timer is not finished, or after an ad was closed and the timer has finished. For
		// example, count 1 with the timer still ticking shows nothing. Once the timer ends,
		// timerFinished is true and the next visit shows an ad.
		if ((MainClass.timerFinished == false && MainClass.interstitialCount == 0)
				|| (MainClass.timerFinished == true && MainClass.interstitialCount > 0))
			if (MainClass.interstitialAd != null && MainClass.interstitialAd.isLoaded()) {
				MainClass.interstitialAd.show();
			}

		facebookButton = (ImageView) findViewById(R.id.facebook);
		whatsappButton = (ImageView) findViewById(R.id.whatsapp);
		twitterButton = (ImageView) findViewById(R.id.twitter);
		instagramButton = (ImageView) findViewById(R.id.instagram);
		mailButton = (ImageView) findViewById(R.id.mail);
		moreButton = (ImageView) findViewById(R.id.more);
		setAsButton = (ImageView) findViewById(R.id.setas);
		fullImageView = (ImageView) findViewById(R.id.full_image);

		this.savedImageLayout = (LinearLayout) this.findViewById(R.id.savedimage1);

		// Each button gets its own zoomout instance with this activity as listener. The end
		// callback therefore fires for whichever one played, and the action is chosen by
		// shareTarget, not by which animation ended.
		this.facebookAnimation = AnimationUtils.loadAnimation(
				this.getApplicationContext(), R.anim.zoomout);
		this.facebookAnimation.setAnimationListener(this);
		this.whatsappAnimation = AnimationUtils.loadAnimation(
				this.getApplicationContext(), R.anim.zoomout);
		this.whatsappAnimation.setAnimationListener(this);
		this.twitterAnimation = AnimationUtils.loadAnimation(
				this.getApplicationContext(), R.anim.zoomout);
		this.twitterAnimation.setAnimationListener(this);
		this.moreAnimation = AnimationUtils.loadAnimation(
				this.getApplicationContext(), R.anim.zoomout);
		this.moreAnimation.setAnimationListener(this);
		this.instagramAnimation = AnimationUtils.loadAnimation(
				this.getApplicationContext(), R.anim.zoomout);
		this.instagramAnimation.setAnimationListener(this);
		this.mailAnimation = AnimationUtils.loadAnimation(
				this.getApplicationContext(), R.anim.zoomout);
		this.mailAnimation.setAnimationListener(this);
		this.setAsAnimation = AnimationUtils.loadAnimation(
				this.getApplicationContext(), R.anim.zoomout);
		this.setAsAnimation.setAnimationListener(this);

		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		Toast t = Toast.makeText(
				ShareImage.this,
				" Swipe (Right or Left) To Chane Image ", Toast.LENGTH_LONG);
		// The toast is lifted above centre by a share of the screen height. For example, at height
		// 1920 the offset is (int)(-562.06) = -562 pixels.
		t.setGravity(Gravity.CENTER_VERTICAL, 0,
				(int) (-height / 3.416));
		t.show();
		
		ShareImage.bitmaps = new ArrayList();
		dialogBuilder = new AlertDialog.Builder(this);

		// Without mounted external storage, onCreate stops here. The folder is not read and
		// neither the pager nor any button listener is set, so only the dialog remains.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			dialogBuilder.setTitle("No SDCard found");
			dialogBuilder.setMessage("Please insert SD Card to use this option");
			dialogBuilder.setNegativeButton("OK",
					new ShareFinishListener(this));
			dialogBuilder.show();
			return;
		} else {
			folder = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "/Flower Pip Photo Frames/");
			// mkdirs returns false when the folder already exists, and that is not treated as an
			// error. A folder that still cannot be read is handled by the null check below.
			folder.mkdirs();
		}

		// The arrays are filled in listFiles order. Index i of imageFiles, imagePaths, imageNames
		// and pager page i all refer to the same file. A folder that could not be made or read
		// lists as null and holds no pictures.
		imageFiles = folder.listFiles();
		if (imageFiles == null) {
			imageFiles = new File[0];
		}
		imagePaths = new String[imageFiles.length];
		imageNames = new String[imageFiles.length];
		for (int i = 0; i < imageFiles.length; i++) {
			imagePaths[i] = imageFiles[i].getAbsolutePath();
			imageNames[i] = imageFiles[i].getName();
		}

		// An empty folder only raises this dialog. onCreate carries on and builds a pager with no
		// pages, which onAnimationEnd checks for.
		if (imageFiles.length == 0) {
			dialogBuilder.setTitle("No Images found");
			dialogBuilder
					.setMessage("Please save atlest one image to open your gallery");
			dialogBuilder.setNegativeButton("OK",
					new NoOpDialogClickListener(this));
			dialogBuilder.show();
		}

		for (int i = 0; i < imagePaths.length; i++) {
			// decodeFile returns null for a file it cannot decode, so a non-image file leaves a
			// null entry at its index.
			ShareImage.bitmaps.add(BitmapFactory.decodeFile(imagePaths[i]));
		}

		System.out.println("FilePathStrings.length" + imagePaths.length);
		// This is the page to open first. Bundle.getInt gives 0 when the "position" key is absent.
		this.position = this.getIntent().getExtras().getInt("position");
		List imageViews = new ArrayList<>();
		// bitmaps.size() equals imageFiles.length here, so page i is built from file i. Each page
		// decodes its own copy rather than reusing the bitmaps list. FIT_CENTER keeps the
		// picture's aspect ratio inside the page.
		for (int i = 0; i < bitmaps.size(); i++) {
			imageView = new ImageView(this);
			ShareImage.currentBitmap = BitmapFactory.decodeFile(imageFiles[i]
					.getAbsolutePath());
			imageView.setImageBitmap(currentBitmap);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageViews.add(imageView);
		}
		ShareImagePagerAdapter imagePagerAdapter = new ShareImagePagerAdapter(this, imageViews);
		this.pager = (ViewPager) this.findViewById(R.id.pager);
		this.pager.setAdapter(imagePagerAdapter);
		// The pager and the indicator get the same start position, so the highlighted dot matches
		// the first page shown.
		this.pager.setCurrentItem(this.position);
		this.indicator = (CirclePageIndicator) this.findViewById(R.id.indicator);
		indicator.setViewPager(this.pager, this.position);
	
		// The listeners are attached only after the arrays and pager exist, because the actions
		// read imageFiles at pager.getCurrentItem().
		this.facebookButton.setOnClickListener(new ShareImageFacebookClickListener(this));
		this.whatsappButton.setOnClickListener(new ShareImageWhatsappClickListener(this));
		this.twitterButton.setOnClickListener(new ShareImageTwitterClickListener(this));
		this.moreButton.setOnClickListener(new ShareImageMoreClickListener(this));
		this.instagramButton.setOnClickListener(new ShareImageInstagramClickListener(this));
		this.mailButton.setOnClickListener(new ShareImageMailClickListener(this));
		this.setAsButton.setOnClickListener(new ShareImageSetAsClickListener(this));
		this.fullImageView.setOnClickListener(new OpenImageDialogListener(this));
	}
	

	/**
	 * Each call inserts a new MediaStore image titled "Title", so repeated shares add repeated
	 * gallery entries. Null when the media store could not take the image.
	 */
	private Uri saveBitmapToUri(Context context, Bitmap bitmap) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		// insertImage adds the bitmap to the system image store under the title "Title" and
		// returns its content URI as a string.
		String path = MediaStore.Images.Media.insertImage(context.getContentResolver(),
				bitmap, "Title", null);
		return path == null ? null : Uri.parse(path);
	}

	private boolean isPackageInstalled(String packagename) {
		PackageManager pm = getPackageManager();
		boolean installed = false;
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed, and
			// that is the only outcome mapped to false.
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	public void shareImage(String type, String extra_text) {
		// Sends a generic ACTION_SEND through the system chooser. The caller picks the MIME type
		// and the message text, and the page in view is attached as EXTRA_STREAM.
		Intent share = new Intent( android.content.Intent.ACTION_SEND);
		share.setType(type);
		share.putExtra(Intent.EXTRA_STREAM, saveBitmapToUri(this,
				BitmapFactory.decodeFile(imageFiles[pager.getCurrentItem()]
						.getAbsolutePath())));
		share.putExtra(Intent.EXTRA_TEXT, extra_text);
		startActivity(Intent.createChooser(share, "Flower Pip Photo Frames"));
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	/**
	 * Values of shareTarget: 1 Facebook, 2 WhatsApp, 3 Twitter, 4 generic share, 5 Instagram, 6
	 * email, 7 live wallpaper. Each branch decodes the current file again; with no pages there is
	 * no file to act on.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		if (imageFiles.length == 0) {
			return;
		}
		// This branch and the Twitter one first bring up the app's launch screen, then open a
		// chooser limited by setPackage to that same app, with the image attached.
		if (shareTarget == 1) {
			if (isPackageInstalled("com.facebook.katana")) {
				Intent intent = getPackageManager().getLaunchIntentForPackage(
						"com.facebook.katana");
				startActivity(intent);
				System.out.println("App is already installed on your phone");
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				shareIntent.putExtra(Intent.EXTRA_STREAM,
						saveBitmapToUri(
								this,
								BitmapFactory.decodeFile(imageFiles[pager
										.getCurrentItem()].getAbsolutePath())));
				shareIntent.setType("image/jpeg");
				shareIntent.setPackage("com.facebook.katana");
				this.startActivity(Intent.createChooser(shareIntent,
						"Flower Pip Photo Frames"));
			}

			else {
				Toast.makeText(getApplicationContext(),
						"Facebook is not currently installed on your phone",
						Toast.LENGTH_LONG).show();
				System.out.println("App is not installed om your phone");
			}
		}
		// WhatsApp gets a direct intent with no chooser. FLAG_GRANT_READ_URI_PERMISSION lets the
		// receiving app read the inserted media store URI.
		if (shareTarget == 2) {
			if (isPackageInstalled("com.whatsapp")) {
				Uri uri = saveBitmapToUri(
						this,
						BitmapFactory.decodeFile(imageFiles[pager
								.getCurrentItem()].getAbsolutePath()));
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				shareIntent.setPackage("com.whatsapp");
				shareIntent.putExtra(Intent.EXTRA_TEXT,
						"Flower Pip Photo Frames");
				shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
				shareIntent.setType("image/jpeg");
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				this.startActivity(shareIntent);

			} else {
				Toast.makeText(getApplicationContext(),
						"WhatsApp is not currently installed on your phone",
						Toast.LENGTH_LONG).show();
				System.out.println("App is not currently installed on your phone");
			}
		}
		if (shareTarget == 3) {
			if (isPackageInstalled("com.twitter.android")) {
				Intent intent = getPackageManager().getLaunchIntentForPackage(
						"com.twitter.android");
				startActivity(intent);
				System.out.println("App is already installed on your phone");
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				shareIntent.putExtra(Intent.EXTRA_STREAM,
						saveBitmapToUri(
								this,
								BitmapFactory.decodeFile(imageFiles[pager
										.getCurrentItem()].getAbsolutePath())));
				shareIntent.setType("image/jpeg");
				shareIntent.setPackage("com.twitter.android");
				this.startActivity(Intent.createChooser(shareIntent,
						"Flower Pip Photo Frames"));
			}

			else {
				Toast.makeText(getApplicationContext(),
						"Twitter is not currently installed on your phone",
						Toast.LENGTH_LONG).show();

			}
		}

		if (shareTarget == 4) {
			shareImage("image/*", "Flower Pip Photo Frames");
		}

		// After the app is launched, a direct ACTION_SEND with the image and a fixed title extra
		// is sent to it.
		if (shareTarget == 5) {
			if (isPackageInstalled("com.instagram.android")) {
				Intent intent = getPackageManager().getLaunchIntentForPackage(
						"com.instagram.android");
				startActivity(intent);
				Uri uri = saveBitmapToUri(
						this,
						BitmapFactory.decodeFile(imageFiles[pager
								.getCurrentItem()].getAbsolutePath()));
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/*");
				shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
				shareIntent.putExtra(Intent.EXTRA_TITLE, "YOUR TEXT HERE");
				shareIntent.setPackage("com.instagram.android");
				startActivity(shareIntent);
			}

			else {
				Toast.makeText(getApplicationContext(),
						"Instagram is not currently installed on your phone",
						Toast.LENGTH_LONG).show();

			}
		}
		// This is the only branch that leaves out EXTRA_STREAM when the media store insert returns
		// null, and the only one that catches every Throwable, showing its text in a toast.
		if (shareTarget == 6) {
			try {
				Uri uri = saveBitmapToUri(
						this,
						BitmapFactory.decodeFile(imageFiles[pager
								.getCurrentItem()].getAbsolutePath()));

				final Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				emailIntent.setType("plain/text");
				if (uri != null) {
					emailIntent.putExtra(android.content.Intent.EXTRA_STREAM,
							uri);
				}
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						"Photo Collage");
				startActivity(Intent.createChooser(emailIntent,
						"Sending email..."));

			} catch (Throwable t) {
				Toast.makeText(getApplicationContext(),
						"Request failed try again: " + t.toString(),
						Toast.LENGTH_LONG).show();
			}
		}

		// for setting wallper
		if (shareTarget == 7) {
			Intent intent = new Intent();
			try {
				// The picture is stored on the service class's static field rather than passed in
				// the intent.
				PhotoFrameService.wallpaperBitmap = BitmapFactory.decodeFile(imageFiles[pager
						.getCurrentItem()].getAbsolutePath());
				// API 16 and above can name the live wallpaper component directly, so its preview
				// opens. Older versions only get the general live wallpaper chooser.
				if (Build.VERSION.SDK_INT > 15) {
					intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					// The component is built from the service class's own package name and
					// canonical class name.
					final String pkg = PhotoFrameService.class.getPackage()
							.getName();
					final String cls = PhotoFrameService.class
							.getCanonicalName();
					intent.putExtra(
							WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
							new ComponentName(pkg, cls));
				} else {
					intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				}
				// If no activity handles this intent, the ActivityNotFoundException is caught
				// below and a short error toast is shown.
				startActivityForResult(intent, 0);
			} catch (Exception e) {
				Toast.makeText(this, "Error setting Wallpaper", Toast.LENGTH_SHORT)
						.show();
			}

		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
