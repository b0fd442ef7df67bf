/*
 * Tests the protection map screen under Robolectric. open() signs in, stores the user info in
 * TokenStore and builds ProtectionActivity. It then polls until the status adapter, the marker
 * manager and all five seed projects are on the map. Each marker carries a ClusterGroup, so
 * projectsOn and projectsOnTheMap count projects through those groups, and tap hands a marker to
 * the marker manager. Panels are opened with click, which idles the main looper, while changes
 * driven by the server are awaited with TestServer.waitFor. One test adds projects to StubStore
 * and removes them in a finally block.
 */
package com.garnovik.smartmonitor.ui.activities;

import static com.garnovik.smartmonitor.ui.activities.MonitorTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.TokenStore;
import app.monitor.widget.ClusterGroup;
import app.network.ApiClient;

import com.amap.api.maps.model.Marker;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.TestServer;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.stubserver.StubStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs D1 to D8: the protection overview with its map, regions, status panels and project lists. */
@RunWith(RobolectricTestRunner.class)
public class ProtectionActivityTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    /** Signs in and keeps the user's info as the login does, then opens the map screen. */
    private static ProtectionActivity open(String phone) throws Exception {
        // Signs in through HomeScreensTest, then stores the getUserInfo data as JSON in TokenStore
        // before the activity is built.
        HomeScreensTest.signIn(phone);
        TokenStore.getInstance().setUserLoginInfo(new Gson().toJson(ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getUserInfo("Bearer" + TokenStore.getInstance().getAccessToken()).blockingFirst().data));
        ProtectionActivity activity = Robolectric.buildActivity(ProtectionActivity.class).setup().get();
        // Counting projects rather than markers waits until the cluster manager has placed all
        // five, since a marker's group can still be null while it is being added.
        TestServer.waitFor(() -> activity.statusAdapter != null && activity.markerManager != null
                && projectsOnTheMap(activity) == 5);
        return activity;
    }

    /**
     * Sums the projects over the markers now on screen; a marker without a group adds 0.
     */
    private static int projectsOnTheMap(ProtectionActivity activity) {
        int projects = 0;
        for (Marker marker : activity.aMap.getMapScreenMarkers()) {
            projects += projectsOn(marker);
        }
        return projects;
    }

    private static void click(ProtectionActivity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The projects a marker stands for (none while the cluster manager is still adding it). */
    private static int projectsOn(Marker marker) {
        ClusterGroup group = (ClusterGroup) marker.getObject();
        return group == null ? 0 : group.items.size();
    }

    /** A tap on a marker: the map hands it to its marker click listener, the cluster manager. */
    private static void tap(ProtectionActivity activity, Marker marker) {
        activity.markerManager.onMarkerClick(marker);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays out the list at 480 by 2000 first so the view holder for this position exists;
     * otherwise findViewHolderForAdapterPosition would return null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void mapShowsTheSeedProjectsInClustersAndTheOverviewLoads() throws Exception {
        // Captures System.err while the screen opens and restores it in the finally block, so the
        // log can be searched for a missing file.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        ProtectionActivity activity;
        try {
            activity = open("13800138000");
        } finally {
            System.setErr(err);
        }
        // the map style files are read from the shipped assets
        assertFalse(log.toString(), log.toString().contains("FileNotFoundException"));
        assertEquals("智慧防护", activity.toolbarTitle.getText().toString());
        // the five seed projects, the four in Shandong in one cluster at the whole country's zoom
        assertEquals(2, activity.aMap.getMapScreenMarkers().size());
        assertEquals("项目总数：5", activity.binding.tvProjectAmount.getText().toString());
        assertEquals(5, activity.binding.rvProject.getAdapter().getItemCount());
        // tenant 104: the normal and warning lists, not the not-rising one
        assertEquals(View.VISIBLE, activity.binding.llOne.getVisibility());
        assertEquals(View.GONE, activity.binding.llThreeAdd.getVisibility());

        // Back asks first (A7): cancel stays, OK leaves.
        activity.onBackPressed();
        // The first back press opens the exit dialog. Its negative button must leave the activity
        // running, and a second press followed by the positive button must finish it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAClusterZoomsInAndASingleProjectShowsItsData() throws Exception {
        ProtectionActivity activity = open("13800138000");
        // Takes the first marker whose group holds more than one project and records the zoom.
        // After the tap, the test waits for both a larger zoom and a marker holding a single
        // project.
        Marker cluster = activity.aMap.getMapScreenMarkers().stream().filter(m -> projectsOn(m) > 1).findFirst().get();
        float zoom = activity.aMap.getCameraPosition().zoom;
        tap(activity, cluster);
        TestServer.waitFor(() -> activity.aMap.getCameraPosition().zoom > zoom
                && activity.aMap.getMapScreenMarkers().stream().anyMatch(m -> projectsOn(m) == 1));
        Marker single = activity.aMap.getMapScreenMarkers().stream().filter(m -> projectsOn(m) == 1).findFirst().get();
        // Tapping a single project opens its info panel and writes the marker's title into the
        // search field.
        tap(activity, single);
        TestServer.waitFor(() -> activity.binding.llProjectInfo.getVisibility() == View.VISIBLE);
        assertEquals(single.getTitle(), activity.binding.etSearchProject.getText().toString());
    }

    @Test
    public void choosingARegionMovesTheMapToItsBoundary() throws Exception {
        ProtectionActivity activity = open("13800138000");
        click(activity, activity.binding.llRegion);
        assertEquals(View.VISIBLE, activity.binding.llRegionItem.getVisibility());
        View regions = activity.findViewById(R.id.fl_region);
        TestServer.waitFor(() -> findText(regions, "山东省") != null);
        click(activity, findText(regions, "山东省"));
        // Choosing the Shandong entry moves the camera to zoom 6 and sets only the province code,
        // so city and area print empty, giving 370000 _ _.
        TestServer.waitFor(() -> activity.aMap.getCameraPosition().zoom == 6);
        assertEquals("山东省", activity.currentRegionName);
        assertEquals("370000 _ _", activity.addressProvince + " _" + activity.addressCity + " _" + activity.addressArea);
        click(activity, activity.binding.llStatus);
        click(activity, activity.binding.tvStatusDistribution);
        // Within the province the distribution gives 3 normal and 1 warning, against 4 and 1 for
        // all five projects in the status panel test.
        TestServer.waitFor(() -> "3 1".equals(activity.binding.tvNormalNum.getText() + " " + activity.binding.tvWarningNum.getText()));
        assertEquals(36.68, activity.aMap.getCameraPosition().target.latitude, 0.01);

        // A new province drops the old city: after 青岛市 and then 北京市 the county tab offers no 市南区.
        click(activity, activity.binding.llRegion);
        click(activity, findText(regions, "青岛市"));
        TestServer.waitFor(() -> findText(regions, "市南区") != null);
        // Returning to the province tab and choosing another province must clear the chosen city,
        // so only 110000 remains in the codes.
        click(activity, regions.findViewById(R.id.tv_province));
        click(activity, findText(regions, "北京市"));
        click(activity, regions.findViewById(R.id.tv_county));
        assertEquals(null, findText(regions, "市南区"));
        assertEquals("110000 _ _", activity.addressProvince + " _" + activity.addressCity + " _" + activity.addressArea);
    }

    @Test
    public void statusPanelShowsTheSummaryAndTheDistribution() throws Exception {
        ProtectionActivity activity = open("13800138000");
        click(activity, activity.binding.llStatus);
        assertEquals(View.VISIBLE, activity.binding.rlStatusItem.getVisibility());
        assertEquals("项目总数5个，其中已完工项目2个，在建项目3个。在建项目中，提升中项目2个，未提升项目3个，已置顶项目1个。预/报警项目1个。",
                activity.binding.tvStatusContent.getText().toString());
        click(activity, activity.binding.tvStatusDistribution);
        // normal, warning, lifting, not lifting, topped, finished
        TestServer.waitFor(() -> "4 1 2 3 1 2".equals(activity.binding.tvNormalNum.getText() + " "
                + activity.binding.tvWarningNum.getText() + " " + activity.binding.tvLiftNum.getText() + " "
                + activity.binding.tvUnliftNum.getText() + " " + activity.binding.tvTopNum.getText() + " "
                + activity.binding.tvFinishedNum.getText()));
        // Switching back to the record tab must show the summary text again.
        click(activity, activity.binding.tvStatusRecord);
        assertEquals(View.VISIBLE, activity.binding.tvStatusContent.getVisibility());
    }

    @Test
    public void projectListPagesAndOpensAProjectsSlotsAndDevices() throws Exception {
        ProtectionActivity activity = open("13800138000");
        click(activity, activity.binding.llProject);
        assertEquals(View.VISIBLE, activity.binding.llProjectItem.getVisibility());
        // All five projects fit on one page, so both page buttons only show a toast.
        click(activity, activity.binding.tvPagePre);
        assertEquals("已经是首页了", ShadowToast.getTextOfLatestToast());
        click(activity, activity.binding.tvPageNext);
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());

        View first = row(activity.binding.rvProject, 0);
        assertEquals("滨海花园3号楼", ((TextView) first.findViewById(R.id.tv_project_name)).getText().toString());
        // The reservation button starts the slot list with the project's name, and the video
        // button starts the device list.
        first.findViewById(R.id.tv_reservation).performClick();
        Intent slots = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProjectSlotListActivity.class.getName(), slots.getComponent().getClassName());
        assertEquals("滨海花园3号楼", slots.getStringExtra("projectName"));
        first.findViewById(R.id.tv_video).performClick();
        assertEquals(ProtectionDeviceListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The project in the fourth row has no video, so its video button shows a toast.
        row(activity.binding.rvProject, 3).findViewById(R.id.tv_video).performClick();
        assertEquals("暂无可看的监控视频，请联系管理员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listSearchNeedsANameFindsItsProjectsAndClearingBringsThePagesBack() throws Exception {
        ProtectionActivity activity = open("13800138000");
        click(activity, activity.binding.llProject);
        click(activity, activity.binding.ivSearchList);
        // Searching with an empty box shows a toast. A name that matches finds one project and
        // hides the page buttons.
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        activity.binding.etSearchProjectList.setText("科技");
        click(activity, activity.binding.ivSearchList);
        TestServer.waitFor(() -> activity.binding.llPreNext.getVisibility() == View.GONE);
        assertEquals(1, activity.binding.rvProject.getAdapter().getItemCount());
        activity.binding.etSearchProjectList.setText("");
        // Clearing the box alone, with no further search click, brings back the page buttons and
        // all five projects.
        TestServer.waitFor(() -> activity.binding.llPreNext.getVisibility() == View.VISIBLE);
        assertEquals(5, activity.binding.rvProject.getAdapter().getItemCount());
    }

    @Test
    public void projectLookupSuggestsNamesAndShowsTheLiftingDataAndVideo() throws Exception {
        ProtectionActivity activity = open("13800138000");
        click(activity, activity.binding.searchAction);
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        activity.binding.etSearchProject.setText("芝罘");
        // Typing a partial name fills the suggestion list once the main looper idles, here with
        // one match.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.binding.rvProjectName.getAdapter().getItemCount());
        activity.binding.etSearchProject.setText("滨海花园3号楼");
        click(activity, activity.binding.searchAction);
        TestServer.waitFor(() -> activity.binding.llProjectInfo.getVisibility() == View.VISIBLE);
        assertEquals("4个", activity.binding.tvContent1.getText().toString());
        assertEquals("32层", activity.binding.tvContent2.getText().toString());
        click(activity, activity.binding.tvProjectInfoVideo);
        Intent devices = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProtectionDeviceListActivity.class.getName(), devices.getComponent().getClassName());
        assertEquals("滨海花园3号楼", devices.getStringExtra("projectName"));

        activity.binding.etSearchProject.setText("不存在的项目");
        click(activity, activity.binding.searchAction);
        // A name with no project gives a toast that is polled for, since it arrives only after the
        // server answers.
        TestServer.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void categoryListsExpandWithTheirProjects() throws Exception {
        ProtectionActivity activity = open("13800138000");
        click(activity, activity.binding.llOne);
        // Each category header loads its list when clicked, so the test waits for the list's
        // adapter before reading the list the activity keeps.
        TestServer.waitFor(() -> activity.binding.rvOne.getAdapter() != null);
        assertEquals(2, activity.normalProjectList.size());
        click(activity, activity.binding.llTwo);
        TestServer.waitFor(() -> activity.binding.rvTwo.getAdapter() != null);
        assertEquals("莱山科技大厦", activity.warningProjects.get(0).getProjectName());
        // Clicking a warning row opens the slot list.
        row(activity.binding.rvTwo, 0).findViewById(R.id.ll_status_item).performClick();
        assertEquals(ProjectSlotListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, activity.binding.llThree);
        TestServer.waitFor(() -> activity.binding.rvThree.getAdapter() != null);
        assertEquals(2, activity.monitorItems.size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void normalListScrolledToItsEndLoadsTheNextPage() throws Exception {
        ProtectionActivity activity = open("13800138000");
        // Reads StubStore's private projects list by reflection so extra projects can be added to
        // it.
        Field field = StubStore.class.getDeclaredField("projects");
        field.setAccessible(true);
        List<JsonObject> projects = (List<JsonObject>) field.get(StubStore.get());
        List<JsonObject> added = new ArrayList<>();
        // Adds 26 copies of the first project with ids 900 to 9025. With the 2 seed normal
        // projects this makes 28 normal projects: 20 on the first page and 8 on the next.
        for (int i = 0; i < 26; i++) {
            JsonObject copy = projects.get(0).deepCopy();
            copy.addProperty("id", "90" + i);
            // two not rising, which a rising list's filter would leave out
            copy.addProperty("promotionStatus", i < 2 ? "0" : "1");
            added.add(copy);
        }
        // Changes to the shared list are made under the store's monitor and removed in the finally
        // block, so later tests see only the seed projects.
        synchronized (StubStore.get()) {
            projects.addAll(added);
        }
        try {
            click(activity, activity.binding.llStatus);
            click(activity, activity.binding.tvStatusDistribution);
            click(activity, activity.binding.llOne);
            TestServer.waitFor(() -> activity.normalProjectList.size() == 20);
            // The rising list, opened in between, lends the normal list's next page none of its filters.
            click(activity, activity.binding.llThree);
            // The rising list is opened between the normal list's first and second pages.
            TestServer.waitFor(() -> activity.binding.rvThree.getAdapter() != null);
            shadowOf(Looper.getMainLooper()).idle();
            activity.binding.rvOne.smoothScrollToPosition(activity.binding.rvOne.getAdapter().getItemCount() - 1);
            // Smooth scrolling needs frames, so the looper is advanced 120 times by 16 ms, about
            // 1.9 s, letting the list reach its end and ask for the next page.
            for (int i = 0; i < 120; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
            // 28 means the next page added all 8 remaining normal projects, including the two not
            // rising ones that a rising filter would have dropped.
            TestServer.waitFor(() -> activity.normalProjectList.size() == 28);
        } finally {
            synchronized (StubStore.get()) {
                projects.removeAll(added);
            }
        }
    }

    @Test
    public void otherTenantsSeeTheNotRisingListInsteadOfNormalAndWarning() throws Exception {
        ProtectionActivity activity = open("13800138001");
        // A user of another tenant gets neither the normal nor the warning header, only the
        // not-rising list.
        assertEquals(View.GONE, activity.binding.llOne.getVisibility());
        assertEquals(View.GONE, activity.binding.llTwo.getVisibility());
        click(activity, activity.binding.llThreeAdd);
        TestServer.waitFor(() -> activity.binding.rvThreeAdd.getAdapter() != null);
        assertEquals("莱山科技大厦", activity.risingItems.get(0).getProjectName());
    }
}
