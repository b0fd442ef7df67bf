package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_login: user name, password, keep password, forget password, login and the
 * user agreement. LoginFragment looks them up itself; the root is the NestedScrollView.
 */
public final class LoginFragmentBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final ImageView ivKeepPassword;

    @NonNull
    public final ImageView ivUserAgreement;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvKeepPassword;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvUserAgreement;

    /**
     * Underline of the agreement link, sized to its text.
     */
    @NonNull
    public final View vAgreement;

    /**
     * Takes the views in the order of their ids; the root comes first and again as scrollView.
     */
    public LoginFragmentBinding(
            @NonNull NestedScrollView rootView, @NonNull EditText etPassword,
            @NonNull EditText etUsername, @NonNull ImageView ivKeepPassword,
            @NonNull ImageView ivLogo, @NonNull ImageView ivPassword,
            @NonNull ImageView ivUserAgreement, @NonNull ImageView ivUsername,
            @NonNull NestedScrollView scrollView, @NonNull TextView tvAgree,
            @NonNull TextView tvForgetPassword, @NonNull TextView tvKeepPassword,
            @NonNull TextView tvLogin, @NonNull TextView tvUserAgreement, @NonNull View vAgreement,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.ivKeepPassword = ivKeepPassword;
        this.ivUserAgreement = ivUserAgreement;
        this.tvForgetPassword = tvForgetPassword;
        this.tvKeepPassword = tvKeepPassword;
        this.tvLogin = tvLogin;
        this.tvUserAgreement = tvUserAgreement;
        this.vAgreement = vAgreement;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
