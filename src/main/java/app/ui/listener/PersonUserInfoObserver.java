/*
 * Fills PersonUserActivity's profile screen from a user-info response. onNext loads the avatar
 * with Glide, then writes each profile field into its key-value row and hides that row's arrow.
 * Certification status and gender are mapped from numeric fields to string resources. A null
 * result or payload leaves the screen unchanged.
 */
package app.ui.listener;

import android.view.View;

import com.bumptech.glide.Glide;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.global.XHTApplication;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.PersonUserInfo;
import com.garnovik.smartmonitor.ui.activities.PersonUserActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import app.util.CommonUtils;

public class PersonUserInfoObserver implements Observer<BaseModel> {
    public final PersonUserActivity activity;

    public PersonUserInfoObserver(PersonUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registering with the activity's composite lets disposing that composite cancel the
        // request.
        activity.compositeDisposable.add(d);
    }

    @Override
    public void onNext(BaseModel result) {
        if (null != result && null != result.data) {
            PersonUserInfo personUserInfo = (PersonUserInfo) result.data;
            // Glide is bound to the application instance, not the activity, so the load follows
            // the application's lifecycle. The default portrait shows while loading and on
            // failure.
            try {
                // 头像
                Glide.with(XHTApplication.instance)
                        .load(personUserInfo.avatarUrl)
                        .placeholder(R.drawable.img_portrait_default)
                        .error(R.drawable.img_portrait_default)
                        .into(activity.binding.ivAvatar);
                // 用户名
                activity.binding.kvUsername.getIvArrow().setVisibility(View.GONE);
                activity.binding.kvUsername.setValueText(personUserInfo.username);
                // 真实姓名
                activity.binding.kvRealName.getIvArrow().setVisibility(View.GONE);
                activity.binding.kvRealName.setValueText(personUserInfo.realName);
                // 手机号码
                activity.binding.kvPhone.setValueText(personUserInfo.phone);
                activity.binding.kvPhone.getIvArrow().setVisibility(View.GONE);
                // 是否认证
                activity.binding.kvCertification.getIvArrow().setVisibility(View.GONE);
                // Only 0 means not certified; every other value, negatives included, shows as
                // certified.
                if (personUserInfo.authenticationFlag == 0) { // 未认证
                    activity.binding.kvCertification.setValueText(activity.getString(R.string.no_certified));
                } else {
                    activity.binding.kvCertification.setValueText(activity.getString(R.string.certified));
                }
                // 性别
                activity.binding.kvGender.getIvArrow().setVisibility(View.GONE);
                String[] GenderArray = activity.getResources().getStringArray(R.array.gender_list);
                // sex indexes gender_list directly. A value such as -1, or one equal to the array
                // length, skips the gender row and leaves its previous text.
                if (personUserInfo.sex >= 0 && personUserInfo.sex < GenderArray.length) {
                    activity.binding.kvGender.setValueText(GenderArray[personUserInfo.sex]);
                }
                // 个人简介
                activity.binding.kvIntro.getIvArrow().setVisibility(View.GONE);
                activity.binding.kvIntro.setValueText(personUserInfo.intro);
                // 邮箱
                activity.binding.kvEmail.getIvArrow().setVisibility(View.GONE);
                activity.binding.kvEmail.setValueText(personUserInfo.email);
                // 用户类型
                activity.binding.kvUserType.getIvArrow().setVisibility(View.GONE);
                // The user-type text comes from the activity's getUserTypeText, computed from the
                // whole info object.
                activity.binding.kvUserType.setValueText(activity.getUserTypeText(personUserInfo));
            } catch (Exception e) {
                // A failure partway through leaves the rows before it filled and those after it
                // untouched; the exception is only printed.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        // The error goes to the shared CommonUtils.handleHttpException after loading is cleared.
        CommonUtils.handleHttpException(e);
    }

    @Override
    public void onComplete() {
        // Loading is dismissed on completion and on error.
        activity.dismissLoading();
    }

}
