package com.jaltatia.media.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jaltatia.media.TPTextureGLRenderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TPFramePlayerTest {

    @Test
    public void playsIntoItsOwnViewAndRebuildsTheViewAfterRelease() {
        TPFramePlayer player = new TPFramePlayer(RuntimeEnvironment.getApplication(),
                new TPFramePlayer.TPFramePlayerConfigParam(0, 1280, 720, 1f, 40));
        TPTextureGLRenderView view = player.getView();
        assertEquals(0, view.getScaleMode());
        assertEquals(0, view.getDisplayMode());
        player.setBackground(new View(RuntimeEnvironment.getApplication()));
        player.setScaleMode(2, 1.5f);
        assertEquals(2, view.getScaleMode());
        assertEquals(1.5f, view.getDisplayRatio(), 0f);

        player.play("/sdcard/TPOpenSDK/alarm.ts", 40);
        player.pause();
        player.resume();
        assertTrue(player.getImagesFromFile(1000, "/sdcard/TPOpenSDK/alarm.ts", 3).isEmpty());
        assertTrue(player.getImagesFromTs(40).isEmpty());
        player.stop();

        player.release();
        player.release();
        TPTextureGLRenderView fresh = player.getView();
        assertNotSame(view, fresh);
        assertEquals(1, fresh.getScaleMode());
    }
}
