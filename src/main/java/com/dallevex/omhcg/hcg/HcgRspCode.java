/*
 * Defines the integer result codes of the hcg package as a flat set of public static final int
 * constants, with no behaviour or mutable state. The codes fall into numeric bands by feature. 0
 * to 11 are general outcomes, the 100s cover login and account state, and the 200s cover profile
 * text checks. The 300s are relationships, the 400s games, the 500s teams and game rooms, the 600s
 * activities, the 700s key-value data and the 800s groups. Four-digit bands cover balance, tasks,
 * stores, betting, rooms, nobles and guilds. Nothing here maps a code back to a name or message.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * The class declares no constructor, so Java supplies a public no-argument one, and instances
 * carry no fields. Every field is a static final int set from a literal, which makes each one a
 * constant expression. The compiler copies that number into every class that reads it, so a
 * changed value only reaches callers after they are recompiled. The same property lets these names
 * serve as switch case labels.
 */
public final class HcgRspCode implements Serializable {
    /**
     * Zero is the only success value; every other constant in the class is nonzero. Names
     * containing SUCCESS, such as 109 and 5006, are still nonzero, so a plain comparison with
     * _kMRC_OK treats them as not OK.
     */
    public static final int _kMRC_OK = 0;                    ///< 成功
    public static final int _kMRC_FAILED = 1;                    ///< 失败
    /**
     * The general outcomes run from 0 through 11 without gaps. Every other band starts at 100 or
     * above, so any value below 100 in this class belongs to this group.
     */
    public static final int _kMRC_NOTFOUND = 2;
    public static final int _kMRC_UNKNOWN = 3;
    public static final int _kMRC_DB_FAILED = 4;
    public static final int _kMRC_REDIS_FAILED = 5;
    public static final int _kMRC_PARAMETER_ERR = 6;
    public static final int _kMRC_OVERFREQUENCY = 7;
    public static final int _kMRC_ANONYMOUS_NOT_ALLOWED = 8;
    public static final int _kMRC_VERSION_LIMITED = 9;
    public static final int _kMRC_RETRY_LATER = 10;
    public static final int _kMRC_WRONG_PWD = 11;

    /**
     * Login and account codes fill 100 to 113 contiguously. 109 and 110 are a success and failure
     * pair for the same guest step, and 112 is the guest counterpart of 103.
     */
    public static final int _kMRC_NEW_USER = 100;                    // 新用户
    public static final int _kMRC_AUTH_ERR = 101;                    // 用户登录无效
    public static final int _kMRC_INVALID_USER = 102;                // 用户登录过期
    public static final int _kMRC_UDBTOKEN_ERR = 103;                // udbToken查询无效
    public static final int _kMRC_UDBTOKEN_EXPIRED = 104;            // udbToken查询过期
    public static final int _kMRC_AUTH_UDBBANED = 105;               // UDB查询用户被封
    public static final int _kMRC_ANONYMOUS_USER = 106;              // 使用匿名用户(用户未登录，使用匿名密码)
    public static final int _kMRC_AUTH_ERRPARAM = 107;               // 用户登录参数错误
    public static final int _kMRC_BANNER_USER = 108;                 //用户被封禁
    public static final int _kMRC_GUEST_IMPROVE_SUCCESS = 109;
    public static final int _kMRC_GUEST_IMPROVE_FAIL = 110;
    public static final int _kMRC_BANNER_UPDATE_FACE = 111;
    public static final int _kMRC_GUEST_UDBTOKEN_ERR = 112;
    public static final int _kMRC_GUEST_USER = 113;
    /**
     * Profile text checks use 201 to 206, and 200 itself is not assigned anywhere in the class.
     */
    public static final int _kMRC_USER_NICKNAME_LENTH_SHORT = 201;
    public static final int _kMRC_USER_NICKNAME_LENTH_LONG = 202;
    public static final int _kMRC_USER_NICKNAME_INVALID = 203;
    public static final int _kMRC_USER_NICKNAME_RULE_FALSE = 204;
    public static final int _kMRC_USER_SIGNATURE_RULE_FALSE = 205;
    public static final int _kMRC_USER_FACE_ILLEGAL = 206;
    /**
     * The 5001 to 5022 band covers seat, invitation and pk outcomes. Some of these, such as 5006
     * and 5007, report that a request was placed on the waiting list rather than refused. A caller
     * therefore has to compare against the exact code instead of treating every nonzero value as a
     * rejection.
     */
    public static final int _REJECT_IN_10_MIN = 5001;
    public static final int _MC_INDEX_IS_LOCK = 5002;//连麦位置已经上锁
    public static final int _MC_INDEX_IS_NOT_EMPTY = 5003;//试图邀请已经在麦上的用户
    public static final int _IS_MC_USER = 5004;//试图邀请已经上麦的用户
    public static final int _IS_MC_WAIT_USER = 5005;//试图邀请已经在排麦的用户
    public static final int _JOIN_MC_WAIT_SUCCESS = 5006;//加入待上麦列表
    public static final int _MC_FULL_JOIN_WAIT_SUCCESS = 5007;//连麦人数满，加入待上麦列表
    public static final int _MC_FULL_WAIT_FULL = 5008;//连麦和待上麦满，禁止申请
    public static final int _MC_ALREAY_INVITA = 5009;//已经发送邀请
    public static final int _NO_FREE_MC = 5010;//没有可用的连麦位置
    public static final int _KMC_INVALID_USER = 5011;//用户无效
    public static final int _kMRC_IN_KICT_LIST = 5012;//在踢人列表
    public static final int _kMRC_USER_PLAYING_GAME = 5013;//用户正在游戏
    public static final int _KMRC_PK_INVITED = 5014;//pk邀请不可重复邀请
    public static final int _KMRC_PK_STARTED = 5015;//pk已经开始
    public static final int _KMRC_PK_NO_PERMISSION = 5016;//无检测pk权限
    public static final int _KMRC_PK_ROOM_UNABLE_TO_INVITE = 5017;//请重新邀请
    public static final int _KMRC_PK_INVITE_INFO_EXPIRED = 5018;//邀请主播信息已过期
    public static final int _KMRC_PK_ROOM_INVITEE_ROOM_NO_MASTER = 5019;//房间没有主播
    public static final int _KMRC_PK_MODE = 5020;//当前已是pk模式
    public static final int _KMRC_PK_ROOM_OPPOSITE_PK_GOING = 5021;//对方在PK中
    public static final int _KMRC_PK_ROOM_PRE_PK = 5022;//请先进行pk邀请
    /**
     * This value is 505, not 50xx like its neighbours. It lands inside the 500 to 514 team and
     * game-room band, in the single gap between 504 and 506.
     */
    public static final int _kMRC_NO_GAME_SERVER = 505;//没有合适游戏服
    /**
     * 游戏房间
     */
    public static final int _KMRC_ROOM_LOCK_NO_PERM = 5102;//用户权限不够
    public static final int _KMRC_ROOM_LOCK_PWD_WRONG = 5103;//密码错误

    /**
     * 5102 to 5106 hold the room lock and gift permission codes. 5100 and 5101, declared much
     * further down, complete the same run, so 5100 to 5106 are all taken.
     */
    public static final int _KMRC_ROOM_LOCK_STATUS = 5104;//房间锁定状态
    public static final int _KMRC_GIFT_CONSUME_LEVEL_PERMMISSION = 5105;
    public static final int _KMRC_GIFT_CONSUME_PREVILEGE_PERMMISSION = 5106;//特权礼物不够钻石

    /**
     * Guild codes span 7100 to 7112 with no gaps. 7100 is declared out of order after 7106, so
     * search by value rather than by position when picking a free number.
     */
    public static final int _KMRC_FAMILY_NOT_MEMBER = 7101;//不是公会成员
    public static final int _KMRC_FAMILY_CANT_KICK = 7102;//不能踢不属于自己的成员
    public static final int _KMRC_FAMILY_JOIN_APPLIED = 7103;//已申请过加入
    public static final int _KMRC_FAMILY_JOIN_FORBID = 7104;//公会不允许加入
    public static final int _KMRC_FAMILY_ALREADY_MEMBER = 7105;//已加入公会
    public static final int _KMRC_FAMILY_FULL = 7106;//公会满员
    public static final int _KMRC_FAMILY_UNAUTH = 7100;//没有权限修改公会资料
    public static final int _KMRC_FAMILY_CREATE_AUTH_FAIL = 7107;//认证创建失败
    public static final int _KMRC_FAMILY_CREATE_EXIT = 7108;//呢称已存在
    public static final int _KMRC_FAMILY_CREATE_SCORE = 7109;//创建公会钻石不足
    public static final int _KMRC_FAMILY_CREATE_REPEAT = 7110;//您好，同一个账号一天只允许重复创建两次。
    public static final int _KMRC_FAMILY_NOT_EXISTS = 7111;//公会不存在
    public static final int _KMRC_FAMILY_CREATE_REPEAT_NICKNAME = 7112;//您好，公会称呼重复创建两次。
    /**
     * 游戏TEAM
     */
    public static final int _kMRC_PLAYER_IN_TEAM = 500;//玩家已经在队伍中
    public static final int _kMRC_TEAM_FULL = 501;//队伍已满
    public static final int _kMRC_TEAM_MATCHING_OR_GAMING = 502;//队伍正在匹配或者游戏中
    public static final int _kMRC_TEAM_NOT_EXISTS = 503;//队伍不存在
    public static final int _kMRC_TEAM_IS_MATCHING = 504;//队伍正在匹配
    public static final int _KMRC_TEAM_LEVEL_DISMATCH = 506;//队伍等级限制

    public static final int _KMRC_TEAM_LOCATION_NO_EMPTY = 507;// 队伍位置非空

    public static final int _KMRC_TEAM_LEVEL_COIN_NO_MATCH = 510;// 队伍等级X，不可以加入X等级队伍




    /**
     * 游戏ROOM
     */

    public static final int _KMRC_USER_GAME_ROOM_NO_EMPTY = 508;//游戏房间已经没有空闲的房间
    /**
     * These game-room values fill the gaps left by the team constants above. 508 and 509 sit
     * between team codes 507 and 510, and 511 to 514 follow 510.
     */
    public static final int _KMRC_USER_GAME_ROOM_IN_ROOM = 509;//用户已在房间中
    public static final int _KMRC_USER_GAME_ROOM_EMPTY = 511;//用户还未加入房间
    public static final int _KMRC_USER_GAME_ROOM_FULL = 512;//用户未加入房间房间已经满，无法加入
    public static final int _KMRC_USER_GAME_ROOM_STARTING = 513;//游戏正在开始中
    public static final int _KMRC_USER_GAME_ROOM_NOT_ENOUGH = 514;//还没有开始

    /**
     * 游戏GAMEKVDATA
     */

    public static final int _KMRC_GAMEKVDATA_KEY_TOO_LONG = 700;
    /**
     * Key-value validation uses 700 to 707 contiguously. 701 and 706 separate a single null key
     * from a null key set, and 707 separates a null uid.
     */
    public static final int _KMRC_GAMEKVDATA_KEY_IS_NULL = 701;
    public static final int _KMRC_GAMEKVDATA_KEY_INVALID = 702;
    public static final int _KMRC_GAMEKVDATA_VALUE_TOO_LONG = 703;
    public static final int _KMRC_GAMEKVDATA_KEYS_COUNT_TOO_MUCH = 704;
    public static final int _KMRC_GAMEKVDATA_KEYS_INVALID = 705;
    public static final int _KMRC_GAMEKVDATA_KEYS_IS_NULL = 706;
    public static final int _KMRC_GAMEKVDATA_UID_IS_NULL = 707;

    /**
     * 游戏
     */

    public static final int _KMRC_GAME_NOT_EXIST = 402;
    /**
     * Game codes span 401 to 411 but are declared out of numeric order: 401 follows 404, 405
     * follows 406 and 407 follows 408. 400 is not assigned.
     */
    public static final int _KMRC_GAME_NEED_UPGRADE = 403;
    public static final int _KMRC_GAME_BATTLE_EXPIRED = 404;
    public static final int _KMRC_GAME_PKG_CODE_EXIST = 401;
    public static final int _KMRC_GAME_STATUS_OFF = 406;
    public static final int _KMRC_BATTLE_EXISTS = 405;
    public static final int _KMRC_GAME_COUNTRY_NOT_EXIST = 408;
    public static final int _KMRC_GAME_COUNTRY_STATUS_OFF = 407;
    public static final int _KMRC_GAME_MODULE_ITEM_REPEAT = 409;
    public static final int _KMRC_GAME_MODULE_REPEAT = 410;
    public static final int _KMRC_SEND_BATTLE_REPEAT = 411;

    /**
     * 用户关系链
     */

    public static final int _KMRC_USERRELA_REMARK_LENGTH_LONG = 301;
    /**
     * Relationship codes use 301 to 310 contiguously, then jump to 320 for the subscription case,
     * which leaves 311 to 319 free.
     */
    public static final int _KMRC_USERRELA_BALCK = 302;
    public static final int _KMRC_USERRELA_BALCKED = 303;
    public static final int _KMRC_USERRELA_FRIEND = 304;
    public static final int _KMRC_USERRELA_OFF_BLACKLIST = 305;
    public static final int _KMRC_USERRELA_OVER_FRIEND_LENGTH = 306;
    public static final int _KMRC_USERRELA_APPLY_NOT_FOUND = 307;
    public static final int _KMRC_USERRELA_NON_FRIEND = 308;
    public static final int _KMRC_USERRELA_USERNOTFOUND = 309;
    public static final int _KMRC_USERRELA_APPLY_SAMEUSER_EXCESS = 310;
    public static final int _KMRC_SUBSCRIBEROOM_EXIST = 320;

    /*  群组（GROUP-POSITION-ERROR） */
    public static final int _KMRC_GROUP_NOT_EXIST = 800; //群组不存在或不是群成员
    /**
     * Group codes fill 800 to 816 without gaps and are declared in ascending order.
     */
    public static final int _KMRC_GROUP_NO_PERM = 801; //群组无权限
    public static final int _KMRC_GROUP_MEM_LIMIT = 802; //群成员超过限制
    public static final int _KMRC_GROUP_FORBIT_SPEAK = 803; //此人被禁言
    public static final int _KMRC_GROUP_BLACK = 804; //群是黑名单
    public static final int _KMRC_GROUP_MASTER_QUIT_ERROR = 805; //管理员不能退出群聊(得先移交)
    public static final int _KMRC_GROUP_MEMBER_EXIST = 806; //成员已存在
    public static final int _KMRC_GROUP_BLACK_REPEAT = 807; //已经被加入黑名单
    public static final int _KMRC_GROUP_FORBIT_SPEAK_REPEAT = 808; //已经被禁言
    public static final int _KMRC_GROUP_MASTER_COUNT_LIMIT = 809; //超过主持人上限
    public static final int _KMRC_GROUP_ENTER_COUNT_LIMIT = 810; //进入人数受限
    public static final int _KMRC_GROUP_MANAGER_COUNT_LIMIT = 811; //管理员上限
    public static final int _KMRC_GROUP_MEMBER_NOT_EXIST = 812; //成员不存在
    public static final int _KMRC_GROUP_MEMBER_DONOT_INVITE = 813; //群禁止邀请别人进部族
    public static final int _KMRC_GROUP_DONOT_JOIN = 814; //群禁止加入
    public static final int _KMRC_GROUP_SENSITIVE_WORDS = 815; // 敏感词
    public static final int _KMRC_GROUP_FORBIT_DEVICE_REPEAT = 816; //此设备已经被封禁过

    /*  游戏房间 -  */
    public static final int _KMRC_GAME_ROOM_NOT_CAPTAIN = 2003; //游戏房间操作，非队长操作
    public static final int _KMRC_GAME_ROOM_PLAYING = 2004; //游戏中
    public static final int _KMRC_GAME_ROOM_USER_NOT_READY = 2005; //游戏房间 有用户未准备
    public static final int _KMRC_GAME_ROOM_NOT_JOIN_USER = 2006; //游戏房间 有用户未加房间
    public static final int _KMRC_GAME_ROOM_SIGN_GOODS_NOT_ENOUGH = 2007; //游戏房间 签名货物不足
    public static final int _KMRC_GAME_ROOM_NOT_EXIST = 2008; //游戏房间 不存在或未开通
    public static final int _KMRC_GAME_ROOM_NO_ADMIN_PERMISSION = 2009; //游戏房间管理员无权操作
    public static final int _KMRC_GAME_ROOM_SWITCH_GAME_FAIL = 2010; //游戏房间换游戏失败
    public static final int _KMRC_GAME_ROOM_SWITCH_GAME_MODE_FAIL = 2011; //游戏房间换游戏模式失败
    public static final int _KMRC_GAME_ROOM_SWITCH_MODE_TYPE_FAIL = 2012; //游戏房间换对战模式失败
    public static final int _KMRC_GAME_ROOM_PLAYER_NOT_ENOUGH = 2013; //游戏房间玩家不足
    public static final int _KMRC_GAME_ROOM_OVER_LIMIT = 2014;//房间内加入人数超限
    public static final int _KMRC_GAME_ROOM_ALREADY_JOIN = 2015; //房间已加入
    public static final int _KMRC_GAME_ROOM_SWITCH_FAIL_ENROLL_RUNNIG = 2016;
    public static final int _KMRC_GAME_ROOM_SWITCH_FAIL_KNOCK_RUNNING = 2017;
    public static final int _KMRC_GAME_ROOM_UP_MC_FAIL = 2018; //限制修改房间类型上麦
    public static final int _KMRC_GAME_ROOM_NOT_ALLOW_DOWN_UC = 2019; //固定主播不允许下麦
    public static final int _KMRC_GAME_ROOM_NO_FREE_UC = 2020; //没有可用的主播位
    public static final int _KMRC_GAME_ROOM_DIAMOND_BET_NEED_UPGRADE = 2021;
    public static final int _KMRC_GAME_ROOM_SIGN_DIAMOND_NOT_ENOUGH = 2022;
    public static final int _KMRC_GAME_ROOM_CANT_MATCH = 2023;
    public static final int _KMRC_GAME_ROOM_MATCHING = 2024;
    public static final int _KMRC_GAME_ROOM_COVER_AUDITING = 2025;

    /**
     * GAME_COMMON (通用模块操作)
     */
    public static final int _KMRC_GAME_DIAMOND_NOT_ENOUGH = 1706;//钻石不够

    /*  余额宝（BALANCE）*/
    public static final int _KMRC_COIN_INSUFFICIENT_BALANCE = 900;
    /**
     * 900 and 901 are the only codes in the 900s, so the two balance conditions stay distinct from
     * every other failure.
     */
    public static final int _KMRC_COIN_TRANID_EXIST = 901;

    /*  周星有礼（WEEKLYSTAR-GIFT）*/
    public static final int _KMRC_GIFT_CONSUME_TIME_LIMIT = 5100;                    ///< 时间内不允许送礼
    /**
     * Together with 5102 to 5106 declared earlier, these two values complete the 5100 to 5106 run
     * even though they sit under a different heading.
     */
    public static final int _KMRC_VIP_GIFT_CONSUME_NO_PERMMISSION = 5101; //贵族赠送需要+5000000，满足条件没有增加
    /*  海选赛(COMPETITION)*/
    public static final int _KMRC_COMPETITION_MEM_LIMIT = 1101;
    /**
     * Competition codes use 1101 to 1107. They share the low thousands with the task codes at 1001
     * to 1004 but do not overlap them.
     */
    public static final int _KMRC_COMPETITION_SIGNUP_ALREADY = 1102;
    public static final int _KMRC_COMPETITION_NO_SIGNUP = 1103;
    public static final int _KMRC_COMPETITION_IS_END = 1104;
    public static final int _KMRC_COMPETITION_IS_AWARD_ALREADY = 1105;
    public static final int _KMRC_COMPETITION_IS_NOT_EXIST = 1106;
    public static final int _KMRC_COMPETITION_CAN_NOT_BE_DISABLED = 1107;

    /*  游戏上传（upack）*/
    public static final int _KMRC_UPACK_NOT_EXIST_GOODSTYPE = 1200;
    /**
     * Upack codes run 1200 to 1213 contiguously, and 1214, declared under the next heading,
     * continues that sequence. 1215 is the first unused value after it.
     */
    public static final int _KMRC_UPACK_NOT_EXIST_GOODSID = 1201;
    public static final int _KMRC_UPACK_NOT_ENOUGH_AMOUNT = 1202;
    public static final int _KMRC_UPACK_USED = 1203;
    public static final int _KMRC_UPACK_EXPIRED = 1204;
    public static final int _KMRC_UPACK_NOT_MATCH_MEASURETYPE = 1205;
    public static final int _KMRC_UPACK_GOODSTYPE_REPEAT = 1206;
    public static final int _KMRC_UPACK_DONOT_USE_BYTYPE = 1207;
    public static final int _KMRC_UPACK_NOT_DELIVER_BYTYPE = 1208;
    public static final int _KMRC_UPACK_DELIVERED = 1209;
    public static final int _KMRC_UPACK_CONSUMED = 1210;
    public static final int _KMRC_UPACK_NOT_EXIST = 1211;
    public static final int _KMRC_UPACK_DELETED = 1212;
    public static final int _KMRC_UPACK_UNUSED = 1213;
    /*  新手任务&活动任务(TASK)*/
    public static final int _KMRC_TASK_NO_EXIST = 1001;
    public static final int _KMRC_TASK_REWARD_RECEIVED = 1002;
    public static final int _KMRC_TASK_RECEIVED_FAILED = 1003;
    public static final int _KMRC_TASK_NO_FINISH = 1004;

    /*男生瓶子 一番甜梦（portable）*/
    public static final int _kMRC_USER_DATA_NOBLE_CARD_USE_FAIL = 1214;    //   已使用
    /**
     * Invite-code results occupy 1295 to 1299 at the top of the 12xx range. The bottle codes below
     * start a separate 1401 to 1404 run, and 1400 is not assigned.
     */
    public static final int _KMRC_USER_DATA_THIS_INVITE_CODE_THRESHOLD = 1295;    //   提交次数超过阈值
    public static final int _KMRC_USER_DATA_THIS_INVITE_CODE_USED = 1296;    //   已经使用该邀请码
    public static final int _KMRC_USER_DATA_THIS_INVITE_CODE_INVALID = 1297;    //   输入为非法邀请码
    public static final int _KMRC_USER_DATA_INVITE_CODE_FUN_NOT_OPEN = 1298;    //   邀请码功能未开放
    public static final int _KMRC_USER_DATA_CAN_INPUT_INVITE_CODE = 1299;    //   已使用其他人的邀请码，不能再输入
    public static final int _KMRC_BOTTLE_CONTENT_RULE_FALSE = 1401;    //   内容违反规则，审核不通过
    public static final int _KMRC_BOTTLE_ENERGY_NOTENOUGH = 1402;    //   投放瓶子时，能量值不足
    public static final int _KMRC_BOTTLE_NOTEXIST = 1403;    //   瓶子不存在
    public static final int _KMRC_BOTTLE_OPENED = 1404;    //   开启瓶子时，该瓶子已被开启过

    // COIN STORE
    public static final int _KMRC_COIN_STORE_SKU_NOT_FOR_SALE = 1300;    //   商品已下架
    /**
     * Store codes use 1300 to 1304 and then 1399 for the unmet-condition case, which leaves 1305
     * to 1398 free inside the band.
     */
    public static final int _KMRC_COIN_STORE_SKU_STOCK_NOT_ENOUGH = 1301;    //   商品库存不足
    public static final int _KMRC_COIN_STORE_COIN_NOT_ENOUGH = 1302;    //   购买需要的货币金额不足
    public static final int _KMRC_COIN_STORE_REACH_PURCHASE_LIMIT = 1303;    //   达到购买上限，当天无法购买该商品
    public static final int _KMRC_COIN_STORE_PAY_TYPE_NOT_SUPPORTED = 1304;    //   支付方式不支持，请使用其他支付方式
    public static final int _KMRC_COIN_STORE_NOT_MET_CONDITION = 1399;    //   用户不满足购买条件

    /*   福袋(LOTTERY) */
    public static final int _KMRC_LOTTERY_FREE_CHANCE_NOT_ENOUGH = 1701;

    /*   直播竞猜(LIVE-GAME -BET) - */
    public static final int _KMRC_HORSE_RACING_BALANCE_NOT_ENOUGH = 1702;
    /**
     * These betting codes share the 17xx run with 1701 under lottery, 1706 under the common
     * heading and 1707 under dice. Across those four headings, 1701 to 1708 are all taken.
     */
    public static final int _KMRC_HORSE_RACING_OUT_OF_BET_TINE = 1703;
    public static final int _KMRC_HORSE_RACING_REACH_MAX_BET_HORSE_COUNT = 1704;
    public static final int _KMRC_HORSE_RACING_REACH_MAX_BET_TOTAL_AMOUNT = 1705;
    /**
     * 1708 is declared here with the other betting codes even though 1706 and 1707, under other
     * headings, sit between it and 1705.
     */
    public static final int _KMRC_HORSE_RACING_DIFF_BET_COIN_TYPE = 1708;

    // 摇骰子
    public static final int _KMRC_DICE_ROUND_OUT_OF_BET_TIME = 1707;

    /*   网咖比赛(POINT-WALLET) - */
    public static final int _KMRC_GAME_COMPETITION_IS_NO_AWARD = 1601;    //   比赛无奖励

    /*   HallOfTexas连麦失败(HallOfTexas ) - */
    public static final int _KMRC_GAME_HALL_TEXAS_ALREADY_RECEIVE = 1501;    //   已经领取过奖励

    /**
     * 10013百变大咖房
     */
    public static final int _KMRC_ACTIVITY_NOT_STARTED = 601;    //   活动未开始
    /**
     * Activity codes 601 to 617 are contiguous. Both 604 (a winning record) and 603 (no win) are
     * nonzero, so a caller that only tests against _kMRC_OK treats a lottery win as not OK.
     */
    public static final int _KMRC_ACTIVITY_NOT_FOUND = 602;    //   活动不存在或参数错误
    public static final int _KMRC_ACTIVITY_LOTTERY_NOT_WIN = 603;    //   抱歉，没摇到，去充钻参与更多抽奖吧
    public static final int _KMRC_ACTIVITY_LOTTERY_WIN = 604;    //   已中奖的记录
    public static final int _KMRC_ACTIVITY_REQUEST_TOO_FREQUENT = 605;    //   请求太频繁，请稍候重试
    public static final int _KMRC_ACTIVITY_NOT_LOTTERY_TIME = 606;    //   已过了抽奖时间
    public static final int _KMRC_ACTIVITY_ENROLL_REPEAT = 607;    //   已报名，请耐心等待比赛开始
    public static final int _KMRC_ACTIVITY_ENROLL_CLOSED = 608;    //   本场比赛报名已截止，等下一场吧
    public static final int _KMRC_ACTIVITY_SIGN_REPEAT = 609;    //   已报名或者已提交作品
    public static final int _KMRC_ACTIVITY_SOCRE_NOT_ENOUGH = 610;    //   分数不足，去支付钻石吧
    public static final int _KMRC_ACTIVITY_SOCRE_SETTLED = 611;    //   已结算的批次
    public static final int _KMRC_ACTIVITY_SOCRE_ERROR = 612;    //   评分未开始或者已经结束
    public static final int _KMRC_ACTIVITY_NO_CANDY = 613;  //   无礼物
    public static final int _KMRC_ACTIVITY_GUEST_FORBID = 614;  //   游客禁止参与
    public static final int _KMRC_ACTIVITY_AWARD_GOT = 615;  //   已经领取过奖励了
    public static final int _KMRC_ACTIVITY_TASK_NOTEXIST = 616;  // 任务不存在
    public static final int _KMRC_ACTIVITY_NOT_ENOUGH = 617;  // 任务条件不足

    /**
     * 600 is declared after 601 to 617, and together the activity codes cover 600 to 617 without
     * gaps.
     */
    public static final int _KMRC_ACTIVITY_UNAVAILABLE_COUNTRYCODE = 600;    //   活动未开通您的国家



    /**
     * Noble and kick codes use 6000 to 6003. The game start codes below use 6100 to 6105, so the
     * 60xx and 61xx runs do not overlap.
     */
    public static final int _kMRC_NOBLE_CANT_BE_KICKED = 6000;
    public static final int _kMRC_NOBLE_CANT_BE_BANED = 6001;
    public static final int _kMRC_NOBLE_BANED_CANT_CANCEL = 6002;
    public static final int _kMRC_LIVE_GAME_BET_CANT_BE_KICKED = 6003;

    /**
     * 6103 and 6105 name the same kinds of condition as 2013 and 2014 in the game-room band, yet
     * they are separate values. Callers must match whichever code the producing path actually
     * returns.
     */
    public static final int _KMRC_GAME_START = 6100;            // 游戏不能开始
    public static final int _KMRC_GAME_DIAMOND_UN_SUFFICIENT = 6101;  //钻石不足
    public static final int _KMRC_GAME_START_NO_AUTH = 6102;            // 不是队长
    public static final int _KMRC_GAME_START_NO_ENOUGH = 6103;            // 人数不足
    public static final int _KMRC_GAME_START_NO_OPEN = 6104;            // 游戏没有打开
    public static final int _KMRC_GAME_ROOM_IS_FULL = 6105;            // 房间已满

    /**
     * Knockout codes run from 1801 to 1805, and 1800 is not assigned.
     */
    public static final int _KMRC_KNOCKOUT_SIGNUP_ALREADY = 1801;//淘汰赛已报名

    public static final int _KMRC_KNOCKOUT_BALANCE_UN_SUFFICE = 1802;//淘汰赛余额不足
    public static final int _KMRC_KNOCKOUT_END = 1803;//淘汰赛已经结束

    public static final int _KMRC_KNOCKOUT_SIGNUP_OTHER = 1804;//报名其他业务

    public static final int _KMRC_KNOCKOUT_GAMING = 1805;//淘汰赛游戏中

    /**
     * 1900 and 1901 are the only codes in the 19xx range and the last constants declared in the
     * class.
     */
    public static final int _KMRC_LIVE_ADMIN_LIMIT = 1900;//管理员不能操作此类礼物

    public static final int _KMRC_LIVE_NOT_OPER_ADMIN = 1901;//管理员不能操作主播
}
