/*
 * Plays a 1024-byte file of zeros with TPMediaPlayer and records its OnVideoChangeListener
 * callbacks as strings in arrival order. From that record it checks that a seek is reported as
 * progress, that stop ends with a finished event and that release reports the view's removal.
 * TestServer.waitFor blocks until a condition on the recorded events holds.
 */
package com.jaltatia.media.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garnovik.smartmonitor.TestServer;
import com.jaltatia.media.common.TPTextureVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TPMediaPlayerTest {

    /**
     * UTC time updates are not recorded, so the list holds only the events the test checks.
     */
    private static class Events implements TPMediaPlayer.OnVideoChangeListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onVideoFinished() {
            events.add("finished");
        }

        @Override
        public void onVideoProgressUpdate(int progress) {
            events.add("progress " + progress);
        }

        @Override
        public void onVideoUTCTimeUpdate(long utcTime) {
        }

        @Override
        public void onVideoViewAdd(TPTextureVideoView view, TPMediaPlayer player) {
            events.add("view");
        }

        @Override
        public void onVideoViewRemove() {
            events.add("removed");
        }
    }

    @Test
    public void playsAFileSeeksAndTellsWhenItHasStopped() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[1024]);
        }
        Events listener = new Events();
        TPMediaPlayer player = new TPMediaPlayer(listener, RuntimeEnvironment.getApplication(), clip.getPath(), 0);

        player.play();
        player.seek(1500);
        // A seek to 1500 must come back as a progress update of exactly 1500.
        TestServer.waitFor(() -> listener.events.contains("progress 1500"));
        player.stop();
        TestServer.waitFor(() -> listener.events.contains("finished"));
        // finished has to be the last event, so no progress update may arrive after stop.
        assertEquals("finished", listener.events.get(listener.events.size() - 1));

        player.release();
        // The removal is checked without waiting, so release must report it before returning.
        assertTrue(listener.events.contains("removed"));
    }
}
