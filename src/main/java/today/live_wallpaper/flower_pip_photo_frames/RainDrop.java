/*
 * Models one drop sprite: a randomly scaled copy of a bitmap that moves vertically at a fixed
 * random speed, wraps past either end of a band taller than the surface, and fades by position.
 * advance and swayFromTouch move it and then call updateAlpha, which writes to one static Paint
 * shared by every drop. draw paints with that Paint, so each drop must be moved just before it is
 * drawn for its own alpha to apply.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class RainDrop {
	/**
	 * Shared by all instances; it holds the alpha of whichever drop last called updateAlpha.
	 */
	static Paint alphaPaint;
	Bitmap bitmap;
	float x;
	float y;
	/**
	 * Set only by advance; until the first advance it is false, so updateAlpha uses the upward
	 * bands.
	 */
	private boolean movingDown;
	private float baseX;
	private float drift;
	private int wrapHeight;
	private float swayStep;
	boolean swayDone;
	private float speed;
	int minSpeed;
	int maxSpeed;
	private int scaledWidth;
	private int scaledHeight;

	static {
		RainDrop.alphaPaint = new Paint();
	}

	public RainDrop(final Bitmap bitmap, final int wrapWidth, final int wrapHeight) {
		this.minSpeed = 60;
		this.maxSpeed = 150;
		final Random random = new Random();
		// nextInt(91) gives 0 to 90, so speed is 61 to 151 pixels per step.
		this.speed = random.nextInt(this.maxSpeed - this.minSpeed + 1) + 1 + this.minSpeed;
		// The scale factor lies in [0, 0.5) and is raised to 0.1 when at or below it, so a 200x100
		// bitmap at 0.3 becomes 60x30.
		float nextFloat = random.nextFloat() * 0.5f;
		if (nextFloat <= 0.1) {
			nextFloat = 0.1f;
		}
		this.scaledWidth = (int)(bitmap.getWidth() * nextFloat);
		this.scaledHeight = (int)(nextFloat * bitmap.getHeight());
		// A tiny source can still round to zero, and quarter size is used then.
		if (this.scaledWidth == 0 || this.scaledHeight == 0) {
			this.scaledWidth = bitmap.getWidth() / 4;
			this.scaledHeight = bitmap.getHeight() / 4;
		}
		this.bitmap = Bitmap.createScaledBitmap(bitmap, this.scaledWidth, this.scaledHeight, true);
		this.baseX = 1.0f + random.nextFloat() * wrapWidth;
		this.x = this.baseX;
		this.y = -this.bitmap.getHeight();
		// The wrap point is the drop height plus twice the passed height, so a 60 px drop on a
		// 1000 px surface wraps at 2060.
		this.wrapHeight = this.bitmap.getHeight() + wrapHeight + wrapHeight;
		this.swayStep = 8.0f;
		this.swayDone = false;
		// Drift ends up in [-1.5, 1.5).
		this.drift = random.nextFloat() * 3.0f;
		if (this.drift >= 1.5) {
			this.drift -= 3.0f;
		}
		RainDrop.alphaPaint.setAlpha(255);
	}

	/**
	 * Pushes the drop one step away from the touch point on both axes, measured from its centre; a
	 * centre level with the touch moves left and up. Each call shrinks the step by a tenth, and
	 * after 20 calls 8 has fallen to about 0.97, so the step resets to 8 and swayDone is cleared.
	 */
	public void swayFromTouch(final float touchX, final float touchY) {
		final float centerX = this.x + this.bitmap.getWidth() / 2.0f;
		final float centerY = this.y + this.bitmap.getHeight() / 2.0f;
		if (centerX <= touchX) {
			this.x -= this.swayStep;
			if (centerY <= touchY) {
				this.y -= this.swayStep;
				this.updateAlpha();
			}
			else {
				this.y += this.swayStep;
				this.updateAlpha();
			}
		}
		else {
			this.x += this.swayStep;
			if (centerY <= touchY) {
				this.y -= this.swayStep;
				this.updateAlpha();
			}
			else {
				this.y += this.swayStep;
				this.updateAlpha();
			}
		}
		this.swayStep = (float)(this.swayStep * 0.9);
		if (this.swayStep < 1.0) {
			this.swayStep = 8.0f;
			this.swayDone = false;
		}
	}

	/**
	 * Ignores the passed paint and uses the shared alphaPaint.
	 */
	public void draw(final Canvas canvas, final Paint paint) {
		canvas.drawBitmap(this.bitmap, this.x, this.y, RainDrop.alphaPaint);
	}

	/**
	 * Alpha is computed before the wrap check. With wrapHeight 2060, y 2000 and speed 100, y
	 * reaches 2100 and gets alpha 0, then moves to -60, so the first frame after a wrap is drawn
	 * transparent.
	 */
	public void advance(final boolean movingDown) {
		this.movingDown = movingDown;
		if (movingDown) {
			this.y += this.speed;
			this.updateAlpha();
			if (this.y >= this.wrapHeight) {
				this.y = -this.bitmap.getHeight();
			}
		}
		else {
			this.y -= this.speed;
			this.updateAlpha();
			if (this.y <= -this.bitmap.getHeight()) {
				this.y = this.wrapHeight;
			}
		}
	}

	public boolean isSwayDone() {
		return this.swayDone;
	}

	/**
	 * Picks an alpha from y's band of wrapHeight, using integer division; draw uses it. Down: 255
	 * up to half, stepping to 25 by 8/9, then 0. Up: 255 at or above half, down to 25 at a tenth,
	 * then 0.
	 */
	public void updateAlpha() {
		if (this.movingDown) {
			// Bands use int division of wrapHeight, so with 2060 the first edge is 1030, and 2/3
			// is 1373 because the multiply happens first.
			if (this.y <= this.wrapHeight / 2) {
				RainDrop.alphaPaint.setAlpha(255);
			}
			else if (this.y > this.wrapHeight / 2 && this.y <= this.wrapHeight * 2 / 3) {
				RainDrop.alphaPaint.setAlpha(190);
			}
			else if (this.y > this.wrapHeight * 2 / 3 && this.y <= this.wrapHeight * 3 / 4) {
				RainDrop.alphaPaint.setAlpha(150);
			}
			else if (this.y > this.wrapHeight * 3 / 4 && this.y <= this.wrapHeight * 4 / 5) {
				RainDrop.alphaPaint.setAlpha(125);
			}
			else if (this.y > this.wrapHeight * 4 / 5 && this.y <= this.wrapHeight * 5 / 6) {
				RainDrop.alphaPaint.setAlpha(100);
			}
			else if (this.y > this.wrapHeight * 5 / 6 && this.y <= this.wrapHeight * 6 / 7) {
				RainDrop.alphaPaint.setAlpha(75);
			}
			else if (this.y > this.wrapHeight * 6 / 7 && this.y <= this.wrapHeight * 7 / 8) {
				RainDrop.alphaPaint.setAlpha(50);
			}
			else if (this.y > this.wrapHeight * 7 / 8 && this.y <= this.wrapHeight * 8 / 9) {
				RainDrop.alphaPaint.setAlpha(25);
			}
			else {
				RainDrop.alphaPaint.setAlpha(0);
			}
		}
		else if (this.y >= this.wrapHeight / 2) {
			RainDrop.alphaPaint.setAlpha(255);
		}
		else if (this.y < this.wrapHeight / 2 && this.y >= this.wrapHeight / 3) {
			RainDrop.alphaPaint.setAlpha(190);
		}
		else if (this.y < this.wrapHeight / 3 && this.y >= this.wrapHeight / 4) {
			RainDrop.alphaPaint.setAlpha(170);
		}
		else if (this.y < this.wrapHeight / 4 && this.y >= this.wrapHeight / 5) {
			RainDrop.alphaPaint.setAlpha(150);
		}
		else if (this.y < this.wrapHeight / 5 && this.y >= this.wrapHeight / 6) {
			RainDrop.alphaPaint.setAlpha(125);
		}
		else if (this.y < this.wrapHeight / 6 && this.y >= this.wrapHeight / 7) {
			RainDrop.alphaPaint.setAlpha(100);
		}
		else if (this.y < this.wrapHeight / 7 && this.y >= this.wrapHeight / 8) {
			RainDrop.alphaPaint.setAlpha(75);
		}
		else if (this.y < this.wrapHeight / 8 && this.y >= this.wrapHeight / 9) {
			RainDrop.alphaPaint.setAlpha(50);
		}
		else if (this.y < this.wrapHeight / 9 && this.y >= this.wrapHeight / 10) {
			RainDrop.alphaPaint.setAlpha(25);
		}
		else {
			RainDrop.alphaPaint.setAlpha(0);
		}
	}
}
