/*
 * Shared names and codes for push handling: preference keys, push type and statistics codes, and
 * the intent extra keys that NotificationClickReceiver reads. Receivers compare the codes with ==,
 * so the values within each group must stay distinct for the branches to be told apart.
 */
package com.dallevex.omhcg.manager.push;

public class PushConstant {
    /**
     * 主题，以及主题下的开关
     */
    public static String themeKey = "android_push_theme";
    /**
     * Per-topic switch keys, each starting with the theme key's text.
     */
    public static String themeCommentKey = "android_push_theme_comment";
    public static String themeGiftKey = "android_push_theme_gift";
    public static String themeViewHistoryKey = "android_push_theme_viewhistory";
    public static String themeRechargeKey = "android_push_theme_recharge";
    public static String themeShareKey = "android_push_theme_share";
    public static String themeGameTypeKey = "android_push_theme_gametype";
    public static String themeVersionKey = "android_push_theme_version";

    public static String oldTopicRecordKey = "android_push_old_topic_record";
    public static String unbindExceptionKey = "android_push_unBind_Exception";
    public static String oldUdbIdKey = "android_push_old_udbId";
    public static String languageIdKey = "android_push_language_id";
    public static String registerOldTokenKey = "android_push_register_old_token";

    public static String miPushRecordKey = "android_mipush_record";
    public static String miPushRegIdKey = "android_mipush_regid";

    public static String countryCodeRecordKey = "android_country_code_record";

    public static String countryCodeKey = "country_code";

    public static String languageLcidKey = "language_LCID";

    public static String dataTrackerPrefKey = "preference_datatracker";
    public static String dataTrackerUdbIdKey = "datatracker_key_udbid";

    public static String miPushAppIdKey = "YOUR_MIPUSH_APP_ID";
    public static String miPushAppKeyKey = "YOUR_MIPUSH_APP_KEY";
    public static String miPushAppIdAltKey = "YOUR_MIPUSH_APP_ID_ALT";
    public static String miPushAppKeyAltKey = "YOUR_MIPUSH_APP_KEY_ALT";

    // 离线推送fireBaseToken,fireBaseID
    public static String fireBaseTokenKey = "fireBaseToken";
    public static String fireBaseIdKey = "fireBaseID";

    /**
     * 自定义数据
     */
    public static int TYPE_CUSTOM = 1;
    /**
     * url 链接类型推送
     */
    public static int TYPE_ACTIVITY = 2;
    /**
     * activity 类型推送
     */
    public static int TYPE_URL = 3;

    /**
     * The message types of a Xiaomi push: an app page (an activity link), a web page, a message.
     */
    public static int MESSAGE_TYPE_PAGE = TYPE_URL;
    /**
     * MESSAGE_TYPE_PAGE is 3 and this one is 2; these are the codes that dispatchMessage routes by
     * default to goWithActivityUrl and goWithH5 respectively.
     */
    public static int MESSAGE_TYPE_URL = TYPE_ACTIVITY;
    /**
     * Equal to TYPE_CUSTOM (1), which dispatchMessage sends to goWithCustomData together with the
     * msg extra.
     */
    public static int MESSAGE_TYPE_MSG = TYPE_CUSTOM;

    /**
     * The push channel of Xiaomi pushes (as PushMessageHelper.getPushChannelType on MIUI).
     */
    public static int PUSH_CHANNEL_XIAOMI = 2;

    /**
     * "SOURCE_OFFLINE": 1,
     * "SOURCE_OPERATION": 2
     */
    public static int SOURCE_OFFLINE = 1;
    public static int SOURCE_OPERATION = 2;
    /**
     * Compared with the statMsgType extra, not the sub type; a match marks a startup as push-op.
     */
    public static int STAT_SUB_TYPE_DEFAULT = 5;

    /**
     * Read as a string push id in the push branch, but as an int notification id in the read and
     * open branches.
     */
    public static String EXTRA_PUSH_ID = "pushId";


    /**
     * Read with a default of -1 and used to remove the shown notification.
     */
    public static String EXTRA_NOTIFY_ID = "notifyId";

    /**
     * Values 1 and 6 make the receiver remove the notification; value 1 also switches dispatch to
     * URL-prefix routing.
     */
    public static String EXTRA_STYLE_TYPE = "notification_style_type";

    /**
     * Index 1 or 2 adds a pushStyleButton field to the click report.
     */
    public static String EXTRA_STYLE_BUTTON_INDEX = "notification_style_button_index";

    public static String EXTRA_GOOGLE_MESSAGE_ID = "push_google_message_id";

    public static String EXTRA_XIAOMI_MESSAGE_ID = "push_xiaomi_message_id";


    public static String iconPushRecordKey = "icon_push_record";
    public static String iconPushNumKey = "Icon_push_num";
    public static String EXTRA_ICON = "icon";
    public static String EXTRA_BODY = "body";
    public static String EXTRA_TITLE = "title";

    /**
     * Read into messageType and passed to every PushMessageHelper route.
     */
    public static String EXTRA_CHANNEL = "channel";

    public static String EXTRA_ACTION_JSON = "actionJson";

    /**
     * Payload handed to goWithCustomData for type 1 pushes.
     */
    public static String EXTRA_MSG = "msg";

    /**
     * Holds the type code (1, 2 or 3) that picks the report and dispatch branch.
     */
    public static String EXTRA_MESSAGE_TYPE = "messagetype";
    /**
     * Read into pushSource and reported as the click's type.
     */
    public static String EXTRA_STAT_MSG_TYPE = "statMsgType";
    public static String EXTRA_STAT_MSG_SUB_TYPE = "statMsgSubType";

    /**
     * Target of the push; its "activity" or "http" prefix picks the route when the style type is
     * 1.
     */
    public static String EXTRA_ACTION = "action";
    public static String EXTRA_CONTENT = "content";
    /**
     * Read into pushTitle when a push is clicked.
     */
    public static String EXTRA_SERVICE_TYPE = "servicetype";

}
