/*
 * Fragment that shows one project's monitoring readings, read from a serialized ProjectMonitorData
 * argument. onCreate reads the argument, onAttach requires the host to be an
 * OnFragmentInteractionListener, and onCreateView fills the labels once, reusing the same view on
 * later calls. Load-limit rows are shown or hidden according to the tenant id in the stored login
 * info.
 */
package app.address.region;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.auth.TokenStore;
import app.ui.binding.DeviceDataSyncBinding;

import com.google.gson.Gson;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.interfaces.OnFragmentInteractionListener;
import com.garnovik.smartmonitor.model.ProjectMonitorData;
import com.garnovik.smartmonitor.model.UserLoginInfo;

public class DeviceDataSyncFragment extends Fragment {
    @Nullable
    public DeviceDataSyncBinding binding = null;
    @Nullable
    public View rootView = null;
    /**
     * Set in onAttach from the host context. This fragment does not call it itself.
     */
    public OnFragmentInteractionListener listener;
    @Nullable
    public ProjectMonitorData monitorData = null;

    public DeviceDataSyncFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is built and filled only the first time. Because rootView and binding are kept
        // past onDestroyView, later calls return the same filled view.
        if (rootView == null) {
            View view = inflater.inflate(R.layout.fragment_device_data_sync, container, false);
            binding = DeviceDataSyncBinding.bind(view);
            rootView = binding.getRoot();

            // With no data or no monitoring info, the labels keep whatever the layout defines.
            if (monitorData == null || monitorData.getMonitoringInfo() == null) {
                return rootView;
            }
            ProjectMonitorData.MonitoringInfoDTO monitoringInfoDTO = monitorData.getMonitoringInfo();

            binding.projectLocation.setText(monitorData.getAddress());
            // Each numeric reading is shown as the value followed by a unit string from resources.
            // For example, a slot count of 12 becomes "12" followed by the slot unit text.
            binding.slotNum.setText(monitoringInfoDTO.getSlotNum() + getString(R.string.slot_num_unit));
            binding.totalFloor.setText(monitoringInfoDTO.getTotalFloor() + getString(R.string.storey));
            binding.singleFloorHeight.setText(monitoringInfoDTO.getSingleFloorHeight() + getString(R.string.meter));
            binding.startLiftFloor.setText(monitoringInfoDTO.getStartLiftFloor() + getString(R.string.storey));
            binding.liftHeight.setText(monitoringInfoDTO.getLiftHeight() + getString(R.string.meter));
            binding.currentFloor.setText(monitoringInfoDTO.getCurrentFloor() + getString(R.string.storey));

            // The login info is stored as JSON and parsed here on each first build. The result is
            // null when there is no stored JSON.
            UserLoginInfo userLoginInfo = new Gson().fromJson(TokenStore.getInstance().getUserLoginInfo(), UserLoginInfo.class);
            // Load limit rows are only shown for tenant "104"
            if (userLoginInfo == null || userLoginInfo.sysUser.tenantId == null || !userLoginInfo.sysUser.tenantId.equals("104")) {
                ((LinearLayout) binding.overloadLimit.getParent().getParent()).setVisibility(View.GONE);
                ((LinearLayout) binding.overloadStatus.getParent().getParent()).setVisibility(View.GONE);
                ((LinearLayout) binding.lossLoadStatus.getParent().getParent()).setVisibility(View.GONE);
            } else {
                // Overload and loss-load limits are both shown in tons.
                binding.overloadLimit.setText(monitoringInfoDTO.getOverloadLimit() + getString(R.string.ton));
                binding.lossLoadLimit.setText(monitoringInfoDTO.getLossloadLimit() + getString(R.string.ton));
                binding.overloadStatus.setText(monitoringInfoDTO.getOverloadStatus());
                // An empty or null slot shows the "none" string. Otherwise the slot value gets a
                // number suffix, so slot "3" shows as "3" plus that suffix.
                binding.overloadSlot.setText(TextUtils.isEmpty(monitoringInfoDTO.getOverloadSlot()) ?
                        getString(R.string.none) : monitoringInfoDTO.getOverloadSlot() + getString(R.string.number));
                binding.lossLoadStatus.setText(monitoringInfoDTO.getLossloadStatus());
                binding.lossLoadSlot.setText(TextUtils.isEmpty(monitoringInfoDTO.getLossloadSlot()) ?
                        getString(R.string.none) : monitoringInfoDTO.getLossloadSlot() + getString(R.string.number));
            }

            binding.tvLiftStatus.setText(monitoringInfoDTO.getLiftStatus());
            binding.tvRemoteShutdown.setText(monitoringInfoDTO.getRemoteShutdown());
            binding.tvPreloadSettingValue.setText(monitoringInfoDTO.getPreloadSettingValue() + getString(R.string.ton));
            binding.tvUnloadingSettingValue.setText(monitoringInfoDTO.getUnloadingSettingValue() + getString(R.string.ton));
        } else {
            // On a reused view the old parent may still hold rootView. Android would throw if a
            // view that already has a parent were returned and attached again, so it is detached
            // first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails right away with a message naming
            // the context, instead of failing later.
            listener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The data must be stored under "project_monitor_info" before the fragment is created,
            // or the view stays empty.
            monitorData = (ProjectMonitorData) getArguments().getSerializable("project_monitor_info");
        }
    }

    @Override
    public void onDestroyView() {
        // Binding and rootView are deliberately not cleared here, because onCreateView relies on
        // them to reuse the view.
        super.onDestroyView();
    }
}
