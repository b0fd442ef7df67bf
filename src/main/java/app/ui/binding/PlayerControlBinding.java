/*
 * Binds a player control layout with a close image, imageTop, imageBottom, imageLeft and
 * imageRight, a control bar, three stacked panels, and title, subtitle and time text. The
 * constructor takes nineteen views but stores thirteen as fields. The leading image, the three
 * extra images, the extra text and the trailing text are reached only through the view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlayerControlBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageBottom;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final LinearLayout controlBar;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final RelativeLayout panelTop;

    @NonNull
    public final RelativeLayout panelMiddle;

    @NonNull
    public final RelativeLayout panelBottom;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    /**
     * After the leading image, the images come bottom, close, left, right, top. The texts come
     * title, extra, subtitle, time, trailing. Because many arguments share a type, positional
     * callers must keep this exact order.
     */
    public PlayerControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView leadingImage,
            @NonNull ImageView imageBottom, @NonNull ImageView imageClose,
            @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
            @NonNull ImageView imageTop, @NonNull ImageView extraImageOne,
            @NonNull ImageView extraImageTwo, @NonNull ImageView extraImageThree,
            @NonNull LinearLayout controlBar, @NonNull RelativeLayout panelTop,
            @NonNull RelativeLayout panelMiddle, @NonNull RelativeLayout panelBottom,
            @NonNull TextView titleText, @NonNull TextView extraText,
            @NonNull TextView subtitleText, @NonNull TextView timeText,
            @NonNull TextView trailingText) {
        this.rootView = rootView;
        this.imageBottom = imageBottom;
        this.imageClose = imageClose;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageTop = imageTop;
        this.controlBar = controlBar;
        this.panelTop = panelTop;
        this.panelMiddle = panelMiddle;
        this.panelBottom = panelBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
