/*
 * Checks that StoragePaths.storagePath is the videoandpicture folder under the app's Android/data
 * folder on external storage.
 */
package app.storage;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StoragePathsTest {

    @Test
    public void videosAndPicturesGoUnderTheAppsFolderOfExternalStorage() {
        // Both sides are compared as File objects, so a differently written separator in the
        // string form does not cause a failure.
        assertEquals(new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.garnovik.smartmonitor/videoandpicture"), new File(StoragePaths.storagePath));
    }
}
