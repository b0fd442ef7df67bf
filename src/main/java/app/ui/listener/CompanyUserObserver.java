/*
 * Fills the company profile screen from the server's company-user reply. Text fields pass through
 * the activity's formatValue and setValue, and the avatar is loaded with Glide using the default
 * portrait as placeholder and fallback. The registered address is built by looking up the
 * province, city and county codes in the cached area list. The loading indicator is hidden in
 * onNext, onError and onComplete only when the observer was created with showLoading.
 */
package app.ui.listener;

import android.view.View;

import com.bumptech.glide.Glide;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.global.XHTApplication;
import com.garnovik.smartmonitor.model.AddressListInfo;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.CompanyUserInfo;
import com.garnovik.smartmonitor.ui.activities.CompanyUserActivity;
import com.zcolin.gui.ZKeyValueView;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.auth.TokenStore;
import app.util.CommonUtils;

/**
 * 查看企业数据回调
 */
public class CompanyUserObserver implements Observer<BaseModel<CompanyUserInfo>> {
    private final CompanyUserActivity activity;
    /**
     * True when this request showed the activity's loading indicator, which the callbacks must
     * then hide.
     */
    private final boolean showLoading;

    public CompanyUserObserver(CompanyUserActivity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel<CompanyUserInfo> baseModel) {
        if (showLoading) {
            activity.dismissLoading();
        }
        // A null reply, or one without data, leaves every field as it was.
        if (baseModel != null && baseModel.data != null) {
            CompanyUserInfo companyUserInfo = baseModel.data;
            // Glide is bound to the application instance rather than the activity, so the load is
            // not tied to the activity's lifecycle.
            Glide.with(XHTApplication.instance)
                    .load(companyUserInfo.avatarUrl)
                    .placeholder(R.drawable.img_portrait_default)
                    .error(R.drawable.img_portrait_default).into(activity.binding.ivAvatar);
            activity.setValue(activity.binding.zkvUsername, activity.formatValue(companyUserInfo.username));
            activity.setValue(activity.binding.zkvRealName, activity.formatValue(companyUserInfo.realName));
            //手机号
            activity.setValue(activity.binding.zkvPhone, activity.formatValue(companyUserInfo.phone));
            //是否已认证
            ZKeyValueView authView = activity.binding.zkvAuthentication;
            // Any flag other than 0 shows as authenticated, and the row's arrow is hidden.
            authView.setValueText(companyUserInfo.authenticationFlag == 0 ? "未认证" : "已认证");
            authView.getIvArrow().setVisibility(View.GONE);
            activity.setValue(activity.binding.zkvCode, activity.formatValue(companyUserInfo.code));
            activity.setValue(activity.binding.zkvIntro, activity.formatValue(companyUserInfo.intro));
            //主营业务
            activity.setValue(activity.binding.zkvBusinessScope, activity.formatValue(companyUserInfo.businessScope));
            //注册时间
            activity.setValue(activity.binding.zkvRegtime, activity.formatValue(companyUserInfo.regtime));
            activity.setValue(activity.binding.zkvHome, activity.formatValue(companyUserInfo.home));
            //联系人
            activity.setValue(activity.binding.zkvContact, activity.formatValue(companyUserInfo.contact));
            //联系电话
            activity.setValue(activity.binding.zkvContactTel, activity.formatValue(companyUserInfo.contactTel));
            //邮箱
            activity.setValue(activity.binding.zkvEmail, activity.formatValue(companyUserInfo.email));
            //按省市区编码拼接地址
            ZKeyValueView zkv_register_address = activity.binding.zkvRegisterAddress;
            StringBuffer address = new StringBuffer();
            // The area list is read as a JSON string from TokenStore and parsed with the
            // activity's Gson into a tree of AddressListInfo, where each entry's children are the
            // next level down.
            String addressListStr = TokenStore.getInstance().getAreaList();
            Type type = new AddressListTypeToken(activity).getType();
            ArrayList<AddressListInfo> addressList = activity.gson.fromJson(addressListStr, type);
            AddressListInfo province;
            AddressListInfo city;
            AddressListInfo county;
            // The lookup walks down the tree: a city is searched only among the found province's
            // children and a county only among the city's. A missing level stops the address at
            // that point. For example, if the province is found but the city code is not, only the
            // province label is shown.
            province = activity.findAddress(companyUserInfo.province, addressList);
            if (province != null) {
                address.append(province.getLabel());
                city = activity.findAddress(companyUserInfo.city, province.getChildren());
                if (city != null) {
                    address.append(city.getLabel());
                    county = activity.findAddress(companyUserInfo.county, city.getChildren());
                    if (county != null) {
                        address.append(county.getLabel());
                    }
                }
            }
            // Labels are joined with no separator. If no province matches, an empty string is
            // passed to formatValue.
            activity.setValue(zkv_register_address, activity.formatValue(address.toString()));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (showLoading) {
            activity.dismissLoading();
        }
        e.getMessage();
        // Failure reporting is left to the shared HTTP exception handler.
        CommonUtils.handleHttpException(e);
    }

    @Override
    public void onComplete() {
        if (showLoading) {
            activity.dismissLoading();
        }
    }
}
