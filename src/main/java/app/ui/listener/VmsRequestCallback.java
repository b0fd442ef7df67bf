/*
 * Listener for a VMS SDK request from ProtectionDeviceListActivity; its only effect is to dismiss
 * the activity's loading indicator when the callback arrives.
 */
package app.ui.listener;

import com.jaltatia.vmsopensdk.openctx.VMSReqListener;
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse;
import com.garnovik.smartmonitor.ui.activities.ProtectionDeviceListActivity;

/**
 * description: VMS请求回调，关闭加载框
 */
public class VmsRequestCallback implements VMSReqListener<Void> {
    public final ProtectionDeviceListActivity activity;
    public VmsRequestCallback(ProtectionDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int callBack(VMSSDKResponse<Void> vmssdkResponse) {
        activity.dismissLoading();
        vmssdkResponse.getErrCode();
        // Returns 0 whatever error code the response carries.
        return 0;
    }
}
