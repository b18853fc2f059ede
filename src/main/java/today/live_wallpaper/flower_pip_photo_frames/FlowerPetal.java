/*
 * Models one petal sprite that drifts, moves away from touches and fades over a screen area. The
 * constructor picks a random fall speed, start point and sway angle. setFalling moves the petal
 * down and places it at random on every sixth falling call; move pushes it away from a touch with
 * a shrinking step; updateAlpha maps its height to an opacity. All petals share one static Paint,
 * so the alpha any petal sets applies to whichever petal is drawn next.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import java.util.Random;

public class FlowerPetal {
    /**
     * draw uses this shared paint, not its Paint argument, so alpha is common to every petal.
     */
    static Paint paint = new Paint();
    private boolean finished;
    private float fallSpeed;
    private boolean falling;
    private Bitmap petalBitmap;
    public int frameCount = 0;
    int screenHeight;
    int screenWidth;
    private float moveStep;
    private float initialX;
    private float initialY;
    private int bottomLimit;
    private float x;
    private float y;
    long startTime = System.currentTimeMillis();
    private float swayAngle;

    public FlowerPetal(Bitmap b, int screenHeight, int screenWidth) {
        Random r = new Random();
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        // Fall speed lies in [0, 0.3) pixels per falling call.
        this.fallSpeed = (float) (r.nextFloat() * 0.3D);
        this.petalBitmap = Bitmap.createScaledBitmap(b, b.getWidth(), b.getHeight(), true);
        this.initialX = screenWidth * r.nextFloat();
        this.x = this.initialX;
        // With H as screenHeight, start y lies in [H/25, H + H/25), and H/25 is integer division;
        // e.g. H = 1000 gives [40, 1040).
        this.initialY = r.nextFloat() * screenHeight + screenHeight / 25;
        this.y = this.initialY;
        // bottomLimit, the screen height plus the petal height, is the reference that updateAlpha
        // splits into bands.
        this.bottomLimit = this.petalBitmap.getHeight() + screenHeight;
        this.moveStep = 8.0f;
        this.finished = false;
        // A value in [0, 3) with its upper half shifted down by 3 gives a sway angle in [-1.5,
        // 1.5).
        this.swayAngle = 3.0f * r.nextFloat();
        if (this.swayAngle >= 1.5f) {
            this.swayAngle -= 3.0f;
        }
        paint.setAlpha(255);
    }

    /**
     * Moves one step diagonally away from the touch. A centre left of or level with touchedX goes
     * left, otherwise right, and the same rule on y picks up or down.
     */
    public void move(float touchedX, float touchedY) {
        float centerX = this.x + this.petalBitmap.getWidth() / 2.0f;
        float centerY = this.y + this.petalBitmap.getHeight() / 2.0f;
        if (centerX <= touchedX) {
            if (centerY <= touchedY) {
                this.x -= this.moveStep;
                this.y -= this.moveStep;
                updateAlpha();
            } else {
                this.x -= this.moveStep;
                this.y += this.moveStep;
                updateAlpha();
            }
        } else if (centerY <= touchedY) {
            this.x += this.moveStep;
            this.y -= this.moveStep;
            updateAlpha();
        } else {
            this.x += this.moveStep;
            this.y += this.moveStep;
            updateAlpha();
        }
        // Each call shrinks the step by 10%: 8, 7.2, 6.48 and so on. After 20 calls it is about
        // 0.97, below 1, so it restarts at 8 and finished is set to false.
        this.moveStep = (float) (this.moveStep * 0.9d);
        if (this.moveStep < 1.0f) {
            this.moveStep = 8.0f;
            this.finished = false;
        }
    }

    public void draw(Canvas canvas, Paint paint) {
        canvas.drawBitmap(this.petalBitmap, this.x, this.y, FlowerPetal.paint);
    }

    public void setFalling(boolean falling) {
        this.falling = falling;
        if (falling) {
            this.y += this.fallSpeed;
            this.frameCount++;
            // frameCount counts falling calls. On the sixth the petal jumps to a random point in
            // [1, width+1) by [1, height+1) and the count returns to 0.
            if (this.frameCount > 5) {
                Random random = new Random();
                this.y = this.screenHeight * random.nextFloat() + 1.0f;
                this.x = this.screenWidth * random.nextFloat() + 1.0f;
                Log.e("image number", "" + this.y);
                this.frameCount = 0;
            }
        }
    }

    public boolean isFinished() {
        return this.finished;
    }

    /**
     * Sets the shared paint's alpha from y, with each band edge an integer fraction of
     * bottomLimit. While falling, alpha rises from 75 near the top to 255 in the middle and is 0
     * past ten twelfths; e.g. bottomLimit 1200 and y = 300 fall in (240, 360], giving 150.
     */
    public void updateAlpha() {
        if (this.falling) {
            if (this.y <= ((float) (this.bottomLimit / 10))) {
                paint.setAlpha(75);
            } else if (this.y > ((float) (this.bottomLimit / 10)) && this.y <= ((float) (this.bottomLimit * 2 / 10))) {
                paint.setAlpha(100);
            } else if (this.y > ((float) (this.bottomLimit * 2 / 10)) && this.y <= ((float) (this.bottomLimit * 3 / 10))) {
                paint.setAlpha(150);
            } else if (this.y > ((float) (this.bottomLimit * 3 / 10)) && this.y <= ((float) (this.bottomLimit * 4 / 10))) {
                paint.setAlpha(200);
            } else if (this.y > ((float) (this.bottomLimit * 4 / 10)) && this.y <= ((float) (this.bottomLimit / 2))) {
                paint.setAlpha(255);
            } else if (this.y > ((float) (this.bottomLimit / 2)) && this.y <= ((float) (this.bottomLimit * 6 / 12))) {
                paint.setAlpha(255);
            } else if (this.y > ((float) (this.bottomLimit * 6 / 12)) && this.y <= ((float) (this.bottomLimit * 7 / 12))) {
                paint.setAlpha(200);
            } else if (this.y > ((float) (this.bottomLimit * 7 / 12)) && this.y <= ((float) (this.bottomLimit * 8 / 12))) {
                paint.setAlpha(140);
            } else if (this.y > ((float) (this.bottomLimit * 8 / 12)) && this.y <= ((float) (this.bottomLimit * 9 / 12))) {
                paint.setAlpha(60);
            } else if (this.y > ((float) (this.bottomLimit * 9 / 12)) && this.y <= ((float) (this.bottomLimit * 10 / 12))) {
                paint.setAlpha(30);
            } else if (this.y > ((float) (this.bottomLimit * 10 / 7)) && this.y <= ((float) (this.bottomLimit * 11 / 12))) {
                paint.setAlpha(0);
            } else {
                paint.setAlpha(0);
            }
        } else if (this.y >= ((float) (this.bottomLimit * 11 / 12))) {
            paint.setAlpha(20);
        } else if (this.y < ((float) (this.bottomLimit * 11 / 12)) && this.y >= ((float) (this.bottomLimit * 10 / 12))) {
            paint.setAlpha(60);
        } else if (this.y < ((float) (this.bottomLimit * 10 / 12)) && this.y >= ((float) (this.bottomLimit * 9 / 12))) {
            paint.setAlpha(120);
        } else if (this.y < ((float) (this.bottomLimit * 9 / 12)) && this.y >= ((float) (this.bottomLimit * 8 / 12))) {
            paint.setAlpha(180);
        } else if (this.y < ((float) (this.bottomLimit * 8 / 12)) && this.y >= ((float) (this.bottomLimit * 7 / 12))) {
            paint.setAlpha(255);
        } else if (this.y < ((float) (this.bottomLimit * 7 / 12)) && this.y >= ((float) (this.bottomLimit * 6 / 12))) {
            paint.setAlpha(255);
        } else if (this.y < ((float) (this.bottomLimit * 6 / 12)) && this.y >= ((float) (this.bottomLimit * 5 / 12))) {
            paint.setAlpha(200);
        } else if (this.y < ((float) (this.bottomLimit * 5 / 12)) && this.y >= ((float) (this.bottomLimit * 4 / 12))) {
            paint.setAlpha(150);
        } else if (this.y < ((float) (this.bottomLimit * 4 / 12)) && this.y >= ((float) (this.bottomLimit * 3 / 12))) {
            paint.setAlpha(125);
        } else if (this.y < ((float) (this.bottomLimit * 3 / 12)) && this.y >= ((float) (this.bottomLimit * 2 / 12))) {
            paint.setAlpha(100);
        } else if (this.y < ((float) (this.bottomLimit * 2 / 12)) && this.y >= ((float) (this.bottomLimit / 12))) {
            paint.setAlpha(75);
        } else {
            paint.setAlpha(20);
        }
    }
}
