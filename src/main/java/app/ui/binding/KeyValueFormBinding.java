/*
 * Binds a read-only scrolling profile of eight ZKeyValueView rows and an image, then republishes
 * them under a second set of names. Every alias is assigned from a constructor parameter, so each
 * kv field and its field twin always point at the same view, and a value set through one name
 * shows through the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zcolin.gui.ZKeyValueView;

public final class KeyValueFormBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ZKeyValueView fieldDepartment;

    @NonNull
    public final ZKeyValueView fieldEmail;

    @NonNull
    public final ZKeyValueView fieldName;

    @NonNull
    public final ZKeyValueView fieldPhone;

    @NonNull
    public final ZKeyValueView fieldRegion;

    @NonNull
    public final ZKeyValueView fieldRemark;

    @NonNull
    public final ZKeyValueView fieldRole;

    @NonNull
    public final ZKeyValueView fieldStatus;

    @NonNull
    public final ImageView imageIcon;

    /**
     * The same views under the names the employee profile page reads.
     */
    public final ImageView ivAvatar;
    public final ZKeyValueView kvUsername;
    public final ZKeyValueView kvRealName;
    public final ZKeyValueView kvPhone;
    public final ZKeyValueView kvCertification;
    public final ZKeyValueView kvGender;
    public final ZKeyValueView kvCompany;
    public final ZKeyValueView kvEmail;
    public final ZKeyValueView kvDetail;

    /**
     * imageIcon sits third in the parameter list, between email and name, and positional callers
     * must match that.
     */
    public KeyValueFormBinding(@NonNull NestedScrollView rootView,
            @NonNull ZKeyValueView fieldDepartment, @NonNull ZKeyValueView fieldEmail,
            @NonNull ImageView imageIcon,
            @NonNull ZKeyValueView fieldName, @NonNull ZKeyValueView fieldPhone,
            @NonNull ZKeyValueView fieldRegion, @NonNull ZKeyValueView fieldRemark,
            @NonNull ZKeyValueView fieldRole, @NonNull ZKeyValueView fieldStatus) {
        this.rootView = rootView;
        this.fieldDepartment = fieldDepartment;
        this.fieldEmail = fieldEmail;
        this.imageIcon = imageIcon;
        this.fieldName = fieldName;
        this.fieldPhone = fieldPhone;
        this.fieldRegion = fieldRegion;
        this.fieldRemark = fieldRemark;
        this.fieldRole = fieldRole;
        this.fieldStatus = fieldStatus;
        // The mapping is by position, not by label. kvUsername is fieldName, kvRealName is
        // fieldRemark, kvCertification is fieldStatus, kvGender is fieldRole, kvCompany is
        // fieldDepartment and kvDetail is fieldRegion. Setting kvGender therefore writes into the
        // row the layout calls role.
        this.ivAvatar = imageIcon;
        this.kvUsername = fieldName;
        this.kvRealName = fieldRemark;
        this.kvPhone = fieldPhone;
        this.kvCertification = fieldStatus;
        this.kvGender = fieldRole;
        this.kvCompany = fieldDepartment;
        this.kvEmail = fieldEmail;
        this.kvDetail = fieldRegion;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
