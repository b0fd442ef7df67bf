/*
 * Shows in ChooseProjectActivity only the projects that are not already in a saved list. onNext
 * reads the response records and parses the JSON stored in preferences under
 * "config_project_list". Every record whose id matches a saved entry moves into the activity's
 * configuredProjects, and the remaining records are bound to a ChooseProjectAdapter whose listener
 * returns the pick.
 */
package app.control.callback;

import android.text.TextUtils;

import app.auth.TokenStore;
import app.util.CommonUtils;
import com.garnovik.smartmonitor.adapter.controlconfig.ChooseProjectAdapter;
import com.garnovik.smartmonitor.global.XHTApplication;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.ProjectData;
import com.garnovik.smartmonitor.model.ProjectDataInfo;
import com.garnovik.smartmonitor.model.ProjectListInfo;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ChooseProjectActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class ChooseProjectObserver implements Observer {
    public final ChooseProjectActivity activity;

    @Override
    public void onNext(Object o) {
        ArrayList<ProjectDataInfo> records = ((ProjectData) ((BaseModel) o).data).getRecords();
        if (records != null && records.size() > 0) {
            ChooseProjectActivity activity = this.activity;
            int i = ChooseProjectActivity.REQUEST_CODE;
            TokenStore.getInstance();
            // The saved list is parsed with the activity's Gson instance. If the result is null or
            // has no records, the filtering is skipped and every record is offered.
            String json = CommonUtils.getPrefString(XHTApplication.instance, "config_project_list", "");
            ProjectListInfo info = activity.gson.fromJson(json, ProjectListInfo.class);
            // collect projects that are already configured
            if (info != null && info.getRecords() != null && info.getRecords().size() > 0) {
                // Each record is compared with every saved entry. For example, 5 records against 3
                // saved entries means 15 id comparisons.
                for (ProjectDataInfo project : records) {
                    for (ProjectListInfo.RecordsDTO dto : info.getRecords()) {
                        if (TextUtils.equals(project.getId(), dto.getId())) {
                            activity.configuredProjects.add(project);
                        }
                    }
                }
            }
            // configuredProjects holds the very objects taken from records, so they are removed
            // even if equality is by identity. For example, records A, B and C with B saved leave
            // A and C in the adapter.
            records.removeAll(activity.configuredProjects);
            ChooseProjectAdapter adapter = new ChooseProjectAdapter(activity, records);
            activity.binding.recyclerView.setAdapter(adapter);
            adapter.listener = new ChooseProjectListener(activity);
            // Loading is hidden as soon as the list is bound, before onComplete arrives.
            activity.dismissLoading();
        }
    }

    public ChooseProjectObserver(ChooseProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.compositeDisposable.add(disposable);
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        CommonUtils.handleError(e);
    }
}
