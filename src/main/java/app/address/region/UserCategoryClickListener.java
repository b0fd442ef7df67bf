/*
 * Opens the user screen that matches the logged-in user's category, parsing the stored login JSON
 * and starting the company, personal or employee activity from the given SettingFragment.
 */
package app.address.region;

import android.content.Intent;
import android.view.View;

import app.auth.TokenStore;

import com.google.gson.Gson;

import com.garnovik.smartmonitor.model.UserLoginInfo;
import com.garnovik.smartmonitor.ui.activities.CompanyUserActivity;
import com.garnovik.smartmonitor.ui.activities.EmployeeUserActivity;
import com.garnovik.smartmonitor.ui.activities.PersonUserActivity;

public class UserCategoryClickListener implements View.OnClickListener {

    public final SettingFragment fragment;

    public UserCategoryClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String userLoginInfoStr = TokenStore.getInstance().getUserLoginInfo();
        // Gson returns null for a null string, which the next check handles.
        UserLoginInfo userLoginInfo = new Gson().fromJson(userLoginInfoStr, UserLoginInfo.class);
        // Nothing happens when the login info or sysUser is missing, or when the category is
        // anything other than 1, 3 or 4.
        if (userLoginInfo != null && userLoginInfo.sysUser != null) {
                if (userLoginInfo.sysUser.category == 1) {
                    //企业
                    fragment.startActivity(new Intent(fragment.getActivity(), CompanyUserActivity.class));
                } else if (userLoginInfo.sysUser.category ==3) {
                    //个人
                    fragment.startActivity(new Intent(fragment.getActivity(), PersonUserActivity.class));
                } else if (userLoginInfo.sysUser.category ==4) {
                    //员工
                    fragment.startActivity(new Intent(fragment.getActivity(), EmployeeUserActivity.class));
                }

            }
    }
}
