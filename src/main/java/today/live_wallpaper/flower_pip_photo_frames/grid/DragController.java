package today.live_wallpaper.flower_pip_photo_frames.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Holds the floating copy of the dragged cell, drawn where the pointer is, and tests whether the
 * pointer is over a view. Coordinates are those of the grid that owns the drag.
 */
public class DragController {
    private Bitmap dragBitmap;
    private float offsetX, offsetY, x, y;

    public DragController(Context context) {
    }

    void startDrag(View cell, float x, float y) {
        dragBitmap = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(dragBitmap));
        offsetX = x - cell.getLeft();
        offsetY = y - cell.getTop();
        moveTo(x, y);
    }

    boolean isDragging() {
        return dragBitmap != null;
    }

    void moveTo(float x, float y) {
        this.x = x;
        this.y = y;
    }

    void endDrag() {
        dragBitmap = null;
    }

    /** Whether the pointer, at x, y in grid, lies inside target; both are compared on screen. */
    boolean isOver(View grid, View target) {
        int[] gridLocation = new int[2];
        int[] targetLocation = new int[2];
        grid.getLocationOnScreen(gridLocation);
        target.getLocationOnScreen(targetLocation);
        float screenX = gridLocation[0] + x - targetLocation[0];
        float screenY = gridLocation[1] + y - targetLocation[1];
        return screenX >= 0 && screenX < target.getWidth() && screenY >= 0 && screenY < target.getHeight();
    }

    void draw(Canvas canvas) {
        if (dragBitmap != null) {
            canvas.drawBitmap(dragBitmap, x - offsetX, y - offsetY, null);
        }
    }
}
