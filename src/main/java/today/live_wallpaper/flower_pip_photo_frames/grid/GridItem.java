package today.live_wallpaper.flower_pip_photo_frames.grid;

import android.graphics.Bitmap;

/**
 * One grid cell: its size, padding and background, the image it shows, and the index of its file
 * in CreationDisplay.imageFiles.
 */
public class GridItem {
    final int width;
    final int height;
    final int padding;
    final int backgroundDrawable;
    final Bitmap bitmap;
    final int originalIndex;

    public GridItem(String title, int width, int height, int padding, int backgroundDrawable,
            Bitmap bitmap, int originalIndex) {
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.backgroundDrawable = backgroundDrawable;
        this.bitmap = bitmap;
        this.originalIndex = originalIndex;
    }
}
