/*
 * Builds one shared Retrofit instance with Gson conversion and RxJava 3 call adapters; services
 * come from create(). The base URL is read from stored settings once, when the singleton is built.
 */
package app.network;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.global.XHTApplication;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.util.CommonUtils;

public class ApiClient {
    public Retrofit retrofit;

    /**
     * The holder class is initialized on first access to instance, so the client is built lazily
     * and only once, even across threads.
     */
    public static class InstanceHolder {//static 内部类单例模式
        public static final ApiClient instance = new ApiClient();
    }

    private ApiClient() {
        // Only the connect timeout is changed; the other OkHttp timeouts keep their defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .build();

        // 日志拦截器只创建, 未加入客户端
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // A stored "base_url" setting takes priority over the string resource default. Changing it
        // later does not affect this instance. createSynchronous runs each call on the thread that
        // subscribes.
        Gson gson = new Gson();
        // The base URL must end in "/" (a bare host gets "/" as its path); a path like "/api"
        // throws here.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(CommonUtils.getSharedString(XHTApplication.instance, "base_url", XHTApplication.instance.getString(R.string.base_url)))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build();
    }

    public <T> T create(Class<T> clazz) {
        return retrofit.create(clazz);
    }

}
