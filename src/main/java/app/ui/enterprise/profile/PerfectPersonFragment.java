/*
 * Builds the personal-profile form. On the first view creation it inflates the binding and parses
 * the saved login info and user detail JSON from TokenStore. It also attaches picker and image
 * listeners and fetches the area list. Picks come back through onActivityResult, which writes
 * display names and space-separated code tags into the inputs; an image pick also starts an avatar
 * upload. On save, onClick checks the fields in a fixed order, stops at the first failure with a
 * toast, fills a PerfectPersonInfo and posts it as JSON.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.binding.FormBinding;

import app.text.StringUtils;

import com.linxz.addresspicker.model.AddressListBean;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.interfaces.OnFragmentInteractionListener;
import com.garnovik.smartmonitor.model.PerfectPersonInfo;
import com.garnovik.smartmonitor.model.UserDetail;
import com.garnovik.smartmonitor.model.UserLoginInfo;

import app.monitor.ui.BaseActivity;
import app.util.CommonUtils;
import app.auth.TokenStore;
import app.auth.VerificationCode;
import app.network.ApiClient;

import java.util.Date;
import java.util.HashMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

public class PerfectPersonFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach from the host context, which must implement this interface.
     */
    public OnFragmentInteractionListener listener;
    public UserLoginInfo loginInfo;
    /**
     * Holds this fragment's subscriptions; onDestroyView disposes them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept across view recreations; while non-null, onCreateView reuses it instead of inflating
     * again.
     */
    public View rootView = null;
    public OptionsPickerView pvOptions = null;
    public TimePickerView pvCustomTime = null;
    public PerfectPersonInfo perfectPersonInfo = null;
    public UserDetail userDetail = null;
    /**
     * Built in onCreateView with HTML escaping disabled, so characters such as < > & = stay
     * literal in the JSON produced.
     */
    public Gson gson = null;
    /**
     * Read from the user_type_name argument in onCreate. When it contains the marker text, the two
     * extra rows are shown and the agency region becomes required on save.
     */
    public String userType = null;

    public static final int DEFAULT_INT = 0;

    public FormBinding binding;

    public PerfectPersonFragment()
    {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds the view. Later calls detach the cached view from its old
        // parent, because a view can have only one parent and the container would throw when
        // adding it again.
        if (rootView == null) {
            binding = FormBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            rootView.setBackgroundColor(Color.parseColor("#1f1f32"));
            GsonBuilder builder = new GsonBuilder();
            builder.disableHtmlEscaping();
            gson = builder.create();
            String userLoginInfo = TokenStore.getInstance().getUserLoginInfo();
            loginInfo = gson.fromJson(userLoginInfo, UserLoginInfo.class);
            String userDetail = TokenStore.getInstance().getUserDetail();
            // With no stored user detail, the phone labels, avatar and the two extra rows keep
            // their inflated state.
            if (userDetail != null) {
                UserDetail detail = gson.fromJson(userDetail, UserDetail.class);
                this.userDetail = detail;
                binding.label2.setText(detail.phone);
                if (this.userDetail.avatarUrl != null) {
                    CommonUtils.loadImage(this.userDetail.avatarUrl, binding.avatar,  R.drawable.avatar_default);
                }

                // Both rows use the same condition and are hidden when userType is null or lacks
                // the marker text.
                binding.rowTwo.setVisibility((userType != null && userType.contains("代理商")) ? View.VISIBLE : View.GONE);
                binding.rowThree.setVisibility((userType != null && userType.contains("代理商")) ? View.VISIBLE : View.GONE);

                // label3 shows the stored phone, which save later validates and sends.
                binding.label3.setText(this.userDetail.phone);
            }
            final TextView lastStep = binding.label1;
            final TextView save = binding.label4;
            // Each picker listener gets this fragment, so it can start activities whose results
            // arrive in onActivityResult.
            GenderPickerClickListener listener1 = new GenderPickerClickListener(this);
            binding.fifthInput.setOnClickListener(listener1);
            PickerOpenListener listener2 = new PickerOpenListener(this);
            binding.secondInput.setOnClickListener(listener2);
            AddressPickerListener3 clickListener3 = new AddressPickerListener3(this);
            binding.firstInput.setOnClickListener(clickListener3);
            AddressPickerListener1 clickListener1 = new AddressPickerListener1(this);
            binding.sixthInput.setOnClickListener(clickListener1);
            AddressPickerListener2 clickListener2 = new AddressPickerListener2(this);
            binding.ninthInput.setOnClickListener(clickListener2);
            PickImageClickListener listener = new PickImageClickListener(this);
            binding.avatar.setOnClickListener(listener);

            // Back and save share this fragment's onClick, which switches on the view id.
            lastStep.setOnClickListener(this);
            save.setOnClickListener(this);

            HashMap<String, String> param = new HashMap<>();
            param.put("Content-Type","application/json");
            param.put("Authorization","Bearer" + TokenStore.getInstance().getAccessToken());
            // the area list is both subscribed and observed on the same scheduler
            ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                    .getAreaList(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new AreaListObserver(this));
        }
        else {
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
        // Fails early with a message naming the context when the host does not implement
        // OnFragmentInteractionListener.
        try {
            listener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick changes nothing, and every result, handled or not, is still passed to
        // super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Native place: names go into the text and codes into the tag, joined by single
                // spaces. For example, codes 11, 1101 and 110101 give the tag "11 1101 110101",
                // which save splits into province, city and county.
                case 1:
                    AddressListBean nativeProvince = (AddressListBean) data.getSerializableExtra("province");
                    AddressListBean nativeCity = (AddressListBean) data.getSerializableExtra("city");
                    AddressListBean nativeCountry = (AddressListBean) data.getSerializableExtra("country");
                    binding.sixthInput.setText(nativeProvince.getName() + " " + nativeCity.getName() + " " + nativeCountry.getName());
                    binding.sixthInput.setTag(new StringBuilder().append(nativeProvince.getCode()).append(" ").append(nativeCity.getCode()).append(" ").append(nativeCountry.getCode()).toString());
                    break;
                // Work place uses the same format in ninthInput; save accepts one to three codes
                // from this tag.
                case 2:
                    AddressListBean workProvince = (AddressListBean) data.getSerializableExtra("province");
                    AddressListBean workCity = (AddressListBean) data.getSerializableExtra("city");
                    AddressListBean workCountry = (AddressListBean) data.getSerializableExtra("country");
                    binding.ninthInput.setText(workProvince.getName() + " " + workCity.getName() + " " + workCountry.getName());
                    binding.ninthInput.setTag(new StringBuilder().append(workProvince.getCode()).append(" ").append(workCity.getCode()).append(" ").append(workCountry.getCode()).toString());
                    break;
                // Agency region: a null level is skipped, so the tag may hold fewer than three
                // codes. A null province with a city gives " 1101", which splits into two parts.
                // Save only uses tags that split into exactly three.
                case 3:
                    AddressListBean agencyProvince = (AddressListBean) data.getSerializableExtra("province");
                    AddressListBean agencyCity = (AddressListBean) data.getSerializableExtra("city");
                    AddressListBean agencyCountry = (AddressListBean) data.getSerializableExtra("country");
                    String province = "";
                    String pCode;
                    if (agencyProvince != null) {
                        province = agencyProvince.getName();
                        pCode = agencyProvince.getCode();
                    } else {
                        pCode = "";
                    }
                    if (agencyCity != null ) {
                        province = new StringBuilder().append(province).append(" ").append(agencyCity.getName()).toString();
                        pCode = new StringBuilder().append(pCode).append(" ").append(agencyCity.getCode()).toString();

                    }
                    if (agencyCountry != null ) {
                        province = new StringBuilder().append(province).append(" ").append(agencyCountry.getName()).toString();
                        pCode = new StringBuilder().append(pCode).append(" ").append(agencyCountry.getCode()).toString();
                    }
                    binding.firstInput.setText(province);
                    binding.firstInput.setTag(pCode);
                    break;
                // Picked image: the content Uri becomes a file path through CommonUtils. The
                // upload runs through AvatarUploadFunction on the io scheduler, and
                // AvatarUploadObserver receives the result on the main thread.
                case 5:
                    Uri selectImage = data.getData();
                    String imagePath = CommonUtils.getPathFromUri(getActivity(), selectImage);
                    // A path that cannot be resolved is skipped, before the upload starts and
                    // before the preview changes.
                    if (imagePath == null) {
                        break;
                    }
                    Bitmap bm = BitmapFactory.decodeFile(imagePath);
                    HashMap<String, String> param = new HashMap<>();
                    param.put("Authorization", new StringBuilder().append("Bearer").append(TokenStore.getInstance().getAccessToken()).toString());
                    AvatarUploadFunction function = new AvatarUploadFunction(this, param);
                    Observable.just(imagePath)
                            .flatMap(function)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new AvatarUploadObserver(this));

                    // decodeFile returns null for a file it cannot decode; the old avatar then
                    // stays while the upload still runs.
                    if (bm != null) {
                        binding.avatar.setImageBitmap(bm);
                    }
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the position of value in the gender_list array, or index when value is empty or not
     * listed. If the text equals the array's second entry, it returns 1. Save passes -1 as index,
     * so -1 means no valid gender, and any other position is sent as the sex value.
     */
    private int checkIntValue(String value, int index)
    {
        if (!TextUtils.isEmpty(value)) {
            String[] genderArray = getResources().getStringArray(R.array.gender_list);
            for (int i = 0; i < genderArray.length; ++i)
            {
               if (value.equals(genderArray[i])) {
                   return i;
               }
            }
        }

        return index;
    }

    @Override
    public void onClick(View v) {
        // Depends on the back and save labels carrying the ids last_step and save; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.last_step:
                getActivity().onBackPressed();
                break;
            case R.id.save:
                // Each tap builds a new PerfectPersonInfo with category 3. If something has set
                // the avatar's tag, that tag is sent as the avatar URL string.
                perfectPersonInfo = new PerfectPersonInfo();
                perfectPersonInfo.setCategory(3);
                if (userDetail != null) {
                    perfectPersonInfo.setUsername(userDetail.username);
                }
                if (binding.avatar.getTag() != null) {
                    perfectPersonInfo.setAvatarMinioUrl((String) binding.avatar.getTag());
                }

                // Once one check fails, every later check is skipped, so the user sees one toast
                // per tap.
                boolean isValid = true;
                if (StringUtils.isEmpty(binding.eighthInput)) {
                    isValid = false;
                    CommonUtils.showToast(getActivity(), "请输入真实姓名");
                }
                else {
                    // Needs loginInfo, parsed in onCreateView, to hold a sysUser whose id
                    // identifies the record.
                    perfectPersonInfo.setId(loginInfo.sysUser.id);
                    perfectPersonInfo.setRealName(binding.eighthInput.getText().toString());
                }
                if (isValid && !VerificationCode.isPhoneValid(binding.label3.getText().toString()))
                {
                    CommonUtils.showToastRes(getActivity(), R.string.phone_number_invalid);
                    isValid = false;
                }
                else if (isValid)
                    {
                    perfectPersonInfo.setPhone(binding.label3.getText().toString());
                }

                PerfectPersonInfo.UserPersonalDTO userPersonalDTO = new PerfectPersonInfo.UserPersonalDTO();
                String gender = binding.fifthInput.getText().toString();
                // The gender text must equal an entry of gender_list exactly; its position is then
                // computed again below and stored as the sex value.
                if (isValid && checkIntValue(gender, -1) == -1) {
                    CommonUtils.showToast(getActivity(), "请选择性别");
                    isValid = false;
                }
                else if (isValid) {
                    userPersonalDTO.setSex(checkIntValue(gender, -1));
                }
                // The birth date input's tag is cast to Date, so whatever sets it must store a
                // Date; it is sent as epoch milliseconds.
                if (isValid && binding.secondInput.getTag() == null) {
                    CommonUtils.showToast(getActivity(), "请选择出生日期");
                    isValid = false;
                }
                else if (isValid) {
                    Date birthDay = (Date) binding.secondInput.getTag();
                    userPersonalDTO.setBirthday(birthDay.getTime());
                }
                if (isValid && binding.sixthInput.getTag() == null) {
                    CommonUtils.showToast(getActivity(), "请选择籍贯");
                    isValid = false;
                }
                else if (isValid) {
                    // A tag that does not split into exactly three codes still passes but leaves
                    // the native place unset.
                    String nativePlace = (String) binding.sixthInput.getTag();
                    if (!TextUtils.isEmpty(nativePlace)) {
                        String[] splits = nativePlace.split(" ");
                        if (splits != null && splits.length == 3) {
                            userPersonalDTO.setProvince(splits[0]);
                            userPersonalDTO.setCity(splits[1]);
                            userPersonalDTO.setCounty(splits[2]);
                        }
                    }
                }
                // The agency region is required only when userType has the marker text; for other
                // users, a tag that happens to be set is still parsed.
                if (isValid && userType != null && userType.contains("代理商") && binding.firstInput.getTag() == null) {
                    CommonUtils.showToast(getActivity(), "请选择代理地区");
                    isValid = false;
                }
                else if (isValid && binding.firstInput.getTag() != null) {
                    String region = (String) binding.firstInput.getTag();
                    if (!TextUtils.isEmpty(region)) {
                        String[] splits = region.split(" ");
                        // Of the three codes, the first two are sent as province and region code;
                        // the third is not used.
                        if (splits != null && splits.length == 3) {
                            perfectPersonInfo.setProvinceCode(splits[0]);
                            perfectPersonInfo.setRegionCode(splits[1]);
                        }
                    }
                }

                // Home is copied even after a failed check, but the DTO is attached only when
                // every check passes.
                userPersonalDTO.setHome(binding.seventhInput.getText().toString());

                // The email must pass VerificationCode.isEmailValid before it is copied.
                if (isValid && VerificationCode.isEmailValid(binding.fourthInput.getText().toString()) == false) {
                    CommonUtils.showToastRes(getActivity(), R.string.email_invalid);
                    isValid = false;
                }
                else if (isValid) {
                    perfectPersonInfo.setEmail(binding.fourthInput.getText().toString());
                }

                // A work-place tag is required. Its one to three codes fill province, city and
                // county in order, and only then is the detailed address checked.
                if (isValid && binding.ninthInput.getTag() != null) {
                    String workRegion = (String) binding.ninthInput.getTag();
                    if (!TextUtils.isEmpty(workRegion)) {
                        String[] splits = workRegion.split(" ");
                        if (splits != null ) {
                            if (splits.length == 1) {
                                userPersonalDTO.setWorkProvince(splits[0]);
                            } else if (splits.length == 2) {
                                userPersonalDTO.setWorkProvince(splits[0]);
                                userPersonalDTO.setWorkCity(splits[1]);
                            } else if (splits.length == 3) {
                                userPersonalDTO.setWorkProvince(splits[0]);
                                userPersonalDTO.setWorkCity(splits[1]);
                                userPersonalDTO.setWorkCounty(splits[2]);
                            }
                        }
                    }
                    if (StringUtils.isEmpty(binding.thirdInput)) {
                        CommonUtils.showToast(getActivity(), "请输入详细地址");
                        isValid = false;
                    }
                    else {
                        userPersonalDTO.setAddress(binding.thirdInput.getText().toString());
                    }
                }
                else {
                    // Reached when the work-place tag is missing or an earlier check failed; only
                    // the first case shows this toast.
                    if (isValid) {
                        CommonUtils.showToast(getActivity(), "请选择工作地");
                        isValid = false;
                    }
                }

                if (isValid) {
                    perfectPersonInfo.setUserPersonal(userPersonalDTO);
                }

                if (isValid) {
                    PerfectPersonInfo demo = perfectPersonInfo;
                    if (demo != null) {
                        // The JSON from the non-escaping gson is posted as a UTF-8 body.
                        // CommitObserver receives the result on the main thread, and the loading
                        // indicator is shown after subscribing, which needs a BaseActivity host.
                        String json = gson.toJson(demo);
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Authorization", new StringBuilder().append("Bearer").append(TokenStore.getInstance().getAccessToken()).toString());
                        headers.put("Content-Type", "application/json");

                        MediaType jsonType = MediaType.get("application/json;charset=UTF-8");
                        RequestBody body = RequestBody.create(jsonType, json);
                        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                                .userPerfect(headers, body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CommitObserver(this));

                        ((BaseActivity)getActivity()).showLoading();
                    }


                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
           // onCreate runs before onCreateView, so userType is known when the rows are toggled
           // there.
           userType = getArguments().getString("user_type_name");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled when the view is destroyed, even though rootView itself
        // is kept.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
