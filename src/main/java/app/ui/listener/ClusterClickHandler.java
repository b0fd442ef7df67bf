/*
 * Handles taps on map marker clusters for the protection screen, reaching the activity through the
 * ProtectionDataObserver that created it. A cluster of one item is treated as a project search. A
 * cluster of several items zooms the map out to fit them all.
 */
package app.ui.listener;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import app.monitor.widget.ClusterItemImpl;
import com.garnovik.smartmonitor.widgets.ClusterClickListener;
import com.garnovik.smartmonitor.widgets.ClusterItem;

import java.util.List;

public class ClusterClickHandler implements ClusterClickListener {
    public final ProtectionDataObserver owner;

    public ClusterClickHandler(ProtectionDataObserver activity) {
        this.owner = activity;
    }

    @Override
    public void onClusterClick(Marker marker, List<ClusterItem> clusterItems) {
        // A null item list ignores the tap.
        if (clusterItems != null) {
            // A single project is treated as a search. Its title fills the box with the cursor at
            // the end, the suggestions are cleared and redrawn before its info is requested.
            if (clusterItems.size() == 1) {
                // The items come from ProtectionDataObserver, which builds ClusterItemImpl
                // objects, so the cast gives access to the title.
                ClusterItemImpl item = (ClusterItemImpl) clusterItems.get(0);
                owner.activity.binding.etSearchProject.setText(item.title);
                owner.activity.binding.etSearchProject.setSelection(item.title.length());
                owner.activity.hideSoftKeyboard();
                owner.activity.searchProjectNames.clear();
                owner.activity.refreshProjectNameList();
                owner.activity.loadMonitorInfo();
            } else {
                // Builds the smallest bounds that contain every item's position.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (ClusterItem center : clusterItems) {
                    builder.include(center.getPosition());
                }
                LatLngBounds build = builder.build();
                // 80 is the padding in pixels kept between the bounds and the map edges.
                owner.activity.aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(build, 80));
            }
        }
    }
}
