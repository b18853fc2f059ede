/*
 * Runs the wallpaper's frame loop on this handler's thread: message 0 calls
 * RainDropEngine.drawFrame and retries it once if it throws NullPointerException, and other codes
 * are ignored.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.os.Handler;
import android.os.Message;

class EngineHandler extends Handler {
	final RainDropEngine engine;
	
	public EngineHandler(RainDropEngine rainDropEngine) 
	{
		this.engine=rainDropEngine;
	}
	
	public void handleMessage(Message message) 
	{
		super.handleMessage(message);
		switch (message.what) 
		{
		case 0:
			try {
				this.engine.drawFrame();
			} catch (NullPointerException e) {
				this.engine.drawFrame();
			}
			break;
		}
	}
}
