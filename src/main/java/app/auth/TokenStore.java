/*
 * Keeps the login session in shared preferences through CommonUtils. It stores the access token,
 * an is_login flag, the login info, the user detail and an area list, each under a fixed key. The
 * setters skip null or empty values, so only clear() can blank a stored value, and clear() is what
 * logs the session out.
 */
package app.auth;

import android.text.TextUtils;

import app.util.CommonUtils;

import com.garnovik.smartmonitor.global.XHTApplication;

public class TokenStore {

    /**
     * Created on the first call to getInstance. It holds no fields, so every instance reads and
     * writes the same stored values.
     */
    public static TokenStore instance = null;

    public static TokenStore getInstance() {
        if (null == instance) {
            instance = new TokenStore();
        }
        return instance;
    }

    public String getAreaList() {
        // Each getter reads the value under its key and passes an empty string as the default.
        return CommonUtils.getSharedString(XHTApplication.instance, "area_list", "");
    }

    public String getAccessToken() {
        return CommonUtils.getSharedString(XHTApplication.instance, "access_token", "");
    }

    public String getUserDetail() {
        return CommonUtils.getSharedString(XHTApplication.instance, "user_detail", "");
    }

    public String getUserLoginInfo() {
        return CommonUtils.getSharedString(XHTApplication.instance, "user_login_info", "");
    }

    public void clear() {
        CommonUtils.putSharedString(XHTApplication.instance, "access_token", "");
        // is_login is cleared together with the token so that the two stay in step. setAccessToken
        // sets both as well.
        CommonUtils.putSharedBoolean(XHTApplication.instance, "is_login", false);
        CommonUtils.putSharedString(XHTApplication.instance, "user_login_info", "");
        // user_detail is rewritten only when it holds something, which avoids a needless write.
        if (!TextUtils.isEmpty(getUserDetail()))
            CommonUtils.putSharedString(XHTApplication.instance, "user_detail", "");
    }

    public void setAreaList(String areaList) {
        if (!TextUtils.isEmpty(areaList)) {
            CommonUtils.putSharedString(XHTApplication.instance, "area_list", areaList);
        }
    }

    public void setAccessToken(String accessToken) {

        if (!TextUtils.isEmpty(accessToken)) {
            CommonUtils.putSharedString(XHTApplication.instance, "access_token", accessToken);
            // Storing a non-empty token is the step that marks the user as logged in.
            CommonUtils.putSharedBoolean(XHTApplication.instance, "is_login", true);
        }
    }

    public void storeUserDetail(String userDetail) {

        if (!TextUtils.isEmpty(userDetail))
            CommonUtils.putSharedString(XHTApplication.instance, "user_detail", userDetail);
    }

    public void setUserLoginInfo(String usrLoginInfo) {

        if (!TextUtils.isEmpty(usrLoginInfo))
            CommonUtils.putSharedString(XHTApplication.instance, "user_login_info", usrLoginInfo);
    }
}
