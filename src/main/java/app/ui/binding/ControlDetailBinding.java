/*
 * Holds typed references to the control configuration form. Every field is @NonNull, so whoever
 * builds the binding must pass all nine views. The constructor just stores them, and getRoot
 * returns the NestedScrollView root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zcolin.gui.ZKeyValueEditView;
import com.zcolin.gui.ZKeyValueView;

/**
 * Typed references for the control configuration form: the project row, the four ids of the
 * control box and its SIM, the SIM's picture and the save and delete buttons.
 */
public final class ControlDetailBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    /**
     * The project row is a plain ZKeyValueView, while the four id rows below it are
     * ZKeyValueEditView.
     */
    @NonNull
    public final ZKeyValueView itemProjectName;
    @NonNull
    public final ZKeyValueEditView itemDeviceId;
    @NonNull
    public final ZKeyValueEditView itemMainControlBoxId;
    @NonNull
    public final ZKeyValueEditView itemPositionId;
    @NonNull
    public final ZKeyValueEditView itemIccId;
    @NonNull
    public final ImageView ivSimPicture;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvDelete;

    /**
     * The four ZKeyValueEditView parameters share a type, so their order matters: device, main
     * control box, position, then ICC id.
     */
    public ControlDetailBinding(@NonNull NestedScrollView rootView, @NonNull ZKeyValueView itemProjectName,
            @NonNull ZKeyValueEditView itemDeviceId, @NonNull ZKeyValueEditView itemMainControlBoxId,
            @NonNull ZKeyValueEditView itemPositionId, @NonNull ZKeyValueEditView itemIccId,
            @NonNull ImageView ivSimPicture, @NonNull TextView tvSave, @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.itemProjectName = itemProjectName;
        this.itemDeviceId = itemDeviceId;
        this.itemMainControlBoxId = itemMainControlBoxId;
        this.itemPositionId = itemPositionId;
        this.itemIccId = itemIccId;
        this.ivSimPicture = ivSimPicture;
        this.tvSave = tvSave;
        this.tvDelete = tvDelete;
    }

    /**
     * Returns the NestedScrollView given to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
