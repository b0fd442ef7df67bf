/*
 * Pages through the industries the server returns for the signed-in user. onCreate reads the
 * starting page from current_index and installs the drawer layout's toolbar as the action bar. It
 * also wires the menu button and posts a header-layout runnable. It then requests the user's
 * specific pages on an IO thread for an IndustryFuncDataObserver. FuncPagerAdapter reads the
 * shared pageItems list, so that list must be set before the adapter is given to a pager.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.address.region.IndustryFuncFragment;
import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.MainDrawerBinding;
import app.ui.listener.IndustryFuncClickListener;
import app.ui.listener.IndustryFuncDataObserver;
import app.ui.listener.IndustryFuncLayoutRunnable;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.interfaces.OnFragmentInteractionListener;
import com.garnovik.smartmonitor.model.UserSpecificPageItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 行业功能页：每个行业一页（IndustryFuncFragment），从current_index页开始；右上角按钮打开设置抽屉。
 */
public class IndustryFuncActivity extends BaseActivity implements OnFragmentInteractionListener {
    public MainDrawerBinding binding;
    public ArrayList<UserSpecificPageItem> pageItems;
    public int currentPosition;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to the first page when the extra is missing.
        currentPosition = getIntent().getIntExtra("current_index", 0);
        binding = MainDrawerBinding.bind(getLayoutInflater().inflate(R.layout.activity_main, null, false));
        // The drawer screen has its own toolbar, which becomes the action bar; IndustryFuncPageListener
        // shows its home button on the last page only.
        setContentView(binding.rootView);
        // toolbar and toolbarTitle are inherited fields. They are assigned before
        // setSupportActionBar so that call receives the drawer's toolbar.
        toolbar = binding.toolbar;
        toolbarTitle = binding.titleText;
        setSupportActionBar(toolbar);
        setHomeButtonEnabled(false);
        binding.menuButton.setOnClickListener(new IndustryFuncClickListener(this));
        // post queues the runnable on the header view, so it runs after this onCreate returns,
        // once the view is attached.
        binding.headerLayout.post(new IndustryFuncLayoutRunnable(this));

        showLoading();
        HashMap<String, String> headers = StringUtils.authHeaders();
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getUserSpecificPages(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IndustryFuncDataObserver(this));
    }

    /**
     * No page of this screen sends a result.
     */
    @Override
    public void onFragmentResult(Bundle bundleData) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * One IndustryFuncFragment per industry, with its data as the industry_function_data argument.
     */
    public class FuncPagerAdapter extends FragmentPagerAdapter {
        public FuncPagerAdapter(FragmentManager fm) {
            // With this behaviour only the page on screen is resumed; the others stay at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            // FragmentPagerAdapter calls getItem only for a position whose fragment is not already
            // in the FragmentManager, so these arguments are set once per page.
            args.putSerializable("industry_function_data", pageItems.get(position));
            IndustryFuncFragment fragment = new IndustryFuncFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // Throws if pageItems is still null, so the adapter must not be attached before the
            // data arrives. An empty list gives no pages.
            return pageItems.size();
        }
    }
}
