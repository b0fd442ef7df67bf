/*
 * Checks that TPThumbnailGenerator makes bitmaps only from frames of format 12 or 14 and saves a
 * thumbnail file from a format-12 frame. Each test frame carries only a format and a 64 by 36
 * size.
 */
package com.jaltatia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.jaltatia.media.jni.TPAVFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TPThumbnailGeneratorTest {

    private static TPAVFrame frame(int format) {
        TPAVFrame frame = new TPAVFrame();
        frame.format = format;
        frame.width = 64;
        frame.height = 36;
        return frame;
    }

    @Test
    public void savesAFrameAsAThumbnail() {
        File thumbnail = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        // CaptureImage returns true once the frame has been saved to the given path.
        assertTrue(new TPThumbnailGenerator().CaptureImage(thumbnail.getPath(), frame(12)));
    }

    @Test
    public void bitmapsComeOnlyFromRgbFramesInTheirPixelLayout() {
        // Format 12 gives ARGB_8888 and format 14 gives RGB_565. Format 10 and a null frame give
        // no bitmap and no exception.
        assertEquals(Bitmap.Config.ARGB_8888, TPThumbnailGenerator.getBitmapFromFrame(frame(12)).getConfig());
        assertEquals(Bitmap.Config.RGB_565, TPThumbnailGenerator.getBitmapFromFrame(frame(14)).getConfig());
        assertNull(TPThumbnailGenerator.getBitmapFromFrame(frame(10)));
        assertNull(TPThumbnailGenerator.getBitmapFromFrame(null));
    }
}
