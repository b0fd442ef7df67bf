// Stands in for the native heap of the camera SDK's libraries (AppLibs, TPMediaKit, VMSOpenSDK):
// blocks of memory at fake addresses, and handles of the native objects the SDK's Java classes hold.
package com.jaltatia.shadows;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Addresses and handles come from one counter, so no two are equal and none is 0.
 */
public final class NativeMemory {
    private static final TreeMap<Long, ByteBuffer> sBlocks = new TreeMap<>();
    private static final Map<Long, Object> sObjects = new HashMap<>();
    private static long sNext = 0x10000L;

    private NativeMemory() {
    }

    private static long take(int size) {
        long address = sNext;
        // 16-byte steps keep a gap after each block, so an address one past a block's end is not
        // inside the next one.
        sNext += ((Math.max(size, 0) + 31) / 16) * 16;
        return address;
    }

    public static synchronized long alloc(int size) {
        long address = take(size);
        sBlocks.put(address, ByteBuffer.allocateDirect(Math.max(size, 0)));
        return address;
    }

    public static synchronized void free(long address) {
        sBlocks.remove(address);
    }

    /**
     * The size bytes at address, which may lie inside a block, as a direct buffer sharing the
     * block's memory, position 0.
     */
    public static synchronized ByteBuffer view(long address, int size) {
        Map.Entry<Long, ByteBuffer> block = sBlocks.floorEntry(address);
        if (block == null || address - block.getKey() + size > block.getValue().capacity()) {
            throw new IllegalArgumentException("no native memory of " + size + " bytes at " + address);
        }
        ByteBuffer view = block.getValue().duplicate();
        view.clear();
        view.position((int) (address - block.getKey()));
        view.limit(view.position() + size);
        return view.slice();
    }

    public static void copy(long dstAddress, long srcAddress, int len) {
        view(dstAddress, len).put(view(srcAddress, len));
    }

    public static synchronized long register(Object object) {
        long handle = take(0);
        sObjects.put(handle, object);
        return handle;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(long handle) {
        return (T) sObjects.get(handle);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T release(long handle) {
        return (T) sObjects.remove(handle);
    }
}
