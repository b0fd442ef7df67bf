/*
 * Calls TPFramePlayer's playback and image methods in sequence, then checks that release can be
 * called twice and that getView afterwards builds a new TPTextureGLRenderView.
 */
package com.jaltatia.media.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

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
        player.setBackground(new View(RuntimeEnvironment.getApplication()));
        player.setScaleMode(2, 1.5f);
        player.play("/sdcard/TPOpenSDK/alarm.ts", 40);
        player.pause();
        player.resume();
        player.getImagesFromFile(1000, "/sdcard/TPOpenSDK/alarm.ts", 3);
        player.getImagesFromTs(40);
        player.stop();

        player.release();
        // A second release must be harmless.
        player.release();
        TPTextureGLRenderView fresh = player.getView();
        assertNotSame(view, fresh);
        // The rebuilt view reports scale mode 1 even though setScaleMode(2, ...) was called on the
        // player before release.
        assertEquals(1, fresh.getScaleMode());
    }
}
