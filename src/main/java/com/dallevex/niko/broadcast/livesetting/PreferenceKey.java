/*
 * Names of the entries stored through SharedConfig. Values containing %d are templates that must
 * be filled with String.format before use, usually with a user id as in LiveConfigProperties.
 * Values without a placeholder name one entry shared by every account on the device. The literal
 * strings are the names that existing data was saved under. Changing any value, even its spelling
 * or letter case, leaves entries written under the old name unreachable.
 */
package com.dallevex.niko.broadcast.livesetting;

public interface PreferenceKey {
    String NEW_FLAG = "new_flag";
    /**上次的分享方式*/
    String LAST_SHARE_TYPE = "last_share_type";
    /**最后一次弹框时间*/
    String LAST_POPUP_TIME = "last_popup_time";
    /**最后一次弹框次数*/
    String LAST_POPUP_NUM = "last_popup_num";
    /**
     * Plain keys like this one are used exactly as written, with no formatting.
     */
    String LOGIN_STATUS = "login_status";
    /*****************************账号绑定手机*********************************************************************************/
    String UID_PHONE_BIND = "uid_phone_bind";
    /**
     * 直播设置
     **/
    String LIVE_DEFINITION = "live_definition";


    /**
     * 视频点亮的时间戳
     */
    String LAST_VIDEO_POINT_TIME = "last_video_point_time";
    /**
     * 是否已经编辑过点亮宣言
     */
    String IS_LIVE_POINT_EDITED = "is_live_point_edited";
    /**
     * 上次活跃弹窗
     */
    String ACTIVE_POP = "active_pop_%d";

    /**
     * 频道信息
     */
    String CHANNEL_HISTORY = "channel_history_%d";
    /**
     * This spelling is the stored name and has to stay as it is.
     */
    String CHANNEL_LABEL_OPEN = "channel_lable_open";
    String CHANNEL_LABELS = "channel_lables";
    String LIVE_PARAM_SHOW = "live_param_show";
    /**
     * 频道直播时信息
     */
    String CHANNEL_SETTING_GAME_INFO = "channel_setting_game_info";
    String CHANNEL_LIVE_TYPE = "channel_live_type";
    String LAST_GAME_URL = "last_game_url_%d";
    String LAST_PACKAGE_NAME = "last_package_name_%d";

    String IS_TOTAL_GAME = "is_total_game_%d";
    String CHANNEL_IS_LANDSCAPE = "channel_is_landscape";
    String CHANNEL_ORIENTATION = "channel_orientation_%d";

    String HARD_CODED_STATUS = "hard_coded_status";

    String LAST_LABEL_ID = "last_label_id_%d";
    String LAST_LABEL_NAME = "last_label_name_%d";
    String LAST_LIVE_NAME = "last_live_name_%d";
    String LAST_LIVE_CUSTOMIZE_LABEL = "last_live_customize_lable_%d";
    /**
     * Two %d slots: formatting with only one argument throws MissingFormatArgumentException.
     */
    String LAST_CHANNEL_ID = "last_channel_id_%d_%d";

    /**
     * PushSDK配置
     */
    String PUSH_SDK = "push_sdk";
    String FIREBASE_TOKEN = "firebase_token";
    String MI_TOKEN = "mi_token";
    String FIREBASE_SWITCH_STATUS = "firebase_switch_status";

    /**
     * This value is upper case, unlike the rest; key lookups are case-sensitive.
     */
    String IS_FIRST_IN_TEXT = "IS_FIRST_IN_TEXT";
    String IS_LOCK_APP_NOT_NOTICE = "is_lock_app_not_notice";
    String IS_LOCK_APP_OPEN_STREAM = "is_lock_app_open_stream";

    /**
     * This and the next key are always filled with the current user id by LiveConfigProperties,
     * whatever id it is passed.
     */
    String ROOM_INFO_LCID_TEXT = "room_info_lcidText_%d";
    String ROOM_INFO_LCID = "room_info_lcid_%d";
    String REAL_SYSTEM_LANGUAGE = "real_system_language";
    String CHANNEL_LIST = "channel_list_%d";
    String LOCK_APP_FIRST_KEY = "lock_app_first_key";
    String LOGIN_COUNTRY_CODE = "login_country_code";
    String GUIDE_FIRST = "guide_first";
    /**
     * These three are per-account keys read and written only behind LiveConfigProperties' login
     * check.
     */
    String BROADCAST_AGREEMENT = "broadcasa_greement_%d";
    String ANNOUNCEMENT_CENTER = "announcement_center_%d";
    String ROOM_ID = "roomid_%d";

    String SETTING_LANGUAGE_COUNTRY_NAME = "setting_alnguage_contry_name";
    String SETTING_LANGUAGE = "setting_language";
    String FIRST_LIVING_SHARE = "first_living_share_%d";
    /**
     * Three %d slots, so it needs exactly three format arguments in order.
     */
    String DYNAMIC_READ = "dynamic_read_%d_%d_%d";
    String START_LIVE_TIME = "start_live_time";
    String END_LIVE_TIME = "end_live_time";
    String LIVE_TIME = "live_time";
    String ENABLE_GIFT_PUSH = "enable_gift_push_%d";
    /**
     * The value differs from the constant name; stored data uses the value.
     */
    String ENABLE_USER_ENTER_PUSH = "enable_usre_enter_push_%d";
    String ENABLE_NOTICE_PUSH = "enable_notice_push_%d";
    String ENABLE_USER_PUSH = "enable_usre_push_%d";

    /**
     * 是否开播成功过
     */
    String FIRST_LIVING = "first_living_%d";

    /**
     * 首次登陆
     */
    String FIRST_LOGIN = "first_login_%d";

    /**
     * 234g开播提示时间
     */
    String LAST_VIDEO_234G_NOTICE_TIME = "last_video_234g_notice_time";

    String LAST_LIVING_MSG_STATE = "last_living_msg_state";

    /**
     * 分红状态
     */
    String DIVIDEND_STATUS = "dividend_status";

    /**
     * 第三方昵称
     */
    String LAST_THIRD_NICK = "lastThirdNick";
    /**
     * 第三方头像
     */
    String LAST_THIRD_AVATAR = "lastThirdAvatar";
}
