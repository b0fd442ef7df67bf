/*
 * Lists trade orders page by page in a pull-to-refresh list, for submitted orders (type 0) or paid
 * orders (type 1), as set by the "type" argument. initViews wires the tab, time-range and item
 * listeners and starts a pull refresh. onRefresh resets to page 1 and replaces the rows, while
 * onLoadMore advances the page and appends. loadOrders builds a JSON filter plus paging fields,
 * flattens them into query parameters and feeds the response into one shared OrderAdapter. The
 * page counter, time range and disposables are shared with listeners such as
 * PaymentConfirmObserver.
 */
package app.address.region;

import android.app.DatePickerDialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.util.CommonUtils;
import com.google.gson.Gson;
import app.auth.TokenStore;
import app.ui.base.BaseBindingFragment;
import app.ui.binding.GuidelineGridBinding;
import app.network.ApiClient;
import app.monitor.ui.BaseActivity;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.OrderAdapter;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.OrderApply;
import com.garnovik.smartmonitor.model.OrderHeaderBean;
import com.garnovik.smartmonitor.model.TradeOrderRecords;
import com.garnovik.smartmonitor.model.TradeRecord;
import com.zcolin.gui.zrecyclerview.ZRecyclerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OrderListFragment extends BaseBindingFragment<GuidelineGridBinding> implements ZRecyclerView.PullLoadMoreListener {
    /**
     * 1-based page sent as current: reset to 1 on refresh, raised on load-more and lowered again
     * when a load-more fails.
     */
    public int page = 1;//页码
    /**
     * Sent as empty strings in the filter until a range is set.
     */
    public String startTime = "";
    public String endTime = "";
    /**
     * Order kind from the arguments: 0 filters by submit time and 1 by payment time; it is also
     * sent as tradeFlag.
     */
    public int type;
    /**
     * Created on the first non-empty page and kept for all later pages.
     */
    public OrderAdapter adapter;
    /**
     * Holds the request subscriptions of this fragment and of PaymentConfirmObserver; it is
     * disposed and then set to null in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public GuidelineGridBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_now_order, container, false);
        // id is set before each lookup, so the exception at the end names the first view that was
        // missing.
        int id = R.id.button;
        TextView button = (TextView) view.findViewById(R.id.button);
        if (button != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            id = R.id.guideline;
            Guideline guideline = (Guideline) view.findViewById(R.id.guideline);
            if (guideline != null) {
                id = R.id.guideline2;
                Guideline guideline2 = (Guideline) view.findViewById(R.id.guideline2);
                if (guideline2 != null) {
                    id = R.id.guideline3;
                    Guideline guideline3 = (Guideline) view.findViewById(R.id.guideline3);
                    if (guideline3 != null) {
                        id = R.id.guideline4;
                        Guideline guideline4 = (Guideline) view.findViewById(R.id.guideline4);
                        if (guideline4 != null) {
                            id = R.id.guideline5;
                            Guideline guideline5 = (Guideline) view.findViewById(R.id.guideline5);
                            if (guideline5 != null) {
                                id = R.id.guideline6;
                                Guideline guideline6 = (Guideline) view.findViewById(R.id.guideline6);
                                if (guideline6 != null) {
                                    id = R.id.iv_select_end_time;
                                    ImageView ivSelectEndTime = (ImageView) view.findViewById(R.id.iv_select_end_time);
                                    if (ivSelectEndTime != null) {
                                        id = R.id.iv_select_start_time;
                                        ImageView ivSelectStartTime = (ImageView) view.findViewById(R.id.iv_select_start_time);
                                        if (ivSelectStartTime != null) {
                                            id = R.id.recycler_view;
                                            ZRecyclerView recyclerView = (ZRecyclerView) view.findViewById(R.id.recycler_view);
                                            if (recyclerView != null) {
                                                id = R.id.tv_end_time;
                                                TextView tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
                                                if (tvEndTime != null) {
                                                    id = R.id.tv_Prompt;
                                                    TextView tvPrompt = (TextView) view.findViewById(R.id.tv_Prompt);
                                                    if (tvPrompt != null) {
                                                        id = R.id.tv_start_time;
                                                        TextView tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
                                                        if (tvStartTime != null) {
                                                            // The root ConstraintLayout fills two slots of the
                                                            // binding.
                                                            return new GuidelineGridBinding(layout, button, layout, guideline, guideline2,
                                                                    guideline3, guideline4, guideline5, guideline6,
                                                                    ivSelectEndTime, ivSelectStartTime, recyclerView, tvEndTime, tvPrompt, tvStartTime);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 and re-enables load-more, which an earlier empty page may
        // have turned off.
        page = 1;
        binding.recyclerList.setNoMore(false);
        binding.recyclerList.setIsLoadMoreEnabled(true);
        // Mode 0 makes the response replace the adapter rows instead of appending to them.
        loadOrders(true, 0);
    }


    @Override
    public void initViews() {

        // Requires arguments carrying an int "type"; a value other than 0 or 1 leaves the time
        // label unchanged.
        type = getArguments().getInt("type");

        switch (type) {
            case 0:
                binding.titleTwo.setText("提交时间: ");
                break;

            case 1:
                binding.titleTwo.setText("付款时间: ");
                break;
        }

        binding.iconRight.setOnClickListener(new DateTabClickListener(this));

        binding.iconLeft.setOnClickListener(new StatusTabClickListener(this));
        binding.titleText.setOnClickListener(new TimeRangeClickListener(this));

        ZRecyclerView recyclerView = binding.recyclerList;
        recyclerView.setIsLoadMoreEnabled(true);
        recyclerView.setIsRefreshEnabled(true);
        binding.recyclerList.setIsProceeConflict(true);
        recyclerView = binding.recyclerList;
        recyclerView.setOnPullLoadMoreListener(this);
        recyclerView.setIsShowNoMore(true);
        // Inflated with no parent and handed to the list to show when it has no rows; the tag
        // marks it as the empty view.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pullrecycler_empty, null);
        recyclerView.setEmptyView(emptyView);
        emptyView.setTag(R.id.zrecyclerview_empty_tag, "emptyView");
        binding.recyclerList.setOnItemClickListener(new TradeRecordItemClickListener(this));
        // Starts the first load through the list's pull refresh rather than by calling loadOrders
        // directly.
        binding.recyclerList.refreshWithPull();
    }


    /**
     * 获取订单列表
     */
    public final void loadOrders(boolean needShowLoading, int type) {


        // Every request carries the JSON content type and the access token held in TokenStore.
        HashMap<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("Authorization", "Bearer" + TokenStore.getInstance().getAccessToken());


        Gson gson = new Gson();

        // The filter is a JSON array of name/value pairs: three names are sent without a value,
        // and tradeFlag carries the order kind.
        List<OrderHeaderBean> organParams = new ArrayList<>();
        organParams.add(new OrderHeaderBean("payment", null));
        organParams.add(new OrderHeaderBean("createdName", null));
        organParams.add(new OrderHeaderBean("orderNumber", null));
        organParams.add(new OrderHeaderBean("tradeFlag", String.valueOf(this.type)));

        // Type 0 filters on startTime and endTime, and any other type on startPayTime and
        // endPayTime; both use the shared range.
        if (this.type == 0) {
            organParams.add(new OrderHeaderBean("startTime", startTime));
            organParams.add(new OrderHeaderBean("endTime", endTime));
        } else {
            organParams.add(new OrderHeaderBean("startPayTime", startTime));
            organParams.add(new OrderHeaderBean("endPayTime", endTime));
        }


        OrderApply today = new OrderApply();
        today.queryFilter = gson.toJson(organParams);
        // Ten rows per page, newest created_date first, so page 3 asks for rows 21 to 30.
        today.size = 10;
        today.sortField = "created_date";
        today.sortOrder = "desc";
        today.current = page;

        AppBEApi service = ApiClient.InstanceHolder.instance.create(AppBEApi.class);

        // 把请求对象的公共字段转成查询参数
        HashMap<String, Object> params = new HashMap<>();
        // Each public field of OrderApply with a non-null value becomes a query parameter named
        // after the field; null fields are left out.
        Field[] fields = OrderApply.class.getFields();
        if (fields.length != 0) {
            for (Field field : fields) {
                String name = field.getName();
                try {
                    Object value = field.get(today);
                    if (value != null) {
                        StringBuilder builder = new StringBuilder();
                        // Collections are joined with commas and the trailing comma is removed: a
                        // list of a and b gives "a,b", and an empty list gives an empty string.
                        if (value instanceof Collection) {
                            for (Object item : (Collection) value) {
                                builder.append(item);
                                builder.append(",");
                            }
                            if (builder.length() > 0) {
                                builder.delete(builder.length() - 1, builder.length());
                            }
                        } else {
                            // Any other value uses its string form, so size 10 becomes "10".
                            builder.append(field.get(today));
                        }
                        params.put(name, builder.toString());
                    }
                } catch (IllegalArgumentException | IllegalAccessException e) {
                    // A field that cannot be read is logged and skipped, and the remaining fields
                    // are still sent.
                    e.printStackTrace();
                }
            }
            // Public fields of the superclass are added with String.valueOf, replacing any entry
            // of the same name. This step runs only when OrderApply has at least one public field.
            Field[] superFields = OrderApply.class.getSuperclass().getFields();
            for (Field field : superFields) {
                String name = field.getName();
                try {
                    if (field.get(today) != null) {
                        params.put(name, String.valueOf(field.get(today)));
                    }
                } catch (IllegalArgumentException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        // The call runs on the IO scheduler and its callbacks on the main thread, so the callbacks
        // can touch the views.
        service.getOrderList(header, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroy can cancel a request still in flight.
                disposables.add(d);
            }

            @Override
            public void onNext(BaseModel resultModel) {
                ZRecyclerView recyclerView = binding.recyclerList;
                // Ends the refresh or load-more spinner before the result is handled.
                recyclerView.setPullLoadMoreCompleted();

                if (needShowLoading) {
                    ((BaseActivity) getActivity()).dismissLoading();
                }
                if (resultModel != null) {
                    // Inside these callbacks, type is the mode argument, not the field: 0 for a
                    // refresh and 1 for a load-more.
                    TradeOrderRecords result = (TradeOrderRecords) resultModel.data;
                    final ArrayList<TradeRecord> records = (ArrayList<TradeRecord>) result.getRecords();
                    // An empty page stops further load-more; on a refresh it also empties the rows.
                    if (records.size() == 0) {
                        binding.recyclerList.setNoMore(true);
                        if (type == 0 && adapter != null) {
                            adapter.list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        return;
                    }

                    // The adapter receives the field type, so its rows follow this fragment's
                    // order kind.
                    if (adapter == null) {
                        adapter = new OrderAdapter(getContext(), OrderListFragment.this.type, new OrderButtonListener(OrderListFragment.this));
                        binding.recyclerList.setAdapter(adapter);

                    }
                    // A refresh replaces all rows, while a load-more appends: two pages of 10 give
                    // 20 rows.
                    if (type == 0) {
                        adapter.list.clear();
                        adapter.list.addAll(records);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.list.addAll(records);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // A null model is treated as the end of the list.
                    binding.recyclerList.setNoMore(true);
                }
            }

            @Override
            public void onError(Throwable t) {
                binding.recyclerList.setPullLoadMoreCompleted();
                // A failed load-more steps the page back so the next load-more asks for the same
                // page again. For example, if page 3 fails, page returns to 2 and the retry
                // requests 3.
                if (type == 1) {
                    page--;
                }
                if (needShowLoading) {
                    ((BaseActivity) getActivity()).dismissLoading();
                }
                CommonUtils.handleHttpException(t);
            }

            @Override
            public void onComplete() {
                if (needShowLoading) {
                    ((BaseActivity) getActivity()).dismissLoading();
                }
            }
        });


        // Shown after subscribing. Callbacks are posted to the main thread, so they arrive only
        // after this returns, and any dismiss comes after this show.
        if (needShowLoading) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }


    @Override
    public void onLoadMore() {
        // The page is raised before the request; onError lowers it again if the request fails.
        page++;
        loadOrders(true, 1);
    }

    /**
     * 弹出日期选择框
     *
     * @param textView：更新的TextView
     */
    public final void showDatePicker(final TextView textView) {
        // The DatePickerDialog constructor without a preset date needs API 24, so older systems
        // only get a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());
            // Dates after today cannot be picked.
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());//设置最大可选时间
            //对指定的日程进行监听
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // The picker's month is 0-based, so month 2 with day 5 is written as 03 and
                    // 05, giving year-03-05.
                    String monthStr = month + 1 < 10 ? "0" + (month + 1) : (month + 1) + "";
                    String dayStr = day < 10 ? "0" + (day) : (day) + "";
                    textView.setText(year + "-" + monthStr + "-" + dayStr);
                }
            });



            datePickerDialog.show();
        } else {
            Toast.makeText(getActivity(), "sdk version is lower than 24, cannot create dialog!", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onDestroy() {
        // The null check keeps a repeated onDestroy from touching the container a second time.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        super.onDestroy();
    }
}
