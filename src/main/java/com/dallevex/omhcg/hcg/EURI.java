package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * Message URI codes that identify each pushed packet type. They are grouped by channel, not sorted
 * by number. Every value must stay unique: the receiver picks the handler by this number alone, so
 * a reused code would send one packet to two meanings.
 */
public final class EURI implements Serializable
{
    /**
     * Receiving this notice makes the client start a full room information sync.
     */
    public final static int _EUriRoomUserNotice = 1008;//MsgPush *包1008*  通知Server登陆——>Client推送房间操作事件（包括切换房间，换Table等等），接收方例如Client用来触发整个房间的信息同步流程。

    /**
     * Sent once after SDK login and again on reconnect, then on every team change, including a
     * temporary leave.
     */
    public final static int _EUriTeamInfoUpdateNotice = 1011;//MsgPush *包1011*  1：SDK登陆成功后，通知Server登陆——>Client推送所在group一开始下发一次队伍信息，重连时也会有。2：系统更新队伍信息，包括暂离发送变化也会下发，详细参见ComUserGroupStatus
    public final static int _EUriTeamMatchStartNotice = 1012;//MsgPush *包1012*  通知Server登陆——>Client队伍开始匹配事件
    /**
     * Always sent, on success and on failure. On failure the team list is empty.
     */
    public final static int _EUriTeamMatchInviteResultNotice = 1013;//MsgPush *包1013  通知Server登陆——>Client我方Team列表,无论成功或者失败都发送,失败时Team会为0
    public final static int _EUriTeamMatchResultNotice = 1014;//MsgPush *包1014* 通知Server登陆——>Client对方Team列表
    public final static int _EUriTmpGroupChatMsgNotice = 1015;//MsgPush *包1015* 通知Server登陆——>Server向Client转发 a)消息回执（原样），指UserGroupChatTmpReq中GroupChatIMMsg里的IMMsg对象；b)群发消息通知，即fnGroupChat
    public final static int _EUriGetIndexGameNotice = 1016;//MsgPush *包1016* 广播游戏开始事件(游戏主播设置了游戏)
    public final static int _EUriTeamMatchPrepareStateNotice = 1017;//MsgPush *包1017* 组队状态改变
    public final static int _EUriGroupNewMsgNotice = 1018;//MsgPush *包1018* 群组新消息通知
    /**
     * Tells the receiver that matching succeeded and the game should start.
     */
    public final static int _EUriGroupBattleNotice = 1019;//MsgPush //MsgPush *包1019* 服务通知：ts匹配成功通知ts，开始游戏
    public final static int _EUriGroupCancelBattleNotice = 1020;//MsgPush *包1020* 服务通知：对战有人退出，qq取消匹配
    public final static int _EUriGroupGameMatchNotice = 1021;//MsgPush *包1021* 服务通知：匹配成功
    /**
     * On receiving this timeout notice the receiver must cancel its matching.
     */
    public final static int _EUriGroupGameTimeOutNotice = 1022;//MsgPush *包1022* 服务通知：取消匹配超时，ts 收到这个通知要取消匹配
    public final static int _EUriGroupGameJoinNotice = 1023;//MsgPush *包1023* 登陆通知：有人登陆对局房间，包括ts，qq。
    public final static int _EUriGroupGameLeaveNotice = 1024;//MsgPush *包1024* 服务通知：有人主动退出游戏房间
    public final static int _EUriGroupGameChangeOwnerNotice = 1025;//MsgPush *包1025* 服务通知：游戏房间主人变更
    public final static int _EUriGroupGameResultNotice = 1026;//MsgPush *包1026* 对局结束通知，qq，ts都会收到这个包
    public final static int _EUriGroupSystemNotice = 1027;//MsgPush *包1027* 服务通知：系统通知
    public final static int _EUriGameGradeNotice = 1028;//MsgPush *包1028* 评分通知
    /**
     * This room-channel code sits in the 4000 range even though it is listed among the 1000-range
     * group notices.
     */
    public final static int _EUriRoomAdminUpdateNotice = 4019;//MsgPush *包4019* 马甲置顶用户更新通知
    /**
     * The multi-instance team channel repeats the 1019-1026 notices under its own codes from 1029
     * to 1036. Codes 1032 and 1035 are not used.
     */
    public final static int _EUriGroupMultiBattleNotice = 1029; //MsgPush *包1029* 组队通道，多开：匹配成功通知
    public final static int _EUriGroupMultiCancelBattleNotice = 1030; //MsgPush * 包1030* 组队通道，多开：取消匹配通知
    public final static int _EUriGroupMultiGameMatchNotice = 1031; //MsgPush *包1031* 组队通道，多开：匹配通知
    public final static int _EUriGroupMultiGameJoinNotice = 1033; //MsgPush * 包1033* 组队通道，多开：加入房间通知
    public final static int _EUriGroupMultiGameLeaveNotice = 1034; //MsgPush * 包1034* 组队通道，多开：退出通知
    public final static int _EUriGroupMultiGameResultNotice = 1036; //MsgPush * 包1036* 组队通道，多开：结果通知

    /**
     * The 1000-1010 block covers general lobby and user notices.
     */
    public final static int _EUriMatchResultNotice = 1000;//MsgPush *包1000  MatchResult
    public final static int _EUriUserRelaApplyNotice = 1001;//MsgPush *包1001  用户相关通知
    public final static int _EUriBattleNotice = 1002;//MsgPush *包1002  对战通知推送/对战已结束该包用于比赛结束后，保持连接，重新点击开始匹配时下发
    /**
     * This notice only applies when the message's ByteCmdType equals 8.
     */
    public final static int _EUriNewIMMsgNotice = 1003;//MsgPush *包1003  同步拉取到群的消息变更需满足 -> IMMsg.ByteCmdType == 8
    public final static int _EUriGameUpdateNotice = 1004;//MsgPush *包1004  游戏更新通知
    /**
     * The extra settlement data travels in xParam.
     */
    public final static int _EUriSettlementNotice = 1005;//MsgPush *包1005  对局结束事件(xParam里携带开黑大厅工会结算信息)
    public final static int _EUriOfficalMsgNotice = 1006;//MsgPush *包1006  官方公告
    /**
     * The online or offline action travels in xParam, not in this code.
     */
    public final static int _EUriUserOnlineStatusNotice = 1007;//MsgPush *包1007  用户上下线事件(用于自己所在的房间、队伍、游戏内，xParam里携带动作)
    public final static int _EUriUserNotice = 1010;//MsgPush *包1010  推送所有与User有关的通知(包括上线，组队状态，封麦，禁言等)

    /**
     * The 2000 block is for table-level events in the assistant room.
     */
    public final static int _EUriTableInfoUpdateNotice = 2000;//MsgPush *包2000  AssistantRoom桌状态更新推送
    public final static int _EUriTableMatchStartNotice = 2001;//MsgPush *包2001  AssistantRoom桌匹配开始事件推送
    public final static int _EUriTableMatchResultNotice = 2002;//MsgPush *包2002  AssistantRoom桌匹配结束事件推送

    /**
     * Tells the client that its lobby credentials changed and must be cleared.
     */
    public final static int _EUriUserInfoResetNotice = 5000;//MsgPush *包5000  大厅用户凭证修改，通知清空

    public final static int _EUriLiveRoomBroadcastNotice = 1041; //MsgPush *包1041*  直播通道：通用格式的系统广播通知
    public final static int _EUriLiveRoomGiftBuffNotice = 1040; //MsgPush *包1040*  直播通道：礼物（送礼，图腾）buff加持状态变更通知
    public final static int _EUriLiveRoomHostDivideRatioChangeNotice = 1045; //MsgPush *包1045*  直播通道：结束分成比例变更通知
    public final static int _EUriLiveRoomBroadcastNewNotice = 1046; //MsgPush *包1046*  直播通道：超粉上麦/下麦通告
    public final static int _EUriUserLiveUpGradeMessage = 1042; //MsgPush *包1042*  直播通道：成为某个等级的用户驾到通告（二级/跑车等）
    public final static int _EUriNoticeTaskEntranceTipLiveRoomEntrance2 = 1050; //MsgPush *包1050*  直播通道：飘屏通知
    /**
     * Notices under this code are extended by a sub-type, not by new codes.
     */
    public final static int _EUriWsToJsNotice = 1051; //MsgPush *包1051*  通知Server登陆——>Client服务内部或第三方通过子类型标识，拓展需要通知client 拓展高光时刻
    /**
     * This also carries sub-typed payloads, in the H5 plugin message format.
     */
    public final static int _EUriWsH5MsgNotice = 1052; // *包1052* 在给C的通道里，服务通过子类型标识，拓展需要通过H5插件标准消息协议通知client
    public final static int _EuriNoticeBuff = 1053; //* *包1053* 大厅通道：buff加持
    public final static int _EuriNoticeAnchorBuff = 1054; //* *包1054* 大厅通道：主播buff加持

    /**
     * The 3000 block is for standalone game team flow. Codes 3006-3008 below continue this block.
     */
    public final static int _EUriIndieGameTeamInfoUpdateNotice = 3000; //MsgPush *单机游戏3000: 队伍信息更新
    public final static int _EUriIndieGameTeamMatchStartNotice = 3001; //MsgPush *单机游戏3001: 队伍匹配开始
    public final static int _EUriIndieGameTeamMatchResultNotice = 3002; //MsgPush *单机游戏3002: 队伍匹配结果（匹配成功，房间分配）
    public final static int _EUriIndieGameTeamInfoCancelNotice = 3003; //MsgPush *单机游戏3003: 队伍消散广播
    public final static int _EUriIndieCreateTeamWithFriendNotice = 3004; //MsgPush *单机游戏3004: 好友邀请开局
    public final static int _EUriIndieSyncMessageNotice = 3005;//MsgPush *包3005  游戏app派发的数据
    /**
     * One code covers room join, room leave and game result. The payload has to be inspected to
     * tell them apart.
     */
    public final static int _EUriIndieGameCommonNotice = 5001; //MsgPush* 游戏通用 *包 5001, 房间登陆、房间退出、房间游戏结果
    public final static int _EUriHorseRacingResultNotice = 5002; //MsgPush* 赛马比赛派发比赛结果 *包 5002
    public final static int _EUriHorseRacingLargeBetNotice = 5003; //MsgPush* 赛马比赛用户下注大额 *包 5003
    public final static int _EUriHorseRacingPopularHorseNotice = 5004; //MsgPush* 赛马比赛通知热门游戏提醒 *包 5004
    public final static int _EUriHorseRacingLargeBounsNotice = 5005; //MsgPush* 赛马比赛用户赢钻大奖提醒 *包 5005
    public final static int _EUriFirstTopupDeliverNotice = 6001; //MsgPush*  首充礼物赠送通知*包6001
    public final static int  _EUriIndieUserGameRoomKickNotice  = 3006; //*游戏房间被踢  */
    public final static int  _EUriIndieUserGameRoomStartNotice  = 3007; //*游戏房间即将开始 */
    public final static int  _EUriIndieUserGameRoomChangeNotice  = 3008; //*游戏房间被换  */

    //直播竞猜
    public final static int _LiveGameMatchResultNotice = 6050; // 匹配结果通知 *包6050, LiveGameMatchResultNotice()
    public final static int _LiveGameMatchingNotice = 6051; //* 开始匹配通知 *包6051,
    public final static int _LiveGameCancelMatchNotice = 6052; //* 取消匹配通知 *包6052,
    public final static int _LiveGameMatchStartGameNotice = 6053; // 开始游戏通知 *包6053

    public final static int _EUriRechargeResultNotice = 6000; //MsgPush*  充值广播通知*包6000

    /**
     * The 10000 block is live-room game state. These codes are spread throughout the list, not
     * kept in sequence.
     */
    public final static int _EuriLiveCdnStreamNotice = 10012; //MsgPush*  CDN推流状态*包10012
    public final static int _EuriLiveRoomChangeJoinListNotice = 10003; //MsgPush*  房间排麦列表更新*包10003
    public final static int _EuriLiveRoomChangeCaptainNotice = 10006; //MsgPush*  队长变更*包10006
    public final static int _EuriLiveRoomDeleteCaptainNotice = 10023; //MsgPush*  队长被踢*包10023
    public final static int _EuriLiveRoomGameUserStartNotice = 10004; //MsgPush*  个人游戏开始*包10004
    public final static int _EuriLiveRoomGameRankNotice = 10002; //MsgPush*  房间排名更新*包10002
    public final static int _EuriLiveRoomGameStatusNotice = 10005; //MsgPush*  房间游戏状态更新*包10005
    public final static int _EuriLiveRoomGameResult = 10008; //MsgPush*  直播游戏结果*包10008
    public final static int _EuriLiveRoomPeriodGameResult = 10007; //MsgPush*  直播阶段结果*包10007
    /**
     * This six-digit code, like 1015xx, 1020xx and 1080xx below, comes from a separate room
     * channel numbering.
     */
    public final static int _EuriUserEnterRoom = 101512; //MsgPush*  观众进入房间*包101512
    public final static int _EuriLiveRoomUpSwitchNotice = 10017;// MsgPush* 主播上麦开关通知*包10017
    public final static int _EuriLuckyGiftSponsorNotice = 9840;// MsgPush* 口令红包*包9840
    public final static int _EuriLiveRoomGiftSponsorNotice = 10018;// MsgPush* 全站派红包礼物*包10018
    public final static int _EuriLiveRoomGameUserResult = 10019;// MsgPush* 个人游戏结果*包10019
    public final static int _EuriLiveRoomGameStartNotice = 10020;// MsgPush* 房间游戏开始*包10020
    public final static int _EuriLiveRoomGameOneScreenUserResult = 10021;// MsgPush* 同屏个人游戏结果*包10021
    public final static int _EUriLuckyGiftAwardNotice = 9830; // MsgPush* 中奖*包9830
    public final static int _EUriCoreGiftConsumeNotice = 9800; // MsgPush* 核心礼物消费*包9800
    public final static int _EUriCoreGiftBannerNotice = 9810; // MsgPush* 核心礼物广播*包9810
    public final static int _EUriCoreGiftRankingListNotice = 9820; // MsgPush* 核心礼物贡献榜*包9820
    public final static int _EUriGiftRoomBroadCastNotice = 9000; // MsgPush* 礼物房间广播*包9000
    public final static int _EuriLiveRoomEnrollUpdateKickNotice =10011; //MsgPush 游戏报名踢出某个人 *包10011
    public final static int _EuriLiveRoomStartGameKickUserNotice =10009; //MsgPush 游戏选取踢出某个人 *包10009
    public final static int _EuriLiveRoomModeSwitchKickNotice =10010; //MsgPush 游戏模式切换T人 *包10010
    public final static int _EuriLiveRoomThemeUpdateNotice =10022; // 直播间竞猜游戏主题更新通知 *包10022
    public final static int _EuriLiveRoomModeSwitchNotice =10014; //MsgPush 游戏模式切换通知 *包10014
    public final static int _EuriLiveRoomEnrollConfigUpdateNotice = 10016;// MsgPush 游戏报名游戏设置更新通知*包10016
    public final static int _EuriLiveRoomGameModeSwitchNotice = 10015; // MsgPush 游戏模式切换通知，新包 *包10015

    //牵手房间
    public final static int _EuriPkRoomCreatedNotice = 4026; //牵手房间创建成功通知 *包4026
    public final static int _EuriPkSubRoomReadyNotice = 4027; //PK _EuriPkSubRoomReadyNotice 准备就绪通知 *包4027
    public final static int _EuriDisagreePkNotice = 4028; //PK _EuriDisagreePkNotice *包4028
    public final static int _EuriInvitePkNotice = 4029; //PK _EuriInvitePkNotice 邀请 *包4029
    public final static int _EuriPkResultNotice = 4030; // PK _EuriPkResultNotice 结束通知 *包4030
    public final static int _EuriPkScoreUpdateNotice = 4031; // PK _EuriPkScoreUpdateNotice 实时票数更新 *包4031
    public final static int _EuriPkStartNotice = 4032; // PK _EuriPkStartNotice开始 *包4032
    public final static int _EUriNoticeRoomMcEventCrossPk = 4033;// 上麦的牵手房事件也通知小房间*包4033
    public final static int _EUriNoticeForbidCrossPkAudio = 4034;// 牵手房主信息通知小房间*包4034
    public final static int _EUriRoomUpSwitchCrossPk = 4035;// 主麦房间上麦开关变更通知，由牵手房主房间下发通知小房间*包4035
    public final static int _EUriUserGiftPackUpdatedNotice = 4036;// 用户报文背包更新通知*包4036
    public final static int _EUriRecommendDialogNotice = 4037;// 推荐弹窗通知*包4037
    public final static int _EUriPkFamilyScoreUpdateNotice = 4038;// 组队PK_房间更新家族排名通知*包4038
    public final static int _EUriPkFamilyScoreCloseNotice = 4039;// 组队PK_关闭家族排名通知*包4039

    /**
     * Notices from the room channel service about mic requests and queues.
     */
    public final static int _EUriNoticeRoomMcEvent=102001; // *包102001  *房间通道服发房间事件通知*/
    public final static int _EUriNoticeMcRequest=102002;// 房间通道服发房间上麦请求通知请求发送端即房管 *包102002
    public final static int _EUriNoticeMcResponse=102003;//房间通道服发房间上麦响应通知 *包102003
    public final static int _EUriNoticeMcReqTimeout=102004;//房间上麦请求超时通知 *包102004
    public final static int _EUriNoticeRoomConfigChange=102005;//房间配置更改通知 *包102005
    public final static int _EUriNoticeWaitUserUpMc=102006;//房间队列通知用户开始上麦 *包102006
    public final static int _EUriNoticeWaitUserLeave=102007;//房间队列通知用户队列中离开 *包102007
    public final static int _EUriNoticeUserEvent=102008;//房间通道服发用户事件通知 *包102008
    public final static int _EuriRoomOnlineUserChg=101513;            // 房间当前在线变化通知 *包101513

    //房间
    public final static int _EuriBannerNotice=9845;   //直播间Banner消息
    public final static int _EUriFreeGiftDeliverNotice=4011;//MsgPush* 免费礼物赠送 *包4011, 供房间礼物版块更新用
    public final static int _EUriLivingGiftDeliverNotice=4023;//MsgPush* 送花礼物 *包4023
    public final static int _EUriConsumeGiftIMNotice = 4025; // 送了礼物: 你在房间送了[主播]满天星x100
    public final static int _EUriFreeGiftConsumeNotice = 9900;//MsgPush* 荣誉礼物消耗(礼物数量变化) *包9900
    public final static int _EUriUserPackUpdatedNotice = 4005;//MsgPush* 用户背包更新 *包4005
    public final static int _EUriUserKoCompetitionInfoNotice = 4009;//MsgPush* 淘汰赛成员信息变更(如晋级，团灭淘汰) *包4009
    public final static int _EUriUserKoApplyGroupStatusNotice = 4010;//MsgPush* 淘汰赛报名分组状态变更 *包4010
    public final static int _EUriKoBattleFinishNotice = 4008;//MsgPush* 淘汰赛游戏PK结束 *包4008，供房间淘汰赛版块、房间游戏结果版块刷新
    public final static int _EUriKoCompetitionMiniScheduleUpdateNotice = 4007;//MsgPush* 全新房间：每日小轮赛赛程更新 *包4007，供房间淘汰赛版块进行刷新
    public final static int _EUriKoCompetitionScheduleUpdateNotice = 4006;//MsgPush* 淘汰赛赛程变更 *包4006，供房间赛程版块进行刷新
    public final static int _EUriKoNextStageNotice = 4121;//MsgPush* 淘汰赛进入下一阶段 *包4121
    public final static int _EUriCompetitionGameResultNotice = 4001;//MsgPush* 赛事游戏结果 *包4001
    public final static int _EUriCompetitionStartNotice = 4002;//MsgPush* 赛事开始 *包4002
    /**
     * Delivered through a separate front-end channel as JSON rather than this struct encoding.
     */
    public final static int _EUriCompetitionEndNotice = 4003;//*前端特殊通道分发包，赛事结束，json格式, 供房间赛程版块进行刷新  */
    /**
     * Also delivered as JSON through the separate front-end channel.
     */
    public final static int _EUriActivityNotice = 4004;//*前端特殊分发通道包，房间活动红点，json格式  */

    final public static int _EUriRoomGameResultNotice = 4014;//final public static int _EUriRoomGameResultNotice 房间游戏结算 *包4014
	final public static int _EUriRoomAnnouncementUpdate = 4015;// final public static int _EUriRoomAnnouncementUpdate 房间公告更新 *包4015
    final public static int _EUriRoomTop1Update = 4016;// final public static int _EUriRoomTop1Update 房间流水日榜第一更新 *包4016
    final public static int _EUriRoomRankTopInfo = 4017;// final public static int _EUriRoomRankTopInfo房间流水日榜 *包4017
    final public static int _EuriUserEnterRoomGen = 4018;// final public static int _EuriUserEnterRoomGen 用户进房间的一些通知更新 *包4018
    final public static int _EUriLiveStartEventNotice = 4020; //开播通知  *包4020
    final public static int _EUriCharmDataNotice = 4021; //魅力值更新通知 *包4021
    final public static int _EUriUserFrameUpdateNotice = 4022; // *包4022 用户的上麦及座驾等更新通知
    final public static int _EUriRoomRankPlatTop1Notice = 4024; // *包4024 房间平台榜第一通知
    final public static int _EUriRoomRankUpdate = 4013;// final public static int _EUriRoomRankUpdate 房间流水日榜更新 *包4013
    final public static int _EUriUserPrivilegeNotice = 4012;//*/  通用特权命令  *包4012
    final public static int _EUriUserSubscribeNotice = 4100;//*/  *包4100 用户关注主播通知


    /**
     * The 11000 block covers noble membership.
     */
    final public static int _EUriOpenNobleResultNotice = 11001; //*包11001 开通贵族 */
    final public static int _EUriOpenNobleBroadcastNotice = 11002; //*包11002 开通贵族 广播通知*/
    final public static int _EUriOpenNobleRoomNotice = 11003; //*包11003 进入包含此贵族的房间通知 */

    /// 用户封禁（包括被禁言）
    final public static int _EUriUserForbitMessage = 101500;
    final public static int _EUriRoomInfoUpdate = 101403;//房间详细信息更新,房间切换背景等
    final public static int _EUriRoomAttendeeChange = 108003;//房间排序用户信息同步
    final public static int _EUriCoinStoreOrderStatusNotice = 4000;//*包4000 金币订单更新通知，供VIP商城订单结果页进行刷新支付状态  */
    public final static int _EUriAnchorKickUser=101514;            // 主播T人通知 *包101514
    public final static int _EUriGameNotice=1009;//游戏通知 *包1009

}
