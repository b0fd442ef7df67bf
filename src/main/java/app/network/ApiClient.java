package app.network;

import c.j.b.h_2;

import f.d0.e_2;
import f.p;
import f.s;

import i.c0.a.f_2;
import i.c_2;
import i.d_2;
import i.o;
import i.w;
import i.x;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;

public class ApiClient {
    public x retrofit;

    /**
     * Built on first access to InstanceHolder.instance; an exception from the constructor then
     * surfaces as ExceptionInInitializerError.
     */
    public static class InstanceHolder {//static 内部类单例模式
        public static final ApiClient instance = new ApiClient();
    }

    private ApiClient() {
        s.b_2 builder = new s.b_2();
        TimeUnit unit = TimeUnit.SECONDS;
        byte[] emptyByteArray = e_2.a;
        Objects.requireNonNull(unit, "unit == null");
        // 30 s is 30000 ms; the value must be non-zero and fit an int before the cast below.
        long timeoutMillis = unit.toMillis(30L);
        if (timeoutMillis > 2147483647L) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (timeoutMillis == 0L) {
            throw new IllegalArgumentException("timeout too small.");
        }
        builder.s_2 = (int) timeoutMillis;

        // 日志拦截器只创建, 未加入客户端
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.c_4 = HttpLoggingInterceptor.Level.BODY;

        i.s platform = i.s.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        s client = new s(builder);
        h_2 gson = new h_2();
        converterFactories.add(new i.d0.a.a_2(gson));
        callAdapterFactories.add(new f_2(null, false));
        p.a_2 urlBuilder = new p.a_2();
        urlBuilder.c(null, "http://www.service.example:9999");
        p baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.f_4;
        // The base URL must end in "/", which leaves an empty last path segment; a path like
        // "/api" throws here.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Executor callbackExecutor = platform.a();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        i.e_2 defaultCallAdapterFactory = new i.e_2(callbackExecutor);
        // d_2.a precedes the default factory only when platform.a is set.
        adapterFactories.addAll(platform.a
                ? Arrays.asList(new CallAdapter.a_2[]{d_2.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));
        // Sized for the factory added first, the Gson factory and, when platform.a is set, one
        // more.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        allConverterFactories.add(new c_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(o.a) : Collections.emptyList());
        retrofit = new x(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
    }

    public <T> T create(Class<T> clazz) {
        x retrofit = this.retrofit;
        // Only interfaces pass, and no interface in the hierarchy may have type parameters; the
        // deque visits them breadth-first.
        if (!clazz.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(clazz);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != clazz) {
                    message.append(" which is an interface of ");
                    message.append(clazz.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Methods are handed to retrofit.b here only when retrofit.f is set.
        if (retrofit.f) {
            i.s platform = i.s.c;
            for (Method method : clazz.getDeclaredMethods()) {
                // Static methods are skipped, and default methods too when platform.a is set.
                if ((platform.a && method.isDefault() ? 1 : 0) == 0 && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // The proxy implements clazz alone and is defined in clazz's class loader.
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new w(retrofit, clazz));
    }

}
