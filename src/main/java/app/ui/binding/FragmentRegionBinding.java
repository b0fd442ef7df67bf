/*
 * Holds the region picker's views, and two paths build it, both ending in the main constructor.
 * bind serves fragment_region and fills the three per-level pick texts. The second constructor
 * serves fragment_region_video and fills tvChooseArea instead. Users of the binding must
 * null-check the @Nullable texts, because which ones are set depends on the path that built it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garnovik.smartmonitor.R;

/**
 * Views of the region picker: the province, city and county tabs, "all", confirm and the list.
 * Two layouts use it. fragment_region (RegionFragment) shows each level's pick in its own text;
 * fragment_region_video (AddressRegionFragment) shows the whole pick in tv_choose_area. The texts
 * the bound layout lacks are null.
 */
public final class FragmentRegionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvArea;

    @NonNull
    public final TextView tvAllProvince;

    /**
     * Non-null only when built through the second constructor.
     */
    @Nullable
    public final TextView tvChooseArea;

    /**
     * tvChooseCity, tvChooseCounty and tvChooseProvince are set only by bind; the second
     * constructor passes null for all three.
     */
    @Nullable
    public final TextView tvChooseCity;

    @Nullable
    public final TextView tvChooseCounty;

    @Nullable
    public final TextView tvChooseProvince;

    @NonNull
    public final TextView tvChooseRegion;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvCounty;

    @NonNull
    public final TextView tvProvince;

    public FragmentRegionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvArea,
            @NonNull TextView tvAllProvince, @Nullable TextView tvChooseArea,
            @Nullable TextView tvChooseCity, @Nullable TextView tvChooseCounty,
            @Nullable TextView tvChooseProvince, @NonNull TextView tvChooseRegion,
            @NonNull TextView tvCity, @NonNull TextView tvCounty, @NonNull TextView tvProvince) {
        this.rootView = rootView;
        this.rvArea = rvArea;
        this.tvAllProvince = tvAllProvince;
        this.tvChooseArea = tvChooseArea;
        this.tvChooseCity = tvChooseCity;
        this.tvChooseCounty = tvChooseCounty;
        this.tvChooseProvince = tvChooseProvince;
        this.tvChooseRegion = tvChooseRegion;
        this.tvCity = tvCity;
        this.tvCounty = tvCounty;
        this.tvProvince = tvProvince;
    }

    /**
     * For fragment_region_video, bound by AddressRegionFragment: the views in the order of their
     * ids, with the root given again as the second argument.
     */
    public FragmentRegionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
            @NonNull RecyclerView rvArea, @NonNull TextView tvAllProvince,
            @NonNull TextView tvChooseArea, @NonNull TextView tvChooseRegion,
            @NonNull TextView tvCity, @NonNull TextView tvCounty, @NonNull TextView tvProvince) {
        // Forwards tvChooseArea into the fourth slot and null into the three per-level slots. The
        // first root argument becomes rootView.
        this(rootView, rvArea, tvAllProvince, tvChooseArea, null, null, null, tvChooseRegion,
                tvCity, tvCounty, tvProvince);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout root given to the main constructor.
        return rootView;
    }

    /**
     * Binds fragment_region (RegionFragment), whose picks show in three texts; it has no
     * tv_choose_area, so tvChooseArea is null. The root must be a LinearLayout.
     */
    @NonNull
    public static FragmentRegionBinding bind(@NonNull View rootView) {
        // As in DeviceDataSyncBinding.bind, id is updated before each lookup, so a break leaves it
        // on the missing view, and the block's return is reached only after all lookups pass.
        int id;
        missingId: {
            id = R.id.rv_area;
            // Nine lookups run in id order, and tv_choose_area is never looked up. For example, if
            // tv_choose_city is missing, rv_area and tv_all_province are found, id stays
            // R.id.tv_choose_city, and the exception names it.
            RecyclerView rvArea = rootView.findViewById(R.id.rv_area);
            if (rvArea == null) {
                break missingId;
            }
            id = R.id.tv_all_province;
            TextView tvAllProvince = rootView.findViewById(R.id.tv_all_province);
            if (tvAllProvince == null) {
                break missingId;
            }
            id = R.id.tv_choose_city;
            TextView tvChooseCity = rootView.findViewById(R.id.tv_choose_city);
            if (tvChooseCity == null) {
                break missingId;
            }
            id = R.id.tv_choose_county;
            TextView tvChooseCounty = rootView.findViewById(R.id.tv_choose_county);
            if (tvChooseCounty == null) {
                break missingId;
            }
            id = R.id.tv_choose_province;
            TextView tvChooseProvince = rootView.findViewById(R.id.tv_choose_province);
            if (tvChooseProvince == null) {
                break missingId;
            }
            id = R.id.tv_choose_region;
            TextView tvChooseRegion = rootView.findViewById(R.id.tv_choose_region);
            if (tvChooseRegion == null) {
                break missingId;
            }
            id = R.id.tv_city;
            TextView tvCity = rootView.findViewById(R.id.tv_city);
            if (tvCity == null) {
                break missingId;
            }
            id = R.id.tv_county;
            TextView tvCounty = rootView.findViewById(R.id.tv_county);
            if (tvCounty == null) {
                break missingId;
            }
            id = R.id.tv_province;
            TextView tvProvince = rootView.findViewById(R.id.tv_province);
            if (tvProvince == null) {
                break missingId;
            }
            // Arguments follow the main constructor's positions: the null fills the tvChooseArea
            // slot and the three per-level texts fill the next three. The root cast throws if the
            // root is not a LinearLayout.
            return new FragmentRegionBinding((LinearLayout) rootView, rvArea, tvAllProvince, null,
                    tvChooseCity, tvChooseCounty, tvChooseProvince, tvChooseRegion, tvCity,
                    tvCounty, tvProvince);
        }
        // Reached only after a break. The message carries the full resource name of the first
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
