package today.live_wallpaper.flower_pip_photo_frames.grid;

import android.view.View;

/**
 * Callbacks of a DynGridView: a drag starts with onDragStarted and ends with onDragEnded, and a
 * tap on a cell calls onItemClick with its grid position and its item's original index.
 */
public interface DynGridViewListener {
    void onDragStarted();

    void onDragEnded();

    void onItemClick(View view, int position, int arrayPos);
}
