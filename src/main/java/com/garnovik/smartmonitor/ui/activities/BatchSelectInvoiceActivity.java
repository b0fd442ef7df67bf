/*
 * Lists paid, not yet invoiced trade orders page by page and lets the user tick several for one
 * invoice. onCreate binds the layout, reads the date condition from the Intent, shares the records
 * list with the adapter and loads the first page; the scroll and click listeners each receive the
 * activity. requestTradeRecords grows records in place and advances pageNo, and getSelectedRecords
 * reads the ticked entries back out.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.ListPanelBinding;
import app.ui.listener.BatchInvoiceItemClickListener;
import app.ui.listener.CloseClickListener;
import app.ui.listener.LoadMoreScrollListener;
import app.ui.listener.WriteInvoiceClickListener;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.SelectOrderListAdapter;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.OrdersQueryFilter;
import com.garnovik.smartmonitor.model.TradeOrderRecords;
import com.garnovik.smartmonitor.model.TradeRecord;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 批量开票：列出已付款未开票的订单（按交易记录的下单时间条件），选几笔一起开一张发票。
 */
public class BatchSelectInvoiceActivity extends BaseActivity {
    public CompositeDisposable disposables = new CompositeDisposable();
    public ListPanelBinding binding;
    public ArrayList<TradeRecord> records = new ArrayList<>();
    public SelectOrderListAdapter adapter;
    /**
     * Copied from the "current_filter_date_condition" extra, 0 when absent, and sent unchanged
     * with every page request.
     */
    public int dateCondition;
    /**
     * Number of the last page requested; 0 means none yet, so the first request asks for page 1.
     */
    public int pageNo = 0;
    /**
     * Cleared once a page comes back with fewer than five records.
     */
    public boolean hasMoreData = true;
    public boolean scrollingDown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_batch_select_invoice, null, false);
        // Holds the id being checked; a break out of the labelled block leaves it non-zero, and
        // only a full run through sets it to 0.
        int missingId;
        TextView tvClose = null;
        bindViews:
        {
            missingId = R.id.tv_title;
            TextView tvTitle = view.findViewById(missingId);
            if (tvTitle == null) break bindViews;
            missingId = R.id.rv_orders;
            RecyclerView rvOrders = view.findViewById(missingId);
            if (rvOrders == null) break bindViews;
            missingId = R.id.tv_total_price;
            TextView tvTotalPrice = view.findViewById(missingId);
            if (tvTotalPrice == null) break bindViews;
            missingId = R.id.tv_selected_count;
            TextView tvSelectedCount = view.findViewById(missingId);
            if (tvSelectedCount == null) break bindViews;
            missingId = R.id.tv_write_invoice;
            TextView tvWriteInvoice = view.findViewById(missingId);
            if (tvWriteInvoice == null) break bindViews;
            missingId = R.id.tv_close;
            // tvClose is declared outside the block so the close listener below can use it; it is
            // not part of the binding.
            tvClose = view.findViewById(missingId);
            if (tvClose == null) break bindViews;
            binding = new ListPanelBinding((LinearLayout) view, tvTitle, rvOrders, tvTotalPrice, tvSelectedCount, tvWriteInvoice);
            missingId = 0;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentLayoutView(binding.root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getSupportActionBar().hide();
        setTitleText(getString(R.string.batch_invoice));

        dateCondition = getIntent().getIntExtra("current_filter_date_condition", 0);
        // The adapter holds this same records list, so appending to it and notifying is all a new
        // page needs.
        adapter = new SelectOrderListAdapter(this, records);
        adapter.listener = new BatchInvoiceItemClickListener(this);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        binding.list.addOnScrollListener(new LoadMoreScrollListener(this));
        tvClose.setOnClickListener(new CloseClickListener(this));
        binding.label3.setOnClickListener(new WriteInvoiceClickListener(this));
        requestTradeRecords(true);
    }

    /**
     * Returns a new list of the ticked records in display order, empty if none is ticked; the
     * record objects themselves are shared.
     */
    public static ArrayList<TradeRecord> getSelectedRecords(BatchSelectInvoiceActivity activity) {
        ArrayList<TradeRecord> selected = new ArrayList<>();
        for (TradeRecord record : activity.records) {
            if (record.isChecked()) {
                selected.add(record);
            }
        }
        return selected;
    }

    /**
     * The next page of the paid orders not yet invoiced (trade status 3) under the date condition,
     * five at a time as on the trade record screen; a short page is the last.
     */
    public void requestTradeRecords(boolean showLoading) {
        HashMap<String, String> headers = StringUtils.authHeaders();
        ArrayList<OrdersQueryFilter> queryFilters = new ArrayList<>();
        OrdersQueryFilter filter = new OrdersQueryFilter();
        filter.setFieldName("tradeStatus");
        filter.setValue("3");
        queryFilters.add(filter);
        filter = new OrdersQueryFilter();
        filter.setFieldName("dateCondition");
        // The int becomes text for the filter value, e.g. condition 2 is sent as "2".
        filter.setValue("" + dateCondition);
        queryFilters.add(filter);
        // The filter list travels as one JSON string in the queryFilter parameter.
        HashMap<String, Object> params = StringUtils.mapOfPairs("queryFilter", new Gson().toJson(queryFilters), "sortOrder", "desc");
        // Pre-increment: with pageNo 0 this sends current = 1 and leaves pageNo at 1.
        params.put("current", ++pageNo);
        params.put("size", 5);
        ApiClient.InstanceHolder.instance.create(AppBEApi.class).getTradeOrderList(headers, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<TradeOrderRecords>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<TradeOrderRecords> model) {
                        if (showLoading) {
                            dismissLoading();
                        }
                        if (model.data != null && model.data.getRecords() != null) {
                            // A short page ends paging: 3 records on a page sets hasMoreData
                            // false, while exactly 5 keeps it true until a later page is short or
                            // empty.
                            if (model.data.getRecords().size() < 5) {
                                hasMoreData = false;
                            }
                            records.addAll(model.data.getRecords());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls pageNo back so the next request asks for the same page again.
                        pageNo--;
                        if (showLoading) {
                            dismissLoading();
                        }
                        CommonUtils.showToastRes(BatchSelectInvoiceActivity.this, R.string.request_data_exception);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Showing the indicator after subscribing still comes before the dismissal, because the
        // reply is posted to the main thread, which is busy running this method.
        if (showLoading) {
            showLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any page request still running so its callbacks do not reach a destroyed
        // activity.
        disposables.dispose();
    }
}
