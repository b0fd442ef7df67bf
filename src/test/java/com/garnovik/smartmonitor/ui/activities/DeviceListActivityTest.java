/*
 * Drives the camera list screens against the local server, signing in before every test. Each test
 * opens a screen, waits until the server's answer has reached the views, then clicks rows or panel
 * entries. It checks the count texts, the adapter's parent list and the intent of the activity
 * started next. Because openList waits for a count of 4, every list test starts from the full,
 * unfiltered data. The region test narrows that to one camera and then clears the filter back to
 * four.
 */
package com.garnovik.smartmonitor.ui.activities;

import static com.garnovik.smartmonitor.ui.activities.MonitorTestSupport.findText;
import static com.garnovik.smartmonitor.ui.activities.MonitorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.address.region.AddressRegionFragment;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.DeviceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Jobs F1, F2 and K1: the cameras grouped by project, their search, a project's cameras, the region panel. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {

    /**
     * Runs before every test, so each screen here is built only after MonitorTestSupport.signIn
     * has finished.
     */
    @Before
    public void signIn() throws Exception {
        MonitorTestSupport.signIn();
    }

    /**
     * Builds and sets up the list screen, then blocks until the total camera count reads 4.
     * Callers can then read the counters and the adapter without racing the server's first answer.
     */
    private static DeviceListActivity openList() throws Exception {
        DeviceListActivity activity = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        waitFor(() -> "4".equals(activity.binding.deviceCountText.getText().toString()));
        return activity;
    }

    @Test
    public void camerasAreGroupedByProjectAndTheOnlineOneOpensItsPreview() throws Exception {
        DeviceListActivity activity = openList();
        // Four cameras fall under three projects. The five adapter items awaited next are the
        // three project rows plus the two camera rows of the expanded first project: 3 + 2 = 5.
        assertEquals("3", activity.binding.projectCountText.getText().toString());
        // The first project is opened: its two cameras follow it.
        waitFor(() -> activity.deviceGroupListAdapter.getItemCount() == 5);

        ((View) findText(activity.binding.deviceRecyclerView, "北门").getParent()).performClick();
        // The click goes to the parent of the matched text, that is, the whole row. The 北门 row
        // starts no activity, while the 东侧 row below does.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((View) findText(activity.binding.deviceRecyclerView, "东侧").getParent()).performClick();
        // getNextStartedActivity takes the intent off the queue, so each started activity can be
        // read only once.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("滨海花园3号楼", preview.getStringExtra("project_name"));
        // The preview gets the project's name, the clicked camera's index in that project (0 here)
        // and the project's whole camera list, which has two entries.
        assertEquals(0, preview.getIntExtra("current_index", -1));
        ArrayList<DeviceInfo> devices = (ArrayList<DeviceInfo>) preview.getSerializableExtra("device_info_list");
        assertEquals(2, devices.size());
    }

    @Test
    public void searchShowsTheProjectsOfThatName() throws Exception {
        DeviceListActivity activity = openList();
        // Typing the text and tapping search narrows the parent list to the one project whose name
        // contains it, out of three.
        activity.binding.etSearch.setText("海景");
        activity.binding.searchAction.performClick();
        assertEquals(1, activity.deviceGroupListAdapter.getParentList().size());
        assertEquals("海景苑5号楼", activity.deviceGroupListAdapter.getParentList().get(0).getProjectName());

        // No search tap follows: emptying the box by itself brings all three projects back.
        activity.binding.etSearch.setText("");
        assertEquals(3, activity.deviceGroupListAdapter.getParentList().size());
    }

    @Test
    public void theRegionPanelShowsTheCamerasOfTheRegionPicked() throws Exception {
        DeviceListActivity activity = openList();
        activity.binding.regionSearch.performClick();
        assertEquals(View.VISIBLE, activity.binding.flRegion.getVisibility());
        // The region panel's fragment is attached after the click, not at once, so the test waits
        // for it before casting.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.region_frag) != null);
        AddressRegionFragment panel = (AddressRegionFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.region_frag);
        // Both places are in the L-S row, the third: scrolled to.
        waitFor(() -> panel.binding.rvArea.getAdapter() != null);
        // Position 2 is the third row. Scrolling there makes the RecyclerView bind that row, so
        // findText can find its text. The scroll is repeated after the province click so the row
        // is bound again before the city is looked for.
        panel.binding.rvArea.scrollToPosition(2);
        waitFor(() -> findText(panel.binding.rvArea, "山东省") != null);
        findText(panel.binding.rvArea, "山东省").performClick();
        panel.binding.rvArea.scrollToPosition(2);
        waitFor(() -> findText(panel.binding.rvArea, "青岛市") != null);
        findText(panel.binding.rvArea, "青岛市").performClick();
        // tvChooseRegion confirms the pick. The result is one camera in one project, and the panel
        // is hidden again.
        panel.binding.tvChooseRegion.performClick();

        waitFor(() -> "1".equals(activity.binding.deviceCountText.getText().toString()));
        assertEquals("1", activity.binding.projectCountText.getText().toString());
        assertEquals("海景苑5号楼", activity.deviceGroupListAdapter.getParentList().get(0).getProjectName());
        assertEquals(View.GONE, activity.binding.flRegion.getVisibility());

        activity.binding.regionSearch.performClick();
        // Reopening the panel puts a new fragment in region_frag, so the wait is for one that
        // differs from the old panel. Tapping its all-provinces entry then brings the count back
        // to 4.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.region_frag) != panel);
        ((AddressRegionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.region_frag))
                .binding.tvAllProvince.performClick();
        waitFor(() -> "4".equals(activity.binding.deviceCountText.getText().toString()));
    }

    @Test
    public void aProtectedProjectListsItsOwnCameras() throws Exception {
        // This screen is told its project only through the projectName extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtectionDeviceListActivity.class)
                .putExtra("projectName", "滨海花园3号楼");
        ProtectionDeviceListActivity activity = Robolectric.buildActivity(ProtectionDeviceListActivity.class, intent)
                .setup().get();
        // groupAdapter is null until the data is shown, so it is checked before the list is
        // searched.
        waitFor(() -> activity.groupAdapter != null && findText(activity.binding.recyclerView, "东侧") != null);
        // Only the named project is listed, with its two cameras as children.
        assertEquals(1, activity.projectList.size());
        assertEquals(2, activity.projectList.get(0).getChildList().size());

        ((View) findText(activity.binding.recyclerView, "东侧").getParent()).performClick();
        assertEquals(VideoPreviewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
