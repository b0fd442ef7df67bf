/*
 * Shows the HD, SD and free video plans and sends the user to payment or to a trial. onCreate
 * binds sixteen views by id, sets click listeners, registers with EventBus and calls loadMenu,
 * which hands the backend reply to a BuyVideoObserver. onClick reads hdList and sdList, so a buy
 * tap only does something once that plan list has entries. An "updateVideoList" event reloads the
 * menu; onDestroy unregisters and disposes.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.BuyVideoBinding;
import app.ui.listener.BuyVideoObserver;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.IndexBuyListInfo;
import com.garnovik.smartmonitor.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 视频服务：高清版、标清版、免费版的功能与价格；可购买或免费试用高清版、标清版。
 */
public class BuyVideoActivity extends BaseActivity implements View.OnClickListener {
    public CompositeDisposable disposables = new CompositeDisposable();
    public BuyVideoBinding binding;
    public ArrayList<IndexBuyListInfo> hdList = new ArrayList<>();
    public ArrayList<IndexBuyListInfo> sdList = new ArrayList<>();
    public ArrayList<IndexBuyListInfo> freeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_buy_video, null, false);
        // Order matters: the binding constructor below casts views[0..2] to RecyclerView,
        // views[3..8] to TextView and takes the rest as plain View.
        int[] ids = {R.id.rv_hd, R.id.rv_sd, R.id.rv_free, R.id.tv_hd_price, R.id.tv_hd_unit, R.id.tv_sd_price,
                R.id.tv_sd_unit, R.id.tv_hd_purchased, R.id.tv_sd_purchased, R.id.tv_hd_trial, R.id.tv_sd_trial,
                R.id.ll_hd_buy, R.id.ll_sd_buy, R.id.tv_sd_buy_hint, R.id.tv_hd_buy, R.id.tv_sd_buy};
        View[] views = new View[ids.length];
        // Stops at the first missing view and names it, e.g. a layout without rv_sd fails before
        // any binding exists.
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        binding = new BuyVideoBinding((ScrollView) view, (RecyclerView) views[0], (RecyclerView) views[1],
                (RecyclerView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5],
                (TextView) views[6], (TextView) views[7], (TextView) views[8], views[9], views[10], views[11],
                views[12], views[13], views[14], views[15]);
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.buy_video_title));

        binding.hdBuyButton.setOnClickListener(this);
        binding.sdBuyButton.setOnClickListener(this);
        binding.hdTrialTag.setOnClickListener(this);
        binding.sdTrialTag.setOnClickListener(this);
        // Paired with the unregister in onDestroy; while registered, onMessageEvent receives
        // posted events.
        EventBus.getDefault().register(this);
        loadMenu();
    }

    /** The plans, their prices, and whether each is bought or can still be tried. */
    public void loadMenu() {
        showLoading();
        HashMap<String, String> headers = StringUtils.authHeaders();
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getVersionMenu(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BuyVideoObserver(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hd_buy:
            case R.id.tv_sd_buy:
                boolean hd = v.getId() == R.id.tv_hd_buy;
                ArrayList<IndexBuyListInfo> plan = hd ? hdList : sdList;
                // With no plan entries there is no price to pass, so the tap does nothing.
                if (plan.isEmpty()) {
                    return;
                }
                // A new purchase: project type 7 buys HD, 9 SD, at the plan's price.
                Intent buy = new Intent(this, ChoosePayActivity.class);
                buy.putExtra("chooseProjectType", hd ? 7 : 9);
                // The video type follows the same choice: 2 for HD, 1 for SD.
                buy.putExtra("chooseVideoType", hd ? 2 : 1);
                // intValue drops any fractional part of the price, e.g. 99.9 becomes 99.
                buy.putExtra("unitPrice", plan.get(0).getUnitPrice().intValue());
                startActivity(buy);
                break;
            case R.id.tv_hd_trial:
            case R.id.tv_sd_trial:
                Intent trial = new Intent(this, ServiceTrialActivity.class);
                // versionId uses the same numbering as chooseVideoType: 2 for HD, 1 for SD.
                trial.putExtra("versionId", v.getId() == R.id.tv_hd_trial ? 2 : 1);
                startActivity(trial);
                break;
        }
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so loadMenu can show its indicator
     * from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Any other tag is ignored.
        if (TextUtils.equals("updateVideoList", messageEvent.getTag())) {
            loadMenu();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before teardown so no event reaches this activity while it is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Drops the subscriptions held in disposables once the screen is gone.
        disposables.dispose();
    }
}
