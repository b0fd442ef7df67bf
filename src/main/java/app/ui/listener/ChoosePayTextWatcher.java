/*
 * Recalculates the price on ChoosePayActivity whenever the watched text changes, provided a
 * version ID has been entered and an item is selected.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.garnovik.smartmonitor.ui.activities.ChoosePayActivity;

public class ChoosePayTextWatcher implements TextWatcher {

    public final ChoosePayActivity activity;

    public ChoosePayTextWatcher(ChoosePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The version ID is read from versionIdInput, not from s, so the check is the same
        // whichever field the watcher is attached to. A value of only spaces trims to empty and
        // skips the recalculation.
        String versionId = activity.binding.versionIdInput.getText().toString().trim();
        if (!TextUtils.isEmpty(versionId) && !TextUtils.isEmpty(activity.selectedItem)) {
            activity.calculatePrice();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
