/*
 * Runs the page for buying video service for projects: the intent gives the kind of order, the
 * version, the order being extended and the unit price. The adapter loads the projects into
 * projectList, a list this activity and the adapter share. Each change of ticks runs
 * onProjectsChecked, which recounts the checked projects, rebuilds their id string and reprices
 * the total. The upgrade kind first fetches the plan's price. The pay button posts the order as
 * JSON to the transfer, Alipay or WeChat endpoint. The page closes on result code 200 or on a
 * "finishPay" event.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.ChoosePayBinding;
import app.ui.listener.AlipayOrderObserver;
import app.ui.listener.ChoosePayObserver;
import app.ui.listener.ChoosePayTextWatcher;
import app.ui.listener.MinAmountWatcher;
import app.ui.listener.PayTypeCheckedListener;
import app.ui.listener.ProjectCheckClickListener;
import app.ui.listener.WxPayObserver;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.BuyProjectAdapter;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.BuyProjectInfo;
import com.garnovik.smartmonitor.model.IndexBuyList;
import com.garnovik.smartmonitor.model.IndexBuyListInfo;
import com.garnovik.smartmonitor.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 购买服务：为所选项目购买（续费、再次购买、升级）视频服务若干年，在线支付或对公转账。
 */
public class ChoosePayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the page's own subscriptions and is handed to the adapter's load, so onDestroy can
     * cancel all of them at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /** The same container, under the name the transfer order's observer uses. */
    public CompositeDisposable compositeDisposable = disposables;
    public ChoosePayBinding binding;
    /** chooseProjectType: 7 and 9 buy HD and SD (again), 8 and 10 renew them, 11 upgrade to HD. */
    public int orderType;
    /** chooseVideoType: 1 SD, 2 HD, 3 the HD upgrade. */
    public int versionId;
    /** The paid order renewed, bought again or upgraded; null for a new purchase. */
    public String orderId;
    /** The price of a project for a year, in cents. */
    public int unitPrice;
    /** 0 online (Alipay or WeChat), 1 bank transfer. */
    public int payType = 0;
    /** 1 when the price is the plan's own (an upgrade), 0 when it is the one handed over. */
    public int payMode;
    /** The fewest years that can be bought. */
    public int minAmount = 1;
    /** The checked projects the total was last priced for; empty before the first price. */
    public String selectedItem = "";
    public String merchantOutTradeNo;
    /**
     * The same list object is passed to the adapter's constructor, so ticks set on these items are
     * what the rows show after notifyDataSetChanged.
     */
    public List<BuyProjectInfo> projectList = new ArrayList<>();
    /** The projects that came checked: those of the order being renewed. */
    public List<String> selectedProjectIds = new ArrayList<>();
    /**
     * Rebuilt from projectList by onProjectsChecked, so it always matches the ticks as they were
     * at the last recount.
     */
    public int checkedCount;
    /**
     * Comma-joined ids of the checked projects in list order, for example "p1,p3"; sent as
     * projectIds by pay().
     */
    public String checkedProjectIds = "";
    /**
     * Also true when the list is empty, because 0 checked equals 0 projects.
     */
    public boolean allChecked;
    public ProjectListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root is attached afterwards through setContentLayoutView.
        View view = getLayoutInflater().inflate(R.layout.activity_choose_pay, null, false);
        // Holds the id of the view being looked up, so when a lookup fails and breaks out of the
        // block, the exception below names that first missing view.
        int missingId;
        LinearLayout llCheckAll = null;
        // Each lookup breaks out as soon as a view is null; binding is built only when all ten
        // views were found.
        bindViews:
        {
            missingId = R.id.et_version;
            EditText etVersion = view.findViewById(missingId);
            if (etVersion == null) break bindViews;
            missingId = R.id.iv_check_all;
            ImageView ivCheckAll = view.findViewById(missingId);
            if (ivCheckAll == null) break bindViews;
            missingId = R.id.rv_projects;
            RecyclerView rvProjects = view.findViewById(missingId);
            if (rvProjects == null) break bindViews;
            missingId = R.id.et_amount;
            EditText etAmount = view.findViewById(missingId);
            if (etAmount == null) break bindViews;
            missingId = R.id.rg_pay_type;
            RadioGroup rgPayType = view.findViewById(missingId);
            if (rgPayType == null) break bindViews;
            missingId = R.id.rb_alipay;
            RadioButton rbAlipay = view.findViewById(missingId);
            if (rbAlipay == null) break bindViews;
            missingId = R.id.ll_transfer;
            LinearLayout llTransfer = view.findViewById(missingId);
            if (llTransfer == null) break bindViews;
            missingId = R.id.tv_total_price;
            TextView tvTotalPrice = view.findViewById(missingId);
            if (tvTotalPrice == null) break bindViews;
            missingId = R.id.tv_pay;
            TextView tvPay = view.findViewById(missingId);
            if (tvPay == null) break bindViews;
            missingId = R.id.ll_check_all;
            llCheckAll = view.findViewById(missingId);
            if (llCheckAll == null) break bindViews;
            binding = new ChoosePayBinding((LinearLayout) view, etVersion, ivCheckAll, rvProjects, etAmount,
                    rgPayType, rbAlipay, llTransfer, tvTotalPrice, tvPay);
            // Reached only after every lookup succeeded; zero tells the check below that nothing
            // is missing.
            missingId = 0;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.choose_pay_title));

        // If the extras are absent, the defaults are 7 (buy HD) and HD.
        orderType = getIntent().getIntExtra("chooseProjectType", 7);
        versionId = getIntent().getIntExtra("chooseVideoType", 2);
        orderId = getIntent().getStringExtra("orderId");
        unitPrice = getIntent().getIntExtra("unitPrice", 0);
        // Only the upgrade kind prices from the plans' menu, through queryPriceForType.
        payMode = orderType == 11 ? 1 : 0;

        // Added before setText, so the watcher also sees the first version name written here.
        binding.versionIdInput.addTextChangedListener(new ChoosePayTextWatcher(this));
        binding.versionIdInput.setText(getString(versionId == 1 ? R.string.sd_version : R.string.hd_version));
        binding.amountInput.addTextChangedListener(new MinAmountWatcher(this));
        binding.payTypeGroup.setOnCheckedChangeListener(new PayTypeCheckedListener(this));
        // Uses the local reference, because the binding does not hold the select-all row.
        llCheckAll.setOnClickListener(this);
        binding.payButton.setOnClickListener(this);
        adapter = new ProjectListAdapter(this);
        binding.projectList.setLayoutManager(new LinearLayoutManager(this));
        binding.projectList.setAdapter(adapter);
        // Registered before the first load so a "finishPay" event can close the page at any point;
        // it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        loadProjects();
    }

    /** The projects to buy for; those of a renewed order come checked. */
    public void loadProjects() {
        // The callback passed to load ticks every listed project when an existing order is being
        // extended (orderId set) and records its id. It then prices the selection, so a renewal
        // opens with its projects already totalled.
        adapter.load(ApiClient.InstanceHolder.instance.create(AppBEApi.class).getBuyProjectList(StringUtils.authHeaders(), versionId, orderId),
                disposables, () -> {
                    if (orderId != null) {
                        for (BuyProjectInfo info : projectList) {
                            info.setChecked(true);
                            selectedProjectIds.add(info.getProjectId());
                        }
                    }
                    onProjectsChecked();
                });
    }

    /** Counts the checked projects, marks select-all and prices them, as a project's tick does. */
    private void onProjectsChecked() {
        // Counts start from zero on every call, so a project that was unticked drops out of both
        // the count and the id string.
        checkedCount = 0;
        checkedProjectIds = "";
        for (BuyProjectInfo info : projectList) {
            if (info.isChecked()) {
                checkedCount++;
                checkedProjectIds = TextUtils.isEmpty(checkedProjectIds) ? info.getProjectId() : checkedProjectIds + "," + info.getProjectId();
            }
        }
        allChecked = checkedCount == projectList.size();
        // Select-all shows as ticked only when every project is ticked.
        binding.checkAllImage.setImageResource(allChecked ? R.drawable.img_checked_blue : R.drawable.img_unchecked_blue);
        adapter.notifyDataSetChanged();
        // With nothing checked, the total shows a plain "0" and no price request or calculation is
        // made.
        if (checkedCount == 0) {
            binding.totalPriceText.setText("0");
        } else if ((orderType == 6 || orderType == 11) && payMode == 1) {
            queryPriceForType();
        } else {
            queryPrice();
        }
    }

    /** Prices the checked projects at the unit price. */
    public void queryPrice() {
        // Records which projects the total was priced for before it is computed.
        selectedItem = checkedProjectIds;
        calculatePrice();
    }

    /** Prices the checked projects at the plan's own price, from the plans' menu. */
    public void queryPriceForType() {
        // Plans are matched by the same display name that is written into the version field, so
        // the SD or HD name picks the menu entry.
        final String versionName = getString(versionId == 1 ? R.string.sd_version : R.string.hd_version);
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getVersionMenu(StringUtils.authHeaders())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<IndexBuyList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<IndexBuyList> model) {
                        if (model.data != null && model.data.getMenuList() != null) {
                            for (IndexBuyListInfo item : model.data.getMenuList()) {
                                if (TextUtils.equals(versionName, item.getVersionName())) {
                                    // The plan's price is truncated to a whole int of cents; the
                                    // first entry whose name matches wins.
                                    unitPrice = item.getUnitPrice().intValue();
                                    break;
                                }
                            }
                        }
                        // Runs even when no entry matched or the data was empty; in that case the
                        // unit price handed over in the intent stays in use.
                        queryPrice();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the total is left as it was.
                        CommonUtils.handleHttpException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Total = unit price x checked projects x years, in yuan. */
    public void calculatePrice() {
        // An empty years field counts as 0, which gives "0.00"; text that does not parse as an int
        // returns early and leaves the shown total unchanged.
        String years = StringUtils.getTrimmedText(binding.amountInput);
        int amount;
        try {
            amount = TextUtils.isEmpty(years) ? 0 : Integer.parseInt(years);
        } catch (NumberFormatException e) {
            return;
        }
        // The cast to long keeps the product from overflowing int before it is divided. For
        // example, 36000 cents × 2 projects × 3 years = 216000 cents, which shows as "2160.00".
        binding.totalPriceText.setText(new DecimalFormat("0.00").format(unitPrice * (long) checkedCount * amount / 100.0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_check_all:
                // A tap on select-all clears every tick when all are ticked; otherwise it ticks
                // every project.
                boolean check = !allChecked;
                for (BuyProjectInfo info : projectList) {
                    info.setChecked(check);
                }
                onProjectsChecked();
                break;
            case R.id.tv_pay:
                pay();
                break;
        }
    }

    /** Creates the order; the payment type picks bank transfer, Alipay or WeChat. */
    public void pay() {
        // Sends the values as they stand now: the projects checked at the last recount and the
        // years exactly as typed, sent as a string.
        HashMap<String, Object> order = new HashMap<>();
        order.put("purchaseType", orderType);
        order.put("versionId", versionId);
        order.put("unitPrice", unitPrice);
        order.put("projectIds", checkedProjectIds);
        order.put("duration", StringUtils.getTrimmedText(binding.amountInput));
        if (orderId != null) {
            order.put("orderId", orderId);
        }
        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), requestHelper.toJson(order));
        AppBEApi api = ApiClient.InstanceHolder.instance.create(AppBEApi.class);
        showLoading();
        // Bank transfer wins whatever radio is set. Otherwise the Alipay radio picks Alipay, and
        // any other state goes to WeChat.
        if (payType == 1) {
            api.createTransferOrder(StringUtils.authHeaders(), body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ChoosePayObserver(this));
        } else if (binding.alipayRadio.isChecked()) {
            api.createAlipayOrder(StringUtils.authHeaders(), body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new AlipayOrderObserver(this));
        } else {
            api.createWxPayOrder(StringUtils.authHeaders(), body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new WxPayObserver(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the bank transfer page: the order is made, this page is done.
        if (requestCode == 200) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Closes the page when a "finishPay" event is posted, whichever page posts it.
        if (TextUtils.equals("finishPay", messageEvent.getTag())) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no event reaches the page while it is torn down; pending requests
        // are cancelled last.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        disposables.dispose();
    }

    /** The projects, each ticked or not by a tap. */
    public static class ProjectListAdapter extends BuyProjectAdapter {
        /**
         * Kept so the row listeners can reach the page's state and recount.
         */
        public final ChoosePayActivity activity;

        public ProjectListAdapter(ChoosePayActivity activity) {
            super(activity, activity.projectList);
            this.activity = activity;
        }

        @Override
        public View.OnClickListener checkListener(BuyProjectInfo info) {
            // Each row gets its own listener, built with this adapter and that row's project.
            return new ProjectCheckClickListener(this, info);
        }
    }
}
