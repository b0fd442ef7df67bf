/*
 * Process-wide Application that publishes itself through a static field at startup and registers
 * an app id with the WeChat Open SDK. Extending MultiDexApplication sets up multidex support for
 * the app.
 */
package com.garnovik.smartmonitor.global;

import androidx.multidex.MultiDexApplication;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class XHTApplication extends MultiDexApplication {
    /**
     * Assigned in onCreate, so it is null for any code that reads it before then.
     */
    public static XHTApplication instance;
    @Override
    public void onCreate() {
        super.onCreate();
        // 获取实例对象
        instance = this;

        // 向微信注册appid
        StringBuilder builder = new StringBuilder();
        builder.append("YOUR_WECHAT_APP_ID");
        // The third argument, true, turns on the SDK's signature check.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, builder.toString(), true);
        // Registers the same id string the API object was created with.
        iwxapi.registerApp(builder.toString());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
