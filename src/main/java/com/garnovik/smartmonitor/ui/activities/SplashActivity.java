/*
 * Shows guide pages and then leaves for the home or the login screen. onCreate checks that the
 * four required views exist, builds the binding from them and sets it directly as the content. It
 * makes this activity the click listener for both text buttons and requests the guide items, which
 * a SplashDataObserver handles on the main thread. onClick chooses where to go from the stored
 * login flag.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.ui.binding.PagerBinding;
import app.ui.listener.SplashDataObserver;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.SplashItem;
import com.garnovik.smartmonitor.ui.MainActivity;
import com.rd.PageIndicatorView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 开屏引导页：跳过或进入后，已登录打开首页，否则打开登录。
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener {
    public PagerBinding binding;
    public ArrayList<SplashItem> splashItems;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        int[] ids = {R.id.page_indicator, R.id.tv_skip, R.id.tv_enter, R.id.pager};
        // Every id is checked before any cast, so a missing view fails with its resource name
        // instead of leaving a null in the binding.
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        binding = new PagerBinding((RelativeLayout) view, (PageIndicatorView) view.findViewById(R.id.page_indicator),
                (TextView) view.findViewById(R.id.tv_skip), (TextView) view.findViewById(R.id.tv_enter),
                (ViewPager) view.findViewById(R.id.pager));
        // The guide pages fill the screen, without the base toolbar.
        setContentView(binding.root);
        binding.label1.setOnClickListener(this);
        binding.label2.setOnClickListener(this);

        showLoading();
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getSplashList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashDataObserver(this));
    }

    /**
     * Skip and enter both leave the guide: to the home when signed in, else to the login.
     */
    @Override
    public void onClick(View v) {
        // A flag that was never stored reads as false, so a fresh install goes to the login.
        boolean isLogin = CommonUtils.getSharedBoolean(this, "is_login", false);
        startActivity(new Intent(this, isLogin ? MainActivity.class : LoginActivity.class));
        // Finishing takes the guide off the back stack, so pressing back on the next screen does
        // not return here.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the subscriptions added to compositeDisposable.
        compositeDisposable.dispose();
    }
}
