/*
 * Collects install attribution from the AppsFlyer SDK and turns it into two kinds of events: a
 * one-time yes/no attribution result for a single AppsFlyerListener, and a game id or live room
 * for any number of AppsFlyerAdListener objects. The game id or room is parsed from ad campaign
 * names. init5 starts both the server country lookup and the SDK. Their callbacks can arrive in
 * either order; each stores its part in shared fields and then runs dispatchAttribution on the
 * main thread, which decides once the inputs allow it. A listener added late gets the stored game
 * id or room, and setting the result listener re-runs a decision that is still pending.
 */
package com.dallevex.omhcg.manager;

import android.app.Activity;
import android.os.SystemClock;
import android.support.annotation.UiThread;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.PatternUtil;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.manager.common.DataReportManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.statistics.util.Util;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AppFlyerManager {

    private static final String TAG = "AppFlyerManager";
    private static AppFlyerManager instance;
    private AppsFlyerListener appsFlyerListener;
    /**
     * 归因结果只回调一次
     */
    private boolean callbackDone;
    /**
     * Built from af_dp plus the other conversion fields on a first launch; null until then, and an
     * empty string after clearDeeplinkUrl.
     */
    private String deeplinkUrl;
    /**
     * Number of init5 calls, sent as initSDKCounter in the event reported when conversion data
     * arrives more than once.
     */
    private int initCounter;
    /**
     * Number of non-empty install conversion callbacks received; a value above 1 triggers the
     * repeat-callback event.
     */
    private int conversionCounter;
    /**
     * Raw is_first_launch value from the conversion data, compared only as the strings "true" and
     * "false"; it stays null after a conversion failure.
     */
    private String isFirstLaunch;
    private String mediaSource;
    /**
     * Set once conversion data arrived or the conversion failed; until then dispatchAttribution
     * can only settle a false result from a non-target country.
     */
    private boolean installDataLoaded;
    /**
     * Null means the "auto_guest_country" setting has not been handled yet. False means an empty
     * or unparsable setting, or one whose country string lacks the device country code. True means
     * the device country code is found in the setting's country string.
     */
    private Boolean targetCountry;
    /**
     * Listeners for the game id and room parsed from ad names; read and changed on the main
     * thread, in addAdListener and in the posted runnables.
     */
    private Set<AppsFlyerAdListener> adListeners = new HashSet<>();
    /**
     * Zero means no game id was parsed; only positive ids are stored and the value is never
     * cleared, so every later listener receives it.
     */
    private int gameId;
    /**
     * -1 means no room waits to be opened. addAdListener and the room dispatch both test roomId >
     * -1; the room goes to the listeners once, so a later screen (a link opened later) doesn't
     * open it again.
     */
    private long roomId = -1L;
    /**
     * Anchor paired with roomId; it is only passed on while roomId is above -1.
     */
    private long anchorId = -1L;

    /**
     * Makes onAppOpenAttribution report its data to the server at most once for this instance.
     */
    private boolean attributionHandled = false;


    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two racing
     * threads from each creating one.
     */
    public static AppFlyerManager getInstance() {
        if (instance == null) {
            synchronized (AppFlyerManager.class) {
                if (instance == null) {
                    instance = new AppFlyerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces any earlier listener and re-runs the decision, so a listener set after both inputs
     * arrived still gets a result that was not yet delivered; once callbackDone is set nothing is
     * replayed. Passing null is ignored rather than clearing the listener.
     */
    @UiThread
    public void setAppsFlyerListener(AppsFlyerListener appsFlyerListener) {
        if (null != appsFlyerListener) {
            this.appsFlyerListener = appsFlyerListener;
            dispatchAttribution();
        }
    }

    /**
     * Clears the listener only when it is the one currently set, so an earlier listener removing
     * itself cannot drop a newer one.
     */
    @UiThread
    public void removeAppsFlyerListener(AppsFlyerListener appsFlyerListener) {
        if (appsFlyerListener == this.appsFlyerListener) {
            this.appsFlyerListener = null;
        }
    }

    /**
     * A listener already in the set is not added twice, but it still receives the replay below.
     */
    @UiThread
    public void addAdListener(AppFlyerManager.AppsFlyerAdListener listener) {
        LogUtils.tag(TAG).d("addAppsFlyerAdListener");
        if (listener != null) {
            adListeners.add(listener);
            // Replays a value that was already parsed to a listener added late. A game id takes
            // priority, and a room is replayed only when no game id was found and no listener has
            // had it yet.
            if (gameId > 0) {
                listener.onGameIdReceived(gameId);
            } else {
                if (roomId > -1) {
                    listener.onRoomReceived(roomId, anchorId);
                    // Clearing here means the room reaches one late listener only; any listener
                    // added after this gets nothing.
                    roomId = -1L;
                }
            }
        }
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    @UiThread
    public void removeAdListener(AppFlyerManager.AppsFlyerAdListener listener) {
        adListeners.remove(listener);
    }

    /**
     * Starts the country lookup and the SDK. Each call counts toward initCounter and registers a
     * new conversion listener, and the callbacks of all of them write the same shared fields.
     */
    public void init5(final BaseApp context) {

        initCounter++;

        checkGuestCountry();

        // 设置渠道号
        if (!context.isTestEnv()) {
            // Outside the test environment the app channel is passed as the preinstall
            // attribution's first argument, with the other two left empty.
            AppsFlyerLib.getInstance().setPreinstallAttribution(context.getChannel(), "", "");
        }

        initAppsFlyer(context);
    }


    /**
     * af_dp 拼接归因参数后的链接
     */
    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }


    public void clearDeeplinkUrl() {
        // Sets an empty string, not null; getDeeplinkUrl returns null only before any link was
        // built.
        deeplinkUrl = "";
    }


    /**
     * Registers the conversion listener whose callbacks drive all parsing and dispatch, then
     * starts tracking; startTime lets the callback report how long attribution took.
     */
    private void initAppsFlyer(BaseApp context) {

        final long startTime = SystemClock.elapsedRealtime();

        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                LogUtils.tag(TAG).i("onInstallConversionDataLoaded");
                // A null or empty map is ignored outright: installDataLoaded stays false and no
                // dispatch is posted, so the result then depends on a later callback or a
                // non-target country setting.
                if (conversionData != null && conversionData.size() >= 1) {
                    for (String attrName : conversionData.keySet()) {
                        String attrVal = conversionData.get(attrName);
                        LogUtils.tag(TAG).d("attribute: " + attrName + " = " + attrVal);
                        // Every payload carrying a competitionId key is counted, whatever its
                        // value.
                        if ("competitionId".equals(attrName)) {
                            TrackerManager.getInstance().onEvent(EventEnum.DEV_COMPETITION_SHARE, "from", "onInstallConversionDataLoaded");
                        }
                    }
                    installDataLoaded = true;
                    isFirstLaunch = conversionData.get("is_first_launch");
                    mediaSource = conversionData.get("media_source");

                    conversionCounter++;
                    // When conversion data is delivered more than once, each callback after the
                    // first is reported with both counters and the latest launch fields.
                    if (conversionCounter > 1) {
                        TrackerManager.getInstance().onEvent(EventEnum.DEV_APPFLAYER_CALLBACK, "initSDKCounter",
                                initCounter + "", "appFlyerCallbackCounter", conversionCounter + "",
                                "is_first_launch", isFirstLaunch, "media_source", mediaSource);
                    }
                    // Milliseconds since initAppsFlyer ran, taken from the clock counting since
                    // boot, so wall-clock changes do not affect it.
                    final long time = SystemClock.elapsedRealtime() - startTime;
                    LogUtils.tag(TAG).i("escape time = %s, is_first_launch = %s, media_source = %s", time, isFirstLaunch, mediaSource);
                    // Ad-name parsing and the deep link happen only when is_first_launch is
                    // "true"; other launches only refresh isFirstLaunch and mediaSource before
                    // dispatch.
                    if ("true".equals(isFirstLaunch)) {
                        TrackerManager.getInstance().onEvent(EventEnum.AUTO_LOGIN_GET_MEDIA_SOURCE_TIME, "time2", String.valueOf(time));
                        if ("shareInstallMedia".equals(mediaSource)) {
                            // Share installs are also sent to the server as JSON, with a
                            // saved-preference fallback inside reportShareInstallAttribute.
                            reportShareInstallAttribute(conversionData);
                        }

                        String afAd = conversionData.get("af_ad");
                        final String campaign = conversionData.get("campaign");
                        String adGroup = conversionData.get("adgroup");
                        String fb_adgroup_name = conversionData.get("fb_adgroup_name");
                        String afDp = conversionData.get("af_dp");

                        LogUtils.tag(TAG).d("af_dp %s campaign %s media_source %s", afDp, campaign, mediaSource);
                        // 格式：xxx_[游戏id]_xxx 或 xxx_[liveroom_房间id_主播id]_xxx
                        TrackerManager.getInstance().onEvent(EventEnum.AF_CALLBACK, "media_source", mediaSource,
                                "af_ad", afAd, "campaign", campaign, "adgroup", adGroup, "fb_adgroup_name", fb_adgroup_name);

                        //Facebook
                        boolean isFb = "Facebook Ads".equals(mediaSource) || "Social_facebook".equals(mediaSource);
                        // Both may be filled, but only one drives an event: a digit-only game id
                        // wins over a room at the dispatch below.
                        String adGameIdStr = null;
                        String liveRoomId = null;
                        // For these two sources adgroup is tried first, then fb_adgroup_name, then
                        // af_ad; each later field is checked for a game id only while none was
                        // found, and for a room only while none was found.
                        if (isFb) {

                            try {
                                if (adGroup != null) {
                                    // Example: adgroup "promo_[123]_v2" matches; the id starts two
                                    // past the first "_[" (index 5, so 7) and ends at the first
                                    // "]_" (index 10), giving "123".
                                    if (Pattern.matches(".*_\\[[0-9]+\\]_.*", adGroup)) {
                                        adGameIdStr = adGroup.substring(adGroup.indexOf("_[") + 2, adGroup.indexOf("]_"));
                                    } else if (Pattern.matches(".*_\\[liveroom_\\d+_\\d+\\]_.*", adGroup)) {
                                        // Example: "ad_[liveroom_9876_110]_x" has "_[liveroom_" at
                                        // index 2, plus its 11 characters gives 13, and "]_" at
                                        // 21, so liveRoomId is "9876_110". Both indexOf calls take
                                        // the first match, so a string with an earlier "]_" can
                                        // make substring throw.
                                        liveRoomId = adGroup.substring(adGroup.indexOf("_[liveroom_") + 11, adGroup.indexOf("]_"));
                                    }
                                }

                                if (fb_adgroup_name != null) {
                                    if (adGameIdStr == null && Pattern.matches(".*_\\[[0-9]+\\]_.*", fb_adgroup_name)) {
                                        adGameIdStr = fb_adgroup_name.substring(fb_adgroup_name.indexOf("_[") + 2, fb_adgroup_name.indexOf("]_"));
                                    } else if (liveRoomId == null
                                            // _[liveroom_9876_110]_
                                            && Pattern.matches(".*_\\[liveroom_\\d+_\\d+\\]_.*", fb_adgroup_name)) {
                                        liveRoomId = fb_adgroup_name.substring(fb_adgroup_name.indexOf("_[liveroom_") + 11, fb_adgroup_name.indexOf("]_"));
                                    }
                                }

                                if (afAd != null) {
                                    if (adGameIdStr == null && Pattern.matches(".*_\\[[0-9]+\\]_.*", afAd)) {
                                        adGameIdStr = afAd.substring(afAd.indexOf("_[") + 2, afAd.indexOf("]_"));
                                    } else if (liveRoomId == null
                                            // _[liveroom_9876_110]_
                                            && Pattern.matches(".*_\\[liveroom_\\d+_\\d+\\]_.*", afAd)) {
                                        liveRoomId = afAd.substring(afAd.indexOf("_[liveroom_") + 11, afAd.indexOf("]_"));
                                    }
                                }

                                LogUtils.tag(TAG).d("liveRoomId:%s", liveRoomId);
                            } catch (Exception e) {
                                // Any exception keeps whatever ids were already extracted, and
                                // processing continues with them.
                                e.printStackTrace();
                            }

                        } else if ("googleadwords_int".equals(mediaSource)
                                || "googleadwords_test".equals(mediaSource)) {
                            // Google Adwords
                            try {
                                // For these sources only campaign is examined, with the same two
                                // patterns and the same game-id-first order.
                                LogUtils.tag(TAG).d("campaign : " + campaign);
                                if (campaign != null) {
                                    if (Pattern.matches(".*_\\[[0-9]+\\]_.*", campaign)) {
                                        adGameIdStr = campaign.substring(campaign.indexOf("_[") + 2, campaign.indexOf("]_"));
                                    } else if (Pattern.matches(".*_\\[liveroom_\\d+_\\d+\\]_.*", campaign)) {
                                        // _[liveroom_9876_110]_
                                        liveRoomId = campaign.substring(campaign.indexOf("_[liveroom_") + 11, campaign.indexOf("]_"));

                                    }
                                    LogUtils.tag(TAG).d("liveRoom:" + liveRoomId);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if ("TEST".equals(mediaSource)) {
                            // The TEST source only yields a game id from af_ad; rooms are not
                            // parsed for it.
                            LogUtils.tag(TAG).i("af_ad = %s", afAd);

                            if (afAd != null) {
                                try {
                                    if (Pattern.matches(".*_\\[[0-9]+\\]_.*", afAd)) {
                                        adGameIdStr = afAd.substring(afAd.indexOf("_[") + 2, afAd.indexOf("]_"));
                                    }
                                } catch (Exception e) {
                                    // 解析失败时忽略
                                }
                            }
                        }

                        LogUtils.tag(TAG).i("adGameIdStr = %s, roomId:%s", adGameIdStr, liveRoomId);

                        try {
                            // A digit-only game id takes priority over any room. parseInt throws
                            // on values above Integer.MAX_VALUE; the catch below logs that and
                            // leaves gameId unchanged.
                            if (PatternUtil.isDigits(adGameIdStr)) {
                                int gameIdFromFb = Integer.parseInt(adGameIdStr);
                                LogUtils.tag(TAG).d("gameId:" + gameIdFromFb);
                                // Zero is rejected, matching addAdListener's gameId > 0 test for
                                // "no game".
                                if (gameIdFromFb > 0) {
                                    gameId = gameIdFromFb;

                                    // Listeners are notified on the main thread, where
                                    // addAdListener also reads and replays gameId.
                                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (AppsFlyerAdListener listener : adListeners) {
                                                listener.onGameIdReceived(gameId);
                                            }
                                        }
                                    });
                                }
                            } else if (!TextUtils.isEmpty(liveRoomId) && liveRoomId.contains("_")) {
                                // Example: "9876_110" splits into room 9876 and anchor 110. If the
                                // split does not give exactly two parts, roomId keeps its previous
                                // value, and Long.parseLong can throw on very long digit runs.
                                String[] ids = liveRoomId.split("_");
                                if (ids.length == 2) {
                                    roomId = Long.parseLong(ids[0]);
                                    anchorId = Long.parseLong(ids[1]);
                                }
                                LogUtils.tag(TAG).d("roomId:%d, anchorId:%d", roomId, anchorId);
                                // The room is cleared only after at least one listener received
                                // it; with no listeners it stays for addAdListener to replay.
                                if (roomId > -1) {
                                    roomId = roomId;
                                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (AppsFlyerAdListener listener : adListeners) {
                                                listener.onRoomReceived(roomId, anchorId);
                                            }
                                            if (!adListeners.isEmpty()) {
                                                roomId = -1L;
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!StringUtil.isEmpty(afDp)) {//设置deepLink
                            deeplinkUrl = afDp + "?";
                            for (String key : conversionData.keySet()) {
                                String value = conversionData.get(key);
                                if (key.equals("af_dp") || key.equals("scheme") || key.equals("host")) {
                                } else {
                                    if (deeplinkUrl.endsWith("?")) {
                                        deeplinkUrl = deeplinkUrl + key + "=" + value;
                                    } else {
                                        deeplinkUrl = deeplinkUrl + "&" + key + "=" + value;
                                    }
                                }
                            }
                            LogUtils.tag(TAG).i("deeplinkUrl:%s ", deeplinkUrl);
                        }

                    }


                    // Posted for every non-empty payload, first launch or not, because
                    // dispatchAttribution reads and writes its state on the main thread.
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            dispatchAttribution();
                        }
                    });

                }

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {

                // Open-attribution data is logged and reported once; it does not affect the
                // install attribution result.
                if (attributionData != null && attributionData.size() >= 1) {
                    for (String attrName : attributionData.keySet()) {
                        String attrVal = attributionData.get(attrName);
                        LogUtils.tag(TAG).d("attribute: " + attrName + " = " + attrVal);
                        if ("competitionId".equals(attrName)) {
                            TrackerManager.getInstance().onEvent(EventEnum.DEV_COMPETITION_SHARE, "from", "onAppOpenAttribution");
                        }
                    }
                    if (!attributionHandled) {
                        attributionHandled = true;
                        reportCommonData(attributionData);
                    }
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                // Only logged; an open-attribution failure changes no state.
                LogUtils.d("error onAttributionFailure : " + errorMessage);
            }


            @Override
            public void onInstallConversionFailure(String errorMessage) {
                LogUtils.d("error onInstallConversionFailure : " + errorMessage);
                // Treats a failed conversion as loaded data with null launch fields, so
                // dispatchAttribution can still finish; whatever targetCountry holds, any result
                // reached this way is false.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        installDataLoaded = true;
                        dispatchAttribution();
                    }
                });
            }

        };

        //初始化sdk
        AppsFlyerLib.getInstance().init(BaseConfig.AF_DEV_KEY, conversionListener, context);
        // The device id becomes the SDK's customer user id before tracking starts.
        AppsFlyerLib.getInstance().setCustomerUserId(Util.getDeviceId(BaseApp.getInstance()));
        //开始统计
        AppsFlyerLib.getInstance().startTracking(context);
    }

    /**
     * Sends the open-attribution map as JSON with report type 3. Before login, the send waits for
     * the next MainActivity creation, and the listener unregisters itself before sending so it
     * fires only once.
     */
    private void reportCommonData(Map<String, String> attri) {

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String attributeStr = GsonUtil.toJson(attri);
                DataReportManager.reportCommonData2(3, attributeStr, new CustomObserver<TafResponse<JceStruct>>() {
                    @Override
                    public void handleResult(TafResponse<JceStruct> response) {

                        // A non-zero code is only logged; nothing is retried.
                        if (response.getCode() != 0) {
                            LogUtils.tag(TAG).e("reportCommonData return %s", response.getCode());
                        } else {
                            LogUtils.tag(TAG).i("reportCommonData return 0");
                        }
                    }

                    @Override
                    public void showError(Throwable e) {
                        LogUtils.tag(TAG).e(e);
                    }

                });

            }
        };


        if (UserManager.isLoggedIn()) {
            runnable.run();
        } else {
            // 未登录时，等主页面创建后再上报
            ActivityStack.getInstance().addActivityEventListener(new ActivityStack.ActivityEventListener() {
                @Override
                public void onActivityEvent(Activity activity, ActivityEvent event) {
                    if (event == ActivityEvent.CREATE && activity instanceof MainActivity) {
                        ActivityStack.getInstance().removeActivityEventListener(this);
                        runnable.run();
                    }
                }
            });
        }
    }


    /**
     * Serializes the share-install map on the io scheduler. When logged in, the map is sent with
     * report type 1 and saved under share_install_link_attribute only if the send fails. When not
     * logged in, it is saved without sending. Each save overwrites the previous value.
     */
    private void reportShareInstallAttribute(final Map<String, String> map) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                final String json = GsonUtil.toJson(map);
                LogUtils.tag(TAG).d("attributeStr:" + json);
                if (UserManager.isLoggedIn()) {
                    DataReportManager.reportCommonData2(1, json, new CustomObserver<TafResponse<JceStruct>>() {
                        @Override
                        public void showError(Throwable e) {
                            PrefUtil.getInstance().putString("share_install_link_attribute", json);
                        }

                        @Override
                        public void handleResult(TafResponse<JceStruct> o) {
                        }
                    });
                } else {
                    PrefUtil.getInstance().putString("share_install_link_attribute", json);
                }
            }
        });
    }


    /**
     * Delivers the result at most once; callbackDone is set even with no listener present, so a
     * later setAppsFlyerListener does not receive it. A false country decides at once. With
     * install data but no country yet, it answers false unless the launch may be first and the
     * source is Autologintest, googleadwords_int or MC master; those cases wait for the country.
     * With a true country it answers true only for a "true" first launch from those sources.
     * Anything else waits.
     */
    @UiThread
    private void dispatchAttribution() {
        if (callbackDone) {
            return;
        }
        if (targetCountry != null && !targetCountry) {
            callbackDone = true;
            if (appsFlyerListener != null) {
                appsFlyerListener.onAttributionResult(false, mediaSource);
            }
        } else if (targetCountry == null && installDataLoaded) {
            if ("false".equals(isFirstLaunch)
                    || !"Autologintest".equals(mediaSource)
                    && !"googleadwords_int".equals(mediaSource)
                    && !"MC master".equals(mediaSource)) {
                callbackDone = true;
                if (appsFlyerListener != null) {
                    appsFlyerListener.onAttributionResult(false, mediaSource);
                }
            }
        } else if (targetCountry != null && installDataLoaded) {
            if ("true".equals(isFirstLaunch)) {
                if ("Autologintest".equals(mediaSource)
                        || "googleadwords_int".equals(mediaSource)
                        || "MC master".equals(mediaSource)
                        ) {
                    callbackDone = true;
                    if (appsFlyerListener != null) {
                        appsFlyerListener.onAttributionResult(true, mediaSource);
                    }
                } else {
                    callbackDone = true;
                    if (appsFlyerListener != null) {
                        appsFlyerListener.onAttributionResult(false, mediaSource);
                    }
                }
            } else {
                callbackDone = true;
                if (appsFlyerListener != null) {
                    appsFlyerListener.onAttributionResult(false, mediaSource);
                }
            }
        }
    }


    /**
     * Subscribes to the auto_guest_country setting; each emitted value recomputes targetCountry
     * and re-runs the dispatch.
     */
    private void checkGuestCountry() {
        ServerGlobalSettingManager.getInstance().observeSetting("auto_guest_country", true).subscribe(new Consumer<String>() {
            @Override
            @UiThread
            public void accept(String s) throws Exception {
                handleGuestCountry(s);
            }

            @UiThread
            public void handleGuestCountry(String s) throws Exception {
                // An empty setting marks a non-target country, which lets dispatchAttribution
                // settle a false result without waiting for install data.
                if (TextUtils.isEmpty(s)) {
                    targetCountry = false;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Example: {"country":"IN,ID"} with device code "IN" gives true, because
                        // the test is a substring check; a missing country key makes getString
                        // throw, which falls to false.
                        String country = jsonObject.getString("country");
                        // When a setting does not match the country, the country is not a target.
                        if (!StringUtil.isEmpty(country) && country.contains(LanguageUtil.getCountryCode())) {
                            targetCountry = true;
                        } else {
                            targetCountry = false;
                        }
                    } catch (Exception e) {
                        targetCountry = false;
                        e.printStackTrace();
                    }

                }


                // Runs after every outcome, including a parse failure, so a pending decision can
                // proceed.
                dispatchAttribution();
            }
        });
    }

    /**
     * localInstall is true only for a first launch from one of the three accepted sources in a
     * target country; media_source is the raw SDK value and may be null.
     */
    public interface AppsFlyerListener {
        void onAttributionResult(boolean localInstall, String media_source);


    }

    /**
     * Both callbacks arrive on the main thread, either right after parsing or when addAdListener
     * replays a stored value.
     */
    public interface AppsFlyerAdListener {
        void onGameIdReceived(int gameId);

        void onRoomReceived(long roomId, long anchorId);
    }
}
