/*
 * Shows an employee's profile in EmployeeUserActivity from a PersonUserInfo response. onNext loads
 * the avatar with Glide and hides the arrow icon on each of the eight key-value rows. It fills
 * username, real name, phone, certification state, gender, company, email, and a detail string
 * built by activity.buildDetailText. Each subscription is added to the activity's disposables, and
 * onError passes the throwable to CommonUtils.handleHttpException.
 */
package app.ui.listener;

import android.view.View;

import com.bumptech.glide.Glide;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.global.XHTApplication;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.PersonUserInfo;
import com.garnovik.smartmonitor.ui.activities.EmployeeUserActivity;

import app.util.CommonUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Fills the read-only profile rows from a PersonUserInfo response; the loading indicator is
 * dismissed in onComplete or onError.
 */
public class UserInfoObserver implements Observer {
    public final EmployeeUserActivity activity;

    public UserInfoObserver(EmployeeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(Object obj){
        BaseModel res = ((BaseModel)obj);
        // A null model or null data returns without touching any view.
        if(res==null || res.data==null){
            return;
        }

        PersonUserInfo info = (PersonUserInfo) res.data;
        // Any exception while filling the rows is caught and printed, so rows after the failing
        // one keep their old values and nothing reaches onError.
        try{
            // Glide is bound to the application instance, so the request follows the application
            // lifecycle rather than the activity's; the default portrait is shown while loading
            // and on failure.
            Glide.with(XHTApplication.instance).load(info.avatarUrl).placeholder(R.drawable.img_portrait_default).error(R.drawable.img_portrait_default).into(activity.binding.ivAvatar);
            activity.binding.kvUsername.getIvArrow().setVisibility(View.GONE);
            activity.binding.kvUsername.setValueText(info.username);
            activity.binding.kvRealName.getIvArrow().setVisibility(View.GONE);
            activity.binding.kvRealName.setValueText(info.realName);
            activity.binding.kvPhone.setValueText(info.phone);
            activity.binding.kvPhone.getIvArrow().setVisibility(View.GONE);
            activity.binding.kvCertification.getIvArrow().setVisibility(View.GONE);
            // authenticationFlag 0 shows no_certified; any other value, negatives included, shows
            // certified.
            if(info.authenticationFlag==0){
                activity.binding.kvCertification.setValueText(activity.getString(R.string.no_certified));
            } else {
                activity.binding.kvCertification.setValueText(activity.getString(R.string.certified));
            }
            activity.binding.kvGender.getIvArrow().setVisibility(View.GONE);
            String[] genders = activity.getResources().getStringArray(R.array.gender_list);
            // sex is used as an index into gender_list; an out-of-range value such as -1 or the
            // array length leaves the gender row unchanged.
            if(info.sex>=0 && info.sex<genders.length){
                activity.binding.kvGender.setValueText(genders[info.sex]);
            }
            activity.binding.kvCompany.getIvArrow().setVisibility(View.GONE);
            activity.binding.kvCompany.setValueText(info.companyName);
            activity.binding.kvEmail.getIvArrow().setVisibility(View.GONE);
            activity.binding.kvEmail.setValueText(info.email);
            activity.binding.kvDetail.getIvArrow().setVisibility(View.GONE);
            activity.binding.kvDetail.setValueText(activity.buildDetailText(info));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        CommonUtils.handleHttpException(e);
        activity.dismissLoading();
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
