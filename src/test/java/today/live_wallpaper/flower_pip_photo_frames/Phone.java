/*
 * Test helpers that change what the Robolectric phone reports. install() makes a package look
 * installed with a launcher activity. mediaStore() or fullMediaStore() registers a fake provider
 * under the media store authority, so the app's inserts and writes of shared pictures go to temp
 * files or fail.
 */
package today.live_wallpaper.flower_pip_photo_frames;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** What the tests need of the phone: other apps installed, and a media store to insert images into. */
class Phone {
    /**
     * Registers a component named after the package plus ".Main" with a MAIN/LAUNCHER filter, so
     * launcher queries for that package find it; addActivityIfNotPresent keeps a second call from
     * adding another activity.
     */
    static void install(String packageName) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    static void mediaStore() {
        // Registers the provider under the media store authority; tests call fullMediaStore()
        // later to switch the same authority to the failing provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** A media store that takes no more pictures, as on a full or locked storage. */
    static void fullMediaStore() {
        Robolectric.setupContentProvider(FullMediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Insert still hands out uris, but opening one to write always fails, so the app gets a uri it
     * cannot fill.
     */
    public static class FullMediaStoreProvider extends MediaStoreProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            throw new java.io.FileNotFoundException("no room");
        }
    }

    /** Keeps each inserted image as a file of its own. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Ids handed out by insert: the first insert returns the uri with id 1, the next with id
         * 2.
         */
        private int count;

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, ++count); }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 1; }
        @Override public int delete(Uri uri, String where, String[] args) { return 1; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Any query gets no cursor, and update and delete above report one row without storing
         * anything.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            try {
                // A new temp file is made on every open, even for the same uri, so bytes written
                // are never read back through it.
                File file = File.createTempFile("media", ".jpg");
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
            } catch (IOException e) {
                // openFile may only throw FileNotFoundException, so a failure to create the temp
                // file is rethrown as one with the same message.
                throw new java.io.FileNotFoundException(e.getMessage());
            }
        }
    }
}
