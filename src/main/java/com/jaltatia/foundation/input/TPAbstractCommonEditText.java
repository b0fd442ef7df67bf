/*
 * Base edit text that can show a clear button as its right compound drawable, and empties the
 * field when an ACTION_UP lands in the rightmost 40dp strip. The drawable is shown only while the
 * field has focus, holds text and the feature is enabled. updateClearBtnDrawable applies that rule
 * and has to be called by subclasses when focus or text changes, as TPCommonEditText does. The
 * class declares OnFocusChangeListener but leaves onFocusChange to subclasses.
 */
package com.jaltatia.foundation.input;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.jaltatia.foundation.R;
import com.jaltatia.foundation.TPLog;
import com.jaltatia.foundation.TPUtils;

public abstract class TPAbstractCommonEditText extends AppCompatEditText implements View.OnFocusChangeListener {
    private static final String TAG = TPAbstractCommonEditText.class.getSimpleName();

    private static final int DRAWABLE_WIDTH_IN_DP = 40;
    private static final int DRAWABLE_HEIGHT_IN_DP = 44;


    //右侧的clearbtn的drawable
    public Drawable mClearBtnDrawable;

    public boolean mEnableClearBtn = true;

    public TPAbstractCommonEditText(Context context) {
        this(context, null);
    }

    public TPAbstractCommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Loaded before init, which sizes it.
        mClearBtnDrawable = context.getResources().getDrawable(R.drawable.selector_edit_text_clear_button);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        TPLog.d(TAG, "init");
            // Bounds of 40x44dp; the touch strip in onTouchEvent uses the same 40dp width.
            mClearBtnDrawable.setBounds(0, 0, TPUtils.dp2px(DRAWABLE_WIDTH_IN_DP, context), TPUtils.dp2px(DRAWABLE_HEIGHT_IN_DP, context));
            this.setCursorVisible(true);
            // Puts the cursor after any text the superclass constructor set from XML attributes.
            this.setSelection(this.getText().length());
            this.setFocusable(true);
            this.setFocusableInTouchMode(true);
    }

    public void enableClearBtnDrawable(boolean isEnable){
        // Redraws only when the flag actually changes.
        if(mEnableClearBtn != isEnable){
            mEnableClearBtn = isEnable;
            updateClearBtnDrawable();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (mEnableClearBtn && mClearBtnDrawable != null) {

            // Index 2 is the right drawable, so taps are ignored while the clear button is hidden.
            if (event.getAction() == MotionEvent.ACTION_UP && this.getCompoundDrawables()[2] != null) {

                final int eventX = (int) event.getX();
                final int eventY = (int) event.getY();

                Rect bounds = new Rect();
                // Only top and bottom come from the visible rectangle; left and right are reset to
                // the last 40dp of the view's width. E.g. width 600px with 40dp = 120px gives left
                // 480, so a release at x 500 clears the text.
                getLocalVisibleRect(bounds);
                bounds.right = this.getWidth();
                bounds.left = bounds.right - TPUtils.dp2px(DRAWABLE_WIDTH_IN_DP,getContext());
                TPLog.d(TAG, "!!! onTouchEvent # eventX = " + eventX + "; eventY = " + eventY + "; rect(left, right, top, bottom) = (" + bounds.left + ", " + bounds.right + ", " + bounds.top + ", " + bounds.bottom + ")"
                        + "; width = " + this.getWidth());

                if (bounds.contains(eventX, eventY)) {
                    setText("");
                    requestFocus();
                    // Turning the release into a cancel keeps the superclass from treating it as
                    // an ordinary tap after the text was cleared.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }

        return super.onTouchEvent(event);
    }


    /**
     * 切换ClearDrawable的显示状态,有文字就显示，没文字就不显示
     */

    public void updateClearBtnDrawable() {
        // length() >= 1 means any text at all.
        if (this.length() >= 1 && mEnableClearBtn && this.hasFocus()) {

            this.setCompoundDrawablesWithIntrinsicBounds(null
                    , null
                    , mClearBtnDrawable
                    , null);
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(null
                    , null
                    , null
                    , null);
        }
    }


}
