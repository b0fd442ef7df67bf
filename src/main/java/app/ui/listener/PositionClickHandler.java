/*
 * Click handler that centres the protection map on a tapped project position.
 */
package app.ui.listener;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.garnovik.smartmonitor.adapter.ProjectStatusAdapter;
import com.garnovik.smartmonitor.ui.activities.ProtectionActivity;

public class PositionClickHandler implements ProjectStatusAdapter.OnPositionClickListener {
    public final ProtectionActivity activity;

    public PositionClickHandler(ProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionClick(LatLng latLng) {
        // The map first jumps to zoom 15 at once, then animates over 300 ms to the position at
        // zoom 20 with no tilt or rotation. No callback runs when the animation ends.
        activity.aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
        activity.aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 20f, 0f, 0f)), 300, null);
    }
}
