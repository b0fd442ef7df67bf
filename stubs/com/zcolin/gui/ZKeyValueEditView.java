// Stand-in for zcolin's ZKeyValueEditView (ZUILib, not served): a row with a key label on the left and a text input on the right.
package com.zcolin.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The key is the layout's android:text, the input's hint its android:hint.
 */
public class ZKeyValueEditView extends RelativeLayout {
    private final EditText etValue;

    public ZKeyValueEditView(Context context) {
        this(context, null);
    }

    public ZKeyValueEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        TextView tvKey = new TextView(context);
        tvKey.setId(View.generateViewId());
        LayoutParams keyParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        keyParams.addRule(ALIGN_PARENT_LEFT);
        keyParams.addRule(CENTER_VERTICAL);
        addView(tvKey, keyParams);

        etValue = new EditText(context);
        etValue.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        etValue.setBackground(null);
        LayoutParams valueParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        valueParams.addRule(RIGHT_OF, tvKey.getId());
        valueParams.addRule(CENTER_VERTICAL);
        valueParams.leftMargin = padding;
        addView(etValue, valueParams);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        tvKey.setText(a.getText(0));
        etValue.setHint(a.getText(1));
        a.recycle();
    }

    public void setValueText(String value) {
        etValue.setText(value);
    }

    public String getValueText() {
        return etValue.getText().toString();
    }
}
