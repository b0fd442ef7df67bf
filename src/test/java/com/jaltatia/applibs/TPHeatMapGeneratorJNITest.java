package com.jaltatia.applibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TPHeatMapGeneratorJNITest {

    @Test
    public void drawsTheHeatMapIntoABitmapAndSavesItToTheAlbum() {
        TPHeatMapGeneratorJNI generator = new TPHeatMapGeneratorJNI();
        assertTrue(generator.getNativePointer() != 0);

        Bitmap heatMap = generator.getBitmap();
        assertTrue(heatMap.getWidth() > 0 && heatMap.getHeight() > 0);
        assertEquals(Bitmap.Config.ARGB_8888, heatMap.getConfig());

        assertEquals(0, generator.saveHeatMapToAlbum("heatmap.png"));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "heatmap.png");
        assertTrue(saved.length() > 0);
    }
}
