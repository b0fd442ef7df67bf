/*
 * Hosts video in a GLSurfaceView with an OpenGL ES 2 context while holding back GLSurfaceView's
 * own surface handling until the caller opts in. The constructor detaches the view from its
 * SurfaceHolder callbacks, and start() attaches them again with a translucent format. Surface and
 * lifecycle calls reach GLSurfaceView only after isGLSurfaceConfigured finds its private render
 * thread, so they are skipped while that thread does not exist. The SurfaceHolderCallback listener
 * hears of surface events either way. Background, scale and snapshot settings and the listener
 * relays match TPTextureVideoView.
 */
package com.jaltatia.media.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.jaltatia.applibs.util.TPByteArrayJNI;

import java.lang.reflect.Field;

public class TPVideoView extends GLSurfaceView {
    // Callback
    private SnapshotFinishListener mSnapshotFinishListener;
    private GetSnapshotListener mGetSnapshotListener;
    private GetDisplayParamsListener mGetDisplayParamsListener;
    private SurfaceHolderCallback mSurfaceHolderCallback;
    public interface SurfaceHolderCallback {
        void surfaceChanged();
        void surfaceCreated();
        void surfaceDestroyed();
    }

    //视频区域接口
    public interface OnVideoAreaListener {
        boolean isInVideoArea(float x, float y);
    }

    public int mBackgroundColor;
    public OnVideoAreaListener mOnVideoAreaListener;

    // 背景是否变化了
    public boolean mIsBackgroundColorChanged = true;

    // video view and its related background view
    private View mBackgroundView = null;

    public float mDisplayRatio;
    public int mScaleMode;
    public int mVerticalOffset;

    /**
     * Reads GLSurfaceView's private mGLThread field by reflection; a non-null value counts as
     * configured. Any reflection failure, such as a missing field, is printed and treated as not
     * configured.
     */
    public static boolean isGLSurfaceConfigured(GLSurfaceView glSurfaceView) {
        boolean isConfigured = false;
        try {
            Field field = GLSurfaceView.class.getDeclaredField("mGLThread");
            field.setAccessible(true);
            Object mGLThread = field.get(glSurfaceView);
            if (mGLThread != null) {
                isConfigured = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isConfigured;
    }

    public TPVideoView(Context context) {
        super(context);
        // Asks for an OpenGL ES 2 context. Removing the holder callback means no surface events
        // reach this view until start() is called.
        setEGLContextClientVersion(2);
        getHolder().removeCallback(this);

        mSurfaceHolderCallback = null;

        // background & color
        mBackgroundColor = 0;
        mIsBackgroundColorChanged = true;
        mBackgroundView = null;

        // scale mode & resolution
        mScaleMode = 0;
        mDisplayRatio = 0;
        mVerticalOffset = 0;
    }

    //--------------------------------------------------------------------------
    // APIs
    //--------------------------------------------------------------------------
    public void start() {
        // Re-registers this view for surface events; the surface callbacks below run only after
        // this call.
        getHolder().addCallback(this);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * parent must be non-null because removeView is called on it. The placeholder background is
     * shown again before the view is removed.
     */
    public void release(ViewGroup parent) {
        if (mBackgroundView != null) {
            mBackgroundView.setVisibility(View.VISIBLE);
            mBackgroundView = null;
        }

        parent.removeView(this);
    }

    //--------------------------------------------------------------------------
    // For color setting
    //--------------------------------------------------------------------------
    public int getVideoBackgroundColor() {
        return mBackgroundColor;
    }

    public boolean isBackgroundColorChanged() {
        return mIsBackgroundColorChanged;
    }

    public void setIsBackgroundColorChanged(boolean isChanged) {
        mIsBackgroundColorChanged = isChanged;
    }

    public void setBackgroundView(View backgroundView) {
        mBackgroundView = backgroundView;
    }


    /**
     * Only a real change marks the color dirty. The render request is skipped while GLSurfaceView
     * has no render thread, but the flag stays set for the renderer to pick up later.
     */
    public void setVideoBackgroundColor(int backgroundColor) {
        // color changed but just invalidate only
        if (backgroundColor != mBackgroundColor) {
            mBackgroundColor = backgroundColor;
            mIsBackgroundColorChanged = true;
            if (isGLSurfaceConfigured(this)) {
                requestRender();
            }
        }
    }

    public void startDisplay() {
        // remove video view background view
        if (mBackgroundView != null) {
            // Same deferred removal as in TPTextureVideoView: the view is hidden on the UI thread
            // and checked again because release may clear it first.
            post(new Runnable() {
                @Override
                public void run() {
                    if (mBackgroundView != null) {
                        mBackgroundView.setVisibility(View.GONE);
                        mBackgroundView = null;
                    }
                }
            });
        }
    }

    //--------------------------------------------------------------------------
    // for scale mode
    //--------------------------------------------------------------------------
    public int getScaleMode() {
        return mScaleMode;
    }

    public void setScaleMode(int scaleMode) {
        mScaleMode = scaleMode;
    }

    public void setScaleMode(int scaleMode, float displayRatio, int verticalOffset) {
        mScaleMode = scaleMode;
        mDisplayRatio = displayRatio;
        mVerticalOffset = verticalOffset;
    }

    public int getVerticalOffset() {
        return mVerticalOffset;
    }


    public float getDisplayRatio() {
        return mDisplayRatio;
    }

    /**
     * False when no listener is set.
     */
    public boolean isInVideoArea(float x,float y) {
        if (mOnVideoAreaListener != null)
            return mOnVideoAreaListener.isInVideoArea(x,y);
        else
            return false;
    }



    //--------------------------------------------------------------------------
    // for snapshot
    //--------------------------------------------------------------------------
    public interface SnapshotFinishListener {
        void onGetBitmap(Bitmap bitmap);
    }

    public interface GetSnapshotListener {
        boolean reqGetBitmapOfSnapshot();
    }

    public interface GetDisplayParamsListener {
        void onGetDisplayParams(float scale, float ratio, float widthRatio, float heightRatio);
    }

    public void setSnapshotFinishListener(SnapshotFinishListener listener) {
        mSnapshotFinishListener = listener;
    }

    public void setGetSnapshotListener(GetSnapshotListener listener) {
        mGetSnapshotListener = listener;
    }

    public void setOnVideoAreaListener(OnVideoAreaListener listener) {
        mOnVideoAreaListener = listener;
    }

    public void setGetDisplayParamsListener(GetDisplayParamsListener listener) {
        mGetDisplayParamsListener = listener;
    }

    public void setSurfaceHolderCallback(SurfaceHolderCallback callback) {
        mSurfaceHolderCallback = callback;
    }

    public void onGetBitmapOfSnapshot(Bitmap bitmap) {
        if (mSnapshotFinishListener != null) {
            mSnapshotFinishListener.onGetBitmap(bitmap);
        }
    }

    /**
     * False when no listener is set.
     */
    public boolean reqGetBitmapOfSnapshot() {
        if (mGetSnapshotListener != null) {
            return mGetSnapshotListener.reqGetBitmapOfSnapshot();
        }
        else {
            return false;
        }
    }


    public void onGetDisplayParams(float scale, float ratio, float widthRatio, float heightRatio) {
        if (mGetDisplayParamsListener != null) {
            mGetDisplayParamsListener.onGetDisplayParams(scale, ratio, widthRatio, heightRatio);
        }
    }

    /**
     * Skips one leading int, then reads four doubles in the order of the float overload's
     * parameters and narrows each to float.
     */
    public void onGetDisplayParams(TPByteArrayJNI displayParams) {
        if (mGetDisplayParamsListener != null) {
            if (displayParams != null) {
                displayParams.getInt();
                double scale = displayParams.getDouble();
                double ratio = displayParams.getDouble();
                double widthRatio = displayParams.getDouble();
                double heightRatio = displayParams.getDouble();

                mGetDisplayParamsListener.onGetDisplayParams((float)scale, (float)ratio, (float)widthRatio, (float)heightRatio);
            }
        }
    }

    /**
     * Forwards to GLSurfaceView only once its render thread exists, then notifies the holder
     * callback in every case.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (isGLSurfaceConfigured(this)) {
            super.surfaceCreated(holder);
        }

        if (mSurfaceHolderCallback != null) {
            mSurfaceHolderCallback.surfaceCreated();
        }
    }

    /**
     * Size changes reach GLSurfaceView only when its render thread exists; the listener is told
     * regardless.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (isGLSurfaceConfigured(this)) {
            super.surfaceChanged(holder, format, width, height);
        }

        if (mSurfaceHolderCallback != null) {
            mSurfaceHolderCallback.surfaceChanged();
        }
    }

    /**
     * Same guard as surfaceCreated, so teardown is skipped for a view that never got a render
     * thread.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (isGLSurfaceConfigured(this)) {
            super.surfaceDestroyed(holder);
        }

        if (mSurfaceHolderCallback != null) {
            mSurfaceHolderCallback.surfaceDestroyed();
        }
    }

    /**
     * GLSurfaceView's resume is skipped while it has no render thread.
     */
    @Override
    public void onResume() {
        if (isGLSurfaceConfigured(this)) {
            super.onResume();
        }
    }

    @Override
    public void onPause() {
        // GLSurfaceView's pause is skipped while it has no render thread.
        if (isGLSurfaceConfigured(this)) {
            super.onPause();
        }
    }
}
