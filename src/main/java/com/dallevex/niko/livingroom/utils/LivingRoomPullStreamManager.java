/*
 * Chooses and starts the live room's video pull stream, either from a URL the caller already has
 * or by asking the server for pull info, and publishes each outcome as a StreamInfoBean on the
 * living room's stream-info property. A lazily created singleton subscribes in init to websocket
 * notice id 10012, so a server push for the current room restarts playback through the same
 * handlePullInfoResult path that handles the request reply. Both paths end in updatePlayState,
 * which releases the player and starts pulling only on success and then sets the property. Every
 * entry point returns early while the audience user is joined on a mic in an audio room.
 */
package com.dallevex.niko.livingroom.utils;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.common.widget.video.INikoPlayer.PlayParams;
import com.dallevex.niko.livingroom.bean.StreamInfoBean;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.livingroom.model.ILivingRoomModel;
import com.dallevex.niko.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.omhcg.hcg.CodeLine;
import com.dallevex.omhcg.hcg.CodeLineInfo;
import com.dallevex.omhcg.hcg.GetPullInfoReq;
import com.dallevex.omhcg.hcg.GetPullInfoRsp;
import com.dallevex.omhcg.hcg.RoomCdnStreamNotice;
import com.dallevex.omhcg.hcg.RoomLineInfo;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.websocket.RxWebSocket;

import huya.com.libcommon.http.exception.TafException;
import huya.com.libcommon.monitor.NikoMonitorManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import static com.dallevex.niko.livingroom.bean.StreamInfoBean.StreamState.GET_STREAM_END;
import static com.dallevex.niko.livingroom.bean.StreamInfoBean.StreamState.GET_STREAM_FAILED;
import static com.dallevex.niko.livingroom.bean.StreamInfoBean.StreamState.GET_STREAM_SUCCESS;
import static com.dallevex.niko.livingroom.bean.StreamInfoBean.StreamState.NONE;

/**
 * 拉流管理
 */
public class LivingRoomPullStreamManager {
    private final static String TAG = "LivingRoomPullStreamManager";
    private static LivingRoomPullStreamManager sInstance;
    private ILivingRoomModel model;
    private boolean initialized;

    /**
     * Double-checked lazy creation; init runs inside the lock right after construction, so the
     * websocket subscription is made once when the instance is built.
     */
    public static LivingRoomPullStreamManager getInstance() {
        if (sInstance == null) {
            synchronized (LivingRoomPullStreamManager.class) {
                if (sInstance == null) {
                    sInstance = new LivingRoomPullStreamManager();
                    sInstance.init();
                }
            }
        }
        return sInstance;
    }

    private LivingRoomPullStreamManager() {
    }

    private void init() {
        initialized = false;
        model = new LivingRoomModelImpl();
        // Disposing any earlier subscription before subscribing leaves a single notice listener if
        // init runs again.
        RxUtils.dispose(notifyDisposable);
        notifyDisposable = RxWebSocket.observeById(10012, RoomCdnStreamNotice.class)
                .subscribe(new Consumer<RoomCdnStreamNotice>() {
                    @Override
                    public void accept(RoomCdnStreamNotice roomCdnStreamNotice) throws Exception {
                        LogUtils.tag("LivingRoomPullStreamManager").d("received RoomCdnStreamNotice status : " + roomCdnStreamNotice.status);
                        // Notices without pull info, or for a room other than the one
                        // LivingRoomManager currently holds, are dropped.
                        if (roomCdnStreamNotice == null
                                || roomCdnStreamNotice.pullInfo == null
                                || roomCdnStreamNotice.roomId != LivingRoomManager.getInstance().getRoomId()) {
                            return;
                        }
                        // Only status 1 restarts the stream; any other status is only logged.
                        if (roomCdnStreamNotice.status != 0 && roomCdnStreamNotice.status == 1) {
                            handlePullInfoResult(roomCdnStreamNotice.pullInfo);
                        }
                    }
                });
    }

    /**
     * The in-flight pull-info request, kept so that a newer requestPullInfo call can cancel the
     * older reply before it arrives.
     */
    private Disposable pullInfoDisposable;
    /**
     * The websocket notice subscription made in init.
     */
    private Disposable notifyDisposable;

    /**
     * 请求拉流地址
     */
    public void requestPullInfo(String strUrl, String strStream, long roomId, long anchorId) {
        // A non-empty strUrl builds play params locally and starts at once with force set.
        // Otherwise the room id and current user id go to the server, and the reply or error is
        // handled asynchronously.
        LogUtils.tag(TAG).i("getPullInfo");
        if (isInAudioRoom()) return;

        // The earlier request is cancelled and the player released first, so a stale reply cannot
        // start an old stream after the switch.
        RxUtils.dispose(pullInfoDisposable);
        MediaSDKWrapper.getInstance().releasePlayer(true);
        LogUtils.tag(TAG).i("LivingRoom--> roomId: " + roomId + ", mStreamUrl:" + strUrl + ", stream empty=" + TextUtils.isEmpty(strStream));
        if (!TextUtils.isEmpty(strUrl)) {
            //减少网络请求，如果有rtmpUrl就走这个
            NikoMonitorManager.getInstance().getNikoVideoQualityCollector().setGetPullInfo(0);
            PlayParams playParams = model.buildPlayParamsFromUrl(roomId, strUrl, strStream, anchorId);
            updatePlayState(playParams, GET_STREAM_SUCCESS, true);
        } else {
            // The quality monitor records 1 for a server lookup, against 0 for the direct-URL
            // path.
            NikoMonitorManager.getInstance().getNikoVideoQualityCollector().setGetPullInfo(1);
            GetPullInfoReq req = new GetPullInfoReq();
            req.setRoomId(roomId);
            req.setTId(UserManager.getUserIdModel());
            pullInfoDisposable = AudioRoomApi.getPullInfo2(req)
                    .subscribe(new Consumer<TafResponse<GetPullInfoRsp>>() {
                                   @Override
                                   public void accept(TafResponse<GetPullInfoRsp> response) throws Exception {
                                       LogUtils.tag(TAG).d("getPullInfo code:" + response.getCode());
                                       // A non-success response is only logged and nothing is
                                       // published, so the property keeps its earlier value.
                                       if (response.isSuccess()) {
                                           handlePullInfoResult(response.getData());
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Result code 202 maps to GET_STREAM_END. Any other failure,
                                    // including errors that are not TafException, maps to
                                    // GET_STREAM_FAILED. Both publish null play params, so no
                                    // player is started.
                                    if (throwable instanceof TafException) {
                                        TafException pe = (TafException) throwable;
                                        LogUtils.tag(TAG).e((Object) ("code:" + pe.code + ", msg:" + throwable.getMessage()));
                                        if (pe.getResultCode() == 202) { //已下线
                                            applyPlayState(null, GET_STREAM_END);
                                        } else {
                                            applyPlayState(null, GET_STREAM_FAILED);
                                        }
                                    } else {
                                        LogUtils.tag(TAG).e((Object) ("msg:" + throwable.getMessage()));
                                        applyPlayState(null, GET_STREAM_FAILED);
                                    }
                                }
                            });
        }
    }


    /**
     * Shared by the request reply and the websocket notice. A response with an empty sStreamInfo
     * counts as no stream and is only logged. Otherwise play params are built from the original
     * response and the room and anchor ids held by LivingRoomManager, then published as success
     * without force.
     */
    private void handlePullInfoResult(GetPullInfoRsp getPullInfoRsp) {
        if (isInAudioRoom()) return;

        if (getPullInfoRsp != null && !TextUtils.isEmpty(getPullInfoRsp.sStreamInfo)) {
            LogUtils.tag(TAG).i("getPullInfoResult streamName:" + getPullInfoRsp.sStreamInfo);
            // Builds a field-by-field copy of the response, its room line, its code lines and
            // their CDN entries.
            GetPullInfoRsp info = new GetPullInfoRsp();
            info.sStreamInfo = getPullInfoRsp.sStreamInfo;
            RoomLineInfo roomLineInfo = getPullInfoRsp.roomLine;
            RoomLineInfo roomLineInfoCopy = new RoomLineInfo();
            if (roomLineInfo != null) {
                roomLineInfoCopy.iRecommendCode = roomLineInfo.iRecommendCode;
                roomLineInfoCopy.lRoomId = roomLineInfo.lRoomId;
                // With no code lines, vCodeLines on the copy stays as a new RoomLineInfo has it.
                if (!CollectionUtils.isEmpty(roomLineInfo.vCodeLines)) {
                    ArrayList<CodeLine> codeLines = new ArrayList<>();
                    // 所有线路共用同一个CDN列表
                    ArrayList<CodeLineInfo> codeLineInfos = new ArrayList<>();
                    for (CodeLine codeLine : roomLineInfo.vCodeLines) {
                        CodeLine codeLineNew = new CodeLine();
                        codeLineNew.iBitRate = codeLine.iBitRate;
                        codeLineNew.iNameCode = codeLine.iNameCode;
                        if (!CollectionUtils.isEmpty(codeLine.vCdns)) {
                            for (CodeLineInfo codeLineInfo : codeLine.vCdns) {
                                CodeLineInfo codeInfoNew = new CodeLineInfo();
                                codeInfoNew.iCdnType = codeLineInfo.iCdnType;
                                codeInfoNew.sFlvUrl = codeLineInfo.sFlvUrl;
                                codeInfoNew.sHlsUrl = codeLineInfo.sHlsUrl;
                                codeInfoNew.sRtmpUrl = codeLineInfo.sRtmpUrl;
                                codeLineInfos.add(codeInfoNew);
                            }
                        }
                        // codeLineInfos is created once outside the loop, so each copied line
                        // points at the same list, which ends up holding the CDN entries of every
                        // line in order; two lines with 2 and 3 CDNs both end with the same 5
                        // entries.
                        codeLineNew.vCdns = codeLineInfos;
                        codeLines.add(codeLineNew);
                    }
                    roomLineInfoCopy.vCodeLines = codeLines;
                }
            }
            info.roomLine = roomLineInfoCopy;
            PlayParams playParams = model.buildPlayParams(LivingRoomManager.getInstance().getRoomId(), LivingRoomManager.getInstance().getAnchorId(), getPullInfoRsp);
            applyPlayState(playParams, GET_STREAM_SUCCESS);
        } else {
            LogUtils.tag(TAG).e((Object) "getPullInfoRsp null");
        }
    }


    /**
     * The non-forced variant used for server replies, notices, errors and reset; only the
     * direct-URL path passes force as true.
     */
    private void applyPlayState(PlayParams playParams, StreamInfoBean.StreamState streamState) {
        updatePlayState(playParams, streamState, false);
    }

    private void updatePlayState(PlayParams playParams, StreamInfoBean.StreamState streamState, boolean force) {
        // Success requires non-null playParams because its watchUid is read; other states only
        // publish.
        if (streamState == GET_STREAM_SUCCESS) {
            //1，释放播放器  2，拉流
            MediaSDKWrapper.getInstance().releasePlayer(false);
            MediaSDKWrapper.getInstance().startPullStream(playParams, playParams.watchUid, force);
        }
        // A fresh bean is published for every state, including NONE and failures, so observers of
        // the stream-info property see each change.
        StreamInfoBean streamInfoBean = new StreamInfoBean();
        streamInfoBean.streamState = streamState;
        streamInfoBean.playParams = playParams;
        LivingRoomManager.getInstance().getStreamInfoProperty().setPropertiesValue(streamInfoBean);
    }

    public void reset() {
        // Publishes NONE with null params and does not touch the player.
        applyPlayState(null, NONE);
    }

    private boolean isInAudioRoom() {
        // True while the audience user is joined on a mic in the audio room; pull requests,
        // replies and notices are then ignored.
        if (AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isMicJoined()) {
            return true;
        }
        return false;
    }

}
