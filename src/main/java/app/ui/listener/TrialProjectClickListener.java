/*
 * Toggles a trial project's checkbox, then rebuilds the activity's selection state from the whole
 * project list: the selected count, a comma-separated string of selected project ids, and the
 * select-all icon and flag. Checking is refused with a toast once four projects are selected;
 * unchecking is always allowed.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BuyProjectInfo;
import com.garnovik.smartmonitor.ui.activities.ServiceTrialActivity;

import app.util.CommonUtils;

/**
 * 试用项目勾选框
 */
public class TrialProjectClickListener implements View.OnClickListener {
    private final ServiceTrialActivity.TrialSelectionHolder holder;
    private final BuyProjectInfo project;

    public TrialProjectClickListener(ServiceTrialActivity.TrialSelectionHolder holder, BuyProjectInfo project) {
        this.holder = holder;
        this.project = project;
    }

    @Override
    public void onClick(View v) {
        if (project.isChecked()) {
            project.setChecked(false);
        } else {
            // The limit uses the count left by the previous click, which stays current because
            // every click recounts below.
            if (holder.activity.selectedCount >= 4) {
                CommonUtils.showToastRes(holder.activity, R.string.trial_amount);
                return;
            }
            project.setChecked(true);
        }
        holder.notifyDataSetChanged();
        //记录勾选的项目id
        holder.activity.selectedCount = 0;
        holder.activity.selectedProjectIds = "";
        for (BuyProjectInfo info : holder.activity.projectList) {
            if (info.isChecked()) {
                holder.activity.selectedCount++;
                if (TextUtils.isEmpty(holder.activity.selectedProjectIds)) {
                    holder.activity.selectedProjectIds = info.getProjectId();
                } else {
                    holder.activity.selectedProjectIds = holder.activity.selectedProjectIds + "," + info.getProjectId();
                }
            }
        }
        // The select-all icon and flag are on only when every project is checked.
        if (holder.activity.selectedCount == holder.activity.projectList.size()) {
            holder.activity.binding.ivCheckAll.setImageResource(R.drawable.img_checked_blue);
            holder.activity.allChecked = true;
        } else {
            holder.activity.binding.ivCheckAll.setImageResource(R.drawable.img_unchecked_blue);
            holder.activity.allChecked = false;
        }
    }
}
