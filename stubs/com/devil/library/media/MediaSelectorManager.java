// Stand-in for DVMediaSelector (not served): picks media from the device's pictures folder, in a list or as the camera's capture.
package com.devil.library.media;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.devil.library.media.config.DVCameraConfig;
import com.devil.library.media.config.DVListConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.devil.library.media.listener.ImageLoader;
import com.devil.library.media.listener.OnSelectMediaListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MediaSelectorManager {
    private static final List<String> PHOTO_EXTENSIONS = List.of("jpg", "jpeg", "png", "gif", "webp", "bmp");
    private static final List<String> VIDEO_EXTENSIONS = List.of("mp4", "3gp", "mkv", "webm", "mov", "avi");
    private static MediaSelectorManager instance;

    ImageLoader imageLoader;

    public static synchronized MediaSelectorManager getInstance() {
        if (instance == null) {
            instance = new MediaSelectorManager();
        }
        return instance;
    }

    /** Shows the pictures in the media list. */
    public void initImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public static DVListConfig.Builder getDefaultListConfigBuilder() {
        return new DVListConfig.Builder();
    }

    /** Lists the media of the configured type, newest first, for the user to choose from. */
    public static void openSelectMediaWithConfig(Activity activity, DVListConfig config, OnSelectMediaListener listener) {
        new MediaListDialog(activity, config, findMedia(config.mediaType), getInstance().imageLoader, listener).show();
    }

    /**
     * There is no camera here: its capture is the newest picture (or video) in the pictures
     * folder, handed back on the main thread as a capture would be. With none there, nothing is
     * handed back, as when the user leaves the camera.
     */
    public static void openCameraWithConfig(Activity activity, DVCameraConfig config, final OnSelectMediaListener listener) {
        List<File> media = findMedia(config.mediaType);
        if (media.isEmpty()) {
            return;
        }
        final List<String> paths = new ArrayList<>();
        paths.add(media.get(0).getAbsolutePath());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSelectMedia(paths);
            }
        });
    }

    /** The files of the type in the device's pictures folder and its subfolders, newest first. */
    static List<File> findMedia(DVMediaType type) {
        List<File> found = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), type, found);
        Collections.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return found;
    }

    private static void collect(File dir, DVMediaType type, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, type, found);
                continue;
            }
            String name = file.getName();
            String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            boolean photo = PHOTO_EXTENSIONS.contains(extension);
            boolean video = VIDEO_EXTENSIONS.contains(extension);
            if (type == DVMediaType.PHOTO ? photo : type == DVMediaType.VIDEO ? video : photo || video) {
                found.add(file);
            }
        }
    }
}
