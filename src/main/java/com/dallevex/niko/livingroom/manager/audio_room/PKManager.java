/*
 * Lazily created singleton that decides whether PK is offered in the current room and drives
 * cross-room stream pulling. isPkAvailable is true when a cached global setting flag is on or a
 * server check has allowed invitations. The flag is read once from the "live_room_pk_setting"
 * JSON, and requestCanInvite fills canInvite asynchronously. startCrossRoom stops any earlier
 * cross-room session, joins the other room and anchor held by AudienceAudioRoomMgr, then reports
 * the stream to the server once the join completes. resetCache clears both flags, and release also
 * disposes pending subscriptions.
 */
package com.dallevex.niko.livingroom.manager.audio_room;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.livingroom.serviceapi.api.LivingRoomService;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.CanInvitorRoomReq;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class PKManager {

    private static final String TAG = "PKManager";
    private static PKManager instance;

    /**
     * Written only by requestCanInvite's success callback. It stays false while the switch is on,
     * since no query is made then.
     */
    private boolean canInvite = false;
    /**
     * Null means the setting has not been read yet. After the first readPkSwitch it holds true or
     * false until resetCache or release clears it.
     */
    private Boolean pkSwitchCache;

    private Disposable crossRoomDisposable;
    private Disposable invitorDisposable;

    /**
     * Double-checked: the second test inside the lock stops two threads that both saw null from
     * each creating an instance.
     */
    public static PKManager getInstance() {
        if (instance == null) {
            synchronized (PKManager.class) {
                if (instance == null) {
                    instance = new PKManager();
                }
            }
        }
        return instance;
    }

    public void startCrossRoom(String streamName) {
        LogUtils.tag(TAG).d("startCrossRoom");
        // Does nothing unless the room is in PK mode and both the other room id and the other
        // anchor id are positive.
        if (!LivingRoomManager.getInstance().isPkMode() || AudienceAudioRoomMgr.getInstance().getOtherRoomId() <= 0 || AudienceAudioRoomMgr.getInstance().getOtherAnchorId() <= 0) {
            return;
        }

        // 先把上一次的拉流退掉
        MediaSDKWrapper.getInstance().stopCrossRoom();
        MediaSDKWrapper.getInstance().startCrossRoom(AudienceAudioRoomMgr.getInstance().getOtherRoomId(), AudienceAudioRoomMgr.getInstance().getOtherAnchorId(), 1, null, null, null, 0, new MediaSDKWrapper.IMediaSDKCallback() {
            @Override
            public void onComplete() {
                LogUtils.tag(TAG).d("onUserJoinedWithStreamName startCrossRoom onSuccess");
                // Drops any report still pending from an earlier join, so only the latest join
                // reaches the server.
                RxUtils.dispose(crossRoomDisposable);
                // Start time for the elapsed-time value logged when the report returns.
                final long time = System.currentTimeMillis();
                // Uses the local stream name when the caller passed null.
                crossRoomDisposable = AudioRoomApi.commitCrossStreamInfo2(LivingRoomManager.getInstance().getRoomId(), AudienceAudioRoomMgr.getInstance().getOtherRoomId(),
                        streamName == null ? LivingRoomManager.getInstance().getMyStreamName() : streamName, UserManager.getUdbUserId(), 1)
                        .subscribe(new Consumer<TafResponse<JceStruct>>() {
                                       @Override
                                       public void accept(TafResponse<JceStruct> response) throws Exception {
                                           LogUtils.tag(TAG).i("onUserJoinedWithStreamName commitCrossStreamInfo code:"
                                                   + response.getCode() + ", spend time:" + (System.currentTimeMillis() - time));
                                           // The report is a single response, so the subscription
                                           // is disposed as soon as it arrives. An error is
                                           // handled the same way below.
                                           RxUtils.dispose(crossRoomDisposable);
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           LogUtils.i((Object) "onUserJoinedWithStreamName fail");
                                           RxUtils.dispose(crossRoomDisposable);
                                       }
                                   }
                        );
            }
        });
    }

    public void stopCrossRoom() {
        LogUtils.tag(TAG).d("stopCrossRoom");
        MediaSDKWrapper.getInstance().stopCrossRoom();
    }

    public void resetCache() {
        pkSwitchCache = null;
        canInvite = false;
    }

    public void release() {
        pkSwitchCache = null;
        canInvite = false;
        RxUtils.dispose(crossRoomDisposable);
        crossRoomDisposable = null;
        RxUtils.dispose(invitorDisposable);
        invitorDisposable = null;
    }

    /**
     * 向服务端查询当前房间能否发起邀请（PK开关已打开时不查询）
     */
    public void requestCanInvite() {
        // When the global switch is on, PK is already available, so no request is sent and
        // canInvite keeps its current value.
        if (readPkSwitch()) {
            return;
        }

        CanInvitorRoomReq req = new CanInvitorRoomReq();
        req.roomId = LivingRoomManager.getInstance().getRoomId();
        req.tId = UserManager.getUserIdModel();
        // Cancels an earlier query so its late response cannot overwrite the result of this one.
        RxUtils.dispose(invitorDisposable);
        invitorDisposable = RetrofitManager.getInstance().create(LivingRoomService.class)
                .canInvitorRoom(req)
                .compose(RxThreadComposeUtil.create())
                .subscribe(new Consumer<TafResponse<JceStruct>>() {
                    @Override
                    public void accept(TafResponse<JceStruct> response) throws Exception {
                        // Both a null response and a non-success code make invitations unavailable
                        // from this source.
                        canInvite = response != null && response.isSuccess();
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored, so canInvite keeps whatever value it had before the
                    // call.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    public boolean isPkAvailable() {
        return readPkSwitch() || canInvite;
    }

    /**
     * Parses the setting once per cache lifetime. For example, {"pkSwitch":true} caches true,
     * while an empty setting or a JSON object without that key caches false. A parse exception is
     * printed and also ends in false.
     */
    private Boolean readPkSwitch() {
        if (pkSwitchCache != null) {
            return pkSwitchCache;
        }
        String setting = ServerGlobalSettingManager.getInstance().getSetting("live_room_pk_setting");
        if (!StringUtil.isEmpty(setting)) {
            try {
                JSONObject json = new JSONObject(setting);
                if (json.has("pkSwitch")) {
                    pkSwitchCache = json.getBoolean("pkSwitch");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Storing false here means a missing or unparsable setting is not read again until
        // resetCache or release clears the cache.
        if (pkSwitchCache == null) {
            pkSwitchCache = false;
        }
        return pkSwitchCache;
    }

}
