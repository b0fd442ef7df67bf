/*
 * Runs a live project-name search for ProtectionActivity. On each text change it reads the search
 * field and toggles the clear icon. It then rebuilds searchProjectNames from the lngLatList
 * entries whose name contains the text, and asks the activity to refresh its dropdown. The before
 * and after callbacks are empty.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.text.StringUtils;

import com.garnovik.smartmonitor.ui.activities.ProtectionActivity;

public class ProjectSearchWatcher implements TextWatcher {
    public final ProtectionActivity activity;

    public ProjectSearchWatcher(ProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The text is read from the binding rather than from the callback's charSequence, and it
        // is kept in activity.searchText.
        activity.searchText = StringUtils.getText(activity.binding.etSearchProject);
        if(TextUtils.isEmpty(activity.searchText)){
            activity.binding.ivSearchClose.setVisibility(View.GONE);
            // An empty query clears the matches and still refreshes, so the dropdown does not keep
            // stale names.
            activity.searchProjectNames.clear();
            activity.refreshProjectNameList();
            return;
        }else {
            activity.binding.ivSearchClose.setVisibility(View.VISIBLE);
        }

        //根据输入keyword找到符合条件的项目名称
        String keyword = activity.searchText;
        activity.searchProjectNames.clear();
        if(activity.lngLatList!=null && activity.lngLatList.size()>0){
            for(int index=0;index<activity.lngLatList.size();index++){
                String projectName=activity.lngLatList.get(index).getProjectName();
                if(!TextUtils.isEmpty(projectName)){
                    // Matching is a case-sensitive substring test, so "Park" matches "North Park"
                    // but not "park"; a name repeated in lngLatList is added once per entry.
                    if(projectName.contains(keyword)){
                        activity.searchProjectNames.add(projectName);
                    }
                }
            }
        }

        //显示下拉框内容
        activity.refreshProjectNameList();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
