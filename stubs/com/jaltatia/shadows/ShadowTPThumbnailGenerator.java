// Stands in for TPMediaKit's thumbnail maker: it turns a frame (see ShadowTPAVFrame) into a bitmap
// or a JPEG file of the frame's size. The stand-in decodes no video, so the picture is blank.
package com.jaltatia.shadows;

import android.graphics.Bitmap;

import com.jaltatia.media.TPThumbnailGenerator;
import com.jaltatia.media.jni.TPAVFrame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.FileOutputStream;
import java.io.IOException;

@Implements(TPThumbnailGenerator.class)
public class ShadowTPThumbnailGenerator {

    @Implementation
    protected long nativeConstruct() {
        return NativeMemory.register(new Object());
    }

    @RealObject
    private TPThumbnailGenerator real;

    @Implementation
    protected void nativeFinalize() {
        NativeMemory.release(real.mJniPointer);
    }

    /**
     * True if the bitmap has the frame's size.
     */
    @Implementation
    protected static boolean nativeGetBitmapFromAVFrame(Object destBitmap, long nativeAVFramePtr) {
        TPAVFrame frame = NativeMemory.get(nativeAVFramePtr);
        Bitmap bitmap = (Bitmap) destBitmap;
        return frame != null && bitmap.getWidth() == frame.width && bitmap.getHeight() == frame.height;
    }

    @Implementation
    protected boolean nativeCaptureThumbnail(String imgPath, long nativeAVFramePtr) {
        TPAVFrame frame = NativeMemory.get(nativeAVFramePtr);
        if (frame == null || frame.width <= 0 || frame.height <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(imgPath)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
