/*
 * Binds a playback timeline screen: a header bar with a back button and a date, a TimeAxisLayout,
 * time text, zoom-in and zoom-out buttons, a control panel and a ZoomLayout. All of these are kept
 * as fields, with tvDate sharing the date view. The inner ConstraintLayout passed to the
 * constructor is reached only through the view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnovik.smartmonitor.widgets.TimeAxisLayout;
import com.garnovik.smartmonitor.widgets.ZoomLayout;

public final class TimeAxisBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout headerBar;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TimeAxisLayout timeAxis;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView zoomInButton;

    @NonNull
    public final ImageView zoomOutButton;

    @NonNull
    public final LinearLayout controlPanel;

    @NonNull
    public final ZoomLayout zoomLayout;

    /**
     * The name VideoPlaybackActivity's handlers use for dateText.
     */
    @NonNull
    public final TextView tvDate;

    /**
     * contentLayout sits between timeText and the zoom buttons in the argument list. The zoom
     * buttons are both ImageView, so passing them swapped compiles but reverses zoom-in and
     * zoom-out.
     */
    public TimeAxisBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
            @NonNull LinearLayout headerBar, @NonNull TextView dateText,
            @NonNull TimeAxisLayout timeAxis, @NonNull TextView timeText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView zoomInButton, @NonNull ImageView zoomOutButton,
            @NonNull LinearLayout controlPanel, @NonNull ZoomLayout zoomLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.headerBar = headerBar;
        this.dateText = dateText;
        this.timeAxis = timeAxis;
        this.timeText = timeText;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.controlPanel = controlPanel;
        this.zoomLayout = zoomLayout;
        this.tvDate = dateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
