package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_register: phone number, verification code, register and the user agreement.
 * RegisterFragment looks them up itself; the root is the NestedScrollView.
 */
public final class RegisterBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * et_phone_number.
     */
    @NonNull
    public final EditText phoneInput;

    /**
     * et_verification_code.
     */
    @NonNull
    public final EditText codeInput;

    /**
     * iv_user_agreement, the agreement tick.
     */
    @NonNull
    public final ImageView userAgreementIcon;

    /**
     * tv_register.
     */
    @NonNull
    public final TextView registerButton;

    /**
     * tv_user_agreement, the agreement link.
     */
    @NonNull
    public final TextView userAgreementText;

    /**
     * tv_verification_code, which also shows the countdown.
     */
    @NonNull
    public final TextView verificationCodeButton;

    /**
     * Underline of the agreement link, sized to its text.
     */
    @NonNull
    public final View vAgreement;

    /**
     * Takes the views in the order of their ids; the root comes first and again as scrollView.
     */
    public RegisterBinding(
            @NonNull NestedScrollView rootView, @NonNull EditText etPhoneNumber,
            @NonNull EditText etVerificationCode, @NonNull ImageView ivLogo,
            @NonNull ImageView ivPhoneNumber, @NonNull ImageView ivUserAgreement,
            @NonNull ImageView ivVerificationCode, @NonNull NestedScrollView scrollView,
            @NonNull TextView tvAgree, @NonNull TextView tvPhoneBefore,
            @NonNull TextView tvRegister, @NonNull TextView tvUserAgreement,
            @NonNull TextView tvVerificationCode, @NonNull View vAgreement, @NonNull View vLine,
            @NonNull View vPhone) {
        this.rootView = rootView;
        this.phoneInput = etPhoneNumber;
        this.codeInput = etVerificationCode;
        this.userAgreementIcon = ivUserAgreement;
        this.registerButton = tvRegister;
        this.userAgreementText = tvUserAgreement;
        this.verificationCodeButton = tvVerificationCode;
        this.vAgreement = vAgreement;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
