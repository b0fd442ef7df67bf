/*
 * Observer for the project list request on the protection screen. A "00" code stores the records
 * on the activity, hides the pre/next bar and switches between the list and the empty view; any
 * other code shows the server's message. Loading is hidden on every outcome. An error toast shows
 * only while the activity's showErrorToast flag is set.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.ProjectListInfo;
import com.garnovik.smartmonitor.ui.activities.ProtectionActivity;

import app.util.CommonUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ProjectListObserver implements Observer<BaseModel<ProjectListInfo>> {
    public final ProtectionActivity activity;

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        // The flag is cleared after the first error, so later failures stay silent until something
        // sets it again.
        if (activity.showErrorToast) {
            activity.showErrorToast = false;
            CommonUtils.handleHttpException(e);
        }
    }

    public ProjectListObserver(ProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel<ProjectListInfo> tradeRecordListBaseModel) {
        activity.dismissLoading();
        if (TextUtils.equals("00", tradeRecordListBaseModel.code)) {
            activity.projectRecords = tradeRecordListBaseModel.data.getRecords();
            // The pre/next bar is hidden on every successful response, whatever the record count.
            activity.binding.llPreNext.setVisibility(View.GONE);
            if (activity.projectRecords != null) {
                // An empty list shows the empty view but still calls updateStatusList. A null list
                // shows the empty view and skips that call.
                if(activity.projectRecords.size() == 0) {
                    activity.binding.rvProject.setVisibility(View.GONE);
                    activity.binding.tvNoData.setVisibility(View.VISIBLE);
                }else {
                    activity.binding.rvProject.setVisibility(View.VISIBLE);
                    activity.binding.tvNoData.setVisibility(View.GONE);
                }
                ProtectionActivity.updateStatusList(activity);
            } else {
                activity.binding.rvProject.setVisibility(View.GONE);
                activity.binding.tvNoData.setVisibility(View.VISIBLE);
            }
        } else {
            // Failure codes leave the previous records and the current visibility untouched.
            CommonUtils.showToast(activity, tradeRecordListBaseModel.message);
        }
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
