package com.garnovik.smartmonitor.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.ui.config.CameraConfigFragment;
import app.ui.config.ControlConfigFragment;
import app.ui.config.ModelConfigFragment;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.TestServer;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.CameraConfigDetail;
import com.garnovik.smartmonitor.model.ProjectConfigurationInfo;
import com.garnovik.smartmonitor.model.ProjectConfigurationInfoNew;
import com.garnovik.smartmonitor.ui.activities.protectConfig.CameraDetailActivity;
import com.garnovik.smartmonitor.ui.activities.protectConfig.CameraListActivity;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ChooseProjectActivity;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ChooseProjectForCameraActivity;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ControlDetailActivity;
import com.garnovik.smartmonitor.ui.activities.protectConfig.DeviceInfoListActivity;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ModelDetailActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Jobs G1 to G5: the monitoring configuration of cameras, models and control boxes. */
@RunWith(RobolectricTestRunner.class)
public class MonitorConfigTest {
    /**
     * Built from the app's own ApiClient, so the direct checks go to the same server as the
     * screens.
     */
    private AppBEApi api;
    /**
     * Taken after signing in and passed with every direct API call.
     */
    private HashMap<String, String> headers;

    @Before
    public void signInWithAPhoto() throws Exception {
        TestServer.start();
        api = ApiClient.InstanceHolder.instance.create(AppBEApi.class);
        HomeScreensTest.signIn("13800138000");
        headers = TradeTestSupport.headers();
        // The picture the media picker stand-in hands back, as the camera's capture.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs is needed because the pictures directory may not exist yet, and the
        // FileOutputStream below would throw without it.
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "site.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void idle() {
        // idleFor also moves the looper clock by 50 ms, so delayed tasks such as debounced
        // searches run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1500 rounds of idle plus a 20 ms sleep: at least 30 s of wall time and 75 s of
        // looper time before the final assert fails with "timed out".
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Takes a photo with the picker, from the photo dialog the view opens. */
    private static void takePhoto(Activity activity, int id) {
        // The photo view opens a dialog first, and its take-photo option calls the picker.
        click(activity, id);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the screen that the activity (or one of its fragments) started last. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the started intent and asserts its target class. The activity is then built
        // from that same intent so its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the screen closes, then hands its result to the screen that opened it. */
    private static void back(Activity opener, Activity done) throws InterruptedException {
        waitFor(done::isFinishing);
        // The finished screen's own intent is the one its opener started, which lets Robolectric
        // match the result to that pending request.
        shadowOf(opener).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    /** The row of each item of the list, as its adapter draws it. */
    private static List<View> rowViews(RecyclerView list) {
        idle();
        List<View> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rowViews(list)) {
            // Every list these tests read shows its name in tv_project_name.
            names.add(text(row, R.id.tv_project_name));
        }
        return names;
    }

    private static View row(RecyclerView list, String name) {
        for (View row : rowViews(list)) {
            // The first row with an exactly matching name is returned. Failure reports the names
            // that were there.
            if (name.equals(text(row, R.id.tv_project_name))) return row;
        }
        throw new AssertionError(name + " is not in " + rows(list));
    }

    private static void clickRow(RecyclerView list, String name) {
        row(list, name).performClick();
        idle();
    }

    private static MonitorConfigNewActivity openConfig() {
        MonitorConfigNewActivity host = Robolectric.buildActivity(MonitorConfigNewActivity.class).setup().get();
        idle();
        return host;
    }

    /** The tab's fragment, after the user selects the tab. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(MonitorConfigNewActivity host, int position, Class<T> type) {
        // Selecting the page and idling lets the pager create that fragment. The first fragment of
        // the requested type in the manager is returned.
        host.binding.pager.setCurrentItem(position);
        idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    private static void search(Fragment fragment, String text) {
        ((EditText) fragment.getView().findViewById(R.id.et_project_name)).setText(text);
        idle();
    }

    /** The project's camera on that VMS device, as the server has it; null when there is none. */
    private CameraConfigDetail camera(String projectId, String deviceId) {
        // blockingFirst blocks until the API call's first emission. Cameras are then scanned by
        // device id.
        for (CameraConfigDetail c : api.getCameraList(headers, projectId).blockingFirst().data) {
            if (deviceId.equals(c.getDeviceId())) return c;
        }
        return null;
    }

    @Test
    public void cameraListLoadsAndFiltersByProjectName() throws Exception {
        MonitorConfigNewActivity host = openConfig();
        assertEquals("摄像头配置", host.binding.tabs.getTabAt(2).getText().toString());
        CameraConfigFragment cameras = tab(host, 2, CameraConfigFragment.class);
        RecyclerView list = list(cameras, R.id.rv_camera_config);
        // Both names must be present before filtering, so the search result can be compared with a
        // full list.
        waitFor(() -> rows(list).contains("莱山科技大厦") && rows(list).contains("滨海花园3号楼"));

        search(cameras, "莱山");
        assertEquals(List.of("莱山科技大厦"), rows(list));
        // An empty search brings back more than the one match.
        search(cameras, "");
        assertTrue(rows(list).size() > 1);

        clickRow(list, "滨海花园3号楼");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CameraListActivity.class.getName(), intent.getComponent().getClassName());
        // The row passes the id of its project to the camera list.
        assertEquals("1001", intent.getStringExtra("projectId"));

        // Away to the model tab and back, the pager drops the camera tab's view and makes it again,
        // and the cameras load again.
        host.binding.pager.setCurrentItem(0, false);
        idle();
        host.binding.pager.setCurrentItem(2, false);
        idle();
        // The fragment object survives the page change but its view is rebuilt. The list must be
        // looked up again, and it loads once more.
        RecyclerView again = list(cameras, R.id.rv_camera_config);
        assertNotSame(list, again);
        waitFor(() -> rows(again).contains("莱山科技大厦"));
    }

    @Test
    public void cameraIsAddedWithProjectDevicePhotoThenEdited() throws Exception {
        MonitorConfigNewActivity host = openConfig();
        CameraConfigFragment cameras = tab(host, 2, CameraConfigFragment.class);
        waitFor(() -> rows(list(cameras, R.id.rv_camera_config)).contains("海景苑5号楼"));

        click(host, R.id.tv_add_camera);
        CameraDetailActivity add = next(host, CameraDetailActivity.class);
        // Each picker screen finishes with a result, and back delivers it to the add screen before
        // the next field is filled.
        click(add, R.id.zkv_project);
        ChooseProjectForCameraActivity projects = next(add, ChooseProjectForCameraActivity.class);
        waitFor(() -> rows(projects.binding.recyclerView).contains("海景苑5号楼"));
        clickRow(projects.binding.recyclerView, "海景苑5号楼");
        back(add, projects);
        click(add, R.id.zkv_device);
        DeviceInfoListActivity devices = next(add, DeviceInfoListActivity.class);
        waitFor(() -> rows(devices.binding.recyclerView).contains("西侧塔吊"));
        clickRow(devices.binding.recyclerView, "西侧塔吊");
        back(add, devices);
        add.binding.fieldAddress.setValueText("西侧");
        add.binding.fieldPhone.setValueText("qd_vms");
        add.binding.fieldRemark.setValueText("qd654321");
        takePhoto(add, R.id.iv_photo);
        click(add, R.id.tv_save);
        // The add screen finishes after a successful save. Its result then reaches the config
        // host, where the toast is checked.
        back(host, add);
        assertEquals("添加成功", toast());
        // The device picked above is looked up on the server under its project id.
        CameraConfigDetail added = camera("1003", "VMS-DEV-1003-B");
        assertEquals("西侧", added.getLocationName());
        // The saved photo is a server path, so the taken picture was uploaded.
        assertTrue(added.getMacPicture().contains("/files/picture/"));

        // The same camera list is used again. The added camera is now reached through its
        // project's camera list.
        clickRow(list(cameras, R.id.rv_camera_config), "海景苑5号楼");
        CameraListActivity cameraList = next(host, CameraListActivity.class);
        waitFor(() -> rows(cameraList.binding.list).contains("西侧塔吊"));
        clickRow(cameraList.binding.list, "西侧塔吊");
        CameraDetailActivity edit = next(cameraList, CameraDetailActivity.class);
        edit.binding.fieldAddress.setValueText("西侧塔吊下");
        click(edit, R.id.tv_save);
        back(cameraList, edit);
        assertEquals("修改成功", toast());
        assertEquals("西侧塔吊下", camera("1003", "VMS-DEV-1003-B").getLocationName());
    }

    @Test
    public void modelDrawingIsUploadedAndDeleted() throws Exception {
        MonitorConfigNewActivity host = openConfig();
        ModelConfigFragment models = tab(host, 0, ModelConfigFragment.class);
        RecyclerView list = list(models, R.id.rv_model_config);
        waitFor(() -> rows(list).contains("朝阳商务中心"));
        search(models, "朝阳");
        assertEquals(List.of("朝阳商务中心"), rows(list));
        // Before upload the row's model label reads 未配置, and after upload it reads 查看.
        assertEquals("未配置", text(row(list, "朝阳商务中心"), R.id.tv_model));

        clickRow(list, "朝阳商务中心");
        ModelDetailActivity upload = next(host, ModelDetailActivity.class);
        // projectInfo loads from the server. The hidden drawing layout is checked only once it has
        // arrived.
        waitFor(() -> upload.projectInfo != null);
        assertEquals(View.GONE, upload.binding.layoutDrawing.getVisibility());
        takePhoto(upload, R.id.iv_photo);
        click(upload, R.id.tv_save);
        back(host, upload);
        ProjectConfigurationInfoNew saved = api.getModelConfig(headers, "1004").blockingFirst().data;
        assertTrue(saved.getThreeDimensionalDrawing().contains("/files/picture/"));
        // The host reloads the list after the result, so the label change is polled.
        waitFor(() -> "查看".equals(text(row(list, "朝阳商务中心"), R.id.tv_model)));

        clickRow(list, "朝阳商务中心");
        ModelDetailActivity delete = next(host, ModelDetailActivity.class);
        waitFor(() -> delete.binding.layoutDrawing.getVisibility() == View.VISIBLE);
        click(delete, R.id.tv_delete);
        back(host, delete);
        assertEquals("删除成功", toast());
        // After deletion the server holds an empty drawing string, not null.
        assertEquals("", api.getModelConfig(headers, "1004").blockingFirst().data.getThreeDimensionalDrawing());
    }

    @Test
    public void controlIsAddedEditedAndDeleted() throws Exception {
        MonitorConfigNewActivity host = openConfig();
        ControlConfigFragment controls = tab(host, 1, ControlConfigFragment.class);
        RecyclerView list = list(controls, R.id.rv_control_config);
        waitFor(() -> rows(list).contains("莱山科技大厦"));
        search(controls, "莱山");
        assertEquals(List.of("莱山科技大厦"), rows(list));
        // The search is cleared so the control added next can show in the list.
        search(controls, "");

        click(host, R.id.tv_add_control);
        ControlDetailActivity add = next(host, ControlDetailActivity.class);
        click(add, R.id.item_project_name);
        ChooseProjectActivity projects = next(add, ChooseProjectActivity.class);
        waitFor(() -> rows(projects.binding.recyclerView).contains("崂山科创中心2号楼"));
        // The project chooser leaves out 莱山科技大厦, which already has a control config in this list.
        assertFalse(rows(projects.binding.recyclerView).contains("莱山科技大厦"));
        clickRow(projects.binding.recyclerView, "崂山科创中心2号楼");
        back(add, projects);
        add.binding.itemDeviceId.setValueText("MC-1006");
        add.binding.itemMainControlBoxId.setValueText("BOX-1006");
        add.binding.itemIccId.setValueText("89860412345678901006");
        takePhoto(add, R.id.iv_sim_picture);
        click(add, R.id.tv_save);
        back(host, add);
        assertEquals("保存成功", toast());
        ProjectConfigurationInfoNew saved = api.getControlConfig(headers, "1006").blockingFirst().data;
        assertEquals("BOX-1006", saved.getMainControlBoxId());
        assertTrue(saved.getSimPicture().contains("/files/picture/"));
        waitFor(() -> rows(list).contains("崂山科创中心2号楼"));

        clickRow(list, "崂山科创中心2号楼");
        ControlDetailActivity edit = next(host, ControlDetailActivity.class);
        // currentId is set once the existing config has loaded. Fields are read only after that.
        waitFor(() -> "1006".equals(edit.currentId));
        assertEquals("MC-1006", edit.binding.itemDeviceId.getValueText());
        edit.binding.itemPositionId.setValueText("P-1006");
        click(edit, R.id.tv_save);
        back(host, edit);
        assertEquals("P-1006", api.getControlConfig(headers, "1006").blockingFirst().data.getPositionId());

        // The list reloads after each result, so the row is waited for before clicking.
        waitFor(() -> rows(list).contains("崂山科创中心2号楼"));
        clickRow(list, "崂山科创中心2号楼");
        ControlDetailActivity delete = next(host, ControlDetailActivity.class);
        waitFor(() -> "1006".equals(delete.currentId));
        click(delete, R.id.tv_delete);
        back(host, delete);
        assertEquals("删除成功", toast());
        // The deleted control's project leaves the list once it reloads.
        waitFor(() -> !rows(list).contains("崂山科创中心2号楼"));
    }

    @Test
    public void legacyMonitorConfigLoadsAndSaves() throws Exception {
        Intent intent = new Intent().putExtra("projectId", "1002").putExtra("projectName", "莱山科技大厦");
        MonitorConfigActivity activity = Robolectric.buildActivity(MonitorConfigActivity.class, intent).setup().get();
        // The loaded device id shows that the project's config has arrived from the server.
        waitFor(() -> "MC-1002".equals(activity.binding.deviceIdText.getText().toString()));
        assertEquals("BOX-1002", activity.binding.mainControlBoxIdText.getText().toString());
        // The seed's ICCID is kept so it can be saved back at the end.
        String iccId = activity.binding.iccIdText.getText().toString();
        activity.binding.iccIdText.setText("89860400000000001002");
        click(activity, R.id.tv_save);
        waitFor(activity::isFinishing);
        // Saving finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ProjectConfigurationInfo saved = api.getMonitorConfig(headers, "1002").blockingFirst().data;
        assertEquals("89860400000000001002", saved.getIccId());
        // Puts the seed's ICCID back for the other tests.
        saved.setIccId(iccId);
        api.saveMonitorConfig(headers, RequestBody.create(MediaType.get("application/json;charset=UTF-8"), new Gson().toJson(saved))).blockingFirst();
    }
}
