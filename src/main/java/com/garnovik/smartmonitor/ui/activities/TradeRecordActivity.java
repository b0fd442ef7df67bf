package com.garnovik.smartmonitor.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.address.region.TradeRecordFragment;
import app.monitor.ui.BaseActivity;
import app.ui.binding.TabPagerBinding;
import app.ui.listener.OpenBatchInvoiceListener;
import app.ui.listener.OpenFilterTradeRecordListener;
import app.ui.listener.TradeRecordBackListener;
import app.ui.listener.TradeRecordSearchWatcher;
import app.ui.listener.TradeSearchKeyListener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.interfaces.OnFragmentInteractionListener;
import com.garnovik.smartmonitor.model.MessageEvent;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易记录：每个交易状态一页 TradeRecordFragment，可按订单号搜索、按下单时间筛选，并可批量开票。
 */
public class TradeRecordActivity extends BaseActivity implements OnFragmentInteractionListener {
    /**
     * The trade status of each tab, as TradeRecordFragment's filter_trade_status: all, pending,
     * done, paid and not yet invoiced, cancelled. A status is also its tab's position.
     */
    public static final int[] TRADE_STATUS = {0, 1, 2, 3, 4};

    public TabPagerBinding binding;
    /** The date condition of the filter screen, 0 (any time) to 6 (two years). */
    public int currentFilterDateCondition = 0;
    /** The status of the tab shown; the search and its clearing reload on it. */
    public int filterType = 0;
    public int tradeType = 0;
    /** The order number the lists are searched by; "no_search" for none. */
    public String searchKeyword = "no_search";
    /** The text of the search box when Enter was pressed. */
    public String keyword = "";
    public RecordPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_trade_record, null, false);
        int missingId;
        TextView tvFilter = null;
        TextView tvBatchInvoice = null;
        bindViews:
        {
            missingId = R.id.rl_header;
            RelativeLayout rlHeader = view.findViewById(missingId);
            if (rlHeader == null) break bindViews;
            missingId = R.id.tv_title;
            TextView tvTitle = view.findViewById(missingId);
            if (tvTitle == null) break bindViews;
            missingId = R.id.ll_search_row;
            LinearLayout llSearchRow = view.findViewById(missingId);
            if (llSearchRow == null) break bindViews;
            missingId = R.id.iv_back;
            ImageView ivBack = view.findViewById(missingId);
            if (ivBack == null) break bindViews;
            missingId = R.id.iv_search;
            ImageView ivSearch = view.findViewById(missingId);
            if (ivSearch == null) break bindViews;
            missingId = R.id.rl_search;
            RelativeLayout rlSearch = view.findViewById(missingId);
            if (rlSearch == null) break bindViews;
            missingId = R.id.et_search;
            EditText etSearch = view.findViewById(missingId);
            if (etSearch == null) break bindViews;
            missingId = R.id.tab_layout;
            TabLayout tabLayout = view.findViewById(missingId);
            if (tabLayout == null) break bindViews;
            missingId = R.id.view_pager;
            ViewPager viewPager = view.findViewById(missingId);
            if (viewPager == null) break bindViews;
            missingId = R.id.tv_filter;
            tvFilter = view.findViewById(missingId);
            if (tvFilter == null) break bindViews;
            missingId = R.id.tv_batch_invoice;
            tvBatchInvoice = view.findViewById(missingId);
            if (tvBatchInvoice == null) break bindViews;
            binding = new TabPagerBinding((LinearLayout) view, rlHeader, tvTitle, llSearchRow, ivBack, ivSearch,
                    rlSearch, etSearch, tabLayout, viewPager);
            missingId = 0;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentLayoutView(binding.root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The layout has its own header with the back button.
        getSupportActionBar().hide();
        setTitleText(getString(R.string.trade_record_title));

        binding.icon.setOnClickListener(new TradeRecordBackListener(this));
        tvFilter.setOnClickListener(new OpenFilterTradeRecordListener(this));
        tvBatchInvoice.setOnClickListener(new OpenBatchInvoiceListener(this));
        binding.etSearch.addTextChangedListener(new TradeRecordSearchWatcher(this));
        binding.etSearch.setOnKeyListener(new TradeSearchKeyListener(this));

        pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager());
        binding.pager.setAdapter(pagerAdapter);
        // Every tab loads at once: the tab of the orders to invoice fills the count above the tabs.
        binding.pager.setOffscreenPageLimit(TRADE_STATUS.length);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                filterType = TRADE_STATUS[position];
                tradeType = TRADE_STATUS[position];
            }
        });
        binding.tabs.setupWithViewPager(binding.pager);
        EventBus.getDefault().register(this);
    }

    /**
     * Lists the records of every tab again, with the current date condition and the order number
     * (or "no_search"), and shows the tab of the status.
     */
    public void loadRecords(int status, String orderNumber) {
        searchKeyword = orderNumber;
        // Made again once the current message is done: a row's observer still toasts through its
        // fragment after asking for the refresh.
        binding.pager.post(() -> {
            pagerAdapter.notifyDataSetChanged();
            binding.pager.setCurrentItem(status);
        });
    }

    public void searchRecords(int status, String orderNumber) {
        loadRecords(status, orderNumber);
    }

    /** After a record changed (cancelled, deleted, invoiced) or the date condition did. */
    public void refreshData() {
        loadRecords(filterType, searchKeyword);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 318 is also the batch invoice's code, but that screen sets no result.
        if (requestCode == 318 && resultCode == Activity.RESULT_OK && data != null) {
            currentFilterDateCondition = data.getIntExtra("current_filter_date_condition", currentFilterDateCondition);
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (TextUtils.equals("after_write_invoice", messageEvent.getTag())) {
            refreshData();
        }
    }

    @Override
    public void onFragmentResult(Bundle bundleData) {
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * One TradeRecordFragment per status. A fragment loads its records once, so every reload
     * makes them all again.
     */
    public class RecordPagerAdapter extends FragmentStatePagerAdapter {

        public RecordPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putInt("filter_trade_status", TRADE_STATUS[position]);
            args.putInt("current_filter_date_condition", currentFilterDateCondition);
            args.putString("current_search_order_num", searchKeyword);
            TradeRecordFragment fragment = new TradeRecordFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return TRADE_STATUS.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getStringArray(R.array.trade_record_tabs)[position];
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
