/*
 * Runs a team-profile completion form. The lifecycle order matters: onAttach requires the host to
 * implement OnFragmentInteractionListener, and onCreate reads userType from the arguments before
 * onCreateView uses it. onCreateView inflates and binds the layout only once, fills it from stored
 * user JSON, and requests the area list. onActivityResult stores a picked address as text plus a
 * space-separated code tag (request 2), or previews and uploads an avatar (request 3). onClick
 * validates the fields in a fixed order, builds a PerfectTeamInfo from them and the stored login
 * info, and posts it as JSON.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.auth.TokenStore;
import app.auth.VerificationCode;
import app.ui.binding.EditFormBinding;
import app.network.ApiClient;
import app.monitor.ui.BaseActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.linxz.addresspicker.model.AddressListBean;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.interfaces.OnFragmentInteractionListener;
import com.garnovik.smartmonitor.model.AreaList;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.PerfectTeamInfo;
import com.garnovik.smartmonitor.model.UserDetail;
import com.garnovik.smartmonitor.model.UserLoginInfo;

import app.util.CommonUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;

/*
 * 完善信息
 *
 * */
public class StepThreeTeamFragment extends Fragment implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public EditFormBinding views;
    public CompositeDisposable disposables = new CompositeDisposable();
    public UserLoginInfo loginInfo;
    /**
     * The cached view survives view re-creation, so inflation, binding and the area-list request
     * run once per fragment instance.
     */
    public View rootView = null;
    public Gson gson = null;
    public OnFragmentInteractionListener listener;
    public PerfectTeamInfo teamInfo = null;
    public UserDetail userDetail = null;
    /**
     * When this contains the agency marker, the agency rows are shown in onCreateView and an area
     * choice is required on save.
     */
    public String userType = null;

    public StepThreeTeamFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The first pass builds everything; later passes only reattach the cached view.
        if (null == rootView) {
            View view = inflater.inflate(R.layout.fragment_step_three_team, container, false);

            EditText agencyArea = (EditText) view.findViewById(R.id.agency_area);
            LinearLayout agencyAreaContainer = (LinearLayout) view.findViewById(R.id.agency_area_container);
            LinearLayout agencyAreaDividerLine = (LinearLayout) view.findViewById(R.id.agency_area_divider_line);
            ImageView avatar = (ImageView) view.findViewById(R.id.avatar);
            TextView lastStep = (TextView) view.findViewById(R.id.last_step);
            TextView personalAccount = (TextView) view.findViewById(R.id.personal_account);
            TextView phoneNumber = (TextView) view.findViewById(R.id.phone_number);
            TextView save = (TextView) view.findViewById(R.id.save);
            EditText teamCode = (EditText) view.findViewById(R.id.team_code);
            EditText teamContacts = (EditText) view.findViewById(R.id.team_contacts);
            EditText teamEmail = (EditText) view.findViewById(R.id.team_email);
            EditText teamHomepage = (EditText) view.findViewById(R.id.team_homepage);
            EditText teamName = (EditText) view.findViewById(R.id.team_name);
            EditText teamProfile = (EditText) view.findViewById(R.id.team_profile);
            EditText teamScale = (EditText) view.findViewById(R.id.team_scale);

            // the first view that is missing from the layout, in binding order
            int missingId = 0;
            if (agencyArea == null) {
                missingId = R.id.agency_area;
            } else if (agencyAreaContainer == null) {
                missingId = R.id.agency_area_container;
            } else if (agencyAreaDividerLine == null) {
                missingId = R.id.agency_area_divider_line;
            } else if (avatar == null) {
                missingId = R.id.avatar;
            } else if (lastStep == null) {
                missingId = R.id.last_step;
            } else if (personalAccount == null) {
                missingId = R.id.personal_account;
            } else if (phoneNumber == null) {
                missingId = R.id.phone_number;
            } else if (save == null) {
                missingId = R.id.save;
            } else if (teamCode == null) {
                missingId = R.id.team_code;
            } else if (teamContacts == null) {
                missingId = R.id.team_contacts;
            } else if (teamEmail == null) {
                missingId = R.id.team_email;
            } else if (teamHomepage == null) {
                missingId = R.id.team_homepage;
            } else if (teamName == null) {
                missingId = R.id.team_name;
            } else if (teamProfile == null) {
                missingId = R.id.team_profile;
            } else if (teamScale == null) {
                missingId = R.id.team_scale;
            }
            if (missingId != 0) {
                String resourceName = view.getResources().getResourceName(missingId);
                // The message carries the full resource name of the first absent view, as in
                // "Missing required view with ID: <package>:id/team_code".
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            // The cast requires the layout root to be a LinearLayout. The same object is passed
            // twice to the binding, once as its root and once as a field.
            LinearLayout root = (LinearLayout) view;
            views = new EditFormBinding(root, agencyArea, agencyAreaContainer, agencyAreaDividerLine,
                    avatar, lastStep, root, personalAccount, phoneNumber,
                    save, teamCode, teamContacts, teamEmail, teamHomepage,
                    teamName, teamProfile, teamScale);
            rootView = root;

            rootView.setBackgroundColor(Color.parseColor("#1f1f32"));

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.disableHtmlEscaping();

            gson = gsonBuilder.create();
            String str = TokenStore.getInstance().getUserLoginInfo();
            // loginInfo must be parsed here because onClick reads loginInfo.sysUser.id when
            // saving.
            loginInfo = gson.fromJson(str, UserLoginInfo.class);

            String userDetailJson = TokenStore.getInstance().getUserDetail();
            // Without stored detail the phone labels stay empty, so the first save check fails and
            // submission is blocked.
            if (null != userDetailJson) {
                userDetail = gson.fromJson(userDetailJson, UserDetail.class);

                views.label2.setText(userDetail.phone);

                String avatarUrl = userDetail.avatarUrl;
                if (null != avatarUrl) {
                    CommonUtils.loadImage(avatarUrl, views.icon, R.drawable.avatar_default);
                }

                // userType comes from the arguments in onCreate; if it is null, the agency rows
                // are hidden.
                if (null != userType && userType.contains("代理商")) {
                    views.rowTwo.setVisibility(View.VISIBLE);
                    views.rowThree.setVisibility(View.VISIBLE);
                } else {
                    views.rowTwo.setVisibility(View.GONE);
                    views.rowThree.setVisibility(View.GONE);
                }

                String phone = userDetail.phone;
                views.label3.setText(phone);
            }

            // onClick only handles the last_step and save ids, so these two views are expected to
            // carry those ids.
            views.label1.setOnClickListener(this);
            views.label4.setOnClickListener(this);
            views.firstInput.setVisibility(View.VISIBLE);
            views.firstInput.setOnClickListener(new WorkPlaceClickListener(this));
            views.icon.setOnClickListener(new AgencyAvatarPickClickListener(this));

            HashMap<String, String> headerMap = new HashMap<>();
            headerMap.put("Content-Type", "application/json");
            // The header value is the literal "Bearer" joined directly to the stored token.
            headerMap.put("Authorization",
                    "Bearer" + TokenStore.getInstance().getAccessToken());

            Observable<BaseModel<AreaList>> observable = ApiClient.InstanceHolder.instance
                    .create(AppBEApi.class)
                    .getAreaList(headerMap);

            // AgencyAreaListObserver receives the area list on an IO thread.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new AgencyAreaListObserver(this));
        } else {
            // A view can have only one parent; detaching it from the old container lets the
            // framework add it again without an IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }

        return this.rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The cast is checked here, so a host that does not implement the listener fails at
            // attach time with a clear message.
            listener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (null != getArguments()) {
            // A missing argument leaves userType null, which the agency checks treat as a
            // non-agency user.
            userType = getArguments().getString("user_type_name");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful results are handled: request 2 is the address picker and request 3 is
        // image selection. Both branches read data without a null check.
        if (Activity.RESULT_OK == resultCode) {
            if (2 == requestCode) {
                AddressListBean provinces = (AddressListBean) data.getSerializableExtra("province");
                AddressListBean cities = (AddressListBean) data.getSerializableExtra("city");
                AddressListBean counties = (AddressListBean) data.getSerializableExtra("country");

                // Names and codes are built in parallel. For example, a province (P, 11) plus a
                // city (C, 1101) with no county gives the text "P C" and the tag "11 1101". With
                // only a city present, the tag is " 1101", and onClick splits that into an empty
                // province code and a region code of 1101.
                String address = "";
                String code = "";
                if (null != provinces) {
                    address = provinces.getName();
                    code = provinces.getCode();
                }

                if (null != cities) {
                    address = address + " " + cities.getName();
                    code = code + " " + cities.getCode();
                }

                if (null != counties) {
                    address = address + " " + counties.getName();
                    code = code + " " + counties.getCode();
                }

                views.firstInput.setText(address);
                views.firstInput.setTag(code);
            } else if (3 == requestCode) {
                Uri uri = data.getData();
                String image_path = CommonUtils.getPathFromUri(getActivity(), uri);
                // A path that cannot be resolved is skipped, as the upload needs a file.
                if (null == image_path) {
                    return;
                }
                // The bitmap is only a local preview; the upload works from the file path.
                Bitmap bitmap = BitmapFactory.decodeFile(image_path);

                HashMap<String, String> headerMap = new HashMap<>();
                headerMap.put("Authorization",
                        "Bearer" + TokenStore.getInstance().getAccessToken());

                // The path is uploaded on an IO thread and the result is delivered on the main
                // thread. onClick later sends the icon's tag, if one is set, as the avatar URL.
                Observable.just(image_path)
                        .flatMap(new AvatarUploadFunctionV2(this, headerMap))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ImageUploadObserverV2(this));

                // The preview is shown right away, whatever the upload result; a file that cannot
                // be decoded leaves the previous image in place.
                if (null != bitmap) {
                    views.icon.setImageBitmap(bitmap);
                }
            }
        }

        // The superclass is called for every result, including canceled ones and unknown request
        // codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.last_step:
                getActivity().onBackPressed();
                break;
            case R.id.save: {
                // This is set to true only at the innermost branch, so any failed check leaves the
                // request unsent after its toast.
                boolean canSubmit = false;

                // A new PerfectTeamInfo is built on every save press, so nothing from an earlier
                // attempt carries over. Category is fixed at 2.
                teamInfo = new PerfectTeamInfo();
                teamInfo.setCategory(2);
                if (null != userDetail) {
                    teamInfo.setUsername(userDetail.username);
                }
                if (null != views.icon.getTag()) {
                    teamInfo.setAvatarMinioUrl((String) views.icon.getTag());
                }

                // The checks run in order: login account, team name, team code, phone, email, then
                // the agency area. Only the first failing check shows its toast.
                if (TextUtils.isEmpty(views.label2.getText().toString())) {
                    CommonUtils.showToast(getActivity(), "请输入个人登录账号");
                } else if (TextUtils.isEmpty(views.input5.getText().toString())) {
                    CommonUtils.showToast(getActivity(), "请输入团队名称");
                } else if (TextUtils.isEmpty(views.input1.getText().toString())) {
                    CommonUtils.showToast(getActivity(), "请输入团队简码");
                } else {
                    String position = views.input2.getText().toString();
                    // This assumes loginInfo and its sysUser were parsed in onCreateView; if
                    // either is null, this line throws.
                    teamInfo.setId(loginInfo.sysUser.id);
                    teamInfo.setRealName(views.input5.getText().toString());

                    PerfectTeamInfo.UserTeamDTO teamDTO = new PerfectTeamInfo.UserTeamDTO();
                    teamDTO.setCode(views.input1.getText().toString());
                    teamDTO.setContact(position);

                    // The phone is validated from the label filled from the user detail, not from
                    // a free-text input.
                    if (!VerificationCode.isPhoneValid(views.label3.getText().toString())) {
                        CommonUtils.showToastRes(getActivity(), R.string.phone_number_invalid);
                    } else {
                        teamDTO.setContactTel(views.label3.getText().toString());

                        if (!VerificationCode.isEmailValid(views.input3.getText().toString())) {
                            CommonUtils.showToastRes(getActivity(), R.string.email_invalid);
                        } else {
                            teamInfo.setEmail(views.input3.getText().toString());

                            teamDTO.setHome(views.input4.getText().toString());

                            // Agency users must have picked an area, which is shown by the tag set
                            // in onActivityResult; for other users the area stays optional.
                            if (null != userType && userType.contains("代理商")
                                    && null == views.firstInput.getTag()) {
                                CommonUtils.showToast(getActivity(), "请选择代理地区");
                            } else {
                                if (null != views.firstInput.getTag()) {
                                    String province = (String) views.firstInput.getTag();
                                    if (!TextUtils.isEmpty(province)) {
                                        // Only the first two codes are sent, as province and
                                        // region; a county code in third position is dropped. A
                                        // single code sets only the province.
                                        String[] provinceCodes = province.split(" ");
                                        if (null != provinceCodes) {
                                            if (provinceCodes.length == 1) {
                                                teamInfo.setProvinceCode(provinceCodes[0]);
                                            } else if (provinceCodes.length >= 2) {
                                                teamInfo.setProvinceCode(provinceCodes[0]);
                                                teamInfo.setRegionCode(provinceCodes[1]);
                                            }
                                        }
                                    }
                                }

                                // These two optional fields are sent as typed, including when they
                                // are empty.
                                teamDTO.setNumber(views.input7.getText().toString());
                                teamDTO.setIntro(views.input6.getText().toString());

                                teamInfo.setUserTeam(teamDTO);

                                canSubmit = true;
                            }
                        }
                    }
                }

                // Both headers are set on the request.
                if (canSubmit) {
                    HashMap<String, String> headerMap = new HashMap<>();
                    headerMap.put("Authorization",
                            "Bearer" + TokenStore.getInstance().getAccessToken());
                    headerMap.put("Content-Type", "application/json");

                    if (null != teamInfo) {
                        String jsonBody = gson.toJson(teamInfo);
                        // The JSON media type names UTF-8 explicitly, so non-ASCII names and
                        // intros are sent as UTF-8. The loading indicator is shown after the
                        // request is subscribed.
                        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
                        RequestBody requestBody = RequestBody.create(JSON, jsonBody);

                        ApiClient.InstanceHolder.instance
                                .create(AppBEApi.class)
                                .userPerfect(headerMap, requestBody)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CommitResultObserverV2(this));

                        ((BaseActivity) getActivity()).showLoading();
                    }
                }
            }
            break;
        }
    }
}
