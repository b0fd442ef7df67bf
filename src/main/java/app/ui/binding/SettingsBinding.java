/*
 * Binds a settings page under a NestedScrollView root: a header icon, a title and a subtitle, five
 * ZKeyValueEditView fields and three ZKeyValueView values, each stored as given in a final field.
 * The binding only keeps references, so reading or writing setting values goes through these
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zcolin.gui.ZKeyValueEditView;
import com.zcolin.gui.ZKeyValueView;

public final class SettingsBinding implements ViewBinding {
    /**
     * The scrollable settings root.
     */
    public final NestedScrollView root;

    /**
     * Header icon.
     */
    public final ImageView icon;

    /**
     * Header title.
     */
    public final TextView title;

    /**
     * Header subtitle.
     */
    public final TextView subtitle;

    /**
     * First editable setting.
     */
    public final ZKeyValueEditView field1;

    /**
     * Second editable setting.
     */
    public final ZKeyValueEditView field2;

    /**
     * Third editable setting.
     */
    public final ZKeyValueEditView field3;

    /**
     * Fourth editable setting.
     */
    public final ZKeyValueEditView field4;

    /**
     * Fifth editable setting.
     */
    public final ZKeyValueEditView field5;

    /**
     * First read-only setting.
     */
    public final ZKeyValueView value1;

    /**
     * Second read-only setting.
     */
    public final ZKeyValueView value2;

    /**
     * Third read-only setting.
     */
    public final ZKeyValueView value3;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Arguments are positional: root, the three header views, field1 to field5, then value1 to
     * value3. title and subtitle are both TextView, and the field and value runs each share one
     * type, so a swap inside a run compiles and binds the wrong view.
     */
    public SettingsBinding(NestedScrollView root, ImageView icon, TextView title, TextView subtitle,
            ZKeyValueEditView field1, ZKeyValueEditView field2, ZKeyValueEditView field3,
            ZKeyValueEditView field4, ZKeyValueEditView field5, ZKeyValueView value1,
            ZKeyValueView value2, ZKeyValueView value3) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }
}
