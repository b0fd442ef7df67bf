/*
 * Captures microphone PCM through AudioRecord and feeds it, in fixed-size chunks with microsecond
 * timestamps, into a TPAVFrameQueue. newInstanse tries the sample rates in order, and the
 * constructor's prepare() sizes the buffers, builds the AudioRecord and attaches echo cancelling
 * and noise suppression where the device offers them. start() runs a handler thread for position
 * notifications. The first notification sets the base timestamp, and RecordThread reads audio only
 * after that. stop() stops capture, joins the reader and releases everything, so an instance
 * records once. mEnabled and mNextFrameStartTime are volatile because the caller, the notification
 * thread and the reader thread all touch them.
 */
package com.jaltatia.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;

import com.jaltatia.applibs.util.TPBasicUtil;
import com.jaltatia.foundation.TPLog;
import com.jaltatia.media.common.MyHandlerThread;
import com.jaltatia.media.common.TPAVFrameQueue;
import com.jaltatia.media.jni.TPAVFrame;

public class TPAudioRecorder implements AudioRecord.OnRecordPositionUpdateListener {
    private static final String TAG = TPAudioRecorder.class.getSimpleName();

    private static final boolean DRY_RUN = false;

    private static final int DEFAULT_CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int DEFAULT_CHANNEL_COUNT = 1;
    private static final int DEFAULT_AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Milliseconds of audio per read: prepare() turns it into mFramePeriod as rate * interval /
     * 1000, so 8000 Hz gives 80 samples.
     */
    private static final int DEFAULT_OUT_PUT_INTERVAL = 10;
    private static final int DEFAULT_AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;

    // in preference order
    private static final int[] SAMPLE_RATES = new int[]{8000, 16000, 44100};

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("TPMediaKit");
    }

    private int mAudioSource;
    private int mSampleRate;
    private int mChannelConfig;
    private int mAudioFormat;
    /**
     * Samples per channel in one read, and half the AudioRecord buffer.
     */
    private int mFramePeriod;
    /**
     * Size in bytes of the AudioRecord's internal buffer: two read chunks, or the platform minimum
     * if that is larger.
     */
    private int mBufferSize;
    private int mOutputInterval;
    private int mChannelCount;
    /**
     * Bits per sample (8, 16 or 32), used in every byte/sample conversion.
     */
    private int mSampleSize;
    /**
     * Length of one position notification in milliseconds; multiplied by 1000 when backdating the
     * start time in microseconds.
     */
    private long mTimePerNotificationPeriod;

    private TPAVFrameQueue mOutFrameQueue;

    private AudioRecord mAudioRecord = null;
    private AcousticEchoCanceler mAcousticEchoCanceler = null;
    private NoiseSuppressor mNoiseSuppressor = null;
    private volatile boolean mEnabled;
    private MyHandlerThread mHandlerThread;

    /**
     * Zero means no notification has arrived yet; only the first notification sets it.
     */
    private volatile long mStartTime = 0;
    private int mTimeScale = 1000000;  // 1s == 1000000us == 1000000000ns
    /**
     * Timestamp, in mTimeScale units, of the next chunk read. While it is zero the reader thread
     * does not read at all.
     */
    private volatile long mNextFrameStartTime = 0;

    /**
     * Bytes read per call: exactly one frame period of all channels.
     */
    private int mReadBuffSize;
    public RecordThread mRecordThread;

    /**
     * A minimum rate of 0 lets the first entry, 8000 Hz, be tried first.
     */
    public static TPAudioRecorder newInstanse(TPAVFrameQueue outFrameQueue) throws Exception {
        return newInstanse(outFrameQueue, 0, DEFAULT_CHANNEL_COUNT, DEFAULT_AUDIO_FORMAT);
    }

    public static TPAudioRecorder newInstanse(TPAVFrameQueue outFrameQueue, int minSampleRate) throws Exception {
        return newInstanse(outFrameQueue, minSampleRate, DEFAULT_CHANNEL_COUNT, DEFAULT_AUDIO_FORMAT);
    }

    public static TPAudioRecorder newInstanse(TPAVFrameQueue outFrameQueue, int minSampleRate,
                                              int channelCount, int audioFormat) throws Exception {
        // A channel count other than 1 or 2 keeps CHANNEL_IN_DEFAULT, which prepare() treats as
        // one channel.
        int channelConfig = AudioFormat.CHANNEL_IN_DEFAULT;
        switch (channelCount) {
            case 1:
                channelConfig = AudioFormat.CHANNEL_IN_MONO;
                break;
            case 2:
                channelConfig = AudioFormat.CHANNEL_IN_STEREO;
                break;
        }
        TPAudioRecorder tpAudioRecorder = null;
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            final int rate = SAMPLE_RATES[i];
            // Rates below the minimum are skipped: a minimum of 16000 tries 16000 and then 44100.
            // A minimum above 44100 tries none and ends in the exception below.
            if (rate >= minSampleRate) {
                try {
                    tpAudioRecorder = new TPAudioRecorder(DEFAULT_AUDIO_SOURCE,
                            rate, channelConfig, audioFormat, outFrameQueue);
                    TPLog.i(TAG, "Getting recordering instance:" + rate);
                } catch (Exception e) {
                    TPLog.e(TAG, "Failed to get recorder:" + SAMPLE_RATES[i], e);
                    tpAudioRecorder = null;
                }
            }
            if (tpAudioRecorder != null) {
                break;
            }
        }
        // Reached when every eligible rate failed, or none was eligible.
        if (tpAudioRecorder == null) {
            throw new Exception("Permission denied or no avail recorder");
        }
        return tpAudioRecorder;
    }

    /**
     * Throws if the channel config is not recognised or the AudioRecord does not initialize.
     * Nothing is started here.
     */
    public TPAudioRecorder(int audioSource, int sampleRate, int channelConfig, int audioFormat, TPAVFrameQueue outFrameQueue) throws Exception {
        mAudioSource = audioSource;
        mSampleRate = sampleRate;
        mChannelConfig = channelConfig;
        mAudioFormat = audioFormat;
        mOutputInterval = DEFAULT_OUT_PUT_INTERVAL;

        mOutFrameQueue = outFrameQueue;

        mEnabled = false;

        prepare();
    }

    private void prepare() throws Exception {
        switch (mAudioFormat) {
            case AudioFormat.ENCODING_PCM_16BIT:
                mSampleSize = 16;
                break;
            case AudioFormat.ENCODING_PCM_8BIT:
                mSampleSize = 8;
                break;
            case AudioFormat.ENCODING_PCM_FLOAT:
                mSampleSize = 32;
                break;
            // Unknown encodings are sized as 8 bits per sample.
            default:
                mSampleSize = 8;
                break;
        }

        switch (mChannelConfig) {
            case AudioFormat.CHANNEL_IN_DEFAULT:
            case AudioFormat.CHANNEL_CONFIGURATION_MONO:
            case AudioFormat.CHANNEL_IN_MONO:
                mChannelCount = 1;
                break;
            case AudioFormat.CHANNEL_CONFIGURATION_STEREO:
            // A front-plus-back mask is counted as two channels.
            case AudioFormat.CHANNEL_IN_FRONT | AudioFormat.CHANNEL_IN_BACK:
                mChannelCount = 2;
                break;
            case AudioFormat.CHANNEL_IN_STEREO:
                mChannelCount = 2;
                break;
            default:
                throw new Exception("Invalid channel config");
        }

        // Example: 16000 Hz at a 10 ms interval gives 160 samples per channel.
        mFramePeriod = mSampleRate * mOutputInterval / 1000;
        // Two chunks' worth of bytes: 80 samples * 2 * 1 channel * 16 / 8 = 320 bytes at 8000 Hz
        // mono 16-bit.
        int recBufSize = mFramePeriod * 2 * mChannelCount * mSampleSize / 8;
        mBufferSize = recBufSize;

        // If the platform needs more, the buffer is enlarged and the frame period becomes half of
        // it in samples. For example, a 640-byte minimum for mono 16-bit gives 640 / (2 * 1 * 2) =
        // 160 samples.
        if (recBufSize < AudioRecord.getMinBufferSize(mSampleRate, mChannelConfig, mAudioFormat)) {
            // Update buffer size to fit the native requirement
            mBufferSize = AudioRecord.getMinBufferSize(mSampleRate, mChannelConfig, mAudioFormat);
            TPLog.d(TAG, "Using min buffer size:" + mBufferSize);
            mFramePeriod = mBufferSize / (2 * mChannelCount * mSampleSize / 8);
        }

        mAudioRecord = new AudioRecord(mAudioSource, mSampleRate, mChannelConfig, mAudioFormat, mBufferSize);
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            int state = mAudioRecord.getState();
            // The native recorder is released before throwing, so a failed rate does not hold the
            // microphone while newInstanse tries the next one.
            mAudioRecord.release();
            throw new Exception("AudioRecord initialization failed:" + state);
        }

        if (AcousticEchoCanceler.isAvailable()) {
            // The effects bind to this recorder's audio session. create() can return null even
            // when the effect is available, hence the null checks.
            mAcousticEchoCanceler = AcousticEchoCanceler.create(mAudioRecord.getAudioSessionId());
            if (mAcousticEchoCanceler != null) {
                mAcousticEchoCanceler.setEnabled(true);
            }
        }

        if (NoiseSuppressor.isAvailable()) {
            mNoiseSuppressor = NoiseSuppressor.create(mAudioRecord.getAudioSessionId());
            if (mNoiseSuppressor != null) {
                mNoiseSuppressor.setEnabled(true);
            }
        }

        // One frame period in bytes, half of mBufferSize: 80 * 1 * 16 / 8 = 160 bytes at 8000 Hz
        // mono 16-bit.
        mReadBuffSize = mFramePeriod * mChannelCount * mSampleSize / 8;

        // Created here but started only in start(). A Java Thread cannot be started twice, so each
        // instance supports a single start.
        mRecordThread = new RecordThread();
    }


    public int getAudioFormat() {
        return mAudioFormat;
    }


    public int getChannelConfig() {
        return mChannelConfig;
    }


    public int getChannelCount() {
        return mChannelCount;
    }

    public int getFramePeriod() {
        return mFramePeriod;
    }

    public int getOutputInterval() {
        return mOutputInterval;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getSampleSize() {
        return mSampleSize;
    }

    @Override
    public void onMarkerReached(AudioRecord recorder) {
    }

    @Override
    public void onPeriodicNotification(AudioRecord recorder) {
        // The notification fires after one period of audio has been captured, so the start is
        // moved back by that period (ms * 1000 = µs). Later notifications change nothing because
        // mStartTime is no longer zero.
        if (mStartTime == 0)
            mStartTime = mNextFrameStartTime = TPBasicUtil.tpgetmicrosecond() - mTimePerNotificationPeriod * 1000L;
    }

    /**
     * Polls every millisecond until the handler thread has published its Handler, because the
     * notification listener must be bound to it. If interrupted while waiting, it quits that
     * thread and returns 0 without recording.
     */
    public int start() {
        mHandlerThread = new MyHandlerThread("audio track callback");
        mHandlerThread.start();
        while (mHandlerThread.mHandler == null) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                TPLog.d(TAG, "Wait for getting mHandler, while sleep is interrupted." + e);
                mHandlerThread.quit();
                return 0;
            }
        }
        mAudioRecord.setRecordPositionUpdateListener(this, mHandlerThread.mHandler);
        // Asks for a notification every 10 ms of audio: 8000 / 100 = 80 frames, and 80 * 1000 /
        // 8000 = 10 ms. 44100 Hz gives 441 frames, also 10 ms.
        int notificationPeriod = mSampleRate / 100;
        mTimePerNotificationPeriod = notificationPeriod * 1000 / mSampleRate;
        mAudioRecord.setPositionNotificationPeriod(notificationPeriod);
        // Set before the reader thread starts so that its while loop does not exit at once.
        mEnabled = true;
        mAudioRecord.startRecording();
        mRecordThread.start();
        TPLog.d(TAG, "Audio recorder start");
        return 0;
    }

    public int stop() {
        // Expects start() to have run, since the handler thread is quit at the end.
        mAudioRecord.stop();
        mEnabled = false;
        try {
            // The reader is joined before release(), so it never calls read() on a released
            // AudioRecord.
            mRecordThread.join();
        } catch (InterruptedException e) {
            TPLog.d(TAG, "", e);
        }
        mAudioRecord.release();
        if (AcousticEchoCanceler.isAvailable()) {
            if (mAcousticEchoCanceler != null)
                mAcousticEchoCanceler.release();
        }
        if (NoiseSuppressor.isAvailable()) {
            if (mNoiseSuppressor != null)
                mNoiseSuppressor.release();
        }
        TPLog.d(TAG, "Audio recorder stopped");
        mHandlerThread.quit();
        return 0;
    }

    /**
     * Reader loop: pulls one chunk at a time from AudioRecord into queue frames, stamping each
     * with the running timestamp.
     */
    public class RecordThread extends Thread {
        public RecordThread() {
            super("tp-recorder");
        }

        public void run() {
            byte[] tmpBuf = new byte[mReadBuffSize];
            TPLog.d(TAG, "Recording...");
            while (mEnabled) {
                // Until the first notification sets the timestamp, the loop repeats without
                // reading.
                if (mNextFrameStartTime > 0) {
                    TPAVFrame frame = mOutFrameQueue.appendPos(0);
                    // 若未得到appendFrame，则使用buffer中继
                    if (frame != null) {
                        // Audio is read straight into the frame's own buffer, so no copy is needed
                        // on success.
                        int len = mAudioRecord.read(frame.audioStream, mReadBuffSize);
                        if (len > 0) {
                            frame.samplingFrequency = mSampleRate;
                            frame.numberOfBits = mSampleSize;
                            frame.numberOfChannels = mChannelCount;
                            // Counts samples across all channels: 160 bytes / 2 = 80 for 16-bit.
                            frame.numberSamples = len / (mSampleSize / 8);
                            frame.linesize = len;
                            // The frame carries the time of its first sample; the next frame's
                            // time is advanced below.
                            frame.time = mNextFrameStartTime;
                            frame.timeScale = mTimeScale;
                            frame.ptsTimeScale = mTimeScale;
                            frame.format = 20;

                            // Duration of the bytes read, in µs: 160 * 8 * 1000000 / 16 / 1 / 8000
                            // = 10000 for 10 ms at 8000 Hz mono. The 8L forces long arithmetic,
                            // since 320 * 8 * 1000000 already exceeds Integer.MAX_VALUE.
                            mNextFrameStartTime += len * 8L * mTimeScale / mSampleSize / mChannelCount / mSampleRate;
                            // The frame's Java fields are pushed with syncToNative before append()
                            // publishes the frame and notifyConsumer() wakes the consumer.
                            frame.syncToNative();
                            mOutFrameQueue.append();
                            mOutFrameQueue.notifyConsumer();
                        }
                    } else {
                        // With no free frame, the audio is still read so the capture buffer keeps
                        // draining. mNextFrameStartTime is still advanced for these bytes.
                        int len = mAudioRecord.read(tmpBuf, 0, mReadBuffSize);
                        if (len > 0) {
                            mNextFrameStartTime += len * 8L * mTimeScale / mSampleSize / mChannelCount / mSampleRate;
                        }
                        // 丢弃读到的数据
                        TPLog.d(TAG, "dropping data: " + len + ", mReadBuffSize = " + mReadBuffSize);
                    }
                }
            }
            TPLog.d(TAG, "Record exited");
        }
    }
}
