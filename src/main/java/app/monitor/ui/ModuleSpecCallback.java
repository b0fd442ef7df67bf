/*
 * Second step of the preview chain, after LoginCallback. On a successful module spec reply, it
 * first fetches the device's audio capability if the spec reports audio support, or goes straight
 * on if not. Both paths end in postDeviceListRequest, which runs on the owner's handler: it allows
 * rotation, selects the device's project and asks for the region's device list, which
 * DeviceListCallback handles. A failed spec reply shows a toast and disables the fragment's
 * controls. Every callback here returns 0 to the SDK.
 */
package app.monitor.ui;

import android.content.pm.ActivityInfo;

import com.jaltatia.vmsopensdk.bean.VMSDeviceAudioCapability;
import com.jaltatia.vmsopensdk.bean.VMSDeviceModuleSpec;
import com.jaltatia.vmsopensdk.openctx.VMSReqListener;
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse;
import com.garnovik.smartmonitor.R;

import app.util.CommonUtils;

import java.util.ArrayList;

public class ModuleSpecCallback implements VMSReqListener<VMSDeviceModuleSpec> {
    public final VideoPreviewFragment owner;

    public ModuleSpecCallback(VideoPreviewFragment fragment) {
        owner = fragment;
    }

    @Override
    public int callBack(VMSSDKResponse<VMSDeviceModuleSpec> vmsSDKResponse) {
        int getModuleSpecErrorCode = vmsSDKResponse.getErrCode();
        if (getModuleSpecErrorCode == 0) {
            VMSDeviceModuleSpec spec = vmsSDKResponse.getData();
            // Without audio support, or without a spec, the device list is requested directly.
            boolean isSupportTalk = spec != null && spec.isSupportAudio();
            if (isSupportTalk) {
                // Both flags are passed as true. The nested reply stores talkVolume before moving
                // on, so PlayerStatusCallback has it when playback reports its status.
                owner.sdkContext.reqGetDeviceAudioCapability(owner.deviceDetailInfo.getDevId(),
                        owner.deviceDetailInfo.getParentId(), true, true,
                        new VMSReqListener<VMSDeviceAudioCapability>() {
                            @Override
                            public int callBack(VMSSDKResponse<VMSDeviceAudioCapability> reqRet) {
                                VMSDeviceAudioCapability caps = reqRet.getData();
                                if (caps != null && caps.getMicrophoneInfo().bAEC <= 0) {
                                    int vad = caps.getMicrophoneInfo().bVad;
                                }
                                // talkVolume takes the first speaker sampling rate, which
                                // PlayerStatusCallback later passes to startVoiceTalk. It is set
                                // only when caps is present; its speaker info and that array must
                                // be non-null, and the array must hold at least one entry.
                                if (caps != null) {
                                    owner.talkVolume = caps.getSpeakerInfo()
                                            .piSamplingRate[0];
                                }

                                // Reached whether or not caps came back, so a capability reply
                                // without data still leads on to the device list.
                                postDeviceListRequest();
                                return 0;
                            }
                        });
            } else {
                postDeviceListRequest();
            }
        } else {
            owner.handler.post(new Runnable() {
                @Override
                public void run() {
                    CommonUtils.showToastRes(owner.getActivity(), R.string.request_data_exception);
                    VideoPreviewFragment.disableControls(owner);
                }
            });
        }
        return 0;
    }

    /**
     * Does its work through owner.handler rather than on the thread the callback arrived on.
     */
    private void postDeviceListRequest() {
        owner.handler.post(new Runnable() {
            @Override
            public void run() {
                owner.playOnResume = true;
                // Lets the activity follow the user's preferred rotation from this point on.
                owner.getActivity().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_USER);
                ArrayList<Integer> deviceTypeList = new ArrayList<>();
                deviceTypeList.add(0);
                deviceTypeList.add(1);
                // The current project is set to the previewed device's project just before the
                // region request. That request is sent with 2 and the device types 0 and 1.
                owner.sdkContext.setCurrentProject(owner.deviceDetailInfo.getProjectId());
                owner.sdkContext.reqGetDeviceInRegion(2, deviceTypeList,
                        new DeviceListCallback(owner));
            }
        });
    }
}
