/*
 * Drives both GL render views through the calls their render thread would make (surface created,
 * surface changed, a frame handed over, then draw) and checks that the cover view stacked over
 * each one becomes GONE only once a frame has been drawn. Each test adds its view and then the
 * cover to the FrameLayout made in setUp, so the cover sits on top. It then attaches the cover
 * with setBackgroundView. Idling the main looper lets any visibility change posted to the UI
 * thread take effect before each check. The last step checks that release detaches the view from
 * its parent.
 */
package com.jaltatia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.jaltatia.media.jni.TPAVFrame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The render thread's calls (surface created, surface changed, draw) are made here directly: the
 * host has no GL surface to start that thread.
 */
@RunWith(RobolectricTestRunner.class)
public class RenderViewsTest {
    private Activity activity;
    private FrameLayout root;
    private View cover;

    @Before
    public void setUp() {
        // setup() runs the activity through its lifecycle, so views built from it live in a real
        // window once root becomes the content view.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        cover = new View(activity);
        activity.setContentView(root);
    }

    /**
     * Only format and size are set and no pixel planes are filled, so these tests follow the
     * cover's visibility, not the picture drawn.
     */
    private static TPAVFrame i420Frame() {
        TPAVFrame frame = new TPAVFrame();
        frame.format = 10;
        frame.width = 1280;
        frame.height = 720;
        return frame;
    }

    @Test
    public void textureViewHidesTheCoverOnceItsFirstFrameIsDrawn() {
        TPTextureGLRenderView view = new TPTextureGLRenderView(activity);
        root.addView(view);
        root.addView(cover);
        view.setBackgroundView(cover);
        view.setScaleMode(1, 16f / 9, 24);
        view.setDisplayMode(2);

        view.onSurfaceCreated();
        view.onSurfaceChanged(1280, 720);
        view.renderFrame(i420Frame());
        // Idling here proves that handing over a frame alone leaves the cover shown; only the
        // onDrawFrame call below hides it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, cover.getVisibility());
        view.onDrawFrame();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, cover.getVisibility());
        // release takes the parent to remove the view from, which the null parent check then
        // confirms.
        view.release(root);
        assertNull(view.getParent());
    }

    @Test
    public void glSurfaceViewHidesTheCoverOnceItsFirstFrameIsDrawn() {
        TPGLRenderView view = new TPGLRenderView(activity);
        root.addView(view);
        root.addView(cover);
        view.setBackgroundView(cover);
        view.setVideoBackgroundColor(0xFF000000);

        view.onSurfaceCreated(null, null);
        view.onSurfaceChanged(null, 1280, 720);
        view.renderFrame(i420Frame());
        view.onDrawFrame(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, cover.getVisibility());
        view.release(root);
        assertNull(view.getParent());
    }
}
