/*
 * Binds a profile page under a ScrollView root: a header ImageView and thirteen ZKeyValueView
 * rows. Each view is stored twice, under a positional name (icon, field1 to field13) and under a
 * profile name (ivAvatar, zkvUsername and so on). Both fields of each pair hold the same object,
 * so updating either one updates the screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zcolin.gui.ZKeyValueView;

public final class ZKeyValueBinding implements ViewBinding {
    /**
     * The scroll container root.
     */
    public final ScrollView root;

    /**
     * Header icon.
     */
    public final ImageView icon;

    /**
     * First information row.
     */
    public final ZKeyValueView field1;

    /**
     * Second information row.
     */
    public final ZKeyValueView field2;

    /**
     * Third information row.
     */
    public final ZKeyValueView field3;

    /**
     * Fourth information row.
     */
    public final ZKeyValueView field4;

    /**
     * Fifth information row.
     */
    public final ZKeyValueView field5;

    /**
     * Sixth information row.
     */
    public final ZKeyValueView field6;

    /**
     * Seventh information row.
     */
    public final ZKeyValueView field7;

    /**
     * Eighth information row.
     */
    public final ZKeyValueView field8;

    /**
     * Ninth information row.
     */
    public final ZKeyValueView field9;

    /**
     * Tenth information row.
     */
    public final ZKeyValueView field10;

    /**
     * Eleventh information row.
     */
    public final ZKeyValueView field11;

    /**
     * Twelfth information row.
     */
    public final ZKeyValueView field12;

    /**
     * Thirteenth information row.
     */
    public final ZKeyValueView field13;

    /**
     * The same views under the names the company profile page reads: the avatar, then the rows
     * field1 to field13 in order.
     */
    public final ImageView ivAvatar;
    public final ZKeyValueView zkvUsername;
    public final ZKeyValueView zkvRealName;
    public final ZKeyValueView zkvPhone;
    public final ZKeyValueView zkvAuthentication;
    public final ZKeyValueView zkvCode;
    public final ZKeyValueView zkvIntro;
    public final ZKeyValueView zkvBusinessScope;
    public final ZKeyValueView zkvRegtime;
    public final ZKeyValueView zkvHome;
    public final ZKeyValueView zkvContact;
    public final ZKeyValueView zkvContactTel;
    public final ZKeyValueView zkvEmail;
    public final ZKeyValueView zkvRegisterAddress;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Arguments are positional: the ImageView comes first after root, then a TextView, then field1
     * to field13. All thirteen rows share one type, so two swapped arguments compile and move both
     * of their names to the wrong view.
     */
    public ZKeyValueBinding(ScrollView root, ImageView icon, TextView label1,
            ZKeyValueView field1, ZKeyValueView field2, ZKeyValueView field3,
            ZKeyValueView field4, ZKeyValueView field5, ZKeyValueView field6,
            ZKeyValueView field7, ZKeyValueView field8, ZKeyValueView field9,
            ZKeyValueView field10, ZKeyValueView field11, ZKeyValueView field12,
            ZKeyValueView field13) {
        this.root = root;
        this.icon = icon;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
        this.field12 = field12;
        this.field13 = field13;
        // The profile names are assigned from the same arguments after the positional fields, e.g.
        // field8 becomes zkvRegtime and field11 becomes zkvContactTel, so both lists must be kept
        // in step when a row is added or removed.
        this.ivAvatar = icon;
        this.zkvUsername = field1;
        this.zkvRealName = field2;
        this.zkvPhone = field3;
        this.zkvAuthentication = field4;
        this.zkvCode = field5;
        this.zkvIntro = field6;
        this.zkvBusinessScope = field7;
        this.zkvRegtime = field8;
        this.zkvHome = field9;
        this.zkvContact = field10;
        this.zkvContactTel = field11;
        this.zkvEmail = field12;
        this.zkvRegisterAddress = field13;
    }
}
