/*
 * Hides the blur seek bar and bottom buttons, toggles the filter scroll, and fills topLayout with
 * one ImageButton per spinnerIds entry, each set to select that frame index.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.view.View;
import android.widget.ImageButton;

class ShowFramesListener implements View.OnClickListener {
    final BlurFrame frame;

    ShowFramesListener(final BlurFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        this.frame.blurSeekBar.setVisibility(View.INVISIBLE);
        this.frame.bottomButtons.setVisibility(View.INVISIBLE);
        if (this.frame.filterScroll.getVisibility() == View.INVISIBLE) {
            this.frame.filterScroll.setVisibility(View.VISIBLE);
        } else {
            this.frame.filterScroll.setVisibility(View.INVISIBLE);
        }
        // Clearing first stops repeated clicks from stacking duplicate thumbnails.
        this.frame.topLayout.removeAllViews();
        for (int i = 0; i < this.frame.spinnerIds.length; i++) {
            // The imageButton field is overwritten on each pass and ends holding the last button;
            // each listener keeps its own index i.
            this.frame.imageButton = new ImageButton(this.frame.getApplicationContext());
            this.frame.imageButton.setImageResource(this.frame.spinnerIds[i]);
            this.frame.imageButton.setPadding(1, 1, 1, 1);
            this.frame.imageButton.setAdjustViewBounds(true);
            this.frame.topLayout.addView(this.frame.imageButton);
            this.frame.imageButton.setOnClickListener(new FrameSelectListener(this, i));
        }
    }
}
