/*
 * Opens the preview for the seed's two cameras and checks, through shadowed VMS SDK players and a
 * fake VMS server, that the screen's actions reach the camera. Before each test it signs in and
 * grants storage and microphone permissions for snapshot, recording and talk. Tests click the
 * fragment's views or inject touch events, then wait on what can be observed: player status, files
 * in the SDK's folder, commands and flags recorded on the server's device, and toasts. Some tests
 * change state before the preview opens: the stored user's tenant id, the camera's audio flag, or
 * the VMS password in the intent's device list.
 */
package com.garnovik.smartmonitor.ui.activities;

import static com.garnovik.smartmonitor.ui.activities.MonitorTestSupport.openPreview;
import static com.garnovik.smartmonitor.ui.activities.MonitorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.address.region.DeviceDataSyncFragment;
import app.auth.TokenStore;
import app.monitor.ui.VideoPreviewFragment;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.DeviceInfo;
import com.garnovik.smartmonitor.model.UserLoginInfo;
import com.google.gson.Gson;
import com.garnovik.smartmonitor.widgets.JoyStick;
import com.jaltatia.media.TPAudioRecorder;
import com.jaltatia.shadows.ShadowVMSSDKPlayer;
import com.jaltatia.shadows.VmsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs F3 to F10: a camera's live preview through the fragment's SDK chain, and its controls. */
@RunWith(RobolectricTestRunner.class)
public class VideoPreviewActivityTest {
    /**
     * Device id of the first previewed camera; it names both the cover cache file and the device
     * record on the fake server.
     */
    private static final String CAMERA = "VMS-DEV-1001-A";

    @Before
    public void signIn() throws Exception {
        MonitorTestSupport.signIn();
        // Granted up front so the snapshot, recording and talk paths find the permissions already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void previewReachesPlayingAndRefreshesTheCover() throws Exception {
        VideoPreviewFragment fragment = openPreview();
        // The label is position over count: the first of two cameras.
        assertEquals("1 / 2", fragment.binding.label3.getText().toString());
        File cover = new File(CommonUtils.getDeviceIdCachePath(fragment.getActivity(), CAMERA));
        // Both must hold together: image5 gone and the cover file for this device written at its
        // cache path.
        waitFor(() -> fragment.binding.image5.getVisibility() == View.GONE && cover.exists());

        // The next camera replaces this one, whose stream is closed.
        ShadowVMSSDKPlayer.Player first = ShadowVMSSDKPlayer.of(fragment.player);
        FragmentManager fragments = fragment.getActivity().getSupportFragmentManager();
        fragment.binding.image6.performClick();
        // Switching puts a new fragment into content_frame, so the test waits for a different
        // instance there.
        waitFor(() -> fragments.findFragmentById(R.id.content_frame) != fragment);
        VideoPreviewFragment next = (VideoPreviewFragment) fragments.findFragmentById(R.id.content_frame);
        assertEquals("2 / 2", next.binding.label3.getText().toString());
        // Released and stopped: switching must close the old stream, not only hide it.
        assertTrue(first.released);
        assertEquals(ShadowVMSSDKPlayer.STATUS_STOPPED, first.status);

        // and the previous one comes back.
        next.binding.image12.performClick();
        waitFor(() -> fragments.findFragmentById(R.id.content_frame) != next);
        assertEquals("1 / 2", ((VideoPreviewFragment) fragments.findFragmentById(R.id.content_frame))
                .binding.label3.getText().toString());
    }

    /**
     * Builds a single-pointer event at (x, y) with zero times and no meta state, dispatches it
     * straight to the view, and recycles it back to the pool.
     */
    private static void touch(View view, int action, float x, float y) throws Exception {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // The condition already holds; the call is there for its waiting step, so work posted by
        // the touch can run before the next event.
        waitFor(() -> true);
    }

    @Test
    public void controlsReachTheCamera() throws Exception {
        VideoPreviewFragment fragment = openPreview();
        VmsServer.Device camera = VmsServer.device(CAMERA);

        // Joystick: up, down, left, right, each released.
        fragment.binding.row1.performClick();
        JoyStick pad = fragment.binding.leftJoyStick;
        waitFor(() -> pad.centerX > 0);
        float cx = pad.centerX, cy = pad.centerY;
        // A quarter and seven quarters of the center coordinates: with center (100, 100) the
        // points are (100, 25) up, (100, 175) down, (25, 100) left and (175, 100) right, each well
        // inside its quarter.
        float[][] points = {{cx, cy / 4}, {cx, cy * 7 / 4}, {cx / 4, cy}, {cx * 7 / 4, cy}};
        View padArea = pad.findViewById(R.id.joystick_pad);
        for (float[] point : points) {
            touch(padArea, MotionEvent.ACTION_DOWN, point[0], point[1]);
            touch(padArea, MotionEvent.ACTION_UP, point[0], point[1]);
        }
        // Each press and release yields one move and one stop, so four presses make eight
        // commands.
        waitFor(() -> camera.motorCommands.size() == 8);
        List<String> commands = new ArrayList<>();
        for (VmsServer.MotorCommand command : camera.motorCommands) {
            commands.add(command.stop ? "stop" : "move " + command.angle);
        }
        // Angles follow the points' order: up 90, down 270, left 180, right 0.
        assertEquals(Arrays.asList("move 90", "stop", "move 270", "stop", "move 180", "stop", "move 0", "stop"), commands);

        // Snapshot and recording leave their files.
        File folder = new File(Environment.getExternalStorageDirectory(), "TPOpenSDK");
        fragment.binding.image10.performClick();
        // list() returns null while the folder does not exist, hence the null check first.
        waitFor(() -> folder.list() != null && folder.list().length == 1);
        assertTrue(folder.list()[0].endsWith(".jpg"));
        fragment.binding.row6.performClick();
        // The second click stops the recording, which leaves the second file and the save toast.
        fragment.binding.row6.performClick();
        waitFor(() -> folder.list().length == 2);
        // recordFilePath is set by the fragment; a nonzero length means data was written.
        assertTrue(new File(fragment.recordFilePath).length() > 0);
        assertEquals(fragment.getString(R.string.video_save_success), ShadowToast.getTextOfLatestToast());

        // Talk starts; push-to-talk held about a second sends that second's sound, release stops it.
        fragment.binding.row9.performClick();
        // Talk is ready only when the talk player exists and talks, the recorder is set and
        // pendingFlag is on.
        waitFor(() -> fragment.talkPlayer != null && ShadowVMSSDKPlayer.of(fragment.talkPlayer).talking
                && fragment.audioRecorder != null && fragment.pendingFlag);
        ShadowVMSSDKPlayer.Player talk = ShadowVMSSDKPlayer.of(fragment.talkPlayer);
        TPAudioRecorder microphone = fragment.audioRecorder;
        // The hold is timed around both touches, helper waits included, so the expected byte count
        // follows the real duration.
        long held = System.nanoTime();
        touch(fragment.binding.touchButton, MotionEvent.ACTION_DOWN, 0, 0);
        // A real sleep, since the bytes counted depend on wall time, not the looper's clock.
        Thread.sleep(1000);
        touch(fragment.binding.touchButton, MotionEvent.ACTION_UP, 0, 0);
        double seconds = (System.nanoTime() - held) / 1e9;
        // Gives bytes queued before the release time to reach the counter before it is read.
        Thread.sleep(300);
        long sent = talk.talkBytesSent.get();
        // The camera counts the talk queue's PCM (its SDK encodes later): rate * channels * bits / 8 a second.
        double expected = seconds * microphone.getSampleRate() * microphone.getChannelCount() * microphone.getSampleSize() / 8;
        // A factor-of-two window allows for buffering and timing jitter while still telling about
        // a second of sound from none or from several.
        assertTrue(sent + " bytes sent, about " + expected + " expected", sent > expected / 2 && sent < expected * 2);
        Thread.sleep(500);
        // Still the same count half a second later: releasing the button stopped sending.
        assertEquals(sent, talk.talkBytesSent.get());
        // A second row9 click ends talk.
        fragment.binding.row9.performClick();
        waitFor(() -> !ShadowVMSSDKPlayer.of(fragment.talkPlayer).talking);

        // Manual alarm on and off.
        fragment.binding.image1.performClick();
        // The fake device's alarming flag follows each image1 click.
        waitFor(() -> camera.alarming);
        fragment.binding.image1.performClick();
        waitFor(() -> !camera.alarming);
    }

    /** The data-sync panel of the preview's project, whose load rows show for the seed's tenant 104 alone. */
    private static DeviceDataSyncFragment openDataSync(String tenantId) throws Exception {
        // The current user is fetched, its tenant id replaced and stored back as JSON, so the
        // panel sees the chosen tenant when it opens.
        UserLoginInfo user = TradeTestSupport.api().getUserInfo("Bearer" + TokenStore.getInstance().getAccessToken())
                .blockingFirst().data;
        user.sysUser.tenantId = tenantId;
        TokenStore.getInstance().setUserLoginInfo(new Gson().toJson(user));
        VideoPreviewFragment fragment = openPreview();
        // row3 is clicked only after the project's monitor data has loaded, since the panel shows
        // that data.
        waitFor(() -> fragment.projectMonitorData != null);
        fragment.binding.row3.performClick();
        FragmentManager fragments = fragment.getActivity().getSupportFragmentManager();
        // The first row3 click attaches the panel in data_sync_area and shows the frame.
        waitFor(() -> fragments.findFragmentById(R.id.data_sync_area) != null);
        assertEquals(View.VISIBLE, fragment.binding.frame.getVisibility());
        DeviceDataSyncFragment panel = (DeviceDataSyncFragment) fragments.findFragmentById(R.id.data_sync_area);
        assertEquals("山东省烟台市芝罘区滨海路18号", panel.binding.projectLocation.getText().toString());
        assertEquals("12层", panel.binding.currentFloor.getText().toString());
        assertEquals("提升中", panel.binding.tvLiftStatus.getText().toString());

        // The second click hides the frame; the returned panel keeps its views, so callers can
        // still read which rows were shown.
        fragment.binding.row3.performClick();
        assertEquals(View.GONE, fragment.binding.frame.getVisibility());
        return panel;
    }

    @Test
    public void dataSyncPanelShowsTheProjectsLiftDataWithLoadRowsForTenant104Only() throws Exception {
        DeviceDataSyncFragment panel = openDataSync("104");
        assertEquals("12.0吨", panel.binding.overloadLimit.getText().toString());
        // The row container sits two parents above the value text, and its visibility is what the
        // tenant check switches.
        assertEquals(View.VISIBLE, ((View) panel.binding.overloadLimit.getParent().getParent()).getVisibility());

        // Same test, second pass: the stored tenant becomes 1 and a new preview opens, so both
        // load rows must be hidden.
        panel = openDataSync("1");
        assertEquals(View.GONE, ((View) panel.binding.overloadLimit.getParent().getParent()).getVisibility());
        assertEquals(View.GONE, ((View) panel.binding.lossLoadStatus.getParent().getParent()).getVisibility());
    }

    @Test
    public void aCameraWithoutSoundStillPlays() throws Exception {
        VmsServer.sync();
        // With audio off on the fake device, the preview must still reach playing.
        VmsServer.device(CAMERA).audio = false;
        assertEquals(ShadowVMSSDKPlayer.STATUS_PLAYING, MonitorTestSupport.playerStatus(openPreview().player));
    }

    @Test
    public void aWrongVmsAccountIsToldAndNothingPlays() throws Exception {
        Intent intent = MonitorTestSupport.previewIntent();
        // The device list is read out of the intent, the first camera's VMS password changed and
        // the list put back, so only the SDK login fails.
        ArrayList<DeviceInfo> devices = (ArrayList<DeviceInfo>) intent.getSerializableExtra("device_info_list");
        devices.get(0).setVmsPassword("wrong");
        intent.putExtra("device_info_list", devices);

        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
        VideoPreviewFragment fragment = (VideoPreviewFragment) preview.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        waitFor(() -> preview.getString(R.string.vms_sdk_login_exception).equals(ShadowToast.getTextOfLatestToast()));
        // After the failed login the snapshot button stays disabled and no player is created.
        assertFalse(fragment.binding.image10.isEnabled());
        assertEquals(null, fragment.player);
    }
}
