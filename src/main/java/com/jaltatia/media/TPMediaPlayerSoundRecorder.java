/*
 * Records speech from the microphone into the encoder of a TPMediaPlayer. initAudioRecorder
 * configures the player to write to mUri as 8000 Hz mono 16-bit audio, creates a frame queue for
 * the encoder, starts encoder output and then builds a TPAudioRecorder that writes into that
 * queue. start() begins capture and stop() shuts the encoder down before the recorder, so
 * initAudioRecorder must return true before start is called.
 */
package com.jaltatia.media;

import android.media.AudioFormat;

import com.jaltatia.foundation.TPLog;
import com.jaltatia.media.jni.JNITPAVFrameQueue;
import com.jaltatia.media.jni.TPAudioInfo;
import com.jaltatia.media.jni.TPMediaPlayer;

public class TPMediaPlayerSoundRecorder extends TPMediaPlayer {
    public static final int AUDIO_FORMAT_DEFAULT = AudioFormat.ENCODING_PCM_16BIT;
    public static final int AUDIO_NUM_CHANNELS_DEFAULT = 1;
    public static final int AUDIO_NUM_BITS_DEFAULT = 16;
    public static final int AUDIO_SAMPLE_DEFAULT = 8000;

    private TPAudioRecorder mAudioRecorder;
    private String mUri;
    private JNITPAVFrameQueue mAudioFrameQueue;

    public TPMediaPlayerSoundRecorder(String uri) {
        mUri = uri;
    }

    public boolean initAudioRecorder() {
        setPlayMode(1);

        startThread();

        setDataOutUri(0, mUri, 4);

        TPAudioInfo audioInfo = new TPAudioInfo(210,
                AUDIO_SAMPLE_DEFAULT, AUDIO_NUM_CHANNELS_DEFAULT, AUDIO_NUM_BITS_DEFAULT);
        encodeSetMediaInfo(audioInfo, null);

        mAudioFrameQueue = new JNITPAVFrameQueue();
        // The queue is shared: the recorder fills its frames and the encoder consumes them.
        mAudioFrameQueue.allocAudioBuffers(1, 1024, 1);
        setEncoderFrameQueue(mAudioFrameQueue, null);

        encoderConfigSpeech(1, mAudioFrameQueue);

        procSetNS(0, 0, true);
        procSetEqualizer(0, 0, true);
        procSetAGC(0, 0, true);
        encodeDataOutStart();

        try {
            // A minimum of 8000 makes 8000 Hz the first rate tried, matching the audio info given
            // to the encoder above.
            mAudioRecorder = TPAudioRecorder.newInstanse(mAudioFrameQueue,
                    AUDIO_SAMPLE_DEFAULT, AUDIO_NUM_CHANNELS_DEFAULT, AUDIO_FORMAT_DEFAULT);
        } catch (Exception e) {
            TPLog.e(TAG, "Failed to create audio recorder");
            // On failure, encoder output and the player thread that were already started are shut
            // down again before returning false.
            encodeDataOutStop();
            joinThread();
            return false;
        }

        return true;
    }

    public void start() {
        // Throws if initAudioRecorder did not succeed, because mAudioRecorder is then null.
        mAudioRecorder.start();
    }

    @Override
    public void stop() {
        // Encoder output is stopped and the player thread joined before the recorder stops
        // producing frames. The references are then dropped, so a new initAudioRecorder is needed
        // to record again.
        encodeDataOutStop();

        joinThread();

        if (mAudioRecorder != null) {
            mAudioRecorder.stop();
        }
        mAudioRecorder = null;
        mAudioFrameQueue = null;
    }
}
