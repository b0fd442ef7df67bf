/*
 * Binds the personal profile form. inflate builds the layout, finds each required view by id and
 * returns a FormBinding holding them in final fields, or throws naming the first id it could not
 * find. The constructor only stores references, so a binding built by hand skips every check
 * inflate makes. The root LinearLayout serves as both root and rowFour, so changes to rowFour's
 * layout or visibility act on the whole form.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnovik.smartmonitor.R;

import de.hdodenhof.circleimageview.CircleImageView;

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

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Arguments are positional and several share a type, e.g. secondInput to fifthInput are all
     * EditText, so swapping two of them compiles and silently binds the wrong fields.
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

    /**
     * Inflates fragment_perfect_person, the personal profile form, and looks up its views in the
     * order of their ids; the first one missing throws with its id. The root LinearLayout is also
     * the rowFour argument.
     */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when the caller asked for true. Passing parent
        // still lets the inflater build layout params from it, and the view is attached by hand
        // below.
        View rootView = inflater.inflate(R.layout.fragment_perfect_person, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // The cast assumes the layout's root element is a LinearLayout; any other root throws
        // ClassCastException here, before any lookup runs.
        LinearLayout root = (LinearLayout) rootView;
        // Holds the id being looked up, so that after a break it names the view that was null.
        int id;
        // Each step records the id, looks the view up and breaks out of this labeled block on
        // null. The return inside the block runs only when every lookup succeeds, so the code
        // after the block runs only for a missing view.
        missingId: {
            id = R.id.agency_area;
            // findViewById searches rootView and its descendants and infers its return type from
            // the variable. A view of another class under this id therefore fails with
            // ClassCastException rather than with the missing-view message.
            EditText firstInput = rootView.findViewById(R.id.agency_area);
            if (firstInput == null) {
                break missingId;
            }
            id = R.id.agency_area_container;
            LinearLayout rowTwo = rootView.findViewById(R.id.agency_area_container);
            if (rowTwo == null) {
                break missingId;
            }
            id = R.id.agency_area_divider_line;
            LinearLayout rowThree = rootView.findViewById(R.id.agency_area_divider_line);
            if (rowThree == null) {
                break missingId;
            }
            id = R.id.avatar;
            CircleImageView avatar = rootView.findViewById(R.id.avatar);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.date_of_birth;
            EditText secondInput = rootView.findViewById(R.id.date_of_birth);
            if (secondInput == null) {
                break missingId;
            }
            id = R.id.detail_address;
            EditText thirdInput = rootView.findViewById(R.id.detail_address);
            if (thirdInput == null) {
                break missingId;
            }
            id = R.id.email;
            EditText fourthInput = rootView.findViewById(R.id.email);
            if (fourthInput == null) {
                break missingId;
            }
            id = R.id.gender;
            EditText fifthInput = rootView.findViewById(R.id.gender);
            if (fifthInput == null) {
                break missingId;
            }
            id = R.id.last_step;
            TextView label1 = rootView.findViewById(R.id.last_step);
            if (label1 == null) {
                break missingId;
            }
            id = R.id.native_place;
            EditText sixthInput = rootView.findViewById(R.id.native_place);
            if (sixthInput == null) {
                break missingId;
            }
            id = R.id.personal_account;
            TextView label2 = rootView.findViewById(R.id.personal_account);
            if (label2 == null) {
                break missingId;
            }
            id = R.id.personal_homepage;
            EditText seventhInput = rootView.findViewById(R.id.personal_homepage);
            if (seventhInput == null) {
                break missingId;
            }
            id = R.id.phone_number;
            TextView label3 = rootView.findViewById(R.id.phone_number);
            if (label3 == null) {
                break missingId;
            }
            id = R.id.real_name;
            EditText eighthInput = rootView.findViewById(R.id.real_name);
            if (eighthInput == null) {
                break missingId;
            }
            id = R.id.save;
            TextView label4 = rootView.findViewById(R.id.save);
            if (label4 == null) {
                break missingId;
            }
            id = R.id.work_place;
            EditText ninthInput = rootView.findViewById(R.id.work_place);
            if (ninthInput == null) {
                break missingId;
            }
            // root is passed twice, first as root and eleventh as rowFour. Every other argument
            // comes in the same order as the lookups above.
            return new FormBinding(root, firstInput, rowTwo, rowThree, avatar, secondInput,
                    thirdInput, fourthInput, fifthInput, label1, root, sixthInput, label2,
                    seventhInput, label3, eighthInput, label4, ninthInput);
        }
        // getResourceName turns the numeric id into its package:type/entry form, ending for
        // example in id/email, so the message shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so a caller never receives a binding with null
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
