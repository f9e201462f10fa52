/*
 * Holds three static lookup tables that are filled once in the static initializer and afterwards
 * only read: tube command to struct class, down-packet uri to struct class, and tunnelled protocol
 * name to event id. Callers ask whether a key is known and then fetch its class. An absent key
 * answers false, null or -1, which lets a caller leave the packet to other handling. Adding a
 * message kind takes one more put in the static block and nothing else here.
 */
package com.dallevex.niko.common.websocket;

import com.dallevex.omhcg.hcg.ChangeCaptainNotice;
import com.dallevex.omhcg.hcg.CharmDataNotice;
import com.dallevex.omhcg.hcg.CoreGift;
import com.dallevex.omhcg.hcg.DeleteCaptainNotice;
import com.dallevex.omhcg.hcg.DisagreePkNotice;
import com.dallevex.omhcg.hcg.InvitePkNotice;
import com.dallevex.omhcg.hcg.JoinListChangeNotice;
import com.dallevex.omhcg.hcg.LiveGameResultNotice;
import com.dallevex.omhcg.hcg.MessageNotice;
import com.dallevex.omhcg.hcg.NoticeRoomMcEvent;
import com.dallevex.omhcg.hcg.OpenNobleBannerNotice;
import com.dallevex.omhcg.hcg.OpenNobleMagicNotice;
import com.dallevex.omhcg.hcg.OpenNobleResultInfo;
import com.dallevex.omhcg.hcg.PkResultNotice;
import com.dallevex.omhcg.hcg.PkRoomCreatedNotice;
import com.dallevex.omhcg.hcg.PkScoreUpdateNotice;
import com.dallevex.omhcg.hcg.PkStartNotice;
import com.dallevex.omhcg.hcg.PkSubRoomReadyNotice;
import com.dallevex.omhcg.hcg.RoomEnrollConfigUpdateNotice;
import com.dallevex.omhcg.hcg.RoomGameKickNotice;
import com.dallevex.omhcg.hcg.RoomGameModeSwitchNotice;
import com.dallevex.omhcg.hcg.RoomGameRankNotice;
import com.dallevex.omhcg.hcg.RoomGameStartNotice;
import com.dallevex.omhcg.hcg.RoomGameUserResultNotice;
import com.dallevex.omhcg.hcg.RoomGiftSponsorNotice;
import com.dallevex.omhcg.hcg.RoomModeSwitchNotice;
import com.dallevex.omhcg.hcg.RoomOnlineUsersChgNotice;
import com.dallevex.omhcg.hcg.RoomThemeUpdateNotice;
import com.dallevex.omhcg.hcg.RoomUpSwitchNotice;
import com.dallevex.omhcg.hcg.RoomUserGameStatusNotice;
import com.dallevex.omhcg.hcg.SendCoreGiftNotice;
import com.dallevex.omhcg.hcg.SendCoreGiftRankingListNotice;
import com.dallevex.omhcg.hcg.TaskEntranceRedTipNotice;
import com.dallevex.omhcg.hcg.UserEnterRoomNotice;
import com.dallevex.omhcg.hcg.UserPrivilegeNotice;
import com.duowan.Nimo.BoxTaskResetBroadcast;
import com.duowan.Nimo.ForbidUserMessageNotice;
import com.duowan.Nimo.MsgMarkReadNotify;
import com.duowan.Nimo.WS_JServerPacket;
import com.duowan.Nimo.WS_RoomViewerChange;
import com.duowan.Nimo.WS_StreamNew;
import com.duowan.Nimo.WS_StreamStop;
import com.duowan.Show.ActivityBannerNotice;
import com.duowan.Show.ActivityBroadcast;
import com.duowan.Show.AnchorKickUserNotice;
import com.duowan.Show.DiceAnchorNumRsp;
import com.duowan.Show.DiceResult;
import com.duowan.Show.MsgToastNotice;
import com.duowan.Show.NoticeAudioPkApply;
import com.duowan.Show.NoticeAudioPkPunOver;
import com.duowan.Show.NoticeAudioPkPunStart;
import com.duowan.Show.NoticeAudioPkResult;
import com.duowan.Show.NoticeAudioPkStart;
import com.duowan.Show.NoticeAudioPkStop;
import com.duowan.Show.NoticeAudioPkTeamEvent;
import com.duowan.Show.NoticeAutioPkAward;
import com.duowan.Show.NoticeAutioPkScoreChange;
import com.duowan.Show.NoticeCrossCancel;
import com.duowan.Show.NoticeCrossInvita;
import com.duowan.Show.NoticeCrossPkCancel;
import com.duowan.Show.NoticeCrossPkEvent;
import com.duowan.Show.NoticeCrossPkInvita;
import com.duowan.Show.NoticeCrossPkResult;
import com.duowan.Show.NoticeCrossResult;
import com.duowan.Show.NoticeMcReqTimeout;
import com.duowan.Show.NoticeMcRequest;
import com.duowan.Show.NoticeMcResponse;
import com.duowan.Show.NoticePkOverResult;
import com.duowan.Show.NoticePkScoreChange;
import com.duowan.Show.NoticePvpCancel;
import com.duowan.Show.NoticePvpConfChange;
import com.duowan.Show.NoticePvpEvent;
import com.duowan.Show.NoticePvpInvita;
import com.duowan.Show.NoticePvpInvitaResult;
import com.duowan.Show.NoticePvpOver;
import com.duowan.Show.NoticeScoreChange;
import com.duowan.Show.NoticeUserEvent;
import com.duowan.Show.NoticeVersionUpdate;
import com.duowan.Show.NoticeWaitUserLeave;
import com.duowan.Show.NoticeWaitUserUpMc;
import com.duowan.Show.NrAnchorPosChangeNotice;
import com.duowan.Show.NrCountDownNotice;
import com.duowan.Show.RoomInfoUpdateNotice;
import com.duowan.Show.SendHeartNotice;
import com.duowan.Show.SendItemSubBroadcastPacket;
import com.duowan.Show.UserLevelUpgradeNotice;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.hcg.DOWN_PACKET;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry MessageDispatcher and ProtoParser read: which tube commands it decodes (with their
 * struct), which down-packet uris it handles (with the struct each payload holds) and the event
 * ids of the JSON beans tunnelled under uri 1401 (named by their protocol, the bean's class name).
 * Anything not listed here is left to the tube channel's own mapping.
 */
public class ProtoMapper {
    /** The tube command that carries a DOWN_PACKET. */
    public static final int COMMAND_DOWN_PACKET = 301;

    /**
     * Boxed Integer keys: the int passed to isKnownCommand or findCommandClass autoboxes to
     * Integer and so equals the keys put here.
     */
    private static final Map<Integer, Class> COMMAND_CLASSES = new HashMap<>();
    /**
     * Every put uses an L literal so its key boxes to Long. An int literal would box to Integer,
     * never equal the Long that findUriClass(long) looks up, and leave the uri silently
     * unregistered.
     */
    private static final Map<Long, Class> URI_CLASSES = new HashMap<>();
    /**
     * Matched by exact, case-sensitive name; a name not here makes findProtocolId answer -1.
     */
    private static final Map<String, Integer> PROTOCOL_IDS = new HashMap<>();

    static {
        // Only this command is registered, so findCommandClass returns null and isKnownCommand
        // returns false for every other command.
        COMMAND_CLASSES.put(COMMAND_DOWN_PACKET, DOWN_PACKET.class);

        // The puts follow no numeric order, and HashMap lookup does not depend on it. What matters
        // is that each uri appears once, since a repeated put would quietly replace the earlier
        // class.
        URI_CLASSES.put(1400L, MessageNotice.class);
        URI_CLASSES.put(1500L, ForbidUserMessageNotice.class);
        URI_CLASSES.put(1514L, AnchorKickUserNotice.class);
        // 9000, 9900 and 4025 all decode as SendItemSubBroadcastPacket, so the struct alone does
        // not tell them apart; a caller that cares must keep the uri with the decoded object.
        URI_CLASSES.put(9000L, SendItemSubBroadcastPacket.class);
        URI_CLASSES.put(9900L, SendItemSubBroadcastPacket.class);
        // 9800, 9810 and 9820 form the core-gift group: the CoreGift struct itself, its send
        // notice and its ranking-list notice.
        URI_CLASSES.put(9800L, CoreGift.class);
        URI_CLASSES.put(9810L, SendCoreGiftNotice.class);
        URI_CLASSES.put(9820L, SendCoreGiftRankingListNotice.class);
        URI_CLASSES.put(10018L, RoomGiftSponsorNotice.class);
        // 11001 to 11003 cover the three noble structs, with 11001 registered near the end of the
        // block.
        URI_CLASSES.put(11002L, OpenNobleBannerNotice.class);
        URI_CLASSES.put(11003L, OpenNobleMagicNotice.class);
        URI_CLASSES.put(4025L, SendItemSubBroadcastPacket.class);
        // 4026 to 4032 map to the Pk notices, with 4029 put before 4028; the order makes no
        // difference to lookup.
        URI_CLASSES.put(4026L, PkRoomCreatedNotice.class);
        URI_CLASSES.put(4027L, PkSubRoomReadyNotice.class);
        URI_CLASSES.put(4029L, InvitePkNotice.class);
        URI_CLASSES.put(4028L, DisagreePkNotice.class);
        URI_CLASSES.put(4030L, PkResultNotice.class);
        URI_CLASSES.put(4031L, PkScoreUpdateNotice.class);
        URI_CLASSES.put(4032L, PkStartNotice.class);
        // 4033, 4034 and 2001 share NoticeRoomMcEvent.
        URI_CLASSES.put(4033L, NoticeRoomMcEvent.class);
        URI_CLASSES.put(4034L, NoticeRoomMcEvent.class);
        // 4035 and 10017 share RoomUpSwitchNotice.
        URI_CLASSES.put(4035L, RoomUpSwitchNotice.class);
        // The three WS_ viewer and stream structs sit at 8001 to 8003 and are put in descending
        // order.
        URI_CLASSES.put(8003L, WS_RoomViewerChange.class);
        URI_CLASSES.put(8002L, WS_StreamStop.class);
        URI_CLASSES.put(8001L, WS_StreamNew.class);
        // This entry decodes only the WS_JServerPacket wrapper; the JSON bean inside it is matched
        // by protocol name through PROTOCOL_IDS, not through this table.
        URI_CLASSES.put(1401L, WS_JServerPacket.class);
        URI_CLASSES.put(1510L, BoxTaskResetBroadcast.class);
        URI_CLASSES.put(1700L, MsgMarkReadNotify.class);
        URI_CLASSES.put(1512L, UserEnterRoomNotice.class);
        URI_CLASSES.put(1513L, RoomOnlineUsersChgNotice.class);
        URI_CLASSES.put(1402L, SendHeartNotice.class);
        URI_CLASSES.put(2001L, NoticeRoomMcEvent.class);
        // 2002 to 2004 are the Mc request, response and timeout notices. 2005 and 2009 have no
        // entry, so findUriClass returns null for them.
        URI_CLASSES.put(2002L, NoticeMcRequest.class);
        URI_CLASSES.put(2003L, NoticeMcResponse.class);
        URI_CLASSES.put(2004L, NoticeMcReqTimeout.class);
        URI_CLASSES.put(10017L, RoomUpSwitchNotice.class);
        URI_CLASSES.put(2007L, NoticeWaitUserLeave.class);
        URI_CLASSES.put(2006L, NoticeWaitUserUpMc.class);
        URI_CLASSES.put(2008L, NoticeUserEvent.class);
        URI_CLASSES.put(1403L, RoomInfoUpdateNotice.class);
        URI_CLASSES.put(2010L, NoticeVersionUpdate.class);
        // 2011 to 2017 hold the cross and cross-pk notices, with 2014 put before 2013; the pk
        // over-result and score notices follow at 2018 and 2019.
        URI_CLASSES.put(2011L, NoticeCrossInvita.class);
        URI_CLASSES.put(2012L, NoticeCrossResult.class);
        URI_CLASSES.put(2014L, NoticeCrossPkEvent.class);
        URI_CLASSES.put(2013L, NoticeCrossCancel.class);
        URI_CLASSES.put(2015L, NoticeCrossPkInvita.class);
        URI_CLASSES.put(2016L, NoticeCrossPkResult.class);
        URI_CLASSES.put(2017L, NoticeCrossPkCancel.class);
        URI_CLASSES.put(2018L, NoticePkOverResult.class);
        URI_CLASSES.put(2019L, NoticePkScoreChange.class);
        URI_CLASSES.put(1515L, UserLevelUpgradeNotice.class);
        URI_CLASSES.put(1516L, ActivityBannerNotice.class);
        URI_CLASSES.put(1702L, MsgToastNotice.class);
        URI_CLASSES.put(2050L, NrCountDownNotice.class);
        URI_CLASSES.put(2051L, NrAnchorPosChangeNotice.class);
        // 2109 to 2117 hold the audio pk notices, with 2113 put before 2112.
        URI_CLASSES.put(2109L, NoticeAudioPkApply.class);
        URI_CLASSES.put(2110L, NoticeAudioPkTeamEvent.class);
        URI_CLASSES.put(2111L, NoticeAudioPkStart.class);
        URI_CLASSES.put(2113L, NoticeAudioPkStop.class);
        URI_CLASSES.put(2112L, NoticeAutioPkScoreChange.class);
        URI_CLASSES.put(2114L, NoticeAudioPkResult.class);
        URI_CLASSES.put(2115L, NoticeAudioPkPunStart.class);
        URI_CLASSES.put(2116L, NoticeAudioPkPunOver.class);
        URI_CLASSES.put(2117L, NoticeAutioPkAward.class);
        URI_CLASSES.put(1517L, ActivityBroadcast.class);
        // 2030 to 2035 are the Pvp notices.
        URI_CLASSES.put(2030L, NoticePvpInvita.class);
        URI_CLASSES.put(2031L, NoticePvpCancel.class);
        URI_CLASSES.put(2032L, NoticePvpInvitaResult.class);
        URI_CLASSES.put(2033L, NoticePvpOver.class);
        URI_CLASSES.put(2034L, NoticePvpConfChange.class);
        URI_CLASSES.put(2035L, NoticePvpEvent.class);
        URI_CLASSES.put(2100L, NoticeScoreChange.class);
        // 3000 and 3001 carry DiceResult and DiceAnchorNumRsp.
        URI_CLASSES.put(3000L, DiceResult.class);
        URI_CLASSES.put(3001L, DiceAnchorNumRsp.class);
        URI_CLASSES.put(4012L, UserPrivilegeNotice.class);
        URI_CLASSES.put(4014L, LiveGameResultNotice.class);
        // Written with full package names because these two classes are not imported; they live in
        // the same hcg package as the imported notices.
        URI_CLASSES.put(4019L, com.dallevex.omhcg.hcg.RoomAdminUpdateNotice.class);
        URI_CLASSES.put(4015L, com.dallevex.omhcg.hcg.RoomAnnouncementUpdateNotice.class);
        URI_CLASSES.put(4021L, CharmDataNotice.class);
        // Four uris, 10021, 10002, 10007 and 10008, all decode as RoomGameRankNotice.
        URI_CLASSES.put(10021L, RoomGameRankNotice.class);
        URI_CLASSES.put(10002L, RoomGameRankNotice.class);
        URI_CLASSES.put(10007L, RoomGameRankNotice.class);
        URI_CLASSES.put(10008L, RoomGameRankNotice.class);
        URI_CLASSES.put(10022L, RoomThemeUpdateNotice.class);
        URI_CLASSES.put(10003L, JoinListChangeNotice.class);
        URI_CLASSES.put(10004L, RoomGameStartNotice.class);
        URI_CLASSES.put(10005L, RoomUserGameStatusNotice.class);
        URI_CLASSES.put(10006L, ChangeCaptainNotice.class);
        URI_CLASSES.put(10014L, RoomModeSwitchNotice.class);
        URI_CLASSES.put(10015L, RoomGameModeSwitchNotice.class);
        URI_CLASSES.put(10016L, RoomEnrollConfigUpdateNotice.class);
        // 10010 and 10011 share RoomGameKickNotice.
        URI_CLASSES.put(10010L, RoomGameKickNotice.class);
        URI_CLASSES.put(10011L, RoomGameKickNotice.class);
        // 10009 carries no payload; only its code is posted.
        URI_CLASSES.put(10009L, JceStruct.class);
        URI_CLASSES.put(10019L, RoomGameUserResultNotice.class);
        // 10020 carries no payload; only its code is posted.
        URI_CLASSES.put(10020L, JceStruct.class);
        URI_CLASSES.put(10023L, DeleteCaptainNotice.class);
        URI_CLASSES.put(11001L, OpenNobleResultInfo.class);
        URI_CLASSES.put(1050L, TaskEntranceRedTipNotice.class);

        // EventCenter codes of the tunnelled JSON beans (com.dallevex.niko.common.bean.<protocol>).
        PROTOCOL_IDS.put("TransDownPacketRsp", 6);
        // Other bean names, such as TransDownRankUpRsp, have no entry and map to -1.
        PROTOCOL_IDS.put("TransDownAnchorPacketRsp", 8);
        PROTOCOL_IDS.put("TransDownRankTopRsp", 11);
    }

    public static boolean isKnownCommand(int command) {
        // No null value is ever put, so containsKey here agrees with findCommandClass returning
        // non-null.
        return COMMAND_CLASSES.containsKey(command);
    }

    /**
     * The struct a command's payload holds, or null for an unknown command.
     */
    public static Class findCommandClass(int command) {
        return COMMAND_CLASSES.get(command);
    }

    public static boolean isRegisteredUri(long uri) {
        // The same agreement as in isKnownCommand holds: true exactly when findUriClass returns
        // non-null, JceStruct entries included.
        return URI_CLASSES.containsKey(uri);
    }

    /**
     * The struct a down packet of this uri holds, or null for an unregistered uri.
     */
    public static Class findUriClass(long uri) {
        // Example: 1402 gives SendHeartNotice.class, and 2005 gives null.
        return URI_CLASSES.get(uri);
    }

    /** Same as findUriClass. */
    public static Class getClassByUri(long uri) {
        return findUriClass(uri);
    }

    /**
     * The event id a tunnelled protocol is posted under, or -1 when the protocol is not handled.
     */
    public static int findProtocolId(String protocol) {
        // Example: "TransDownRankTopRsp" gives 11, "transdownranktoprsp" gives -1 because matching
        // is case-sensitive, and null gives -1 without a map lookup.
        Integer id = protocol == null ? null : PROTOCOL_IDS.get(protocol);
        // The null check comes before unboxing; returning id directly for a missing name would
        // throw NullPointerException.
        return id == null ? -1 : id;
    }
}
