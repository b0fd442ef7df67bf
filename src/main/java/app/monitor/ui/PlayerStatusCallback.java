/*
 * Player callback for the preview. Only play status changes are acted on, driving the microphone
 * and voice talk. Every other event is ignored and answered with 0.
 */
package app.monitor.ui;

import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.vmsopensdk.VMSSDKPlayer;
import com.garnovik.smartmonitor.R;

import app.util.CommonUtils;

public class PlayerStatusCallback implements VMSSDKPlayer.PlayerCallback {
    public final VideoPreviewFragment owner;

    public PlayerStatusCallback(VideoPreviewFragment fragment) {
        owner = fragment;
    }

    @Override
    public int onChangeQuality(int i) {
        return 0;
    }

    @Override
    public int onDataRecv(TPByteArrayJNI tpByteArrayJNI) {
        return 0;
    }

    @Override
    public int onPlayTimeUpdate(long l) {
        return 0;
    }

    @Override
    public int onDataStatistics(long l, double v) {
        return 0;
    }

    @Override
    public int onPlayStatusChange(int status, int errCode) {
        // Status 2 with a true return from switchMicrophone(owner, true) shows the talk error. Any
        // other status turns the microphone off and clears pendingFlag, so the next status 2 can
        // start talk again.
        if (status == 2) {
            if (VideoPreviewFragment.switchMicrophone(owner, true)) {
                owner.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.showToastRes(owner.getActivity(), R.string.talk_connection_error);
                    }
                });
            } else {
                // In talkMode 2, talk starts without a button press, once per run of status 2,
                // using the sampling rate that ModuleSpecCallback stored in talkVolume. In
                // talkMode 0, TalkButtonListener starts speaking instead.
                if (owner.talkMode == 2 &&
                        !owner.pendingFlag) {
                    owner.talkPlayer.startVoiceTalk(2, owner.talkVolume);
                    owner.talkPlayer.startSpeak();
                }
                // Set even when talk was not started here, because TalkButtonListener in talkMode
                // 0 starts speaking only once this is true.
                owner.pendingFlag = true;
            }
        } else {
            // errCode is not read on either branch, and the return value is ignored here.
            VideoPreviewFragment.switchMicrophone(owner, false);
            owner.pendingFlag = false;
        }
        return 0;
    }

    @Override
    public int onRecordStatusChange(int i, int i1, String s) {
        return 0;
    }

    @Override
    public int onRecordDurationUpdate(long l) {
        return 0;
    }

    @Override
    public int onSnapshot(int i, String s) {
        return 0;
    }
}
