/*
 * Drives the phone-number registration screen: it inflates and binds the layout once, reacts to
 * clicks on the code button, the agreement icon and text, and the register button, and on a valid
 * form posts the registration as JSON. Success flows through RegisterObserver to userLogin, then
 * LoginObserver2 and UserInfoObserver2, each of which adds its subscription to disposables and
 * reaches back into this fragment's activity, gson and params fields. The activity field is set in
 * onResume, and gson and params are set in the first onCreateView, so both must have run before a
 * click or an observer uses them.
 */
package app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.auth.AesCrypto;
import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.ui.binding.RegisterBinding;
import app.util.CommonUtils;
import app.auth.VerificationCode;

import app.text.StringUtils;
import com.google.gson.Gson;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.interfaces.OnFragmentInteractionListener;
import com.garnovik.smartmonitor.ui.activities.UserAgreementActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.Map;

/**
 * 注册
 */
public class RegisterFragment extends Fragment implements View.OnClickListener {
    /**
     * Each observer started from this fragment adds its subscription here in onSubscribe, and
     * onDestroy disposes them together so pending requests stop delivering callbacks.
     */
    public CompositeDisposable disposables = new CompositeDisposable();/*使用CompositeDisposable来防止内存泄漏*/

    /**
     * Host activity, assigned in onResume; the register click and the observers use it to show and
     * hide the loading indicator.
     */
    public BaseActivity activity;
    public OnFragmentInteractionListener listener;/*接口，对当前Fragment和它的父Activity进行交互*/
    public RegisterBinding binding;
    public Gson gson;
    /**
     * Same map object as the host activity's extraParams; it is cleared before every request body
     * is built, so registration fields do not carry into the login body.
     */
    public Map<String, String> params;
    public View rootView = null;
    public MenuItem loginMenuItem = null;
    /**
     * State of the agreement checkbox; starts unchecked and flips on every tap of the icon.
     */
    public boolean agreed = false;
    /**
     * Read by both the code button and the register button; while true, neither gets past the
     * already-exists toast.
     */
    public boolean phoneExists = false;
    /**
     * Holds the result of the last AesCrypto.encrypt call in userLogin; if encryption throws, it
     * keeps the value it had before, which is null on the first attempt.
     */
    public String encryptedPassword = null;


    @Override
    public void onClick(View v) {
        // One listener serves all four clickable views, so the view ID picks the action.
        switch (v.getId()){
            case R.id.tv_verification_code:
                if (phoneExists) {
                    CommonUtils.showToastRes(getActivity(), R.string.phone_already_exist);
                    return;
                }
                String phone = StringUtils.getText(binding.phoneInput);
                // A code is requested only when checkPhone accepts the number.
                if (VerificationCode.checkPhone(getActivity(), phone)) {
                    VerificationCode.sendVerificationCode(getActivity(), phone, disposables, binding.verificationCodeButton);
                }
                break;
            case R.id.iv_user_agreement:/*用户协议图标*/
                // XOR with true negates the flag: false becomes true and true becomes false, and
                // the icon is then set to match.
                agreed = agreed ^ true;
                ImageView imageView = binding.userAgreementIcon;
                imageView.setImageResource(agreed ? R.drawable.img_checked_blue : R.drawable.img_unchecked_blue);
                break;
            case R.id.tv_user_agreement:/*用户协议文本*/
                startActivity(new Intent(getActivity(), UserAgreementActivity.class));/*添加新的Activity，开始显示用户协议界面*/
                break;
            case R.id.tv_register:/*注册按钮*/
                // This branch reads the field text directly, while the code branch goes through
                // StringUtils.getText.
                String phone2 = binding.phoneInput.getText().toString();
                String code = StringUtils.getText(binding.codeInput);
                // Checks run in this order and only the first failing one acts; an invalid number
                // ends the click with no toast from this method.
                if (phoneExists) { /*当前手机号已有人使用*/
                    CommonUtils.showToastRes(getActivity(), R.string.phone_already_exist);
                }else if (!VerificationCode.isPhoneValid(phone2)) { /*手机号不合法*/
                    break;
                }else if (TextUtils.isEmpty(code)) { /*验证码没有输入*/
                    CommonUtils.showToastRes(getActivity(), R.string.input_notice_verification_code);
                }else if (!agreed) {/*没有同意协议*/
                    CommonUtils.showToastRes(getActivity(), R.string.agree_private_agreement);
                }else { /*可以注册*/
                    activity.showLoading();
                    // The password is the phone number from its sixth character onward, e.g.
                    // 12345678901 gives 678901; the number has already passed isPhoneValid at this
                    // point.
                    String password = phone2.substring(5);/*截取从5开始后面的字符串*/
                    /*设置访问体*/
                    params.clear();
                    params.put("username", phone2);
                    params.put("password", password);
                    params.put("phone", phone2);
                    params.put("verificationCode", code);
                    String userString = gson.toJson(params);
                    RequestBody userBody = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), userString);/*JSON请求体*/
                    /*发送并接受以上数据，验证是否可以注册*/
                    ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                            .userRegister(userBody)/*传入注册的数据*/
                            .subscribeOn(Schedulers.io()) /*指定订阅所在的线程*/
                            .observeOn(AndroidSchedulers.mainThread())/*控制观察在主线程*/
                            .subscribe(new RegisterObserver(this, password, phone2));
                }
                break;
        }
    }

    /*创建视图，已创建过则复用*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and binding happen only on the first call; later calls reuse the saved
        // rootView and its binding.
        if (rootView == null) { /*View为空*/
            View view = inflater.inflate(R.layout.fragment_register, container, false);
            // id always holds the ID about to be looked up, so when any lookup returns null the
            // exception after the nested checks names that missing view.
            int id = R.id.et_phone_number;
            EditText phoneEdit = view.findViewById(R.id.et_phone_number);
            if (phoneEdit != null) {
                id = R.id.et_verification_code;
                EditText codeEdit = view.findViewById(R.id.et_verification_code);
                if (codeEdit != null) {
                    id = R.id.iv_logo;
                    ImageView logoImage = view.findViewById(R.id.iv_logo);
                    if (logoImage != null) {
                        id = R.id.iv_phone_number;
                        ImageView phoneImage = view.findViewById(R.id.iv_phone_number);
                        if (phoneImage != null) {
                            id = R.id.iv_user_agreement;
                            ImageView agreementImage = view.findViewById(R.id.iv_user_agreement);
                            if (agreementImage != null) {
                                id = R.id.iv_verification_code;
                                ImageView codeImage = view.findViewById(R.id.iv_verification_code);
                                if (codeImage != null) {
                                    // The layout's root is a NestedScrollView; it is passed to the
                                    // binding in two positions and becomes rootView.
                                    NestedScrollView nestedScrollView = (NestedScrollView) view;
                                    id = R.id.tv_agree;
                                    TextView agreeText = view.findViewById(R.id.tv_agree);
                                    if (agreeText != null) {
                                        id = R.id.tv_phone_before;
                                        TextView phoneBeforeText = view.findViewById(R.id.tv_phone_before);
                                        if (phoneBeforeText != null) {
                                            id = R.id.tv_register;
                                            TextView registerText = view.findViewById(R.id.tv_register);
                                            if (registerText != null) {
                                                id = R.id.tv_user_agreement;
                                                TextView agreementText = view.findViewById(R.id.tv_user_agreement);
                                                if (agreementText != null) {
                                                    id = R.id.tv_verification_code;
                                                    TextView codeText = view.findViewById(R.id.tv_verification_code);
                                                    if (codeText != null) {
                                                        id = R.id.v_agreement;
                                                        View agreementView = view.findViewById(R.id.v_agreement);
                                                        if (agreementView != null) {
                                                            id = R.id.v_line;
                                                            View lineView = view.findViewById(R.id.v_line);
                                                            if (lineView != null) {
                                                                id = R.id.v_phone;
                                                                View phoneView = view.findViewById(R.id.v_phone);
                                                                if (phoneView != null) {
                                                                    binding = new RegisterBinding(nestedScrollView, phoneEdit, codeEdit, logoImage, phoneImage, agreementImage, codeImage, nestedScrollView, agreeText, phoneBeforeText, registerText, agreementText, codeText, agreementView, lineView, phoneView);
                                                                    rootView = nestedScrollView;
                                                                    rootView.setBackgroundColor(Color.parseColor("#1f1f32"));
                                                                    BaseActivity baseActivity = (BaseActivity) getActivity();
                                                                    // gson and params come from the host activity, so
                                                                    // this cast requires the host to be a BaseActivity.
                                                                    gson = baseActivity.requestHelper;
                                                                    params = baseActivity.extraParams;
                                                                    /*给定的视图绑定点击侦听器到（获取验证码、注册、同意用户协议）*/
                                                                    binding.verificationCodeButton.setOnClickListener(this);
                                                                    binding.registerButton.setOnClickListener(this);
                                                                    binding.userAgreementIcon.setOnClickListener(this);
                                                                    binding.userAgreementText.setOnClickListener(this);
                                                                    binding.phoneInput.addTextChangedListener(new PhoneInputWatcher(this));
                                                                    // measure(0, 0) passes unspecified measure specs,
                                                                    // giving the agreement text its natural size before
                                                                    // the layout listener is attached.
                                                                    binding.userAgreementText.measure(0, 0);
                                                                    binding.userAgreementText.getViewTreeObserver().addOnGlobalLayoutListener(new PhoneLayoutWidthListener(this));
                                                                    setHasOptionsMenu(true);
                                                                    return rootView;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; the resource name of id identifies
            // which view.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A reused view may still be attached to the previous container, and Android does not
        // allow a view to be added to a second parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        /*判断View是否为空，如果不为空则从父级布局中移除*/
        if (parent != null) {
            parent.removeView(rootView);
        }
        // The menu flag is set on both paths, so the login item appears whether the view is new or
        // reused.
        setHasOptionsMenu(true);
        return rootView;
    }

    /*重写onAttach方法，如果抛出异常则提醒添加OnFragmentInteractionListener监听器*/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Failing at attach time lets every later use of listener assume the host implements
            // the interface.
            listener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /*初始化register界面上菜单项的布局*/
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Removes any items already in the menu before this fragment's menu is inflated into it.
        menu.clear();
        menuInflater.inflate(R.menu.menu_main, menu);
        loginMenuItem = menu.findItem(R.id.action_login_enroll);/*登录菜单项*/
        loginMenuItem.setTitle("登录");/*设置标题为登录*/
        // Posted to the root view's message queue, so the color and size change runs only after
        // menu creation has returned.
        rootView.post(new Runnable() {/*设置登录按钮文字的颜色和大小*/
            @Override
            public void run() {
                BaseActivity baseActivity = (BaseActivity) getActivity();
                baseActivity.setMenuItemColor(R.id.action_login_enroll, getResources().getColor(com.jaltatia.media.R.color.white));
                baseActivity.setMenuItemTextSize(R.id.action_login_enroll, 18);
            }
        });
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /*销毁注册界面*/
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /*点击菜单中的登录就能跳转到登录页面*/
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any other item goes to the default handling.
        if (menuItem.getItemId() != R.id.action_login_enroll) {
            return super.onOptionsItemSelected(menuItem);
        }
        Bundle bundle = new Bundle();/*1、存储目标Fragment的名称；登录界面*/
        // The bundle carries the LoginFragment class name under target_fragment_name for the host
        // to act on.
        bundle.putString("target_fragment_name", LoginFragment.class.getName());
        listener.onFragmentResult(bundle);/*2、接口通过参数bundle，对当前Fragment和它的父Activity的监听进行交互*/
        return true;
    }

    /*设置宿主Activity的状态栏和工具栏*/
    @Override
    public void onResume() {
        super.onResume();
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // Because activity is set here rather than in onAttach, clicks and observers can rely on
        // it only once the fragment has resumed.
        activity = baseActivity;
        baseActivity.setStatusBarStyle(baseActivity, false, com.jaltatia.media.R.color.transparent, false);
        activity.setTransparentToolbar(true);
        activity.setHomeButtonEnabled(false);
    }

    /**
     * Called by RegisterObserver after a successful registration, with the password and phone it
     * was built with. It encrypts the password, fills the shared params with the login fields and
     * posts them, and LoginObserver2 takes the response. For example, phone 12345678901 is sent as
     * username 12345678901^platform.
     */
    public void userLogin(String password, String phone) {
        try {
            encryptedPassword = AesCrypto.encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.clear();
        params.put("username", phone + "^platform");
        params.put("password", encryptedPassword);
        // grant_type password and scope server are sent as fixed values alongside the credentials.
        params.put("grant_type", "password");
        params.put("scope", "server");
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), gson.toJson(params));
        ApiClient.InstanceHolder.instance.create(AppBEApi.class).userLogin(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginObserver2(this));
    }
}
