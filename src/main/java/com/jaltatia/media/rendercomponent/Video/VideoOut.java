/*
 * Renders decoded video frames from a shared frame queue onto a TPTextureVideoView through a
 * native GL program. Control messages arrive through execute, which updates settings under mGLLock
 * and then moves the newest ready frame into mCurFrame, flags it in use and requests a render.
 * onDrawFrame, on the GL thread, uploads that frame, clears the flag, signals the display
 * condition mutex and draws. Settings that change the shader only set mNeedUpdateShaderProgram, so
 * the rebuild runs at the next draw on the GL thread. Surface callbacks track the viewport size
 * and surface loss, and snapshot requests are queued as events on the view's GL thread.
 */
package com.jaltatia.media.rendercomponent.Video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.jaltatia.applibs.util.TPBasicUtil;
import com.jaltatia.applibs.util.TPByteArray;
import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.applibs.util.TPCondMutexJNI;
import com.jaltatia.applibs.util.TPMessage;
import com.jaltatia.applibs.util.TPMessageJNI;
import com.jaltatia.media.common.MirrorParameter;
import com.jaltatia.media.common.SnapshotInfo;
import com.jaltatia.media.common.SyncInfo;
import com.jaltatia.media.common.TPAVFrameQueue;
import com.jaltatia.media.common.TPTextureVideoView;
import com.jaltatia.media.jni.JNIDewarpParameter;
import com.jaltatia.media.jni.JNIGLProgram;
import com.jaltatia.media.jni.JNIShaderBuildOption;
import com.jaltatia.media.jni.JNITPAVFrameQueue;
import com.jaltatia.media.jni.TPAVFrame;
import com.jaltatia.media.rendercomponent.RenderComponent;

public class VideoOut
    implements TPTextureVideoView.Renderer, TPTextureVideoView.SurfaceHolderCallback,
               TPTextureVideoView.GetSnapshotListener, JNIGLProgram.onWinPlaneParamsUpdateListener,
               TPTextureVideoView.OnVideoAreaListener {
    /**
     * Reply object reused by every execute call: it is copied from the request with param0 reset
     * to 0, and message 68026444 replaces it with a fresh message.
     */
    private TPMessage mMessageForResponse;

    private int mSeqNumOfRC;
    private int mProgramId;

    private TPAVFrameQueue mFrameQueue;

    /**
     * Reusable frame that carries a reference from execute to onDrawFrame; onSurfaceCreated also
     * re-uploads it after a new GL context.
     */
    private TPAVFrame mCurFrame = null;
    /**
     * Handoff flag: execute sets it, and onDrawFrame or surfaceDestroyed clears it, so execute
     * never overwrites a frame that has not been uploaded yet.
     */
    private boolean   mCurFrameInUse = false;

    private GLProgram mGLProgram = null;
    /**
     * Guards mGLProgram and the render settings shared between the thread calling execute and the
     * GL thread.
     */
    private final Object mGLLock = new Object();
    /**
     * Counts clear passes since the last surface change; onDrawFrame clears with the background
     * color on the first two draws, and onSurfaceChanged resets it to 0.
     */
    private int mHasClearColorCount;
    /**
     * Format and size the current program was checked against; checkFormat compares incoming
     * frames with these.
     */
    private int mCurColorFormat;
    private int mCurVideoWidth;
    private int mCurVideoHeight;

    /**
     * Starts at -1 placeholders; execute writes each pulled frame's pts and utc, and stop and
     * message 17 reset the video part to -1.
     */
    private SyncInfo mSyncInfo = new SyncInfo(-1, -1, -1, -1);
    /**
     * Frames are pulled only in modes 1 and 3 and handed to the renderer only in mode 1; modes 4
     * and 5 stop output.
     */
    private int mRenderMode;

    private TPTextureVideoView mVideoView;
    /**
     * Set by onSurfaceChanged and used to map touch points and to size snapshots; 0 until the
     * first surface change.
     */
    private int mCurScreenWidth = 0;
    private int mCurScreenHeight = 0;
    private MirrorParameter mMirrorParameter = new MirrorParameter();
    private int mDisplayMode;
    /**
     * Pending display parameters, consumed once by buildShaderProgram and then set to null.
     */
    private TPByteArrayJNI mByteArray4DisplayParams;
    /**
     * Filled by message 68026438 with param0 5; getDewarpParameter picks an entry from it.
     */
    private JNIDewarpParameter[] mDewarpParameterList = null;
    private boolean mNeedUpdateShaderProgram = false;
    private boolean mEnableDewarping = false;
    private boolean mEnableHazerm = false;
    private boolean mEnableCruise = false;
    private boolean mIsStopped;
    /**
     * While true, execute still drains the queue but hands no frame to the renderer.
     */
    private boolean mSurfaceDestroyed;

    // for snapshot
    private SnapshotInfo mSnapshotInfo;

    /**
     * Signalled whenever a handed-off frame is uploaded or dropped, so whoever waits on it can
     * continue.
     */
    private TPCondMutexJNI mCondMutex4Display;
    /**
     * Attached to each frame queue this object adopts: in the constructor, in restart and when
     * message 15 or 31 swaps the queue.
     */
    private TPCondMutexJNI mCondMutex4Data;

    /**
     * Applied to every program that createGLProgram builds.
     */
    private TPByteArrayJNI mByteArray4DisplayInfo;

    public VideoOut(Context context, TPAVFrameQueue frameQueue, int seqNum, int programId,
                    int renderMode, int displayMode,
                    TPByteArrayJNI byteArray4DisplayParams,
                    TPCondMutexJNI condMutex4Data,
                    TPCondMutexJNI condMutex4Display) {
        mSeqNumOfRC = seqNum;
        mProgramId = programId;
        mFrameQueue = frameQueue;
        mRenderMode = renderMode;

        // Registers this object as renderer, surface callback, snapshot listener and video-area
        // checker, so the view calls back into the methods below.
        mMessageForResponse = new TPMessageJNI();

        mVideoView = new TPTextureVideoView(context);
        mVideoView.setRenderer(this);
        mVideoView.setSurfaceHolderCallback(this);
        mVideoView.setGetSnapshotListener(this);
        mVideoView.setOnVideoAreaListener(this);
        RenderComponent.LogD(mSeqNumOfRC, mProgramId, "GLSurfaceView set renderer.");

        mSnapshotInfo = new SnapshotInfo();

        mDisplayMode = displayMode;
        mByteArray4DisplayParams = byteArray4DisplayParams;

        mSurfaceDestroyed = false;
        mIsStopped = false;

        mCondMutex4Display = condMutex4Display;
        mCondMutex4Data = condMutex4Data;
        // Every later queue replacement repeats this attachment.
        if (mCondMutex4Data != null) {
            mFrameQueue.setCondMutex(mCondMutex4Data.getPointer());
        }
    }

    private void checkFormat(int format, int width, int height) {
        // Runs on the GL thread from onDrawFrame with mGLLock held; when a program exists and
        // format and size are unchanged nothing happens.
        if (mGLProgram != null && format == mCurColorFormat && width == mCurVideoWidth &&
            height == mCurVideoHeight) {
            return;
        }
        // A size change alone only records the new dimensions; the program is recreated only when
        // none exists or the color format changed.
        mCurVideoWidth = width;
        mCurVideoHeight = height;

        if (mGLProgram == null) {
            mCurColorFormat = format;
            mGLProgram = createGLProgram();

        } else if (format != mCurColorFormat) {
            mCurColorFormat = format;
            // The old program's display parameters are saved before teardown; createGLProgram's
            // buildShaderProgram call then applies them to the new program.
            mByteArray4DisplayParams = new TPByteArrayJNI(mGLProgram.getDisplayParamsLength());
            mGLProgram.getDisplayParams(mByteArray4DisplayParams);
            // Transition state is read before deInit; if the old program was not transitioning,
            // the new one's transition is cancelled so the replacement does not start one.
            boolean isInTransition = mGLProgram.isInTransition();

            // free GLProgram
            if (mGLProgram instanceof JNIGLProgram) {
                ((JNIGLProgram)mGLProgram).deInit(true);
                mGLProgram = null;
            }

            mGLProgram = createGLProgram();
            if (mGLProgram != null){
                // Reapplies cruise as 1 or 0, since the new program does not know the earlier
                // setting.
                mGLProgram.setCruise(mEnableCruise?1:0);
                if (!isInTransition) {
                    mGLProgram.cancelTransition();
                }
            }
        }
    }

    private GLProgram createGLProgram() {
        JNIGLProgram glProgram = null;
        // Color format 10 selects native program type 0 and 11 selects type 1; any other format
        // falls back to type 0.
        switch(mCurColorFormat) {
            case 10:
                RenderComponent.LogD(mSeqNumOfRC, mProgramId, "do create a GLProgramI420.");
                try {
                    glProgram = new JNIGLProgram(0);
                } catch (Exception e) {
                    RenderComponent.LogD(mSeqNumOfRC, mProgramId, "create GLprogram failed." + e);
                }
                break;

            case 11:
                RenderComponent.LogD(mSeqNumOfRC, mProgramId, "do create a GLProgramNV12.");
                try {
                    glProgram = new JNIGLProgram(1);
                } catch (Exception e) {
                    RenderComponent.LogD(mSeqNumOfRC, mProgramId, "create GLProgram failed." + e);
                }
                break;

            default:
                RenderComponent.LogD(mSeqNumOfRC, mProgramId, "VideoGLPlayer unknown color format: " +
                                                            mCurColorFormat +
                                                            ", create GLProgramI420 as also.");
                try {
                    glProgram = new JNIGLProgram(0);
                } catch (Exception e) {
                    RenderComponent.LogD(mSeqNumOfRC, mProgramId, "create GLprogram failed." + e);
                }
                break;
        }

        if (glProgram != null) {
            if (mByteArray4DisplayInfo != null) {
                glProgram.setDisplayInfo(mByteArray4DisplayInfo);
            }
            buildShaderProgram(glProgram);
            glProgram.setBackgroundColor(mVideoView.getVideoBackgroundColor());
            // Vertical offset is passed as a fraction of screen height, e.g. an offset of 108 on a
            // 1080-pixel-high screen gives 0.1.
            glProgram.setScaleMode(mVideoView.getScaleMode(), mVideoView.getDisplayRatio(),
                                   mVideoView.getVerticalOffset() / (float)mCurScreenHeight);
            // Ratio is height over width, e.g. 1920x1080 gives 0.5625.
            glProgram.setScreenRatio(mCurScreenHeight / (float)mCurScreenWidth);
        }

        if (glProgram != null){
            glProgram.setOnWinPlaneParamUpdateListener(this);
        }
        return glProgram;
    }

    // in GL Thread
    private void buildShaderProgram(GLProgram glProgram) {
        // Collects mirroring, haze, dewarp and display mode into one build option; the dewarp
        // pointer stays 0 when dewarping is off or no parameter matches the video size.
        long dewarpingNativeParamObjPtr = 0;
        if (mEnableDewarping) {
            JNIDewarpParameter dewarpParameter = getDewarpParameter(mCurVideoWidth, mCurVideoHeight);
            if (dewarpParameter != null) {
                dewarpingNativeParamObjPtr = dewarpParameter.getNativePointer();
            }
        }
        JNIShaderBuildOption jniShaderBuildOption = new JNIShaderBuildOption(
            mMirrorParameter.verticalValue, mMirrorParameter.horizontalValue, mEnableHazerm,
            mEnableDewarping, dewarpingNativeParamObjPtr, mDisplayMode);

        // Pending display parameters are used for one build and then cleared, so later rebuilds
        // take the single-argument path until new parameters arrive.
        if (mByteArray4DisplayParams == null) {
            glProgram.buildProgram(jniShaderBuildOption);
        } else {
            glProgram.buildProgram(jniShaderBuildOption, mByteArray4DisplayParams);
            mByteArray4DisplayParams = null;
        }
        // Clearing here covers both callers, createGLProgram and onDrawFrame, so a fresh program
        // is not rebuilt again on the same draw.
        mNeedUpdateShaderProgram = false;
    }

    // picks the dewarp parameter whose width/height divisors match the video size
    private JNIDewarpParameter getDewarpParameter(int width, int height) {
        if (mDewarpParameterList == null) {
            return null;
        }
        // Returns the first entry whose width quotient equals its height quotient, e.g. 1920x1080
        // with divisors 16 and 9 gives 120 and 120, so it matches; null when none match.
        for (int i = 0; i < mDewarpParameterList.length; ++i) {
            if (width / mDewarpParameterList[i].getWidthPre() ==
                height / mDewarpParameterList[i].getHeightPre()) {
                return mDewarpParameterList[i];
            }
        }
        return null;
    }

    // in GL Thread
    private void rebuildShaderProgram() {
        // Called from onSurfaceCreated with mGLLock held, after a new GL context.
        mGLProgram.buildProgram();
    }

    private void waitForCurFrameUsed() {
        // Polls every millisecond until the renderer clears the flag; on interrupt it restores the
        // thread's interrupt status and stops waiting.
        while(mCurFrameInUse) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                RenderComponent.LogD(mSeqNumOfRC, mProgramId,
                                   "Wait for frame being used, While sleep is interrupted." + e);
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    private void setMirroring(MirrorParameter mp) {
        // Like the dewarp, haze and display-mode setters, this only marks the shader dirty and
        // requests a render, because the rebuild must run on the GL thread inside onDrawFrame.
        synchronized (mGLLock) {
            if (mMirrorParameter.updateParameter(mp)) {
                mNeedUpdateShaderProgram = true;
                mVideoView.requestRender();
            }
        }
    }

    private void setDewarping(boolean isDewarping){
        synchronized (mGLLock) {
            if (mEnableDewarping != isDewarping) {
                mEnableDewarping = isDewarping;
                mNeedUpdateShaderProgram = true;
                mVideoView.requestRender();
            }
        }
    }
    private void setHazerm(boolean isHazerm){
        synchronized (mGLLock) {
            if (mEnableHazerm != isHazerm) {
                mEnableHazerm = isHazerm;
                mNeedUpdateShaderProgram = true;
                mVideoView.requestRender();
            }
        }
    }
    private void setFishEyeCruise(int cruiseType){
        synchronized (mGLLock) {
            // Unlike the shader setters, cruise goes straight to the program and is ignored when
            // there is no program; only an on or off change is forwarded.
            if ((mVideoView != null) && (mGLProgram != null)) {
                boolean enableCruise = (cruiseType != 0);
                // check if cruise type changed
                if (mEnableCruise != enableCruise) {
                    mEnableCruise = enableCruise;
                    mGLProgram.setCruise(cruiseType);
                    mVideoView.requestRender();
                }
            }
        }
    }
    private void setDisplayMode(int displayMode) {
        setDisplayParams(displayMode, 0, null);
    }

    private void setDisplayParams(int displayMode, int paramsLength, TPByteArrayJNI params) {
        // A paramsLength of 0 keeps any pending parameters and rebuilds with only the new mode.
        RenderComponent.LogD(mSeqNumOfRC, mProgramId, "setDisplayParams::paramsLength = " + paramsLength);
        synchronized (mGLLock) {
            mDisplayMode = displayMode;
            if (paramsLength > 0) {
                // The bytes go into a newly allocated buffer of paramsLength, which the next
                // shader build consumes.
                mByteArray4DisplayParams = new TPByteArrayJNI(paramsLength);
                mByteArray4DisplayParams.putObject(params.getBufferPointer(), paramsLength);
            }
            mNeedUpdateShaderProgram = true;
            mVideoView.requestRender();
        }
    }

    private void stop() {
        // Dropping the queue reference makes execute stop pulling frames and makes isIdle and
        // isQueueIdle report idle.
        synchronized(mGLLock) {
            mIsStopped = true;
            mFrameQueue = null;
            mSyncInfo.updateVideoInfo(-1, -1, -1);
        }
    }

    public void release() {
        synchronized (mGLLock) {
            // Teardown uses deInit(false), while checkFormat's format switch uses deInit(true).
            if (mGLProgram != null) {
                if (mGLProgram instanceof JNIGLProgram) {
                    ((JNIGLProgram)mGLProgram).deInit(false);
                }
                mGLProgram = null;
            }
        }
    }

    public void restart(TPAVFrameQueue frameQueue, int renderMode, int displayMode,
                        TPByteArrayJNI byteArray4DisplayParams) {
        // Prepares for a new queue; the given display parameters apply to the next program built.
        mDisplayMode = displayMode;
        mByteArray4DisplayParams = byteArray4DisplayParams;
        mFrameQueue = frameQueue;
        if (mCondMutex4Data != null) {
            mFrameQueue.setCondMutex(mCondMutex4Data.getPointer());
        }
        mRenderMode = renderMode;
        // Cleared so the next execute can hand off a frame straight away.
        mCurFrameInUse = false;
        mIsStopped = false;
    }

    public void setDisplayInfo(TPByteArrayJNI displayModel) {
        mByteArray4DisplayInfo = displayModel;
    }

    public TPTextureVideoView getView() {
        return mVideoView;
    }

    public boolean isBusy() {
        // True while a handed-off frame still waits for onDrawFrame to upload it.
        boolean isBusy = mCurFrameInUse;
        return isBusy;
    }

    public boolean isIdle() {
        boolean isIdle;
        // Outside modes 1 and 3 no frames are pulled, so it reports idle; otherwise it is idle
        // when there is no queue, a frame is still pending or no frame is ready.
        if (mRenderMode != 1 &&
            mRenderMode != 3){
            isIdle = true;
        } else {
            isIdle = (mFrameQueue == null ||
                      mCurFrameInUse ||
                      mFrameQueue.lastReadyFrame() == null);
        }
        return isIdle;
    }

    public SyncInfo getSyncInfo() {
        return mSyncInfo;
    }

    public SnapshotInfo getSnapshotInfo() {
        return mSnapshotInfo;
    }

    public boolean isStopped() {
        return mIsStopped;
    }

    public boolean isQueueIdle() {
        boolean isIdle;
        // Same as isIdle but ignores a frame still pending upload.
        if (mRenderMode != 1 &&
            mRenderMode != 3){
            isIdle = true;
        } else {
            isIdle = (mFrameQueue == null ||
                      mFrameQueue.lastReadyFrame() == null);
        }
        return isIdle;
    }

    private int singleTouch(int pointId, int x, int y, long time) {
        // Pixel coordinates are turned into normalized device coordinates before reaching the
        // program; returns 0 when no program exists.
        int res = 0;
        synchronized(mGLLock) {
            if (mGLProgram != null) {
                res = mGLProgram.singleTouch(pointId,
                                             changeXCoordinate2Vertices(x),
                                             changeYCoordinate2Vertices(y),
                                             time);
                mVideoView.requestRender();
            }
        }
        return res;
    }

    private int doubleTouch(int pointId, int x1, int y1, int x2, int y2) {
        // Both touch points are normalized the same way as in singleTouch.
        int res = 0;
        synchronized(mGLLock) {
            if (mGLProgram != null) {
                res = mGLProgram.doubleTouch(pointId,
                                             changeXCoordinate2Vertices(x1),
                                             changeYCoordinate2Vertices(y1),
                                             changeXCoordinate2Vertices(x2),
                                             changeYCoordinate2Vertices(y2));
                mVideoView.requestRender();
            }
        }
        return res;
    }

    private int doubleClick(int x, int y, int width) {
        // Only the point is normalized; width is passed through as given.
        int res = 0;
        synchronized(mGLLock) {
            if (mGLProgram != null) {
                res = mGLProgram.doubleClick(changeXCoordinate2Vertices(x),
                                             changeYCoordinate2Vertices(y), width);
                mVideoView.requestRender();
            }
        }
        return res;
    }

    private float changeXCoordinate2Vertices(int x) {
        // Maps 0..width to -1..1, e.g. width 1080 and x 270 give (540 - 1080) / 1080 = -0.5.
        return (x * 2.0f - mCurScreenWidth) / (float)mCurScreenWidth ;
    }

    private float changeYCoordinate2Vertices(int y) {
        // Flips the axis because screen y grows downward, e.g. height 1920 and y 480 give (1920 -
        // 960) / 1920 = 0.5.
        return (mCurScreenHeight - y * 2.0f) / (float)mCurScreenHeight;
    }

    private void cancelZoom() {
        synchronized(mGLLock) {
            if (mGLProgram != null) {
                mGLProgram.cancelZoom();
                mVideoView.requestRender();
            }
        }
    }

    private boolean reqGetFileOfSnapshot(String url, long snapshotExtraInfo) {
        synchronized (mGLLock) {
            if (mGLProgram != null) {
                // Snapshot is operated in mVideoView's event thread.
                mSnapshotInfo.setSnapshotUri(url);
                mSnapshotInfo.setSnapshotExtraInfo(snapshotExtraInfo);
                // Returning true only means the task was queued; the outcome arrives later through
                // the snapshot info.
                mVideoView.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            // in GL Thread
                            synchronized (mGLLock) {
                                // Records 0 when the JPEG file is written and -1 when there is no
                                // program or the read fails.
                                mSnapshotInfo.setSnapshotResult(
                                    mGLProgram != null &&
                                    mGLProgram.readPixels2JpgFile(0, 0,
                                                                  mCurScreenWidth, mCurScreenHeight,
                                                                  mSnapshotInfo.getSnapshotUri(),
                                                                  true) ?
                                    0 : -1);
                            }
                            // Set after the result, so a reader that sees the finish flag also
                            // sees the result.
                            mSnapshotInfo.setSnapshotFinish(true);
                        }
                    });
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean reqGetBitmapOfSnapshot() {
        synchronized(mGLLock) {
            // Returns false without queueing when no program exists; otherwise the bitmap, or null
            // on a failed read, is delivered through the view callback.
            if (mGLProgram != null) {
                mVideoView.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            // in GL Thread
                            Bitmap snapshot = null;
                            // Temporary buffer the size of the screen, recycled after the
                            // transformed copy is made.
                            Bitmap bitmap = Bitmap.createBitmap(mCurScreenWidth,
                                                                mCurScreenHeight,
                                                                Bitmap.Config.ARGB_8888);
                            if (mGLProgram.readPixelsRGBA8888(
                                    0, 0, mCurScreenWidth, mCurScreenHeight, bitmap)){
                                RenderComponent.LogD(mSeqNumOfRC, mProgramId, "readPixelsRGBA8888 success");
                                Matrix matrix = new Matrix();
                                //修正图片旋转问题
                                matrix.postScale(-1,1);
                                // Mirroring x and then rotating 180 degrees amounts to a vertical
                                // flip, which turns the bottom-up rows read from GL into the
                                // top-down order of a Bitmap.
                                matrix.postRotate(180);

                                snapshot = Bitmap.createBitmap(bitmap, 0, 0, mCurScreenWidth,
                                        mCurScreenHeight,matrix,true);
                            }
                            bitmap.recycle();
                            mVideoView.onGetBitmapOfSnapshot(snapshot);
                        }
                    });
                return true;
            }
        }
        return false;
    }

    public TPMessage execute(TPMessage param) {
        // Handles one control message, then always tries the frame handoff below; with a null
        // message only the handoff runs and null is returned.
        if (param != null) {
            mMessageForResponse.copyFrom(param);
            mMessageForResponse.setParam0(0);
            TPByteArray parameter = param.array();
            // Payload reads start at byte offset 4.
            parameter.seek(4);
            switch(param.getID()) {
                case 15:
                case 31:
                    // message 15 only changes the queue when param0 is 2
                    if (param.getID() == 31 || param.getParam0() == 2) {
                        // A nonzero pointer that differs from the current queue replaces the queue
                        // wrapper, the same pointer is ignored, and 0 stops output.
                        long videoFrameQueueRef = parameter.getLong();
                        if (videoFrameQueueRef != 0 &&
                            (mFrameQueue == null ||
                             videoFrameQueueRef != mFrameQueue.getNativePointer())) {
                            RenderComponent.LogD(mSeqNumOfRC, mProgramId, "videoFrameQueue is changed");
                            mFrameQueue = new JNITPAVFrameQueue(videoFrameQueueRef);
                            if (mCondMutex4Data != null) {
                                mFrameQueue.setCondMutex(mCondMutex4Data.getPointer());
                            }
                        } else if (videoFrameQueueRef == 0) {
                            RenderComponent.LogD(mSeqNumOfRC, mProgramId,"stop video out, because videoFrameQueue is changed to null");
                            stop();
                        }
                    }
                    break;
                case 17:
                    mSyncInfo.updateVideoInfo(-1, -1, -1);
                    break;
                case 27:
                    // Mode 2 only logs here; execute's handoff simply skips pulling in that mode.
                    mRenderMode = parameter.getInt();
                    if (mRenderMode == 2) {
                        RenderComponent.LogD(mSeqNumOfRC, mProgramId,"setRenderMode pause start");
                        RenderComponent.LogD(mSeqNumOfRC, mProgramId,"setRenderMode pause end");
                    } else if (mRenderMode == 4 ||
                               mRenderMode == 5) {
                        RenderComponent.LogD(mSeqNumOfRC, mProgramId,"*** Video: setRenderMode stop start");
                        stop();
                        RenderComponent.LogD(mSeqNumOfRC, mProgramId,"*** Video: setRenderMode stop end");
                    }
                    break;
                case 68026444:
                    // Replies with program id, byte count, then the parameter bytes, so the data
                    // length is 8 plus the byte count, e.g. 40 bytes gives 48; with no program the
                    // reply stays the echoed request.
                    TPByteArrayJNI displayParams = getDisplayParams();
                    if (displayParams != null) {
                        mVideoView.onGetDisplayParams(displayParams);
                        mMessageForResponse = new TPMessageJNI();
                        mMessageForResponse
                            .setID(16);
                        mMessageForResponse
                            .setParam0(19);
                        mMessageForResponse.setDataLength(8 + displayParams.size());
                        TPByteArrayJNI response = (TPByteArrayJNI) mMessageForResponse.array();
                        response.putInt(mProgramId);
                        response.putInt(displayParams.size());
                        response.putObject(displayParams.getBufferPointer(), displayParams.size());
                    }
                    break;
                case 68026438:
                    // Read once before dispatching on param0; each sub-case gives it its own
                    // meaning.
                    int configValue = parameter.getInt();
                    switch (param.getParam0()) {
                        case 0:
                            // mirror
                            boolean verticalMirror = (((configValue >> 0) % 2) == 1);
                            boolean horizontalMirror = (((configValue >> 1) % 2) == 1);
                            RenderComponent.LogD(mSeqNumOfRC, mProgramId,"set mirror, vertical = " + verticalMirror + ", horizontal = " + horizontalMirror);
                            setMirroring(new MirrorParameter(verticalMirror, horizontalMirror));
                            break;
                        case 1:
                            // dewarping
                            boolean isDewarping = configValue != 0;
                            RenderComponent.LogD(mSeqNumOfRC, mProgramId,"set dewarp: " + isDewarping);
                            setDewarping(isDewarping);
                            break;
                        case 5:
                            // dewarp parameter
                            int size = configValue;
                            RenderComponent.LogD(mSeqNumOfRC, mProgramId,"saveDewarpParameterList, size = " + size);
                            // configValue is the entry count; each entry is read in turn from the
                            // payload as one native-object-sized block.
                            JNIDewarpParameter[] dewarpParameterList = new JNIDewarpParameter[size];
                            for (int i = 0; i < size; ++i) {
                                dewarpParameterList[i] = new JNIDewarpParameter();
                                ((TPByteArrayJNI) parameter).getObject(dewarpParameterList[i].getNativePointer(),
                                                    JNIDewarpParameter.nativeObjectSize());
                            }
                            // Replaces the whole list; it takes effect the next time
                            // buildShaderProgram runs with dewarping on.
                            mDewarpParameterList = dewarpParameterList;
                            break;
                        case 2:
                            // hazerm
                            boolean isHazerm = configValue != 0;
                            setHazerm(isHazerm);
                            break;
                        case 7:
                            // displaymode
                            setDisplayMode(configValue);
                            break;
                        case 11:
                            // cruise
                            setFishEyeCruise(configValue);
                            break;
                        case 13:
                            // display mode with params
                            int paramLength = parameter.getInt();
                            setDisplayParams(configValue, paramLength, new TPByteArrayJNI(parameter.curBufferPos(), paramLength));
                            break;
                        default:
                            break;
                    }
                    break;
                case 34:
                    // param0 chooses the gesture: 5 single touch, 6 two-finger touch, 7 double
                    // click, 2 cancel zoom; the gesture's result becomes the reply's param0.
                    int clickRet = 0;
                    if (param.getParam0() == 5) {
                        int singleTouchEnum = parameter.getInt();
                        RenderComponent.LogD(mSeqNumOfRC, mProgramId,"Shift Action: " + singleTouchEnum);
                        // Java evaluates arguments left to right, so the reads take x, y and then
                        // time in payload order.
                        clickRet = singleTouch(singleTouchEnum, parameter.getInt(), parameter.getInt(),
                                               parameter.getLong());
                    } else if (param.getParam0() == 6) {
                        int doubleTouchEnum = parameter.getInt();
                        RenderComponent.LogD(mSeqNumOfRC, mProgramId,"Zoom Action: " + doubleTouchEnum);
                        clickRet = doubleTouch(doubleTouchEnum, parameter.getInt(), parameter.getInt(),
                                               parameter.getInt(), parameter.getInt());
                    } else if (param.getParam0() == 7) {
                        RenderComponent.LogD(mSeqNumOfRC, mProgramId,"Double Click");
                        clickRet = doubleClick(parameter.getInt(), parameter.getInt(), parameter.getInt());
                    } else if (param.getParam0() == 2) {
                        cancelZoom();
                    }else {
                        RenderComponent.LogD(mSeqNumOfRC, mProgramId,"unknow param0 of config display: " + param.getParam0());
                    }
                    mMessageForResponse.setParam0(clickRet);
                    break;
                case 1:
                    // Only type 1, a file snapshot, is handled here; other types are logged and
                    // ignored.
                    String snapshotUrl = parameter.getString();
                    int snapshotType = parameter.getInt();
                    long snapshotExtraInfo = param.getParamL();
                    if (snapshotType == 1) {
                        reqGetFileOfSnapshot(snapshotUrl, snapshotExtraInfo);
                    } else {
                        RenderComponent.LogD(mSeqNumOfRC, mProgramId,"ERROR! need to do snapshot in RE!");
                    }
                    break;
                default:
                    break;
            }
        }

        // Pulls only in modes 1 and 3, and only once the previous frame has been uploaded, so at
        // most one frame waits for the renderer.
        if ((mRenderMode == 1 ||
             mRenderMode == 3) &&
            !mCurFrameInUse &&
            mFrameQueue != null) {
            TPAVFrame frame = mFrameQueue.lastReadyFrame();
            if (frame != null) {
                // The first pulled frame sets the start time, so later frames measure from it.
                if (mSyncInfo.getAVStartTime(0) == 0) {
                    mSyncInfo.setAVStartTime(TPBasicUtil.tpgettime(), 0);
                }
                // Sync info advances in mode 3 as well, though no frame is drawn there.
                mSyncInfo.updateVideoInfo(frame.pts, frame.utc, 0);

                synchronized(mGLLock){
                    // Only mode 1 with a live surface hands the frame over; otherwise it is
                    // consumed without display.
                    if (mRenderMode == 1
                        && !mSurfaceDestroyed) {
                        if (mCurFrame == null) {
                            mCurFrame = new TPAVFrame();
                        }
                        // Refers to the queue frame rather than allocating a new one per frame.
                        mCurFrame.RefFrom(frame);
                        mCurFrameInUse = true;

                        mVideoView.requestRender();
                    }
                }
                // The queue moves past this frame whether or not it was handed to the renderer.
                mFrameQueue.advanceAfter(frame);
            }
        }
        if (param != null) {
            return mMessageForResponse;
        }
        return null;
    }

    public TPByteArrayJNI getDisplayParams() {
        // Returns null when no program exists.
        TPByteArrayJNI displayParams = null;

        synchronized (mGLLock) {
            if (mGLProgram != null) {
                displayParams = new TPByteArrayJNI(mGLProgram.getDisplayParamsLength());
                mGLProgram.getDisplayParams(displayParams);
            }
        }
        return displayParams;
    }

    // TPTextureVideoView.Renderer
    @Override
    public void onDrawFrame() {
        // The swap flag is set true only on passes that call drawFrame.
        mVideoView.setSwap(false);
        synchronized(mGLLock) {
            if (mHasClearColorCount < 2) {
                ++mHasClearColorCount;
                JNIGLProgram.clearColor(mVideoView.getVideoBackgroundColor());
            }
            if (mCurFrame != null && mCurFrameInUse) {
                // May create or replace mGLProgram to match this frame's format.
                checkFormat(mCurFrame.format, mCurFrame.width, mCurFrame.height);
                if (mGLProgram == null) {
                    // Without a program the frame is dropped, but the flag is still cleared and
                    // the mutex signalled so the producer is not left waiting.
                    mCurFrameInUse = false;
                    if (mCondMutex4Display != null) {
                        mCondMutex4Display.condVarSafeSignal();
                    }
                    return;
                }
                if (mNeedUpdateShaderProgram) {
                    RenderComponent.LogD(mSeqNumOfRC, mProgramId, "update shader program, fishEyeMode = " + mDisplayMode);
                    buildShaderProgram(mGLProgram);
                }
                mGLProgram.buildTextures(mCurFrame);
                // Cleared and signalled right after the upload, before drawing, since the frame's
                // data is no longer needed.
                mCurFrameInUse = false;
                if (mCondMutex4Display != null) {
                    mCondMutex4Display.condVarSafeSignal();
                }
                int ret = mGLProgram.drawFrame();
                mVideoView.setSwap(true);
                // Return codes 1, 2 and 3 ask for another pass, so drawing continues without a new
                // frame.
                if (ret == 2
                    || ret == 1
                    || ret == 3){
                    mVideoView.requestRender();
                }
                mVideoView.startDisplay();
            } else {
                // With no new frame, the last uploaded textures are redrawn, e.g. after a settings
                // change, gesture or background color change.
                if (mGLProgram != null) {
                    if (mNeedUpdateShaderProgram) {
                        RenderComponent.LogD(mSeqNumOfRC, mProgramId, "update shader program with no new frame, fishEyeMode = " + mDisplayMode);
                        buildShaderProgram(mGLProgram);
                    }
                    if (mGLProgram.hasTextureBuilt()) {
                        if (mVideoView.isBackgroundColorChanged()) {
                            mVideoView.setIsBackgroundColorChanged(false);
                            mGLProgram.setBackgroundColor(mVideoView.getVideoBackgroundColor());
                        }
                        int ret = mGLProgram.drawFrame();
                        mVideoView.setSwap(true);
                        if (ret == 2
                                || ret == 1
                                || ret == 3){
                            mVideoView.requestRender();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        synchronized(mGLLock) {
            // Stored under the lock because touch mapping, snapshots and program creation read
            // these sizes.
            mCurScreenWidth = width;
            mCurScreenHeight = height;
            JNIGLProgram.setViewPort(0, 0, width, height);
            // Resets the count so the next two draws clear the resized surface with the background
            // color.
            mHasClearColorCount = 0;
            RenderComponent.LogD(mSeqNumOfRC, mProgramId, "Renderer: onSurfaceChanged, the new width = " + width + ", height = " + height);
            if (mGLProgram != null) {
                // Scale mode and screen ratio are reapplied because both depend on the new size.
                mGLProgram.setScaleMode(mVideoView.getScaleMode(), mVideoView.getDisplayRatio(),
                                        mVideoView.getVerticalOffset() / (float)mCurScreenHeight);
                mGLProgram.setScreenRatio(mCurScreenHeight / (float)mCurScreenWidth);
            }
        }
    }

    @Override
    public void onSurfaceCreated() {
        synchronized(mGLLock) {
            RenderComponent.LogD(mSeqNumOfRC, mProgramId, "Renderer: onSurfaceCreated");
            // A new GL context needs rebuilt shaders, and the last frame is re-uploaded so the
            // picture comes back without waiting for a new frame.
            if (mGLProgram != null) {
                rebuildShaderProgram();
                if (mCurFrame != null) {
                    RenderComponent.LogD(mSeqNumOfRC,mProgramId,"buildTexture by latestConsumedFrame");
                    mGLProgram.buildTextures(mCurFrame);
                }
            }
        }
    }

    // TPTextureVideoView.SurfaceHolderCallback
    @Override
    public void surfaceCreated() {
        synchronized (mGLLock) {
            mSurfaceDestroyed = false;
        }
        RenderComponent.LogD(mSeqNumOfRC, mProgramId, "SurfaceHolderCallback: surfaceCreated");
    }

    @Override
    public void surfaceChanged() {
        RenderComponent.LogD(mSeqNumOfRC, mProgramId, "SurfaceHolderCallback: surfaceChanged");
    }

    @Override
    public void surfaceDestroyed() {
        synchronized (mGLLock) {
            mSurfaceDestroyed = true;
            // A pending frame can no longer be drawn, so it is released and the producer signalled
            // instead of left blocked.
            if (mCurFrameInUse) {
                mCurFrameInUse = false;
                if (mCondMutex4Display != null) {
                    mCondMutex4Display.condVarSafeSignal();
                }
            }
        }
        RenderComponent.LogD(mSeqNumOfRC, mProgramId, "SurfaceHolderCallback: surfaceDestroyed");
    }

    @Override
    public boolean isInVideoArea(float x, float y) {
        // Touch coordinates are truncated to whole pixels, then normalized like the gesture
        // handlers.
        int xInt = (int) x;
        int yInt = (int) y;
        synchronized (mGLLock) {
            return mGLProgram != null &&
                   mGLProgram.isInVideoArea(changeXCoordinate2Vertices(xInt), changeYCoordinate2Vertices(yInt));
        }
    }

    @Override
    public void onWinPlaneParamsUpdate(float xMin, float yMin, float width, float height) {
        // Forwards the program's window-plane update to the view.
        if (mVideoView != null) {
            mVideoView.onGetDisplayParams(xMin, yMin, width, height);
        }
    }
}
