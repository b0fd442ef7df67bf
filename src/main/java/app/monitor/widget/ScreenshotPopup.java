/*
 * A popup for a screenshot thumbnail. It inflates its layout, exposes the image view for callers
 * to fill, and sizes itself at 150 dp wide and as tall as its content.
 */
package app.monitor.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;

public class ScreenshotPopup extends PopupWindow {

    public ImageView imageView = null;
    public ScreenshotPopup(Context context) {
        super(context);
        // Being focusable and touchable outside, with a transparent background, lets a touch
        // outside the popup or the back key dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.screenshot_popup, null, false);

        // Callers set the picture through this field after construction.
        imageView = (ImageView) contentView.findViewById(R.id.img);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(CommonUtils.dpToPx(context, 150.0f));
        setContentView(contentView);

    }


}
