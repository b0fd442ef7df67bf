package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the edit form. Fields are final and are assigned once in the constructor.
 */
public final class EditFormBinding implements ViewBinding {
    /**
     * The container root.
     */
    public final LinearLayout root;

    /**
     * First text input.
     */
    public final EditText firstInput;

    /**
     * Second form row.
     */
    public final LinearLayout rowTwo;

    /**
     * Third form row.
     */
    public final LinearLayout rowThree;

    /**
     * Icon image view.
     */
    public final ImageView icon;

    /**
     * First field label.
     */
    public final TextView label1;

    /**
     * Fourth form row.
     */
    public final LinearLayout rowFour;

    /**
     * Second field label.
     */
    public final TextView label2;

    /**
     * Third field label.
     */
    public final TextView label3;

    /**
     * Fourth field label.
     */
    public final TextView label4;

    /**
     * First group input.
     */
    public final EditText input1;

    /**
     * Second group input.
     */
    public final EditText input2;

    /**
     * Third group input.
     */
    public final EditText input3;

    /**
     * Fourth group input.
     */
    public final EditText input4;

    /**
     * Fifth group input.
     */
    public final EditText input5;

    /**
     * Sixth group input.
     */
    public final EditText input6;

    /**
     * Seventh group input.
     */
    public final EditText input7;

    /**
     * Returns the LinearLayout root, which a fragment gives back from onCreateView.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Order matters here. label2, label3 and label4 are adjacent TextViews, and input1 through
     * input7 are seven adjacent EditTexts, so a misordered call still compiles. firstInput is
     * separate from the input1 to input7 group.
     */
    public EditFormBinding(LinearLayout root, EditText firstInput, LinearLayout rowTwo,
            LinearLayout rowThree, ImageView icon, TextView label1, LinearLayout rowFour,
            TextView label2, TextView label3, TextView label4, EditText input1, EditText input2,
            EditText input3, EditText input4, EditText input5, EditText input6, EditText input7) {
        this.root = root;
        this.firstInput = firstInput;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.icon = icon;
        this.label1 = label1;
        this.rowFour = rowFour;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
        this.input6 = input6;
        this.input7 = input7;
    }
}
