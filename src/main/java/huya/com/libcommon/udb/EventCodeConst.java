/*
 * Defines the int codes that identify events in the app. An event object such as
 * UserInfoChangedEvent is built with one of them, and the code is what tells one event from
 * another. Codes fall into numeric blocks: 1–22, 1000–1032, 2009–2016, 3000–3004, 4000, 5000–5003,
 * 6000–6002 and 100001–100014. A new code must be unused across every block, not just its own, or
 * two events become indistinguishable. The fields are compile-time constants, so the compiler
 * copies their values into calling classes, and a changed value takes effect only where those
 * classes are recompiled.
 */
package huya.com.libcommon.udb;

/**
 * 全局事件常量
 */


public class EventCodeConst {

    /**
     * The first block numbers codes 1 through 22 consecutively, with no gaps, in declaration
     * order.
     */
    public static final int EVENT_CODE_LOGIN_STATE = 1;

    public static final int EVENT_CODE_USERINFO_CHANGED = 2;

    public static final int EVENT_CODE_WEBSOCKET_LOGGED = 3;

    public static final int EVENT_CODE_ANCHOR_FANS_COUNT = 4;

    public static final int EVENT_CODE_GET_ROOM_INFO = 5;

    public static final int EVENT_CODE_SEQUENCE_BROADCAST = 6;

    public static final int EVENT_CODE_UPDATE_APP = 7;

    public static final int EVENT_CODE_FOLLOW_ANCHOR = 8;

    public static final int EVENT_CODE_ENTER_FOLLOW = 9;

    public static final int EVENT_CODE_USER_INFO = 10;

    public static final int EVENT_CODE_RANKTOP = 11;

    public static final int EVENT_CODE_RANKUP = 12;

    public static final int EVENT_CODE_RANKCHANGE = 13;

    public static final int EVENT_CODE_SELECTTAB = 14;

    public static final int EVENT_CODE_SPLASH_DOWNLOAD_SUCCESS = 15;

    public static final int EVENT_CODE_SPLASH_SERVER_NOT_NULL = 16;

    public static final int EVENT_CODE_LOTTERY_END = 17;

    public static final int EVENT_CODE_ENTER_MINE = 18;

    public static final int EVENT_CODE_ENTER_EXPLORE = 19;

    public static final int EVENT_CODE_ENTER_INDEX_PAGE = 20;

    public static final int EVENT_CODE_CLICK_START_BROADCAST = 21;

    public static final int EVENT_CODE_FRIEND_LIVING = 22;

    /**
     * 更新评论数量
     */
    public static final int EVENT_CODE_UPDATE_COMMENT = 100001;

    /**
     * 更新回复数量
     */
    public static final int EVENT_CODE_UPDATE_REPLY = 100002;

    /**
     * 删除评论
     */
    public static final int EVENT_CODE_DELETE_COMMENT = 100003;

    /**
     * 删除说说
     */
    public static final int EVENT_CODE_DELETE_MOMENT = 100004;

    /**
     * 评论成功
     */
    public static final int EVENT_CODE_POST_COMMENT_SUC = 100005;
    /**
     * 回复成功
     */
    public static final int EVENT_CODE_POST_REPLY_SUC = 100006;
    /**
     * 评论失败
     */
    public static final int EVENT_CODE_POST_COMMENT_FAILED = 100007;

    /**
     * 回复失败
     */
    public static final int EVENT_CODE_POST_REPLY_FAILED = 100008;

    /**
     * 点击了通知
     */
    public static final int EVENT_CODE_CLICK_NOTIFY = 100009;

    /**
     * 开播成功
     */
    public static final int EVENT_CODE_BROACAST_SUCCESS = 100010;

    /**
     * 跨站pk的房间状态
     */
    public static final int EVENT_CODE_CROSSROOM_STATUS = 100011;

    /**
     * 跨站pk一次比拼结束
     */
    public static final int EVENT_CODE_CROSSROOM_PK = 100012;

    /**
     * viewpage切换页面
     */
    public static final int EVENT_CODE_VIEWPAGER_CHANGE = 100013;

    /**
     *房间内下麦
     */
    public static final int EVENT_CODE_FOR_DOWN_MIC = 100014;
    /**
     * 跟用户无关的事件定义， 不要超过101000
     */
    public static final int EVENT_CODE_SETTING_RESOURCE_LANGUAGE_CHANGE= 4000;
    /**
     * The 5000 block holds four consecutive codes, 5000 to 5003, so the next free value in it is
     * 5004.
     */
    public static final int EVENT_CODE_USER_BOX_TIME_RESET= 5000;
    public static final int EVENT_CODE_USER_BOX_SHOW_GIFT= 5001;
    public static final int EVENT_CODE_ROOM_LAND_VISIBLITY= 5002;
    public static final int EVENT_CODE_KEYBOARD_STATE= 5003;
    /**
     * 6000 to 6002 are consecutive, and the next free value in this block is 6003.
     */
    public static final int EVENT_CODE_NEW_SESSION_ARRIVE_NOTIFY_TO_MANAGER= 6000;
    public static final int EVENT_CODE_NEW_SESSION_MANAGER_NOTIFY_TO_CENTER= 6001;

    public static final int EVENT_CODE_LANGUAGE_CHANGE_NOTIFY_TO_MANAGER= 6002;

    /**
     * 3000 sits directly below the 3001–3004 room report and share codes, so that block cannot
     * grow downward without colliding with this code.
     */
    public static final int EVENT_CODE_SEARCH_TAG= 3000;

        /*埋点相关*/

    /**
     * 进入房间的最后一级页面
     *
     */
    public static final int EVENT_LIVING_SINGLE_TAB = 1000;

    /**
     * 双击全屏事件
     *
     */
    public static final int EVENT_LIVING_FULL_SCREEN = 1001;

    /**
     * 显示背方视频事件
     *
     */
    public static final int EVENT_LIVING_BACK_VISIBLE = 1002;

    /**
     * 点击横屏线路
     *
     */
    public static final int EVENT_LIVING_LINE_CHANGED = 1003;

    /**
     * 点击横屏后台
     *
     */
    public static final int EVENT_LIVING_BACK_GROUND = 1004;

    /**
     * 点击横屏设置
     *
     */
    public static final int EVENT_LIVING_LAND_SETTING = 1005;

    /**
     * 点击横屏举报
     *
     */
    public static final int EVENT_LIVING_LAND_REPORT = 1006;

    /**
     * 点击横屏刷新
     *
     */
    public static final int EVENT_LIVING_LAND_REFRESH = 1007;

    /**
     * 点击横屏播放
     *
     */
    public static final int EVENT_LIVING_LAND_PLAY = 1008;

    /**
     * 点击横屏多线路
     *
     */
    public static final int EVENT_LIVING_LAND_MULTILINE = 1009;

    /**
     * 多拉流推送的地址
     *
     */
    public static final int EVENT_LIVING_GET_PULL_STREAM = 1010;

    /**
     * 切换清晰度
     *
     */
    public static final int EVENT_LIVING_CHANGE_DEFINITION = 1011;
    /**
     * 直播间状态推荐
     */
    public static final int EVENT_LIVING_STATUS_RECOMMEND = 1012;

    /**
     * Item 分享点击
     */
    public static final int EVENT_LIVING_SHARE = 1013;

    /**
     * 1014 continues the consecutive 1000–1018 run of live-room codes, whose values are declared
     * in ascending order.
     */
    public static final int EVENT_LIVING_CAPTURE_FRAME = 1014;

    /**
     * 用户触发弹出键盘
     */
    public static final int EVENT_LIVING_INPUT_KEYBOARD = 1015;

    /**
     * 拉流信息埋点
     */
    public static final int EVENT_LIVING_STATUS_PULL_STREAM_INFO = 1016;

    /**
     * 1017 and the following 1018 close the run that starts at 1000, and the codes after it
     * continue from 1019.
     */
    public static final int EVENT_LIVING_STATUS_BACK = 1017;


    /**
     * 用户触发的点击事件
     */

    /**
     * 轮询投票信息
     */
    public static final int EVENT_LIVING_REQUEST_VOTE_INFO = 1018;


    /**
     * The codes 1019 to 1024 interleave lottery codes with the 1022 share-click code, so a range
     * check meant to catch the lottery values would also catch 1022.
     */
    public static final int EVENT_LIVING_LOTTERY_COPY_BARRAGE = 1019;

    public static final int EVENT_LIVING_LOTTERY_DIALOG_COUNTDOWN_START = 1020;

    public static final int EVENT_LIVING_LOTTERY_FLOAT_BTN_CLICK = 1021;

    /**
     * 房间内分享点击统计
     */
    public static final int EVENT_LIVING_SHARE_ITEM_CLICK = 1022;

    /**
     * 倒计时结束
     */
    public static final int EVENT_LIVING_LOTTERY_COUNTDOWN_FINISH = 1023;


    /**
     * 点击疑问
     */
    public static final int EVENT_LIVING_LOTTERY_QUESTION_CLICK = 1024;


    public static final int EVENT_LIVING_SHOW_ANCHOR_FRIENDS_LIST = 1025;

    /**
     * 分享第三方分享
     */
    public static final int EVENT_LIVING_SHARE_THIRD_APP_ITEM_CLICK = 1026;

    public static final int EVENT_LIVING_SHOW_USER_PANEL = 1027;
    /**
     * 1031 is declared before 1029 and 1030; source order has no effect, only the value does. Its
     * counterpart for hiding the top container is 1032.
     */
    public static final int EVENT_LIVING_SHOW_TOP_CONTAINER = 1031 ;


    /**
     * 加载表情面板
     * */
    public static final int EVENT_LIVING_SHOW_EMOTION_PANEL = 1029;

    /**
     * 显示选择游戏界面
     * */
    public static final int EVENT_LIVING_SHOW_CHOOSE_GAME_PANEL= 1030;

    /**
     * 点击触屏,手机演唱会隐藏顶部容器
     */
    public static final int EVENT_LIVING_HIDE_TOP_CONTAINER=1032;

    /**
     * 2014 is declared ahead of 2009–2013, which together with 2015 and 2016 form the consecutive
     * 2009–2016 block.
     */
    public static final int EVENT_LIVING_SHOW_BARRAGE_GUILD= 2014;


    /**
     * 切换 弹幕显示区域
     */
    public static final int EVENT_LIVING_LAND_SETTING_BARRAGE_AREA = 2009;

    /**
     * 切换 弹幕大小
     */
    public static final int EVENT_LIVING_LAND_SETTING_BARRAGE_SIZE = 2010;

    /**
     * 切换 弹幕透明度
     */
    public static final int EVENT_LIVING_LAND_SETTING_BARRAGE_TRANS = 2011;

    /**
     * 切换 弹幕速度
     */
    public static final int EVENT_LIVING_LAND_SETTING_BARRAGE_SPEED = 2012;

    /**
     * 切换 屏幕亮度
     */
    public static final int EVENT_LIVING_LAND_SETTING_SCREEN_BRIGHTNESS = 2013;

    /**
     * 画质卡顿数据回传
     */
    public static final int EVENT_LIVING_VIDEO_QUALITY_CARTON= 2015;


    /**
     * 2016 is the highest code in the 2000 block, so the next free value there is 2017.
     */
    public static final int EVENT_LIVING_CATON_MULTILINE = 2016;


    /**
     * 直播间竖屏举报
     *
     */
    public static final int EVENT_CODE_LIVING_ROOM_VERTICAL_REPORT = 3002;
    /**
     * 竖屏埋点信息定义
     */
    public static final int EVENT_LIVING_VERTICAL_CAPTURE_FRAME = 3003;
    /**
     * 直播间横屏举报
     */
    public static final int EVENT_CODE_LIVING_ROOM_HORIZONTAL_REPORT = 3001;
    /**
     * The reporting and share codes for the room use the 3001 to 3004 range.
     */
    public static final int EVENT_CODE_LIVING_ROOM_SHARE = 3004;

}
