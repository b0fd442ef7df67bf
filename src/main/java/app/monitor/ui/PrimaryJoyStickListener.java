/*
 * Forwards a joystick's gestures to the owning preview fragment. Each move calls moveMotor with
 * the current direction, and release and cancel both call stopMotor. The start event is ignored,
 * so motion begins with the first move.
 */
package app.monitor.ui;

import com.garnovik.smartmonitor.widgets.JoyStick;

public class PrimaryJoyStickListener implements JoyStick.IDirectionEventListener {
    public final VideoPreviewFragment owner;

    public PrimaryJoyStickListener(VideoPreviewFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onMove(JoyStick.Direction direction) {
        VideoPreviewFragment.moveMotor(owner, direction);
    }

    @Override
    public void onRelease(JoyStick.Direction direction) {
        VideoPreviewFragment.stopMotor(owner);
    }

    @Override
    public void onCancel(JoyStick.Direction direction) {
        VideoPreviewFragment.stopMotor(owner);
    }

    @Override
    public void onStart(JoyStick.Direction direction) {
    }
}
