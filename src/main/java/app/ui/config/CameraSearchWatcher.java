/*
 * Filters the camera fragment's device list by project name as the search text changes, then
 * points the adapter at the result and refreshes it. An empty query restores the full `devices`
 * list. Any other query copies the matching entries into the owner's reused `filteredDevices`.
 */
package app.ui.config;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.text.StringUtils;
import app.ui.binding.SearchListBinding;

import com.garnovik.smartmonitor.model.DeviceInfo;

import java.util.List;

public class CameraSearchWatcher implements TextWatcher {
    public final CameraConfigFragment owner;
    public CameraSearchWatcher(CameraConfigFragment owner) { this.owner = owner; }
    @Override public void beforeTextChanged(CharSequence cs, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence cs, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the text from the binding's input field rather than from the Editable argument.
        String inputText = StringUtils.getText(((SearchListBinding) owner.binding).searchInput);
        if (TextUtils.isEmpty(inputText)) {
            if (owner.adapter != null) {
                List<DeviceInfo> deviceInfoList = owner.devices;
                // With no devices loaded, clearing the text leaves the adapter on whatever list it
                // showed before.
                if (deviceInfoList != null && deviceInfoList.size() > 0) {
                    owner.adapter.devices = owner.devices;
                    owner.adapter.notifyDataSetChanged();
                }
            }
        } else {
            List<DeviceInfo> deviceInfoList = owner.devices;
            if (deviceInfoList != null && deviceInfoList.size() > 0) {
                owner.filteredDevices.clear();
                for (DeviceInfo data : owner.devices) {
                    // Case-sensitive substring match: the query "North" keeps "North Gate" but not
                    // "north yard".
                    if (data.getProjectName().contains(inputText)) {
                        owner.filteredDevices.add(data);
                    }
                }
                // Assigns the shared buffer itself. The next keystroke's clear() therefore also
                // empties the adapter's list until it is refilled.
                owner.adapter.devices = owner.filteredDevices;
                owner.adapter.notifyDataSetChanged();
            }
        }
    }
}
