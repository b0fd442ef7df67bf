/*
 * Wraps a native media player engine in a Java object. The full constructor builds the native
 * instance and records the source, either a file URI or a native data-source pointer. init() then
 * hands that source to the engine, wraps the engine's four message queues in a RenderComponent,
 * and registers that component's render adapter with the engine. The engine reports events back
 * through onMediaPlayerCallback, which queries native state and posts listener calls to the main
 * thread. When the RenderComponent reports a new program view, a touch listener is attached that
 * routes gestures to native zoom and touch calls and to the optional tap listeners. Most public
 * methods just forward to a native call with mNativePointer.
 */
package com.jaltatia.media.jni;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.applibs.util.TPMessageQueueJNI;
import com.jaltatia.foundation.TPLog;
import com.jaltatia.media.common.TPGLTouchHandler;
import com.jaltatia.media.common.TPTextureVideoView;
import com.jaltatia.media.rendercomponent.RenderComponent;

import java.io.File;

public class TPMediaPlayer implements RenderComponent.OnProgramChangeListener {
    public static final String TAG = TPMediaPlayer.class.getSimpleName();
    private static final String URIPREFIX_FILE = "file://";

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("avutil-55");
        System.loadLibrary("avcodec-57");
        System.loadLibrary("swscale-4");
        System.loadLibrary("swresample-2");
        System.loadLibrary("TPMediaKit");
    }

    /**
     * Handle to the native player instance, passed as the first argument of every instance native
     * call; finalize sets it to 0.
     */
    private long mNativePointer;
    private OnVideoChangeListener mVideoViewChangeListener;
    private Context mContext;
    private RenderComponent mRenderComponent;
    /**
     * Gate checked on every touch in OnTouchListener.onTouch; when false, events are returned
     * unconsumed to the view.
     */
    private boolean mIfHandleTouchEvent = true;
    /**
     * Read only when an OnTouchListener is built in onProgramAdd, so a change affects only views
     * added afterwards.
     */
    private boolean mAlwaysSendActionDown = false;
    private OnSingleTapListener mOnSingleTabListener;
    private OnDoubleTapListener mOnDoubleTabListener;
    /**
     * Zoom type sent to doubleClickNative on each handled double tap.
     */
    private int mZoomFinalTypeByDoubleClick = 0;
    /**
     * Main-looper handler used by the native callback to deliver listener events.
     */
    private Handler mMainHandler;

    private int mFormat;
    private String mFileUri;
    /**
     * The value -1 means there is no data-source pointer, so init() sends mFileUri instead; the
     * URI constructor passes -1.
     */
    private long mDataSourcePointer;

    /**
     * Only creates the native instance: it does not call init() and leaves mMainHandler, the
     * listener and the context unset.
     */
    public TPMediaPlayer() {
        mNativePointer = constructNative();
    }

    public TPMediaPlayer(OnVideoChangeListener listener, Context context, long dataSourcePointer) {
        // URI is null and format is 0, so mFileUri stays null and init() takes the data-source
        // branch unless the pointer passed is -1.
        this(listener, context, null, 0, dataSourcePointer);
    }

    public TPMediaPlayer(OnVideoChangeListener listener, Context context, String uri, int format) {
        // Passing -1 as the data-source pointer makes init() use the file URI.
        this(listener, context, uri, format, -1);
    }

    /**
     * All fields are set before init() runs, because init() reads mFileUri, mFormat,
     * mDataSourcePointer and mContext.
     */
    private TPMediaPlayer(OnVideoChangeListener listener, Context context, String uri, int format, long dataSourcePointer) {
        mMainHandler = new Handler(Looper.getMainLooper());
        mVideoViewChangeListener = listener;
        mDataSourcePointer = dataSourcePointer;
        mContext = context;
        mFormat = format;
        if (uri != null) {
            TPLog.d(TAG, "uri = " + uri);
            mFileUri = URIPREFIX_FILE + uri;
            File file = new File(uri);
            TPLog.d(TAG, "fileUri = " + mFileUri + "; isExist: " + file.exists());
        }
        mNativePointer = constructNative();
        init();
    }

    private native long constructNative();

    private native void deinitNative(long ptr);

    private native void destroyPlayerEngine(long ptr);

    private native void doubleClickNative(long ptr, int xPos, int yPos, int wantedZoomFinalType);

    private native void doubleTouchNative(long ptr, int x1, int y1, int x2, int y2, int wantedZoomFinalType);

    private native void encodeDataOutStartNative(long ptr);

    private native void encodeDataOutStopNative(long ptr);

    private native void encodeSetMediaInfoNative(long ptr, long audioinfoptr, long videoinfoptr);

    private native void encoderConfigSpeechNative(long ptr, int speechMode, long msgQPtr);

    private native void finalizeNative(long ptr);

    private native long getMsgQueueFromRC4PENative(long ptr);

    private native long getMsgQueueFromRC4RENative(long ptr);

    private native long getMsgQueueToRC4PENative(long ptr);

    private native long getMsgQueueToRC4RENative(long ptr);

    private native int getPlayStatusNative(long ptr);

    private native long getPlayTimeNative(long ptr);

    private native long getRelativeTimeNative(long ptr);

    private native int getZoomStatusNative(long ptr);

    private native void initNative(long ptr);

    private native boolean isInStoppedStatusNative(long ptr);

    private native void joinThreadNative(long ptr);

    // Called from native code
    private int onMediaPlayerCallback(int event, int errorCode) {
        // Always returns 0. Only the PLAYER and PLAY_TIME events do anything; every other event
        // code falls to the default branch and is ignored.
        int result = 0;
        switch (event) {
            case StatusType.TPPLAYER_ST_PLAYER:
                // A player status event acts only when the engine reports it is stopped; any other
                // state returns with no action.
                if (isInStoppedStatusNative(mNativePointer)) {
                    destroyPlayerEngine(mNativePointer);
                    TPLog.d(TAG, "player is stopped");
                    // The thread join, render-component release and finish notification run in a
                    // posted runnable on the main thread, after this callback has already returned
                    // to native code.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            joinThreadNative(mNativePointer);
                            if (mRenderComponent != null) {
                                mRenderComponent.release();
                                mRenderComponent = null;
                            }
                            mVideoViewChangeListener.onVideoFinished();
                        }
                    });
                }
                result = 0;
                break;
            case StatusType.TPPLAYER_ST_PLAY_TIME:
                final long playTime = getPlayTimeNative(mNativePointer);
                final long progressTime = getRelativeTimeNative(mNativePointer);
                // A negative relative time skips the update, so listeners never see a negative
                // progress value.
                if (progressTime < 0) {
                    result = 0;
                    break;
                }
                TPLog.v(TAG, " playTime = " + playTime + ", progressTime = " + progressTime);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // progressTime is narrowed to int, so a value above Integer.MAX_VALUE
                        // wraps; e.g. 3,000,000,000 becomes -1,294,967,296.
                        mVideoViewChangeListener.onVideoProgressUpdate((int) progressTime);
                        mVideoViewChangeListener.onVideoUTCTimeUpdate(playTime);
                    }
                });
                result = 0;
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

    private native void pauseNative(long ptr);

    private native void playNative(long ptr);

    private native void procSetAGCNative(long ptr, int channel, int level, boolean on_off);

    private native void procSetEqualizerNative(long ptr, int channel, int level, boolean on_off);

    private native void procSetNSNative(long ptr, int channel, int level, boolean on_off);

    private native void seekNative(long ptr, long posMs);

    private native void setDataOurUriNative(long ptr, int type, String outUri, int format);

    private native void setDataSourceNative(long ptr, long dataSourcePointer);

    private native int setDecodeModeNative(long ptr, int decode_mode);

    private native void setDisplayInfoNative(long ptr, long displayInfo, int size);
    
    private native void setDisplayModeNative(long ptr, int displayMode);
    
    private native void setEncoderFrameQueueNative(long ptr, long pcmFrameQueuePtr, long yuvFrameQueuePtr);

    private native void setInitialDisplayModeNative(long ptr, int displayMode, long bufferPtr, int bufferSize);

    private native void setPlayModeNative(long ptr, int playMode);

    private native void setRenderAdapterNative(long ptr, long adapter);

    private native void setRepeatModeNative(long ptr, boolean bRepeat, int playStart);

    private native void setUriNative(long ptr, String outUri, int format);

    private native void singleTouchNative(long ptr, int xPos, int yPos, int displayMode);

    private native void startThreadNative(long ptr);

    private native void stopNative(long ptr);

    private native void stopThreadNative(long ptr);

    public void encodeDataOutStart() {
        encodeDataOutStartNative(mNativePointer);
    }

    public void encodeDataOutStop() {
        encodeDataOutStopNative(mNativePointer);
    }

    public void encodeSetMediaInfo(TPAudioInfo audioinfo, TPVideoInfo videoinfo) {
        // A null info object is sent to native code as pointer 0.
        encodeSetMediaInfoNative(mNativePointer, audioinfo == null ? 0 : audioinfo.getNativePointer(), videoinfo == null ? 0 : videoinfo.getNativePointer());
    }

    public void encoderConfigSpeech(int speechMode, JNITPAVFrameQueue pcmFrameQueue) {
        encoderConfigSpeechNative(mNativePointer, speechMode, pcmFrameQueue == null ? 0 : pcmFrameQueue.getNativePointer());
    }

    /**
     * Called by the garbage collector. It frees the native instance and zeroes the handle, so any
     * later call passes 0 to native code.
     */
    public void finalize() throws Throwable {
        finalizeNative(mNativePointer);
        mNativePointer = 0;
        super.finalize();
    }

    public int getZoomStatus() {
        return getZoomStatusNative(mNativePointer);
    }

    /**
     * Steps run in a fixed order: init the engine, set the source, fetch the four queue pointers
     * and wrap them, build the RenderComponent with this object as its program listener, register
     * its render adapter with the engine, and only then start the render thread.
     */
    public void init() {
        initNative(mNativePointer);
        // Only -1 selects the URI; any other value, including 0, is sent as a data-source pointer.
        if (mDataSourcePointer == -1) {
            setUriNative(mNativePointer, mFileUri, mFormat);
        } else {
            setDataSourceNative(mNativePointer, mDataSourcePointer);
        }
        // The queues form two pairs, each with one queue toward Java and one from Java; the names
        // are kept as they stand.
        long msgQRC4REtoJ = getMsgQueueToRC4RENative(mNativePointer);
        long msgQRC4REfromJ = getMsgQueueFromRC4RENative(mNativePointer);
        long msgQRC4PEtoJ = getMsgQueueToRC4PENative(mNativePointer);
        long msgQRC4PEfromJ = getMsgQueueFromRC4PENative(mNativePointer);

        mRenderComponent = new RenderComponent(new TPMessageQueueJNI(msgQRC4REtoJ),
                new TPMessageQueueJNI(msgQRC4REfromJ),
                new TPMessageQueueJNI(msgQRC4PEtoJ),
                new TPMessageQueueJNI(msgQRC4PEfromJ),
                this,
                mContext);
        // The adapter is registered with the engine before startThread, so the engine already
        // holds it when rendering begins.
        setRenderAdapterNative(mNativePointer, mRenderComponent.getRenderAdapter());
        mRenderComponent.startThread();
    }

    public void joinThread() {
        joinThreadNative(mNativePointer);
    }

    public void pause() {
        pauseNative(mNativePointer);
    }

    public void play() {
        playNative(mNativePointer);
    }

    public void procSetAGC(int channel, int level, boolean on_off) {
        procSetAGCNative(mNativePointer, channel, level, on_off);
    }

    public void procSetEqualizer(int channel, int level, boolean on_off) {
        procSetEqualizerNative(mNativePointer, channel, level, on_off);
    }

    public void procSetNS(int channel, int level, boolean ns) {
        procSetNSNative(mNativePointer, channel, level, ns);
    }

    /**
     * Tells the listener the view is being removed, stops the engine, releases the render
     * component, then deinits. The handle is not cleared here, so finalize still calls
     * finalizeNative on it later.
     */
    public void release() {
        if (mVideoViewChangeListener != null) {
            mVideoViewChangeListener.onVideoViewRemove();
        }
        stopNative(mNativePointer);
        // The null check covers the case where the stopped-state callback has already released and
        // cleared the component.
        if (mRenderComponent != null) {
            mRenderComponent.release();
            mRenderComponent = null;
        }
        deinitNative(mNativePointer);
    }

    public void seek(long posMs) {
        seekNative(mNativePointer, posMs);
    }

    public void setAlwaysSendActionDown(boolean mAlwaysSendActionDown) {
        this.mAlwaysSendActionDown = mAlwaysSendActionDown;
    }

    public void setDataOutUri(int type, String outUri, int format) {
        setDataOurUriNative(mNativePointer, type, outUri, format);
    }

    public int setDecodeMode(int decodeMode) {
        return setDecodeModeNative(mNativePointer, decodeMode);
    }

    public void setDisplayInfo(TPDisplayInfo info) {
        // info must be non-null; unlike the encoder setters, this method does not map null to 0.
        setDisplayInfoNative(mNativePointer, info.getNativePointer(), info.getNativeLength());
    }
    
    public void setDisplayMode(int displayMode) {
        setDisplayModeNative(mNativePointer, displayMode);
    }
    
    public void setEncoderFrameQueue(JNITPAVFrameQueue pcmFrameQueue, JNITPAVFrameQueue yuvFrameQueue) {
        setEncoderFrameQueueNative(mNativePointer, pcmFrameQueue == null ? 0 : pcmFrameQueue.getNativePointer(), yuvFrameQueue == null ? 0 : yuvFrameQueue.getNativePointer());
    }

    public void setIfHandleTouchEvent(boolean ifHandleTouchEvent) {
        this.mIfHandleTouchEvent = ifHandleTouchEvent;
    }

    /**
     * With a null key, the method sends pointer 0 and length 0; otherwise it sends the array's
     * buffer pointer and size.
     */
    public void setInitialDisplayMode(int initialDisplayMode, TPByteArrayJNI secretKey) {
        long bufferPtr = 0;
        int bufferLength = 0;
        if (secretKey != null) {
            bufferPtr = secretKey.getBufferPointer();
            bufferLength = secretKey.size();
        }
        setInitialDisplayModeNative(mNativePointer, initialDisplayMode, bufferPtr, bufferLength);
    }

    public void setOnDoubleTabListener(OnDoubleTapListener onDoubleTabListener) {
        this.mOnDoubleTabListener = onDoubleTabListener;
    }

    public void setOnSingleTabListener(OnSingleTapListener onSingleTabListener) {
        this.mOnSingleTabListener = onSingleTabListener;
    }

    public void setPlayMode(int mode) {
        setPlayModeNative(mNativePointer, mode);
    }

    public void setRepeatMode(boolean bRepeat, int playStart) {
        setRepeatModeNative(mNativePointer, bRepeat, playStart);
    }

    public void setZoomFinalTypeByDoubleClick(int mZoomFinalTypeByDoubleClick) {
        this.mZoomFinalTypeByDoubleClick = mZoomFinalTypeByDoubleClick;
    }

    public void startThread() {
        startThreadNative(mNativePointer);
    }

    public void stop() {
        stopNative(mNativePointer);
    }

    public void stopThread() {
        stopThreadNative(mNativePointer);
    }

    @Override
    public void onProgramAdd(final TPTextureVideoView view, int programId, RenderComponent renderComponent) {
        TPLog.d(TAG, "onProgramAdd, view = " + view + ", programId = " + programId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                view.setOnTouchListener(new OnTouchListener(mContext));
                mVideoViewChangeListener.onVideoViewAdd(view, TPMediaPlayer.this);
            }
        });
    }

    public interface OnVideoChangeListener {
        void onVideoFinished();

        void onVideoProgressUpdate(int progress);

        void onVideoUTCTimeUpdate(long utcTime);

        void onVideoViewAdd(TPTextureVideoView view, TPMediaPlayer player);

        void onVideoViewRemove();
    }

    public interface OnSingleTapListener {
        void onSingleTapEvent();
    }

    public interface OnDoubleTapListener {
        boolean needHandleDoubleTap(float x, float y);

        void onDoubleTapEvent();

        void onDoubleTouchZoom();
    }

    /**
     * Constants from different groups share the values 0 and 1, so a value's meaning depends on
     * which status was queried.
     */
    public static class Status {
        public static final int TPPLAYER_STATUS_PLAYER_STOPPED = 0;
        public static final int TPPLAYER_STATUS_PLAYER_LOADING = 1;
        public static final int TPPLAYER_STATUS_PLAYER_PLAYING = 2;
        public static final int TPPLAYER_STATUS_PLAYER_PAUSED = 3;
        public static final int TPPLAYER_STATUS_PLAYER_NO_STREAM = 4;

        public static final int TPPLAYER_STATUS_SNAPSHOT_IDLE = 0;
        public static final int TPPLAYER_STATUS_SNAPSHOTING = 1;

        public static final int TPPLAYER_STATUS_RECORD_IDLE = 0;
        public static final int TPPLAYER_STATUS_RECORDING = 1;
    }

    /**
     * Event codes received as the event argument of onMediaPlayerCallback; only PLAYER and
     * PLAY_TIME are handled there.
     */
    public static class StatusType {
        public static final int TPPLAYER_ST_PLAYER = 1;
        public static final int TPPLAYER_ST_PROGRAM = 2;
        public static final int TPPLAYER_ST_RECORD = 3;
        public static final int TPPLAYER_ST_RECORD_SPLIT = 13;
        public static final int TPPLAYER_ST_SNAPSHOT = 4;
        public static final int TPPLAYER_ST_PLAY_TIME = 5;
        public static final int TPPLAYER_ST_RECORD_TIME = 6;
        public static final int TPPLAYER_ST_VOLUME = 7;
        public static final int TPPLAYER_ST_CAPTURE_IMAGE = 8;
        public static final int TPPLAYER_ST_ZOOM = 9;
        public static final int TPPLAYER_ST_LOADING_PROGRESS = 10;
        public static final int TPPLAYER_ST_DURATION = 11;
        public static final int TPPLAYER_ST_DATA_INFO = 12;
    }

    /**
     * Each touch event goes to a GestureDetector for taps and to TPGLTouchHandler for single and
     * two-finger touches. The handler's always-send-down flag is copied once, in the constructor.
     */
    public class OnTouchListener implements android.view.View.OnTouchListener {
        private GestureDetector mGestureDetector;
        private TPGLTouchHandler mTouchHandler;

        public OnTouchListener(Context context) {
            mTouchHandler = new TPGLTouchHandler(context, new OnGLTouchHandler());
            mTouchHandler.setAlwaysSendActionDown(mAlwaysSendActionDown);
            mGestureDetector = new GestureDetector(context, new OnGestureListener());
        }

        public boolean onTouch(View v, MotionEvent event) {
            // Both detectors see every event. Returning true keeps later events of the same
            // gesture coming to this listener, because Android stops delivering events to a
            // listener that returns false on ACTION_DOWN.
            if (mIfHandleTouchEvent) {
                mGestureDetector.onTouchEvent(event);
                mTouchHandler.onTouchEvent(event);
                return true;
            }
            return false;
        }

        public class OnGestureListener extends GestureDetector.SimpleOnGestureListener {
            private OnGestureListener() {
            }

            /**
             * With a double-tap listener set, the native zoom runs only when needHandleDoubleTap
             * accepts the point; without one, every double tap goes to native code. Coordinates
             * are truncated to int, e.g. 120.7 becomes 120. The method always returns true.
             */
            public boolean onDoubleTap(MotionEvent e) {
                boolean consumed = true;
                if (mOnDoubleTabListener != null) {
                    if (mOnDoubleTabListener.needHandleDoubleTap(e.getX(), e.getY())) {
                        doubleClickNative(mNativePointer, (int) e.getX(), (int) e.getY(), mZoomFinalTypeByDoubleClick);
                        mOnDoubleTabListener.onDoubleTapEvent();
                    }
                } else {
                    doubleClickNative(mNativePointer, (int) e.getX(), (int) e.getY(), mZoomFinalTypeByDoubleClick);
                }
                return consumed;
            }

            /**
             * GestureDetector confirms a single tap only after the double-tap timeout has passed;
             * this makes no native call and only notifies the listener, if one is set.
             */
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                boolean consumed = true;
                if (mOnSingleTabListener != null) {
                    mOnSingleTabListener.onSingleTapEvent();
                }
                return consumed;
            }
        }

        public class OnGLTouchHandler implements TPGLTouchHandler.OnTouchListener {
            private OnGLTouchHandler() {
            }

            /**
             * The two-finger touch goes to native code first, and the double-tap listener is told
             * afterwards.
             */
            @Override
            public void onDoubleTouch(int x1, int y1, int x2, int y2, int wantedZoomFinalType) {
                doubleTouchNative(mNativePointer, x1, y1, x2, y2, wantedZoomFinalType);
                if (mOnDoubleTabListener != null) {
                    mOnDoubleTabListener.onDoubleTouchZoom();
                }
            }

            /**
             * Forwards the point together with the display mode supplied by TPGLTouchHandler.
             */
            @Override
            public void onSingleTouch(int x, int y, int displayMode) {
                singleTouchNative(mNativePointer, x, y, displayMode);
            }

        }
    }
}
