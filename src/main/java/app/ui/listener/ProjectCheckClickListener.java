/*
 * Toggles one project's checked state in ChoosePayActivity's list, then recomputes the activity's
 * selection totals from the whole list. After each click, checkedCount and the comma-separated
 * checkedProjectIds are rebuilt from scratch. The select-all image and the allChecked flag show
 * whether every project is checked. The total price is then reset to "0" or queried again.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BuyProjectInfo;
import com.garnovik.smartmonitor.ui.activities.ChoosePayActivity;

/**
 * description: 项目选择
 */
public class ProjectCheckClickListener implements View.OnClickListener {
    public final ChoosePayActivity.ProjectListAdapter parent;
    public final BuyProjectInfo projectInfo;
    public ProjectCheckClickListener(ChoosePayActivity.ProjectListAdapter parent, BuyProjectInfo projectInfo){
        this.parent = parent;
        this.projectInfo = projectInfo;
    }

    @Override
    public void onClick(View view) {
        if (projectInfo.isChecked()){
            projectInfo.setChecked(false);
            // Unchecking also removes the id from selectedProjectIds; checking does not add it
            // there.
            if (parent.activity.selectedProjectIds.contains(projectInfo.getProjectId()))
                parent.activity.selectedProjectIds.remove(
                        projectInfo.getProjectId());
        }else{
            projectInfo.setChecked(true);
        }
        parent.notifyDataSetChanged();
        // Reset here and recounted from projectList rather than adjusted by one, so the totals
        // hold whatever state the list was in before.
        parent.activity.checkedCount = 0;
        parent.activity.checkedProjectIds = "";
        for (int i = 0; i < parent.activity.projectList.size(); i++) {
            if (parent.activity.projectList.get(i).isChecked()){
                parent.activity.checkedCount++;
                // Ids appear in list order, comma-separated with no leading comma: checked
                // projects P1 and P3 give "P1,P3".
                parent.activity.checkedProjectIds =
                        TextUtils.isEmpty(parent.activity.checkedProjectIds)?
                                parent.activity.projectList.get(i).getProjectId():
                                parent.activity.checkedProjectIds+","+
                                        parent.activity.projectList.get(i).getProjectId();
            }
        }

        // With an empty projectList, a count of 0 equals a size of 0, so select-all shows as
        // checked.
        if (parent.activity.checkedCount == parent.activity.projectList.size()){
            parent.activity.binding.checkAllImage.
                    setImageResource(R.drawable.img_checked_blue);
            parent.activity.allChecked = true;
        }else {
            parent.activity.binding.checkAllImage.
                    setImageResource(R.drawable.img_unchecked_blue);
            parent.activity.allChecked = false;
        }
        if (parent.activity.checkedCount == 0){
            parent.activity.binding.totalPriceText.setText("0");
        }else {
            // orderType 6 or 11 with payMode 1 uses queryPriceForType; every other combination
            // uses queryPrice.
            if ((parent.activity.orderType== 6||
                    parent.activity.orderType == 11)&&
                    parent.activity.payMode == 1){
                parent.activity.queryPriceForType();
            }else{
                parent.activity.queryPrice();
            }
        }
    }
}
