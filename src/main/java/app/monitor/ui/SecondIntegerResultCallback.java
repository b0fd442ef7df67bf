/*
 * SDK listener for a second request that returns an Integer. The reply is not read, a runnable
 * with an empty body is posted to the owner's handler, and 0 is returned to the SDK.
 */
package app.monitor.ui;

import com.jaltatia.vmsopensdk.openctx.VMSReqListener;
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse;

public class SecondIntegerResultCallback implements VMSReqListener<Integer> {
    public final VideoPreviewFragment owner;

    public SecondIntegerResultCallback(VideoPreviewFragment fragment) {
        owner = fragment;
    }

    @Override
    public int callBack(VMSSDKResponse<Integer> respInt) {
        owner.handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        return 0;
    }
}
