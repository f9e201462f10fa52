/*
 * Follow-related operations for the current user; each returns an RxJava Observable or subscribes
 * internally. Most calls fill a request object, encrypt its toString with AESUtil under the key
 * for its key type, and send the cipher text plus key type through a FollowService created once on
 * demand. followAnchor2 and batchIsFollow2 send typed requests through FriendApi instead. A follow
 * success and every unfollow response post NikoFollowEvent and set the PK flag when the anchor is
 * the current room's. Pending follows sit in a SharedPreferences file keyed by anchor id and are
 * sent together by batchFollowPending.
 */
package com.dallevex.niko.usersystem.manager;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.BatchIsFollowReq;
import com.duowan.Show.BatchIsFollowRsp;
import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.usersystem.bean.FanListResponse;
import com.dallevex.niko.usersystem.bean.FollowOptionResponse;
import com.dallevex.niko.usersystem.event.NikoFollowEvent;
import com.dallevex.niko.usersystem.serviceapi.api.FollowService;
import com.dallevex.niko.usersystem.serviceapi.request.BatchFollowOptionRequest;
import com.dallevex.niko.usersystem.serviceapi.request.FollowOptionRequest;
import com.dallevex.niko.usersystem.serviceapi.request.GetAnchorFansRequest;
import com.dallevex.niko.usersystem.serviceapi.request.IsFollowRequest;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.SharedPreferenceManager;
import com.dallevex.omhcg.hcg.FollowAnchorRsp;
import com.dallevex.omhcg.hcg.FollowUserReq;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.FriendApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ToastUtil;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.AESUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * @Description: 关注的业务层
 */
public class FollowMgr {
    /**
     * Keys are anchor ids and values are room ids, both stored as strings; savePendingFollow
     * writes here, and batchFollowPending reads and clears it.
     */
    private static final String PENDING_FOLLOW_FILE = "FILE_PENDING_FOLLOW.xml";
    /**
     * Keyed by anchor id with a video id as the value, so saving a second video for the same
     * anchor replaces the first.
     */
    private static final String SAVED_VIDEOS_FILE = "FILE_SAVED_VIDEOS.xml";

    private static FollowService followService;

    /**
     * Synchronized so that concurrent first callers share one Retrofit-created instance instead of
     * racing to assign the field.
     */
    public synchronized static FollowService getFollowService() {
        if (followService == null) {
            followService = RetrofitManager.getInstance().create(FollowService.class);
        }
        return followService;
    }

    /**
     * 关注查询，同时返回数量
     */
    public static Observable<FollowOptionResponse> getFollowStatusAndCount2(long anchorId, long fanId) {
        IsFollowRequest request = new IsFollowRequest();
        request.anchorID = anchorId;
        request.fanID = fanId;
        // The request's toString output is what gets encrypted, and the service receives only that
        // cipher and the key type. Any field that must reach the server therefore has to appear in
        // that string. The same key type selects the key and also travels with the call.
        String risk = AESUtil.encode(CommonUtil.getKey(request.getKeyType()), request.toString());
        return getFollowService().getFollowStatusAndCount(risk, request.getKeyType()).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 查询粉丝列表
     */
    public static Observable<FanListResponse> getAnchorFans(long anchorId, int pageIndex, int pageCount) {
        GetAnchorFansRequest request = new GetAnchorFansRequest();
        request.userID = anchorId;
        request.pageIndex = pageIndex;
        request.pageCount = pageCount;
        String risk = AESUtil.encode(CommonUtil.getKey(request.getKeyType()), request.toString());
        return getFollowService().getAnchorFasList(risk, request.getKeyType()).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 查询关注情况
     */
    public static Observable<FollowOptionResponse> checkFollow(long anchorId, long fanId) {
        IsFollowRequest request = new IsFollowRequest();
        request.anchorID = anchorId;
        request.fanID = fanId;
        String risk = AESUtil.encode(CommonUtil.getKey(request.getKeyType()), request.toString());
        return getFollowService().isFollow(risk, request.getKeyType()).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * 在直播间关注主播
     */
    public static Observable<TafResponse<FollowAnchorRsp>> followAnchorInCurrentRoom(long anchorId, long roomId) {
        // The roomId argument only gates the call; the room id actually sent is the one
        // LivingRoomManager currently holds.
        return followAnchor2(anchorId, roomId, LivingRoomManager.getInstance().getRoomId());
    }

    /**
     * 在直播间关注
     *
     * @param anchorId 被关注的主播id
     * @param roomId   为0时不关注
     * @param sourceId 直播间的id
     */
    public static Observable<TafResponse<FollowAnchorRsp>> followAnchor2(long anchorId, long roomId, long sourceId) {
        // With roomId 0 or no logged-in user, no request is made and each subscriber gets onError
        // with an IllegalArgumentException, so callers must handle that error path.
        if (roomId == 0 || !UserManager.isLogin()) {
            return Observable.create(new ObservableOnSubscribe<TafResponse<FollowAnchorRsp>>() {
                @Override
                public void subscribe(ObservableEmitter<TafResponse<FollowAnchorRsp>> e) throws Exception {
                    e.onError(new IllegalArgumentException());
                }
            });
        }
        LogUtils.tag("FollowMgr").d("followAnchor");
        FollowUserReq req = new FollowUserReq();
        req.setTId(UserManager.getUserIdModel());
        req.setLAnchorId(anchorId);
        // sourceId, not roomId, is the room id placed in the request.
        req.setLRoomId(sourceId);
        return RetrofitManager.getInstance().create(FriendApi.class)
                .followAnchor(req)
                .compose(RxThreadComposeUtil.applySchedulers())
                .doOnNext(new Consumer<TafResponse<FollowAnchorRsp>>() {
                    @Override
                    public void accept(TafResponse<FollowAnchorRsp> rsp) throws Exception {
                        // The event, toast and PK enable happen only when the call succeeds and
                        // the data status is 200; a success with any other status has no side
                        // effect here.
                        if (rsp.isSuccess()) {
                            if (rsp != null && rsp.getData().getIStatus() == 200) {
                                EventBusManager.post(new NikoFollowEvent(anchorId, true));
                                ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.has_follow));
                                if (anchorId == LivingRoomManager.getInstance().getAnchorId()) {
                                    LivingRoomManager.getInstance().setPkEnabled(true);
                                }
                            }
                        } else if (rsp.getCode() == 113) {
                            ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.subscri_failed_user_not_login));
                        }
                    }
                });
    }

    /**
     * Logged delegate to AudioRoomApi.subscribeRoom2; nothing here touches follow state or posts
     * events.
     */
    public static Observable<TafResponse<JceStruct>> subscribeRoom(long anchorId, int fusionLiveType) {
        LogUtils.tag("FollowMgr").d("subscribeRoom");
        return AudioRoomApi.subscribeRoom2(anchorId, fusionLiveType);
    }

    /**
     * 批量关注本地暂存的待关注主播，成功后清空暂存
     */
    public static void batchFollowPending(long fanId, Consumer<FollowOptionResponse> successCommon, Consumer<Throwable> errCommon) {
        BatchFollowOptionRequest request = new BatchFollowOptionRequest();
        Map<String, Object> rst = SharedPreferenceManager.getAll(PENDING_FOLLOW_FILE);
        // When nothing is pending the method returns at once: no request is sent and neither
        // callback is invoked.
        if (rst.size() <= 0) return;
        ArrayList<Long> array = new ArrayList<>();
        ArrayList<Long> array2 = new ArrayList<>();
        if (rst != null && rst.size() > 0) {
            Set<Map.Entry<String, Object>> set = rst.entrySet();
            Iterator<Map.Entry<String, Object>> iterator = set.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                // Keys and values are parsed in the same loop, so index i of anchorIDs and roomIDs
                // describes the same pending follow. A value that is not a numeric String throws
                // out of this method before any request is sent.
                array.add(Long.parseLong(entry.getKey()));
                array2.add(Long.parseLong((String) entry.getValue()));
            }
        }
        request.anchorIDs = array;
        request.fanID = fanId;
        request.roomIDs = array2;
        String risk = AESUtil.encode(CommonUtil.getKey(request.getKeyType()), request.toString());
        getFollowService().batchFollowAnchor(risk, request.getKeyType())
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<FollowOptionResponse>() {
                    @Override
                    public void accept(FollowOptionResponse rsp) throws Exception {
                        // Pending follows that were sent are cleared only after a success response;
                        // on error they stay stored so a later call can retry them.
                        if (rsp != null && rsp.code == 200) {
                            Map<String, Object> now = SharedPreferenceManager.getAll(PENDING_FOLLOW_FILE);
                            clearPendingFollow();
                            for (Map.Entry<String, Object> entry : now.entrySet()) {
                                Object sent = rst.get(entry.getKey());
                                if (sent == null || !sent.equals(entry.getValue())) {
                                    SharedPreferenceManager.setString(PENDING_FOLLOW_FILE, entry.getKey(), String.valueOf(entry.getValue()));
                                }
                            }
                        }
                        // Called for every response, including those whose code is not 200, after
                        // the pending store has been handled.
                        if (successCommon != null) {
                            successCommon.accept(rsp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors reach errCommon only when it is given; with a null errCommon the
                        // error is still consumed here. RxJava also routes an exception thrown by
                        // successCommon or by the store update to this handler.
                        if (errCommon != null) {
                            errCommon.accept(throwable);
                        }
                    }
                });
    }

    /**
     * 查询多个关注接口
     */
    public static Observable<TafResponse<BatchIsFollowRsp>> batchIsFollow2(ArrayList<Long> anchorIds) {
        // Unlike the other queries, the fan id comes from the logged-in user rather than from a
        // parameter. Threads are set directly: the request runs on Schedulers.io and results
        // arrive on the Android main thread.
        BatchIsFollowReq req = new BatchIsFollowReq();
        req.lAnchorIds = anchorIds;
        req.lFanId = UserManager.getUdbUserId();
        return RetrofitManager.getInstance().create(FriendApi.class).batchIsFollow(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消关注
     */
    public static Observable<FollowOptionResponse> unFollowAnchor2(long anchorId, long fanId) {
        FollowOptionRequest request = new FollowOptionRequest();
        request.anchorID = anchorId;
        request.fanID = fanId;
        String risk = AESUtil.encode(CommonUtil.getKey(request.getKeyType()), request.toString());
        return getFollowService().unFollowAnchor(risk, request.getKeyType())
                .compose(RxThreadComposeUtil.applySchedulers())
                .doOnNext(new Consumer<FollowOptionResponse>() {
                    @Override
                    public void accept(FollowOptionResponse rsp) throws Exception {
                        KLog.info("followAnchor", "FollowOptionResponse = %s", rsp);
                        EventBusManager.post(new NikoFollowEvent(anchorId, false));
                        if (anchorId == LivingRoomManager.getInstance().getAnchorId()) {
                            LivingRoomManager.getInstance().setPkEnabled(false);
                        }
                    }
                });
    }

    /**
     * One entry per anchor, so a later call for the same anchor overwrites its room id.
     */
    public static void savePendingFollow(long anchorId, long roomId) {
        SharedPreferenceManager.setString(PENDING_FOLLOW_FILE, String.valueOf(anchorId), String.valueOf(roomId));
    }

    /**
     * Records the video under the anchor and also queues a pending follow of that anchor, with
     * playerId stored as the room id.
     */
    public static void saveSavedVideo(long anchorId, int videoId, long playerId) {
        SharedPreferenceManager.setString(SAVED_VIDEOS_FILE, String.valueOf(anchorId), String.valueOf(videoId));
        savePendingFollow(anchorId, playerId);
    }

    /**
     * Removes every pending entry, including entries that were never sent.
     */
    public static void clearPendingFollow() {
        SharedPreferenceManager.clearPreferences(PENDING_FOLLOW_FILE);
    }

    /**
     * Reading is deferred until subscription and repeated for each subscriber; with no scheduler
     * set, it runs on the subscribing thread.
     */
    public static Observable<ArrayList<Integer>> getSavedVideos() {
        return Observable.create(e -> loadSavedVideos(e));
    }

    private static void loadSavedVideos(ObservableEmitter e) throws Exception {
        Map<String, Object> rst = SharedPreferenceManager.getAll(SAVED_VIDEOS_FILE);
        ArrayList<Integer> array = new ArrayList<>();
        Set<Map.Entry<String, Object>> set = rst.entrySet();
        Iterator<Map.Entry<String, Object>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            // Only the values are kept, in the map's iteration order, so the result carries no
            // anchor ids. A non-numeric value makes parseInt throw inside create, which RxJava
            // delivers to the subscriber as onError.
            array.add(Integer.parseInt(entry.getValue().toString()));
        }
        e.onNext(array);
        e.onComplete();
    }

    /**
     * Fires two independent queries for the same fixed anchor id and the logged-in user. Neither
     * is returned, so the caller cannot wait on them or cancel them.
     */
    public static void refreshFollowState() {
        checkFollow(1599511675976L, UserManager.getUdbUserId()).subscribe(
                new Consumer<FollowOptionResponse>() {
                    @Override
                    public void accept(FollowOptionResponse rsp) throws Exception {
                        if (rsp != null) {
                            if (rsp.code == 200) {
                                FollowOptionResponse.Data data = rsp.data;
                            }
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.error(throwable.getMessage());
                    }
                }
        );
        getFollowStatusAndCount2(1599511675976L, UserManager.getUdbUserId()).subscribe(
                new Consumer<FollowOptionResponse>() {
                    @Override
                    public void accept(FollowOptionResponse rsp) throws Exception {
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }
        );
    }
}
