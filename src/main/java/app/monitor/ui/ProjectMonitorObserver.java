/*
 * RxJava observer that keeps the first entry of the returned project monitor list on the fragment.
 * Its subscription goes into the fragment's disposables, so it is cleared along with them, and
 * errors go to the shared HTTP error handler.
 */
package app.monitor.ui;

import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.ProjectMonitorData;

import app.util.CommonUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class ProjectMonitorObserver implements Observer<BaseModel<ArrayList<ProjectMonitorData>>> {
    public final VideoPreviewFragment fragment;

    public ProjectMonitorObserver(VideoPreviewFragment videoPreviewFragment) {
        this.fragment = videoPreviewFragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel<ArrayList<ProjectMonitorData>> baseModel) {
        // A null response, or a null or empty list, leaves the data already stored on the fragment
        // unchanged.
        if (baseModel == null) return;
        ArrayList<ProjectMonitorData> projectMonitorDataList = baseModel.data;
        if (projectMonitorDataList != null && projectMonitorDataList.size() > 0) {
            ProjectMonitorData projectMonitorData = projectMonitorDataList.get(0);
            fragment.projectMonitorData = projectMonitorData;
        }
    }

    @Override
    public void onError(Throwable e) {
        CommonUtils.handleHttpException(e);
    }

    @Override
    public void onComplete() {

    }
}
