/*
 * Lets a grid cell be dragged to the delete view after a long press. A long press hands the cell
 * and the last ACTION_DOWN point to the DragController. From then on onTouchEvent takes every
 * event, moving the floating copy and lighting the delete view. ACTION_UP over the delete view
 * deletes the file and removes the item, and dispatchDraw paints the floating copy above the
 * cells. The listener, delete view and drag controller must all be set before any touch, or a null
 * is dereferenced.
 */
package today.live_wallpaper.flower_pip_photo_frames.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import today.live_wallpaper.flower_pip_photo_frames.CreationDisplay;

/**
 * GridView whose cells can be dragged after a long press. Dropping a cell on the delete view
 * deletes its file, CreationDisplay.imageFiles at the item's original index, and removes the cell;
 * a drop anywhere else changes nothing.
 */
public class DynGridView extends GridView implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    private DynGridViewListener listener;
    private TrashView deleteView;
    private DragController dragController;
    private int dragPosition;
    private float downX, downY;

    public DynGridView(Context context) {
        super(context);
        setOnItemClickListener(this);
        setOnItemLongClickListener(this);
    }

    public void setDynGridViewListener(DynGridViewListener listener) {
        this.listener = listener;
    }

    public void setDeleteView(TrashView deleteView) {
        this.deleteView = deleteView;
    }

    public void setDragController(DragController dragController) {
        this.dragController = dragController;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onItemClick(view, position, ((GridItem) getItemAtPosition(position)).originalIndex);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Kept until the drop, which may come many events later.
        dragPosition = position;
        // Lets the floating cell be drawn over the delete bar, outside the grid's bounds.
        ((ViewGroup) getParent()).setClipChildren(false);
        // The long-click callback carries no coordinates, so the point saved at ACTION_DOWN
        // anchors the floating copy.
        dragController.startDrag(view, downX, downY);
        listener.onDragStarted();
        invalidate();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until a drag starts, touches go to GridView so that scrolling, taps and long presses
        // still work.
        if (!dragController.isDragging()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            }
            return super.onTouchEvent(event);
        }
        dragController.moveTo(event.getX(), event.getY());
        // Worked out on every event, so the pointer's place at ACTION_UP alone decides the drop.
        boolean over = dragController.isOver(this, deleteView);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                deleteView.setDragOver(over);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragController.endDrag();
                deleteView.setDragOver(false);
                // ACTION_CANCEL ends the drag too, but only a real release over the delete view
                // deletes.
                if (over && event.getAction() == MotionEvent.ACTION_UP) {
                    GridItem item = (GridItem) getItemAtPosition(dragPosition);
                    // The file is found by originalIndex, not by position, since each removal
                    // shifts later positions down.
                    CreationDisplay.imageFiles[item.originalIndex].delete();
                    ((GridAdapter) getAdapter()).remove(dragPosition);
                }
                listener.onDragEnded();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        dragController.draw(canvas);
    }
}
