/*
 * Builds and caches Retrofit service proxies for annotated API interfaces, and all of them share
 * one lazily built OkHttp client. create works out each interface's base URL from its annotations
 * and the app channel. It then wires in the shared call factory, an ordered chain of converter
 * factories and an RxJava2 call adapter. getCallFactory builds the client once, with a channel
 * cookie interceptor, the cookie and monitoring interceptors and an optional logging interceptor.
 * It wraps that client with the generator installed through setCallFactoryDelegateGenerator, so
 * that setter has to run before the first create or getOkHttpClient call.
 */
package com.dallevex.omhcg.model.retrofit;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.omhcg.ApiUrl;
import com.dallevex.omhcg.base.ApiUrlEnum;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.model.retrofit.factory.YomeTafConverterFactory;
import com.dallevex.omhcg.model.retrofit.factory.YomeUdbConverterFactory;
import com.dallevex.omhcg.model.retrofit.interceptor.AddCookiesInterceptor;
import com.dallevex.omhcg.model.retrofit.interceptor.LoggingInterceptor;
import com.dallevex.omhcg.model.retrofit.interceptor.MonitorInterceptor;
import com.dallevex.omhcg.model.retrofit.interceptor.SaveCookiesInterceptor;
import com.dallevex.omhcg.taf.TafConverterFactory;
import com.dallevex.omhcg.ui.login.retrofit.UdbConverterFactory;
import com.dallevex.omhcg.util.OkHttpUtil;
import com.dallevex.omhcg.util.PackageUtil;

import huya.com.libcommon.http.converter.GsonConverterFactory;
import huya.com.libcommon.http.converter.GsonReportConvertFactory;
import huya.com.libcommon.http.manager.CallFactoryDelegate;
import huya.com.libcommon.http.manager.CallFactoryDelegateGenerator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitManager {

    private static final String TAG = "RetrofitManager";

    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed object.
     */
    private volatile static RetrofitManager instance = null;

    /**
     * Holds one proxy per interface class, guarded by the synchronized create and clearCache. A
     * proxy is kept until clearCache, even if the channel or the configured URLs change later.
     */
    private Map<Class<?>, Object> serviceCache = new HashMap<>();

    private static final Object lock = new Object();
    /**
     * Static and built once by getCallFactory, so every service returned by create shares the same
     * client, interceptors and timeouts.
     */
    private static OkHttpClient client;
    private static CallFactoryDelegate callFactoryDelegate;
    /**
     * Installed from outside through setCallFactoryDelegateGenerator; getCallFactory dereferences
     * it on first use with no null check.
     */
    private static CallFactoryDelegateGenerator callFactoryGenerator;

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                // 双层判断
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the client on the first call and returns the same delegate afterwards. A null
     * callFactoryDelegate is the only sign that nothing has been built yet.
     */
    private static Call.Factory getCallFactory() {
        if (callFactoryDelegate == null) {
            // Starting from newBuilder of the shared base client keeps that client's connection
            // pool and dispatcher, while the settings below apply only to this copy.
            OkHttpClient.Builder builder = OkHttpUtil.getClient().newBuilder();
            // Added first, so the channel cookie header is already on the request when the cookie
            // interceptors below run; application interceptors run in the order they are added.
            builder.interceptors().add(chain -> addChannelCookie(chain));
            builder.connectTimeout(15L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            builder.writeTimeout(15L, TimeUnit.SECONDS);

            builder.addInterceptor(new AddCookiesInterceptor(BaseApp.getInstance()));
            builder.addInterceptor(new SaveCookiesInterceptor(BaseApp.getInstance()));
            builder.addInterceptor(new MonitorInterceptor());
            // Logging is added last, so it sees the request after all the headers above are in
            // place.
            if (BaseConfig.isNeedRecLog()) {
                builder.addInterceptor(new LoggingInterceptor());
            }
            client = builder.build();

            callFactoryDelegate = callFactoryGenerator.generate(client);
        }
        return callFactoryDelegate;
    }

    /**
     * Reads the channel and version code on every request, so a change to either takes effect
     * without rebuilding the client. Example: channel "dev" and version code 120 give the header
     * value "channel=dev;appVersionCode=120".
     */
    private static Response addChannelCookie(Interceptor.Chain chain) throws IOException {
        String channel = BaseApp.getInstance().getChannel();
        int appVersionCode = PackageUtil.getVersionCode();

        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();

        // addHeader appends a separate Cookie header rather than replacing one already on the
        // request.
        newBuilder.addHeader("Cookie", "channel=" + channel + ";" + "appVersionCode=" + appVersionCode);
        Request build = newBuilder.build();
        return chain.proceed(build);
    }

    /**
     * Dropping the cached proxies makes the next create for each interface resolve its base URL
     * again; the shared client is kept.
     */
    public synchronized void clearCache() {
        serviceCache.clear();
    }

    /**
     * Returns the cached proxy when there is one. Otherwise the base URL comes from the WUP
     * default, overridden by the ApiUrlEnum URL type, overridden in turn by the ApiUrl annotation
     * chosen by channel.
     */
    public synchronized <T> T create(final Class<T> tClass) {
        if (serviceCache.containsKey(tClass)) {
            return (T) serviceCache.get(tClass);
        }

        String baseUrl = BaseConfig.wupBaseUrl;

        ApiUrlEnum apiUrlEnum = tClass.getAnnotation(ApiUrlEnum.class);
        if (apiUrlEnum != null) {
            baseUrl = BaseConfig.getUrl(apiUrlEnum.urlType());
        }

        // When ApiUrl is present it wins over ApiUrlEnum: every branch below overwrites the
        // enum-derived URL, and the final fallback goes to wupBaseUrl, not back to that URL.
        ApiUrl apiUrl = tClass.getAnnotation(ApiUrl.class);

        if (apiUrl != null) {
            String channel = BaseApp.getInstance().getChannel();

            // Example: channel "qa" selects path(). If that is empty, url() is tried, and if that
            // is empty too, the WUP default is used.
            if (channel.equals("dev")) {
                baseUrl = apiUrl.host();
            } else if (channel.equals("qa") || channel.equals("push") || channel.equals("topup")) {
                baseUrl = apiUrl.path();
            } else {
                baseUrl = apiUrl.url();
            }

            // If the host or path chosen for the channel is empty, url() is used instead, and
            // with no url at all the WUP default stays.
            if (TextUtils.isEmpty(baseUrl)) {
                baseUrl = apiUrl.url();
            }
            if (TextUtils.isEmpty(baseUrl)) {
                baseUrl = BaseConfig.wupBaseUrl;
            }
        }

        KLog.info(TAG, "baseUrl is :" + baseUrl);
        // This only logs. Retrofit's baseUrl then throws on an empty or unparsable URL, and the
        // log names the interface that failed.
        if (TextUtils.isEmpty(baseUrl)) {
            LogUtils.e("baseUrl is null, tClass :" + tClass);
        }

        // Retrofit asks converter factories in the order they were added and takes the first
        // non-null converter. Factories that decline unless the method carries their module
        // annotation, such as YomeTafConverterFactory and the local GsonConverterFactory,
        // therefore sit ahead of the library GsonConverterFactory at the end.
        Retrofit retrofit = new Retrofit
                .Builder()
                .callFactory(getCallFactory())
                .baseUrl(baseUrl)
                .addConverterFactory(YomeTafConverterFactory.create())
                .addConverterFactory(YomeUdbConverterFactory.create())
                .addConverterFactory(UdbConverterFactory.create(BaseApp.getInstance()))
                .addConverterFactory(TafConverterFactory.create(BaseApp.getInstance()))
                .addConverterFactory(GsonReportConvertFactory.create())
                .addConverterFactory(com.dallevex.omhcg.model.retrofit.factory.GsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        T service = retrofit.create(tClass);

        serviceCache.put(tClass, service);

        return service;
    }

    /**
     * getCallFactory is called only for its side effect of building client, which stays null until
     * then.
     */
    public OkHttpClient getOkHttpClient() {
        getCallFactory();
        return client;
    }

    public static void setCallFactoryDelegateGenerator(CallFactoryDelegateGenerator generator) {
        callFactoryGenerator = generator;
    }
}
