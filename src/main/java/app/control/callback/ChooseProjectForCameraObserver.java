/*
 * Fills the list in ChooseProjectForCameraActivity from a project-list response. onNext unwraps
 * BaseModel.data as ProjectData and builds a ChooseProjectForCameraAdapter over its records. A
 * ChooseProjectForCameraListener returns the user's choice. Disposables join the activity's
 * composite, and loading is hidden on completion or error.
 */
package app.control.callback;

import app.util.CommonUtils;
import com.garnovik.smartmonitor.adapter.controlconfig.ChooseProjectForCameraAdapter;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.ProjectData;
import com.garnovik.smartmonitor.model.ProjectDataInfo;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ChooseProjectForCameraActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class ChooseProjectForCameraObserver implements Observer {
    public final ChooseProjectForCameraActivity activity;

    @Override
    public void onNext(Object o) {
        // Both casts assume the emitted item is a BaseModel whose data field holds a ProjectData.
        ArrayList<ProjectDataInfo> records = ((ProjectData) ((BaseModel) o).data).getRecords();
        // A null or empty record list sets no adapter, so the RecyclerView keeps whatever it
        // showed before.
        if (records != null && records.size() > 0) {
            ChooseProjectForCameraActivity activity = this.activity;
            int i = ChooseProjectForCameraActivity.REQUEST_CODE;
            ChooseProjectForCameraAdapter adapter = new ChooseProjectForCameraAdapter(activity, records);
            activity.binding.recyclerView.setAdapter(adapter);
            // The listener is attached to the adapter within the same onNext call that installs
            // the adapter, right after setAdapter.
            adapter.listener = new ChooseProjectForCameraListener(activity);
        }
    }

    public ChooseProjectForCameraObserver(ChooseProjectForCameraActivity activity) {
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
