/*
 * Acts as the central instant-messaging hub for the app, kept as one process-wide instance. It
 * listens to websocket pushes and event-bus events, pulls one-to-one messages from the server page
 * by page, turns them into Message rows in MsgDao, and sends the outgoing chat items. A typical
 * send builds a Message with sendState 2, tells listeners through onMessageAdded, calls
 * imApi.sendIMMsg, and then has doOnNext write sendState 0 or 1 back to MsgDao before the
 * subscriber notifies listeners again. Pulled pages are converted and stored on the io scheduler
 * and reported to listeners on the main thread. Another pull is chained while the server reports
 * more pages. Gift and blind-box broadcasts are expanded into effect events, which go either to
 * the Listener list or to the event bus depending on the room type, and may also leave a gift row
 * in the chat history.
 */
package com.dallevex.omhcg.manager;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Pair;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.duowan.Show.SendItemSubBroadcastPacket;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.json.JsonUtils;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftListEvent;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.widget.livingbanner.impl.LivingRoomBlindBoxBroadcast;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.BattleData;
import com.dallevex.omhcg.hcg.BlindBoxNotice;
import com.dallevex.omhcg.hcg.BlindBoxReward;
import com.dallevex.omhcg.hcg.ClientPingInfo;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GiftEffectInfo;
import com.dallevex.omhcg.hcg.IMData;
import com.dallevex.omhcg.hcg.MessageNotice;
import com.dallevex.omhcg.hcg.P2PMsgRsp;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.hcg.PullP2PMsgAckReq;
import com.dallevex.omhcg.hcg.PullP2PMsgReq;
import com.dallevex.omhcg.hcg.RoomBroadcastNotice;
import com.dallevex.omhcg.hcg.SendBattleMsgReq;
import com.dallevex.omhcg.hcg.SendBattleMsgRsp;
import com.dallevex.omhcg.hcg.SendIMMsgReq;
import com.dallevex.omhcg.hcg.SendIMMsgRsp;
import com.dallevex.omhcg.hcg.SenderInfo;
import com.dallevex.omhcg.hcg.UserId;
import com.dallevex.omhcg.hcg.UserInfo;
import com.dallevex.omhcg.hcg.UserPreSignedFaceUrlReq;
import com.dallevex.omhcg.hcg.UserPreSignedFaceUrlRsp;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.entity.IndieGameInvitation;
import com.dallevex.omhcg.model.entity.VoiceInfo;
import com.dallevex.omhcg.model.entity.msgext.PicInfo;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.IMApi;
import com.dallevex.omhcg.model.server.UserApi;
import com.dallevex.omhcg.taf.TafException;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.noble.NoblePref;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.websocket.RxWebSocket;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * The lint suppression covers the many subscribe calls in this class whose returned Disposable is
 * dropped. Only the message pull keeps its Disposable, in pullDisposable, because it is the only
 * chain that is cancelled later.
 */
@SuppressLint("CheckResult")
public class IMService {
    private static final String TAG = "IMService";

    /**
     * Created lazily by getInstance. The constructor wires every websocket and event-bus
     * subscription of this class, so nothing is received until getInstance is first called.
     */
    private static IMService instance;

    /**
     * Observers of message and gift events. A copy-on-write list lets the many dispatch loops
     * below iterate while another thread adds or removes a listener. Each loop walks a snapshot
     * taken when it starts, so a listener added during a dispatch misses that event.
     */
    private CopyOnWriteArrayList<Listener> listeners;
    /**
     * Retrofit service for pulling, acknowledging and sending IM messages. It is created once in
     * init and reused by every IM request. The image upload steps create a UserApi on each call
     * instead.
     */
    private IMApi imApi;

    /**
     * Handle on the page currently being pulled. Each pullMessagesFrom call overwrites it.
     * pullMessages, a disconnect, login and logout dispose it, so an older chain stops before its
     * subscriber can deliver the page or schedule the next one.
     */
    private Disposable pullDisposable;

    /**
     * Double-checked creation. The outer null test skips the lock once the instance exists. The
     * inner test stops two racing threads from both constructing, which would register this class
     * twice on the event bus and duplicate every websocket subscription.
     */
    public static IMService getInstance() {
        if (instance == null) {
            synchronized (IMService.class) {
                if (instance == null) {
                    instance = new IMService();
                }
            }
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way to obtain the service. All setup is delegated to
     * init.
     */
    private IMService() {
        init();
    }

    /**
     * Wires all inbound sources. The listener list and imApi are created before the subscriptions,
     * because the connection callback goes straight into pullMessages, which needs imApi.
     */
    private void init() {
        listeners = new CopyOnWriteArrayList<>();
        imApi = RetrofitManager.getInstance().create(IMApi.class);
        // Registration makes the two @Subscribe handlers below receive events. Nothing in this
        // class unregisters it, so it keeps receiving events for as long as the instance exists.
        EventBus.getDefault().register(this);

        // Connection state drives pulling: true starts a full pull marked as a refresh, and false
        // cancels the pull in progress.
        RxWebSocket.observeConnected().subscribe(this::onConnectionChanged);

        // Integer frames from the websocket pass the filter only when they equal 1003. A passing
        // frame starts an incremental pull through onMsgUpdate.
        RxWebSocket.observe(Integer.class)
                .filter(this::isMsgUpdateCode)
                .subscribe(this::onMsgUpdate);

        // Frames with id 1046 are decoded as RoomBroadcastNotice. If handleRoomBroadcast throws,
        // RxJava routes the error to logError and ends this subscription, so later notices of this
        // kind are no longer received.
        RxWebSocket.observeById(1046, RoomBroadcastNotice.class)
                .subscribe(this::handleRoomBroadcast, IMService::logError);

    }


    /**
     * Acts only when both data and protocolName are non-empty and the protocol name is exactly
     * BlindBoxNotice. Any other protocol name is logged and ignored. The data is JSON parsed with
     * GsonUtil, and a null parse result is dropped silently.
     */
    private void handleRoomBroadcast(RoomBroadcastNotice notice) throws Exception {
        if (TextUtils.isEmpty(notice.data) || TextUtils.isEmpty(notice.protocolName)) return;
        LogUtils.tag(TAG).d("_EUriLiveRoomBroadcastNewNotice protocolName %s", notice.protocolName);
        if (notice.protocolName.equals("BlindBoxNotice")) {
            BlindBoxNotice data = GsonUtil.fromJson(notice.data, BlindBoxNotice.class);
            if (data != null) {
                handleBlindBoxNotice(data);
            }
        }
    }

    /**
     * Shared error sink for subscriptions whose result is not otherwise used. It only logs, so
     * these failures never reach listeners or change any stored row.
     */
    private static void logError(Throwable ex) throws Exception {
        LogUtils.tag(TAG).e(ex);
    }

    /**
     * Turns one blind-box notice into a room message, optional translated system lines, and
     * gift-effect events for each reward. Room type 4 sends effects to the Listener list and
     * writes a chat row through handleGiftMessageEvent. Other room types post everything to the
     * event bus instead.
     */
    private void handleBlindBoxNotice(BlindBoxNotice mBoxNotice) {

        KLog.info(TAG, "mBoxNotice = %s",  mBoxNotice.toString());
        // Without a reward list the whole notice is ignored, including the room message and any
        // translated lines.
        if (mBoxNotice.rewards != null) {

            // Type 3 marks this event as one carrying a blind-box notice. handleGiftMessageEvent
            // acts only on that type together with a non-null blindBoxNotice.
            LivingRoomMessageEvent livingRoomMessageEvent = new LivingRoomMessageEvent();
            livingRoomMessageEvent.blindBoxNotice = mBoxNotice;
            livingRoomMessageEvent.type = 3;
            livingRoomMessageEvent.roomId = mBoxNotice.roomId;

            // The event is recorded in the room's message list for every room type, before the
            // branch below decides how it is announced.
            LivingRoomManager.getInstance().addRoomMessage(livingRoomMessageEvent);
            // Room type 4 takes the listener path. The same value is tested again for each effect
            // further down, so both tests must change together.
            if (mBoxNotice.roomType == 4) {
                // For this room type the notice becomes a chat history row rather than an
                // event-bus post, and no translated system lines are produced.
                handleGiftMessageEvent(livingRoomMessageEvent);
            } else {
                EventBusManager.post(livingRoomMessageEvent);

                List<Map<String, String>> multiLang = mBoxNotice.multiLang;

                if (multiLang != null) {
                    // The code is lower-cased to match the map keys. Each map in multiLang gives
                    // at most one line: the device language's text when present, otherwise the en
                    // entry. Example: with code es and a map holding only en and fr, the en text
                    // is used; a map with neither key gives nothing.
                    String languageCode = LanguageUtil.getSystemLanguageCode().toLowerCase();

                    for (Map<String, String> langMap : multiLang) {
                        String scontent;
                        if (langMap.containsKey(languageCode)) {
                            scontent = langMap.get(languageCode);
                        } else {
                            scontent = langMap.get("en");
                        }
                        // Each resolved text becomes its own type 1 event wrapping a
                        // MessageNotice. It is added to the room list and posted, so three maps
                        // can add up to three separate system lines.
                        if (scontent != null) {
                            LivingRoomMessageEvent messageEvent = new LivingRoomMessageEvent();
                            messageEvent.type = 1;
                            MessageNotice message = new MessageNotice();
                            message.sContent = scontent;
                            messageEvent.messageNotice = message;
                            messageEvent.roomId = mBoxNotice.roomId;
                            LivingRoomManager.getInstance().addRoomMessage(messageEvent);
                            EventBusManager.post(messageEvent);
                            LogUtils.tag(TAG).d("system scontent %s", scontent);
                        }
                    }
                }


            }



            LogUtils.tag(TAG).d("rewards size:%d", mBoxNotice.rewards == null ? 0 : mBoxNotice.rewards.size());
            // Rewards are processed in list order, and only rewardType 1 is expanded into effects.
            // Its long id is cast to int for the lookup in the props catalogue of GiftDataMgr.
            for (BlindBoxReward reward : mBoxNotice.rewards) {
                if (reward.rewardType == 1) {
                    PropsItem propsItem = GiftDataMgr.getInstance().findPropsItem((int) reward.rewardId);
                    // A reward whose prop is unknown to GiftDataMgr is logged and skipped, and the
                    // remaining rewards are still processed.
                    if (propsItem == null) {
                        LogUtils.tag(TAG).e("No prop relate to reward %d", reward.rewardId);
                        continue;
                    }
                    KLog.info(TAG, "propsItem = %s", propsItem);
                    List<GiftEffectInfo> list = propsItem.vEffectInfo;
                    String sPropsName = propsItem.sPropsName;
                    // getTPhoneResource is dereferenced without a check, so a PropsItem found here
                    // must carry a phone resource.
                    String sIcon = propsItem.getTPhoneResource().getSIcon();
                    float fCostGold = propsItem.fCostGold;
                    // The catalogue's effect list takes precedence. The reward's own
                    // effectInfoList is used only when the prop has none. With neither list the
                    // reward produces no effect events.
                    if (list == null) {
                        list = reward.effectInfoList;
                    }

                    if (list != null) {
                        for (GiftEffectInfo giftEffectInfo : list) {

                            // Only effect types 1001 and 1002 produce events. Any other effect
                            // type falls to the default branch and is ignored.
                            switch (giftEffectInfo.iEffectType) {
                                case 1001:
                                    // One PublicGiftEffectEvent is built for each 1001 effect and
                                    // reused for every repetition in the amount loop below, so
                                    // receivers get the same object several times.
                                    PublicGiftEffectEvent publicGiftEffectEvent = new PublicGiftEffectEvent();
                                    publicGiftEffectEvent.propsItem = propsItem;
                                    publicGiftEffectEvent.giftName = sPropsName;
                                    publicGiftEffectEvent.giftCost = fCostGold;
                                    publicGiftEffectEvent.giftIcon = sIcon;
                                    publicGiftEffectEvent.giftTypeId = (int) reward.rewardId;
                                    publicGiftEffectEvent.giftEffectInfoList = list;
                                    publicGiftEffectEvent.count = 1;
                                    publicGiftEffectEvent.sendTimestamp = System.currentTimeMillis();
                                    publicGiftEffectEvent.blindBoxIcon = mBoxNotice.blindBoxIcon;
                                    publicGiftEffectEvent.rewards = new ArrayList<>();
                                    publicGiftEffectEvent.rewards.add(reward);

                                    // Sender fields are filled only when the notice names a
                                    // consumer. Otherwise they keep the event's defaults.
                                    if (mBoxNotice.consumer != null) {
                                        publicGiftEffectEvent.senderAvatar = mBoxNotice.consumer.avatarUrl;
                                        publicGiftEffectEvent.giftCost = fCostGold;
                                        publicGiftEffectEvent.senderName = mBoxNotice.consumer.nickName;
                                        publicGiftEffectEvent.senderUid = mBoxNotice.consumer.udbId;
                                    }

                                    // Presenter fields, including the avatar frame, are copied
                                    // only when the notice has a presenter.
                                    if (mBoxNotice.presenter != null) {
                                        publicGiftEffectEvent.presentUid = mBoxNotice.presenter.udbId;
                                        publicGiftEffectEvent.presentName = mBoxNotice.presenter.nickName;
                                        publicGiftEffectEvent.presentAvatarFrame = mBoxNotice.presenter.faceFrame;
                                    }

                                    // These assignments override earlier ones. The icon becomes
                                    // the effect's resource instead of the prop icon, and the
                                    // timestamp becomes the reward's own instead of the current
                                    // time. giftName and giftTypeId are set again to the same
                                    // values.
                                    publicGiftEffectEvent.giftIcon = giftEffectInfo.sResource;
                                    publicGiftEffectEvent.giftName = sPropsName;
                                    // comboCount comes from the notice's comboScore here, while
                                    // the 1002 branch fixes it at 1.
                                    publicGiftEffectEvent.comboCount = mBoxNotice.comboScore;
                                    publicGiftEffectEvent.giftTypeId = (int) reward.rewardId;
                                    publicGiftEffectEvent.sendTimestamp = reward.timestamp;

                                    // The event is emitted once per unit of reward.amount.
                                    // Example: amount 3 in a room that is not type 4 posts the
                                    // effect, the list event and the banner broadcast three times
                                    // each, nine posts in all. Amount 0 posts nothing.
                                    for (int i = 0; i < reward.amount;i++) {
                                        if (mBoxNotice.roomType == 4) {
                                            for (Listener listener : listeners) {
                                                listener.onPublicGiftEffect(publicGiftEffectEvent);
                                            }
                                        } else {
                                            EventBusManager.post(publicGiftEffectEvent);

                                            // The list event and the banner broadcast are built
                                            // new on every repetition, unlike the reused effect
                                            // event.
                                            EventBusManager.post(new NikoPublicGiftListEvent(mBoxNotice,reward, giftEffectInfo.sResource, sPropsName));
                                            EventBusManager.post(new LivingRoomBlindBoxBroadcast(mBoxNotice, reward));
                                        }
                                    }



                                    break;
                                case 1002: {
                                    // Unlike 1001, a 1002 effect is emitted once, with count
                                    // carrying the reward amount. count, giftCost and sender
                                    // fields are set only when the notice has a consumer, so
                                    // without one, count keeps the event's default.
                                    NikoPublicGiftEffectEvent nikoPublicGiftEffectEvent = new NikoPublicGiftEffectEvent();
                                    if (mBoxNotice.consumer != null) {
                                        nikoPublicGiftEffectEvent.senderAvatar = mBoxNotice.consumer.avatarUrl;
                                        nikoPublicGiftEffectEvent.giftCost = fCostGold;
                                        nikoPublicGiftEffectEvent.senderName = mBoxNotice.consumer.nickName;
                                        nikoPublicGiftEffectEvent.count = reward.amount;
                                        nikoPublicGiftEffectEvent.senderUid = mBoxNotice.consumer.udbId;
                                    }

                                    if (mBoxNotice.presenter != null) {
                                        nikoPublicGiftEffectEvent.presentUid = mBoxNotice.presenter.udbId;
                                        nikoPublicGiftEffectEvent.presentName = mBoxNotice.presenter.nickName;
                                    }
                                    nikoPublicGiftEffectEvent.blindBoxIcon = mBoxNotice.blindBoxIcon;
                                    nikoPublicGiftEffectEvent.rewards = new ArrayList<>();
                                    nikoPublicGiftEffectEvent.rewards.add(reward);
                                    // didNotShowOnSeat becomes true only when extMap holds exactly
                                    // the string 1 under didNotShowLocat. A missing map or key
                                    // leaves the field at its default, and any other value gives
                                    // false.
                                    if (mBoxNotice.extMap != null) {
                                        String value = mBoxNotice.extMap.get("didNotShowLocat");
                                        nikoPublicGiftEffectEvent.didNotShowOnSeat = "1".equals(value);

                                    }
                                    nikoPublicGiftEffectEvent.giftIcon = giftEffectInfo.sResource;
                                    nikoPublicGiftEffectEvent.giftName = sPropsName;
                                    nikoPublicGiftEffectEvent.time = System.currentTimeMillis();
                                    nikoPublicGiftEffectEvent.comboCount = 1;
                                    nikoPublicGiftEffectEvent.giftTypeId = (int) reward.rewardId;
                                    nikoPublicGiftEffectEvent.sendTimestamp = reward.timestamp;
                                    nikoPublicGiftEffectEvent.isQuickCombo = false;
                                    nikoPublicGiftEffectEvent.roomId = mBoxNotice.roomId;
                                    // comboGroup takes the reward id, so events for the same
                                    // reward id carry the same group value. The time field is the
                                    // local clock, while sendTimestamp is the reward's own time.
                                    nikoPublicGiftEffectEvent.comboGroup = reward.rewardId;
                                    nikoPublicGiftEffectEvent.isBlindBox = true;
                                    nikoPublicGiftEffectEvent.bgImage = reward.bgImg;

                                    // Room type 4 goes to listeners only. Other rooms get the
                                    // effect and a list event on the bus but, unlike 1001, no
                                    // LivingRoomBlindBoxBroadcast.
                                    if (mBoxNotice.roomType == 4) {
                                        for (Listener listener : listeners) {
                                            listener.onNikoPublicGiftEffect(nikoPublicGiftEffectEvent);
                                        }
                                    } else {
                                        EventBusManager.post(nikoPublicGiftEffectEvent);
                                        EventBusManager.post(new NikoPublicGiftListEvent(mBoxNotice,reward, giftEffectInfo.sResource, sPropsName));

                                    }
                                }
                                break;
                                default:
                                    break;
                            }

                        }
                    }
                }
            }
        }
    }


    /**
     * Writes a gift row into the chat history for a type 3 event whose blind-box notice is from
     * room type 4. Every other event or room type returns without effect. Both consumer and
     * presenter are read without null checks, so the notice must carry both.
     */
    public void handleGiftMessageEvent(LivingRoomMessageEvent livingRoomMessageEvent) {
        if (livingRoomMessageEvent.type == 3 && livingRoomMessageEvent.blindBoxNotice != null) {
            if (livingRoomMessageEvent.blindBoxNotice.roomType != 4) return;
            UserInfo consumer = livingRoomMessageEvent.blindBoxNotice.consumer;
            UserInfo presenter = livingRoomMessageEvent.blindBoxNotice.presenter;

            long currentUser = UserManager.getUserId();
            // The current user must be one side of the gift. A notice between two other users
            // leaves no chat row.
            if (presenter.uid != currentUser && consumer.uid != currentUser) return;

            // One poko tag is built per reward, followed by X, the amount and a space. Example:
            // icons a (amount 2) and b (amount 1) give <poko img ="a">1</poko>X2 <poko img
            // ="b">1</poko>X1 with a trailing space. A null reward list leaves the buffer empty.
            StringBuffer sb=new StringBuffer();
            if (livingRoomMessageEvent.blindBoxNotice.rewards != null) {

                for (BlindBoxReward rewardInfo : livingRoomMessageEvent.blindBoxNotice.rewards) {
                    sb.append("<poko img =\"" + rewardInfo.rewardIcon + "\">1</poko>X" +  rewardInfo.amount);
                    sb.append(" ");
                }

            }
            // The received-label resource text is placed before the tags, the whole string is
            // wrapped in html tags, and it is stored under giftContentHtml in the JSON payload.
            String giftContentHtml = String.format("<html>%s%s</html>", ResourceUtils
                    .getString(R.string.desc_received), sb);
            Map<String, String> map = new HashMap<>();
            map.put("giftContentHtml", giftContentHtml);

            com.dallevex.omhcg.model.db.table.Message dbmessage = new com.dallevex.omhcg.model.db.table.Message();
            // msgType 2 and content type 22 match the gift broadcast handler below, so both paths
            // write the same kind of row, though with different payload keys.
            dbmessage.msgType = 2;
            dbmessage.createTime = System.currentTimeMillis();
            dbmessage.msgContentType = 22;
            dbmessage.payloadJson = GsonUtil.toJson(map);

            // When the current user is the presenter, the row is filed under the consumer with
            // sendFrom 1 and the accept text, and only this branch applies the user's noble level.
            // Otherwise the row is filed under the presenter with sendFrom 2 and the send text.
            if (presenter.uid == currentUser) {
                dbmessage.userId = consumer.uid;
                dbmessage.nickName = consumer.nickName;
                dbmessage.avatarUrl = consumer.avatarUrl;
                dbmessage.faceFrame = consumer.faceFrame;
                dbmessage.sendFrom = 1;
                dbmessage.msgContent = ResourceUtils.getString(R.string.msg_im_gift_accept);
                applyNobleLevel(dbmessage);
            } else {
                dbmessage.userId = presenter.uid;
                dbmessage.nickName = presenter.nickName;
                dbmessage.avatarUrl = presenter.avatarUrl;
                dbmessage.faceFrame = presenter.faceFrame;
                dbmessage.sendFrom = 2;
                dbmessage.msgContent = ResourceUtils.getString(R.string.msg_im_gift_send);
            }

            // Stored synchronously on the calling thread. It is then announced through
            // onMessagePulled with isRefresh true and the local clock as server time, the same
            // callback that pulled messages use.
            MsgDao.getInstance().addMessage(dbmessage);
            for (Listener listener : listeners) {
                listener.onMessagePulled(dbmessage, dbmessage.createTime, true);
            }
        }
    }

    /**
     * Handles gift broadcasts from the event bus on the main thread. Nothing happens unless the
     * item type is found in the props catalogue. Each 1001 or 1002 effect of the prop produces one
     * event for the Listener list only. After the effects, a gift row is written to the chat
     * history.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendItemSubBroadcastPacket giftBroadcast) {

        PropsItem propsItem = GiftDataMgr.getInstance().findPropsItem(giftBroadcast.iItemType);

        if (propsItem != null) {
            LogUtils.tag(TAG).d("propsItem = %s", propsItem);
            String sPropsName = propsItem.sPropsName;
            // As in the blind-box path, getTPhoneResource must return a non-null resource here.
            String sIcon = propsItem.getTPhoneResource().getSIcon();
            List<GiftEffectInfo> list = propsItem.vEffectInfo;
            float fCostGold = propsItem.fCostGold;
            // Unlike the blind-box path there is no fallback effect list. A prop without
            // vEffectInfo goes straight to writing the chat row.
            if (list != null) {
                for (GiftEffectInfo giftEffectInfo : list) {

                    switch (giftEffectInfo.iEffectType) {
                        case 1001:
                            // The 1001 event keeps the prop icon and takes count, combo score,
                            // timestamp and luck fields from the packet. Sender privileges are
                            // copied only when tSenderInfo is present.
                            PublicGiftEffectEvent publicGiftEffectEvent = new PublicGiftEffectEvent();
                            publicGiftEffectEvent.propsItem = propsItem;
                            publicGiftEffectEvent.giftName = sPropsName;
                            publicGiftEffectEvent.giftCost = fCostGold;
                            publicGiftEffectEvent.giftIcon = sIcon;
                            publicGiftEffectEvent.giftTypeId = giftBroadcast.iItemType;
                            publicGiftEffectEvent.giftEffectInfoList = list;
                            publicGiftEffectEvent.senderName = giftBroadcast.sSenderNick;
                            publicGiftEffectEvent.count = giftBroadcast.iItemCount;
                            if (giftBroadcast.tSenderInfo != null) {
                                publicGiftEffectEvent.senderPrivilege = giftBroadcast.tSenderInfo.vUserActivityPrivilegeList;
                            }
                            publicGiftEffectEvent.senderUid = giftBroadcast.lSenderUid;
                            publicGiftEffectEvent.comboCount = giftBroadcast.iComboScore;

                            publicGiftEffectEvent.senderAvatar = giftBroadcast.sSendUserHeadIcon;
                            publicGiftEffectEvent.sendTimestamp = giftBroadcast.lTimestamp;
                            publicGiftEffectEvent.luckPayBack = giftBroadcast.lLuckPayBack;
                            publicGiftEffectEvent.luckMP = giftBroadcast.iLuckLevel;
                            publicGiftEffectEvent.sMultiRoomUrl = giftBroadcast.sMultiRoomUrl;

                            publicGiftEffectEvent.presentUid = giftBroadcast.lPresenterUid;
                            publicGiftEffectEvent.presentName = giftBroadcast.sPresenterNick;

                            for (Listener listener : listeners) {
                                listener.onPublicGiftEffect(publicGiftEffectEvent);
                            }
                            break;
                        case 1002:
                            // The 1002 event also carries the room income figures, room id and
                            // combo group from the packet. It uses the effect resource as its icon
                            // and the local clock as its time.
                            NikoPublicGiftEffectEvent nikoPublicGiftEffectEvent = new NikoPublicGiftEffectEvent();
                            nikoPublicGiftEffectEvent.senderAvatar = giftBroadcast.sSendUserHeadIcon;
                            nikoPublicGiftEffectEvent.giftCost = fCostGold;
                            nikoPublicGiftEffectEvent.senderName = giftBroadcast.sSenderNick;
                            nikoPublicGiftEffectEvent.count = giftBroadcast.iItemCount;
                            nikoPublicGiftEffectEvent.senderUid = giftBroadcast.lSenderUid;
                            nikoPublicGiftEffectEvent.giftIcon = giftEffectInfo.sResource;
                            if (giftBroadcast.tSenderInfo != null) {
                                nikoPublicGiftEffectEvent.senderPrivilege = giftBroadcast.tSenderInfo.vUserActivityPrivilegeList;
                            }
                            nikoPublicGiftEffectEvent.giftName = sPropsName;
                            nikoPublicGiftEffectEvent.goldCoinCount = giftBroadcast.lRoomShowIncome;
                            nikoPublicGiftEffectEvent.goldCoinCountTotal = giftBroadcast.lTotalInCome;
                            nikoPublicGiftEffectEvent.time = System.currentTimeMillis();
                            nikoPublicGiftEffectEvent.comboCount = giftBroadcast.iComboScore;
                            nikoPublicGiftEffectEvent.giftTypeId = giftBroadcast.iItemType;
                            nikoPublicGiftEffectEvent.sendTimestamp = giftBroadcast.lTimestamp;
                            nikoPublicGiftEffectEvent.luckPayBack = giftBroadcast.lLuckPayBack;
                            nikoPublicGiftEffectEvent.luckMP = giftBroadcast.iLuckLevel;
                            nikoPublicGiftEffectEvent.sMultiRoomUrl = giftBroadcast.sMultiRoomUrl;

                            nikoPublicGiftEffectEvent.presentUid = giftBroadcast.lPresenterUid;
                            nikoPublicGiftEffectEvent.presentName = giftBroadcast.sPresenterNick;

                            nikoPublicGiftEffectEvent.roomId = giftBroadcast.lRoomId;
                            nikoPublicGiftEffectEvent.comboGroup = giftBroadcast.iComboGroup;

                            for (Listener listener : listeners) {
                                listener.onNikoPublicGiftEffect(nikoPublicGiftEffectEvent);
                            }
                            break;
                        default:
                            break;
                    }

                }
            }

            // The row's payload stores the prop icon and the item count as strings. For example, a
            // count of 5 becomes the JSON string "5" under giftCount.
            Map<String, String> map = new HashMap<>();
            map.put("giftIcon", sIcon);
            map.put("giftCount", "" + giftBroadcast.iItemCount);
            Message message = new Message();
            message.msgType = 2;
            message.createTime = System.currentTimeMillis();
            message.msgContentType = 22;
            message.payloadJson = GsonUtil.toJson(map);

            // Mirrors handleGiftMessageEvent with the texts swapped. When the current user sent
            // the gift, the row is filed under the presenter with sendFrom 1, the send text and
            // the user's noble level. Otherwise it is filed under the sender with sendFrom 2 and
            // the accept text.
            if (giftBroadcast.lSenderUid == UserManager.getUserId()) {
                message.userId = giftBroadcast.lPresenterUid;
                message.nickName = giftBroadcast.sPresenterNick;
                message.avatarUrl = giftBroadcast.sPresenterUserHeadIcon;
                message.faceFrame = giftBroadcast.sPresenterFaceFrame;
                message.sendFrom = 1;
                message.msgContent = ResourceUtils.getString(R.string.msg_im_gift_send);
                applyNobleLevel(message);
            } else {
                message.userId = giftBroadcast.lSenderUid;
                message.nickName = giftBroadcast.sSenderNick;
                message.avatarUrl = giftBroadcast.sSendUserHeadIcon;
                message.faceFrame = giftBroadcast.sSenderFaceFrame;
                message.sendFrom = 2;
                message.msgContent = ResourceUtils.getString(R.string.msg_im_gift_accept);
            }

            // Written on the main thread, because this handler runs in ThreadMode.MAIN. It is then
            // reported to listeners as a pulled row with isRefresh true.
            MsgDao.getInstance().addMessage(message);
            for (Listener listener : listeners) {
                listener.onMessagePulled(message, message.createTime, true);
            }
        }
    }

    /**
     * Login (type 1) and logout (type 2) both cancel any running pull, so pages fetched for the
     * previous account are not delivered. Neither starts a new pull. New pulls come only from a
     * connection, an update notice or an outside pullMessages call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        if (event.type == 1) {
            if (pullDisposable != null) {
                pullDisposable.dispose();
            }
            LogUtils.tag(TAG).i("login");
        } else if (event.type == 2) {
            if (pullDisposable != null) {
                pullDisposable.dispose();
            }
            LogUtils.tag(TAG).i("logout");
        }
    }

    /**
     * Builds a SendItemSubBroadcastPacket from hard-coded ids, names, URLs and a single 1002
     * effect, and posts it on the event bus, where the gift broadcast handler receives it on the
     * main thread. That handler looks up item type 19 in the catalogue and shows nothing if it is
     * absent. It reads effects from the catalogue entry, not from the packet's vEffectInfo or
     * sGiftIcon.
     */
    public void postMockGiftBroadcast() {
        SendItemSubBroadcastPacket packet = new SendItemSubBroadcastPacket();
        packet.iItemType = 19;
        packet.iItemCount = 1;
        packet.lPresenterUid = 1599511676366L;
        packet.lSenderUid = 1839511637787L;
        packet.sPresenterNick = "TestHost01";
        packet.sSenderNick = "TestSender";
        packet.sSendUserHeadIcon = "https://cdn-test.example/image/face/202001/19/1579417400065/323142-200.png";
        packet.lTimestamp = 1592560345031L;
        packet.iComboScore = 1;
        packet.tSenderInfo = new SenderInfo();
        ArrayList<GiftEffectInfo> mockInfos = new ArrayList<>();
        GiftEffectInfo mockInfo = new GiftEffectInfo();
        mockInfo.iEffectType = 1002;
        mockInfo.iPropsCount = 1;
        mockInfo.sResource = " https://cdn-test.example/gift/97B0299C9342B6E7463D1E63105B0A37_xuanzhuanmuma.svga";
        mockInfos.add(mockInfo);
        packet.vEffectInfo = mockInfos;
        packet.sGiftIcon = "https://cdn-test.example/banner/9911C7185727811CB6B1F860E9FC91F0_旋转木马.png";
        EventBusManager.post(packet);
    }

    /**
     * A connect calls pullMessages(true), marking the results as a refresh after reconnecting. A
     * disconnect only disposes the running pull. Pages already delivered stay stored.
     */
    private void onConnectionChanged(Boolean connected) throws Exception {
        if (connected) {
            LogUtils.tag(TAG).i("websocket connected, start pullMsg");
            pullMessages(true);
        } else {
            LogUtils.tag(TAG).w((Object) "websocket disconnected");
            if (pullDisposable != null) {
                pullDisposable.dispose();
            }
        }
    }

    /**
     * Filter for the websocket integer stream: only the value 1003 passes on to onMsgUpdate.
     */
    private boolean isMsgUpdateCode(Integer hyUnas) throws Exception {
        return hyUnas.intValue() == 1003;
    }

    /**
     * The integer itself is not used. Any value that passes the filter triggers an incremental
     * pull.
     */
    private void onMsgUpdate(Integer hyUnas) throws Exception {
        handleMsgUpdateNotice();
    }

    /**
     * Pulls started by an update notice are marked isRefresh false, which separates them from
     * pulls after a reconnect.
     */
    private void handleMsgUpdateNotice() {
        LogUtils.tag(TAG).i("msg update notice");
        pullMessages(false);
    }

    /**
     * pull messages from server
     *
     * @param isRefresh 是否来自于断网重连的刷新
     */
    public void pullMessages(boolean isRefresh) {
        // Any pull in progress is cancelled before a new chain starts at nextTs 0, so two chains
        // never deliver pages at the same time.
        if (pullDisposable != null) {
            pullDisposable.dispose();
        }
        pullMessagesFrom(0, isRefresh);
    }

    /**
     * Fetches one page starting at nextTs. When the server reports more, it calls itself with the
     * returned nextTs. Each call replaces pullDisposable, so disposing it stops the chain at the
     * current page. Conversion, acknowledgement and storage run on the io scheduler, and listener
     * callbacks run on the main thread.
     */
    private void pullMessagesFrom(long nextTs, final boolean isRefresh) {
        LogUtils.tag(TAG).i("start pull msg" + nextTs);

        // The user id model is captured once, so the pull and its acknowledgement name the same
        // user even if the account changes while the request is in flight.
        final UserId userId = UserManager.getUserIdModel();
        pullDisposable =
                imApi.pullP2PMsg(new PullP2PMsgReq(userId, nextTs))
                        .map(
                                new Function<P2PMsgRsp, Pair<List<Message>, P2PMsgRsp>>() {
                                    @Override
                                    public Pair<List<Message>, P2PMsgRsp> apply(P2PMsgRsp rsp)
                                            throws Exception {
                                        // An acknowledgement is sent only for a non-empty page
                                        // with a non-zero nextTs, carrying that nextTs and the
                                        // page size. Example: 20 items with nextTs 500 acknowledge
                                        // (500, 20). Its result is only logged, so a failed
                                        // acknowledgement does not stop this page.
                                        if (rsp.nextTs != 0
                                                && rsp.data != null
                                                && !rsp.data.isEmpty()) {
                                            // acknowledge the pulled messages
                                            imApi.pullP2PMsgAck(
                                                    new PullP2PMsgAckReq(
                                                            userId, rsp.nextTs, rsp.data.size()))
                                                    .subscribe(RxUtils.emptyConsumer(), IMService::logError);
                                        }
                                        // convertP2PMessages iterates rsp.data without a null
                                        // check, so a response reaching this point needs a
                                        // non-null data list. The converted rows and the raw
                                        // response travel together so later steps can read
                                        // serverTime, hasMore and nextTs.
                                        return Pair.create(convertP2PMessages(rsp), rsp);
                                    }
                                })
                        .doOnNext(
                                new Consumer<Pair<List<Message>, P2PMsgRsp>>() {
                                    @Override
                                    public void accept(Pair<List<Message>, P2PMsgRsp> listP2PMsgRspPair)
                                            throws Exception {
                                        // Rows for which isStorable returns false are kept out of
                                        // MsgDao but are still delivered to listeners below.
                                        // Content type 15 items therefore arrive without being
                                        // saved.
                                        if (!listP2PMsgRspPair.first.isEmpty()) {
                                            List<Message> storableMessages = new ArrayList<>();
                                            for (Message message : listP2PMsgRspPair.first) {
                                                if (isStorable(message)) {
                                                    storableMessages.add(message);
                                                }
                                            }
                                            if (!storableMessages.isEmpty()) {
                                                MsgDao.getInstance().addMessages(storableMessages);
                                            }
                                        }
                                    }
                                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<Pair<List<Message>, P2PMsgRsp>>() {
                                    @Override
                                    public void accept(
                                            Pair<List<Message>, P2PMsgRsp> listP2PMsgRspPair)
                                            throws Exception {
                                        // Each row is announced on its own, then the whole list
                                        // once, both with the server time and the refresh flag. An
                                        // empty page still fires onMessagesPulled with an empty
                                        // list.
                                        List<Message> messages = listP2PMsgRspPair.first;
                                        LogUtils.tag(TAG).i("pull msg success %d", messages.size());

                                        P2PMsgRsp rsp = listP2PMsgRspPair.second;
                                        for (Message message : messages) {
                                            for (Listener listener : listeners) {
                                                listener.onMessagePulled(
                                                        message, rsp.serverTime, isRefresh);
                                            }
                                        }
                                        for (Listener listener : listeners) {
                                            listener.onMessagesPulled(messages, rsp.serverTime, isRefresh);
                                        }

                                        // Only a response with hasMore continues the chain, and
                                        // the next page starts at the nextTs just returned.
                                        if (rsp.hasMore) {
                                            pullMessagesFrom(rsp.nextTs, isRefresh);
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // A failed page is logged and the chain ends there. No
                                        // retry happens until the next connection, update notice
                                        // or pullMessages call.
                                        LogUtils.tag(TAG).e("pull msg failed: %s", throwable.getMessage());
                                        throwable.printStackTrace();
                                    }
                                });
    }

    /**
     * Maps each server IMData to an incoming row with sendFrom 2 and msgType 2, unless a template
     * changes the type. Sender identity, send time, message id and noble level are copied. Any
     * other server msgType, or a template that applyTemplate rejects, is dropped, so the result
     * can be shorter than rsp.data.
     */
    private List<com.dallevex.omhcg.model.db.table.Message> convertP2PMessages(P2PMsgRsp rsp) {
        List<com.dallevex.omhcg.model.db.table.Message> ret = new ArrayList<>();
        for (IMData p2pMsg : rsp.data) {
            Message msg = new Message();
            msg.msgType = 2;
            msg.createTime = p2pMsg.sendTime;
            msg.userId = p2pMsg.uid;
            msg.nickName = p2pMsg.nickName;
            msg.avatarUrl = p2pMsg.avatarUrl;
            msg.faceFrame = p2pMsg.faceFrame;
            msg.sendFrom = 2;
            msg.msgId = p2pMsg.msgId;
            msg.nobleLevel = p2pMsg.getNobleLevel();

            // Server type to local content type: 0 becomes 1, 2 becomes 2, 4 becomes 3, 5 becomes
            // 4 and 6 becomes 5. Type 7 carries a template whose id chooses the content type.
            switch (p2pMsg.msgType) {
                case 0: // text
                {
                    msg.msgContentType = 1;
                    msg.msgContent = p2pMsg.value;
                    ret.add(msg);
                }
                break;
                case 2: // image
                {
                    msg.msgContentType = 2;
                    msg.msgContent = p2pMsg.value;
                    // Image rows keep the remote URL as content and the sender's PicInfo JSON as
                    // payload, which is what sendPicMessage puts in extData.
                    msg.payloadJson = p2pMsg.extData;
                    ret.add(msg);
                }
                break;
                case 4: // voice
                {
                    msg.msgContentType = 3;
                    msg.msgContent = p2pMsg.value;
                    // The voice payload is parsed, its unread flag is set to 1, and it is
                    // serialized again. Every pulled voice note therefore starts unread, and ext
                    // holds the parsed object for direct use.
                    VoiceInfo voiceInfo = JsonUtils.parseJson(p2pMsg.extData, VoiceInfo.class);
                    voiceInfo.unread = 1;
                    msg.payloadJson = JsonUtils.toJson(voiceInfo);
                    msg.ext = voiceInfo;
                    ret.add(msg);
                }
                break;
                case 5: // battle
                {
                    msg.msgContentType = 4;
                    msg.msgContent = p2pMsg.value; // game id
                    // The battle data goes into payloadJson as JSON and into ext as an object, so
                    // readers can use it without parsing.
                    msg.payloadJson = JsonUtils.toJson(p2pMsg.battleData);
                    msg.ext = p2pMsg.battleData;
                    ret.add(msg);
                }
                break;
                case 6: // like
                {
                    msg.msgContentType = 5;
                    msg.msgContent = "";
                    ret.add(msg);
                }
                break;
                case 7: // 运营模板消息
                {
                    msg.msgContent = "";
                    // The value is a JSON TemplateMessage. msgContent was cleared just before, so
                    // a template that does not set text ends with an empty string.
                    TemplateMessage template = JsonUtils.parseJson(p2pMsg.value, TemplateMessage.class);
                    if (applyTemplate(msg, template)) {
                        ret.add(msg);
                    }
                }
                break;
                default:
                    break;
            }
        }

        return ret;
    }

    /**
     * Only content type 15 is kept out of storage, and everything else is written. 15 is what
     * applyTemplate assigns to template 7, the kind sendEmoticonMessage sends.
     */
    private boolean isStorable(Message msg) {
        switch (msg.msgContentType) {
            case 15:
                return false;
            default:
                return true;
        }
    }

    /**
     * Fills msgType, msgContentType, payloadJson and sometimes msgContent from a template, and
     * returns whether the row should be kept. Unknown ids return false. Templates 10 and 11 are
     * kept only while CompetitionManager reports a recommendation or the live tab is shown,
     * respectively, at the moment of conversion.
     */
    private boolean applyTemplate(Message msg, TemplateMessage template) {
        // Template id to content type: 1 to 11, 2 to 7, 3 to 9, 4 to 8, 5 to 13, 7 to 15, 8 to 16,
        // 9 to 17, 10 to 18, 11 to 19, 12 to 20, 13 to 23, 14 to 26, 15 to 25.
        if (template.templateId == 1) // greeting
        {
            msg.msgType = 2;
            msg.msgContentType = 11;
            msg.payloadJson = template.payload;
            return true;
        } else if (template.templateId == 2)
        {
            msg.msgType = 2;
            msg.msgContentType = 7;
            msg.payloadJson = template.payload;
            return true;
        } else if (template.templateId == 3)
        {
            msg.msgType = 2;
            msg.msgContentType = 9;
            msg.payloadJson = template.payload;
            return true;
        } else if (template.templateId == 4)
        {
            msg.msgType = 2;
            msg.msgContentType = 8;
            msg.payloadJson = template.payload;

            return true;
        } else if (template.templateId == 5) { // 语音通话
            // The tracker event fires during conversion, once for each template 5 message
            // converted.
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_VOICE_TALK_INVITE_RECV);
            msg.msgType = 2;
            msg.msgContentType = 13;
            msg.msgContent = BaseApp.getInstance().getString(R.string.msg_center_invite_live_voice);
            msg.payloadJson = template.payload;

            return true;
        } else if (template.templateId == 7) { // 表情魔法
            msg.msgType = 2;
            msg.msgContentType = 15;
            msg.payloadJson = template.payload;
            msg.msgContent = template.payload;
            return true;
        } else if (template.templateId == 9) { // 邀请陪玩
            msg.msgType = 2;
            msg.msgContentType = 17;
            msg.payloadJson = template.payload;
            // The payload is parsed into IndieGameInvitation and kept in ext. getGame must return
            // non-null for the text, which combines the sender's nickname, already set by
            // convertP2PMessages, with the game's ename.
            msg.ext = GsonUtil.fromJson(msg.payloadJson, IndieGameInvitation.class);
            msg.msgContent =
                    String.format(
                            BaseApp.getInstance().getString(R.string.message_indie_game_invitation),
                            msg.nickName,
                            ((IndieGameInvitation) msg.ext).getGame().getEname());
            return true;
        } else if (template.templateId == 8) {
            msg.msgType = 2;
            msg.msgContentType = 16;
            msg.payloadJson = template.payload;
            msg.msgContent = template.payload;
            return true;
        } else if (template.templateId == 10) { // 分享约战
            if (CompetitionManager.getInstance().hasRecommended()) {
                msg.msgType = 2;
                msg.msgContent = BaseApp.getInstance().getString(R.string.competition_share);
                msg.msgContentType = 18;
                msg.payloadJson = template.payload;
                return true;
            } else {
                return false;
            }
        } else if (template.templateId == 11) { // 分享开播
            if (UIUtil.isLiveTabShown()) {
                msg.msgType = 2;
                msg.msgContent = BaseApp.getInstance().getString(R.string.livingroom_share2);
                msg.msgContentType = 19;
                msg.payloadJson = template.payload;
                return true;
            } else {
                return false;
            }
        } else if (template.templateId == 12) { // 接收捡瓶子
            // Template 12 also changes msgType to 20, and templates 14 and 15 use msgType 5.
            // Template 13 keeps the 2 set by convertP2PMessages, so rows from one pull can differ
            // in msgType.
            msg.msgType = 20;
            msg.msgContent = BaseApp.getInstance().getString(R.string.msg_bottle_content_recvice);
            msg.msgContentType = 20;
            msg.payloadJson = template.payload;
            return true;
        } else if (template.templateId == 13) {
            msg.msgContent = template.payload;
            msg.msgContentType = 23;
            msg.payloadJson = template.payload;
            return true;
        } else if (template.templateId == 14) {
            msg.msgContent = template.payload;
            msg.msgContentType = 26;
            msg.payloadJson = template.payload;
            msg.msgType = 5;
            return true;
        } else if (template.templateId == 15) { // ask friend card
            // The localized text is formatted with the sender's nickname, which convertP2PMessages
            // sets before calling this method. That assignment has to stay ahead of the call.
            msg.msgContent = ResourceUtils.getString(R.string.desc_ask_friend_who, msg.nickName);
            msg.msgContentType = 25;
            msg.payloadJson = template.payload;
            msg.msgType = 5;
            return true;
        } else {
            return false;
        }
    }

    /**
     * The list does not reject duplicates. A listener added twice is called twice for each event.
     */
    public synchronized void addListener(Listener l) {
        listeners.add(l);
    }

    /**
     * Removes only the first matching entry, so a listener added twice must be removed twice.
     */
    public synchronized void removeListener(Listener l) {
        listeners.remove(l);
    }

    /**
     * Sends template 1 with no payload to userId and shows a local content type 11 row through
     * onMessageAdded. This method does not write the row to MsgDao, and its four handlers on the
     * request are empty, so the request result does not change the row.
     */
    public void sendGreetingMessage(long userId, String nickName, String avatarUrl) {
        final TemplateMessage template = new TemplateMessage();
        template.templateId = 1;

        SendIMMsgReq sendIMMsgReq = new SendIMMsgReq();
        sendIMMsgReq.tId = UserManager.getUserIdModel();
        sendIMMsgReq.type = 7;
        // The serialized template is sent as the value with request type 7, the type
        // convertP2PMessages reads as a template on the receiving side.
        sendIMMsgReq.value = JsonUtils.toJson(template);
        sendIMMsgReq.uid = userId;

        final com.dallevex.omhcg.model.db.table.Message message = new com.dallevex.omhcg.model.db.table.Message();
        message.userId = userId;
        message.msgType = 2;
        message.sendFrom = 1;
        message.msgContentType = 11;
        message.msgContent = "";
        // sendState 2 marks a row whose request has not yet reported. The senders below write 0
        // for success codes and 1 for failures.
        message.sendState = 2;
        message.avatarUrl = avatarUrl;
        message.nickName = nickName;
        message.createTime = System.currentTimeMillis();
        message.payloadJson = "";
        applyNobleLevel(message);

        for (Listener listener : listeners) {
            listener.onMessageAdded(message);
        }

        imApi
                .sendIMMsg(sendIMMsgReq)
                .doOnNext(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp)
                                    throws Exception {

                            }
                        })
                .doOnError(
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        })
                .compose(RxThreadComposeUtil.<TafResponse<SendIMMsgRsp>>create())
                .subscribe(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp) throws Exception {

                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
    }

    /**
     * Sends template 9 whose payload is the serialized invitation built from game data and source.
     * The local row's text uses the current user's nickname and the game's ename, as applyTemplate
     * builds the receiver's text from the sender's nickname. The response is only logged, and the
     * row is neither stored nor updated here.
     */
    public void sendIndieGameInvitation(
            Game data, long userId, String nickName, String avatarUrl, String source) {
        final TemplateMessage template = new TemplateMessage();
        template.templateId = 9;
        template.payload = GsonUtil.toJson(new IndieGameInvitation(data, source));

        SendIMMsgReq sendIMMsgReq = new SendIMMsgReq();
        sendIMMsgReq.tId = UserManager.getUserIdModel();
        sendIMMsgReq.type = 7;
        sendIMMsgReq.value = JsonUtils.toJson(template);
        sendIMMsgReq.uid = userId;

        final com.dallevex.omhcg.model.db.table.Message message = new com.dallevex.omhcg.model.db.table.Message();
        message.userId = userId;
        message.msgType = 2;
        message.sendFrom = 1;
        message.msgContentType = 17;
        message.msgContent =
                String.format(
                        BaseApp.getInstance().getString(R.string.message_indie_game_invitation),
                        UserManager.getNickName(),
                        data.getEname());
        message.sendState = 2;
        message.avatarUrl = avatarUrl;
        message.nickName = nickName;
        message.createTime = System.currentTimeMillis();
        message.payloadJson = "";
        applyNobleLevel(message);

        for (Listener listener : listeners) {
            listener.onMessageAdded(message);
        }

        imApi
                .sendIMMsg(sendIMMsgReq)
                .doOnNext(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp)
                                    throws Exception {

                            }
                        })
                .doOnError(
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        })
                .compose(RxThreadComposeUtil.<TafResponse<SendIMMsgRsp>>create())
                .subscribe(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp) throws Exception {
                                LogUtils.tag(TAG)
                                        .i("sendIndieGameInvitation return %s", sendIMMsgRsp.getCode());
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.tag(TAG).e(throwable);
                            }
                        });
    }

    /**
     * Records a content type 7 row with giftCount as text and the props JSON as payload, then
     * sends template 2 with the same JSON. When myUserId is the current user, the row is filed
     * under the peer with sendFrom 2. Otherwise it is filed under myUserId with sendFrom 1. The
     * request is addressed to myUserId.
     */
    public void sendTemplateMessageType2(
            long myUserId,
            String myNickName,
            String myAvatarUrl,
            long peerUserId,
            String pNickName,
            String pAvatarUrl,
            int giftCount,
            String propsItemJson) {
        final TemplateMessage template = new TemplateMessage();
        template.templateId = 2;
        template.payload = propsItemJson;

        final com.dallevex.omhcg.model.db.table.Message message = new com.dallevex.omhcg.model.db.table.Message();
        if (myUserId == UserManager.getUserId()) {
            message.userId = peerUserId;
            message.avatarUrl = pAvatarUrl;
            message.nickName = pNickName;
            message.sendFrom = 2;
        }
        else {
            message.userId = myUserId;
            message.avatarUrl = myAvatarUrl;
            message.nickName = myNickName;
            message.sendFrom = 1;
        }
        message.msgType = 2;
        message.msgContentType = 7;
        message.msgContent = String.valueOf(giftCount);
        // Starts at sendState 0 rather than 2. The row counts as sent until the response handler
        // writes 1.
        message.sendState = 0;
        message.createTime = System.currentTimeMillis();
        message.payloadJson = propsItemJson;
        applyNobleLevel(message);

        // The first store runs on the io scheduler and may finish after listeners are told. The
        // response handler later stores the same object again with its final state.
        Schedulers.io()
                .scheduleDirect(
                        new Runnable() {
                            @Override
                            public void run() {
                                MsgDao.getInstance().addMessage(message);
                            }
                        });
        for (Listener listener : listeners) {
            listener.onMessageAdded(message);
        }

        SendIMMsgReq sendIMMsgReq = new SendIMMsgReq();
        sendIMMsgReq.tId = UserManager.getUserIdModel();
        sendIMMsgReq.type = 7;
        sendIMMsgReq.value = JsonUtils.toJson(template);
        sendIMMsgReq.uid = myUserId;

        imApi
                .sendIMMsg(sendIMMsgReq)
                .doOnNext(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp)
                                    throws Exception {
                                // Only code 0 counts as success here. Unlike the text and like
                                // senders, 303 is stored as a failure.
                                if (sendIMMsgRsp.getCode() == 0) {
                                    message.sendState = 0;
                                    MsgDao.getInstance().addMessage(message);
                                } else {
                                    message.sendState = 1;
                                    MsgDao.getInstance().addMessage(message);
                                }
                            }
                        })
                .doOnError(
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                message.sendState = 1;
                                MsgDao.getInstance().addMessage(message);
                            }
                        })
                .compose(RxThreadComposeUtil.<TafResponse<SendIMMsgRsp>>create())
                .subscribe(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp) throws Exception {

                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
    }

    /**
     * Same flow as sendTemplateMessageType2, with content type 9 and template 3. The sendFrom
     * values are reversed: 1 when myUserId is the current user, 2 otherwise. The request is
     * addressed to peerUserId.
     */
    public void sendTemplateMessageType3(
            long myUserId,
            String myNickName,
            String myAvatarUrl,
            long peerUserId,
            String pNickName,
            String pAvatarUrl,
            int giftCount,
            String propsItemJson) {
        final TemplateMessage template = new TemplateMessage();
        template.templateId = 3;
        template.payload = propsItemJson;

        final com.dallevex.omhcg.model.db.table.Message message = new com.dallevex.omhcg.model.db.table.Message();
        if (myUserId == UserManager.getUserId()) {
            message.userId = peerUserId;
            message.avatarUrl = pAvatarUrl;
            message.nickName = pNickName;
            message.sendFrom = 1;
        }
        else {
            message.userId = myUserId;
            message.avatarUrl = myAvatarUrl;
            message.nickName = myNickName;
            message.sendFrom = 2;
        }
        message.msgType = 2;
        message.msgContentType = 9;
        message.msgContent = String.valueOf(giftCount);
        message.sendState = 0;
        message.createTime = System.currentTimeMillis();
        message.payloadJson = propsItemJson;
        applyNobleLevel(message);

        Schedulers.io()
                .scheduleDirect(
                        new Runnable() {
                            @Override
                            public void run() {
                                MsgDao.getInstance().addMessage(message);
                            }
                        });
        for (Listener listener : listeners) {
            listener.onMessageAdded(message);
        }

        SendIMMsgReq sendIMMsgReq = new SendIMMsgReq();
        sendIMMsgReq.tId = UserManager.getUserIdModel();
        sendIMMsgReq.type = 7;
        sendIMMsgReq.value = JsonUtils.toJson(template);
        // The peer receives the template, while the local row's owner depends on the branch above.
        sendIMMsgReq.uid = peerUserId;

        imApi
                .sendIMMsg(sendIMMsgReq)
                .doOnNext(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp)
                                    throws Exception {
                                if (sendIMMsgRsp.getCode() == 0) {
                                    message.sendState = 0;
                                    MsgDao.getInstance().addMessage(message);
                                } else {
                                    message.sendState = 1;
                                    MsgDao.getInstance().addMessage(message);
                                }
                            }
                        })
                .doOnError(
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                message.sendState = 1;
                                MsgDao.getInstance().addMessage(message);
                            }
                        })
                .compose(RxThreadComposeUtil.<TafResponse<SendIMMsgRsp>>create())
                .subscribe(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp) throws Exception {

                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
    }

    /**
     * Stores a content type 8 row with the same peer mapping as sendTemplateMessageType3 and tells
     * listeners through onMessageUpdated. No network request is sent.
     */
    public void sendTemplateMessageType3Alt(
            long myUserId,
            String myNickName,
            String myAvatarUrl,
            long peerUserId,
            String pNickName,
            String pAvatarUrl,
            int giftCount,
            String propsItemJson) {
        final TemplateMessage template = new TemplateMessage();
        template.templateId = 3;
        template.payload = propsItemJson;

        final com.dallevex.omhcg.model.db.table.Message message = new com.dallevex.omhcg.model.db.table.Message();
        if (myUserId == UserManager.getUserId()) {
            message.userId = peerUserId;
            message.avatarUrl = pAvatarUrl;
            message.nickName = pNickName;
            message.sendFrom = 1;
        }
        else {
            message.userId = myUserId;
            message.avatarUrl = myAvatarUrl;
            message.nickName = myNickName;
            message.sendFrom = 2;
        }
        message.msgType = 2;
        message.msgContentType = 8;
        message.msgContent = String.valueOf(giftCount);
        message.sendState = 0;
        message.createTime = System.currentTimeMillis();
        message.payloadJson = propsItemJson;
        applyNobleLevel(message);

        Schedulers.io()
                .scheduleDirect(
                        new Runnable() {
                            @Override
                            public void run() {
                                MsgDao.getInstance().addMessage(message);
                            }
                        });

        for (Listener listener : listeners) {
            listener.onMessageUpdated(message);
        }
    }

    /**
     * A null or empty body returns without creating a row. Otherwise listeners see the row first,
     * and storing and sending happen inside the chain below.
     */
    public void sendTextMessage(long userId, String nickName, String avatarUrl, final String body) {
        if (TextUtils.isEmpty(body)) {
            return;
        }

        final com.dallevex.omhcg.model.db.table.Message message = new com.dallevex.omhcg.model.db.table.Message();
        message.userId = userId;
        message.msgType = 2;
        message.sendFrom = 1;
        message.msgContentType = 1;
        message.msgContent = body;
        message.sendState = 2;
        message.avatarUrl = avatarUrl;
        message.nickName = nickName;
        message.createTime = System.currentTimeMillis();
        applyNobleLevel(message);

        for (Listener listener : listeners) {
            listener.onMessageAdded(message);
        }

        // Observable.just defers the store and the request until the chain is subscribed. An
        // exception they throw then reaches doOnError, which marks the row failed, rather than the
        // caller.
        Observable.just(message)
                .flatMap(
                        new Function<com.dallevex.omhcg.model.db.table.Message, ObservableSource<TafResponse<SendIMMsgRsp>>>() {
                            @Override
                            public ObservableSource<TafResponse<SendIMMsgRsp>> apply(
                                    com.dallevex.omhcg.model.db.table.Message message) throws Exception {
                                // The row is stored with sendState 2 before the request, so MsgDao
                                // already holds the pending row while it is in flight.
                                MsgDao.getInstance().addMessage(message);
                                SendIMMsgReq sendIMMsgReq = new SendIMMsgReq();
                                sendIMMsgReq.tId = UserManager.getUserIdModel();
                                sendIMMsgReq.type = 0;
                                sendIMMsgReq.value = body;
                                sendIMMsgReq.uid = userId;
                                // The captured body is sent as the value, which is the same text
                                // as msgContent. Request type 0 is what convertP2PMessages reads
                                // as text.
                                return imApi.sendIMMsg(sendIMMsgReq);
                            }
                        })
                .doOnNext(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp)
                                    throws Exception {
                                // Codes 0 and 303 both count as delivered. Any other code stores
                                // the row with sendState 1.
                                if (sendIMMsgRsp.getCode() == 0 || sendIMMsgRsp.getCode() == 303) {
                                    message.sendState = 0;
                                    MsgDao.getInstance().addMessage(message);
                                } else {
                                    message.sendState = 1;
                                    MsgDao.getInstance().addMessage(message);
                                }
                            }
                        })
                .doOnError(
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                message.sendState = 1;
                                MsgDao.getInstance().addMessage(message);
                            }
                        })
                .compose(RxThreadComposeUtil.<TafResponse<SendIMMsgRsp>>create())
                .subscribe(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            // Runs for every response that arrives, whatever its code. Listeners
                            // read the outcome from message.sendState, which doOnNext has already
                            // written.
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp) throws Exception {
                                TrackerManager.getInstance()
                                        .onEvent(
                                                EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                                "res",
                                                "success",
                                                "type",
                                                "im");
                                AdEventReporter.getInstance().onSendIMSuccess();
                                LogUtils.tag(TAG).e("sendTextMsg return: %d", sendIMMsgRsp.getCode());
                                for (Listener listener : listeners) {
                                    listener.onMessageStatusChanged(message);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                TrackerManager.getInstance()
                                        .onEvent(
                                                EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                                "res",
                                                "failed",
                                                "type",
                                                "im");
                                LogUtils.tag(TAG).e("sendTextMsg failed: %s", throwable.getMessage());
                                for (Listener listener : listeners) {
                                    listener.onMessageStatusChanged(message);
                                }
                            }
                        });
    }

    /**
     * Stores a content type 18 row with the share JSON and sends it as template 10. Receivers keep
     * template 10 only while their CompetitionManager reports a recommendation.
     */
    public void sendCompetitionShare(
            long userId, String nickName, String avatarUrl, String content, String shareJson) {
        final com.dallevex.omhcg.model.db.table.Message message = new com.dallevex.omhcg.model.db.table.Message();
        message.userId = userId;
        message.msgType = 2;
        message.sendFrom = 1;
        message.msgContentType = 18;
        message.msgContent = content;
        message.sendState = 2;
        message.avatarUrl = avatarUrl;
        message.nickName = nickName;
        message.createTime = System.currentTimeMillis();
        message.payloadJson = shareJson;
        applyNobleLevel(message);

        Schedulers.io()
                .scheduleDirect(
                        new Runnable() {
                            @Override
                            public void run() {
                                MsgDao.getInstance().addMessage(message);
                            }
                        });

        for (Listener listener : listeners) {
            listener.onMessageAdded(message);
        }

        TemplateMessage templateMessage = new TemplateMessage();
        templateMessage.templateId = 10;
        templateMessage.payload = shareJson;

        SendIMMsgReq sendIMMsgReq = new SendIMMsgReq();
        sendIMMsgReq.tId = UserManager.getUserIdModel();
        sendIMMsgReq.type = 7;
        // The request goes to userId, the same peer the row is filed under.
        sendIMMsgReq.uid = userId;
        sendIMMsgReq.value = JsonUtils.toJson(templateMessage);

        imApi
                .sendIMMsg(sendIMMsgReq)
                .doOnNext(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp)
                                    throws Exception {
                                if (sendIMMsgRsp.getCode() == 0) {
                                    message.sendState = 0;
                                    MsgDao.getInstance().addMessage(message);
                                } else {
                                    message.sendState = 1;
                                    MsgDao.getInstance().addMessage(message);
                                }
                            }
                        })
                .doOnError(
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                message.sendState = 1;
                                MsgDao.getInstance().addMessage(message);
                            }
                        })
                .compose(RxThreadComposeUtil.<TafResponse<SendIMMsgRsp>>create())
                .subscribe(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp) throws Exception {

                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
    }

    /**
     * Same flow as sendCompetitionShare, with content type 19 and template 11. Receivers keep
     * template 11 only while their live tab is shown.
     */
    public void sendLivingRoomShare(
            long userId, String nickName, String avatarUrl, String msgContent, String shareJson) {
        final com.dallevex.omhcg.model.db.table.Message message = new com.dallevex.omhcg.model.db.table.Message();
        message.userId = userId;
        message.msgType = 2;
        message.sendFrom = 1;
        message.msgContentType = 19;
        message.msgContent = msgContent;
        message.sendState = 2;
        message.avatarUrl = avatarUrl;
        message.nickName = nickName;
        message.createTime = System.currentTimeMillis();
        message.payloadJson = shareJson;
        applyNobleLevel(message);

        Schedulers.io()
                .scheduleDirect(
                        new Runnable() {
                            @Override
                            public void run() {
                                MsgDao.getInstance().addMessage(message);
                            }
                        });

        for (Listener listener : listeners) {
            listener.onMessageAdded(message);
        }

        final TemplateMessage templateMessage = new TemplateMessage();
        templateMessage.templateId = 11;
        templateMessage.payload = shareJson;

        SendIMMsgReq sendIMMsgReq = new SendIMMsgReq();
        sendIMMsgReq.tId = UserManager.getUserIdModel();
        sendIMMsgReq.type = 7;
        sendIMMsgReq.uid = userId;
        // The message text also travels as extData next to the serialized template.
        sendIMMsgReq.extData = msgContent;
        sendIMMsgReq.value = JsonUtils.toJson(templateMessage);

        imApi
                .sendIMMsg(sendIMMsgReq)
                .doOnNext(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp)
                                    throws Exception {
                                if (sendIMMsgRsp.getCode() == 0) {
                                    message.sendState = 0;
                                    MsgDao.getInstance().addMessage(message);
                                } else {
                                    message.sendState = 1;
                                    MsgDao.getInstance().addMessage(message);
                                }
                            }
                        })
                .doOnError(
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                message.sendState = 1;
                                MsgDao.getInstance().addMessage(message);
                            }
                        })
                .compose(RxThreadComposeUtil.<TafResponse<SendIMMsgRsp>>create())
                .subscribe(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp) throws Exception {
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
    }

    /**
     * Shows a content type 3 row whose content is the local file path and whose ext is voiceInfo.
     * It stores the row on io, then starts the upload through assignVoiceMessage. voiceInfo must
     * have a path, since both the row and the upload read it.
     */
    public void sendVoiceMessage(long userId, String nickName, String avatarUrl, VoiceInfo voiceInfo) {
        final com.dallevex.omhcg.model.db.table.Message message = new com.dallevex.omhcg.model.db.table.Message();
        message.userId = userId;
        message.msgType = 2;
        message.sendFrom = 1;
        message.msgContentType = 3;
        message.msgContent = voiceInfo.path;
        message.sendState = 2;
        message.avatarUrl = avatarUrl;
        message.nickName = nickName;
        message.createTime = System.currentTimeMillis();
        message.ext = voiceInfo;
        applyNobleLevel(message);

        Schedulers.io()
                .scheduleDirect(
                        new Runnable() {
                            @Override
                            public void run() {
                                // payloadJson is built from ext just before storage, so the stored
                                // row carries the full VoiceInfo, including the local path.
                                // Listeners may be told before this runs. resendMessage rebuilds
                                // ext from this JSON.
                                message.payloadJson = JsonUtils.toJson(message.ext);
                                MsgDao.getInstance().addMessage(message);
                            }
                        });

        for (Listener listener : listeners) {
            listener.onMessageAdded(message);
        }

        // The upload is started right away and does not wait for the store scheduled above.
        assignVoiceMessage(message);
    }

    /**
     * Copies the current user's highest noble level onto a row. Without noble info the row keeps
     * its default level.
     */
    private void applyNobleLevel(Message message) {
        if (NoblePref.getNobleInfo() != null) {
            message.nobleLevel = NoblePref.getNobleInfo().getMaxNobleLevel();
        }
    }

    /**
     * msgType comes from the caller instead of the fixed 2. The receiver's applyTemplate sets
     * msgType 20 for template 12 whatever the sender used. The payload is kept as ext (a String
     * here) and as payloadJson, and content also travels as extData.
     */
    public void sendBottleMessage(
            long userId, String nickName, String avatarUrl, String content, int type, String playload) {
        final com.dallevex.omhcg.model.db.table.Message message = new com.dallevex.omhcg.model.db.table.Message();
        message.userId = userId;
        message.msgType = type;
        message.sendFrom = 1;
        message.msgContentType = 20;
        message.msgContent = content;
        message.sendState = 2;
        message.avatarUrl = avatarUrl;
        message.nickName = nickName;
        message.createTime = System.currentTimeMillis();
        message.ext = playload;
        message.payloadJson = playload;
        applyNobleLevel(message);

        Schedulers.io()
                .scheduleDirect(
                        new Runnable() {
                            @Override
                            public void run() {
                                MsgDao.getInstance().addMessage(message);
                            }
                        });

        for (Listener listener : listeners) {
            listener.onMessageAdded(message);
        }

        TemplateMessage templateMessage = new TemplateMessage();
        templateMessage.templateId = 12;
        templateMessage.payload = playload;

        SendIMMsgReq sendIMMsgReq = new SendIMMsgReq();
        sendIMMsgReq.tId = UserManager.getUserIdModel();
        sendIMMsgReq.type = 7;
        sendIMMsgReq.uid = userId;
        sendIMMsgReq.extData = content;
        sendIMMsgReq.value = JsonUtils.toJson(templateMessage);

        imApi
                .sendIMMsg(sendIMMsgReq)
                .doOnNext(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp)
                                    throws Exception {
                                if (sendIMMsgRsp.getCode() == 0) {
                                    message.sendState = 0;
                                    MsgDao.getInstance().addMessage(message);
                                } else {
                                    message.sendState = 1;
                                    MsgDao.getInstance().addMessage(message);
                                }
                            }
                        })
                .doOnError(
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                message.sendState = 1;
                                MsgDao.getInstance().addMessage(message);
                            }
                        })
                .compose(RxThreadComposeUtil.<TafResponse<SendIMMsgRsp>>create())
                .subscribe(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp) throws Exception {
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
    }

    /**
     * Uploads the voice file and, on success, sends the resulting URL as a voice message.
     * message.ext must be a VoiceInfo whose path points at a readable file.
     */
    public void assignVoiceMessage(final Message message) {
        // The yyyyMM-dd pattern splits on the dash into a year-month part and a day part, which
        // become two segments of the object key. The array of two 1 strings is only a fallback.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM-dd", Locale.ENGLISH);
        String date = dateFormat.format(new Date());
        String[] dateArray = new String[]{"1", "1"};
        if (date != null) {
            dateArray = date.split("-");
        }
        final VoiceInfo voiceInfo = (VoiceInfo) message.ext;
        // Object key layout: voice/im, then year-month, day, the current user id and the current
        // millisecond, ending in .aac. The bucket name is passed as a fixed string.
        UserClient.uploadVoice(
                "sgame-prod-voices",
                StringUtils.formatString(
                        "voice/im/%s/%s/%d/%d.aac",
                        dateArray[0], dateArray[1], UserManager.getUserId(), System.currentTimeMillis()),
                voiceInfo,
                new CustomObserver<Response<VoiceInfo>>() {
                    @Override
                    public void handleResult(final Response<VoiceInfo> response) {
                        // Every check must pass. A response that fails any of them does nothing
                        // further, leaving the row's sendState unchanged.
                        if (response != null
                                && response.isSuccessful()
                                && response.body() != null
                                && !TextUtils.isEmpty(response.body().url)) {
                            Schedulers.io()
                                    .scheduleDirect(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    // msgContent switches from the local path to the
                                                    // remote URL before sending. The local recording is
                                                    // deleted right after sendVoiceMsgToServer returns,
                                                    // which is asynchronous, so the file is removed
                                                    // whatever that send's result. A later resend sees a
                                                    // non-empty url and skips the upload.
                                                    voiceInfo.url = response.body().url;
                                                    message.msgContent = response.body().url;
                                                    message.ext = voiceInfo;
                                                    sendVoiceMsgToServer(message);
                                                    File file = new File(voiceInfo.path);
                                                    LogUtils.tag("VoiceUpload")
                                                            .d(
                                                                    String.format(
                                                                            "upload voice sucess and delete file:%s", file.getName()));
                                                    if (file.exists()) {
                                                        file.delete();
                                                    }
                                                }
                                            });
                        }
                    }

                    @Override
                    public void showError(Throwable e) {
                        // Upload failure marks the row failed, stores it on io and notifies
                        // listeners. resendMessage later repeats the upload, because url is still
                        // empty.
                        LogUtils.tag("VoiceUpload").d("upload voice fail:" + e.getMessage());
                        message.sendState = 1;
                        Schedulers.io()
                                .scheduleDirect(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                MsgDao.getInstance().addMessage(message);
                                            }
                                        });
                        for (Listener listener : listeners) {
                            listener.onMessageStatusChanged(message);
                        }
                    }
                });
    }

    /**
     * Sends a type 4 message whose value is msgContent, by now the uploaded URL. extData holds a
     * new VoiceInfo with only url and duration, so the local path and unread flag are not sent.
     * Codes 0 and 303 store sendState 0, and anything else stores 1.
     */
    public void sendVoiceMsgToServer(final Message message) {
        Observable.just(message)
                .flatMap(
                        new Function<com.dallevex.omhcg.model.db.table.Message, ObservableSource<TafResponse<SendIMMsgRsp>>>() {
                            @Override
                            public ObservableSource<TafResponse<SendIMMsgRsp>> apply(
                                    final com.dallevex.omhcg.model.db.table.Message message) throws Exception {
                                SendIMMsgReq sendIMMsgReq = new SendIMMsgReq();
                                sendIMMsgReq.tId = UserManager.getUserIdModel();
                                sendIMMsgReq.type = 4;
                                sendIMMsgReq.value = message.msgContent;
                                sendIMMsgReq.uid = message.userId;
                                VoiceInfo newVoiceInfo = new VoiceInfo();
                                VoiceInfo voiceInfo = (VoiceInfo) message.ext;
                                newVoiceInfo.url = voiceInfo.url;
                                newVoiceInfo.duration = voiceInfo.duration;
                                sendIMMsgReq.extData = JsonUtils.toJson(newVoiceInfo);
                                return imApi.sendIMMsg(sendIMMsgReq);
                            }
                        })
                .doOnNext(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp)
                                    throws Exception {
                                if (sendIMMsgRsp.getCode() == 0 || sendIMMsgRsp.getCode() == 303) {
                                    message.sendState = 0;
                                    MsgDao.getInstance().addMessage(message);
                                } else {
                                    message.sendState = 1;
                                    MsgDao.getInstance().addMessage(message);
                                }
                            }
                        })
                .doOnError(
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                message.sendState = 1;
                                MsgDao.getInstance().addMessage(message);
                            }
                        })
                .compose(RxThreadComposeUtil.<TafResponse<SendIMMsgRsp>>create())
                .subscribe(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp) throws Exception {
                                TrackerManager.getInstance()
                                        .onEvent(
                                                EventEnum.CHATBOX_VOICEMSG_SEND,
                                                "res",
                                                "success");
                                LogUtils.tag(TAG).e("sendVoiceMsg return: %d", sendIMMsgRsp.getCode());
                                for (Listener listener : listeners) {
                                    listener.onMessageStatusChanged(message);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                TrackerManager.getInstance()
                                        .onEvent(
                                                EventEnum.CHATBOX_VOICEMSG_SEND,
                                                "res",
                                                "failed");
                                LogUtils.tag(TAG).e("sendVoiceMsg failed: %s", throwable.getMessage());
                                for (Listener listener : listeners) {
                                    listener.onMessageStatusChanged(message);
                                }
                            }
                        });
    }

    /**
     * Copies the picked image into the cache, downscaling it when large, then stores and shows the
     * row. It then obtains a pre-signed upload URL, uploads the file, stores the remote URL and
     * finally sends a type 2 message. A failure at any step reaches doOnError, which stores
     * sendState 1.
     */
    public void sendPicMessage(
            long userId, String nickName, String avatarUrl, Uri uri, int w, int h, boolean isOriginal) {
        final PicInfo picInfo = new PicInfo();
        picInfo.localUri = uri.toString();
        // With isOriginal true the caller's w and h are stored swapped: width takes h and height
        // takes w. These values decide whether the image is downscaled below.
        picInfo.width = isOriginal ? h : w;
        picInfo.height = isOriginal ? w : h;

        final com.dallevex.omhcg.model.db.table.Message message = new com.dallevex.omhcg.model.db.table.Message();
        message.userId = userId;
        message.msgType = 2;
        message.sendFrom = 1;
        message.msgContentType = 2;
        message.msgContent = "";
        message.sendState = 2;
        message.avatarUrl = avatarUrl;
        message.nickName = nickName;
        message.createTime = System.currentTimeMillis();
        message.ext = picInfo;
        applyNobleLevel(message);

        Observable.just(message)
                .map(
                        new Function<com.dallevex.omhcg.model.db.table.Message, com.dallevex.omhcg.model.db.table.Message>() {
                            @Override
                            public com.dallevex.omhcg.model.db.table.Message apply(Message msg)
                                    throws Exception {
                                // Each send writes a new, uniquely named file in the app cache
                                // directory. picInfo.localUri is later pointed at it, so uploads
                                // and resends read this copy rather than the original uri.
                                final File file =
                                        new File(BaseApp.getInstance().getCacheDir(), UUID.randomUUID().toString());
                                // Downscaling applies only when both sides exceed 1080. The factor
                                // rounds each side's ratio to 1080 and takes the smaller, at least
                                // 1. Example: 3000x2000 gives 3 and 2, factor 2, target 1500x1000.
                                // 4000x900 is copied unchanged because its height is not above
                                // 1080.
                                if (picInfo.width > 1080 && picInfo.height > 1080) {
                                    int originalWidth = picInfo.width;
                                    int originalHeight = picInfo.height;

                                    int sampleSize =
                                            Math.max(
                                                    1,
                                                    Math.min(
                                                            (int) (originalWidth / 1080.0f + 0.5f),
                                                            (int) (originalHeight / 1080.0f + 0.5f)));

                                    int destinationWidth = originalWidth / sampleSize;
                                    int destinationHeight = originalHeight / sampleSize;

                                    // Glide's get blocks until decoding finishes and must not be
                                    // called on the main thread. The stored width and height
                                    // become the decoded bitmap's real size, which can differ from
                                    // the requested target.
                                    Bitmap bitmap =
                                            Glide.with(BaseApp.getInstance())
                                                    .asBitmap()
                                                    .load(uri)
                                                    .submit(destinationWidth, destinationHeight)
                                                    .get();

                                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                                    // Downscaled images are re-encoded as JPEG at quality 80.
                                    // Smaller images keep their original bytes and format through
                                    // a plain stream copy.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                                    fileOutputStream.close();

                                    picInfo.width = bitmap.getWidth();
                                    picInfo.height = bitmap.getHeight();
                                } else {
                                    InputStream in =
                                            BaseApp.getInstance().getContentResolver().openInputStream(uri);
                                    OutputStream out = new FileOutputStream(file);
                                    IOUtils.copy(in, out);
                                    out.close();
                                    in.close();
                                }

                                picInfo.localUri = Uri.fromFile(file).toString();
                                // payloadJson now holds the cached file uri and the final
                                // dimensions. It is stored before listeners see the row and later
                                // travels as extData.
                                msg.payloadJson = JsonUtils.toJson(picInfo);
                                MsgDao.getInstance().addMessage(msg);
                                return msg;
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                        new Consumer<com.dallevex.omhcg.model.db.table.Message>() {
                            @Override
                            public void accept(Message message) throws Exception {
                                for (Listener listener : listeners) {
                                    listener.onMessageAdded(message);
                                }
                            }
                        })
                .observeOn(Schedulers.io())
                .flatMap(
                        new Function<
                                com.dallevex.omhcg.model.db.table.Message,
                                ObservableSource<TafResponse<UserPreSignedFaceUrlRsp>>>() {
                            @Override
                            public ObservableSource<TafResponse<UserPreSignedFaceUrlRsp>> apply(
                                    Message msg) throws Exception {
                                UserPreSignedFaceUrlReq urlReq = new UserPreSignedFaceUrlReq();
                                // Object key: image/im, the year-month/day date, the current user
                                // id and the current millisecond, ending in .jpg. The response
                                // carries the pre-signed upload URL and the final image URL.
                                urlReq.objectKey =
                                        String.format(
                                                Locale.ENGLISH,
                                                "image/im/%s/%s/%d.jpg",
                                                new DateTime().format2("yyyyMM/dd"),
                                                UserManager.getUserId(),
                                                System.currentTimeMillis());
                                urlReq.setTId(UserManager.getUserIdModel());
                                return RetrofitManager.getInstance()
                                        .create(UserApi.class)
                                        .userGenPreSignedFaceUrl(urlReq);
                            }
                        })
                .map(
                        tafResponse -> uploadImageFileAlt(picInfo, tafResponse)
                )
                .map(urlPair -> applyUploadedImageUrlAlt(message, urlPair))
                .flatMap(
                        new Function<String, ObservableSource<TafResponse<SendIMMsgRsp>>>() {
                            @Override
                            public ObservableSource<TafResponse<SendIMMsgRsp>> apply(String imageUrl)
                                    throws Exception {
                                SendIMMsgReq sendIMMsgReq = new SendIMMsgReq();
                                sendIMMsgReq.tId = UserManager.getUserIdModel();
                                sendIMMsgReq.type = 2;
                                sendIMMsgReq.uid = userId;
                                sendIMMsgReq.value = imageUrl;
                                // The value carries the remote image URL and extData carries the
                                // PicInfo JSON. Receivers therefore get the dimensions, which
                                // convertP2PMessages copies into payloadJson.
                                sendIMMsgReq.extData = message.payloadJson;
                                return imApi.sendIMMsg(sendIMMsgReq);
                            }
                        })
                .doOnNext(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp)
                                    throws Exception {
                                if (sendIMMsgRsp.getCode() == 0 || sendIMMsgRsp.getCode() == 303) {
                                    message.sendState = 0;
                                    MsgDao.getInstance().addMessage(message);
                                } else {
                                    message.sendState = 1;
                                    MsgDao.getInstance().addMessage(message);
                                }
                            }
                        })
                .doOnError(
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                message.sendState = 1;
                                MsgDao.getInstance().addMessage(message);
                            }
                        })
                .compose(RxThreadComposeUtil.<TafResponse<SendIMMsgRsp>>create())
                .subscribe(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp) throws Exception {
                                TrackerManager.getInstance()
                                        .onEvent(
                                                EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                                "res",
                                                "success",
                                                "type",
                                                "im");
                                AdEventReporter.getInstance().onSendIMSuccess();
                                LogUtils.tag(TAG).e("sendPicMsg return: %d", sendIMMsgRsp.getCode());
                                for (Listener listener : listeners) {
                                    listener.onMessageStatusChanged(message);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                TrackerManager.getInstance()
                                        .onEvent(
                                                EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                                "res",
                                                "failed",
                                                "type",
                                                "im");
                                LogUtils.tag(TAG).e("sendPicMsg failed: %s", throwable.getMessage());
                                for (Listener listener : listeners) {
                                    listener.onMessageStatusChanged(message);
                                }
                            }
                        });
    }

    /**
     * A non-zero code from the pre-signed URL request ends the chain with an exception. Otherwise
     * the cached file, found by parsing localUri as a file uri, is sent through
     * UserApi.uploadImage to the pre-signed URL. blockingSingle waits for the response, which is
     * paired with the final imageUrl from the first call.
     */
    private static Pair uploadImageFileAlt(final PicInfo picInfo, TafResponse<UserPreSignedFaceUrlRsp> rsp) throws Exception{
        if (rsp.getCode() != 0) {
            throw new RuntimeException("upload image failed");
        }
        RequestBody requestBody =
                RequestBody.create(
                        MediaType.parse("Content-Type:application/octet-stream"),
                        new File(Uri.parse(picInfo.localUri).getPath()));
        String photoUrl = rsp.getData().getPreSignedFaceUrl();
        return Pair.create(RetrofitManager.getInstance()
                .create(UserApi.class)
                .uploadImage(photoUrl, requestBody).blockingSingle(), rsp.getData().imageUrl);
    }

    /**
     * An unsuccessful upload response throws, and the caller's doOnError turns that into sendState
     * 1. On success the final URL replaces msgContent and is stored before being returned for the
     * send step.
     */
    private static String applyUploadedImageUrlAlt(Message message, Pair urlPair) throws Exception{
        if (!((Response)(urlPair.first)).isSuccessful()) {
            throw new RuntimeException("upload image failed");
        }
        message.msgContent = (String)urlPair.second;
        MsgDao.getInstance().addMessage(message);
        return (String)urlPair.second;
    }

    /**
     * Sends type 6 with the fixed value Like. The row, content type 5 with empty text, matches
     * what convertP2PMessages builds for an incoming type 6. Codes 0 and 303 count as delivered.
     */
    public void sendLikeMessage(long userId, String nickName, String avatarUrl) {
        final com.dallevex.omhcg.model.db.table.Message message = new com.dallevex.omhcg.model.db.table.Message();
        message.userId = userId;
        message.msgType = 2;
        message.sendFrom = 1;
        message.msgContentType = 5;
        message.msgContent = "";
        message.sendState = 2;
        message.avatarUrl = avatarUrl;
        message.nickName = nickName;
        message.createTime = System.currentTimeMillis();
        message.payloadJson = "";
        applyNobleLevel(message);

        for (Listener listener : listeners) {
            listener.onMessageAdded(message);
        }

        Observable.just(message)
                .flatMap(
                        new Function<com.dallevex.omhcg.model.db.table.Message, ObservableSource<TafResponse<SendIMMsgRsp>>>() {
                            @Override
                            public ObservableSource<TafResponse<SendIMMsgRsp>> apply(
                                    com.dallevex.omhcg.model.db.table.Message message) throws Exception {
                                MsgDao.getInstance().addMessage(message);
                                SendIMMsgReq sendIMMsgReq = new SendIMMsgReq();
                                sendIMMsgReq.tId = UserManager.getUserIdModel();
                                sendIMMsgReq.type = 6;
                                sendIMMsgReq.value = "Like";
                                sendIMMsgReq.uid = userId;
                                return imApi.sendIMMsg(sendIMMsgReq);
                            }
                        })
                .doOnNext(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp)
                                    throws Exception {
                                if (sendIMMsgRsp.getCode() == 0 || sendIMMsgRsp.getCode() == 303) {
                                    message.sendState = 0;
                                    MsgDao.getInstance().addMessage(message);
                                } else {
                                    message.sendState = 1;
                                    MsgDao.getInstance().addMessage(message);
                                }
                            }
                        })
                .doOnError(
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                message.sendState = 1;
                                MsgDao.getInstance().addMessage(message);
                            }
                        })
                .compose(RxThreadComposeUtil.<TafResponse<SendIMMsgRsp>>create())
                .subscribe(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp) throws Exception {
                                LogUtils.tag(TAG).e("sendTextMsg return: %d", sendIMMsgRsp.getCode());
                                for (Listener listener : listeners) {
                                    listener.onMessageStatusChanged(message);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.tag(TAG).e("sendTextMsg failed: %s", throwable.getMessage());
                                for (Listener listener : listeners) {
                                    listener.onMessageStatusChanged(message);
                                }
                            }
                        });
    }

    /**
     * Sends a battle invite with an empty tag, by delegating to sendBattleMessageWithTag.
     */
    public void sendBattleMessage(
            long userId,
            String nickName,
            String avatarUrl,
            ArrayList<ClientPingInfo> pingList,
            Game data,
            int isHot,
            Consumer<SendBattleMsgRsp> consumer,
            Consumer<Throwable> throwableConsumer,
            Consumer<Game> gameAvailableConsumer) {
        sendBattleMessageWithTag(
                userId,
                nickName,
                avatarUrl,
                pingList,
                data,
                isHot,
                "",
                consumer,
                throwableConsumer,
                gameAvailableConsumer);
    }

    /**
     * Sends a battle invite for game data through sendBattleMsg, wrapping an IM request with the
     * ping list, hot flag and tag. The local row, content type 4 with the game id as text, is
     * shown at once. It is stored only after a success code, with the battle data as payload. Each
     * of the three callbacks may be null.
     */
    public void sendBattleMessageWithTag(
            long userId,
            String nickName,
            String avatarUrl,
            ArrayList<ClientPingInfo> pingList,
            Game data,
            int isHot,
            String tag,
            Consumer<SendBattleMsgRsp> consumer,
            Consumer<Throwable> throwableConsumer,
            Consumer<Game> gameAvailableConsumer) {
        // The game id string is passed into the embedded IM request and also used as the row's
        // content.
        final String gameId = String.valueOf(data.gameId);
        final UserId tId = UserManager.getUserIdModel();
        final SendIMMsgReq sendIMMsgReq =
                new SendIMMsgReq(tId, userId, 5, gameId, "");

        SendBattleMsgReq sendBattleMsgReq =
                new SendBattleMsgReq(tId, sendIMMsgReq, isHot, pingList, tag);

        final Message message = new Message();
        message.userId = userId;
        message.msgType = 2;
        message.sendFrom = 1;
        message.msgContentType = 4; // battle
        message.sendState = 2;
        message.avatarUrl = avatarUrl;
        message.nickName = nickName;
        message.createTime = System.currentTimeMillis();
        message.msgContent = gameId;
        applyNobleLevel(message);

        for (Listener listener : listeners) {
            listener.onMessageAdded(message);
        }

        imApi
                .sendBattleMsg(sendBattleMsgReq)
                .doOnNext(
                        new Consumer<TafResponse<SendBattleMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendBattleMsgRsp> sendBattleMsgRspRsp)
                                    throws Exception {
                                if (sendBattleMsgRspRsp.getCode() == 0
                                        || sendBattleMsgRspRsp.getCode() == 303) {
                                    SendBattleMsgRsp sendBattleMsgRsp = sendBattleMsgRspRsp.getData();
                                    // When the server returns no battle, a local one is made with
                                    // a random id, 30 as timeLeft and the requested game. The
                                    // stored payload and the subscriber therefore always see a
                                    // battle.
                                    if (sendBattleMsgRsp.battle == null) {
                                        sendBattleMsgRsp.battle = new BattleData();
                                        sendBattleMsgRsp.battle.battleId = UUID.randomUUID().toString();
                                        sendBattleMsgRsp.battle.timeLeft = 30;
                                        sendBattleMsgRsp.battle.game = data;
                                    }
                                    message.sendState = 0;
                                    message.payloadJson = JsonUtils.toJson(sendBattleMsgRsp.battle);
                                    MsgDao.getInstance().addMessage(message);
                                }
                            }
                        })
                .compose(RxThreadComposeUtil.<TafResponse<SendBattleMsgRsp>>create())
                .subscribe(
                        new Consumer<TafResponse<SendBattleMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendBattleMsgRsp> sendBattleMsgRsp)
                                    throws Exception {
                                // The subscriber receives the SendBattleMsgRsp that doOnNext may
                                // have filled, so data.battle is non-null here. consumer runs
                                // after listeners have been told of the new state.
                                if (sendBattleMsgRsp.getCode() == 0 || sendBattleMsgRsp.getCode() == 303) {
                                    SendBattleMsgRsp data = sendBattleMsgRsp.getData();
                                    LogUtils.tag(TAG).e("sendBattleMsg return: %s", data.battle.battleId);
                                    for (Listener listener : listeners) {
                                        listener.onMessageStatusChanged(message);
                                    }
                                    if (consumer != null) {
                                        consumer.accept(data);
                                    }
                                } else if (sendBattleMsgRsp.getCode() == 403) {
                                    if (gameAvailableConsumer != null) {
                                        gameAvailableConsumer.accept(sendBattleMsgRsp.getData().game);
                                    }
                                } else {
                                    if (throwableConsumer != null) {
                                        throwableConsumer.accept(new TafException(sendBattleMsgRsp.getCode()));
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Transport errors skip doOnNext, so the row is not stored, and
                                // the raw throwable goes to throwableConsumer.
                                LogUtils.tag(TAG).e("sendBattleMsg failed: %s", throwable.getMessage());
                                if (throwableConsumer != null) {
                                    throwableConsumer.accept(throwable);
                                }
                            }
                        });
    }

    /**
     * Stores a row marked sendFrom 2 with content type 10, the game id as text and aiType, on the
     * io scheduler, and tells listeners through onMessageUpdated. No network request is made.
     */
    public void sendGameStartMessage(Game data, long userId, String nickName, String avatarUrl, int aiType) {
        final com.dallevex.omhcg.model.db.table.Message message = new com.dallevex.omhcg.model.db.table.Message();
        message.userId = userId;
        message.avatarUrl = avatarUrl;
        message.nickName = nickName;
        message.sendFrom = 2;
        message.aiType = aiType;
        message.msgType = 2;
        message.msgContentType = 10;
        message.msgContent = String.valueOf(data.gameId);
        message.sendState = 0;
        message.createTime = System.currentTimeMillis();
        message.payloadJson = "";
        applyNobleLevel(message);

        Schedulers.io()
                .scheduleDirect(
                        new Runnable() {
                            @Override
                            public void run() {
                                MsgDao.getInstance().addMessage(message);
                            }
                        });

        for (Listener listener : listeners) {
            listener.onMessageUpdated(message);
        }
    }

    /**
     * Retries a row by content type. Type 1 resends the text, type 2 repeats the upload and send
     * of the cached image, and type 3 uploads the voice file when no URL is set yet and otherwise
     * only resends. Any other content type is ignored. Each path first sets sendState 2 and
     * notifies listeners.
     */
    public void resendMessage(final Message message) {
        if (message.msgContentType == 1) {
            message.sendState = 2;
            for (Listener listener : listeners) {
                listener.onMessageStatusChanged(message);
            }
            Observable.just(message)
                    .flatMap(
                            new Function<
                                    Message,
                                    ObservableSource<TafResponse<SendIMMsgRsp>>>() {
                                @Override
                                public ObservableSource<TafResponse<SendIMMsgRsp>> apply(
                                        Message message) throws Exception {
                                    // The row is stored again with sendState 2 before the request,
                                    // as in sendTextMessage.
                                    MsgDao.getInstance().addMessage(message);
                                    SendIMMsgReq sendIMMsgReq = new SendIMMsgReq();
                                    sendIMMsgReq.tId = UserManager.getUserIdModel();
                                    sendIMMsgReq.type = 0;
                                    sendIMMsgReq.value = message.msgContent;
                                    sendIMMsgReq.uid = message.userId;
                                    return imApi.sendIMMsg(sendIMMsgReq);
                                }
                            })
                    .doOnNext(
                            new Consumer<TafResponse<SendIMMsgRsp>>() {
                                @Override
                                public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp)
                                        throws Exception {
                                    if (sendIMMsgRsp.getCode() == 0 || sendIMMsgRsp.getCode() == 303) {
                                        message.sendState = 0;
                                        MsgDao.getInstance().addMessage(message);
                                    } else {
                                        message.sendState = 1;
                                        MsgDao.getInstance().addMessage(message);
                                    }
                                }
                            })
                    .doOnError(
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    message.sendState = 1;
                                    MsgDao.getInstance().addMessage(message);
                                }
                            })
                    .compose(RxThreadComposeUtil.<TafResponse<SendIMMsgRsp>>create())
                    .subscribe(
                            new Consumer<TafResponse<SendIMMsgRsp>>() {
                                @Override
                                public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp) throws Exception {
                                    TrackerManager.getInstance()
                                            .onEvent(
                                                    EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                                    "res",
                                                    "success",
                                                    "type",
                                                    "im");
                                    LogUtils.tag(TAG).e("sendTextMsg return: %d", sendIMMsgRsp.getCode());
                                    for (Listener listener : listeners) {
                                        listener.onMessageStatusChanged(message);
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    TrackerManager.getInstance()
                                            .onEvent(
                                                    EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                                    "res",
                                                    "failed",
                                                    "type",
                                                    "im");
                                    LogUtils.tag(TAG).e("sendTextMsg failed: %s", throwable.getMessage());
                                    for (Listener listener : listeners) {
                                        listener.onMessageStatusChanged(message);
                                    }
                                }
                            });
        } else if (message.msgContentType == 2) {
            message.sendState = 2;
            for (Listener listener : listeners) {
                listener.onMessageStatusChanged(message);
            }
            // Rows loaded from the database may lack ext, so PicInfo is rebuilt from payloadJson.
            // Its localUri points at the cached copy, which must still exist for the upload to
            // succeed.
            if (null == message.ext) {
                message.ext = JsonUtils.parseJson(message.payloadJson, PicInfo.class);
            }
            final PicInfo picInfo = (PicInfo) message.ext;
            Observable.just(message)
                    .flatMap(
                            new Function<
                                    com.dallevex.omhcg.model.db.table.Message,
                                    ObservableSource<TafResponse<UserPreSignedFaceUrlRsp>>>() {
                                @Override
                                public ObservableSource<TafResponse<UserPreSignedFaceUrlRsp>> apply(
                                        Message msg) throws Exception {
                                    // A new object key with the current time is requested on each
                                    // resend, so a retry uploads under a different key from the
                                    // first attempt.
                                    UserPreSignedFaceUrlReq urlReq = new UserPreSignedFaceUrlReq();
                                    urlReq.objectKey =
                                            String.format(
                                                    Locale.ENGLISH,
                                                    "image/im/%s/%s/%d.jpg",
                                                    new DateTime().format2("yyyyMM/dd"),
                                                    UserManager.getUserId(),
                                                    System.currentTimeMillis());

                                    urlReq.setTId(UserManager.getUserIdModel());

                                    return RetrofitManager.getInstance()
                                            .create(UserApi.class)
                                            .userGenPreSignedFaceUrl(urlReq);
                                }
                            })
                    .observeOn(Schedulers.newThread())
                    .map(
                            tafResponse -> uploadImageFile(picInfo, tafResponse)
                    )
                    .map(urlPair -> applyUploadedImageUrl(message, urlPair))
                    .flatMap(
                            new Function<String, ObservableSource<TafResponse<SendIMMsgRsp>>>() {
                                @Override
                                public ObservableSource<TafResponse<SendIMMsgRsp>> apply(String imageUrl)
                                        throws Exception {
                                    SendIMMsgReq sendIMMsgReq = new SendIMMsgReq();
                                    sendIMMsgReq.tId = UserManager.getUserIdModel();
                                    sendIMMsgReq.type = 2;
                                    sendIMMsgReq.value = "";
                                    sendIMMsgReq.uid = message.userId;
                                    sendIMMsgReq.value = imageUrl;
                                    sendIMMsgReq.extData = message.payloadJson;
                                    return imApi.sendIMMsg(sendIMMsgReq);
                                }
                            })
                    .doOnNext(
                            new Consumer<TafResponse<SendIMMsgRsp>>() {
                                @Override
                                public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp)
                                        throws Exception {
                                    if (sendIMMsgRsp.getCode() == 0 || sendIMMsgRsp.getCode() == 303) {
                                        message.sendState = 0;
                                        MsgDao.getInstance().addMessage(message);
                                    } else {
                                        message.sendState = 1;
                                        MsgDao.getInstance().addMessage(message);
                                    }
                                }
                            })
                    .doOnError(
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    message.sendState = 1;
                                    MsgDao.getInstance().addMessage(message);
                                }
                            })
                    .compose(RxThreadComposeUtil.<TafResponse<SendIMMsgRsp>>create())
                    .subscribe(
                            new Consumer<TafResponse<SendIMMsgRsp>>() {
                                @Override
                                public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp) throws Exception {
                                    TrackerManager.getInstance()
                                            .onEvent(
                                                    EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                                    "res",
                                                    "success",
                                                    "type",
                                                    "im");
                                    LogUtils.tag(TAG).e("sendPicMsg return: %d", sendIMMsgRsp.getCode());
                                    for (Listener listener : listeners) {
                                        listener.onMessageStatusChanged(message);
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    TrackerManager.getInstance()
                                            .onEvent(
                                                    EventEnum.EVENT_IM_SEND_MSG_RESULT,
                                                    "res",
                                                    "failed",
                                                    "type",
                                                    "im");
                                    LogUtils.tag(TAG).e("sendPicMsg failed: %s", throwable.getMessage());
                                    for (Listener listener : listeners) {
                                        listener.onMessageStatusChanged(message);
                                    }
                                }
                            });
        } else if (message.msgContentType == 3) {
            message.sendState = 2;
            for (Listener listener : listeners) {
                listener.onMessageStatusChanged(message);
            }

            // Voice rows from the database rebuild VoiceInfo from payloadJson. An empty url means
            // the upload never finished, so the whole upload path runs again. A set url skips
            // straight to sending.
            if (null == message.ext) {
                message.ext = JsonUtils.parseJson(message.payloadJson, VoiceInfo.class);
            }
            final VoiceInfo voiceInfo = (VoiceInfo) message.ext;
            if (TextUtils.isEmpty(voiceInfo.url)) {
                assignVoiceMessage(message);
            } else {
                sendVoiceMsgToServer(message);
            }
        }
    }

    /**
     * Throws when the pre-signed URL request returned a non-zero code. Otherwise it uploads the
     * cached file to the pre-signed URL, blocking until the response arrives, and returns that
     * response paired with the final image URL. The image resend path uses it.
     */
    private static Pair uploadImageFile(final PicInfo picInfo, TafResponse<UserPreSignedFaceUrlRsp> rsp) throws Exception {
        if (rsp.getCode() != 0) {
            throw new RuntimeException("upload image failed");
        }
        RequestBody requestBody =
                RequestBody.create(
                        MediaType.parse("Content-Type:application/octet-stream"),
                        new File(Uri.parse(picInfo.localUri).getPath()));
        String photoUrl = rsp.getData().getPreSignedFaceUrl();
        return Pair.create(RetrofitManager.getInstance()
                .create(UserApi.class)
                .uploadImage(photoUrl, requestBody).blockingSingle(), rsp.getData().imageUrl);
    }

    /**
     * Throws when the upload response was unsuccessful, so the resend chain marks the row failed.
     * Otherwise it stores the final URL as msgContent and returns it as the value for the send
     * step.
     */
    private static String applyUploadedImageUrl(Message message, Pair urlPair) throws Exception {
        if (!((Response)(urlPair.first)).isSuccessful()) {
            throw new RuntimeException("upload image failed");
        }
        message.msgContent = (String)urlPair.second;
        MsgDao.getInstance().addMessage(message);
        return (String)urlPair.second;
    }

    /**
     * Shows a content type 13 row with the localized invite text, then stores it and sends
     * template 5 with no payload. Receivers turn template 5 into the same content type and text
     * and record a tracker event.
     */
    public void sendLiveVoiceInviteMessage(long userId, String nickName, String avatarUrl) {
        final com.dallevex.omhcg.model.db.table.Message message = new com.dallevex.omhcg.model.db.table.Message();
        message.userId = userId;
        message.msgType = 2;
        message.sendFrom = 1;
        message.msgContentType = 13;
        message.msgContent = BaseApp.getInstance().getString(R.string.msg_center_invite_live_voice);
        message.sendState = 2;
        message.avatarUrl = avatarUrl;
        message.nickName = nickName;
        message.createTime = System.currentTimeMillis();
        message.payloadJson = "";
        applyNobleLevel(message);

        for (Listener listener : listeners) {
            listener.onMessageAdded(message);
        }

        Observable.just(message)
                .flatMap(
                        new Function<com.dallevex.omhcg.model.db.table.Message, ObservableSource<TafResponse<SendIMMsgRsp>>>() {
                            @Override
                            public ObservableSource<TafResponse<SendIMMsgRsp>> apply(
                                    com.dallevex.omhcg.model.db.table.Message message) throws Exception {
                                // Stored with sendState 2 inside the chain, after listeners were
                                // told, so the stored row exists only once the chain runs.
                                MsgDao.getInstance().addMessage(message);
                                final TemplateMessage template = new TemplateMessage();
                                template.templateId = 5;

                                SendIMMsgReq sendIMMsgReq = new SendIMMsgReq();
                                sendIMMsgReq.tId = UserManager.getUserIdModel();
                                sendIMMsgReq.type = 7;
                                sendIMMsgReq.value = JsonUtils.toJson(template);
                                sendIMMsgReq.uid = userId;
                                return imApi.sendIMMsg(sendIMMsgReq);
                            }
                        })
                .doOnNext(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp)
                                    throws Exception {
                                if (sendIMMsgRsp.getCode() == 0 || sendIMMsgRsp.getCode() == 303) {
                                    message.sendState = 0;
                                    MsgDao.getInstance().addMessage(message);
                                } else {
                                    message.sendState = 1;
                                    MsgDao.getInstance().addMessage(message);
                                }
                            }
                        })
                .doOnError(
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                message.sendState = 1;
                                MsgDao.getInstance().addMessage(message);
                            }
                        })
                .compose(RxThreadComposeUtil.<TafResponse<SendIMMsgRsp>>create())
                .subscribe(
                        new Consumer<TafResponse<SendIMMsgRsp>>() {
                            @Override
                            public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp) throws Exception {
                                LogUtils.tag(TAG).e("sendLiveVoiceInviteMsg return: %d", sendIMMsgRsp.getCode());
                                for (Listener listener : listeners) {
                                    listener.onMessageStatusChanged(message);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.tag(TAG).e("sendLiveVoiceInviteMsg failed: %s", throwable.getMessage());
                                for (Listener listener : listeners) {
                                    listener.onMessageStatusChanged(message);
                                }
                            }
                        });
    }

    /**
     * Sends template 7 with the given payload and keeps no local row. Receivers map template 7 to
     * content type 15, which isStorable keeps out of MsgDao. The result is only logged.
     */
    public void sendEmoticonMessage(final long userId, final String payload) {
        // Building the request and subscribing both happen on the io scheduler. The caller returns
        // at once and gets no result or error.
        Schedulers.io()
                .scheduleDirect(
                        new Runnable() {
                            @Override
                            public void run() {
                                TemplateMessage template = new TemplateMessage();
                                template.templateId = 7;
                                template.payload = payload;

                                SendIMMsgReq sendIMMsgReq = new SendIMMsgReq();
                                sendIMMsgReq.tId = UserManager.getUserIdModel();
                                sendIMMsgReq.type = 7;
                                sendIMMsgReq.value = JsonUtils.toJson(template);
                                sendIMMsgReq.uid = userId;

                                imApi
                                        .sendIMMsg(sendIMMsgReq)
                                        .subscribe(
                                                new Consumer<TafResponse<SendIMMsgRsp>>() {
                                                    @Override
                                                    public void accept(TafResponse<SendIMMsgRsp> sendIMMsgRsp)
                                                            throws Exception {
                                                        LogUtils.tag(TAG).d("sendEmoticonMsg" + sendIMMsgRsp.getCode());
                                                    }
                                                },
                                                new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        LogUtils.tag(TAG).e(throwable);
                                                    }
                                                });
                            }
                        });
    }

    /**
     * Callbacks for consumers of this service. onMessageAdded reports rows created locally,
     * onMessagePulled each pulled or gift-generated row, and onMessagesPulled each pulled page.
     * onMessageStatusChanged follows a send or upload result or a resend start, and
     * onMessageUpdated follows rows written without a send. The two gift-effect callbacks follow
     * room type 4 blind boxes and gift broadcasts.
     */
    public interface Listener {
        void onNikoPublicGiftEffect(NikoPublicGiftEffectEvent nikoPublicGiftEffectEvent);

        void onPublicGiftEffect(PublicGiftEffectEvent publicGiftEffectEvent);

        void onMessageAdded(com.dallevex.omhcg.model.db.table.Message message);

        void onMessagePulled(Message message, long serverTime, boolean isRefresh);

        void onMessagesPulled(List<Message> messages, long serverTime, boolean isRefresh);

        void onMessageStatusChanged(com.dallevex.omhcg.model.db.table.Message message);

        void onMessageUpdated(Message message);
    }

    /**
     * A no-op implementation, so a consumer can extend it and override only the callbacks it
     * needs.
     */
    public static class ListenerAdapter implements Listener {

        @Override
        public void onNikoPublicGiftEffect(NikoPublicGiftEffectEvent nikoPublicGiftEffectEvent) {

        }

        @Override
        public void onPublicGiftEffect(PublicGiftEffectEvent publicGiftEffectEvent) {

        }

        @Override
        public void onMessageAdded(Message message) {

        }

        @Override
        public void onMessagePulled(Message message, long serverTime, boolean isRefresh) {

        }

        @Override
        public void onMessagesPulled(List<Message> messages, long serverTime, boolean isRefresh) {

        }

        @Override
        public void onMessageStatusChanged(Message message) {

        }

        @Override
        public void onMessageUpdated(Message message) {

        }
    }

    @Keep
    static class TemplateMessage {
        /**
         * Selects how the receiver's applyTemplate builds the row. Ids it does not list make the
         * row be dropped.
         */
        int templateId;
        /**
         * Template-specific JSON text, or null when the sender sets none, as sendGreetingMessage
         * and sendLiveVoiceInviteMessage do. Receivers copy it into payloadJson.
         */
        String payload;
    }
}
