/*
 * SDK listener for a request with no payload. When the error code is nonzero it schedules a
 * runnable on the owner's UI thread whose body takes no action. It returns 0 to the SDK either
 * way.
 */
package app.monitor.ui;

import com.jaltatia.vmsopensdk.openctx.VMSReqListener;
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse;

public class ErrorCheckCallback implements VMSReqListener<java.lang.Void> {
    public final VideoPreviewFragment owner;

    public ErrorCheckCallback(VideoPreviewFragment fragment) {
        owner = fragment;
    }

    @Override
    public int callBack(VMSSDKResponse<java.lang.Void> vmsSDKResponse) {
        if (vmsSDKResponse.getErrCode() != 0)
            owner.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        return 0;
    }
}
