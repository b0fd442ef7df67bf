/*
 * Handles the project-list response for ProjectSlotListActivity and chains the next request.
 * onNext stores the list on the activity and picks the project matching selectedProjectName. It
 * shows that project's name and calls requestProjectMonitor with its id string. An empty or
 * missing list shows a no-project toast, and errors clear loading and go to the shared HTTP error
 * handler.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.ui.activities.ProjectSlotListActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import app.util.CommonUtils;

public class ProjectSlotListObserver implements Observer<BaseModel> {
    public final ProjectSlotListActivity activity;

    public ProjectSlotListObserver(ProjectSlotListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.compositeDisposable.add(d);
    }

    @Override
    public void onNext(BaseModel result) {
        if (null != result) {
            // The raw cast stores whatever list came back, so projectList is replaced even when
            // the new value is null or empty.
            activity.projectList=(ArrayList) result.data;
            if(null!=activity.projectList&&activity.projectList.size()>0){
                //项目数组,先遍历出项目名称，再取出选中项目（默认第 0 个）的ID，去请求数据
                // The index defaults to 0, and the last matching name wins. An empty
                // selectedProjectName never matches, so the first project is used.
                int index = 0;
                for(int i = 0;i<activity.projectList.size();i++){
                    // For example, with projects named P, Q, P and selectedProjectName P, the loop
                    // ends with index 2.
                    if(!TextUtils.isEmpty(activity.selectedProjectName)&&null!=activity.projectList.get(i)&&TextUtils.equals(activity.selectedProjectName,activity.projectList.get(i).getProjectName())){
                        index = i;
                    }
                }
                //赋值项目名称
                activity.binding.tvProjectName.setText(activity.projectList.get(index).getProjectName());
                //赋值项目ID,请求数据
                ProjectSlotListActivity.requestProjectMonitor(activity,activity.projectList.get(index).getProjectIdStr());
            }else{
                CommonUtils.showToastRes(activity, R.string.no_config_project);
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
