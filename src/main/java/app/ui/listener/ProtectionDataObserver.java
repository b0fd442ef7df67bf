/*
 * Observer for the project coordinate request. It stores the list on the activity and turns each
 * entry into a ClusterItemImpl. It then builds a new ClusterManager on the activity's map, with
 * the activity as renderer and a ClusterClickHandler for taps. resolveDefaultRegion runs whether
 * or not any points arrived.
 */
package app.ui.listener;

import com.amap.api.maps.model.LatLng;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.LngLatInfo;
import com.garnovik.smartmonitor.ui.activities.ProtectionActivity;
import com.garnovik.smartmonitor.widgets.ClusterItem;

import app.monitor.widget.ClusterItemImpl;
import app.monitor.widget.ClusterManager;
import app.util.CommonUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class ProtectionDataObserver implements Observer<BaseModel<ArrayList<LngLatInfo>>> {
    public final ProtectionActivity activity;

    public ProtectionDataObserver(ProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel<ArrayList<LngLatInfo>> baseModel) {
        activity.showRefreshing(false);
        activity.lngLatList = baseModel.data;
        // With no points, the previous markerManager is kept.
        if (activity.lngLatList != null && activity.lngLatList.size() > 0) {
            ArrayList<ClusterItem> items = new ArrayList<>();
            for (LngLatInfo info : activity.lngLatList) {
                // Latitude and longitude arrive as strings. An entry that isn't a number makes
                // parseDouble throw NumberFormatException out of onNext.
                LatLng latLng = new LatLng(Double.parseDouble(info.getLat()), Double.parseDouble(info.getLng()), false);
                ClusterItem clusterItem = new ClusterItemImpl(latLng, info.getProjectName(), info.getAddressProvince(), info.getAddressCity(), info.getAddressArea(), info.getWarningStatus());
                items.add(clusterItem);
            }
            // The radius is converted from dp to px with rounding: a radius of 80 at density 2.75
            // gives 220 + 0.5 = 220.5, which truncates to 220.
            activity.markerManager = new ClusterManager(activity.aMap, items, (int) (activity.clusterRadius * activity.getResources().getDisplayMetrics().density + 0.5f), activity.getApplicationContext());
            activity.markerManager.render = activity;
            ClusterManager clusterManager = activity.markerManager;
            clusterManager.clickListener = new ClusterClickHandler(this);
        }
        activity.resolveDefaultRegion();
    }

    @Override
    public void onError(Throwable e) {
        if (activity.showErrorToast) {
            activity.showErrorToast = false;
            CommonUtils.handleHttpException(e);
        }
        activity.dismissLoading();
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
