/*
 * Binds a scrolling detail form: an image, a title and value line, four editable ZKeyValueEditView
 * rows and two read-only ZKeyValueView rows. The constructor stores each view once, with ivPhoto
 * pointing at the same ImageView as imageIcon. getRoot returns the NestedScrollView, so the whole
 * form scrolls together.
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

public final class KeyValueEditFormBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final ZKeyValueEditView fieldAddress;

    @NonNull
    public final ZKeyValueEditView fieldName;

    @NonNull
    public final ZKeyValueEditView fieldPhone;

    @NonNull
    public final ZKeyValueEditView fieldRemark;

    @NonNull
    public final ZKeyValueView infoOwner;

    @NonNull
    public final ZKeyValueView infoStatus;
    /**
     * The same view as imageIcon, under the name CameraDetailActivity's photo handlers read.
     */
    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * The editable rows come in address, name, phone, remark order, and the read-only rows in
     * owner, then status. Swapping arguments of the same type compiles but binds the wrong rows.
     */
    public KeyValueEditFormBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView imageIcon, @NonNull TextView titleText,
            @NonNull TextView valueText, @NonNull ZKeyValueEditView fieldAddress,
            @NonNull ZKeyValueEditView fieldName, @NonNull ZKeyValueEditView fieldPhone,
            @NonNull ZKeyValueEditView fieldRemark, @NonNull ZKeyValueView infoOwner,
            @NonNull ZKeyValueView infoStatus) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.ivPhoto = imageIcon;
        this.titleText = titleText;
        this.valueText = valueText;
        this.fieldAddress = fieldAddress;
        this.fieldName = fieldName;
        this.fieldPhone = fieldPhone;
        this.fieldRemark = fieldRemark;
        this.infoOwner = infoOwner;
        this.infoStatus = infoStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
