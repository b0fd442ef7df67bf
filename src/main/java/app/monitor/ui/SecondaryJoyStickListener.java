/*
 * Same routing as the primary stick, for a second joystick. Moves go to moveMotor with their
 * direction, and release or cancel stops the motor through stopMotor. onStart does nothing, so the
 * first move starts motion.
 */
package app.monitor.ui;

import com.garnovik.smartmonitor.widgets.JoyStick;

public class SecondaryJoyStickListener implements JoyStick.IDirectionEventListener {
    public final VideoPreviewFragment owner;

    public SecondaryJoyStickListener(VideoPreviewFragment fragment) {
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
