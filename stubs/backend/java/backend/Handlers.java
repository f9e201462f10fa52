/*
 * Stand-in for the app's backend (a game's server, not rebuilt; no rule of the real service): the
 * WUP calls that keep or read state, so that what one user does the other sees. Sign-ins (a new
 * account answers 100, a guest turned full account 109), profile updates, visits, cards and remarks, the audit of face
 * photos (a kept upload that is a picture passes), private messages (kept
 * until the receiver pulls and acknowledges them; the receiver is told 1003 over the tube), friend
 * requests (1001), game invites, teams and matches (1000/1002), single-player scores and their ranks,
 * groups, their members, games and messages (1018), voice
 * rooms (who is in them; public chat goes to all in the room, gifts to the others; a box gift leaves
 * a magic box to draw, a lottery-box gift a lottery box; a private chat's gift goes to both users; each user's gifts
 * got, for his gift wall, and the worth of what he got and gave, for his profile; the notice, a family PK;
 * the mode, kicks, muted seats and charm counter; a game room's players, captain and start), settings, store
 * purchases and the bag they fill, and purchases to verify (answered unpaid). Every other call gets the Filler's answer.
 */
package backend;

import com.dallevex.omhcg.hcg.ActivityEntryInfo;
import com.dallevex.omhcg.hcg.ActivityEntryRsp;
import com.dallevex.omhcg.hcg.AgreePkOrNotReq;
import com.dallevex.omhcg.hcg.Balance;
import com.dallevex.omhcg.hcg.BalanceRsp;
import com.dallevex.omhcg.hcg.BattleData;
import com.dallevex.omhcg.hcg.BattleNotice;
import com.dallevex.omhcg.hcg.Bottle;
import com.dallevex.omhcg.hcg.CheckinAwardInfo;
import com.dallevex.omhcg.hcg.CommonBottleReq;
import com.dallevex.omhcg.hcg.CompetitionDetailReq;
import com.dallevex.omhcg.hcg.CompetitionDetailRsp;
import com.dallevex.omhcg.hcg.CompetitionInfo;
import com.dallevex.omhcg.hcg.CompetitionListRsp;
import com.dallevex.omhcg.hcg.CompetitionNotice;
import com.dallevex.omhcg.hcg.CheckUserMessageStateReq;
import com.dallevex.omhcg.hcg.CheckUserMessageStateRsp;
import com.dallevex.omhcg.hcg.ForbidUserMessageReq;
import com.dallevex.omhcg.hcg.CoreGift;
import com.dallevex.omhcg.hcg.GetCoreGiftReq;
import com.dallevex.omhcg.hcg.GetCoreGiftRsp;
import com.dallevex.omhcg.hcg.RaffleCoreGiftReq;
import com.dallevex.omhcg.hcg.RaffleCoreGiftRsp;
import com.dallevex.omhcg.hcg.LotteryBoxRafflePrize;
import com.dallevex.omhcg.hcg.LotteryBoxRaffleReq;
import com.dallevex.omhcg.hcg.LotteryBoxRaffleRsp;
import com.dallevex.omhcg.hcg.RoomBroadcastNotice;
import com.dallevex.omhcg.hcg.RoomLotteryBox;
import com.dallevex.omhcg.hcg.RoomLotteryBoxNotice;
import com.dallevex.omhcg.hcg.CreatePrivateGroupReq;
import com.dallevex.omhcg.hcg.CreatePrivateGroupRsp;
import com.dallevex.omhcg.hcg.DealBattleInvitingReq;
import com.dallevex.omhcg.hcg.DisagreePkNotice;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GetBottleRsp;
import com.dallevex.omhcg.hcg.GetBottlesReq;
import com.dallevex.omhcg.hcg.GetBottlesRsp;
import com.dallevex.omhcg.hcg.GetGlobalSettingReq;
import com.dallevex.omhcg.hcg.GetGlobalSettingRsp;
import com.dallevex.omhcg.hcg.GetGroupMembersReq;
import com.dallevex.omhcg.hcg.GetGroupMembersRsp;
import com.dallevex.omhcg.hcg.GetLobbyCheckinAndDayAwardInfoRsp;
import com.dallevex.omhcg.hcg.GetSingleAwardReq;
import com.dallevex.omhcg.hcg.GetUserEnergyRsp;
import com.dallevex.omhcg.hcg.GetUserGroupsRsp;
import com.dallevex.omhcg.hcg.GetUserPackageByTypeRsp;
import com.dallevex.omhcg.hcg.GetUserPackageRsp;
import com.dallevex.omhcg.hcg.GoodsDesc;
import com.dallevex.omhcg.hcg.GoodsInfo;
import com.dallevex.omhcg.hcg.GooglePayCheckRsp;
import com.dallevex.omhcg.hcg.GroupComInfo;
import com.dallevex.omhcg.hcg.GroupData;
import com.dallevex.omhcg.hcg.GroupInfo;
import com.dallevex.omhcg.hcg.GroupMemberInfo;
import com.dallevex.omhcg.hcg.GroupMsgNotice;
import com.dallevex.omhcg.hcg.GuestLoginReq;
import com.dallevex.omhcg.hcg.GuestLoginRsp;
import com.dallevex.omhcg.hcg.IMData;
import com.dallevex.omhcg.hcg.InvitePkNotice;
import com.dallevex.omhcg.hcg.InvitePkReq;
import com.dallevex.omhcg.hcg.JoinGroupReq;
import com.dallevex.omhcg.hcg.JoinGroupRsp;
import com.dallevex.omhcg.hcg.JoinUser;
import com.dallevex.omhcg.hcg.LobbyUserAwardRsp;
import com.dallevex.omhcg.hcg.MatchResultNotice;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.hcg.InviteeRoomElement;
import com.dallevex.omhcg.hcg.LiveGameResultNotice;
import com.dallevex.omhcg.hcg.LiveGameResultReq;
import com.dallevex.omhcg.hcg.QueryRoomListReq;
import com.dallevex.omhcg.hcg.RoomGiftRankData;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.hcg.MessageNotice;
import com.dallevex.omhcg.hcg.NoticeRoomMcEvent;
import com.dallevex.omhcg.hcg.OnlineStatus;
import com.dallevex.omhcg.hcg.OnlineStatusListRsp;
import com.dallevex.omhcg.hcg.OpenBottleRsp;
import com.dallevex.omhcg.hcg.P2PMsgRsp;
import com.dallevex.omhcg.hcg.PackageGoodsDesc;
import com.dallevex.omhcg.hcg.PkRoomCreatedNotice;
import com.dallevex.omhcg.hcg.LivePkRoomInfo;
import com.dallevex.omhcg.hcg.LivePkSubRoomInfo;
import com.dallevex.omhcg.hcg.PkResultNotice;
import com.dallevex.omhcg.hcg.PkScoreUpdateNotice;
import com.dallevex.omhcg.hcg.PkStartNotice;
import com.dallevex.omhcg.hcg.PkSubRoomReadyNotice;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.hcg.PublishBottleReq;
import com.dallevex.omhcg.hcg.PullP2PMsgAckReq;
import com.dallevex.omhcg.hcg.PurchaseReq;
import com.dallevex.omhcg.hcg.PurchaseRsp;
import com.dallevex.omhcg.hcg.QuitGroupReq;
import com.dallevex.omhcg.hcg.RankData;
import com.dallevex.omhcg.hcg.RankListReq;
import com.dallevex.omhcg.hcg.RankListRsp;
import com.dallevex.omhcg.hcg.RecommendationDgNotice;
import com.dallevex.omhcg.hcg.OperChildModeReq;
import com.dallevex.omhcg.hcg.RoomLockPwdReq;
import com.dallevex.omhcg.hcg.GetUserLiveGradeReq;
import com.dallevex.omhcg.hcg.GetUserLiveGradeRsp;
import com.dallevex.omhcg.hcg.UserLiveGradeData;
import com.dallevex.omhcg.hcg.CommonRecom;
import com.dallevex.omhcg.hcg.GetCommonRecomReq;
import com.dallevex.omhcg.hcg.GetCommonRecomRsp;
import com.dallevex.omhcg.hcg.GetVisitorsReq;
import com.dallevex.omhcg.hcg.GetVisitorsRsp;
import com.dallevex.omhcg.hcg.UserCardReq;
import com.dallevex.omhcg.hcg.VisitorUser;
import com.dallevex.omhcg.hcg.UpdateUserPrivacyReq;
import com.dallevex.omhcg.hcg.UserPrivacy;
import com.dallevex.omhcg.hcg.UserPrivacyRsp;
import com.dallevex.omhcg.hcg.SendBattleMsgReq;
import com.dallevex.omhcg.hcg.SendBattleMsgRsp;
import com.dallevex.omhcg.hcg.SendGroupTextMsgReq;
import com.dallevex.omhcg.hcg.SendGroupTextMsgRsp;
import com.dallevex.omhcg.hcg.SendIMMsgReq;
import com.dallevex.omhcg.hcg.SendMessageRsp;
import com.dallevex.omhcg.hcg.SendPublicMessageReq;
import com.dallevex.omhcg.hcg.SenderInfo;
import com.dallevex.omhcg.hcg.SignUpReq;
import com.dallevex.omhcg.hcg.SimpleCompetitionInfo;
import com.dallevex.omhcg.hcg.TicketAward;
import com.dallevex.omhcg.hcg.UnclaimedAward;
import com.dallevex.omhcg.hcg.UserCheckinInfo;
import com.dallevex.omhcg.hcg.UserEnergy;
import com.dallevex.omhcg.hcg.UserEnterRoomNotice;
import com.dallevex.omhcg.hcg.UserForm;
import com.dallevex.omhcg.hcg.UserHistoryMsgListReq;
import com.dallevex.omhcg.hcg.UserHistoryMsgListRsp;
import com.dallevex.omhcg.hcg.UserInfo;
import com.dallevex.omhcg.hcg.UserLoginReq;
import com.dallevex.omhcg.hcg.UserLoginRsp;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UserPackage;
import com.dallevex.omhcg.hcg.UserPackageInfo;
import com.dallevex.omhcg.hcg.UserPackageReq;
import com.dallevex.omhcg.hcg.UserRelaApply;
import com.dallevex.omhcg.hcg.UserRelaApplyListRsp;
import com.dallevex.omhcg.hcg.UserRelaApplyNotice;
import com.dallevex.omhcg.hcg.UserRelaInfo;
import com.dallevex.omhcg.hcg.UserRelaListRsp;
import com.dallevex.omhcg.hcg.UserRelaReq;
import com.dallevex.omhcg.hcg.UserUpdateInfoReq;
import com.duowan.Show.SendItemSubBroadcastPacket;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Handlers {

    interface Handler {
        Object handle(Wup.Ctx ctx);
    }

    /** Room notices the niko dispatcher reads (sent with Tube.NIKO_OFFSET). */
    private static final int ROOM_MESSAGE = 1400;
    private static final int ROOM_GIFT = 9000;
    private static final int ROOM_BOX = 9800;
    private static final int ROOM_ENTER = 1512;
    private static final int ROOM_CHAT_BAN = 1500;
    private static final int ROOM_KICK = 1514;
    private static final int ROOM_ADMIN = 4019;
    private static final int MC_EVENT = 2001;
    private static final int MC_REQUEST = 2002;
    /** PK notices of the app's own tube mapping (no offset). */
    private static final int PK_CREATED = 4026;
    private static final int PK_DISAGREE = 4028;
    private static final int PK_INVITE = 4029;
    private static final int LIVE_GAME_RESULT = 4014;
    private static final int ROOM_NOTICE = 4015;
    private static final int FAMILY_PK_SCORE = 4038;
    private static final int FAMILY_PK_CLOSE = 4039;
    /** The room broadcast (RoomBroadcastNotice: a protocol name and that notice as JSON). */
    private static final int ROOM_BROADCAST = 1046;
    /** The host's own seat (the special seat after the SEATS others). */
    private static final int HOST_SEAT = 9;
    /** The voice-room recommendation popup of the main screen (RecommendationDgNotice). */
    private static final int RECOMMENDATION = 4037;
    private static final long RECOMMENDATION_DELAY_MS = 1500;
    private static final int SEATS = 8;
    /** How long a lone player waits in the match queue before an AI player joins. */
    private static final long MATCH_WAIT_MS = 3000;

    private final Map<String, Handler> handlers = new HashMap<>();
    /** gameId -> the uid waiting to be matched; uid -> the players of its current match. */
    private final Map<Integer, Long> waiting = new HashMap<>();
    /** Team games: team id -> its TeamInfo (members are its players). */
    private final Map<String, com.dallevex.omhcg.hcg.TeamInfo> teams = new LinkedHashMap<>();
    /** The ids of the teams made in an indie game (their members hear 3000-3002). */
    private final Set<String> indieTeams = new LinkedHashSet<>();
    /** Saved single-player scores: "uid:gameId" -> each save's {time (ms), score}. */
    private final Map<String, List<long[]>> scores = new HashMap<>();
    private static final Map<Long, Set<Long>> MATCHES = new HashMap<>();
    private final Map<Long, MatchResultNotice> lastMatch = new HashMap<>();
    /** Group battles still open to join: groupId -> its battles, oldest first. */
    private final Map<Long, List<com.dallevex.omhcg.hcg.GroupBattleData>> groupBattles = new HashMap<>();
    /** Members banned from speaking: groupId -> uid -> the ban's minutes. */
    private final Map<Long, Map<Long, Integer>> groupBans = new HashMap<>();
    /** Members put out of a group by its master or a manager: groupId -> uids. */
    private final Map<Long, Set<Long>> groupBlacks = new HashMap<>();
    /** The managers (member type 2) a group's master made: groupId -> uids. */
    private final Map<Long, Set<Long>> groupManagers = new HashMap<>();
    /** Invites into groups not yet answered: inviteId -> {groupId, invitee}. */
    private final Map<Long, long[]> groupInvites = new HashMap<>();
    /** A game room's players: roomId -> uid -> its JoinUser (role 1 the captain; status 3 ready, 4 playing), in joining order. */
    private final Map<Long, Map<Long, JoinUser>> players = new HashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-match");
        t.setDaemon(true);
        return t;
    });

    Handlers() {
        // sign-in and profile
        on("guestLogin", this::guestLogin);
        on("userLogin", this::userLogin);
        // the phone the login server bound to the caller's account
        on("getPhone", ctx -> new com.dallevex.omhcg.hcg.GetPhoneRsp(Data.str(ctx.data.phones.get(ctx.caller))));
        on("userUpdateInfo", this::updateInfo);
        on("userUpdateFace", this::updateInfo);
        on("getGlobalSetting", this::globalSetting);
        on("getGlobalSettingOfGroup", this::globalSettings);
        on("userGenPreSignedFaceUrl", this::uploadUrl);
        on("updateFaceAudit", this::faceAudit);
        on("updateFaceAuditQuery", this::faceAuditQuery);
        on("getConfig", this::dynamicConfig);
        on("wupFunctionInvokeByJson", this::jsonInvoke);
        // private messages and invites
        on("sendIMMsg", this::sendIm);
        on("pullP2PMsg", this::pullIm);
        on("pullP2PMsgAck", this::ackIm);
        on("getOfficalMsgs", this::officialMsgs);
        on("sendBattleMsg", this::sendBattle);
        on("dealBattleInviting", this::dealBattle);
        on("cancelBattleInviting", this::cancelBattle);
        // friends
        on("userRelaAdd", this::relaAdd);
        on("userRelaApplyList", this::relaApplies);
        on("userRelaAccept", ctx -> relaDeal(ctx, true));
        on("userRelaReject", ctx -> relaDeal(ctx, false));
        on("ackApplys", this::ackApplies);
        on("userRelaApplyDelete", this::relaApplyDelete);
        on("userRelaRemove", this::relaRemove);
        on("userRelaInfoUpdate", this::remark);
        on("userRelaList", this::relaList);
        on("discoverUsers", this::discoverUsers);
        on("userRelaOnlineStatus", this::relaOnline);
        on("userRelaOnlineList", this::relaOnline);
        on("indexUserRelaOnlineList", this::relaOnline);
        on("activityEntry", this::activityEntry);
        on("recommendation", this::recommendation);
        on("followAnchor", this::follow);
        on("batchIsFollow", this::isFollow);
        on("batchDoFollowAnchor", this::followMany);
        on("isFollow", this::followState);
        on("getFollowStatusAndFanCount", this::followState);
        on("getFollowFanCount", this::followState);
        on("getFollowList", this::followIds);
        // relation 2 asks for the followers (the app's FollowerFragment), else whom the caller follows
        on("attends", ctx -> followList(ctx, Data.num(ctx.filler.requestValue("relation")) != 2));
        on("fans", ctx -> followList(ctx, false));
        on("attendCount", ctx -> followCount(ctx, true));
        on("fanCount", ctx -> followCount(ctx, false));
        on("relaCount", this::relaCount);
        on("userRelaBlack", ctx -> block(ctx, true));
        on("userRelaUnBlack", ctx -> block(ctx, false));
        on("getUserRelaBlacks", this::blackList);
        on("userRelaBlackList", this::blackList);
        // the relation with a uid: its request names no caller, so the caller is its connection's (Wup.Ctx session)
        on("getUserRelaType", this::relaType);
        on("reportContent", ctx -> {
            com.dallevex.omhcg.hcg.ReportContentReq req = (com.dallevex.omhcg.hcg.ReportContentReq) ctx.req;
            ctx.data.reports.add(Filler.record("by", ctx.caller, "uid", req.uid, "contentType", req.contentType, "content", req.content));
            return null;
        });
        // groups
        on("createPrivateGroup", this::createGroup);
        // the icons a group may take, its member limit and the ban lengths: the data file's "groupConfig" setting
        on("getGroupConfig", this::groupConfig);
        on("forbitSpeakMember", ctx -> groupBan(ctx, true));
        on("forbitSpeakMemberCancel", ctx -> groupBan(ctx, false));
        on("getGroupGenInfo", this::groupGenInfo);
        on("blackMember", ctx -> groupBlack(ctx, true));
        on("blackMemberCancel", ctx -> groupBlack(ctx, false));
        on("blackList", ctx -> {
            com.dallevex.omhcg.hcg.BlackListRsp rsp = new com.dallevex.omhcg.hcg.BlackListRsp();
            rsp.list = new ArrayList<>();
            for (long uid : Data.set(groupBlacks, Data.num(ctx.filler.requestValue("groupid")))) {
                rsp.list.add(ctx.filler.from(com.dallevex.omhcg.hcg.UserMini.class, ctx.data.userOrNew(uid), Data.USERS));
            }
            return rsp;
        });
        on("updateGroupInfo", this::updateGroup);
        // the master or a manager removes a member; the master makes another member master, or a member a manager (2) or plain (1)
        on("kickMember", this::kickMember);
        on("tranMaster", this::tranMaster);
        on("setMemberType", this::setMemberType);
        on("getGroupOnlineUserList", ctx -> {
            com.dallevex.omhcg.hcg.GroupOnlineUserListRsp rsp = new com.dallevex.omhcg.hcg.GroupOnlineUserListRsp();
            rsp.list = new ArrayList<>();
            for (long uid : Data.set(ctx.data.groupMembers, Data.num(ctx.filler.requestValue("groupid")))) {
                if (ctx.tube().online(uid)) {
                    rsp.list.add(userMini(ctx, uid));
                }
            }
            return rsp;
        });
        // the groups of the data file (not those users made) with their member counts
        on("getPublicGroups", ctx -> new com.dallevex.omhcg.hcg.GetPublicGroupsRsp(publicGroups(ctx)));
        on("getRecomPublicGroups", ctx -> new com.dallevex.omhcg.hcg.GetRecomPublicGroupsRsp(publicGroups(ctx)));
        on("getGroupMemberGenInfo", ctx -> {
            com.dallevex.omhcg.hcg.GetGroupMemberGenInfoRsp rsp = new com.dallevex.omhcg.hcg.GetGroupMemberGenInfoRsp();
            rsp.list = new ArrayList<>();
            List<Long> ids = ((com.dallevex.omhcg.hcg.GetGroupMemberGenInfoReq) ctx.req).groupIds;
            for (long id : ids == null ? new ArrayList<Long>() : ids) {
                com.dallevex.omhcg.hcg.GroupMemberGenInfo info = new com.dallevex.omhcg.hcg.GroupMemberGenInfo();
                info.groupId = id;
                info.memberCount = Data.set(ctx.data.groupMembers, id).size();
                rsp.list.add(info);
            }
            return rsp;
        });
        on("joinGroup", this::joinGroup);
        on("quitGroup", this::quitGroup);
        // invites: each invitee gets a private template message (templateId 8: the group and the
        // invite's id); his answer 4 (accept) makes him a member
        on("sendEntryInvite", this::groupInvite);
        on("handleEntryInvite", this::groupInviteAnswer);
        on("getUserGroups", this::userGroups);
        on("getGroupMembers", this::groupMembers);
        on("sendGroupTextMsg", this::sendGroupMsg);
        on("getUserUnReadMsgList", this::groupHistory);
        // group battles: a member opens one in the group (the others are told, 1019), another joins
        // it (the group is told it is taken, 1020) and the two are matched (MatchResultNotice 1000)
        on("sendGroupBattleMsg", this::openGroupBattle);
        on("joinGroupBattle", this::joinGroupBattle);
        // its maker ends a battle (the group is told, 1020); a team's other player only leaves it
        on("cancelGroupBattle", this::cancelGroupBattle);
        // matching into a voice room to play a game (the hall's type-12 games): the first room of the
        // data file that the caller doesn't host
        on("liveRoomMatch", ctx -> {
            com.dallevex.omhcg.hcg.LiveRoomMatchRsp rsp = new com.dallevex.omhcg.hcg.LiveRoomMatchRsp();
            for (Map<String, Object> room : ctx.data.records(Data.ROOMS)) {
                if (Data.num(room.get("anchorId")) != ctx.caller) {
                    rsp.roomId = Data.num(room.get("roomId"));
                    rsp.anchorId = Data.num(room.get("anchorId"));
                    break;
                }
            }
            return rsp;
        });
        on("getGroupGameRoomList", ctx -> {
            com.dallevex.omhcg.hcg.GroupGameRoomListRsp rsp = new com.dallevex.omhcg.hcg.GroupGameRoomListRsp();
            rsp.list = new ArrayList<>(Data.list(groupBattles, Data.num(ctx.filler.requestValue("groupid"))));
            return rsp;
        });
        // matches
        on("match", this::match);
        on("matchHeartbeatV2", this::matchHeartbeat);
        on("cancelMatch", this::cancelMatch);
        // team games (a team of the caller; its match: the members and the data file's AI player);
        // the members hear who joins, the team's chat and its ready countdown
        on("preMatch", this::preMatch);
        on("createMatchTeam", this::createTeam);
        on("joinMatchTeam", this::joinTeam);
        on("queryMatchTeamInfo", this::queryTeam);
        on("startTeamMatch", this::startTeamMatch);
        on("playAgain", this::startTeamMatch);
        on("leaveMatchTeam", this::leaveTeam);
        on("tmpGroupChat", this::teamChat);
        on("prepareTeamMatch", ctx -> teamPreparing(ctx, 1));
        on("cancelTeamMatchPreparing", ctx -> teamPreparing(ctx, 2));
        // single-player scores
        on("saveUserScore", this::saveScore);
        on("saveUserScoreWithRoundId", this::saveScore);
        on("getUserScore", this::userScore);
        on("batGetUserScore", this::batUserScores);
        // a game's ranks: its users ordered by their saved score
        on("getGameRankData", this::gameRankPage);
        on("getGameGivenRankData", this::gameGivenRanks);
        on("getUserGameRank", this::userGameRank);
        on("getUserByGameScoreRange", this::scoreRange);
        on("randomGetUser", this::randomUsers);
        on("getCountryRankSupportCountryList", this::rankCountries);
        // a game room's own game: joining, ready, the captain's start and mode
        on("getLiveRoomGameJoinList", this::gamePlayers);
        on("liveRoomJoinGame", this::joinRoomGame);
        on("leaveGameJoinList", this::leaveRoomGame);
        on("updateRoomUserGameStatus", this::readyRoomGame);
        on("liveRoomStartGame", this::startRoomGame);
        on("switchRoomGameMode", this::switchRoomGameMode);
        // voice rooms
        on("enterRoom", this::enterRoom);
        on("getAccessRooms", this::accessRooms);
        on("existRoom", this::leaveRoom);
        on("sendPublicMessage", this::publicMessage);
        // chat bans in a room (lTimeS seconds, 0: until lifted) and the state a sender checks first
        on("forbidUserMessage", ctx -> chatBan(ctx, true));
        on("lifBanUserMessage", ctx -> chatBan(ctx, false));
        on("checkUserMessageState", this::chatBanState);
        // kick out of a room: the room hears it (the kicked user's app leaves), the user is out of it
        // and stays out (the kick status, asked before entering, names the user: it has no caller)
        on("kickUser", this::kickOut);
        on("getUserKickStatus", ctx -> {
            com.dallevex.omhcg.hcg.GetUserKickStatusReq req = (com.dallevex.omhcg.hcg.GetUserKickStatusReq) ctx.req;
            return new com.dallevex.omhcg.hcg.GetUserKickStatusRsp(req.lRoomId, req.lUid, Data.set(ctx.data.kicks, req.lRoomId).contains(req.lUid));
        });
        on("requestUpMc", ctx -> seatUp(ctx, -1));
        on("matchRequestUpMc", ctx -> seatUp(ctx, -1));
        on("RequestUpMc", ctx -> seatUp(ctx, -1));
        on("changeMcSeatNew", this::seatChange);
        on("requestStopMc", ctx -> seatDown(ctx, ctx.caller, 0));
        on("innerRequestStopMc", ctx -> seatDown(ctx, ctx.caller, 0));
        on("kickMCUser", ctx -> seatDown(ctx, Data.num(ctx.filler.requestValue("uid")), 1));
        on("KickMCUser", ctx -> seatDown(ctx, Data.num(ctx.filler.requestValue("uid")), 1));
        on("setMcSeatLocked", this::seatLock);
        on("setAudioForbidden", this::seatMute);
        on("invitaUpMc", this::seatInvite);
        on("InvitaUpMc", this::seatInvite);
        on("sendMcReqResult", this::seatInviteResult);
        on("SendMcReqResult", this::seatInviteResult);
        on("getRoomMcList", this::seats);
        on("GetRoomMcList", this::seats);
        on("getRoomMcInfo", this::seats);
        on("GetRoomMcInfo", this::seats);
        on("roomHeartBeat", this::seatBeat);
        on("getRoomAudienceList", this::audience);
        on("getLiveRoomInfo", this::roomInfo);
        on("updateRoomInfo", this::renameRoom);
        on("switchRoomMode", this::switchRoomMode);
        on("updateCharmCalculator", this::charmCounter);
        // room admins: the host makes (operType 1) or unmakes (2) one; the room hears the new list
        on("operLiveRoomAdmin", this::roomAdmin);
        on("getLiveRoomGenInfo", this::roomMembers);
        on("getLiveRoomGeneral", this::roomGeneral);
        on("canLiveRoomAdmin", this::canModerate);
        on("subscribeRoom", this::subscribeRoom);
        on("getSubscribeRoomsIndex", this::subscribedRooms);
        on("getSubscribeRoomsList", this::subscribedRooms);
        // the "following" screen: the users the caller follows who are in a room now, with that room
        on("getFollowUsersList", this::followedInRooms);
        on("createRoom", this::createRoom);
        on("roomGiftRank", this::giftRank);
        on("sendLiveGameResult", this::liveGame);
        on("queryInviteRoomList", this::pkRooms);
        on("invitePk", this::invitePk);
        on("agreePkOrNot", this::agreePk);
        on("readyOrNot", this::readyPk);
        on("cancelPk", this::cancelPk);
        on("getPkRoomInfo", ctx -> new com.dallevex.omhcg.hcg.GetPkRoomInfoRsp(
                pkInfoNow(roomPk(ctx.data, ((com.dallevex.omhcg.hcg.GetPkRoomInfoReq) ctx.req).roomId))));
        on("queryPkResult", ctx -> {
            Map<String, Object> pk = pk(ctx.data, i -> i.pkRoomId == ((com.dallevex.omhcg.hcg.QueryPkResultReq) ctx.req).pkRoomId);
            return new com.dallevex.omhcg.hcg.QueryPkResutRsp(pk == null ? null : (PkResultNotice) pk.get("result"));
        });
        on("getCrossRoomMcInfo", this::crossSeats);
        on("giftConsume", this::gift);
        on("imGiftConsume", this::gift);
        on("pkGiftConsume", this::gift);
        on("getGiftWallList", this::giftWall);
        on("getFreeGift", this::freeGifts);
        on("getUserGiftPackage", this::giftPackages);
        // magic boxes: a gift whose data.json record holds a "box" leaves one in the room (9800 to all
        // in it); its lottery opens countDownTime seconds later for lotteryTime seconds, and each user
        // draws once then and gets the box's prize in diamonds
        on("getValidRoomCoreGifts", this::roomBoxes);
        on("raffle", this::drawBox);
        // lottery boxes: a gift whose data.json record holds a "lotteryBox" leaves one in the room
        // (the room broadcast RoomLotteryBoxNotice to all in it); it opens countDownTime seconds
        // later for lotteryTime seconds, and each user draws once then and gets its prize, the store
        // item goodsId, in the bag
        on("lotteryBoxRaffle", this::drawLotteryBox);
        // locked rooms
        on("setRoomLockPwd", ctx -> roomLock(ctx, true));
        on("cancelRoomLockPwd", ctx -> roomLock(ctx, false));
        on("checkRoomIsLock", this::roomIsLocked);
        on("checkRoomLockPwd", this::roomPassword);
        // the host's seat (9, the host's only), the room notice (the host's; the room hears it, 4015), a room's
        // family PK, PK invites, short links
        on("requestAdminUpMc", ctx -> seatUp(ctx, -1));
        on("updateAnnouncement", this::roomNotice);
        on("getPkFamilyInfo", this::familyPk);
        on("canInvitorRoom", this::canInvitePk);
        on("genShortUrl", this::shortUrl);
        // parental control: type 1 sets the password (its hash) on the caller, 2 clears it if it matches (else 1)
        on("operChildMode", this::childMode);
        on("userPrivacy", this::privacy);
        on("userUpdatePrivacy", this::privacy);
        // profile visits: a look at another user's page is kept on that user, newest first (and on the looker)
        on("personHomePage", this::homePage);
        // users by id (a game's user lookup): the users of the data file the request names
        on("getUsersByUids", ctx -> {
            com.dallevex.omhcg.hcg.GetUsersByUidsRsp rsp = new com.dallevex.omhcg.hcg.GetUsersByUidsRsp();
            rsp.user = new ArrayList<>();
            List<Long> uids = ((com.dallevex.omhcg.hcg.GetUsersByUidsReq) ctx.req).uids;
            for (long uid : uids == null ? new ArrayList<Long>() : uids) {
                if (ctx.data.user(uid) != null) {
                    rsp.user.add(ctx.filler.from(UserMini.class, ctx.data.user(uid), Data.USERS));
                }
            }
            return rsp;
        });
        on("userProfile", this::profile);
        on("getVisitors", this::visitors);
        on("getVisitees", this::visitees);
        on("updateUserCardType", ctx -> {
            ctx.data.userOrNew(ctx.caller).put("cardType", (double) ((com.dallevex.omhcg.hcg.UpdateUserCardTypeReq) ctx.req).cardType);
            return null;
        });
        // a user's own games (the caller's when none is asked)
        on("userFavoriteGames", this::favoriteGames);
        on("userOftenFavoriteGames", this::favoriteGames);
        on("getUserProfileGames", this::favoriteGames);
        // new visitors: the visits the caller has not yet seen in the visitors list
        on("getNewVisitors", this::newVisitors);
        // promos (launch screen and others): data.json "recoms" of the code asked for
        on("getCommonRecom", this::recoms);
        // the voice-room level of a user (its record's liveLevel)
        on("getUserLiveGrade", ctx -> {
            long uid = ((GetUserLiveGradeReq) ctx.req).uid > 0 ? ((GetUserLiveGradeReq) ctx.req).uid : ctx.caller;
            GetUserLiveGradeRsp rsp = ctx.answer();
            rsp.userLiveGrade = ctx.filler.from(UserLiveGradeData.class, ctx.data.userOrNew(uid), Data.USERS);
            return rsp;
        });
        // drift bottles
        on("publishBottle", this::throwBottle);
        on("getBottle", this::myBottle);
        on("openBottle", this::openBottle);
        on("getBottles", this::seaBottles);
        on("getUserEnergy", ctx -> {
            GetUserEnergyRsp rsp = ctx.answer();
            rsp.energy = bottleEnergy(ctx);
            return rsp;
        });
        on("recoverBottle", this::takeBackBottle);
        // balances and store purchases with them; purchases to verify: never paid here
        // daily check-in (the awards of the days of a week: data.json "checkinAwards")
        on("getLobbyCheckinAndDayAwardInfo", this::checkinInfo);
        on("lobbyCheckin", this::checkin);
        on("userSwitchLobbyCheckinReminded", ctx -> {
            ctx.data.userOrNew(ctx.caller).put("checkinReminded",
                    (double) ((com.dallevex.omhcg.hcg.UserSwitchLobbyCheckinRemindedReq) ctx.req).reminded);
            return null;
        });
        // invite codes (a user's code: its record's "inviteCode", else made from the uid): a user
        // enters another's code once, and the one whose code it is claims an award for him once
        // (the goods of data.json settings "invite" each)
        on("getInviteCode", ctx -> {
            com.dallevex.omhcg.hcg.GetInviteCodeRsp rsp = new com.dallevex.omhcg.hcg.GetInviteCodeRsp();
            rsp.inviteCode = inviteCode(ctx.data.userOrNew(ctx.caller));
            rsp.inviteExplain = Data.str(((Map<?, ?>) ctx.data.setting("invite")).get("explain"));
            return rsp;
        });
        on("inputInviteCode", this::inputInviteCode);
        on("getHasInviteList", this::invitedUsers);
        on("claimInviteAward", this::claimInviteAward);
        // competitions (data.json "competitions"; each opens when the server starts, for lengthSeconds;
        // a sprint ends sprintSeconds after its first sign-up; at the end the players signed up get
        // the final ranks, 4003)
        on("competitionList", this::competitions);
        on("competitionDetail", this::competitionDetail);
        on("signUp", this::signUp);
        on("rankList", this::competitionRanks);
        on("getSingleAward", this::competitionAward);
        on("balance", this::balance);
        on("getUserBalance", this::userBalance);
        on("purchase", this::purchase);
        on("getUserPackageByType", this::bag);
        on("useUserPackage", this::useBagItem);
        on("delUserPackage", this::deleteBagItem);
        on("getUserPackage", this::giftBag);
        on("googlePayCheck", this::payCheck);
    }

    private void on(String function, Handler h) {
        handlers.put(function, h);
    }

    Object handle(Wup.Ctx ctx) {
        Handler h = handlers.get(ctx.call.function);
        if (h != null) {
            synchronized (ctx.data) {
                return h.handle(ctx);
            }
        }
        return ctx.answer();
    }

    // ---- sign-in and profile

    private Object guestLogin(Wup.Ctx ctx) {
        GuestLoginReq req = (GuestLoginReq) ctx.req;
        long uid = req.userForm != null && req.userForm.guestUdbId > 0 ? req.userForm.guestUdbId : ctx.caller;
        if (uid <= 0) {
            ctx.code = 101;
            return null;
        }
        ctx.code = ctx.data.knownToGame.add(uid) ? 100 : 0;
        ctx.data.userOrNew(uid).put("status", 4.0); // the role of a guest account
        GuestLoginRsp rsp = new GuestLoginRsp();
        rsp.userInfo = userInfo(ctx, uid);
        return rsp;
    }

    private Object userLogin(Wup.Ctx ctx) {
        UserLoginReq req = (UserLoginReq) ctx.req;
        UserForm form = req.userForm;
        long uid = form != null && form.udbId > 0 ? form.udbId : ctx.caller;
        if (uid <= 0) {
            ctx.code = 101;
            return null;
        }
        boolean fresh = ctx.data.knownToGame.add(uid);
        boolean fromGuest = form != null && form.guestUdbId > 0 && ctx.data.knownToGame.contains(form.guestUdbId);
        ctx.code = fresh ? (fromGuest ? 109 : 100) : 0;
        ctx.data.userOrNew(uid).put("status", 1.0); // the role of a full account
        if (form != null && form.phoneNumber != null && !form.phoneNumber.isEmpty()) {
            ctx.data.userOrNew(uid).put("phoneNumber", form.phoneNumber);
        }
        UserLoginRsp rsp = new UserLoginRsp();
        rsp.userInfo = userInfo(ctx, uid);
        return rsp;
    }

    private Object updateInfo(Wup.Ctx ctx) {
        UserUpdateInfoReq req = (UserUpdateInfoReq) ctx.req;
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        UserForm f = req.userForm;
        if (f != null) {
            putIf(u, "nickName", f.nickName);
            putIf(u, "avatarUrl", f.uploadFaceUrl);
            putIf(u, "signature", f.signature);
            putIf(u, "countryCode", f.countryCode);
            putIf(u, "locateCity", f.locateCity);
            if (f.sex > 0) {
                u.put("sex", (double) f.sex);
            }
            if (f.birthday != null && f.birthday.matches("\\d+")) {
                u.put("birthday", Double.parseDouble(f.birthday));
            }
            if (f.faceUrls != null && !f.faceUrls.isEmpty()) {
                u.put("faceUrls", new ArrayList<>(f.faceUrls));
                // the first photo is the avatar (a reset avatar replaces the photos with itself)
                u.put("avatarUrl", f.faceUrls.get(0));
            }
        }
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        set(rsp, "userInfo", userInfo(ctx, ctx.caller));
        return rsp;
    }

    private Object globalSetting(Wup.Ctx ctx) {
        GetGlobalSettingReq req = (GetGlobalSettingReq) ctx.req;
        GetGlobalSettingRsp rsp = new GetGlobalSettingRsp();
        // a setting the data file doesn't hold is an empty JSON object (its readers parse JSON)
        String v = globals(ctx.data).get(req.settingCode);
        rsp.settingValue = v == null ? "{}" : v;
        return rsp;
    }

    private Object globalSettings(Wup.Ctx ctx) {
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        set(rsp, "globalSettings", globals(ctx.data));
        return rsp;
    }

    /** The data file's global settings, each as the string the app reads (JSON for an object). */
    private static Map<String, String> globals(Data data) {
        Map<String, String> out = new LinkedHashMap<>();
        Object g = data.setting("global");
        if (g instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) g).entrySet()) {
                Object v = e.getValue();
                out.put(String.valueOf(e.getKey()), v instanceof String ? (String) v : new com.google.gson.Gson().toJson(v));
            }
        }
        return out;
    }

    /** The dynamic config (ConfigCenter, over the NS short link): the data file's "dynamicConfig" setting. */
    private Object dynamicConfig(Wup.Ctx ctx) {
        Map<String, String> config = new HashMap<>();
        Object v = ctx.data.setting("dynamicConfig");
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                config.put(String.valueOf(e.getKey()), Data.str(e.getValue()));
            }
        }
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        set(rsp, "mpConfig", config);
        set(rsp, "mpExperiment", new HashMap<String, String>());
        return rsp;
    }

    /**
     * An indie game's call of a server function by name (gzipped JSON both ways): the game server
     * isn't here, so every function answers an empty JSON object.
     */
    private Object jsonInvoke(Wup.Ctx ctx) {
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream zip = new java.util.zip.GZIPOutputStream(out)) {
            zip.write("{}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        BackendServer.log("game function " + ctx.filler.requestValue("functionname") + " answered {}");
        set(rsp, "responseBody", out.toByteArray());
        return rsp;
    }

    /** Where a picture is uploaded (PUT; the server keeps it) and the address it is then read at. */
    private Object uploadUrl(Wup.Ctx ctx) {
        String key = Data.str(ctx.filler.requestValue("objectkey"));
        if (key.isEmpty()) {
            key = "face/" + ctx.caller + "/" + ctx.data.nextMsgId() + ".png";
        }
        String url = FILES + fileKey(key);
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        set(rsp, "preSignedFaceUrl", url);
        set(rsp, "imageUrl", url);
        return rsp;
    }

    /** Where uploads are read (the setting sends the app's requests for it here). */
    private static final String FILES = "https://files.example/";

    private static String fileKey(String key) {
        return key.startsWith("/") ? key.substring(1) : key;
    }

    /**
     * The audit of a face photo once uploaded (the request names its object key): passed (2) when
     * what was uploaded there is a picture, else not (1); the caller's status stays for the
     * query. The answer gives the address the photo is read at.
     */
    private Object faceAudit(Wup.Ctx ctx) {
        String key = fileKey(Data.str(((com.dallevex.omhcg.hcg.UpdateFaceAuditReq) ctx.req).uploadFaceUrl));
        boolean passed = ctx.server.files.keptPicture("/" + key);
        ctx.data.userOrNew(ctx.caller).put("faceAuditStatus", passed ? 2.0 : 1.0);
        com.dallevex.omhcg.hcg.UpdateFaceAuditRsp rsp = new com.dallevex.omhcg.hcg.UpdateFaceAuditRsp();
        rsp.avatarUrl = FILES + key;
        return rsp;
    }

    /** The status of the caller's last face photo audit (0 while none was asked for). */
    private Object faceAuditQuery(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.UpdateFaceAuditQueryRsp rsp = new com.dallevex.omhcg.hcg.UpdateFaceAuditQueryRsp();
        rsp.auditStatus = (int) Data.num(ctx.data.userOrNew(ctx.caller).get("faceAuditStatus"));
        rsp.userInfo = userInfo(ctx, ctx.caller);
        return rsp;
    }

    // ---- private messages

    private Object sendIm(Wup.Ctx ctx) {
        SendIMMsgReq req = (SendIMMsgReq) ctx.req;
        if (!rejectSent(ctx, req)) {
            deliver(ctx, req, null);
        }
        return ctx.answer();
    }

    /** A declining app's reject message (template 2) of a battle whose reject message went already. */
    private static boolean rejectSent(Wup.Ctx ctx, SendIMMsgReq req) {
        if (req.type != 7 || req.value == null || !req.value.contains("\"templateId\":2")) {
            return false;
        }
        try {
            com.google.gson.JsonObject template = com.google.gson.JsonParser.parseString(req.value).getAsJsonObject();
            String battleId = com.google.gson.JsonParser.parseString(template.get("payload").getAsString())
                    .getAsJsonObject().get("battleId").getAsString();
            Map<String, Object> battle = findBattle(ctx.data, battleId);
            return battle != null && battle.put("rejected", true) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A template message (the app's TemplateMessage: its id and its payload as JSON) from the caller to uid. */
    private void deliverTemplate(Wup.Ctx ctx, long uid, int templateId, Object payload) {
        Map<String, Object> template = new LinkedHashMap<>();
        template.put("templateId", templateId);
        template.put("payload", new com.google.gson.Gson().toJson(payload));
        SendIMMsgReq msg = new SendIMMsgReq();
        msg.uid = uid;
        msg.type = 7;
        msg.value = new com.google.gson.Gson().toJson(template);
        deliver(ctx, msg, null);
    }

    private void deliver(Wup.Ctx ctx, SendIMMsgReq req, Map<String, Object> battle) {
        if (req.uid <= 0 || blockedBy(ctx.data, req.uid, ctx.caller)) {
            return;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("from", ctx.caller);
        m.put("to", req.uid);
        m.put("type", req.type);
        m.put("value", req.value);
        m.put("extData", req.extData);
        m.put("sendTime", System.currentTimeMillis());
        m.put("msgId", String.valueOf(ctx.data.nextMsgId()));
        m.put("acked", false);
        if (battle != null) {
            m.put("battle", battle);
        }
        ctx.data.p2p.add(m);
        ctx.tube().push(req.uid, Tube.MSG_UPDATE, null);
    }

    private Object pullIm(Wup.Ctx ctx) {
        P2PMsgRsp rsp = new P2PMsgRsp();
        rsp.data = new ArrayList<>();
        for (Map<String, Object> m : ctx.data.p2p) {
            if (Data.num(m.get("to")) != ctx.caller || Boolean.TRUE.equals(m.get("acked"))) {
                continue;
            }
            long from = Data.num(m.get("from"));
            IMData d = ctx.filler.from(IMData.class, ctx.data.userOrNew(from), Data.USERS);
            d.uid = from;
            d.toUid = ctx.caller;
            d.msgType = (int) Data.num(m.get("type"));
            d.value = Data.str(m.get("value"));
            d.extData = Data.str(m.get("extData"));
            d.sendTime = Data.num(m.get("sendTime"));
            d.msgId = Data.str(m.get("msgId"));
            @SuppressWarnings("unchecked")
            Map<String, Object> b = (Map<String, Object>) m.get("battle");
            if (b != null) {
                d.battleData = battleData(ctx, b);
            }
            rsp.data.add(d);
            rsp.nextTs = Math.max(rsp.nextTs, d.sendTime);
        }
        rsp.hasMore = false;
        rsp.serverTime = System.currentTimeMillis();
        return rsp;
    }

    /** The data file's official messages (officialMsgs) sent after the request's timestamp (the server's start). */
    private Object officialMsgs(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.GetOfficalMsgsReq req = (com.dallevex.omhcg.hcg.GetOfficalMsgsReq) ctx.req;
        com.dallevex.omhcg.hcg.GetOfficalMsgsRsp rsp = new com.dallevex.omhcg.hcg.GetOfficalMsgsRsp();
        rsp.msgs = new ArrayList<>();
        rsp.timestamp = req.timestamp;
        for (Map<String, Object> r : ctx.data.records("officialMsgs")) {
            com.dallevex.omhcg.hcg.OfficalMsg m = ctx.filler.from(com.dallevex.omhcg.hcg.OfficalMsg.class, r, "officialMsgs");
            m.startTime = ctx.data.startedAt + m.msgId;
            m.user = new UserMini();
            m.user.uid = Data.num(r.get("senderUid")); // the official account: one conversation
            m.user.nickName = Data.str(r.get("senderName"));
            if (m.startTime > req.timestamp) {
                rsp.msgs.add(m);
                rsp.timestamp = Math.max(rsp.timestamp, m.startTime);
            }
        }
        return rsp;
    }

    private Object ackIm(Wup.Ctx ctx) {
        PullP2PMsgAckReq req = (PullP2PMsgAckReq) ctx.req;
        for (Map<String, Object> m : ctx.data.p2p) {
            if (Data.num(m.get("to")) == ctx.caller && Data.num(m.get("sendTime")) <= req.ts) {
                m.put("acked", true);
            }
        }
        return null;
    }

    // ---- game invites and matches

    private Object sendBattle(Wup.Ctx ctx) {
        SendBattleMsgReq req = (SendBattleMsgReq) ctx.req;
        SendIMMsgReq base = req.base == null ? new SendIMMsgReq() : req.base;
        int gameId = (int) Data.num(base.value);
        Map<String, Object> battle = new LinkedHashMap<>();
        battle.put("battleId", "b" + ctx.data.nextMsgId());
        battle.put("gameId", gameId);
        battle.put("inviter", ctx.caller);
        battle.put("invitee", base.uid);
        battle.put("teamId", req.teamId);
        base.type = 5;
        deliver(ctx, base, battle);
        SendBattleMsgRsp rsp = ctx.answer();
        rsp.battle = battleData(ctx, battle);
        rsp.game = rsp.battle.game;
        return rsp;
    }

    private Object dealBattle(Wup.Ctx ctx) {
        DealBattleInvitingReq req = (DealBattleInvitingReq) ctx.req;
        Map<String, Object> battle = findBattle(ctx.data, req.battleId);
        long inviter = battle != null ? Data.num(battle.get("inviter")) : req.uid;
        int gameId = battle != null ? (int) Data.num(battle.get("gameId")) : req.gameId;
        BattleNotice notice = new BattleNotice();
        notice.battleId = req.battleId;
        notice.result = req.accept;
        ctx.tube().push(inviter, Tube.BATTLE, notice);
        String teamId = battle != null ? Data.str(battle.get("teamId")) : "";
        if (req.accept == 1 && !teamId.isEmpty()) {
            // a team's invite: the invitee joins the team (the app's codes: 501 full, 502 busy, 503 gone)
            ctx.code = join(ctx, teamId, 502);
        } else if (req.accept == 1 && inviter > 0) {
            startMatch(ctx, gameId, inviter, ctx.caller);
        }
        if (req.accept == 0 && battle != null && !battle.containsKey("rejected")) {
            // the inviter's app learns of the refusal from the reject message (template 2 with the
            // battle), as a declining app also sends it; the battle's one reject message
            battle.put("rejected", true);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("battleId", req.battleId);
            info.put("gameId", gameId);
            info.put("gameName", game(ctx, gameId).ename);
            info.put("invitorUid", inviter);
            info.put("invitorName", Data.str(ctx.data.userOrNew(inviter).get("nickName")));
            info.put("inviteeUid", ctx.caller);
            info.put("inviteeName", Data.str(ctx.data.userOrNew(ctx.caller).get("nickName")));
            deliverTemplate(ctx, inviter, 2, info);
        }
        Object rsp = ctx.answer();
        set(rsp, "game", game(ctx, gameId));
        return rsp;
    }

    private Object cancelBattle(Wup.Ctx ctx) {
        Object battleId = ctx.filler.requestValue("battleid");
        Map<String, Object> battle = findBattle(ctx.data, Data.str(battleId));
        if (battle != null) {
            BattleNotice notice = new BattleNotice();
            notice.battleId = Data.str(battleId);
            notice.result = 2;
            ctx.tube().push(Data.num(battle.get("invitee")), Tube.BATTLE, notice);
        }
        return null;
    }

    private static Map<String, Object> findBattle(Data data, String battleId) {
        for (Map<String, Object> m : data.p2p) {
            Object b = m.get("battle");
            if (b instanceof Map && battleId != null && battleId.equals(((Map<?, ?>) b).get("battleId"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> battle = (Map<String, Object>) b;
                return battle;
            }
        }
        return null;
    }

    private BattleData battleData(Wup.Ctx ctx, Map<String, Object> b) {
        BattleData d = new BattleData();
        d.battleId = Data.str(b.get("battleId"));
        d.teamId = Data.str(b.get("teamId"));
        d.game = game(ctx, (int) Data.num(b.get("gameId")));
        d.timeLeft = 30;
        return d;
    }

    private Game game(Wup.Ctx ctx, int gameId) {
        Map<String, Object> g = ctx.data.find(Data.GAMES, "gameId", gameId);
        if (g == null) {
            List<Map<String, Object>> all = ctx.data.records(Data.GAMES);
            g = all.isEmpty() ? null : all.get(0);
        }
        return ctx.filler.from(Game.class, g, Data.GAMES);
    }

    private Object match(Wup.Ctx ctx) {
        final int gameId = (int) Data.num(ctx.filler.requestValue("gameid"));
        final long uid = ctx.caller;
        Long other = waiting.remove(gameId);
        if (other != null && other != uid) {
            startMatch(ctx, gameId, other, uid);
        } else {
            waiting.put(gameId, uid);
            // alone: an AI player of the data file joins after a while
            timer.schedule(() -> {
                synchronized (ctx.data) {
                    if (waiting.get(gameId) != null && waiting.get(gameId) == uid) {
                        waiting.remove(gameId);
                        startMatch(ctx, gameId, uid, aiPlayer(ctx.data, uid));
                    }
                }
            }, MATCH_WAIT_MS, TimeUnit.MILLISECONDS);
        }
        return ctx.answer();
    }

    private Object matchHeartbeat(Wup.Ctx ctx) {
        // the caller's match result, none while it still waits (a filled notice would read as a match)
        com.dallevex.omhcg.hcg.MatchHeartbeatRsp rsp = new com.dallevex.omhcg.hcg.MatchHeartbeatRsp();
        rsp.notice = lastMatch.get(ctx.caller);
        return rsp;
    }

    private Object cancelMatch(Wup.Ctx ctx) {
        for (Iterator<Map.Entry<Integer, Long>> it = waiting.entrySet().iterator(); it.hasNext(); ) {
            if (it.next().getValue() == ctx.caller) {
                it.remove();
            }
        }
        return ctx.answer();
    }

    private static long aiPlayer(Data data, long uid) {
        for (Map<String, Object> u : data.records(Data.USERS)) {
            if (Boolean.TRUE.equals(u.get("ai")) && Data.num(u.get("uid")) != uid) {
                return Data.num(u.get("uid"));
            }
        }
        return 0;
    }

    /** Pairs the players and tells both (MatchResultNotice, 1000); the tube then relays their game data. */
    private void startMatch(Wup.Ctx ctx, int gameId, long a, long b) {
        MatchResultNotice n = new MatchResultNotice();
        n.gameId = gameId;
        n.roomId = "m" + ctx.data.nextMsgId();
        n.game = game(ctx, gameId);
        n.players = new ArrayList<>();
        Set<Long> players = new LinkedHashSet<>();
        for (long uid : new long[]{a, b}) {
            if (uid <= 0) {
                continue;
            }
            Map<String, Object> u = ctx.data.userOrNew(uid);
            PlayerInfo p = ctx.filler.from(PlayerInfo.class, u, Data.USERS);
            p.ai = Boolean.TRUE.equals(u.get("ai"));
            n.players.add(p);
            players.add(uid);
        }
        for (long uid : players) {
            MATCHES.put(uid, players);
            lastMatch.put(uid, n);
            ctx.tube().push(uid, Tube.MATCH_RESULT, n);
        }
    }

    /** Team notices: its members (1011; an indie game's team 3000), a chat line, the ready countdown, an indie match's start and result. */
    private static final int TEAM_INFO = 1011, TEAM_CHAT = 1015, TEAM_PREPARING = 1017;
    private static final int INDIE_TEAM_INFO = 3000, INDIE_MATCH_START = 3001, INDIE_MATCH_RESULT = 3002;

    private com.dallevex.omhcg.hcg.TeamInfo teamOf(long uid) {
        for (com.dallevex.omhcg.hcg.TeamInfo t : teams.values()) {
            for (PlayerInfo p : t.players) {
                if (p.uid == uid) {
                    return t;
                }
            }
        }
        return null;
    }

    private PlayerInfo player(Wup.Ctx ctx, long uid) {
        Map<String, Object> u = ctx.data.userOrNew(uid);
        PlayerInfo p = ctx.filler.from(PlayerInfo.class, u, Data.USERS);
        p.uid = uid;
        p.ai = Boolean.TRUE.equals(u.get("ai"));
        return p;
    }

    /** The caller's game still going on the server: the game of its team, else none. */
    private Object preMatch(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.PreMatchRsp rsp = new com.dallevex.omhcg.hcg.PreMatchRsp();
        rsp.team = teamOf(ctx.caller);
        if (rsp.team != null) {
            rsp.game = game(ctx, rsp.team.gameId);
        }
        return rsp;
    }

    private Object createTeam(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.CreateMatchTeamReq req = (com.dallevex.omhcg.hcg.CreateMatchTeamReq) ctx.req;
        leave(ctx.caller);
        com.dallevex.omhcg.hcg.TeamInfo t = new com.dallevex.omhcg.hcg.TeamInfo();
        t.teamId = "t" + ctx.data.nextMsgId();
        t.ownerUid = ctx.caller;
        t.gameId = req.gameId;
        t.state = 1;
        t.mode = req.mode;
        t.level = req.level;
        t.competitionId = req.competitionId;
        t.players = new ArrayList<>();
        t.players.add(player(ctx, ctx.caller));
        teams.put(t.teamId, t);
        if (req.indieGame) {
            indieTeams.add(t.teamId);
        }
        com.dallevex.omhcg.hcg.CreateMatchTeamRsp rsp = new com.dallevex.omhcg.hcg.CreateMatchTeamRsp();
        rsp.team = t;
        rsp.game = game(ctx, req.gameId);
        return rsp;
    }

    private Object joinTeam(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.JoinMatchTeamReq req = (com.dallevex.omhcg.hcg.JoinMatchTeamReq) ctx.req;
        ctx.code = join(ctx, req.teamId, 504);
        if (ctx.code != 0) {
            return null;
        }
        com.dallevex.omhcg.hcg.JoinMatchTeamRsp rsp = new com.dallevex.omhcg.hcg.JoinMatchTeamRsp();
        rsp.team = teams.get(req.teamId);
        rsp.game = game(ctx, rsp.team.gameId);
        return rsp;
    }

    /**
     * Puts the caller in the team (out of any other) and tells its other members the team: 503 for
     * no such team, busy for one matching or in a game, 501 for a full one (the game's most players).
     */
    private int join(Wup.Ctx ctx, String teamId, int busy) {
        com.dallevex.omhcg.hcg.TeamInfo t = teams.get(teamId);
        if (t == null) {
            return 503;
        }
        if (teamOf(ctx.caller) == t) {
            return 0;
        }
        if (t.state == 2 || t.state == 3) {
            return busy;
        }
        if (t.players.size() >= game(ctx, t.gameId).maxPlayers) {
            return 501;
        }
        leave(ctx.caller);
        t.players.add(player(ctx, ctx.caller));
        com.dallevex.omhcg.hcg.TeamInfoUpdateNotice n = new com.dallevex.omhcg.hcg.TeamInfoUpdateNotice();
        n.team = t;
        tellTeam(ctx, t, ctx.caller, indieTeams.contains(t.teamId) ? INDIE_TEAM_INFO : TEAM_INFO, n);
        return 0;
    }

    /** Tells every member of the team but one (0: all) the notice. */
    private static void tellTeam(Wup.Ctx ctx, com.dallevex.omhcg.hcg.TeamInfo t, long except, int uri, com.duowan.taf.jce.JceStruct notice) {
        for (PlayerInfo p : t.players) {
            if (p.uid != except) {
                ctx.tube().push(p.uid, uri, notice);
            }
        }
    }

    /** A line of the caller's team chat: every member hears it (1015), the sender too. */
    private Object teamChat(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.TmpGroupChatReq req = (com.dallevex.omhcg.hcg.TmpGroupChatReq) ctx.req;
        com.dallevex.omhcg.hcg.TeamInfo t = teamOf(ctx.caller);
        if (t == null) {
            ctx.code = 503;
            return null;
        }
        tellTeam(ctx, t, 0, TEAM_CHAT, new com.dallevex.omhcg.hcg.TmpGroupChatMsgNotice(t.teamId, ctx.caller, req.sex,
                req.nickName, req.msg, req.msgType, req.avatarUrl, req.faceFrame));
        return null;
    }

    /** The team's ready countdown starts (1: the team is preparing, state 4) or stops (2: ready again); the members hear it (1017). */
    private Object teamPreparing(Wup.Ctx ctx, int preparing) {
        com.dallevex.omhcg.hcg.TeamInfo t = teamOf(ctx.caller);
        if (t == null) {
            ctx.code = 503;
            return null;
        }
        t.state = preparing == 1 ? 4 : 1;
        com.dallevex.omhcg.hcg.TeamMatchPreparingStateNotice n = new com.dallevex.omhcg.hcg.TeamMatchPreparingStateNotice();
        n.teamId = t.teamId;
        n.state = preparing;
        tellTeam(ctx, t, 0, TEAM_PREPARING, n);
        return null;
    }

    private Object queryTeam(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.QueryMatchTeamInfoRsp rsp = new com.dallevex.omhcg.hcg.QueryMatchTeamInfoRsp();
        rsp.team = teamOf(ctx.caller);
        if (rsp.team != null) {
            rsp.game = game(ctx, rsp.team.gameId);
        }
        return rsp;
    }

    private Object startTeamMatch(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.TeamInfo t = teamOf(ctx.caller);
        if (t == null) {
            ctx.code = 1;
            return null;
        }
        t.state = 2;
        // an indie game's team hears the start (3001) and its result (3002), and stays for playAgain
        boolean indie = indieTeams.contains(t.teamId);
        if (indie) {
            com.dallevex.omhcg.hcg.TeamMatchStartNotice start = new com.dallevex.omhcg.hcg.TeamMatchStartNotice();
            start.teamId = t.teamId;
            tellTeam(ctx, t, 0, INDIE_MATCH_START, start);
        }
        timer.schedule(() -> {
            synchronized (ctx.data) {
                com.dallevex.omhcg.hcg.TeamMatchResultNotice n = new com.dallevex.omhcg.hcg.TeamMatchResultNotice();
                n.gameId = t.gameId;
                n.roomId = "m" + ctx.data.nextMsgId();
                n.game = game(ctx, t.gameId);
                n.players = new ArrayList<>(t.players);
                long ai = aiPlayer(ctx.data, ctx.caller);
                if (ai > 0) {
                    n.players.add(player(ctx, ai));
                }
                t.state = 3;
                n.teamInfo = t;
                if (!indie) {
                    teams.remove(t.teamId);
                }
                tellTeam(ctx, t, 0, indie ? INDIE_MATCH_RESULT : Tube.TEAM_MATCH_RESULT, n);
            }
        }, MATCH_WAIT_MS, TimeUnit.MILLISECONDS);
        return null;
    }

    private Object leaveTeam(Wup.Ctx ctx) {
        leave(ctx.caller);
        return null;
    }

    /** Takes the user out of its team; a team left empty goes. */
    private void leave(long uid) {
        com.dallevex.omhcg.hcg.TeamInfo t = teamOf(uid);
        if (t != null) {
            t.players.removeIf(p -> p.uid == uid);
            if (t.players.isEmpty()) {
                teams.remove(t.teamId);
                indieTeams.remove(t.teamId);
            }
        }
    }

    private Object saveScore(Wup.Ctx ctx) {
        Data.list(scores, ctx.caller + ":" + Data.num(ctx.filler.requestValue("gameid")))
                .add(new long[] {System.currentTimeMillis(), Data.num(ctx.filler.requestValue("score"))});
        return ctx.answer();
    }

    private Object userScore(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.GetGameUserScoreReq req = (com.dallevex.omhcg.hcg.GetGameUserScoreReq) ctx.req;
        com.dallevex.omhcg.hcg.GetGameUserScoreRsp rsp = new com.dallevex.omhcg.hcg.GetGameUserScoreRsp();
        rsp.gameId = req.gameId;
        rsp.userScore = savedScore(req.uid, req.gameId);
        return rsp;
    }

    /** The user's best saved score in the game, and the best of the current day, week and month (0 for none). */
    private com.dallevex.omhcg.hcg.UserScore savedScore(long uid, int gameId) {
        com.dallevex.omhcg.hcg.UserScore s = new com.dallevex.omhcg.hcg.UserScore();
        s.uid = uid;
        LocalDate today = LocalDate.now();
        long day = startOf(today), week = startOf(today.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1)),
                month = startOf(today.withDayOfMonth(1));
        for (long[] save : scores.getOrDefault(uid + ":" + gameId, Collections.emptyList())) {
            s.score = Math.max(s.score, save[1]);
            s.dailyScore = save[0] >= day ? Math.max(s.dailyScore, save[1]) : s.dailyScore;
            s.weekScore = save[0] >= week ? Math.max(s.weekScore, save[1]) : s.weekScore;
            s.monthScore = save[0] >= month ? Math.max(s.monthScore, save[1]) : s.monthScore;
        }
        return s;
    }

    private static long startOf(LocalDate date) {
        return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The saved scores of the users asked for (0 for one who saved none). */
    private Object batUserScores(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.BatGetGameUserScoreReq req = (com.dallevex.omhcg.hcg.BatGetGameUserScoreReq) ctx.req;
        com.dallevex.omhcg.hcg.BatGetGameUserScoreRsp rsp = new com.dallevex.omhcg.hcg.BatGetGameUserScoreRsp();
        rsp.gameId = req.gameId;
        rsp.ranks = new ArrayList<>();
        for (long uid : req.uid) {
            rsp.ranks.add(savedScore(uid, req.gameId));
        }
        return rsp;
    }

    /**
     * The game's users (of the country asked for, when one is) ordered by the score the rankType
     * names (2 and 4 the day's, 5 the week's, 6 the month's, any other the best), highest first (rank 1).
     */
    private List<com.dallevex.omhcg.hcg.UserScoreRank> gameRanks(Wup.Ctx ctx, int gameId, int rankType, String countryCode) {
        List<com.dallevex.omhcg.hcg.UserScoreRank> ranks = new ArrayList<>();
        for (String key : scores.keySet()) {
            long uid = Long.parseLong(key.substring(0, key.indexOf(':')));
            String country = Data.str(ctx.data.userOrNew(uid).get("countryCode"));
            if (key.endsWith(":" + gameId) && (countryCode == null || countryCode.isEmpty() || country.equalsIgnoreCase(countryCode))) {
                com.dallevex.omhcg.hcg.UserScore s = savedScore(uid, gameId);
                com.dallevex.omhcg.hcg.UserScoreRank r = new com.dallevex.omhcg.hcg.UserScoreRank();
                r.user = userMini(ctx, uid);
                r.score = rankType == 2 || rankType == 4 ? s.dailyScore : rankType == 5 ? s.weekScore : rankType == 6 ? s.monthScore : s.score;
                r.rankType = rankType;
                r.countryCode = country;
                ranks.add(r);
            }
        }
        ranks.sort((a, b) -> Long.compare(b.score, a.score));
        for (int i = 0; i < ranks.size(); i++) {
            ranks.get(i).rank = i + 1;
        }
        return ranks;
    }

    /** The ranks from start (0: the first) for limit. */
    private Object gameRankPage(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.GetGameRankDataReq req = (com.dallevex.omhcg.hcg.GetGameRankDataReq) ctx.req;
        List<com.dallevex.omhcg.hcg.UserScoreRank> ranks = gameRanks(ctx, req.gameId, req.rankType, req.countryCode);
        com.dallevex.omhcg.hcg.GetGameRankDataRsp rsp = new com.dallevex.omhcg.hcg.GetGameRankDataRsp();
        rsp.gameId = req.gameId;
        rsp.rankType = req.rankType;
        rsp.start = req.start;
        rsp.limit = req.limit;
        rsp.countryCode = req.countryCode;
        rsp.totalCount = ranks.size();
        rsp.ranks = new ArrayList<>(ranks.subList(Math.min(req.start, ranks.size()), Math.min(req.start + req.limit, ranks.size())));
        return rsp;
    }

    /** The ranks at the positions asked for (0: the first). */
    private Object gameGivenRanks(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.GetGameGivenRankDataReq req = (com.dallevex.omhcg.hcg.GetGameGivenRankDataReq) ctx.req;
        List<com.dallevex.omhcg.hcg.UserScoreRank> ranks = gameRanks(ctx, req.gameId, req.rankType, req.countryCode);
        com.dallevex.omhcg.hcg.GetGameGivenRankDataRsp rsp = new com.dallevex.omhcg.hcg.GetGameGivenRankDataRsp();
        rsp.gameId = req.gameId;
        rsp.rankType = req.rankType;
        rsp.countryCode = req.countryCode;
        rsp.totalCount = ranks.size();
        rsp.ranks = new ArrayList<>();
        for (int i : req.indexs) {
            if (i >= 0 && i < ranks.size()) {
                rsp.ranks.add(ranks.get(i));
            }
        }
        return rsp;
    }

    /** A user's rank in the game (0, with score 0, for one who saved none). */
    private Object userGameRank(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.GetUserGameRankReq req = (com.dallevex.omhcg.hcg.GetUserGameRankReq) ctx.req;
        com.dallevex.omhcg.hcg.GetUserGameRankRsp rsp = new com.dallevex.omhcg.hcg.GetUserGameRankRsp();
        rsp.gameId = req.gameId;
        rsp.rankType = req.rankType;
        rsp.countryCode = req.countryCode;
        rsp.userScoreRank = new com.dallevex.omhcg.hcg.UserScoreRank();
        rsp.userScoreRank.user = userMini(ctx, req.uid);
        rsp.userScoreRank.rankType = req.rankType;
        for (com.dallevex.omhcg.hcg.UserScoreRank r : gameRanks(ctx, req.gameId, req.rankType, req.countryCode)) {
            if (r.user.uid == req.uid) {
                rsp.userScoreRank = r;
            }
        }
        return rsp;
    }

    /** Up to count of the game's ranks whose score lies from scoreMin to scoreMax. */
    private Object scoreRange(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.GetUserByGameScoreRangeReq req = (com.dallevex.omhcg.hcg.GetUserByGameScoreRangeReq) ctx.req;
        com.dallevex.omhcg.hcg.GetUserByGameScoreRangeRsp rsp = new com.dallevex.omhcg.hcg.GetUserByGameScoreRangeRsp();
        rsp.users = new ArrayList<>();
        for (com.dallevex.omhcg.hcg.UserScoreRank r : gameRanks(ctx, req.gameId, req.rankType, req.countryCode)) {
            if (r.score >= req.scoreMin && r.score <= req.scoreMax && rsp.users.size() < req.count) {
                rsp.users.add(r);
            }
        }
        return rsp;
    }

    /** Up to count of the stored users but the caller, picked at random. */
    private Object randomUsers(Wup.Ctx ctx) {
        List<Long> uids = new ArrayList<>();
        for (Map<String, Object> u : ctx.data.records(Data.USERS)) {
            if (Data.num(u.get("uid")) != ctx.caller) {
                uids.add(Data.num(u.get("uid")));
            }
        }
        Collections.shuffle(uids);
        com.dallevex.omhcg.hcg.RandomGetUserRsp rsp = new com.dallevex.omhcg.hcg.RandomGetUserRsp();
        rsp.users = new ArrayList<>();
        for (long uid : uids.subList(0, Math.min(((com.dallevex.omhcg.hcg.RandomGetUserReq) ctx.req).count, uids.size()))) {
            rsp.users.add(userMini(ctx, uid));
        }
        return rsp;
    }

    /** The countries with a game rank: those of the stored users. */
    private Object rankCountries(Wup.Ctx ctx) {
        Set<String> countries = new LinkedHashSet<>();
        for (Map<String, Object> u : ctx.data.records(Data.USERS)) {
            if (!Data.str(u.get("countryCode")).isEmpty()) {
                countries.add(Data.str(u.get("countryCode")));
            }
        }
        com.dallevex.omhcg.hcg.GetCountryRankSupportCountryListRsp rsp = new com.dallevex.omhcg.hcg.GetCountryRankSupportCountryListRsp();
        rsp.countrys = new ArrayList<>(countries);
        return rsp;
    }

    /** The other players of uid's current match. */
    static Set<Long> opponents(Data data, long uid) {
        synchronized (data) {
            Set<Long> players = MATCHES.get(uid);
            if (players == null) {
                return null;
            }
            Set<Long> others = new LinkedHashSet<>(players);
            others.remove(uid);
            return others;
        }
    }

    // ---- friends

    private Object relaAdd(Wup.Ctx ctx) {
        UserRelaReq req = (UserRelaReq) ctx.req;
        List<Long> targets = new ArrayList<>();
        if (req.fuid > 0) {
            targets.add(req.fuid);
        }
        if (req.fuids != null) {
            targets.addAll(req.fuids);
        }
        for (long fuid : targets) {
            if (fuid == ctx.caller || ctx.data.friendsOf(ctx.caller).contains(fuid) || blockedBy(ctx.data, fuid, ctx.caller)) {
                continue;
            }
            long now = System.currentTimeMillis();
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("applyId", ctx.data.nextMsgId());
            apply.put("from", ctx.caller);
            apply.put("source", req.source);
            apply.put("remark", req.remark);
            apply.put("time", now);
            apply.put("dealed", 0);
            List<Map<String, Object>> list = Data.list(ctx.data.applies, fuid);
            list.removeIf(a -> Data.num(a.get("from")) == ctx.caller);
            list.add(apply);
            UserRelaApplyNotice n = new UserRelaApplyNotice();
            n.applyUserMini = userMini(ctx, ctx.caller);
            n.uid = ctx.caller;
            n.timestamp = now;
            n.source = req.source;
            n.applyId = Data.num(apply.get("applyId"));
            ctx.tube().push(fuid, Tube.RELA_APPLY, n);
        }
        return null;
    }

    /** The caller's requests not yet read (ackApplys). */
    private Object relaApplies(Wup.Ctx ctx) {
        UserRelaApplyListRsp rsp = new UserRelaApplyListRsp();
        rsp.userRelaApplys = new ArrayList<>();
        for (Map<String, Object> a : Data.list(ctx.data.applies, ctx.caller)) {
            if (Boolean.TRUE.equals(a.get("read"))) {
                continue;
            }
            UserRelaApply r = new UserRelaApply();
            r.userMini = userMini(ctx, Data.num(a.get("from")));
            r.source = (int) Data.num(a.get("source"));
            r.dealed = (int) Data.num(a.get("dealed"));
            r.applyTime = Data.num(a.get("time"));
            r.applyId = Data.num(a.get("applyId"));
            rsp.userRelaApplys.add(r);
        }
        rsp.timestamp = System.currentTimeMillis();
        return rsp;
    }

    private Object relaDeal(Wup.Ctx ctx, boolean accept) {
        UserRelaReq req = (UserRelaReq) ctx.req;
        for (Map<String, Object> a : Data.list(ctx.data.applies, ctx.caller)) {
            if (Data.num(a.get("from")) == req.fuid) {
                a.put("dealed", accept ? 1 : 2);
            }
        }
        if (accept) {
            ctx.data.befriend(ctx.caller, req.fuid);
        }
        return null;
    }

    /** The caller clears his requests: all (deleteType 1), else the one from fuid. */
    private Object relaApplyDelete(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.UserRelaApplyDeleteReq req = (com.dallevex.omhcg.hcg.UserRelaApplyDeleteReq) ctx.req;
        Data.list(ctx.data.applies, ctx.caller).removeIf(a -> req.deleteType == 1 || Data.num(a.get("from")) == req.fuid);
        return null;
    }

    /** The caller has read these requests. */
    private Object ackApplies(Wup.Ctx ctx) {
        List<Long> ids = ((com.dallevex.omhcg.hcg.AckApplysReq) ctx.req).applyIds;
        for (Map<String, Object> a : Data.list(ctx.data.applies, ctx.caller)) {
            if (ids != null && ids.contains(Data.num(a.get("applyId")))) {
                a.put("read", true);
            }
        }
        return null;
    }

    /** The caller's relation with fuid (the answer's uid: the app reads it as the other user): 3 blocked, 1 a friend, else 2 (none). */
    private Object relaType(Wup.Ctx ctx) {
        long caller = ctx.caller > 0 ? ctx.caller : ctx.session;
        long fuid = ((UserRelaReq) ctx.req).fuid;
        com.dallevex.omhcg.hcg.UserRelaMini rela = new com.dallevex.omhcg.hcg.UserRelaMini();
        rela.uid = fuid;
        rela.fuid = caller;
        rela.relaType = blockedBy(ctx.data, caller, fuid) ? 3 : ctx.data.friendsOf(caller).contains(fuid) ? 1 : 2;
        return new com.dallevex.omhcg.hcg.GetUserRelaByUidRsp(rela);
    }

    /** The caller's remark (the name he gives fuid), kept on his record for the pair. */
    @SuppressWarnings("unchecked")
    private Object remark(Wup.Ctx ctx) {
        UserRelaReq req = (UserRelaReq) ctx.req;
        ((Map<String, Object>) ctx.data.userOrNew(ctx.caller).computeIfAbsent("remarks", k -> new HashMap<>()))
                .put(String.valueOf(req.fuid), req.remark);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static String remarkOf(Data data, long owner, long uid) {
        Object remarks = data.userOrNew(owner).get("remarks");
        return remarks instanceof Map ? Data.str(((Map<String, Object>) remarks).get(String.valueOf(uid))) : "";
    }

    private Object relaRemove(Wup.Ctx ctx) {
        ctx.data.unfriend(ctx.caller, ((UserRelaReq) ctx.req).fuid);
        return null;
    }

    private Object block(Wup.Ctx ctx, boolean block) {
        long fuid = ((UserRelaReq) ctx.req).fuid;
        if (block) {
            Data.set(ctx.data.blocked, ctx.caller).add(fuid);
        } else {
            Data.set(ctx.data.blocked, ctx.caller).remove(fuid);
        }
        return null;
    }

    /** Other players to meet: the data file's users but the caller and the AI, of the sex asked for (0 any). */
    private Object discoverUsers(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.DiscoverUsersReq req = (com.dallevex.omhcg.hcg.DiscoverUsersReq) ctx.req;
        com.dallevex.omhcg.hcg.DiscoverUsersRsp rsp = new com.dallevex.omhcg.hcg.DiscoverUsersRsp();
        rsp.list = new ArrayList<>();
        if (req.pageIndex > 1) {
            return rsp;
        }
        for (Map<String, Object> u : ctx.data.records(Data.USERS)) {
            long uid = Data.num(u.get("uid"));
            if (uid == ctx.caller || Boolean.TRUE.equals(u.get("ai")) || (req.sex != 0 && Data.num(u.get("sex")) != req.sex)) {
                continue;
            }
            com.dallevex.omhcg.hcg.DiscoverUser d = new com.dallevex.omhcg.hcg.DiscoverUser();
            d.user = userMini(ctx, uid);
            rsp.list.add(d);
        }
        return rsp;
    }

    /** The users the caller blocked (one page: later pages are empty). */
    private Object blackList(Wup.Ctx ctx) {
        UserRelaListRsp rsp = new UserRelaListRsp();
        rsp.vData = new ArrayList<>();
        if (Data.num(ctx.filler.requestValue("pageindex")) <= 1) {
            for (long uid : Data.set(ctx.data.blocked, ctx.caller)) {
                UserRelaInfo info = new UserRelaInfo();
                info.uid = uid;
                info.userMini = userMini(ctx, uid);
                info.relaType = 3;
                info.block = 1;
                rsp.vData.add(info);
            }
        }
        rsp.timestamp = System.currentTimeMillis();
        return rsp;
    }

    private Object relaList(Wup.Ctx ctx) {
        UserRelaListRsp rsp = new UserRelaListRsp();
        rsp.vData = new ArrayList<>();
        for (long f : ctx.data.friendsOf(ctx.caller)) {
            UserRelaInfo info = new UserRelaInfo();
            info.uid = f;
            info.userMini = userMini(ctx, f);
            info.relaType = 1;
            info.dealed = 1;
            info.block = Data.set(ctx.data.blocked, ctx.caller).contains(f) ? 1 : 0;
            rsp.vData.add(info);
        }
        rsp.timestamp = System.currentTimeMillis();
        return rsp;
    }

    /** The caller's friends with their online state (the app keeps its friend list from it). */
    private Object relaOnline(Wup.Ctx ctx) {
        OnlineStatusListRsp rsp = new OnlineStatusListRsp();
        rsp.onlineStatusList = new ArrayList<>();
        for (long f : ctx.data.friendsOf(ctx.caller)) {
            rsp.onlineStatusList.add(new OnlineStatus(userMini(ctx, f), 1));
        }
        rsp.currTime = System.currentTimeMillis();
        return rsp;
    }

    /** The hall's holiday activity entry: the first record of the data file's "activities", else none. */
    private Object activityEntry(Wup.Ctx ctx) {
        ActivityEntryRsp rsp = new ActivityEntryRsp();
        List<Map<String, Object>> all = ctx.data.records("activities");
        if (!all.isEmpty()) {
            rsp.entryInfo = ctx.filler.from(ActivityEntryInfo.class, all.get(0), "activities");
        }
        return rsp;
    }

    /**
     * A voice-room recommendation asked for (hall or party tab): the answer is a code; the
     * recommendation comes over the tube (RECOMMENDATION) a moment later (the app asks as its main
     * screen opens, maybe before its tube login), naming the first room of the data file that the
     * caller doesn't host, with a link that opens it.
     */
    private Object recommendation(Wup.Ctx ctx) {
        for (Map<String, Object> room : ctx.data.records(Data.ROOMS)) {
            long anchor = Data.num(room.get("anchorId"));
            if (anchor == ctx.caller) {
                continue;
            }
            RecommendationDgNotice n = new RecommendationDgNotice();
            n.title = Data.str(room.get("roomTheme"));
            n.body = Data.str(room.get("anchorName")) + ": " + n.title;
            n.headPic = Data.str(room.get("anchorAvatarUrl"));
            n.background = Data.str(room.get("openScreenshot"));
            n.btnName = "Join";
            n.btnUrl = "activity://{\"body\":{\"activity\":\"com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity\"},"
                    + "\"extra\":{\"roomId\":\"" + Data.str(room.get("roomId")) + "\",\"anchorId\":\"" + anchor + "\"}}";
            n.data = new HashMap<>();
            n.data.put("roomId", Data.str(room.get("roomId")));
            long caller = ctx.caller;
            Tube tube = ctx.tube();
            timer.schedule(() -> tube.push(caller, RECOMMENDATION, n), RECOMMENDATION_DELAY_MS, TimeUnit.MILLISECONDS);
            break;
        }
        return null;
    }

    private Object follow(Wup.Ctx ctx) {
        long anchor = Data.num(ctx.filler.requestValue("anchorid"));
        if (anchor > 0 && anchor != ctx.caller) {
            Data.set(ctx.data.follows, ctx.caller).add(anchor);
        }
        Object rsp = ctx.answer();
        // 1 the caller follows the anchor, 3 both follow each other
        set(rsp, "iRelation", Data.set(ctx.data.follows, anchor).contains(ctx.caller) ? 3 : 1);
        set(rsp, "iStatus", 200);
        return rsp;
    }

    /** The NS follow service: follow these anchors. */
    private Object followMany(Wup.Ctx ctx) {
        Object ids = ctx.filler.requestValue("anchorids");
        if (ids instanceof List) {
            for (Object id : (List<?>) ids) {
                if (Data.num(id) != ctx.caller) {
                    Data.set(ctx.data.follows, ctx.caller).add(Data.num(id));
                }
            }
        }
        return ctx.answer();
    }

    /** Whether the fan follows the anchor, and the anchor's fan count. */
    private Object followState(Wup.Ctx ctx) {
        long fan = Data.num(ctx.filler.requestValue("fanid"));
        long anchor = Data.num(ctx.filler.requestValue("anchorid"));
        Object rsp = ctx.answer();
        set(rsp, "bIsFollow", Data.set(ctx.data.follows, fan > 0 ? fan : ctx.caller).contains(anchor));
        set(rsp, "lFanCount", (long) followers(ctx.data, anchor, false).size());
        return rsp;
    }

    private Object followIds(Wup.Ctx ctx) {
        long fan = Data.num(ctx.filler.requestValue("fanid"));
        Object rsp = ctx.answer();
        set(rsp, "vAnchorIds", new ArrayList<>(followers(ctx.data, fan > 0 ? fan : ctx.caller, true)));
        return rsp;
    }

    private Object isFollow(Wup.Ctx ctx) {
        long fan = Data.num(ctx.filler.requestValue("fanid"));
        Object ids = ctx.filler.requestValue("anchorids");
        Map<Long, Long> result = new HashMap<>();
        if (ids instanceof List) {
            for (Object id : (List<?>) ids) {
                long a = Data.num(id);
                result.put(a, Data.set(ctx.data.follows, fan > 0 ? fan : ctx.caller).contains(a) ? 1L : 0L);
            }
        }
        Object rsp = ctx.answer();
        set(rsp, "mResult", result);
        return rsp;
    }

    /** Whom uid follows (attends) or who follows uid (fans). */
    private Set<Long> followers(Data data, long uid, boolean attends) {
        if (attends) {
            return new LinkedHashSet<>(Data.set(data.follows, uid));
        }
        Set<Long> fans = new LinkedHashSet<>();
        for (Map.Entry<Long, Set<Long>> e : data.follows.entrySet()) {
            if (e.getValue().contains(uid)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    private Object followList(Wup.Ctx ctx, boolean attends) {
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        List<Object> list = new ArrayList<>();
        if (Data.num(ctx.filler.requestValue("page")) <= 1) {
            for (long uid : followers(ctx.data, ctx.caller, attends)) {
                com.dallevex.omhcg.hcg.UserRelationItem item = new com.dallevex.omhcg.hcg.UserRelationItem();
                item.user = userMini(ctx, uid);
                // 1 the caller follows uid, 2 uid follows the caller, 3 both
                boolean both = Data.set(ctx.data.follows, uid).contains(ctx.caller)
                        && Data.set(ctx.data.follows, ctx.caller).contains(uid);
                item.item = new com.dallevex.omhcg.hcg.SimpleRelationItem(uid, both ? 3 : attends ? 1 : 2, System.currentTimeMillis());
                list.add(item);
            }
        }
        set(rsp, "list", list);
        return rsp;
    }

    private Object followCount(Wup.Ctx ctx, boolean attends) {
        long uid = Data.num(ctx.filler.requestValue("uid"));
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        set(rsp, "count", followers(ctx.data, uid > 0 ? uid : ctx.caller, attends).size());
        return rsp;
    }

    private Object relaCount(Wup.Ctx ctx) {
        long uid = Data.num(ctx.filler.requestValue("uid"));
        long who = uid > 0 ? uid : ctx.caller;
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        set(rsp, "friendCount", ctx.data.friendsOf(who).size());
        set(rsp, "attendCount", followers(ctx.data, who, true).size());
        set(rsp, "fanCount", followers(ctx.data, who, false).size());
        return rsp;
    }

    private static boolean blockedBy(Data data, long owner, long other) {
        return Data.set(data.blocked, owner).contains(other);
    }

    // ---- groups

    private Object createGroup(Wup.Ctx ctx) {
        CreatePrivateGroupReq req = (CreatePrivateGroupReq) ctx.req;
        GroupInfo g = req.group == null ? new GroupInfo() : req.group;
        long id = 30000 + ctx.data.nextMsgId();
        while (ctx.data.find(Data.GROUPS, "groupId", id) != null) {
            id = 30000 + ctx.data.nextMsgId();
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("groupId", (double) id);
        r.put("ename", g.ename == null || g.ename.isEmpty() ? "Group " + id : g.ename);
        r.put("iconUrl", g.iconUrl);
        r.put("brief", g.brief);
        r.put("typeId", (double) g.typeId);
        r.put("allowMemInvite", (double) g.allowMemInvite);
        r.put("memberLimit", (double) (g.memberLimit > 0 ? g.memberLimit : 100));
        r.put("masterId", (double) ctx.caller);
        r.put("creator", (double) ctx.caller);
        r.put("hidden", true);
        ctx.data.add(Data.GROUPS, r);
        Set<Long> members = Data.set(ctx.data.groupMembers, id);
        members.add(ctx.caller);
        if (req.inviteUids != null) {
            members.addAll(req.inviteUids);
        }
        CreatePrivateGroupRsp rsp = new CreatePrivateGroupRsp();
        rsp.groupInfo = groupInfo(ctx, id);
        rsp.onlineUsers = new ArrayList<>();
        return rsp;
    }

    /** The icons a group may take, its member limit, ban lengths and the member operations each member type may do. */
    @SuppressWarnings("unchecked")
    private Object groupConfig(Wup.Ctx ctx) {
        Object v = ctx.data.setting("groupConfig");
        if (!(v instanceof Map)) {
            return Filler.newInstance(ctx.call.responseClass);
        }
        Map<String, Object> config = (Map<String, Object>) v;
        Object rsp = ctx.filler.from(ctx.call.responseClass, config, null);
        if (config.get("perms") instanceof Map) {
            Map<Integer, String> perms = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) config.get("perms")).entrySet()) {
                perms.put(Integer.valueOf(String.valueOf(e.getKey())), Data.str(e.getValue()));
            }
            set(rsp, "perms", perms);
        }
        return rsp;
    }

    /** The group master or a manager bans a member from speaking for req.duration minutes, or lifts the ban. */
    private Object groupBan(Wup.Ctx ctx, boolean ban) {
        long groupId = Data.num(ctx.filler.requestValue("groupid"));
        long uid = Data.num(ctx.filler.requestValue("uid"));
        Map<String, Object> g = ctx.data.find(Data.GROUPS, "groupId", groupId);
        if (g == null || memberType(ctx, groupId, ctx.caller) <= memberType(ctx, groupId, uid)
                || !Data.set(ctx.data.groupMembers, groupId).contains(uid)) {
            ctx.code = 403;
            return null;
        }
        Map<Long, Integer> bans = groupBans.computeIfAbsent(groupId, k -> new HashMap<>());
        if (ban) {
            bans.put(uid, (int) Data.num(ctx.filler.requestValue("duration")));
        } else {
            bans.remove(uid);
        }
        return null;
    }

    /** A group's info, member count and its managers (the master, type 3; then those made managers, type 2). */
    private Object groupGenInfo(Wup.Ctx ctx) {
        long groupId = Data.num(ctx.filler.requestValue("groupid"));
        Map<String, Object> g = ctx.data.find(Data.GROUPS, "groupId", groupId);
        com.dallevex.omhcg.hcg.GetGroupGenInfoRsp rsp = new com.dallevex.omhcg.hcg.GetGroupGenInfoRsp();
        rsp.managerUsers = new ArrayList<>();
        if (g == null) {
            return rsp;
        }
        rsp.groupInfo = groupInfo(ctx, groupId);
        rsp.memberCount = rsp.groupInfo.memberCount;
        for (long uid : Data.set(ctx.data.groupMembers, groupId)) {
            GroupMemberInfo m = member(ctx, groupId, uid);
            if (m.memberType > 1) {
                rsp.managerUsers.add(m);
            }
        }
        rsp.managerUsers.sort((a, b) -> b.memberType - a.memberType);
        return rsp;
    }

    /** The group master or a manager puts a member out of the group onto its blacklist, or takes one off it. */
    private Object groupBlack(Wup.Ctx ctx, boolean black) {
        long groupId = Data.num(ctx.filler.requestValue("groupid"));
        long uid = Data.num(ctx.filler.requestValue("uid"));
        Map<String, Object> g = ctx.data.find(Data.GROUPS, "groupId", groupId);
        if (g == null || memberType(ctx, groupId, ctx.caller) <= memberType(ctx, groupId, uid)) {
            ctx.code = 403;
            return null;
        }
        if (black) {
            Data.set(ctx.data.groupMembers, groupId).remove(uid);
            Data.set(groupManagers, groupId).remove(uid);
            Data.set(groupBlacks, groupId).add(uid);
        } else {
            Data.set(groupBlacks, groupId).remove(uid);
        }
        return null;
    }

    /** The group master changes the group's name, brief, icon or invite setting. */
    private Object updateGroup(Wup.Ctx ctx) {
        GroupInfo g = ((com.dallevex.omhcg.hcg.UpdateGroupInfoReq) ctx.req).group;
        Map<String, Object> r = g == null ? null : ctx.data.find(Data.GROUPS, "groupId", g.groupId);
        if (r == null || Data.num(r.get("masterId")) != ctx.caller) {
            ctx.code = 403;
            return null;
        }
        putIf(r, "ename", g.ename);
        putIf(r, "brief", g.brief);
        putIf(r, "iconUrl", g.iconUrl);
        r.put("allowMemInvite", (double) g.allowMemInvite);
        return null;
    }

    /** The master or a manager takes a member of lower type out of the group. */
    private Object kickMember(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.KickMemberReq req = (com.dallevex.omhcg.hcg.KickMemberReq) ctx.req;
        if (memberType(ctx, req.groupId, ctx.caller) <= memberType(ctx, req.groupId, req.uid)
                || !Data.set(ctx.data.groupMembers, req.groupId).remove(req.uid)) {
            ctx.code = 403;
            return null;
        }
        Data.set(groupManagers, req.groupId).remove(req.uid);
        return null;
    }

    /** The master hands the group to another member (he stays a plain member). */
    private Object tranMaster(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.TranMasterReq req = (com.dallevex.omhcg.hcg.TranMasterReq) ctx.req;
        if (memberType(ctx, req.groupId, ctx.caller) != 3 || !Data.set(ctx.data.groupMembers, req.groupId).contains(req.uid)) {
            ctx.code = 403;
            return null;
        }
        ctx.data.find(Data.GROUPS, "groupId", req.groupId).put("masterId", (double) req.uid);
        Data.set(groupManagers, req.groupId).remove(req.uid);
        return null;
    }

    /** The master makes a member a manager (memberType 2) or a plain member again (1). */
    private Object setMemberType(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.SetMemberTypeReq req = (com.dallevex.omhcg.hcg.SetMemberTypeReq) ctx.req;
        if (memberType(ctx, req.groupId, ctx.caller) != 3 || memberType(ctx, req.groupId, req.uid) == 3
                || !Data.set(ctx.data.groupMembers, req.groupId).contains(req.uid)) {
            ctx.code = 403;
            return null;
        }
        if (req.memberType == 2) {
            Data.set(groupManagers, req.groupId).add(req.uid);
        } else {
            Data.set(groupManagers, req.groupId).remove(req.uid);
        }
        return null;
    }

    private Object joinGroup(Wup.Ctx ctx) {
        JoinGroupReq req = (JoinGroupReq) ctx.req;
        Data.set(ctx.data.groupMembers, req.groupId).add(ctx.caller);
        JoinGroupRsp rsp = new JoinGroupRsp();
        rsp.group = groupInfo(ctx, req.groupId);
        return rsp;
    }

    private Object quitGroup(Wup.Ctx ctx) {
        Data.set(ctx.data.groupMembers, ((QuitGroupReq) ctx.req).groupId).remove(ctx.caller);
        Data.set(groupManagers, ((QuitGroupReq) ctx.req).groupId).remove(ctx.caller);
        return null;
    }

    /** A member invites uids into the group; answers the invited uids under 0. */
    private Object groupInvite(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.SendEntryInviteReq req = (com.dallevex.omhcg.hcg.SendEntryInviteReq) ctx.req;
        com.dallevex.omhcg.hcg.SendEntryInviteRsp rsp = new com.dallevex.omhcg.hcg.SendEntryInviteRsp();
        if (!Data.set(ctx.data.groupMembers, req.groupId).contains(ctx.caller) || req.uids == null) {
            ctx.code = 403;
            return rsp;
        }
        rsp.results = new HashMap<>();
        rsp.results.put(0, new ArrayList<>());
        for (long uid : req.uids) {
            long inviteId = ctx.data.nextMsgId();
            groupInvites.put(inviteId, new long[] {req.groupId, uid});
            Map<String, Object> invite = new LinkedHashMap<>();
            invite.put("group", groupInfo(ctx, req.groupId));
            invite.put("inviteId", inviteId);
            deliverTemplate(ctx, uid, req.templateId, invite);
            rsp.results.get(0).add(uid);
        }
        return rsp;
    }

    /** The invitee accepts (4) or rejects (5) an invite of his. */
    private Object groupInviteAnswer(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.HandleEntryInviteReq req = (com.dallevex.omhcg.hcg.HandleEntryInviteReq) ctx.req;
        long[] invite = groupInvites.get(req.inviteId);
        if (invite == null || invite[0] != req.groupId || invite[1] != ctx.caller) {
            ctx.code = 404;
            return null;
        }
        groupInvites.remove(req.inviteId);
        if (req.accept == 4) {
            Data.set(ctx.data.groupMembers, req.groupId).add(ctx.caller);
        }
        return null;
    }

    private Object userGroups(Wup.Ctx ctx) {
        GetUserGroupsRsp rsp = new GetUserGroupsRsp();
        rsp.list = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> e : ctx.data.groupMembers.entrySet()) {
            if (e.getValue().contains(ctx.caller)) {
                GroupComInfo c = new GroupComInfo();
                c.groupInfo = groupInfo(ctx, e.getKey());
                c.onlineCount = online(ctx, e.getValue());
                rsp.list.add(c);
            }
        }
        return rsp;
    }

    private Object groupMembers(Wup.Ctx ctx) {
        GetGroupMembersReq req = (GetGroupMembersReq) ctx.req;
        GetGroupMembersRsp rsp = new GetGroupMembersRsp();
        rsp.list = new ArrayList<>();
        for (long uid : Data.set(ctx.data.groupMembers, req.groupId)) {
            GroupMemberInfo m = member(ctx, req.groupId, uid);
            m.forbitDuration = groupBans.getOrDefault(req.groupId, new HashMap<>()).getOrDefault(uid, 0);
            rsp.list.add(m);
        }
        return rsp;
    }

    private Object sendGroupMsg(Wup.Ctx ctx) {
        SendGroupTextMsgReq req = (SendGroupTextMsgReq) ctx.req;
        Set<Long> members = Data.set(ctx.data.groupMembers, req.groupId);
        SendGroupTextMsgRsp rsp = new SendGroupTextMsgRsp();
        rsp.serverTime = System.currentTimeMillis();
        if (!members.contains(ctx.caller)) {
            ctx.code = 403;
            return rsp;
        }
        if (groupBans.getOrDefault(req.groupId, new HashMap<>()).containsKey(ctx.caller)) {
            // a member banned from speaking (forbitSpeakMember) sends nothing until the ban is lifted
            ctx.code = 803;
            return rsp;
        }
        GroupData d = ctx.filler.from(GroupData.class, ctx.data.userOrNew(ctx.caller), Data.USERS);
        d.uid = ctx.caller;
        // a text request leaves its type 0; readers take type 1 as a text message
        d.type = req.type == 0 ? 1 : req.type;
        d.value = req.value;
        d.extData = req.extData;
        d.extData2 = req.extData2;
        d.sendTime = rsp.serverTime;
        d.msgId = ctx.data.nextMsgId();
        d.group = groupInfo(ctx, req.groupId);
        Data.list(ctx.data.groupMsgs, req.groupId).add(Filler.record("data", d));
        GroupMsgNotice n = new GroupMsgNotice();
        n.groupDataList = new ArrayList<>();
        n.groupDataList.add(d);
        ctx.tube().pushAll(members, ctx.caller, Tube.GROUP_MSG, n);
        return rsp;
    }

    private Object openGroupBattle(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.SendGroupBattleMsgReq req = (com.dallevex.omhcg.hcg.SendGroupBattleMsgReq) ctx.req;
        com.dallevex.omhcg.hcg.GroupBattleData b = new com.dallevex.omhcg.hcg.GroupBattleData();
        b.battleId = "g" + ctx.data.nextMsgId();
        b.game = game(ctx, req.gameId);
        b.teamId = req.teamId;
        b.timeLeft = 30;
        b.owner = ctx.filler.from(com.dallevex.omhcg.hcg.UserMini.class, ctx.data.userOrNew(ctx.caller), Data.USERS);
        b.players = new ArrayList<>();
        b.players.add(b.owner);
        Data.list(groupBattles, req.groupId).add(b);
        com.dallevex.omhcg.hcg.GroupGameNotice n = new com.dallevex.omhcg.hcg.GroupGameNotice();
        n.group = groupInfo(ctx, req.groupId);
        n.owner = b.owner;
        n.game = b.game;
        n.groupBattleData = b;
        ctx.tube().pushAll(Data.set(ctx.data.groupMembers, req.groupId), ctx.caller, Tube.GROUP_GAME, n);
        com.dallevex.omhcg.hcg.SendGroupBattleMsgRsp rsp = new com.dallevex.omhcg.hcg.SendGroupBattleMsgRsp();
        rsp.baseRsp = new SendGroupTextMsgRsp();
        rsp.baseRsp.serverTime = System.currentTimeMillis();
        rsp.groupBattleData = b;
        return rsp;
    }

    private Object joinGroupBattle(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.JoinGroupBattleReq req = (com.dallevex.omhcg.hcg.JoinGroupBattleReq) ctx.req;
        com.dallevex.omhcg.hcg.JoinGroupBattleRsp rsp = new com.dallevex.omhcg.hcg.JoinGroupBattleRsp();
        List<com.dallevex.omhcg.hcg.GroupBattleData> open = Data.list(groupBattles, req.groupId);
        com.dallevex.omhcg.hcg.GroupBattleData b = null;
        for (com.dallevex.omhcg.hcg.GroupBattleData x : open) {
            if (x.battleId.equals(req.battleId)) {
                b = x;
            }
        }
        if (b == null) {
            ctx.code = 404;
            return rsp;
        }
        if (b.game != null && b.game.playMode == 2) {
            // a team battle: the joiner joins the team; once it holds the game's team size
            // (numPerGroup, at least 2) it is matched after a while, with an AI player as in
            // startTeamMatch
            b.players.add(ctx.filler.from(com.dallevex.omhcg.hcg.UserMini.class, ctx.data.userOrNew(ctx.caller), Data.USERS));
            rsp.groupBattleData = b;
            if (b.players.size() >= Math.max(2, b.game.numPerGroup)) {
                open.remove(b);
                final com.dallevex.omhcg.hcg.GroupBattleData team = b;
                timer.schedule(() -> {
                    synchronized (ctx.data) {
                        com.dallevex.omhcg.hcg.GroupGameMatchNotice taken = new com.dallevex.omhcg.hcg.GroupGameMatchNotice();
                        taken.group = groupInfo(ctx, req.groupId);
                        taken.battleId = team.battleId;
                        ctx.tube().pushAll(Data.set(ctx.data.groupMembers, req.groupId), 0, Tube.GROUP_GAME_MATCH, taken);
                        com.dallevex.omhcg.hcg.TeamMatchResultNotice n = new com.dallevex.omhcg.hcg.TeamMatchResultNotice();
                        n.gameId = team.game.gameId;
                        n.roomId = "m" + ctx.data.nextMsgId();
                        n.battleId = team.battleId;
                        n.game = team.game;
                        n.players = new ArrayList<>();
                        for (com.dallevex.omhcg.hcg.UserMini u : team.players) {
                            n.players.add(player(ctx, u.uid));
                        }
                        long ai = aiPlayer(ctx.data, team.owner.uid);
                        if (ai > 0) {
                            n.players.add(player(ctx, ai));
                        }
                        for (com.dallevex.omhcg.hcg.UserMini u : team.players) {
                            ctx.tube().push(u.uid, Tube.TEAM_MATCH_RESULT, n);
                        }
                    }
                }, MATCH_WAIT_MS, TimeUnit.MILLISECONDS);
            }
            return rsp;
        }
        open.remove(b);
        b.players.add(ctx.filler.from(com.dallevex.omhcg.hcg.UserMini.class, ctx.data.userOrNew(ctx.caller), Data.USERS));
        rsp.groupBattleData = b;
        com.dallevex.omhcg.hcg.GroupGameMatchNotice taken = new com.dallevex.omhcg.hcg.GroupGameMatchNotice();
        taken.group = groupInfo(ctx, req.groupId);
        taken.battleId = b.battleId;
        ctx.tube().pushAll(Data.set(ctx.data.groupMembers, req.groupId), 0, Tube.GROUP_GAME_MATCH, taken);
        startMatch(ctx, b.game.gameId, b.owner.uid, ctx.caller);
        return rsp;
    }

    private Object cancelGroupBattle(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.CancelGroupBattleReq req = (com.dallevex.omhcg.hcg.CancelGroupBattleReq) ctx.req;
        for (com.dallevex.omhcg.hcg.GroupBattleData b : Data.list(groupBattles, req.groupId)) {
            if (!b.battleId.equals(req.battleId)) {
                continue;
            }
            if (b.owner.uid != ctx.caller) {
                b.players.removeIf(u -> u.uid == ctx.caller);
                return null;
            }
            Data.list(groupBattles, req.groupId).remove(b);
            com.dallevex.omhcg.hcg.GroupGameMatchNotice ended = new com.dallevex.omhcg.hcg.GroupGameMatchNotice();
            ended.group = groupInfo(ctx, req.groupId);
            ended.battleId = b.battleId;
            ctx.tube().pushAll(Data.set(ctx.data.groupMembers, req.groupId), ctx.caller, Tube.GROUP_GAME_MATCH, ended);
            return null;
        }
        return null;
    }

    private Object groupHistory(Wup.Ctx ctx) {
        UserHistoryMsgListReq req = (UserHistoryMsgListReq) ctx.req;
        UserHistoryMsgListRsp rsp = new UserHistoryMsgListRsp();
        rsp.list = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> e : ctx.data.groupMembers.entrySet()) {
            if (!e.getValue().contains(ctx.caller)) {
                continue;
            }
            for (Map<String, Object> m : Data.list(ctx.data.groupMsgs, e.getKey())) {
                GroupData d = (GroupData) m.get("data");
                if (d.msgId > req.msgId && d.uid != ctx.caller) {
                    rsp.list.add(d);
                }
            }
        }
        // a page in id order over all the groups, from the cursor on: the reader takes its last id
        // as the next cursor and asks again
        rsp.list.sort((a, b) -> Long.compare(a.msgId, b.msgId));
        if (req.count > 0 && rsp.list.size() > req.count) {
            rsp.list = new ArrayList<>(rsp.list.subList(0, req.count));
        }
        return rsp;
    }

    private GroupInfo groupInfo(Wup.Ctx ctx, long groupId) {
        Map<String, Object> g = ctx.data.find(Data.GROUPS, "groupId", groupId);
        GroupInfo info = ctx.filler.from(GroupInfo.class, g, Data.GROUPS);
        info.groupId = groupId;
        info.memberCount = Data.set(ctx.data.groupMembers, groupId).size();
        return info;
    }

    /** A member's type as the app reads it: 3 the master, 2 a manager, 1 a member. */
    private int memberType(Wup.Ctx ctx, long groupId, long uid) {
        Map<String, Object> g = ctx.data.find(Data.GROUPS, "groupId", groupId);
        return g != null && Data.num(g.get("masterId")) == uid ? 3 : Data.set(groupManagers, groupId).contains(uid) ? 2 : 1;
    }

    private GroupMemberInfo member(Wup.Ctx ctx, long groupId, long uid) {
        GroupMemberInfo m = ctx.filler.from(GroupMemberInfo.class, ctx.data.userOrNew(uid), Data.USERS);
        m.memberType = memberType(ctx, groupId, uid);
        return m;
    }

    /** The data file's groups (not those users made), each with its member and online counts. */
    private ArrayList<GroupComInfo> publicGroups(Wup.Ctx ctx) {
        ArrayList<GroupComInfo> list = new ArrayList<>();
        for (Map<String, Object> g : ctx.data.records(Data.GROUPS)) {
            if (!g.containsKey("hidden")) {
                GroupComInfo c = new GroupComInfo();
                c.groupInfo = groupInfo(ctx, Data.num(g.get("groupId")));
                c.onlineCount = online(ctx, Data.set(ctx.data.groupMembers, c.groupInfo.groupId));
                list.add(c);
            }
        }
        return list;
    }

    private int online(Wup.Ctx ctx, Set<Long> uids) {
        int n = 0;
        for (long uid : uids) {
            if (ctx.tube().online(uid)) {
                n++;
            }
        }
        return n;
    }

    // ---- voice rooms

    private Object enterRoom(Wup.Ctx ctx) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        leave(ctx.data, ctx.caller);
        Data.set(ctx.data.roomUsers, roomId).add(ctx.caller);
        ctx.data.userRoom.put(ctx.caller, roomId);
        ctx.data.roomVisits.computeIfAbsent(ctx.caller, k -> new ArrayList<>()).add(new long[]{roomId, System.currentTimeMillis()});
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        UserEnterRoomNotice n = ctx.filler.from(UserEnterRoomNotice.class, u, Data.USERS);
        n.lUserId = ctx.caller;
        n.sNick = Data.str(u.get("nickName"));
        n.avatarUrl = Data.str(u.get("avatarUrl"));
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, roomId), ctx.caller, Tube.NIKO_OFFSET + ROOM_ENTER, n);
        Object rsp = ctx.answer();
        Object info = get(rsp, "liveRoomInfo");
        if (info != null) {
            set(info, "lId", roomId);
            set(info, "iViewerNum", Data.set(ctx.data.roomUsers, roomId).size());
            Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", roomId);
            if (room != null) {
                // the room's own name (renamed by updateRoomInfo) and the caller's subscription
                set(info, "sRoomTheme", Data.str(room.get("roomTheme")));
                set(info, "subscribe", subscribers(room).contains(ctx.caller));
                set(info, "subscribeCount", subscribers(room).size());
                set(info, "adminUdbIds", new ArrayList<>(Data.set(ctx.data.roomAdmins, roomId)));
                if (Data.num(room.get("charmStatus")) == 1) {
                    ctx.tube().push(ctx.caller, Tube.NIKO_OFFSET + CHARM_DATA, charmNotice(room));
                }
            }
        }
        return rsp;
    }

    /** A room's info; subscribe and subscribeCount from the room's subscribers (subscribeRoom). */
    private Object roomInfo(Wup.Ctx ctx) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        Object rsp = ctx.answer();
        // the own room is asked for by the host's uid (LiveSettingApi) or by no id: the room that host runs (none: code 1)
        Map<String, Object> room = roomId != 0 ? ctx.data.find(Data.ROOMS, "roomId", roomId) : null;
        if (room == null) {
            room = ctx.data.find(Data.ROOMS, "anchorId", roomId != 0 ? roomId : ctx.caller);
        }
        if (room == null && (roomId == 0 || roomId == ctx.caller)) {
            ctx.code = 1;
            return null;
        }
        if (room != null) {
            roomId = Data.num(room.get("roomId"));
            set(rsp, "lAnchorId", Data.num(room.get("anchorId")));
            Set<Long> subscribers = subscribers(room);
            set(rsp, "lId", roomId);
            set(rsp, "sRoomTheme", Data.str(room.get("roomTheme")));
            set(rsp, "subscribe", subscribers.contains(ctx.caller));
            set(rsp, "subscribeCount", subscribers.size());
            set(rsp, "adminUdbIds", new ArrayList<>(Data.set(ctx.data.roomAdmins, roomId)));
            // its mode (switchRoomMode): a chat mode's sub type, or a game
            set(rsp, "iModeType", (int) Data.num(room.get("modeType")));
            set(rsp, "iModeSubType", (int) Data.num(room.get("modeSubType")));
            set(rsp, "game", ctx.filler.from(Game.class, ctx.data.find(Data.GAMES, "gameId", room.get("gameId")), Data.GAMES));
        }
        return rsp;
    }

    /** Whether the caller may moderate the target: the host or an admin (else code 1), not the host or an admin (1901). */
    private Object canModerate(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.CanLiveRoomAdminReq req = (com.dallevex.omhcg.hcg.CanLiveRoomAdminReq) ctx.req;
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", req.roomId);
        long host = room == null ? 0 : Data.num(room.get("anchorId"));
        Set<Long> admins = Data.set(ctx.data.roomAdmins, req.roomId);
        if (ctx.caller != host && !admins.contains(ctx.caller)) {
            ctx.code = 1;
        } else if (ctx.caller != host && (req.udbId == host || admins.contains(req.udbId))) {
            ctx.code = 1901;
        }
        return ctx.answer();
    }

    /** The room's general notice: its admins. */
    private Object roomGeneral(Wup.Ctx ctx) {
        Object rsp = ctx.answer();
        Object notice = get(rsp, "notice");
        if (notice != null) {
            set(notice, "adminUdbIds", new ArrayList<>(Data.set(ctx.data.roomAdmins, Data.num(ctx.filler.requestValue("roomid")))));
        }
        return rsp;
    }

    /** The room's host (userType 1) and admins (userType 2), and its subscriber count. */
    private Object roomMembers(Wup.Ctx ctx) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", roomId);
        com.dallevex.omhcg.hcg.LiveRoomGenInfoRsp rsp = new com.dallevex.omhcg.hcg.LiveRoomGenInfoRsp();
        rsp.members = new ArrayList<>();
        if (room != null) {
            rsp.members.add(roomMember(ctx, Data.num(room.get("anchorId")), 1));
            for (long uid : Data.set(ctx.data.roomAdmins, roomId)) {
                rsp.members.add(roomMember(ctx, uid, 2));
            }
            rsp.subscribeCount = subscribers(room).size();
        }
        return rsp;
    }

    private com.dallevex.omhcg.hcg.LiveRoomUser roomMember(Wup.Ctx ctx, long uid, int type) {
        Map<String, Object> u = ctx.data.userOrNew(uid);
        com.dallevex.omhcg.hcg.UserMini m = ctx.filler.from(com.dallevex.omhcg.hcg.UserMini.class, u, Data.USERS);
        m.uid = uid;
        m.udbId = uid;
        m.nickName = Data.str(u.get("nickName"));
        m.avatarUrl = Data.str(u.get("avatarUrl"));
        com.dallevex.omhcg.hcg.LiveRoomUser r = new com.dallevex.omhcg.hcg.LiveRoomUser();
        r.user = m;
        r.userType = type;
        return r;
    }

    private Object roomAdmin(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.OperLiveRoomAdminReq req = (com.dallevex.omhcg.hcg.OperLiveRoomAdminReq) ctx.req;
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", req.roomId);
        if (room == null || Data.num(room.get("anchorId")) != ctx.caller) {
            ctx.code = 1;
            return null;
        }
        Set<Long> admins = Data.set(ctx.data.roomAdmins, req.roomId);
        if (req.operType == 1) {
            admins.add(req.adminUdbId);
        } else {
            admins.remove(req.adminUdbId);
        }
        com.dallevex.omhcg.hcg.RoomAdminUpdateNotice n = new com.dallevex.omhcg.hcg.RoomAdminUpdateNotice();
        n.lRoomId = req.roomId;
        n.udbId = req.adminUdbId;
        n.operType = req.operType;
        n.adminUdbIds = new ArrayList<>(admins);
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, req.roomId), 0, Tube.NIKO_OFFSET + ROOM_ADMIN, n);
        return ctx.answer();
    }

    /** The host renames the room (roomTheme); others get code 5. */
    private Object renameRoom(Wup.Ctx ctx) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", roomId);
        if (room == null || Data.num(room.get("anchorId")) != ctx.caller) {
            ctx.code = 5;
            return null;
        }
        String theme = Data.str(ctx.filler.requestValue("roomtheme"));
        room.put("roomTheme", theme);
        room.put("name", theme);
        return ctx.answer();
    }

    /**
     * The host or an admin (else 2009) switches the room to a chat mode (modeType 1, its sub type)
     * or a game (modeType 2, the game in modeSubType); the room hears it (10014) and reads the room again.
     */
    private Object switchRoomMode(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.SwitchRoomModeReq req = (com.dallevex.omhcg.hcg.SwitchRoomModeReq) ctx.req;
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", req.roomId);
        if (room == null || Data.num(room.get("anchorId")) != ctx.caller && !Data.set(ctx.data.roomAdmins, req.roomId).contains(ctx.caller)) {
            ctx.code = 2009;
            return null;
        }
        room.put("modeType", (double) req.modeType);
        room.put("modeSubType", (double) (req.modeType == 2 ? 0 : req.modeSubType));
        room.put("gameId", (double) (req.modeType == 2 ? req.modeSubType : 0));
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, req.roomId), 0, 10014,
                new com.dallevex.omhcg.hcg.RoomModeSwitchNotice(req.roomId, ctx.caller, req.modeType, req.modeSubType));
        return null;
    }

    /** The charm counter of the caller's room (code 1: he hosts none) on (status 1) or off: the room hears it (4021), and so does a newcomer while it is on. */
    private Object charmCounter(Wup.Ctx ctx) {
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "anchorId", ctx.caller);
        if (room == null) {
            ctx.code = 1;
            return null;
        }
        room.put("charmStatus", (double) ((com.dallevex.omhcg.hcg.UpdateCharmCalculatorReq) ctx.req).status);
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, Data.num(room.get("roomId"))), 0, Tube.NIKO_OFFSET + CHARM_DATA, charmNotice(room));
        com.dallevex.omhcg.hcg.UpdateCharmCalculatorRsp rsp = new com.dallevex.omhcg.hcg.UpdateCharmCalculatorRsp();
        rsp.status = 1;
        return rsp;
    }

    private static final int CHARM_DATA = 4021;

    private static com.dallevex.omhcg.hcg.CharmDataNotice charmNotice(Map<String, Object> room) {
        com.dallevex.omhcg.hcg.CharmDataNotice n = new com.dallevex.omhcg.hcg.CharmDataNotice();
        n.charmData = new HashMap<>();
        n.time = System.currentTimeMillis();
        n.status = (int) Data.num(room.get("charmStatus"));
        return n;
    }

    /** subscribeType 1 subscribes the caller to the room, 2 ends it. */
    private Object subscribeRoom(Wup.Ctx ctx) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", roomId);
        if (room == null) {
            ctx.code = 404;
            return null;
        }
        if (Data.num(ctx.filler.requestValue("subscribetype")) == 2) {
            subscribers(room).remove(ctx.caller);
        } else {
            subscribers(room).add(ctx.caller);
        }
        return ctx.answer();
    }

    /** The rooms the caller subscribed to (subscribeRoom), all on the first page. */
    private Object subscribedRooms(Wup.Ctx ctx) {
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        List<Object> list = new ArrayList<>();
        if (Data.num(ctx.filler.requestValue("pageindex")) <= 1) {
            for (Map<String, Object> room : ctx.data.records(Data.ROOMS)) {
                if (subscribers(room).contains(ctx.caller)) {
                    list.add(ctx.filler.from(com.dallevex.omhcg.hcg.LiveRoomMini.class, room, Data.ROOMS));
                }
            }
        }
        set(rsp, "list", list);
        return rsp;
    }

    private Object followedInRooms(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.GetFollowUsersRsp rsp = new com.dallevex.omhcg.hcg.GetFollowUsersRsp();
        rsp.list = new ArrayList<>();
        if (Data.num(ctx.filler.requestValue("pageindex")) <= 1) {
            for (long uid : followers(ctx.data, ctx.caller, true)) {
                Long roomId = ctx.data.userRoom.get(uid);
                Map<String, Object> room = roomId == null ? null : ctx.data.find(Data.ROOMS, "roomId", roomId);
                if (room != null) {
                    com.dallevex.omhcg.hcg.LiveFollowUser f = new com.dallevex.omhcg.hcg.LiveFollowUser();
                    f.user = userMini(ctx, uid);
                    f.room = ctx.filler.from(com.dallevex.omhcg.hcg.LiveRoomMini.class, room, Data.ROOMS);
                    // on a mic seat of that room, or only in it
                    f.upMc = ctx.data.seats.get(roomId) != null && seatOf(ctx.data.seats.get(roomId), uid) != null;
                    rsp.list.add(f);
                }
            }
        }
        return rsp;
    }

    /** The caller's room: a new one (the request's theme and cover; its id is the caller's uid, as the app reads a host's room) unless the caller has one. */
    private Object createRoom(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.CreateRoomReq req = (com.dallevex.omhcg.hcg.CreateRoomReq) ctx.req;
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "anchorId", ctx.caller);
        if (room == null) {
            Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
            room = new LinkedHashMap<>();
            room.put("roomId", (double) ctx.caller);
            room.put("id", (double) ctx.caller);
            room.put("roomTheme", Data.str(req.sRoomTheme));
            room.put("name", Data.str(req.sRoomTheme));
            room.put("anchorId", (double) ctx.caller);
            room.put("anchorName", Data.str(u.get("nickName")));
            room.put("anchorAvatarUrl", Data.str(u.get("avatarUrl")));
            room.put("openScreenshot", Data.str(req.sUrl));
            // its kind: a chat mode (modeType 1 and its sub type) or a game (modeType 2 and the game)
            room.put("modeType", (double) req.modeType);
            room.put("modeSubType", (double) req.modeSubType);
            if (req.modeType == 2) {
                room.put("gameId", (double) req.gameId);
            }
            ctx.data.add(Data.ROOMS, room);
        }
        Object rsp = ctx.answer();
        Object info = get(rsp, "liveRoomInfo");
        if (info != null) {
            set(info, "lId", Data.num(room.get("roomId")));
            set(info, "lAnchorId", ctx.caller);
            set(info, "sRoomTheme", Data.str(room.get("roomTheme")));
        }
        return rsp;
    }

    @SuppressWarnings("unchecked")
    private static Set<Long> subscribers(Map<String, Object> room) {
        return (Set<Long>) room.computeIfAbsent("subscribers", k -> new LinkedHashSet<Long>());
    }

    /** The audience of a room: the users in it (enterRoom/existRoom), all on the first page. */
    private Object audience(Wup.Ctx ctx) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        Object rsp = ctx.answer();
        ArrayList<RoomListUserInfo> list = new ArrayList<>();
        Set<Long> users = Data.set(ctx.data.roomUsers, roomId);
        if (Data.num(ctx.filler.requestValue("page")) <= 1) {
            for (long uid : users) {
                RoomListUserInfo u = ctx.filler.from(RoomListUserInfo.class, ctx.data.userOrNew(uid), Data.USERS);
                u.lUserId = uid;
                u.bSelf = uid == ctx.caller;
                list.add(u);
            }
        }
        set(rsp, "vUserList", list);
        set(rsp, "lRoomId", roomId);
        set(rsp, "lTotalAudienceNum", users.size());
        set(rsp, "iCurPage", 1);
        set(rsp, "iMaxPage", 1);
        return rsp;
    }

    /** A mic game's result (dice and the like), drawn by the player: to everyone in the player's room (4014). */
    private Object liveGame(Wup.Ctx ctx) {
        LiveGameResultReq req = (LiveGameResultReq) ctx.req;
        Long roomId = ctx.data.userRoom.get(ctx.caller);
        LiveGameResultNotice n = new LiveGameResultNotice();
        n.userinfo = ctx.filler.from(RoomListUserInfo.class, ctx.data.userOrNew(ctx.caller), Data.USERS);
        n.userinfo.lUserId = ctx.caller;
        n.lAnchorId = req.lAnchorId;
        n.gameId = req.gameId;
        n.vList = req.results;
        n.vListNew = req.newResults;
        if (roomId != null) {
            ctx.tube().pushAll(Data.set(ctx.data.roomUsers, roomId), 0, LIVE_GAME_RESULT, n);
        }
        return null;
    }

    // a game room's game: the first to join is its captain (the room hears 10006), who joins or leaves
    // (10003) or gets ready (10005) the room hears too; the captain starts it for the players (10004 each)

    private Map<Long, JoinUser> playersOf(long roomId) {
        return players.computeIfAbsent(roomId, k -> new LinkedHashMap<>());
    }

    private Object gamePlayers(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.GetLiveRoomGameJoinListRsp rsp = new com.dallevex.omhcg.hcg.GetLiveRoomGameJoinListRsp();
        rsp.joinList = new ArrayList<>(playersOf(Data.num(ctx.filler.requestValue("roomid"))).values());
        return rsp;
    }

    /** Joins the caller, ready (status 3): not twice (2015), not while the game runs (2004), not past the game's players (2014). */
    private Object joinRoomGame(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.LiveRoomJoinGameReq req = (com.dallevex.omhcg.hcg.LiveRoomJoinGameReq) ctx.req;
        Map<Long, JoinUser> joined = playersOf(req.roomId);
        boolean playing = joined.values().stream().anyMatch(j -> j.status == 4);
        ctx.code = joined.containsKey(ctx.caller) ? 2015 : playing ? 2004 : joined.size() >= game(ctx, req.gameId).maxPlayers ? 2014 : 0;
        if (ctx.code != 0) {
            return null;
        }
        JoinUser j = new JoinUser(ctx.filler.from(com.dallevex.omhcg.hcg.LiveGameUserInfo.class, ctx.data.userOrNew(ctx.caller), Data.USERS), 0, 3);
        j.userInfo.uid = ctx.caller;
        j.userInfo.udbId = ctx.caller;
        joined.put(ctx.caller, j);
        if (joined.size() == 1) {
            makeCaptain(ctx, req.roomId, j);
        }
        joinListChange(ctx, req.roomId, 1, j);
        return null;
    }

    /** The caller leaves the game; a captain's role goes to the next player. */
    private Object leaveRoomGame(Wup.Ctx ctx) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        Map<Long, JoinUser> joined = playersOf(roomId);
        JoinUser j = joined.remove(ctx.caller);
        if (j != null) {
            joinListChange(ctx, roomId, 2, j);
            if (j.role == 1 && !joined.isEmpty()) {
                makeCaptain(ctx, roomId, joined.values().iterator().next());
            }
        }
        return null;
    }

    /** The caller's status (2 not ready, 3 ready); one who hasn't joined gets 2006. */
    private Object readyRoomGame(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.UpdateRoomUserGameStatusReq req = (com.dallevex.omhcg.hcg.UpdateRoomUserGameStatusReq) ctx.req;
        JoinUser j = playersOf(req.roomId).get(ctx.caller);
        if (j == null) {
            ctx.code = 2006;
            return null;
        }
        j.status = req.status;
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, req.roomId), 0, 10005, new com.dallevex.omhcg.hcg.RoomUserGameStatusNotice(req.roomId, j, j.status));
        return null;
    }

    /**
     * The captain starts the game (others get 2003) once the game's fewest players have joined (2013)
     * and all are ready (2005): each player is told, with its own address on the tube.
     */
    private Object startRoomGame(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.LiveRoomStartGameReq req = (com.dallevex.omhcg.hcg.LiveRoomStartGameReq) ctx.req;
        Map<Long, JoinUser> joined = playersOf(req.roomId);
        JoinUser captain = joined.get(ctx.caller);
        ctx.code = captain == null || captain.role != 1 ? 2003 : joined.size() < game(ctx, req.gameId).minPlayers ? 2013
                : joined.values().stream().anyMatch(j -> j.status != 3) ? 2005 : 0;
        if (ctx.code != 0) {
            return null;
        }
        for (JoinUser j : joined.values()) {
            j.status = 4;
            String url = ctx.server.url().replace("http:", "ws:") + "/?roomId=" + req.roomId + "&uid=" + j.userInfo.uid;
            ctx.tube().push(j.userInfo.uid, 10004, new com.dallevex.omhcg.hcg.RoomGameStartNotice(req.roomId, j.userInfo.uid, url));
        }
        return null;
    }

    /** The captain (others get 2003) switches the room's game mode (2 joy, 3 knockout): the room hears it (10015). */
    private Object switchRoomGameMode(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.SwitchRoomGameModeReq req = (com.dallevex.omhcg.hcg.SwitchRoomGameModeReq) ctx.req;
        JoinUser captain = playersOf(req.roomId).get(ctx.caller);
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", req.roomId);
        if (captain == null || captain.role != 1 || room == null) {
            ctx.code = 2003;
            return null;
        }
        room.put("gameMode", (double) req.gameMode);
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, req.roomId), 0, 10015,
                new com.dallevex.omhcg.hcg.RoomGameModeSwitchNotice(req.roomId, ctx.caller, req.gameMode));
        return null;
    }

    private void joinListChange(Wup.Ctx ctx, long roomId, int type, JoinUser j) {
        com.dallevex.omhcg.hcg.JoinListChangeNotice n = new com.dallevex.omhcg.hcg.JoinListChangeNotice(roomId, type, j, playersOf(roomId).size());
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, roomId), 0, 10003, n);
    }

    private void makeCaptain(Wup.Ctx ctx, long roomId, JoinUser j) {
        j.role = 1;
        com.dallevex.omhcg.hcg.ChangeCaptainNotice n = new com.dallevex.omhcg.hcg.ChangeCaptainNotice();
        n.uid = j.userInfo.uid;
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, roomId), 0, 10006, n);
    }

    /** A room's gift ranks: rankType 1 who gave most in it, 2 who got most (any period). */
    private Object giftRank(Wup.Ctx ctx) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        String key = Data.num(ctx.filler.requestValue("ranktype")) == 2 ? "got:" : "gave:";
        Object rsp = ctx.answer();
        ArrayList<RoomGiftRankData> list = new ArrayList<>();
        RoomGiftRankData mine = null;
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", roomId);
        if (room != null && Data.num(ctx.filler.requestValue("pageindex")) <= 1) {
            for (Map.Entry<String, Object> e : room.entrySet()) {
                if (e.getKey().startsWith(key)) {
                    long uid = Long.parseLong(e.getKey().substring(key.length()));
                    RoomGiftRankData d = new RoomGiftRankData();
                    d.user = ctx.filler.from(UserMini.class, ctx.data.userOrNew(uid), Data.USERS);
                    d.user.uid = uid;
                    d.user.udbId = uid;
                    d.rankValue = Data.num(e.getValue());
                    list.add(d);
                }
            }
            list.sort((a, b) -> Long.compare(b.rankValue, a.rankValue));
            for (int i = 0; i < list.size(); i++) {
                list.get(i).rankIndex = i + 1;
                if (list.get(i).user.uid == ctx.caller) {
                    mine = list.get(i);
                }
            }
        }
        set(rsp, "list", list);
        // the caller unranked: an empty own entry (the app shows the user there itself)
        set(rsp, "myRank", mine != null ? mine : new RoomGiftRankData());
        return rsp;
    }

    /** The rooms the caller entered, newest first, each once (one page: a later page is empty). */
    private Object accessRooms(Wup.Ctx ctx) {
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        List<Object> list = new ArrayList<>();
        if (Data.num(ctx.filler.requestValue("lastid")) == 0) {
            List<long[]> visits = new ArrayList<>(ctx.data.roomVisits.getOrDefault(ctx.caller, new ArrayList<>()));
            java.util.Collections.reverse(visits);
            Set<Long> seen = new LinkedHashSet<>();
            for (long[] v : visits) {
                Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", v[0]);
                if (room != null && seen.add(v[0])) {
                    com.dallevex.omhcg.hcg.AccessRoom a = new com.dallevex.omhcg.hcg.AccessRoom();
                    a.room = ctx.filler.from(com.dallevex.omhcg.hcg.LiveRoomMini.class, room, Data.ROOMS);
                    a.ts = v[1];
                    list.add(a);
                    set(rsp, "lastId", v[1]);
                }
            }
        }
        set(rsp, "list", list);
        return rsp;
    }

    // mic seats: index -> uid per room; every change goes to the whole room (NoticeRoomMcEvent, 2001)

    private Object seatUp(Wup.Ctx ctx, int index) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        int i = index >= 0 ? index : (int) Data.num(ctx.filler.requestValue("index"));
        Object rsp = ctx.answer();
        if (!takeSeat(ctx, roomId, ctx.caller, i, 1)) {
            set(rsp, "iRet", 1);
            set(rsp, "sErrMsg", "seat taken");
        }
        return rsp;
    }

    private Object seatChange(Wup.Ctx ctx) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        int to = (int) Data.num(ctx.filler.requestValue("newindex"));
        Object rsp = ctx.answer();
        if (!takeSeat(ctx, roomId, ctx.caller, to, 9)) {
            set(rsp, "iRet", 1);
        }
        return rsp;
    }

    private Object seatDown(Wup.Ctx ctx, long uid, int reason) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        Map<Integer, Long> seats = seatsOf(ctx.data, roomId);
        Integer index = seatOf(seats, uid);
        if (index != null) {
            seats.remove(index);
            Data.set(ctx.data.seatMutes, roomId).remove(index);
            NoticeRoomMcEvent e = seatEvent(ctx, roomId, uid, index, 2);
            e.iReason = reason;
            ctx.tube().pushAll(Data.set(ctx.data.roomUsers, roomId), 0, Tube.NIKO_OFFSET + MC_EVENT, e);
        }
        return ctx.answer();
    }

    /** Locks (isLocked 1) or unlocks a seat (a locked seat takes no one); the room hears it (type 5 locked, 6 unlocked). */
    private Object seatLock(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.SetMcSeatLockedReq req = (com.dallevex.omhcg.hcg.SetMcSeatLockedReq) ctx.req;
        Object rsp = ctx.answer();
        seatState(ctx, ctx.data.seatLocks, req.lRoomId, req.iIndex, req.isLocked == 1, 5);
        set(rsp, "lRoomId", req.lRoomId);
        set(rsp, "iIndex", req.iIndex);
        set(rsp, "isLocked", req.isLocked);
        return rsp;
    }

    /** Mutes (isForbidden 1) or unmutes a seat, until it empties (the seat list says so); the room hears it (type 7 muted, 8 unmuted). */
    private Object seatMute(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.SetAudioForbiddenReq req = (com.dallevex.omhcg.hcg.SetAudioForbiddenReq) ctx.req;
        seatState(ctx, ctx.data.seatMutes, req.lRoomId, req.iIndex, req.isForbidden == 1, 7);
        return ctx.answer();
    }

    /** Puts the seat in the room's set of seats (on) or takes it out, and tells the room: the event type on, the next one off. */
    private static void seatState(Wup.Ctx ctx, Map<Long, Set<Integer>> states, long roomId, int index, boolean on, int type) {
        if (on) {
            Data.set(states, roomId).add(index);
        } else {
            Data.set(states, roomId).remove(index);
        }
        NoticeRoomMcEvent e = new NoticeRoomMcEvent();
        e.lRoomId = roomId;
        e.iIndex = index;
        e.type = on ? type : type + 1;
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, roomId), 0, Tube.NIKO_OFFSET + MC_EVENT, e);
    }

    private Object seatInvite(Wup.Ctx ctx) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        long target = Data.num(ctx.filler.requestValue("uid"));
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        com.duowan.Show.NoticeMcRequest n = new com.duowan.Show.NoticeMcRequest();
        n.lRoomId = roomId;
        n.lUid = ctx.caller;
        n.sName = Data.str(u.get("nickName"));
        n.sImageUrl = Data.str(u.get("avatarUrl"));
        n.iSex = (int) Data.num(u.get("sex"));
        n.sCountry = Data.str(u.get("countryCode"));
        ctx.tube().push(target, Tube.NIKO_OFFSET + MC_REQUEST, n);
        ctx.data.seatInvites.computeIfAbsent(roomId, k -> new HashMap<>()).put(target, (int) Data.num(ctx.filler.requestValue("index")));
        return ctx.answer();
    }

    /** The invited user's answer (the app sends no seat in it): he takes the seat he was invited to, else the answer's. */
    private Object seatInviteResult(Wup.Ctx ctx) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        Integer invited = ctx.data.seatInvites.getOrDefault(roomId, new HashMap<>()).remove(ctx.caller);
        if (Boolean.TRUE.equals(ctx.filler.requestValue("isok"))) {
            takeSeat(ctx, roomId, ctx.caller, invited != null ? invited : (int) Data.num(ctx.filler.requestValue("index")), 1);
        }
        return ctx.answer();
    }

    private Object seats(Wup.Ctx ctx) {
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        Object rsp = ctx.answer();
        set(rsp, "vUserList", seatUsers(ctx, roomId));
        set(rsp, "lRoomId", roomId);
        return rsp;
    }

    /** The room's seated users and its locked seats (empty, uid 0: a joiner sees them locked). */
    private static ArrayList<McUser> seatUsers(Wup.Ctx ctx, long roomId) {
        ArrayList<McUser> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : seatsOf(ctx.data, roomId).entrySet()) {
            McUser m = ctx.filler.from(McUser.class, ctx.data.userOrNew(e.getValue()), Data.USERS);
            m.lUid = e.getValue();
            m.iIndex = e.getKey();
            m.lRoomId = roomId;
            m.isForbidden = Data.set(ctx.data.seatMutes, roomId).contains(e.getKey()) ? 1 : 0;
            list.add(m);
        }
        for (int index : Data.set(ctx.data.seatLocks, roomId)) {
            McUser m = new McUser();
            m.iIndex = index;
            m.lRoomId = roomId;
            m.isLocked = 1;
            list.add(m);
        }
        return list;
    }

    /** A seated user's heartbeat: 1 while the caller holds a seat of the room, else 0 (three of those and the app leaves the seat). */
    private Object seatBeat(Wup.Ctx ctx) {
        long roomId = ((com.dallevex.omhcg.hcg.RoomHeartBeatReq) ctx.req).lRoomId;
        return new com.dallevex.omhcg.hcg.RoomHeartBeatRsp(seatOf(seatsOf(ctx.data, roomId), ctx.caller) != null ? 1 : 0, "");
    }

    /** Seats uid at index (the first free seat 1..8 when index <= 0; the host seat 9 for the room's host) and tells the room; false when taken or locked. */
    private boolean takeSeat(Wup.Ctx ctx, long roomId, long uid, int index, int type) {
        Map<Integer, Long> seats = seatsOf(ctx.data, roomId);
        if (index <= 0) {
            for (index = 1; index <= SEATS && (seats.containsKey(index) || Data.set(ctx.data.seatLocks, roomId).contains(index)); index++) {
                // the first free seat
            }
        }
        Long holder = seats.get(index);
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", roomId);
        boolean hostSeat = index == HOST_SEAT && room != null && Data.num(room.get("anchorId")) == uid;
        if (index > SEATS && !hostSeat || holder != null && holder != uid || Data.set(ctx.data.seatLocks, roomId).contains(index)) {
            return false;
        }
        Integer old = seatOf(seats, uid);
        if (old != null) {
            seats.remove(old);
            Data.set(ctx.data.seatMutes, roomId).remove(old);
        }
        seats.put(index, uid);
        NoticeRoomMcEvent e = seatEvent(ctx, roomId, uid, index, old != null && type == 9 ? 9 : 1);
        e.oldIndex = old == null ? 0 : old;
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, roomId), 0, Tube.NIKO_OFFSET + MC_EVENT, e);
        return true;
    }

    private NoticeRoomMcEvent seatEvent(Wup.Ctx ctx, long roomId, long uid, int index, int type) {
        NoticeRoomMcEvent e = ctx.filler.from(NoticeRoomMcEvent.class, ctx.data.userOrNew(uid), Data.USERS);
        e.type = type;
        e.iIndex = index;
        e.lUid = uid;
        e.lRoomId = roomId;
        return e;
    }

    private static Map<Integer, Long> seatsOf(Data data, long roomId) {
        Map<Integer, Long> seats = data.seats.get(roomId);
        if (seats == null) {
            seats = new java.util.TreeMap<>();
            data.seats.put(roomId, seats);
        }
        return seats;
    }

    private static Integer seatOf(Map<Integer, Long> seats, long uid) {
        for (Map.Entry<Integer, Long> e : seats.entrySet()) {
            if (e.getValue() == uid) {
                return e.getKey();
            }
        }
        return null;
    }

    // room-vs-room PK: the invited room's host is asked (4029); a no goes back (4028), a yes makes the PK of the
    // two rooms (4026, status 1; the users of both rooms hear its notices): each host readies (4027) and with
    // both ready it starts (4032, status 2) for the data file's "roomPk" countdown seconds; a gift in either
    // room adds its price to the score of the presenter's room (4031); at its end the higher score wins (4030,
    // reason 0, status 3). A PK still not started after readyCountDown seconds ends with the rooms not ready
    // escaping (reason 2), one cancelled while the rooms get ready with its canceller's (reason 1); one escaped: the other room wins.
    private static final int PK_READY = 4027;
    private static final int PK_RESULT = 4030;
    private static final int PK_SCORE = 4031;
    private static final int PK_START = 4032;

    /** The rooms a host may invite to a PK: the other hosts' rooms (by name), online while the host is on the tube. */
    private Object pkRooms(Wup.Ctx ctx) {
        QueryRoomListReq req = (QueryRoomListReq) ctx.req;
        Object rsp = ctx.answer();
        ArrayList<InviteeRoomElement> list = new ArrayList<>();
        for (Map<String, Object> room : req.page > 0 ? new ArrayList<Map<String, Object>>() : ctx.data.records(Data.ROOMS)) {
            long anchor = Data.num(room.get("anchorId"));
            String name = Data.str(room.get("roomTheme"));
            if (anchor == ctx.caller || req.keyword != null && !name.toLowerCase().contains(req.keyword.toLowerCase())) {
                continue;
            }
            InviteeRoomElement e = new InviteeRoomElement();
            e.roomId = Data.num(room.get("roomId"));
            e.anchorId = anchor;
            e.anchorName = Data.str(room.get("anchorName"));
            e.anchorAvatarUrl = Data.str(room.get("anchorAvatarUrl"));
            e.roomName = name;
            e.online = ctx.tube().online(anchor);
            e.invited = false;
            list.add(e);
        }
        set(rsp, "list", list);
        return rsp;
    }

    private Object invitePk(Wup.Ctx ctx) {
        InvitePkReq req = (InvitePkReq) ctx.req;
        Long myRoom = ctx.data.userRoom.get(ctx.caller);
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        Map<String, Object> room = myRoom == null ? null : ctx.data.find(Data.ROOMS, "roomId", myRoom);
        InvitePkNotice n = new InvitePkNotice();
        n.sId = "pk" + ctx.data.nextMsgId();
        n.roomId = myRoom == null ? 0 : myRoom;
        n.anchorId = ctx.caller;
        n.anchorName = Data.str(u.get("nickName"));
        n.anchorAvatarUrl = Data.str(u.get("avatarUrl"));
        n.roomName = room == null ? "" : Data.str(room.get("roomTheme"));
        ctx.data.pks.put(n.sId, Filler.record("inviter", ctx.caller, "inviterRoom", n.roomId,
                "invitee", req.inviteeAnchorId, "inviteeRoom", req.inviteeRoomId, "notice", n));
        ctx.tube().push(req.inviteeAnchorId, PK_INVITE, n);
        return null;
    }

    private Object agreePk(Wup.Ctx ctx) {
        AgreePkOrNotReq req = (AgreePkOrNotReq) ctx.req;
        Map<String, Object> pk = ctx.data.pks.get(req.sId);
        if (pk == null) {
            ctx.code = 404;
            return null;
        }
        long inviter = Data.num(pk.get("inviter"));
        if (!req.agree) {
            Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
            DisagreePkNotice n = new DisagreePkNotice();
            n.sId = req.sId;
            n.anchorId = ctx.caller;
            n.anchorName = Data.str(u.get("nickName"));
            n.anchorAvatarUrl = Data.str(u.get("avatarUrl"));
            n.roomId = Data.num(pk.get("inviteeRoom"));
            ctx.tube().push(inviter, PK_DISAGREE, n);
        } else {
            Map<?, ?> times = (Map<?, ?>) ctx.data.setting("roomPk");
            LivePkRoomInfo info = new LivePkRoomInfo(ctx.data.nextMsgId(),
                    new LivePkSubRoomInfo(Data.num(pk.get("inviterRoom")), false, 0, inviter),
                    new LivePkSubRoomInfo(Data.num(pk.get("inviteeRoom")), false, 0, ctx.caller),
                    (int) Data.num(times.get("countdown")), 1, (int) Data.num(times.get("readyCountDown")), 0);
            pk.put("info", info);
            pkTimer(ctx, pk, info.readyCountDown);
            pushPk(ctx, info, PK_CREATED, new PkRoomCreatedNotice(info));
        }
        return null;
    }

    private Object readyPk(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.ReadyOrNotReq req = (com.dallevex.omhcg.hcg.ReadyOrNotReq) ctx.req;
        Map<String, Object> pk = roomPk(ctx.data, req.roomId);
        LivePkRoomInfo info = pk == null ? null : (LivePkRoomInfo) pk.get("info");
        if (info == null || info.status != 1 || hostedRoom(ctx, req.roomId) == null) {
            ctx.code = 1;
            return null;
        }
        (info.invitorRoom.roomId == req.roomId ? info.invitorRoom : info.inviteeRoom).ready = req.ready;
        pushPk(ctx, info, PK_READY, new PkSubRoomReadyNotice(req.roomId, req.ready));
        if (info.invitorRoom.ready && info.inviteeRoom.ready) {
            info.status = 2;
            pkTimer(ctx, pk, info.countdown);
            pushPk(ctx, info, PK_START, new PkStartNotice(info.pkRoomId, info.countdown));
        }
        return null;
    }

    /** A host leaves the PK while the rooms get ready: his room escapes (code 5016 when he hosts none of its rooms, 5015 once it has started). */
    private Object cancelPk(Wup.Ctx ctx) {
        Map<String, Object> pk = pk(ctx.data, i -> i.pkRoomId == ((com.dallevex.omhcg.hcg.CancelPkReq) ctx.req).pkRoomId);
        LivePkRoomInfo info = pk == null ? null : (LivePkRoomInfo) pk.get("info");
        LivePkSubRoomInfo mine = info == null ? null : info.invitorRoom.anchorId == ctx.caller
                ? info.invitorRoom : info.inviteeRoom.anchorId == ctx.caller ? info.inviteeRoom : null;
        if (mine == null || info.status != 1) {
            ctx.code = info != null && mine == null ? 5016 : 5015;
            return null;
        }
        endPk(ctx, pk, mine);
        return null;
    }

    /** Ends the PK's phase (the ready time, status 1, or the PK's, status 2) after that many seconds, if it is still in it. */
    private void pkTimer(Wup.Ctx ctx, Map<String, Object> pk, int seconds) {
        LivePkRoomInfo info = (LivePkRoomInfo) pk.get("info");
        int status = info.status;
        pk.put("until", (double) (System.currentTimeMillis() + seconds * 1000L));
        timer.schedule(() -> {
            synchronized (ctx.data) {
                if (info.status == status) {
                    List<LivePkSubRoomInfo> notReady = new ArrayList<>();
                    for (LivePkSubRoomInfo side : new LivePkSubRoomInfo[]{info.invitorRoom, info.inviteeRoom}) {
                        if (!side.ready) {
                            notReady.add(side);
                        }
                    }
                    endPk(ctx, pk, notReady.toArray(new LivePkSubRoomInfo[0]));
                }
            }
        }, seconds, TimeUnit.SECONDS);
    }

    /** The PK is over (status 3) and both rooms hear its result: with none escaped the higher score wins, else the room that stayed (reason: cancelPk's a cancel, else a ready time out or normal). */
    private static void endPk(Wup.Ctx ctx, Map<String, Object> pk, LivePkSubRoomInfo... escaped) {
        LivePkRoomInfo info = (LivePkRoomInfo) pk.get("info");
        LivePkSubRoomInfo a = info.invitorRoom;
        LivePkSubRoomInfo b = info.inviteeRoom;
        int reason = ctx.req instanceof com.dallevex.omhcg.hcg.CancelPkReq ? com.dallevex.omhcg.hcg.PkFinishReason._USER_CANCEL
                : info.status == 1 ? com.dallevex.omhcg.hcg.PkFinishReason._READY_TIME_OUT : com.dallevex.omhcg.hcg.PkFinishReason._NORMAL;
        PkResultNotice result = new PkResultNotice(info.pkRoomId, 0, reason, new HashMap<>());
        if (escaped.length == 1) {
            result.winRoomId = (escaped[0] == a ? b : a).roomId;
        } else if (escaped.length == 0 && a.score != b.score) {
            result.winRoomId = (a.score > b.score ? a : b).roomId;
        }
        info.status = 3;
        pk.put("result", result);
        pushPk(ctx, info, PK_RESULT, result);
    }

    /** A gift in a room of a running PK: its price goes to the presenter's room (as the app names it, else the gift's room). */
    private static void roomPkGift(Wup.Ctx ctx, long roomId, long price) {
        Map<String, Object> pk = roomPk(ctx.data, roomId);
        LivePkRoomInfo info = pk == null ? null : (LivePkRoomInfo) pk.get("info");
        if (info == null || info.status != 2) {
            return;
        }
        Map<String, String> ext = ctx.req instanceof com.dallevex.omhcg.hcg.GiftConsumeNewReq ? ((com.dallevex.omhcg.hcg.GiftConsumeNewReq) ctx.req).extMap : null;
        long to = ext != null && ext.containsKey("presenterRoomId") ? Long.parseLong(ext.get("presenterRoomId")) : roomId;
        LivePkSubRoomInfo side = info.inviteeRoom.roomId == to ? info.inviteeRoom : info.invitorRoom;
        side.score += (int) price;
        PkScoreUpdateNotice n = new PkScoreUpdateNotice();
        n.roomId = side.roomId;
        n.score = side.score;
        pushPk(ctx, info, PK_SCORE, n);
    }

    /** Seat users of the room and, in a PK, of the other room, with the PK as it is now. */
    private Object crossSeats(Wup.Ctx ctx) {
        long roomId = ((com.dallevex.omhcg.hcg.GetCrossRoomMcInfoReq) ctx.req).lRoomId;
        com.dallevex.omhcg.hcg.GetCrossRoomMcInfoRsp rsp = ctx.answer();
        rsp.mcUsers = seatUsers(ctx, roomId);
        rsp.pkRoomInfo = pkInfoNow(roomPk(ctx.data, roomId));
        LivePkRoomInfo info = rsp.pkRoomInfo;
        rsp.crossRoomUsers = info == null ? new ArrayList<>()
                : seatUsers(ctx, info.invitorRoom.roomId == roomId ? info.inviteeRoom.roomId : info.invitorRoom.roomId);
        return rsp;
    }

    /** Pushes a PK notice to the users in either room of the PK and to its two hosts. */
    private static void pushPk(Wup.Ctx ctx, LivePkRoomInfo info, int uri, com.duowan.taf.jce.JceStruct n) {
        Set<Long> to = new LinkedHashSet<>(java.util.Arrays.asList(info.invitorRoom.anchorId, info.inviteeRoom.anchorId));
        to.addAll(Data.set(ctx.data.roomUsers, info.invitorRoom.roomId));
        to.addAll(Data.set(ctx.data.roomUsers, info.inviteeRoom.roomId));
        ctx.tube().pushAll(to, 0, uri, n);
    }

    /** The room's latest PK (its record: the invite, "info", "until" its phase ends, "result"), or null. */
    private static Map<String, Object> roomPk(Data data, long roomId) {
        return pk(data, i -> i.invitorRoom.roomId == roomId || i.inviteeRoom.roomId == roomId);
    }

    private static Map<String, Object> pk(Data data, java.util.function.Predicate<LivePkRoomInfo> which) {
        Map<String, Object> found = null;
        for (Map<String, Object> pk : data.pks.values()) {
            LivePkRoomInfo info = (LivePkRoomInfo) pk.get("info");
            if (info != null && which.test(info) && (found == null || info.pkRoomId > ((LivePkRoomInfo) found.get("info")).pkRoomId)) {
                found = pk;
            }
        }
        return found;
    }

    /** The PK's info with the seconds left of its phase (ready time in status 1, PK time in 2); null for none. */
    private static LivePkRoomInfo pkInfoNow(Map<String, Object> pk) {
        LivePkRoomInfo info = pk == null ? null : (LivePkRoomInfo) pk.get("info");
        if (info != null && info.status < 3) {
            int left = (int) Math.max(0, (Data.num(pk.get("until")) - System.currentTimeMillis() + 999) / 1000);
            if (info.status == 1) {
                info.readyCountDown = left;
            } else {
                info.countdown = left;
            }
        }
        return info;
    }

    /** Whether the caller may invite rooms to a PK: only the room's host (else code 1). */
    private Object canInvitePk(Wup.Ctx ctx) {
        if (hostedRoom(ctx, ((com.dallevex.omhcg.hcg.CanInvitorRoomReq) ctx.req).roomId) == null) {
            ctx.code = 1;
        }
        return null;
    }

    /** The room of that id if the caller hosts it, else null. */
    private static Map<String, Object> hostedRoom(Wup.Ctx ctx, long roomId) {
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", roomId);
        return room != null && Data.num(room.get("anchorId")) == ctx.caller ? room : null;
    }

    // the room notice: the host sets it (others get code 5); it is the room's from then on, and the room hears it (4015)

    private Object roomNotice(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.UpdateAnnouncementReq req = (com.dallevex.omhcg.hcg.UpdateAnnouncementReq) ctx.req;
        Map<String, Object> room = hostedRoom(ctx, req.roomId);
        if (room == null) {
            ctx.code = 5;
            return null;
        }
        room.put("anchorAnnouncement", req.announcement);
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, req.roomId), 0, Tube.NIKO_OFFSET + ROOM_NOTICE,
                new com.dallevex.omhcg.hcg.RoomAnnouncementUpdateNotice(req.roomId, req.announcement));
        return null;
    }

    // a family PK: a room whose record holds "familyPk" (its two families, their members and the score
    // that ends it); a gift in the room adds its price to the sender's family (4038 to the room), and the
    // first family to reach the target score ends the PK (4039 to the room)

    private Object familyPk(Wup.Ctx ctx) {
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", ((com.dallevex.omhcg.hcg.GetPkFamilyInfoReq) ctx.req).roomId);
        com.dallevex.omhcg.hcg.LivePkFamilyInfo info = familyPkInfo(room);
        if (info == null) {
            ctx.code = 404;
            return null;
        }
        com.dallevex.omhcg.hcg.GetPkFamilyInfoRsp rsp = new com.dallevex.omhcg.hcg.GetPkFamilyInfoRsp();
        rsp.pkFamilyInfo = info;
        return rsp;
    }

    /** The room's family PK as the app reads it (the first family invited the second); null when none is on. */
    private static com.dallevex.omhcg.hcg.LivePkFamilyInfo familyPkInfo(Map<String, Object> room) {
        Map<?, ?> pk = room == null || !(room.get("familyPk") instanceof Map) ? null : (Map<?, ?>) room.get("familyPk");
        if (pk == null || Boolean.TRUE.equals(pk.get("over"))) {
            return null;
        }
        List<?> families = (List<?>) pk.get("families");
        com.dallevex.omhcg.hcg.LivePkFamilyInfo info = new com.dallevex.omhcg.hcg.LivePkFamilyInfo();
        info.pkFamilyId = Data.num(pk.get("pkFamilyId"));
        info.invitorFamily = family((Map<?, ?>) families.get(0));
        info.inviteeFamily = family((Map<?, ?>) families.get(1));
        return info;
    }

    private static com.dallevex.omhcg.hcg.LivePkSubFamilyInfo family(Map<?, ?> f) {
        com.dallevex.omhcg.hcg.LivePkSubFamilyInfo s = new com.dallevex.omhcg.hcg.LivePkSubFamilyInfo();
        s.family = new com.dallevex.omhcg.hcg.FamilyInfo();
        s.family.familyId = Data.num(f.get("familyId"));
        s.family.familyName = Data.str(f.get("familyName"));
        s.familyScore = Data.num(f.get("score"));
        return s;
    }

    /** A gift of that price in the room: the sender's family scores it, the room hears the score, and the PK may end. */
    @SuppressWarnings("unchecked")
    private void familyPkGift(Wup.Ctx ctx, Map<String, Object> room, long price) {
        com.dallevex.omhcg.hcg.LivePkFamilyInfo before = familyPkInfo(room);
        if (before == null) {
            return;
        }
        Map<String, Object> pk = (Map<String, Object>) room.get("familyPk");
        for (Object o : (List<?>) pk.get("families")) {
            Map<String, Object> f = (Map<String, Object>) o;
            boolean member = false;
            for (Object m : (List<?>) f.get("members")) {
                member |= Data.num(m) == ctx.caller;
            }
            if (!member) {
                continue;
            }
            long score = Data.num(f.get("score")) + price;
            f.put("score", (double) score);
            long roomId = Data.num(room.get("roomId"));
            com.dallevex.omhcg.hcg.PkFamilyScoreUpdateNotice n = new com.dallevex.omhcg.hcg.PkFamilyScoreUpdateNotice();
            n.livePkFamilyInfo = familyPkInfo(room);
            ctx.tube().pushAll(Data.set(ctx.data.roomUsers, roomId), 0, FAMILY_PK_SCORE, n);
            if (score >= Data.num(pk.get("targetScore"))) {
                pk.put("over", true);
                ctx.tube().pushAll(Data.set(ctx.data.roomUsers, roomId), 0, FAMILY_PK_CLOSE,
                        new com.dallevex.omhcg.hcg.PkFamilyScoreCloseNotice());
            }
        }
    }

    /** A short link for the request's URL: the same URL always gets the same one. */
    private Object shortUrl(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.GenShortUrlReq req = (com.dallevex.omhcg.hcg.GenShortUrlReq) ctx.req;
        com.dallevex.omhcg.hcg.GenShortUrlRsp rsp = new com.dallevex.omhcg.hcg.GenShortUrlRsp();
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(Data.str(req.originUrl).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        rsp.shortUrl = "https://s.example/" + Long.toString(crc.getValue(), 36);
        return rsp;
    }

    private Object leaveRoom(Wup.Ctx ctx) {
        leave(ctx.data, ctx.caller);
        return null;
    }

    private static void leave(Data data, long uid) {
        Long old = data.userRoom.remove(uid);
        if (old != null) {
            Data.set(data.roomUsers, old).remove(uid);
            Map<Integer, Long> seats = data.seats.get(old);
            Integer index = seats == null ? null : seatOf(seats, uid);
            if (index != null) {
                seats.remove(index);
                Data.set(data.seatMutes, old).remove(index);
            }
        }
    }

    private Object publicMessage(Wup.Ctx ctx) {
        SendPublicMessageReq req = (SendPublicMessageReq) ctx.req;
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        MessageNotice n = new MessageNotice();
        n.tUserInfo = sender(ctx, u);
        n.lRoomId = req.lRoomId;
        n.sContent = req.sContent;
        n.iShowMode = req.iShowMode;
        n.tFormat = req.tFormat;
        n.tBulletFormat = req.tBulletFormat;
        n.vAtSomeone = req.vAtSomeone;
        n.lPid = req.lPid;
        n.sAvatar = Data.str(u.get("avatarUrl"));
        // to everyone in the room, the sender too (its app shows the line when it comes back)
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, req.lRoomId), 0, Tube.NIKO_OFFSET + ROOM_MESSAGE, n);
        SendMessageRsp rsp = new SendMessageRsp();
        rsp.tNotice = n;
        return rsp;
    }

    private Object gift(Wup.Ctx ctx) {
        Object rsp = ctx.answer();
        long roomId = Data.num(ctx.filler.requestValue("roomid"));
        int itemType = (int) Data.num(ctx.filler.requestValue("itemtype"));
        int count = (int) Math.max(1, Data.num(ctx.filler.requestValue("itemcount")));
        long presenter = Data.num(ctx.filler.requestValue("presenteruid"));
        Map<String, Object> g = ctx.data.find(Data.GIFTS, "giftId", itemType);
        Map<String, Object> sender = ctx.data.userOrNew(ctx.caller);
        long price = g == null ? 0 : Data.num(g.get("price")) * count;
        long balance = Data.num(sender.get("diamond"));
        if (price > balance) {
            // not enough in the sender's balance: nothing is sent
            set(rsp, "iPayRespCode", 1);
            return rsp;
        }
        sender.put("diamond", (double) (balance - price));
        // the gift wall (getGiftWallList) and the profile's values (userProfile): each gift the presenter
        // got, and the worth given and got, as the room's ranks count it
        ctx.data.giftsGot.computeIfAbsent(presenter, k -> new LinkedHashMap<>()).merge(itemType, count, Integer::sum);
        add(sender, "contributeNum", price);
        add(ctx.data.userOrNew(presenter), "gainNum", price);
        set(rsp, "iPayRespCode", 0);
        set(rsp, "iItemType", itemType);
        set(rsp, "iItemCount", count);
        set(rsp, "lPresenterUid", presenter);
        SendItemSubBroadcastPacket p = new SendItemSubBroadcastPacket();
        p.iItemType = itemType;
        p.iItemCount = count;
        p.lPresenterUid = presenter;
        p.lSenderUid = ctx.caller;
        p.sSenderNick = Data.str(sender.get("nickName"));
        p.sPresenterNick = Data.str(ctx.data.userOrNew(presenter).get("nickName"));
        p.lRoomId = roomId;
        p.sSendUserHeadIcon = Data.str(sender.get("avatarUrl"));
        p.lTimestamp = System.currentTimeMillis();
        p.tSenderInfo = sender(ctx, sender);
        p.sGiftName = g == null ? "" : Data.str(g.get("name"));
        p.sGiftIcon = g == null ? "" : Data.str(g.get("icon"));
        p.iCost = price;
        if (ctx.call.function.equals("imGiftConsume") && !Long.valueOf(roomId).equals(ctx.data.userRoom.get(ctx.caller))) {
            // from outside that room, a gift in a private chat (its room id is the peer's uid): both users' chats keep it (4025)
            ctx.tube().pushAll(java.util.Arrays.asList(presenter, ctx.caller), 0, Tube.NIKO_OFFSET + 4025, p);
            return rsp;
        }
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, roomId), ctx.caller, Tube.NIKO_OFFSET + ROOM_GIFT, p);
        // the room's ranks (roomGiftRank): what each user gave and got in it
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", roomId);
        if (room != null) {
            add(room, "gave:" + ctx.caller, price);
            add(room, "got:" + presenter, price);
            familyPkGift(ctx, room, price);
            roomPkGift(ctx, roomId, price);
        }
        if (g != null && g.get("box") instanceof Map) {
            Map<?, ?> box = (Map<?, ?>) g.get("box");
            CoreGift c = new CoreGift();
            c.giftGivenId = ctx.data.boxes.size() + 1;
            c.itemType = itemType;
            c.roomId = roomId;
            c.countDownTime = Data.num(box.get("countDownTime"));
            c.lotteryTime = Data.num(box.get("lotteryTime"));
            c.currentTime = System.currentTimeMillis();
            c.finishTime = c.currentTime + c.countDownTime * 1000;
            ctx.data.boxes.put(c.giftGivenId, c);
            ctx.tube().pushAll(Data.set(ctx.data.roomUsers, roomId), 0, Tube.NIKO_OFFSET + ROOM_BOX, c);
        }
        if (g != null && g.get("lotteryBox") instanceof Map) {
            Map<?, ?> box = (Map<?, ?>) g.get("lotteryBox");
            RoomLotteryBox b = new RoomLotteryBox();
            b.boxId = ctx.data.lotteryBoxes.size() + 1;
            b.giftId = itemType;
            b.roomId = roomId;
            b.countDownTime = Data.num(box.get("countDownTime"));
            b.lotteryTime = Data.num(box.get("lotteryTime"));
            b.currentTime = System.currentTimeMillis();
            b.finishTime = b.currentTime + b.countDownTime * 1000;
            ctx.data.lotteryBoxes.put(b.boxId, b);
            RoomBroadcastNotice n = new RoomBroadcastNotice();
            n.protocolName = "RoomLotteryBoxNotice";
            n.data = new com.google.gson.Gson().toJson(new RoomLotteryBoxNotice(b));
            ctx.tube().pushAll(Data.set(ctx.data.roomUsers, roomId), 0, ROOM_BROADCAST, n);
        }
        return rsp;
    }

    /** Adds v to the number a record keeps under key. */
    private static void add(Map<String, Object> record, String key, long v) {
        record.put(key, (double) (Data.num(record.get(key)) + v));
    }

    /** The gift wall of the user asked: each gift he got, with its icon and how many, in the order first got. */
    private Object giftWall(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.GiftWallRsp rsp = new com.dallevex.omhcg.hcg.GiftWallRsp(new ArrayList<>());
        long uid = ((com.dallevex.omhcg.hcg.GiftWallReq) ctx.req).uid;
        for (Map.Entry<Integer, Integer> e : ctx.data.giftsGot.getOrDefault(uid, new HashMap<>()).entrySet()) {
            com.dallevex.omhcg.hcg.GiftData d = new com.dallevex.omhcg.hcg.GiftData();
            d.giftId = e.getKey();
            d.num = e.getValue();
            Map<String, Object> g = ctx.data.find(Data.GIFTS, "giftId", d.giftId);
            d.url = g == null ? "" : Data.str(g.get("icon"));
            rsp.gifts.add(d);
        }
        return rsp;
    }

    /** The free gifts: the gifts whose giftTypes hold 3. */
    private Object freeGifts(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.GetFreeGiftRsp rsp = ctx.answer();
        rsp.vPropsItemList = new ArrayList<>();
        for (Map<String, Object> g : ctx.data.records(Data.GIFTS)) {
            com.dallevex.omhcg.hcg.PropsItem item = ctx.filler.from(com.dallevex.omhcg.hcg.PropsItem.class, g, Data.GIFTS);
            if (item.vGiftTypes != null && item.vGiftTypes.contains(3)) {
                rsp.vPropsItemList.add(item);
            }
        }
        return rsp;
    }

    /** The caller's gift packages: the store items in the caller's bag whose record names a gift (giftId), with that gift. */
    private Object giftPackages(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.GetUserGiftPackageRsp rsp = new com.dallevex.omhcg.hcg.GetUserGiftPackageRsp(new ArrayList<>());
        for (Map<String, Object> m : bagOf(ctx)) {
            Map<String, Object> goods = ctx.data.find(Data.GOODS, "id", Data.num(m.get("goodsId")));
            Map<String, Object> gift = goods == null ? null : ctx.data.find(Data.GIFTS, "giftId", goods.get("giftId"));
            if (gift != null) {
                com.dallevex.omhcg.hcg.GiftPackage p = new com.dallevex.omhcg.hcg.GiftPackage();
                p.goodsInfo = ctx.filler.from(GoodsInfo.class, goods, Data.GOODS);
                p.userPackage = ctx.filler.from(UserPackage.class, m, Data.GOODS);
                p.userPackage.uid = ctx.caller;
                p.propsItem = ctx.filler.from(com.dallevex.omhcg.hcg.PropsItem.class, gift, Data.GIFTS);
                rsp.giftPackages.add(p);
            }
        }
        return rsp;
    }

    private Object chatBan(Wup.Ctx ctx, boolean ban) {
        ForbidUserMessageReq req = (ForbidUserMessageReq) ctx.req;
        Map<Long, Long> bans = ctx.data.chatBans.computeIfAbsent(req.lRoomId, k -> new HashMap<>());
        if (ban) {
            bans.put(req.lForbidUid, req.lTimeS > 0 ? System.currentTimeMillis() + req.lTimeS * 1000 : Long.MAX_VALUE);
            com.duowan.Nimo.ForbidUserMessageNotice n = new com.duowan.Nimo.ForbidUserMessageNotice();
            n.lForbidUid = req.lForbidUid;
            n.sForbidNick = Data.str(ctx.data.userOrNew(req.lForbidUid).get("nickName"));
            n.lRoomId = req.lRoomId;
            n.lTimeS = req.lTimeS;
            ctx.tube().pushAll(Data.set(ctx.data.roomUsers, req.lRoomId), 0, Tube.NIKO_OFFSET + ROOM_CHAT_BAN, n);
        } else {
            bans.remove(req.lForbidUid);
        }
        return ctx.answer();
    }

    private Object kickOut(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.KickUserReq req = (com.dallevex.omhcg.hcg.KickUserReq) ctx.req;
        com.duowan.Show.AnchorKickUserNotice n = new com.duowan.Show.AnchorKickUserNotice(req.lRoomId, req.lUid, req.sNick);
        ctx.tube().pushAll(Data.set(ctx.data.roomUsers, req.lRoomId), 0, Tube.NIKO_OFFSET + ROOM_KICK, n);
        Data.set(ctx.data.kicks, req.lRoomId).add(req.lUid);
        if (Long.valueOf(req.lRoomId).equals(ctx.data.userRoom.get(req.lUid))) {
            leave(ctx.data, req.lUid);
        }
        return ctx.answer();
    }

    private Object chatBanState(Wup.Ctx ctx) {
        CheckUserMessageStateReq req = (CheckUserMessageStateReq) ctx.req;
        CheckUserMessageStateRsp rsp = new CheckUserMessageStateRsp();
        rsp.lUid = req.lUid;
        rsp.lRoomId = req.lRoomId;
        long until = ctx.data.chatBans.getOrDefault(req.lRoomId, new HashMap<>()).getOrDefault(req.lUid, 0L);
        rsp.bIsForbid = until > System.currentTimeMillis();
        if (rsp.bIsForbid && until != Long.MAX_VALUE) {
            rsp.lDeadLineS = until / 1000;
            rsp.lLefTimeS = (until - System.currentTimeMillis()) / 1000;
        }
        return rsp;
    }

    /** The boxes of the room whose lottery isn't over (code 1: the app's "valid"). */
    private Object roomBoxes(Wup.Ctx ctx) {
        GetCoreGiftRsp rsp = new GetCoreGiftRsp();
        long now = System.currentTimeMillis();
        rsp.code = 1;
        rsp.coreGifts = new ArrayList<>();
        for (CoreGift c : ctx.data.boxes.values()) {
            if (c.roomId == ((GetCoreGiftReq) ctx.req).roomId && now <= c.finishTime + c.lotteryTime * 1000) {
                rsp.coreGifts.add(new CoreGift(c.giftGivenId, c.itemType, c.roomId, c.finishTime, c.countDownTime, c.lotteryTime, now));
            }
        }
        rsp.totalCount = rsp.coreGifts.size();
        return rsp;
    }

    /** A draw of a box: -3 no such box, -1 not open yet, -2 over, -4 drawn already, else 0 and the prize. */
    private Object drawBox(Wup.Ctx ctx) {
        RaffleCoreGiftRsp rsp = new RaffleCoreGiftRsp();
        CoreGift c = ctx.data.boxes.get(((RaffleCoreGiftReq) ctx.req).coreGiftGivingId);
        rsp.code = c == null ? -3 : drawCode(c.finishTime, c.lotteryTime, Data.set(ctx.data.boxDraws, c.giftGivenId), ctx.caller);
        if (rsp.code == 0) {
            Map<?, ?> box = (Map<?, ?>) ctx.data.find(Data.GIFTS, "giftId", (int) c.itemType).get("box");
            Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
            rsp.amount = (int) Data.num(box.get("prize"));
            rsp.lottery = rsp.amount > 0;
            rsp.prizeType = 1;
            u.put("diamond", (double) (Data.num(u.get("diamond")) + rsp.amount));
        }
        return rsp;
    }

    /** A box's answer to the caller's draw: -1 not open yet, -2 over, -4 drawn already, else 0 (the draw is kept). */
    private static int drawCode(long finishTime, long lotteryTime, Set<Long> drawn, long caller) {
        long now = System.currentTimeMillis();
        return now <= finishTime ? -1 : now > finishTime + lotteryTime * 1000 ? -2 : drawn.add(caller) ? 0 : -4;
    }

    /** A draw of a lottery box: -3 no such box, -1 not open yet, -2 over, -4 drawn already, else 0 and the prize. */
    private Object drawLotteryBox(Wup.Ctx ctx) {
        LotteryBoxRaffleRsp rsp = new LotteryBoxRaffleRsp();
        RoomLotteryBox b = ctx.data.lotteryBoxes.get(((LotteryBoxRaffleReq) ctx.req).boxId);
        rsp.code = b == null ? -3 : drawCode(b.finishTime, b.lotteryTime, Data.set(ctx.data.lotteryDraws, b.boxId), ctx.caller);
        if (rsp.code == 0) {
            Map<?, ?> box = (Map<?, ?>) ctx.data.find(Data.GIFTS, "giftId", (int) b.giftId).get("lotteryBox");
            Map<String, Object> goods = ctx.data.find(Data.GOODS, "id", Data.num(box.get("goodsId")));
            Data.list(ctx.data.bags, ctx.caller).add(bagItem(ctx, goods));
            LotteryBoxRafflePrize prize = ctx.filler.from(LotteryBoxRafflePrize.class, goods, Data.GOODS);
            rsp.lottery = true;
            rsp.prizeList = new ArrayList<>(java.util.Collections.singletonList(prize));
            rsp.message = "You won " + prize.name;
        }
        return rsp;
    }

    private SenderInfo sender(Wup.Ctx ctx, Map<String, Object> u) {
        SenderInfo s = ctx.filler.from(SenderInfo.class, u, Data.USERS);
        s.lUid = Data.num(u.get("uid"));
        s.sNickName = Data.str(u.get("nickName"));
        s.iGender = (int) Data.num(u.get("sex"));
        return s;
    }

    // ---- locked rooms: the host sets a password; others must give it to enter (code 4: wrong)

    private Object roomLock(Wup.Ctx ctx, boolean lock) {
        RoomLockPwdReq req = (RoomLockPwdReq) ctx.req;
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", req.roomId);
        if (room != null && Data.num(room.get("anchorId")) != ctx.caller) {
            ctx.code = 5;
            return null;
        }
        if (lock) {
            ctx.data.roomLocks.put(req.roomId, req.lockPwd == null ? "" : req.lockPwd);
        } else {
            ctx.data.roomLocks.remove(req.roomId);
        }
        if (room != null) {
            room.put("lockStatus", lock ? 1.0 : 0.0);
        }
        return null;
    }

    private Object roomIsLocked(Wup.Ctx ctx) {
        RoomLockPwdReq req = (RoomLockPwdReq) ctx.req;
        Map<String, Object> room = ctx.data.find(Data.ROOMS, "roomId", req.roomId);
        boolean host = room != null && Data.num(room.get("anchorId")) == ctx.caller;
        ctx.code = ctx.data.roomLocks.containsKey(req.roomId) && !host ? 3 : 0;
        return null;
    }

    private Object roomPassword(Wup.Ctx ctx) {
        RoomLockPwdReq req = (RoomLockPwdReq) ctx.req;
        String pwd = ctx.data.roomLocks.get(req.roomId);
        ctx.code = pwd == null || pwd.equals(req.lockPwd) ? 0 : 4;
        return null;
    }

    private Object childMode(Wup.Ctx ctx) {
        OperChildModeReq req = (OperChildModeReq) ctx.req;
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        if (req.operType == 1) {
            u.put("childModePwd", req.pwd);
        } else if (req.pwd != null && req.pwd.equals(u.get("childModePwd"))) {
            u.remove("childModePwd");
        } else {
            ctx.code = 1;
        }
        return null;
    }

    /** The caller's privacy flags (1/2 each; 1 when never set); an update keeps the flags sent. */
    private Object privacy(Wup.Ctx ctx) {
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        if (ctx.req instanceof UpdateUserPrivacyReq && ((UpdateUserPrivacyReq) ctx.req).privacy != null) {
            UserPrivacy sent = ((UpdateUserPrivacyReq) ctx.req).privacy;
            u.put("showGeo", (double) sent.showGeo);
            u.put("recom2Address", (double) sent.recom2Address);
            u.put("recom2Stranger", (double) sent.recom2Stranger);
        }
        UserPrivacy p = new UserPrivacy();
        p.uid = ctx.caller;
        p.showGeo = u.containsKey("showGeo") ? (int) Data.num(u.get("showGeo")) : 1;
        p.recom2Address = u.containsKey("recom2Address") ? (int) Data.num(u.get("recom2Address")) : 1;
        p.recom2Stranger = u.containsKey("recom2Stranger") ? (int) Data.num(u.get("recom2Stranger")) : 1;
        p.childMode = u.containsKey("childModePwd") ? 1 : 2;
        UserPrivacyRsp rsp = new UserPrivacyRsp();
        rsp.privacy = p;
        return rsp;
    }

    private Object homePage(Wup.Ctx ctx) {
        long owner = ((UserCardReq) ctx.req).anchorId;
        visit(ctx, owner);
        Object rsp = ctx.answer();
        // the caller's follow of the owner: 1 follows, 3 follow each other, 0 not
        if (owner > 0 && owner != ctx.caller && Data.set(ctx.data.follows, ctx.caller).contains(owner)) {
            set(rsp, "isFollow", Data.set(ctx.data.follows, owner).contains(ctx.caller) ? 3 : 1);
        }
        return rsp;
    }

    /**
     * A look of the caller at owner's page, kept on both (newest first, one per user): on the owner
     * among his visitors, on the caller among his visitees.
     */
    private static void visit(Wup.Ctx ctx, long owner) {
        if (owner > 0 && owner != ctx.caller && ctx.caller > 0) {
            long ts = System.currentTimeMillis() / 1000;
            keepVisit(ctx.data.userOrNew(owner), "visitors", ctx.caller, ts);
            keepVisit(ctx.data.userOrNew(ctx.caller), "visitees", owner, ts);
        }
    }

    @SuppressWarnings("unchecked")
    private static void keepVisit(Map<String, Object> user, String key, long uid, long ts) {
        List<Object> visits = (List<Object>) user.computeIfAbsent(key, k -> new ArrayList<>());
        visits.removeIf(v -> Data.num(((Map<String, Object>) v).get("uid")) == uid);
        Map<String, Object> visit = new HashMap<>();
        visit.put("uid", (double) uid);
        visit.put("ts", (double) ts);
        visits.add(0, visit);
    }

    /**
     * A user's profile (a look at another's is a visit): his games, his social card (cardType), the
     * worth of the gifts he got and gave (gainNum, contributeNum), the caller's remark for him.
     */
    private Object profile(Wup.Ctx ctx) {
        long uid = Data.num(ctx.filler.requestValue("uid"));
        visit(ctx, uid);
        Object rsp = ctx.answer();
        set(rsp, "favoriteGames", userGames(ctx, uid > 0 ? uid : ctx.caller));
        Map<String, Object> user = ctx.data.userOrNew(uid > 0 ? uid : ctx.caller);
        set(rsp, "cardType", user.get("cardType"));
        set(rsp, "gainNum", user.get("gainNum"));
        set(rsp, "contributeNum", user.get("contributeNum"));
        set(get(rsp, "rela"), "remark", remarkOf(ctx.data, ctx.caller, uid));
        // the caller's follow of the user, as in personHomePage
        if (uid > 0 && uid != ctx.caller && Data.set(ctx.data.follows, ctx.caller).contains(uid)) {
            set(rsp, "isFollow", Data.set(ctx.data.follows, uid).contains(ctx.caller) ? 3 : 1);
        }
        return rsp;
    }

    @SuppressWarnings("unchecked")
    private Object visitors(Wup.Ctx ctx) {
        GetVisitorsReq req = (GetVisitorsReq) ctx.req;
        List<Object> visits = (List<Object>) ctx.data.userOrNew(ctx.caller).get("visitors");
        GetVisitorsRsp rsp = new GetVisitorsRsp();
        rsp.list = new ArrayList<>();
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        for (Object o : visits == null ? new ArrayList<>() : visits) {
            Map<String, Object> v = (Map<String, Object>) o;
            rsp.totalCount++;
            if (Data.num(v.get("ts")) >= today) {
                rsp.todayCount++;
            }
            v.put("seen", true);
            if (req.pageIndex <= 1) {
                VisitorUser u = new VisitorUser();
                u.user = userInfo(ctx, Data.num(v.get("uid")));
                u.ts = Data.num(v.get("ts"));
                rsp.list.add(u);
            }
        }
        return rsp;
    }

    /** The pages the caller looked at, newest first, with the time of his last look (one page: a later page is empty). */
    @SuppressWarnings("unchecked")
    private Object visitees(Wup.Ctx ctx) {
        List<Object> visits = (List<Object>) ctx.data.userOrNew(ctx.caller).get("visitees");
        com.dallevex.omhcg.hcg.GetVisiteesRsp rsp = new com.dallevex.omhcg.hcg.GetVisiteesRsp();
        rsp.list = new ArrayList<>();
        for (Object o : visits == null || ((com.dallevex.omhcg.hcg.GetVisiteesReq) ctx.req).pageIndex > 1 ? new ArrayList<>() : visits) {
            Map<String, Object> v = (Map<String, Object>) o;
            rsp.list.add(new VisitorUser(userInfo(ctx, Data.num(v.get("uid"))), Data.num(v.get("ts"))));
        }
        return rsp;
    }

    /** The games of the user (its record's "favoriteGames"): each a game and the user's grade in it; none when it keeps none. */
    @SuppressWarnings("unchecked")
    private List<com.dallevex.omhcg.hcg.UserGame> userGames(Wup.Ctx ctx, long uid) {
        List<com.dallevex.omhcg.hcg.UserGame> list = new ArrayList<>();
        Object games = ctx.data.userOrNew(uid).get("favoriteGames");
        for (Object g : games instanceof List ? (List<Object>) games : new ArrayList<>()) {
            list.add(ctx.filler.from(com.dallevex.omhcg.hcg.UserGame.class, (Map<String, Object>) g, null));
        }
        return list;
    }

    /** The favourite-game calls: the games of the user asked (the caller's when none is), on the first page; as often and as recent games. */
    private Object favoriteGames(Wup.Ctx ctx) {
        long uid = Data.num(ctx.filler.requestValue("uid"));
        List<com.dallevex.omhcg.hcg.UserGame> games = Data.num(ctx.filler.requestValue("pageindex")) > 1
                ? new ArrayList<>() : userGames(ctx, uid > 0 ? uid : ctx.caller);
        List<com.dallevex.omhcg.hcg.RecentUserGame> recent = new ArrayList<>();
        for (com.dallevex.omhcg.hcg.UserGame g : games) {
            recent.add(new com.dallevex.omhcg.hcg.RecentUserGame(g, 0));
        }
        Object rsp = Filler.newInstance(ctx.call.responseClass);
        set(rsp, "userGames", games);
        set(rsp, "oftenGames", games);
        set(rsp, "recentGames", recent);
        return rsp;
    }

    /** The visits to the caller's page since the caller last opened the visitors list. */
    @SuppressWarnings("unchecked")
    private Object newVisitors(Wup.Ctx ctx) {
        List<Object> visits = (List<Object>) ctx.data.userOrNew(ctx.caller).get("visitors");
        com.dallevex.omhcg.hcg.GetNewVisitorsRsp rsp = new com.dallevex.omhcg.hcg.GetNewVisitorsRsp();
        for (Object o : visits == null ? new ArrayList<>() : visits) {
            if (!Boolean.TRUE.equals(((Map<String, Object>) o).get("seen"))) {
                rsp.count++;
            }
        }
        return rsp;
    }

    private Object recoms(Wup.Ctx ctx) {
        GetCommonRecomRsp rsp = new GetCommonRecomRsp();
        rsp.list = new ArrayList<>();
        for (Map<String, Object> r : ctx.data.records("recoms")) {
            if (Data.num(r.get("recomCode")) == ((GetCommonRecomReq) ctx.req).recomCode) {
                rsp.list.add(ctx.filler.from(CommonRecom.class, r, null));
            }
        }
        return rsp;
    }

    // ---- drift bottles: each user has one bottle at sea (thrown again: changed), opened by others

    private static final int BOTTLE_ENERGY = 5;

    private Object throwBottle(Wup.Ctx ctx) {
        PublishBottleReq req = (PublishBottleReq) ctx.req;
        Bottle b = req.bottle == null ? new Bottle() : req.bottle;
        Map<String, Object> mine = ownBottle(ctx);
        if (mine == null) {
            ctx.data.bottles.add(Filler.record("id", ctx.data.nextMsgId(), "uid", ctx.caller, "typeId", b.typeId,
                    "content", b.content));
        } else {
            mine.put("typeId", b.typeId);
            mine.put("content", b.content);
        }
        return null;
    }

    private Map<String, Object> ownBottle(Wup.Ctx ctx) {
        for (Map<String, Object> m : ctx.data.bottles) {
            if (Data.num(m.get("uid")) == ctx.caller) {
                return m;
            }
        }
        return null;
    }

    /** The bottles a user may still open: BOTTLE_ENERGY, one less for each other user's bottle opened. */
    private UserEnergy bottleEnergy(Wup.Ctx ctx) {
        UserEnergy e = new UserEnergy();
        e.maxEnergy = BOTTLE_ENERGY;
        e.energy = Math.max(0, BOTTLE_ENERGY - Data.list(ctx.data.bottlesOpened, ctx.caller).size());
        e.recoverPeriodTime = 3600;
        e.remainTime = e.energy < e.maxEnergy ? 3600 : 0;
        return e;
    }

    private Bottle bottle(Map<String, Object> m) {
        Bottle b = new Bottle();
        b.id = Data.num(m.get("id"));
        b.uid = Data.num(m.get("uid"));
        b.typeId = (int) Data.num(m.get("typeId"));
        b.content = Data.str(m.get("content"));
        return b;
    }

    private Map<String, Object> findBottle(Data data, long id) {
        for (Map<String, Object> m : data.bottles) {
            if (Data.num(m.get("id")) == id) {
                return m;
            }
        }
        return null;
    }

    private Object myBottle(Wup.Ctx ctx) {
        GetBottleRsp rsp = new GetBottleRsp();
        Map<String, Object> mine = ownBottle(ctx);
        rsp.bottle = mine == null ? null : bottle(mine);
        return rsp;
    }

    private Object openBottle(Wup.Ctx ctx) {
        Map<String, Object> m = findBottle(ctx.data, ((CommonBottleReq) ctx.req).bottleId);
        OpenBottleRsp rsp = ctx.answer();
        if (m == null) {
            ctx.code = 404;
            return rsp;
        }
        rsp.bottle = bottle(m);
        rsp.user = userInfo(ctx, rsp.bottle.uid);
        List<Long> opened = Data.list(ctx.data.bottlesOpened, ctx.caller);
        if (rsp.bottle.uid != ctx.caller && !opened.contains(rsp.bottle.id)) {
            opened.add(rsp.bottle.id);
        }
        return rsp;
    }

    /** The bottles other users threw (of the sex asked; 0: any), one page; whether the caller has one at sea. */
    private Object seaBottles(Wup.Ctx ctx) {
        GetBottlesReq req = (GetBottlesReq) ctx.req;
        GetBottlesRsp rsp = ctx.answer();
        rsp.list = new ArrayList<>();
        rsp.hasBottle = ownBottle(ctx) != null;
        for (Map<String, Object> m : ctx.data.bottles) {
            long uid = Data.num(m.get("uid"));
            if (uid != ctx.caller && req.pageNum <= 1
                    && (req.sex <= 0 || Data.num(ctx.data.userOrNew(uid).get("sex")) == req.sex)) {
                rsp.list.add(bottle(m));
            }
        }
        rsp.energy = bottleEnergy(ctx);
        return rsp;
    }

    private Object takeBackBottle(Wup.Ctx ctx) {
        Map<String, Object> m = findBottle(ctx.data, ((CommonBottleReq) ctx.req).bottleId);
        if (m != null && Data.num(m.get("uid")) == ctx.caller) {
            ctx.data.bottles.remove(m);
        }
        return null;
    }

    // ---- daily check-in: once a day; the days in a row (a missed day starts again), in weeks of 7

    private static final int CHECKIN_PERIOD = 7;

    private static long today() {
        return System.currentTimeMillis() / 86400000L;
    }

    private UserCheckinInfo checkinState(Wup.Ctx ctx) {
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        long last = Data.num(u.get("checkinDay"));
        int days = last >= today() - 1 ? (int) Data.num(u.get("checkinDays")) : 0;
        UserCheckinInfo info = new UserCheckinInfo();
        info.uid = ctx.caller;
        info.type = 1;
        info.periodDays = CHECKIN_PERIOD;
        info.persistDays = days;
        info.periodPersistDays = days % CHECKIN_PERIOD;
        info.totalDays = (int) Data.num(u.get("checkinTotal"));
        info.todayCanCheckin = last == today() ? 0 : 1;
        info.lastCheckinTime = last * 86400000L;
        info.reminded = (int) Data.num(u.get("checkinReminded"));
        return info;
    }

    private Object checkinInfo(Wup.Ctx ctx) {
        GetLobbyCheckinAndDayAwardInfoRsp rsp = ctx.answer();
        rsp.userCheckinInfo = checkinState(ctx);
        rsp.conditionAward = new ArrayList<>();
        for (Map<String, Object> a : ctx.data.records("checkinAwards")) {
            rsp.conditionAward.add(ctx.filler.from(CheckinAwardInfo.class, a, null));
        }
        return rsp;
    }

    /** Checks the caller in for today (code 1: done already) and answers the day's award. */
    private Object checkin(Wup.Ctx ctx) {
        UserCheckinInfo state = checkinState(ctx);
        if (state.todayCanCheckin != 1) {
            ctx.code = 1;
            return null;
        }
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        u.put("checkinDay", today());
        u.put("checkinDays", state.persistDays + 1);
        u.put("checkinTotal", state.totalDays + 1);
        LobbyUserAwardRsp rsp = new LobbyUserAwardRsp();
        rsp.goodsDetail = new HashMap<>();
        List<Map<String, Object>> awards = ctx.data.records("checkinAwards");
        if (!awards.isEmpty()) {
            Map<String, Object> a = awards.get(state.periodPersistDays % awards.size());
            UnclaimedAward award = new UnclaimedAward();
            award.awardId = Data.num(a.get("awardId"));
            award.goods = new ArrayList<>();
            GoodsDesc goods = new GoodsDesc();
            goods.goods = ctx.filler.from(GoodsInfo.class, ctx.data.find(Data.GOODS, "id", Data.num(a.get("relaId"))), Data.GOODS);
            goods.number = 1;
            award.goods.add(goods);
            award.canGetNum = 1;
            award.getNum = 1;
            rsp.goodsDetail.put(String.valueOf(state.periodPersistDays + 1), award);
        }
        return rsp;
    }

    // ---- invite codes

    private static String inviteCode(Map<String, Object> user) {
        String code = Data.str(user.get("inviteCode"));
        return code.isEmpty() ? "P" + Data.num(user.get("uid")) : code;
    }

    private GoodsDesc inviteAward(Wup.Ctx ctx) {
        GoodsDesc goods = new GoodsDesc();
        goods.goods = ctx.filler.from(GoodsInfo.class, ctx.data.find(Data.GOODS, "id",
                ((Map<?, ?>) ctx.data.setting("invite")).get("goodsId")), Data.GOODS);
        goods.number = 1;
        return goods;
    }

    /** The caller enters a code (code 1: he entered one already; 2: no other user has it). */
    private Object inputInviteCode(Wup.Ctx ctx) {
        String code = ((com.dallevex.omhcg.hcg.InputInviteCodeReq) ctx.req).inviteCode;
        Map<String, Object> me = ctx.data.userOrNew(ctx.caller);
        if (me.containsKey("invitedBy")) {
            ctx.code = 1;
            return null;
        }
        for (Map<String, Object> u : ctx.data.records(Data.USERS)) {
            if (Data.num(u.get("uid")) != ctx.caller && inviteCode(u).equalsIgnoreCase(code.trim())) {
                me.put("invitedBy", (double) Data.num(u.get("uid")));
                com.dallevex.omhcg.hcg.InputInviteCodeRsp rsp = new com.dallevex.omhcg.hcg.InputInviteCodeRsp();
                rsp.goods = inviteAward(ctx);
                return rsp;
            }
        }
        ctx.code = 2;
        return null;
    }

    /** The users who entered the caller's code: their days checked in in a row, whether he claimed for them. */
    private Object invitedUsers(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.GetHasInviteListRsp rsp = new com.dallevex.omhcg.hcg.GetHasInviteListRsp();
        rsp.hasInviteUsers = new ArrayList<>();
        Map<String, Object> me = ctx.data.userOrNew(ctx.caller);
        for (Map<String, Object> u : ctx.data.records(Data.USERS)) {
            if (Data.num(u.get("invitedBy")) == ctx.caller) {
                com.dallevex.omhcg.hcg.HasInviteUserInfo info = ctx.filler.from(com.dallevex.omhcg.hcg.HasInviteUserInfo.class, u, Data.USERS);
                info.persistDays = Data.num(u.get("checkinDay")) >= today() - 1 ? (int) Data.num(u.get("checkinDays")) : 0;
                info.hasClaim = me.containsKey("inviteClaimed:" + info.uid) ? 1 : 0;
                rsp.hasInviteUsers.add(info);
            }
        }
        return rsp;
    }

    /** The award for a user who entered the caller's code, once (code 1: not his, or claimed already). */
    private Object claimInviteAward(Wup.Ctx ctx) {
        long invited = ((com.dallevex.omhcg.hcg.ClaimInviteAwardReq) ctx.req).invitedUid;
        Map<String, Object> me = ctx.data.userOrNew(ctx.caller);
        Map<String, Object> invitee = ctx.data.user(invited);
        if (invitee == null || Data.num(invitee.get("invitedBy")) != ctx.caller || me.put("inviteClaimed:" + invited, true) != null) {
            ctx.code = 1;
            return null;
        }
        com.dallevex.omhcg.hcg.ClaimInviteAwardRsp rsp = new com.dallevex.omhcg.hcg.ClaimInviteAwardRsp();
        rsp.goods = inviteAward(ctx);
        return rsp;
    }

    // ---- competitions: the players ranked by score (the record's "scores", uid -> score; 0 for one signed up)

    /** The notice of a competition's end (its final ranks). */
    private static final int COMPETITION_END = 4003;

    private Map<String, Object> competition(Wup.Ctx ctx, long id) {
        Map<String, Object> c = ctx.data.find(Data.COMPETITIONS, "competitionId", id);
        if (c == null) {
            ctx.code = com.dallevex.omhcg.hcg.HcgRspCode._KMRC_COMPETITION_IS_NOT_EXIST;
        }
        return c;
    }

    /** The end: lengthSeconds after the server's start, or, for a sprint signed up for, sprintSeconds after its first sign-up. */
    private long competitionEnd(Wup.Ctx ctx, Map<String, Object> c) {
        if (c.containsKey("sprintSeconds") && c.containsKey("firstSignUp")) {
            return Data.num(c.get("firstSignUp")) + Data.num(c.get("sprintSeconds")) * 1000;
        }
        return ctx.data.startedAt + Data.num(c.get("lengthSeconds")) * 1000;
    }

    @SuppressWarnings("unchecked")
    private ArrayList<TicketAward> competitionAwards(Wup.Ctx ctx, Map<String, Object> c) {
        ArrayList<TicketAward> awards = new ArrayList<>();
        if (c.get("awards") instanceof List) {
            for (Object a : (List<Object>) c.get("awards")) {
                awards.add(ctx.filler.from(TicketAward.class, (Map<String, Object>) a, null));
            }
        }
        return awards;
    }

    private SimpleCompetitionInfo competitionInfo(Wup.Ctx ctx, Map<String, Object> c) {
        long id = Data.num(c.get("competitionId"));
        long now = System.currentTimeMillis();
        SimpleCompetitionInfo info = ctx.filler.from(SimpleCompetitionInfo.class, c, Data.COMPETITIONS);
        info.competitionId = id;
        info.ename = Data.str(c.get("ename"));
        info.game = ctx.filler.from(Game.class, ctx.data.find(Data.GAMES, "gameId", Data.num(c.get("gameId"))), Data.GAMES);
        info.ticketAwardList = competitionAwards(ctx, c);
        info.startTime = ctx.data.startedAt;
        info.endTime = competitionEnd(ctx, c);
        info.start = now >= info.startTime && now < info.endTime ? 1 : 0;
        info.leftTime = Math.max(0, info.endTime - now);
        info.signUp = Data.set(ctx.data.signUps, id).contains(ctx.caller) ? 1 : 0;
        info.total = ranks(ctx, c).size();
        return info;
    }

    private Object competitions(Wup.Ctx ctx) {
        CompetitionListRsp rsp = ctx.answer();
        rsp.competitionList = new ArrayList<>();
        for (Map<String, Object> c : ctx.data.records(Data.COMPETITIONS)) {
            rsp.competitionList.add(competitionInfo(ctx, c));
        }
        return rsp;
    }

    private Object competitionDetail(Wup.Ctx ctx) {
        Map<String, Object> c = competition(ctx, ((CompetitionDetailReq) ctx.req).competitionId);
        if (c == null) {
            return null;
        }
        SimpleCompetitionInfo s = competitionInfo(ctx, c);
        CompetitionDetailRsp rsp = ctx.answer();
        rsp.competitionInfo = ctx.filler.from(CompetitionInfo.class, c, Data.COMPETITIONS);
        rsp.competitionInfo.competitionId = s.competitionId;
        rsp.competitionInfo.gameId = s.game.gameId;
        rsp.competitionInfo.ticketAwardList = s.ticketAwardList;
        rsp.competitionInfo.startTime = s.startTime;
        rsp.competitionInfo.endTime = s.endTime;
        rsp.competitionInfo.signUp = s.signUp;
        rsp.competitionInfo.total = s.total;
        rsp.rankList = ranks(ctx, c);
        rsp.sysTime = System.currentTimeMillis();
        return rsp;
    }

    /** A sign-up takes the fee (the gold, goodType 3, of the taType 1 entries) from the caller's coins, or is refused. */
    private Object signUp(Wup.Ctx ctx) {
        long id = ((SignUpReq) ctx.req).competitionId;
        Map<String, Object> c = competition(ctx, id);
        if (c != null) {
            long fee = 0;
            for (TicketAward a : competitionAwards(ctx, c)) {
                fee += a.taType == 1 && a.goodType == 3 ? a.amount : 0;
            }
            Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
            if (Data.num(u.get("coin")) < fee) {
                ctx.code = com.dallevex.omhcg.hcg.HcgRspCode._KMRC_COIN_INSUFFICIENT_BALANCE;
                return null;
            }
            u.put("coin", (double) (Data.num(u.get("coin")) - fee));
            Set<Long> players = Data.set(ctx.data.signUps, id);
            if (players.isEmpty()) {
                c.put("firstSignUp", System.currentTimeMillis());
                long left = Math.max(0, competitionEnd(ctx, c) - System.currentTimeMillis());
                timer.schedule(() -> {
                    synchronized (ctx.data) {
                        endCompetition(ctx, c);
                    }
                }, left, TimeUnit.MILLISECONDS);
            }
            players.add(ctx.caller);
        }
        return null;
    }

    /** The final ranks (each with its awards) to the players signed up. */
    private void endCompetition(Wup.Ctx ctx, Map<String, Object> c) {
        CompetitionNotice notice = new CompetitionNotice();
        notice.competitionId = Data.num(c.get("competitionId"));
        notice.competitionName = Data.str(c.get("ename"));
        notice.gameId = (int) Data.num(c.get("gameId"));
        notice.gameName = Data.str(c.get("gameName"));
        notice.awardList = competitionAwards(ctx, c);
        notice.rankList = ranks(ctx, c);
        ctx.tube().pushAll(new ArrayList<>(Data.set(ctx.data.signUps, notice.competitionId)), 0, COMPETITION_END, notice);
    }

    /** The caller's award for its final rank: the gold (goodType 3) goes to its coins. */
    private Object competitionAward(Wup.Ctx ctx) {
        Map<String, Object> c = competition(ctx, ((GetSingleAwardReq) ctx.req).competitionId);
        if (c == null) {
            return null;
        }
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        for (RankData r : ranks(ctx, c)) {
            if (r.uid == ctx.caller && u.put("awarded:" + Data.num(c.get("competitionId")), 1) == null) {
                for (TicketAward a : r.ticketAwardList) {
                    if (a.goodType == 3) {
                        u.put("coin", (double) (Data.num(u.get("coin")) + a.amount));
                    }
                }
            }
        }
        return null;
    }

    private Object competitionRanks(Wup.Ctx ctx) {
        RankListReq req = (RankListReq) ctx.req;
        Map<String, Object> c = competition(ctx, req.competitionId);
        if (c == null) {
            return null;
        }
        RankListRsp rsp = ctx.answer();
        rsp.rankList = new ArrayList<>();
        for (RankData r : ranks(ctx, c)) {
            if (r.rank >= req.startRank && r.rank < req.startRank + req.count) {
                rsp.rankList.add(r);
            }
            if (r.uid == ctx.caller) {
                rsp.myRankData = r;
            }
        }
        return rsp;
    }

    @SuppressWarnings("unchecked")
    private ArrayList<RankData> ranks(Wup.Ctx ctx, Map<String, Object> c) {
        Map<Long, Long> scores = new HashMap<>();
        if (c.get("scores") instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) c.get("scores")).entrySet()) {
                scores.put(Data.num(e.getKey()), Data.num(e.getValue()));
            }
        }
        for (long uid : Data.set(ctx.data.signUps, Data.num(c.get("competitionId")))) {
            scores.putIfAbsent(uid, 0L);
        }
        List<Map.Entry<Long, Long>> order = new ArrayList<>(scores.entrySet());
        order.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        ArrayList<RankData> ranks = new ArrayList<>();
        for (Map.Entry<Long, Long> e : order) {
            Map<String, Object> u = ctx.data.userOrNew(e.getKey());
            RankData r = new RankData();
            r.uid = e.getKey();
            r.nickName = Data.str(u.get("nickName"));
            r.avatarUrl = Data.str(u.get("avatarUrl"));
            r.score = e.getValue();
            r.rank = ranks.size() + 1;
            r.ticketAwardList = new ArrayList<>();
            for (TicketAward a : competitionAwards(ctx, c)) {
                if (a.startLevel <= r.rank && r.rank <= a.endLevel) {
                    r.ticketAwardList.add(a);
                }
            }
            ranks.add(r);
        }
        return ranks;
    }

    // ---- purchases

    private Object balance(Wup.Ctx ctx) {
        BalanceRsp rsp = new BalanceRsp();
        rsp.balanceMap = new HashMap<>();
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        for (String account : new String[]{"diamond", "coin", "goldbean"}) {
            Balance b = new Balance();
            b.accountType = account;
            b.useableBalance = String.valueOf(Data.num(u.get(account)));
            rsp.balanceMap.put(account, b);
        }
        return rsp;
    }

    /** The caller's gold (its record's coins) and tickets. */
    private Object userBalance(Wup.Ctx ctx) {
        com.dallevex.omhcg.hcg.GetUserBalanceRsp rsp = new com.dallevex.omhcg.hcg.GetUserBalanceRsp();
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        rsp.uid = ctx.caller;
        rsp.coinBalance = Data.num(u.get("coin"));
        rsp.ticketBalance = Data.num(u.get("ticket"));
        return rsp;
    }

    /** A store item bought with the user's coins (or diamonds): taken from the balance, or refused. */
    private Object purchase(Wup.Ctx ctx) {
        PurchaseReq req = (PurchaseReq) ctx.req;
        Map<String, Object> item = ctx.data.find(Data.GOODS, "skuId", req.skuId);
        Map<String, Object> u = ctx.data.userOrNew(ctx.caller);
        String account = Data.num(u.get("coin")) >= (item == null ? 0 : Data.num(item.get("price"))) ? "coin" : "diamond";
        long price = item == null ? 0 : Data.num(item.get("price"));
        long balance = Data.num(u.get(account));
        PurchaseRsp rsp = new PurchaseRsp();
        if (item == null || price > balance) {
            ctx.code = 1;
            rsp.balance = balance;
            return rsp;
        }
        u.put(account, (double) (balance - price));
        Data.list(ctx.data.bags, ctx.caller).add(bagItem(ctx, item));
        rsp.orderId = "o" + ctx.data.nextMsgId();
        rsp.balance = balance - price;
        return rsp;
    }

    /** A store item in a bag: its own id (itemId), the goods id, its use status (2: not used yet) and the item's amount. */
    private Map<String, Object> bagItem(Wup.Ctx ctx, Map<String, Object> item) {
        long minutes = Data.num(item.get("expireTotalMinutes"));
        return Filler.record("id", ctx.data.nextMsgId(), "goodsId", Data.num(item.get("id")), "useStatus", 2,
                "amount", Math.max(1, Data.num(item.get("amount"))), "expireDate", minutes > 0 ? System.currentTimeMillis() + minutes * 60000 : -1);
    }

    /** The caller's bag: the items bought here and the ones the data file gives the user ("bag": goods ids). */
    private List<Map<String, Object>> bagOf(Wup.Ctx ctx) {
        List<Map<String, Object>> bag = Data.list(ctx.data.bags, ctx.caller);
        Object given = ctx.data.userOrNew(ctx.caller).remove("bag");
        if (given instanceof List) {
            for (Object id : (List<?>) given) {
                Map<String, Object> item = ctx.data.find(Data.GOODS, "id", Data.num(id));
                if (item != null) {
                    bag.add(bagItem(ctx, item));
                }
            }
        }
        return bag;
    }

    private Object bag(Wup.Ctx ctx) {
        GetUserPackageByTypeRsp rsp = ctx.answer();
        rsp.packageGoods = new ArrayList<>();
        for (Map<String, Object> m : bagOf(ctx)) {
            UserPackageInfo p = new UserPackageInfo();
            p.goodsInfo = ctx.filler.from(GoodsInfo.class, ctx.data.find(Data.GOODS, "id", Data.num(m.get("goodsId"))), Data.GOODS);
            p.userPackage = ctx.filler.from(UserPackage.class, m, Data.GOODS);
            p.userPackage.uid = ctx.caller;
            p.userPackage.goodsType = p.goodsInfo.type;
            rsp.packageGoods.add(p);
        }
        return rsp;
    }

    /** The caller's bag as the gift bag lists it. */
    private Object giftBag(Wup.Ctx ctx) {
        GetUserPackageRsp rsp = ctx.answer();
        rsp.uid = ctx.caller;
        rsp.packageGoods = new ArrayList<>();
        for (Map<String, Object> m : bagOf(ctx)) {
            PackageGoodsDesc p = new PackageGoodsDesc();
            p.goods = new GoodsDesc();
            p.goods.goods = ctx.filler.from(GoodsInfo.class, ctx.data.find(Data.GOODS, "id", Data.num(m.get("goodsId"))), Data.GOODS);
            p.goods.number = (int) Data.num(m.get("amount"));
            p.expireDate = Data.num(m.get("expireDate"));
            p.useStatus = (int) Data.num(m.get("useStatus"));
            rsp.packageGoods.add(p);
        }
        return rsp;
    }

    /** Uses (or redeems) an item of the caller's bag: its status becomes the one asked, with the data given (extData). */
    private Object useBagItem(Wup.Ctx ctx) {
        UserPackageReq req = (UserPackageReq) ctx.req;
        for (Map<String, Object> m : bagOf(ctx)) {
            if (Data.num(m.get("id")) == req.itemId) {
                m.put("useStatus", req.useStatus);
                m.put("extData", req.extData);
                return ctx.answer();
            }
        }
        ctx.code = 1;
        return null;
    }

    /** Deletes an item of the caller's bag (code 1: no such item). */
    private Object deleteBagItem(Wup.Ctx ctx) {
        long id = ((UserPackageReq) ctx.req).itemId;
        if (!bagOf(ctx).removeIf(m -> Data.num(m.get("id")) == id)) {
            ctx.code = 1;
        }
        return null;
    }

    private Object payCheck(Wup.Ctx ctx) {
        GooglePayCheckRsp rsp = new GooglePayCheckRsp();
        rsp.code = 1;
        rsp.message = "not paid";
        return rsp;
    }

    // ---- helpers

    private UserInfo userInfo(Wup.Ctx ctx, long uid) {
        UserInfo info = ctx.filler.from(UserInfo.class, ctx.data.userOrNew(uid), Data.USERS);
        info.uid = uid;
        if (info.udbId == 0) {
            info.udbId = uid;
        }
        return info;
    }

    private UserMini userMini(Wup.Ctx ctx, long uid) {
        UserMini m = ctx.filler.from(UserMini.class, ctx.data.userOrNew(uid), Data.USERS);
        m.uid = uid;
        m.onlineStatus = ctx.tube().online(uid) ? 1 : 0;
        return m;
    }

    private static void putIf(Map<String, Object> m, String key, String value) {
        if (value != null && !value.isEmpty()) {
            m.put(key, value);
        }
    }

    /** Sets a public field of a struct by name (answer types that only some builds of the app hold). */
    static void set(Object o, String name, Object value) {
        if (o == null || value == null) {
            return;
        }
        try {
            Field f = o.getClass().getField(name);
            Object v = value instanceof Number && f.getType().isPrimitive() ? Filler.convert(value, f.getType()) : value;
            if (v == null || f.getType().isPrimitive() || f.getType().isInstance(v)) {
                f.set(o, v);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // the answer type has no such field
        }
    }

    static Object get(Object o, String name) {
        if (o == null) {
            return null;
        }
        try {
            return o.getClass().getField(name).get(o);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }
}
