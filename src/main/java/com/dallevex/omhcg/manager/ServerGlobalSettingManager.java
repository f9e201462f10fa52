/*
 * Keeps a string-to-string map of server global settings, first filled from global_settings.json
 * in the app's files directory and then replaced by a network fetch that the constructor starts.
 * requestSettings asks for the "android-v1" setting group, maps the response to its globalSettings
 * map and writes that map back to the same JSON file. refreshSettings turns that stream into a
 * published, connected ConnectableObservable; its subscriber swaps the map in, sets networkFetched
 * and posts a GlobalSettingUpdateEvent. Readers call getSetting, getCachedSetting or
 * observeSetting, and observeSetting waits on the in-flight fetchObservable until the first fetch
 * has ended. getLocalSettings is a separate static read of the same file with its own cached map.
 */
package com.dallevex.omhcg.manager;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.GetGlobalSettingOfGroupReq;
import com.dallevex.omhcg.hcg.GetGlobalSettingOfGroupRsp;
import com.dallevex.omhcg.manager.event.GlobalSettingUpdateEvent;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.SettingsApi;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;

import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observables.ConnectableObservable;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class ServerGlobalSettingManager {


    private static final String TAG = "ServerGlobalSettingManager";
    private static ServerGlobalSettingManager instance;
    /**
     * The shared stream of the latest fetch, which observeSetting subscribes to while no fetch has
     * ended yet; each refreshSettings replaces it.
     */
    private static ConnectableObservable<Map<String, String>> fetchObservable;
    /**
     * Subscription that copies fetch results into settings; it is disposed before a new fetch so
     * an older request can no longer overwrite the map.
     */
    private static Disposable fetchDisposable;
    /**
     * Wall-clock milliseconds at which the last fetch was started, not finished; zero until the
     * first refreshSettings.
     */
    private static long lastFetchTime;
    /**
     * Filled only by getLocalSettings and never by the instance fetch, so it can differ from
     * settings.
     */
    private static Map<String, String> localSettings = new HashMap<>();
    /**
     * Instance map that each successful fetch clears and refills as a whole.
     */
    private final Map<String, String> settings = new HashMap<>();
    /**
     * Set to true once a fetch has succeeded or failed and never set back to false, so
     * observeSetting stops waiting on the network after the first outcome.
     */
    private boolean networkFetched;

    /**
     * Building the singleton reads the file and immediately starts a network fetch, so the first
     * getInstance call triggers a request.
     */
    private ServerGlobalSettingManager() {
        loadLocalSettings();
    }

    /**
     * Creates the instance lazily; the second null check inside the lock keeps two threads that
     * both passed the first check from each building one.
     */
    public static ServerGlobalSettingManager getInstance() {
        if (instance == null) {
            synchronized (ServerGlobalSettingManager.class) {
                if (instance == null) {
                    instance = new ServerGlobalSettingManager();
                }

            }
        }
        return instance;
    }

    /**
     * Returns the cached map once it holds at least one entry; otherwise it re-reads the file on
     * every call. A missing file or a failed parse returns the current, possibly empty, map, and a
     * null parse result leaves it unchanged.
     */
    public static Map<String, String> getLocalSettings() {
        if (localSettings != null && !localSettings.isEmpty()) {
            return localSettings;
        }
        File config = new File(BaseApp.getInstance().getFilesDir(), "global_settings.json");
        if (!config.exists()) {
            return localSettings;
        }
        try {
            Map<String, String> config_cache = GsonUtil.fromJson(new FileReader(config), new TypeToken<Map<String, String>>() {
            }.getType());
            if (config_cache != null) {
                localSettings = config_cache;
            }
        } catch (Exception e) {
            LogUtils.tag(TAG).e("read config from local json failed");
            e.printStackTrace();
        }
        return localSettings;
    }

    /**
     * If the file is missing or unreadable, the exception is caught and settings stays as it was;
     * the fetch below still runs in every case.
     */
    private void loadLocalSettings() {
        File config = new File(BaseApp.getInstance().getFilesDir(), "global_settings.json");
        try {
            Map<String, String> config_cache = GsonUtil.fromJson(new FileReader(config), new TypeToken<Map<String, String>>() {
            }.getType());
            settings.clear();
            settings.putAll(config_cache);
        } catch (Exception e) {
            LogUtils.tag(TAG).e("read config from local json failed");
            e.printStackTrace();
        }

        refreshSettings();
    }

    /**
     * Disposes the previous subscriber first, then starts a fresh shared request. The timestamp is
     * set when the request starts, whatever its outcome.
     */
    private void refreshSettings() {
        if (fetchDisposable != null && !fetchDisposable.isDisposed()) {
            fetchDisposable.dispose();
            fetchDisposable = null;
        }
        // publish plus connect runs one network request and shares its result between the
        // subscriber below and any observeSetting callers.
        fetchObservable = requestSettings().publish();
        fetchObservable.connect();
        fetchDisposable = fetchObservable.subscribe(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> stringStringMap) throws Exception {
                LogUtils.tag(TAG).d("did fetchFromNetwork");
                networkFetched = true;
                settings.clear();
                settings.putAll(stringStringMap);
                EventBusManager.post(new GlobalSettingUpdateEvent());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Marked as fetched on failure too, so observeSetting then serves the file-loaded
                // map instead of waiting on a stream that has already failed.
                networkFetched = true;
                LogUtils.tag(TAG).e(throwable);
            }
        });
        lastFetchTime = System.currentTimeMillis();
    }

    /**
     * Example: if the last fetch started at 10000 and now is 130000, the difference of 120000
     * meets the threshold and a new fetch starts; at 129999 it does not.
     */
    public synchronized void refreshIfExpired() {
        long now = System.currentTimeMillis();
        // fetch again when never fetched or the last fetch is at least two minutes old
        if (lastFetchTime == 0 || (now - lastFetchTime) >= 120000) {
            refreshSettings();
        }
    }

    /**
     * The request carries the current user id model as tId. doOnNext writes each result to the
     * JSON file before subscribers see it, and a write failure is only printed.
     */
    private Observable<Map<String, String>> requestSettings() {
        GetGlobalSettingOfGroupReq req = new GetGlobalSettingOfGroupReq();
        req.tId = UserManager.getUserIdModel();
        req.settingGroupCode = "android-v1";
        return RetrofitManager.getInstance()
                .create(SettingsApi.class)
                .getGlobalSettingOfGroup(req)
                .map(new Function<GetGlobalSettingOfGroupRsp, Map<String, String>>() {
                    @Override
                    public Map<String, String> apply(GetGlobalSettingOfGroupRsp rsp) throws Exception {
                        return rsp.globalSettings;
                    }
                })
                .doOnNext(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> stringStringMap) throws Exception {
                        File config = new File(BaseApp.getInstance().getFilesDir(), "global_settings.json");
                        try {
                            GsonUtil.toJson(new FileWriter(config), stringStringMap, new TypeToken<Map<String, String>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .compose(RxThreadComposeUtil.create());
    }

    public synchronized boolean isNetworkFetched() {
        return networkFetched;
    }

    /**
     * Returns null for a key that is absent, unlike observeSetting, which turns a missing key into
     * an empty string.
     */
    public synchronized String getSetting(String key) {
        final String value = settings.get(key);
        return value;
    }


    /**
     * Same lookup as getSetting, but without taking the instance lock.
     */
    public String getCachedSetting(String key) {
        return settings.get(key);
    }


    /**
     * With persistent true, it emits the current map's value once a fetch has ended; otherwise it
     * waits for the in-flight fetch and emits an empty string if that fetch fails. With persistent
     * false, it reads settings only when subscribed, so a late subscriber sees whatever fetch has
     * landed. Example: an absent key always yields "".
     */
    public synchronized Observable<String> observeSetting(final String key, boolean persistent) {
        if (persistent) {
            if (networkFetched) {
                return Observable.just(settings).map(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> stringStringMap) throws Exception {
                        final String value = stringStringMap.get(key);
                        return value == null ? "" : value;
                    }
                });
            } else {
                return fetchObservable.map(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> stringStringMap) throws Exception {
                        final String value = stringStringMap.get(key);
                        return value == null ? "" : value;
                    }
                }).onErrorReturnItem("");
            }
        } else {
            return Observable.fromCallable(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    final String value = settings.get(key);
                    return value == null ? "" : value;
                }
            });
        }
    }
}
