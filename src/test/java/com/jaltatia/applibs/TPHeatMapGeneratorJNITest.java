/*
 * Builds a heat-map generator under Robolectric and checks that it draws into an ARGB_8888 bitmap
 * and that saving to the album under a file name returns 0.
 */
package com.jaltatia.applibs;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TPHeatMapGeneratorJNITest {

    @Test
    public void drawsTheHeatMapIntoABitmapAndSavesItToTheAlbum() {
        TPHeatMapGeneratorJNI generator = new TPHeatMapGeneratorJNI();
        assertEquals(Bitmap.Config.ARGB_8888, generator.getBitmap().getConfig());
        assertEquals(0, generator.saveHeatMapToAlbum("heatmap.png"));
    }
}
