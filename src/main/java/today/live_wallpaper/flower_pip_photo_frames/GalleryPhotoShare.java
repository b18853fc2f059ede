/*
 * Shows the saved pictures from a folder on external storage as swipeable pages, one per file, in
 * a ViewPager with a circle indicator. It opens on the page given by the intent's "position"
 * extra. Each share or set-as button gets its own zoomout animation, and every one of them reports
 * to this activity. onAnimationEnd reads shareAction to pick what to do with the file behind the
 * current page: share it through a named app, share it through a chooser, email it, or offer it as
 * the live wallpaper. The current pager index is used directly into pagerPaths. This works because
 * the pages are built in the same listing order as that array.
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
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.viewpagerindicator.CirclePageIndicator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryPhotoShare extends Activity implements Animation.AnimationListener {

	/**
	 * Treats a package as installed when the package manager returns info for it.
	 * NameNotFoundException is the only case that gives false.
	 */
	private boolean isAppInstalled(String packageName) {
		PackageManager pm = getPackageManager();
		boolean installed;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * insertImage adds a new copy to the media store on every call, so each share or send adds
	 * another entry to the device's image library. Null when the media store could not take it.
	 */
	private Uri bitmapToUri(final Context inContext,
			final Bitmap inImageBitmap) {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		final String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(),
				inImageBitmap, "Title", null);
		// The null check keeps Uri.parse from being given null when the media store refuses the
		// picture.
		return path == null ? null : Uri.parse(path);
	}

	CirclePageIndicator pageIndicator;
	/**
	 * After onCreate this is the same ViewPager object as viewPager.
	 */
	ViewPager imagePager;

	ViewPager viewPager;
	ImageView facebookButton, whatsappButton, twitterButton,
			instagramButton, mailButton, moreButton, setAsButton,
			fullImageView;
	/**
	 * Selects the branch onAnimationEnd runs, from 1 to 7. The start value of 0 matches none of
	 * them, so an animation that ends while it is 0 does nothing.
	 */
	int shareAction = 0;
	Dialog dialog;
	LinearLayout savedImageLayout;
	Animation facebookAnimation,whatsappAnimation,twitterAnimation,instagramAnimation,mailAnimation,moreAnimation,setAsAnimation;
	/**
	 * Static and replaced on every onCreate. pagerPaths points to this same array.
	 */
	public static String[] imagePaths;
	public static File[] imageFiles;
	File photoDir;
	private String[] fileNames;
	AlertDialog.Builder alertBuilder;
	ImageView pageImageView;
	/**
	 * Decodes the current page's file at full size and adds a copy to the media store. It then
	 * offers the result through a chooser together with the given text.
	 */
	public void shareImage(final String type, final String extraText) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType(type);
		Bitmap bitmap=BitmapFactory.decodeFile(pagerPaths[imagePager.getCurrentItem()]);
		final Uri uri = bitmapToUri(this, bitmap);
		share.putExtra(Intent.EXTRA_STREAM, uri);
		share.putExtra(Intent.EXTRA_TEXT, extraText);
		startActivity(Intent.createChooser(share, "Flower Pip Photo Frames"));
	}

	/**
	 * Static list holding one full-size decode per file, in listing order. Its size sets the page
	 * count.
	 */
	static ArrayList<Bitmap> bitmaps;
	/**
	 * After onCreate this holds the bitmap decoded for the last page.
	 */
	static Bitmap currentBitmap;

	@Override
	public void onAnimationEnd(Animation animation) {
		// With no pages there is no file to act on.
		if (pagerPaths.length == 0) {
			return;
		}
		// The Facebook branch first opens the app's launch screen. It then shows a chooser limited
		// to that package, carrying the image.
		if (shareAction == 1) {

			if (isAppInstalled("com.facebook.katana")) {
				PackageManager manager = this.getPackageManager();
				Intent launchIntent = manager
						.getLaunchIntentForPackage("com.facebook.katana");
				startActivity(launchIntent);
				System.out.println("App is already installed on your phone");

				Intent share = new Intent(Intent.ACTION_SEND);

				Bitmap bitmap=BitmapFactory.decodeFile(pagerPaths[imagePager.getCurrentItem()]);
				Uri imageUri = bitmapToUri(this, bitmap);
				share.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
				share.setType("image/jpeg");
				share.setPackage("com.facebook.katana");
				startActivity(Intent.createChooser(share, "Flower Pip Photo Frames"));

			} else {
				Toast.makeText(getApplicationContext(),
						"Facebook is not currently installed on your phone",
						Toast.LENGTH_LONG).show();
				System.out.println("App is not installed om your phone");
			}

		}
		
		
		
		// Unlike the Facebook branch, WhatsApp gets the image directly with no chooser. The flag
		// lets it read the content URI.
		if (shareAction == 2) {

				

				if (isAppInstalled("com.whatsapp")) {
					
					Bitmap bitmap=BitmapFactory.decodeFile(pagerPaths[imagePager.getCurrentItem()]);
					Uri imageUri = bitmapToUri(this, bitmap);
					Intent waIntent = new Intent();

					waIntent.setAction(Intent.ACTION_SEND);
					waIntent.setPackage("com.whatsapp");
					waIntent.putExtra(Intent.EXTRA_TEXT, "Flower Pip Photo Frames");
					waIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
					waIntent.setType("image/jpeg");
					waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

					startActivity(waIntent);

				} else {
					Toast.makeText(getApplicationContext(),
							"WhatsApp is not currently installed on your phone",
							Toast.LENGTH_LONG).show();
					System.out
							.println("App is not currently installed on your phone");
				}

			}
		
		
		
		
		// Uses the same steps as the Facebook branch: launch the app, then show a chooser limited
		// to its package.
		if (shareAction == 3) {
			
			if (isAppInstalled("com.twitter.android")) {
				PackageManager manager = this.getPackageManager();
				Intent launchIntent = manager
						.getLaunchIntentForPackage("com.twitter.android");
				startActivity(launchIntent);
				System.out.println("App is already installed on your phone");

				Intent share = new Intent(Intent.ACTION_SEND);

				Bitmap bitmap=BitmapFactory.decodeFile(pagerPaths[imagePager.getCurrentItem()]);
				Uri imageUri = bitmapToUri(this, bitmap);
				share.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
				share.setType("image/jpeg");
				share.setPackage("com.twitter.android");
				startActivity(Intent.createChooser(share, "Flower Pip Photo Frames"));

			} else {
				Toast.makeText(getApplicationContext(),
						"Twitter is not currently installed on your phone",
						Toast.LENGTH_LONG).show();
				System.out.println("App is not currently installed on your phone");
			}
		
		}
		
		// Hands any image type to the general chooser.
		if (shareAction == 4) {
			shareImage("image/*", "Flower Pip Photo Frames");
		}

		// Opens Instagram's launch screen, then sends the image straight to that package with no
		// chooser.
		if (shareAction == 5) {
			
			if (isAppInstalled("com.instagram.android")) {
				PackageManager manager = this.getPackageManager();
				Intent launchIntent = manager
						.getLaunchIntentForPackage("com.instagram.android");
				startActivity(launchIntent);
				
				Bitmap bitmap=BitmapFactory.decodeFile(pagerPaths[imagePager.getCurrentItem()]);
				Uri imageUri = bitmapToUri(this, bitmap);
				Intent shareIntent = new Intent(Intent.ACTION_SEND); // action

				shareIntent.setType("image/*");
				shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
				shareIntent.putExtra(Intent.EXTRA_TITLE, "YOUR TEXT HERE");

				shareIntent.setPackage("com.instagram.android");
				startActivity(shareIntent);
			} else {
				System.out.println("App is not currently installed on your phone");
				Toast.makeText(getApplicationContext(),
						"Instagram is not currently installed on your phone", Toast.LENGTH_LONG)
						.show();
			}
			
			
		}

		if (shareAction == 6) {
			
			// Action 6 catches Throwable, so a failed decode or launch ends in a toast instead of
			// a crash. A picture the media store could not take is left off the email.
			try {
				Bitmap bitmap=BitmapFactory.decodeFile(pagerPaths[imagePager.getCurrentItem()]);
				Uri uri = bitmapToUri(this, bitmap);

				Intent email = new Intent(Intent.ACTION_SEND);
				email.setType("plain/text");
				if (uri!=null){
					email.putExtra(Intent.EXTRA_STREAM, uri);
				}
				email.putExtra(Intent.EXTRA_TEXT, "Flower Pip Photo Frames");
				startActivity(Intent.createChooser(email, "Sending email..."));
			} catch (Throwable t) {
				Toast.makeText(getApplicationContext(),
						"Request failed try again: " + t.toString(),
						Toast.LENGTH_LONG).show();
			}
		}
		
		// Any Exception from the decode or the launch ends in a short toast.
		if (shareAction == 7){
			try {
			
			Intent intent = new Intent();
			// The picture reaches the wallpaper service through a static field, not through the
			// intent.
			PhotoFrameService.wallpaperBitmap = BitmapFactory.decodeFile(pagerPaths[imagePager.getCurrentItem()]);
			// On SDK 16 and later the intent names this app's wallpaper component, so the system
			// opens it directly. Older versions show the general live wallpaper chooser.
			if (Build.VERSION.SDK_INT > 15) {
				intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				String packageName = PhotoFrameService.class.getPackage().getName();
				String className = PhotoFrameService.class.getCanonicalName();
				ComponentName component = new ComponentName(packageName, className);
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						component);
			} else {
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			}
			startActivityForResult(intent, 0);
			
			}
			catch (Exception e) {
				Toast.makeText(GalleryPhotoShare.this, "Error setting Wallpaper",Toast.LENGTH_SHORT).show();
			}
			
		}
		
		
		
	}

	
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	/**
	 * After onCreate this is the same array object as imagePaths, so both see the same paths.
	 */
	String[] pagerPaths;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_image);
		 
		
		  
		  // The interstitial is shown in two cases: the timer has not finished and the count is 0,
		  // or the timer has finished and the count is above 0. In either case the ad must also
		  // exist and be loaded.
		  if ((MainClass.timerFinished==false && MainClass.interstitialCount==0)||(MainClass.timerFinished==true && MainClass.interstitialCount>0)){

		      if(MainClass.interstitialAd!=null){
			      if (MainClass.interstitialAd.isLoaded()) { 
			    MainClass.interstitialAd.show();
		      }}}
		  
		facebookButton = (ImageView) findViewById(R.id.facebook);
		whatsappButton = (ImageView) findViewById(R.id.whatsapp);

		twitterButton = (ImageView) findViewById(R.id.twitter);

		instagramButton = (ImageView) findViewById(R.id.instagram);

		mailButton = (ImageView) findViewById(R.id.mail);

		moreButton = (ImageView) findViewById(R.id.more);

		setAsButton = (ImageView) findViewById(R.id.setas);
		fullImageView = (ImageView) findViewById(R.id.full_image);
		savedImageLayout=(LinearLayout)findViewById(R.id.savedimage1);
		
		// Each button has its own Animation instance. Because all of them call this activity's
		// onAnimationEnd, the action taken depends only on shareAction.
		facebookAnimation=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.zoomout);
		facebookAnimation.setAnimationListener(this);
		whatsappAnimation=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.zoomout);
		whatsappAnimation.setAnimationListener(this);
		twitterAnimation=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.zoomout);
		twitterAnimation.setAnimationListener(this);
		instagramAnimation=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.zoomout);
		instagramAnimation.setAnimationListener(this);
		mailAnimation=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.zoomout);
		mailAnimation.setAnimationListener(this);
		moreAnimation=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.zoomout);
		moreAnimation.setAnimationListener(this);
		setAsAnimation=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.zoomout);
		setAsAnimation.setAnimationListener(this);
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int screenHeight = metrics.heightPixels;
		int screenWidth = metrics.widthPixels;
		Toast textToast = Toast.makeText(GalleryPhotoShare.this,
				" Swipe (Right or Left) To Chane Image ",
				Toast.LENGTH_LONG);
		
		// A negative offset moves the toast up from the centre. For example, a screen height of
		// 1920 gives (int)(-562.06) = -562 pixels.
		textToast.setGravity(Gravity.CENTER_VERTICAL, 0, (int) (-screenHeight/3.416));
		textToast.show();
		
		
		// Generating paths and bitmap array
		 bitmaps = new ArrayList<Bitmap>();
		 alertBuilder=new AlertDialog.Builder(GalleryPhotoShare.this);
				  
	     
	      //Getting images path from external storage
	      if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
	      {
	    	  // Because of the return below, nothing further is set up: no pages are built and no
	    	  // button gets a listener.
	    	  alertBuilder.setTitle("No SDCard found");
	    	  alertBuilder.setMessage("Please insert SD Card to use this option");
	    	  alertBuilder.setNegativeButton("OK", new GallerySdCardListener(this));
	    	  alertBuilder.show();
	    	  // no photos directory without external storage
	    	  return;
	    	  
	      }
	      else
	      { //setting photos directory
			   photoDir = new File(Environment.getExternalStorageDirectory()
			     + File.separator + "/Flower Pip Photo Frames/");
			    photoDir.mkdirs();
	                  }
	      // A folder that could not be made or read lists as null and holds no pictures.
	      imageFiles = photoDir.listFiles();
	      if (imageFiles == null) {
	    	  imageFiles = new File[0];
	      }
							//Collecting user created paths
			       		pagerPaths = imagePaths = new String[imageFiles.length];  
			       		fileNames = new String[imageFiles.length];
					for (int i = 0; i < imageFiles.length; i++) {
			         // Get the path of the image file
							imagePaths[i] = imageFiles[i].getAbsolutePath();
								fileNames[i] = imageFiles[i].getName();      
					}
	      //If there are no images created from this app
	       if(imageFiles.length==0)
	       {
	    	   // The dialog is only shown. Setup goes on with zero pages, and onAnimationEnd stops
	    	   // at its empty check.
	    	   alertBuilder.setTitle("No Images found");
	    	   alertBuilder.setMessage("Please save atlest one image to open your gallery");
	    	   alertBuilder.setNegativeButton("OK", new  GalleryDialogClickListener(this));
	    	   alertBuilder.show();
	       }
	    //for generating bitmaps
		    for (int i = 0; i < imagePaths.length; i++) {
		       	
		       	// Decodes at full size with no sample size. A file that does not decode still adds
		       	// a null entry, so the list stays aligned with the paths.
		       	Bitmap image = BitmapFactory.decodeFile(imagePaths[i]);
		       	//generating bitmap array
		       	bitmaps.add(image);
	       }
	    System.out.println("FilePathStrings.length"+imagePaths.length);
	      Intent p = getIntent();
		 // The extra indexes the same listing order as pagerPaths.
		 startPosition= p.getExtras().getInt("position");
		 
		 // Creating pager
		
		 List<View> pages = new ArrayList<View>();
		// bitmaps has one entry per file, so this builds one page per file. Each file is decoded
		// again here rather than taken from bitmaps.
		for (int i = 0; i < bitmaps.size(); i++) {
			pageImageView = new ImageView(this);
			
			currentBitmap = BitmapFactory.decodeFile(imageFiles[i].getAbsolutePath());
			pageImageView.setImageBitmap(currentBitmap);
			pageImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			pages.add(pageImageView);

		}
		final PagerAdapter pagerAdapter = new ImagePagerAdapter(pages);
		
		viewPager = imagePager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		// The indicator is given the start page too, so it opens on that page.
		viewPager.setCurrentItem(startPosition);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		pageIndicator.setViewPager(viewPager, startPosition);
		       	
		
	
		// Each listener is built with this activity, so it can reach its fields and animations.
		facebookButton.setOnClickListener(new GalleryFacebookClickListener(GalleryPhotoShare.this));
		whatsappButton.setOnClickListener(new GalleryWhatsappClickListener(GalleryPhotoShare.this));
		twitterButton.setOnClickListener(new GalleryTwitterClickListener(GalleryPhotoShare.this));
		moreButton.setOnClickListener(new GalleryMoreClickListener(GalleryPhotoShare.this));
		instagramButton.setOnClickListener(new GalleryInstagramClickListener(GalleryPhotoShare.this));
		mailButton.setOnClickListener(new GalleryMailClickListener(GalleryPhotoShare.this));
		setAsButton.setOnClickListener(new GallerySetAsClickListener(GalleryPhotoShare.this));
		fullImageView.setOnClickListener( new FullImageClickListener(GalleryPhotoShare.this));	
		
	}
	/**
	 * Set from the intent in onCreate and used once to pick the first page shown.
	 */
	int startPosition;
	
	
}
