/*
 * Shows one order, named by the ordId extra. onCreate looks up eleven key-value rows and seven
 * project-area views, and fails fast by naming the first missing one. It hands the views to a
 * ConfigFormBinding. It then requests the order details with the auth headers on an IO thread, for
 * an OrderDetailsObserver on the main thread. addProjectView appends one row per bought project to
 * the binding's container.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.ConfigFormBinding;
import app.ui.listener.OrderDetailsObserver;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.OrderDetailsReply;
import com.zcolin.gui.ZKeyValueView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 订单详情：订单的各项信息和所购项目（到期时间）。
 */
public class OrderDetailsActivity extends BaseActivity {
    public CompositeDisposable disposables = new CompositeDisposable();
    public ConfigFormBinding binding;
    public List<OrderDetailsReply.ProjectsDTO> projects;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_order_details, null, false);
        // These ids follow the order in which ConfigFormBinding takes its rows, and rows[i] is
        // passed by index below. Reordering this list without the constructor call would put
        // values in the wrong rows.
        int[] rowIds = {R.id.zkv_trade_no, R.id.zkv_trade_content, R.id.zkv_project_number, R.id.zkv_duration,
                R.id.zkv_total_price, R.id.zkv_created_name, R.id.zkv_status, R.id.zkv_payment,
                R.id.zkv_created_date, R.id.zkv_pay_time, R.id.zkv_invoice_status};
        ZKeyValueView[] rows = new ZKeyValueView[rowIds.length];
        int missingId = 0;
        // The loop stops at the first missing row and leaves the later entries of rows null.
        // missingId stays 0 only if all eleven rows are found.
        for (int i = 0; i < rowIds.length && missingId == 0; i++) {
            rows[i] = view.findViewById(rowIds[i]);
            if (rows[i] == null) missingId = rowIds[i];
        }
        EditText etProjects = view.findViewById(R.id.et_projects);
        ImageView ivProjects = view.findViewById(R.id.iv_projects);
        LinearLayout llProjects = view.findViewById(R.id.ll_projects);
        TextView tvProjectsValue = view.findViewById(R.id.tv_projects_value);
        TextView tvProjectsTitle = view.findViewById(R.id.tv_projects_title);
        TextView tvProjectsFooter = view.findViewById(R.id.tv_projects_footer);
        View vDivider = view.findViewById(R.id.v_divider);
        // Each check runs only if nothing earlier is missing, so missingId ends as the first
        // absent id in lookup order. Example: with every row present but ll_projects and v_divider
        // absent, missingId is R.id.ll_projects.
        if (missingId == 0 && etProjects == null) missingId = R.id.et_projects;
        if (missingId == 0 && ivProjects == null) missingId = R.id.iv_projects;
        if (missingId == 0 && llProjects == null) missingId = R.id.ll_projects;
        if (missingId == 0 && tvProjectsValue == null) missingId = R.id.tv_projects_value;
        if (missingId == 0 && tvProjectsTitle == null) missingId = R.id.tv_projects_title;
        if (missingId == 0 && tvProjectsFooter == null) missingId = R.id.tv_projects_footer;
        if (missingId == 0 && vDivider == null) missingId = R.id.v_divider;
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = new ConfigFormBinding((ScrollView) view, rows[0], rows[1], rows[2], rows[3], rows[4], rows[5],
                rows[6], rows[7], rows[8], rows[9], rows[10], etProjects, ivProjects, llProjects, tvProjectsValue,
                tvProjectsTitle, tvProjectsFooter, vDivider);
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.order_details_title));

        showLoading();
        HashMap<String, String> headers = StringUtils.authHeaders();
        // getStringExtra gives null for a missing ordId, and that null is passed to the request
        // unchanged.
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getOrderDetails(headers, getIntent().getStringExtra("ordId"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderDetailsObserver(this, true));
    }

    /** A row of the project bought and the expiry of its service. */
    public static void addProjectView(OrderDetailsActivity activity, OrderDetailsReply.ProjectsDTO project) {
        // Inflating against the container without attaching gives the row the container's layout
        // params, and addView then attaches it, so each call adds exactly one row. A null
        // expirationDate shows as empty text rather than being passed to formatDate.
        View row = activity.getLayoutInflater().inflate(R.layout.item_pay_success, activity.binding.container, false);
        ((TextView) row.findViewById(R.id.tv_name)).setText(project.projectName);
        ((TextView) row.findViewById(R.id.tv_time)).setText(
                project.expirationDate == null ? "" : CommonUtils.formatDate(project.expirationDate));
        activity.binding.container.addView(row);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends anything added to disposables once the screen is gone.
        disposables.dispose();
    }
}
