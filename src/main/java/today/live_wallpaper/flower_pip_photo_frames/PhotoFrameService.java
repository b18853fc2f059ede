package today.live_wallpaper.flower_pip_photo_frames;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;

/**
 * The live wallpaper. The screens that set it hand the chosen picture over in wallpaperBitmap,
 * and RainDropEngine draws it with the drops.
 */
public class PhotoFrameService extends WallpaperService {
	static Bitmap wallpaperBitmap;

	@Override
	public Engine onCreateEngine() {
		// Picked from the phone's wallpaper list before any picture was chosen: a plain background.
		if (wallpaperBitmap == null) {
			wallpaperBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
			wallpaperBitmap.eraseColor(Color.BLACK);
		}
		return new RainDropEngine(this);
	}
}
