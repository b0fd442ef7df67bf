/*
 * Resets TradeRecordActivity's record search when its field is cleared. The keyword becomes the
 * marker "no_search" and records reload with the current filterType. Focus then leaves the field
 * and the keyboard hides. Non-empty text triggers nothing here.
 */
package app.ui.listener;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import com.garnovik.smartmonitor.ui.activities.TradeRecordActivity;

public class TradeRecordSearchWatcher implements TextWatcher {
    public final TradeRecordActivity activity;

    public TradeRecordSearchWatcher(TradeRecordActivity activity) {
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
            // searchKeyword is written on the activity, not only passed along, so it stays
            // "no_search" after this call.
            activity.searchKeyword = "no_search";
            activity.loadRecords(activity.filterType, activity.searchKeyword);
            activity.binding.etSearch.clearFocus();
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.binding.etSearch.getWindowToken(), 0);
        }
    }
}
