/*
 * Maps numeric notice codes to EURI instances, and maps them back again. Each code exists twice:
 * as an int constant and as an EURI instance that pairs it with a name. Each instance stores
 * itself in a fixed slot of a shared 80-element array from its constructor. Both convert methods
 * scan that array from slot 0 upward and skip empty slots, turning a name or a code back into an
 * instance. value() and toString() return the code and the name that those lookups compare
 * against.
 */
package com.duowan.Show;

/**
 * * 枚举项如下
 * <p>
 * <ul>
 * <li>EUriHelloString(8000)</li>
 * <li>EUriStreamNew(8001) , 主播发布新流</li>
 * <li>EUriStreamStop(8002) , 主播停止发布流</li>
 * <li>EUriRoomAttendeeChange(8003),观众数量变化</li>
 * <li>EUriNoticeBan(8100) , 别人被踢出房间</li>
 * <li>EUriNoticeBeKick(8101) , 被踢出房间</li>
 * <li>EUriMessageNotice(1400) , 点对点信息</li>
 * <li>EUriJServerPacket(1401)</li>
 * <li>EUriSendHeart(1402) , 维持粘链</li>
 * <li>EUriRoomInfoUpdate(1403) , 房间信息更新</li>
 * <li>EUriUserForbitMessage(1500) , 用户被禁言</li>
 * <li>EUriUserBoxReset(1510) , 重置用户宝箱数</li>
 * <li>EUriUserSetRoomManager(1511) , 设置房管</li>
 * <li>EuriUserEnterRoom(1512) , 用户进入房间</li>
 * <li>EuriRoomOnlineUserChg(1513) , 在线用户数变化</li>
 * <li>EUriAnchorKickUser(1514) , 踢人</li>
 * <li>EUriUserLevelUpgrade(1515) , 用户等级变更</li>
 * <li>EMsgMarkReadNotify(1700) , 未读消息个数清零</li>
 * <li>EMsgSessionNew(1701) , 未读消息个数+1</li>
 * <li>EUriNoticeRoomMcEvent(2001) , 房间连麦事件</li>
 * <li>EUriNoticeMcRequest(2002) , 请求连麦</li>
 * <li>EUriNoticeMcResponse(2003) , 响应连麦请求的结果</li>
 * <li>EUriNoticeMcReqTimeout(2004) , 请求连麦超时</li>
 * <li>EUriNoticeRoomConfigChange(2005) , 连麦配置变更</li>
 * <li>EUriNoticeWaitUserUpMc(2006) , 等待队列用户可上麦</li>
 * <li>EUriNoticeWaitUserLeave(2007) , 等待用户离开</li>
 * <li>EUriNoticeUserEvent(2008) , 用户事件通知</li>
 * <li>EUriNoticeVersionUpdate(2010) , 客户端版本更新</li>
 * <li>EUriNoticeCrossInvita(2011) , 请求跨房PK</li>
 * <li>EUriNoticeCrossResult(2012) , 跨房PK请求对方结果</li>
 * <li>EUriNoticeCrossCancel(2013) ,取消跨房PK</li>
 * <li>EUriNoticeCrossPkEvent(2014) , 跨房PK 信息通知</li>
 * <li>EUriNoticePkInvita(2015) , 请求PK</li>
 * <li>EUriNoticePkInvitaResult(2016) , PK请求对方结果</li>
 * <li>EUriNoticePkInvitaCancel(2017) , 请求方撤消PK请求</li>
 * <li>EUriNoticePkOver(2018) , PK结束</li>
 * <li>EUriNoticePkScoreChange(2019) , PK积分变更</li>
 * <li>EUriGiftRoomBroadCastNotice= (9000) , 房间广播 脚射跑道</li>
 * <li>EUriLuckGiftOpenNotice(9001) , 幸运礼物开箱</li>
 * <li>EUriLuckGiftAwardNotice(9002) , 幸运礼物中奖</li>
 * <li>EUriMsgToastNotice (1702) , 弹幕消息</li>
 * <li>EUriNoticeActivityBanner(1516) , 活动banner</li>
 * </ul>
 */
public final class EURI {
    /**
     * These int constants are compile-time constants, so callers can use them as switch case
     * labels. The EURI instances below take their values from them, so changing a number here
     * changes what value() reports and what convert(int) matches.
     */
    public static final int _EUriHelloString = 8000;
    public static final int _EUriStreamNew = 8001;
    public static final int _EUriStreamStop = 8002;
    public static final int _EUriRoomAttendeeChange = 8003;

    public static final int _EUriNoticeBan = 8100;
    public static final int _EUriNoticeBeKick = 8101;

    public static final int _EUriMessageNotice = 1400;
    public static final int _EUriJServerPacket = 1401;
    public static final int _EUriSendHeart = 1402;
    public static final int _EUriRoomInfoUpdate = 1403;

    public static final int _EUriUserForbitMessage = 1500;
    public static final int _EUriUserBoxReset = 1510;
    public static final int _EUriUserSetRoomManager = 1511;
    public static final int _EuriUserEnterRoom = 1512;
    public static final int _EuriRoomOnlineUserChg = 1513;
    public static final int _EUriAnchorKickUser = 1514;
    public static final int _EUriUserLevelUpgrade = 1515;

    /**
     * _EUriNoticeActivityBanner (1516) and _EUriShareInfoNotice (1517) continue the 15xx run of
     * codes, but their instances sit at slots 50 and 52 rather than after slot 16.
     */
    public static final int _EUriNoticeActivityBanner = 1516;  // 活动 banner

    public static final int _EUriShareInfoNotice = 1517;


    public static final int _EMsgMarkReadNotify = 1700;
    public static final int _EMsgSessionNew = 1701;
    public static final int _EUriMsgToastNotice = 1702;

    public static final int _EUriNoticeRoomMcEvent = 2001;
    public static final int _EUriNoticeMcRequest = 2002;
    public static final int _EUriNoticeMcResponse = 2003;
    public static final int _EUriNoticeMcReqTimeout = 2004;
    public static final int _EUriNoticeRoomConfigChange = 2005;
    public static final int _EUriNoticeWaitUserUpMc = 2006;
    public static final int _EUriNoticeWaitUserLeave = 2007;
    public static final int _EUriNoticeUserEvent = 2008;
    public static final int _EUriNoticeVersionUpdate = 2010;
    public static final int _EUriNoticeCrossInvita = 2011;
    public static final int _EUriNoticeCrossResult = 2012;
    public static final int _EUriNoticeCrossCancel = 2013;
    public static final int _EUriNoticeCrossPkEvent = 2014;
    public static final int _EUriNoticePkInvita = 2015;
    public static final int _EUriNoticePkInvitaResult = 2016;
    public static final int _EUriNoticePkInvitaCancel = 2017;
    public static final int _EUriNoticePkOver = 2018;
    public static final int _EUriNoticePkScoreChange = 2019;

    public static final int _EUriNoticePvpInvita = 2030;
    public static final int _EUriNoticePvpCancel = 2031;
    public static final int _EUriNoticePvpInvitaResult = 2032;
    public static final int _EUriNoticePvpOver = 2033;
    public static final int _EUriNoticePvpConfChange = 2034;
    public static final int _EUriNoticePvpEvent = 2035;

    public static final int _EUriMsgRankCountDownNotice = 2050;
    public static final int _EUriMsgRankChangedNotice = 2051;

    public static final int _EUriNoticeScoreChange = 2100;

    /**
     * _EUriDiceNum and _EuriLiveRoomGameResult both equal 3001. A single switch cannot use both as
     * case labels, and convert(3001) can return only one of their two instances.
     */
    public static final int _EUriDiceResult = 3000;
    public static final int _EUriDiceNum = 3001;

    // audio PK
    public static final int _EUriNoticeAudioPkApply = 2109;
    public static final int _EUriNoticeAudioPkTeamEvent = 2110;
    public static final int _EUriNoticeAudioPkStart = 2111;
    public static final int _EUriNoticeAutioPkScoreChange = 2112;
    public static final int _EUriNoticeAudioPkStop = 2113;
    public static final int _EUriNoticeAudioPkResult = 2114;
    public static final int _EUriNoticeAudioPkPunStart = 2115;
    public static final int _EUriNoticeAudioPkPunOver = 2116;
    public static final int _EUriNoticeAudioPkAward = 2117;

    /**
     * Shares the value 3001 with _EUriDiceNum; which instance a lookup by code returns depends on
     * slot order in convert(int).
     */
    public static final int _EuriLiveRoomGameResult = 3001;
    public static final int _EuriLiveRoomGameRankNotice = 3002;
    public static final int _EuriLiveRoomChangeJoinListNotice = 3003;
    public static final int _EuriLiveRoomGameStartNotice = 3004;
    public static final int _EuriLiveRoomGameStatusNotice = 3005;
    public static final int _EuriLiveRoomChangeCaptainNotice = 3006;

    public static final int _EUriGiftRoomBroadCastNotice = 9000;
    public static final int _EUriLuckGiftOpenNotice = 9001;
    public static final int _EUriLuckGiftAwardNotice = 9002;
    public static final int _EUriGiftRoomBroadCastNoticeFree = 9900;

    /**
     * Returns the first registered instance whose constructor name, which toString() also returns,
     * equals the argument. It returns null when no name matches, and for a null argument, since
     * String.equals(null) is false. The name is not always the field name:
     * convert("ActivityBroadcastEntity") yields EUriShareInfoNotice, while
     * convert("EUriShareInfoNotice") yields null.
     */
    public static EURI convert(String __T) {
        for (int __index = 0; __index < __values.length; ++__index) {
            // The null check is needed because slot 40 and slots 53 to 62 are never filled.
            // Without it, any lookup that gets past slot 39 without a match would throw a
            // NullPointerException.
            if (__values[__index] != null && __values[__index].toString().equals(__T)) {
                return __values[__index];
            }
        }

        return null;
    }

    /**
     * Does a linear scan in slot order and returns the first instance whose value() equals the
     * code, or null if no registered instance carries it. Two instances share 3001, and
     * convert(3001) reaches EUriDiceNum at slot 64 before EuriLiveRoomGameResult at slot 74, so it
     * returns EUriDiceNum. As another example, convert(1517) stops at slot 52 and returns
     * EUriShareInfoNotice.
     */
    public static EURI convert(int __value) {
        for (int __index = 0; __index < __values.length; ++__index) {
            if (__values[__index] != null && __values[__index].value() == __value) {
                return __values[__index];
            }
        }

        return null;
    }

    /**
     * index is the array slot and must lie in 0 to 79, or class initialization fails with an
     * ArrayIndexOutOfBoundsException wrapped in an ExceptionInInitializerError. Reusing an index
     * replaces the earlier instance in both lookups, though that instance's public field still
     * refers to it.
     */
    private EURI(int index, int __value, String __T) {
        this.__T = __T;
        this.__value = __value;
        __values[index] = this;
    }

    // must be initialized before the instances below register themselves
    private static EURI[] __values = new EURI[80];

    /**
     * Slots 0 to 39 are filled in declaration order. A slot number only decides lookup order and
     * has no relation to the code value.
     */
    public static final EURI EUriHelloString = new EURI(0, _EUriHelloString, "EUriHelloString");
    public static final EURI EUriStreamNew = new EURI(1, _EUriStreamNew, "EUriStreamNew");
    public static final EURI EUriStreamStop = new EURI(2, _EUriStreamStop, "EUriStreamStop");
    public static final EURI EUriRoomAttendeeChange = new EURI(3, _EUriRoomAttendeeChange, "EUriRoomAttendeeChange");

    public static final EURI EUriNoticeBan = new EURI(4, _EUriNoticeBan, "EUriNoticeBan");
    public static final EURI EUriNoticeBeKick = new EURI(5, _EUriNoticeBeKick, "EUriNoticeBeKick");

    public static final EURI EUriMessageNotice = new EURI(6, _EUriMessageNotice, "EUriMessageNotice");
    public static final EURI EUriJServerPacket = new EURI(7, _EUriJServerPacket, "EUriJServerPacket");
    public static final EURI EUriSendHeart = new EURI(8, _EUriSendHeart, "EUriSendHeart");
    public static final EURI EUriRoomInfoUpdate = new EURI(9, _EUriRoomInfoUpdate, "EUriRoomInfoUpdate");

    public static final EURI EUriUserForbitMessage = new EURI(10, _EUriUserForbitMessage, "EUriUserForbitMessage");
    public static final EURI EUriUserBoxReset = new EURI(11, _EUriUserBoxReset, "EUriUserBoxReset");
    public static final EURI EUriUserSetRoomManager = new EURI(12, _EUriUserSetRoomManager, "EUriUserSetRoomManager");
    public static final EURI EuriUserEnterRoom = new EURI(13, _EuriUserEnterRoom, "EuriUserEnterRoom");
    public static final EURI EuriRoomOnlineUserChg = new EURI(14, _EuriRoomOnlineUserChg, "EuriRoomOnlineUserChg");
    public static final EURI EUriAnchorKickUser = new EURI(15, _EUriAnchorKickUser, "EUriAnchorKickUser");
    public static final EURI EUriUserLevelUpgrade = new EURI(16, _EUriUserLevelUpgrade, "EUriUserLevelUpgrade");


    public static final EURI EMsgMarkReadNotify = new EURI(17, _EMsgMarkReadNotify, "EMsgMarkReadNotify");
    public static final EURI EMsgSessionNew = new EURI(18, _EMsgSessionNew, "EMsgSessionNew");


    public static final EURI EUriNoticeRoomMcEvent = new EURI(19, _EUriNoticeRoomMcEvent, "EUriNoticeRoomMcEvent");
    public static final EURI EUriNoticeMcRequest = new EURI(20, _EUriNoticeMcRequest, "EUriNoticeMcRequest");
    public static final EURI EUriNoticeMcResponse = new EURI(21, _EUriNoticeMcResponse, "EUriNoticeMcResponse");
    public static final EURI EUriNoticeMcReqTimeout = new EURI(22, _EUriNoticeMcReqTimeout, "EUriNoticeMcReqTimeout");
    public static final EURI EUriNoticeRoomConfigChange = new EURI(23, _EUriNoticeRoomConfigChange, "EUriNoticeRoomConfigChange");
    public static final EURI EUriNoticeWaitUserUpMc = new EURI(24, _EUriNoticeWaitUserUpMc, "EUriNoticeWaitUserUpMc");
    public static final EURI EUriNoticeWaitUserLeave = new EURI(25, _EUriNoticeWaitUserLeave, "EUriNoticeWaitUserLeave");
    public static final EURI EUriNoticeUserEvent = new EURI(26, _EUriNoticeUserEvent, "EUriNoticeUserEvent");
    public static final EURI EUriNoticeVersionUpdate = new EURI(27, _EUriNoticeVersionUpdate, "EUriNoticeVersionUpdate");
    public static final EURI EUriNoticeCrossInvita = new EURI(28, _EUriNoticeCrossInvita, "EUriNoticeCrossInvita");
    public static final EURI EUriNoticeCrossResult = new EURI(29, _EUriNoticeCrossResult, "EUriNoticeCrossResult");
    public static final EURI EUriNoticeCrossCancel = new EURI(30, _EUriNoticeCrossCancel, "EUriNoticeCrossCancel");
    public static final EURI EUriNoticeCrossPkEvent = new EURI(31, _EUriNoticeCrossPkEvent, "EUriNoticeCrossPkEvent");
    public static final EURI EUriNoticePkInvita = new EURI(32, _EUriNoticePkInvita, "EUriNoticePkInvita");
    public static final EURI EUriNoticePkInvitaResult = new EURI(33, _EUriNoticePkInvitaResult, "EUriNoticePkInvitaResult");
    public static final EURI EUriNoticePkInvitaCancel = new EURI(34, _EUriNoticePkInvitaCancel, "EUriNoticePkInvitaCancel");
    public static final EURI EUriNoticePkOver = new EURI(35, _EUriNoticePkOver, "EUriNoticePkOver");
    public static final EURI EUriNoticePkScoreChange = new EURI(36, _EUriNoticePkScoreChange, "EUriNoticePkScoreChange");

    public static final EURI EUriGiftRoomBroadCastNotice = new EURI(37, _EUriGiftRoomBroadCastNotice, "EUriGiftRoomBroadCastNotice");
    public static final EURI EUriLuckGiftOpenNotice = new EURI(38, _EUriLuckGiftOpenNotice, "EUriLuckGiftOpenNotice");
    public static final EURI EUriLuckGiftAwardNotice = new EURI(39, _EUriLuckGiftAwardNotice, "EUriLuckGiftAwardNotice");

    /**
     * Slot numbering jumps here from 39 to 50, leaving slot 40 empty. Slots 41 to 49 are filled
     * further down by the PVP, rank and score instances.
     */
    public static final EURI EUriNoticeActivityBanner = new EURI(50, _EUriNoticeActivityBanner, "EUriNoticeActivityBanner");

    public static final EURI EUriMsgToastNotice = new EURI(51, _EUriMsgToastNotice, "EUriMsgToastNotice");

    /**
     * The registered name differs from the field name. toString() returns
     * "ActivityBroadcastEntity", and convert(String) must be given that exact string to reach this
     * instance.
     */
    public static final EURI EUriShareInfoNotice = new EURI(52, _EUriShareInfoNotice, "ActivityBroadcastEntity");

    // pvp

    public static final EURI EUriNoticePvpInvita = new EURI(41, _EUriNoticePvpInvita, "EUriNoticePvpInvita");
    /**
     * Together with the instance above, the PVP instances fill slots 41 to 46 for codes 2030 to
     * 2035.
     */
    public static final EURI EUriNoticePvpCancel = new EURI(42, _EUriNoticePvpCancel, "EUriNoticePvpCancel");
    public static final EURI EUriNoticePvpInvitaResult = new EURI(43, _EUriNoticePvpInvitaResult, "EUriNoticePvpInvitaResult");
    public static final EURI EUriNoticePvpOver = new EURI(44, _EUriNoticePvpOver, "EUriNoticePvpOver");
    public static final EURI EUriNoticePvpConfChange = new EURI(45, _EUriNoticePvpConfChange, "EUriNoticePvpConfChange");
    public static final EURI EUriNoticePvpEvent = new EURI(46, _EUriNoticePvpEvent, "EUriNoticePvpEvent");

    /**
     * The names registered for the two rank instances are "EUriRankCountDownNotice" and
     * "EUriRankChangeNotice", not their field names, and these are the strings convert(String)
     * matches.
     */
    public static final EURI EUriMsgRankCountDownNotice = new EURI(47, _EUriMsgRankCountDownNotice, "EUriRankCountDownNotice");//排行倒计时
    public static final EURI EUriMsgRankChangedNotice = new EURI(48, _EUriMsgRankChangedNotice, "EUriRankChangeNotice");//实时排行

    public static final EURI EUriNoticeScoreChange = new EURI(49, _EUriNoticeScoreChange, "EUriNoticeScoreChange");

    /**
     * Slots 53 to 62 are left empty.
     */
    public static final EURI EUriDiceResult = new EURI(63, _EUriDiceResult, "EUriDiceResult");
    /**
     * Carries 3001, the same code as EuriLiveRoomGameResult at slot 74. Because it sits in the
     * lower slot, it is the instance convert(3001) returns.
     */
    public static final EURI EUriDiceNum = new EURI(64, _EUriDiceNum, "EUriDiceNum");

    // audio pk
    public static final EURI EUriNoticeAudioPkApply = new EURI(65, _EUriNoticeAudioPkApply, "EUriNoticeAudioPkApply");
    public static final EURI EUriNoticeAudioPkTeamEvent = new EURI(66, _EUriNoticeAudioPkTeamEvent, "EUriNoticeAudioPkTeamEvent");
    public static final EURI EUriNoticeAudioPkStart = new EURI(67, _EUriNoticeAudioPkStart, "EUriNoticeAudioPkStart");
    public static final EURI EUriNoticeAutioPkScoreChange = new EURI(68, _EUriNoticeAutioPkScoreChange, "EUriNoticeAutioPkScoreChange");
    public static final EURI EUriNoticeAudioPkStop = new EURI(69, _EUriNoticeAudioPkStop, "EUriNoticeAudioPkStop");
    public static final EURI EUriNoticeAudioPkResult = new EURI(70, _EUriNoticeAudioPkResult, "EUriNoticeAudioPkResult");
    public static final EURI EUriNoticeAudioPkPunStart = new EURI(71, _EUriNoticeAudioPkPunStart, "EUriNoticeAudioPkPunStart");
    public static final EURI EUriNoticeAudioPkPunOver = new EURI(72, _EUriNoticeAudioPkPunOver, "EUriNoticeAudioPkPunOver");
    public static final EURI EUriNoticeAudioPkAward = new EURI(73, _EUriNoticeAudioPkAward, "EUriNoticeAudioPkAward");

    /**
     * Slots 74 to 79 run the array up to its last index, so adding another instance requires
     * enlarging __values first.
     */
    public static final EURI EuriLiveRoomGameResult = new EURI(74, _EuriLiveRoomGameResult, "EuriLiveRoomGameResult");
    public static final EURI EuriLiveRoomGameRankNotice = new EURI(75, _EuriLiveRoomGameRankNotice, "EuriLiveRoomGameRankNotice");
    public static final EURI EuriLiveRoomChangeJoinListNotice = new EURI(76, _EuriLiveRoomChangeJoinListNotice, "EuriLiveRoomChangeJoinListNotice");
    public static final EURI EuriLiveRoomGameStartNotice = new EURI(77, _EuriLiveRoomGameStartNotice, "EuriLiveRoomGameStartNotice");
    public static final EURI EuriLiveRoomGameStatusNotice = new EURI(78, _EuriLiveRoomGameStatusNotice, "EuriLiveRoomGameStatusNotice");
    public static final EURI EuriLiveRoomChangeCaptainNotice = new EURI(79, _EuriLiveRoomChangeCaptainNotice, "EuriLiveRoomChangeCaptainNotice");


    /**
     * Returns the wire code, which is the value convert(int) compares against.
     */
    public int value() {
        return __value;
    }

    /**
     * Returns the registered name used by convert(String). For EUriShareInfoNotice and the two
     * rank instances, this differs from the field name.
     */
    @Override
    public String toString() {
        return __T;
    }

    /**
     * __value and __T are set only by the private constructor and have no setters, so each
     * instance keeps its code and name. The empty-string initializer of __T is always replaced
     * before the constructor returns, because field initializers run before the constructor body.
     */
    private int __value;
    private String __T = new String();
}
