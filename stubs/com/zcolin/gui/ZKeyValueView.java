// Stand-in for zcolin's ZKeyValueView (ZUILib, not served): a row with a key label on the left and a value text and arrow on the right.
package com.zcolin.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The key is the layout's android:text, the value's hint its android:hint.
 */
public class ZKeyValueView extends RelativeLayout {
    private final TextView tvKey;
    private final TextView tvValue;
    private final ImageView ivArrow;

    public ZKeyValueView(Context context) {
        this(context, null);
    }

    public ZKeyValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER_VERTICAL);

        tvKey = new TextView(context);
        tvKey.setId(View.generateViewId());
        LayoutParams keyParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        keyParams.addRule(ALIGN_PARENT_LEFT);
        keyParams.addRule(CENTER_VERTICAL);
        addView(tvKey, keyParams);

        ivArrow = new ImageView(context);
        ivArrow.setId(View.generateViewId());
        ivArrow.setImageResource(android.R.drawable.ic_media_play);
        LayoutParams arrowParams = new LayoutParams(dp(16), dp(16));
        arrowParams.addRule(ALIGN_PARENT_RIGHT);
        arrowParams.addRule(CENTER_VERTICAL);
        addView(ivArrow, arrowParams);

        tvValue = new TextView(context);
        tvValue.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        LayoutParams valueParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        valueParams.addRule(RIGHT_OF, tvKey.getId());
        valueParams.addRule(LEFT_OF, ivArrow.getId());
        valueParams.addRule(CENTER_VERTICAL);
        valueParams.leftMargin = padding;
        valueParams.rightMargin = dp(4);
        addView(tvValue, valueParams);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        tvKey.setText(a.getText(0));
        tvValue.setHint(a.getText(1));
        a.recycle();
    }

    public void setValueText(String value) {
        tvValue.setText(value);
    }

    public ImageView getIvArrow() {
        return ivArrow;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
