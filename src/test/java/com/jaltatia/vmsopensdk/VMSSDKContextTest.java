/*
 * Drives the SDK context against the VmsServer test server through login, a device-list request
 * and real-time play. Each asynchronous request is answered through a VMSReqListener that drops
 * its response into a blocking queue the test polls. setUp resets the server and points the
 * context at it with asynchronous calls enabled. This matters because the context comes from the
 * VMSOpenSDK singleton and keeps its settings between tests. The player part follows play status
 * changes through a callback that queues each action.
 */
package com.jaltatia.vmsopensdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.shadows.VmsServer;
import com.jaltatia.vmsopensdk.bean.VMSSDKDevice;
import com.jaltatia.vmsopensdk.openctx.VMSReqListener;
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VMSSDKContextTest {
    private VMSSDKContext context;

    @Before
    public void setUp() {
        VmsServer.reset();
        context = VMSOpenSDK.getInstance().getSDKContext();
        context.setServerAddress("127.0.0.1", 8888);
        context.enableAsyncCall();
    }

    /**
     * Adapts a queue to a listener: each response is added and 0 is returned. add throws
     * IllegalStateException if the queue is already full.
     */
    private static <T> VMSReqListener<T> into(BlockingQueue<VMSSDKResponse<T>> responses) {
        return response -> {
            responses.add(response);
            return 0;
        };
    }

    /**
     * poll returns null after five seconds with nothing received, which fails the test with "no
     * response".
     */
    private static <T> VMSSDKResponse<T> await(BlockingQueue<VMSSDKResponse<T>> responses) throws InterruptedException {
        VMSSDKResponse<T> response = responses.poll(5, TimeUnit.SECONDS);
        assertTrue("no response", response != null);
        return response;
    }

    @Test
    public void loginThenDeviceListThenRealPlayReachesPlaying() throws Exception {
        BlockingQueue<VMSSDKResponse<Void>> login = new ArrayBlockingQueue<>(1);
        // The project id is set before the login request is sent.
        context.setCurrentProject("9001");
        context.reqLoginServer("ytjg_vms", "vms123456", into(login));
        // An error code of 0 marks success, here and for the device list.
        assertEquals(0, await(login).getErrCode());

        BlockingQueue<VMSSDKResponse<List<VMSSDKDevice>>> list = new ArrayBlockingQueue<>(1);
        context.reqGetDeviceInRegion(2, new ArrayList<>(Arrays.asList(0, 1)), into(list));
        VMSSDKResponse<List<VMSSDKDevice>> devices = await(list);
        assertEquals(0, devices.getErrCode());
        VMSSDKDevice camera = null;
        // The camera is found by ID, not by its place in the list, so the server's ordering
        // doesn't matter.
        for (VMSSDKDevice device : devices.getData()) {
            if ("VMS-DEV-1001-A".equals(device.getID())) {
                camera = device;
            }
        }
        assertTrue(camera != null);

        BlockingQueue<Integer> statuses = new ArrayBlockingQueue<>(4);
        // The player is set up with init, a view holder and the callback, all before
        // startRealPlay.
        VMSSDKPlayer player = context.createRTSPPlayer(camera);
        player.init(RuntimeEnvironment.getApplication());
        player.setViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        player.setPlayerCallback(new StatusCallback(statuses));
        assertEquals(0, player.startRealPlay(0));
        // The first status action after start must be 2, and the next one after stop must be 0.
        assertEquals(Integer.valueOf(2), statuses.poll(5, TimeUnit.SECONDS));

        player.stop();
        assertEquals(Integer.valueOf(0), statuses.poll(5, TimeUnit.SECONDS));
        player.release();
    }

    /**
     * Queues only the action of each play status change and drops its code. Every other callback
     * records nothing and returns 0.
     */
    private static class StatusCallback implements VMSSDKPlayer.PlayerCallback {
        private final BlockingQueue<Integer> statuses;

        StatusCallback(BlockingQueue<Integer> statuses) {
            this.statuses = statuses;
        }

        @Override
        public int onPlayStatusChange(int action, int code) {
            statuses.add(action);
            return 0;
        }

        @Override
        public int onDataRecv(TPByteArrayJNI receiveParams) {
            return 0;
        }

        @Override
        public int onChangeQuality(int streamId) {
            return 0;
        }

        @Override
        public int onPlayTimeUpdate(long updateTime) {
            return 0;
        }

        @Override
        public int onRecordStatusChange(int status, int code, String recordFilePath) {
            return 0;
        }

        @Override
        public int onRecordDurationUpdate(long updateRecordTime) {
            return 0;
        }

        @Override
        public int onSnapshot(int code, String recordFilePath) {
            return 0;
        }

        @Override
        public int onDataStatistics(long flow, double lossRate) {
            return 0;
        }
    }
}
