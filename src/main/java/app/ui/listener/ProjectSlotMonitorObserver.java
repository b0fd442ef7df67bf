/*
 * Receives the monitor summary for a project in ProjectSlotListActivity, shows its four totals,
 * then requests that project's slot list as a single page. The summary's slot total becomes the
 * page size. The filterValue given at construction is wrapped as the only query filter, and the
 * page result goes to ProjectSlotObserver.
 */
package app.ui.listener;

import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.ProjectMonitorInfo;
import com.garnovik.smartmonitor.model.SlotStatusQueryFilter;
import com.garnovik.smartmonitor.ui.activities.ProjectSlotListActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import app.auth.TokenStore;
import app.network.ApiClient;
import app.util.CommonUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ProjectSlotMonitorObserver implements Observer<BaseModel> {
    public final ProjectSlotListActivity activity;
    public final String filterValue;

    public ProjectSlotMonitorObserver(ProjectSlotListActivity activity, String filterValue) {
        this.activity = activity;
        this.filterValue = filterValue;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.compositeDisposable.add(d);
    }

    @Override
    public void onNext(BaseModel result) {
        // Loading is cleared before the null checks, so a response without a payload still closes
        // the dialog.
        activity.dismissLoading();
        if (null != result) {
            ProjectMonitorInfo projectMonitorInfo = (ProjectMonitorInfo) result.data;
            if (null != projectMonitorInfo) {
                // Concatenating with an empty string turns each total into text; setText with a
                // bare int would be read as a resource id.
                activity.binding.tvSlotTotal.setText("" + projectMonitorInfo.getSlotTotal());
                activity.binding.tvOnlineTotal.setText("" + projectMonitorInfo.getOnLineTotal());
                activity.binding.tvOfflineTotal.setText("" + projectMonitorInfo.getOffLineTotal());
                activity.binding.tvPoliceTotal.setText("" + projectMonitorInfo.getPoliceTotal());
            }
            if (null != projectMonitorInfo) {
                int slotTotal = projectMonitorInfo.getSlotTotal();
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer" + TokenStore.getInstance().getAccessToken());
                SlotStatusQueryFilter filter = new SlotStatusQueryFilter();
                filter.setValue(filterValue);
                ArrayList filters = new ArrayList<>();
                filters.add(filter);
                HashMap params = new HashMap();
                // The filter list travels as a JSON string inside the queryFilter parameter, not
                // as nested fields.
                params.put("queryFilter", activity.gson.toJson(filters));
                params.put("sortOrder", "desc");
                // 第 1 页，每页数量取插槽总数，一次取出全部
                params.put("current", 1);
                // A slot total of 0 asks for a page of size 0.
                params.put("size", slotTotal);
                ApiClient.InstanceHolder.instance.create(AppBEApi.class).getSlotListByPage(headers, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProjectSlotObserver(activity));
                // The loading dialog is shown again after the slot request has been subscribed on
                // the IO scheduler.
                activity.showLoading();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        CommonUtils.handleHttpException(e);
    }

    @Override
    public void onComplete() {

    }

}
