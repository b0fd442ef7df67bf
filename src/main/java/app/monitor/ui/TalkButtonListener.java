/*
 * Push-to-talk for talkMode 0. Pressing starts speaking only after PlayerStatusCallback has set
 * pendingFlag on play status 2. Releasing stops speaking whenever a talk player exists.
 */
package app.monitor.ui;

import android.view.View;

import com.garnovik.smartmonitor.widgets.TouchButton;

public class TalkButtonListener implements TouchButton.OnUpdateButtonStatus {
    public final VideoPreviewFragment owner;

    public TalkButtonListener(VideoPreviewFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onButtonUp(View v) {
        if (owner.talkMode == 0
                && owner.talkPlayer != null) {
            owner.talkPlayer.stopSpeak();
        }
    }

    @Override
    public void onButtonDown(View v) {
        if (owner.talkMode == 0
                && owner.pendingFlag) {
            owner.talkPlayer.startSpeak();
        }
    }
}
