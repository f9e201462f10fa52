/*
 * Wraps the living-room network calls: each method fills a request object (usually with the
 * current user id from UserManager or UdbUtil) and sends it through a service created by
 * RetrofitManager, most with RxThreadComposeUtil.applySchedulers applied. Some methods return the
 * Observable for the caller to subscribe to, while others subscribe themselves and pass results to
 * Consumer callbacks or a DefaultObservableSubscriber, returning a Disposable or nothing.
 * buildPlayParams carries cdnIndex and lineNameCode from one call to the next, and leaveRoom uses
 * lastHeartTimeMillis to drop calls that come too close together. The gift-effect config runs
 * through downloadGiftEffectConfig, parseGiftEffectConfig, removeDuplicateGifts and the onFetch
 * callbacks.
 */
package com.dallevex.niko.livingroom.model.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Nimo.GetByLanguageReq;
import com.duowan.Nimo.GetPropsListReq;
import com.duowan.Nimo.GetPropsListRsp;
import com.duowan.Nimo.GetRoomHistoryMsgInfo;
import com.duowan.Nimo.GetRoomHistoryMsgReq;
import com.duowan.Nimo.GetRoomHistoryMsgRsp;
import com.duowan.Nimo.GetUserCampSupportInfoReq;
import com.duowan.Nimo.GetUserCampSupportInfoRsp;
import com.duowan.Nimo.GetUserInfoReq;
import com.duowan.Nimo.GetUserInfoRsp;
import com.duowan.Nimo.HotWordsRsp;
import com.duowan.Nimo.SetUserCampSupportReq;
import com.duowan.Nimo.SetUserCampSupportRsp;
import com.duowan.Show.GetQuickSendGiftReq;
import com.duowan.Show.GetQuickSendGiftRsp;
import com.duowan.Show.GetRoomInfoReq;
import com.duowan.Show.GetRoomInfoRsp;
import com.duowan.Show.GetSendHeartListReq;
import com.duowan.Show.GetSendHeartListRsp;
import com.duowan.Show.SendHeartReq;
import com.duowan.Show.SendHeartRes;
import com.duowan.Show.SendHeartRsp;
import com.duowan.Show.UserCardReq;
import com.duowan.Show.UserDataRsp;
import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.JceStruct;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.wup.WupParser;
import com.dallevex.niko.bean.BaseBean;
import com.dallevex.niko.common.data.response.CommonResponseBean;
import com.dallevex.niko.common.utils.Constant;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.common.widget.video.INikoPlayer;
import com.dallevex.niko.homepage.data.bean.RoomListBean;
import com.dallevex.niko.homepage.data.server.RoomListService;
import com.dallevex.niko.livingroom.bean.GiftEffectResourceMd5List;
import com.dallevex.niko.livingroom.bean.NikoEndLiveDataBean;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.model.ILivingRoomModel;
import com.dallevex.niko.livingroom.serviceapi.api.LivingRoomService;
import com.dallevex.niko.livingroom.serviceapi.request.BatchLiveRoomInfoRequest;
import com.dallevex.niko.livingroom.serviceapi.request.RecommendRoomInfoRequest;
import com.dallevex.niko.livingroom.utils.ConsumeVerifyUtil;
import com.dallevex.niko.livingroom.utils.LivingConstant;
import com.dallevex.niko.livingroom.utils.LivingUtils;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.niko.usersystem.serviceapi.api.NikoUserHomepageApi;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.CheckUserMessageStateReq;
import com.dallevex.omhcg.hcg.CheckUserMessageStateRsp;
import com.dallevex.omhcg.hcg.CodeLine;
import com.dallevex.omhcg.hcg.CodeLineInfo;
import com.dallevex.omhcg.hcg.ForbidUserMessageReq;
import com.dallevex.omhcg.hcg.ForbidUserMessageRsp;
import com.dallevex.omhcg.hcg.FreeGiftConsumeReq;
import com.dallevex.omhcg.hcg.FreeGiftConsumeRsp;
import com.dallevex.omhcg.hcg.GetCoreGiftReq;
import com.dallevex.omhcg.hcg.GetCoreGiftRsp;
import com.dallevex.omhcg.hcg.GetForbidDeviceDetailReq;
import com.dallevex.omhcg.hcg.GetForbidDeviceDetailRsp;
import com.dallevex.omhcg.hcg.GetFreeGiftReq;
import com.dallevex.omhcg.hcg.GetFreeGiftRsp;
import com.dallevex.omhcg.hcg.GetGiftsListReq;
import com.dallevex.omhcg.hcg.GetGiftsListRsp;
import com.dallevex.omhcg.hcg.GetLivingGiftReq;
import com.dallevex.omhcg.hcg.GetLivingGiftRsp;
import com.dallevex.omhcg.hcg.GetPullInfoRsp;
import com.dallevex.omhcg.hcg.GetUserKickStatusReq;
import com.dallevex.omhcg.hcg.GetUserKickStatusRsp;
import com.dallevex.omhcg.hcg.GetVipGiftsListRsp;
import com.dallevex.omhcg.hcg.GiftConsumeNewReq;
import com.dallevex.omhcg.hcg.GiftConsumeRsp;
import com.dallevex.omhcg.hcg.GiftEffectInfo;
import com.dallevex.omhcg.hcg.KickUserReq;
import com.dallevex.omhcg.hcg.LivePkRoomInfo;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.LotteryBoxRaffleReq;
import com.dallevex.omhcg.hcg.LotteryBoxRaffleRsp;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.hcg.RaffleCoreGiftReq;
import com.dallevex.omhcg.hcg.RaffleCoreGiftRsp;
import com.dallevex.omhcg.hcg.RoomLineInfo;
import com.dallevex.omhcg.hcg.RoomLockPwdReq;
import com.dallevex.omhcg.hcg.SendMessageRsp;
import com.dallevex.omhcg.hcg.SendPublicMessageReq;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.RoomLockApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.DeviceUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.http.download.DownloadService;
import huya.com.libcommon.http.exception.RuntimeCodeException;
import huya.com.libcommon.http.exception.TafException;
import huya.com.libcommon.http.rx.HttpResultFunc;
import huya.com.libcommon.http.udb.bean.UserInfoBean;
import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.monitor.NikoErrorReporter;
import huya.com.libcommon.monitor.NikoMonitorManager;
import huya.com.libcommon.monitor.NikoSendGiftCollector;
import huya.com.libcommon.subscriber.DefaultObservableSubscriber;
import huya.com.libcommon.utils.AESUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.FileUtil;
import huya.com.libcommon.utils.FlyGiftFileUtil;
import huya.com.libcommon.utils.GsonUtil;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.RxUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

public class LivingRoomModelImpl implements ILivingRoomModel {
    /**
     * sendGift compares its consumeMode argument with this value and with consumeModeTwo; a match
     * adds a "consumeMode" entry of "1" or "2" to the request's extMap.
     */
    public static int consumeModeOne = 1;
    public static int consumeModeTwo = 2;

    /**
     * Index into the CDN list of the chosen line. It is kept between buildPlayParams calls and
     * clamped there, so it may hold -1 after a call that found no CDNs.
     */
    private int cdnIndex = 0;
    /**
     * Name code of the line used by the last buildPlayParams call. It starts at 3 and is
     * overwritten on every call, either from the forced code, the server recommendation or the
     * fallback line.
     */
    private int lineNameCode = 3;
    /**
     * Time of the last leaveRoom call that was let through. Starting at 0 lets the first call
     * pass, because the current time is far more than heartIntervalMillis past 0.
     */
    private long lastHeartTimeMillis = 0;
    /**
     * Minimum gap between two leaveRoom requests; calls inside this window return without sending
     * anything.
     */
    private static final long heartIntervalMillis = 1000;

    /**
     * Room last stored by updateRoomInfo. sendGift and sendFreeGift take a liveRoom parameter of
     * the same name and read that parameter, not this field.
     */
    private LiveRoomRsp liveRoom;
    /**
     * The fully qualified class name, used as the tag for LogUtils and KLog output in this class.
     */
    private final static String logTag = LivingRoomModelImpl.class.getName();

    /**
     * Builds the request from the requesting user id, the room id and the presenter uid, and
     * returns the Observable without subscribing, so the caller must subscribe to get the
     * response.
     */
    @Override
    public Observable<GetRoomInfoRsp> getRoomInfo(long presenterUid, long roomId) {
        GetRoomInfoReq req = new GetRoomInfoReq(UdbUtil.createRequestUserId(), roomId, presenterUid);
        return RetrofitManager.getInstance()
                .create(LivingRoomService.class)
                .getLiveRoomType(req)
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Only the room id is set on the request; all other fields keep their defaults.
     */
    @Override
    public Observable<GetQuickSendGiftRsp> getQuickSendGift2(long roomId) {
        GetQuickSendGiftReq req = new GetQuickSendGiftReq();
        req.setLRoomId(roomId);
        return RetrofitManager.getInstance().create(LivingRoomService.class).getQuickSendGift(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Sends the caller's request unchanged. Unlike most methods here, no scheduler composer is
     * applied, so the caller controls which threads the work and the callbacks run on.
     */
    @Override
    public Observable<UserDataRsp> getUserCard(UserCardReq req){
        return RetrofitManager.getInstance().create(NikoUserHomepageApi.Service.class).personHomePage(req);
    }

    /**
     * Delegates to AudioRoomApi and only adds the thread scheduling.
     */
    @Override
    public Observable<NikoEndLiveDataBean> getEndLiveData(long roomId, long anchorUid) {
        return AudioRoomApi.getEndLiveData2(roomId, anchorUid).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Replaces the stored room; passing null clears it.
     */
    @Override
    public void updateRoomInfo(LiveRoomRsp liveRoomInfo) {
        this.liveRoom = liveRoomInfo;
    }

    /**
     * Used when a direct stream URL is already known. Only the room, URL, stream name and watcher
     * are filled; cdnInfo, lineNameCode and pullInfo keep their defaults, unlike in
     * buildPlayParams.
     */
    @Override
    public INikoPlayer.PlayParams buildPlayParamsFromUrl(long lRoomId, String vGameUrl, String sStreamName, long lWatchUid) {
        INikoPlayer.PlayParams playParams = new INikoPlayer.PlayParams();
        playParams.roomId = lRoomId;
        playParams.gameUrl = vGameUrl;
        playParams.streamName = sStreamName;
        playParams.watchUid = lWatchUid;
        return playParams;
    }

    /**
     * Picks a playback line and a CDN from the pull info. The line whose name code equals the
     * wanted code wins; otherwise the first line is used. For example, with lines coded 1 and 5
     * and a recommended code of 3 nothing matches, so the first line's CDNs are taken and
     * lineNameCode becomes 1. rsp must not be null, since it is read at once.
     */
    @Override
    public INikoPlayer.PlayParams buildPlayParams(long roomId, long watchUid, GetPullInfoRsp rsp) {
        RoomLineInfo roomLineInfo = rsp.getRoomLine();

        // a non-negative forced line code overrides the server's recommendation
        if (LivingConstant.forcedLineCode > -1) {
            lineNameCode = LivingConstant.forcedLineCode;
        } else {
            // If the response carries no room line info, code 3 is wanted, the same as the field's
            // starting value.
            lineNameCode = roomLineInfo != null ? roomLineInfo.getIRecommendCode() : 3;
        }

        List<CodeLine> livingLineList = LivingUtils.getCodeLines(rsp);
        List<CodeLineInfo> cdnList = new ArrayList<>();
        // The loop stops at the first line whose name code matches, so if several lines share a
        // code, only the first one's CDNs are used.
        for (int i = 0; i < livingLineList.size(); i++) {
            if (livingLineList.get(i).getINameCode() == lineNameCode) {
                cdnList.clear();
                cdnList.addAll(livingLineList.get(i).getVCdns());
                break;
            }
        }

        // Fallback for when no line matched. lineNameCode is also updated, so the returned params
        // name the line whose CDNs were actually taken.
        if (cdnList.size() == 0 && livingLineList.size() > 0) {
            cdnList.addAll(livingLineList.get(0).getVCdns());
            lineNameCode = livingLineList.get(0).getINameCode();
        }

        // Clamps the kept index to the current list. With 3 CDNs, an index of 5 becomes 2 (the
        // last one) and an index of -1 becomes 0. With an empty list the index becomes -1, and the
        // next call with a non-empty list brings it back to 0 through Math.max.
        cdnIndex = cdnIndex < cdnList.size() && cdnList.size() > 0 ? Math.max(cdnIndex, 0) : cdnList.size() - 1;

        INikoPlayer.PlayParams playParams = new INikoPlayer.PlayParams();
        // This guard keeps get(-1) from being called when the list is empty; cdnInfo then stays
        // unset.
        if (!CollectionUtils.isEmpty(cdnList)) {
            playParams.cdnInfo = cdnList.get(cdnIndex);
        }

        playParams.lineNameCode = lineNameCode;
        playParams.roomId = roomId;
        playParams.watchUid = watchUid;
        // The whole pull response goes along with the chosen CDN, so the player keeps the other
        // lines as well.
        playParams.pullInfo = rsp;

        return playParams;
    }

    /**
     * Sends a public chat message. The nickname of the passed user info becomes sNickName and
     * receiverUid becomes lPid. The subscription is neither returned nor kept, so the caller
     * cannot cancel it and gets results only through onSuccess and onError.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    @Override
    public void sendChatMessage(final long lRoomId, final long receiverUid, final UserInfoBean receiverUserInfo, final String content,
                                final int iShowMode, final Consumer<SendMessageRsp> onSuccess, final Consumer<Throwable> onError) {

        SendPublicMessageReq req = new SendPublicMessageReq();
        req.tId = UserManager.getUserIdModel();
        req.sNickName = receiverUserInfo.nickName;
        req.lRoomId = lRoomId;
        req.lPid = receiverUid;
        req.sContent = content;
        req.iShowMode = iShowMode;

        RetrofitManager.getInstance().create(LivingRoomService.class).sendPublicMessage(req).compose(RxThreadComposeUtil.applySchedulers())
                .map(new Function<TafResponse<SendMessageRsp>, SendMessageRsp>() {
                    @Override
                    public SendMessageRsp apply(TafResponse<SendMessageRsp> response) throws Exception {
                        LogUtils.tag(logTag).d("sendPublicMessage code:" + response.getCode());
                        return response.getData();
                    }
                })
                .subscribe(
                        new Consumer<SendMessageRsp>() {
                            @Override
                            public void accept(SendMessageRsp rsp) throws Exception {
                                LogUtils.tag(logTag).d("sendMessage ok");
                                onSuccess.accept(rsp);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // TafException codes go to ConsumeVerifyUtil.handleConsumeCode
                                // before the caller's onError runs. Other throwables are only
                                // forwarded.
                                if (throwable instanceof TafException) {
                                    TafException castEx = (TafException) throwable;
                                    ConsumeVerifyUtil.handleConsumeCode(castEx.code);
                                }
                                onError.accept(throwable);
                            }
                        });
    }

    /**
     * Sends a paid gift and returns the Disposable of the request. Which room fields and which
     * endpoint are used depends on liveRoom: a room in PK mode goes to pkGiftConsume, any other
     * room to roomGiftConsume, and a null room to imGiftConsume with the current user as host.
     * propsItem and senderInfo must not be null. The elapsed time of each attempt is reported to
     * the send-gift collector.
     */
    @Override
    public Disposable sendGift(long roomId, long presenterUid, LiveRoomRsp liveRoom, UserInfoBean senderInfo, PropsItem propsItem,
                            int count, int comboCount, int payMode, int consumeMode, final Consumer<GiftConsumeRsp> onSuccess,
                               final Consumer<Throwable> onError) {
        GiftConsumeNewReq req = new GiftConsumeNewReq();
        req.user = UserManager.getUserIdModel();


        // The host uid and nickname come from the room, and the room type from the current layout
        // mode of LivingRoomManager.
        if (liveRoom != null) {
            req.lRoomHostUid = liveRoom.getLAnchorId();
            req.sPresenterNick = liveRoom.getSAnchorName();
            // Portrait layout sends room type 6. A game id is added only when the room has a game
            // with an id above 0; otherwise sGameId keeps its default.
            if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
                req.iRoomType = 6;
                if (liveRoom.getGame() != null && liveRoom.getGame().getGameId() > 0) {
                    req.sGameId = String.valueOf(liveRoom.getGame().getGameId());
                }
            } else {
                // Both branches set 3, so every layout mode other than portrait ends with room
                // type 3.
                if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {
                    req.iRoomType = 3;
                }else{
                    req.iRoomType = 3;
                }
            }
        } else {
            // Without a room the current user is the host, room type 4 is used, and the request
            // later goes to the IM gift endpoint.
            req.lRoomHostUid = UserManager.getUserId();
            req.sPresenterNick = UserManager.getNickName();
            req.iRoomType = 4;
        }

        req.iConsumeType = 0;
        req.lRoomId = roomId;
        req.lPresenterUid = presenterUid;
        req.iItemType = propsItem.iPropsId;
        req.iItemCount = count;

        req.sSenderNick = senderInfo.nickName;
        req.sPayId = "";
        req.sMid = CommonUtil.getAndroidId(BaseApp.getInstance());

        // payMode 1 maps to pay type 2001; any other value, including 0, maps to 1037.
        if (payMode == 1) {
            req.iPayType = 2001;
        } else {
            req.iPayType = 1037;
        }

        req.iFromType = 200;

        req.lTimestamp = System.currentTimeMillis();
        // Start time of the latency measurement that both handlers below report.
        final long startTime = System.currentTimeMillis();



        req.iQuickComboCount = comboCount;

        // The map is attached only when consumeMode equals one of the two constants. For
        // consumeMode 0, req.extMap keeps its default, and the PK branch below then creates a map
        // of its own.
        Map<String, String> extMap = new HashMap<>();
        if (consumeMode == consumeModeOne) {
            extMap.put("consumeMode", "1");
            req.extMap = extMap;
        } else if (consumeMode == consumeModeTwo) {
            extMap.put("consumeMode", "2");
            req.extMap = extMap;
        }

        LogUtils.d("giftConsume req=" + req);

        // A non-success code is turned into a thrown TafException. In RxJava 2, an exception
        // thrown from the onNext consumer disposes the subscription and is passed to the error
        // consumer, so it reaches errorHandler below. On success the collector gets status "0"
        // with the payment response code, after the caller's onSuccess has run.
        Consumer<TafResponse<GiftConsumeRsp>> successHandler = new Consumer<TafResponse<GiftConsumeRsp>>() {
            @Override
            public void accept(TafResponse<GiftConsumeRsp> response) throws Exception {
                if (response.isSuccess()) {
                    onSuccess.accept(response.getData());
                    NikoMonitorManager.getInstance().getNikoSendGiftCollector().reportDeltaTime(
                            System.currentTimeMillis() - startTime,
                            "0",
                            response.getData().iPayRespCode);
                } else {
                    throw new TafException(response.getCode());
                }
            }
        };

        // The caller's onError always runs first, and then the failure is reported by kind: a
        // socket timeout as "1" with code 0, a RuntimeCodeException as "2" with its code, and an
        // NSException as "2" with the code that WupParser extracts. Anything else is reported as
        // "2" with -1 and also sent to the error reporter with its class name and stack trace.
        Consumer<Throwable> errorHandler = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
                NikoSendGiftCollector sendGiftCollector = NikoMonitorManager.getInstance().getNikoSendGiftCollector();
                long deltaTime = System.currentTimeMillis() - startTime;
                if (throwable instanceof SocketTimeoutException) {
                    sendGiftCollector.reportDeltaTime(deltaTime, "1", 0);
                } else if (throwable instanceof RuntimeCodeException) {
                    sendGiftCollector.reportDeltaTime(deltaTime, "2", ((RuntimeCodeException) throwable).code);
                } else if (throwable instanceof NSException) {
                    // The parsed code is given to the callback, which both runs the consume-code
                    // handling and reports the time, so both happen only if WupParser calls back.
                    WupParser.parseCode((NSException) throwable, code -> {
                        ConsumeVerifyUtil.handleConsumeCode(code);
                        sendGiftCollector.reportDeltaTime(deltaTime, "2", code);
                    });
                } else {
                    sendGiftCollector.reportDeltaTime(deltaTime, "2", -1);

                    NikoErrorReporter errorReporter = NikoMonitorManager.getInstance().getNikoErrorReporter();
                    errorReporter.reset();
                    errorReporter.report(2, 0, throwable.getClass().getSimpleName(), Log.getStackTraceString(throwable));
                }
            }
        };


        Disposable disposable = null;
        // Picks the endpoint. PK mode adds PK fields to extMap; the request object is the same for
        // all three endpoints.
        if (liveRoom != null) {
            if (LivingRoomManager.getInstance().isPkMode()) {
                // The map from the consumeMode step is reused if there is one, so the PK keys and
                // the consumeMode key are sent in the same map.
                if (req.extMap != null) {
                    extMap = req.extMap;
                } else {
                    extMap = new HashMap<>();
                    req.extMap = extMap;
                }
                // With no PK room info, the request is still sent to the PK endpoint with only
                // what extMap already holds.
                LivePkRoomInfo pkRoomInfo = AudienceAudioRoomMgr.getInstance().getPkRoomInfo();
                if (pkRoomInfo != null) {
                    if (pkRoomInfo.invitorRoom != null) {
                        extMap.put("invitorId", pkRoomInfo.invitorRoom.roomId + "");
                    }
                    if (pkRoomInfo.inviteeRoom != null) {
                        extMap.put("inviteeId", pkRoomInfo.inviteeRoom.roomId + "");
                    }
                    // When a PK seat is found for presenterUid, "isSendToOtherSide" is put as
                    // "true"; when none is found, "false" is put.
                    boolean isSendToOtherSide = AudienceAudioRoomMgr.getInstance().getPkSeatByUid(presenterUid) == null;
                    if (!isSendToOtherSide) {
                        extMap.put("isSendToOtherSide", String.valueOf(true));
                    } else {
                        extMap.put("isSendToOtherSide", String.valueOf(false));
                    }

                    //将收礼人所在房间的ID传给服务器
                    long targetRoomId = AudienceAudioRoomMgr.getInstance().getRoomIdForUser(presenterUid);
                    extMap.put("presenterRoomId", String.valueOf(targetRoomId));

                }

                // The tracking event fires only while a PK is in progress, not for every gift sent
                // in PK mode. It records the recipient's room id and the gift id.
                if (LivingRoomManager.getInstance().isPkProcessing()) {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_GIFTS_PK_ROOMPAGE,
                            "roomid", String.valueOf(AudienceAudioRoomMgr.getInstance().getRoomIdForUser(presenterUid)),
                            "gift", String.valueOf(propsItem.iPropsId));
                }

                disposable = RetrofitManager.getInstance().create(LivingRoomService.class).pkGiftConsume(req).compose(RxThreadComposeUtil.applySchedulers()).subscribe(successHandler, errorHandler);
            } else {
                disposable = RetrofitManager.getInstance().create(LivingRoomService.class).roomGiftConsume(req).compose(RxThreadComposeUtil.applySchedulers()).subscribe(successHandler, errorHandler);
            }
        } else {
            disposable = RetrofitManager.getInstance().create(LivingRoomService.class).imGiftConsume(req).compose(RxThreadComposeUtil.applySchedulers()).subscribe(successHandler, errorHandler);
        }
        // Disposing this cancels the request and suppresses both handlers, including the latency
        // report.
        return disposable;
    }

    /**
     * Raffles a core gift for the current user by its giving id. Results are logged and then
     * passed to the caller's consumers, and the Disposable lets the caller cancel.
     */
    @Override
    public Disposable raffleCoreGift(long coreGiftGivingId, final Consumer<RaffleCoreGiftRsp> onSuccess, final Consumer<Throwable> onError) {
        RaffleCoreGiftReq req = new RaffleCoreGiftReq();
        req.setUserId(UserManager.getUserIdModel());
        req.setCoreGiftGivingId(coreGiftGivingId);

        Disposable disposable = RetrofitManager.getInstance().create(LivingRoomService.class)
                .raffle(req).compose(RxThreadComposeUtil.applySchedulers()).subscribe(new Consumer<RaffleCoreGiftRsp>() {
                    @Override
                    public void accept(RaffleCoreGiftRsp response) throws Exception {
                        LogUtils.i("============ raffle rsq success : " + response);
                        onSuccess.accept(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.i("============ raffle rsq error : " + throwable.getMessage());
                        onError.accept(throwable);
                    }
                });

        return disposable;
    }
    @Override
    public Disposable raffleLotteryBox(long boxId, final Consumer<LotteryBoxRaffleRsp> onSuccess, final Consumer<Throwable> onError) {
        LotteryBoxRaffleReq req = new LotteryBoxRaffleReq();
        req.setUserId(UserManager.getUserIdModel());
        req.setBoxId(boxId);
        req.setRoomId(LivingRoomManager.getInstance().getRoomId());
        Disposable disposable = RetrofitManager.getInstance().create(LivingRoomService.class)
                .lotteryBoxRaffle(req).compose(RxThreadComposeUtil.applySchedulers()).subscribe(new Consumer<LotteryBoxRaffleRsp>() {
                    @Override
                    public void accept(LotteryBoxRaffleRsp response) throws Exception {
                        LogUtils.i("============ raffle rsq success : " + response);
                        onSuccess.accept(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.i("============ raffle rsq error : " + throwable.getMessage());
                        onError.accept(throwable);
                    }
                });
        return disposable;
    }
    /**
     * Fetches the core gifts that are currently valid in the room for the current user. The
     * response is logged and passed on unchanged.
     */
    @Override
    public Disposable fetchCoreGift(long roomId, final Consumer<GetCoreGiftRsp> onSuccess, final Consumer<Throwable> onError) {
        GetCoreGiftReq req = new GetCoreGiftReq();
        req.setRoomId(roomId);
        req.setUserId(UserManager.getUserIdModel());

        Disposable disposable = RetrofitManager.getInstance().create(LivingRoomService.class)
                .getValidRoomCoreGifts(req)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<GetCoreGiftRsp>() {
                    @Override
                    public void accept(GetCoreGiftRsp response) throws Exception {
                        LogUtils.i("============ getValidRoomCoreGifts rsq success : " + response);
                        onSuccess.accept(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.i("============ getValidRoomCoreGifts rsq success : " + throwable.getMessage());
                        onError.accept(throwable);
                    }
                });

        return disposable;
    }

    /**
     * Fetches the props list in the app language. The md5 is sent only when it is non-empty;
     * otherwise sMd5 keeps its default. Client type "200" and version 2 are fixed, as in the other
     * gift-list requests.
     */
    @Override
    public Disposable fetchPropsList(String md5, final Consumer<GetPropsListRsp> onSuccess, final Consumer<Throwable> onError) {
        GetPropsListReq req = new GetPropsListReq();
        String languageId = UserRegionLanguageMgr.getAppLanguageId();
        req.sLang = languageId;
        if (!TextUtils.isEmpty(md5)) {
            req.sMd5 = md5;
        }

        req.sClientType = "200";
        req.iVersion = 2;
        Observable<GetPropsListRsp> propsListRspObservable = RetrofitManager.getInstance()
                .create(LivingRoomService.class)
                .getPropsList(req)
                .compose(RxThreadComposeUtil.applySchedulers());

        // Errors are resubscribed through RxUtil.retryWithDelay with a count of Integer.MAX_VALUE
        // and a value of 3000, so onError is reached only if that retry logic gives up.
        Disposable disposable = propsListRspObservable.retryWhen(RxUtil.retryWithDelay(Integer.MAX_VALUE, 3000)).subscribe(new Consumer<GetPropsListRsp>() {
            @Override
            public void accept(GetPropsListRsp response) throws Exception {
                onSuccess.accept(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError.accept(throwable);
            }
        });

        return disposable;
    }


    /**
     * Builds a gift-list request for an anchor's country code. No scheduler composer is applied,
     * so the caller chooses the threads.
     */
    @Override
    public Observable<GetGiftsListRsp> getGiftsListByType(String countryCode) {
        GetGiftsListReq req = new GetGiftsListReq();
        req.setTId(UserManager.getUserIdModel());
        req.sAnchorCountryCode = countryCode;
        req.sLang = UserRegionLanguageMgr.getAppLanguageId();
        req.sClientType = "200";
        req.iVersion = 2;

        return RetrofitManager.getInstance().create(LivingRoomService.class)
                .getGiftsListByAnchorCountryCode(req);
    }

    /**
     * Same request as getGiftsListByType, sent to the VIP gift list endpoint, and also without
     * scheduling.
     */
    @Override
    public Observable<GetVipGiftsListRsp> getVipGiftsList2(String countryCode) {
        GetGiftsListReq req = new GetGiftsListReq();
        req.setTId(UserManager.getUserIdModel());
        req.sAnchorCountryCode = countryCode;
        req.sLang = UserRegionLanguageMgr.getAppLanguageId();
        req.sClientType = "200";
        req.iVersion = 2;

        return RetrofitManager.getInstance().create(LivingRoomService.class)
                .getVipGiftsList(req);
    }

    /**
     * The TafResponse wrapper is returned as is, so the caller must check the response code
     * itself.
     */
    @Override
    public Observable<TafResponse<GetLivingGiftRsp>> getLivingGift2(String countryCode) {
        GetLivingGiftReq req = new GetLivingGiftReq();
        req.tId = UserManager.getUserIdModel();
        req.sAnchorCountryCode = countryCode;
        req.sLang = UserRegionLanguageMgr.getAppLanguageId();
        req.sClientType = "200";
        req.iVersion = 2;

        return RetrofitManager.getInstance().create(LivingRoomService.class)
                .getLivingGift(req).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * retry(2) resubscribes after an error up to two more times, which allows three attempts in
     * total. No scheduler composer is applied.
     */
    @Override
    public Observable<TafResponse<GetFreeGiftRsp>> getFreeGift2(String countryCode) {
        GetFreeGiftReq req = new GetFreeGiftReq();
        req.tId = UserManager.getUserIdModel();
        req.sAnchorCountryCode = countryCode;
        req.sLang = UserRegionLanguageMgr.getAppLanguageId();
        req.sClientType = "200";
        req.iVersion = 2;

        return RetrofitManager.getInstance().create(LivingRoomService.class)
                .getFreeGift(req).retry(2);
    }

    /**
     * Sends a free gift. It returns null without sending when the room is null or its id or anchor
     * id is 0, after showing a failure toast, so callers must handle a null Disposable. onSuccess
     * receives the raw TafResponse, and the code is not checked here.
     */
    @Override
    public Disposable sendFreeGift(long roomId, long presenterUid, LiveRoomRsp liveRoom, UserInfoBean senderInfo,
                                   PropsItem propsItem, int count, int comboCount, int consumeMode, final Consumer<TafResponse<FreeGiftConsumeRsp>> onSuccess,
                                   final Consumer<Throwable> onError) {
        Disposable disposable = null;
        if (liveRoom == null) {
            ToastUtil.showShort(com.dallevex.omhcg.R.string.gift_consume_failed);
            LogUtils.e("freeGiftConsume error 1");
            return disposable;
        }

        if (liveRoom.getLId() == 0 || liveRoom.getLAnchorId() == 0) {
            ToastUtil.showShort(com.dallevex.omhcg.R.string.gift_consume_failed);
            LogUtils.e("freeGiftConsume error 2");
            return disposable;
        }

        FreeGiftConsumeReq req = new FreeGiftConsumeReq();
        req.tId = UserManager.getUserIdModel();
        req.lRoomHostUid = liveRoom.getLAnchorId();
        // The room id comes from LivingRoomManager rather than from the roomId parameter, and the
        // room type comes from its living type.
        req.lRoomId = LivingRoomManager.getInstance().getRoomId();
        req.lPresenterUid = presenterUid;
        req.iItemType = propsItem.iPropsId;
        req.iItemCount = count;
        req.sSenderNick = senderInfo.nickName;
        req.sPresenterNick = liveRoom.getSAnchorName();
        req.sPayId = "";
        req.sMid = CommonUtil.getAndroidId(BaseApp.getInstance());
        req.iFromType = 200;
        // Unlike sendGift, the consume mode goes directly into iConsumeType instead of into
        // extMap.
        req.iConsumeType = consumeMode;
        req.lTimestamp = System.currentTimeMillis();
        req.iRoomType = LivingRoomManager.getInstance().getLivingType();
        req.sSendUserHeadIcon = UserManager.getAvatarUrl();

        req.sPayId = "";
        req.iPayType = 9999;

        req.iQuickComboCount = comboCount;
        disposable = RetrofitManager.getInstance().create(LivingRoomService.class).freeGiftConsume(req).compose(RxThreadComposeUtil.applySchedulers()).subscribe(onSuccess, onError);
        return disposable;
    }

    /**
     * Same md5 handling as fetchPropsList: an empty md5 leaves sMd5 unset. The Observable is
     * returned without scheduling.
     */
    @Override
    public Observable<GetGiftsListRsp> getGiftsList2(String md5) {
        GetGiftsListReq req = new GetGiftsListReq();
        req.setTId(UserManager.getUserIdModel());
        String languageId = UserRegionLanguageMgr.getAppLanguageId();
        req.sLang = languageId;
        if (!TextUtils.isEmpty(md5)) {
            req.sMd5 = md5;
        }

        req.sClientType = "200";
        req.iVersion = 2;

        return RetrofitManager.getInstance().create(LivingRoomService.class)
                .getGiftsList(req);
    }

    /**
     * The request body is the string form of a RecommendRoomInfoRequest, AES-encoded with the key
     * that CommonUtil picks for the request's key type; that key type is sent with it.
     * HttpResultFunc unwraps the result, and the subscription is bound to the fragment until
     * DESTROY, so the observer gets nothing after the fragment is destroyed.
     */
    @Override
    public void fetchLiveRoomInfo(RxFragmentLifeManager rxFragmentLifeManager, long presenterUid,
                                  String language, DefaultObservableSubscriber<CommonResponseBean<LiveRoomRsp>> observer) {
        RecommendRoomInfoRequest roomInfoRequest = new RecommendRoomInfoRequest();
        String body = roomInfoRequest.toString();
        String key = CommonUtil.getKey(roomInfoRequest.getKeyType());
        body = AESUtil.encode(key, body);
        LivingRoomService livingRoomService = RetrofitManager.getInstance().create(LivingRoomService.class);
        livingRoomService.getRecommendRoomInfo(body, roomInfoRequest.getKeyType(), presenterUid, language)
                .map(new HttpResultFunc<CommonResponseBean<LiveRoomRsp>>())
                .compose(rxFragmentLifeManager.<CommonResponseBean<LiveRoomRsp>>bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxThreadComposeUtil.<CommonResponseBean<LiveRoomRsp>>applySchedulers())
                .subscribe(observer);
    }

    /**
     * Downloads the gift-effect config, removes duplicate file names and passes the result to the
     * callbacks. downloadGiftEffectConfig already replaces its own failures with an empty list, so
     * the retry here sees only errors raised later, such as in removeDuplicateGifts. There is no
     * observeOn, so the callbacks are not moved to the main thread.
     */
    @Override
    public Disposable fetchGiftEffectMd5List(final Consumer<GiftEffectResourceMd5List> onSuccess, final Consumer<Throwable> onError) {
        Observable<GiftEffectResourceMd5List> giftEffectConfig = downloadGiftEffectConfig();

        Disposable disposable =
                giftEffectConfig.map(new Function<GiftEffectResourceMd5List, GiftEffectResourceMd5List>() {
                    @Override
                    public GiftEffectResourceMd5List apply(GiftEffectResourceMd5List data) throws Exception {
                        return removeDuplicateGifts(data);
                    }
                }).retryWhen(RxUtil.retryWithDelay(Integer.MAX_VALUE, 3000))
                        .subscribeOn(Schedulers.io()).subscribe(new Consumer<GiftEffectResourceMd5List>() {
                    @Override
                    public void accept(GiftEffectResourceMd5List giftEffectResourceMd5List) throws Exception {
                        onFetchSucceed(onSuccess, giftEffectResourceMd5List);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onFetchError(onError, throwable);
                    }
                });
        return disposable;
    }

    /**
     * Keeps the first entry for each file name and counts the later ones. For file names a, b, a,
     * the result holds a and b and logs "duplicate:1". A null or empty list returns the input
     * unchanged; otherwise only the data list is carried into the new object.
     */
    private static GiftEffectResourceMd5List removeDuplicateGifts(GiftEffectResourceMd5List data) throws Exception {
        if (data.data == null || data.data.isEmpty()) {
            return data;
        }
        GiftEffectResourceMd5List ret = new GiftEffectResourceMd5List();
        ret.data = new ArrayList<>();

        Set<String> exists = new HashSet<>();
        int duplicateFileCount = 0;
        for (GiftEffectResourceMd5List.Data item : data.data) {
            // HashSet accepts null, so entries with a null filename are also de-duplicated: the
            // first is kept and the rest are counted.
            if (!exists.contains(item.filename)) {
                ret.data.add(item);
                exists.add(item.filename);
            } else {
                duplicateFileCount++;
            }
        }
        LogUtils.i("duplicate:" + duplicateFileCount);
        return ret;
    }

    /**
     * Logs the entry count when there is a list, then forwards the response.
     */
    private static void onFetchSucceed(Consumer<GiftEffectResourceMd5List> onSuccess, GiftEffectResourceMd5List response) throws Exception {
        if (response != null && response.data != null) {
            KLog.info("onSucceed " + response.data.size());
        }
        onSuccess.accept(response);
    }

    /**
     * Logs the error message before forwarding, so a failure is logged even if the caller's
     * onError does nothing.
     */
    private static void onFetchError(Consumer<Throwable> onError, Throwable throwable) throws Exception {
        KLog.error("onError " + throwable.getMessage());
        onError.accept(throwable);
    }

    /**
     * Requests the whole file through a Range of "bytes=0-". The current time is added as a query
     * string, so every request URL is different. retry(3) sits before map, so only the download is
     * retried, up to three more times. onErrorReturn comes after map, so download errors, parse
     * errors and a null from the parser all become an empty list.
     */
    private Observable<GiftEffectResourceMd5List> downloadGiftEffectConfig() {
        DownloadService downloadService = RetrofitManager.getInstance().create(DownloadService.class);
        return downloadService.download("bytes=0-", Constant.GIFT_EFFECT_CONFIG_URL + "?" + System.currentTimeMillis())
                .subscribeOn(Schedulers.io()).retry(3)
                .map(new Function<ResponseBody, GiftEffectResourceMd5List>() {
                    @Override
                    public GiftEffectResourceMd5List apply(ResponseBody body) throws Exception {
                        return parseGiftEffectConfig(body);
                    }
                }).onErrorReturn(new Function<Throwable, GiftEffectResourceMd5List>() {
                    @Override
                    public GiftEffectResourceMd5List apply(Throwable throwable) throws Exception {
                        return createEmptyGiftConfig(throwable);
                    }
                });
    }

    /**
     * Reads the body as text, parses it with Gson and keeps only entries whose converted client
     * object exists with Android equal to 1. It returns null when the stream is null or the JSON
     * gives no list; in RxJava 2 that null from map becomes an error, which onErrorReturn then
     * replaces.
     */
    private static GiftEffectResourceMd5List parseGiftEffectConfig(ResponseBody body) throws Exception {
        InputStream byteStream = body.byteStream();
        if (byteStream != null) {
            String configFileString = FileUtil.readFile(byteStream);
            GiftEffectResourceMd5List giftEffectResourceMd5List = GsonUtil.fromJson(configFileString,
                    GiftEffectResourceMd5List.class);
            if (giftEffectResourceMd5List != null && giftEffectResourceMd5List.data != null) {
                // Entries are removed through the iterator, because removing them from the list
                // inside a for-each loop would throw ConcurrentModificationException.
                Iterator<GiftEffectResourceMd5List.Data> iterator = giftEffectResourceMd5List.data.iterator();
                while (iterator.hasNext()) {
                    GiftEffectResourceMd5List.Data next = iterator.next();
                    next.convert2ClientObject();
                    if (next.clientObject == null || next.clientObject.Android != 1) {
                        iterator.remove();
                    }
                }
                return giftEffectResourceMd5List;
            } else {
                KLog.error("createFetchGiftConfig convert GiftEffectResourceMd5List is empty!");
            }
        } else {
            KLog.error("createFetchGiftConfig byteStream is null");
        }
        return null;
    }

    /**
     * Returns a config with an empty but non-null list, so removeDuplicateGifts and onFetchSucceed
     * see zero entries instead of null.
     */
    private static GiftEffectResourceMd5List createEmptyGiftConfig(Throwable e) throws Exception {
        KLog.info("createFetchGiftConfig onError " + e.getMessage());
        GiftEffectResourceMd5List data = new GiftEffectResourceMd5List();
        data.data = new ArrayList<>();
        return data;
    }

    /**
     * Forwards the prepared body, key type, ids and language of the batch request to the room list
     * service.
     */
    @Override
    public Observable<BaseBean<RoomListBean>> getBatchLiveRoomInfo(BatchLiveRoomInfoRequest batchInfoRequest) {
        return RetrofitManager.getInstance().create(RoomListService.class)
                .batchRoomInfo(batchInfoRequest.getBody(), batchInfoRequest.getKeyType(),
                        batchInfoRequest.getIds(), batchInfoRequest.getLanguage())
                .subscribeOn(Schedulers.io())
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Fetches the profile of watchUid; the results go to the caller's subscriber.
     */
    @Override
    public void fetchUserInfo(long watchUid, DefaultObservableSubscriber<GetUserInfoRsp> observer) {
        GetUserInfoReq req = new GetUserInfoReq();
        req.setLUserId(watchUid);
        LivingRoomService liveRoomService = RetrofitManager.getInstance().create(LivingRoomService.class);
        liveRoomService.getUserInfo(req)
                .subscribeOn(Schedulers.io())
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Mutes a user's messages in a room for timeS, with the fixed reason "forbid".
     * forbidUserMessage2 sends the same request with a time of 0 to a different endpoint.
     */
    @Override
    public void forbidUserMessageByRoom(long toBeForbidUid, long roomId, long timeS, DefaultObservableSubscriber<TafResponse<ForbidUserMessageRsp>> observer) {
        ForbidUserMessageReq req = new ForbidUserMessageReq();
        req.setUser(UserManager.getUserIdModel());
        req.setLForbidUid(toBeForbidUid);
        req.setLRoomId(roomId);
        req.setLTimeS(timeS);
        req.setSReason("forbid");
        RetrofitManager.getInstance().create(LivingRoomService.class)
                .forbidUserMessage(req)
                .subscribeOn(Schedulers.io())
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * The subscription is bound to the fragment until DESTROY, so the callbacks stop once the
     * fragment is destroyed.
     */
    @SuppressLint("RxLeakedSubscription")
    @Override
    public void fetchHotWords(RxFragmentLifeManager rxFragmentLifeManager, long languageId, Consumer<HotWordsRsp> onFetchSuccess, Consumer<Throwable> onFetchFailure) {
        GetByLanguageReq req = new GetByLanguageReq();
        req.iLangId = languageId;
        RetrofitManager.getInstance().create(LivingRoomService.class)
                .getHotWords(req)
                .subscribeOn(Schedulers.io())
                .compose(rxFragmentLifeManager.<HotWordsRsp>bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxThreadComposeUtil.<HotWordsRsp>applySchedulers())
                .subscribe(onFetchSuccess, onFetchFailure);
    }

    /**
     * Fetches the send-heart resources for a presenter. A null list becomes an empty one and
     * nothing is saved; a non-null list, even an empty one, is written to file through
     * FlyGiftFileUtil inside map before it is emitted.
     */
    @Override
    public Observable<List<SendHeartRes>> getSendHeartList2(long presenterUid) {
        return RetrofitManager.getInstance().create(LivingRoomService.class)
                .getSendHeartList(new GetSendHeartListReq(UdbUtil.createRequestUserId(), presenterUid))
                .map(new Function<GetSendHeartListRsp, List<SendHeartRes>>() {
                    @Override
                    public List<SendHeartRes> apply(GetSendHeartListRsp rsp) throws Exception {
                        return toSendHeartList(rsp);
                    }

                    private List<SendHeartRes> toSendHeartList(GetSendHeartListRsp rsp) throws Exception {
                        ArrayList<SendHeartRes> vResList = rsp.vResList;
                        if (vResList == null) {
                            vResList = new ArrayList<>();
                        } else {
                            FlyGiftFileUtil.saveFlyGiftFile(BaseApp.getInstance(), vResList);
                        }
                        return vResList;
                    }
                }).compose(RxThreadComposeUtil.<List<SendHeartRes>>applySchedulers());
    }

    /**
     * Sends a SendHeartReq for the room, at most once per heartIntervalMillis. For example, calls
     * at 5000 ms and 5400 ms send only once, because 400 is below 1000; a call at 6000 ms is sent,
     * because 1000 is not below 1000. The result and any error are only logged.
     */
    @SuppressLint({"CheckResult", "RxLeakedSubscription"})
    @Override
    public void leaveRoom(long roomId) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastHeartTimeMillis < heartIntervalMillis) {
            return;
        }
        // The timestamp is updated before the request is sent, so a request that later fails still
        // blocks calls for the next second.
        lastHeartTimeMillis = currentTimeMillis;
        RetrofitManager.getInstance().create(LivingRoomService.class)
                .sendHeart(new SendHeartReq(UdbUtil.createRequestUserId(), roomId))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<SendHeartRsp>() {
                    @Override
                    public void accept(SendHeartRsp rsp) throws Exception {
                        onSendHeartResponse(rsp);
                    }

                    private void onSendHeartResponse(SendHeartRsp rsp) {
                        KLog.info(logTag, "sendHeartRsp = %s", rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onSendHeartError(throwable);
                    }

                    private void onSendHeartError(Throwable throwable) {
                        KLog.error(logTag, throwable);
                    }
                });
    }

    /**
     * presenterId is sent as the room id of the camp support query.
     */
    @Override
    public void fetchUserCampSupportInfo(long presenterId, DefaultObservableSubscriber<GetUserCampSupportInfoRsp> observer) {
        GetUserCampSupportInfoReq getUserCampSupportInfoReq = new GetUserCampSupportInfoReq();
        getUserCampSupportInfoReq.setUser(UdbUtil.createRequestUserId());
        getUserCampSupportInfoReq.setLRoomId(presenterId);
        RetrofitManager.getInstance().create(LivingRoomService.class)
                .getUserCampSupportInfo(getUserCampSupportInfoReq)
                .subscribeOn(Schedulers.io())
                .compose(RxThreadComposeUtil.<GetUserCampSupportInfoRsp>applySchedulers())
                .subscribe(observer);
    }

    /**
     * Records which camp the user supports for the given room, match and round; the response goes
     * to the caller's subscriber.
     */
    @Override
    public void setUserCampSupport2(long roomId, long matchId, long roundId, int camp, DefaultObservableSubscriber<SetUserCampSupportRsp> observer) {
        SetUserCampSupportReq setUserCampSupportReq = new SetUserCampSupportReq();
        setUserCampSupportReq.setUser(UdbUtil.createRequestUserId());
        setUserCampSupportReq.setLRoomId(roomId);
        setUserCampSupportReq.setLMatchId(matchId);
        setUserCampSupportReq.setLRoundId(roundId);
        setUserCampSupportReq.setICamp(camp);
        RetrofitManager.getInstance().create(LivingRoomService.class)
                .setUserCampSupport(setUserCampSupportReq)
                .subscribeOn(Schedulers.io())
                .compose(RxThreadComposeUtil.<SetUserCampSupportRsp>applySchedulers())
                .subscribe(observer);
    }

    /**
     * Loads the room's history messages and turns them into LivingRoomMessageEvent items. map
     * comes after applySchedulers, so the conversion runs on the thread that composer delivers on.
     */
    @Override
    public void fetchRoomMessages(long presenterId, DefaultObservableSubscriber<List<LivingRoomMessageEvent>> observer) {
        GetRoomHistoryMsgReq req = new GetRoomHistoryMsgReq();
        req.setLRoomId(presenterId);
        req.setUser(UdbUtil.createRequestUserId());
        RetrofitManager.getInstance().create(LivingRoomService.class)
                .getRoomHistoryMsg(req)
                .compose(RxThreadComposeUtil.<GetRoomHistoryMsgRsp>applySchedulers())
                .map(new Function<GetRoomHistoryMsgRsp, List<LivingRoomMessageEvent>>() {
                    @Override
                    public List<LivingRoomMessageEvent> apply(GetRoomHistoryMsgRsp rsp) throws Exception {
                        return toRoomMessages(rsp);
                    }

                    // Entry type 1 becomes a notice event of type 2. Entry type 2 becomes a gift
                    // event of type 3 only if GiftDataMgr knows the props item, so gifts missing
                    // from the loaded props list are dropped. Other entry types are ignored. For
                    // example, a notice followed by a gift with effects 101 and 112 gives two
                    // events, and the second carries the resource of effect 112.
                    private List<LivingRoomMessageEvent> toRoomMessages(GetRoomHistoryMsgRsp rsq) {
                        List<LivingRoomMessageEvent> messages = new ArrayList<>();
                        ArrayList<GetRoomHistoryMsgInfo> vContentList = rsq.getVContentList();
                        for (int i = 0; i < vContentList.size(); i++) {
                            GetRoomHistoryMsgInfo getRoomHistoryMsgInfo = vContentList.get(i);
                            if (getRoomHistoryMsgInfo.getType() == 1) {
                                LivingRoomMessageEvent message = new LivingRoomMessageEvent();
                                message.messageNotice = getRoomHistoryMsgInfo.getTContentMsg();
                                message.type = 2;
                                messages.add(message);
                            } else if (getRoomHistoryMsgInfo.getType() == 2) {
                                GiftDataMgr dataMgr = GiftDataMgr.getInstance();
                                PropsItem propsItem = dataMgr.findPropsItem(getRoomHistoryMsgInfo.getTContentGift().iItemType);

                                if (propsItem == null) {
                                    continue;
                                }

                                List<GiftEffectInfo> giftEffect = propsItem.vEffectInfo;

                                if (giftEffect != null) {
                                    // only gifts that have an effect of type 112 are shown
                                    for (GiftEffectInfo giftEffectInfo : giftEffect) {
                                        if (giftEffectInfo.iEffectType == 112) {

                                            LivingRoomMessageEvent message = new LivingRoomMessageEvent();
                                            message.sendItemPacket = getRoomHistoryMsgInfo.getTContentGift();
                                            message.type = 3;
                                            message.resource = giftEffectInfo.sResource;
                                            messages.add(message);
                                            // Only the first effect of type 112 is used, so each
                                            // history gift gives at most one event.
                                            break;
                                        }
                                    }
                                }

                            }
                        }
                        return messages;
                    }
                }).subscribe(observer);
    }

    /**
     * Same request as forbidUserMessageByRoom but with a time of 0, sent to the lifBanUserMessage
     * endpoint.
     */
    @Override
    public void forbidUserMessage2(long uid, long roomId, DefaultObservableSubscriber<TafResponse<ForbidUserMessageRsp>> observer) {
        ForbidUserMessageReq req = new ForbidUserMessageReq();
        req.setUser(UserManager.getUserIdModel());
        req.setLForbidUid(uid);
        req.setLRoomId(roomId);
        req.setLTimeS(0);
        req.setSReason("forbid");
        RetrofitManager.getInstance()
                .create(LivingRoomService.class)
                .lifBanUserMessage(req)
                .subscribeOn(Schedulers.io())
                .compose(RxThreadComposeUtil.<TafResponse<ForbidUserMessageRsp>>applySchedulers())
                .subscribe(observer);
    }

    /**
     * Checks whether a user's messages are restricted in a room. A response without data becomes a
     * default-constructed CheckUserMessageStateRsp, because in RxJava 2 a map function may not
     * return null.
     */
    @Override
    public Observable<CheckUserMessageStateRsp> checkUserMessageState2(long uid, long roomId) {
        CheckUserMessageStateReq req = new CheckUserMessageStateReq();
        req.setUser(UserManager.getUserIdModel());
        req.setLUid(uid);
        req.setLRoomId(roomId);
        return RetrofitManager.getInstance()
                .create(LivingRoomService.class)
                .checkUserMessageState(req)
                .subscribeOn(Schedulers.io())
                .compose(RxThreadComposeUtil.<TafResponse<CheckUserMessageStateRsp>>applySchedulers())
                .map(new Function<TafResponse<CheckUserMessageStateRsp>, CheckUserMessageStateRsp>() {
                    @Override
                    public CheckUserMessageStateRsp apply(TafResponse<CheckUserMessageStateRsp> rsp) throws Exception {
                        return unwrapMessageState(rsp);
                    }

                    private CheckUserMessageStateRsp unwrapMessageState(TafResponse<CheckUserMessageStateRsp> rsp) {
                        if (rsp.getData() != null) {
                            return rsp.getData();
                        }
                        return new CheckUserMessageStateRsp();
                    }
                });
    }

    @Override
    public void kickUserFromRoom(long toBeKickUid, String toBeKickNickName, long roomId, DefaultObservableSubscriber<TafResponse<JceStruct>> observer) {
        KickUserReq req = new KickUserReq();
        req.setUser(UserManager.getUserIdModel());
        req.setLUid(toBeKickUid);
        req.setLRoomId(roomId);
        req.setSNick(toBeKickNickName);
        RetrofitManager.getInstance().create(LivingRoomService.class)
                .kickUser(req)
                .subscribeOn(Schedulers.io())
                .compose(RxThreadComposeUtil.<TafResponse<JceStruct>>applySchedulers())
                .subscribe(observer);
    }

    /**
     * Same unwrapping as checkUserMessageState2, and a null wrapper is also guarded, so
     * subscribers always get a non-null status object.
     */
    @Override
    public Observable<GetUserKickStatusRsp> getUserKickStatus2(long presenterId, long uid) {
        GetUserKickStatusReq req = new GetUserKickStatusReq();
        req.setLRoomId(presenterId);
        req.setLUid(uid);
        return RetrofitManager.getInstance().create(LivingRoomService.class)
                .getUserKickStatus(req)
                .subscribeOn(Schedulers.io())
                .compose(RxThreadComposeUtil.<TafResponse<GetUserKickStatusRsp>>applySchedulers())
                .map(new Function<TafResponse<GetUserKickStatusRsp>, GetUserKickStatusRsp>() {
                    @Override
                    public GetUserKickStatusRsp apply(TafResponse<GetUserKickStatusRsp> rsp) throws Exception {
                        return unwrapKickStatus(rsp);
                    }

                    private GetUserKickStatusRsp unwrapKickStatus(TafResponse<GetUserKickStatusRsp> rsp) {
                        if (rsp != null && rsp.getData() != null) {
                            return rsp.getData();
                        } else {
                            return new GetUserKickStatusRsp();
                        }
                    }
                });
    }

    /**
     * Asks about a ban of type 2 for a list that holds only this device's id.
     */
    @Override
    public Observable<TafResponse<GetForbidDeviceDetailRsp>> getForbidDeviceDetail2() {
        GetForbidDeviceDetailReq req = new GetForbidDeviceDetailReq();
        req.forbidDeviceType = 2;
        req.gUids = new ArrayList<>();
        req.gUids.add(DeviceUtil.getDeviceId());
        return RetrofitManager.getInstance()
                .create(LivingRoomService.class)
                .getForbidDeviceDetail(req)
                .subscribeOn(Schedulers.io())
                .compose(RxThreadComposeUtil.<TafResponse<GetForbidDeviceDetailRsp>>applySchedulers());
    }

    /**
     * Asks RoomLockApi whether the room is locked for the current user. The raw TafResponse is
     * returned, so the caller reads the code to learn the lock state.
     */
    @Override
    public Observable<TafResponse<JceStruct>> getRoomTafInfo(long roomId) {
        RoomLockPwdReq checkRoomLockPwdReq = new RoomLockPwdReq();
        checkRoomLockPwdReq.tId = UserManager.getUserIdModel();
        checkRoomLockPwdReq.roomId = roomId;
        return RetrofitManager.getInstance().create(RoomLockApi.class)
                .checkRoomIsLock(checkRoomLockPwdReq)
                .subscribeOn(Schedulers.io())
                .compose(RxThreadComposeUtil.<TafResponse<JceStruct>>applySchedulers());
    }

}
