/*
 * Handles the user detail response for step two: saves a copy without the user type list in
 * TokenStore, then keeps only the types whose showType matches the chosen category and shows them.
 * The first response builds the adapter; a later one refreshes it. Loading is dismissed on error
 * or on completion, and RxJava delivers only one of these per stream.
 */
package app.ui.enterprise.profile;

import android.text.TextUtils;

import app.auth.TokenStore;
import app.monitor.ui.BaseActivity;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.adapter.UserTypeAdapter;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.UserDetail;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import com.google.gson.Gson;

public class UserDetailObserver implements Observer {
    public final PerfectInfoStepTwoFragment fragment;

    public UserDetailObserver(PerfectInfoStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(Object value) {
        BaseModel data = (BaseModel) value;
        UserDetail detail = (UserDetail) data.data;
        //做深克隆，去掉用户类型数组，存尽量少的userdetail
        fragment.gson = new Gson();
        String temp = new String(fragment.gson.toJson(detail));
        UserDetail userDetail = fragment.gson.fromJson(temp, UserDetail.class);
        // Clearing happens on the copy only, so data.data keeps its list for the filtering below.
        userDetail.sysUserTypeList.clear();
        temp = new String(fragment.gson.toJson(userDetail));
        TokenStore.getInstance().storeUserDetail(temp);

        //向adapter中填数据
        fragment.userTypes.clear();
        // Reads the list from the original response object, not the trimmed copy.
        ArrayList<UserDetail.SystemUserTypeInfo> list = ((UserDetail) data.data).sysUserTypeList;
        if (list != null) {
            //enterprise
            if (PerfectInfoStepTwoFragment.userCategory == 1) {
                for (UserDetail.SystemUserTypeInfo one : list) {
                    if (!TextUtils.isEmpty(one.showType) && one.showType.contains("app_enterprise")) {
                        fragment.userTypes.add(one);
                    }
                }
                //team
            } else if (PerfectInfoStepTwoFragment.userCategory == 2) {
                for (UserDetail.SystemUserTypeInfo one : list) {
                    if (!TextUtils.isEmpty(one.showType) && one.showType.contains("app_team")) {
                        fragment.userTypes.add(one);
                    }
                }
            } else if (PerfectInfoStepTwoFragment.userCategory == 3) {
                //person
                for (UserDetail.SystemUserTypeInfo one : list) {
                    if (!TextUtils.isEmpty(one.showType) && one.showType.contains("app_personal")) {
                        fragment.userTypes.add(one);
                    }
                }
            }
        }
        // Only the first load marks entry 0 as chosen, matching selectedIndex 0; a refresh marks
        // nothing.
        if (fragment.adapter == null) {
            if (fragment.userTypes.size() > 0) {
                fragment.userTypes.get(0).isChoose = true;
            }
            fragment.adapter = new UserTypeAdapter(fragment.getActivity(), fragment.userTypes);
            fragment.binding.listView.setAdapter(fragment.adapter);
            fragment.adapter.listener = new UserTypeClickListener(fragment);
        } else {
            fragment.adapter.userTypes = fragment.userTypes;
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // On error only the toast and the dismissal happen; userTypes and the adapter stay as they
        // were.
        CommonUtils.showToastRes(fragment.getActivity(), R.string.get_user_type_error);
        ((BaseActivity) fragment.getActivity()).dismissLoading();
    }

    @Override
    public void onComplete() {
        ((BaseActivity) fragment.getActivity()).dismissLoading();
    }
}
