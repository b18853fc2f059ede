/*
 * Starts the app as a launcher would, saves its first screen as a PNG and checks that the main
 * layout's first button is there.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import static org.junit.Assert.assertNotNull;

/**
 * The launcher's part of starting the app: find the package's launcher activity, start it in a new
 * task and keep a picture of its screen in target/main-screen.png. Run it with -Dtest=LaunchMainScreen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchMainScreen {
    @Test
    public void launch() throws Exception {
        // Limiting the query to this package keeps launcher activities of other registered
        // packages out of the result.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; if the manifest has no launcher activity, get(0) throws and the
        // test fails.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo;
        Intent start = new Intent(launcher).setComponent(new ComponentName(info.packageName, info.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The class is loaded by the name from the manifest, and asSubclass fails at once if that
        // class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), start)
                .setup().get();
        View screen = activity.getWindow().getDecorView();
        // setup() has laid out the decor view, so its width and height give the screen size, and
        // the picture is drawn at that size.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and the stream throws if the
        // target folder is missing.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(activity.findViewById(R.id.firstButton));
    }
}
