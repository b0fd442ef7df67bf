/*
 * Click handler that forwards one CameraConfigDetail to the CameraDetailAdapter's listener.
 */
package app.ui.projectconfig;

import android.view.View;

import com.garnovik.smartmonitor.adapter.controlconfig.CameraDetailAdapter;
import com.garnovik.smartmonitor.model.CameraConfigDetail;

public class CameraDetailClickListener implements View.OnClickListener {
    public final CameraDetailAdapter adapter;
    public final CameraConfigDetail detail;

    public CameraDetailClickListener(CameraDetailAdapter adapter, CameraConfigDetail detail) {
        this.adapter = adapter;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // listener is read from the adapter at click time, so it must be non-null then. A listener
        // set after this handler was built still receives the click.
        adapter.listener.onItemClick(detail);
    }
}
