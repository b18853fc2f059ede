package today.live_wallpaper.flower_pip_photo_frames.grid;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Drop target for deleting. Its drawable is at level 2 while a dragged cell is over it and at
 * level 0 otherwise.
 */
public class TrashView extends ImageView {

    public TrashView(Context context, int width, int height) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    void setDragOver(boolean over) {
        setImageLevel(over ? 2 : 0);
    }
}
