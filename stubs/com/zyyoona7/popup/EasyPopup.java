// Stand-in for zyyoona7's EasyPopup (not served): a PopupWindow built from a layout, shown centred on an anchor view, dimming the window behind it.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    /** The dim is black at 70 % opacity. */
    private static final float DIM_AMOUNT = 0.7f;

    private Context context;
    private int layoutId;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int animationStyle;
    private boolean backgroundDim;
    private boolean focusAndOutsideEnable;
    private PopupWindow popupWindow;
    private Drawable dim;
    private ViewGroup dimmedView;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        backgroundDim = enable;
        return this;
    }

    /** Focusable, and a touch outside the popup closes it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutsideEnable = enable;
        return this;
    }

    /** Inflates the layout and makes the window. */
    public EasyPopup apply() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, width, height);
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dimmedView != null) {
                    dimmedView.getOverlay().remove(dim);
                    dimmedView = null;
                }
            }
        });
        return this;
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    /**
     * Shows the popup with its centre on the anchor's centre, moved by the offsets x and y. Only
     * the gravities 0 (centre) are known here.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        if (popupWindow == null) {
            apply();
        }
        if (backgroundDim && context instanceof Activity) {
            dimmedView = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
            dim = new ColorDrawable(Color.BLACK);
            dim.setBounds(0, 0, dimmedView.getWidth(), dimmedView.getHeight());
            dim.setAlpha((int) (255 * DIM_AMOUNT));
            dimmedView.getOverlay().add(dim);
        }
        contentView.measure(measureSpec(width), measureSpec(height));
        // yGravity and xGravity are ignored in this stub, so the popup always sits centred on the
        // anchor, moved only by x and y. EasyPopup itself uses them to place the popup above,
        // below or beside the anchor and to line up its edges.
        int offsetX = (anchor.getWidth() - contentView.getMeasuredWidth()) / 2 + x;
        int offsetY = -(anchor.getHeight() + contentView.getMeasuredHeight()) / 2 + y;
        popupWindow.showAsDropDown(anchor, offsetX, offsetY);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private static int measureSpec(int size) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
