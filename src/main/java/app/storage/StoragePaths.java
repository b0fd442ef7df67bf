/*
 * Holds one absolute path under shared external storage, computed when the class loads.
 */
package app.storage;

import android.os.Environment;

public class StoragePaths {

    public static String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.garnovik.smartmonitor/videoandpicture";
}
