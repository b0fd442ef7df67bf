/*
 * Static wrappers around two native conversions, one from device coordinates to screen coordinates
 * and one back. Each Java method only turns the fullscreen flag into 1 or 0 and returns the native
 * float array as it is.
 */
package com.jaltatia.media.jni;

public class TPPlayerDisplayUtils {
    public static float[] TPDisplayTransferDeviceCoordinatesToScreen(float deviceX, float deviceY, int width, float staticWidth, float staticHeight, boolean fullscreen, float screenLenRight, float screenLenBottom, float screenLenLeft, int rotate, float delay) {
        return TPDisplayTransferDeviceCoordinatesToScreenNative(deviceX, deviceY, width, staticWidth, staticHeight, fullscreen ? 1 : 0, screenLenRight, screenLenBottom, screenLenLeft, rotate, delay);
    }

    /**
     * The length and contents of the returned array are set entirely by native code.
     */
    public static native float[] TPDisplayTransferDeviceCoordinatesToScreenNative(float deviceX, float deviceY, int width, float staticWidth, float staticHeight, int fullscreen, float screenLenRight, float screenLenBottom, float screenLenLeft, int rotate, float delay);

    public static float[] TPDisplayTransferScreenCoordinatesToDevice(float screenX, float screenY, int width, float staticWidth, float staticHeight, boolean fullscreen, float screenLenRight, float screenLenBottom, float screenLenLeft, int rotate, float delay) {
        return TPDisplayTransferScreenCoordinatesToDeviceNative(screenX, screenY, width, staticWidth, staticHeight, fullscreen ? 1 : 0, screenLenRight, screenLenBottom, screenLenLeft, rotate, delay);
    }

    public static native float[] TPDisplayTransferScreenCoordinatesToDeviceNative(float screenX, float screenY, int width, float staticWidth, float staticHeight, int fullscreen, float screenLenRight, float screenLenBottom, float screenLenLeft, int rotate, float delay);
}
