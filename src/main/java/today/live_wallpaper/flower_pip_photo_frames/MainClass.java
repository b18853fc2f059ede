/*
 * Starts the photo pick and, once a photo comes back, opens BlurFrame with its URI; the other
 * buttons lead to the remaining screens through listener classes. Static fields hold the
 * interstitial ad, its timer and the button colour filters so other screens share them. The zoom
 * animation's listener is this activity, and onAnimationEnd opens GalleryPhotoShare only when
 * selectedAction is 7.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher screen: pick a photo for the frame editor, open the creations grid, the saved images
 * pager or the wallpaper settings. It also creates the one interstitial the other screens show.
 */
public class MainClass extends Activity implements Animation.AnimationListener {
	static final int PICK_PHOTO = 1;
	static InterstitialAd interstitialAd;
	static int interstitialCount;
	static ToggleCountDownTimer adTimer;
	static boolean timerFinished;
	// Pressed buttons are darkened; the normal filter leaves every colour as it is.
	static ColorFilter pressedFilter = new LightingColorFilter(Color.GRAY, 0);
	/**
	 * A lighting filter multiplies each channel by the filter colour's channel over 255: gray's
	 * 136 turns 200 into about 106, while white's 255 keeps 200 as it is.
	 */
	static ColorFilter normalFilter = new LightingColorFilter(Color.WHITE, 0);

	ImageView firstButton, secondButton;
	Button savedImageButton;
	Animation zoomAnimation;
	int selectedAction;
	AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The ad and its timer are made only on the first onCreate in the process, so later visits
		// reuse the loaded interstitial; the timer runs 60 seconds in 1-second ticks.
		if (interstitialAd == null) {
			adTimer = new ToggleCountDownTimer(this, 60000, 1000);
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdListener(new InterstitialAdListener(this));
			adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("CF05EF5309794DFF4235441E87543C43").build();
			interstitialAd.loadAd(adRequest);
		}

		firstButton = (ImageView) findViewById(R.id.firstButton);
		secondButton = (ImageView) findViewById(R.id.secondButton);
		savedImageButton = (Button) findViewById(R.id.savedImageButton);
		zoomAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomout);
		zoomAnimation.setAnimationListener(this);

		firstButton.setOnTouchListener(new FirstButtonTouchListener(this));
		secondButton.setOnTouchListener(new SecondButtonTouchListener(this));
		firstButton.setOnClickListener(view -> startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO));
		secondButton.setOnClickListener(new CreationClickListener(this));
		savedImageButton.setOnClickListener(new SavedImageClickListener(this));
		findViewById(R.id.settingsButton).setOnClickListener(new SettingsClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a missing result does nothing; only the chosen image's URI is passed
		// on, and BlurFrame opens it itself.
		if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
			startActivity(new Intent(this, BlurFrame.class).setData(data.getData()));
		}
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, ExitLayout.class));
		// Finishing means this screen is not left under ExitLayout.
		finish();
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The new screen opens only after the zoom has played out; any other action value does
		// nothing here.
		if (selectedAction == 7) {
			startActivity(new Intent(this, GalleryPhotoShare.class).putExtra("position", 0));
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
