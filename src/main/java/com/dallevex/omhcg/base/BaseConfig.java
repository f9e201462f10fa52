/*
 * Process-wide holder of the server endpoints and keys, kept in public static fields. The endpoint
 * fields stay null until ConfigManagerTaf.applyConfig fills them. getUrl maps an ApiUrlEnum choice
 * to one of those fields, and the two flag methods ask the current BaseApp about the build.
 */
package com.dallevex.omhcg.base;

/**
 * The server endpoints and keys of the build. The endpoint fields are filled by
 * ConfigManagerTaf.applyConfig (called from BaseApp.onCreate) with the column for the build type;
 * the derived page URLs follow from shareUrl.
 */
public class BaseConfig {
    /** Version segment of the index-game URL. */
    public static final String API_VERSION = "v1";
    /** The AppsFlyer developer key of the app. */
    public static final String AF_DEV_KEY = "YOUR_AF_DEV_KEY";
    /** Key material for the encrypted response payloads (see util.encryption.KeyUtils). */
    public static String cipherKey = "YOUR_CIPHER_KEY";
    public static String encodedSecret = "YOUR_ENCODED_SECRET";

    /**
     * Default endpoint; getUrl falls back to it for a null or unlisted choice.
     */
    public static String wupBaseUrl;
    public static String websocketUrl;
    public static String webBaseUrl;
    public static String shareUrl;
    public static String udbLoginUrl;
    public static String udbThirdLoginUrl;
    public static String udbRegisterUrl;
    public static String udbThirdBindUrl;
    public static String udbGuestLoginUrl;
    public static String udbInsRedirectLoginUrl;
    public static String serviceurl;
    public static String feedbackurl;
    public static String indexGameUrl;
    public static String followActhorUrl;
    public static String uploadFaceImgBucket;
    public static String payH5url;
    public static String shareAudioUrl;
    public static String anchorInfoUrl;
    public static String firstChargeUrl;
    public static String appstorePayCheck;
    public static String payDiamondH5url;
    public static String payCoinH5Url;
    public static String payNobleH5Url;
    public static String payDetailUrl;

    public static String signInDescription;
    public static String competitionRuleUrl;
    public static String gameInfoUrl;
    public static String competitionShareUrl;

    /**
     * The endpoints an API interface can pick with the ApiUrlEnum annotation.
     */
    public enum UrlEnum {
        UdbThirdBindUrl,
        followActhorUrl
    }

    public static String getUrl(UrlEnum urlEnum) {
        // A null choice (an interface without the annotation) gets the WUP base URL.
        if (urlEnum == null) {
            return wupBaseUrl;
        }
        switch (urlEnum) {
            case UdbThirdBindUrl:
                return udbThirdBindUrl;
            case followActhorUrl:
                return followActhorUrl;
            default:
                return wupBaseUrl;
        }
    }

    /**
     * Debug logs (tracker events, HTTP bodies) are written only by builds that are not release
     * builds.
     */
    public static boolean isNeedRecLog() {
        BaseApp app = BaseApp.getInstance();
        // False while no BaseApp exists yet, so nothing logs before the Application is
        // constructed.
        return app != null && !app.isReleaseBuild();
    }

    /**
     * A custom (QA) package may set its own language and country in the advanced settings.
     */
    public static boolean isCustomPackage() {
        BaseApp app = BaseApp.getInstance();
        // Also false when no BaseApp exists yet.
        return app != null && app.isCustomServer();
    }
}
