/*
 * Turns touches on a joystick into direction commands. Each down or move event sorts the finger's
 * offset from the stick centre into one of four directions. When the direction changes, it posts a
 * stop message (what 1) for the old direction and a start message (what 0) for the new one to the
 * joystick's handler, and it shows the matching arrow. Lifting the finger or cancelling the touch
 * posts a stop for the current direction and resets the stick.
 */
package app.monitor.widget;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.garnovik.smartmonitor.widgets.JoyStick;

public class JoyStickTouchListener implements View.OnTouchListener {

    public final JoyStick joyStick;

    public JoyStickTouchListener(JoyStick joyStick) {
        this.joyStick = joyStick;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The raw action is compared without masking, so events from a second finger land in
        // default and only cause a redraw.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 当按下时的处理逻辑
                joyStick.knob.setAlpha(1f);
                joyStick.knob.setEnabled(true);
            // ACTION_DOWN has no break and falls through to this case, so the first touch also
            // stores its position and works out a direction at once.
            case MotionEvent.ACTION_MOVE:
                joyStick.touchX = (int) motionEvent.getX();
                joyStick.touchY = (int) motionEvent.getY();

                // 计算手指与中心点的偏移
                double deltaX = (joyStick.touchX - joyStick.centerX);
                double deltaY = (joyStick.touchY - joyStick.centerY);

                JoyStick.Direction newDirection;

                // Ties go vertical. An offset of (10, -10) has equal sizes and is read as UP, and
                // (0, 0) is also UP because deltaY is not positive.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    // 如果水平距离大于垂直距离，则为左、右方向
                    if (deltaX > 0) {
                        newDirection = JoyStick.Direction.RIGHT;
                    } else {
                        newDirection = JoyStick.Direction.LEFT;
                    }
                } else {
                    // 如果垂直距离大于或等于水平距离，则为上、下方向
                    if (deltaY > 0) {
                        newDirection = JoyStick.Direction.DOWN;
                    } else {
                        newDirection = JoyStick.Direction.UP;
                    }
                }

                // 检查方向是否改变
                if (joyStick.direction != newDirection) {
                    // 停止上一个方向的命令
                    Message message = Message.obtain(joyStick.handler, 1, joyStick.direction);
                    joyStick.handler.sendMessage(message);

                    // 触发新方向的命令
                    Message message1 = Message.obtain(joyStick.handler, 0, newDirection);
                    joyStick.handler.sendMessage(message1);

                    // 更新方向并重置箭头
                    joyStick.direction = newDirection;
                    joyStick.arrowFirst.setVisibility(View.GONE);
                    joyStick.arrowSecond.setVisibility(View.GONE);
                    joyStick.arrowThird.setVisibility(View.GONE);
                    joyStick.arrowFourth.setVisibility(View.GONE);

                    // 根据新的方向显示相应的箭头
                    switch (joyStick.direction.ordinal()) {
                        case 0:
                            joyStick.arrowFirst.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            joyStick.arrowSecond.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            joyStick.arrowThird.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            joyStick.arrowFourth.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                // A redraw is requested after each move because the touch fields have changed.
                joyStick.canvasView.invalidate();
                break;

            // 当用户移动手指离开屏幕时
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A stop for the direction in effect is posted before reset clears the stick's
                // state.
                Message message = Message.obtain(joyStick.handler, 1, joyStick.direction);
                joyStick.handler.sendMessage(message);
                joyStick.reset();
                joyStick.canvasView.invalidate();
                break;

            default:
                joyStick.canvasView.invalidate();
                break;

        }

        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this listener.
        return true;
    }
}
