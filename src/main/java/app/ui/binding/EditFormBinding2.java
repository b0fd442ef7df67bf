/*
 * Binds a scrolling form of text inputs, labels and two radio groups, and exposes the inputs under
 * two sets of names: the layout names and the invoice-form aliases. Callers construct it directly,
 * passing non-null views in the constructor's parameter order. The constructor stores each widget
 * once and then copies references into the aliases, so several alias fields share one view and
 * text set through one name is read back through the others.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class EditFormBinding2 implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final TextView ageLabel;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText extraInputFive;

    @NonNull
    public final EditText extraInputFour;

    @NonNull
    public final EditText extraInputOne;

    @NonNull
    public final EditText extraInputSeven;

    @NonNull
    public final EditText extraInputSix;

    @NonNull
    public final EditText extraInputThree;

    @NonNull
    public final EditText extraInputTwo;

    @NonNull
    public final RadioGroup genderGroup;

    @NonNull
    public final RadioButton maleRadio;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final TextView remarkLabel;

    @NonNull
    public final TextView subtitleLabel;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final RadioGroup typeGroup;

    @NonNull
    public final RadioButton typeRadioA;

    @NonNull
    public final RadioButton typeRadioB;

    /**
     * The invoice form's names for the same views. The save listener reads the company and
     * person name, the taxpayer id, the bank, account, registered address and phone, and the
     * payee's name, email, phone and address; the header-type listener hides the company rows
     * under its own names (the company name as contactNameInput, the payee email as remarkInput:
     * a person's paper invoice is posted) and shows the person name row as emailInput.
     */
    public final EditText companyNameEdit;
    public final EditText personNameEdit;
    public final EditText taxpayerIdEdit;
    public final EditText openAccountBankEdit;
    public final EditText bankAccountEdit;
    public final EditText registeredAddressEdit;
    public final EditText registeredPhoneEdit;
    public final EditText payeeNameEdit;
    public final EditText payeeEmailEdit;
    public final EditText payeePhoneEdit;
    public final EditText payeeAddressEdit;
    public final EditText taxNumberInput;
    public final EditText registeredAddressInput;
    public final EditText companyPhoneInput;
    public final EditText bankNameInput;
    public final EditText bankAccountInput;
    public final EditText contactNameInput;
    public final EditText remarkInput;
    public final RadioGroup headerTypeGroup;
    public final RadioButton headerTypeButton;
    public final RadioGroup invoiceTypeGroup;
    public final RadioButton specialInvoiceRadio;
    public final RadioButton normalInvoiceRadio;

    /**
     * The parameter order is not the field order. emailInput comes before ageLabel, and the seven
     * extra inputs come last. Because many arguments share the EditText type, a positional mistake
     * compiles but binds the wrong rows.
     */
    public EditFormBinding2(@NonNull NestedScrollView rootView, @NonNull EditText addressInput,
            @NonNull EditText emailInput, @NonNull TextView ageLabel,
            @NonNull TextView remarkLabel, @NonNull RadioGroup genderGroup,
            @NonNull RadioButton maleRadio, @NonNull RadioButton femaleRadio,
            @NonNull EditText nameInput, @NonNull EditText phoneInput,
            @NonNull TextView subtitleLabel, @NonNull RadioGroup typeGroup,
            @NonNull RadioButton typeRadioA, @NonNull RadioButton typeRadioB,
            @NonNull TextView titleLabel, @NonNull EditText extraInputOne,
            @NonNull EditText extraInputTwo, @NonNull EditText extraInputThree,
            @NonNull EditText extraInputFour, @NonNull EditText extraInputFive,
            @NonNull EditText extraInputSix, @NonNull EditText extraInputSeven) {
        this.rootView = rootView;
        this.addressInput = addressInput;
        this.emailInput = emailInput;
        this.ageLabel = ageLabel;
        this.remarkLabel = remarkLabel;
        this.genderGroup = genderGroup;
        this.maleRadio = maleRadio;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.subtitleLabel = subtitleLabel;
        this.typeGroup = typeGroup;
        this.typeRadioA = typeRadioA;
        this.typeRadioB = typeRadioB;
        this.titleLabel = titleLabel;
        this.extraInputOne = extraInputOne;
        this.extraInputTwo = extraInputTwo;
        this.extraInputThree = extraInputThree;
        this.extraInputFour = extraInputFour;
        this.extraInputFive = extraInputFive;
        this.extraInputSix = extraInputSix;
        this.extraInputSeven = extraInputSeven;
        // From here on every field is an alias of a parameter already stored, and no new widget is
        // introduced. For example, extraInputTwo is reachable as extraInputTwo, taxpayerIdEdit and
        // taxNumberInput.
        this.companyNameEdit = extraInputOne;
        // personNameEdit is the layout's emailInput, not a separate view, so reading the person
        // name reads that input.
        this.personNameEdit = emailInput;
        this.taxpayerIdEdit = extraInputTwo;
        this.openAccountBankEdit = extraInputThree;
        this.bankAccountEdit = extraInputFour;
        this.registeredAddressEdit = extraInputFive;
        this.registeredPhoneEdit = extraInputSix;
        // The payee's name, phone and address map onto the plain nameInput, phoneInput and
        // addressInput, while the payee email maps to extraInputSeven.
        this.payeeNameEdit = nameInput;
        this.payeeEmailEdit = extraInputSeven;
        this.payeePhoneEdit = phoneInput;
        this.payeeAddressEdit = addressInput;
        // The second alias set pairs with the first: taxNumberInput shares extraInputTwo with
        // taxpayerIdEdit, bankNameInput shares extraInputThree with openAccountBankEdit,
        // bankAccountInput shares extraInputFour, and so on through extraInputSix.
        this.taxNumberInput = extraInputTwo;
        this.registeredAddressInput = extraInputFive;
        this.companyPhoneInput = extraInputSix;
        this.bankNameInput = extraInputThree;
        this.bankAccountInput = extraInputFour;
        this.contactNameInput = extraInputOne;
        this.remarkInput = extraInputSeven;
        // The header-type and invoice-type groups are the gender and type radio groups.
        // headerTypeButton is maleRadio, and specialInvoiceRadio and normalInvoiceRadio are
        // typeRadioA and typeRadioB, in that order.
        this.headerTypeGroup = genderGroup;
        this.headerTypeButton = maleRadio;
        this.invoiceTypeGroup = typeGroup;
        this.specialInvoiceRadio = typeRadioA;
        this.normalInvoiceRadio = typeRadioB;
    }

    /**
     * Returns the NestedScrollView, so the host attaches the whole form as one scrolling unit.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
