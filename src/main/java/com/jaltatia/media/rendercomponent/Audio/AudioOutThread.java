/*
 * Plays decoded PCM audio frames through an Android AudioTrack on this thread and keeps a running
 * estimate of the PTS now being heard. Callers post render-mode, volume, volume-coefficient, flush
 * and queue-change requests through handleMsg, which stores them in the mNew* fields and then
 * blocks until the run loop has copied them into the mCur* fields. The run loop applies those
 * requests, takes ready frames from the frame queue, rebuilds the track when the format changes,
 * writes each frame blocking, and queues that frame's PTS and sample count. onPeriodicNotification
 * runs on a separate handler thread and uses that queue to turn samples played into mCurrentPTS,
 * which getSyncInfo reports along with the buffered duration.
 */
package com.jaltatia.media.rendercomponent.Audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;

import com.jaltatia.applibs.util.TPBasicUtil;
import com.jaltatia.applibs.util.TPByteArray;
import com.jaltatia.applibs.util.TPMessage;
import com.jaltatia.media.common.MyHandlerThread;
import com.jaltatia.media.common.SyncInfo;
import com.jaltatia.media.common.TPAVFrameQueue;
import com.jaltatia.media.jni.JNITPAVFrameQueue;
import com.jaltatia.media.jni.TPAVFrame;
import com.jaltatia.media.rendercomponent.RenderComponent;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 将音频帧写入 AudioTrack，并通过 onPeriodicNotification 周期回调更新当前播放 PTS。
 */
public class AudioOutThread extends Thread implements AudioTrack.OnPlaybackPositionUpdateListener {
    private int mSeqNumOfRC;
    private int mProgramIndex;
    private final Object mAudioTrackLock;
    private int mCurSampleRate;
    private int mCurNumberOfBits;
    private int mCurChannelCount;
    /**
     * Each Cur/New pair is a request handshake: handleMsg writes New, only the run loop writes
     * Cur, and waitForStateUnified waits until the two match.
     */
    private float mCurVolume, mNewVolume;
    private float mCurVolumeCoefficient, mNewVolumeCoefficient;
    private int mCurRenderMode, mNewRenderMode;
    private AudioTrack mAudioTrack;
    private TPAVFrameQueue mAudioFrameQueue;
    /**
     * Set by handleMsg and cleared by the run loop once the track and the PTS bookkeeping have
     * been flushed.
     */
    private boolean mFlushing;

    /**
     * Set to one hundredth of the sample rate, so the track calls back about every 10 ms of
     * playback.
     */
    private int mSamplesPerNotificationPeriod;

    /**
     * Multiplier applied to AudioTrack.getMinBufferSize when the track is built.
     */
    private static final int FREQ_RANGE = 4;

    /**
     * Total samples of all frames written to the track and still in mPTSQueue; frames leave it
     * once the notification callback counts them as played.
     */
    private int mBufferdSamples;
    private final Object mBufferdSamplesLock;

    /**
     * Stays -1 until a notification finds a position inside a queued frame, and goes back to -1 on
     * every clear.
     */
    private long mCurrentPTS;
    /**
     * Samples played past the start of the head entry of mPTSQueue.
     */
    private int mSamplesConsumed;
    private long mAudioStartTime;
    /**
     * Units per second of frame PTS values; starts at 90000 and follows each frame's ptsTimeScale.
     */
    private long mCurTimeScale;
    /**
     * FIFO with one entry per frame written to the track, in write order, read by the notification
     * callback on the handler thread.
     */
    private final Queue<AudioStreamBean> mPTSQueue;

    /**
     * Handler of the callback thread created in run; configure registers the track listener on it.
     */
    private Handler mHandler;

    private SyncInfo mSyncInfo;

    public AudioOutThread(TPAVFrameQueue audioFrameQueue, int seqNumOfRC, int programIndex, int renderMode, float volume) {
        mSeqNumOfRC = seqNumOfRC;
        mProgramIndex = programIndex;
        mAudioFrameQueue = audioFrameQueue;
        mCurVolume = mNewVolume = volume;
        mCurRenderMode = mNewRenderMode = renderMode;
        mCurVolumeCoefficient = mNewVolumeCoefficient = 1.0f;
        mFlushing = false;
        mPTSQueue = new LinkedList<>();
        mCurrentPTS = -1;
        mSamplesConsumed = 0;
        mAudioStartTime = 0;
        mBufferdSamples = 0;
        mCurTimeScale = 90000;
        mBufferdSamplesLock = new Object();
        mAudioTrackLock = new Object();

        mSyncInfo = new SyncInfo(
                -1,
                -1,
                -1,
                -1
        );

        RenderComponent.LogD(mSeqNumOfRC, mProgramIndex, "construct AudioTrackThread");
    }

    /**
     * Record of one written frame: its PTS and how many samples it holds.
     */
    public class AudioStreamBean {
        public long pts;
        public long numberSamples;

        private AudioStreamBean() {}
    }

    /**
     * True when any of the rate, bit depth or channel count differs from the values the current
     * track was built with.
     */
    private boolean bChangedAudioFormat(int samplingFrequency, int numberOfBits, int numberOfChannels) {
        if ((samplingFrequency != mCurSampleRate
                || numberOfChannels != mCurChannelCount
                || numberOfBits != mCurNumberOfBits)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resets all position state under the same lock the notification callback uses, so the
     * callback never sees a half-cleared queue.
     */
    private void clearPTSQueue() {
        synchronized (mBufferdSamplesLock) {
            mPTSQueue.clear();
            mCurrentPTS = -1;
            mSamplesConsumed = 0;
            mBufferdSamples = 0;
        }
    }

    /**
     * Builds and starts a new track; returns false and leaves mAudioTrack null if the constructor
     * rejects the arguments or the track fails to initialise. Channel counts other than 1 or 2
     * fall back to the default layout, and bit depths other than 8 fall back to 16-bit PCM.
     */
    private boolean configure(int samplingFrequency, int numberOfBits, int numberOfChannels) {
        int ChannelConfig;

        switch (numberOfChannels) {
            case 1:
                ChannelConfig = AudioFormat.CHANNEL_OUT_MONO;
                break;
            case 2:
                ChannelConfig = AudioFormat.CHANNEL_OUT_STEREO;
                break;
            default:
                ChannelConfig = AudioFormat.CHANNEL_OUT_DEFAULT;
                break;
        }

        int audioFormat;
        switch (numberOfBits) {
            case 8:
                audioFormat = AudioFormat.ENCODING_PCM_8BIT;
                break;
            case 16:
                audioFormat = AudioFormat.ENCODING_PCM_16BIT;
                break;
            default:
                audioFormat = AudioFormat.ENCODING_PCM_16BIT;
                break;
        }

        // Uses mCurSampleRate, not samplingFrequency; the run loop sets mCurSampleRate from the
        // frame just before calling, so both hold the same value.
        int BufferSize = AudioTrack.getMinBufferSize(mCurSampleRate, ChannelConfig, audioFormat);

        try {
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    mCurSampleRate,
                    ChannelConfig,
                    audioFormat,
                    BufferSize * FREQ_RANGE,
                    AudioTrack.MODE_STREAM);

        } catch (IllegalArgumentException e) {
            mAudioTrack = null;
            return false;
        }

        if (mAudioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            mAudioTrack = null;
            return false;
        }

        mCurSampleRate = samplingFrequency;
        mCurNumberOfBits = numberOfBits;
        mCurChannelCount = numberOfChannels;
        RenderComponent.LogD(mSeqNumOfRC, mProgramIndex, "CurSampleRate = " + mCurSampleRate + ", CurNumberOfBits = " + mCurNumberOfBits + ", CurChannelCount = " + mCurChannelCount);
        // Callbacks are delivered through mHandler, so run must have obtained it before any track
        // is built.
        mAudioTrack.setPlaybackPositionUpdateListener(this, mHandler);
        // For example, 48000 Hz gives 480 samples per period.
        mSamplesPerNotificationPeriod = mCurSampleRate / 100;
        mAudioTrack.setPositionNotificationPeriod(mSamplesPerNotificationPeriod);
        // A new track starts playing from zero, so PTS entries from any earlier track no longer
        // apply.
        clearPTSQueue();
        mAudioTrack.play();

        // render mode 3: muted
        if (mCurRenderMode == 3) {
            setVolume(AudioTrack.getMinVolume());
        } else {
            setVolume(mCurVolume);
        }

        return true;
    }

    /**
     * The applied gain is volume times the coefficient; for example 0.8 with a coefficient of 0.5
     * gives 0.4.
     */
    private void setVolume(float volume) {
        if (mAudioTrack != null) {
            mAudioTrack.setVolume(volume * mCurVolumeCoefficient);
        }
    }

    /**
     * Blocks the calling thread, polling every 1 ms, until the writer loop has applied every
     * pending mode, volume, coefficient and flush request, or this thread has ended. An interrupt is only logged and the
     * wait goes on.
     */
    private void waitForStateUnified() {
        // A stop request pauses the track at once from the caller's thread; the lock keeps the run
        // loop from releasing the track during the pause.
        if (mNewRenderMode == 4
                && mCurRenderMode != mNewRenderMode) {
            synchronized (mAudioTrackLock) {
                if (mAudioTrack != null) {
                    mAudioTrack.pause();
                }
            }
        }

        while (((mCurRenderMode != mNewRenderMode)
                || (mCurVolume != mNewVolume)
                || (mFlushing)
                || mCurVolumeCoefficient != mNewVolumeCoefficient)
                && getState() != Thread.State.TERMINATED) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                RenderComponent.LogD(mSeqNumOfRC, mProgramIndex, "Wait for target RenderMode = " + mNewRenderMode + ", and Volume = " + mNewVolume + "While sleep is interrupted." + e);
            }
        }
    }

    /**
     * The buffered time in ms is (buffered minus consumed) * 1000 / rate; for example 4800
     * buffered and 480 consumed at 48000 Hz give 90 ms. The audio info is skipped while the sample
     * rate is still 0, before any track has been configured.
     */
    public SyncInfo getSyncInfo() {
        mSyncInfo.setAVStartTime(mAudioStartTime, 1);
        if (mCurSampleRate != 0) {
            mSyncInfo.updateAudioInfo(
                    mCurrentPTS,
                    (mBufferdSamples - mSamplesConsumed) * 1000 / mCurSampleRate
            );
        }
        return mSyncInfo;
    }

    /**
     * Each case only records a request; the shared wait at the end blocks until the run loop has
     * applied it. Every call returns null.
     */
    public TPMessage handleMsg(TPMessage msg) {
        if (msg == null) {
            return null;
        }

        TPByteArray msgbody = msg.array();
        // The first 4 bytes of the body are skipped before any case reads its payload.
        msgbody.seek(4);

        switch (msg.getID()) {
            case 27:
                mNewRenderMode = msgbody.getInt();
                break;
            case 68026434:
                // Param0 picks the target: 2 sets the volume, 5 sets the coefficient, and other
                // values change nothing.
                if (msg.getParam0() == 2) {
                    mNewVolume = (float) msgbody.getDouble();
                } else if (msg.getParam0() == 5) {
                    mNewVolumeCoefficient = (float) msgbody.getDouble();
                }

                break;
            case 31: {
                // The queue pointer is read as a long 12 bytes into the body.
                msgbody.advance(8);
                long newAudioQuePointer = msgbody.getLong();
                // A null native pointer means stop, which is handled as render mode 4.
                if (newAudioQuePointer == 0) {
                    RenderComponent.LogD(mSeqNumOfRC, mProgramIndex, "stop audioOutThread");
                    mNewRenderMode = 4;
                } else if (newAudioQuePointer != mAudioFrameQueue.getNativePointer()) {
                    RenderComponent.LogD(mSeqNumOfRC, mProgramIndex, "change audioFrameQueue");
                    int renderMode = mCurRenderMode;

                    // While playing or muted, playback is paused and the wait confirms it, so the
                    // run loop is not reading frames while the queue object is replaced. The
                    // earlier mode is restored afterwards.
                    if (mCurRenderMode == 1
                            || mCurRenderMode == 3) {
                        mNewRenderMode = 2;
                        waitForStateUnified();
                    }

                    mAudioFrameQueue = new JNITPAVFrameQueue(newAudioQuePointer);

                    if (renderMode != mCurRenderMode) {
                        mNewRenderMode = renderMode;
                        waitForStateUnified();
                    }
                }
                break;
            }
            case 15:
                // Only param0 2 carries a queue pointer, and it is handled the same way as message
                // 31.
                if (msg.getParam0() == 2) {
                    msgbody.advance(8);
                    long audioQuePointer = msgbody.getLong();

                    if (audioQuePointer != mAudioFrameQueue.getNativePointer() && audioQuePointer != 0) {
                        RenderComponent.LogD(mSeqNumOfRC, mProgramIndex, "change audioFrameQueue");
                        int renderMode = mCurRenderMode;

                        if (mCurRenderMode == 1
                                || mCurRenderMode == 3) {
                            mNewRenderMode = 2;
                            waitForStateUnified();
                        }

                        mAudioFrameQueue = new JNITPAVFrameQueue(audioQuePointer);

                        if (renderMode != mCurRenderMode) {
                            mNewRenderMode = renderMode;
                            waitForStateUnified();
                        }
                    } else if (audioQuePointer == 0) {
                        RenderComponent.LogD(mSeqNumOfRC, mProgramIndex, "stop audioOutThread");
                        mNewRenderMode = 4;
                    }
                }
                break;
            case 17:
                // A second flush request arriving before the first is handled only leaves the flag
                // set.
                if (!mFlushing) {
                    mFlushing = true;
                }
                break;
            default:
                break;
        }

        waitForStateUnified();

        return null;
    }

    @Override
    public void onMarkerReached(AudioTrack audioTrack) {

    }

    /**
     * Called on the callback thread each time another mSamplesPerNotificationPeriod samples have
     * played.
     */
    @Override
    public void onPeriodicNotification(AudioTrack audioTrack) {
        // The start time is taken once, at the first callback after construction.
        if (mAudioStartTime == 0) {
            mAudioStartTime = TPBasicUtil.tpgettime() - (mSamplesPerNotificationPeriod / mCurSampleRate);
        }

        long oldPTS;
        synchronized (mBufferdSamplesLock) {
            mSamplesConsumed += mSamplesPerNotificationPeriod;

            oldPTS = mCurrentPTS;

            // Fully played frames are dropped from the head of the queue and their samples
            // subtracted, until the remaining count falls inside a frame. For example, with 480
            // consumed and a head frame of 1024 samples at PTS 9000, 480 - 1024 is negative, so
            // 480 is restored and the PTS becomes 9000 + 480 * 90000 / 48000 = 9900.
            while (true) {
                AudioStreamBean audioStream = mPTSQueue.peek();
                if (audioStream == null) {
                    break;
                }
                mSamplesConsumed = (int) (mSamplesConsumed - audioStream.numberSamples);
                if (mSamplesConsumed < 0) {
                    mSamplesConsumed = (int) (mSamplesConsumed + audioStream.numberSamples);
                    mCurrentPTS = audioStream.pts + mSamplesConsumed * mCurTimeScale / mCurSampleRate;
                    break;
                }
                synchronized (mBufferdSamplesLock) {
                    mPTSQueue.poll();
                    mBufferdSamples -= audioStream.numberSamples;
                }
            }
        }

        // The producer is woken only when the playing position has moved.
        if (oldPTS != mCurrentPTS) {
            mAudioFrameQueue.notifyProducer();
        }
    }

    @Override
    public void run() {
        // The callback thread must be running before any track exists, because configure attaches
        // the track listener to its handler.
        MyHandlerThread audioTrackCallbackThread = new MyHandlerThread("audio track callback");
        audioTrackCallbackThread.start();

        while ((mHandler = audioTrackCallbackThread.mHandler) == null) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                RenderComponent.LogD(mSeqNumOfRC, mProgramIndex, "Wait for getting mHandler, while sleep is interrupted." + e);
                audioTrackCallbackThread.quit();
                return;
            }
        }

        RenderComponent.LogD(mSeqNumOfRC, mProgramIndex, "handler is got, start audio track writing loop");

        // Runs until interrupted, or until mode 4 or 5 has been applied and the loop breaks.
        while (!Thread.currentThread().isInterrupted()) {
            if (mCurRenderMode != mNewRenderMode) {
                switch (mNewRenderMode) {
                    // play
                    case 1:
                        if (mAudioTrack != null) {
                            mAudioTrack.play();
                            setVolume(mCurVolume);
                        }
                        break;
                    // muted
                    case 3:
                        if (mAudioTrack != null) {
                            mAudioTrack.play();
                            setVolume(AudioTrack.getMinVolume());
                        }
                        break;
                    // pause
                    case 2:
                        if (mAudioTrack != null) {
                            mAudioTrack.pause();
                        }
                        break;
                    // 4: release the track, 5: stop and release it
                    case 4:
                    case 5:
                        if (mAudioTrack != null) {
                            synchronized (mAudioTrackLock) {
                                if (mNewRenderMode == 5) {
                                    mAudioTrack.stop();
                                    mAudioTrack.release();
                                } else {
                                    mAudioTrack.pause();
                                    mAudioTrack.flush();
                                    mAudioTrack.release();
                                }

                                mAudioTrack = null;
                            }
                        }
                        break;
                    default:
                        break;
                }

                // Cur is updated even when no track exists, because that match is what
                // waitForStateUnified waits for.
                mCurRenderMode = mNewRenderMode;
            }

            if (mCurVolume != mNewVolume) {
                // While muted, the new volume is only stored; switching to mode 1 applies it
                // later.
                if (mCurRenderMode != 3) {
                    setVolume(mNewVolume);
                }
                mCurVolume = mNewVolume;
            }

            if (mCurVolumeCoefficient != mNewVolumeCoefficient) {
                mCurVolumeCoefficient = mNewVolumeCoefficient;
                if (mCurRenderMode != 3) {
                    setVolume(mCurVolume);
                }
            }

            // Discards queued audio, reapplies the notification period and resumes only in modes 1
            // and 3. The PTS state is cleared, so mCurrentPTS is -1 until the next frame is heard.
            if (mFlushing) {
                RenderComponent.LogD(mSeqNumOfRC, mProgramIndex, "flush audio track");
                if (mAudioTrack != null) {
                    mAudioTrack.pause();
                    mAudioTrack.flush();
                    mAudioTrack.setPositionNotificationPeriod(mSamplesPerNotificationPeriod);
                    if (mCurRenderMode == 1 || mCurRenderMode == 3) {
                        mAudioTrack.play();
                    }
                }
                clearPTSQueue();
                mFlushing = false;
            }

            // Frames are taken only while playing or muted; in pause the frames stay in the queue.
            TPAVFrame audioFrame = null;
            if ((mCurRenderMode == 1
                    || mCurRenderMode == 3)
                    && (audioFrame = mAudioFrameQueue.firstReadyFrame()) != null) {
                if (mCurTimeScale != audioFrame.ptsTimeScale) {
                    mCurTimeScale = audioFrame.ptsTimeScale;
                }

                // A format change releases the old track so the block below builds one for the new
                // format.
                if (mAudioTrack != null
                        && bChangedAudioFormat(
                        audioFrame.samplingFrequency,
                        audioFrame.numberOfBits,
                        audioFrame.numberOfChannels))
                {
                    RenderComponent.LogD(mSeqNumOfRC, mProgramIndex, "need change audio track");

                    synchronized (mAudioTrackLock) {
                        mAudioTrack.release();
                        mAudioTrack = null;
                    }
                }

                // The cur format fields are set before configure because configure reads
                // mCurSampleRate.
                if (mAudioTrack == null) {
                    mCurSampleRate = audioFrame.samplingFrequency;
                    mCurNumberOfBits = audioFrame.numberOfBits;
                    mCurChannelCount = audioFrame.numberOfChannels;

                    synchronized (mAudioTrackLock) {
                        if (!configure(audioFrame.samplingFrequency,
                                audioFrame.numberOfBits,
                                audioFrame.numberOfChannels))
                        {
                            RenderComponent.LogD(mSeqNumOfRC, mProgramIndex, "configure audio track failed, width = " + mCurSampleRate + ", ChannelCount = " + mCurChannelCount + ", BitRate = " + mCurNumberOfBits);
                        } else {
                            RenderComponent.LogD(mSeqNumOfRC, mProgramIndex, "configure audio track successfully, width = " + mCurSampleRate + ", ChannelCount = " + mCurChannelCount + ", BitRate = " + mCurNumberOfBits);
                        }
                    }
                }

                if (mAudioTrack != null) {
                    int size = audioFrame.audioStream.remaining();
                    // WRITE_BLOCKING returns only after the whole frame is queued in the track, so
                    // the PTS entry below follows the audio it describes.
                    mAudioTrack.write(audioFrame.audioStream, size, AudioTrack.WRITE_BLOCKING);
                    AudioStreamBean audioStreamBean = new AudioStreamBean();
                    audioStreamBean.pts = audioFrame.pts;
                    audioStreamBean.numberSamples = audioFrame.numberSamples;
                    synchronized (mBufferdSamplesLock) {
                        mPTSQueue.offer(audioStreamBean);
                        mBufferdSamples += audioStreamBean.numberSamples;
                    }
                }
                // The frame is advanced past even when no track could be configured, so that frame
                // is dropped.
                mAudioFrameQueue.advance();
            } else if (mCurRenderMode == 4
                    || mCurRenderMode == 5) {
                RenderComponent.LogD(mSeqNumOfRC, mProgramIndex, "AudioOutThread: jump out while");
                break;
            }

            // A 1 ms pause between passes; an interrupt is restored so the loop condition ends the
            // thread.
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        // The callback thread is stopped on every exit path from the loop.
        audioTrackCallbackThread.quit();
    }
}
