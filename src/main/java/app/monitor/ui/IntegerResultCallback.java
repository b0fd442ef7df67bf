/*
 * SDK listener for a request that returns an Integer. Each reply posts a runnable with no body to
 * the owner's handler, and 0 is returned without reading the response.
 */
package app.monitor.ui;

import com.jaltatia.vmsopensdk.openctx.VMSReqListener;
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse;

public class IntegerResultCallback implements VMSReqListener<Integer> {
    public final VideoPreviewFragment owner;

    public IntegerResultCallback(VideoPreviewFragment fragment) {
        owner = fragment;
    }

    @Override
    public int callBack(VMSSDKResponse<Integer> vmsSDKResponse) {
        owner.handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        return 0;
    }
}
