/*
 * Reports each press and its end to the callback set by setCallback, after the button itself has
 * handled the touch.
 */
package com.garnovik.smartmonitor.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Push-to-talk button: reports the press and the release (or a cancelled touch) to its callback.
 */
public class TouchButton extends AppCompatButton {

    public interface OnUpdateButtonStatus {
        void onButtonDown(View v);

        void onButtonUp(View v);
    }

    public OnUpdateButtonStatus callback;

    public TouchButton(Context context) {
        super(context);
    }

    public TouchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(OnUpdateButtonStatus callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Still runs so pressed state and clicks keep working; its result is ignored.
        super.onTouchEvent(event);
        if (callback != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    callback.onButtonDown(this);
                    break;
                case MotionEvent.ACTION_UP:
                // A cancelled gesture also ends the press, so onButtonUp follows every
                // onButtonDown the callback sees.
                case MotionEvent.ACTION_CANCEL:
                    callback.onButtonUp(this);
                    break;
                default:
                    break;
            }
        }
        // Always claiming the event means later UP and CANCEL events of the gesture reach this
        // view.
        return true;
    }
}
