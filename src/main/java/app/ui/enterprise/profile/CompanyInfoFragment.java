/*
 * Lets a user complete an enterprise profile form and submit it. onCreate reads the user type name
 * from the arguments. onCreateView then builds the Gson instance, parses the stored login info and
 * user detail to prefill fields, wires the picker and avatar listeners, and requests the area
 * list. onActivityResult handles two returned results: a chosen image, which is uploaded and
 * previewed, or an area choice, whose names and codes are stored in nameInput's text and tag. On
 * save, onClick checks fields in a fixed order, stops at the first failure with a toast, builds a
 * PerfectCompanyInfo and posts it as JSON; it relies on gson and loginInfo from onCreateView.
 */
package app.ui.enterprise.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.ProfileEditBinding;

import com.linxz.addresspicker.model.AddressListBean;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.interfaces.OnFragmentInteractionListener;
import com.garnovik.smartmonitor.model.PerfectCompanyInfo;
import com.garnovik.smartmonitor.model.UserDetail;
import com.garnovik.smartmonitor.model.UserLoginInfo;

import java.util.Date;
import java.util.HashMap;

import app.util.CommonUtils;
import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.auth.TokenStore;
import app.auth.VerificationCode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Serves as the click listener for the two labels registered in onCreateView; the helper listeners
 * and observers are each given this fragment instance.
 */
public class CompanyInfoFragment extends Fragment implements View.OnClickListener {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Assigned in onAttach; attaching to a host that does not implement the interface fails
     * immediately.
     */
    public OnFragmentInteractionListener listener;

    /**
     * Inflated once and kept together with rootView, so field values survive when the view is
     * handed out again.
     */
    public ProfileEditBinding binding;

    /**
     * Parsed from stored JSON in onCreateView; its sysUser.id becomes the submitted id, so saving
     * needs it non-null.
     */
    public UserLoginInfo loginInfo;

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Null until the first onCreateView; once set, later calls return this same view instead of
     * inflating again.
     */
    public View rootView = null;
    public OptionsPickerView loadingDialog = null;
    public TimePickerView areaPicker = null;
    /**
     * HTML escaping is disabled, so characters such as <, >, & and = are serialized literally in
     * the request body.
     */
    public Gson gson = null;
    /**
     * Replaced with a fresh object on every save press, so no value from an earlier attempt
     * carries over.
     */
    public PerfectCompanyInfo companyInfo = null;
    /**
     * Stays null when no user detail is stored; the username is then not sent and nothing is
     * prefilled.
     */
    public UserDetail userDetail = null;

    /**
     * Comes from the "user_type_name" argument; if it contains 代理商, the area rows are shown and
     * choosing an area is mandatory.
     */
    public String userTypeName = null;

    public CompanyInfoFragment() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored, but super is still called for every result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3:
                    // 从相册选取的图片的Uri
                    Uri uri = data.getData();
                    // The URI is resolved to a file path before decoding; decodeFile gives null
                    // for a file it cannot decode, which only skips the preview.
                    String realPath = CommonUtils.getRealPathFromUri(getActivity(), uri);
                    Bitmap bitmap = BitmapFactory.decodeFile(realPath);
                    HashMap<String, String> headers = new HashMap<>();
                    // The token is read when the result arrives, so each upload uses the token
                    // stored at that moment.
                    headers.put("Authorization", new StringBuilder("Bearer").append(TokenStore.getInstance().getAccessToken()).toString());

                    // Without a resolvable path there is neither an upload nor a preview.
                    if (realPath == null) {
                        break;
                    }
                    // 在io线程上传头像，在主线程处理结果
                    Observable.just(realPath).flatMap(new AvatarUploadFunction2(this, headers))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ImageUploadObserver(this));
                    // The preview is set at once, before the asynchronous upload has finished.
                    if (bitmap != null) {
                        binding.avatar.setImageBitmap(bitmap);
                    }

                    break;

                case 1:
                    // Each level is optional; names and codes are appended in parallel so the nth
                    // name matches the nth code. With province A/11, city B/1101 and no area, the
                    // text becomes "A B" and the tag "11 1101".
                    AddressListBean provinceItem = (AddressListBean) data.getSerializableExtra("province");
                    AddressListBean cityItem = (AddressListBean) data.getSerializableExtra("city");
                    AddressListBean areaItem = (AddressListBean) data.getSerializableExtra("country");
                    String fullName = "";
                    String fullCode = "";
                    if (provinceItem != null) {

                        fullName = provinceItem.getName();
                        fullCode = provinceItem.getCode();
                    }
                    if (cityItem != null) {
                        fullName = new StringBuilder().append(fullName).append(" ").append(cityItem.getName()).toString();
                        fullCode = new StringBuilder().append(fullCode).append(" ").append(cityItem.getCode()).toString();
                    }
                    if (areaItem != null) {
                        fullName = new StringBuilder().append(fullName).append(" ").append(areaItem.getName()).toString();
                        fullCode = new StringBuilder().append(fullCode).append(" ").append(areaItem.getCode()).toString();

                    }

                    // The text is shown to the user, while the tag keeps the codes that onClick
                    // splits on save.
                    binding.nameInput.setText(fullName);
                    binding.nameInput.setTag(fullCode);
                    break;

                default:
                    break;
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests the area list with the JSON content type and the current token; both subscribing
     * and observing run on the io scheduler, and AreaListObserver2 receives the result. The host
     * must be a BaseActivity or the cast to show loading fails.
     */
    private void initData() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", new StringBuilder("Bearer").append(TokenStore.getInstance().getAccessToken()).toString());

        ApiClient.InstanceHolder.instance.create(AppBEApi.class).getAreaList(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new AreaListObserver2(this));

        ((BaseActivity) getActivity()).showLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:

                // Category is always 1; the username and avatar URL are copied only when present.
                companyInfo = new PerfectCompanyInfo();
                companyInfo.setCategory(1);
                if (userDetail != null) {
                    companyInfo.setUsername(userDetail.username);
                }
                // Only a string tag is sent as the avatar URL; with no tag the field stays unset.
                if (binding.avatar.getTag() != null) {
                    companyInfo.setAvatarMinioUrl((String) binding.avatar.getTag());
                }
                // Checks run in this order: emailLabel, stateInput, phoneInput, the phone in
                // countryLabel, the email in zipInput, then the area for agents. The first failure
                // shows a toast and ends validation.
                boolean valid = true;

                if (TextUtils.isEmpty(binding.emailLabel.getText().toString())) {
                    CommonUtils.showToast(getActivity(), "请输入企业登录账号");
                    valid = false;
                } else if (TextUtils.isEmpty(binding.stateInput.getText().toString())) {
                    CommonUtils.showToast(getActivity(), "请输入企业名称");
                    valid = false;
                } else if (TextUtils.isEmpty(binding.phoneInput.getText().toString())) {
                    CommonUtils.showToast(getActivity(), "请输入企业简码");
                    valid = false;
                } else {
                    // Id and name are set only after the three required fields are non-empty.
                    companyInfo.setId(loginInfo.sysUser.id);
                    companyInfo.setRealName(binding.stateInput.getText().toString());

                    PerfectCompanyInfo.UserEnterpriseDTO item = new PerfectCompanyInfo.UserEnterpriseDTO();
                    item.setCode(binding.phoneInput.getText().toString());
                    item.setContact(binding.addressInput.getText().toString());

                    if (!VerificationCode.isPhoneValid(binding.countryLabel.getText().toString())) {
                        CommonUtils.showToastRes(getActivity(), R.string.phone_number_invalid);
                        valid = false;
                    } else {
                        item.setContactTel(binding.countryLabel.getText().toString());

                        if (VerificationCode.isEmailValid(binding.zipInput.getText().toString())) {
                            companyInfo.setEmail(binding.zipInput.getText().toString());
                            item.setHome(binding.cityInput.getText().toString());

                            // An agent type with no chosen area is rejected; other types may leave
                            // the area empty.
                            if (userTypeName != null && userTypeName.contains("代理商") && binding.nameInput.getTag() == null) {
                                CommonUtils.showToast(getActivity(), "请选择代理地区");
                                valid = false;
                            } else {
                                if (binding.nameInput.getTag() != null) {
                                    String areaCodes = (String) binding.nameInput.getTag();
                                    if (!TextUtils.isEmpty(areaCodes)) {
                                        // The codes are split on single spaces. One part sets only
                                        // the province; two or more set province and region, and
                                        // any third code is not sent. For example, "11 1101
                                        // 110101" gives province 11 and region 1101.
                                        String[] pairs = areaCodes.split(" ");
                                        if (pairs != null) {
                                            if (pairs.length == 1) {
                                                companyInfo.setProvinceCode(pairs[0]);
                                            } else if (pairs.length >= 2) {
                                                companyInfo.setProvinceCode(pairs[0]);
                                                companyInfo.setRegionCode(pairs[1]);
                                            }
                                        }
                                    }
                                }
                                if (binding.extraInputTwo.getTag() != null) {
                                    // The tag holds a Date, sent as epoch milliseconds.
                                    Date date = (Date) binding.extraInputTwo.getTag();
                                    item.setRegtime(date.getTime());
                                }
                                // Scale is the 1-based position of the chosen text in
                                // company_scale_list, so the third entry sends 3. Empty or
                                // unmatched text leaves the scale unset.
                                int result = -1;
                                String predefined = binding.extraInputOne.getText().toString();
                                if (!TextUtils.isEmpty(predefined)) {
                                    String[] keywords = getResources().getStringArray(R.array.company_scale_list);
                                    for (int i = 0; i < keywords.length; i++) {
                                        if (predefined.equals(keywords[i])) {
                                            result = i;
                                            break;
                                        }
                                    }
                                }
                                if (result != -1) {
                                    item.setScale(result + 1);
                                }

                                item.setIntro(binding.noteInput.getText().toString());
                                item.setBusinessScope(binding.emailInput.getText().toString());

                                companyInfo.setUserEnterprise(item);
                            }
                        } else {
                            CommonUtils.showToastRes(getActivity(), R.string.email_invalid);
                            valid = false;
                        }

                    }
                }

                // An invalid form sends nothing and shows no loading; a valid one shows loading
                // before the request starts.
                if (valid) {
                    ((BaseActivity) getActivity()).showLoading();
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Authorization", new StringBuilder("Bearer").append(TokenStore.getInstance().getAccessToken()).toString());
                    headers.put("Content-Type", "application/json");
                    if (companyInfo != null) {
                        // gson exists only after onCreateView has run, so saving before that point
                        // is not supported.
                        String jsonString = gson.toJson(companyInfo);
                        // The body is UTF-8 JSON; userPerfect runs on io, and CommitResultObserver
                        // handles its result on the main thread.
                        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"),
                                jsonString);
                        ApiClient.InstanceHolder.instance.create(AppBEApi.class).userPerfect(headers, body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CommitResultObserver(this));
                    }
                }

                break;

            case R.id.last_step:
                // Going back is left to the host activity's back handling.
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation and listener wiring happen only on the first call; later calls reuse the
        // cached view after detaching it from any old parent.
        if (rootView == null) {
            binding = ProfileEditBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();

            rootView.setBackgroundColor(Color.parseColor("#1f1f32"));

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.disableHtmlEscaping();
            gson = gsonBuilder.create();

            String temp = TokenStore.getInstance().getUserLoginInfo();
            // Gson returns null for a null stored string, so loginInfo can be null here.
            loginInfo = gson.fromJson(temp, UserLoginInfo.class);
            temp = TokenStore.getInstance().getUserDetail();
            // With no stored detail, nothing is prefilled and the visibility of the area rows is
            // left at its layout default.
            if (temp != null) {
                userDetail = gson.fromJson(temp, UserDetail.class);
                // The stored phone fills both emailLabel and countryLabel.
                binding.emailLabel.setText(userDetail.phone);
                if (userDetail.avatarUrl != null) {
                    CommonUtils.loadImage(userDetail.avatarUrl, binding.avatar, R.drawable.avatar_default);
                }

                // 代理商才显示代理地区
                int visibility;
                // userTypeName is already set because onCreate runs before onCreateView.
                if (userTypeName != null && userTypeName.contains("代理商")) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                binding.formContainer.setVisibility(visibility);
                binding.avatarContainer.setVisibility(visibility);

                binding.countryLabel.setText(userDetail.phone);
            }

            // Both labels send their clicks to onClick, which acts on the save and last_step ids.
            binding.hintLabel.setOnClickListener(this);
            binding.footerLabel.setOnClickListener(this);

            binding.extraInputOne.setOnClickListener(new CompanyScalePickerClickListener(this));
            binding.extraInputTwo.setOnClickListener(new DatePickerClickListener(this));
            binding.nameInput.setOnClickListener(new NativePlaceClickListener(this));
            binding.avatar.setOnClickListener(new AvatarPickClickListener(this));
            // The area list is requested only when the view is first built, not when the cached
            // view is reused.
            initData();
        } else {
            // 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A wrong host type is rethrown with a message naming the interface it must implement.
            listener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional; without them, userTypeName stays null and the user is treated as
        // a non-agent.
        if (getArguments() != null) {
            userTypeName = getArguments().getString("user_type_name");
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }


}
