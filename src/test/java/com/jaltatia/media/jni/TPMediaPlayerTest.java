package com.jaltatia.media.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaltatia.media.common.TPTextureVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TPMediaPlayerTest {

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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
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
        waitFor(() -> listener.events.contains("progress 1500"));
        player.stop();
        waitFor(() -> listener.events.contains("finished"));
        assertEquals("finished", listener.events.get(listener.events.size() - 1));
    }

    @Test
    public void aMissingFileFinishesAtOnceAndReleaseTellsTheViewIsGone() throws Exception {
        Events listener = new Events();
        TPMediaPlayer player = new TPMediaPlayer(listener, RuntimeEnvironment.getApplication(),
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.mp4").getPath(), 0);
        player.play();
        waitFor(() -> listener.events.contains("finished"));

        player.release();
        assertTrue(listener.events.contains("removed"));
    }
}
