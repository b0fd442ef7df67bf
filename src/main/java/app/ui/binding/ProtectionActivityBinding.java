/*
 * Gathers the views of the protection overview screen into final fields. The constructor receives
 * the whole set of looked-up views, keeps only part of them and renames some, and getRoot returns
 * the top RelativeLayout. Views passed only so that the argument list mirrors the layout, such as
 * the tv1 to tv16 labels, the vProject and vRegion views and several wrapper layouts, are not
 * stored. Most parameters share a type, so the binding depends on the caller passing each view in
 * the exact position; the compiler catches a wrong type but not two TextViews or LinearLayouts
 * swapped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.garnovik.smartmonitor.widgets.MaxHeightRecyclerView;

/**
 * Views of activity_intelligent_protection, the protection overview: the map, the search bar, the
 * project list, status and region panels and the project info rows. ProtectionActivity looks the
 * views up itself and passes them in id order; only the views the code reads are kept.
 */
public final class ProtectionActivityBinding implements ViewBinding {
    /**
     * The layout's top RelativeLayout, the first constructor argument and the value getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * etSearchProject and etSearchProjectList are two separate inputs, each from its own
     * constructor argument, so text typed in one is not seen through the other field.
     */
    @NonNull
    public final EditText etSearchProject;

    @NonNull
    public final EditText etSearchProjectList;

    /**
     * Of the search views only these two ImageViews and searchAction are kept; the edLlSearch,
     * llSearch and llSearchProjectList layouts passed to the constructor are dropped.
     */
    @NonNull
    public final ImageView ivSearchClose;

    @NonNull
    public final ImageView ivSearchList;

    /**
     * llOne, llTwo, llThree and llThreeAdd are kept as RelativeLayout rows, while llFour and
     * llFive are passed in but not stored; of those two rows only their counts survive, as
     * tvTopNum and tvFinishedNum.
     */
    @NonNull
    public final RelativeLayout llOne;

    @NonNull
    public final LinearLayout llPreNext;

    @NonNull
    public final LinearLayout llProject;

    /**
     * The outer project info block; of its numbered rows llProjectInfo1 to llProjectInfo8, only
     * rows 4, 5 and 6 are stored, as the extraInfoRow fields further down.
     */
    @NonNull
    public final LinearLayout llProjectInfo;

    @NonNull
    public final LinearLayout llProjectItem;

    /**
     * llRegion and llRegionItem are kept, while flRegion, rlRegion and vRegion, passed next to
     * them, are not.
     */
    @NonNull
    public final LinearLayout llRegion;

    @NonNull
    public final LinearLayout llRegionItem;

    /**
     * llStatus is kept, but llChooseStatusRecord and llStatusDistribution, passed in the same
     * call, are not stored.
     */
    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final RelativeLayout llThree;

    @NonNull
    public final RelativeLayout llThreeAdd;

    @NonNull
    public final RelativeLayout llTwo;

    /**
     * Kept as the NestedScrollView itself; its llStatusDistribution argument is not stored, so
     * code changing the distribution content goes through this view or tvStatusDistribution.
     */
    @NonNull
    public final NestedScrollView nslStatusDistribution;

    @NonNull
    public final FrameLayout progressbarFrame;

    @NonNull
    public final RelativeLayout rlStatusItem;

    /**
     * rvOne, rvTwo, rvThree and rvThreeAdd share their suffixes with the llOne, llTwo, llThree and
     * llThreeAdd rows; the constructor takes no rvFour or rvFive.
     */
    @NonNull
    public final RecyclerView rvOne;

    @NonNull
    public final RecyclerView rvProject;

    /**
     * The only list typed as MaxHeightRecyclerView, so code that needs that subclass must use this
     * field rather than a plain RecyclerView one.
     */
    @NonNull
    public final MaxHeightRecyclerView rvProjectName;

    @NonNull
    public final RecyclerView rvThree;

    @NonNull
    public final RecyclerView rvThreeAdd;

    @NonNull
    public final RecyclerView rvTwo;

    @NonNull
    public final ImageView searchAction;

    /**
     * tvContent1 to tvContent16 keep their parameter names; the tv1 to tv16 arguments beside them
     * are passed but not stored.
     */
    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvContent3;

    @NonNull
    public final TextView tvContent4;

    @NonNull
    public final TextView tvContent5;

    @NonNull
    public final TextView tvContent6;

    @NonNull
    public final TextView tvContent7;

    @NonNull
    public final TextView tvContent8;

    @NonNull
    public final TextView tvContent9;

    @NonNull
    public final TextView tvContent10;

    @NonNull
    public final TextView tvContent11;

    @NonNull
    public final TextView tvContent12;

    @NonNull
    public final TextView tvContent13;

    @NonNull
    public final TextView tvContent14;

    @NonNull
    public final TextView tvContent15;

    @NonNull
    public final TextView tvContent16;

    @NonNull
    public final TextView tvNoData;

    /**
     * tvPageNext comes before tvPagePre in the constructor, following the alphabetical order of
     * their ids rather than the previous-then-next order of the fields.
     */
    @NonNull
    public final TextView tvPageNext;

    @NonNull
    public final TextView tvPagePre;

    @NonNull
    public final TextView tvProjectAmount;

    /**
     * Four back buttons are kept, one each for the project list, the project info, the region and
     * the status panels, named after the panel they sit in.
     */
    @NonNull
    public final TextView tvProjectBack;

    @NonNull
    public final TextView tvProjectInfoBack;

    @NonNull
    public final TextView tvProjectInfoVideo;

    @NonNull
    public final TextView tvRegionBack;

    @NonNull
    public final TextView tvStatusBack;

    @NonNull
    public final TextView tvStatusContent;

    @NonNull
    public final TextView tvStatusDistribution;

    @NonNull
    public final TextView tvStatusRecord;

    /**
     * The AMap view; the activity forwards its lifecycle to it.
     */
    @NonNull
    public final MapView map;

    /**
     * Project info row of the overload and loss-load limits (tv_content7 and 8).
     */
    @NonNull
    public final LinearLayout extraInfoRowTop;

    /**
     * Project info row of the overload state and slot (tv_content9 and 10).
     */
    @NonNull
    public final LinearLayout extraInfoRowMiddle;

    /**
     * Project info row of the loss-load state and slot (tv_content11 and 12).
     */
    @NonNull
    public final LinearLayout extraInfoRowBottom;

    /**
     * Count of normal projects, on the ll_one row.
     */
    @NonNull
    public final TextView tvNormalNum;

    /**
     * Count of warning projects, on the ll_two row.
     */
    @NonNull
    public final TextView tvWarningNum;

    /**
     * Count of projects being lifted, on the ll_three row.
     */
    @NonNull
    public final TextView tvLiftNum;

    /**
     * Count of projects not lifted, on the ll_three_add row.
     */
    @NonNull
    public final TextView tvUnliftNum;

    /**
     * Count of topped-out projects, on the ll_four row.
     */
    @NonNull
    public final TextView tvTopNum;

    /**
     * Count of finished projects, on the ll_five row.
     */
    @NonNull
    public final TextView tvFinishedNum;

    /**
     * Takes every view of the layout in the order of their ids (tv1, tv10 to tv16, tv2 to tv9, and
     * the same for tv_content). Views passed but not kept are those only the layout needs.
     */
    public ProtectionActivityBinding(
            @NonNull RelativeLayout rootView, @NonNull LinearLayout edLlSearch,
            @NonNull EditText etSearchProject, @NonNull EditText etSearchProjectList,
            @NonNull FrameLayout flRegion, @NonNull ImageView ivSearchClose,
            @NonNull ImageView ivSearchList, @NonNull LinearLayout llChooseStatusRecord,
            @NonNull RelativeLayout llFive, @NonNull RelativeLayout llFour,
            @NonNull RelativeLayout llOne, @NonNull LinearLayout llPreNext,
            @NonNull LinearLayout llProject, @NonNull LinearLayout llProjectInfo,
            @NonNull LinearLayout llProjectInfo1, @NonNull LinearLayout llProjectInfo2,
            @NonNull LinearLayout llProjectInfo3, @NonNull LinearLayout llProjectInfo4,
            @NonNull LinearLayout llProjectInfo5, @NonNull LinearLayout llProjectInfo6,
            @NonNull LinearLayout llProjectInfo7, @NonNull LinearLayout llProjectInfo8,
            @NonNull LinearLayout llProjectItem, @NonNull LinearLayout llRegion,
            @NonNull LinearLayout llRegionItem, @NonNull LinearLayout llSearch,
            @NonNull LinearLayout llSearchProjectList, @NonNull LinearLayout llStatus,
            @NonNull LinearLayout llStatusDistribution, @NonNull RelativeLayout llThree,
            @NonNull RelativeLayout llThreeAdd, @NonNull RelativeLayout llTwo,
            @NonNull MapView mapView, @NonNull NestedScrollView nslStatusDistribution,
            @NonNull FrameLayout progressbarFrame, @NonNull RelativeLayout rlProject,
            @NonNull RelativeLayout rlRegion, @NonNull RelativeLayout rlStatusItem,
            @NonNull RecyclerView rvOne, @NonNull RecyclerView rvProject,
            @NonNull MaxHeightRecyclerView rvProjectName, @NonNull RecyclerView rvThree,
            @NonNull RecyclerView rvThreeAdd, @NonNull RecyclerView rvTwo,
            @NonNull ImageView searchAction, @NonNull TextView tv1, @NonNull TextView tv10,
            @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv13,
            @NonNull TextView tv14, @NonNull TextView tv15, @NonNull TextView tv16,
            @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
            @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
            @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvContent1,
            @NonNull TextView tvContent10, @NonNull TextView tvContent11,
            @NonNull TextView tvContent12, @NonNull TextView tvContent13,
            @NonNull TextView tvContent14, @NonNull TextView tvContent15,
            @NonNull TextView tvContent16, @NonNull TextView tvContent2,
            @NonNull TextView tvContent3, @NonNull TextView tvContent4,
            @NonNull TextView tvContent5, @NonNull TextView tvContent6,
            @NonNull TextView tvContent7, @NonNull TextView tvContent8,
            @NonNull TextView tvContent9, @NonNull TextView tvFiveAmount,
            @NonNull TextView tvFourAmount, @NonNull TextView tvNoData,
            @NonNull TextView tvOneAmount, @NonNull TextView tvPageNext,
            @NonNull TextView tvPagePre, @NonNull TextView tvProjectAmount,
            @NonNull TextView tvProjectBack, @NonNull TextView tvProjectInfoBack,
            @NonNull TextView tvProjectInfoVideo, @NonNull TextView tvRegionBack,
            @NonNull TextView tvStatusBack, @NonNull TextView tvStatusContent,
            @NonNull TextView tvStatusDistribution, @NonNull TextView tvStatusRecord,
            @NonNull TextView tvThreeAddAmount, @NonNull TextView tvThreeAmount,
            @NonNull TextView tvTwoAmount, @NonNull View vProject, @NonNull View vRegion) {
        // The assignments follow the field declaration order, not the parameter order, so checking
        // one against the other means matching by name; each stored view is assigned exactly once.
        this.rootView = rootView;
        this.etSearchProject = etSearchProject;
        this.etSearchProjectList = etSearchProjectList;
        this.ivSearchClose = ivSearchClose;
        this.ivSearchList = ivSearchList;
        this.llOne = llOne;
        this.llPreNext = llPreNext;
        this.llProject = llProject;
        this.llProjectInfo = llProjectInfo;
        this.llProjectItem = llProjectItem;
        this.llRegion = llRegion;
        this.llRegionItem = llRegionItem;
        this.llStatus = llStatus;
        this.llThree = llThree;
        this.llThreeAdd = llThreeAdd;
        this.llTwo = llTwo;
        this.nslStatusDistribution = nslStatusDistribution;
        this.progressbarFrame = progressbarFrame;
        this.rlStatusItem = rlStatusItem;
        this.rvOne = rvOne;
        this.rvProject = rvProject;
        this.rvProjectName = rvProjectName;
        this.rvThree = rvThree;
        this.rvThreeAdd = rvThreeAdd;
        this.rvTwo = rvTwo;
        this.searchAction = searchAction;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvContent4 = tvContent4;
        this.tvContent5 = tvContent5;
        this.tvContent6 = tvContent6;
        this.tvContent7 = tvContent7;
        this.tvContent8 = tvContent8;
        this.tvContent9 = tvContent9;
        this.tvContent10 = tvContent10;
        this.tvContent11 = tvContent11;
        this.tvContent12 = tvContent12;
        this.tvContent13 = tvContent13;
        this.tvContent14 = tvContent14;
        this.tvContent15 = tvContent15;
        this.tvContent16 = tvContent16;
        this.tvNoData = tvNoData;
        this.tvPageNext = tvPageNext;
        this.tvPagePre = tvPagePre;
        this.tvProjectAmount = tvProjectAmount;
        this.tvProjectBack = tvProjectBack;
        this.tvProjectInfoBack = tvProjectInfoBack;
        this.tvProjectInfoVideo = tvProjectInfoVideo;
        this.tvRegionBack = tvRegionBack;
        this.tvStatusBack = tvStatusBack;
        this.tvStatusContent = tvStatusContent;
        this.tvStatusDistribution = tvStatusDistribution;
        this.tvStatusRecord = tvStatusRecord;
        // From here on views are stored under names that differ from their parameters: mapView
        // becomes map, three of the numbered llProjectInfo rows become the extraInfoRow fields,
        // and the tvXAmount counts become status counts.
        this.map = mapView;
        // Only rows 4, 5 and 6 are stored; since all eight rows share LinearLayout, passing
        // llProjectInfo3 or llProjectInfo7 in one of these slots would compile and fill the wrong
        // row.
        this.extraInfoRowTop = llProjectInfo4;
        this.extraInfoRowMiddle = llProjectInfo5;
        this.extraInfoRowBottom = llProjectInfo6;
        // The counts map by their position word: One to normal, Two to warning, Three to lift,
        // ThreeAdd to unlift, Four to top and Five to finished. For example, the view passed as
        // tvFiveAmount is what callers reach as tvFinishedNum.
        this.tvNormalNum = tvOneAmount;
        this.tvWarningNum = tvTwoAmount;
        this.tvLiftNum = tvThreeAmount;
        this.tvUnliftNum = tvThreeAddAmount;
        this.tvTopNum = tvFourAmount;
        this.tvFinishedNum = tvFiveAmount;
    }

    /**
     * Returns the RelativeLayout passed first to the constructor, not the map or any panel.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
