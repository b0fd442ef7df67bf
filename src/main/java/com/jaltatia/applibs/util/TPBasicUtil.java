package com.jaltatia.applibs.util;

/**
 * Monotonic clocks for audio and video timestamps. Only differences between two readings mean
 * anything.
 */
public class TPBasicUtil {

    /**
     * Milliseconds.
     */
    public static long tpgettime() {
        return System.nanoTime() / 1000000L;
    }

    /**
     * Microseconds.
     */
    public static long tpgetmicrosecond() {
        return System.nanoTime() / 1000L;
    }
}
