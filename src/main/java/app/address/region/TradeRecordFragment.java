/*
 * Shows a paged list of trade records, filtered by trade status, date condition and an optional
 * order number taken from the fragment arguments. The first onCreateView inflates and caches the
 * layout and requests page one; later calls reuse the cached view. loadRecords asks for five
 * records per page, appends them to records and calls refreshList. On the first non-empty page,
 * refreshList wires up the adapter and listeners; after that it only notifies.
 * LoadMoreScrollListener calls loadRecords again at the bottom of the list while hasMore is true.
 */
package app.address.region;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerBinding;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.TradeRecordListAdapter;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.interfaces.OnFragmentInteractionListener;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.OrdersQueryFilter;
import com.garnovik.smartmonitor.model.TradeOrderRecords;
import com.garnovik.smartmonitor.model.TradeRecord;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import app.text.StringUtils;
import com.google.gson.Gson;
import app.auth.TokenStore;
import app.network.ApiClient;
import app.util.CommonUtils;
import app.monitor.ui.BaseActivity;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class TradeRecordFragment extends Fragment {
    public RecyclerBinding binding;

    public CompositeDisposable disposables=new CompositeDisposable();
    public OnFragmentInteractionListener mListener;

    public View rootView = null;
    public ArrayList<TradeRecord> records = new ArrayList<>();

    /**
     * This is the trade status filter used when no arguments are given. A value of 3 also makes
     * each loaded page write the server's total into batch_select_num.
     */
    public int filterStatus = 1;

    public int dateCondition = 0;

    /**
     * Null and the literal "no_search" both mean that no order-number filter is sent.
     */
    public String searchOrderNum = null;

    /**
     * Holds the number of the last page requested. loadRecords pre-increments it, so the first
     * request asks for page 1, and a failed request steps it back.
     */
    public int pageNo = 0;

    public TradeRecordListAdapter adapter = null;
    /**
     * LoadMoreScrollListener writes scrolledDown on each scroll. hasMore becomes false once a page
     * returns fewer than five records, and nothing here sets it back to true.
     */
    public boolean scrolledDown = false;
    public boolean hasMore = true;


    public TradeRecordFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle args=getArguments();
            // getInt returns 0 for a missing key, so an arguments bundle without these keys
            // changes filterStatus from 1 to 0.
            filterStatus = args.getInt("filter_trade_status");
            dateCondition = args.getInt("current_filter_date_condition");
            searchOrderNum = args.getString("current_search_order_num");
        }
    }

    public static void refreshList(TradeRecordFragment tradeRecordFragment) {
        // With no records there is nothing to show, so an empty first page leaves the list without
        // an adapter and without the load-more listener.
        if (tradeRecordFragment.records == null || tradeRecordFragment.records.size() == 0) {
            return;
        }
        // This branch runs on the first non-empty page. The adapter is built over records, and the
        // listeners are added only here, so each is attached once. Later pages only notify,
        // because they have already been appended to records.
        if (tradeRecordFragment.adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(tradeRecordFragment.getActivity());
            tradeRecordFragment.binding.list.setLayoutManager(layoutManager);
            tradeRecordFragment.adapter = new TradeRecordListAdapter(tradeRecordFragment.getActivity(), tradeRecordFragment.records);
            tradeRecordFragment.binding.list.setAdapter(tradeRecordFragment.adapter);
            tradeRecordFragment.binding.list.addOnScrollListener(new LoadMoreScrollListener(tradeRecordFragment));
            tradeRecordFragment.adapter.listener = new RecordItemClickHandler(tradeRecordFragment);
            return;
        }
        tradeRecordFragment.adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once per fragment instance. When the view is requested again, the
        // cached root is detached from its old parent before it is returned, since a view can have
        // only one parent.
        if (rootView == null){
            View view=inflater.inflate(R.layout.fragment_trade_record, container, false);
            RecyclerView list = view.findViewById(R.id.function_list);
            // The layout must contain function_list, and its root must be a LinearLayout.
            // Otherwise this throws with the resource name, or the cast fails.
            if(list == null) {
                String resourceName = view.getResources().getResourceName(R.id.function_list);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
                LinearLayout root = (LinearLayout) view;
                binding = new RecyclerBinding(root, list);
                rootView = root;
                // Only the first inflation starts a load, and it shows the loading indicator. A
                // reused view keeps the records already fetched.
                loadRecords(true);
            }
        }else{
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null){
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        // Every request subscription is added to disposables in the observers' onSubscribe, so
        // this is where the fragment acts on all of them.
        if(disposables!=null){
            disposables.dispose();
        }
        super.onDestroy();
    }

    public final void loadRecords(boolean showLoading) {
        HashMap headers = StringUtils.mapOf("Content-Type", "application/json");
        headers.put("Authorization", StringUtils.newBuilder("Bearer")
                .append(TokenStore.getInstance().getAccessToken()).toString());
        // Filters are sent as a JSON array of field-name/value pairs. For example, with
        // filterStatus 1, dateCondition 0 and no search, there are two entries: tradeStatus "1"
        // and dateCondition "0".
        ArrayList<OrdersQueryFilter> queryFilters=new ArrayList<>();
        OrdersQueryFilter filter=new OrdersQueryFilter();
        filter.setFieldName("tradeStatus");
        filter.setValue(""+ filterStatus);
        queryFilters.add(filter);
        filter=new OrdersQueryFilter();
        filter.setFieldName("dateCondition");
        filter.setValue(""+ dateCondition);
        queryFilters.add(filter);
        if( (searchOrderNum != null)&&(!searchOrderNum.equals("no_search")) ) {
            filter=new OrdersQueryFilter();
            filter.setFieldName("orderNumber");
            filter.setValue(""+ searchOrderNum);
            queryFilters.add(filter);
        }
        HashMap params = StringUtils.mapOfPairs(
                "queryFilter", new Gson().toJson(queryFilters),
                "sortOrder","desc");
        // The page number is raised before the request is sent, so two calls made before the first
        // answer arrives ask for two successive pages.
        params.put("current", ++pageNo);
        params.put("size", 5);

        ApiClient.InstanceHolder.instance.create(AppBEApi.class).getTradeOrderList(headers,
                params)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Object obj) {
                        BaseModel<TradeOrderRecords> model=(BaseModel<TradeOrderRecords>)obj;
                        if(showLoading) {
                            ((BaseActivity) getActivity()).dismissLoading();
                        }
                        if(model != null && model.data != null) {
                            TradeOrderRecords orderRecords = model.data;
                            // For status 3, the server's total is also written into
                            // batch_select_num. That view is looked up in the host Activity, not
                            // in this fragment's own view.
                            if(filterStatus==3){
                                TextView batchValue = getActivity().findViewById(R.id.batch_select_num);
                                batchValue.setText(""+orderRecords.getTotal());
                            }
                            ArrayList<TradeRecord> mDatas=(ArrayList<TradeRecord>)orderRecords.getRecords();
                            if(mDatas!=null && mDatas.size() > 0) {
                                // A short page marks the end. For example, three records with a
                                // page size of 5 set hasMore to false, while an empty page changes
                                // neither hasMore nor the list.
                                if(mDatas.size() < 5) {
                                    hasMore=false;
                                }
                                records.addAll(mDatas);
                                refreshList(TradeRecordFragment.this);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoing the pre-increment lets the next load ask for the same page
                        // again. The error shows a toast and leaves the list as it is.
                        pageNo--;
                        if(showLoading) {
                            ((BaseActivity)getActivity()).dismissLoading();
                        }
                        e.getMessage();
                        CommonUtils.showToastRes(getActivity(),
                                R.string.request_data_exception);
                    }
                });

        // Loading is shown after subscribing; both onNext and onError dismiss it, and the host must
        // be a BaseActivity.
        if(showLoading) {
            ((BaseActivity)getActivity()).showLoading();
        }
    }
}
