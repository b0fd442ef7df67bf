// Stand-in for PageIndicatorView (not served): a row of dots, one per page, the current page's dot marked, following a ViewPager.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import indicator.Indicator;
import modules.indicatorview.indicator.config.IndicatorConfig;

/**
 * The dots are drawn by the project's own indicator code (indicator.Indicator).
 */
public class PageIndicatorView extends View {
    private final Indicator indicator = new Indicator();
    private final IndicatorConfig options = indicator.options;
    private int count;
    /** Space between two dots, edge to edge. */
    private final int padding;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        options.radius = dp(3);
        options.strokeWidth = dp(1);
        options.scaleFactor = 0.7f;
        options.selectedColor = 0xff1467e6;
        options.unselectedColor = 0xffcccccc;
        padding = dp(6);
    }

    public void setCount(int count) {
        this.count = count;
        options.selectedPosition = Math.min(options.selectedPosition, Math.max(0, count - 1));
        requestLayout();
        invalidate();
    }

    /** The marked dot follows the pager's current page. */
    public void setViewPager(ViewPager pager) {
        // In this stub only the selection follows the pager, and the dot count stays at whatever
        // setCount last gave it, whereas the library's PageIndicatorView takes its count from the
        // pager's adapter when it is attached.
        options.selectedPosition = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                options.selectedPosition = position;
                invalidate();
            }
        });
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public int getSelection() {
        return options.selectedPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        indicator.drawController.draw(canvas, count, padding, getPaddingLeft(), getPaddingTop());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int diameter = options.radius * 2 + options.strokeWidth;
        int width = count > 0 ? count * diameter + (count - 1) * padding : 0;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(diameter + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
