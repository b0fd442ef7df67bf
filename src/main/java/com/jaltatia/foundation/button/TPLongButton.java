/*
 * Composite button that inflates its own layout into this LinearLayout and exposes the inner
 * label's text and the enabled state of the inner layout.
 */
package com.jaltatia.foundation.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltatia.foundation.R;

public class TPLongButton extends LinearLayout {

    private TextView mTv;

    public TPLongButton(Context context) {
        super(context);
        initView(context);
    }

    public TPLongButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true places the layout's views inside this view, so findViewById
     * finds them as children. Both constructors run this, so mTv is set before any setText call.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_common_long_button, this, true);

        mTv = (TextView) findViewById(R.id.common_long_button_tv);
    }

    /**
     * Forwards the state to the inner layout view so its enabled-dependent drawables follow the
     * button.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        findViewById(R.id.common_long_button_layout).setEnabled(enabled);
    }

    public void setText(int resid) {
        mTv.setText(resid);
    }

    public void setText(String text) {
        mTv.setText(text);
    }

}
