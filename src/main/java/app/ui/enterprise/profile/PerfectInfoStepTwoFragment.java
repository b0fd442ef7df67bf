/*
 * Second step of profile completion: loads the user detail, lists the user types allowed for the
 * chosen category in a three-column grid, and submits the selected type. UserDetailObserver fills
 * userTypes and builds the adapter, UserTypeClickListener records the tapped row in selectedIndex,
 * and UserTypeCompleteObserver tells the host which third step to show. All three work through
 * this fragment's public fields, and the category comes from the static userCategory.
 */
package app.ui.enterprise.profile;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.text.StringUtils;
import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.auth.TokenStore;
import app.ui.binding.TimelineListBinding;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.UserTypeAdapter;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.interfaces.OnFragmentInteractionListener;
import com.garnovik.smartmonitor.model.UserDetail;

import java.util.ArrayList;
import java.util.HashMap;
import com.google.gson.Gson;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class PerfectInfoStepTwoFragment extends Fragment implements View.OnClickListener {
    public TimelineListBinding binding;
    public CompositeDisposable disposables = new CompositeDisposable();
    public View rootView = null;
    /**
     * UserDetailObserver refills this list, UserTypeClickListener sets the chosen flags on its
     * entries, and the next button reads the selected entry.
     */
    public ArrayList<UserDetail.SystemUserTypeInfo> userTypes = new ArrayList<>();
    public UserTypeAdapter adapter;
    /**
     * Assigned in UserDetailObserver.onNext; the next button uses it to build the request body.
     */
    public Gson gson;
    /**
     * Starts at 0, matching the first entry that UserDetailObserver marks as chosen.
     */
    public int selectedIndex = 0;
    public OnFragmentInteractionListener interactionListener;
    /**
     * Static, so every instance and the observers read the same value: 1 enterprise, 2 team, 3
     * personal.
     */
    public static int userCategory;

    public PerfectInfoStepTwoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first creation requests the user detail and shows loading; UserDetailObserver
        // dismisses it on completion or error, and later creations keep the list already loaded.
        if (rootView == null) {
            View view = inflater.inflate(R.layout.fragment_perfect_info_step_two, container, false);
            binding = TimelineListBinding.bind(view);
            rootView = view;
            rootView.setBackgroundColor(Color.parseColor("#1f1f32"));
            binding.titleText.setOnClickListener(this);
            binding.footerText.setOnClickListener(this);
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
            binding.listView.setLayoutManager(manager);

            //发请求拿用户类型，根据用户之前选的用户种类对应的showType列出用户类型
            ApiClient.InstanceHolder.instance.create(AppBEApi.class).getUserDetail(StringUtils.newBuilder("Bearer").append(TokenStore.getInstance().getAccessToken()).toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UserDetailObserver(this));
            ((BaseActivity) getActivity()).showLoading();
        } else {
            // A view can have only one parent, so the kept view is detached from its old container
            // before it is returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time when the host lacks the listener that UserTypeCompleteObserver
            // calls.
            interactionListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The kept root view comes back on a step back, so the container stays usable.
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> map = null;
        switch (view.getId()) {
            case R.id.last_step:
                // Hands the tap to the activity's back handling.
                getActivity().onBackPressed();
                break;
            case R.id.tv_next:
                HashMap<String, String> headers = StringUtils.mapOf("Content-Type", "application/json");
                map = StringUtils.putAndNewMap(StringUtils.newBuilder("Bearer"), headers, "Authorization");
                // An empty list, or a null entry at selectedIndex, shows the choose_type toast and
                // sends nothing.
                if (userTypes.size() == 0 || userTypes.get(selectedIndex) == null) {
                    CommonUtils.showToastRes(getActivity(), R.string.choose_type);
                    return;
                }
                UserDetail.SystemUserTypeInfo userType = userTypes.get(selectedIndex);
                // The body carries the chosen type's id and roleName.
                map.put("userTypeId", userType.id);
                map.put("userTypeName", userType.roleName);
                String where = gson.toJson(map);
                RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), where);
                // The observer also gets the chosen type so it can pass its roleName on to the
                // next step.
                ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                        .completeUserType(headers, body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UserTypeCompleteObserver(this, userType));
                break;
        }
    }
}
