/*
 * Wraps the AppLovin SDK. It initializes the SDK only when a server switch and the device country
 * allow ads, and it loads splash ads for one zone, forwarding the outcome to a listener. It also
 * sends show, click and result ad events to the tracker. isAdEnabled combines the ads_config
 * switch with a country match; the report methods and loadSplashAd do not check it themselves.
 */
package com.dallevex.omhcg.manager;

import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AppLovinManager {

    public static String sdkKey = "YOUR_APPLOVIN_SDK_KEY";

    /** Zone id of the banner placement (AppLovinBannerView default). */
    public static String BANNER_ZOON_ID = "YOUR_APPLOVIN_BANNER_ZONE_ID";

    /**
     * Codes for ad types, actions, sources and scenes; the groups reuse the same values
     * (TYPE_INTERSTITIAL, ACTION_SHOW and SCENE_HOME are all 1), so a code's meaning depends on
     * the parameter it is passed as. The report methods send it as a decimal string, e.g. 0x02 as
     * "2".
     */
    public static final int TYPE_INTERSTITIAL = 0x01;
    public static final int TYPE_REWARDED = 0x02;
    public static final int ACTION_SHOW = 0x01;
    public static final int ACTION_CLICK = 0x02;
    public static final int ACTION_RESULT = 0x03;
    public static final int SOURCE_SPLASH = 0x04;
    public static final int SOURCE_GAME_RESULT = 0x05;
    public static final int SCENE_HOME = 0x01;
    public static final int SCENE_GAME = 0x02;
    public static final int SCENE_RESULT = 0x03;
    private static AppLovinManager instance;
    /**
     * Compared against the lowercased device country with contains, so "IN" and "in" both match.
     */
    private static String targetCountryCode = "in";//目标国家为印度
    private static String splashZoneId = "YOUR_APPLOVIN_ZONE_ID";
    private List<Long> gameIds = new ArrayList<>();

    /**
     * Same lazy creation under a class lock as AppFlyerManager.
     */
    public static AppLovinManager getInstance() {
        if (instance == null) {
            synchronized (AppLovinManager.class) {
                if (instance == null) {
                    instance = new AppLovinManager();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when ads are disabled, leaving the SDK uninitialized in that case; otherwise it
     * initializes the SDK, registers the listed advertising ids as test devices and logs the
     * elapsed milliseconds.
     */
    public void init(Context context) {
        if (!isAdEnabled()) {//是否能上广告
            return;
        }
        final long t0 = System.currentTimeMillis();
        AppLovinSdk.initializeSdk(context);
        List<String> testDeviceIdentifiers = new ArrayList<>();
        testDeviceIdentifiers.add("00000000-0000-0000-0000-000000000001");
        testDeviceIdentifiers.add("00000000-0000-0000-0000-000000000002");
        testDeviceIdentifiers.add("00000000-0000-0000-0000-000000000003");
        testDeviceIdentifiers.add("00000000-0000-0000-0000-000000000004");
        AppLovinSdk.getInstance(context).getSettings().setTestDeviceAdvertisingIds(testDeviceIdentifiers);
        LogUtils.d("AppLovinManager init 花费的时间==============%s", System.currentTimeMillis() - t0);
    }

    /**
     * Sends adType, the traffic source and the game id as string parameters under the show-ads
     * event; reportClickAds and reportResultAds follow the same shape.
     */
    public void reportShowAds(int adType, int applovinTraffic, long gameId) {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_SYS_SHOW_ADS,
                "type", String.valueOf(adType),
                "from", String.valueOf(applovinTraffic),
                "gameId", String.valueOf(gameId));
    }

    public void reportClickAds(int adType, int applovinTraffic, long gameId) {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_SYS_CLICK_ADS,
                "type", String.valueOf(adType),
                "from", String.valueOf(applovinTraffic),
                "gameId", String.valueOf(gameId));
    }

    /**
     * 是否可以看广告的判断
     */
    public boolean isAdEnabled() {
        // The server switch is checked first, so a closed switch disables ads in every country.
        if (!isAdSwitchOpen()) {
            LogUtils.d("AppLovinManager isOpenAd()false");
            return false;
        }

        LogUtils.d("AppLovinManager getAppCurrentCountry()==%s", LanguageUtil.getCountryCode());
        String currentCountry = LanguageUtil.getCountryCode();
        // An empty country code disables ads.
        if (!TextUtils.isEmpty(currentCountry) && currentCountry.toLowerCase().contains(targetCountryCode)) {
            LogUtils.d("isTheRightCountry");
            return true;
        }

        LogUtils.d("isNotTheRightCountry");
        return false;
    }

    /**
     * Defaults to open: only an explicit openSwitch of false in ads_config turns ads off. An empty
     * or unparsable setting, a missing key, or a value getBoolean cannot read all return true.
     */
    private boolean isAdSwitchOpen() {
        String adConfig = ServerGlobalSettingManager.getInstance().getSetting("ads_config");
        if (!TextUtils.isEmpty(adConfig)) {
            try {
                JSONObject object = new JSONObject(adConfig);
                if (object.has("openSwitch")) {
                    return object.getBoolean("openSwitch");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public void reportResultAds(int adResult, int applovinTraffic, long gameId) {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_SYS_RESULT_ADS,
                "action", String.valueOf(adResult),
                "from", String.valueOf(applovinTraffic),
                "gameId", String.valueOf(gameId));
    }

    /**
     * Requests the next ad for the splash zone; a non-null listener receives either the ad or the
     * SDK's integer error code.
     */
    public void loadSplashAd(Context context, final OnSplashAdListener listener) {
        AppLovinSdk applovinInstance = AppLovinSdk.getInstance(context);
        applovinInstance.getAdService().loadNextAdForZoneId(splashZoneId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                LogUtils.d("getSplashAd == has AppLovinad");
                if (listener != null) {
                    listener.onSplashAdReceived(appLovinAd);
                }
            }

            @Override
            public void failedToReceiveAd(int i) {
                LogUtils.e("getSplashAd failed to load with error code = %s", i);
                if (listener != null) {
                    listener.onSplashAdFailed(i);
                }
            }
        });
    }

    /**
     * Keeps each id once; the contains check is a linear scan over the list.
     */
    public void addGameId(long gameId) {
        if (!gameIds.contains(gameId)) {
            gameIds.add(gameId);
        }
    }

    public boolean isGameBlocked(long gameId) {
        return false;
        // 不屏蔽任何游戏
    }

    public interface OnSplashAdListener {
        void onSplashAdReceived(AppLovinAd appLovinAd);

        void onSplashAdFailed(int i);
    }

}
