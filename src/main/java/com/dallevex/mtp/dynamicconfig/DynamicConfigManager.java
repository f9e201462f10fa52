/*
 * Process-wide singleton that fetches remote parameter and experiment maps, caches them in two
 * SharedPreferences files and passes them to registered listeners. init2 fills in the device
 * request parameters and registers a connectivity receiver. refresh, the FreqTask poll callback
 * onPollWork and that receiver all lead to requestConfig, which sends those parameters together
 * with user info from the InitCallback. A response is stored in prefs as JSON, then, on the main
 * thread, swapped into paramsConfig or experimentConfig and sent to listeners. Until a response
 * arrives, getParamsConfig and getExperimentConfig lazily rebuild the configs from the stored JSON
 * or fall back to empty ones.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.api.AbsConditionCallback;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.IDynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IExperimentConfig;
import com.dallevex.mtp.dynamicconfig.api.IParamsConfig;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.mtp.dynamicconfig.protocol.ConfigCenter;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigReq;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigRsp;
import com.dallevex.mtp.dynamicconfig.utils.CallbackManager;
import com.dallevex.mtp.dynamicconfig.utils.DynamicConfigUtils;
import com.dallevex.mtp.dynamicconfig.utils.FreqTask;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * <strong>平台动态配置管理器。</strong><br/>
 */

public class DynamicConfigManager implements IDynamicConfigManager, FreqTask.Callback {

    /**
     * Request-parameter keys filled in by doInit and requestConfig; putString refuses to overwrite
     * any of them.
     */
    private interface SystemKey {
        String PLATFORM = "platform";
        String ANDROID_VERSION = "android_version";
        String ANDROID_PRODUCT = "android_product";
        String ANDROID_BRAND = "android_brand";
        String ANDROID_MANU = "android_manu";
        String ANDROID_MODEL = "android_model";
        String ANDROID_RELEASE = "android_release";
        String ANDROID_APP_VERSION = "android_app_version";
        String ANDROID_HOTFIX_VER = "android_hotfix_ver";
        String DEVICE_ID = "deviceId";
    }

    /** 日志前缀 */
    private static final String TAG = "DynamicConfigManager";

    /** 轮询的最大时间 1小时 */
    private static final long MAX_POLL_INTERVAL = 3600000;
    /** 轮询的最小时间 */
    private static final long MIN_POLL_INTERVAL = 60000;
    /** 系统关键字 */
    private static final HashSet<String> SYSTEM_KEYS;

    /** 静态系统关键字集合 */
    static {
        // SYSTEM_KEYS mirrors every SystemKey constant, DEVICE_ID included, so a caller can never
        // set the device id through putString; only requestConfig writes it.
        SYSTEM_KEYS = new HashSet<>();
        SYSTEM_KEYS.add(SystemKey.PLATFORM);
        SYSTEM_KEYS.add(SystemKey.ANDROID_VERSION);
        SYSTEM_KEYS.add(SystemKey.ANDROID_PRODUCT);
        SYSTEM_KEYS.add(SystemKey.ANDROID_BRAND);
        SYSTEM_KEYS.add(SystemKey.ANDROID_MANU);
        SYSTEM_KEYS.add(SystemKey.ANDROID_MODEL);
        SYSTEM_KEYS.add(SystemKey.ANDROID_RELEASE);
        SYSTEM_KEYS.add(SystemKey.ANDROID_APP_VERSION);
        SYSTEM_KEYS.add(SystemKey.ANDROID_HOTFIX_VER);
        SYSTEM_KEYS.add(SystemKey.DEVICE_ID);
    }

    /** 参数配置 */
    private volatile IParamsConfig paramsConfig;
    /** 轮询时间 */
    private long pollInterval = 600000;
    /** 轮询任务 */
    private FreqTask pollTask;
    private NetBroadcastReceiver netReceiver;
    /**
     * Set to true in the constructor, changed by setDebugMode and reported by isReady; refresh
     * reschedules the poll task only while this is true.
     */
    private boolean pollEnabled;
    /**
     * Optional gate: isEnabled false skips a poll request, and isSatisfied or isApplicable
     * returning false suppresses listener notification for params or experiment updates.
     */
    private volatile AbsConditionCallback conditionCallback;
    // 初始化标记
    private volatile boolean initialized = false;

    private SharedPreferences paramsPrefs;
    private SharedPreferences experimentPrefs;

    /**
     * Separate locks, so lazily creating the params config never blocks lazily creating the
     * experiment config.
     */
    private Object experimentLock = new Object();
    private Object paramsLock = new Object();

    private Handler handler;
    private InitCallback initCallback;
    /**
     * Variables sent with each request; doInit and putString write them on the main thread, and
     * requestConfig writes them on whichever thread calls it.
     */
    private Map<String, String> requestParams = new HashMap<>();
    private CallbackManager<IDataConfigListener> listeners = new CallbackManager<>();
    /**
     * Value passed to listeners as the session id; it starts as TAG, remove() replaces it with any
     * non-empty argument, and getVersion returns it.
     */
    private String tag = TAG;
    /**
     * When set, every listener callback is dispatched through this executor; when null, callbacks
     * run inline on the main thread.
     */
    private Executor executor;

    private volatile IExperimentConfig experimentConfig;

    /**
     * 私有构造函数
     */
    private DynamicConfigManager() {
        // The poll task starts with the default interval of 600000 ms (ten minutes) and is given
        // the main-looper handler through FreqTask's static setter.
        pollTask = new FreqTask(pollInterval, this);
        handler = new Handler(Looper.getMainLooper());
        FreqTask.setHandler(handler);
        // Polling counts as enabled from the start, so the first refresh also schedules the poll
        // task.
        pollEnabled = true;
    }

    /**
     * 静态内部类实现单例
     */
    private static class InstanceHolder {
        /**
         * The instance is created when InstanceHolder is first loaded, which is the first
         * getInstance call, and class initialization guarantees it is created only once even with
         * concurrent callers.
         */
        private static final IDynamicConfigManager INSTANCE = new DynamicConfigManager();
    }

    /**
     * 获取实例对象
     *
     * @return 动态配置管理实例
     */
    public static IDynamicConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 获取动态参数
     *
     * @return 参数
     */
    @Override
    public IParamsConfig getParamsConfig() {
        // Double-checked locking: once the volatile field is set, callers skip the lock. Inside
        // the lock, loadParamsFromLocal sets paramsConfig right away only on the main thread,
        // because it posts the update otherwise. In that case, or when nothing is cached, an empty
        // ParamsConfig is returned now and is replaced when the posted update runs.
        if (paramsConfig == null) {
            synchronized (paramsLock) {
                if (paramsConfig == null) {
                    loadParamsFromLocal();
                }
                if (paramsConfig == null) {
                    paramsConfig = new ParamsConfig(new HashMap<String, String>(), paramsPrefs);
                }
            }
        }
        return paramsConfig;
    }

    @Override
    public IExperimentConfig getExperimentConfig() {
        // Mirrors getParamsConfig, using the experiment lock, the experiment prefs and the cached
        // experiment JSON.
        if (experimentConfig == null) {
            synchronized (experimentLock) {
                if (experimentConfig == null) {
                    loadExperimentFromLocal();
                }
                if (experimentConfig == null) {
                    experimentConfig = new ExperimentConfig(new HashMap<String, String>(),
                                                            experimentPrefs);
                }
            }
        }
        return experimentConfig;
    }

    /**
     * 立即排队获取动态配置
     */
    @Override
    public void refresh() {
        // An uninitialized manager only logs here; the request is still sent, without any
        // InitCallback data.
        if (!initialized) {
            MTPApi.LOG_API.error(TAG, "queryDynamicConfig fail no init");
            MTPApi.DEBUG_API.log("should call DynamicConfigManager init()");
        }
        requestConfig();
        MTPApi.LOG_API.info(TAG, "queryDynamicConfig exec isPollEnable=" + pollEnabled);
        if (pollEnabled) {

            // Reschedules the poll task with the current pollInterval as both arguments on every
            // refresh; this is skipped while polling is disabled.
            pollTask.schedule(pollInterval, pollInterval).start();
        }
    }

    @Override
    public void init2(final InitCallback callback) {
        // doInit runs on the main thread. When init2 is called from another thread, it returns
        // before initialization happens, and any exception from doInit is thrown on the main
        // thread rather than to the caller.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                doInit(callback);
            }
        });
    }

    /**
     * 获取系统参数值
     *
     * @param key
     *         键
     */
    @Override
    public String getString(String key) {
        // Reads the request parameters, not the fetched configuration; after a putString from a
        // background thread, the new value is not visible here until the posted write has run.
        return this.requestParams.get(key);
    }

    /**
     * 设置心跳请求中的参数
     *
     * @param key
     *         key
     * @param value
     *         value
     */
    @Override
    public void putString(final String key, final String value) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // The system-key check also runs on the main thread, so a rejected key is only
                // logged and never reported back to the caller.
                if (SYSTEM_KEYS.contains(key)) {
                    MTPApi.LOG_API.warn(TAG,
                                     "setRequestParam key=" + key + " has been existed and aborted");
                    return;
                }
                requestParams.put(key, value);
            }
        });
    }

    /**
     * 设置心跳轮询时间。
     *
     * @param ms
     *         两次心跳时间间隔
     */
    @Override
    public boolean isUidAllowed(long ms) {
        // Accepts 60000 to 3600000 ms inclusive, which is one minute to one hour: 30000 is
        // rejected and leaves pollInterval unchanged, while 60000 is stored. The new value takes
        // effect only at the next schedule call in refresh or setDebugMode.
        if (ms <= MAX_POLL_INTERVAL && ms >= MIN_POLL_INTERVAL) {
            pollInterval = ms;
            MTPApi.LOG_API.info(TAG,
                             "setPollInterval sucess interval" + pollInterval);
            return true;
        } else {
            MTPApi.LOG_API.warn(TAG,
                             "setPollInterval fail interval=" + pollInterval + ";ms=" + ms);
            return false;
        }
    }

    /**
     * 设置是否开启轮询
     *
     * @param enabled
     *         是否开启
     */
    @Override
    public void setDebugMode(final boolean enabled) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                MTPApi.LOG_API
                        .info(TAG, "setPollEnable isPollEnable=" + pollEnabled + ";enable=" + enabled);
                // Turning polling on schedules the first run with no delay and later runs every
                // pollInterval; turning it off stops the task. Passing the current state does
                // neither.
                if (enabled && !pollEnabled) {
                    pollTask.schedule(0, pollInterval).start();
                    MTPApi.LOG_API.info(TAG,
                                     "setPollEnable mFreqTask start interval=" + pollInterval);
                } else if (!enabled && pollEnabled) {
                    pollTask.stop();
                    MTPApi.LOG_API.info(TAG, "setPollEnable mFreqTask stop");
                }
                pollEnabled = enabled;
            }
        });
    }

    @Override
    public boolean isReady() {
        // Reports the polling flag, not whether init2 has finished.
        return pollEnabled;
    }

    @Override
    public void remove(String sessionId) {
        // Null or empty ids are ignored and the previous tag is kept; requests already sent keep
        // the tag they captured.
        if (!TextUtils.isEmpty(sessionId)) {
            tag = sessionId;
        }
    }

    @Override
    public String getVersion() {
        return tag;
    }

    @Override
    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void addListener(final IDataConfigListener listener) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Registration runs on the main thread, where every listener traversal also runs,
                // so the listener set is only touched from that thread.
                listeners.register(listener);
            }
        });
    }

    @Override
    public void removeListener(final IDataConfigListener listener) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                listeners.unregister(listener);
            }
        });
    }

    @Override
    public void addConditionCallback(AbsConditionCallback callback) {
        // Only one callback is kept: a new one replaces the previous one, and null removes the
        // gate.
        conditionCallback = callback;
    }

    /**
     * 初始化
     *
     * @param initCallback
     *         初始化参数
     */

    private void doInit(InitCallback initCallback) {
        // A second init does nothing, so repeated init2 calls keep the first InitCallback.
        if (initialized) {
            return;
        }

        // These checks throw before any state changes, leaving initialized false so init can be
        // tried again.
        if (initCallback == null) {
            throw new RuntimeException("params cannot be null");
        }

        if (MTPApi.CONTEXT_API.getContext() == null) {
            throw new RuntimeException("context is null,should call MTPApi.setContextApi() firstly");
        }

        // Stored so that each later requestConfig can read the session id and InitInfo from it.
        this.initCallback = initCallback;

        Context context = getContext();

        // Device fields are written directly into requestParams, bypassing the SYSTEM_KEYS check
        // in putString; ANDROID_VERSION holds the SDK level as text, for example "33".
        requestParams.put(SystemKey.PLATFORM, "adr");
        requestParams.put(SystemKey.ANDROID_VERSION, Build.VERSION.SDK_INT + "");
        requestParams.put(SystemKey.ANDROID_PRODUCT, Build.PRODUCT);
        requestParams.put(SystemKey.ANDROID_BRAND, Build.BRAND);
        requestParams.put(SystemKey.ANDROID_MANU, Build.MANUFACTURER);
        requestParams.put(SystemKey.ANDROID_MODEL, Build.MODEL);
        requestParams.put(SystemKey.ANDROID_RELEASE, Build.VERSION.RELEASE);
        requestParams.put(SystemKey.ANDROID_APP_VERSION, DynamicConfigUtils.getAppVersion(context) + "");
        requestParams.put(SystemKey.ANDROID_HOTFIX_VER, "1");

        // Registered once, here; every later connectivity broadcast that finds a network leads to
        // refresh.
        registerNetReceiver(context);

        MTPApi.LOG_API.info(TAG, "initialize success");

        // Set last, so an exception from any step above leaves the manager uninitialized.
        initialized = true;
    }

    /**
     * Opens the params preferences file once and reuses it afterwards. It returns false and logs
     * when there is no context yet, and callers then skip persisting.
     */
    private boolean initParamsPrefs() {
        Context context = getContext();
        if (context != null && paramsPrefs == null) {
            paramsPrefs = context
                    .getSharedPreferences("paramsprefs", Context.MODE_PRIVATE);
        }

        if (paramsPrefs == null) {
            MTPApi.LOG_API.error(TAG, "mParamsPrefs init fail,mParamsPrefs is null");
            return false;
        }
        return true;
    }

    private boolean initExperimentPrefs() {
        Context context = getContext();
        if (context != null && experimentPrefs == null) {
            experimentPrefs = context.getSharedPreferences("expprefs"
                    , Context.MODE_PRIVATE);
        }

        if (experimentPrefs == null) {
            MTPApi.LOG_API.error(TAG, "mExpPrefs init fail,mExpPrefs is null");
            return false;
        }
        return true;
    }

    private void registerNetReceiver(Context context) {
        netReceiver = new NetBroadcastReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(netReceiver, filter);
    }

    private void runOnMain(Runnable runnable) {
        // Runs the task inline when already on the main thread and posts it to the main-looper
        // handler otherwise; a posted task runs after the caller returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public void onPollWork(String key, int flag) {
        // A condition callback that reports disabled skips only this poll round; the task keeps
        // running, so later rounds check again.
        if (conditionCallback != null && !conditionCallback.isEnabled()) {
            MTPApi.LOG_API.info(TAG, "curernt poll do work is optimized");
            return;
        }
        MTPApi.LOG_API.info(TAG, "do work success");
        requestConfig();
    }

    private Context getContext() {
        Context context = MTPApi.CONTEXT_API.getContext();
        if (context == null) {
            MTPApi.DEBUG_API.log("should call MTPApi.setContextApi() firstly");
        }
        return context;
    }

    private boolean loadParamsFromLocal() {
        initParamsPrefs();
        if (paramsPrefs == null) {
            MTPApi.LOG_API
                    .error(TAG, "[loadParamsConfigFromLocal] error, mParamsPrefs is null");
            MTPApi.DEBUG_API
                    .log("[loadParamsConfigFromLocal] error, mParamsPrefs is null");
            return false;
        }

        // Uses the same key that onResponse writes to and that ParamsConfig.setCacheEnabled saves
        // under; an empty result means nothing has been cached.
        final String ret = this.paramsPrefs.getString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", "");
        if (TextUtils.isEmpty(ret)) {
            return false;
        }

        try {
            final Map values = (Map) DynamicConfigUtils
                    .fromJson(ret, new TypeToken<Map<String, String>>() {
                    }.getType());
            // The update goes through runOnMain, so listeners are notified with the cached values
            // as well. true is returned as soon as the JSON parses, even if the config is only
            // replaced later.
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    updateParamsConfig(values, tag);
                }
            });
            MTPApi.LOG_API.info(TAG, "[loadParamsConfigFromLocal] success");
            return true;
        } catch (Exception e) {
            // Parse failures are logged and return false, so getParamsConfig falls back to an
            // empty config.
            MTPApi.LOG_API.error(TAG, "[loadParamsConfigFromLocal] error, %s", e);
            MTPApi.DEBUG_API.log("[loadParamsConfigFromLocal] error, %s", e);
        }
        return false;
    }

    private boolean loadExperimentFromLocal() {
        initExperimentPrefs();
        if (experimentPrefs == null) {
            MTPApi.LOG_API
                    .error(TAG, "[loadExperimentConfigFromLocal] error, mExpPrefs is null");
            MTPApi.DEBUG_API
                    .log("[loadExperimentConfigFromLocal] error, mExpPrefs is null");
            return false;
        }

        // Uses the same key that onResponse and ExperimentConfig.setCacheEnabled write the
        // experiment JSON under.
        final String ret = this.experimentPrefs.getString("6f8aafb4c3c622cfaf8eb1fc4b416af4", "");
        if (TextUtils.isEmpty(ret)) {
            return false;
        }

        try {
            final Map values = (Map) DynamicConfigUtils
                    .fromJson(ret, new TypeToken<Map<String, String>>() {
                    }.getType());
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    updateExperimentConfig(values, tag);
                }
            });
            MTPApi.LOG_API.info(TAG, "[loadExperimentConfigFromLocal] success");
            return true;
        } catch (Exception e) {
            MTPApi.LOG_API.error(TAG, "[loadExperimentConfigFromLocal] error, %s", e);
            MTPApi.DEBUG_API.log("[loadExperimentConfigFromLocal] error, %s", e);
        }
        return false;
    }

    private void updateExperimentConfig(final Map<String, String> values, final String sessionId) {
        if (values == null) {
            return;
        }
        initExperimentPrefs();

        // The config is replaced before the condition check, so isApplicable returning false only
        // suppresses notifications; getExperimentConfig already returns the new values.
        experimentConfig = new ExperimentConfig(values, experimentPrefs);

        if (conditionCallback != null && !conditionCallback.isApplicable(values)) {
            return;
        }

        // Each listener receives onValuesRemoved with an unmodifiable view of the new experiment
        // map and the session id, through executor when one is set.
        listeners.traverse(new CallbackManager.TraversalCallback<IDataConfigListener>() {
            @Override
            public void visit(final IDataConfigListener listener) {
                if (executor != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onValuesRemoved(Collections.unmodifiableMap(values), sessionId);
                        }
                    });
                } else {
                    listener.onValuesRemoved(Collections.unmodifiableMap(values), sessionId);
                }
            }
        });
    }

    private void updateParamsConfig(final Map<String, String> values, final
    String sessionId) {
        if (values == null) {
            return;
        }
        initParamsPrefs();

        // Replaced before the condition check as well, so isSatisfied returning false only stops
        // the onValuesChanged calls below.
        paramsConfig = new ParamsConfig(values, paramsPrefs);

        if (conditionCallback != null && !conditionCallback.isSatisfied(values)) {
            return;
        }

        listeners.traverse(new CallbackManager.TraversalCallback<IDataConfigListener>() {
            @Override
            public void visit(final IDataConfigListener listener) {
                if (executor != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onValuesChanged(Collections.unmodifiableMap(values), sessionId);
                        }
                    });
                } else {
                    listener.onValuesChanged(Collections.unmodifiableMap(values), sessionId);
                }
            }
        });
    }

    /**
     * Sends a single-key change to every listener; the error path calls it with the exception
     * message as the key and the captured tag as the second argument.
     */
    private void notifyListeners(final String key, final String oldValue) {
        listeners.traverse(new CallbackManager.TraversalCallback<IDataConfigListener>() {
            @Override
            public void visit(final IDataConfigListener listener) {
                if (executor != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onValueChanged(key, oldValue);
                        }
                    });
                } else {
                    listener.onValueChanged(key, oldValue);
                }
            }
        });
    }

    /**
     * <strong>刷新动态配置信息。</strong><br/>
     */
    private void requestConfig() {
        GetConfigReq req = new GetConfigReq();
        final String sessionId;
        if (initCallback != null) {
            // The session id from InitCallback becomes DEVICE_ID on every request and overwrites
            // the previous value. Without a session id, an existing DEVICE_ID is kept, and a
            // missing one is added with an empty value so the key is always sent.
            sessionId = initCallback.getSessionId();
        } else {
            sessionId = null;
        }

        if (TextUtils.isEmpty(sessionId)) {
            if (TextUtils.isEmpty(requestParams.get(SystemKey.DEVICE_ID))) {
                requestParams.put(SystemKey.DEVICE_ID, "");
                MTPApi.LOG_API.warn(TAG,
                                 "dynamicconfig request no params key=" + SystemKey.DEVICE_ID);
            }
        } else {
            requestParams.put(SystemKey.DEVICE_ID, sessionId);
        }

        // User fields come from getInitInfo; without a callback or without info, the request is
        // still sent without them.
        if (initCallback != null && initCallback.getInitInfo() != null) {
            InitInfo info = initCallback.getInitInfo();
            req.sAppId = info.getAppId();
            req.iTokenType = info.getTokenType();
            req.lUid = info.getUid();
            req.sGuid = info.getGuid();
            req.sToken = info.getToken();
            req.sUA = info.getUserAgent();

        } else {
            MTPApi.LOG_API.warn(TAG, "dynamicconfig request no params userinfo");
        }

        req.setMpVariable(requestParams);
        NS.get(ConfigCenter.class)
                .getConfig(req)
                .enqueue(new NSCallback<GetConfigRsp>() {
                    // Captured when this callback object is created, so a remove() call after the
                    // request is sent does not change the session id reported for this response.
                    final String tag = DynamicConfigManager.this.tag;

                    @Override
                    public void onResponse(final NSResponse<GetConfigRsp> response) {
                        MTPApi.LOG_API
                                .info(TAG, "dynamicconfig request success");
                        if (response.getData().mpConfig != null) {

                            // Persisting is skipped when the prefs file cannot be opened, but the
                            // in-memory update below still runs.
                            if (initParamsPrefs()) {
                                String ret = DynamicConfigUtils.toJson(response.getData().mpConfig);
                                SharedPreferences.Editor editor = paramsPrefs.edit();
                                editor.putString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", ret);
                                editor.apply();
                            }

                            // The config swap and listener calls are routed through runOnMain, so
                            // they happen on the main thread whichever thread delivers the
                            // response.
                            runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    updateParamsConfig(response.getData().mpConfig, tag);
                                }
                            });
                        }

                        // Params and experiments are handled independently, so a response carrying
                        // only one of the two maps updates only that config.
                        if (response.getData().mpExperiment != null) {

                            if (initExperimentPrefs()) {
                                SharedPreferences.Editor editor = experimentPrefs.edit();
                                editor.putString("6f8aafb4c3c622cfaf8eb1fc4b416af4",
                                                 DynamicConfigUtils.toJson(response.getData()
                                                                              .mpExperiment));
                                editor.apply();
                            }

                            runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    updateExperimentConfig(response.getData().mpExperiment, tag);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(final NSException e) {
                        MTPApi.LOG_API
                                .error(TAG, "dynamicconfig request error " + e
                                        .toString());
                        // Errors leave the stored configs untouched; listeners receive
                        // onValueChanged with the exception message and the tag captured when the
                        // request was sent.
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                notifyListeners(e.getMessage(), tag);
                            }
                        });
                    }

                    @Override
                    public void onCancelled() {
                        // A cancelled request neither updates nor notifies; the next poll round or
                        // refresh sends a new request.
                        MTPApi.LOG_API.info(TAG, "dynamicconfig request cancel");
                    }
                });
    }

    @Override
    public String getString(String key, String defaultValue) {
        // Goes through getParamsConfig, so the first read loads the cached JSON; a key that was
        // never fetched or cached returns the default.
        IParamsConfig paramsConfig = getParamsConfig();
        if (paramsConfig == null) {
            return defaultValue;
        }
        return paramsConfig.getString(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        IParamsConfig paramsConfig = getParamsConfig();
        if (paramsConfig == null) {
            return defaultValue;
        }
        return paramsConfig.getBoolean(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        IParamsConfig paramsConfig = getParamsConfig();
        if (paramsConfig == null) {
            return defaultValue;
        }
        return paramsConfig.getInt(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        IParamsConfig paramsConfig = getParamsConfig();
        if (paramsConfig == null) {
            return defaultValue;
        }
        return paramsConfig.getFloat(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        IParamsConfig paramsConfig = getParamsConfig();
        if (paramsConfig == null) {
            return defaultValue;
        }
        return paramsConfig.getLong(key, defaultValue);
    }

}
