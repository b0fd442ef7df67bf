package com.garnovik.smartmonitor.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.garnovik.smartmonitor.global.XHTApplication;
import com.garnovik.smartmonitor.model.LoginInfo;
import com.garnovik.smartmonitor.model.UserLoginInfo;
import com.garnovik.smartmonitor.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import app.auth.AesCrypto;
import app.network.ApiClient;
import app.util.CommonUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.HttpException;

/** The server's rules as the app meets them: the app's own ApiClient and AppBEApi against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppBEApiTest {

    private AppBEApi api;

    @Before
    public void pointTheAppAtTheServer() {
        int port = StubServer.start(0);
        CommonUtils.putSharedString(XHTApplication.instance, "base_url", "http://127.0.0.1:" + port + "/");
        api = ApiClient.InstanceHolder.instance.create(AppBEApi.class);
    }

    /** The body LoginFragment sends. */
    private static RequestBody loginBody(String name, String password) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", name + "^platform");
        params.put("password", AesCrypto.encrypt(password));
        params.put("grant_type", "password");
        params.put("scope", "server");
        return RequestBody.create(MediaType.get("application/json;charset=UTF-8"), new com.google.gson.Gson().toJson(params));
    }

    private static int httpCode(Runnable call) {
        try {
            call.run();
        } catch (HttpException e) {
            return e.code();
        }
        fail("the call succeeded");
        return 0;
    }

    @Test
    public void loginGivesATokenThatOpensTheUserInfo() throws Exception {
        LoginInfo login = api.userLogin(loginBody("13800138000", "123456")).blockingFirst();
        assertFalse(login.access_token.isEmpty());

        UserLoginInfo info = api.getUserInfo("Bearer" + login.access_token).blockingFirst().data;
        assertEquals("13800138000", info.sysUser.username);
    }

    @Test
    public void wrongPasswordAnswers401AndUnknownPhone426() throws Exception {
        RequestBody wrong = loginBody("13800138000", "654321");
        assertEquals(401, httpCode(() -> api.userLogin(wrong).blockingFirst()));
        RequestBody unknown = loginBody("13900000001", "123456");
        assertEquals(426, httpCode(() -> api.userLogin(unknown).blockingFirst()));
    }

    @Test
    public void callsWithoutAValidTokenAnswer401() {
        assertEquals(401, httpCode(() -> api.getUserInfo("Bearer").blockingFirst()));
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer" + "no-such-token");
        assertEquals(401, httpCode(() -> api.getStatusRecord(headers).blockingFirst()));
    }

    @Test
    public void aRegisteredPhoneIsToldByItsMessage() {
        assertEquals("手机号已存在", api.checkPhoneExist("13800138000").blockingFirst().message);
        assertEquals("00", api.checkPhoneExist("13900000002").blockingFirst().code);
    }
}
