/*
 * Builds the home screen from the activity_main layout, wires its toolbar and drawer button, then
 * asks the backend for the home items on an I/O thread and hands the reply to a DeviceListObserver
 * on the main thread. HomePagerAdapter turns homeItems into one pager page each. Subscriptions
 * held in disposables are cancelled in onDestroy.
 */
package com.garnovik.smartmonitor.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.monitor.ui.BaseActivity;
import app.monitor.ui.DeviceListObserver;
import app.monitor.ui.MenuOpenClickListener;
import app.monitor.ui.NavigationClickListener;
import app.monitor.ui.SettingPanelInitializer;
import app.network.ApiClient;
import app.ui.binding.MainDrawerBinding;
import app.ui.binding.PagedMainBinding;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.TouristHomeItem;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 首页：行业卡片轮播，点击卡片打开功能菜单；右上角按钮打开设置抽屉。
 */
public class MainActivity extends BaseActivity {
    public PagedMainBinding binding;
    public ArrayList<TouristHomeItem> homeItems;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainDrawerBinding views = MainDrawerBinding.bind(getLayoutInflater().inflate(R.layout.activity_main, null, false));
        // The app bar is looked up by id in the inflated root, while every other view comes
        // straight from the drawer binding.
        binding = new PagedMainBinding(views.rootView, (AppBarLayout) views.rootView.findViewById(R.id.main_app_bar),
                views.headerLayout, views.menuButton, views.drawerContent, views.bottomBar, views.pageIndicator,
                views.titleText, views.toolbar, views.viewPager);
        // The drawer screen has its own toolbar, which becomes the action bar.
        setContentView(binding.rootView);
        // The inherited toolbar fields are pointed at this layout's views before the action bar
        // and title are set.
        toolbar = views.toolbar;
        toolbarTitle = views.titleText;
        setSupportActionBar(toolbar);
        setHomeButtonEnabled(false);
        setTitleText(getString(R.string.app_name));
        binding.menuButton.setOnClickListener(new NavigationClickListener(this));
        // post queues the initializer on the main thread, so it runs after onCreate returns rather
        // than during it.
        binding.mainLayout.post(new SettingPanelInitializer(this));

        // The indicator is shown before the request; the reply is observed on the main thread, so
        // it cannot arrive before this method ends.
        showLoading();
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getHomeItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeviceListObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After dispose, anything added to the composite is disposed at once, so later
        // subscriptions cannot outlive the screen.
        disposables.dispose();
    }

    /**
     * One card per home item: its picture, title and text; a tap opens the menu.
     */
    public class HomePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Throws if homeItems is still null, so the adapter is only usable once the list is
            // set.
            return homeItems.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TouristHomeItem item = homeItems.get(position);
            // Inflated with the container for its layout params but not attached; the PagerAdapter
            // contract requires the addView below.
            View page = getLayoutInflater().inflate(R.layout.splash_pager_item, container, false);
            CommonUtils.loadImage(item.getFullImg(), (ImageView) page.findViewById(R.id.iv_splash_item), 0);
            ((TextView) page.findViewById(R.id.tv_title)).setText(item.getTitle());
            ((TextView) page.findViewById(R.id.tv_content)).setText(item.getContent());
            // The listener is given the page position, so a tap is tied to that card's index in
            // homeItems.
            page.setOnClickListener(new MenuOpenClickListener(MainActivity.this, position));
            container.addView(page);
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity and destroyItem casts it back to View.
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
