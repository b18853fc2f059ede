package today.live_wallpaper.flower_pip_photo_frames;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Random;

/**
 * One falling drop of the wallpaper. It moves as a RainDrop does, and RainDrop's swayDone flag
 * is its touched flag: set by a touch nearby, cleared by swayFromTouch once the step runs out.
 */
public class FallingDrop extends RainDrop {

	public FallingDrop(Resources resources, int height, int width, String dropSelection) {
		super(BitmapFactory.decodeResource(resources, dropDrawable(dropSelection)), width, height);
	}

	/**
	 * "0" picks one of the three drops at random, "2" and "3" the second and third drop, any other
	 * value the first.
	 */
	private static int dropDrawable(String dropSelection) {
		int[] drops = {R.drawable.firstfallin_drop1, R.drawable.firstfallin_drop2, R.drawable.firstfallin_drop3};
		if (dropSelection.equals("0")) {
			return drops[new Random().nextInt(3)];
		} else if (dropSelection.equals("2")) {
			return drops[1];
		} else if (dropSelection.equals("3")) {
			return drops[2];
		}
		return drops[0];
	}

	public boolean isTouched() {
		return isSwayDone();
	}

	public void setTouched(boolean touched) {
		this.swayDone = touched;
	}

	public float getX() {
		return this.x;
	}

	public float getY() {
		return this.y;
	}

	public Bitmap getBitmap() {
		return this.bitmap;
	}
}
