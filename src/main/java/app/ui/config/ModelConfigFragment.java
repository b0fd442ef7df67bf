/*
 * Shows a searchable list of projects for model settings; tapping a project opens
 * ModelDetailActivity through ModelItemClickListener. initViews reattaches a kept adapter, resets
 * the search buffer, attaches a ModelSearchWatcher and calls loadProjects. loadProjects fetches up
 * to 500 projects on an IO thread and updates the list on the main thread. The first successful
 * load builds the adapter with the "model" type, and later loads only swap records. A RESULT_OK
 * for request 100 reloads the list, and onDestroyView cancels pending loads.
 */
package app.ui.config;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.auth.TokenStore;
import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.base.BaseBindingFragment;
import app.ui.binding.InputListBinding;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.controlconfig.ProjectConfigAdapter;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.ProjectListInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class ModelConfigFragment extends BaseBindingFragment {

    public BaseActivity activity;
    /**
     * Holds each request subscription so onDestroyView can cancel those still running.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept across view re-creation; null until the first successful load.
     */
    public ProjectConfigAdapter adapter;

    /**
     * Records from the last successful load, used as the source for the search.
     */
    public ArrayList<ProjectListInfo.RecordsDTO> records;

    /**
     * Reused buffer for search results, handed to the adapter while a query is active.
     */
    public ArrayList<ProjectListInfo.RecordsDTO> filteredRecords = new ArrayList<>();

    /**
     * Looks up each required view in turn, with `id` naming the one being searched, so the
     * exception reports the first missing view, for example tv_add_model.
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_model_config, container, false);
        int id = R.id.et_project_name;
        EditText inputField = (EditText) view.findViewById(R.id.et_project_name);
        if (inputField != null) {
            id = R.id.iv_search;
            ImageView searchIcon = (ImageView) view.findViewById(R.id.iv_search);
            if (searchIcon != null) {
                id = R.id.rv_model_config;
                RecyclerView listView = (RecyclerView) view.findViewById(R.id.rv_model_config);
                if (listView != null) {
                    id = R.id.tv_add_model;
                    TextView addModel = (TextView) view.findViewById(R.id.tv_add_model);
                    if (addModel != null) {
                        return new InputListBinding((LinearLayout) view, inputField, searchIcon, listView, addModel);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        activity = (BaseActivity) getActivity();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        ((InputListBinding) binding).listView.setLayoutManager(manager);
        // A view made again, e.g. when the pager brings the tab back, takes the adapter kept from
        // before; the load below then swaps its records.
        if (adapter != null) {
            ((InputListBinding) binding).listView.setAdapter(adapter);
        }

        // Drops the results left over from a previous view's search.
        filteredRecords.clear();
        ((InputListBinding) binding).inputField.addTextChangedListener(new ModelSearchWatcher(this));

        // Runs after `activity` is set, because the load shows the loading indicator first.
        loadProjects();
    }

    public final void loadProjects() {
        activity.showLoading();
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, Object> requestParams = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", StringUtils.newBuilder("Bearer").append(TokenStore.getInstance().getAccessToken()).toString());
        // Requests only page 1 with 500 entries.
        requestParams.put("size", 500);
        requestParams.put("current", 1);
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getProjectListInfo(headers, requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() {
                        activity.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable err) {
                        activity.dismissLoading();
                        // Unlike the control list, every failed load is reported, not only the
                        // first.
                        CommonUtils.handleHttpException(err);
                    }

                    @Override
                    public void onNext(Object response) {
                        BaseModel model = (BaseModel) response;
                        // Dismissed as soon as a response arrives; onComplete dismisses it again.
                        activity.dismissLoading();
                        // Any code other than "00" shows the server message as a toast and leaves
                        // records and adapter as they were.
                        if (TextUtils.equals("00", model.code)) {
                            records = ((ProjectListInfo) model.data).getRecords();
                            // The first success builds the adapter and click listener. Later
                            // successes only swap records, which also replaces a filtered list on
                            // screen.
                            if (adapter == null) {
                                adapter = new ProjectConfigAdapter(getActivity(), records, "model");
                                ((InputListBinding) binding).listView.setAdapter(adapter);
                                adapter.listener = new ModelItemClickListener(ModelConfigFragment.this);
                            } else {
                                adapter.setRecords(records);
                            }
                        } else {
                            CommonUtils.showToast(getActivity(),model.message);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 100 matches the one ModelItemClickListener uses to open the detail screen.
        if (Activity.RESULT_OK == resultCode && requestCode == 100) {
            loadProjects();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels loads in flight; adapter and records stay with the fragment.
        disposables.clear();
    }

}
