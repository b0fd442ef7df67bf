package com.garnovik.smartmonitor.ui.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.monitor.ui.VideoPreviewFragment;

import com.garnovik.smartmonitor.R;
import com.jaltatia.shadows.ShadowVMSSDKPlayer;
import com.jaltatia.shadows.VmsServer;
import com.jaltatia.vmsopensdk.VMSSDKPlayer;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * What the slot, device list, preview and playback tests share: the seed company signed in, the
 * main looper run until a result shows, and a camera's preview opened from the device list.
 */
final class MonitorTestSupport {
    private MonitorTestSupport() {
    }

    /** Starts the server and the VMS stand-in afresh and signs in as the seed company. */
    static void signIn() throws Exception {
        VmsServer.reset();
        TradeTestSupport.signIn();
    }

    /** Runs the main looper (its clock too) and the SDK's callbacks until done (about 40 s at most). */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 600; i++) {
            VmsServer.awaitCallbacks();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    /** The first view under root that shows this text, or null. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int playerStatus(VMSSDKPlayer player) throws Exception {
        return player == null ? -1 : ShadowVMSSDKPlayer.of(player).status;
    }

    /** What the device list's first camera (online, of 滨海花园3号楼) starts when tapped. */
    static Intent previewIntent() throws Exception {
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        waitFor(() -> findText(list.binding.deviceRecyclerView, "东侧") != null);
        ((View) findText(list.binding.deviceRecyclerView, "东侧").getParent()).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /** That camera's preview open and playing. */
    static VideoPreviewFragment openPreview() throws Exception {
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, previewIntent()).setup().get();
        VideoPreviewFragment fragment = (VideoPreviewFragment) preview.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        waitFor(() -> playerStatus(fragment.player) == ShadowVMSSDKPlayer.STATUS_PLAYING);
        return fragment;
    }
}
