/*
 * Login screen: builds the form once and reuses it, gates first use behind a privacy dialog,
 * restores a remembered user name and password, and sends an encrypted login request once network,
 * inputs and the agreement box pass. The response goes to LoginObserver, which stores the token
 * and chains into UserInfoObserver. Both observers add their subscriptions to disposables, which
 * onDestroy disposes. params and serializer are taken from the host BaseActivity in onCreateView.
 * this.password holds the encrypted password that LoginObserver later saves. The toolbar item
 * hands control to the host listener to switch to the register fragment.
 */
package app.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.auth.AesCrypto;
import app.ui.binding.LoginFragmentBinding;
import app.dialog.PrivacyDialog;
import app.network.ApiClient;
import app.monitor.ui.BaseActivity;
import app.util.CommonUtils;
import app.text.StringUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.global.XHTApplication;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.interfaces.OnFragmentInteractionListener;
import com.garnovik.smartmonitor.ui.activities.ForgetPasswordActivity;
import com.garnovik.smartmonitor.ui.activities.UserAgreementActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.lang.reflect.Method;
import java.util.Map;
import com.google.gson.Gson;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Serves as click listener for its own views; onClick tells them apart by id.
 */
public class LoginFragment extends Fragment implements View.OnClickListener
{
    /**
     * Fragment binding.
     */
    public LoginFragmentBinding binding;

    /**
     * Interface for callback to host activity.
     */
    public OnFragmentInteractionListener listener;

    /**
     * Flag whether keep password.
     */
    public boolean keepPassword = false;

    /**
     * Flag whether agree privacy aggrement.
     */
    public boolean agreementChecked = false;

    /**
     * The root view of this fragment.
     */
    public View rootView = null;

    /**
     * Request parameters.
     */
    public Map<String, String> params;

    /**
     * Json serializer.
     */
    public Gson serializer;

    /**
     * Encrypted password.
     */
    public String password = null;

    /**
     * Observable disposables that will be disposed on fragment destroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Login and enroll item in toolbar, which used to switch to enroll fragment.
     */
    public MenuItem loginEnrollItem = null;


    /**
     * Method invoking after fragment created to request fragment layout.
     *
     * @param inflater  Layout inflater
     * @param container View group of this fragment
     * @return rootView  Fragment's view layout
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view is inflated and wired only on the first call; later calls return the same
        // rootView, so typed text, checkbox state and listeners survive when the fragment's view
        // is recreated.
        if (rootView == null)
        {
            // attachToRoot is false because the fragment framework attaches the returned view to
            // container itself.
            View view = inflater.inflate(R.layout.fragment_login, container, false);
            // Look up the views of the layout; a missing view fails with its resource name.
            EditText etPassword = view.findViewById(R.id.et_password);
            EditText etUsername = view.findViewById(R.id.et_username);
            ImageView ivKeepPassword = view.findViewById(R.id.iv_keep_password);
            ImageView ivLogo = view.findViewById(R.id.iv_logo);
            ImageView ivPassword = view.findViewById(R.id.iv_password);
            ImageView ivUserAgreement = view.findViewById(R.id.iv_user_agreement);
            ImageView ivUsername = view.findViewById(R.id.iv_username);
            TextView tvAgree = view.findViewById(R.id.tv_agree);
            TextView tvForgetPassword = view.findViewById(R.id.tv_forget_password);
            TextView tvKeepPassword = view.findViewById(R.id.tv_keep_password);
            TextView tvLogin = view.findViewById(R.id.tv_login);
            TextView tvUserAgreement = view.findViewById(R.id.tv_user_agreement);
            View vAgreement = view.findViewById(R.id.v_agreement);
            View vLine = view.findViewById(R.id.v_line);
            // Zero means nothing is missing; the chain records only the first null view in the
            // order checked, so the error names one id even when several are absent.
            int missingId = 0;
            if (etPassword == null)
                missingId = R.id.et_password;
            else if (etUsername == null)
                missingId = R.id.et_username;
            else if (ivKeepPassword == null)
                missingId = R.id.iv_keep_password;
            else if (ivLogo == null)
                missingId = R.id.iv_logo;
            else if (ivPassword == null)
                missingId = R.id.iv_password;
            else if (ivUserAgreement == null)
                missingId = R.id.iv_user_agreement;
            else if (ivUsername == null)
                missingId = R.id.iv_username;
            else if (tvAgree == null)
                missingId = R.id.tv_agree;
            else if (tvForgetPassword == null)
                missingId = R.id.tv_forget_password;
            else if (tvKeepPassword == null)
                missingId = R.id.tv_keep_password;
            else if (tvLogin == null)
                missingId = R.id.tv_login;
            else if (tvUserAgreement == null)
                missingId = R.id.tv_user_agreement;
            else if (vAgreement == null)
                missingId = R.id.v_agreement;
            else if (vLine == null)
                missingId = R.id.v_line;
            // Failing here, before the binding is built, lets later code use binding fields
            // without null checks.
            if (missingId != 0)
            {
                // Turns the numeric id into its resource name so the exception message is
                // readable.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The layout root must be a NestedScrollView, otherwise this cast throws
            // ClassCastException; it is passed to the binding both as root and as the scroll view.
            NestedScrollView scrollView = (NestedScrollView) view;
            binding = new LoginFragmentBinding(scrollView, etPassword, etUsername, ivKeepPassword, ivLogo,
                    ivPassword, ivUserAgreement, ivUsername, scrollView, tvAgree, tvForgetPassword,
                    tvKeepPassword, tvLogin, tvUserAgreement, vAgreement, vLine);
            // Keeping the view in rootView is what lets the reuse branch below return it.
            rootView = scrollView;
            // Set in code, so it overrides any background given in the layout.
            rootView.setBackgroundColor(Color.parseColor("#1f1f32"));

            // Defaults to false, so the dialog appears until AgreementAcceptClickListener stores
            // true; exiting through the dialog leaves it unset and the dialog returns next time.
            if (!CommonUtils.getBoolean(XHTApplication.instance, "user_agreement", false))
            {
                // Show privacy agreement until it has been accepted.
                PrivacyDialog privacyDialog = new PrivacyDialog(getActivity());
                // These three views are looked up on the dialog, not on the fragment layout; if
                // one is absent the calls below throw NullPointerException.
                TextView textHint = privacyDialog.findViewById(R.id.tv_privacy_tips);
                TextView exitText = privacyDialog.findViewById(R.id.tv_exit);
                TextView acceptText = privacyDialog.findViewById(R.id.tv_enter);
                exitText.setOnClickListener(new ExitAppClickListener(LoginFragment.this));
                acceptText.setOnClickListener(new AgreementAcceptClickListener(LoginFragment.this, privacyDialog));
                privacyDialog.show();

                String privacyHint = getResources().getString(R.string.privacy_tips);
                String privacyLink = getResources().getString(R.string.privacy_key);
                ForegroundColorSpan underlineSpan = new ForegroundColorSpan(getResources().getColor(R.color.nice_blue));
                // Start of the link phrase inside the hint; indexOf gives -1 when the phrase is
                // absent, and setSpan then throws IndexOutOfBoundsException for the negative
                // start.
                int index = privacyHint.indexOf(privacyLink);
                int linkLength = privacyLink.length();
                SpannableString spannableString = new SpannableString(privacyHint);
                AgreementLinkSpan privacyLinkSpan = new AgreementLinkSpan(LoginFragment.this);
                // Both spans cover the same range; for example, a 6-character phrase found at
                // index 20 spans 20 to 26 for color and click alike.
                spannableString.setSpan(underlineSpan, index, index + linkLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(privacyLinkSpan, index, index + linkLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // A transparent highlight hides the background a TextView draws behind a pressed
                // link.
                textHint.setHighlightColor(Color.TRANSPARENT);
                // Without LinkMovementMethod the ClickableSpan receives no taps and the phrase is
                // inert.
                textHint.setMovementMethod(LinkMovementMethod.getInstance());
                textHint.setText(spannableString);
            }

            // The host must be a BaseActivity or this cast throws; serializer and params are the
            // host's own objects, so clearing params in onClick empties the host's map too.
            BaseActivity hostActivity = (BaseActivity) getActivity();
            // Get parameters and json serializer from host activity.
            serializer = hostActivity.requestHelper;
            params = hostActivity.extraParams;


            // Restores the remember-password choice that LoginObserver saves after a successful
            // login; false when nothing is stored.
            keepPassword = CommonUtils.getBoolean(XHTApplication.instance, "is_keep_password", false);
            // Must run after binding is assigned, because it reads binding.ivKeepPassword.
            updateKeepPasswordIcon();

            if (keepPassword)
            {
                // Empty-string defaults mean a missing entry leaves the field blank.
                String userName = CommonUtils.getString(XHTApplication.instance, "user_name", "");
                binding.etUsername.setText(userName);
                String encryptPwd = CommonUtils.getString(XHTApplication.instance, "user_password", "");
                try
                {
                    // The stored value is the encrypted text LoginObserver saved; if decryption
                    // throws, the trace is printed and only the user name is filled.
                    String decryptPwd = AesCrypto.decrypt(encryptPwd);
                    binding.etPassword.setText(decryptPwd);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // Once layout is done, match the agreement underline width to the agreement text.
            binding.tvUserAgreement.measure(0, 0);
            ViewTreeObserver viewTreeObserver = binding.tvUserAgreement.getViewTreeObserver();
            // The listener removes itself on its first callback, so the underline width is copied
            // once, from the first completed layout.
            viewTreeObserver.addOnGlobalLayoutListener(new LoginLayoutWidthListener(LoginFragment.this));

            // All six views route to onClick below; the keep-password icon and its label share one
            // case.
            binding.ivKeepPassword.setOnClickListener(this);
            binding.tvKeepPassword.setOnClickListener(this);
            binding.tvForgetPassword.setOnClickListener(this);
            binding.tvLogin.setOnClickListener(this);
            binding.ivUserAgreement.setOnClickListener(this);
            binding.tvUserAgreement.setOnClickListener(this);
            // Needed for onCreateOptionsMenu to be called so the register item appears.
            setHasOptionsMenu(true);
        } else
        {
            // A reused view may still be attached to its earlier parent; it must be detached
            // first, because adding a view that already has a parent throws IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
            // Requested on both paths so the menu is present whether the view was built or reused.
            setHasOptionsMenu(true);
        }

        return rootView;
    }


    /**
     * Fragment in perfect lifecycle.
     */
    @Override
    public void onResume()
    {
        // Fragment lifecycle methods must call super or the framework throws.
        super.onResume();
        // Configure status bar and toolbar of the host activity.
        BaseActivity hostActivity = (BaseActivity) getActivity();
        // Applied on every resume rather than once, so the host's bars are restyled each time this
        // fragment returns to the foreground.
        hostActivity.setStatusBarStyle(hostActivity, false, com.jaltatia.media.R.color.transparent, false);
        hostActivity.setTransparentToolbar(true);
        hostActivity.setHomeButtonEnabled(false);
    }


    /**
     * Customize options menu.
     *
     * @param menu     Items menu
     * @param inflater Menu inflater
     */
    @SuppressLint("PrivateApi")
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater)
    {
        // Reflection calls MenuBuilder's non-public setOptionalIconsVisible(true) so menu items
        // can show icons; if the class or method is not found, or menu is not a MenuBuilder, the
        // exception is printed and the menu is still built.
        try
        {
            Class<?> menuBuilder = Class.forName("androidx.appcompat.view.menu.MenuBuilder");
            Method method = menuBuilder.getDeclaredMethod("setOptionalIconsVisible", boolean.class);
            method.setAccessible(true);
            method.invoke(menu, true);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Clearing first stops repeated calls from stacking a second copy of menu_main's items.
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);
        // findItem returns null if menu_main lacks action_login_enroll, and the next line would
        // then throw.
        loginEnrollItem = menu.findItem(R.id.action_login_enroll);
        // The title is set in code, overriding the one in the menu resource.
        loginEnrollItem.setTitle("注册");
        // Color and text size are deferred with post to a later pass on the main thread instead of
        // being applied while the menu is still being created.
        rootView.post(new Runnable()
        {
            @Override
            public void run()
            {
                ((BaseActivity) getActivity()).setMenuItemColor(R.id.action_login_enroll,
                        getResources().getColor(com.jaltatia.media.R.color.white));
                ((BaseActivity) getActivity()).setMenuItemTextSize(R.id.action_login_enroll, 18);
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Register click events to specified view items in fragment layout.
     *
     * @param view Register to the clickable view
     */
    @Override
    public void onClick(View view)
    {
        // Ids without a case fall to default and do nothing.
        switch (view.getId())
        {
            // Login passes four gates in order (network, user name and password, agreement box,
            // encryption); each failing gate shows a toast and stops, and only the last branch
            // sends a request.
            case R.id.tv_login:
                // Check whether there is connection to connect to internet, via wifi or data of phone.
                Context appContext = XHTApplication.instance;
                boolean mobileDataAvailable = false;
                boolean cameraWifiAvailable = false;
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) (appContext.getSystemService(Context.CONNECTIVITY_SERVICE));
                // Only the Wi-Fi and mobile types are checked; a null NetworkInfo, as on a device
                // without that type, counts as not connected.
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (networkInfo != null && networkInfo.isConnected())
                    cameraWifiAvailable = true;
                // Check network connection is available.
                networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (networkInfo != null && networkInfo.isConnected())
                    mobileDataAvailable = true;

                // Either connection alone is enough to continue.
                if (!mobileDataAvailable && !cameraWifiAvailable)
                {
                    CommonUtils.showToastRes(getActivity(), R.string.net_error);
                } else
                {
                    String userName = StringUtils.getText(binding.etUsername);
                    String password = StringUtils.getText(binding.etPassword);
                    // Checking for user inputs.
                    if (TextUtils.isEmpty(userName))
                    {
                        // The checks run in order, so only the first problem found is reported.
                        CommonUtils.showToastRes(getActivity(), R.string.input_notice_name);
                    } else if (TextUtils.isEmpty(password))
                    {
                        CommonUtils.showToastRes(getActivity(), R.string.input_notice_password);
                    } else if (!agreementChecked)
                    {
                        // agreementChecked is not loaded from storage here, so the box must be
                        // ticked each time the fragment is created.
                        CommonUtils.showToastRes(getActivity(), R.string.agree_private_agreement);
                    } else
                    {
                        try
                        {
                            // The encrypted form goes both into the request and into
                            // this.password, where LoginObserver reads it to save.
                            this.password = AesCrypto.encrypt(password);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // Null or empty encrypted text ends here with an error toast instead of a
                        // request.
                        if (TextUtils.isEmpty(this.password))
                        {
                            CommonUtils.showToastRes(getActivity(), R.string.aes_exception);
                        } else
                        {
                            // Construct parameters.
                            params.clear();
                            params.put("username", userName + "^platform");
                            params.put("password", this.password);
                            params.put("grant_type", "password");
                            params.put("scope", "server");
                            // Gson writes the map as one flat JSON object whose key order follows
                            // the map's iteration order.
                            String requestJson = serializer.toJson(params);
                            MediaType jsonType = MediaType.get("application/json;charset=UTF-8");
                            // OkHttp takes the charset from the media type, so the JSON is encoded
                            // as UTF-8.
                            RequestBody requestBody = RequestBody.create(jsonType, requestJson);
                            ApiClient networkClient = ApiClient.InstanceHolder.instance;
                            AppBEApi onenetApi = networkClient.create(AppBEApi.class);
                            // The request runs on the io scheduler and results arrive on the main
                            // thread, where the observer can touch views; its Disposable joins
                            // disposables, so onDestroy cancels it.
                            onenetApi.userLogin(requestBody).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new LoginObserver(LoginFragment.this, userName));
                        }
                    }
                }
                break;

            // The icon and its label toggle the same flag; the choice is saved only by
            // LoginObserver after a successful login.
            case R.id.iv_keep_password:
            case R.id.tv_keep_password:
                keepPassword = !keepPassword;
                updateKeepPasswordIcon();
                break;

            // Opens password recovery on top of this screen without finishing it.
            case R.id.tv_forget_password:
                Intent forgetIntent = new Intent(getActivity(), ForgetPasswordActivity.class);
                startActivity(forgetIntent);
                break;

            // Only the checkbox icon toggles agreementChecked; tapping tv_user_agreement opens the
            // agreement text instead.
            case R.id.iv_user_agreement:
                agreementChecked = !agreementChecked;
                // The icon is swapped on every toggle so it matches the flag.
                if (agreementChecked)
                    binding.ivUserAgreement.setImageResource(R.drawable.img_checked_blue);
                else
                    binding.ivUserAgreement.setImageResource(R.drawable.img_unchecked_blue);
                break;

            case R.id.tv_user_agreement:
                Intent intent = new Intent(getActivity(), UserAgreementActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    

    /**
     * Update the state of the icon along with logic action.
     */
    public final void updateKeepPasswordIcon()
    {
        // Call after every change to keepPassword, and only once binding is set; it shares the
        // checked and unchecked drawables with the agreement box.
        if (keepPassword)
            binding.ivKeepPassword.setImageResource(R.drawable.img_checked_blue);
        else
            binding.ivKeepPassword.setImageResource(R.drawable.img_unchecked_blue);
    }


    /**
     * Execute when fragment attaches to host activity at first time.
     * Make sure host activity implements the callback interface.
     *
     * @param context The host activity of this fragment
     */
    @Override
    public void onAttach(@NonNull Context context)
    {
        // The cast is checked once here, so a host without the interface fails at attach time with
        // a message naming it, not later when listener is used on a menu click.
        super.onAttach(context);
        try
        {
            listener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * Pre-destroy event.
     */
    @Override
    public void onDestroy()
    {
        // Disposing stops pending login and user-info callbacks from reaching a destroyed
        // fragment; RxJava's CompositeDisposable also disposes anything added after this at once.
        super.onDestroy();
        if (null != disposables)
            disposables.dispose();
    }


    /**
     * Menu item selection event.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Returning true consumes the click; the bundle names RegisterFragment by class name for
        // the host to switch to, and other items fall to the default handling.
        if (item.getItemId() == R.id.action_login_enroll)
        {
            Bundle bundle = new Bundle();
            bundle.putString("target_fragment_name", RegisterFragment.class.getName());
            listener.onFragmentResult(bundle);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
