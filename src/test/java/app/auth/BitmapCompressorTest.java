/*
 * Checks that BitmapCompressor.compressBitmap shrinks a picture whose JPEG is over 64 KB into a
 * smaller one that keeps its aspect ratio and fits in 65536 bytes.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class BitmapCompressorTest {

    /**
     * Size in bytes of the bitmap as a quality-100 JPEG, the measure both assertions use.
     */
    private static int jpegSize(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.size();
    }

    @Test
    public void shrinksALargePictureUntilItsJpegFitsIn64Kb() {
        Bitmap photo = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        int[] noise = new int[1200 * 900];
        // Random opaque pixels from a fixed seed of 7, so every run builds the same picture; noise
        // compresses badly, which makes the 1200×900 JPEG start above 65536 bytes.
        Random random = new Random(7);
        for (int i = 0; i < noise.length; i++) {
            noise[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        photo.setPixels(noise, 0, 1200, 0, 0, 1200, 900);
        assertTrue(jpegSize(photo) > 65536);

        Bitmap small = BitmapCompressor.compressBitmap(photo);

        assertTrue(small.getWidth() < photo.getWidth());
        // 1200/900 is 4:3, and the result must keep that ratio to within 0.02.
        assertEquals(4.0 / 3, (double) small.getWidth() / small.getHeight(), 0.02);
        assertTrue(jpegSize(small) <= 65536);
    }
}
