package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.ProjectListInfo;
import com.garnovik.smartmonitor.ui.activities.ProtectionActivity;

import app.util.CommonUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Shows the project list response, or an empty view when there are no projects.
 */
public class ProjectListObserver implements Observer<BaseModel<ProjectListInfo>> {
    public final ProtectionActivity activity;

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        // Only the first error since the flag was last set is reported.
        if (activity.shouldShowError) {
            activity.shouldShowError = false;
            CommonUtils.handleHttpException(e);
        }
    }

    public ProjectListObserver(ProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.d(d);
    }

    @Override
    public void onNext(BaseModel<ProjectListInfo> tradeRecordListBaseModel) {
        activity.hideLoading();
        // "00" is success. Any other code shows the server message and leaves the views as they
        // are.
        if (TextUtils.equals("00", tradeRecordListBaseModel.code)) {
            activity.projectRecords = tradeRecordListBaseModel.data.getRecords();
            activity.binding.loadingLayout.setVisibility(View.GONE);
            if (activity.projectRecords != null) {
                // An empty list shows the empty view but still calls showProjectList. A null list
                // shows the empty view and skips that call.
                if(activity.projectRecords.size() == 0) {
                    activity.binding.projectRecyclerView.setVisibility(View.GONE);
                    activity.binding.emptyView.setVisibility(View.VISIBLE);
                }else {
                    activity.binding.projectRecyclerView.setVisibility(View.VISIBLE);
                    activity.binding.emptyView.setVisibility(View.GONE);
                }
                ProtectionActivity.showProjectList(activity);
            } else {
                activity.binding.projectRecyclerView.setVisibility(View.GONE);
                activity.binding.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            CommonUtils.showToast(activity, tradeRecordListBaseModel.message);
        }
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
