/*
 * Caps the list's height at maxHeight by rewriting the height measure spec before RecyclerView
 * measures itself. The cap is read once from android:maxHeight, with a dimension resource as the
 * fallback.
 */
package com.garnovik.smartmonitor.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnovik.smartmonitor.R;

/**
 * A RecyclerView that grows with its rows up to android:maxHeight (240dp when not set), then
 * scrolls.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        maxHeight = a.getDimensionPixelSize(0,
                getResources().getDimensionPixelSize(R.dimen.widget_max_height_default));
        // Returns the TypedArray for reuse once the value has been read.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An unbounded spec, or any spec above the cap, becomes AT_MOST maxHeight. With a 600px
        // cap and AT_MOST 1000, the list measures at most 600, and 300 if its rows need only 300.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED
                || View.MeasureSpec.getSize(heightSpec) > maxHeight) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
