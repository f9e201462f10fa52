/*
 * Wires the app into the MTP networking and dynamic-config stack and keeps that stack in step with
 * login state. initMtp installs debug, monitor and context adapters on MTPApi, builds a
 * HalConfigWrapper-backed WupProtocol and registers it with NS, then initializes
 * DynamicConfigManager with a callback that reads the current user and guid. The eager singleton
 * subscribes to EventBus in its constructor, so CommonEvent types 1 and 2 push fresh user info to
 * NS and force a config refresh. refreshConfig throttles non-forced refreshes through lastedTime,
 * and guid and config callbacks arrive through the two implemented interfaces.
 */
package com.dallevex.omhcg.manager.dynamicconfig;

import android.app.Application;
import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;
import com.google.gson.Gson;
import com.dallevex.data.MonitorReqData;
import com.dallevex.hal.Hal;
import com.dallevex.hysignal.listener.HySignalGuidListener;
import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.DebugApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.api.MonitorApi;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.IExperimentConfig;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSPushControlApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.rx.NSRxCallAdapterFactory;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.util.PokoEnv;
import com.dallevex.statistics.util.Util;
import com.sydarel.HuyaAuth;
import com.yy.sdk.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MTPApiManager implements HySignalGuidListener, IDataConfigListener {
    private static final String TAG = MTPApiManager.class.getName();
    private static final long REFRESH_INTERVAL_MS = 10 * 60 * 1000;

    private static final String APP_NAME = "poko";

    /**
     * Null until onGuidChanged delivers a guid, so an InitInfo built before that carries a null
     * guid.
     */
    private String mGuid = null;
    private static final Gson gson = new Gson();
    private static MtpMarsTransporter transporter;

    /**
     * Starts at 0, so the first non-forced refreshConfig call passes the interval check.
     */
    private long lastedTime = 0; // 最近一次刷新时间

    /**
     * Created when the class loads, which runs the constructor and its EventBus registration
     * before any caller reaches getInstance.
     */
    private static MTPApiManager INSTANCE = new MTPApiManager();

    private MTPApiManager() {
        // Registration is what routes CommonEvent posts to onEvent; no code here unregisters it.
        EventBus.getDefault().register((Object) this);
    }

    public static MTPApiManager getInstance() {
        return INSTANCE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // Types 1 and 2 take the same path; any other type is ignored.
        if (event.type == 1) {
            updateUserInfo();
        } else if (event.type == 2) {
            updateUserInfo();
        }
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo() {
        // User info is rebuilt from BaseApp's current state and set on NS before the forced
        // refresh, so NS already holds the new identity when the refresh is triggered.
        NSUserInfoApi.NSUserInfo userInfo = buildUserInfo(BaseApp.getInstance());
        NS.get(NSUserInfoApi.class).setUserInfo(userInfo);
        refreshConfig(true);
    }

    /**
     * 用于刷新服务器上的动态配置
     *
     * @param isForce 是否强制立即刷新
     */
    public void refreshConfig(boolean isForce) {
        // 强制刷新，或者现在距离上次刷新已过去10分钟以上，则会触发重新拉取动态配置的动作。
        long currentTimeMillis = System.currentTimeMillis();
        // Example: lastedTime 1,000,000 and now 1,500,000 gives 500,000 < 600,000, so only isForce
        // triggers a refresh; at 1,600,000 the gap reaches 600,000 and it refreshes.
        if (isForce || currentTimeMillis - lastedTime >= REFRESH_INTERVAL_MS) {
            DynamicConfigManager.getInstance().refresh();
            // The clock is read again after refresh() returns, so the next interval is measured
            // from when the refresh call completed.
            lastedTime = System.currentTimeMillis();
        }
    }

    public String getAppChannel(BaseApp baseApplication) {
        // The user agent string serves as the channel passed to HalConfigWrapper and InitInfo.
        return baseApplication.getUserAgent();
    }

    /**
     * poko 用户信息，重要
     */
    private NSUserInfoApi.NSUserInfo buildUserInfo(BaseApp baseApplication) {
        NSUserInfoApi.NSUserInfo.Builder builder = new NSUserInfoApi.NSUserInfo.Builder();
        // A non-null user object means logged in: its token and uid are sent with token type 2;
        // otherwise the guest form uses a null token, uid 0 and token type 0.
        if (baseApplication.getUserInfo() != null) {
            builder.setLoggedIn(true);
            builder.setToken(baseApplication.getUserInfo().getToken());
            builder.setUid(baseApplication.getUserInfo().getUid());
            builder.setTokenType(2);
        } else {
            builder.setLoggedIn(false);
            builder.setToken(null);
            builder.setUid(0L);
            builder.setTokenType(0);
        }
        return builder.build();
    }

    /**
     * poko 用户信息，重要
     */
    private NSUserInfoApi.NSUserInfo buildInitUserInfo(BaseApp baseApplication) {
        // Same mapping as buildUserInfo; initMtp uses this one for the wrapper's initial user
        // info.
        NSUserInfoApi.NSUserInfo.Builder builder = new NSUserInfoApi.NSUserInfo.Builder();
        if (baseApplication.getUserInfo() != null) {
            builder.setLoggedIn(true);
            builder.setToken(baseApplication.getUserInfo().getToken());
            builder.setUid(baseApplication.getUserInfo().getUid());
            builder.setTokenType(2);
        } else {
            builder.setLoggedIn(false);
            builder.setToken(null);
            builder.setUid(0L);
            builder.setTokenType(0);
        }
        return builder.build();
    }

    private void formatMessage(Throwable throwable, String message, Object... args) {
        String.format(message, args);
    }

    public void initMtp(final BaseApp app, String appVersion) {
        try {
            MTPApi.setDebugApi(new DebugApi() {
                @Override
                public void log(String message, Object... args) {
                    formatMessage(null, message, args);
                }

                @Override
                public void logThrowable(Throwable t, String message, Object... args) {
                    formatMessage(t, message, args);
                }

                @Override
                public void logIf(boolean condition, String message, Object... args) {
                    if (condition) {
                        return;
                    }
                    formatMessage(null, message, args);
                }

            });

            //DynamicConfig依赖的Monitor
            MTPApi.setMonitorApi(new MonitorApi() {
                @Override
                public void post(Runnable runnable) {
                    MonitorThread.post(runnable);
                }

                @Override
                public void postDelayed(Runnable runnable, long delayMS) {
                    MonitorThread.postDelayed(runnable, delayMS);
                }

                @Override
                public void report(MonitorReqData reqData) {
                    // The three wrapper lists are copied element by element, keeping their order;
                    // an empty list simply yields an empty list in the MetricDetail.
                    ArrayList<Dimension> dimensions = new ArrayList<>();
                    ArrayList<Field> fields = new ArrayList<>();
                    ArrayList<Dimension> extraDimensions = new ArrayList<>();

                    for (MonitorReqData.DimensionWrapper dw : reqData.dimensions) {
                        dimensions.add(new Dimension(dw.key, dw.value));
                    }
                    for (MonitorReqData.FieldWrapper dw : reqData.fields) {
                        fields.add(new Field(dw.name, dw.value));
                    }
                    for (MonitorReqData.DimensionWrapper dw : reqData.extraDimensions) {
                        extraDimensions.add(new Dimension(dw.key, dw.value));
                    }
                    MetricDetail detail = new MetricDetail(reqData.monitorName, reqData.timestamp, dimensions, fields, extraDimensions);

                    MonitorSDK.reportMetric(detail);
                }
            });
            // Both accessors return the same BaseApp, which serves as both application and
            // context.
            MTPApi.setContextApi(new ContextApi() {

                @Override
                public Application getApplication() {
                    return app;
                }

                @Override
                public Context getContext() {
                    return app;
                }
            });

            NSUserInfoApi.NSUserInfo userInfo = buildInitUserInfo(app);
            HuyaAuth.getInstance().setIsHome(false);
            LogUtils.tag(TAG).i("mid:%s", getMid(app));

            // Built after the adapters above are set and after userInfo is derived; this manager
            // is the guid listener, so onGuidChanged fills mGuid once one is reported.
            // Non-official builds set the test environment, and the app info takes the form
            // poko&<country code>&<lcid>.
            final HalConfigWrapper wrapper = new HalConfigWrapper.Builder(app)
                    .setGuidListener(this)
                    .setIp("203.0.113.10")
                    .setPort(4434)
                    .setTestEnv(!PokoEnv.isOfficial(), true)
                    .setUserInfo(userInfo)
                    .setUserAgent(getAppChannel(app))
                    .setMid(getMid(app))
                    .setDeviceId(Util.getDeviceId(app))
                    .setAppInfo(String.format("%s&%s&%s", APP_NAME, LanguageUtil.getCountryCode(), LanguageUtil.getLcidAsLong()))
                    .setParamsConfig(DynamicConfigManager.getInstance().getParamsConfig().getAll())
                    .build();

            // The instance initializer attaches a transporter over the wrapper at construction,
            // before the protocol is registered.
            WupProtocol wupProtocol = new WupProtocol() {
                {
                    setTransporter(new MtpMarsTransporter(wrapper));
                }
            };

            // Must run before the getProtocol calls below, which look the protocol up by class.
            NS.registerProtocol(WupProtocol.class, wupProtocol);
            // The URL depends only on the environment; appId and version are ignored.
            NS.getProtocol(WupProtocol.class).setUrlGetter(new WupProtocol.UrlGetter() {
                @Override
                public String getUrl(String appId, String version) {
                    if (!PokoEnv.isOfficial()) {
                        return "https://test.gateway.example";
                    }
                    return "https://gateway.example";
                }
            });

            //配置 Call适配器 使NS 支持 接口返回 Rx类型
            NS.getProtocol(WupProtocol.class).addCallAdapterFactory(new NSRxCallAdapterFactory());

            //客户端id
            DynamicConfigManager.getInstance().putString("client_mid", getMid(app));

            // getInitInfo reads login state and guid each time it is called instead of capturing
            // them now, so a later login or guid change shows up in the next InitInfo; logged-in
            // users get token type 2, guests uid 0, a null token and type 0.
            DynamicConfigManager.getInstance().init2(new InitCallback() {
                @Override
                public InitInfo getInitInfo() {
                    InitInfo initInfo = null;
                    if (app.getUserInfo() != null) {
                        initInfo = new InitInfo(APP_NAME, app.getUserInfo().getUid(), getAppChannel(app), MTPApiManager.getInstance().getGuid(), app.getUserInfo().getToken(), 2);
                    } else {
                        initInfo = new InitInfo(APP_NAME, 0L, getAppChannel(app), MTPApiManager.getInstance().getGuid(), null, 0);
                    }
                    return initInfo;
                }

                @Override
                public String getSessionId() {
                    return getMid(app);
                }
            });

            // Experiments already held by the config manager are copied into ExperimentManager
            // once at startup; a null config skips this, and onValuesRemoved also updates
            // ExperimentManager later.
            IExperimentConfig experimentConfig = DynamicConfigManager.getInstance().getExperimentConfig();
            if (experimentConfig != null) {
                Map<String, String> result = experimentConfig.getAll();
                ExperimentManager.getInstance().setExperiments(result);
            }

            DynamicConfigManager.getInstance().addListener(this);

            //已登录时，启动以后立刻拉一次动态配置
            if (app.getUserInfo() != null) {
                // Guests skip this startup refresh; their first fetch waits for a refresh call,
                // such as the one updateUserInfo forces.
                refreshConfig(true);
            }
        } catch (Exception e) {
            // Any exception stops the remaining steps, leaving MTPApi and NS with whatever was set
            // before it; it is only logged, not rethrown.
            LogUtils.tag(TAG).e("init error:%s", e);
        }
    }

    private String getMid(BaseApp app) {
        return Util.getMid(app);
    }

    public String getGuid() {
        return mGuid;
    }

    @Override
    public void onGuidChanged(String guid) {
        // Stored for getInitInfo, which reads it through getInstance().
        mGuid = guid;
        LogUtils.tag(TAG).i("guid:%s", guid);
    }

    @Override
    public void onValuesChanged(Map<String, String> map, String s) {
        // Only logs the map as JSON; nothing is applied.
        LogUtils.d((Object) ("onParamsConfigResult:" + gson.toJson(map)));
    }

    @Override
    public void onValuesRemoved(Map<String, String> map, String s) {
        LogUtils.d((Object) ("onExperimentResult:" + gson.toJson(map)));

        // The same map goes to Hal, ExperimentManager, NS push control and CrashReport, in that
        // order.
        Hal.getInstance().updateExperiments(map);

        ExperimentManager.getInstance().setExperiments(map);

        // 推送相关
        NS.get(NSPushControlApi.class).setExperiments(map);

        CrashReport.setExperiment(map);
    }

    @Override
    public void onValueChanged(String s, String s1) {
        // Only the first argument is logged; the second is ignored.
        LogUtils.d((Object) ("onDynamicConfigRequestError:" + s));
    }
}
