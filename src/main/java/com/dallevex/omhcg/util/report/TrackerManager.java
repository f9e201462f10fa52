/*
 * Sends each analytics event to several tracking back ends: a debug log gated by
 * BaseConfig.isNeedRecLog, the LiveStaticsicsSdk reporter and Umeng's MobclickAgent, plus Facebook
 * app events, AppsFlyer and Firebase Analytics for the ad and push variants. The static init must
 * run once before any event is sent. It stores the application context, channel, project and uid
 * in static fields, starts LiveStaticsicsSdk with an option built from them, configures Umeng and
 * caches the Firebase instance. The instance methods reached through getInstance then read that
 * shared static state. Each public event method drops a null event, then converts its key/value
 * arguments into the shape each back end takes: a JSON-like "prop" string for LiveStaticsicsSdk, a
 * String map for Umeng, a Bundle for Facebook and Firebase, and an Object map for AppsFlyer. Page
 * timing, live game sessions, the uid and the country are forwarded to the same SDKs.
 */
package com.dallevex.omhcg.util.report;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.appsflyer.AppsFlyerLib;
import huya.com.libcommon.utils.VersionUtil;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.PackageUtil;
import com.dallevex.statistics.LiveCommonFieldProvider;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.core.StatisticsUidProvider;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton whose instance holds no SDK setup of its own; all SDK state is static and is filled in
 * by init.
 */
public class TrackerManager {
    /**
     * Passed as the last two StatisticsOption arguments in initHuYaReport, together with the
     * project, channel, version and appId fields below.
     */
    private static final String PAS_SERVER_URL = "https://stats.example/m.gif";
    private static final String PAS_PLATFORM = "mobile/android";
    /**
     * Default value; init overwrites it before initHuYaReport builds the StatisticsOption from it.
     */
    private static String project = "omhcg";
    private static final String appId = "poko";
    @SuppressLint("StaticFieldLeak")
    protected static Context mContext;
    /**
     * Cached by init and read only by onEventFirebase; the push path fetches
     * FirebaseAnalytics.getInstance(mContext) on each call instead.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set by init, which also gives the same channel id to Umeng.
     */
    public static String channel;
    protected static String TAG = TrackerManager.class.getSimpleName();
    /**
     * Evaluated once when the class is initialized, so BaseApp.getInstance() must already return
     * the app the first time TrackerManager is touched.
     */
    private static final String version = VersionUtil.getLocalName(BaseApp.getInstance());
    /**
     * Read lazily by the uid provider registered in initHuYaReport, so setUid changes the uid the
     * statistics SDK sees without re-initializing it.
     */
    private static long sUid = 0L;
    private Map<String, String> liveCommonParams = new ConcurrentHashMap<>();
    /**
     * Protected, so only subclasses and this package can construct directly; other callers go
     * through getInstance.
     */
    protected TrackerManager() {
    }

    @SuppressLint("StaticFieldLeak")
    private static volatile TrackerManager sInstance;

    /**
     * Double-checked locking. The volatile field makes the published instance visible to other
     * threads, and the second null check inside the lock stops two threads that both saw null from
     * each creating an instance.
     */
    public static TrackerManager getInstance() {
        if (sInstance == null) {
            synchronized (TrackerManager.class) {
                if (sInstance == null) {
                    sInstance = new TrackerManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Order matters here. project and channel must be stored before initHuYaReport, because that
     * method builds its StatisticsOption from those static fields. The uid is stored first so the
     * provider returns it from the start. Only the application context is kept, so the static
     * field never holds an Activity.
     */
    public static void init(Context context, String channelId,String project, long uid) {
        sUid = uid;
        mContext = context.getApplicationContext();
        TrackerManager.project = project;
        TrackerManager.channel = channelId;
        initHuYaReport();
        // The Umeng key is fetched through PackageUtil.getMetaData under the name UMENG_APPKEY. It
        // is paired with the same channel id given to the statistics SDK.
        String appkey = PackageUtil.getMetaData("UMENG_APPKEY");
        Log.i(TAG, "showIfNeeded UMConfigure: " + channelId);
        UMConfigure.init(mContext, appkey, channelId,
                UMConfigure.DEVICE_TYPE_PHONE, null);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);

        // Cached here for onEventFirebase; the call needs the context stored above.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
    }

    public void onEvent(final EventEnum event) {
        if (event == null) {
            return;
        }
        // The cast selects the Map overload; a bare null would match both the Map and the
        // String... overloads and fail to compile. A null map makes every sink send the event
        // without parameters.
        onEvent(event, (Map<String, String>) null);
    }

    /**
     * Fans out in order to the debug log, LiveStaticsicsSdk and Umeng. Values are sent as given,
     * without makeQueryStringAllRegExp. The LiveStaticsicsSdk leg goes through
     * paramMapToHuYaContent, so it carries no verCode field.
     */
    public void onEvent(final EventEnum event, Map<String, String> params) {
        if (event == null) {
            return;
        }
        recEventFullLog(event, params);
        onEventHuYa(event, params);
        onEventUmeng(event, params);
    }

    /**
     * Same fan-out for an event named by a plain string. The description goes to the log and
     * LiveStaticsicsSdk, while Umeng gets only the name and the map.
     */
    public void onEvent(final String event, String des, Map<String, String> params) {
        if (event == null) {
            return;
        }
        recEventFullLog(event, des, params);
        onEventHuYa(event, des, params);
        onEventUmeng(event, params);
    }

    private String formatEvent(String eventId) {
        // For example, eventId "x" gives "event: { x }"; the EventEnum overload below gives
        // "event: { x:y }" when the description is "y".
        return String.format("event: { %s }", eventId);
    }

    private String formatEvent(EventEnum event) {
        return String.format("event: { %s:%s }", event.eventId, event.description);
    }

    /**
     * Pairs up alternating key, value arguments. An odd trailing key is dropped, and a repeated
     * key keeps its last value; for example ("a","1","b") becomes {a=1}. The early return skips
     * building the map when logging is off.
     */
    public void recEventFullLog(EventEnum event, String... parameters) {
        if (!BaseConfig.isNeedRecLog()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parameters.length; i += 2) {
            if (i + 1 < parameters.length) {
                params.put(parameters[i], parameters[i + 1]);
            }
        }
        recEventFullLog(event, params);
    }

    /**
     * Serializes the whole map with GsonUtil, so every entry is logged, including empty values
     * that other sinks drop.
     */
    private void recEventFullLog(EventEnum event, Map<String, String> params) {
        if (!BaseConfig.isNeedRecLog()) {
            return;
        }
        if (params != null) {
            Log.i(TAG, String.format("%s params: %s", formatEvent(event), GsonUtil.toJson(params)));
        } else {
            Log.i(TAG, formatEvent(event));
        }
    }

    private void recEventFullLog(String eventName, Map<String, String> params) {
        if (!BaseConfig.isNeedRecLog()) {
            return;
        }
        if (params != null) {
            Log.i(TAG, String.format("%s params: %s", formatEvent(eventName), GsonUtil.toJson(params)));
        } else {
            Log.i(TAG, formatEvent(eventName));
        }
    }

    /**
     * These fixed-arity loggers print the pairs in argument order as key:value joined by commas,
     * for example "a:1,b:2", without filtering empty values.
     */
    private void recEventFullLog(EventEnum event, String key, String value) {
        if (!BaseConfig.isNeedRecLog()) {
            return;
        }
        Log.i(TAG, String.format("%s params: %s:%s", formatEvent(event), key, value));
    }

    private void recEventFullLog(EventEnum event, String key1, String value1, String key2, String value2) {
        if (!BaseConfig.isNeedRecLog()) {
            return;
        }
        Log.i(TAG, String.format("%s params: %s:%s,%s:%s", formatEvent(event), key1, value1, key2, value2));
    }

    private void recEventFullLog(EventEnum event, String key1, String value1, String key2, String value2, String key3, String value3) {
        if (!BaseConfig.isNeedRecLog()) {
            return;
        }
        Log.i(TAG, String.format("%s params: %s:%s,%s:%s,%s:%s", formatEvent(event), key1, value1, key2, value2, key3, value3));
    }

    private void recEventFullLog(EventEnum event, String key1, String value1, String key2, String value2, String key3, String value3, String key4, String value4) {
        if (!BaseConfig.isNeedRecLog()) {
            return;
        }
        Log.i(TAG, String.format("%s params: %s:%s,%s:%s,%s:%s,%s:%s",
                formatEvent(event),
                key1, value1, key2, value2, key3, value3, key4, value4));
    }

    public void onEvent(final EventEnum event, String key, String value) {
        if (event == null) {
            return;
        }
        // The value is escaped before any sink sees it. A null value becomes "" here and is then
        // skipped by the empty checks in onEventHuYa and onEventUmeng, so that event carries no
        // pair on those two sinks.
        value = TrackerManager.makeQueryStringAllRegExp(value);
        recEventFullLog(event, key, value);
        onEventHuYa(event, key, value);
        onEventUmeng(event, key, value);
    }

    /**
     * Same as the single-pair version. Each pair is judged separately downstream, so an empty
     * first pair does not block the second.
     */
    public void onEvent(final EventEnum event, String key1, String value1, String key2, String value2) {
        if (event == null) {
            return;
        }
        value1 = TrackerManager.makeQueryStringAllRegExp(value1);
        value2 = TrackerManager.makeQueryStringAllRegExp(value2);
        recEventFullLog(event, key1, value1, key2, value2);
        onEventHuYa(event, key1, value1, key2, value2);
        onEventUmeng(event, key1, value1, key2, value2);
    }

    public void onEvent(final EventEnum event, String key1, String value1, String key2, String value2, String key3, String value3) {
        if (event == null) {
            return;
        }
        value1 = TrackerManager.makeQueryStringAllRegExp(value1);
        value2 = TrackerManager.makeQueryStringAllRegExp(value2);
        value3 = TrackerManager.makeQueryStringAllRegExp(value3);
        recEventFullLog(event, key1, value1, key2, value2, key3, value3);
        onEventHuYa(event, key1, value1, key2, value2, key3, value3);
        onEventUmeng(event, key1, value1, key2, value2, key3, value3);
    }

    /**
     * No four-pair overload of onEventHuYa or onEventUmeng exists, so those nine-argument calls
     * resolve to their String... varargs versions. The log uses its own four-pair overload.
     */
    public void onEvent(final EventEnum event, String key1, String value1, String key2, String value2, String key3, String value3, String key4, String value4) {
        if (event == null) {
            return;
        }
        value1 = TrackerManager.makeQueryStringAllRegExp(value1);
        value2 = TrackerManager.makeQueryStringAllRegExp(value2);
        value3 = TrackerManager.makeQueryStringAllRegExp(value3);
        value4 = TrackerManager.makeQueryStringAllRegExp(value4);
        recEventFullLog(event, key1, value1, key2, value2, key3, value3, key4, value4);
        onEventHuYa(event, key1, value1, key2, value2, key3, value3, key4, value4);
        onEventUmeng(event, key1, value1, key2, value2, key3, value3, key4, value4);
    }

    // key-value order is important!!!
    public void onEvent(final EventEnum event, String... parameters) {
        // Arguments alternate key, value, and every sink ignores an odd trailing key. Values are
        // not passed through makeQueryStringAllRegExp before logging or Umeng. Only the varargs
        // onEventHuYa escapes them, while it builds its prop string.
        if (event == null) {
            return;
        }
        recEventFullLog(event, parameters);
        onEventHuYa(event, parameters);
        onEventUmeng(event, parameters);
    }

    public void onEventAd(final EventEnum event) {
        if (event == null) {
            return;
        }
        // Only one two-argument onEventAd exists, so null resolves to the Map overload without a
        // cast.
        onEventAd(event, null);
    }

    public void onEventAd(final EventEnum event, Map<String, String> params) {
        if (event == null) {
            return;
        }
        // One Bundle is shared by Facebook and the cached Firebase instance, and AppsFlyer gets
        // its own Object map. onEvent then sends the event to the log, LiveStaticsicsSdk and
        // Umeng. With null params the Bundle is null and Facebook logs the bare event.
        Bundle bundle = paramMapToBundle(params);
        onEventFacebookAd(event.eventId, bundle);
        onEventAppsFlyerLib(event.eventId, paramMapToAppsFlyerParams(params));
        onEventFirebase(event.eventId, bundle);
        onEvent(event, params);
    }

    /**
     * Ad networks only: Facebook, AppsFlyer and Firebase receive the event with no parameters, and
     * the log, LiveStaticsicsSdk and Umeng are skipped.
     */
    public void onEventAdOnly(final EventEnum event) {
        if (event == null) {
            return;
        }
        LogUtils.tag(TAG).d("onEventAdOnly, event = %s", event.eventId);
        Bundle bundle = paramMapToBundle(null);
        onEventFacebookAd(event.eventId, bundle);
        onEventAppsFlyerLib(event.eventId, paramMapToAppsFlyerParams(null));
        onEventFirebase(event.eventId, bundle);
    }

    public void onEventAdOnly(final EventEnum event, String... parameters) {
        if (event == null) {
            return;
        }
        // Same pairing as recEventFullLog: an odd trailing key is dropped and later duplicates
        // win. The converters below then drop pairs with an empty key or value.
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parameters.length; i += 2) {
            if (i + 1 < parameters.length) {
                params.put(parameters[i], parameters[i + 1]);
            }
        }
        LogUtils.tag(TAG).d("onEventAdOnly, event = %s", event.eventId);
        Bundle bundle = paramMapToBundle(params);
        onEventFacebookAd(event.eventId, bundle);
        onEventAppsFlyerLib(event.eventId, paramMapToAppsFlyerParams(params));
        onEventFirebase(event.eventId, bundle);
    }

    /**
     * Unlike the other ad-only variants, this one reaches only Facebook and AppsFlyer, with no
     * Firebase call and no debug line.
     */
    public void onEventAdOnly(final EventEnum event, Map<String, String> params) {
        if (event == null) {
            return;
        }
        onEventFacebookAd(event.eventId, paramMapToBundle(params));
        onEventAppsFlyerLib(event.eventId, paramMapToAppsFlyerParams(params));
    }

    /**
     * Facebook and AppsFlyer receive the raw value because escaping happens inside onEvent
     * afterwards. Firebase is not called on these keyed ad paths.
     */
    public void onEventAd(final EventEnum event, String key, String value) {
        if (event == null) {
            return;
        }
        onEventFacebookAd(event.eventId, key, value);
        onEventAppsFlyerLib(event.eventId, key, value);
        onEvent(event, key, value);
    }

    public void onEventAd(final EventEnum event, String key1, String value1, String key2, String value2) {
        if (event == null) {
            return;
        }
        onEventFacebookAd(event.eventId, key1, value1, key2, value2);
        onEventAppsFlyerLib(event.eventId, key1, value1, key2, value2);
        onEvent(event, key1, value1, key2, value2);
    }

    public void onEventAd(final EventEnum event, String key1, String value1, String key2, String value2, String key3, String value3) {
        if (event == null) {
            return;
        }
        onEventFacebookAd(event.eventId, key1, value1, key2, value2, key3, value3);
        onEventAppsFlyerLib(event.eventId, key1, value1, key2, value2, key3, value3);
        onEvent(event, key1, value1, key2, value2, key3, value3);
    }

    /**
     * Resolves to the Map overload below, so Firebase gets a null Bundle and onEvent sends the
     * event without parameters.
     */
    public void onEventPush(final EventEnum event) {
        if (event == null) {
            return;
        }
        onEventPush(event, null);
    }

    /**
     * Firebase is reached through onEventFireBase, which looks up the instance on every call, and
     * then the regular onEvent fan-out follows.
     */
    public void onEventPush(final EventEnum event, Map<String, String> params) {
        if (event == null) {
            return;
        }
        onEventFireBase(event.eventId, paramMapToBundle(params));
        onEvent(event, params);
    }

    public void onEventPush(final EventEnum event, String key, String value) {
        if (event == null) {
            return;
        }
        // Firebase gets the unescaped value, while onEvent escapes it for the log,
        // LiveStaticsicsSdk and Umeng.
        onEventFireBase(event.eventId, key, value);
        onEvent(event, key, value);
    }

    public void onEventPush(final EventEnum event, String key1, String value1, String key2, String value2) {
        if (event == null) {
            return;
        }
        onEventFireBase(event.eventId, key1, value1, key2, value2);
        onEvent(event, key1, value1, key2, value2);
    }

    public void onEventPush(final EventEnum event, String key1, String value1, String key2, String value2, String key3, String value3) {
        if (event == null) {
            return;
        }
        onEventFireBase(event.eventId, key1, value1, key2, value2, key3, value3);
        onEvent(event, key1, value1, key2, value2, key3, value3);
    }

    /**
     * These Bundle builders put every pair unfiltered, unlike paramMapToBundle, which skips empty
     * keys and values.
     */
    private void onEventFireBase(String event, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        onEventFireBase(event, bundle);
    }

    private void onEventFireBase(String event, String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        onEventFireBase(event, bundle);
    }

    private void onEventFireBase(String event, String key1, String value1, String key2, String value2, String key3, String value3) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        bundle.putString(key3, value3);
        onEventFireBase(event, bundle);
    }

    private void onEventFireBase(String event, Bundle bundle) {
        // Fetches the Firebase instance on each call instead of using the cached field, so it
        // depends only on mContext having been set.
        FirebaseAnalytics.getInstance(mContext).logEvent(event, bundle);
    }


    private void onEventFacebookAd(String event, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        onEventFacebookAd(event, bundle);
    }

    private void onEventFacebookAd(String event, String key, String value, String extra) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        onEventFacebookAd(event, bundle);
    }

    private void onEventFacebookAd(String event, String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        onEventFacebookAd(event, bundle);
    }

    private void onEventFacebookAd(String event, String key1, String value1, String key2, String value2, String key3, String value3) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        bundle.putString(key3, value3);
        onEventFacebookAd(event, bundle);
    }

    private void onEventFacebookAd(String event, Bundle params) {
        // A new logger is created per event, and flush pushes its queued events out at once
        // instead of waiting for the SDK's own flush.
        AppEventsLogger logger = AppEventsLogger.newLogger(mContext);
        if (params != null) {
            logger.logEvent(event, params);
        } else {
            logger.logEvent(event);
        }

        logger.flush();
    }

    private void onEventFirebase(String event, Bundle params) {
        // Uses the field cached by init; it is null until init has run.
        mFirebaseAnalytics.logEvent(event, params);
    }

    /**
     * These builders copy each pair into an Object map without filtering, since AppsFlyer's
     * trackEvent takes Map<String, Object>.
     */
    private void onEventAppsFlyerLib(String event, String key, String value) {
        Map<String, Object> values = new HashMap<>();
        values.put(key, value);
        onEventAppsFlyerLib(event, values);
    }

    private void onEventAppsFlyerLib(String event, String key1, String value1, String key2, String value2) {
        Map<String, Object> values = new HashMap<>();
        values.put(key1, value1);
        values.put(key2, value2);
        onEventAppsFlyerLib(event, values);
    }

    public void onEventAppsFlyerLib(String event, String key1, String value1, String key2, String value2, String key3, String value3) {
        Map<String, Object> values = new HashMap<>();
        values.put(key1, value1);
        values.put(key2, value2);
        values.put(key3, value3);
        onEventAppsFlyerLib(event, values);
    }

    public void onEventAppsFlyerLib(String event, String key1, String value1, String key2, String value2, String key3, String value3, String key4, String value4) {
        Map<String, Object> values = new HashMap<>();
        values.put(key1, value1);
        values.put(key2, value2);
        values.put(key3, value3);
        values.put(key4, value4);
        onEventAppsFlyerLib(event, values);
    }

    private void onEventAppsFlyerLib(String event, Map<String, Object> params) {
        // Passes BaseApp.getInstance() rather than mContext as the context.
        AppsFlyerLib.getInstance().trackEvent(BaseApp.getInstance(), event, params);
    }

    /**
     * With no pageName this is activity-level: the activity's canonical class name starts a page
     * unless isRmAct is set, and the Umeng session is resumed. With a pageName, only that page
     * starts and the session call is skipped. onPause must get the same arguments so that each
     * onPageStart has a matching onPageEnd.
     */
    public void onResume(Activity activity, String pageName, boolean isRmAct) {
        if (TextUtils.isEmpty(pageName)) {
            if (!isRmAct) {
                MobclickAgent.onPageStart(activity.getClass().getCanonicalName());
            }
            MobclickAgent.onResume(activity);
        } else {
            MobclickAgent.onPageStart(pageName);
        }
    }

    /**
     * Mirrors onResume branch for branch. For example, an empty pageName with isRmAct false ends
     * the page named by the activity's canonical class name and then pauses the session.
     */
    public void onPause(Activity activity, String pageName, boolean isRmAct) {
        if (TextUtils.isEmpty(pageName)) {
            if (!isRmAct) {
                MobclickAgent.onPageEnd(activity.getClass().getCanonicalName());
            }
            MobclickAgent.onPause(activity);
        } else {
            MobclickAgent.onPageEnd(pageName);
        }
    }

    /**
     * Map-based paths call reportEvent directly. They do not pass through the StatisticsContent
     * overload, so they never get the verCode field.
     */
    private void onEventHuYa(EventEnum event, Map<String, String> params) {
        LiveStaticsicsSdk.reportEvent(event.eventId, event.description, 0L, paramMapToHuYaContent(params));
    }

    private void onEventHuYa(String event, String des, Map<String, String> params) {
        LiveStaticsicsSdk.reportEvent(event, des, 0L, paramMapToHuYaContent(params));
    }

    /**
     * Builds one pair. For example, key "room" with value "12" yields prop {"room_":"12"}. Note
     * the underscore appended to each key. If the key or value is empty, the content stays null
     * and the overload below sends only verCode.
     */
    private void onEventHuYa(EventEnum event, String key, String value) {
        String text = "";
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            text = "\"" + key + "_\":\"" + value + "\"";
        }
        StatisticsContent statisticsContent = null;
        if (!TextUtils.isEmpty(text)) {
            text = "{" + text + "}";
            statisticsContent = new StatisticsContent();
            statisticsContent.put("prop", text);
        }
        onEventHuYa(event, statisticsContent);
    }

    private void onEventHuYa(EventEnum event, String key1, String value1, String key2, String value2) {
        String text = "";
        if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(value1)) {
            text = "\"" + key1 + "_\":\"" + value1 + "\"";
        }
        // The comma is added only when a pair was already written, so skipping the first pair
        // never leaves a leading comma.
        if (!TextUtils.isEmpty(key2) && !TextUtils.isEmpty(value2)) {
            if (!TextUtils.isEmpty(text)) {
                text += ",";
            }
            text += "\"" + key2 + "_\":\"" + value2 + "\"";
        }
        StatisticsContent statisticsContent = null;
        if (!TextUtils.isEmpty(text)) {
            text = "{" + text + "}";
            statisticsContent = new StatisticsContent();
            statisticsContent.put("prop", text);
        }
        onEventHuYa(event, statisticsContent);
    }

    /**
     * Escapes each value here, because the varargs onEvent does not. The break drops an odd
     * trailing key. Pairs with an empty key or value are skipped, and the flag places commas only
     * between pairs that were written.
     */
    private void onEventHuYa(EventEnum event, String... paramsString) {
        boolean nonspace = false; //是否含有非空字符串
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < paramsString.length; i += 2) {
            String key = paramsString[i];
            if (i + 1 >= paramsString.length) {
                break;
            }
            String value = paramsString[i + 1];
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                value = TrackerManager.makeQueryStringAllRegExp(value);
                if (nonspace) {
                    text.append(",");
                }
                text.append("\"");
                text.append(key);
                text.append("_\":\"");
                text.append(value);
                text.append("\"");
                nonspace = true;
            }
        }
        StatisticsContent statisticsContent = null;
        String textStr = text.toString();
        if (!TextUtils.isEmpty(textStr)) {
            textStr = "{" + textStr + "}";
            statisticsContent = new StatisticsContent();
            statisticsContent.put("prop", textStr);
        }
        onEventHuYa(event, statisticsContent);
    }

    /**
     * Three-pair form of the same builder. Values arrive already escaped by onEvent.
     */
    private void onEventHuYa(EventEnum event, String key1, String value1, String key2, String value2, String key3, String value3) {
        String text = "";
        if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(value1)) {
            text = "\"" + key1 + "_\":\"" + value1 + "\"";
        }
        if (!TextUtils.isEmpty(key2) && !TextUtils.isEmpty(value2)) {
            if (!TextUtils.isEmpty(text)) {
                text += ",";
            }
            text += "\"" + key2 + "_\":\"" + value2 + "\"";
        }
        if (!TextUtils.isEmpty(key3) && !TextUtils.isEmpty(value3)) {
            if (!TextUtils.isEmpty(text)) {
                text += ",";
            }
            text += "\"" + key3 + "_\":\"" + value3 + "\"";
        }
        StatisticsContent statisticsContent = null;
        if (!TextUtils.isEmpty(text)) {
            text = "{" + text + "}";
            statisticsContent = new StatisticsContent();
            statisticsContent.put("prop", text);
        }
        onEventHuYa(event, statisticsContent);
    }

    /**
     * Every keyed and varargs LiveStaticsicsSdk path ends here. The version code is always added,
     * so an event with no valid pairs still reports verCode. Duration is passed as 0.
     */
    private void onEventHuYa(EventEnum event, StatisticsContent statisticsContent) {
        if (statisticsContent == null) {
            statisticsContent = new StatisticsContent();
        }
        statisticsContent.put("verCode", String.valueOf(PackageUtil.getVersionCode()));
        LiveStaticsicsSdk.reportEvent(event.eventId, event.description, 0L, statisticsContent);
    }

    public void onLiveEvent(final String event, String des, String... params) {
        // An odd argument count is only logged as an error; processing continues, and the trailing
        // key is dropped further on.
        if (params.length % 2 != 0)
            Log.e(TAG, "onLiveEvent parameters kv count is not double:" + event + " " + des + " " + Arrays.toString(params));
        if (event == null) {
            return;
        }
        // Live events go only to the log and reportLiveEvent; Umeng and the ad networks are not
        // called.
        recEventFullLog(event, des, params);
        onLiveEventHuYa(event, des, params);
    }

    /**
     * Pairs alternating arguments as the EventEnum version does, with the trailing odd key dropped
     * and later duplicates winning.
     */
    private void recEventFullLog(String event, String des, String... parameters) {
        if (!BaseConfig.isNeedRecLog()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parameters.length; i += 2) {
            if (i + 1 < parameters.length) {
                params.put(parameters[i], parameters[i + 1]);
            }
        }
        recEventFullLog(event, des, params);
    }

    private void recEventFullLog(String event, String des, Map<String, String> params) {
        if (!BaseConfig.isNeedRecLog()) {
            return;
        }
        // Builds the same "event: { name:description }" header that formatEvent gives for an
        // EventEnum.
        String formatText = String.format("event: { %s:%s }", event, des);
        if (params != null) {
            Log.i(TAG, String.format("%s params: %s", formatText, GsonUtil.toJson(params)));
        } else {
            Log.i(TAG, formatText);
        }
    }

    /**
     * Same prop-string builder as the varargs onEventHuYa, but values are not escaped and no
     * verCode is added. With no valid pairs, null content goes to reportLiveEvent.
     */
    private void onLiveEventHuYa(String event, String des, String... paramsString) {
        boolean nonspace = false; //是否含有非空字符串
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < paramsString.length; i += 2) {
            String key = paramsString[i];
            if (i + 1 >= paramsString.length) {
                break;
            }
            String value = paramsString[i + 1];
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                if (nonspace) {
                    text.append(",");
                }
                text.append("\"");
                text.append(key);
                text.append("_\":\"");
                text.append(value);
                text.append("\"");
                nonspace = true;
            }
        }
        StatisticsContent statisticsContent = null;
        String textStr = text.toString();
        if (!TextUtils.isEmpty(textStr)) {
            textStr = "{" + textStr + "}";
            statisticsContent = new StatisticsContent();
            statisticsContent.put("prop", textStr);
        }
        onLiveEventHuYa(event, des, statisticsContent);
    }

    private void onLiveEventHuYa(String event, String des, StatisticsContent statisticsContent) {
        LiveStaticsicsSdk.reportLiveEvent(event, des, 0L, statisticsContent);
    }

    private Bundle paramMapToBundle(Map<String, String> params) {
        // A null map gives a null Bundle, which makes Facebook log the bare event. An empty map
        // gives an empty Bundle.
        if (params == null) return null;
        Bundle bundle = new Bundle();
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value))
                bundle.putString(key, value);
        }
        return bundle;
    }

    private Map<String, Object> paramMapToAppsFlyerParams(Map<String, String> params) {
        // Always returns a non-null map, empty for null or empty input, so trackEvent never
        // receives null.
        Map<String, Object> values = new HashMap<>();
        if (params == null || params.size() == 0) {
            return values;
        }
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value))
                values.put(key, params.get(key));
        }

        return values;
    }

    /**
     * Null input yields null content, and an empty map yields content with no prop. Otherwise each
     * valid pair becomes "key_":"value", and the pair order follows the map's iteration order. For
     * example, {a=1, b=""} gives prop {"a_":"1"}.
     */
    private StatisticsContent paramMapToHuYaContent(Map<String, String> params) {
        if (params == null) return null;
        StatisticsContent statisticsContent = new StatisticsContent();
        if (params.size() == 0) {
            return statisticsContent;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                stringBuilder.append("\"");
                stringBuilder.append(key);
                stringBuilder.append("_");
                stringBuilder.append("\"");
                stringBuilder.append(":");
                stringBuilder.append("\"");
                stringBuilder.append(params.get(key));
                stringBuilder.append("\"");
                stringBuilder.append(",");
            }
        }
        // A length above 1 means at least one pair was appended after "{". In that case the
        // trailing comma is removed before closing; otherwise prop is set to "".
        if (stringBuilder.length() > 1) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            statisticsContent.put("prop", stringBuilder.append("}").toString());
        } else {
            statisticsContent.put("prop", "");
        }
        return statisticsContent;
    }

    /**
     * The map stays null when no pair is valid, so Umeng receives the event without attributes
     * rather than with an empty map.
     */
    private void onEventUmeng(EventEnum event, String key, String value) {
        Map<String, String> params = null;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            params = new HashMap<>();
            params.put(key, value);
        }
        onEventUmeng(event, params);
    }

    private void onEventUmeng(EventEnum event, String key1, String value1, String key2, String value2) {
        Map<String, String> params = null;
        if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(value1)) {
            params = new HashMap<>();
            params.put(key1, value1);
        }
        if (!TextUtils.isEmpty(key2) && !TextUtils.isEmpty(value2)) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(key2, value2);
        }
        onEventUmeng(event, params);
    }

    private void onEventUmeng(EventEnum event, String... parameters) {
        // Unlike the fixed-arity builders, this one always passes a non-null map, so Umeng is
        // called with the attribute overload even when no pair is valid.
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parameters.length; i += 2) {
            String key = parameters[i];
            if (i + 1 >= parameters.length) {
                break;
            }
            String value = parameters[i + 1];
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                params.put(key, value);
            }
        }
        onEventUmeng(event, params);
    }

    private void onEventUmeng(EventEnum event, String key1, String value1, String key2, String value2, String key3, String value3) {
        Map<String, String> params = null;
        if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(value1)) {
            params = new HashMap<>();
            params.put(key1, value1);
        }
        if (!TextUtils.isEmpty(key2) && !TextUtils.isEmpty(value2)) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(key2, value2);
        }
        if (!TextUtils.isEmpty(key3) && !TextUtils.isEmpty(value3)) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(key3, value3);
        }
        onEventUmeng(event, params);
    }

    private void onEventUmeng(EventEnum event, Map<String, String> params) {
        if (params == null) {
            // A null map selects the attribute-less MobclickAgent.onEvent overload.
            MobclickAgent.onEvent(mContext, event.eventId);
        } else {
            MobclickAgent.onEvent(mContext, event.eventId, params);
        }
    }

    private void onEventUmeng(String event, Map<String, String> params) {
        if (params == null) {
            MobclickAgent.onEvent(mContext, event);
        } else {
            MobclickAgent.onEvent(mContext, event, params);
        }
    }

    public void setCountryId(String country) {
        // Forwards the country to the statistics SDK; nothing is stored here.
        LiveStaticsicsSdk.setCountry(country);
    }

    public void setUid(long uId) {
        // No re-initialization is needed, because the provider registered in initHuYaReport reads
        // sUid each time it is asked.
        sUid = uId;
    }

    private static void initHuYaReport() {
        // Built from the static fields init has just filled in. The anonymous provider returns the
        // current sUid, not a copy taken now. start runs only after init has received the option
        // and the provider.
        StatisticsOption statisticsOption = new StatisticsOption(project, channel, version, appId, PAS_PLATFORM, PAS_SERVER_URL);
        LiveStaticsicsSdk.init(mContext, statisticsOption, new StatisticsUidProvider() {
            @Override
            public long getUid() {
                return sUid;
            }
        });

        LiveStaticsicsSdk.start();
    }

    public void gameSessionStart(int gameId, String gameName, String roomId) {
        // Replaces any earlier provider. The provider builds a fresh map from the captured game
        // id, name and room on each call. It is registered before startLiveSession, so the session
        // can read these fields from its start.
        LiveStaticsicsSdk.setLiveCommonFieldProvider(new LiveCommonFieldProvider() {
            @Override
            public Map<String, String> getLiveCommonField() {
                Map<String, String> params = new HashMap<>();
                params.put("game_id", String.valueOf(gameId));
                params.put("game_name", gameName);
                params.put("room_id", roomId);
                return params;
            }
        });

        LiveStaticsicsSdk.startLiveSession();
        if (BaseConfig.isNeedRecLog()) {
            // The log line includes the game id and room id but not the game name.
            Log.i(TAG, String.format("game session start %d %s", gameId, roomId));
        }
    }

    public void gameSessionEnd() {
        // Closes the session opened by gameSessionStart; the provider set there is left
        // registered.
        LiveStaticsicsSdk.endLiveSession();
        if (BaseConfig.isNeedRecLog()) {
            Log.i(TAG, "game session end");
        }
    }

    /**
     * Null becomes "", which the sinks' empty checks then skip. Each double quote gets a backslash
     * so it cannot close the quoted value in a prop string. For example, ab"c becomes ab\"c.
     */
    public static String makeQueryStringAllRegExp(String str) {
        if (str == null) {
            return "";
        }

        str = str.replace("\"", "\\\"");
        return str;
    }

}
