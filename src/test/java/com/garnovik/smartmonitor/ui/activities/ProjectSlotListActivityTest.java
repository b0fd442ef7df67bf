/*
 * Opens the slot list for a named project and checks its totals, row alarms and the search box
 * that switches to another project. The data comes from the test server's StubStore. Before the
 * check, project 1004 is given a control box id through StubStore's private project lookup, so it
 * counts as configured while having no slots. A finally block clears that id again, because the
 * store is shared with later tests. Both edits are made while holding the store's monitor.
 */
package com.garnovik.smartmonitor.ui.activities;

import static com.garnovik.smartmonitor.ui.activities.MonitorTestSupport.findText;
import static com.garnovik.smartmonitor.ui.activities.MonitorTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.stubserver.StubStore;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** Job E1: a configured project's slots, and the search box that switches project. */
@RunWith(RobolectricTestRunner.class)
public class ProjectSlotListActivityTest {

    @Before
    public void signIn() throws Exception {
        MonitorTestSupport.signIn();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void slotsOfTheGivenProjectShowAndSearchSwitchesProject() throws Exception {
        // 朝阳商务中心 gets a control box for this test: a configured project without slots.
        Method find = StubStore.class.getDeclaredMethod("project", String.class);
        // project is private, so reflection fetches the stored JSON object for id 1004, which the
        // test then edits in place.
        find.setAccessible(true);
        JsonObject noSlots = (JsonObject) find.invoke(StubStore.get(), "1004");
        synchronized (StubStore.get()) {
            noSlots.addProperty("mainControlBoxId", "BOX-1004");
        }
        // The finally block sets the id to an empty string even when an assertion fails.
        try {
            showAndSwitch();
        } finally {
            synchronized (StubStore.get()) {
                noSlots.addProperty("mainControlBoxId", "");
            }
        }
    }

    private static void showAndSwitch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectSlotListActivity.class)
                .putExtra("projectName", "莱山科技大厦");
        ProjectSlotListActivity activity = Robolectric.buildActivity(ProjectSlotListActivity.class, intent).setup().get();
        // Polls for the slot adapter, which is set once the project's slots have loaded.
        waitFor(() -> activity.slotAdapter != null);
        assertEquals("莱山科技大厦", text(activity.binding.tvProjectName));
        // Three slots in all, three online and none offline, and two of them in alarm.
        assertEquals("3", text(activity.binding.tvSlotTotal));
        assertEquals("3", text(activity.binding.tvOnlineTotal));
        assertEquals("0", text(activity.binding.tvOfflineTotal));
        assertEquals("2", text(activity.binding.tvPoliceTotal));
        assertEquals(3, activity.binding.recyclerView.getAdapter().getItemCount());
        // Slot 2 (11.3 t, status 66) is overloaded, slot 3 (0.6 t, status 68) has lost its load, as the server counts them.
        RecyclerView slots = activity.binding.recyclerView;
        // Lays out the list at 480 by 2000 so view holders exist for the positions read below.
        slots.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        slots.layout(0, 0, 480, 2000);
        assertEquals("超载报警", text(slots.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.warning_status)));
        // The overload alarm is at position 1 and the load-lost alarm at position 0, so the
        // server's order puts slot 3 before slot 2.
        assertEquals("失载报警", text(slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.warning_status)));

        activity.binding.etSearch.setText("海景");
        // Typing shows the suggestion list at once with one match. Clicking it reloads the rows
        // for that project and hides the list again.
        assertEquals(View.VISIBLE, activity.binding.secondList.getVisibility());
        assertEquals(1, activity.binding.secondList.getAdapter().getItemCount());
        waitFor(() -> findText(activity.binding.secondList, "海景苑5号楼") != null);
        findText(activity.binding.secondList, "海景苑5号楼").performClick();
        waitFor(() -> activity.binding.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("海景苑5号楼", text(activity.binding.tvProjectName));
        assertEquals("2", text(activity.binding.tvSlotTotal));
        assertEquals(View.GONE, activity.binding.secondList.getVisibility());

        // An emptied box offers every configured project again.
        activity.binding.etSearch.setText("");
        // An empty box lists all four configured projects.
        assertEquals(4, activity.binding.secondList.getAdapter().getItemCount());

        // A project without slots empties the rows.
        activity.binding.etSearch.setText("朝阳");
        waitFor(() -> findText(activity.binding.secondList, "朝阳商务中心") != null);
        findText(activity.binding.secondList, "朝阳商务中心").performClick();
        // Both the total and the row count are polled, since switching to a project without slots
        // updates them asynchronously.
        waitFor(() -> "0".equals(text(activity.binding.tvSlotTotal)));
        waitFor(() -> activity.binding.recyclerView.getAdapter().getItemCount() == 0);
    }
}
