/*
 * Drives live search on ProjectSlotListActivity's search field. Every change that leaves text in
 * the field runs searchSlots with the whole text. Clearing the field restores the full
 * projectList, drops focus and hides the soft keyboard.
 */
package app.ui.listener;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import com.garnovik.smartmonitor.ui.activities.ProjectSlotListActivity;

public class ProjectSlotSearchWatcher implements TextWatcher {
    public final ProjectSlotListActivity activity;

    public ProjectSlotSearchWatcher(ProjectSlotListActivity activity) {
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
            activity.showFullList(activity.projectList);
            // Because focus is dropped here, the next tap on the field fires
            // ProjectSlotFocusListener's refresh again.
            activity.binding.etSearch.clearFocus();
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.binding.etSearch.getWindowToken(), 0);
        } else {
            ProjectSlotListActivity.searchSlots(activity, s.toString());
        }
    }
}
