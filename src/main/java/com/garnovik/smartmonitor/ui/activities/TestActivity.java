/*
 * Shows a debug list of areas. onCreate inflates activity_test, requires its rv_address list,
 * wraps both in SimpleRecyclerBinding, and sets the content and the title. It then asks AppBEApi
 * for the protection-area list with the auth headers. The request runs on the IO scheduler, and
 * its result reaches AddressListObserver on the main thread. The observer is given the activity
 * itself, so it can reach the public binding and the letter and list fields below.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.SimpleRecyclerBinding;
import app.ui.listener.AddressListObserver;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.AddressListInfo;
import com.garnovik.smartmonitor.model.IntelligentAddress;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 调试页：取回地区列表，按拼音首字母分为A-G、H-K、L-S、T-Z四组。
 */
public class TestActivity extends BaseActivity {
    public SimpleRecyclerBinding binding;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public Gson gson = new Gson();

    /**
     * Each string holds the initial letters of one group, and the list below with the same
     * two-letter suffix belongs to that group.
     */
    public String headerWordsAG = "ABCDEFG";
    public String headerWordsHK = "HIJK";
    public String headerWordsLS = "LMNOPQRS";
    public String headerWordsTZ = "TUVWXYZ";
    public ArrayList<AddressListInfo> addressListAG = new ArrayList<>();
    public ArrayList<AddressListInfo> addressListHK = new ArrayList<>();
    public ArrayList<AddressListInfo> addressListLS = new ArrayList<>();
    public ArrayList<AddressListInfo> addressListTZ = new ArrayList<>();
    public ArrayList<IntelligentAddress> intelligentAddressList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_test, null, false);
        RecyclerView rvAddress = view.findViewById(R.id.rv_address);
        if (rvAddress == null) {
            // Failing here, with the id's resource name, stops a layout that lacks rv_address
            // before any of its views is used.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_address)));
        }
        // This cast holds only while the root of activity_test is a LinearLayout.
        binding = new SimpleRecyclerBinding((LinearLayout) view, rvAddress);
        setContentLayoutView(binding.root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.area_list_title));

        HashMap<String, String> headers = StringUtils.authHeaders();
        // The headers are built again for each request. observeOn moves the result to the main
        // thread, so the observer can touch views.
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getProtectionAreaList(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressListObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
