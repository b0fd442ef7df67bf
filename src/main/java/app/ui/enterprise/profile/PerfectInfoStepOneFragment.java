/*
 * First step of profile completion: the user taps one of three panels to choose a category, and
 * the next button sends it to the server. Each panel tap sets userCategory and shows only the
 * matching check icon. The request runs on the io scheduler, and CategorySubmitObserver handles
 * its response on the main thread and adds its subscription to disposables. The host activity must
 * implement OnFragmentInteractionListener, which onAttach checks and the observer uses to move on
 * to step two.
 */
package app.ui.enterprise.profile;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.text.StringUtils;
import app.network.ApiClient;
import app.ui.binding.GridMenuBinding;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.interfaces.OnFragmentInteractionListener;

import java.util.HashMap;
import com.google.gson.Gson;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class PerfectInfoStepOneFragment extends Fragment implements View.OnClickListener {
    public GridMenuBinding binding;
    /**
     * Holds the pending category request; clearing it in onDestroyView disposes that request.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays set after the view is destroyed, so coming back to this step reuses the same view,
     * listeners and visible selection.
     */
    public View rootView = null;
    /**
     * With no panel tapped, the next button sends category 1.
     */
    public int userCategory = 1; //1. company 2. team 3. person
    public OnFragmentInteractionListener interactionListener;

    public PerfectInfoStepOneFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a reused root view is first removed from its old
        // container; returning it while still attached would throw when it is added again.
        if (rootView == null) {
            View view = inflater.inflate(R.layout.fragment_perfect_info_step_one, container, false);
            binding = GridMenuBinding.bind(view);
            rootView = view;
            rootView.setBackgroundColor(Color.parseColor("#1f1f32"));
            binding.titleText.setOnClickListener(this);
            binding.panelOne.setOnClickListener(this);
            binding.panelThree.setOnClickListener(this);
            binding.panelTwo.setOnClickListener(this);
        } else {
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
            // A host that does not implement the listener fails here at attach time, with its own
            // name in the message.
            interactionListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        // Cases are matched by view id; a click from a view with any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_next:
                HashMap<String, String> headers = StringUtils.mapOf("Content-Type", "application/json");
                // The map returned here becomes the JSON body once category is added to it.
                map = StringUtils.putAndNewMap(StringUtils.newBuilder("Bearer"), headers, "Authorization");
                map.put("category", userCategory);
                String where = new Gson().toJson(map);
                RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), where);
                // Subscribed on the io scheduler and observed on the main thread, so the observer
                // may show toasts and switch fragments.
                ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                        .completeCategory(headers, body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CategorySubmitObserver(this));
                break;
            // Each case sets the category and one icon: company gives 1 and iconOne, team gives 2
            // and iconThree, personal gives 3 and iconTwo.
            case R.id.rl_company:
                userCategory = 1;
                binding.iconOne.setVisibility(View.VISIBLE);
                binding.iconThree.setVisibility(View.GONE);
                binding.iconTwo.setVisibility(View.GONE);
                break;
            case R.id.rl_personal:
                userCategory = 3;
                binding.iconOne.setVisibility(View.GONE);
                binding.iconThree.setVisibility(View.GONE);
                binding.iconTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_team:
                userCategory = 2;
                binding.iconOne.setVisibility(View.GONE);
                binding.iconThree.setVisibility(View.VISIBLE);
                binding.iconTwo.setVisibility(View.GONE);
                break;
        }
    }
}
