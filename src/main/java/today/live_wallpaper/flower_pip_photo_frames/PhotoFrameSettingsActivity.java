package today.live_wallpaper.flower_pip_photo_frames;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings. RainDropEngine listens to the same default preferences and applies
 * each change to the running wallpaper.
 */
public class PhotoFrameSettingsActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.wallpaper_settings);
	}
}
