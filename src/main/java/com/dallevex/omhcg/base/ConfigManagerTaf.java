/*
 * Holds a table of per-environment endpoint values and pushes the values for one environment into
 * the static fields of BaseConfig, at most once. The static block calls registerEnvironments once
 * per setting. Each call appends a map of environment name to value and, at the same index, the
 * setter to call, so the two lists stay parallel. applyConfig picks the environment from the build
 * type and walks both lists in registration order, handing each value to its setter. It then
 * builds the derived URLs from the share URL it has just set. A flag makes every later call to
 * applyConfig return without doing anything.
 */
package com.dallevex.omhcg.base;

import com.dallevex.omhcg.base.language.LanguageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigManagerTaf {
    /**
     * One map per registered setting, keyed by environment name. Entry i belongs to the setter at
     * index i of configCallbacks, so the two lists must only grow together, as
     * registerEnvironments does.
     */
    private static final List<Map<String, String>> envConfigs = new ArrayList<>();
    /**
     * Setters in registration order; applyConfig calls each one once, with the value its paired
     * map holds for the chosen environment.
     */
    private static final List<GetConfig> configCallbacks = new ArrayList<>();

    /**
     * Set only at the end of applyConfig. Once it is true, further applyConfig calls return at
     * once, so settings registered afterwards are never applied.
     */
    public static boolean initialized = false;

    static {
        // Each call adds one setting, given as dev, qa, stage and official values in that order.
        // The order of these calls is the order in which the setters run in applyConfig.
        registerEnvironments(ConfigManagerTaf::setWupBaseUrl, "http://wup-test.app.example/", "http://wup-test.app.example/", "https://cf-wup2.app.example/", "https://cf-wup2.app.example/");
        registerEnvironments(ConfigManagerTaf::setWebsocketUrl, "ws://ws-test.app.example", "ws://ws-test.app.example", "wss://cf-ws2.app.example", "wss://cf-ws2.app.example");
        registerEnvironments(ConfigManagerTaf::setWebBaseUrl, "https://cf-www-test.app.example", "https://cf-www-test.app.example", "https://app.example", "https://app.example");
        registerEnvironments(ConfigManagerTaf::setShareUrl, "https://statics-test.app.example", "https://statics-test.app.example", "https://statics.app.example", "https://statics.app.example");
        registerEnvironments(ConfigManagerTaf::setUdbLoginUrl, "http://udblgn-test.app.example", "http://udblgn-test.app.example", "https://udblgn.app.example", "https://udblgn.app.example");
        registerEnvironments(ConfigManagerTaf::setUdbThirdLoginUrl, "http://udb3lgn-test.app.example", "http://udb3lgn-test.app.example", "https://udb3lgn.app.example", "https://udb3lgn.app.example");
        registerEnvironments(ConfigManagerTaf::setUdbRegisterUrl, "http://udbreg.app.example", "http://udbreg.app.example", "https://udbreg.app.example", "https://udbreg.app.example");
        registerEnvironments(ConfigManagerTaf::setUdbThirdBindUrl, "http://udbapi-test.app.example", "http://udbapi-test.app.example", "https://udbapi.app.example", "https://udbapi.app.example");
        registerEnvironments(ConfigManagerTaf::setServiceUrl,
                "https://kefu-test.support.example/s/app/ur/index.html?product=OMHCGAPP&typeId=1",
                "https://kefu-test.support.example/s/app/ur/index.html?product=OMHCGAPP&typeId=1",
                "https://kefu.support.example/s/app/ur/index.html?product=OMHCGAPP&typeId=1",
                "https://kefu.support.example/s/app/ur/index.html?product=OMHCGAPP&typeId=1"
        );
        registerEnvironments(ConfigManagerTaf::setFeedbackUrl,
                "https://kefu-test.support.example/s/app/ur/index.html#/feedback?product=OMHCGAPP&typeId=1",
                "https://kefu-test.support.example/s/app/ur/index.html#/feedback?product=OMHCGAPP&typeId=1",
                "https://kefu.support.example/s/app/ur/index.html#/feedback?product=OMHCGAPP&typeId=1",
                "https://kefu.support.example/s/app/ur/index.html#/feedback?product=OMHCGAPP&typeId=1"
        );

        registerEnvironments(ConfigManagerTaf::setUdbGuestLoginUrl, "http://udblgn-test.app.example", "http://udblgn-test.app.example", "https://udblgn.app.example", "https://udblgn.app.example");
        registerEnvironments(ConfigManagerTaf::setUdbInsRedirectLoginUrl, "https://udb3lgn-test.live.example", "https://udb3lgn-test.live.example", "https://udb3lgn.live.example", "https://udb3lgn.live.example");
        registerEnvironments(ConfigManagerTaf::setIndexGameUrl, "https://cf-wcache-test.app.example", "https://cf-wcache-test.app.example", "https://wcache2.app.example", "https://wcache2.app.example");
        registerEnvironments(ConfigManagerTaf::setFollowActhorUrl, "https://follow-test.app.example", "https://follow-test.app.example", "https://follow.app.example", "https://follow.app.example");
        // A bucket name rather than a URL, carried through the same table and setter mechanism.
        registerEnvironments(ConfigManagerTaf::setUploadFaceImgBucket, "sgame-test-buss-s3", "sgame-test-buss-s3", "sgame-prod-pics", "sgame-prod-pics");

        registerEnvironments(ConfigManagerTaf::setPayH5url, "https://statics-test.app.example/pay/pay.html", "https://statics-test.app.example/pay/pay.html", "https://statics.app.example/pay/pay.html", "https://statics.app.example/pay/pay.html");
        registerEnvironments(ConfigManagerTaf::setShareAudioUrl, "https://statics-test.app.example/web/chat", "https://statics-test.app.example/web/chat", "https://statics.app.example/web/chat", "https://statics.app.example/web/chat");
        registerEnvironments(ConfigManagerTaf::setAnchorInfoUrl, "https://statics-test.app.example/activity/anchor.html", "https://statics-test.app.example/activity/anchor.html", "https://statics.app.example/activity/anchor.html", "https://statics.app.example/activity/anchor.html");
        registerEnvironments(ConfigManagerTaf::setFirstChargeUrl, "https://statics-test.app.example/activity/firstcharge1.html", "https://statics-test.app.example/activity/firstcharge1.html", "https://statics.app.example/activity/firstcharge1.html", "https://statics.app.example/activity/firstcharge1.html");
        registerEnvironments(ConfigManagerTaf::setAppstorePayCheck, "https://test-unionstore-api.store-test.example", "https://test-unionstore-api.store-test.example", "https://api-unionstore.store.example", "https://api-unionstore.store.example");
        registerEnvironments(ConfigManagerTaf::setPayDiamondH5url, "https://statics-test.app.example/pay/pay.html", "https://statics-test.app.example/pay/pay.html", "https://statics.app.example/pay/pay.html", "https://statics.app.example/pay/pay.html");
        registerEnvironments(ConfigManagerTaf::setPayCoinH5Url, "https://statics-test.app.example/pay/gold.html", "https://statics-test.app.example/pay/gold.html", "https://statics.app.example/pay/gold.html", "https://statics.app.example/pay/gold.html");
        registerEnvironments(ConfigManagerTaf::setPayNobleH5Url, "https://statics-test.app.example/pay/noble.html", "https://statics-test.app.example/pay/noble.html", "https://statics.app.example/pay/noble.html", "https://statics.app.example/pay/noble.html");
        registerEnvironments(ConfigManagerTaf::setPayDetailUrl, "https://statics-test.app.example/pay/detail.html", "https://statics-test.app.example/pay/detail.html", "https://statics.app.example/pay/detail.html", "https://statics.app.example/pay/detail.html");
    }

    /**
     * Each setter below writes one static field of BaseConfig and is reached through the method
     * references registered in the static block.
     */
    private static void setWupBaseUrl(String wupBaseUrl) {
        BaseConfig.wupBaseUrl = wupBaseUrl;
    }


    private static void setWebsocketUrl(String websocketUrl) {
        BaseConfig.websocketUrl = websocketUrl;
    }

    private static void setWebBaseUrl(String webBaseUrl) {
        BaseConfig.webBaseUrl = webBaseUrl;
    }

    private static void setShareUrl(String shareUrl) {
        BaseConfig.shareUrl = shareUrl;
    }

    private static void setUdbLoginUrl(String udbLoginUrl) {
        BaseConfig.udbLoginUrl = udbLoginUrl;
    }

    private static void setUdbThirdLoginUrl(String udbThirdLoginUrl) {
        BaseConfig.udbThirdLoginUrl = udbThirdLoginUrl;
    }

    private static void setUdbRegisterUrl(String udbRegisterUrl) {
        BaseConfig.udbRegisterUrl = udbRegisterUrl;
    }

    private static void setUdbThirdBindUrl(String udbThirdBindUrl) {
        BaseConfig.udbThirdBindUrl = udbThirdBindUrl;
    }

    private static void setServiceUrl(String serviceurl) {
        BaseConfig.serviceurl = serviceurl;
    }

    private static void setFeedbackUrl(String feedbackurl) {
        BaseConfig.feedbackurl = feedbackurl;
    }

    private static void setUdbGuestLoginUrl(String udbGuestLoginUrl) {
        BaseConfig.udbGuestLoginUrl = udbGuestLoginUrl;
    }

    private static void setUdbInsRedirectLoginUrl(String udbInsRedirectLoginUrl) {
        BaseConfig.udbInsRedirectLoginUrl = udbInsRedirectLoginUrl;
    }

    private static void setIndexGameUrl(String indexGameUrl) {
        BaseConfig.indexGameUrl = indexGameUrl;
    }

    private static void setFollowActhorUrl(String followActhorUrl) {
        BaseConfig.followActhorUrl = followActhorUrl;
    }

    private static void setUploadFaceImgBucket(String uploadFaceImgBucket) {
        BaseConfig.uploadFaceImgBucket = uploadFaceImgBucket;
    }

    private static void setPayH5url(String payH5url) {
        BaseConfig.payH5url = payH5url;
    }

    private static void setShareAudioUrl(String shareAudioUrl) {
        BaseConfig.shareAudioUrl = shareAudioUrl;
    }

    private static void setAnchorInfoUrl(String anchorInfoUrl) {
        BaseConfig.anchorInfoUrl = anchorInfoUrl;
    }

    private static void setFirstChargeUrl(String firstChargeUrl) {
        BaseConfig.firstChargeUrl = firstChargeUrl;
    }

    private static void setAppstorePayCheck(String appstorePayCheck) {
        BaseConfig.appstorePayCheck = appstorePayCheck;
    }

    private static void setPayDiamondH5url(String payDiamondH5url) {
        BaseConfig.payDiamondH5url = payDiamondH5url;
    }

    private static void setPayCoinH5Url(String payCoinH5Url) {
        BaseConfig.payCoinH5Url = payCoinH5Url;
    }

    private static void setPayNobleH5Url(String payNobleH5Url) {
        BaseConfig.payNobleH5Url = payNobleH5Url;
    }

    private static void setPayDetailUrl(String payDetailUrl) {
        BaseConfig.payDetailUrl = payDetailUrl;
    }


    private static void initDerivedUrls(String environment) {
        BaseConfig.signInDescription = BaseConfig.shareUrl + "/static/checkin1.html?lang=" + LanguageUtil.getSystemLanguageCode();
        BaseConfig.competitionRuleUrl = BaseConfig.shareUrl + "/static/event.html?lang=" + LanguageUtil.getSystemLanguageCode() + "&region=" + LanguageUtil.getCountryCode();
        BaseConfig.gameInfoUrl = BaseConfig.shareUrl + "/static/level.html?lang=" + LanguageUtil.getSystemLanguageCode();
        BaseConfig.competitionShareUrl = BaseConfig.shareUrl + "/web/event?lang=" + LanguageUtil.getSystemLanguageCode() + (BaseApp.getInstance().isReleaseBuild() ? "" : "&isDebug=1");
    }

    /**
     * Appends one setting. The four values expand to six environment keys, because push and topup
     * reuse the qa value. Registering the same setter twice keeps both entries, and the later one
     * wins because both run in order. Since the method is public, settings can be added after the
     * static block, but they take effect only if applyConfig has not yet run.
     */
    public static void registerEnvironments(GetConfig getConfig, String dev, String qa, String stage, String official) {
        Map<String, String> config = new HashMap<>();
        config.put("dev", dev);
        config.put("qa", qa);
        config.put("push", qa);
        config.put("stage", stage);
        config.put("official", official);
        config.put("topup", qa);
        envConfigs.add(config);

        configCallbacks.add(getConfig);
    }


    /**
     * The first call fills every registered BaseConfig field, derives the dependent URLs and
     * raises the flag; any later call does nothing.
     */
    public static void applyConfig(String environment) {
        if (initialized) {
            return;
        }

        // Release builds use the "official" endpoints, all other builds the "dev" ones
        String env = BaseApp.getInstance().isReleaseBuild() ? "official" : "dev";

        // Index i pairs each value map with its setter. Every map holds both the dev and official
        // keys, because registerEnvironments always fills them.
        for (int i = 0; i < envConfigs.size(); i++) {
            String endpoint = envConfigs.get(i).get(env);
            configCallbacks.get(i).get(endpoint);
        }

        // Must follow the loop, since the derived URLs read the BaseConfig.shareUrl the loop has
        // just set.
        initDerivedUrls(environment);
        // Raised last, so the flag is set only after every field and derived URL has been written.
        initialized = true;
    }

    /**
     * Returns the same fixed string on every call.
     */
    public static String getEncodedConstant() {
        return "YWJjZGVmZ2hpamtsbW5vcHFyc3R1dnd4eXpBQkNERUZHSElKS0xNTk9QUVJTVFVWV1hZWjAxMjM0NTY3ODk=";
    }

    /**
     * Callback type for the setters: receives the chosen environment's value for one setting and
     * returns nothing.
     */
    public interface GetConfig {
        void get(String url);
    }
}
