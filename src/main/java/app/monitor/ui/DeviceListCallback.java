/*
 * Handles the device list reply requested by ModuleSpecCallback. The SDK result is moved to the UI
 * thread, and the device whose ID equals the previewed device's id is stored in owner.vmsDevice.
 * Playback then starts if there is a match and nothing is playing. 0 is returned to the SDK in
 * every case.
 */
package app.monitor.ui;

import com.jaltatia.vmsopensdk.bean.VMSSDKDevice;
import com.jaltatia.vmsopensdk.openctx.VMSReqListener;
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse;

import java.util.List;

public class DeviceListCallback implements VMSReqListener<List<VMSSDKDevice>> {
    public final VideoPreviewFragment owner;

    public DeviceListCallback(VideoPreviewFragment fragment) {
        owner = fragment;
    }

    @Override
    public int callBack(VMSSDKResponse<List<VMSSDKDevice>> devices) {
        final VMSSDKResponse<List<VMSSDKDevice>> errResponse = devices;
        owner.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int errCode = errResponse.getErrCode();
                // On an error code, or a null or empty list, vmsDevice keeps its previous value. A
                // non-empty list with no match, or a null devId, sets it to null.
                if (errCode == 0) {
                    List<VMSSDKDevice> vmsDevices = errResponse.getData();
                    if (vmsDevices != null && vmsDevices.size() > 0) {
                        String devId = owner.deviceDetailInfo.getDevId();
                        // find the device whose id matches the previewed one
                        VMSSDKDevice matchedDevice = null;
                        if (vmsDevices.size() > 0 && devId != null) {
                            for (int i = 0; i < vmsDevices.size(); i++) {
                                // The first match wins, and null entries are skipped.
                                if (vmsDevices.get(i) != null && devId.equals(vmsDevices.get(i).getID())) {
                                    matchedDevice = vmsDevices.get(i);
                                    break;
                                }
                            }
                        }
                        owner.vmsDevice = matchedDevice;
                        // The playing check keeps a repeated reply from calling startPlayer again
                        // while playback runs.
                        if (owner.vmsDevice != null && !owner.playing) {
                            owner.startPlayer();
                        }
                    }
                }
            }
        });
        return 0;
    }
}
