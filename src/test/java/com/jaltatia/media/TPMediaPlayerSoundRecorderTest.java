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
        recorder.start();
        TPAudioRecorder microphone = ReflectionHelpers.getField(recorder, "mAudioRecorder");
        assertEquals(8000, microphone.getSampleRate());
        // The platform's first position notification starts the capture.
        microphone.onPeriodicNotification(null);
        for (int i = 0; i < 500 && speech.length() < 4000; i++) {
            Thread.sleep(10);
        }

        recorder.stop();
        long recorded = speech.length();
        assertTrue(recorded >= 4000);
        assertEquals(0, recorded % 2);
        Thread.sleep(100);
        assertEquals(recorded, speech.length());
    }
}
