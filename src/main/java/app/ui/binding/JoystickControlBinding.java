/*
 * Binds the video preview screen's controls. bind takes an already inflated root, finds each
 * required view by id, and returns a JoystickControlBinding holding them in final fields, or
 * throws naming the first id not found. The views include two JoyStick controls, a TouchButton, a
 * ZoomLayout, and ImageViews and LinearLayout rows under ids such as player_play_btn, record_btn
 * and talk_btn. The constructor only stores references, so every check lives in bind. The
 * play_layout ConstraintLayout is kept as anchorView, and the root LinearLayout is passed in
 * twice.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.widgets.JoyStick;
import com.garnovik.smartmonitor.widgets.TouchButton;
import com.garnovik.smartmonitor.widgets.ZoomLayout;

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
     * The video area (the spareConstraint argument); the snapshot preview pops up over its bottom
     * edge.
     */
    public final ConstraintLayout anchorView;

    /**
     * Returns the LinearLayout root, the same object bind received.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Takes forty-one positional arguments, most of them ImageView, LinearLayout or TextView. The
     * order must match the call in bind exactly, because a swap between two arguments of the same
     * type compiles and binds the wrong view. root fills both the first and the second position.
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
        // leftJoyStick and rightJoyStick are both JoyStick, so argument order alone decides which
        // is which. bind passes cloud_operate_controller first and cloud_operate_direction second.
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
        // spareConstraint, the twentieth argument and the view found under play_layout, is stored
        // under the name anchorView.
        this.anchorView = spareConstraint;
    }

    /**
     * Looks up the views of fragment_video_preview in the order of their ids; the first one
     * missing throws with its id. The root must be a LinearLayout.
     */
    @NonNull
    public static JoystickControlBinding bind(@NonNull View rootView) {
        // The root LinearLayout is also the spare layout argument.
        LinearLayout root = (LinearLayout) rootView;
        // Holds the id of the current lookup, so that after a break the error message names the
        // view that was null.
        int id;
        // In this labeled block each step sets id, looks the view up and breaks on null. The
        // return at the block's end is reached only when every lookup succeeds, so the code after
        // the block runs only for a missing view.
        missingId: {
            id = R.id.alarm_btn;
            // findViewById checks rootView and its descendants and infers its result type from the
            // variable. A view of another class under this id throws ClassCastException here
            // instead of giving the missing-view message.
            ImageView image1 = rootView.findViewById(R.id.alarm_btn);
            if (image1 == null) {
                break missingId;
            }
            id = R.id.cloud_operate;
            // cloud_operate is a LinearLayout kept as row1, while cloud_operate1 right after it is
            // an ImageView kept as image2; the two ids differ only by the trailing digit.
            LinearLayout row1 = rootView.findViewById(R.id.cloud_operate);
            if (row1 == null) {
                break missingId;
            }
            id = R.id.cloud_operate1;
            ImageView image2 = rootView.findViewById(R.id.cloud_operate1);
            if (image2 == null) {
                break missingId;
            }
            id = R.id.cloud_operate_controller;
            JoyStick leftJoyStick = rootView.findViewById(R.id.cloud_operate_controller);
            if (leftJoyStick == null) {
                break missingId;
            }
            id = R.id.cloud_operate_direction;
            JoyStick rightJoyStick = rootView.findViewById(R.id.cloud_operate_direction);
            if (rightJoyStick == null) {
                break missingId;
            }
            id = R.id.cloud_operate_img;
            ImageView image3 = rootView.findViewById(R.id.cloud_operate_img);
            if (image3 == null) {
                break missingId;
            }
            id = R.id.cloud_operate_layout;
            LinearLayout row2 = rootView.findViewById(R.id.cloud_operate_layout);
            if (row2 == null) {
                break missingId;
            }
            id = R.id.cloud_operate_tv;
            TextView label1 = rootView.findViewById(R.id.cloud_operate_tv);
            if (label1 == null) {
                break missingId;
            }
            id = R.id.data_sync;
            // data_sync is a LinearLayout kept as row3, and data_sync_area after it must be a
            // FrameLayout, kept as frame.
            LinearLayout row3 = rootView.findViewById(R.id.data_sync);
            if (row3 == null) {
                break missingId;
            }
            id = R.id.data_sync_area;
            FrameLayout frame = rootView.findViewById(R.id.data_sync_area);
            if (frame == null) {
                break missingId;
            }
            id = R.id.data_sync_img;
            ImageView image4 = rootView.findViewById(R.id.data_sync_img);
            if (image4 == null) {
                break missingId;
            }
            id = R.id.data_sync_tv;
            TextView label2 = rootView.findViewById(R.id.data_sync_tv);
            if (label2 == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            // iv_cover becomes image5, an ImageView like its neighbours.
            ImageView image5 = rootView.findViewById(R.id.iv_cover);
            if (image5 == null) {
                break missingId;
            }
            id = R.id.landscape_layout;
            // landscape_layout must be a RelativeLayout; it is kept as overlay.
            RelativeLayout overlay = rootView.findViewById(R.id.landscape_layout);
            if (overlay == null) {
                break missingId;
            }
            id = R.id.next_device;
            ImageView image6 = rootView.findViewById(R.id.next_device);
            if (image6 == null) {
                break missingId;
            }
            id = R.id.operate_layout;
            // operate_layout becomes row4, while sub_operate_layout further down becomes row8.
            LinearLayout row4 = rootView.findViewById(R.id.operate_layout);
            if (row4 == null) {
                break missingId;
            }
            id = R.id.page_index;
            TextView label3 = rootView.findViewById(R.id.page_index);
            if (label3 == null) {
                break missingId;
            }
            id = R.id.play_layout;
            // play_layout must be a ConstraintLayout; the constructor stores it as anchorView.
            ConstraintLayout spareConstraint = rootView.findViewById(R.id.play_layout);
            if (spareConstraint == null) {
                break missingId;
            }
            id = R.id.player_orientation_btn;
            // player_orientation_btn, player_play_btn and player_quality_btn become image7 to
            // image9 in that order.
            ImageView image7 = rootView.findViewById(R.id.player_orientation_btn);
            if (image7 == null) {
                break missingId;
            }
            id = R.id.player_play_btn;
            ImageView image8 = rootView.findViewById(R.id.player_play_btn);
            if (image8 == null) {
                break missingId;
            }
            id = R.id.player_quality_btn;
            ImageView image9 = rootView.findViewById(R.id.player_quality_btn);
            if (image9 == null) {
                break missingId;
            }
            id = R.id.player_record_voice;
            // player_record_voice must be a TouchButton from the app's widgets package.
            TouchButton touchButton = rootView.findViewById(R.id.player_record_voice);
            if (touchButton == null) {
                break missingId;
            }
            id = R.id.player_snapshot_btn;
            // player_snapshot_btn and player_sound_btn become image10 and image11.
            ImageView image10 = rootView.findViewById(R.id.player_snapshot_btn);
            if (image10 == null) {
                break missingId;
            }
            id = R.id.player_sound_btn;
            ImageView image11 = rootView.findViewById(R.id.player_sound_btn);
            if (image11 == null) {
                break missingId;
            }
            id = R.id.player_tool_bar;
            LinearLayout row5 = rootView.findViewById(R.id.player_tool_bar);
            if (row5 == null) {
                break missingId;
            }
            id = R.id.player_turn_layout;
            // player_turn_layout is looked up and null-checked like the others, so a layout
            // without it makes bind throw.
            LinearLayout spareRow = rootView.findViewById(R.id.player_turn_layout);
            if (spareRow == null) {
                break missingId;
            }
            id = R.id.player_view;
            // player_view must be a ZoomLayout; it is kept as zoomLayout.
            ZoomLayout zoomLayout = rootView.findViewById(R.id.player_view);
            if (zoomLayout == null) {
                break missingId;
            }
            id = R.id.project_device_list;
            // project_device_list is bound as an ImageView, image12, not as a list widget.
            ImageView image12 = rootView.findViewById(R.id.project_device_list);
            if (image12 == null) {
                break missingId;
            }
            id = R.id.record_btn;
            // record_btn is a LinearLayout, row6, not an ImageView; the same holds for talk_btn
            // below, which is kept as row9.
            LinearLayout row6 = rootView.findViewById(R.id.record_btn);
            if (row6 == null) {
                break missingId;
            }
            id = R.id.record_img;
            ImageView image13 = rootView.findViewById(R.id.record_img);
            if (image13 == null) {
                break missingId;
            }
            id = R.id.record_time;
            // record_time is a TextView, label4, and the record_time_layout after it is the
            // LinearLayout row7.
            TextView label4 = rootView.findViewById(R.id.record_time);
            if (label4 == null) {
                break missingId;
            }
            id = R.id.record_time_layout;
            LinearLayout row7 = rootView.findViewById(R.id.record_time_layout);
            if (row7 == null) {
                break missingId;
            }
            id = R.id.record_tv;
            TextView label5 = rootView.findViewById(R.id.record_tv);
            if (label5 == null) {
                break missingId;
            }
            id = R.id.sub_operate_layout;
            LinearLayout row8 = rootView.findViewById(R.id.sub_operate_layout);
            if (row8 == null) {
                break missingId;
            }
            id = R.id.talk_btn;
            LinearLayout row9 = rootView.findViewById(R.id.talk_btn);
            if (row9 == null) {
                break missingId;
            }
            id = R.id.talk_img;
            ImageView image14 = rootView.findViewById(R.id.talk_img);
            if (image14 == null) {
                break missingId;
            }
            id = R.id.talk_layout;
            LinearLayout row10 = rootView.findViewById(R.id.talk_layout);
            if (row10 == null) {
                break missingId;
            }
            id = R.id.talk_tv;
            TextView label6 = rootView.findViewById(R.id.talk_tv);
            if (label6 == null) {
                break missingId;
            }
            id = R.id.toolbar_play_back;
            // toolbar_play_back is the last lookup and becomes image15, the last constructor
            // argument.
            ImageView image15 = rootView.findViewById(R.id.toolbar_play_back);
            if (image15 == null) {
                break missingId;
            }
            // root is passed twice, as root and as the second argument. Every other view comes in
            // the same order as the lookups above, and bind never returns null.
            return new JoystickControlBinding(root, root, image1, row1, image2, leftJoyStick,
                    rightJoyStick, image3, row2, label1, row3, frame, image4, label2, image5,
                    overlay, image6, row4, label3, spareConstraint, image7, image8, image9,
                    touchButton, image10, image11, row5, spareRow, zoomLayout, image12, row6,
                    image13, label4, row7, label5, row8, row9, image14, row10, label6, image15);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // shows which id was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws as a NullPointerException, so callers get a named failure instead of a binding
        // with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
