/*
 * Displays decoded video frames in a GLSurfaceView, with all drawing, zoom and touch handling
 * delegated to a TPGLRenderer. A producer thread calls renderFrame, which loads the single held
 * frame under mLock and requests a render. The GL thread's onDrawFrame then draws that frame under
 * the same lock, telling the renderer whether it is new. Because the view renders only when dirty,
 * every state change that should show is followed by requestRender. Touch and zoom calls take the
 * lock, but several getters and setters reach the renderer without it.
 */
package com.jaltatia.media;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.jaltatia.applibs.util.TPByteArray;
import com.jaltatia.media.common.TPGLRenderer;
import com.jaltatia.media.common.TPVideoView;
import com.jaltatia.media.jni.TPAVFrame;
import com.jaltatia.media.jni.TPDisplayInfo;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class TPGLRenderView extends TPVideoView implements GLSurfaceView.Renderer {

    private static final String TAG = TPGLRenderView.class.getSimpleName();
    /**
     * The one frame the view draws. Each renderFrame call reloads it, so only the latest frame is
     * kept.
     */
    private TPAVFrame mFrame;
    /**
     * True from renderFrame until the next draw, so the renderer can tell a new frame from a
     * redraw.
     */
    private boolean mIsNewFrame;
    /**
     * Serialises the producer, UI callers and the GL thread around mFrame, mIsNewFrame and the
     * renderer.
     */
    private final Object mLock;
    private TPGLRenderer mGLRenderer;

    public TPGLRenderView(Context context) {
        super(context);
        setRenderer(this);
        // Frames are drawn only after requestRender, not continuously.
        setRenderMode(RENDERMODE_WHEN_DIRTY);

        mFrame = new TPAVFrame();
        mIsNewFrame = false;
        mLock = new Object();
        mGLRenderer = new TPGLRenderer();
    }

    /**
     * A redraw is requested whatever the renderer returns.
     */
    public int cancelZoom() {
        synchronized (mLock) {
            int res = mGLRenderer.cancelZoom();
            requestRender();
            return res;
        }
    }

    public int doubleClick(int x, int y) {
        synchronized (mLock) {
            int res = mGLRenderer.doubleClick(x, y);
            requestRender();
            return res;
        }
    }

    public int doubleTouch(int x, int y, int dstX, int dstY, int direction) {
        synchronized (mLock) {
            int res = mGLRenderer.doubleTouch(x, y, dstX, dstY, direction);
            requestRender();
            return res;
        }
    }

    public int getDisplayMode() {
        return mGLRenderer.getDisplayMode();
    }

    public void getDisplayParams(TPByteArray paramData) {
        synchronized (mLock) {
            mGLRenderer.getDisplayParams(paramData);
        }
    }

    public int getDisplayParamsLength() {
        synchronized (mLock) {
            return mGLRenderer.getDisplayParamsLength();
        }
    }

    @Override
    public float getDisplayRatio() {
        return mGLRenderer.getDisplayRatio();
    }

    @Override
    public int getScaleMode() {
        return mGLRenderer.getScaleMode();
    }

    @Override
    public int getVerticalOffset() {
        return mGLRenderer.getVerticalOffset();
    }

    @Override
    public int getVideoBackgroundColor() {
        return mGLRenderer.getVideoBackgroundColor();
    }

    public void onDrawFrame(GL10 gl10) {
        synchronized (mLock) {
            // If the renderer returns true, another render is queued, so drawing goes on for as
            // long as onDraw asks for it.
            if (mGLRenderer.onDraw(mFrame, mIsNewFrame)) {
                requestRender();
            }
            if (mIsNewFrame) {
                // Cleared after the draw, so repeated draws of the same frame pass false.
                mIsNewFrame = false;
            }
            startDisplay();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        synchronized (mLock) {
            mGLRenderer.onSurfaceChanged(width, height);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        synchronized (mLock) {
            mGLRenderer.onSurfaceCreated();
        }
    }

    public void renderFrame(TPAVFrame frame) {
        synchronized (mLock) {
            // RefFrom runs under the lock so that the GL thread never draws a half-loaded frame.
            mFrame.RefFrom(frame);
            mIsNewFrame = true;
            requestRender();
        }
    }

    public void setDisplayInfo(TPDisplayInfo displayInfo) {
        mGLRenderer.setDisplayInfo(displayInfo);
    }

    public void setDisplayMode(int displayMode) {
        synchronized (mLock) {
            // Redraws only when the renderer reports that the mode changed.
            if (mGLRenderer.setDisplayMode(displayMode)) {
                requestRender();
            }
        }
    }

    @Override
    public void setScaleMode(int scaleMode) {
        mGLRenderer.setScaleMode(scaleMode);
    }

    @Override
    public void setScaleMode(int displayWidth, float ratio, int decorVH) {
        mGLRenderer.setScaleMode(displayWidth, ratio, decorVH);
    }

    @Override
    public void setVideoBackgroundColor(int color) {
        mGLRenderer.setVideoBackgroundColor(color);
    }

    public int singleTouch(int x, int y, int state) {
        synchronized (mLock) {
            int res = mGLRenderer.singleTouch(x, y, state);
            requestRender();
            return res;
        }
    }

    public void stopAnimation() {
        mGLRenderer.stopAnimation();
    }

}
