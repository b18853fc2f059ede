/*
 * Starts a BlurTask when an item in the frame adapter's list is tapped, passing the BlurFrame
 * twice and the effect at the tapped position.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;
import android.widget.AdapterView;

import today.live_wallpaper.flower_pip_photo_frames.effects.BitmapEffect;

class FrameItemClickListener implements AdapterView.OnItemClickListener {
    final BlurFrame frame;
    final FrameAdapter adapter;

    FrameItemClickListener(final BlurFrame frame, final FrameAdapter adapter) {
        this.frame = frame;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item is cast to BitmapEffect, so the adapter must hold only such items.
        new BlurTask(this.frame, this.frame, (BitmapEffect) this.adapter.getItem(position)).execute();
    }
}
