/*
 * First step of the preview chain. On a successful SDK login it requests the device's module spec
 * with the device's dev and parent ids, handing on to ModuleSpecCallback. On failure it posts a
 * toast to the fragment's handler and disables the fragment's controls. It returns 0 either way.
 */
package app.monitor.ui;

import com.jaltatia.vmsopensdk.openctx.VMSReqListener;
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse;
import com.garnovik.smartmonitor.R;

import app.util.CommonUtils;

public class LoginCallback implements VMSReqListener<Void> {
    public final VideoPreviewFragment owner;

    public LoginCallback(VideoPreviewFragment fragment) {
        owner = fragment;
    }

    @Override
    public int callBack(VMSSDKResponse<Void> voidVMSSDKResponse) {
        int loginErrorCode = voidVMSSDKResponse.getErrCode();
        if (loginErrorCode == 0) {
            owner.sdkContext.reqGetDeviceModuleSpec(owner.deviceDetailInfo.getDevId(),
                    owner.deviceDetailInfo.getParentId(), new ModuleSpecCallback(owner));
        } else {
            owner.handler.post(new Runnable() {
                @Override
                public void run() {
                    CommonUtils.showToastRes(owner.getActivity(), R.string.vms_sdk_login_exception);
                    VideoPreviewFragment.disableControls(owner);
                }
            });
        }
        return 0;
    }
}
