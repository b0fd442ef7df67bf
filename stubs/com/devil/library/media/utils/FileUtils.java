// Stand-in for DVMediaSelector (not served): its file helper.
package com.devil.library.media.utils;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** Makes the folder and its missing parents; true when it is there afterwards. */
    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
