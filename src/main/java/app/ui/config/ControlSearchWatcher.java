/*
 * Filters the control fragment's project records by project name on each text change, and passes
 * the result to the adapter through setRecords. An empty query restores the full `records`. A
 * non-empty query rebuilds the owner's shared `filteredRecords` buffer from them.
 */
package app.ui.config;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.text.StringUtils;
import app.ui.binding.SearchWithInputBinding;

import com.garnovik.smartmonitor.model.ProjectListInfo;

import java.util.ArrayList;

public class ControlSearchWatcher implements TextWatcher {
    public final ControlConfigFragment owner;
    public ControlSearchWatcher(ControlConfigFragment owner) { this.owner = owner; }
    @Override public void beforeTextChanged(CharSequence cs, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence cs, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        String text = StringUtils.getText(((SearchWithInputBinding) owner.binding).searchInput);
        if (TextUtils.isEmpty(text)) {
            if (owner.adapter != null) {
                ArrayList<ProjectListInfo.RecordsDTO> items = owner.records;
                // With no records loaded, clearing the text leaves the adapter as it was.
                if (items != null && items.size() > 0) {
                    owner.adapter.setRecords(owner.records);
                }
            }
        } else {
            ArrayList<ProjectListInfo.RecordsDTO> items = owner.records;
            // Records only become non-empty in the load callback that also creates the adapter, so
            // the adapter is set whenever this branch runs.
            if (items != null && items.size() > 0) {
                owner.filteredRecords.clear();
                for (ProjectListInfo.RecordsDTO data : owner.records) {
                    // Case-sensitive substring test: the query "Tower" matches "East Tower" but
                    // not "tower 2".
                    if (data.getProjectName().contains(text)) {
                        owner.filteredRecords.add(data);
                    }
                }
                owner.adapter.setRecords(owner.filteredRecords);
            }
        }
    }
}
