// Stands in for TPMediaKit's native audio/video frame: the native frame is the Java object itself
// (its public fields), so the syncs have nothing to copy and RefFrom takes the other frame's
// fields and data.
package com.jaltatia.shadows;

import com.jaltatia.media.jni.TPAVFrame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Field;

@Implements(TPAVFrame.class)
public class ShadowTPAVFrame {

    @RealObject
    private TPAVFrame real;

    @Implementation
    protected long nativeConstruct() {
        return NativeMemory.register(real);
    }

    @Implementation
    protected void nativeFinalize(long pointer) {
        NativeMemory.release(pointer);
    }

    @Implementation
    protected void RefFrom(TPAVFrame frame) throws IllegalAccessException {
        for (Field field : TPAVFrame.class.getFields()) {
            field.set(real, field.get(frame));
        }
    }
}
