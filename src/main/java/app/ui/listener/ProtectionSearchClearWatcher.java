/*
 * Watches the project-list search field and calls onKeywordCleared whenever its trimmed text is
 * empty after a change.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.garnovik.smartmonitor.ui.activities.ProtectionActivity;

public class ProtectionSearchClearWatcher implements TextWatcher {
    public final ProtectionActivity activity;

    public ProtectionSearchClearWatcher(ProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Because of trimming, a field holding only spaces counts as cleared, and the callback
        // fires on every change that leaves it empty, not just on the first one.
        String s = activity.binding.etSearchProjectList.getText().toString().trim();
        if(TextUtils.isEmpty(s)) activity.onKeywordCleared();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
