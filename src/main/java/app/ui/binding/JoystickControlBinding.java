package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnovik.smartmonitor.widgets.JoyStick;
import com.garnovik.smartmonitor.widgets.TouchButton;
import com.garnovik.smartmonitor.widgets.ZoomLayout;

/**
 * Binding for the joystick control screen: two joysticks, a touch button, a zoom layout and many
 * icons, rows and labels. Fields are final and set only by the constructor, so holding an instance
 * keeps every one of these views alive.
 */
public final class JoystickControlBinding implements ViewBinding {
    /**
     * The joystick layout root view.
     */
    public final LinearLayout root;

    /**
     * First icon.
     */
    public final ImageView image1;

    /**
     * First row.
     */
    public final LinearLayout row1;

    /**
     * Second icon.
     */
    public final ImageView image2;

    /**
     * First joystick control.
     */
    public final JoyStick leftJoyStick;

    /**
     * Second joystick control.
     */
    public final JoyStick rightJoyStick;

    /**
     * Third icon.
     */
    public final ImageView image3;

    /**
     * Second row.
     */
    public final LinearLayout row2;

    /**
     * First label.
     */
    public final TextView label1;

    /**
     * Third row.
     */
    public final LinearLayout row3;

    /**
     * Frame container.
     */
    public final FrameLayout frame;

    /**
     * Fourth icon.
     */
    public final ImageView image4;

    /**
     * Second label.
     */
    public final TextView label2;

    /**
     * Fifth icon.
     */
    public final ImageView image5;

    /**
     * Overlay layout.
     */
    public final RelativeLayout overlay;

    /**
     * Sixth icon.
     */
    public final ImageView image6;

    /**
     * Fourth row.
     */
    public final LinearLayout row4;

    /**
     * Third label.
     */
    public final TextView label3;

    /**
     * Seventh icon.
     */
    public final ImageView image7;

    /**
     * Eighth icon.
     */
    public final ImageView image8;

    /**
     * Ninth icon.
     */
    public final ImageView image9;

    /**
     * Touch button.
     */
    public final TouchButton touchButton;

    /**
     * Tenth icon.
     */
    public final ImageView image10;

    /**
     * Eleventh icon.
     */
    public final ImageView image11;

    /**
     * Fifth row.
     */
    public final LinearLayout row5;

    /**
     * Zoom layout.
     */
    public final ZoomLayout zoomLayout;

    /**
     * Twelfth icon.
     */
    public final ImageView image12;

    /**
     * Sixth row.
     */
    public final LinearLayout row6;

    /**
     * Thirteenth icon.
     */
    public final ImageView image13;

    /**
     * Fourth label.
     */
    public final TextView label4;

    /**
     * Seventh row.
     */
    public final LinearLayout row7;

    /**
     * Fifth label.
     */
    public final TextView label5;

    /**
     * Eighth row.
     */
    public final LinearLayout row8;

    /**
     * Ninth row.
     */
    public final LinearLayout row9;

    /**
     * Fourteenth icon.
     */
    public final ImageView image14;

    /**
     * Tenth row.
     */
    public final LinearLayout row10;

    /**
     * Sixth label.
     */
    public final TextView label6;

    /**
     * Fifteenth icon.
     */
    public final ImageView image15;

    /**
     * Returns the LinearLayout root that a fragment returns from onCreateView.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Takes forty-one positional arguments. root and spareLayout are both LinearLayout, so getRoot
     * depends on root coming first. leftJoyStick and rightJoyStick are adjacent and share a type;
     * swapping them compiles, and each field then points at the other stick. Runs such as image7
     * to image9 and row8 with row9 are equally unchecked. Field order does not follow argument
     * positions one to one, so map each argument by its parameter name.
     */
    public JoystickControlBinding(LinearLayout root, LinearLayout spareLayout, ImageView image1,
            LinearLayout row1, ImageView image2, JoyStick leftJoyStick, JoyStick rightJoyStick,
            ImageView image3, LinearLayout row2, TextView label1, LinearLayout row3, FrameLayout frame,
            ImageView image4, TextView label2, ImageView image5, RelativeLayout overlay,
            ImageView image6, LinearLayout row4, TextView label3, ConstraintLayout spareConstraint,
            ImageView image7, ImageView image8, ImageView image9, TouchButton touchButton,
            ImageView image10, ImageView image11, LinearLayout row5, LinearLayout spareRow,
            ZoomLayout zoomLayout, ImageView image12, LinearLayout row6, ImageView image13,
            TextView label4, LinearLayout row7, TextView label5, LinearLayout row8, LinearLayout row9,
            ImageView image14, LinearLayout row10, TextView label6, ImageView image15) {
        this.root = root;
        this.image1 = image1;
        this.row1 = row1;
        this.image2 = image2;
        this.leftJoyStick = leftJoyStick;
        this.rightJoyStick = rightJoyStick;
        this.image3 = image3;
        this.row2 = row2;
        this.label1 = label1;
        this.row3 = row3;
        this.frame = frame;
        this.image4 = image4;
        this.label2 = label2;
        this.image5 = image5;
        this.overlay = overlay;
        this.image6 = image6;
        this.row4 = row4;
        this.label3 = label3;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
        this.touchButton = touchButton;
        this.image10 = image10;
        this.image11 = image11;
        this.row5 = row5;
        this.zoomLayout = zoomLayout;
        this.image12 = image12;
        this.row6 = row6;
        this.image13 = image13;
        this.label4 = label4;
        this.row7 = row7;
        this.label5 = label5;
        this.row8 = row8;
        this.row9 = row9;
        this.image14 = image14;
        this.row10 = row10;
        this.label6 = label6;
        this.image15 = image15;
    }
}
