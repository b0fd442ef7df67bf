/*
 * Lists the app's functions as a vertical menu and checks for a new version. Titles and summaries
 * come from two string arrays read index by index, and every item gets the same icon and colors. A
 * MenuItemClickListener on this activity handles taps. An UpdateManager is created on every
 * onCreate, receives the update check's result through an UpdateObserver on the main thread, and
 * has its disposables disposed in onDestroy.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.ui.binding.RecyclerListBinding;
import app.ui.listener.MenuItemClickListener;
import app.update.UpdateManager;
import app.update.UpdateObserver;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.MenuListAdapter;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.MenuItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 功能菜单（登录后的首页）：点击按标题打开对应功能；进入时检查新版本。
 */
public class MenuListActivity extends BaseActivity {
    public RecyclerListBinding binding;
    public UpdateManager updateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_menu_list, null, false);
        RecyclerView rvMenu = view.findViewById(R.id.rv_menu);
        // The layout must contain rv_menu; if it is absent, the exception names it.
        if (rvMenu == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_menu)));
        }
        binding = new RecyclerListBinding((LinearLayout) view, rvMenu);
        setContentLayoutView(binding.root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.app_name));

        String[] titles = getResources().getStringArray(R.array.menu_titles);
        String[] summaries = getResources().getStringArray(R.array.menu_summaries);
        ArrayList<MenuItem> items = new ArrayList<>();
        // The titles array decides the count. menu_summaries needs at least as many entries, or
        // summaries[i] throws ArrayIndexOutOfBoundsException; any extra summaries are ignored.
        for (int i = 0; i < titles.length; i++) {
            MenuItem item = new MenuItem();
            item.menuTitle = titles[i];
            item.menuTitleSummary = summaries[i];
            item.menuIcon = R.drawable.xht_launcher;
            item.menuBg = getResources().getColor(R.color.white);
            item.titleColor = getResources().getColor(R.color.black);
            item.summaryColor = getResources().getColor(R.color.color_747474);
            items.add(item);
        }
        binding.list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        MenuListAdapter adapter = new MenuListAdapter(this, items);
        adapter.listener = new MenuItemClickListener(this);
        binding.list.setAdapter(adapter);

        // Created before the savedInstanceState check so onDestroy can always reach
        // updateManager.disposables, even after a recreate that skipped the check.
        updateManager = new UpdateManager(this);
        // Checked when the menu opens, not when it is recreated: UpdateManager answers a check that
        // finds no newer version with the no_update_tips toast.
        if (savedInstanceState == null) {
            ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                    .checkUpdate()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UpdateObserver(updateManager));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        updateManager.disposables.dispose();
    }
}
