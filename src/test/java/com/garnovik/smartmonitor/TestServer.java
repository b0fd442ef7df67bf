package com.garnovik.smartmonitor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.util.CommonUtils;

import com.garnovik.smartmonitor.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The server stand-in, started once per test JVM on a free port of this machine, with the app's
 * server settings pointed at this machine. Call {@link #start()} before the app makes its first request.
 */
public final class TestServer {
    private TestServer() {
    }

    public static int start() {
        int port = StubServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        CommonUtils.putSharedString(context, "base_url", "http://127.0.0.1:" + port + "/");
        // The camera SDK's server too is this machine: its stand-in (VmsServer) runs in this JVM.
        CommonUtils.putSharedString(context, "vms_server_host", "127.0.0.1");
        return port;
    }

    /** Runs the main thread's tasks until done holds, as answers come from other threads (30 s at most). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
