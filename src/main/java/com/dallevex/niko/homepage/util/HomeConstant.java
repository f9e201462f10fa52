/*
 * Shared string keys and numeric constants for the homepage module: event names, preference file
 * and key names, and paging, state and mode values. Nothing is computed here. The values matter
 * because other code writes and reads them, so changing a preference key or file name leaves
 * values stored under the old string out of reach. ScoreUtils uses HOME_PREFERENCE as the file
 * name together with the keys FIRST_INSTALL, FIRST_IN_TIME, FIRST_DATE and HAS_UP.
 */
package com.dallevex.niko.homepage.util;

public class HomeConstant {

    /**
     * Renaming a constant only changes Java references. Changing its string value changes what
     * callers store or send.
     */
    public static final String FIRST_CARLTON = "first_carlton";
    public static final String TEAM_ID = "team_id";
    public static final String HOME = "home";
    public static final String PACKAGE_NAME = "com.dallevex.niko";
    public static final String GAME = "game";
    public static final String ALL = "all";//全部Tab点击ID
    public static final String RESULT = "result";

    /**
     * 赛程列表--直播按钮点击
     */
    public static final String COLUMNS_LIVE_BUTTON_CLICK = "columns_live_button_click";
    /**
     * 赛程列表--预约按钮点击
     */
    public static final String COLUMNS_RESERVE_BUTTON_CLICK = "columns_reserve_button_click";
    /**
     * 赛程列表--取消预约点击
     */
    public static final String COLUMNS_UNRESERVE_BUTTON_CLICK = "columns_unreserve_button_click";
    public static final String FIRST_DATE_WATCH_LIVING_TIME = "first_date_watch_living_time";
    public static final String RESERVE = "reserve";
    public static final String UNRESERVE = "unreserve";
    /**
     * A number kept in string form for callers that need the text.
     */
    public static final String VALUE_1000 = "1000";
    /**
     * 关注点击
     */
    public static final String FOLLOW_ENTER = "follow_enter";
    public static final String HISTORY_CLICK = "history_click";
    public static final String HISTORY_CLEAR_CLICK = "history_clear_click";
    public static final String BANNER_CLICK = "banner_click";
    public static final String RECOMMEND_GAMES_CLICK = "recommend_games_click";
    public static final String ALL_GAMES_CLICK = "all_games_click";
    public static final String SLID_SCREEN = "slid_screen";

    /**
     * apk后缀
     */
    public static final String APK_SUFFIX = ".apk";

    public static final String MORE_LIVES_CLICK = "more_lives_click";

    public static final String RECOMMEND_LIVES_CLICK_MODULE = "recommend_lives_click_module";

    /**
     * 关注未登录点击
     **/
    public static final String FOLLOW_LOGIN_CLICK = "follow_login_click";
    /**
     * 返回弹窗
     */
    public static final String HOME_SCORE = "home_score";

    /**
     * 首页全局变量
     */
    public static final int TYPE_DEFAULT = 0;
    /**
     * PAGE_FIRST and PAGE_SIZE hold 1 and 20. The chat room presenter uses the same values as
     * literals for its first page and page size.
     */
    public static final int PAGE_FIRST = 1;
    public static final int PAGE_SECOND = 2;
    public static final int PAGE_SIZE = 20;
    /**
     * The state and mode pairs are 0/1 values. The chat room presenter's refresh treats mode 0 as
     * the case that shows the loading view.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int MODE_ONE = 1;
    public static final int MODE_NONE = 0;
    public static final int LIMIT_200 = 200;

    public static final String LIVE_ORDER_URL = "https://live-order.example";

    public static final String CONTENT_HOME_PREFIX = "content_home_";

    public static final String HOME_ACTIVITY_NAME = "HomeActivity";

    /**
     * preference
     */
    public static final String HOME_PREFERENCE = "home_preference";
    /**
     * Belongs to the preference group that starts with HOME_PREFERENCE, which ScoreUtils passes as
     * the file name with each key.
     */
    public static final String APP_USED_TIME = "app_used_time";

    /**
     * 应用评分相关常量
     */
    public static final String PRAISE_DIALOG_SHOWN = "praise_dialog_shown";
    public static final String PRAISE_FIVE_STAR = "praise_five_star";
    public static final String PRAISE_SHOWN_TIMES = "praise_shown_times";

    public static final String VERSION_CODE = "version_code";
    public static final String VERSION_NAME = "version_name";

    /**
     * 一级页展示更多游戏提示
     */
    public static final String SHOW_MORE_GAME = "show_more_game";

    //ab test and data collect
    public static final String AB_TEST_LABEL = "ab_test_label";

    /**
     * Read by ScoreUtils.hasUp, which falls back to false when the key is absent.
     */
    public static final String HAS_UP = "has_up";

    /**
     * ScoreUtils reads FIRST_INSTALL with a default of true and sets it to false, after which it
     * stays false. FIRST_INSTALL2 is a separate key and does not share that state.
     */
    public static final String FIRST_INSTALL = "first_install";
    public static final String FIRST_INSTALL2 = "first_install2";
    /**
     * FIRST_IN_TIME holds a millisecond timestamp and FIRST_DATE a yyyy-MM-dd string. ScoreUtils
     * writes each one the first time it finds it missing.
     */
    public static final String FIRST_IN_TIME = "first_in_time";
    public static final String FIRST_DATE = "first_date";

    //评分界面相关
    public static final String HOME_SCORE_FEEDBACK_CLICK = "home_score_feedback_click";
    public static final String HOME_SCORE_NEXTTIME_CLICK = "home_score_nexttime_click";
    public static final String HOME_SCORE_FIVESTAR_CLICK = "home_score_fivestar_click";

    // 显示弹幕引导页
    public static final String SHOW_BARRAGE_GUIDE = "show_barrage_guide";

    public static final String HOME_RECOMMEND_TEST = "home_recommend_test";
    public static final String HOME_GLOBAL_FIRSTSHOW = "home_global_firstshow";
    public static final String HOME_CONTENTLANG_CLICK = "home_contentlang_click";

    /**
     * The value -1 in string form, for places where the value must be a String.
     */
    public static final String INVALID_VALUE = "-1";
    public static final String COUNTRY_ID = "country_id";
    public static final String COUNTRY_CODE = "country_code";

    public static final String INSTALL_APP_REPORT = "install_app_report";

    public static final String HOME_NOT_SEARCH = "home_not_search";
    /**
     * abc分组
     */
    public static final String AB_TEST_GROUP = "ABC";

    /**
     * 校园明星墙相关
     */
    public static final String APP_STARWALL_SHOW = "app_starwall_show";
    public static final String STAR_SLID_SCREEN = "star_slid_screen";
    public static final String STAR_WALL_CLICKFOLLOW = "star_wall_clickfollow";
    public static final String STAR_WALL_CLICKROOM = "star_wall_clickroom";
    public static final String STAR_WALL_CLICKBANNER = "star_wall_clickbanner";
    public static final String APP_STARWALL_COUNTRYSHOW = "app_starwall_countryshow";
    //校园明星墙战队
    public static final String APP_STARWALL_TEAMCLICK = "app_starwall_teamclick";
    public static final String APP_STARWALL_STREAMER = "app_starwall_streamer";

    /**
     * 明星墙楼层相关
     */
    public static final String APP_FLOOR_TEAMPAGE = "app_floor_teampage";
    public static final String APP_FLOOR_TEAMPAGECLOSE = "app_floor_teampageclose";
    public static final String APP_FLOOR_TEAMPAGEMORE = "app_floor_teampagemore";
    public static final String APP_FLOOR_TEAMPAGECLICK = "app_floor_teampageclick";
    public static final String APP_TEAMPAGE_ALLFOLLOW = "app_teampage_allfollow";
    public static final String APP_TEAMPAGE_SHOW = "app_teampage_show";
    public static final String APP_TEAMPAGE_FOLLOW = "app_teampage_follow";


    public static final String APP_FLOOR_DOWN = "app_floor_down";
    public static final String APP_FLOOR_DOWNAIM = "app_floor_downaim";
    public static final String APP_FLOOR_STARTPAGE = "app_floor_startpage";
    public static final String APP_FLOOR_STARTPAGECLOSE = "app_floor_startpageclose";
    public static final String RECOMMEND_GAMES_SLIDE = "recommend_games_slide"; //游戏滑动观察

    /**
     * 启动闪屏页
     **/
    public static final String START_FLASHSCREEN_SHOW = "start_flashscreen_show";// 曝光
    public static final String START_FLASHSCREEN_CLICK = "start_flashscreen_click";// 点击
    public static final String START_FLASHSCREEN_CLOSE = "start_flashscreen_close";// 关闭
    public static final String START_FLASHSCREEN_ALLSHOW = "start_flashscreen_allshow";

    //启动统计
    public static final String STARTUP_APP_LINK = "startup_app_link";
    public static final String PACKAGE_APP_SOURCE = "package_app_source";

    //go live click
    public static final String GOLIVE_BTN_CLICK = "golive_btn_click";
    public static final String GO_TO_LOGIN = "go_to_login";
    public static final String GO_TO_BEASTREAMER = "go_to_beastreamer";

    //位置信息上报
    public static final String LOCATION_LONGITUDE = "location_longitude";  //位置-经度
    public static final String LOCATION_LATITUDE = "location_latitude"; //位置-纬度
    public static final String LOCATION_COUNTRY_CODE = "location_country_code";
    /**
     * The _DOUBLE keys differ from the plain longitude and latitude keys, so a value stored under
     * one is not returned by the other.
     */
    public static final String LOCATION_LONGITUDE_DOUBLE = "location_longitude_double";
    public static final String LOCATION_LATITUDE_DOUBLE = "location_latitude_double";
    public static final String LAST_CRASH_TIME = "last_crash_time";

}
