/*
 * SDK listener for a request with no payload. Every reply is moved to the owner's UI thread, where
 * its error code is read into a local and not acted on. The callback returns 0 to the SDK.
 */
package app.monitor.ui;

import com.jaltatia.vmsopensdk.openctx.VMSReqListener;
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse;

public class ErrorCodeCallback implements VMSReqListener<java.lang.Void> {
    public final VideoPreviewFragment owner;

    public ErrorCodeCallback(VideoPreviewFragment fragment) {
        owner = fragment;
    }

    @Override
    public int callBack(VMSSDKResponse<java.lang.Void> voidVMSSDKResponse) {
        final VMSSDKResponse<Void> response = voidVMSSDKResponse;
        owner.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int errCode = response.getErrCode();
            }
        });
        return 0;
    }
}
