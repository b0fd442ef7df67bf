/*
 * Builds the grouped device list in ProtectionDeviceListActivity from a device-status reply. Each
 * device from DevicesRecordObserver is matched by id to a status detail, and the devices are
 * grouped by projectId into ProjectInfo entries appended to activity.projectList. The list is then
 * narrowed to projects whose name contains activity.searchKeyword, and the RecyclerView adapter is
 * created or refreshed. A null reply, a missing result, or a detail count that differs from the
 * device count leaves the screen unchanged.
 */
package app.ui.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.DeviceGroupListAdapter;
import com.garnovik.smartmonitor.model.DeviceDetailInfo;
import com.garnovik.smartmonitor.model.DeviceInfo;
import com.garnovik.smartmonitor.model.ProjectInfo;
import com.garnovik.smartmonitor.model.VMSStatusInfo;
import com.garnovik.smartmonitor.ui.activities.ProtectionDeviceListActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VmsStatusObserver implements Observer {
    public final ProtectionDeviceListActivity activity;
    /**
     * The same list object that DevicesRecordObserver fetched; its entries are updated in place
     * with their details.
     */
    public final List<DeviceInfo> devices;
    public VmsStatusObserver(ProtectionDeviceListActivity activity,List<DeviceInfo> devices){
        this.activity = activity;
        this.devices = devices;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.compositeDisposable.add(disposable);
    }

    @Override
    public void onNext(Object o) {
        VMSStatusInfo vmsStatusInfo = (VMSStatusInfo)o;
        if (vmsStatusInfo!=null){
            VMSStatusInfo.ResultDTO result = vmsStatusInfo.getResult();
            if (result!=null){
                List<DeviceDetailInfo> deviceDetailInfos = result.getDeviceDetailsList();
                if (deviceDetailInfos!=null&&deviceDetailInfos.size()>0&&
                        devices.size()==deviceDetailInfos.size()){
                    for (int i = 0; i < devices.size(); i++) {
                        String deviceId = devices.get(i).getDeviceId();
                        // 按设备id查找对应的设备详情
                        DeviceDetailInfo deviceDetailInfo = null;
                        if (deviceDetailInfos.size()>0&&deviceId!=null){
                            // A linear search where the first match wins; for n devices this makes
                            // up to n×n comparisons.
                            for (int j = 0; j < deviceDetailInfos.size(); j++) {
                                if (deviceDetailInfos.get(j)!=null&&
                                        deviceId.equals(deviceDetailInfos.get(j).getDevId())){
                                    deviceDetailInfo = deviceDetailInfos.get(j);
                                    break;
                                }
                            }
                        }
                        // A device with no matching detail keeps whatever detail it already had.
                        if (deviceDetailInfo!=null){
                            devices.get(i).setDeviceDetailInfo(deviceDetailInfo);
                        }
                    }
                    // 按项目分组设备
                    if (devices!=null&&devices.size()>0){
                        // Collects distinct projectIds in first-seen order, so devices with
                        // projects A, B, A, C give groups A, B, C. Devices with a null projectId
                        // join no group.
                        ArrayList<String> projectIds = new ArrayList<>();
                        for (int i = 0; i < devices.size(); i++) {
                            DeviceInfo deviceInfo = devices.get(i);
                            if (deviceInfo!=null&&deviceInfo.getProjectId()!=null&&
                                    !projectIds.contains(deviceInfo.getProjectId())){
                                projectIds.add(deviceInfo.getProjectId());
                            }
                        }
                        for (int i = 0; i < projectIds.size(); i++) {
                            String projectId = projectIds.get(i);
                            ProjectInfo projectInfo = new ProjectInfo();
                            projectInfo.setProjectId(projectId);
                            ArrayList<DeviceInfo> deviceList = new ArrayList<>();
                            for (int j = 0; j < devices.size(); j++) {
                                DeviceInfo deviceInfo = devices.get(j);
                                if (deviceInfo!=null&&deviceInfo.getProjectId()!=null&&
                                        deviceInfo.getProjectId().equals(projectId)){
                                    deviceList.add(deviceInfo);
                                }
                            }
                            projectInfo.setDeviceList(deviceList);
                            // Name and address come from the group's first device; the list is
                            // never empty here, since each projectId was taken from one of these
                            // devices.
                            if (deviceList.size()>0){
                                projectInfo.setProjectName(deviceList.get(0).getProjectName());
                                projectInfo.setProjectAddress(deviceList.get(0).getProjectAddress());
                            }
                            // Groups are appended to projectList without clearing it, so entries
                            // already there stay and also pass through the filter below.
                            activity.projectList.add(projectInfo);
                        }
                        // 按关键字过滤项目
                        String keyword = activity.searchKeyword;
                        ArrayList<ProjectInfo> projectList = activity.projectList;
                        if (projectList!=null&&projectList.size()>0){
                            ArrayList<ProjectInfo> filtered = new ArrayList<>();
                            // String.contains with an empty keyword matches every name, so all
                            // projects with a name are kept; a null keyword throws
                            // NullPointerException, and projects with a null name are always
                            // dropped.
                            for (int i = 0; i < activity.projectList.size(); i++) {
                                ProjectInfo projectInfo = activity.projectList.get(i);
                                if (projectInfo!=null&&projectInfo.getProjectName()!=null&&
                                        projectInfo.getProjectName().contains(keyword)){
                                    filtered.add(projectInfo);
                                }
                            }
                            // Filtered in place, so an adapter built on this same list sees the
                            // result.
                            activity.projectList.clear();
                            activity.projectList.addAll(filtered);
                        }
                        DeviceGroupListAdapter adapter = activity.groupAdapter;
                        if (adapter==null){
                            // The first reply creates the adapter around activity.projectList and
                            // sets the layout manager and DeviceItemClickListener; later replies
                            // only hand it the list and notify it.
                            DeviceGroupListAdapter newAdapter = activity.groupAdapter =
                                    new DeviceGroupListAdapter(activity, activity.projectList);
                            activity.binding.recyclerView.setAdapter(newAdapter);
                            activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                            activity.groupAdapter.listener = new DeviceItemClickListener(activity);
                        }else{
                            adapter.setProjects(activity.projectList);
                            activity.groupAdapter.notifyParentDataSetChanged(true);
                        }
                        // Posted, so ExpandFirstGroupTask2 runs on a later pass of the main loop,
                        // after this update.
                        activity.binding.recyclerView.post(new ExpandFirstGroupTask2(activity));
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        activity.dismissLoading();
        throwable.getMessage();
        // The throwable's detail is not shown; the user sees a fixed request-error message.
        CommonUtils.showToastRes(activity, R.string.request_data_exception);
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }

}
