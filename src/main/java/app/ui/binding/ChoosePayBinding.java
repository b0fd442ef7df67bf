/*
 * Holds typed references to the purchase page's views. The constructor stores each argument in the
 * field of the same name, and getRoot returns the LinearLayout root. Nothing is looked up or
 * validated here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references for the purchase page: the plan, the select-all mark, the projects, the years,
 * the payment choices with the bank transfer panel (extraLayout), the total and the pay button.
 */
public final class ChoosePayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final EditText versionIdInput;
    public final ImageView checkAllImage;
    public final RecyclerView projectList;
    public final EditText amountInput;
    public final RadioGroup payTypeGroup;
    public final RadioButton alipayRadio;
    public final LinearLayout extraLayout;
    public final TextView totalPriceText;
    public final TextView payButton;

    /**
     * Parameters follow the field order. Several share a type (two EditTexts, two TextViews), so a
     * swapped argument still compiles.
     */
    public ChoosePayBinding(@NonNull LinearLayout rootView, EditText versionIdInput, ImageView checkAllImage,
            RecyclerView projectList, EditText amountInput, RadioGroup payTypeGroup, RadioButton alipayRadio,
            LinearLayout extraLayout, TextView totalPriceText, TextView payButton) {
        this.rootView = rootView;
        this.versionIdInput = versionIdInput;
        this.checkAllImage = checkAllImage;
        this.projectList = projectList;
        this.amountInput = amountInput;
        this.payTypeGroup = payTypeGroup;
        this.alipayRadio = alipayRadio;
        this.extraLayout = extraLayout;
        this.totalPriceText = totalPriceText;
        this.payButton = payButton;
    }

    /**
     * Returns the LinearLayout given to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
