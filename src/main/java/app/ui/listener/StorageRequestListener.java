/*
 * Handles the storage query for the playback screen. On success it takes the first storage of the
 * first list entry, stores its device id in activity.storageDevId, and requests the video list.
 * Otherwise it dismisses loading and shows an error toast. Each outcome runs as a Runnable on the
 * UI thread through the activity rather than inside the callback itself.
 */
package app.ui.listener;

import app.util.CommonUtils;

import com.jaltatia.vmsopensdk.bean.VMSSDKStorage;
import com.jaltatia.vmsopensdk.bean.VMSSDKStorageList;
import com.jaltatia.vmsopensdk.openctx.VMSReqListener;
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.ui.activities.VideoPlaybackActivity;

import java.util.List;

public class StorageRequestListener implements VMSReqListener<List<VMSSDKStorageList>> {
    public final VideoPlaybackActivity activity;

    public StorageRequestListener(VideoPlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public int callBack(VMSSDKResponse<List<VMSSDKStorageList>> response) {
        response.toString();
        Runnable callback;
        // Error code 0 counts as success; a nonzero code shows no_playback_data, while success
        // without any storage shows request_data_exception.
        if (response.getErrCode() == 0) {
            List<VMSSDKStorageList> storageList = response.getData();
            // A null or empty outer list and a null or empty storages list are handled the same
            // way; for example, a single entry with zero storages falls to the error branch.
            List<VMSSDKStorage> storages = storageList != null && storageList.size() > 0
                    ? storageList.get(0).getStorages() : null;
            if (storages != null && storages.size() > 0) {
                //设备选择设存储磁盘为第一块
                {
                    // The id is stored before the list request is queued, so requestVideoList runs
                    // with it already set.
                    activity.storageDevId = String.valueOf(storages.get(0).getStorageDevId());
                    callback = new Runnable() {
                        @Override
                        public void run() {
                            VideoPlaybackActivity.requestVideoList(activity);
                        }
                    };
                }
                // The success path uses runOnUiThread, which runs at once if already on the UI
                // thread, and returns here; the error paths fall through to handler.post below.
                // Both paths return 0.
                activity.runOnUiThread(callback);
                return 0;
            } else {
                callback = new Runnable() {
                    @Override
                    public void run() {
                        activity.dismissLoading();
                        CommonUtils.showToastRes(activity, R.string.request_data_exception);
                    }
                };
            }
        } else {
            callback = new Runnable() {
                @Override
                public void run() {
                    activity.dismissLoading();
                    CommonUtils.showToastRes(activity, R.string.no_playback_data);
                }
            };
        }

        activity.handler.post(callback);
        return 0;
    }
}
