/*
 * Runs a monitoring screen that pairs an AMap map with sliding panels of project data. onCreate
 * binds the layout by hand, styles the map from two asset files, and starts authenticated RxJava
 * requests that run on the io scheduler and deliver on the main thread; each subscription made
 * here or in these observers goes into one CompositeDisposable that onDestroy disposes. The region
 * fields are shared state: EventBus region events overwrite them, redraw the district outline and
 * reload the status summary, and the four expandable lists send them as filters the next time they
 * are opened. Map clusters take their icons from getClusterDrawable, and the district outline is
 * drawn on a background executor once the district search calls back.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.MutableLiveData;

import app.text.StringUtils;
import app.util.CommonUtils;
import app.project.adapter.FooterAdapterWrapper;
import app.project.adapter.ProjectDataAdapter;
import app.project.adapter.ProjectWarnAdapter;
import app.ui.binding.ProtectionActivityBinding;
import app.network.ApiClient;
import app.monitor.ui.BaseActivity;
import app.address.region.RegionFragment;
import app.ui.listener.PositionClickHandler;
import app.ui.listener.ProjectListObserver;
import app.ui.listener.ProjectSearchWatcher;
import app.ui.listener.ProtectionDataObserver;
import app.ui.listener.ProtectionDataObserver2;
import app.ui.listener.ProtectionLoadMoreListener;
import app.ui.listener.ProtectionRefreshTask;
import app.ui.listener.ProtectionSearchClearWatcher;
import app.ui.listener.ProtectionStatusObserver;
import app.ui.listener.ProtectionSyncTask;
import app.ui.listener.ProtectionUpdateTask;
import app.auth.TaskExecutor;
import app.auth.TokenStore;
import app.monitor.widget.ClusterItemImpl;
import app.monitor.widget.ClusterManager;
import com.monitor.app.widget.loading.LoadingView;
import com.monitor.app.widget.loading.LoadingViewStyle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.CommonProjectListAdapter;
import com.garnovik.smartmonitor.adapter.ProjectStatusAdapter;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.ChooseRegionInfo;
import com.garnovik.smartmonitor.model.LngLatInfo;
import com.garnovik.smartmonitor.model.MessageEvent;
import com.garnovik.smartmonitor.model.ProjectData;
import com.garnovik.smartmonitor.model.ProjectDataInfo;
import com.garnovik.smartmonitor.model.ProjectListInfo;
import com.garnovik.smartmonitor.model.ProjectMonitorData;
import com.garnovik.smartmonitor.model.ProjectParameter;
import com.garnovik.smartmonitor.model.StatusRecord;
import com.garnovik.smartmonitor.model.UserLoginInfo;
import com.garnovik.smartmonitor.widgets.ClusterItem;
import com.garnovik.smartmonitor.widgets.ClusterRender;
import com.garnovik.smartmonitor.widgets.MaxHeightRecyclerView;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ProtectionActivity extends BaseActivity implements AMap.OnMapLoadedListener, ClusterRender, View.OnClickListener, DistrictSearch.OnDistrictSearchListener {


    /**
     * Built in onCreate only after every required view has been found; everything else reaches the
     * views through it.
     */
    public ProtectionActivityBinding binding;

    /**
     * Each request's Disposable is added in onSubscribe and all are disposed together in
     * onDestroy, so a response that arrives after the screen is gone is no longer delivered to its
     * observer.
     */
    public CompositeDisposable disposables = new CompositeDisposable();


    public int pageSize = 40;
    /**
     * Page count from the latest paged-list response. The next-page button refuses to move while
     * this is zero or currentPageNumber has already reached it.
     */
    public int totalPages;
    /**
     * Total project count from the latest paged-list response, shown in tvProjectAmount by
     * updateStatusList.
     */
    public int totalCount;
    /**
     * Records of the current page only. Each response replaces the list rather than appending to
     * it, so the status adapter always shows one page.
     */
    public ArrayList<ProjectListInfo.RecordsDTO> projectRecords;

    /**
     * Created on the first call to updateStatusList and reused after that.
     */
    public ProjectStatusAdapter statusAdapter;

    /**
     * Footer wrapper around normalProjectAdapter for rv_one. It is created with the first page,
     * and its footerState is set only by later pages. The other three wrapper and adapter pairs
     * follow the same pattern for rv_two, rv_three_add and rv_three.
     */
    public FooterAdapterWrapper normalWrapperAdapter;

    public ProjectDataAdapter normalProjectAdapter;

    public FooterAdapterWrapper warningWrapperAdapter;

    public ProjectWarnAdapter warningProjectAdapter;

    public FooterAdapterWrapper risingWrapperAdapter;

    public ProjectDataAdapter risingProjectAdapter;

    public FooterAdapterWrapper monitorWrapperAdapter;

    public ProjectDataAdapter monitorProjectAdapter;

    /**
     * Parsed from TokenStore JSON in onCreate. Its sysUser tenantId and userTypeId decide which
     * lists are shown, where the map starts, and which single-point icons are used.
     */
    public UserLoginInfo userLoginInfo;

    /**
     * Keyword for the district boundary search. An empty value or "市辖区" skips the search, and "中国"
     * makes onDistrictSearched use zoom 0.
     */
    public String currentRegionName;
    /**
     * Chooses the camera zoom in onDistrictSearched: 1 gives 6, 2 gives 8 and any other value
     * gives 9. It is ignored when currentRegionName is "中国".
     */
    public int regionLevel;

    /**
     * Maps the sysUser regulatory codes to region names. resolveDefaultRegion does nothing while
     * this map or lngLatList is still null.
     */
    public Map<String, String> regionNameMap;
    /**
     * Project locations. resolveDefaultRegion collects their distinct provinces and cities from it
     * to pick a starting region.
     */
    public ArrayList<LngLatInfo> lngLatList;

    public String searchText;

    /**
     * Cluster icons cached by zoom band. Key 2 holds scale3, key 3 holds scale2 and key 4 holds
     * scale1. Single-point icons are never stored here.
     */
    public Map<Integer, Drawable> drawableCache = new HashMap<>();
    public AMap aMap;

    /**
     * Marker clustering engine. onDestroy stops its handlers and threads and removes its markers.
     */
    public ClusterManager markerManager;
    /**
     * Cluster grid size in dp; ProtectionDataObserver converts it to pixels.
     */
    public int clusterRadius = 30;

    /**
     * Display names of the chosen region. resolveSelectedRegion uses the most specific non-empty
     * one as the search keyword.
     */
    public String provinceName = "";
    public String cityName = "";
    public String countyName = "";

    /**
     * Address values of the chosen region. Each list loader always sends all three as eq filters,
     * even when they are empty. The status distribution request sends only the non-empty ones.
     */
    public String addressProvince = "";
    public String addressCity = "";
    public String addressArea = "";

    /**
     * Page size for every expandable list request.
     */
    public int pageSizeLimit = 20;
    /**
     * Shared by all four list loaders; each clears it and adds its own filters, so every page's
     * request carries only its own list's filters.
     */
    public ArrayList<ProjectParameter> queryFilters = new ArrayList<>();

    /**
     * Open state of the rv_one list, its 1-based page counter, the items gathered so far and the
     * last page received. The warning, rising and monitor groups below use the same layout of
     * fields.
     */
    public boolean normalListVisible = false;
    public int currentPage = 1;
    public ArrayList<ProjectDataInfo> normalProjectList = new ArrayList<>();
    public ArrayList<ProjectDataInfo> normalPageRecords;

    public boolean warningListVisible = false;
    public int currentWarningPage = 1;
    public ArrayList<ProjectDataInfo> warningProjects = new ArrayList<>();
    public ArrayList<ProjectDataInfo> warningPageRecords;

    public boolean risingListVisible = false;
    public int currentRisingPage = 1;
    public ArrayList<ProjectDataInfo> risingItems = new ArrayList<>();
    /**
     * Last page received for rv_three_add. risingItems holds everything gathered so far, which is
     * the reverse of the naming used by the normal and warning groups.
     */
    public ArrayList<ProjectDataInfo> risingProjects;

    public boolean monitorListVisible = false;
    public int currentMonitorPage = 1;
    public ArrayList<ProjectDataInfo> monitorItems = new ArrayList<>();
    /**
     * Last page received for rv_three; monitorItems holds everything gathered so far.
     */
    public ArrayList<ProjectDataInfo> monitorProjects;

    /**
     * Distinct province and city names gathered from lngLatList in resolveDefaultRegion. Both are
     * cleared before each pass.
     */
    public ArrayList<String> provinceNames = new ArrayList<>();
    public ArrayList<String> cityNames = new ArrayList<>();

    /**
     * Set to false just before the first HTTP error is handed to CommonUtils.handleHttpException.
     * Until something sets it back to true, later failures in any request here only do their own
     * cleanup.
     */
    public boolean showErrorToast = true;
    /**
     * Lets the options menu post "goAllProvince" once. The menu handler clears it, and an
     * "allRegion" event sets it again.
     */
    public boolean allRegionFlag = true;
    /**
     * First element of the latest successful monitoring-info response. The video button reads
     * showVideoButton and projectName from it.
     */
    public ProjectMonitorData projectMonitorData;

    /**
     * Project names suggested under the search box and shown in rv_project_name by
     * refreshProjectNameList.
     */
    public ArrayList<String> searchProjectNames = new ArrayList<>();
    public CommonProjectListAdapter projectListAdapter;

    /**
     * 1-based page of the paged project list. With defaultPageSize 5, page 3 asks the server for
     * its third page of five records.
     */
    public int currentPageNumber = 1;
    public int defaultPageSize = 5;
    /**
     * Tracks whether loadingView is currently attached to progressbarFrame, so showRefreshing adds
     * or removes it only when the state really changes.
     */
    public boolean refreshing;
    public LoadingView loadingView;

    public ProtectionActivity() {
        new ArrayList<>();
        new MutableLiveData<>();
    }

    /**
     * Updates the total label first, for example "项目总数：37" when totalCount is 37. On the first
     * call it builds the layout manager, adapter and click handler for rv_project. Later calls
     * just point the adapter at the new projectRecords and redraw it. Static, so it can be called
     * from the response observer through the activity instance.
     */
    public static void updateStatusList(ProtectionActivity activity) {
        activity.binding.tvProjectAmount.setText(StringUtils.newBuilder("项目总数：")
                .append(activity.totalCount).toString());
        if (activity.statusAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            activity.binding.rvProject.setLayoutManager(layoutManager);
            ProjectStatusAdapter statusAdapter = new ProjectStatusAdapter(activity);
            activity.statusAdapter = statusAdapter;
            statusAdapter.projects = activity.projectRecords;
            activity.binding.rvProject.setAdapter(statusAdapter);
            activity.statusAdapter.positionClickListener = new PositionClickHandler(activity);
        } else {
            activity.statusAdapter.projects = activity.projectRecords;
            activity.statusAdapter.notifyDataSetChanged();
        }
    }


    /**
     * @param fragment         目标Fragment
     * @param tag              标识
     * @param addToBackStack   是否回退栈
     * @param enterExitAnimSet 动画类型 1左右动画 2上下动画
     */
    @Override
    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack, int enterExitAnimSet) {
        // A null fragment is ignored.
        if (fragment == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Only 1 (horizontal) and 2 (vertical) choose custom animations. Any other value keeps the
        // default transition.
        if (enterExitAnimSet == 1) {
            ft.setCustomAnimations(R.anim.from_right_in, R.anim.to_left_out,
                    R.anim.from_left_in, R.anim.to_right_out);
        } else if (enterExitAnimSet == 2) {
            ft.setCustomAnimations(R.anim.from_down_in, R.anim.to_up_out,
                    R.anim.from_up_in, R.anim.to_down_out);
        }
        // The fragment goes into the fl_region container and replaces whatever fragment was there.
        ft.replace(R.id.fl_region, fragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        // Commits even after the activity has saved its state, where commit() would throw. The
        // price is that the change can be lost if the activity is later restored from that saved
        // state.
        ft.commitAllowingStateLoss();
    }


    /**
     * @Desc: 项目列表信息
     */
    public final void loadProjectList() {
        // Loads one page of the project list for rv_project. It uses currentPageNumber and
        // defaultPageSize and no region filter, so callers set the page number before calling.
        HashMap<String, String> hashMap = new HashMap<>();
        //请求参数
        HashMap<String, Object> map = new HashMap<>();
        hashMap.put("Content-Type", "application/json");
        // The header value starts as "Bearer" and StringUtils.putAuthorization completes it and
        // stores it under "Authorization".
        StringUtils.putAuthorization(StringUtils.newBuilder("Bearer"), hashMap, "Authorization");
        map.put("size", defaultPageSize);
        map.put("current", currentPageNumber);
        ApiClient.InstanceHolder.instance
                .create(AppBEApi.class)
                .getProjectListInfo(hashMap, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<ProjectListInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<ProjectListInfo> baseModel) {
                        // The spinner is hidden and the previous/next row is shown on every
                        // response, even when the code is not "00".
                        dismissLoading();
                        binding.llPreNext.setVisibility(View.VISIBLE);
                        // Only code "00" counts as success. Any other code shows the server's
                        // message and leaves the list as it was.
                        if (TextUtils.equals("00", baseModel.code)) {
                            //获取数据
                            totalPages = baseModel.data.getPages();
                            totalCount = baseModel.data.getTotal();
                            projectRecords = baseModel.data.getRecords();
                            if (projectRecords != null) {
                                // An empty first page means no projects, so the no-data text is
                                // shown. An empty later page keeps rv_project visible, and
                                // updateStatusList then shows an empty list.
                                if (projectRecords.size() == 0 && currentPageNumber == 1) {
                                    binding.rvProject.setVisibility(View.GONE);
                                    binding.tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    binding.rvProject.setVisibility(View.VISIBLE);
                                    binding.tvNoData.setVisibility(View.GONE);
                                }
                                //刷新数据
                                updateStatusList(ProtectionActivity.this);
                            } else {
                                // A null record list is treated like having no data. The adapter
                                // is not touched, so it keeps its earlier items behind the no-data
                                // text.
                                binding.rvProject.setVisibility(View.GONE);
                                binding.tvNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            CommonUtils.showToast(ProtectionActivity.this, baseModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is hidden before the showErrorToast check, so it disappears
                        // even when the error is not reported.
                        dismissLoading();
                        if (showErrorToast) {
                            showErrorToast = false;
                            CommonUtils.handleHttpException(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * @Desc: 一般项目监控信息
     */
    public final void loadNormalProjectList() {
        // The shared filter list is emptied first, so requests from the other loaders leave
        // nothing behind in it.
        queryFilters.clear();
        HashMap<String, String> hashMap = new HashMap<>();
        //请求参数
        HashMap<String, Object> map = new HashMap<>();
        hashMap.put("Content-Type", "application/json");
        hashMap.put("Authorization", StringUtils.newBuilder("Bearer").append(TokenStore.getInstance().getAccessToken()).toString());
        // Five filters in order: projectCategory eq "1", projectStatusList in the fixed status
        // string, then province, city and area eq the current address values. An unselected region
        // sends empty strings.
        ProjectParameter projectParameter1 = new ProjectParameter();
        projectParameter1.setFieldName("projectCategory");
        projectParameter1.setOperate("eq");
        projectParameter1.setValue("1");
        queryFilters.add(projectParameter1);
        ProjectParameter projectParameter = new ProjectParameter();
        projectParameter.setFieldName("projectStatusList");
        projectParameter.setValue("17, 21, 29, 18, 30, 35, 36");
        projectParameter.setOperate("in");
        queryFilters.add(projectParameter);
        ProjectParameter projectParameter2 = new ProjectParameter();
        projectParameter2.setFieldName("addressProvince");
        projectParameter2.setOperate("eq");
        projectParameter2.setValue(addressProvince);
        queryFilters.add(projectParameter2);
        ProjectParameter projectParameter3 = new ProjectParameter();
        projectParameter3.setFieldName("addressCity");
        projectParameter3.setOperate("eq");
        projectParameter3.setValue(addressCity);
        queryFilters.add(projectParameter3);
        ProjectParameter projectParameter4 = new ProjectParameter();
        projectParameter4.setFieldName("addressArea");
        projectParameter4.setOperate("eq");
        projectParameter4.setValue(addressArea);
        queryFilters.add(projectParameter4);

        // The filters are serialized to JSON at once, so a later loader clearing queryFilters
        // cannot change this request. The JSON string is sent as the queryFilter parameter.
        String queryFilter = requestHelper.toJson(queryFilters);
        map.put("queryFilter", queryFilter);
        map.put("current", currentPage);
        map.put("size", pageSizeLimit);
        ApiClient.InstanceHolder.instance
                .create(AppBEApi.class)
                .getNormalProjectList(hashMap, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<ProjectData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<ProjectData> baseModel) {
                        // A null record list changes nothing. Once the adapter exists, an empty
                        // page sets footerState LOADING_END_NO and a non-empty page sets
                        // LOADING_END.
                        normalPageRecords = baseModel.data.getRecords();
                        if (normalPageRecords != null) {
                            // The page is appended to normalProjectList, and the adapter is given
                            // that same list object. Earlier pages therefore stay visible after
                            // reloads until the header click clears the list.
                            normalProjectList.addAll(normalPageRecords);
                            // The first page with records builds the layout manager, adapter and
                            // footer wrapper. On this path footerState is left as the wrapper set
                            // it.
                            if (normalWrapperAdapter == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(ProtectionActivity.this, LinearLayoutManager.VERTICAL, false);
                                binding.rvOne.setLayoutManager(layoutManager);
                                normalProjectAdapter = new ProjectDataAdapter(ProtectionActivity.this);
                                normalProjectAdapter.items = normalProjectList;
                                normalWrapperAdapter = new FooterAdapterWrapper(normalProjectAdapter);
                                binding.rvOne.setAdapter(normalWrapperAdapter);
                            } else {
                                normalProjectAdapter.items = normalProjectList;
                                if (normalPageRecords.size() == 0) {
                                    normalWrapperAdapter.footerState = FooterAdapterWrapper.LOADING_END_NO;
                                } else {
                                    normalWrapperAdapter.footerState = FooterAdapterWrapper.LOADING_END;
                                }
                                normalWrapperAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // A failed load-more goes back a page, so the next one asks for it again.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        if (showErrorToast) {
                            showErrorToast = false;
                            CommonUtils.handleHttpException(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onNext does not hide the spinner, so it goes away here once the single
                        // response has completed, or in onError.
                        dismissLoading();
                    }
                });

    }

    /**
     * @Desc: 项目不同状态分布
     */
    public final void loadStatusRecord() {
        // Fetches the status counts shown in tvStatusContent. The request carries only headers, so
        // region changes do not show up as parameters here.
        HashMap<String, String> map = StringUtils.mapOf("Content-Type", "application/json");
        StringUtils.putAuthorization(StringUtils.newBuilder("Bearer"), map, "Authorization");
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getStatusRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<StatusRecord>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<StatusRecord> baseModel) {
                        // A null data object leaves the previous summary text unchanged.
                        StatusRecord data = baseModel.data;
                        if (data != null) {
                            Integer policeNum = data.getPoliceNum();
                            // The warning clause is added only when policeNum is non-zero. For
                            // example, with totals 10, 3, 7, 2, 5 and 1 and policeNum 0 the text
                            // is "项目总数10个，其中已完工项目3个，在建项目7个。在建项目中，提升中项目2个，未提升项目5个，已置顶项目1个。". A
                            // policeNum of 4 adds "预/报警项目4个。".
                            if (policeNum == 0) {
                                binding.tvStatusContent.setText(StringUtils.newBuilder("项目总数")
                                        .append(data.getProjectTotalNum())
                                        .append("个，其中已完工项目")
                                        .append(data.getFinishProjectNum())
                                        .append("个，在建项目")
                                        .append(data.getBuildProjectNum())
                                        .append("个。在建项目中，提升中项目")
                                        .append(data.getPromoteProjectNum())
                                        .append("个，未提升项目")
                                        .append(data.getNoPromoteProjectNum())
                                        .append("个，已置顶项目")
                                        .append(data.getTopProjectNum())
                                        .append("个。").toString());
                            } else {
                                binding.tvStatusContent.setText(StringUtils.newBuilder("项目总数")
                                        .append(data.getProjectTotalNum())
                                        .append("个，其中已完工项目")
                                        .append(data.getFinishProjectNum())
                                        .append("个，在建项目")
                                        .append(data.getBuildProjectNum())
                                        .append("个。在建项目中，提升中项目")
                                        .append(data.getPromoteProjectNum())
                                        .append("个，未提升项目")
                                        .append(data.getNoPromoteProjectNum())
                                        .append("个，已置顶项目")
                                        .append(data.getTopProjectNum())
                                        .append("个。预/报警项目")
                                        .append(policeNum)
                                        .append("个。").toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No spinner is dismissed here, since this request is not started behind
                        // showLoading.
                        if (showErrorToast) {
                            showErrorToast = false;
                            CommonUtils.handleHttpException(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @Desc: 提升监控项目信息
     */
    public final void loadRisingProjects() {
        // Fills rv_three_add. It differs from loadRisingProjectsPage only in the promotionStatus
        // value ("0" here, "1" there), its page counter and its target list and adapter. Both call
        // the same endpoint.
        queryFilters.clear();
        HashMap<String, String> hashMap = new HashMap<>();
        //请求参数
        HashMap<String, Object> map = new HashMap<>();
        hashMap.put("Content-Type", "application/json");
        hashMap.put("Authorization", StringUtils.newBuilder("Bearer").append(TokenStore.getInstance().getAccessToken()).toString());
        //提升状态
        ProjectParameter projectParameter = new ProjectParameter();
        projectParameter.setFieldName("promotionStatus");
        projectParameter.setOperate("eq");
        projectParameter.setValue("0");
        // The promotionStatus parameter and the projectCategory eq "1" values go through
        // StringUtils.getOrAddParameter. Its result is what gets added to the cleared filter list;
        // the remaining filters match the normal list's.
        ProjectParameter projectParameter0 = StringUtils.getOrAddParameter(queryFilters, projectParameter, "projectCategory", "eq", "1");
        queryFilters.add(projectParameter0);
        ProjectParameter projectParameter1 = new ProjectParameter();
        projectParameter1.setFieldName("projectStatusList");
        projectParameter1.setValue("17, 21, 29, 18, 30, 35, 36");
        projectParameter1.setOperate("in");
        queryFilters.add(projectParameter1);
        ProjectParameter projectParameter3 = new ProjectParameter();
        projectParameter3.setFieldName("addressProvince");
        projectParameter3.setOperate("eq");
        projectParameter3.setValue(addressProvince);
        queryFilters.add(projectParameter3);
        ProjectParameter projectParameter4 = new ProjectParameter();
        projectParameter4.setFieldName("addressCity");
        projectParameter4.setOperate("eq");
        projectParameter4.setValue(addressCity);
        queryFilters.add(projectParameter4);
        ProjectParameter projectParameter5 = new ProjectParameter();
        projectParameter5.setFieldName("addressArea");
        projectParameter5.setOperate("eq");
        projectParameter5.setValue(addressArea);
        queryFilters.add(projectParameter5);

        String queryFilter = requestHelper.toJson(queryFilters);
        map.put("queryFilter", queryFilter);
        // The rising page counter is sent, and the scroll listener for rv_three_add advances it
        // for load-more.
        map.put("current", currentRisingPage);
        map.put("size", pageSizeLimit);
        ApiClient.InstanceHolder.instance
                .create(AppBEApi.class)
                .getRisingMonitorProjectList(hashMap, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<ProjectData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<ProjectData> baseModel) {
                        // The page is appended to risingItems. The first non-null page builds
                        // rv_three_add's adapter chain. Later pages set footerState from whether
                        // the page was empty, then redraw.
                        risingProjects = baseModel.data.getRecords();
                        if (risingProjects != null) {
                            risingItems.addAll(risingProjects);
                            if (risingWrapperAdapter == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(ProtectionActivity.this, LinearLayoutManager.VERTICAL, false);
                                binding.rvThreeAdd.setLayoutManager(layoutManager);
                                risingProjectAdapter = new ProjectDataAdapter(ProtectionActivity.this);
                                risingProjectAdapter.items = risingItems;
                                risingWrapperAdapter = new FooterAdapterWrapper(risingProjectAdapter);
                                binding.rvThreeAdd.setAdapter(risingWrapperAdapter);
                            } else {
                                risingProjectAdapter.items = risingItems;
                                if (risingProjects.size() == 0) {
                                    risingWrapperAdapter.footerState = FooterAdapterWrapper.LOADING_END_NO;
                                } else {
                                    risingWrapperAdapter.footerState = FooterAdapterWrapper.LOADING_END;
                                }
                                risingWrapperAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // A failed load-more goes back a page, so the next one asks for it again.
                        if (currentRisingPage > 1) {
                            currentRisingPage--;
                        }
                        if (showErrorToast) {
                            showErrorToast = false;
                            CommonUtils.handleHttpException(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });

    }

    /**
     * @Desc: 提升监控项目信息
     */
    public final void loadRisingProjectsPage() {
        // Fills rv_three through the same endpoint as loadRisingProjects, with promotionStatus
        // "1", currentMonitorPage and the monitor fields. It runs when the ll_three header is
        // opened.
        queryFilters.clear();
        HashMap<String, String> hashMap = new HashMap<>();
        //请求参数
        HashMap<String, Object> map = new HashMap<>();
        hashMap.put("Content-Type", "application/json");
        hashMap.put("Authorization", StringUtils.newBuilder("Bearer").append(TokenStore.getInstance().getAccessToken()).toString());
        ProjectParameter projectParameter = new ProjectParameter();
        projectParameter.setFieldName("promotionStatus");
        projectParameter.setOperate("eq");
        projectParameter.setValue("1");
        ProjectParameter projectParameter0 = StringUtils.getOrAddParameter(queryFilters, projectParameter, "projectCategory", "eq", "1");
        queryFilters.add(projectParameter0);
        ProjectParameter projectParameter1 = new ProjectParameter();
        projectParameter1.setFieldName("projectStatusList");
        projectParameter1.setValue("17, 21, 29, 18, 30, 35, 36");
        projectParameter1.setOperate("in");
        queryFilters.add(projectParameter1);
        ProjectParameter projectParameter3 = new ProjectParameter();
        projectParameter3.setFieldName("addressProvince");
        projectParameter3.setOperate("eq");
        projectParameter3.setValue(addressProvince);
        queryFilters.add(projectParameter3);
        ProjectParameter projectParameter4 = new ProjectParameter();
        projectParameter4.setFieldName("addressCity");
        projectParameter4.setOperate("eq");
        projectParameter4.setValue(addressCity);
        queryFilters.add(projectParameter4);
        ProjectParameter projectParameter5 = new ProjectParameter();
        projectParameter5.setFieldName("addressArea");
        projectParameter5.setOperate("eq");
        projectParameter5.setValue(addressArea);
        queryFilters.add(projectParameter5);
        String queryFilter = requestHelper.toJson(queryFilters);
        map.put("queryFilter", queryFilter);
        // The monitor page counter is used here, not the rising one.
        map.put("current", currentMonitorPage);
        map.put("size", pageSizeLimit);
        ApiClient.InstanceHolder.instance
                .create(AppBEApi.class)
                .getRisingMonitorProjectList(hashMap, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<ProjectData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<ProjectData> baseModel) {
                        // The page is appended to monitorItems. The first non-null page builds
                        // rv_three's adapter chain. Later pages set LOADING_END_NO for an empty
                        // page and LOADING_END otherwise.
                        monitorProjects = baseModel.data.getRecords();
                        if (monitorProjects != null) {
                            monitorItems.addAll(monitorProjects);
                            if (monitorWrapperAdapter == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(ProtectionActivity.this, LinearLayoutManager.VERTICAL, false);
                                binding.rvThree.setLayoutManager(layoutManager);
                                monitorProjectAdapter = new ProjectDataAdapter(ProtectionActivity.this);
                                monitorProjectAdapter.items = monitorItems;
                                monitorWrapperAdapter = new FooterAdapterWrapper(monitorProjectAdapter);
                                binding.rvThree.setAdapter(monitorWrapperAdapter);
                            } else {
                                monitorProjectAdapter.items = monitorItems;
                                if (monitorProjects.size() == 0) {
                                    monitorWrapperAdapter.footerState = FooterAdapterWrapper.LOADING_END_NO;
                                } else {
                                    monitorWrapperAdapter.footerState = FooterAdapterWrapper.LOADING_END;
                                }
                                monitorWrapperAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // A failed load-more goes back a page, so the next one asks for it again.
                        if (currentMonitorPage > 1) {
                            currentMonitorPage--;
                        }
                        if (showErrorToast) {
                            showErrorToast = false;
                            CommonUtils.handleHttpException(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });

    }

    /**
     * @Desc: 异常预警项目列表信息
     */
    public final void loadEarlyWarningProjects() {
        // Fills rv_two from the early-warning endpoint. It uses the same five filters as
        // loadNormalProjectList but its own page counter, list and ProjectWarnAdapter.
        queryFilters.clear();
        HashMap<String, String> hashMap = new HashMap<>();
        //请求参数
        HashMap<String, Object> map = new HashMap<>();
        hashMap.put("Content-Type", "application/json");
        hashMap.put("Authorization", StringUtils.newBuilder("Bearer").append(TokenStore.getInstance().getAccessToken()).toString());
        ProjectParameter projectParameter1 = new ProjectParameter();
        projectParameter1.setFieldName("projectCategory");
        projectParameter1.setOperate("eq");
        projectParameter1.setValue("1");
        queryFilters.add(projectParameter1);
        ProjectParameter projectParameter = new ProjectParameter();
        projectParameter.setFieldName("projectStatusList");
        projectParameter.setValue("17, 21, 29, 18, 30, 35, 36");
        projectParameter.setOperate("in");
        queryFilters.add(projectParameter);
        ProjectParameter projectParameter3 = new ProjectParameter();
        projectParameter3.setFieldName("addressProvince");
        projectParameter3.setOperate("eq");
        projectParameter3.setValue(addressProvince);
        queryFilters.add(projectParameter3);
        ProjectParameter projectParameter4 = new ProjectParameter();
        projectParameter4.setFieldName("addressCity");
        projectParameter4.setOperate("eq");
        projectParameter4.setValue(addressCity);
        queryFilters.add(projectParameter4);
        ProjectParameter projectParameter5 = new ProjectParameter();
        projectParameter5.setFieldName("addressArea");
        projectParameter5.setOperate("eq");
        projectParameter5.setValue(addressArea);
        queryFilters.add(projectParameter5);

        String queryFilter = requestHelper.toJson(queryFilters);
        map.put("queryFilter", queryFilter);
        map.put("current", currentWarningPage);
        map.put("size", pageSizeLimit);
        ApiClient.InstanceHolder.instance
                .create(AppBEApi.class)
                .getEarlyWarningProjectList(hashMap, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<ProjectData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<ProjectData> baseModel) {
                        // The page is appended to warningProjects, with the same first-page and
                        // later-page handling as the other three lists.
                        warningPageRecords = baseModel.data.getRecords();
                        if (warningPageRecords != null) {
                            warningProjects.addAll(warningPageRecords);
                            if (warningWrapperAdapter == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(ProtectionActivity.this, LinearLayoutManager.VERTICAL, false);
                                binding.rvTwo.setLayoutManager(layoutManager);
                                warningProjectAdapter = new ProjectWarnAdapter(ProtectionActivity.this);
                                warningProjectAdapter.items = warningProjects;
                                warningWrapperAdapter = new FooterAdapterWrapper(warningProjectAdapter);
                                binding.rvTwo.setAdapter(warningWrapperAdapter);
                            } else {
                                warningProjectAdapter.items = warningProjects;
                                if (warningPageRecords.size() == 0) {
                                    warningWrapperAdapter.footerState = FooterAdapterWrapper.LOADING_END_NO;
                                } else {
                                    warningWrapperAdapter.footerState = FooterAdapterWrapper.LOADING_END;
                                }
                                warningWrapperAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // A failed load-more goes back a page, so the next one asks for it again.
                        if (currentWarningPage > 1) {
                            currentWarningPage--;
                        }
                        if (showErrorToast) {
                            showErrorToast = false;
                            CommonUtils.handleHttpException(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });

    }

    /**
     * Shows searchProjectNames under the search box. The first call creates the adapter and its
     * click listener. Later calls hand the adapter the current list and redraw.
     */
    public final void refreshProjectNameList() {
        if (projectListAdapter == null) {
            projectListAdapter = new CommonProjectListAdapter(this, searchProjectNames);
            binding.rvProjectName.setAdapter(projectListAdapter);
            projectListAdapter.listener = new CommonProjectListAdapter.OnProjectItemClickListener() {
                @Override
                public void onItemClick(String projectNumber) {
                    // Choosing a suggestion puts its text into the search box, empties the
                    // suggestions, hides the keyboard and loads that project's monitoring info.
                    // loadMonitorInfo reads the box, so the text must be set first.
                    binding.etSearchProject.setText(projectNumber);
                    searchProjectNames.clear();
                    // The adapter exists by now, so this call takes the redraw branch and shows
                    // the emptied list.
                    refreshProjectNameList();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.etSearchProject.getWindowToken(), 0);
                    loadMonitorInfo();
                }
            };
        } else {
            projectListAdapter.items = searchProjectNames;
            projectListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the keyboard using the search box's window token.
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etSearchProject.getWindowToken(), 0);
    }

    /**
     * The list panel's search box was emptied: the paged project list comes back.
     */
    public void onKeywordCleared() {
        loadProjectList();
    }

    /**
     * Looks up one project by the text in et_search_project. On success it fills the detail panel
     * and hides the list, status and region panels.
     */
    public final void loadMonitorInfo() {
        String projectNumber = StringUtils.getText(binding.etSearchProject);
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        hashMap.put("Content-Type", "application/json");
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer");
        StringUtils.putAuthorization(sb, hashMap, "Authorization");
        ApiClient.InstanceHolder.instance
                .create(AppBEApi.class)
                .getClimbingMonitoringProjectInfo(hashMap, projectNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<ArrayList<ProjectMonitorData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<ArrayList<ProjectMonitorData>> baseModel) {
                        // Only code "00" is handled. Other codes are silent, and the spinner still
                        // goes away in onComplete.
                        if (TextUtils.equals("00", baseModel.code)) {
                            // Only the first element is used. An empty or null list shows the
                            // no-data toast and keeps the previous projectMonitorData.
                            if (baseModel.data != null && baseModel.data.size() > 0) {
                                projectMonitorData = baseModel.data.get(0);
                                ProjectMonitorData.MonitoringInfoDTO monitoringInfo = projectMonitorData.getMonitoringInfo();
                                // With no monitoringInfo, the panels are left as they were,
                                // although projectMonitorData has already been replaced.
                                if (monitoringInfo != null) {
                                    // Each value is appended to a new StringBuilder and passed
                                    // with a unit string resource and its target view to
                                    // StringUtils.setUnitText. Floors use storey, heights use
                                    // meter and limits use ton.
                                    StringUtils.setUnitText(ProtectionActivity.this, R.string.slot_num_unit, new StringBuilder().append(monitoringInfo.getSlotNum()), binding.tvContent1);
                                    StringUtils.setUnitText(ProtectionActivity.this, R.string.storey, new StringBuilder().append(monitoringInfo.getTotalFloor()), binding.tvContent2);
                                    StringUtils.setUnitText(ProtectionActivity.this, R.string.meter, new StringBuilder().append(monitoringInfo.getSingleFloorHeight()), binding.tvContent3);
                                    StringUtils.setUnitText(ProtectionActivity.this, R.string.storey, new StringBuilder().append(monitoringInfo.getStartLiftFloor()), binding.tvContent4);
                                    StringUtils.setUnitText(ProtectionActivity.this, R.string.meter, new StringBuilder().append(monitoringInfo.getLiftHeight()), binding.tvContent5);
                                    StringUtils.setUnitText(ProtectionActivity.this, R.string.storey, new StringBuilder().append(monitoringInfo.getCurrentFloor()), binding.tvContent6);
                                    StringUtils.setUnitText(ProtectionActivity.this, R.string.ton, new StringBuilder().append(monitoringInfo.getOverloadLimit()), binding.tvContent7);
                                    StringUtils.setUnitText(ProtectionActivity.this, R.string.ton, new StringBuilder().append(monitoringInfo.getLossloadLimit()), binding.tvContent8);
                                    binding.tvContent9.setText(monitoringInfo.getOverloadStatus());
                                    // An empty overload slot shows the "none" string instead of a
                                    // numbered value. The lossload slot below is handled the same
                                    // way.
                                    if (TextUtils.isEmpty(monitoringInfo.getOverloadSlot())) {
                                        binding.tvContent10.setText(getString(R.string.none));
                                    } else {
                                        StringUtils.setUnitText(ProtectionActivity.this, R.string.number, new StringBuilder().append(monitoringInfo.getOverloadSlot()), binding.tvContent10);
                                    }
                                    binding.tvContent11.setText(monitoringInfo.getLossloadStatus());
                                    if (TextUtils.isEmpty(monitoringInfo.getLossloadSlot())) {
                                        binding.tvContent12.setText(getString(R.string.none));
                                    } else {
                                        StringUtils.setUnitText(ProtectionActivity.this, R.string.number, new StringBuilder().append(monitoringInfo.getLossloadSlot()), binding.tvContent12);
                                    }
                                    binding.tvContent13.setText(monitoringInfo.getLiftStatus());
                                    binding.tvContent14.setText(monitoringInfo.getRemoteShutdown());
                                    StringUtils.setUnitText(ProtectionActivity.this, R.string.ton, new StringBuilder().append(monitoringInfo.getPreloadSettingValue()), binding.tvContent15);
                                    StringUtils.setUnitText(ProtectionActivity.this, R.string.ton, new StringBuilder().append(monitoringInfo.getUnloadingSettingValue()), binding.tvContent16);
                                    binding.llProjectInfo.setVisibility(View.VISIBLE);
                                    binding.llProjectItem.setVisibility(View.GONE);
                                    binding.rlStatusItem.setVisibility(View.GONE);
                                    binding.llRegionItem.setVisibility(View.GONE);
                                }

                            } else {
                                CommonUtils.showToastRes(ProtectionActivity.this, R.string.no_data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        if (showErrorToast) {
                            showErrorToast = false;
                            CommonUtils.handleHttpException(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }


    /**
     * @param refreshing 显示或隐藏
     */
    public void showRefreshing(boolean refreshing) {
        // The loading view is built on first use with alternating nice_blue and colorAccent
        // colours, then kept for later calls.
        if (loadingView == null) {
            loadingView = new LoadingView(this);
            Resources resources = loadingView.getResources();
            LoadingViewStyle style = loadingView.style;
            style.firstColor = resources.getColor(R.color.nice_blue);
            style.secondColor = resources.getColor(R.color.colorAccent);
            style.thirdColor = resources.getColor(R.color.nice_blue);
            style.fourthColor = resources.getColor(R.color.colorAccent);
        }
        // The view changes only when the state changes. Adding the same view to a parent twice
        // would throw, and removing it twice would do nothing.
        if (this.refreshing != refreshing) {
            loadingView.setRefreshing(refreshing);
            this.refreshing = refreshing;
            if (refreshing) {
                // 将加载视图显示在容器底部
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                layoutParams.gravity = Gravity.BOTTOM;
                binding.progressbarFrame.addView(loadingView, layoutParams);
            } else {
                binding.progressbarFrame.removeView(loadingView);
            }
        }
    }

    @Override
    public Drawable getClusterDrawable(int zoom, List<ClusterItem> items) {
        Drawable drawable = null;
        if (zoom == 1) {
            ClusterItemImpl clusterItemImpl = (ClusterItemImpl) items.get(0);
            if (TextUtils.equals("1336515100813180930", userLoginInfo.sysUser.userTypeId) || TextUtils.equals("1201394696449814530", userLoginInfo.sysUser.userTypeId)) {
                drawable = getApplication().getResources().getDrawable(R.drawable.img_map_point_green);
            } else if (TextUtils.equals("1", clusterItemImpl.snippet)) {
                drawable = getApplication().getResources().getDrawable(R.drawable.img_map_point_green);
            } else if (TextUtils.equals("2", clusterItemImpl.snippet)) {
                drawable = getApplication().getResources().getDrawable(R.drawable.icon_openmap_mark);
            } else if (TextUtils.equals("3", clusterItemImpl.snippet) || TextUtils.equals("4", clusterItemImpl.snippet)) {
                drawable = getApplication().getResources().getDrawable(R.drawable.img_map_point_red);
            }
        } else {
            // Bands: below 5 uses scale3 (key 2), below 10 uses scale2 (key 3), and anything else
            // uses scale1 (key 4). For example, 7 falls in the second band, so scale2 is loaded
            // once and then reused from key 3.
            if (zoom < 5) {
                drawable = drawableCache.get(2);
                if (drawable == null) {
                    drawable = getResources().getDrawable(R.drawable.scale3);
                    drawableCache.put(2, drawable);
                }

            } else if (zoom < 10) {
                drawable = drawableCache.get(3);
                if (drawable == null) {
                    drawable = getResources().getDrawable(R.drawable.scale2);
                    drawableCache.put(3, drawable);
                }
            } else {
                drawable = drawableCache.get(4);
                if (drawable == null) {
                    drawable = getResources().getDrawable(R.drawable.scale1);
                    drawableCache.put(4, drawable);
                }
            }
        }
        return drawable;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A blank or whitespace-only search box shows the input_project_name toast and sends
            // no request.
            case R.id.search_action:
                //获取输入框中的内容
                if (TextUtils.isEmpty(binding.etSearchProject.getText().toString().trim())) {
                    CommonUtils.showToastRes(this, R.string.input_project_name);
                    return;
                }
                loadMonitorInfo();

                break;
            case R.id.ll_one:
                // Each list header toggles its list. Collapsing only hides it. Expanding restarts
                // at page 1 and clears the accumulated items, so earlier pages do not carry over;
                // the loader starts its filters afresh.
                if (normalListVisible) {
                    normalListVisible = false;
                    binding.rvOne.setVisibility(View.GONE);
                } else {
                    normalListVisible = true;
                    binding.rvOne.setVisibility(View.VISIBLE);
                    currentPage = 1;
                    showLoading();
                    normalProjectList.clear();
                    loadNormalProjectList();
                }

                break;
            // Opens the paged project list panel and hides the status and region panels.
            case R.id.ll_project:
                binding.llProjectItem.setVisibility(View.VISIBLE);
                binding.rlStatusItem.setVisibility(View.GONE);
                binding.llRegionItem.setVisibility(View.GONE);
                break;
            case R.id.ll_two:
                if (warningListVisible) {
                    warningListVisible = false;
                    binding.rvTwo.setVisibility(View.GONE);
                } else {
                    warningListVisible = true;
                    binding.rvTwo.setVisibility(View.VISIBLE);
                    currentWarningPage = 1;
                    showLoading();
                    warningProjects.clear();
                    loadEarlyWarningProjects();
                }

                break;
            case R.id.ll_three:
                // ll_three drives rv_three through loadRisingProjectsPage and the monitor fields.
                // ll_three_add below drives rv_three_add through loadRisingProjects and the rising
                // fields.
                if (monitorListVisible) {
                    monitorListVisible = false;
                    binding.rvThree.setVisibility(View.GONE);
                } else {
                    monitorListVisible = true;
                    binding.rvThree.setVisibility(View.VISIBLE);
                    currentMonitorPage = 1;
                    showLoading();
                    monitorItems.clear();
                    loadRisingProjectsPage();
                }

                break;

            case R.id.ll_three_add:
                if (risingListVisible) {
                    risingListVisible = false;
                    binding.rvThreeAdd.setVisibility(View.GONE);
                } else {
                    risingListVisible = true;
                    binding.rvThreeAdd.setVisibility(View.VISIBLE);
                    currentRisingPage = 1;
                    showLoading();
                    risingItems.clear();
                    loadRisingProjects();
                }

                break;
            // Searches by project name with one page of up to 500 results. ProjectListObserver
            // handles the response, and the spinner is shown first.
            case R.id.iv_search_list:
                String searchProjectNumber = StringUtils.getText(binding.etSearchProjectList);
                if (TextUtils.isEmpty(searchProjectNumber)) {
                    CommonUtils.showToastRes(this, R.string.input_project_name);
                    return;
                }
                showLoading();
                HashMap<String, String> hashMap = new HashMap<>();
                //请求参数
                HashMap<String, Object> map = new HashMap<>();
                hashMap.put("Content-Type", "application/json");
                StringUtils.putAuthorization(StringUtils.newBuilder("Bearer"), hashMap, "Authorization");
                map.put("projectName", searchProjectNumber);
                map.put("size", 500);
                map.put("current", 1);
                ApiClient.InstanceHolder.instance
                        .create(AppBEApi.class)
                        .getProjectListInfo(hashMap, map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProjectListObserver(ProtectionActivity.this));



                break;
            // Clears the search text and hides both the detail panel and the project list panel.
            // projectMonitorData is kept.
            case R.id.iv_search_close:
                searchText = "";
                binding.etSearchProject.setText("");
                binding.llProjectInfo.setVisibility(View.GONE);
                binding.llProjectItem.setVisibility(View.GONE);
                break;
            case R.id.tv_project_info_back:
                binding.llProjectInfo.setVisibility(View.GONE);
                break;
            // Stops at page 1. Moving back reloads without calling showLoading, while moving
            // forward calls it. loadProjectList hides the spinner on either outcome.
            case R.id.tv_page_pre:
                if (currentPageNumber == 1) {
                    CommonUtils.showToast(this, "已经是首页了");
                    return;
                }
                currentPageNumber--;
                loadProjectList();

                break;
            case R.id.tv_page_next:
                // A non-positive totalPages also blocks moving forward, which covers the case
                // where no page has loaded yet. With totalPages 4, page 3 moves to 4, and page 4
                // shows the last-page toast.
                if (totalPages <= 0 || currentPageNumber >= totalPages) {
                    CommonUtils.showToast(this, "已经是最后一页了");
                    return;
                }
                currentPageNumber++;
                showLoading();
                loadProjectList();

                break;
            case R.id.ll_region:
                binding.llProjectItem.setVisibility(View.GONE);
                binding.rlStatusItem.setVisibility(View.GONE);
                binding.llRegionItem.setVisibility(View.VISIBLE);


                break;
            case R.id.tv_region_back:
                binding.llRegionItem.setVisibility(View.GONE);
                break;
            // Closing the list panel reloads the current page into rv_project, replacing any
            // name-search results.
            case R.id.tv_project_back:
                binding.llProjectItem.setVisibility(View.GONE);
                loadProjectList();

                break;
            case R.id.ll_status:
                binding.llProjectItem.setVisibility(View.GONE);
                binding.rlStatusItem.setVisibility(View.VISIBLE);
                binding.llRegionItem.setVisibility(View.GONE);
                break;
            case R.id.tv_status_back:
                binding.rlStatusItem.setVisibility(View.GONE);
                break;
            case R.id.tv_project_info_video:
                //显示视频播放信息
                if (projectMonitorData != null) {
                    String showVideoButton = projectMonitorData.getShowVideoButton();
                    //是否显示查看视频
                    if (TextUtils.equals("0", showVideoButton)) {
                        CommonUtils.showToast(this, "暂无可看的监控视频");
                        return;
                    }
                    if (TextUtils.equals("1", showVideoButton)) {
                        Intent chooseDeviceIntent = new Intent(this, ProtectionDeviceListActivity.class);
                        chooseDeviceIntent.putExtra("projectName", projectMonitorData.getProjectName());
                        startActivity(chooseDeviceIntent);
                    }
                }
                break;
            case R.id.tv_status_distribution:
                // Switches the tab styling to distribution, shows its scroll view, and requests
                // distribution data, which ProtectionStatusObserver handles.
                binding.tvStatusRecord.setBackgroundResource(R.drawable.bg_4dbaff_stroke);
                binding.tvStatusRecord.setTextColor(getResources().getColor(R.color.bg_4dbaff));
                binding.tvStatusDistribution.setBackgroundResource(R.drawable.bg_4dbaff);
                binding.tvStatusDistribution.setTextColor(getResources().getColor(R.color.white));
                binding.tvStatusContent.setVisibility(View.GONE);
                binding.nslStatusDistribution.setVisibility(View.VISIBLE);
                HashMap<String, String> hashMap1 = new HashMap<>();
                //请求参数
                HashMap<String, Object> parameter = new HashMap<>();
                hashMap1.put("Content-Type", "application/json");
                StringUtils.putAuthorization(StringUtils.newBuilder("Bearer"), hashMap1, "Authorization");

                // Empty address values are left out of this request entirely, while the list
                // loaders always send all three.
                if (!TextUtils.isEmpty(addressProvince)) {
                    parameter.put("addressProvince", addressProvince);
                }
                if (!TextUtils.isEmpty(addressCity)) {
                    parameter.put("addressCity", addressCity);
                }
                if (!TextUtils.isEmpty(addressArea)) {
                    parameter.put("addressArea", addressArea);
                }
                ApiClient.InstanceHolder.instance
                        .create(AppBEApi.class)
                        .getStatusDistribution(hashMap1, parameter)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProtectionStatusObserver(ProtectionActivity.this));


                break;
            case R.id.tv_status_record:
                // Switches back to the text summary filled by loadStatusRecord. No request is
                // made, so the summary shows the last counts loaded.
                binding.tvStatusRecord.setBackgroundResource(R.drawable.bg_4dbaff);
                binding.tvStatusRecord.setTextColor(getResources().getColor(R.color.white));
                binding.tvStatusDistribution.setBackgroundResource(R.drawable.bg_4dbaff_stroke);
                binding.tvStatusDistribution.setTextColor(getResources().getColor(R.color.bg_4dbaff));
                binding.tvStatusContent.setVisibility(View.VISIBLE);
                binding.nslStatusDistribution.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent, so the root's layout params come from setContentLayoutView
        // below.
        View view = layoutInflater.inflate(R.layout.activity_intelligent_protection, null, false);
        // 依次查找布局中的控件，缺少任何一个时抛出异常
        int missingId;
        // Each lookup stores its id in missingId before searching. A failed check leaves the
        // labelled block holding the id of the first missing view, and binding stays null.
        bindViews:
        {
            missingId = R.id.ed_ll_search;
            LinearLayout edLlSearch = view.findViewById(missingId);
            if (edLlSearch == null) break bindViews;
            missingId = R.id.et_search_project;
            EditText etSearchProject = view.findViewById(missingId);
            if (etSearchProject == null) break bindViews;
            missingId = R.id.et_search_project_list;
            EditText etSearchProjectList = view.findViewById(missingId);
            if (etSearchProjectList == null) break bindViews;
            missingId = R.id.fl_region;
            FrameLayout flRegion = view.findViewById(missingId);
            if (flRegion == null) break bindViews;
            missingId = R.id.iv_search_close;
            ImageView ivSearchClose = view.findViewById(missingId);
            if (ivSearchClose == null) break bindViews;
            missingId = R.id.iv_search_list;
            ImageView ivSearchList = view.findViewById(missingId);
            if (ivSearchList == null) break bindViews;
            missingId = R.id.ll_choose_status_record;
            LinearLayout llChooseStatusRecord = view.findViewById(missingId);
            if (llChooseStatusRecord == null) break bindViews;
            missingId = R.id.ll_five;
            RelativeLayout llFive = view.findViewById(missingId);
            if (llFive == null) break bindViews;
            missingId = R.id.ll_four;
            RelativeLayout llFour = view.findViewById(missingId);
            if (llFour == null) break bindViews;
            missingId = R.id.ll_one;
            RelativeLayout llOne = view.findViewById(missingId);
            if (llOne == null) break bindViews;
            missingId = R.id.ll_pre_next;
            LinearLayout llPreNext = view.findViewById(missingId);
            if (llPreNext == null) break bindViews;
            missingId = R.id.ll_project;
            LinearLayout llProject = view.findViewById(missingId);
            if (llProject == null) break bindViews;
            missingId = R.id.ll_project_info;
            LinearLayout llProjectInfo = view.findViewById(missingId);
            if (llProjectInfo == null) break bindViews;
            missingId = R.id.ll_project_info1;
            LinearLayout llProjectInfo1 = view.findViewById(missingId);
            if (llProjectInfo1 == null) break bindViews;
            missingId = R.id.ll_project_info2;
            LinearLayout llProjectInfo2 = view.findViewById(missingId);
            if (llProjectInfo2 == null) break bindViews;
            missingId = R.id.ll_project_info3;
            LinearLayout llProjectInfo3 = view.findViewById(missingId);
            if (llProjectInfo3 == null) break bindViews;
            missingId = R.id.ll_project_info4;
            LinearLayout llProjectInfo4 = view.findViewById(missingId);
            if (llProjectInfo4 == null) break bindViews;
            missingId = R.id.ll_project_info5;
            LinearLayout llProjectInfo5 = view.findViewById(missingId);
            if (llProjectInfo5 == null) break bindViews;
            missingId = R.id.ll_project_info6;
            LinearLayout llProjectInfo6 = view.findViewById(missingId);
            if (llProjectInfo6 == null) break bindViews;
            missingId = R.id.ll_project_info7;
            LinearLayout llProjectInfo7 = view.findViewById(missingId);
            if (llProjectInfo7 == null) break bindViews;
            missingId = R.id.ll_project_info8;
            LinearLayout llProjectInfo8 = view.findViewById(missingId);
            if (llProjectInfo8 == null) break bindViews;
            missingId = R.id.ll_project_item;
            LinearLayout llProjectItem = view.findViewById(missingId);
            if (llProjectItem == null) break bindViews;
            missingId = R.id.ll_region;
            LinearLayout llRegion = view.findViewById(missingId);
            if (llRegion == null) break bindViews;
            missingId = R.id.ll_region_item;
            LinearLayout llRegionItem = view.findViewById(missingId);
            if (llRegionItem == null) break bindViews;
            missingId = R.id.ll_search;
            LinearLayout llSearch = view.findViewById(missingId);
            if (llSearch == null) break bindViews;
            missingId = R.id.ll_search_project_list;
            LinearLayout llSearchProjectList = view.findViewById(missingId);
            if (llSearchProjectList == null) break bindViews;
            missingId = R.id.ll_status;
            LinearLayout llStatus = view.findViewById(missingId);
            if (llStatus == null) break bindViews;
            missingId = R.id.ll_status_distribution;
            LinearLayout llStatusDistribution = view.findViewById(missingId);
            if (llStatusDistribution == null) break bindViews;
            missingId = R.id.ll_three;
            RelativeLayout llThree = view.findViewById(missingId);
            if (llThree == null) break bindViews;
            missingId = R.id.ll_three_add;
            RelativeLayout llThreeAdd = view.findViewById(missingId);
            if (llThreeAdd == null) break bindViews;
            missingId = R.id.ll_two;
            RelativeLayout llTwo = view.findViewById(missingId);
            if (llTwo == null) break bindViews;
            missingId = R.id.map;
            MapView mapView = view.findViewById(missingId);
            if (mapView == null) break bindViews;
            missingId = R.id.nsl_status_distribution;
            NestedScrollView nslStatusDistribution = view.findViewById(missingId);
            if (nslStatusDistribution == null) break bindViews;
            missingId = R.id.progressbar_frame;
            FrameLayout progressbarFrame = view.findViewById(missingId);
            if (progressbarFrame == null) break bindViews;
            missingId = R.id.rl_project;
            RelativeLayout rlProject = view.findViewById(missingId);
            if (rlProject == null) break bindViews;
            missingId = R.id.rl_region;
            RelativeLayout rlRegion = view.findViewById(missingId);
            if (rlRegion == null) break bindViews;
            missingId = R.id.rl_status_item;
            RelativeLayout rlStatusItem = view.findViewById(missingId);
            if (rlStatusItem == null) break bindViews;
            missingId = R.id.rv_one;
            RecyclerView rvOne = view.findViewById(missingId);
            if (rvOne == null) break bindViews;
            missingId = R.id.rv_project;
            RecyclerView rvProject = view.findViewById(missingId);
            if (rvProject == null) break bindViews;
            missingId = R.id.rv_project_name;
            MaxHeightRecyclerView rvProjectName = view.findViewById(missingId);
            if (rvProjectName == null) break bindViews;
            missingId = R.id.rv_three;
            RecyclerView rvThree = view.findViewById(missingId);
            if (rvThree == null) break bindViews;
            missingId = R.id.rv_three_add;
            RecyclerView rvThreeAdd = view.findViewById(missingId);
            if (rvThreeAdd == null) break bindViews;
            missingId = R.id.rv_two;
            RecyclerView rvTwo = view.findViewById(missingId);
            if (rvTwo == null) break bindViews;
            missingId = R.id.search_action;
            ImageView searchAction = view.findViewById(missingId);
            if (searchAction == null) break bindViews;
            missingId = R.id.tv1;
            TextView tv1 = view.findViewById(missingId);
            if (tv1 == null) break bindViews;
            missingId = R.id.tv10;
            TextView tv10 = view.findViewById(missingId);
            if (tv10 == null) break bindViews;
            missingId = R.id.tv11;
            TextView tv11 = view.findViewById(missingId);
            if (tv11 == null) break bindViews;
            missingId = R.id.tv12;
            TextView tv12 = view.findViewById(missingId);
            if (tv12 == null) break bindViews;
            missingId = R.id.tv13;
            TextView tv13 = view.findViewById(missingId);
            if (tv13 == null) break bindViews;
            missingId = R.id.tv14;
            TextView tv14 = view.findViewById(missingId);
            if (tv14 == null) break bindViews;
            missingId = R.id.tv15;
            TextView tv15 = view.findViewById(missingId);
            if (tv15 == null) break bindViews;
            missingId = R.id.tv16;
            TextView tv16 = view.findViewById(missingId);
            if (tv16 == null) break bindViews;
            missingId = R.id.tv2;
            TextView tv2 = view.findViewById(missingId);
            if (tv2 == null) break bindViews;
            missingId = R.id.tv3;
            TextView tv3 = view.findViewById(missingId);
            if (tv3 == null) break bindViews;
            missingId = R.id.tv4;
            TextView tv4 = view.findViewById(missingId);
            if (tv4 == null) break bindViews;
            missingId = R.id.tv5;
            TextView tv5 = view.findViewById(missingId);
            if (tv5 == null) break bindViews;
            missingId = R.id.tv6;
            TextView tv6 = view.findViewById(missingId);
            if (tv6 == null) break bindViews;
            missingId = R.id.tv7;
            TextView tv7 = view.findViewById(missingId);
            if (tv7 == null) break bindViews;
            missingId = R.id.tv8;
            TextView tv8 = view.findViewById(missingId);
            if (tv8 == null) break bindViews;
            missingId = R.id.tv9;
            TextView tv9 = view.findViewById(missingId);
            if (tv9 == null) break bindViews;
            missingId = R.id.tv_content1;
            TextView tvContent1 = view.findViewById(missingId);
            if (tvContent1 == null) break bindViews;
            missingId = R.id.tv_content10;
            TextView tvContent10 = view.findViewById(missingId);
            if (tvContent10 == null) break bindViews;
            missingId = R.id.tv_content11;
            TextView tvContent11 = view.findViewById(missingId);
            if (tvContent11 == null) break bindViews;
            missingId = R.id.tv_content12;
            TextView tvContent12 = view.findViewById(missingId);
            if (tvContent12 == null) break bindViews;
            missingId = R.id.tv_content13;
            TextView tvContent13 = view.findViewById(missingId);
            if (tvContent13 == null) break bindViews;
            missingId = R.id.tv_content14;
            TextView tvContent14 = view.findViewById(missingId);
            if (tvContent14 == null) break bindViews;
            missingId = R.id.tv_content15;
            TextView tvContent15 = view.findViewById(missingId);
            if (tvContent15 == null) break bindViews;
            missingId = R.id.tv_content16;
            TextView tvContent16 = view.findViewById(missingId);
            if (tvContent16 == null) break bindViews;
            missingId = R.id.tv_content2;
            TextView tvContent2 = view.findViewById(missingId);
            if (tvContent2 == null) break bindViews;
            missingId = R.id.tv_content3;
            TextView tvContent3 = view.findViewById(missingId);
            if (tvContent3 == null) break bindViews;
            missingId = R.id.tv_content4;
            TextView tvContent4 = view.findViewById(missingId);
            if (tvContent4 == null) break bindViews;
            missingId = R.id.tv_content5;
            TextView tvContent5 = view.findViewById(missingId);
            if (tvContent5 == null) break bindViews;
            missingId = R.id.tv_content6;
            TextView tvContent6 = view.findViewById(missingId);
            if (tvContent6 == null) break bindViews;
            missingId = R.id.tv_content7;
            TextView tvContent7 = view.findViewById(missingId);
            if (tvContent7 == null) break bindViews;
            missingId = R.id.tv_content8;
            TextView tvContent8 = view.findViewById(missingId);
            if (tvContent8 == null) break bindViews;
            missingId = R.id.tv_content9;
            TextView tvContent9 = view.findViewById(missingId);
            if (tvContent9 == null) break bindViews;
            missingId = R.id.tv_five_amount;
            TextView tvFiveAmount = view.findViewById(missingId);
            if (tvFiveAmount == null) break bindViews;
            missingId = R.id.tv_four_amount;
            TextView tvFourAmount = view.findViewById(missingId);
            if (tvFourAmount == null) break bindViews;
            missingId = R.id.tv_no_data;
            TextView tvNoData = view.findViewById(missingId);
            if (tvNoData == null) break bindViews;
            missingId = R.id.tv_one_amount;
            TextView tvOneAmount = view.findViewById(missingId);
            if (tvOneAmount == null) break bindViews;
            missingId = R.id.tv_page_next;
            TextView tvPageNext = view.findViewById(missingId);
            if (tvPageNext == null) break bindViews;
            missingId = R.id.tv_page_pre;
            TextView tvPagePre = view.findViewById(missingId);
            if (tvPagePre == null) break bindViews;
            missingId = R.id.tv_project_amount;
            TextView tvProjectAmount = view.findViewById(missingId);
            if (tvProjectAmount == null) break bindViews;
            missingId = R.id.tv_project_back;
            TextView tvProjectBack = view.findViewById(missingId);
            if (tvProjectBack == null) break bindViews;
            missingId = R.id.tv_project_info_back;
            TextView tvProjectInfoBack = view.findViewById(missingId);
            if (tvProjectInfoBack == null) break bindViews;
            missingId = R.id.tv_project_info_video;
            TextView tvProjectInfoVideo = view.findViewById(missingId);
            if (tvProjectInfoVideo == null) break bindViews;
            missingId = R.id.tv_region_back;
            TextView tvRegionBack = view.findViewById(missingId);
            if (tvRegionBack == null) break bindViews;
            missingId = R.id.tv_status_back;
            TextView tvStatusBack = view.findViewById(missingId);
            if (tvStatusBack == null) break bindViews;
            missingId = R.id.tv_status_content;
            TextView tvStatusContent = view.findViewById(missingId);
            if (tvStatusContent == null) break bindViews;
            missingId = R.id.tv_status_distribution;
            TextView tvStatusDistribution = view.findViewById(missingId);
            if (tvStatusDistribution == null) break bindViews;
            missingId = R.id.tv_status_record;
            TextView tvStatusRecord = view.findViewById(missingId);
            if (tvStatusRecord == null) break bindViews;
            missingId = R.id.tv_three_add_amount;
            TextView tvThreeAddAmount = view.findViewById(missingId);
            if (tvThreeAddAmount == null) break bindViews;
            missingId = R.id.tv_three_amount;
            TextView tvThreeAmount = view.findViewById(missingId);
            if (tvThreeAmount == null) break bindViews;
            missingId = R.id.tv_two_amount;
            TextView tvTwoAmount = view.findViewById(missingId);
            if (tvTwoAmount == null) break bindViews;
            missingId = R.id.v_project;
            View vProject = view.findViewById(missingId);
            if (vProject == null) break bindViews;
            missingId = R.id.v_region;
            View vRegion = view.findViewById(missingId);
            if (vRegion == null) break bindViews;
            // The inflated root must be a RelativeLayout; any other root type fails this cast with
            // ClassCastException.
            binding = new ProtectionActivityBinding((RelativeLayout) view, edLlSearch, etSearchProject,
                    etSearchProjectList, flRegion, ivSearchClose, ivSearchList, llChooseStatusRecord,
                    llFive, llFour, llOne, llPreNext,
                    llProject, llProjectInfo, llProjectInfo1, llProjectInfo2,
                    llProjectInfo3, llProjectInfo4, llProjectInfo5, llProjectInfo6,
                    llProjectInfo7, llProjectInfo8, llProjectItem, llRegion,
                    llRegionItem, llSearch, llSearchProjectList, llStatus,
                    llStatusDistribution, llThree, llThreeAdd, llTwo,
                    mapView, nslStatusDistribution, progressbarFrame, rlProject,
                    rlRegion, rlStatusItem, rvOne, rvProject, rvProjectName,
                    rvThree, rvThreeAdd, rvTwo, searchAction, tv1,
                    tv10, tv11, tv12, tv13, tv14,
                    tv15, tv16, tv2, tv3, tv4,
                    tv5, tv6, tv7, tv8, tv9,
                    tvContent1, tvContent10, tvContent11, tvContent12, tvContent13,
                    tvContent14, tvContent15, tvContent16, tvContent2, tvContent3,
                    tvContent4, tvContent5, tvContent6, tvContent7, tvContent8,
                    tvContent9, tvFiveAmount, tvFourAmount, tvNoData, tvOneAmount,
                    tvPageNext, tvPagePre, tvProjectAmount, tvProjectBack, tvProjectInfoBack,
                    tvProjectInfoVideo, tvRegionBack, tvStatusBack, tvStatusContent, tvStatusDistribution,
                    tvStatusRecord, tvThreeAddAmount, tvThreeAmount, tvTwoAmount, vProject,
                    vRegion);
        }
        // Reached only when the block was left early. For example, a missing rv_two gives "Missing
        // required view with ID: " followed by its resource name.
        if (binding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // MapView needs the activity's lifecycle passed to it, and onCreate must come before
        // getMap. onResume, onPause and onDestroy below pass on the rest.
        binding.map.onCreate(savedInstanceState);
        setHomeButtonEnabled(true);
        setRightButtonVisible(false);
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.intelligent_protection));
        // Registers onMessageEvent for region events. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        showLogoutNotice = true;

        String userLoginInfoStr = TokenStore.getInstance().getUserLoginInfo();
        // Later code reads userLoginInfo.sysUser directly, so this JSON must parse to an object
        // with a sysUser.
        userLoginInfo = requestHelper.fromJson(userLoginInfoStr, UserLoginInfo.class);
        aMap = binding.map.getMap();
        // Starting view at zoom 0 at a fixed point. resolveDefaultRegion and onDistrictSearched
        // move the camera once a region is known.
        LatLng latLng = new LatLng(37.636039, 120.631390);

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 0));
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        // Marker data is requested only from onMapLoaded, after the map has loaded.
        aMap.setOnMapLoadedListener(this);
        byte[] styleData = null;
        byte[] styleExtraData = null;
        InputStream styleIs = null;
        InputStream styleExtraIs = null;
        // Each style file is read into an array sized by available(). If opening or reading fails,
        // the exception is logged, any array not yet created stays null, and it is still passed to
        // the style options.
        try {
            // 从assets读取自定义地图样式数据
            styleIs = getAssets().open("style.data");
            styleData = new byte[styleIs.available()];
            styleIs.read(styleData);
            styleExtraIs = getAssets().open("style_extra.data");
            styleExtraData = new byte[styleExtraIs.available()];
            styleExtraIs.read(styleExtraData);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed in finally whether or not the reads worked. A failure while
            // closing is only logged.
            try {
                if (styleIs != null) {
                    styleIs.close();
                }
                if (styleExtraIs != null) {
                    styleExtraIs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
        customMapStyleOptions.setEnable(true);
        customMapStyleOptions.setStyleData(styleData);
        customMapStyleOptions.setStyleExtraData(styleExtraData);
        aMap.setCustomMapStyle(customMapStyleOptions);
        binding.searchAction.setOnClickListener(this);
        binding.llProject.setOnClickListener(this);
        binding.ivSearchList.setOnClickListener(this);
        binding.tvProjectBack.setOnClickListener(this);
        binding.tvPagePre.setOnClickListener(this);
        binding.tvPageNext.setOnClickListener(this);
        binding.llStatus.setOnClickListener(this);
        binding.tvStatusBack.setOnClickListener(this);
        binding.llRegion.setOnClickListener(this);
        binding.tvRegionBack.setOnClickListener(this);
        binding.tvStatusRecord.setOnClickListener(this);
        binding.tvStatusDistribution.setOnClickListener(this);
        binding.llOne.setOnClickListener(this);
        binding.llTwo.setOnClickListener(this);
        binding.llThree.setOnClickListener(this);
        binding.llThreeAdd.setOnClickListener(this);
        binding.ivSearchClose.setOnClickListener(this);
        binding.tvProjectInfoBack.setOnClickListener(this);
        binding.tvProjectInfoVideo.setOnClickListener(this);

        // Name suggestions come from ProjectSearchWatcher on et_search_project.
        // ProtectionSearchClearWatcher watches the list search box, which is where
        // onKeywordCleared is meant to be called from.
        binding.etSearchProject.addTextChangedListener(new ProjectSearchWatcher(this));
        binding.etSearchProjectList.addTextChangedListener(new ProtectionSearchClearWatcher(this));
        // Each expandable list gets its own scroll listener class that holds this activity.
        binding.rvOne.addOnScrollListener(new ProtectionLoadMoreListener(this));
        binding.rvTwo.addOnScrollListener(new ProtectionUpdateTask(this));
        binding.rvThreeAdd.addOnScrollListener(new ProtectionRefreshTask(this));
        binding.rvThree.addOnScrollListener(new ProtectionSyncTask(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvProjectName.setLayoutManager(layoutManager);
        // A non-null tenantId other than "104" hides the normal and warning lists and the extra
        // info rows and shows the ll_three_add header. A null tenantId or "104" does the opposite.
        // rv_three is not changed in either case.
        if (userLoginInfo.sysUser.tenantId != null && !TextUtils.equals("104", userLoginInfo.sysUser.tenantId)) {
            binding.llOne.setVisibility(View.GONE);
            binding.rvOne.setVisibility(View.GONE);
            binding.llTwo.setVisibility(View.GONE);
            binding.rvTwo.setVisibility(View.GONE);
            binding.llThreeAdd.setVisibility(View.VISIBLE);
            binding.extraInfoRowTop.setVisibility(View.GONE);
            binding.extraInfoRowMiddle.setVisibility(View.GONE);
            binding.extraInfoRowBottom.setVisibility(View.GONE);
        } else {
            binding.llOne.setVisibility(View.VISIBLE);
            binding.llTwo.setVisibility(View.VISIBLE);
            binding.llThreeAdd.setVisibility(View.GONE);
            binding.rvThreeAdd.setVisibility(View.GONE);
            binding.extraInfoRowTop.setVisibility(View.VISIBLE);
            binding.extraInfoRowMiddle.setVisibility(View.VISIBLE);
            binding.extraInfoRowBottom.setVisibility(View.VISIBLE);
        }
        // RegionFragment starts with an empty argument bundle. It goes into fl_region with the
        // horizontal animation and without a back stack entry.
        Bundle bundle = new Bundle();

        RegionFragment regionFragment = new RegionFragment();
        regionFragment.setArguments(bundle);
        replaceFragment(regionFragment, null, false, 1);
        loadStatusRecord();

        // Returns at once if regionNameMap or lngLatList is still null at this point in onCreate.
        resolveDefaultRegion();
        HashMap<String, String> hashMap1 = new HashMap<>();
        hashMap1.put("Content-Type", "application/json");
        StringUtils.putAuthorization(new StringBuilder().append("Bearer"), hashMap1, "Authorization");
        // The list of all areas goes to ProtectionDataObserver2.
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getAllAreas(hashMap1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProtectionDataObserver2(this));

        // First page of the project list for rv_project, using currentPageNumber 1.
        loadProjectList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown of the marker engine. The recalc flag is set, queued messages are dropped from
        // both handlers, both worker threads are quit, then every marker is removed and the icon
        // cache is emptied.
        if (markerManager != null) {
            markerManager.needsRecalc = true;
            markerManager.calcHandler.removeCallbacksAndMessages(null);
            markerManager.addHandler.removeCallbacksAndMessages(null);
            markerManager.calculateThread.quit();
            markerManager.addMarkerThread.quit();
            for (Marker marker : markerManager.markers) {
                marker.remove();
            }
            markerManager.markers.clear();
            markerManager.iconCache.evictAll();
        }

        binding.map.onDestroy();
        // Disposing here stops pending responses from reaching the observers in this class after
        // the map and views are destroyed.
        if (disposables != null) {
            disposables.dispose();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMapLoaded() {
        // Shows the bottom loading view and fetches the project coordinates.
        // ProtectionDataObserver handles them, and it converts clusterRadius to pixels.
        showRefreshing(true);
        HashMap<String, String> hashMap = new HashMap<>();
        //请求参数
        hashMap.put("Content-Type", "application/json");
        StringUtils.putAuthorization(StringUtils.newBuilder("Bearer"), hashMap, "Authorization");
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getLngLatList(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProtectionDataObserver(this));

    }

    /**
     * Skipped for an empty keyword or "市辖区". Otherwise the map is cleared of markers and earlier
     * outlines and an async district search starts, which reports to onDistrictSearched.
     */
    public final void searchDistrictBoundary() {
        if (!TextUtils.isEmpty(currentRegionName) && !TextUtils.equals("市辖区", currentRegionName)) {
            aMap.clear();
            //创建DistrictSearch对象
            DistrictSearch districtSearch = new DistrictSearch(this);
            //设置查询关键字
            DistrictSearchQuery query = new DistrictSearchQuery();
            query.setKeywords(currentRegionName);
            query.setShowBoundary(true);
            //将查询参数设置给DistrictSearch对象
            districtSearch.setQuery(query);
            //设置查询的回调
            districtSearch.setOnDistrictSearchListener(this);
            //调用searchDistrictAsyn方法发起查询
            districtSearch.searchDistrictAsyn();
        }

    }

    /**
     * Picks the most specific non-empty display name: county, then city, then province. If all
     * three are empty, currentRegionName keeps its earlier value, for example "中国" after an
     * "allRegion" event.
     */
    public final void resolveSelectedRegion() {
        if (!TextUtils.isEmpty(countyName)) {
            currentRegionName = countyName;
        } else if (!TextUtils.isEmpty(cityName)) {
            currentRegionName = cityName;
        } else if (!TextUtils.isEmpty(provinceName)) {
            currentRegionName = provinceName;
        }

        searchDistrictBoundary();
    }

    /**
     * Picks the starting region. Tenant "104" gets "中国". The two fixed userTypeIds use their
     * regulatory codes, where province, city and area are checked in turn, so the most specific
     * usable name wins. Everyone else gets a region derived from where their projects are.
     */
    public final void resolveDefaultRegion() {
        if (regionNameMap == null || lngLatList == null) {
            return;
        }
        if (userLoginInfo.sysUser.tenantId != null && TextUtils.equals("104", userLoginInfo.sysUser.tenantId)) {
            currentRegionName = "中国";
        } else if (TextUtils.equals("1336515100813180930", userLoginInfo.sysUser.userTypeId) || TextUtils.equals("1201394696449814530", userLoginInfo.sysUser.userTypeId)) {
            // A code is used only when regionNameMap gives it a non-empty name other than "市辖区".
            // Otherwise the earlier level's name and regionLevel stay in place.
            if (!TextUtils.isEmpty(userLoginInfo.sysUser.regulatoryProvince)) {
                String provinceDes = regionNameMap.get(userLoginInfo.sysUser.regulatoryProvince);
                if (!TextUtils.isEmpty(provinceDes) && !TextUtils.equals("市辖区", provinceDes)) {
                    currentRegionName = regionNameMap.get(userLoginInfo.sysUser.regulatoryProvince);
                    regionLevel = 1;
                }
            }
            if (!TextUtils.isEmpty(userLoginInfo.sysUser.regulatoryCity)) {
                String cityDes = regionNameMap.get(userLoginInfo.sysUser.regulatoryCity);
                if (!TextUtils.isEmpty(cityDes) && !TextUtils.equals("市辖区", cityDes)) {
                    currentRegionName = regionNameMap.get(userLoginInfo.sysUser.regulatoryCity);
                    regionLevel = 2;
                }
            }
            if (!TextUtils.isEmpty(userLoginInfo.sysUser.regulatoryArea)) {
                String areaDes = regionNameMap.get(userLoginInfo.sysUser.regulatoryArea);
                if (!TextUtils.isEmpty(areaDes) && !TextUtils.equals("市辖区", areaDes)) {
                    currentRegionName = regionNameMap.get(userLoginInfo.sysUser.regulatoryArea);
                    regionLevel = 3;
                }
            }
        } else {
            // Collects distinct non-empty provinces and cities in first-seen order from every
            // project location.
            provinceNames.clear();
            cityNames.clear();
            for (LngLatInfo lngLatInfo : lngLatList) {
                if (!TextUtils.isEmpty(lngLatInfo.getAddressProvince()) && !provinceNames.contains(lngLatInfo.getAddressProvince())) {
                    provinceNames.add(lngLatInfo.getAddressProvince());
                }
                if (!TextUtils.isEmpty(lngLatInfo.getAddressCity()) && !cityNames.contains(lngLatInfo.getAddressCity())) {
                    cityNames.add(lngLatInfo.getAddressCity());
                }
            }
            // Projects in more than one province give "中国". One province with several cities gives
            // that province at level 1. One province and one city gives the city at level 2,
            // unless it is "市辖区". With no provinces at all, currentRegionName is left unchanged.
            if (provinceNames.size() > 1) {
                currentRegionName = "中国";
            } else if (provinceNames.size() == 1) {
                if (cityNames.size() > 1) {
                    currentRegionName = provinceNames.get(0);
                    regionLevel = 1;
                } else if (cityNames.size() == 1) {
                    String cityDes = cityNames.get(0);
                    if (!TextUtils.isEmpty(cityDes) && !TextUtils.equals("市辖区", cityDes)) {
                        currentRegionName = cityNames.get(0);
                        regionLevel = 2;
                    }
                }
            }
        }
        // Runs even when nothing was chosen above, and is then skipped if the name is still empty.
        searchDistrictBoundary();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Sets the action_login_enroll item's title to the fixed string "全国".
        MenuItem menuItem = menu.findItem(R.id.action_login_enroll);
        menuItem.setTitle("全国");
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String tag = messageEvent.getTag();
        if (TextUtils.equals("chooseRegion", tag)) {
            ChooseRegionInfo chooseRegionInfo = (ChooseRegionInfo) messageEvent.getMessage();
            // The fields are reset and then overwritten by the getters, so a null from a getter
            // leaves that field null rather than empty.
            provinceName = "";
            cityName = "";
            countyName = "";
            addressProvince = "";
            addressCity = "";
            addressArea = "";
            provinceName = chooseRegionInfo.getShowChooseProvince();
            cityName = chooseRegionInfo.getShowChooseCity();
            countyName = chooseRegionInfo.getShowChooseCounty();
            addressProvince = chooseRegionInfo.getAddressProvince();
            addressCity = chooseRegionInfo.getAddressCity();
            addressArea = chooseRegionInfo.getAddressArea();
            regionLevel = chooseRegionInfo.getChooseAreaTag();
        } else if (TextUtils.equals("allRegion", tag)) {
            allRegionFlag = true;
            provinceName = "";
            cityName = "";
            countyName = "";
            addressProvince = "";
            addressCity = "";
            addressArea = "";
            currentRegionName = "中国";
        } else {
            return;
        }
        // Redraws the outline for the new region and reloads the summary. The open lists are not
        // reloaded; they pick up the new address values the next time they are opened.
        resolveSelectedRegion();
        loadStatusRecord();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_login_enroll) {
            // Posts "goAllProvince" only while allRegionFlag is set and currentRegionName is not
            // "全国". It then clears the flag, so repeated taps post nothing until an "allRegion"
            // event arrives.
            if (!TextUtils.equals(currentRegionName, "全国") && allRegionFlag) {
                allRegionFlag = false;
                EventBus.getDefault().post(new MessageEvent("goAllProvince", "goAllProvince"));
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        if (districtResult == null || districtResult.getDistrict() == null) {
            return;
        }

        // Error code 1000 with at least one district counts as success, and only the first
        // district is used. A result with an exception but another code only hides the spinner.
        if (districtResult.getAMapException() != null && districtResult.getAMapException().getErrorCode() == 1000
                && districtResult.getDistrict().size() > 0) {
            final DistrictItem districtItem = districtResult.getDistrict().get(0);
            if (districtItem == null) {
                return;
            }
            LatLonPoint centerPoint = districtItem.getCenter();
            if (centerPoint != null) {
                // "中国" is shown at zoom 0 around the district centre. Other regions zoom to 6, 8
                // or 9 depending on regionLevel.
                if (TextUtils.equals("中国", currentRegionName)) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerPoint.getLatitude(), centerPoint.getLongitude()), 0));
                } else {
                    if (regionLevel == 1) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerPoint.getLatitude(), centerPoint.getLongitude()), 6));
                    } else if (regionLevel == 2) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerPoint.getLatitude(), centerPoint.getLongitude()), 8));
                    } else {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerPoint.getLatitude(), centerPoint.getLongitude()), 9));
                    }
                }
            }
            // Creates the shared TaskExecutor once, using double-checked locking so that two
            // threads arriving together still create only one.
            if (TaskExecutor.instance == null) {
                synchronized (TaskExecutor.class) {
                    if (TaskExecutor.instance == null) {
                        TaskExecutor.instance = new TaskExecutor();
                    }
                }
            }
            TaskExecutor taskExecutor = TaskExecutor.instance;
            Runnable boundaryTask = new Runnable() {
                @Override
                public void run() {
                    // Each boundary string holds "lng,lat" pairs separated by ";". For example,
                    // "120.1,37.2;120.3,37.4" gives points (37.2, 120.1) and (37.4, 120.3), and
                    // the first point is appended again to close the outline.
                    String[] str = districtItem.districtBoundary();
                    if (str == null || str.length == 0) {
                        return;
                    }
                    for (String s : str) {
                        //构造PolylineOptions对象
                        String[] lat = s.split(";");
                        PolylineOptions polylineOption = new PolylineOptions();
                        LatLng startPoint = null;
                        boolean isStart = true;
                        for (String s1 : lat) {
                            String[] ss = s1.split(",");
                            if (isStart) {
                                isStart = false;
                                // The second number is the latitude and the first is the
                                // longitude, so the pair is swapped when building LatLng.
                                startPoint = new LatLng(Double.parseDouble(ss[1]), Double.parseDouble(ss[0]));

                            }
                            polylineOption.add(new LatLng(Double.parseDouble(ss[1]), Double.parseDouble(ss[0])));
                        }
                        if (startPoint != null) {
                            polylineOption.add(startPoint);
                        }
                        // Each ring is drawn as its own 5-pixel polyline in bg_4dbaff, and
                        // dismissLoading runs after each ring is added.
                        polylineOption.width(5).color(getResources().getColor(R.color.bg_4dbaff));

                        aMap.addPolyline(polylineOption);
                        dismissLoading();
                    }
                }
            };
            ExecutorService executorService = taskExecutor.executor;
            // With no executor, the outline is not drawn and the spinner is not dismissed from
            // here.
            if (executorService != null) {
                executorService.execute(boundaryTask);
            }
        } else if (districtResult.getAMapException() != null) {
            dismissLoading();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes pause to the MapView, as its lifecycle requires. onResume below passes on resume
        // the same way.
        binding.map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
