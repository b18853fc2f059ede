/*
 * Shows the exit screen from its layout and keeps six buttons as fields. Two scale animations are
 * loaded, and each of the four app buttons starts one of them. Each of the six buttons then gets
 * its own click listener object, built with this activity.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

public class ExitLayout extends Activity implements Animation.AnimationListener{

	Button exitButton,rateUsButton,firstAppButton,secondAppButton,thirdAppButton,fourthAppButton;
	Animation scaleAnimation,scaleAnimation1;
	
	/**
	 * Runs the default back handling and then calls finish on this activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exitlayout);
		
		firstAppButton = (Button) findViewById(R.id.adapp1);
		secondAppButton = (Button) findViewById(R.id.adapp2);
		thirdAppButton = (Button) findViewById(R.id.adapp3);
		fourthAppButton = (Button) findViewById(R.id.adapp4);
	    exitButton= (Button) findViewById(R.id.exitbutton);
	    rateUsButton=(Button) findViewById(R.id.rateusbutton);
	    scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);
		scaleAnimation1 = AnimationUtils.loadAnimation(this, R.anim.scale1);
        
		// Only two Animation objects are loaded, so the first and fourth buttons share one and the
		// second and third share the other.
		firstAppButton.startAnimation(scaleAnimation1);
		secondAppButton.startAnimation(scaleAnimation);
		thirdAppButton.startAnimation(scaleAnimation);
		fourthAppButton.startAnimation(scaleAnimation1);
		
		firstAppButton.setOnClickListener(new FirstAppClickListener(this));
		secondAppButton.setOnClickListener(new SecondAppClickListener(this));
		thirdAppButton.setOnClickListener(new ThirdAppClickListener(this));
		fourthAppButton.setOnClickListener(new FourthAppClickListener(this));
		rateUsButton.setOnClickListener(new RateUsClickListener(this));
		exitButton.setOnClickListener(new ExitClickListener(this));

		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
}
