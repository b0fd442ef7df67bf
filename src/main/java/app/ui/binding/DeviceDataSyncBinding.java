/*
 * Holds the seventeen value views of the device data panel together with its LinearLayout root.
 * bind walks the layout one id at a time and hands all the views to the constructor only when
 * every lookup succeeds. The constructor just stores them, and getRoot returns the root. So bind
 * never builds a binding with a view missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garnovik.smartmonitor.R;

/**
 * Views of fragment_device_data_sync, the monitoring data of a project shown under the video. Each
 * value sits in a cell of its row, so getParent().getParent() of a value is its row.
 */
public final class DeviceDataSyncBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Fields are declared in the alphabetical order of their ids, the same order the constructor
     * and bind use.
     */
    @NonNull
    public final TextView currentFloor;

    @NonNull
    public final TextView liftHeight;

    @NonNull
    public final TextView lossLoadLimit;

    @NonNull
    public final TextView lossLoadSlot;

    @NonNull
    public final TextView lossLoadStatus;

    @NonNull
    public final TextView overloadLimit;

    @NonNull
    public final TextView overloadSlot;

    @NonNull
    public final TextView overloadStatus;

    @NonNull
    public final TextView projectLocation;

    @NonNull
    public final TextView singleFloorHeight;

    @NonNull
    public final TextView slotNum;

    @NonNull
    public final TextView startLiftFloor;

    @NonNull
    public final TextView totalFloor;

    @NonNull
    public final TextView tvLiftStatus;

    @NonNull
    public final TextView tvPreloadSettingValue;

    @NonNull
    public final TextView tvRemoteShutdown;

    @NonNull
    public final TextView tvUnloadingSettingValue;

    /**
     * Takes the values in the order of their ids.
     */
    public DeviceDataSyncBinding(
            @NonNull LinearLayout rootView, @NonNull TextView currentFloor,
            @NonNull TextView liftHeight, @NonNull TextView lossLoadLimit,
            @NonNull TextView lossLoadSlot, @NonNull TextView lossLoadStatus,
            @NonNull TextView overloadLimit, @NonNull TextView overloadSlot,
            @NonNull TextView overloadStatus, @NonNull TextView projectLocation,
            @NonNull TextView singleFloorHeight, @NonNull TextView slotNum,
            @NonNull TextView startLiftFloor, @NonNull TextView totalFloor,
            @NonNull TextView tvLiftStatus, @NonNull TextView tvPreloadSettingValue,
            @NonNull TextView tvRemoteShutdown, @NonNull TextView tvUnloadingSettingValue) {
        // Each argument is stored as is. Nothing checks the @NonNull marks at run time, so any
        // caller other than bind must pass real views.
        this.rootView = rootView;
        this.currentFloor = currentFloor;
        this.liftHeight = liftHeight;
        this.lossLoadLimit = lossLoadLimit;
        this.lossLoadSlot = lossLoadSlot;
        this.lossLoadStatus = lossLoadStatus;
        this.overloadLimit = overloadLimit;
        this.overloadSlot = overloadSlot;
        this.overloadStatus = overloadStatus;
        this.projectLocation = projectLocation;
        this.singleFloorHeight = singleFloorHeight;
        this.slotNum = slotNum;
        this.startLiftFloor = startLiftFloor;
        this.totalFloor = totalFloor;
        this.tvLiftStatus = tvLiftStatus;
        this.tvPreloadSettingValue = tvPreloadSettingValue;
        this.tvRemoteShutdown = tvRemoteShutdown;
        this.tvUnloadingSettingValue = tvUnloadingSettingValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout that bind cast from its argument.
        return rootView;
    }

    /**
     * Looks up every view of fragment_device_data_sync; the first one missing throws with its
     * id. The root must be a LinearLayout.
     */
    @NonNull
    public static DeviceDataSyncBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so after a break it names the view that was missing.
        int id;
        // The labelled block ends either in the return, after all seventeen views are found, or in
        // a break at the first null. The code after the block therefore runs only on failure.
        missingId: {
            // Lookups run in the alphabetical order of the ids. For example, if overload_slot is
            // absent, the first six lookups succeed, id stays R.id.overload_slot, and the
            // exception names that id.
            id = R.id.current_floor;
            TextView currentFloor = rootView.findViewById(R.id.current_floor);
            if (currentFloor == null) {
                break missingId;
            }
            id = R.id.lift_height;
            TextView liftHeight = rootView.findViewById(R.id.lift_height);
            if (liftHeight == null) {
                break missingId;
            }
            id = R.id.loss_load_limit;
            TextView lossLoadLimit = rootView.findViewById(R.id.loss_load_limit);
            if (lossLoadLimit == null) {
                break missingId;
            }
            id = R.id.loss_load_slot;
            TextView lossLoadSlot = rootView.findViewById(R.id.loss_load_slot);
            if (lossLoadSlot == null) {
                break missingId;
            }
            id = R.id.loss_load_status;
            TextView lossLoadStatus = rootView.findViewById(R.id.loss_load_status);
            if (lossLoadStatus == null) {
                break missingId;
            }
            id = R.id.overload_limit;
            TextView overloadLimit = rootView.findViewById(R.id.overload_limit);
            if (overloadLimit == null) {
                break missingId;
            }
            id = R.id.overload_slot;
            TextView overloadSlot = rootView.findViewById(R.id.overload_slot);
            if (overloadSlot == null) {
                break missingId;
            }
            id = R.id.overload_status;
            TextView overloadStatus = rootView.findViewById(R.id.overload_status);
            if (overloadStatus == null) {
                break missingId;
            }
            id = R.id.project_location;
            TextView projectLocation = rootView.findViewById(R.id.project_location);
            if (projectLocation == null) {
                break missingId;
            }
            id = R.id.single_floor_height;
            TextView singleFloorHeight = rootView.findViewById(R.id.single_floor_height);
            if (singleFloorHeight == null) {
                break missingId;
            }
            id = R.id.slot_num;
            TextView slotNum = rootView.findViewById(R.id.slot_num);
            if (slotNum == null) {
                break missingId;
            }
            id = R.id.start_lift_floor;
            TextView startLiftFloor = rootView.findViewById(R.id.start_lift_floor);
            if (startLiftFloor == null) {
                break missingId;
            }
            id = R.id.total_floor;
            TextView totalFloor = rootView.findViewById(R.id.total_floor);
            if (totalFloor == null) {
                break missingId;
            }
            id = R.id.tv_lift_status;
            TextView tvLiftStatus = rootView.findViewById(R.id.tv_lift_status);
            if (tvLiftStatus == null) {
                break missingId;
            }
            id = R.id.tv_preload_setting_value;
            TextView tvPreloadSettingValue = rootView.findViewById(R.id.tv_preload_setting_value);
            if (tvPreloadSettingValue == null) {
                break missingId;
            }
            id = R.id.tv_remote_shutdown;
            TextView tvRemoteShutdown = rootView.findViewById(R.id.tv_remote_shutdown);
            if (tvRemoteShutdown == null) {
                break missingId;
            }
            id = R.id.tv_unloading_setting_value;
            // This is the last lookup; passing it means all seventeen views exist.
            TextView tvUnloadingSettingValue =
                    rootView.findViewById(R.id.tv_unloading_setting_value);
            if (tvUnloadingSettingValue == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the root is not a LinearLayout, even when
            // every view was found.
            return new DeviceDataSyncBinding((LinearLayout) rootView, currentFloor, liftHeight,
                    lossLoadLimit, lossLoadSlot, lossLoadStatus, overloadLimit, overloadSlot,
                    overloadStatus, projectLocation, singleFloorHeight, slotNum, startLiftFloor,
                    totalFloor, tvLiftStatus, tvPreloadSettingValue, tvRemoteShutdown,
                    tvUnloadingSettingValue);
        }
        // getResourceName returns the full name with package, type and entry, so the message reads
        // like "Missing required view with ID: <package>:id/overload_slot".
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked NullPointerException, so callers of bind need not declare it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
