/*
 * Checkbox handler that, once checked, saves false under the show_dialog1 key in the BlurFrame's
 * preferences; unchecking writes nothing back.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class DontShowAgainListener implements CompoundButton.OnCheckedChangeListener {
    final BlurFrame frame;

    DontShowAgainListener(final BlurFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            SharedPreferences.Editor editor = this.frame.prefs.edit();
            editor.putBoolean("show_dialog1", false);
            // commit() writes synchronously, so the value is stored before the handler returns.
            editor.commit();
        }
    }
}
