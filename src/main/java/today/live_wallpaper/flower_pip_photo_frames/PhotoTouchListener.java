/*
 * Lets the user drag, pinch-zoom and rotate an ImageView's picture by editing a Matrix from touch
 * events. One finger down saves the matrix and enters mode 1 (drag). A second finger saves it
 * again and enters mode 2, with finger spacing, midpoint and angle as the baseline. Each move
 * resets to the saved matrix and applies the change from that baseline, so moves do not
 * accumulate. Lifting any finger returns to mode 0, and the matrix is set on the view after every
 * event.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoTouchListener implements View.OnTouchListener {
    Matrix imageMatrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    /**
     * 0 means no gesture, 1 drag, 2 two-finger zoom and rotate.
     */
    int mode = 0;
    float startAngle = 0.0f;
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    /**
     * Finger spacing when the second finger went down, used as the divisor for the zoom scale.
     */
    float oldDistance = 1.0f;
    /**
     * Set only while a two-finger gesture is active; a move applies rotation only when it is
     * non-null.
     */
    float[] oldPoints = null;
    float currentAngle = 0.0f;

    private float angleBetween(MotionEvent event) {
        // Angle in degrees, from -180 to 180, of the line from the second pointer to the first;
        // needs two pointers.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    private void midpoint(PointF outpoint, MotionEvent event) {
        outpoint.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
    }

    // Builds a text description of the event; the result is not used.
    private void logEvent(MotionEvent event) {
        StringBuilder sb = new StringBuilder();
        String[] modes = new String[]{"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};
        int action = event.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK;
        sb.append("event ACTION_").append(modes[actionCode]);
        if (actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_POINTER_UP) {
            // Shifting the raw action gives the index of the pointer that went down or up.
            sb.append("(pid ").append(action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            sb.append(")");
        }
        sb.append("[");
        for (int i = 0; i < event.getPointerCount(); i++) {
            sb.append("#").append(i);
            sb.append("(pid ").append(event.getPointerId(i));
            sb.append(")=").append((int) event.getX(i));
            sb.append(",").append((int) event.getY(i));
            if (i + 1 < event.getPointerCount()) {
                sb.append(";");
            }
        }
        sb.append("]");
    }

    @SuppressLint({"FloatMath"})
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Distance between the first two pointers; e.g. 30 px apart in x and 40 in y gives 50.
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        logEvent(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.savedMatrix.set(this.imageMatrix);
                this.startPoint.set(event.getX(), event.getY());
                this.mode = 1;
                this.oldPoints = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mode == 1) {
                    this.imageMatrix.set(this.savedMatrix);
                    // The translation is the total offset from the down point, applied to the
                    // saved matrix, so each move replaces the last one instead of adding to it.
                    this.imageMatrix.postTranslate(event.getX() - this.startPoint.x, event.getY() - this.startPoint.y);
                } else if (this.mode == 2 && event.getPointerCount() == 2) {
                    float newDistance = spacing(event);
                    this.imageMatrix.set(this.savedMatrix);
                    // Scaling needs a spacing above 10 px; e.g. fingers that start 100 px apart
                    // and spread to 150 scale by 1.5 about the midpoint saved at the second touch.
                    if (newDistance > 10.0f) {
                        float scale = newDistance / this.oldDistance;
                        this.imageMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                    }
                    if (this.oldPoints != null) {
                        this.currentAngle = angleBetween(event);
                        // Rotates by the angle change since the second touch, about the view's
                        // centre rather than the finger midpoint.
                        this.imageMatrix.postRotate(this.currentAngle - this.startAngle, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.oldDistance = spacing(event);
                this.savedMatrix.set(this.imageMatrix);
                midpoint(this.midPoint, event);
                this.mode = 2;
                this.oldPoints = new float[]{event.getX(0), event.getX(1), event.getY(0), event.getY(1)};
                this.startAngle = angleBetween(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                this.mode = 0;
                this.oldPoints = null;
                break;
        }
        // The view shows this matrix only with the matrix scale type. Returning true keeps the
        // rest of the gesture's events coming here.
        view.setImageMatrix(this.imageMatrix);
        return true;
    }
}
