/*
 * Shows the composed picture from the static sharedBitmap and acts when a share button's zoom-out
 * animation ends, using the number that button stored in selectedAction. Action 7 hands the
 * picture to PhotoFrameService and opens the system live wallpaper picker for it. Each other
 * action checks that the app for its number, if it has one, is installed, then puts the picture
 * into the media store and sends it with ACTION_SEND, either straight to that app or through a
 * chooser.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Shows the picture just composed in BlurFrame and hands it on. selectedAction has ShareImage's
 * meanings: 1 Facebook, 2 WhatsApp, 3 Twitter, 4 any app, 5 Instagram, 6 email, 7 live wallpaper.
 */
public class PhotoShare extends Activity implements Animation.AnimationListener {
	/**
	 * Both arrays are indexed by selectedAction: null at 4 and 6 means no fixed app, so those go
	 * through a chooser, and with seven entries index 7 is out of range, so action 7 has to return
	 * before the lookup.
	 */
	private static final String[] PACKAGES = {null, "com.facebook.katana", "com.whatsapp",
			"com.twitter.android", null, "com.instagram.android", null};
	private static final String[] APP_NAMES = {null, "Facebook", "WhatsApp", "Twitter", null,
			"Instagram", null};
	static Bitmap sharedBitmap;
	ImageView facebookButton, whatsappButton, twitterButton, moreButton, instagramButton,
			mailButton, setAsButton;
	/**
	 * All seven buttons share this one animation with this activity as its listener; each listener
	 * starts it before storing its number, which works because the end callback comes later.
	 */
	Animation zoomOutAnimation;
	int selectedAction;
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_share);
		ImageView photo = (ImageView) findViewById(R.id.sharedPhoto);
		photo.setImageBitmap(sharedBitmap);
		photo.setOnClickListener(new ShareDialogTapListener(this));
		findViewById(R.id.viewFullButton).setOnClickListener(new ShareDialogListener(this));

		zoomOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomout);
		zoomOutAnimation.setAnimationListener(this);
		facebookButton = (ImageView) findViewById(R.id.facebook);
		whatsappButton = (ImageView) findViewById(R.id.whatsapp);
		twitterButton = (ImageView) findViewById(R.id.twitter);
		moreButton = (ImageView) findViewById(R.id.more);
		instagramButton = (ImageView) findViewById(R.id.instagram);
		mailButton = (ImageView) findViewById(R.id.mail);
		setAsButton = (ImageView) findViewById(R.id.setas);
		facebookButton.setOnClickListener(new PhotoShareFacebookClickListener(this));
		whatsappButton.setOnClickListener(new PhotoShareWhatsappClickListener(this));
		twitterButton.setOnClickListener(new PhotoShareTwitterClickListener(this));
		moreButton.setOnClickListener(new PhotoShareMoreClickListener(this));
		instagramButton.setOnClickListener(new PhotoShareInstagramClickListener(this));
		mailButton.setOnClickListener(new PhotoShareMailClickListener(this));
		setAsButton.setOnClickListener(new PhotoShareSetAsClickListener(this));
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (selectedAction == 7) {
			// Set before the picker opens, so the service's onCreateEngine finds a picture and
			// does not make its plain black one.
			PhotoFrameService.wallpaperBitmap = sharedBitmap;
			Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(this, PhotoFrameService.class));
			startActivityForResult(intent, 0);
			return;
		}
		String packageName = PACKAGES[selectedAction];
		if (packageName != null) {
			try {
				// Only the exception matters here: for action 2, a missing PACKAGES[2] toasts
				// APP_NAMES[2] and nothing is shared.
				getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			} catch (PackageManager.NameNotFoundException e) {
				Toast.makeText(getApplicationContext(), APP_NAMES[selectedAction]
						+ " is not currently installed on your phone", Toast.LENGTH_LONG).show();
				return;
			}
		}
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType(selectedAction == 6 ? "plain/text" : "image/jpeg");
		// insertImage gives null when the media store could not take the picture.
		String path = MediaStore.Images.Media.insertImage(getContentResolver(), sharedBitmap, "Title", null);
		share.putExtra(Intent.EXTRA_STREAM, path == null ? null : Uri.parse(path));
		share.putExtra(Intent.EXTRA_TEXT, "Flower Pip Photo Frames");
		// Lets the receiving app read the media store URI placed in EXTRA_STREAM.
		share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		if (packageName != null) {
			share.setPackage(packageName);
			startActivity(share);
		} else {
			startActivity(Intent.createChooser(share,
					selectedAction == 6 ? "Sending email..." : "Flower Pip Photo Frames"));
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
