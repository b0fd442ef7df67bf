/*
 * Inflates the device list screen and exposes its search bar, region panel, project notice, two
 * counts and recycler list as final fields. inflate is the only factory. It inflates the layout
 * with no parent, looks up eleven required children in a fixed order, and either builds the
 * binding or throws naming the first id it could not find. Several views are published twice, once
 * under the layout's name and once under an alias, so both names point to one object. The region
 * frame takes part in the lookup, so a layout without it also fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garnovik.smartmonitor.R;

public final class DeviceListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView deviceList;

    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final LinearLayout llRegionBack;

    @NonNull
    public final RelativeLayout regionLay;

    @NonNull
    public final LinearLayout regionSearch;

    @NonNull
    public final RelativeLayout projectNoticeLayout;

    @NonNull
    public final ImageView searchAction;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final TextView videoCameraNum;

    @NonNull
    public final TextView videoProjectNum;

    /**
     * The names DeviceListActivity's handlers use for the list, the two counts, the search box,
     * the notice and the region panel.
     */
    @NonNull
    public final RecyclerView deviceRecyclerView;

    @NonNull
    public final TextView projectCountText;

    @NonNull
    public final TextView deviceCountText;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RelativeLayout tipView;

    @NonNull
    public final RelativeLayout flRegion;

    /**
     * The aliases are assigned from the same parameters as the primary fields, so after
     * construction deviceRecyclerView == deviceList, tipView == projectNoticeLayout and flRegion
     * == regionLay all hold.
     */
    public DeviceListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView deviceList,
            @NonNull LinearLayout llLayout, @NonNull LinearLayout llRegionBack,
            @NonNull FrameLayout regionFrag,
            @NonNull RelativeLayout regionLay, @NonNull LinearLayout regionSearch,
            @NonNull RelativeLayout projectNoticeLayout, @NonNull ImageView searchAction,
            @NonNull EditText searchEdit, @NonNull TextView videoCameraNum,
            @NonNull TextView videoProjectNum) {
        this.rootView = rootView;
        this.deviceList = deviceList;
        this.llLayout = llLayout;
        this.llRegionBack = llRegionBack;
        this.regionLay = regionLay;
        this.regionSearch = regionSearch;
        this.projectNoticeLayout = projectNoticeLayout;
        this.searchAction = searchAction;
        this.searchEdit = searchEdit;
        this.videoCameraNum = videoCameraNum;
        this.videoProjectNum = videoProjectNum;
        // Each alias reuses a parameter already stored above, so a change made through either name
        // affects the single underlying widget.
        this.deviceRecyclerView = deviceList;
        this.projectCountText = videoProjectNum;
        this.deviceCountText = videoCameraNum;
        this.etSearch = searchEdit;
        this.tipView = projectNoticeLayout;
        this.flRegion = regionLay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own detached
        // root, so the caller must pass getRoot() to setContentView or add it to a container. The
        // root's layout params are not resolved against any parent.
        View rootView = inflater.inflate(R.layout.activity_device_list, null, false);
        // Holds the resource id being checked, so after a break it names the view that was
        // missing.
        int id;
        // Labeled block: any break jumps past the return to the exception below. The success path
        // always ends in the return inside the block.
        missingId: {
            // The order of checks decides which id is reported when several are missing, because
            // only the first absent one in this sequence is named.
            id = R.id.device_list;
            // findViewById searches the whole inflated tree, so views nested inside ll_layout or
            // the region panel are still found.
            RecyclerView deviceList = rootView.findViewById(R.id.device_list);
            if (deviceList == null) {
                break missingId;
            }

            id = R.id.ll_layout;
            LinearLayout llLayout = rootView.findViewById(R.id.ll_layout);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.ll_region_back;
            LinearLayout llRegionBack = rootView.findViewById(R.id.ll_region_back);
            if (llRegionBack == null) {
                break missingId;
            }

            id = R.id.region_frag;
            FrameLayout regionFrag = rootView.findViewById(R.id.region_frag);
            if (regionFrag == null) {
                break missingId;
            }

            id = R.id.region_lay;
            RelativeLayout regionLay = rootView.findViewById(R.id.region_lay);
            if (regionLay == null) {
                break missingId;
            }

            id = R.id.region_search;
            LinearLayout regionSearch = rootView.findViewById(R.id.region_search);
            if (regionSearch == null) {
                break missingId;
            }

            id = R.id.rl_project_notice;
            RelativeLayout projectNoticeLayout = rootView.findViewById(R.id.rl_project_notice);
            if (projectNoticeLayout == null) {
                break missingId;
            }

            id = R.id.search_action;
            ImageView searchAction = rootView.findViewById(R.id.search_action);
            if (searchAction == null) {
                break missingId;
            }

            id = R.id.search_edit;
            EditText searchEdit = rootView.findViewById(R.id.search_edit);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.video_camera_num;
            TextView videoCameraNum = rootView.findViewById(R.id.video_camera_num);
            if (videoCameraNum == null) {
                break missingId;
            }

            id = R.id.video_project_num;
            TextView videoProjectNum = rootView.findViewById(R.id.video_project_num);
            if (videoProjectNum == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Any other root type throws
            // ClassCastException here rather than the missing-view error.
            return new DeviceListBinding((LinearLayout) rootView, deviceList, llLayout,
                    llRegionBack, regionFrag, regionLay, regionSearch, projectNoticeLayout,
                    searchAction, searchEdit, videoCameraNum, videoProjectNum);
        }
        // getResourceName gives the package-qualified entry name, so a missing search_edit
        // produces a message ending in id/search_edit instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lacks any of the eleven ids fail at inflation time
        // rather than later through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
