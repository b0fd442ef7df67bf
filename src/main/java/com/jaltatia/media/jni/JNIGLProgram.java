package com.jaltatia.media.jni;

import android.graphics.Bitmap;

import com.jaltatia.applibs.util.TPByteArray;
import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.media.rendercomponent.Video.GLProgram;

/**
 * GLProgram of the native renderer, for I420 (type 0) or NV12 (type 1) frames. Must be built and
 * used on the GL thread.
 */
public class JNIGLProgram implements GLProgram {
    private final long mNativePointer;
    private onWinPlaneParamsUpdateListener mWinPlaneParamsUpdateListener;

    public JNIGLProgram(int type) {
        mNativePointer = nativeConstruct(type);
    }

    private native long nativeConstruct(int type);

    /**
     * Frees the GL objects and the native program; keepContext tells whether the GL context
     * stays in use for a program built next.
     */
    public native void deInit(boolean keepContext);

    public static native void clearColor(int color);

    public static native void setViewPort(int x, int y, int width, int height);

    /**
     * Display info given as raw native bytes by the player engine.
     */
    public native void setDisplayInfo(TPByteArrayJNI displayInfo);

    /**
     * The native program calls back the listener whenever the video's window plane moves.
     */
    public void setOnWinPlaneParamUpdateListener(onWinPlaneParamsUpdateListener listener) {
        mWinPlaneParamsUpdateListener = listener;
    }

    @Override
    public native void buildProgram();

    @Override
    public native void buildProgram(JNIShaderBuildOption option);

    @Override
    public native void buildProgram(JNIShaderBuildOption option, TPByteArrayJNI displayParams);

    @Override
    public native void buildTextures(TPAVFrame frame);

    @Override
    public native int drawFrame();

    @Override
    public native boolean hasTextureBuilt();

    @Override
    public native void setBackgroundColor(int color);

    @Override
    public native void setScaleMode(int scaleMode, float displayRatio, float verticalOffsetRatio);

    @Override
    public native void setScreenRatio(float ratio);

    @Override
    public native void setCruise(int cruiseType);

    @Override
    public native void cancelTransition();

    @Override
    public native boolean isInTransition();

    @Override
    public native int getDisplayParamsLength();

    @Override
    public native void getDisplayParams(TPByteArray displayParams);

    @Override
    public native void setDisplayInfo(TPDisplayInfo displayInfo);

    @Override
    public native int singleTouch(int action, float x, float y);

    @Override
    public native int singleTouch(int action, float x, float y, long time);

    @Override
    public native int doubleTouch(int action, float x0, float y0, float x1, float y1);

    @Override
    public native int doubleClick(float x, float y);

    @Override
    public native int doubleClick(float x, float y, int width);

    @Override
    public native int cancelZoom();

    @Override
    public native boolean isInVideoArea(float x, float y);

    @Override
    public native boolean readPixels2JpgFile(int x, int y, int width, int height, String path, boolean flip);

    @Override
    public native boolean readPixelsRGBA8888(int x, int y, int width, int height, Bitmap bitmap);

    public interface onWinPlaneParamsUpdateListener {
        void onWinPlaneParamsUpdate(float xMin, float yMin, float width, float height);
    }
}
