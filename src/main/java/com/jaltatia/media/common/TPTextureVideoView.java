/*
 * Renders video into a TextureView on a dedicated GL thread that works from a single shared
 * message slot rather than a queue. The TextureView callbacks start the thread and post
 * CHANGE_SURFACE, which sets up EGL and hands the surface to the Renderer. From then on each
 * handled frame posts the next DRAW_FRAME, so frames repeat with a 1 ms sleep between them until a
 * DESTROY ends the thread. A pending message is replaced only by one of equal or higher priority,
 * and mGLLock keeps message handling apart from size and surface updates. The rest of the view
 * stores background, scale and snapshot settings and relays callbacks to optional listeners.
 */
package com.jaltatia.media.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.foundation.TPLog;

import java.util.ArrayList;

public class TPTextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = TPTextureVideoView.class.getSimpleName();

    private static final boolean LOG_EGL = false;
    private static final boolean LOG_THREADS = false;
    private static final boolean LOG_TEXTURE = false;

    /**
     * Held by the GL thread while it handles a message, and by setSurface and
     * onSurfaceTextureSizeChanged, so the surface, width, height and size flag never change in the
     * middle of a frame.
     */
    private final Object mGLLock = new Object();
    private GLThread mGLThread;
    /**
     * One message slot shared by the view and whichever GLThread is running. It outlives threads,
     * so a DESTROY left in it must be cleared before a new thread starts (see startGLThread).
     */
    private GLMessage mGLMessage = new GLMessage(GLMessage.INVALID);

    // renderer interface
    private Renderer mRenderer;

    public interface Renderer {
        void onDrawFrame();
        void onSurfaceChanged(int width, int height);
        void onSurfaceCreated();
    }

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

    /**
     * Set on a size change and cleared by the GL thread once it has passed the new size to
     * Renderer.onSurfaceChanged at the start of the next frame.
     */
    private boolean mIsSizeChanged;

    private int mWidth;
    private int mHeight;
    public float mDisplayRatio;
    public int mScaleMode;
    public int mVerticalOffset;
    /**
     * When false, frames are still drawn but the GL thread does not call swapBuffers after
     * onDrawFrame.
     */
    public boolean mSwap;

    /**
     * A single pending command whose priority decides whether a later command may overwrite it.
     * For example, a pending DESTROY (3) blocks a DRAW_FRAME (1), while INVALID (0) accepts
     * anything.
     */
    public static class GLMessage {
        public static final int DRAW_FRAME = 0;
        public static final int CHANGE_SURFACE = 1;
        public static final int DESTROY = 2;
        public static final int INVALID = -1;

        public static final int PRIORITY_INVALID = 0;
        public static final int PRIORITY_DRAW_FRAME = 1;
        public static final int PRIORITY_CREATE = 2;
        public static final int PRIORITY_DESTROY = 3;

        public int id;
        public int priority;

        public int arg1;
        public int arg2;
        public Object obj;

        public GLMessage(int msg) {
            this.id = msg;
            this.priority = getPriority(this.id);
        }

        /**
         * Maps a command to its priority. Any unknown id, including INVALID, gets
         * PRIORITY_INVALID, so it never blocks a new command.
         */
        public static int getPriority(int msg) {
            int priority = PRIORITY_INVALID;

            switch (msg) {
                case DRAW_FRAME:
                    priority = PRIORITY_DRAW_FRAME;
                    break;
                case CHANGE_SURFACE:
                    priority = PRIORITY_CREATE;
                    break;
                case DESTROY:
                    priority = PRIORITY_DESTROY;
                    break;
            }

            return priority;
        }

        /**
         * Keeps priority in step with id, which the priority checks in exec rely on.
         */
        public void setId(int msg) {
            this.id = msg;
            this.priority = getPriority(this.id);
        }
    }

    /**
     * Render thread that starts itself in its constructor and loops on the shared mGLMessage until
     * a DESTROY or an interrupt ends it.
     */
    public class GLThread extends Thread {
        private final String TAG = TPTextureVideoView.class.getSimpleName();

        private SurfaceTexture mSurfaceTexture;
        private EGLHelper mEglHelper;

        /**
         * Set only in run's finally block; requestExitAndWait checks it under mLock.
         */
        private volatile boolean mExited = false;

        /**
         * Guards changes to mGLMessage and is the monitor the thread idles on while no message is
         * pending.
         */
        private Object mLock = new Object();

        /**
         * Runnables queued from other threads are run on this thread, in order, at the start of
         * the next DRAW_FRAME before onDrawFrame.
         */
        private ArrayList<Runnable> mEventQueue = new ArrayList<>();

        public GLThread(SurfaceTexture surfaceTexture) {
            mSurfaceTexture = surfaceTexture;
            start();
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }

        @Override
        public void run() {
            try {
                // Each pass handles whatever message is pending. A true result means a follow-up
                // DRAW_FRAME was already posted, so the thread sleeps 1 ms and handles it instead
                // of waiting.
                while (!Thread.interrupted()) {
                    boolean loopAgain = false;
                    synchronized (mGLLock) {
                        loopAgain = handleMessages(mGLMessage);
                    }

                    if (loopAgain) {
                        Thread.sleep(1);
                        continue;
                    }

                    synchronized (mLock) {
                        // A DESTROY that arrived after handleMessages returned is run here, which
                        // throws and ends the loop; an empty slot makes the thread wait until exec
                        // notifies.
                        if (mGLMessage.id == GLMessage.DESTROY) {
                            // 等待了这么长时间，总是要去执行done的，不然就不抛异常了......
                            handleMessages(mGLMessage);
                        } else if (mGLMessage.id == GLMessage.INVALID) {
                            mLock.wait();
                        }
                    }
                }
            } catch (InterruptedException e) {
                // destroy request ends the thread
            } finally {
                // Runs on every exit path. Clearing the view's mGLThread lets startGLThread create
                // a fresh thread, and notifyAll wakes requestExitAndWait.
                synchronized (mLock) {
                    mExited = true;
                    mGLThread = null;
                    mLock.notifyAll();
                }
            }
        }

        /**
         * Called from the TextureView callbacks. A null surface sends DESTROY through the view's
         * release(), so the whole thread ends rather than only the EGL surface; a non-null one
         * posts CHANGE_SURFACE.
         */
        public void setSurface(SurfaceTexture surface, int width, int height) {
            synchronized (mGLLock) {
                mSurfaceTexture = surface;
                mWidth = width;
                mHeight = height;

                if (mSurfaceTexture == null) {
                    release();
                } else {
                    exec(GLMessage.CHANGE_SURFACE);
                }
            }
        }

        /**
         * Puts msg into the single slot unless the pending one has higher priority; equal priority
         * overwrites. For example, with CHANGE_SURFACE (2) pending, a DRAW_FRAME (1) is dropped
         * and logged, but a DESTROY (3) replaces it.
         */
        public void exec(int msg) {
            synchronized (mLock) {
                if (mGLMessage.priority > GLMessage.getPriority(msg)) {
                    TPLog.e(TAG, "exec:: current msg priority higher, ignore next msg: " + mGLMessage.id + "; " + msg);
                } else {
                    mGLMessage.setId(msg);
                    mLock.notifyAll();
                }
            }
        }

        /**
         * Posts DESTROY and blocks until run's finally block sets mExited; mLock.wait releases the
         * lock so the GL thread can enter that block. If the caller is interrupted, its interrupt
         * flag is set again and the waiting continues.
         */
        public void requestExitAndWait() {
            synchronized (mLock) {
                exec(GLMessage.DESTROY);

                while (!mExited) {
                    try {
                        mLock.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        /**
         * Null is rejected here rather than failing later on the GL thread.
         */
        public void queueEvent(Runnable r) {
            if (r == null) {
                throw new IllegalArgumentException("Runnable must not be null");
            }

            synchronized (mEventQueue) {
                mEventQueue.add(r);
            }
        }

        /**
         * Runs on the GL thread with mGLLock held and returns true when the thread should keep
         * drawing. For example, CHANGE_SURFACE with a surface returns true and posts DRAW_FRAME,
         * which starts the continuous frame loop.
         */
        private boolean handleMessages(GLMessage glMsg) throws InterruptedException {
            boolean loopAgain = true;
            switch (glMsg.id) {
                case GLMessage.DRAW_FRAME:
                    // A pending size change is delivered once, before the first frame drawn at the
                    // new size.
                    if (mIsSizeChanged) {
                        if (mRenderer != null) {
                            mRenderer.onSurfaceChanged(mWidth, mHeight);
                        }

                        mIsSizeChanged = false;
                    }

                    synchronized (mEventQueue) {
                        while (!mEventQueue.isEmpty()) {
                            mEventQueue.remove(0).run();
                        }
                    }

                    if (mRenderer != null) {
                        mRenderer.onDrawFrame();
                    }

                    if ((mEglHelper != null) && mSwap) {
                        mEglHelper.swapBuffers();
                    }
                    break;
                case GLMessage.CHANGE_SURFACE:
                    if (mSurfaceTexture != null) {
                        // EGL is set up once per thread; later surface changes only create a new
                        // window surface on it.
                        if (mEglHelper == null) {
                            mEglHelper = new EGLHelper();
                            mEglHelper.initEgl();
                        }
                        mEglHelper.createWindowSurface(mSurfaceTexture);

                        if (mRenderer != null) {
                            mRenderer.onSurfaceCreated();
                            mRenderer.onSurfaceChanged(mWidth, mHeight);
                        }
                    } else {
                        // Without a surface only the window surface is dropped, and the thread
                        // goes idle instead of drawing.
                        if (mEglHelper != null) {
                            mEglHelper.destroySurface();
                        }
                        loopAgain = false;
                    }
                    break;
                case GLMessage.DESTROY:
                    if (mEglHelper != null) {
                        mEglHelper.deinitEgl();
                        mEglHelper = null;
                    }

                    // The slot is reset before throwing so the DESTROY does not stay behind for
                    // the next thread; run catches the InterruptedException and leaves its loop.
                    glMsg.setId(GLMessage.INVALID);
                    throw new InterruptedException();
                default:
                    loopAgain = false;
                    break;
            }

            synchronized (mLock) {
                // A DESTROY posted by exec while this message was being handled is kept, so the
                // DRAW_FRAME posted below is then refused by priority.
                if (glMsg.id != GLMessage.DESTROY) {
                    glMsg.setId(GLMessage.INVALID);
                }
            }

            if (loopAgain)
                exec(GLMessage.DRAW_FRAME);

            return loopAgain;
        }
    }

    /**
     * Ends a still-running GL thread when the view is collected; release only posts DESTROY and
     * does not wait.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            if (mGLThread != null) {
                release();
            }
        } finally {
            super.finalize();
        }
    }

    public TPTextureVideoView(Context context) {
        this(context, null);
    }

    public TPTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setSurfaceTextureListener(this);

        mSurfaceHolderCallback = null;

        // background & color
        mBackgroundColor = 0;
        mIsBackgroundColorChanged = true;
        mBackgroundView = null;

        // scale mode & resolution
        mScaleMode = 0;
        mDisplayRatio = 0;
        mVerticalOffset = 0;

        // draw
        mIsSizeChanged = false;
        // -1 means no surface size is known yet; the TextureView callbacks fill in the real size.
        mWidth = -1;
        mHeight = -1;

        // swap( perform eglSwapBuffers)
        mSwap = false;
    }

    //--------------------------------------------------------------------------
    // APIs
    //--------------------------------------------------------------------------
    public void start() {}

    /**
     * Posts DESTROY without waiting for the thread to exit. mGLThread is copied first because the
     * GL thread sets the field to null when it ends.
     */
    public void release() {
        GLThread glThread = mGLThread;
        if (glThread != null) {
            glThread.exec(GLMessage.DESTROY);
        }
    }

    /**
     * Shows the placeholder background again and detaches this view only when parentView is its
     * real parent; a null parentView just skips the removal.
     */
    public void release(ViewGroup parentView) {
        if (mBackgroundView != null) {
            mBackgroundView.setVisibility(View.VISIBLE);
            mBackgroundView = null;
        }

        if (parentView != null && parentView == getParent()) {
            parentView.removeView(this);
        }
    }

    /**
     * Posts one DRAW_FRAME only when a thread with a surface exists; otherwise the request is
     * dropped.
     */
    public void requestRender() {
        GLThread glThread = mGLThread;
        if ((glThread != null) && (glThread.mSurfaceTexture != null)) {
            glThread.exec(GLMessage.DRAW_FRAME);
        }
    }

    /**
     * With no GL thread running, the runnable is dropped.
     */
    public void queueEvent(Runnable runnable) {
        GLThread glThread = mGLThread;
        if (glThread != null) {
            glThread.queueEvent(runnable);
        }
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
     * Setting the same color again does nothing. A new color sets the flag the renderer can read
     * through isBackgroundColorChanged, then requests a frame.
     */
    public void setVideoBackgroundColor(int backgroundColor) {
        // color changed but just invalidate only
        if (backgroundColor != mBackgroundColor) {
            mBackgroundColor = backgroundColor;
            mIsBackgroundColorChanged = true;
            requestRender();
        }
    }

    public void startDisplay() {
        // remove video view background view
        if (mBackgroundView != null) {
            // Hidden on the UI thread via post. The field is checked again inside because
            // release(ViewGroup) may clear it before the runnable runs.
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
     * Without a listener, no point counts as inside the video.
     */
    public boolean isInVideoArea(float x,float y) {
        if (mOnVideoAreaListener != null)
            return mOnVideoAreaListener.isInVideoArea(x,y);
        else
            return false;
    }


    public void setSwap(boolean swap) {
        mSwap = swap;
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

    public void setRenderer(Renderer renderer) {
        mRenderer = renderer;
    }

    public void onGetBitmapOfSnapshot(Bitmap bitmap) {
        if (mSnapshotFinishListener != null) {
            mSnapshotFinishListener.onGetBitmap(bitmap);
        }
    }

    /**
     * Returns false when no listener is set.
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
     * Reads the buffer in order: one int that is skipped, then scale, ratio, widthRatio and
     * heightRatio as doubles, each narrowed to float. A null buffer or a missing listener does
     * nothing.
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
     * Starts or reuses the GL thread, then hands it the surface and size, which posts
     * CHANGE_SURFACE. The holder callback runs afterwards on the calling thread.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // If video render thread not start, then start it
        startGLThread();

        GLThread glThread = mGLThread;
        if (glThread != null) {
            glThread.setSurface(surface, width, height);
        }

        if (mSurfaceHolderCallback != null) {
            mSurfaceHolderCallback.surfaceCreated();
        }
    }

    /**
     * Passing a null surface ends the GL thread (see setSurface). Returning true tells TextureView
     * it may release the SurfaceTexture now.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        GLThread glThread = mGLThread;
        if (glThread != null) {
            glThread.setSurface(null, -1, -1);
        }

        if (mSurfaceHolderCallback != null) {
            mSurfaceHolderCallback.surfaceDestroyed();
        }

        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // The size and flag are updated under mGLLock so a frame in progress never sees them
        // half-written; the next DRAW_FRAME passes them to the renderer.
        synchronized (mGLLock) {
            mWidth = width;
            mHeight = height;
            mIsSizeChanged = true;
        }

        if (mSurfaceHolderCallback != null) {
            mSurfaceHolderCallback.surfaceChanged();
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * An existing, uninterrupted thread is reused unless a destroy request is pending for it, in
     * which case it is waited for. A new one is created when none exists, the old one is
     * interrupted or it was waited for.
     */
    private void startGLThread() {
        GLThread glThread = mGLThread;
        if ((glThread != null) && !glThread.isInterrupted()) {
            if (mGLMessage.id != GLMessage.DESTROY) {
                return;
            }

            glThread.requestExitAndWait();
            // Clears the shared slot so the new thread does not start on a stale DESTROY.
            mGLMessage.setId(GLMessage.INVALID);
        }

        // The constructor starts the thread. The caller then sets the surface again, this time
        // with its size.
        mGLThread = new GLThread(this.getSurfaceTexture());
    }
}
