/*
 * Handles the profile fetched after the team step's commit succeeds. The profile is saved as Gson
 * JSON through TokenStore. When the hosting PerfectInfoActivity came from registration, the menu
 * screen is opened; then "after_perfect_info" is posted on the default EventBus and the activity
 * finishes. The host must be a PerfectInfoActivity, and the fragment must provide gson.
 */
package app.ui.enterprise.profile;

import android.content.Intent;
import android.text.TextUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.MessageEvent;
import com.garnovik.smartmonitor.model.UserLoginInfo;
import com.garnovik.smartmonitor.ui.activities.MenuListActivity;
import com.garnovik.smartmonitor.ui.activities.PerfectInfoActivity;

import app.auth.TokenStore;
import app.util.CommonUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class UserInfoObserverV2 implements Observer<BaseModel<UserLoginInfo>> {
    public final StepThreeTeamFragment fragment;

    public UserInfoObserverV2(StepThreeTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel<UserLoginInfo> baseModel) {
        // The data field may be null; then the whole success path is skipped and the screen stays
        // as it is.
        UserLoginInfo userLoginInfo = baseModel.data;
        if (null != userLoginInfo) {
            String savedUserLoginInfo = fragment.gson.toJson(userLoginInfo);
            TokenStore.getInstance().setUserLoginInfo(savedUserLoginInfo);
            // The cast fails if the fragment is hosted by any other activity type.
            PerfectInfoActivity perfectInfoActivity = (PerfectInfoActivity)fragment.getActivity();
            // E.g. fromType "register" opens MenuListActivity; null or any other value goes
            // straight to the event and finish.
            if (TextUtils.equals("register", perfectInfoActivity.fromType)) {
                Intent intent = new Intent(perfectInfoActivity, MenuListActivity.class);
                fragment.startActivity(intent);
            }
            EventBus.getDefault().post(new MessageEvent("after_perfect_info", null));
            // Finishing after startActivity keeps the newly started menu screen in front.
            perfectInfoActivity.finish();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // Errors show one fixed string resource whatever their cause.
        CommonUtils.showToastRes(fragment.getActivity(), R.string.get_user_info_error);
    }
}
