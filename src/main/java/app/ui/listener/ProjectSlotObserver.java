/*
 * Binds project slot records from a response to the RecyclerView in ProjectSlotListActivity. The
 * first non-empty response creates a vertical list and a ProjectSlotAdapter, which is kept in
 * activity.slotAdapter with the activity's slotListener. Later responses swap the adapter's items
 * and notify it. Disposables join the activity's composite, and loading is hidden on each
 * response, on completion and on error.
 */
package app.ui.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.project.adapter.ProjectSlotAdapter;
import app.util.CommonUtils;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.ProjectSlotItem;
import com.garnovik.smartmonitor.model.ProjectSlotRecords;
import com.garnovik.smartmonitor.ui.activities.ProjectSlotListActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class ProjectSlotObserver implements Observer {
    public final ProjectSlotListActivity activity;

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.compositeDisposable.add(disposable);
    }

    @Override
    public void onNext(Object o) {
        BaseModel model = (BaseModel) o;
        this.activity.dismissLoading();
        // A null model is ignored. A null data field yields null records, which leads to the empty
        // branch.
        if (model != null) {
            ProjectSlotRecords data = (ProjectSlotRecords) model.data;
            ProjectSlotListActivity activity = this.activity;
            ArrayList<ProjectSlotItem> records = data != null ? data.getRecords() : null;
            // A null or empty record list empties the rows once an adapter exists.
            if (records != null && records.size() != 0) {
                ProjectSlotAdapter adapter = activity.slotAdapter;
                if (adapter == null) {
                    // first load: vertical list
                    LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    activity.binding.recyclerView.setLayoutManager(manager);
                    // The adapter is kept on the activity so that later responses reuse it instead
                    // of setting a new layout manager and adapter.
                    ProjectSlotAdapter newAdapter = activity.slotAdapter = new ProjectSlotAdapter(activity, records, activity.slotListener);
                    activity.binding.recyclerView.setAdapter(newAdapter);
                } else {
                    ArrayList<ProjectSlotItem> oldRecords = adapter.items;
                    if (oldRecords != null) {
                        // The previous list is emptied before the new one takes its place. The new
                        // rows come from records, which is a different list object.
                        oldRecords.clear();
                    }
                    adapter.items = records;
                    // notifyDataSetChanged follows the swap so that every row is rebound from the
                    // new list.
                    activity.slotAdapter.notifyDataSetChanged();
                }
            } else if (activity.slotAdapter != null) {
                // Here the current list is emptied in place, so adapter.items keeps the same
                // object. With no adapter yet, an empty response changes nothing on screen.
                activity.slotAdapter.items.clear();
                activity.slotAdapter.notifyDataSetChanged();
            }
        }
    }

    public ProjectSlotObserver(ProjectSlotListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        CommonUtils.handleError(e);
    }
}
