/*
 * Shows a searchable list of projects fetched from the backend, from which a project's control
 * settings can be opened or a new one added. initViews reattaches a kept adapter, clears the
 * search buffer, attaches a ControlSearchWatcher and calls loadProjects, which fetches up to 500
 * projects on an IO thread. On a success code, the response data is cached as JSON in shared
 * preferences. The first success then builds the adapter with a ControlItemClickListener, and
 * later successes hand the existing adapter the new records. The add screen and item clicks both
 * use request 100, and a RESULT_OK for that request reloads the list.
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
import app.ui.binding.SearchWithInputBinding;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.controlconfig.ProjectConfigAdapter;
import com.garnovik.smartmonitor.global.XHTApplication;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.ProjectListInfo;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ControlDetailActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class ControlConfigFragment extends BaseBindingFragment implements View.OnClickListener {

    /**
     * Set in initViews and used for the loading indicator and the JSON helper in the load
     * callback.
     */
    public BaseActivity activity;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept across view re-creation, so a new RecyclerView can reuse it before the next load
     * finishes.
     */
    public ProjectConfigAdapter adapter;
    /**
     * Records from the last successful load. It is null until then and is the source the search
     * filters from.
     */
    public ArrayList<ProjectListInfo.RecordsDTO> records;
    /**
     * Lets only the first failed load of this fragment report its error. Nothing here sets it back
     * to true, so later failures only hide the loading indicator.
     */
    public boolean showError = true;

    /**
     * Reused buffer for search results, handed to the adapter while a query is active.
     */
    public ArrayList<ProjectListInfo.RecordsDTO> filteredRecords = new ArrayList<>();

    /**
     * Uses the same ordered lookup as the camera fragment: `id` tracks the view being searched, so
     * the exception names the first missing one, for example rv_control_config if the list is
     * absent.
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_control_config, container, false);
        int id = R.id.et_project_name;
        EditText searchInput = (EditText) view.findViewById(R.id.et_project_name);
        if (searchInput != null) {
            id = R.id.iv_search;
            ImageView searchIcon = (ImageView) view.findViewById(R.id.iv_search);
            if (searchIcon != null) {
                id = R.id.rv_control_config;
                RecyclerView listView = (RecyclerView) view.findViewById(R.id.rv_control_config);
                if (listView != null) {
                    id = R.id.tv_add_control;
                    TextView addControl = (TextView) view.findViewById(R.id.tv_add_control);
                    if (addControl != null) {
                        return new SearchWithInputBinding((LinearLayout) view, searchInput, searchIcon, listView, addControl);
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
        ((SearchWithInputBinding) binding).listView.setLayoutManager(manager);
        // A view made again, e.g. when the pager brings the tab back, takes the adapter kept from
        // before; the load below then swaps its records.
        if (adapter != null) {
            ((SearchWithInputBinding) binding).listView.setAdapter(adapter);
        }
        // Drops the results left over from a previous view's search.
        filteredRecords.clear();
        ((SearchWithInputBinding) binding).searchInput.addTextChangedListener(new ControlSearchWatcher(this));

        ((SearchWithInputBinding) binding).emptyText.setOnClickListener(this);

        // Needs `activity`, set above, because the load shows the loading indicator first.
        loadProjects();
    }

    public final void loadProjects() {
        activity.showLoading();
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, Object> requestParams = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", StringUtils.newBuilder("Bearer").append(TokenStore.getInstance().getAccessToken()).toString());
        // Requests page 1 with 500 entries, sending size and current as integers rather than the
        // string values used in the camera request.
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
                        if (showError){
                            showError = false;
                            CommonUtils.handleHttpException(err);
                        }
                    }

                    @Override
                    public void onNext(Object response) {
                        BaseModel model = (BaseModel) response;
                        // Dismissed as soon as a response arrives, before onComplete dismisses it
                        // again.
                        activity.dismissLoading();
                        // "00" marks success. Any other code shows the server message as a toast
                        // and leaves records and adapter unchanged.
                        if (TextUtils.equals("00", model.code)) {
                            // Serializes data through the activity's requestHelper and stores it
                            // under config_project_list. An empty result is not written, so the
                            // earlier cached value stays.
                            String backJson = activity.requestHelper.toJson(model.data);
                            if (!TextUtils.isEmpty(backJson)) {
                                CommonUtils.putSharedString(XHTApplication.instance,"config_project_list",backJson);
                            }
                            // Assumes data is a ProjectListInfo whenever the code is "00".
                            records = ((ProjectListInfo) model.data).getRecords();
                            // The first success builds the adapter and its click listener. Later
                            // successes keep both and only swap records, which replaces any
                            // filtered list on screen with the full one.
                            if (adapter == null) {
                                adapter = new ProjectConfigAdapter(getActivity(), records, "control");
                                ((SearchWithInputBinding) binding).listView.setAdapter(adapter);
                                adapter.listener = new ControlItemClickListener(ControlConfigFragment.this);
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
        // Request code 100 covers both the add screen and the project detail screen opened from an
        // item; either returning RESULT_OK reloads the list.
        if (Activity.RESULT_OK == resultCode && requestCode == 100) {
            loadProjects();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only cancels loads in flight; adapter, records and showError stay with the fragment.
        disposables.clear();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Opens ControlDetailActivity in add mode. Request 100 brings a reload when it returns
        // RESULT_OK.
        if (id == R.id.tv_add_control){
            Intent intent = new Intent(getActivity(), ControlDetailActivity.class);
            intent.putExtra("isAdd", true);
            startActivityForResult(intent, 100);
        }
    }

}
