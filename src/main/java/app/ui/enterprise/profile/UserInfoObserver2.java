/*
 * Handles the reloaded user info after a profile commit. A non-null payload is serialized with the
 * fragment's Gson and stored as the login info. If the host activity was opened with source
 * "register", the main menu activity starts. An "after_perfect_info" event is then posted on the
 * default EventBus, and the host activity finishes. A failure only shows a toast, and the user
 * stays on the screen.
 */
package app.ui.enterprise.profile;

import android.content.Intent;
import android.text.TextUtils;

import app.auth.TokenStore;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.MessageEvent;
import com.garnovik.smartmonitor.model.UserLoginInfo;
import com.garnovik.smartmonitor.ui.activities.MenuListActivity;
import com.garnovik.smartmonitor.ui.activities.PerfectInfoActivity;

import app.util.CommonUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class UserInfoObserver2 implements Observer {

    public final PerfectPersonFragment fragment;

    public UserInfoObserver2(PerfectPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The subscription joins the fragment's composite, so it is disposed along with the
        // fragment's other requests.
        fragment.disposables.add(disposable);
    }

    @Override
    public void onNext(Object o) {
        BaseModel baseModel = (BaseModel) o;
        // The payload is cast straight to UserLoginInfo; a null payload skips everything below and
        // leaves the screen open.
        UserLoginInfo userInfo = (UserLoginInfo) baseModel.data;
        if (null != userInfo) {
            String detail = fragment.gson.toJson(userInfo);
            TokenStore.getInstance().setUserLoginInfo(detail);

            // The host must be a PerfectInfoActivity, because its source field decides the
            // navigation.
            PerfectInfoActivity activity = (PerfectInfoActivity) fragment.getActivity();

            // TextUtils.equals accepts a null source and treats it as not "register", so no menu
            // activity is started in that case.
            if (TextUtils.equals("register", activity.source)) {
                Intent intent = new Intent(activity, MenuListActivity.class);
                fragment.startActivity(intent);
            }

            // The event is posted before finish, so subscribers hear about the update while the
            // activity is still alive.
            EventBus.getDefault().post(new MessageEvent("after_perfect_info", null));
            activity.finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are reported only as a toast; nothing is stored and the activity stays open.
        CommonUtils.showToastRes(fragment.getActivity(), R.string.get_user_info_error);
    }

    @Override
    public void onComplete() {

    }
}
