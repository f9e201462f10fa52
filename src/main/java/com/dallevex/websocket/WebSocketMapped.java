/*
 * Maps numeric message ids to the message classes sent and received over the websocket, keeping
 * three separate static tables for outgoing requests, incoming responses and server-pushed
 * notices. The tables are filled once in the static initializer when the class loads, and the
 * public methods after that only read them. Each lookup is a linear scan in insertion order that
 * returns the first matching entry, so the order of the add calls decides which id or class wins
 * when a value appears more than once. A miss returns -1 for id lookups, null for class lookups
 * and false for the membership check.
 */
package com.dallevex.websocket;

import android.support.v4.util.Pair;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.hcg.ActivityNotice;
import com.dallevex.omhcg.hcg.BattleNotice;
import com.dallevex.omhcg.hcg.CharmDataNotice;
import com.dallevex.omhcg.hcg.CoinStoreOrderStatusNotice;
import com.dallevex.omhcg.hcg.CompetitionNotice;
import com.dallevex.omhcg.hcg.DOWN_PACKET;
import com.dallevex.omhcg.hcg.DisagreePkNotice;
import com.dallevex.omhcg.hcg.EUriLuckyGiftAwardNotice;
import com.dallevex.omhcg.hcg.FirstTopupDeliverNotice;
import com.dallevex.omhcg.hcg.FreeGiftDeliverNotice;
import com.dallevex.omhcg.hcg.GameGradeNotice;
import com.dallevex.omhcg.hcg.GameNotice;
import com.dallevex.omhcg.hcg.GetIndexGameNotice;
import com.dallevex.omhcg.hcg.GiftBuffNotice;
import com.dallevex.omhcg.hcg.GroupGameMatchNotice;
import com.dallevex.omhcg.hcg.GroupGameNotice;
import com.dallevex.omhcg.hcg.GroupMsgNotice;
import com.dallevex.omhcg.hcg.GroupSystemNotice;
import com.dallevex.omhcg.hcg.HostDivideRatioChangeNotice;
import com.dallevex.omhcg.hcg.IndieGameCommonNotice;
import com.dallevex.omhcg.hcg.InvitePkNotice;
import com.dallevex.omhcg.hcg.LiveGameMatchResultNotice;
import com.dallevex.omhcg.hcg.LiveRoomBanner;
import com.dallevex.omhcg.hcg.LiveStartEventNotice;
import com.dallevex.omhcg.hcg.LivingGiftDeliverNotice;
import com.dallevex.omhcg.hcg.MatchResultNotice;
import com.dallevex.omhcg.hcg.NoticeRoomMcEvent;
import com.dallevex.omhcg.hcg.OfficalMsgNotice;
import com.dallevex.omhcg.hcg.PassThroughLoginReq;
import com.dallevex.omhcg.hcg.PassThroughLoginRsp;
import com.dallevex.omhcg.hcg.PassThroughSendDataReq;
import com.dallevex.omhcg.hcg.PassThroughSendDataRsp;
import com.dallevex.omhcg.hcg.PkFamilyScoreCloseNotice;
import com.dallevex.omhcg.hcg.PkFamilyScoreUpdateNotice;
import com.dallevex.omhcg.hcg.PkResultNotice;
import com.dallevex.omhcg.hcg.PkRoomCreatedNotice;
import com.dallevex.omhcg.hcg.PkScoreUpdateNotice;
import com.dallevex.omhcg.hcg.PkStartNotice;
import com.dallevex.omhcg.hcg.PkSubRoomReadyNotice;
import com.dallevex.omhcg.hcg.RechargeResultNotice;
import com.dallevex.omhcg.hcg.RecommendationDgNotice;
import com.dallevex.omhcg.hcg.RoomAdminUpdateNotice;
import com.dallevex.omhcg.hcg.RoomAnnouncementUpdateNotice;
import com.dallevex.omhcg.hcg.RoomBroadcastNotice;
import com.dallevex.omhcg.hcg.RoomCdnStreamNotice;
import com.dallevex.omhcg.hcg.RoomRankTopInfoNotice;
import com.dallevex.omhcg.hcg.RoomRankTopUsersInfoNotice;
import com.dallevex.omhcg.hcg.RoomRankUpdateNotice;
import com.dallevex.omhcg.hcg.RoomUpSwitchNotice;
import com.dallevex.omhcg.hcg.RoomUserNotice;
import com.dallevex.omhcg.hcg.SendItemSubBroadcastPacket;
import com.dallevex.omhcg.hcg.SettlementNotice;
import com.dallevex.omhcg.hcg.SubscribeNotice;
import com.dallevex.omhcg.hcg.THeartBeatReq;
import com.dallevex.omhcg.hcg.THeartBeatRsp;
import com.dallevex.omhcg.hcg.TKickRsp;
import com.dallevex.omhcg.hcg.TLoginReq;
import com.dallevex.omhcg.hcg.TLoginRsp;
import com.dallevex.omhcg.hcg.TLogoutReq;
import com.dallevex.omhcg.hcg.TLogoutRsp;
import com.dallevex.omhcg.hcg.TSubReq;
import com.dallevex.omhcg.hcg.TSubRsp;
import com.dallevex.omhcg.hcg.TTestReq;
import com.dallevex.omhcg.hcg.TTestRsp;
import com.dallevex.omhcg.hcg.TUnsubReq;
import com.dallevex.omhcg.hcg.TUnsubRsp;
import com.dallevex.omhcg.hcg.TaskEntranceRedTipNotice;
import com.dallevex.omhcg.hcg.TeamInfoUpdateNotice;
import com.dallevex.omhcg.hcg.TeamMatchInviteResultNotice;
import com.dallevex.omhcg.hcg.TeamMatchPreparingStateNotice;
import com.dallevex.omhcg.hcg.TeamMatchResultNotice;
import com.dallevex.omhcg.hcg.TeamMatchStartNotice;
import com.dallevex.omhcg.hcg.TmpGroupChatMsgNotice;
import com.dallevex.omhcg.hcg.UserEnterRoomGeneralNotice;
import com.dallevex.omhcg.hcg.UserFrameUpdateNotice;
import com.dallevex.omhcg.hcg.UserInfoResetNotice;
import com.dallevex.omhcg.hcg.UserKoCompetitionInfoNotice;
import com.dallevex.omhcg.hcg.UserLiveGradeUpMessageNotice;
import com.dallevex.omhcg.hcg.UserNotice;
import com.dallevex.omhcg.hcg.UserOnlineStatusNotice;
import com.dallevex.omhcg.hcg.UserPackUpdatedNotice;
import com.dallevex.omhcg.hcg.UserRelaApplyNotice;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static tables and static lookups, so it is used without creating an instance.
 */
public final class WebSocketMapped {
    /**
     * Outgoing request types keyed by the id written into a packet; only getRequestId reads this
     * list, searching by class.
     */
    private static final List<Pair<Integer, Class>> requests = new ArrayList<>();
    /**
     * Incoming response types; getResponseClass searches it by id and isResponseClass searches it
     * by class.
     */
    private static final List<Pair<Integer, Class>> responses = new ArrayList<>();
    /**
     * Server-pushed notice types; several ids share one class, so a search by class can only
     * return one of those ids.
     */
    private static final List<Pair<Integer, Class>> notices = new ArrayList<>();

    static {
        // Each paired request id here is even, and its response in the next block uses that id
        // plus one, for example login 100 and 101, heartbeat 108 and 109.
        requests.add(Pair.create(100, TLoginReq.class));
        requests.add(Pair.create(102, TLogoutReq.class));
        requests.add(Pair.create(108, THeartBeatReq.class));
        requests.add(Pair.create(104, TSubReq.class));
        requests.add(Pair.create(106, TUnsubReq.class));
        requests.add(Pair.create(400, TTestReq.class));
        requests.add(Pair.create(500, PassThroughLoginReq.class));
        requests.add(Pair.create(502, PassThroughSendDataReq.class));

        // Ids 301 (DOWN_PACKET) and 203 (TKickRsp) have no request in the table above, so they can
        // arrive without a matching request.
        responses.add(Pair.create(101, TLoginRsp.class));
        responses.add(Pair.create(103, TLogoutRsp.class));
        responses.add(Pair.create(109, THeartBeatRsp.class));
        responses.add(Pair.create(105, TSubRsp.class));
        responses.add(Pair.create(107, TUnsubRsp.class));
        responses.add(Pair.create(301, DOWN_PACKET.class));
        responses.add(Pair.create(401, TTestRsp.class));
        responses.add(Pair.create(501, PassThroughLoginRsp.class));
        responses.add(Pair.create(503, PassThroughSendDataRsp.class));
        responses.add(Pair.create(203, TKickRsp.class));

        // notice
        notices.add(Pair.create(1000, MatchResultNotice.class));
        notices.add(Pair.create(1002, BattleNotice.class));
        // Id 1003 maps to Integer rather than to a notice class, so the code that decodes it must
        // treat the payload as a plain number; getNoticeId(Integer.class) returns 1003 because it
        // is the first Integer entry.
        notices.add(Pair.create(1003, Integer.class));
        notices.add(Pair.create(1001, UserRelaApplyNotice.class));
        notices.add(Pair.create(1009, GameNotice.class));
        notices.add(Pair.create(1005, SettlementNotice.class));
        notices.add(Pair.create(1007, UserOnlineStatusNotice.class));
        notices.add(Pair.create(1006, OfficalMsgNotice.class));
        notices.add(Pair.create(1008, RoomUserNotice.class));
        notices.add(Pair.create(1010, UserNotice.class));
        notices.add(Pair.create(1011, TeamInfoUpdateNotice.class));
        notices.add(Pair.create(1012, TeamMatchStartNotice.class));
        notices.add(Pair.create(1013, TeamMatchInviteResultNotice.class));
        notices.add(Pair.create(1014, TeamMatchResultNotice.class));
        notices.add(Pair.create(1015, TmpGroupChatMsgNotice.class));
        notices.add(Pair.create(1016, GetIndexGameNotice.class));
        notices.add(Pair.create(1017, TeamMatchPreparingStateNotice.class));
        notices.add(Pair.create(1018, GroupMsgNotice.class));
        // GroupGameNotice is registered under 1019 and later under 1023 to 1026, 1029, 1033, 1034
        // and 1036; getNoticeClass resolves each of these ids, but
        // getNoticeId(GroupGameNotice.class) always returns 1019.
        notices.add(Pair.create(1019, GroupGameNotice.class));
        notices.add(Pair.create(1020, GroupGameMatchNotice.class));
        // Ids 1020, 1021, 1030 and 1031 all decode to GroupGameMatchNotice; a search by class
        // returns 1020, the first one added.
        notices.add(Pair.create(1021, GroupGameMatchNotice.class));
        notices.add(Pair.create(1023, GroupGameNotice.class));
        notices.add(Pair.create(1024, GroupGameNotice.class));
        notices.add(Pair.create(1025, GroupGameNotice.class));
        notices.add(Pair.create(1026, GroupGameNotice.class));
        notices.add(Pair.create(1027, GroupSystemNotice.class));
        // The ids 3000 to 3002 reuse the team classes already mapped to 1011, 1012 and 1014, so a
        // search by class returns the 1000-range id, not the 3000-range one.
        notices.add(Pair.create(3000, TeamInfoUpdateNotice.class));
        notices.add(Pair.create(3001, TeamMatchStartNotice.class));
        notices.add(Pair.create(3002, TeamMatchResultNotice.class));
        notices.add(Pair.create(4000, CoinStoreOrderStatusNotice.class));
        // This pair repeats the one above, and the first match always wins, so
        // getNoticeClass(4000) and getNoticeId(CoinStoreOrderStatusNotice.class) give the same
        // results with or without it.
        notices.add(Pair.create(4000, CoinStoreOrderStatusNotice.class));
        notices.add(Pair.create(4001, CompetitionNotice.class));
        notices.add(Pair.create(4002, CompetitionNotice.class));
        notices.add(Pair.create(4003, CompetitionNotice.class));
        notices.add(Pair.create(1028, GameGradeNotice.class));
        notices.add(Pair.create(1029, GroupGameNotice.class));
        notices.add(Pair.create(1033, GroupGameNotice.class));
        notices.add(Pair.create(1034, GroupGameNotice.class));
        notices.add(Pair.create(1036, GroupGameNotice.class));
        notices.add(Pair.create(1030, GroupGameMatchNotice.class));
        notices.add(Pair.create(1031, GroupGameMatchNotice.class));
        notices.add(Pair.create(5000, UserInfoResetNotice.class));
        notices.add(Pair.create(4004, ActivityNotice.class));
        notices.add(Pair.create(4005, UserPackUpdatedNotice.class));
        notices.add(Pair.create(4009, UserKoCompetitionInfoNotice.class));
        notices.add(Pair.create(5001, IndieGameCommonNotice.class));
        notices.add(Pair.create(6000, RechargeResultNotice.class));
        notices.add(Pair.create(4011, FreeGiftDeliverNotice.class));
        // 6000 and 4011 were already added just above; repeated pairs make the scan slightly
        // longer but give the same lookup results.
        notices.add(Pair.create(6000, RechargeResultNotice.class));
        notices.add(Pair.create(4011, FreeGiftDeliverNotice.class));
        notices.add(Pair.create(4017, RoomRankTopInfoNotice.class));
        notices.add(Pair.create(4016, RoomRankUpdateNotice.class));
        notices.add(Pair.create(4015, RoomAnnouncementUpdateNotice.class));
        notices.add(Pair.create(4018, UserEnterRoomGeneralNotice.class));
        notices.add(Pair.create(4019, RoomAdminUpdateNotice.class));
        notices.add(Pair.create(4020, LiveStartEventNotice.class));
        notices.add(Pair.create(4021, CharmDataNotice.class));
        notices.add(Pair.create(6001, FirstTopupDeliverNotice.class));
        notices.add(Pair.create(4022, UserFrameUpdateNotice.class));
        notices.add(Pair.create(4023, LivingGiftDeliverNotice.class));
        notices.add(Pair.create(4024, RoomRankTopUsersInfoNotice.class));
        notices.add(Pair.create(4025, SendItemSubBroadcastPacket.class));
        notices.add(Pair.create(10012, RoomCdnStreamNotice.class));
        notices.add(Pair.create(9830, EUriLuckyGiftAwardNotice.class));
        notices.add(Pair.create(9840, EUriLuckyGiftAwardNotice.class));
        notices.add(Pair.create(4100, SubscribeNotice.class));
        notices.add(Pair.create(9845, LiveRoomBanner.class));
        notices.add(Pair.create(6050, LiveGameMatchResultNotice.class));
        // Ids 6051 to 6053, like 1003, map to Integer, so getNoticeId(Integer.class) never returns
        // any of them.
        notices.add(Pair.create(6051, Integer.class));
        notices.add(Pair.create(6052, Integer.class));
        notices.add(Pair.create(6053, Integer.class));
        notices.add(Pair.create(4026, PkRoomCreatedNotice.class));
        notices.add(Pair.create(4027, PkSubRoomReadyNotice.class));
        notices.add(Pair.create(4029, InvitePkNotice.class));
        notices.add(Pair.create(4028, DisagreePkNotice.class));
        notices.add(Pair.create(4030, PkResultNotice.class));
        notices.add(Pair.create(4031, PkScoreUpdateNotice.class));
        // 4033 and 4034 share NoticeRoomMcEvent, and 4034 is only reachable through
        // getNoticeClass, never through getNoticeId.
        notices.add(Pair.create(4033, NoticeRoomMcEvent.class));
        notices.add(Pair.create(4034, NoticeRoomMcEvent.class));
        notices.add(Pair.create(4032, PkStartNotice.class));
        notices.add(Pair.create(4035, RoomUpSwitchNotice.class));
        notices.add(Pair.create(1050, TaskEntranceRedTipNotice.class));
        notices.add(Pair.create(1045, HostDivideRatioChangeNotice.class));
        // UserPackUpdatedNotice is also mapped to 4005 earlier, so getNoticeId returns 4005 for
        // it, not 4036.
        notices.add(Pair.create(4036, UserPackUpdatedNotice.class));
        notices.add(Pair.create(4037, RecommendationDgNotice.class));
        notices.add(Pair.create(1040, GiftBuffNotice.class));
        notices.add(Pair.create(1041, RoomBroadcastNotice.class));
        // RoomBroadcastNotice is reached by both 1041 and 1046; a search by class yields 1041.
        notices.add(Pair.create(1046, RoomBroadcastNotice.class));
        notices.add(Pair.create(1042, UserLiveGradeUpMessageNotice.class));
        notices.add(Pair.create(4038, PkFamilyScoreUpdateNotice.class));
        notices.add(Pair.create(4039, PkFamilyScoreCloseNotice.class));
    }

    /**
     * Finds the id to send for a request class by comparing each entry's class with equals; a
     * class that only appears in the response or notice tables is not found here.
     */
    public static int getRequestId(Class cls) {
        for (Pair<Integer, Class> request : requests) {
            if (request.second.equals(cls)) {
                return request.first;
            }
        }

        // -1 is never used as a real id in the tables, so callers can treat it as the
        // not-registered result; a null argument also ends here, because equals(null) is false.
        return -1;
    }

    /**
     * Resolves an incoming id to the class it should be decoded as, returning the first entry
     * whose id matches.
     */
    public static Class getResponseClass(int id) {
        for (Pair<Integer, Class> response : responses) {
            // The int argument is boxed to an Integer so that Integer.equals compares by value;
            // for example id 109 matches the heartbeat entry and returns THeartBeatRsp.
            if (response.first.equals(id)) {
                return response.second;
            }
        }

        // Null means the id is not a response; callers have to check for it before using the
        // class, for example before decoding a notice id such as 1000.
        return null;
    }

    /**
     * Reverse lookup for notices; because ids share classes, this returns the earliest added id
     * for a class, for example 1019 for GroupGameNotice and 1011 for TeamInfoUpdateNotice.
     */
    public static int getNoticeId(Class cls) {
        for (Pair<Integer, Class> request : notices) {
            if (request.second.equals(cls)) {
                return request.first;
            }
        }
        return -1;
    }

    /**
     * Resolves a pushed notice id to its payload class; the result may be Integer for ids 1003 and
     * 6051 to 6053, and is null for an unknown id.
     */
    public static Class getNoticeClass(int id) {
        // Logs the requested id at info level on every call, before the scan, so ids that return
        // null are recorded too.
        LogUtils.i("getDownPacketClass %d", id);
        for (Pair<Integer, Class> response : notices) {
            if (response.first.equals(id)) {
                return response.second;
            }
        }

        return null;
    }

    /**
     * Tells whether a class is one of the registered response types; notice and request classes
     * give false unless they also appear in the response table.
     */
    public static boolean isResponseClass(Class cls) {
        for (Pair<Integer, Class> response : responses) {
            if (response.second.equals(cls)) {
                return true;
            }
        }

        return false;
    }
}
