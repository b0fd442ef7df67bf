/*
 * Drives a native frame player through a handle and shows its output on a TPTextureGLRenderView.
 * The public constructor first builds the view, then creates the native player from a config.
 * play, pause, resume, stop and the two image getters each forward the stored handle to a native
 * method. The private onFrameDisplay and onStatusChanged route a frame to the current view and a
 * status pair to the listener. release stops and de-initializes the native player once, drops the
 * view and the listener, and finalize calls it.
 */
package com.jaltatia.media.jni;

import android.content.Context;
import android.view.View;

import com.jaltatia.foundation.TPLog;
import com.jaltatia.media.TPTextureGLRenderView;

import java.util.ArrayList;

public class TPFramePlayer {

    public static final String TAG = TPFramePlayer.class.getSimpleName();

    public static final int TPFRAME_SRC_FMT_TS = 0;

    public static final int TPFRAME_SRC_FMT_CS = 1;

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("avutil-55");
        System.loadLibrary("avcodec-57");
        System.loadLibrary("swscale-4");
        System.loadLibrary("swresample-2");
        System.loadLibrary("TPMediaKit");
    }

    private long mNativePointer;

    private Context mContext;

    private StatusChangedListener mStatusChangedListener;

    private TPTextureGLRenderView mVideoDisplay;

    /**
     * The view starts with scale mode 0, while getView recreates it with scale mode 1.
     */
    private TPFramePlayer(Context context) {
        mContext = context;
        mVideoDisplay = new TPTextureGLRenderView(mContext);
        mVideoDisplay.setScaleMode(0);
        mVideoDisplay.setDisplayMode(0);
    }

    public TPFramePlayer(Context context, TPFramePlayerConfigParam configParam) {
        this(context);

        // Runs after this(context), so the view already exists when the native player is built.
        mNativePointer = constructNative(configParam);
    }

    public void setStatusChangedListener(StatusChangedListener listener){
        mStatusChangedListener = listener;
    }

    /**
     * Returns 0 once the frame is handed to the view, and -1 when the view has been removed or
     * released. The field is read once into a local, so one reference is both checked and used.
     */
    private int onFrameDisplay(TPAVFrame frame) {
        TPTextureGLRenderView videoDisplay = mVideoDisplay;
        if(videoDisplay != null) {
            videoDisplay.renderFrame(frame);
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Returns the listener's result, or 0 when no listener is set.
     */
    private int onStatusChanged(int status, int error) {
        TPLog.d(TAG, "statusChanged status:" + status + ", error:" + error);
        if(mStatusChangedListener != null) {
            return mStatusChangedListener.onStatusChanged(status, error);
        }

        return 0;
    }

    private native long constructNative(TPFramePlayerConfigParam configParam);

    private native void deInitNative(long pointer);

    private native void playNative(long pointer, String inputUrl, int consumeTime);

    private native void pauseNative(long pointer);

    private native void resumeNative(long pointer);

    private native void stopNative(long pointer);

    private native ArrayList<byte[]> getImagesFromFileNative(long pointer, int pts, String path, int interval);

    private native ArrayList<byte[]> getJpegListFromMemoryNative(long pointer, int consumeTime);

    @Override
    public void finalize() throws Throwable {
        release();
        super.finalize();
    }

    /**
     * timeInterval is passed as the native pts argument and count as the native interval argument.
     */
    public ArrayList<byte[]> getImagesFromFile(int timeInterval, String fileName, int count) {
        return getImagesFromFileNative(mNativePointer, timeInterval, fileName, count);
    }

    public ArrayList<byte[]> getImagesFromTs(int consumeTime) {
        return getJpegListFromMemoryNative(mNativePointer, consumeTime);
    }

    /**
     * Recreates the view lazily after removeVideoDisplay or release, so callers always get a
     * non-null view.
     */
    public TPTextureGLRenderView getView(){
        if(mVideoDisplay == null){
            mVideoDisplay = new TPTextureGLRenderView(mContext);
            mVideoDisplay.setScaleMode(1);
            mVideoDisplay.setDisplayMode(0);
        }

        return mVideoDisplay;
    }

    /**
     * Passes the stored handle as is, which is 0 after release.
     */
    public void pause() {
        pauseNative(mNativePointer);
    }

    public void play(String inputUrl, int consumeTime) {
        playNative(mNativePointer, inputUrl, consumeTime);
    }

    /**
     * Stops before de-initializing, then zeroes the handle so a second call, such as from
     * finalize, skips both native calls.
     */
    public void release() {

        if (mNativePointer != 0) {
            stopNative(mNativePointer);
            deInitNative(mNativePointer);
            mNativePointer = 0;
        }

        if(mVideoDisplay != null) {
            mVideoDisplay.release();
            mVideoDisplay = null;
        }

        mStatusChangedListener = null;
    }

    /**
     * Drops only the view; the native player keeps running, and a later getView builds a new view.
     */
    public void removeVideoDisplay(){
        if(mVideoDisplay != null) {
            mVideoDisplay.release();
            mVideoDisplay = null;
        }
    }

    public void resume() {
        resumeNative(mNativePointer);
    }

    /**
     * Does nothing while the view is removed, unlike setScaleMode, which recreates the view
     * through getView.
     */
    public void setBackground(View coverView) {
        if(mVideoDisplay != null) {
            mVideoDisplay.setBackgroundView(coverView);
        }
    }

    public void setScaleMode(int scalingMode, float scaleFactor){
        // The third argument is always 0 here.
        getView().setScaleMode(scalingMode, scaleFactor, 0);
    }

    public void stop() {
        stopNative(mNativePointer);
    }

    /**
     * Passed whole to constructNative when the player is created.
     */
    public static class TPFramePlayerConfigParam {
        public int mScalingMode;
        public int mVideoWidth;
        public int mVideoHeight;
        public float mScaleingFactor;
        public long mInterval;

        public TPFramePlayerConfigParam(int scalingMode, int videoWidth, int videoHeight, float scaleingFactor, long
                interval) {
            mScalingMode = scalingMode;
            mVideoWidth = videoWidth;
            mVideoHeight = videoHeight;
            mScaleingFactor = scaleingFactor;
            mInterval = interval;
        }
    }

    /**
     * The int returned here becomes the return value of onStatusChanged.
     */
    public interface StatusChangedListener {
        int onStatusChanged(int status, int error);
    }
}
