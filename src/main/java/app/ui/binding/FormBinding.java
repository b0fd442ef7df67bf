package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the form's views. Every field is final and set only in the constructor, so holding an
 * instance keeps all these views alive.
 */
public final class FormBinding implements ViewBinding {
    /**
     * The root container.
     */
    public final LinearLayout root;

    /**
     * Text input for field one.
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
     * Circular image view.
     */
    public final CircleImageView avatar;

    /**
     * Text input for field two.
     */
    public final EditText secondInput;

    /**
     * Text input for field three.
     */
    public final EditText thirdInput;

    /**
     * Text input for field four.
     */
    public final EditText fourthInput;

    /**
     * Text input for field five.
     */
    public final EditText fifthInput;

    /**
     * First field label.
     */
    public final TextView label1;

    /**
     * Fourth form row.
     */
    public final LinearLayout rowFour;

    /**
     * Text input for field six.
     */
    public final EditText sixthInput;

    /**
     * Second field label.
     */
    public final TextView label2;

    /**
     * Text input for field seven.
     */
    public final EditText seventhInput;

    /**
     * Third field label.
     */
    public final TextView label3;

    /**
     * Text input for field eight.
     */
    public final EditText eighthInput;

    /**
     * Fourth field label.
     */
    public final TextView label4;

    /**
     * Text input for field nine.
     */
    public final EditText ninthInput;

    /**
     * Returns root, the view a fragment hands back from onCreateView.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Views are matched by position alone. Many neighbours share a type, such as secondInput
     * through fifthInput and the labels placed between inputs. A swapped argument still compiles
     * but binds the wrong view.
     */
    public FormBinding(LinearLayout root, EditText firstInput, LinearLayout rowTwo,
            LinearLayout rowThree, CircleImageView avatar, EditText secondInput, EditText thirdInput,
            EditText fourthInput, EditText fifthInput, TextView label1, LinearLayout rowFour,
            EditText sixthInput, TextView label2, EditText seventhInput, TextView label3,
            EditText eighthInput, TextView label4, EditText ninthInput) {
        this.root = root;
        this.firstInput = firstInput;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.avatar = avatar;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.label1 = label1;
        this.rowFour = rowFour;
        this.sixthInput = sixthInput;
        this.label2 = label2;
        this.seventhInput = seventhInput;
        this.label3 = label3;
        this.eighthInput = eighthInput;
        this.label4 = label4;
        this.ninthInput = ninthInput;
    }
}
