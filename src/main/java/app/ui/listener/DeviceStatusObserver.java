/*
 * Observer for a device status response. It copies each status entry onto the device with the same
 * id, groups the devices into ProjectInfo objects by project id, updates the project and device
 * counters, and binds the groups to the list adapter. The first response creates the adapter and
 * opens the first group; later responses only refresh it. Loading is hidden on completion or
 * error.
 */
package app.ui.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.DeviceGroupListAdapter;
import com.garnovik.smartmonitor.model.DeviceDetailInfo;
import com.garnovik.smartmonitor.model.DeviceInfo;
import com.garnovik.smartmonitor.model.ProjectInfo;
import com.garnovik.smartmonitor.model.VMSStatusInfo;
import com.garnovik.smartmonitor.ui.activities.DeviceListActivity;

import app.util.CommonUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DeviceStatusObserver implements Observer<VMSStatusInfo> {

    public final DeviceListActivity activity;
    /**
     * Raw list whose elements are cast to DeviceInfo wherever they are read.
     */
    public final List deviceList;

    public DeviceStatusObserver(DeviceListActivity deviceListActivity, List list) {
        this.activity = deviceListActivity;
        this.deviceList = list;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(VMSStatusInfo vmsStatusInfo) {
        if (vmsStatusInfo == null) return;
        List<DeviceDetailInfo> deviceDetailInfoList;
        VMSStatusInfo.ResultDTO result = vmsStatusInfo.getResult();
        if (result == null) {
            return;
        }
        deviceDetailInfoList = result.getDeviceDetailsList();
        // A null or empty detail list skips everything, including the grouping below.
        if (deviceDetailInfoList == null || deviceDetailInfoList.size() <= 0) {
            return;
        }
        // The counts must match. A response with more or fewer entries than devices is dropped
        // whole, even if some ids would match.
        if (deviceList.size() != deviceDetailInfoList.size()) {
            return;
        }
        // For each device, the first entry with an equal id wins. A device with a null id or no
        // match keeps its current detail info. The lookup is a linear scan, so n devices cost up
        // to n×n comparisons.
        for (int i = 0; i < deviceList.size(); i++) {
            String  deviceId = ((DeviceInfo) deviceList.get(i)).getDeviceId();
            // first status entry whose device id matches
            DeviceDetailInfo deviceDetailInfo = null;
            if (deviceId != null) {
                for (int j = 0; j < deviceDetailInfoList.size(); j++) {
                    DeviceDetailInfo detailInfo = deviceDetailInfoList.get(j);
                    if (detailInfo != null && deviceId.equals(detailInfo.getDevId())) {
                        deviceDetailInfo = detailInfo;
                        break;
                    }
                }
            }
            if (deviceDetailInfo != null) {
                ((DeviceInfo) deviceList.get(i)).setDeviceDetailInfo(deviceDetailInfo);
            }
        }

        if (deviceList != null && deviceList.size() > 0) {
            // group the devices by project
            ArrayList<String> projectIds = new ArrayList<>();
            for (int i = 0; i < deviceList.size(); i++) {
                DeviceInfo deviceInfo = (DeviceInfo) deviceList.get(i);
                if (deviceInfo != null && deviceInfo.getProjectId() != null && !projectIds.contains(deviceInfo.getProjectId())) {
                    projectIds.add(deviceInfo.getProjectId());
                }
            }
            for (int i = 0; i < projectIds.size(); i++) {
                String projectId = projectIds.get(i);
                ProjectInfo projectInfo = new ProjectInfo();
                projectInfo.setProjectId(projectId);
                ArrayList<DeviceInfo> projectDevices = new ArrayList<>();
                for (int j = 0; j < deviceList.size(); j++) {
                    DeviceInfo deviceInfo = (DeviceInfo) deviceList.get(j);
                    if (deviceInfo != null && deviceInfo.getProjectId() != null && deviceInfo.getProjectId().equals(projectId)) {
                        projectDevices.add(deviceInfo);
                    }
                }
                projectInfo.setDeviceList(projectDevices);
                // Name and address come from the group's first device; the group can't be empty,
                // because every id came from some device.
                if (projectDevices.size() > 0) {
                    projectInfo.setProjectName(projectDevices.get(0).getProjectName());
                    projectInfo.setProjectAddress(projectDevices.get(0).getProjectAddress());
                }
                // projectList is not cleared here, so each call appends its groups after whatever
                // the list already holds.
                activity.projectList.add(projectInfo);
            }
            ArrayList projects = activity.projectList;
            if (projects != null && projects.size() != 0) {
                // The device count sums the child lists of all groups; groups of 3 and 2 devices
                // show 2 projects and 5 devices.
                int deviceCount = 0;
                for (int i = 0; i < projects.size(); i++) {
                    ProjectInfo projectInfo = (ProjectInfo) projects.get(i);
                    if (projectInfo != null && projectInfo.getChildList() != null) {
                        deviceCount += projectInfo.getChildList().size();
                    }
                }
                activity.binding.projectCountText.setText("" + projects.size());
                activity.binding.deviceCountText.setText("" + deviceCount);
            }
            DeviceGroupListAdapter deviceGroupListAdapter = activity.deviceGroupListAdapter;
            // Posting ExpandFirstGroupTask defers the expand until the RecyclerView has laid out
            // its rows.
            if (deviceGroupListAdapter == null) {
                activity.deviceGroupListAdapter = new DeviceGroupListAdapter(activity, activity.projectList);
                activity.binding.deviceRecyclerView.setAdapter(activity.deviceGroupListAdapter);
                activity.binding.deviceRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                activity.deviceGroupListAdapter.listener = new DeviceItemClickHandler(activity);
                activity.binding.deviceRecyclerView.post(new ExpandFirstGroupTask(activity));
            } else {
                // Later responses hand the list to the existing adapter and redraw every row.
                deviceGroupListAdapter.setProjects(activity.projectList);
                activity.deviceGroupListAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        e.getMessage();
        CommonUtils.showToastRes(activity, R.string.request_data_exception);
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
