/*
 * Holds the video and audio outputs for one program id and routes messages to them. A nonzero
 * video frame queue handle gets a VideoOut, which is created or restarted if one exists; a nonzero
 * audio handle gets a newly started AudioOutThread. execute() chooses by message ID which output
 * receives a message and runs the VideoOut on every call, including the null idle tick. It merges
 * the outputs' answers into one reused response. stop() marks the program inactive, so
 * RenderComponent skips it until start() initializes it again.
 */
package com.jaltatia.media.rendercomponent;

import android.content.Context;
import android.media.AudioTrack;

import com.jaltatia.applibs.util.TPByteArray;
import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.applibs.util.TPCondMutexJNI;
import com.jaltatia.applibs.util.TPMessage;
import com.jaltatia.applibs.util.TPMessageJNI;
import com.jaltatia.media.common.SnapshotInfo;
import com.jaltatia.media.common.SyncInfo;
import com.jaltatia.media.common.TPTextureVideoView;
import com.jaltatia.media.jni.JNITPAVFrameQueue;
import com.jaltatia.media.rendercomponent.Audio.AudioOutThread;
import com.jaltatia.media.rendercomponent.Video.VideoOut;

/**
 * One RenderProgram only port one RC, but one RC can port multi RPs.
 */
public class RenderProgram {
    private int mSeqNumOfRC;
    private int mProgramId;
    private VideoOut mVideoOut;
    private AudioOutThread mAudioOutThread;
    private SyncInfo mSyncInfo;
    /**
     * Reused reply returned by execute(). Callers get this same instance each time, so its content
     * changes on the next call.
     */
    private TPMessage mMessageForResponse;
    /**
     * Set true by initAVOut and false by stop(); nothing else changes it.
     */
    private boolean mIsActive;
    private final Context mContextForView;
    /**
     * Render mode given to new or restarted outputs. Message ID 27 sets it, and stop() resets it
     * to 0.
     */
    private int mRenderMode;
    /**
     * Volume for new AudioOutThreads. It starts at AudioTrack.getMaxVolume() and is replaced by
     * message ID 68026434 with param0 2.
     */
    private float mVolume;
    /**
     * Kept so that a VideoOut created later also receives the display info.
     */
    private TPByteArrayJNI mByteArray4DisplayInfo;
    private TPCondMutexJNI mCondMutex4Data;
    private TPCondMutexJNI mCondMutex4Display;

    public RenderProgram(Context mContextForView, long videoFrameQueue,
                         long audioFrameQueue, int seqNum, int programId,
                         int timeStamp, TPByteArrayJNI displayParams,
                         TPCondMutexJNI mCondMutex4Data, TPCondMutexJNI mCondMutex4Display) {

        this.mContextForView = mContextForView;
        mSeqNumOfRC = seqNum;
        mProgramId = programId;
        mMessageForResponse = new TPMessageJNI();
        // Both outputs are null before initAVOut, so it takes the create path rather than restart.
        mVideoOut = null;
        mAudioOutThread = null;
        mRenderMode = 0;
        mVolume = AudioTrack.getMaxVolume();
        mByteArray4DisplayInfo = null;
        this.mCondMutex4Data = mCondMutex4Data;
        this.mCondMutex4Display = mCondMutex4Display;

        initAVOut(mContextForView, videoFrameQueue, audioFrameQueue, seqNum,
                programId, timeStamp, displayParams);
    }

    /**
     * Called from the constructor and from start(). It resets SyncInfo to -1 values and marks the
     * program active.
     */
    private void initAVOut(Context context, long videoFrameQueue, long audioFrameQueue, int seqNum, int programId,
                           int timeStamp, TPByteArrayJNI displayParams) {

        mSyncInfo = new SyncInfo(-1L, -1, -1L, -1);
        mIsActive = true;

        // An existing VideoOut is restarted on the new queue. When the new video handle is 0, it
        // is released and dropped instead.
        if (videoFrameQueue != 0) {
            if (mVideoOut == null) {
                mVideoOut = new VideoOut(context, new JNITPAVFrameQueue(videoFrameQueue),
                        seqNum, programId, mRenderMode, timeStamp, displayParams,
                        mCondMutex4Data, mCondMutex4Display);
                mVideoOut.setDisplayInfo(mByteArray4DisplayInfo);
            } else {
                mVideoOut.restart(new JNITPAVFrameQueue(videoFrameQueue), mRenderMode,
                        timeStamp, displayParams);
            }
        } else {
            if (mVideoOut != null) {
                mVideoOut.release();
            }
            mVideoOut = null;
        }

        if (audioFrameQueue != 0) {
            JNITPAVFrameQueue frameQueue = new JNITPAVFrameQueue(audioFrameQueue);
            // The audio frame queue gets the shared data cond mutex, the same one RenderComponent
            // waits on.
            frameQueue.setCondMutex(mCondMutex4Data.getPointer());

            mAudioOutThread = new AudioOutThread(frameQueue, seqNum, programId,
                    mRenderMode, mVolume);
            mAudioOutThread.start();

        } else {
            mAudioOutThread = null;
        }
    }

    /**
     * Execute message about Media, Sync and Progress control
     * <p>Dispatch the message to VideoOut and AudioOut
     *
     * @param inMsg From Main thread.
     * @return outMsg From VideoOut/AudioOut(Main thread will check param0).
     * @return null Input inMsg is null.
     */
    public TPMessage execute(TPMessage inMsg) {
        // Defers dropping the audio thread until it has handled the current message.
        boolean needReleaseAudio = false;
        TPMessage msg4VideoOut = null;
        TPMessage msg4AudioOut = null;

        if (inMsg != null) {
            switch (inMsg.getID()) {
                // ID 15 is handled only with param0 2, and then shares the ID 31 path. Other
                // param0 values leave both output messages null.
                case 15:
                    if (inMsg.getParam0() != 2) {
                        break;
                    }
                    // fall through
                case 31:

                    // Payload: program id (skipped), video handle, audio handle. ID 15 adds an int
                    // length and parameter bytes; ID 31 does not, so otherParams stays null for
                    // it.
                    TPByteArrayJNI array = (TPByteArrayJNI) inMsg.array();
                    // Step over relative programID in msg
                    array.seek(4);
                    long videoFrameQueue = array.getLong();
                    long audioFrameQueue = array.getLong();

                    TPByteArrayJNI otherParams = null;
                    if (inMsg.getID() != 31) {
                        int otherParamsLen = array.getInt();
                        otherParams = new TPByteArrayJNI(otherParamsLen);
                        array.getObject(otherParams.getBufferPointer(), otherParamsLen);
                    }

                    if (mVideoOut != null) {
                        // A stopped VideoOut is restarted only when a video handle is given, and
                        // it never receives the message. A running one receives the message.
                        if (mVideoOut.isStopped()) {
                            if (mVideoOut.isStopped() && videoFrameQueue != 0) {
                                JNITPAVFrameQueue queue = new JNITPAVFrameQueue(videoFrameQueue);
                                mVideoOut.restart(queue, mRenderMode, inMsg.getParam1(), otherParams);
                            }
                            // discard video out msg
                        } else {
                            msg4VideoOut = inMsg;
                        }
                    } else if (videoFrameQueue != 0) {
                        mVideoOut = new VideoOut(mContextForView, new JNITPAVFrameQueue(videoFrameQueue),
                                mSeqNumOfRC, mProgramId, mRenderMode, inMsg.getParam1(), otherParams,
                                mCondMutex4Data, mCondMutex4Display);
                        mVideoOut.setDisplayInfo(mByteArray4DisplayInfo);
                    }

                    // An existing audio thread always gets the message. A zero audio handle marks
                    // it to be dropped after handling.
                    if (mAudioOutThread != null) {
                        msg4AudioOut = inMsg;
                        if (audioFrameQueue == 0) {
                            needReleaseAudio = true;
                        }
                    } else if (audioFrameQueue != 0) {
                        JNITPAVFrameQueue queue = new JNITPAVFrameQueue(audioFrameQueue);

                        queue.setCondMutex(mCondMutex4Data.getPointer());

                        mAudioOutThread = new AudioOutThread(queue, mSeqNumOfRC, mProgramId, mRenderMode, mVolume);
                        mAudioOutThread.start();
                    }
                    break;
                case 27:
                    TPByteArray arrayRenderMode = inMsg.array();
                    arrayRenderMode.seek(4);
                    // The int at offset 4 becomes the render mode for future outputs, and both
                    // outputs see the message.
                    mRenderMode = arrayRenderMode.getInt();
                    RenderComponent.LogD(mSeqNumOfRC, mProgramId, "RP:recieve message set_rendermode: " + mRenderMode);
                    msg4VideoOut = inMsg;
                    msg4AudioOut = inMsg;
                    break;
                case 17:
                    msg4VideoOut = inMsg;
                    msg4AudioOut = inMsg;
                    break;
                case 68026434:
                    // volume is stored here and the message goes to AudioOut only
                    TPByteArray byteArray1 = inMsg.array();
                    byteArray1.seek(4);
                    // The double at offset 4 is read only when param0 is 2.
                    if (inMsg.getParam0() == 2) {
                        mVolume = (float) byteArray1.getDouble();
                    }
                    msg4AudioOut = inMsg;
                    break;
                // These IDs go to VideoOut only.
                case 1:
                case 34:
                case 68026438:
                case 68026444:
                    msg4VideoOut = inMsg;
                    break;
                default:
                    break;
            }

            // The response starts as a copy of the request with param0 set to 0. The outputs'
            // answers below may overwrite it.
            mMessageForResponse.copyFrom(inMsg);
            mMessageForResponse.setParam0(0);
        }

        // An ID 16 answer from VideoOut replaces the whole response. An ID 34 answer, or any
        // nonzero param0, replaces only param0.
        if (mVideoOut != null && !mVideoOut.isStopped()) {
            TPMessage msgfromRenderOut = mVideoOut.execute(msg4VideoOut);
            if (msgfromRenderOut != null) {
                if (msgfromRenderOut.getID() == 16) {
                    mMessageForResponse.copyFrom(msgfromRenderOut);
                } else if ((msgfromRenderOut.getID() == 34)
                        || (msgfromRenderOut.getParam0() != 0)) {
                    mMessageForResponse.setParam0(msgfromRenderOut.getParam0());
                }
            }
        } else if (mVideoOut != null) {
            RenderComponent.LogD(mSeqNumOfRC, mProgramId, "Error: VideoOut is stopped when run execute ");
        }

        // The audio output runs only when it was given a message. A nonzero param0 from it
        // overrides the video result.
        if (mAudioOutThread != null && msg4AudioOut != null) {
            TPMessage msgFromAudioOut = mAudioOutThread.handleMsg(msg4AudioOut);
            if (msgFromAudioOut != null && msgFromAudioOut.getParam0() != 0) {
                mMessageForResponse.setParam0(msgFromAudioOut.getParam0());
            }
        }

        // Dropping the thread also resets the audio half of SyncInfo to -1.
        if (needReleaseAudio) {
            RenderComponent.LogD(mSeqNumOfRC, mProgramId, "audioOutThread is released");
            mAudioOutThread = null;
            mSyncInfo.updateAudioInfo(-1L, -1);
        }

        // Returns null for the idle tick, otherwise the shared response object.
        return inMsg != null ? mMessageForResponse : null;
    }

    public TPByteArrayJNI getDisplayParams() {
        TPByteArrayJNI params = null;
        if (mVideoOut != null) {
            params = mVideoOut.getDisplayParams();
        }
        return params;
    }

    /**
     * Refreshes the shared SyncInfo from each existing output, passing 0 for the video source and
     * 1 for audio, and returns the same instance.
     */
    public SyncInfo getSyncInfo() {
        if (mVideoOut != null) {
            mSyncInfo.updateFromSyncInfo(mVideoOut.getSyncInfo(), 0);
        }
        if (mAudioOutThread != null) {
            mSyncInfo.updateFromSyncInfo(mAudioOutThread.getSyncInfo(), 1);
        }
        return mSyncInfo;
    }

    public SnapshotInfo getVideoOutSnapshotInfo() {
        return mVideoOut == null ? null : mVideoOut.getSnapshotInfo();
    }

    public TPTextureVideoView getView() {
        if (mVideoOut != null) {
            return mVideoOut.getView();
        } else {
            return null;
        }
    }

    public boolean isActive() {
        return mIsActive;
    }

    /**
     * A program without a VideoOut counts as idle and queue-idle, and never as render-busy.
     */
    public boolean isIdle() {
        return (mVideoOut == null) || mVideoOut.isIdle();
    }

    public boolean isQueueIdle() {
        return (mVideoOut == null) || mVideoOut.isQueueIdle();
    }

    public boolean isRenderBusy() {
        return (mVideoOut != null) && mVideoOut.isBusy();
    }

    /**
     * Frees only the VideoOut; the audio thread reference is kept.
     */
    public void release() {
        if (mVideoOut != null) {
            mVideoOut.release();
            mVideoOut = null;
        }
    }

    /**
     * Stores the info for VideoOuts created later and also forwards it to the current one.
     */
    public void setDisplayInfo(TPByteArrayJNI displayInfo) {
        mByteArray4DisplayInfo = displayInfo;
        if (mVideoOut != null) {
            mVideoOut.setDisplayInfo(displayInfo);
        }
    }

    /**
     * Re-initializes the outputs and reactivates the program. seqNum and programId go to newly
     * built outputs, while the fields keep their constructor values.
     */
    public void start(Context context, long videoFrameQueue, long audioFrameQueue, int seqNum,
                      int programId, int timestamp, TPByteArrayJNI otherParams) {

        initAVOut(context, videoFrameQueue, audioFrameQueue, seqNum,
                programId, timestamp, otherParams);
    }

    /**
     * Drops the audio thread reference but leaves the VideoOut in place, so a later start()
     * restarts it instead of building a new one.
     */
    public void stop() {
        mAudioOutThread = null;
        mIsActive = false;
        mRenderMode = 0;
    }
}
