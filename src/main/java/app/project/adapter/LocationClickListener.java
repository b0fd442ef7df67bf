/*
 * Handles a tap on a project's address. When the record has coordinates, it passes them as a
 * LatLng to the adapter's position-click callback. Otherwise it shows a toast saying the location
 * is not configured and to contact an administrator.
 */
package app.project.adapter;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.garnovik.smartmonitor.adapter.ProjectStatusAdapter;
import com.garnovik.smartmonitor.model.ProjectListInfo;

import app.util.CommonUtils;

//地址点击，地图定位
public class LocationClickListener implements View.OnClickListener {

    public final ProjectListInfo.RecordsDTO record;
    public final ProjectStatusAdapter adapter;

    public LocationClickListener(ProjectStatusAdapter adapter, ProjectListInfo.RecordsDTO record) {
        this.record = record;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        double lat = record.getLat();
        double lng = record.getLng();
        // Either coordinate being exactly 0 counts as not configured. For example, lat 0 and lng
        // 120 shows the toast instead of moving the map.
        if (lat != 0 && lng != 0) {
            adapter.positionClickListener.onPositionClick(new LatLng(lat, lng));
        } else {
            CommonUtils.showToast(adapter.protectionActivity, "未配置，请联系管理员");
        }
    }
}
