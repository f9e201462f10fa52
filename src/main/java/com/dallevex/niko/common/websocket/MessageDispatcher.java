/*
 * Turns raw TubePacket frames from the websocket into typed objects and posts them to the app's
 * event bus. On the calling thread, dispatchMessage checks the packet's serviceId against
 * ProtoMapper, parses the payload into the mapped Jce class, and for a DOWN_PACKET checks and
 * normalizes the inner uri. It then queues the rest of the work on the main looper. There the
 * struct is posted unchanged, or handed to doDownPacket, which branches on the uri, decodes the
 * inner payload with ProtoParser.parseDownPacket and posts either that struct or a wrapper event
 * built from it. Chat, kick and gift events are also stored in LivingRoomManager through
 * postRoomEvent, gift broadcasts go through dispatchSubBroadcastGift, and core gifts are filtered
 * through NoticeManager in dispatchCoreGift.
 */
package com.dallevex.niko.common.websocket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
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
import com.duowan.Show.DailyActivityStarInfoRsp;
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
import com.duowan.Show.QueryLiveRoomBonusStatusRsp;
import com.duowan.Show.RoomInfoUpdateNotice;
import com.duowan.Show.SendHeartNotice;
import com.duowan.Show.SendItemSubBroadcastPacket;
import com.duowan.Show.TreasureBoxRsp;
import com.duowan.Show.UserLevelUpgradeNotice;
import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.JceStruct;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.niko.audio_pk.AudioPkLog;
import com.dallevex.niko.common.bean.BaseTransDownPacketRsp;
import com.dallevex.niko.common.event.PkOnMicChangeEvent;
import com.dallevex.niko.common.websocket.bean.GiftBannerEvent;
import com.dallevex.niko.common.websocket.bean.GiftBarrageEvent;
import com.dallevex.niko.common.websocket.bean.LivingRoomDrawEvent;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.common.websocket.bean.MasterGiftEffectEvent;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftListEvent;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.niko.common.websocket.bean.UserBoxTimeResetEvent;
import com.dallevex.niko.dailytask.DailyTaskInfoUpdateEvent;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.niko.livingroom.bean.NikoLivingRoomBurstBroadcastBean;
import com.dallevex.niko.livingroom.bean.NikoLivingRoomBurstScheduleBean;
import com.dallevex.niko.livingroom.event.NikoAnchorFansNameSettingEvent;
import com.dallevex.niko.livingroom.game.poko.LiveGameDataManager;
import com.dallevex.niko.livingroom.game.poko.model.LiveGameBean;
import com.dallevex.niko.livingroom.game.poko.model.LiveGameResultPublicEvent;
import com.dallevex.niko.livingroom.game.zilch.service.ZilchPushData;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.utils.SharePublicMsgManager;
import com.dallevex.niko.usersystem.event.MsgMarkReadNotifyNewEvent;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.ChangeCaptainNotice;
import com.dallevex.omhcg.hcg.CharmDataNotice;
import com.dallevex.omhcg.hcg.CoreGift;
import com.dallevex.omhcg.hcg.DOWN_PACKET;
import com.dallevex.omhcg.hcg.DeleteCaptainNotice;
import com.dallevex.omhcg.hcg.DisagreePkNotice;
import com.dallevex.omhcg.hcg.GiftEffectInfo;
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
import com.dallevex.omhcg.hcg.PropsItem;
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
import com.dallevex.omhcg.hcg.UserActivityPrivilege;
import com.dallevex.omhcg.hcg.UserEnterRoomNotice;
import com.dallevex.omhcg.hcg.UserPrivilegeNotice;
import com.dallevex.omhcg.manager.NoticeManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.websocket.packet.TubePacket;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.GsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MessageDispatcher {
    /**
     * Shared log tag for the LogUtils, LogManager and KLog calls in this class.
     */
    private static final String TAG = "MessageDispatcher";
    /**
     * Package prefix for the JSON beans of uri 1401; the trailing dot lets the protocol name be
     * appended directly to form a fully qualified class name.
     */
    private static final String BEAN_PACKAGE_PREFIX = "com.dallevex.niko.common.bean.";
    /**
     * Bound to the main looper, so the Runnable posted by dispatchMessage, and therefore
     * doDownPacket, every helper it calls and every bus post they make, run on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Taken from GsonUtil once per dispatcher and used only to turn uri 1401 JSON payloads into
     * bean objects.
     */
    private Gson gson;

    public MessageDispatcher() {
        gson = GsonUtil.getInstance();
    }

    /**
     * Returns false when the packet is turned away before anything is queued; true only means a
     * Runnable was posted to the main thread, not that any branch matched or that parsing worked.
     * For example, a DOWN_PACKET whose inner uri is 101400 passes, becomes 1400 and returns true,
     * while a raw inner uri of 1400 returns false.
     */
    public boolean dispatchMessage(final TubePacket tp) {
        LogUtils.tag(TAG).d("dispatchMessage tp.uri = %s", tp.serviceId);
        LogManager.i(TAG, "Received command type:" + tp.serviceId);
        // Two separate gates on the outer serviceId: the command must be known, and it must also
        // map to a class, or nothing is parsed.
        if (!ProtoMapper.isKnownCommand(tp.serviceId)) {
            LogManager.i(TAG, "Unknown command:" + tp.serviceId);
            return false;
        }
        final Class clazz = ProtoMapper.findCommandClass(tp.serviceId);
        if (clazz == null) {
            return false;
        }
        // The parse result is not null-checked here; a null result still reaches the main thread
        // and returns true, and is only dropped inside the Runnable.
        final Object parsed = ProtoParser.parseJceStruct(tp.payload, clazz);
        if (parsed instanceof DOWN_PACKET) {
            DOWN_PACKET downPacket = (DOWN_PACKET) parsed;
            LogUtils.tag(TAG).d("dispatchMessage DOWN_PACKET.uri = %s", downPacket.iUri);
            // Inner uris below 10000 are rejected outright. Values above 100000 have 100000
            // subtracted, so 101400 becomes 1400 and reaches the 1400 branch, while values from
            // 10000 to 100000, such as 10021, pass unchanged; exactly 100000 is not reduced.
            if (downPacket.getIUri() < 10000) {
                return false;
            }
            if (downPacket.getIUri() > 100000) {
                // This changes the parsed packet itself, and the same object is captured by the
                // Runnable below, so doDownPacket sees the reduced uri, not the one on the wire.
                downPacket.setIUri(downPacket.getIUri() - 100000);
            }
            // The registry lookup runs after the reduction, so the registry is queried with the
            // reduced uri.
            if (!ProtoMapper.isRegisteredUri(downPacket.getIUri())) {
                LogManager.i(TAG, "Unknown command:" + downPacket.iUri);
                return false;
            }
            if (ProtoMapper.findUriClass(downPacket.getIUri()) == null) {
                return false;
            }
        }
        // Everything after the checks runs later on the main thread, so the caller's thread never
        // runs the uri branching or the bus posts.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null parse is dropped without logging; structs other than DOWN_PACKET go to
                // the bus as they are, with no wrapping.
                if (parsed != null) {
                    if (parsed instanceof DOWN_PACKET) {
                        DOWN_PACKET downPacket = (DOWN_PACKET) parsed;
                        doDownPacket(downPacket);
                    } else {
                        EventBusManager.post(parsed);
                    }
                }
            }
        });
        // Reached for every packet that passed the checks above, including one whose payload
        // failed to parse.
        return true;
    }

    /**
     * Runs on the main thread. It repeats the registration check, requires the mapped class to be
     * a JceStruct, then walks an if-else chain on the uri; exactly one branch runs, and a uri with
     * no branch does nothing. Most branches decode with ProtoParser.parseDownPacket and either
     * post the decoded struct, wrap it in a LivingRoomMessageEvent or EventCenter, or update
     * LivingRoomManager.
     */
    private void doDownPacket(DOWN_PACKET downPacket) {
        long uri = downPacket.getIUri();
        // Uri 1402, routed further down to SendHeartNotice, is left out of the per-packet debug
        // and info logs.
        if (uri != 1402L) {
            LogUtils.tag(TAG).d("doDownPacket receive uri:" + uri);
            KLog.info(TAG, "  uri:" + uri);
        }
        if (!ProtoMapper.isRegisteredUri(uri)) {
            KLog.warn(TAG, "onPushMessage: no class registered for uri " + uri);
            return;
        }
        // Rejects uris whose mapped class does not extend JceStruct, since each branch casts the
        // parseDownPacket result to a Jce type.
        if (!JceStruct.class.isAssignableFrom(ProtoMapper.findUriClass(uri))) {
            KLog.info(TAG, "onPushMessage: class handler is not derived from JceStruct");
            return;
        }
        // Room chat. A notice is used only when it belongs to the room LivingRoomManager currently
        // holds; notices for any other room are dropped.
        if (1400L == uri) {
            MessageNotice messageNotice = (MessageNotice) ProtoParser.parseDownPacket(downPacket);
            if (messageNotice != null && messageNotice.lRoomId == LivingRoomManager.getInstance().getRoomId()) {
                LivingRoomMessageEvent messageEvent = new LivingRoomMessageEvent();
                messageEvent.messageNotice = messageNotice;
                messageEvent.roomId = messageNotice.lRoomId;
                // The sender uid picks the event type: a negative uid gives type 1, except -3,
                // which drops the message; a positive uid gives type 2 and copies the sender's
                // privilege list. A uid of 0 sets neither, so type keeps whatever the event's
                // default is.
                if (messageNotice.tUserInfo.lUid < 0) {
                    if (messageNotice.tUserInfo.lUid == -3) {
                        return;
                    }
                    messageEvent.type = 1;
                } else if (messageNotice.tUserInfo.lUid > 0) {
                    messageEvent.type = 2;
                    messageEvent.senderPrivileges = messageNotice.tUserInfo.vUserActivityPrivilegeList;
                }
                // The event is recorded in the room message store first, then posted on the bus,
                // so store and subscribers both see it.
                postRoomEvent(messageEvent);
                EventBusManager.post(messageEvent);
            }
        } else if (1500L == uri) {
            // Chat ban, event type 8. Unlike 1400 and 1514 there is no current-room check, but the
            // notice's room id is carried on the event.
            ForbidUserMessageNotice forbidUserMessageNotice = (ForbidUserMessageNotice) ProtoParser.parseDownPacket(downPacket);
            if (forbidUserMessageNotice != null) {

                LivingRoomMessageEvent messageEvent = new LivingRoomMessageEvent();
                messageEvent.type = 8;
                messageEvent.forbidSeconds = forbidUserMessageNotice.lTimeS;
                messageEvent.targetName = forbidUserMessageNotice.sForbidNick;
                messageEvent.roomId = forbidUserMessageNotice.lRoomId;
                postRoomEvent(messageEvent);
                EventBusManager.post(messageEvent);
            }
        } else if (1514L == uri) {
            AnchorKickUserNotice anchorKickUserNotice = (AnchorKickUserNotice) ProtoParser.parseDownPacket(downPacket);
            // Kick, event type 15, kept only when the notice's room matches the current room; the
            // kicked user's uid and nick go on the event.
            if (anchorKickUserNotice != null && anchorKickUserNotice.lRoomId == LivingRoomManager.getInstance().getRoomId()) {

                LivingRoomMessageEvent messageEvent = new LivingRoomMessageEvent();
                messageEvent.type = 15;
                messageEvent.roomId = anchorKickUserNotice.lRoomId;
                messageEvent.userId = anchorKickUserNotice.lUid;
                messageEvent.nickName = anchorKickUserNotice.sNick;
                postRoomEvent(messageEvent);
                EventBusManager.post(messageEvent);
            }
        } else if (9000L == uri || 9900L == uri) {
            SendItemSubBroadcastPacket item = (SendItemSubBroadcastPacket) ProtoParser.parseDownPacket(downPacket);
            if (item != null) {
                dispatchSubBroadcastGift(uri, item);
            }
        } else if (9800L == uri) {
            // These branches use instanceof rather than a cast, so a null result or a struct of
            // another class is dropped without a ClassCastException.
            Object jceStruct = ProtoParser.parseDownPacket(downPacket);
            if (jceStruct instanceof CoreGift) {
                EventBusManager.post(jceStruct);
            }
        } else if (9810L == uri) {
            Object jceStruct = ProtoParser.parseDownPacket(downPacket);
            if (jceStruct instanceof SendCoreGiftNotice) {
                // Core gift notices go through NoticeManager before any post; see
                // dispatchCoreGift.
                dispatchCoreGift((SendCoreGiftNotice) jceStruct);
            }
        } else if (9820L == uri) {
            Object jceStruct = ProtoParser.parseDownPacket(downPacket);
            if (jceStruct instanceof SendCoreGiftRankingListNotice) {
                EventBusManager.post(jceStruct);
            }
        } else if (10018L == uri) {
            Object jceStruct = ProtoParser.parseDownPacket(downPacket);
            if (jceStruct instanceof RoomGiftSponsorNotice) {
                EventBusManager.post(jceStruct);
            }
        } else if (11002L == uri) {
            Object jceStruct = ProtoParser.parseDownPacket(downPacket);
            if (jceStruct instanceof OpenNobleBannerNotice) {
                EventBusManager.post(jceStruct);
            }
        } else if (11003L == uri) {
            Object jceStruct = ProtoParser.parseDownPacket(downPacket);
            if (jceStruct instanceof OpenNobleMagicNotice) {
                EventBusManager.post(jceStruct);
            }
        } else if (4025L == uri) {
            // Uri 4025 uses the same packet class as 9000 and 9900 but posts it raw, skipping the
            // effect and gift-list events built in dispatchSubBroadcastGift.
            SendItemSubBroadcastPacket subBroadcastPacket = (SendItemSubBroadcastPacket)ProtoParser.parseDownPacket(downPacket);
            if (subBroadcastPacket != null) {
                EventBusManager.post(subBroadcastPacket);
            }
        } else if (4026L == uri) {
            PkRoomCreatedNotice roomCreatedNotice = (PkRoomCreatedNotice)ProtoParser.parseDownPacket(downPacket);
            if (roomCreatedNotice != null) {
                EventBusManager.post(roomCreatedNotice);
            }
        } else if (4027L == uri) {
            PkSubRoomReadyNotice subRoomReadyNotice = (PkSubRoomReadyNotice)ProtoParser.parseDownPacket(downPacket);
            if (subRoomReadyNotice != null) {
                EventBusManager.post(subRoomReadyNotice);
            }
        } else if (4029L == uri) {
            InvitePkNotice invitePkNotice = (InvitePkNotice)ProtoParser.parseDownPacket(downPacket);
            if (invitePkNotice != null) {
                EventBusManager.post(invitePkNotice);
            }
        } else if (4028L == uri) {
            DisagreePkNotice disagreePkNotice = (DisagreePkNotice)ProtoParser.parseDownPacket(downPacket);
            if (disagreePkNotice != null) {
                EventBusManager.post(disagreePkNotice);
            }
        } else if (4030L == uri) {
            PkResultNotice pkResultNotice = (PkResultNotice)ProtoParser.parseDownPacket(downPacket);
            if (pkResultNotice != null) {
                EventBusManager.post(pkResultNotice);
            }
        } else if (4031L == uri) {
            PkScoreUpdateNotice pkScoreUpdateNotice = (PkScoreUpdateNotice)ProtoParser.parseDownPacket(downPacket);
            if (pkScoreUpdateNotice != null) {
                EventBusManager.post(pkScoreUpdateNotice);
            }
        } else if (4032L == uri) {
            PkStartNotice pkStartNotice = (PkStartNotice)ProtoParser.parseDownPacket(downPacket);
            if (pkStartNotice != null) {
                EventBusManager.post(pkStartNotice);
            }
        } else if (4033L == uri) {
            // Uris 4033 and 4034 carry the same NoticeRoomMcEvent body; the boolean given to
            // PkOnMicChangeEvent is false for 4033 and true for 4034, and is the only thing that
            // tells them apart downstream.
            NoticeRoomMcEvent noticeRoomMcEvent = (NoticeRoomMcEvent)ProtoParser.parseDownPacket(downPacket);
            EventBusManager.post(new PkOnMicChangeEvent(noticeRoomMcEvent, false));
        } else if (4034L == uri) {
            NoticeRoomMcEvent noticeRoomMcEvent = (NoticeRoomMcEvent)ProtoParser.parseDownPacket(downPacket);
            EventBusManager.post(new PkOnMicChangeEvent(noticeRoomMcEvent, true));
        } else if (4035L == uri) {
            // Both 4035 and 10017 post RoomUpSwitchNotice unchanged.
            EventBusManager.post((RoomUpSwitchNotice)ProtoParser.parseDownPacket(downPacket));
        } else if (8003L == uri) {
            // Viewer count changes are posted sticky as type 4, so a subscriber that registers
            // later still gets the latest count.
            WS_RoomViewerChange wsRoomViewerChange = (WS_RoomViewerChange) ProtoParser
                    .parseDownPacket(downPacket);
            if (wsRoomViewerChange != null) {
                LivingRoomMessageEvent messageEvent = new LivingRoomMessageEvent();
                messageEvent.viewerChange = wsRoomViewerChange;
                messageEvent.type = 4;
                EventBusManager.postSticky(messageEvent);
            }
        } else if (8002L == uri) {
            // Stream stop and stream start (8001) are wrapped as types 5 and 6 and posted
            // normally, not sticky, so only subscribers registered at that moment see them.
            WS_StreamStop wsStreamStop = (WS_StreamStop) ProtoParser.parseDownPacket(downPacket);
            if (wsStreamStop != null) {
                KLog.info("WS_StreamStop" + wsStreamStop);
                LivingRoomMessageEvent event = new LivingRoomMessageEvent();
                event.streamStop = wsStreamStop;
                event.type = 5;
                EventBusManager.post(event);
            }
        } else if (8001L == uri) {
            WS_StreamNew wsStreamNew = (WS_StreamNew) ProtoParser.parseDownPacket(downPacket);
            if (wsStreamNew != null) {
                LivingRoomMessageEvent event = new LivingRoomMessageEvent();
                event.streamNew = wsStreamNew;
                event.type = 6;
                EventBusManager.post(event);
            }
        } else if (1401L == uri) {
            // A JSON envelope. The protocol name selects both an event id and a bean class under
            // BEAN_PACKAGE_PREFIX. For example, a protocol named "X" loads
            // com.dallevex.niko.common.bean.X. Only classes extending BaseTransDownPacketRsp are
            // posted.
            WS_JServerPacket jServerPacketEvent = (WS_JServerPacket) ProtoParser.parseDownPacket(downPacket);
            // A protocol name that ProtoMapper cannot map (id -1) is only logged. A missing bean
            // class, a failed JSON parse or any other exception lands in the catch and is printed,
            // so nothing is posted for that packet.
            if (jServerPacketEvent != null) {
                try {
                    String transProtocol = jServerPacketEvent.getSProtocolName();
                    int resultId = ProtoMapper.findProtocolId(transProtocol);
                    if (resultId != -1) {
                        ClassLoader classLoader = BaseApp.getInstance().getClassLoader();
                        Class targetClass = classLoader.loadClass(BEAN_PACKAGE_PREFIX + transProtocol);
                        // The loaded class must extend BaseTransDownPacketRsp; a class outside
                        // that hierarchy is skipped without a log.
                        if (BaseTransDownPacketRsp.class.isAssignableFrom(targetClass)) {
                            String jsonStr = jServerPacketEvent.getSData();
                            // 从Json对象转换为实体对象
                            BaseTransDownPacketRsp obj = (BaseTransDownPacketRsp) gson.fromJson(jsonStr, targetClass);
                            // The protocol name is stored on the bean, and the EventCenter code is
                            // the id ProtoMapper returned for that name, so subscribers can filter
                            // by code.
                            obj.setTransType(transProtocol);
                            // 发送对应的对象
                            EventBusManager.post(new EventCenter<>(resultId, obj));
                        }
                    } else {
                        LogManager.d(TAG, "can not support the protocol !");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (1701L == uri) {
            // ignored
        } else if (1510L == uri) {
            // Box task reset: iCountdown is copied into resetType and the event is posted inside
            // an EventCenter with code 5000.
            BoxTaskResetBroadcast taskBroadcast = (BoxTaskResetBroadcast) ProtoParser.parseDownPacket(downPacket);
            if (taskBroadcast != null) {
                UserBoxTimeResetEvent event = new UserBoxTimeResetEvent();
                event.resetType = taskBroadcast.iCountdown;
                EventBusManager.post(new EventCenter<>(5000, event));
            }
        } else if (1700L == uri) {
            // Read-mark notices are wrapped in MsgMarkReadNotifyNewEvent, not posted raw.
            MsgMarkReadNotify msgMarkReadNotifyEvent = (MsgMarkReadNotify) ProtoParser.parseDownPacket(downPacket);
            if (msgMarkReadNotifyEvent != null) {
                MsgMarkReadNotifyNewEvent event = new MsgMarkReadNotifyNewEvent();
                event.notify = msgMarkReadNotifyEvent;
                EventBusManager.post(event);
            }
        } else if (1512L == uri) {
            // When the entering user is the logged-in user, the post is delayed 500 ms on the main
            // thread through RxAndroid; other users' entries are posted at once. So a later notice
            // can reach subscribers before the user's own entry.
            final UserEnterRoomNotice enterNotice = (UserEnterRoomNotice)ProtoParser.parseDownPacket(downPacket);
            if (enterNotice != null) {
                if (enterNotice.lUserId == UserManager.getUdbUserId()) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                            EventBusManager.post(enterNotice);
                        }
                    }, 500, TimeUnit.MILLISECONDS);
                } else {
                    EventBusManager.post(enterNotice);
                }
            }
        } else if (1513L == uri) {
            // Online-user count changes are posted sticky, so late subscribers get the last value.
            EventBusManager.postSticky((RoomOnlineUsersChgNotice) ProtoParser.parseDownPacket(downPacket));
        } else if (1402L == uri) {
            // From here most branches cast the decoded struct to the named class and post it
            // unchanged; the cast throws a ClassCastException if the registry maps the uri to
            // another class.
            EventBusManager.post((SendHeartNotice) ProtoParser.parseDownPacket(downPacket));
        } else if (2001L == uri) {
            EventBusManager.post((NoticeRoomMcEvent) ProtoParser.parseDownPacket(downPacket));
        } else if (2002L == uri) {
            EventBusManager.post((NoticeMcRequest) ProtoParser.parseDownPacket(downPacket));
        } else if (2003L == uri) {
            EventBusManager.post((NoticeMcResponse) ProtoParser.parseDownPacket(downPacket));
        } else if (2004L == uri) {
            EventBusManager.post((NoticeMcReqTimeout) ProtoParser.parseDownPacket(downPacket));
        } else if (10017L == uri) {
            EventBusManager.post((RoomUpSwitchNotice) ProtoParser.parseDownPacket(downPacket));
        } else if (2007L == uri) {
            EventBusManager.post((NoticeWaitUserLeave) ProtoParser.parseDownPacket(downPacket));
        } else if (2006L == uri) {
            EventBusManager.post((NoticeWaitUserUpMc) ProtoParser.parseDownPacket(downPacket));
        } else if (2008L == uri) {
            EventBusManager.post((NoticeUserEvent) ProtoParser.parseDownPacket(downPacket));
        } else if (1403L == uri) {
            EventBusManager.post((RoomInfoUpdateNotice) ProtoParser.parseDownPacket(downPacket));
        } else if (2010L == uri) {
            EventBusManager.post((NoticeVersionUpdate) ProtoParser.parseDownPacket(downPacket));
        } else if (2011L == uri) {
            EventBusManager.post((NoticeCrossInvita) ProtoParser.parseDownPacket(downPacket));
        } else if (2012L == uri) {
            EventBusManager.post((NoticeCrossResult) ProtoParser.parseDownPacket(downPacket));
        } else if (2014L == uri) {
            // The iEvent field is logged before posting, which reads the decoded struct directly.
            NoticeCrossPkEvent eventEntity = (NoticeCrossPkEvent) ProtoParser.parseDownPacket(downPacket);
            KLog.info("LivingRoom--> 接收到通知 NoticeCrossPkEvent:" + eventEntity.iEvent);
            EventBusManager.post(eventEntity);
        } else if (2013L == uri) {
            EventBusManager.post((NoticeCrossCancel) ProtoParser.parseDownPacket(downPacket));
        } else if (2015L == uri) {
            EventBusManager.post((NoticeCrossPkInvita) ProtoParser.parseDownPacket(downPacket));
        } else if (2016L == uri) {
            EventBusManager.post((NoticeCrossPkResult) ProtoParser.parseDownPacket(downPacket));
        } else if (2017L == uri) {
            EventBusManager.post((NoticeCrossPkCancel) ProtoParser.parseDownPacket(downPacket));
        } else if (2018L == uri) {
            EventBusManager.post((NoticePkOverResult) ProtoParser.parseDownPacket(downPacket));
        } else if (2019L == uri) {
            EventBusManager.post((NoticePkScoreChange) ProtoParser.parseDownPacket(downPacket));
        } else if (1515L == uri) {
            EventBusManager.post((UserLevelUpgradeNotice) ProtoParser.parseDownPacket(downPacket));
        } else if (9001L == uri || 9002L == uri) {
            // ignored
        } else if (1516L == uri) { // 活动横条消息
            // Banner notices with operation type 1 are wrapped as LivingRoomMessageEvent type 22
            // with the notice in data; every other operation type is posted raw. Branch 1517 also
            // uses type 22, so a type 22 subscriber can receive either an ActivityBannerNotice or
            // an ActivityBroadcast in data.
            ActivityBannerNotice bannerNotice = (ActivityBannerNotice) ProtoParser.parseDownPacket(downPacket);
            if (bannerNotice.iOperationType != 1) {
                EventBusManager.post(bannerNotice);
            } else {
                LivingRoomMessageEvent event = new LivingRoomMessageEvent();
                event.type = 22;
                event.data = bannerNotice;
                EventBusManager.post(event);
            }
        } else if (uri == 1702L) {
            MsgToastNotice msgToastNotice = (MsgToastNotice) ProtoParser.parseDownPacket(downPacket);
            EventBusManager.post(msgToastNotice);
        } else if (uri == 2050L) {
            EventBusManager.post((NrCountDownNotice) ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 2051L) {
            EventBusManager.post((NrAnchorPosChangeNotice) ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 2109L) {
            EventBusManager.post((NoticeAudioPkApply) ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 2110L) {
            EventBusManager.post((NoticeAudioPkTeamEvent) ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 2111L) {
            // Audio PK start and result (2114) are logged to AudioPkLog after posting, so the log
            // line is written after the subscribers have run.
            NoticeAudioPkStart noticeAudioPkStart = (NoticeAudioPkStart) ProtoParser.parseDownPacket(downPacket);
            EventBusManager.post(noticeAudioPkStart);
            AudioPkLog.logInfo("NoticeAudioPkStart" + noticeAudioPkStart);
        } else if (uri == 2113L) {
            EventBusManager.post((NoticeAudioPkStop) ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 2112L) {
            EventBusManager.post((NoticeAutioPkScoreChange) ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 2114L) {
            NoticeAudioPkResult noticeAudioPkResult = (NoticeAudioPkResult) ProtoParser.parseDownPacket(downPacket);
            EventBusManager.post(noticeAudioPkResult);
            AudioPkLog.logInfo("NoticeAudioPkResult=" + noticeAudioPkResult);
        } else if (uri == 2115L) {
            EventBusManager.post((NoticeAudioPkPunStart) ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 2116L) {
            EventBusManager.post((NoticeAudioPkPunOver) ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 2117L) {
            EventBusManager.post((NoticeAutioPkAward) ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 1517L) {
            // Activity broadcasts are dispatched a second time on iOperationType. Their values
            // arrive as strings in mParamMap; numeric and boolean fields are read with
            // NumberConvertUtil.parseOrDefault, passing 0, 0L or false as the default. Operation
            // types with no branch below post nothing.
            ActivityBroadcast message = (ActivityBroadcast) ProtoParser.parseDownPacket(downPacket);
            if (message != null) {
                // Debug logging runs for every operation type except 20003. It is wrapped in a
                // catch of Throwable so that a logging failure cannot stop the dispatch below.
                try {
                    if (message.iOperationType != 20003) {
                        String debugeText = "ActivityBroadcastEntity => iOperationType=" + message.iOperationType;
                        if (message.mParamMap != null) {
                            debugeText += " nickName=" + message.mParamMap.get("nickname");
                            debugeText += " udbUserId=" + message.mParamMap.get("udbUserId");
                            debugeText += " times=" + message.mParamMap.get("times");
                            debugeText += " sharePeople=" + message.mParamMap.get("sharePeople");
                            debugeText += " roomId=" + message.mParamMap.get("roomId");
                        }
                        KLog.debug(debugeText + "   时间" + System.currentTimeMillis());
                    }
                }catch (Throwable e){

                }

                // Share message, type 21. It is not posted on the bus; it goes to
                // SharePublicMsgManager, and only when the room id from the map equals the current
                // room id. With a room id of "12345" and current room 12345 it is queued, and with
                // a different room it is dropped.
                if (message.iOperationType == 10001) {
                    LivingRoomMessageEvent event = new LivingRoomMessageEvent();
                    event.type = 21;
                    if (message.mParamMap != null) {
                        event.nickName = message.mParamMap.get("nickname");
                        event.userId = NumberConvertUtil.parseOrDefault(message.mParamMap.get("udbUserId"), 0L);
                        event.roomId = NumberConvertUtil.parseOrDefault(message.mParamMap.get("roomId"), 0L);
                    }

                    if (LivingRoomManager.getInstance().getRoomId() == event.roomId){
                        SharePublicMsgManager.getInstance().addMessage(event);
                    }
                } else if (message.iOperationType == 10002) {
                    // Operation types 10002 and 10003 carry a "times" value and 10004 a
                    // "sharePeople" value; each goes out as a LivingRoomDrawEvent tagged with its
                    // operation type.
                    LivingRoomDrawEvent event = new LivingRoomDrawEvent();
                    event.operationType = message.iOperationType;
                    event.times = message.mParamMap.get("times");
                    EventBusManager.post(event);
                } else if (message.iOperationType == 10003) {
                    LivingRoomDrawEvent event = new LivingRoomDrawEvent();
                    event.operationType = message.iOperationType;
                    event.times = message.mParamMap.get("times");
                    EventBusManager.post(event);
                } else if (message.iOperationType == 10004) {
                    LivingRoomDrawEvent event = new LivingRoomDrawEvent();
                    event.operationType = message.iOperationType;
                    event.sharePeople = message.mParamMap.get("sharePeople");
                    EventBusManager.post(event);
                } else if (message.iOperationType == 1) {
                    // Same type 22 wrapper as the banner branch of 1516, with the broadcast itself
                    // as data.
                    LivingRoomMessageEvent event = new LivingRoomMessageEvent();
                    event.type = 22;
                    event.data = message;
                    EventBusManager.post(event);
                } else if (message.iOperationType == 0) {
                    // Operation type 0 posts whatever parseNotice builds from the broadcast, not
                    // the broadcast itself.
                    EventBusManager.post(message.parseNotice());
                } else if (message.iOperationType == 20002) {
                    // Type 23 is posted even when mParamMap is null; the null case is logged as an
                    // error and the event goes out without the map fields.
                    LivingRoomMessageEvent event = new LivingRoomMessageEvent();
                    event.type = 23;
                    if (message.mParamMap != null) {
                        event.roomId = NumberConvertUtil.parseOrDefault(message.mParamMap.get("roomId"), 0L);
                        event.fanUdbId = NumberConvertUtil.parseOrDefault(message.mParamMap.get("fanUdbId"), 0L);
                        event.avatarUrl = message.mParamMap.get("avatarUrl");
                        KLog.debug("ActivityBroadcastEntity", "messageEvent.roomId=" + event.roomId + "messageEvent.fanUdbId=" + event.fanUdbId + "messageEvent.avatarUrl=" + event.avatarUrl);
                    } else {
                        KLog.error("ActivityBroadcastEntity", "message.mParamMap=null");
                    }
                    EventBusManager.post(event);
                } else if (message.iOperationType == 20001) {
                    // Unlike 20002, this event is posted only when mParamMap is present;
                    // fromBroadcast marks the star info as pushed, not fetched.
                    DailyTaskInfoUpdateEvent messageEvent = new DailyTaskInfoUpdateEvent();
                    messageEvent.fromBroadcast = true;
                    DailyActivityStarInfoRsp message_ = new DailyActivityStarInfoRsp();
                    if (message.mParamMap != null) {
                        message_.lUid = NumberConvertUtil.parseOrDefault(message.mParamMap.get("lUid"), 0L);
                        message_.iTotalExp = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iTotalExp"), 0);
                        message_.iLevel = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iLevel"), 0);
                        message_.iLevelNeedExp = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iLevelNeedExp"), 0);
                        message_.iLevelCurExp = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iLevelCurExp"), 0);
                        message_.bSuper = NumberConvertUtil.parseOrDefault(message.mParamMap.get("bSuper"), false);
                        message_.bReward = NumberConvertUtil.parseOrDefault(message.mParamMap.get("bReward"), false);
                        message_.sDate = message.mParamMap.get("sDate");
                        messageEvent.starInfoRsp = message_;
                        KLog.debug("ActivityBroadcastEntity", "messageEvent.isFromBroacast=true DailyActivityStarInfoRsp=" + message_);
                        EventBusManager.post(messageEvent);
                    } else {
                        KLog.error("ActivityBroadcastEntity", "message.mParamMap=null");
                    }
                } else if (message.iOperationType == 20003) {
                    // A TreasureBoxRsp is built field by field from the string map and posted like
                    // a fetched response.
                    TreasureBoxRsp message_ = new TreasureBoxRsp();
                    message_.iHasAward = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iHasAward"), 0);
                    message_.iAwardNum = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iAwardNum"), 0);
                    message_.iStatus = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iStatus"), 0);
                    message_.sUrl = message.mParamMap.get("sUrl");
                    message_.iNum = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iNum"), 0);
                    message_.iTreasureChargeNum = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iTreasureChargeNum"), 0);
                    message_.iTreasureMaxTargetNum = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iTreasureMaxTargetNum"), 0);
                    message_.iIsFollow = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iIsFollow"), 0);
                    message_.lUserGiftId = NumberConvertUtil.parseOrDefault(message.mParamMap.get("lUserGiftId"), 0L);
                    message_.lGiftId = NumberConvertUtil.parseOrDefault(message.mParamMap.get("lGiftId"), 0L);
                    message_.lUdbUserId = NumberConvertUtil.parseOrDefault(message.mParamMap.get("lUdbUserId"), 0L);
                    message_.sNickname = message.mParamMap.get("sNickname");
                    message_.sAvatarUrl = message.mParamMap.get("sAvatarUrl");
                    message_.iType = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iType"), 0);
                    // The privilege list arrives as a JSON array string and is decoded with Gson
                    // only when it is non-empty; otherwise vUserActivityPrivilegeList keeps the
                    // value set by the TreasureBoxRsp constructor.
                    String userActivityPrivilegeListStr = message.mParamMap.get("vUserActivityPrivilegeList");
                    if (!TextUtils.isEmpty(userActivityPrivilegeListStr)) {
                        ArrayList<UserActivityPrivilege> userActivityPrivilegeList = (ArrayList<UserActivityPrivilege>) GsonUtil.fromJson(userActivityPrivilegeListStr,
                                new TypeToken<ArrayList<UserActivityPrivilege>>() {
                                }.getType());
                        message_.vUserActivityPrivilegeList = userActivityPrivilegeList;
                    }
                    message_.lLimitTime = NumberConvertUtil.parseOrDefault(message.mParamMap.get("lLimitTime"), 0L);
                    EventBusManager.post(message_);
                } else if (message.iOperationType == 20005) {
                    // Operation type 20005 posts the fans-name event with false and no name; 20006
                    // posts it with true and the "nickName" value from the map.
                    EventBusManager.post(new NikoAnchorFansNameSettingEvent(false, null));
                } else if (message.iOperationType == 20006) {
                    EventBusManager.post(new NikoAnchorFansNameSettingEvent(true, message.mParamMap.get("nickName")));
                } else if (message.iOperationType == 20100) {
                    // A QueryLiveRoomBonusStatusRsp is filled from the map and posted like a
                    // fetched response.
                    QueryLiveRoomBonusStatusRsp rsp = new QueryLiveRoomBonusStatusRsp();
                    rsp.iStatus = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iStatus"), 0);
                    rsp.sMsg = message.mParamMap.get("sMsg");
                    rsp.lLiveRoomBonusId = NumberConvertUtil.parseOrDefault(message.mParamMap.get("lLiveRoomBonusId"), 0L);
                    rsp.iStep = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iStep"), 0);
                    rsp.iRound = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iRound"), 0);
                    rsp.sIconUrl = message.mParamMap.get("sIconUrl");
                    rsp.sIconUrlMd5 = message.mParamMap.get("sIconUrlMd5");
                    rsp.iScore = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iScore"), 0);
                    rsp.iTopScore = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iTopScore"), 0);
                    rsp.iNeedFollow = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iNeedFollow"), 0);
                    rsp.iLevel = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iLevel"), 0);
                    rsp.iNeedSendGift = NumberConvertUtil.parseOrDefault(message.mParamMap.get("iNeedSendGift"), 0);
                    rsp.sGiftId = message.mParamMap.get("sGiftId");
                    rsp.sCartoonUrl = message.mParamMap.get("sCartoonUrl");
                    rsp.sCartoonUrlMd5 = message.mParamMap.get("sCartoonUrlMd5");
                    rsp.sRuleUrl = message.mParamMap.get("sRuleUrl");
                    EventBusManager.post(rsp);
                } else if (message.iOperationType == 20101) {
                    // Burst progress: bonus id, score, top score and round are copied onto the
                    // schedule bean, which is posted raw.
                    NikoLivingRoomBurstScheduleBean nikoLivingRoomBurstScheduleBean = new NikoLivingRoomBurstScheduleBean();
                    nikoLivingRoomBurstScheduleBean.setlLiveRoomBonusId(NumberConvertUtil.parseOrDefault(message.mParamMap.get("lLiveRoomBonusId"), 0L));
                    nikoLivingRoomBurstScheduleBean.setiScore(NumberConvertUtil.parseOrDefault(message.mParamMap.get("iScore"), 0));
                    nikoLivingRoomBurstScheduleBean.setiTopScore(NumberConvertUtil.parseOrDefault(message.mParamMap.get("iTopScore"), 0));
                    nikoLivingRoomBurstScheduleBean.setiRound(NumberConvertUtil.parseOrDefault(message.mParamMap.get("iRound"), 0));

                    EventBusManager.post(nikoLivingRoomBurstScheduleBean);

                } else if (message.iOperationType == 20102) {
                    // setBonusName receives both the parsed "iType" and the "sLanguage" string;
                    // the finished bean is posted wrapped as LivingRoomMessageEvent type 27.
                    NikoLivingRoomBurstBroadcastBean nikoLivingRoomBurstBroadcastBean = new NikoLivingRoomBurstBroadcastBean();

                    nikoLivingRoomBurstBroadcastBean.setUserName(message.mParamMap.get("sNickName"));
                    nikoLivingRoomBurstBroadcastBean.setBonusName(NumberConvertUtil.parseOrDefault(message.mParamMap.get("iType"), 0), message.mParamMap.get("sLanguage"));
                    nikoLivingRoomBurstBroadcastBean.setiNum(NumberConvertUtil.parseOrDefault(message.mParamMap.get("iNum"), 0));
                    nikoLivingRoomBurstBroadcastBean.setiExpire(NumberConvertUtil.parseOrDefault(message.mParamMap.get("iExpire"), 0));

                    LivingRoomMessageEvent livingRoomMessageEvent = new LivingRoomMessageEvent();
                    livingRoomMessageEvent.data = nikoLivingRoomBurstBroadcastBean;
                    livingRoomMessageEvent.type= 27;
                    EventBusManager.post(livingRoomMessageEvent);
                } else if (message.iOperationType == 20200
                        || message.iOperationType == 20201
                        || message.iOperationType == 20202
                        || message.iOperationType == 20203) {
                    // The four operation types 20200 to 20203 all post the untouched broadcast
                    // inside a ZilchPushData.
                    ZilchPushData data = new ZilchPushData();
                    data.broadcast = message;
                    EventBusManager.post(data);
                }
            }
        } else if (uri == 2030L) {
            // PVP notices from 2030 to 2035 are each posted unchanged as their own class.
            EventBusManager.post((NoticePvpInvita) ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 2031L) {
            EventBusManager.post((NoticePvpCancel) ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 2032L) {
            EventBusManager.post((NoticePvpInvitaResult) ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 2033L) {
            EventBusManager.post((NoticePvpOver) ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 2034L) {
            EventBusManager.post((NoticePvpConfChange) ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 2035L) {
            EventBusManager.post((NoticePvpEvent) ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 2100L) {
            EventBusManager.post((NoticeScoreChange)ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 3000L) {
            EventBusManager.post((DiceResult)ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 3001L) {
            EventBusManager.post((DiceAnchorNumRsp)ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 4012L) {
            EventBusManager.post((UserPrivilegeNotice)ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 4015L) {
            EventBusManager.post((com.dallevex.omhcg.hcg.RoomAnnouncementUpdateNotice) ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 4019L) {
            EventBusManager.post((com.dallevex.omhcg.hcg.RoomAdminUpdateNotice) ProtoParser.parseDownPacket(downPacket));
        } else if (uri == 4014L) {
            // Live game result. When the game is known locally and vListNew is non-empty, each
            // entry of vListNew is used as a key into game.result and the matches replace vList. A
            // lookup that throws is printed and skipped, so vList can be shorter than vListNew.
            LiveGameResultNotice resultNotice = (LiveGameResultNotice) ProtoParser.parseDownPacket(downPacket);
            if (resultNotice != null) {
                if (LiveGameDataManager.hasGame(resultNotice.gameId)
                        && !CollectionUtils.isEmpty(resultNotice.vListNew)) {
                    LiveGameBean game = LiveGameDataManager.getGame(resultNotice.gameId);
                    if (game != null && !CollectionUtils.isEmpty(game.result)) {
                        final ArrayList list = new ArrayList<>();
                        for (Integer integer : resultNotice.vListNew) {
                            try {
                                list.add(game.result.get(integer));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        resultNotice.vList = list;
                    }
                }
            }
            // The notice is posted whether or not vList was rebuilt above.
            EventBusManager.post(resultNotice);

            // A second, room-scoped record of the same result, type 32 with the current room id.
            // Its data is rebuilt with the same lookup, but here only a non-null vListNew and a
            // locally known game are needed. This event goes only to the room message store, not
            // to the bus.
            LivingRoomMessageEvent messageEvent = new LivingRoomMessageEvent();
            messageEvent.type = 32;
            messageEvent.roomId = LivingRoomManager.getInstance().getRoomId();
            if (resultNotice != null) {
                LiveGameBean game = LiveGameDataManager.getGame(resultNotice.gameId);
                if (game != null) {
                    if (!CollectionUtils.isEmpty(game.result)
                            && resultNotice.vListNew != null) {
                        final ArrayList list = new ArrayList<>();
                        for (Integer integer : resultNotice.vListNew) {
                            try {
                                list.add(game.result.get(integer));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        messageEvent.data = new LiveGameResultPublicEvent(resultNotice.gameId, list, resultNotice.userinfo);
                    }

                }

            }
            postRoomEvent(messageEvent);
        } else if (uri == 4021L) {

            // Charm data is kept in a LivingRoomManager property instead of being posted. A notice
            // whose time is earlier than the stored one is dropped; equal or later times replace
            // it. For example, with a stored time of 200, a notice at 150 is dropped and one at
            // 200 is stored.
            CharmDataNotice charmDataNotice = (CharmDataNotice) ProtoParser.parseDownPacket(downPacket);
            CharmDataNotice charmDataNoticeOld = LivingRoomManager.getInstance().getCharmDataNoticeProperty().getValue();
            if (charmDataNoticeOld != null
                    && charmDataNotice != null
                    && charmDataNoticeOld.time > charmDataNotice.time) {
                return;
            }
            LivingRoomManager.getInstance().getCharmDataNoticeProperty().setPropertiesValue(charmDataNotice);

        } else if (10021L == uri) {
            // Uris 10021, 10002, 10007 and 10008 share this shape: the decoded RoomGameRankNotice
            // is wrapped in an EventCenter whose code is the uri cast to int, so subscribers tell
            // them apart only by that code.
            RoomGameRankNotice noticeData = (RoomGameRankNotice) ProtoParser.parseDownPacket(downPacket);
            EventCenter<RoomGameRankNotice> event = new EventCenter<>();
            event.setEventCode((int)uri);
            event.setData(noticeData);
            EventBusManager.post(event);
        } else if (10002L == uri) {
            RoomGameRankNotice noticeData = (RoomGameRankNotice) ProtoParser.parseDownPacket(downPacket);
            EventCenter<RoomGameRankNotice> event = new EventCenter<>();
            event.setEventCode((int)uri);
            event.setData(noticeData);
            EventBusManager.post(event);
        } else if (10007L == uri) {
            RoomGameRankNotice noticeData = (RoomGameRankNotice) ProtoParser.parseDownPacket(downPacket);
            EventCenter<RoomGameRankNotice> event = new EventCenter<>();
            event.setEventCode((int)uri);
            event.setData(noticeData);
            EventBusManager.post(event);
        } else if (10008L == uri) {
            RoomGameRankNotice noticeData = (RoomGameRankNotice) ProtoParser.parseDownPacket(downPacket);
            EventCenter<RoomGameRankNotice> event = new EventCenter<>();
            event.setEventCode((int)uri);
            event.setData(noticeData);
            EventBusManager.post(event);
        }else if (10022L == uri) {
            EventBusManager.post((RoomThemeUpdateNotice) ProtoParser.parseDownPacket(downPacket));
        } else if (10003L == uri) {
            EventBusManager.post((JoinListChangeNotice) ProtoParser.parseDownPacket(downPacket));
        } else if (10004L == uri) {
            EventBusManager.post((RoomGameStartNotice) ProtoParser.parseDownPacket(downPacket));
        } else if (10005L == uri) {
            EventBusManager.post((RoomUserGameStatusNotice) ProtoParser.parseDownPacket(downPacket));
        } else if (10006L == uri) {
            EventBusManager.post((ChangeCaptainNotice) ProtoParser.parseDownPacket(downPacket));
        } else if (10014L == uri) {
            EventBusManager.post((RoomModeSwitchNotice)ProtoParser.parseDownPacket(downPacket));
        } else if (10015L == uri) {
            EventBusManager.post((RoomGameModeSwitchNotice)ProtoParser.parseDownPacket(downPacket));
        } else if (10016L == uri) {
            EventBusManager.post((RoomEnrollConfigUpdateNotice)ProtoParser.parseDownPacket(downPacket));
        } else if (10010L == uri || 10011L == uri) {
            // Uris 10010 and 10011 carry a RoomGameKickNotice and are told apart the same way, by
            // the uri stored as the event code.
            RoomGameKickNotice noticeData = (RoomGameKickNotice) ProtoParser.parseDownPacket(downPacket);
            EventCenter<RoomGameKickNotice> event = new EventCenter<>();
            event.setEventCode((int)uri);
            event.setData(noticeData);
            EventBusManager.post(event);
        } else if (10009L == uri) {
            // Uri 10009 carries no decoded body; only the event code reaches subscribers.
            EventCenter<String> event = new EventCenter<>();
            event.setEventCode((int)uri);
            EventBusManager.post(event);
        } else if (10019L == uri) {
            EventBusManager.post((RoomGameUserResultNotice) ProtoParser.parseDownPacket(downPacket));
        } else if (10020L == uri) {
            // Uri 10020 is likewise not decoded; the event is posted with the code and a fixed
            // data value of 0.
            EventCenter<Integer> event = new EventCenter<>();
            event.setData(0);
            event.setEventCode((int)uri);
            EventBusManager.post(event);
        } else if (10023L == uri) {
            EventBusManager.post((DeleteCaptainNotice)ProtoParser.parseDownPacket(downPacket));
        } else if (11001L == uri) {
            EventBusManager.post((OpenNobleResultInfo)ProtoParser.parseDownPacket(downPacket));
        } else if (1050L == uri) {
            EventBusManager.post((TaskEntranceRedTipNotice)ProtoParser.parseDownPacket(downPacket));
        }
    }


    /**
     * Records a room-scoped event in LivingRoomManager; callers also post it on the bus when
     * subscribers need it, which the 4014 branch does not.
     */
    private void postRoomEvent(LivingRoomMessageEvent messageEvent) {
        LivingRoomManager.getInstance().addRoomMessage(messageEvent);
    }

    private void dispatchGiftEffects(SendItemSubBroadcastPacket item) {
        PropsItem propsItem = GiftDataMgr.getInstance().findPropsItem(item.iItemType);
        if (propsItem != null && propsItem.vEffectInfo != null) {
            for (GiftEffectInfo giftEffectInfo : propsItem.vEffectInfo) {
                switch (giftEffectInfo.iEffectType) {
                    case 112:
                        LivingRoomMessageEvent gift = new LivingRoomMessageEvent();
                        gift.sendItemPacket = item;
                        gift.type = 3;
                        gift.resource = giftEffectInfo.sResource;
                        gift.roomId = item.lRoomId;
                        postRoomEvent(gift);
                        EventBusManager.post(gift);
                        NikoPublicGiftEffectEvent publicgiftEffectInfo = new NikoPublicGiftEffectEvent();
                        publicgiftEffectInfo.senderAvatar = item.sSendUserHeadIcon;
                        publicgiftEffectInfo.senderName = item.sSenderNick;
                        publicgiftEffectInfo.count = item.iItemCount;
                        publicgiftEffectInfo.senderUid = item.lSenderUid;
                        publicgiftEffectInfo.resource = giftEffectInfo.sResource;
                        publicgiftEffectInfo.giftName = propsItem.sPropsName;
                        publicgiftEffectInfo.roomShowIncome = item.lRoomShowIncome;
                        publicgiftEffectInfo.totalIncome = item.lTotalInCome;
                        publicgiftEffectInfo.time = System.currentTimeMillis();
                        EventBusManager.post(publicgiftEffectInfo);
                        break;
                    case 113:
                        GiftBannerEvent giftBannerMessageEvent = new GiftBannerEvent();
                        giftBannerMessageEvent.propsItem = propsItem;
                        giftBannerMessageEvent.senderName = item.sSenderNick;
                        giftBannerMessageEvent.count = item.iItemCount;
                        giftBannerMessageEvent.sendTimestamp = item.lSenderUid;
                        giftBannerMessageEvent.giftName = item.sPresenterNick;
                        giftBannerMessageEvent.giftIcon = giftEffectInfo.sResource;
                        giftBannerMessageEvent.comboCount = giftEffectInfo.iEffectType;
                        giftBannerMessageEvent.senderUid = item.lRoomId;
                        giftBannerMessageEvent.roomId = item.lPresenterUid;
                        EventBusManager.post(giftBannerMessageEvent);
                        break;
                    case 116:
                        GiftBannerEvent giftBannerTwoWeekMessageEvent = new GiftBannerEvent();
                        giftBannerTwoWeekMessageEvent.propsItem = propsItem;
                        giftBannerTwoWeekMessageEvent.senderName = item.sSenderNick;
                        giftBannerTwoWeekMessageEvent.count = item.iItemCount;
                        giftBannerTwoWeekMessageEvent.sendTimestamp = item.lSenderUid;
                        giftBannerTwoWeekMessageEvent.giftName = item.sPresenterNick;
                        giftBannerTwoWeekMessageEvent.giftIcon = giftEffectInfo.sResource;
                        giftBannerTwoWeekMessageEvent.comboCount = giftEffectInfo.iEffectType;
                        giftBannerTwoWeekMessageEvent.senderUid = item.lRoomId;
                        giftBannerTwoWeekMessageEvent.roomId = item.lPresenterUid;
                        EventBusManager.post(giftBannerTwoWeekMessageEvent);
                        break;
                    case 115:
                        GiftBarrageEvent giftBarrageMessageEvent = new GiftBarrageEvent();
                        giftBarrageMessageEvent.propsItem = propsItem;
                        giftBarrageMessageEvent.senderUid = item.lSenderUid;
                        giftBarrageMessageEvent.count = item.iItemCount;
                        giftBarrageMessageEvent.type = giftEffectInfo.iEffectType;
                        giftBarrageMessageEvent.senderName = item.getSSenderNick();
                        EventBusManager.post(giftBarrageMessageEvent);
                        break;
                    case 111:
                        MasterGiftEffectEvent giftEffectEvent = new MasterGiftEffectEvent();
                        giftEffectEvent.propsItem = propsItem;
                        giftEffectEvent.giftEffectInfo = giftEffectInfo;
                        giftEffectEvent.senderName = item.sSenderNick;
                        giftEffectEvent.count = item.iItemCount;
                        giftEffectEvent.senderUid = item.lSenderUid;
                        EventBusManager.post(giftEffectEvent);
                        break;
                    case 117:
                        PublicGiftEffectEvent pge = new PublicGiftEffectEvent();
                        pge.propsItem = propsItem;
                        pge.giftEffectInfoList = propsItem.vEffectInfo;
                        pge.senderName = item.sSenderNick;
                        pge.count = item.iItemCount;
                        pge.senderUid = item.lSenderUid;
                        EventBusManager.post(pge);
                        break;
                }
            } //end for
        }
    }

    /**
     * Builds the gift name, icon, cost and effect list from the packet when iClass is 1, otherwise
     * from the local PropsItem catalog keyed by iItemType. If no effect list is found, for example
     * an unknown item type, nothing at all is posted for this gift.
     */
    private void dispatchSubBroadcastGift(long uri, SendItemSubBroadcastPacket item) {
        KLog.info(TAG, "sendItemSubBroadcastPacket = %s", item.toString());
        PropsItem propsItem = null;
        List<GiftEffectInfo> effectList = null;
        // class 1 packets carry their own gift name, icon, cost and effects
        String giftName = "";
        String giftIcon = "";
        float giftCost = 0;
        // For class 1 packets propsItem stays null, so the PublicGiftEffectEvent built below
        // carries a null propsItem and relies on the name, icon and cost copied here.
        if(item.iClass == 1) {
            effectList = item.vEffectInfo;
            giftName = item.sGiftName;
            giftIcon = item.sGiftIcon;
            giftCost = item.iCost;
        }else {
            propsItem = GiftDataMgr.getInstance().findPropsItem(item.iItemType);
            if(propsItem != null) {
                KLog.info(TAG, "propsItem = %s", propsItem);
                effectList = propsItem.vEffectInfo;
                giftName = propsItem.sPropsName;
                giftIcon = propsItem.getTPhoneResource().getSIcon();
                giftCost = propsItem.fCostGold;
            }
        }

        // Each effect entry first yields a type 3 LivingRoomMessageEvent, stored and posted,
        // whatever its effect type. So a gift with effects [1002, 5] yields two type 3 events, but
        // only the 1002 entry adds a NikoPublicGiftEffectEvent and a gift-list event.
        if (effectList != null) {
            for (GiftEffectInfo giftEffectInfo : effectList) {
                LivingRoomMessageEvent gift = new LivingRoomMessageEvent();
                gift.sendItemPacket = item;
                gift.type = 3;
                gift.resource = giftEffectInfo.sResource;
                gift.roomId = item.lRoomId;
                postRoomEvent(gift);
                EventBusManager.post(gift);
                switch (giftEffectInfo.iEffectType) {
                    // A full public gift effect, holding the sender, the presenter, combo and luck
                    // data and the whole effect list.
                    case 1001:
                        PublicGiftEffectEvent pge = new PublicGiftEffectEvent();
                        pge.propsItem = propsItem;
                        pge.giftName = giftName;
                        pge.giftCost = giftCost;
                        pge.giftIcon = giftIcon;
                        pge.giftTypeId = item.iItemType;
                        pge.giftEffectInfoList = effectList;
                        pge.senderName = item.sSenderNick;
                        pge.count = item.iItemCount;
                        pge.senderUid = item.lSenderUid;
                        pge.comboCount = item.iComboScore;
                        pge.senderAvatar = item.sSendUserHeadIcon;
                        pge.sendTimestamp = item.lTimestamp;
                        pge.luckPayBack = item.lLuckPayBack;
                        pge.luckMP = item.iLuckLevel;
                        pge.sMultiRoomUrl = item.sMultiRoomUrl;
                        pge.presentUid = item.lPresenterUid;
                        pge.presentName = item.sPresenterNick;
                        pge.presentAvatar = item.sPresenterUserHeadIcon;
                        pge.presentAvatarFrame = item.sPresenterFaceFrame;
                        if (item.tSenderInfo != null) {
                            pge.senderPrivilege = item.tSenderInfo.vUserActivityPrivilegeList;
                            pge.sendVipLevel = item.tSenderInfo.iVipLev;

                        }
                        if (item.extMap != null) {
                            // didNotShowOnSeat is true only when the "didNotShowLocat" value is
                            // exactly the string "1".
                            pge.didNotShowOnSeat = "1".equals(item.extMap.get("didNotShowLocat"));
                        }
                        // Marks a luck gift when any effect on the packet itself has type 5, even
                        // when effectList came from the catalog.
                        if (item.vEffectInfo != null) {
                            for (GiftEffectInfo effectInfo : item.vEffectInfo) {
                                if (effectInfo.iEffectType == 5) {
                                    pge.isLuckGift = true;
                                    break;
                                }
                            }
                        }
                        EventBusManager.post(pge);
                        // The gift-list event is posted after the effect event, so list
                        // subscribers run after effect subscribers for the same gift.
                        NikoPublicGiftListEvent listEvent = new NikoPublicGiftListEvent(item, giftIcon, giftName);
                        EventBusManager.post(listEvent);

                        break;
                    // The same sender and combo data as 1001, but as a NikoPublicGiftEffectEvent
                    // that also carries income totals, the combo group, the room id and a local
                    // receive time.
                    case 1002:
                        NikoPublicGiftEffectEvent publicgiftEffectInfo;
                        publicgiftEffectInfo = new NikoPublicGiftEffectEvent();

                        publicgiftEffectInfo.senderAvatar = item.sSendUserHeadIcon;
                        publicgiftEffectInfo.giftCost = giftCost;
                        publicgiftEffectInfo.senderName = item.sSenderNick;
                        publicgiftEffectInfo.count = item.iItemCount;
                        publicgiftEffectInfo.senderUid = item.lSenderUid;
                        publicgiftEffectInfo.resource = giftEffectInfo.sResource;
                        publicgiftEffectInfo.avatarWidgetUrl = item.sSenderFaceFrame;
                        if (item.extMap != null) {
                            publicgiftEffectInfo.didNotShowOnSeat = "1".equals(item.extMap.get("didNotShowLocat"));
                        }
                        if (item.tSenderInfo != null) {
                            publicgiftEffectInfo.senderPrivilege = item.tSenderInfo.vUserActivityPrivilegeList;
                            publicgiftEffectInfo.sendVipLevel = item.tSenderInfo.iVipLev;

                        }
                        if (item.vEffectInfo != null) {
                            for (GiftEffectInfo effectInfo : item.vEffectInfo) {
                                if (effectInfo.iEffectType == 5) {
                                    publicgiftEffectInfo.isLuckGift = true;
                                    break;
                                }
                            }
                        }
                        publicgiftEffectInfo.giftName = giftName;
                        publicgiftEffectInfo.roomShowIncome = item.lRoomShowIncome;
                        publicgiftEffectInfo.totalIncome = item.lTotalInCome;
                        publicgiftEffectInfo.time = System.currentTimeMillis();
                        publicgiftEffectInfo.comboCount = item.iComboScore;
                        publicgiftEffectInfo.giftTypeId = item.iItemType;
                        publicgiftEffectInfo.sendTimestamp = item.lTimestamp;
                        publicgiftEffectInfo.luckPayBack = item.lLuckPayBack;
                        publicgiftEffectInfo.luckMP = item.iLuckLevel;
                        publicgiftEffectInfo.sMultiRoomUrl = item.sMultiRoomUrl;
                        publicgiftEffectInfo.presentUid = item.lPresenterUid;
                        publicgiftEffectInfo.presentName = item.sPresenterNick;
                        publicgiftEffectInfo.roomId = item.lRoomId;
                        publicgiftEffectInfo.comboGroup = item.iComboGroup;

                        // A quick combo count above 1 marks a quick combo whose start score is the
                        // combo score minus that count; for example, a combo score of 10 with a
                        // quick count of 3 gives a start score of 7. A count of 0 or 1 leaves both
                        // fields unset.
                        if (item.iQuickComboCount > 1){
                            publicgiftEffectInfo.isQuickCombo = true;
                            publicgiftEffectInfo.comboStartScore = item.iComboScore - item.iQuickComboCount;
                        }

                        LogUtils.d("post messageGiftEvent iQuickComboCount %s sUrl %s", item.iQuickComboCount, item.sMultiRoomUrl);
                        EventBusManager.post(publicgiftEffectInfo);
                        // 通知礼物列表
                        NikoPublicGiftListEvent giftListEvent = new NikoPublicGiftListEvent(item, giftIcon, giftName);
                        // Only gifts decoded from uri 9900 are flagged as box gifts; 9000 gifts
                        // leave the flag unset.
                        if (9900L == uri) {
                            giftListEvent.isBoxGift = true;
                        }
                        EventBusManager.post(giftListEvent);
                        break;
                }
            } //end for
        }

    }

    /**
     * A core gift is posted only when NoticeManager reports it as new and cacheNotice returns
     * false; when cacheNotice returns true it is not posted here.
     */
    private void dispatchCoreGift(SendCoreGiftNotice sendCoreGiftNotice){
        if(NoticeManager.getInstance().isNewGift((Object) sendCoreGiftNotice)) {
            if(!NoticeManager.getInstance().cacheNotice(sendCoreGiftNotice)) {
                EventBusManager.post(sendCoreGiftNotice);
            }
        }
    }
}
