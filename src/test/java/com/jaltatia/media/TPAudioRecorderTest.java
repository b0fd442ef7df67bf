/*
 * Checks that TPAudioRecorder captures microphone PCM into the audio buffers of a
 * JNITPAVFrameQueue, with each frame stamped with a time in microseconds, and that its factories
 * pick sample rates and channel settings as the assertions require. The capture test first
 * allocates the queue's buffers, then creates and starts the recorder and fires the first position
 * notification by hand. It then polls the queue for ready frames, calling advance to move past
 * each frame it has read. stop has to end the record thread before it returns.
 */
package com.jaltatia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.media.AudioFormat;

import com.jaltatia.media.jni.JNITPAVFrameQueue;
import com.jaltatia.media.jni.TPAVFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TPAudioRecorderTest {

    /**
     * Polls up to 500 times, 10 ms apart (about five seconds), before failing. It returns the
     * ready frame without consuming it, so callers must call advance to reach the next one.
     */
    private static TPAVFrame awaitFrame(JNITPAVFrameQueue queue) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            TPAVFrame frame = queue.firstReadyFrame();
            if (frame != null) {
                return frame;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no frame");
    }

    @Test
    public void capturesMicrophonePcmIntoTimedFramesOfTheQueue() throws Exception {
        JNITPAVFrameQueue queue = new JNITPAVFrameQueue();
        queue.allocAudioBuffers(4, 1024, 1);
        TPAudioRecorder recorder = TPAudioRecorder.newInstanse(queue);
        // The one-argument factory opens the recorder at 8000 Hz.
        assertEquals(8000, recorder.getSampleRate());
        recorder.start();
        // The platform's first position notification, after 10 ms of audio, starts the clock.
        recorder.onPeriodicNotification(null);

        TPAVFrame first = awaitFrame(queue);
        int len = first.linesize;
        long firstTime = first.time;
        assertEquals(20, first.format);
        assertEquals(8000, first.samplingFrequency);
        assertEquals(16, first.numberOfBits);
        assertEquals(1, first.numberOfChannels);
        // linesize counts bytes and each mono 16-bit sample takes two, so 320 bytes would hold 160
        // samples.
        assertEquals(len / 2, first.numberSamples);
        assertEquals(len, first.audioStream.remaining());
        assertEquals(1000000, first.timeScale);
        // Moving past the first frame lets firstReadyFrame return the second.
        queue.advance();
        TPAVFrame second = awaitFrame(queue);
        // len bytes of 16-bit mono at 8000 Hz last len / 2 / 8000 s.
        assertEquals(len * 1000000L / 2 / 8000, second.time - firstTime);

        recorder.stop();
        // The record thread must already have ended when stop returns.
        assertTrue(!recorder.mRecordThread.isAlive());
    }

    @Test
    public void sampleRateFallsBackUpwardsAndChannelCountsMapToConfigs() throws Exception {
        JNITPAVFrameQueue queue = new JNITPAVFrameQueue();
        // A requested 9000 Hz is not kept; the recorder moves up to the next rate it can open,
        // 16000.
        assertEquals(16000, TPAudioRecorder.newInstanse(queue, 9000).getSampleRate());
        try {
            // At 48000 no rate is found, so the factory throws with this message instead of
            // returning a recorder.
            TPAudioRecorder.newInstanse(queue, 48000);
            fail();
        } catch (Exception e) {
            assertEquals("Permission denied or no avail recorder", e.getMessage());
        }
        // Two channels map to CHANNEL_IN_STEREO. Any other count, such as 3, gets
        // CHANNEL_IN_DEFAULT and reports one channel, and 8-bit encoding reports an 8-bit sample
        // size.
        TPAudioRecorder stereo = TPAudioRecorder.newInstanse(queue, 0, 2, AudioFormat.ENCODING_PCM_16BIT);
        assertEquals(AudioFormat.CHANNEL_IN_STEREO, stereo.getChannelConfig());
        assertEquals(2, stereo.getChannelCount());
        TPAudioRecorder other = TPAudioRecorder.newInstanse(queue, 0, 3, AudioFormat.ENCODING_PCM_8BIT);
        assertEquals(AudioFormat.CHANNEL_IN_DEFAULT, other.getChannelConfig());
        assertEquals(1, other.getChannelCount());
        assertEquals(8, other.getSampleSize());
    }
}
