// Stands in for the AppLibs native library's buffer wrapping (see NativeMemory).
package com.jaltatia.shadows;

import com.jaltatia.applibs.AppLibs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;

@Implements(AppLibs.class)
public class ShadowAppLibs {

    @Implementation
    protected static ByteBuffer allocByteBuffer(long pointer, int size) {
        return NativeMemory.view(pointer, size);
    }
}
