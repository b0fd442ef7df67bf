/*
 * Records about a second of microphone audio through TPMediaPlayerSoundRecorder into a file in the
 * cache directory. It reads the recorder's inner TPAudioRecorder from the mAudioRecorder field by
 * reflection and checks the file's size against that recorder's byte rate. initAudioRecorder must
 * succeed before start is called.
 */
package com.jaltatia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TPMediaPlayerSoundRecorderTest {

    @Test
    public void recordsSpeechFromTheMicrophoneIntoTheFile() throws Exception {
        File speech = new File(RuntimeEnvironment.getApplication().getCacheDir(), "speech.pcm");
        TPMediaPlayerSoundRecorder recorder = new TPMediaPlayerSoundRecorder(speech.getPath());
        assertTrue(recorder.initAudioRecorder());
        long start = System.nanoTime();
        recorder.start();
        TPAudioRecorder microphone = ReflectionHelpers.getField(recorder, "mAudioRecorder");
        assertEquals(8000, microphone.getSampleRate());
        // About a second; the microphone's first position notification starts the capture.
        Thread.sleep(1000);
        // The elapsed time is measured around start and the sleep, not assumed to be one second,
        // because both can overrun.
        double seconds = (System.nanoTime() - start) / 1e9;

        recorder.stop();
        long recorded = speech.length();
        // The file is the raw 16-bit PCM of the frames: rate * channels * bits / 8 bytes a second.
        double expected = seconds * microphone.getSampleRate() * microphone.getChannelCount() * microphone.getSampleSize() / 8;
        assertTrue(recorded + " bytes, about " + expected + " expected", recorded > expected / 2 && recorded < expected * 2);
        // Only whole 16-bit samples are written, so the byte count is even.
        assertEquals(0, recorded % 2);
        // An unchanged length 100 ms after stop shows that nothing is still writing to the file.
        Thread.sleep(100);
        assertEquals(recorded, speech.length());
    }
}
