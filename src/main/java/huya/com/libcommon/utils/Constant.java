/*
 * App-wide constants: preference keys for push, language, beauty and other settings, deeplink
 * labels, server address strings, message protocol names, and integer type and push-source codes.
 * Fields set from literals are compile-time constants that get copied into each class reading
 * them. GIFT_CONFIG_URL and WEB_ARTICLE_STATIC_URL instead call NikoEnv when the interface is
 * initialized, which happens the first time one of those two fields is read. They keep that result
 * for the rest of the process.
 */
package huya.com.libcommon.utils;

import huya.com.libcommon.env.NikoEnv;

public interface Constant {


    /**
     * Header name and value sit in one string, joined by a colon.
     */
    String REQUEST_HEADER_WUP = "Request-Type: wup";
    String WEB_SOCKET_URL = "";
    String RANK_URL = "";
    String ANDROID_PUSH_UNBIND_EXCEPTION = "android_push_unBind_Exception";
    String ANDROID_PUSH_REGISTER_OLD_TOKEN = "android_push_register_old_token";
    String ANDROID_PUSH_LANGUAGE_ID = "android_push_language_id";
    String ANDROID_PUSH_OLD_UDB_ID = "android_push_old_udbId";

    String ANDROID_PUSH_THEME_VERSION = "android_push_theme_version";
    String ANDROID_PUSH_THEME_RECHARGE = "android_push_theme_recharge";
    String ANDROID_PUSH_THEME_SHARE = "android_push_theme_share";
    String ANDROID_PUSH_THEME_VIEWHISTORY = "android_push_theme_viewhistory";
    String ANDROID_PUSH_THEME_COMMENT = "android_push_theme_comment";
    String ANDROID_PUSH_THEME_GAMETYPE = "android_push_theme_gametype";
    String ANDROID_PUSH_THEME_GIFT = "android_push_theme_gift";
    String ANDROID_PUSH_THEME = "android_push_theme";

    String ANDROID_PUSH_OLD_TOPIC_RECORD = "android_push_old_topic_record";

    String ANDROID_COUNTRY_CODE_RECORD = "android_country_code_record";
    String COUNTRY_CODE = "country_code";

    String ANDROID_MIPUSH_REG_ID = "android_mipush_regid";
    String ANDROID_MIPUSH_RECORD = "android_mipush_record";

    String ANCHOR_CENTER_GUIDE_RECORD = "anchor_center_guide_record";
    String SHOULD_SHOW_ANCHOR_CENTER_GUIDE = "should_show_anchor_center_guide";

    String FILE_PROVIDER_AUTHORITIES = "com.dallevex.base.fileprovider";

    String WHATSAPP_URL_LINK = "whatsappUrlLink";
    String WHATSAPP_STATUS = "whatsappStatus";
    String FIREBASE_ID = "fireBaseID";
    String FIREBASE_NOTIFICATION_REMINDER = "firebaseNotificationReminder";

    String ICON_PUSH_RECORD = "icon_push_record";
    String ICON_PUSH_NUM = "Icon_push_num";

    String DATATRACKER_PREFERENCE_NAME = "preference_datatracker";
    String DATATRACKER_PREF_KEY_UDBID = "datatracker_key_udbid";
    String FIREBASE_TOKEN = "fireBaseToken";

    String MINE_PUSH_RED_HOT = "mine_push_red_hot";
    String MINE_PUSH_RED_HOT_RECORD = "mine_push_red_hot_record";

    String TARGET_REWARD = "reward";
    String TARGET_REWARD_TAB = "rewardsingle";
    String TARGET_HISTORY = "history";

    String TAB_ANCHOR = "anchor";
    String TAB_DAILY = "daily";
    String TAB_USER = "user";
    String TAB_WEEKLY = "weekly";


    /**
     * Video is 0, which is also the default of an unset int field, so a type that was never
     * assigned reads as video.
     */
    int LIVING_ROOM_TYPE_VIDEO = 0;//视频直播
    int LIVING_ROOM_TYPE_AUDIO = 1;//语音直播
    int LIVING_ROOM_TYPE_REPLAY = 2;//重播

    String NEW_USER_SPLASH_JUMP = "newUserSplashJump";

    String LANGUAGE_LCID = "language_LCID";




    /**deeplink  live*/
    String LIVE_VOICE = "Voice";
    String LIVE_LINE = "Line";
    String LIVE_PK = "Battle";
    String LIVE_CHAT_ROOM = "Party";
    /**
     * Unlike the other labels, this one holds two words with a space and a lower-case word, so an
     * exact match must keep both.
     */
    String LIVE_GIFT = "Super tasks";
    String LIVE_PLAYBACK = "Playback";

    /**
     * The protocol names are exact strings in the "TransDown...Rsp" form. SEQUENCE_PROTOCOL and
     * RANKTOP_PROTOCOL further down use the same form.
     */
    String RANKCHANGE_PROTOCOL = "TransDownRankChangeRsp";
    String FRIEND_LIVING_PROTOCOL = "TransDownFriendLivingRsp";
    String FOLLOW_PROTOCOL = "TransDownAnchorPacketRsp";
    String RANKUP_PROTOCOL = "TransDownRankUpRsp";
    String PUSH_MESSAGE_SWITCH_STATUS = "pushMessageSwitchStatus";

    /**
     * 地址服务分组
     */
    String SERVER_API_FOLLOW_URL = "https://follow.service.example";
    String SERVER_API_TAF_DOMAIN = "/";
    /**
     * This is not a compile-time constant: NikoEnv supplies the value once, during interface
     * initialization, so later environment changes are never seen through this field.
     */
    String GIFT_CONFIG_URL = NikoEnv.giftConfigUrl();

    /**
     * SERVER_API_DOMAIN and ORDER_API_DOMAIN hold the same address, so code using either one
     * reaches the same host.
     */
    String SERVER_API_DOMAIN = "https://live-order.service.example";
    String ORDER_API_DOMAIN = "https://live-order.service.example";
    String WEB_ARTICLE_STATIC_URL = NikoEnv.webArticleUrl() + "/p/";

    String ACTION_URL = "action";
    String TITLE = "title";
    String MESSAGE_TYPE = "messagetype";
    String ICON_URL = "icon";
    String CONTENT = "content";
    String FIRST_OPEN_LIVE = "FirstOpenLive";
    String PUSH_PERMISSION_NUMBER = "push_permission_number";
    String PUSH_PERMISSION_FIRST = "push_permission_first";
    String PUSH_GOOGLE_MESSAGE_ID = "push_google_message_id";
    String PUSH_XIAOMI_MESSAGE_ID = "push_xiaomi_message_id";
    String PREFS_BEAUTY_SETTINGS = "prefs_beauty_settings";
    String PREFS_WHITE_FACTOR = "prefs_white_factor";
    String PREFS_SKIN_FACTOR = "prefs_skin_factor";
    String PREFS_EYE_FACTOR = "prefs_eye_factor";
    String PREFS_FACE_FACTOR = "prefs_face_factor";
    String PREFS_FILTER_NAME = "prefs_filter_name";
    String PREFS_BROADCAST_NAME = "prefs_broadcast_name";

    String PUSH_ID_NOTIFICATION = "pushId";

    String MARKET_UPLOAD = "marketUpload";
    String MARKET_UPLOAD_PARAM = "marketUploadParams";

    String FAST_GIFT_AGAIN_KEY = "fastGiftAgainKey";
    String IS_FAST_GIFT_PROMPT_NO_AGAIN = "isFastGiftPromptNoAgain";

    String SERVICE_TYPE = "servicetype";
    String ACTION_JSON = "actionJson";
    String SEQUENCE_PROTOCOL = "TransDownPacketRsp";
    String BODY = "body";
    String RANKTOP_PROTOCOL = "TransDownRankTopRsp";

    /**
     * Closure types run from 1 to 15 with no gaps. From 12 on, the names also state their subject:
     * avatar, nickname, room title and room announcement.
     */
    int SEQUENCE_CLOSURE_TYPE1 = 1;
    int SEQUENCE_CLOSURE_TYPE2 = 2;
    int SEQUENCE_CLOSURE_TYPE3 = 3;

    int SEQUENCE_CLOSURE_TYPE4 = 4;
    int SEQUENCE_CLOSURE_TYPE5 = 5;
    int SEQUENCE_CLOSURE_TYPE6 = 6;
    int SEQUENCE_CLOSURE_TYPE7 = 7;
    int SEQUENCE_CLOSURE_TYPE8 = 8;
    int SEQUENCE_CLOSURE_TYPE9 = 9;
    int SEQUENCE_CLOSURE_TYPE10 = 10;
    int SEQUENCE_CLOSURE_TYPE11 = 11;
    int SEQUENCE_CLOSURE_TYPE12_AVATAR = 12;
    int SEQUENCE_CLOSURE_TYPE13_NICKNAME = 13;
    int SEQUENCE_CLOSURE_TYPE14_ROOM_TITLE = 14;
    int SEQUENCE_CLOSURE_TYPE15_ROOM_ANNOUNCEMENT = 15;

    /**
     * push消息来源 deepLink  H5
     */
    int H5_URL = 1;

    int ANCHOR_LIVING_ROOM = 2;

    int ANCHOR_BROADCAST_PUSH = 3;
    int CLIENT_PAGE_PUSH = 4;
    int UPGRADE_PUSH = 5;

    /**
     * Push source codes 1 to 6 are contiguous, but the IM and deeplink codes jump to 100 and 1000,
     * so the set has gaps after 6.
     */
    int MESSAGE_CENTER_PUSH = 6;
    int IM_MESSAGE_PUSH = 100;
    int DEEPLINK_PUSH = 1000;

}
