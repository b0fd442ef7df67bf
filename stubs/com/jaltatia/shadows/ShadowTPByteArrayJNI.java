// Stands in for the AppLibs natives of TPByteArrayJNI: its memory and raw copies (see NativeMemory).
package com.jaltatia.shadows;

import com.jaltatia.applibs.util.TPByteArrayJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(TPByteArrayJNI.class)
public class ShadowTPByteArrayJNI {

    @Implementation
    protected static long nativeAlloc(int size) {
        return NativeMemory.alloc(size);
    }

    @Implementation
    protected static void nativeFree(long bufferPointer) {
        NativeMemory.free(bufferPointer);
    }

    @Implementation
    protected static void nativeCopy(long dstPointer, long srcPointer, int len) {
        NativeMemory.copy(dstPointer, srcPointer, len);
    }
}
