/*
 * Binds four text inputs and three labels in a LinearLayout, and republishes the inputs under four
 * aliases that each share a view with fieldOne to fieldFour. The five hint TextViews passed to the
 * constructor are reached only through the view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MultiFieldBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText fieldFour;

    @NonNull
    public final EditText fieldOne;

    @NonNull
    public final EditText fieldThree;

    @NonNull
    public final EditText fieldTwo;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;
    /**
     * fieldOne to fieldFour under the names MonitorConfigObserver fills: the monitoring device,
     * the main control box, the SIM's ICCID and the position id.
     */
    @NonNull
    public final EditText deviceIdText;
    @NonNull
    public final EditText mainControlBoxIdText;
    @NonNull
    public final EditText iccIdText;
    @NonNull
    public final EditText positionIdText;

    /**
     * Order matters: the four inputs, then labelOne, then the five hints, then labelTwo and
     * labelThree. Since all of these are TextView or EditText, a slip compiles silently.
     */
    public MultiFieldBinding(@NonNull LinearLayout rootView, @NonNull EditText fieldOne,
            @NonNull EditText fieldTwo, @NonNull EditText fieldThree, @NonNull EditText fieldFour,
            @NonNull TextView labelOne, @NonNull TextView hintOne, @NonNull TextView hintTwo,
            @NonNull TextView hintThree, @NonNull TextView hintFour, @NonNull TextView hintFive,
            @NonNull TextView labelTwo, @NonNull TextView labelThree) {
        this.rootView = rootView;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.fieldThree = fieldThree;
        this.fieldFour = fieldFour;
        // The aliases are assigned from the same parameters, so deviceIdText == fieldOne,
        // iccIdText == fieldThree and so on. Text written through one name is read back through
        // the other.
        this.deviceIdText = fieldOne;
        this.mainControlBoxIdText = fieldTwo;
        this.iccIdText = fieldThree;
        this.positionIdText = fieldFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
