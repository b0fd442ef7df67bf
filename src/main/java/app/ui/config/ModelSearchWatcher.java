/*
 * Filters the model fragment's project records by project name on each text change, and passes the
 * result to the adapter through setRecords. An empty query restores the full `records`. A
 * non-empty query rebuilds the owner's shared `filteredRecords` buffer from them.
 */
package app.ui.config;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.text.StringUtils;
import app.ui.binding.InputListBinding;

import com.garnovik.smartmonitor.model.ProjectListInfo;

import java.util.ArrayList;

public class ModelSearchWatcher implements TextWatcher {
    public final ModelConfigFragment owner;
    public ModelSearchWatcher(ModelConfigFragment owner) { this.owner = owner; }
    @Override public void beforeTextChanged(CharSequence cs, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence cs, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        String searchText = StringUtils.getText(((InputListBinding) owner.binding).inputField);
        if (TextUtils.isEmpty(searchText)) {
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
            // the adapter is set here.
            if (items != null && items.size() > 0) {
                owner.filteredRecords.clear();
                for (ProjectListInfo.RecordsDTO data : owner.records) {
                    if (data.getProjectName().contains(searchText)) {
                        owner.filteredRecords.add(data);
                    }
                }
                owner.adapter.setRecords(owner.filteredRecords);
            }
        }
    }
}
