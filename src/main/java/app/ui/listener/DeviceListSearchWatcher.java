/*
 * Watches the device search field and resets DeviceListActivity when the text is cleared. The
 * adapter gets the full projectList back, focus leaves the field and the soft keyboard is hidden.
 * Non-empty text does nothing here.
 */
package app.ui.listener;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import com.garnovik.smartmonitor.ui.activities.DeviceListActivity;

public class DeviceListSearchWatcher implements TextWatcher {
    public final DeviceListActivity activity;

    public DeviceListSearchWatcher(DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            // If either projectList or the adapter is null, the list stays as it is, but focus and
            // keyboard are still reset.
            if (null != activity.projectList) {
                if (null != activity.deviceGroupListAdapter) {
                    activity.deviceGroupListAdapter.setParentList(activity.projectList, true);
                    activity.deviceGroupListAdapter.notifyParentDataSetChanged(true);
                }
            }
            activity.binding.etSearch.clearFocus();
            // The field's window token ties the hide request to the window that holds the search
            // field.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.binding.etSearch.getWindowToken(), 0);
        }
    }

}
