// Stands in for the AppLibs heat map generator: a heat map over the camera picture's size
// (CameraPicture) with no heat recorded, drawn in the cold colour and saved to the album as PNG.
package com.jaltatia.shadows;

import android.graphics.Bitmap;
import android.os.Environment;

import com.jaltatia.applibs.TPHeatMapGeneratorJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@Implements(TPHeatMapGeneratorJNI.class)
public class ShadowTPHeatMapGeneratorJNI {
    public static final int COLD = 0xFF2040C0;

    public static class HeatMap {
        public final int width = CameraPicture.WIDTH;
        public final int height = CameraPicture.HEIGHT;
    }

    @Implementation
    protected long nativeConstruct() {
        return NativeMemory.register(new HeatMap());
    }

    @Implementation
    protected void nativeFinalize(long p) {
        NativeMemory.release(p);
    }

    @Implementation
    protected int nativeGetHeatMapWidth(long p) {
        return NativeMemory.<HeatMap>get(p).width;
    }

    @Implementation
    protected int nativeGetHeatMapHeight(long p) {
        return NativeMemory.<HeatMap>get(p).height;
    }

    /**
     * False unless the bitmap has the heat map's size.
     */
    @Implementation
    protected boolean nativeFillBitmap(long p, Object bitmapObject) {
        HeatMap heatMap = NativeMemory.get(p);
        Bitmap bitmap = (Bitmap) bitmapObject;
        if (bitmap.getWidth() != heatMap.width || bitmap.getHeight() != heatMap.height) {
            return false;
        }
        bitmap.eraseColor(COLD);
        return true;
    }

    /**
     * Writes fileName into the pictures folder; 0 on success, -1 otherwise.
     */
    @Implementation
    protected int nativeSaveHeatMapToAlbum(long p, String str) {
        HeatMap heatMap = NativeMemory.get(p);
        Bitmap bitmap = Bitmap.createBitmap(heatMap.width, heatMap.height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(COLD);
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        album.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(album, str))) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? 0 : -1;
        } catch (IOException e) {
            return -1;
        }
    }
}
