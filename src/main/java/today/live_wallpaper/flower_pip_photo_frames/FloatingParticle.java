/*
 * A point that drifts in a straight line away from its origin, in one of 400 evenly spaced
 * directions picked once at construction, and carries a random variant of 0, 1 or 2.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import java.util.Random;

public class FloatingParticle {

	public int x;

	public int y;

	public int age = 0;
	private int originX;
	private int originY;
	private double angle;
	private double cosAngle;
	private double sinAngle;

	public int variant;

	public FloatingParticle(int x, int y) {
		reset(x, y, 225);
		// For example, nextInt returning 100 gives 2π·100/400 = π/2, so cos is 0 and sin is 1, and
		// only y grows.
		this.angle = 2 * Math.PI * new Random().nextInt(400) / 400;
		this.cosAngle = Math.cos(angle);
		this.sinAngle = Math.sin(angle);
		variant = new Random().nextInt(3);
	}
	
	// Moves the particle outward from its origin along its random direction.
	public synchronized void advance() {
		this.age += 2;
		// Each call moves the point 2 units, and the int cast truncates. From origin (100,100) at
		// angle 0, three calls give age 6 and the point (106,100).
		this.x = (int)(originX + age * cosAngle);
		this.y = (int)(originY + age * sinAngle);
	}
	public void reset(int x, int y, int age) {
		// Resetting makes (x, y) the new origin, so the next advance restarts the drift from there
		// in the same direction.
		this.age=0;
		this.x = x;
		this.originX = x;
		this.y = y;
		this.originY = y;
	}

	
}
