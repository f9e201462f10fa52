/*
 * Keeps the client-side model of a voice room's mic seats and waiting list. In cross-room PK mode
 * it also keeps a second seat list for the linked room. State comes from two sources: full
 * snapshots fetched from the server, chosen by LivingRoomManager's PK flag, and incremental
 * notices from the event bus. Both write into the same SeatInfo objects and then fan out to the
 * registered listeners. initRoom must run first to create the empty seats and register for bus
 * events, network changes and media callbacks, and destroy undoes those registrations. Admin
 * actions such as kick, mute and invite pass a permission check, call the server and then update
 * the local seat on success.
 */
package com.dallevex.niko.livingroom.manager.audio_room.base;

import android.annotation.SuppressLint;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.NoticeScoreChange;
import com.duowan.ark.util.KLog;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.broadcast.activity.AnchorOnlineConfig;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.common.event.PkOnMicChangeEvent;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomApiHelper;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomDownMicEvent;
import com.dallevex.niko.livingroom.manager.audio_room.ChangeMicHelper;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.livingroom.manager.audio_room.api.LiveMicApi;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.OnAudioRoomEventListener;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.niko.livingroom.manager.audio_room.util.BeanUtil;
import com.dallevex.niko.livingroom.utils.LivingRoomPullStreamManager;
import com.dallevex.niko.livingroom.utils.OnMicEventHelper;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.CanLiveRoomAdminRsp;
import com.dallevex.omhcg.hcg.ChangeCaptainNotice;
import com.dallevex.omhcg.hcg.GetCrossRoomMcInfoRsp;
import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;
import com.dallevex.omhcg.hcg.GetRoomMcListRsp;
import com.dallevex.omhcg.hcg.InvitaUpMcRsp;
import com.dallevex.omhcg.hcg.KickMCUserRsp;
import com.dallevex.omhcg.hcg.LivePkRoomInfo;
import com.dallevex.omhcg.hcg.LivePkSubRoomInfo;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.hcg.NoticeRoomMcEvent;
import com.dallevex.omhcg.hcg.RoomUpSwitchNotice;
import com.dallevex.omhcg.hcg.SetAudioForbiddenRsp;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.network.NetChangeListener;
import huya.com.libcommon.network.NetStateReceiver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply onRoomReady and onRoomReset. They may also override the empty protected hooks
 * (onMcUserUpdated, onSelfMicStateChanged, onSeatChanged, onSpeakerStateChanged,
 * onSelfJoinWaitingList, onSelfLeaveWaitingList), where the local user's own seat and waiting-list
 * changes are handled instead of in the generic seat code.
 */
public abstract class BaseAudioRoomMgr {

    public static final String TAG = "NikoAudioRoomMgr";

    /**
     * The main seat list holds MAIN_SEAT_COUNT + 1 entries: indices 1 to 8 plus the extra seat
     * whose index equals SPECIAL_SEAT_INDEX. With these values the list has 9 seats, and position
     * i holds index i + 1.
     */
    public static final int MAIN_SEAT_COUNT = 8;
    /**
     * initPkSeats also appends a seat with this index as the last PK seat, so both lists use the
     * same index for their extra seat.
     */
    public static final int SPECIAL_SEAT_INDEX = 9;

    // 跨房PK占用4个麦位
    public static final int PK_SEAT_COUNT = 4;

    /**
     * Holds the last value seen from LivingRoomManager's PK-mode property in subscribePkMode, and
     * findSeatByUid searches PK seats only while it is true. It starts false, so the first true
     * emission triggers a cross-room fetch and a first false emission does nothing.
     */
    protected boolean mIsLiveActive;

    /**
     * Main seats in index order as built by initMicSeats. Lookups by index scan the index field
     * rather than using the list position. The getters return shallow copies, so callers share
     * these SeatInfo objects.
     */
    ArrayList<SeatInfo> mMcSeats = new ArrayList<>();
    /**
     * Filled only from join and leave notices (event types 3 and 4); no server fetch writes into
     * it here.
     */
    private ArrayList<McUser> mWaitingUsers = new ArrayList<>();
    /**
     * PK seats: indices 1 to 4 followed by SPECIAL_SEAT_INDEX, five entries after initPkSeats.
     */
    ArrayList<SeatInfo> mPkSeats = new ArrayList<>();

    /**
     * Handle of the latest single-room snapshot request. fetchRoomMcInfo disposes it before
     * starting a new request, so an older response is not applied after a newer one has been sent.
     */
    private Disposable mMcInfoDisposable;
    /**
     * Cross-room counterpart of mMcInfoDisposable, swapped the same way by fetchCrossRoomMcInfo.
     */
    private Disposable mCrossMcInfoDisposable;
    /**
     * Replaced by each cross-room snapshot. The room-id getters below return 0 while this or the
     * needed sub-room is null.
     */
    private LivePkRoomInfo mPkRoomInfo = null;

    /**
     * Seeded from AnchorOnlineConfig, then replaced by snapshots, room-update responses and
     * RoomUpSwitchNotice through setAutoMc, which pushes each change to mListeners.
     */
    private boolean mIsAutoMc = AnchorOnlineConfig.autoMc;

    /**
     * Cross-room counterpart of mIsAutoMc; setCrossRoomAutoMc pushes it to mPkListeners.
     */
    private boolean mIsCrossRoomAutoMc = true;

    /**
     * Created lazily by addDisposable and set back to null after dispose. A disposed
     * CompositeDisposable disposes anything added to it afterwards, so a fresh one is needed for
     * later subscriptions.
     */
    private CompositeDisposable mDisposables;

    /**
     * Listeners for the main seats. switchRoom and destroy clear this list, so callers must add
     * their listeners again.
     */
    protected List<SimpleAudioRoomEventListener> mListeners = new ArrayList<>();
    /**
     * Receives PK-seat changes and the cross-room auto-mic flag. Neither switchRoom nor destroy
     * clears it.
     */
    protected List<SimpleAudioRoomEventListener> mPkListeners = new ArrayList<>();
    protected AudioRoomApiHelper mApiHelper = new AudioRoomApiHelper();

    /**
     * On reconnect the snapshot is fetched again with isReConnect true. The response handlers then
     * request the pull stream again whenever the local user is not seated, even if seats were
     * already occupied.
     */
    private NetChangeListener mNetChangeListener = new NetChangeListener() {
        @Override
        public void onNetConnected(int netType) {
            LogUtils.tag(TAG).i("onNetConnected-type:%d", netType);
            fetchRoomMcInfo(true);
        }

        @Override
        public void onNetDisConnect() { }
    };

    /**
     * Added to the media SDK in initRoom and removed in destroy.
     */
    private MediaSDKWrapper.SimpleEventHandler mMediaEventHandler = new AudioRoomMediaEventHandler(this);

    /**
     * Lets views observe the mic flag; setMicOpen writes the same property.
     */
    public DependencyProperty<Boolean> getIsMicOpen() {
        return mIsMicOpen;
    }

    public DependencyProperty<Boolean> getIsSpeakerOpen() {
        return mIsSpeakerOpen;
    }

    /**
     * Both flags start true in the constructor and are reset to true by initRoom and destroy.
     */
    protected DependencyProperty<Boolean> mIsMicOpen = DependencyProperty.create();
    protected DependencyProperty<Boolean> mIsSpeakerOpen = DependencyProperty.create();

    protected BaseAudioRoomMgr() {
        mIsMicOpen.setPropertiesValue(true);
        mIsSpeakerOpen.setPropertiesValue(true);
    }

    /**
     * Synchronized so that concurrent callers do not interleave the dispose-and-replace of
     * mMcInfoDisposable. In PK mode the cross-room fetch replaces this request entirely.
     * isReConnect is passed through and decides whether the pull stream is requested again.
     */
    public synchronized void fetchRoomMcInfo(final boolean isReConnect) {
        LogUtils.tag(TAG).i("----------getRoomMcInfo start LivingRoomManager.getInstance().getRoomId():" + LivingRoomManager.getInstance().getRoomId());
        // 直播PK模式
        if (LivingRoomManager.getInstance().isPkMode()) {
            fetchCrossRoomMcInfo(isReConnect);
        } else {
            RxUtils.dispose(mMcInfoDisposable);
            mMcInfoDisposable = LiveMicApi.getRoomMcInfo2(LivingRoomManager.getInstance().getRoomId()).subscribe(handleResponse(isReConnect), handleError());
        }
    }

    /**
     * Errors are only logged, and the seats keep their current state.
     */
    private Consumer<Throwable> handleError() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.tag(TAG).e("getRoomMcInfo failed,  error:" + throwable.getMessage());

            }
        };
    }

    /**
     * 跨房PK模式下，返回对方直播间的房间ID
     */
    public long getCurrentRoomId() {
        // On the invitee side the invitor's room is returned, otherwise the invitee's. Example:
        // invitor room 100 and invitee room 200; in room 200 this returns 100, in room 100 it
        // returns 200. With no PK info both getters give 0.
        if (isInPkAsInvitee()) {
            return getInvitorRoomId();
        }
        return getInviteeRoomId();
    }

    public long getInviteeRoomId() {
        return mPkRoomInfo != null && mPkRoomInfo.inviteeRoom != null ? mPkRoomInfo.inviteeRoom.roomId : 0;
    }

    public long getInvitorRoomId() {
        return mPkRoomInfo != null && mPkRoomInfo.invitorRoom != null ? mPkRoomInfo.invitorRoom.roomId : 0;
    }

    /**
     * A uid that is not on an occupied PK seat belongs to the current room. For a uid on a PK
     * seat, the other side's room is resolved as in getCurrentRoomId.
     */
    public long getRoomIdForUser(long uid) {
        SeatInfo seatInfo = getPkSeatByUid(uid);
        if (seatInfo == null) {
            return LivingRoomManager.getInstance().getRoomId();
        }
        if (isInPkAsInvitee()) {
            return getInvitorRoomId();
        }
        return getInviteeRoomId();
    }

    /**
     * Only the invitor id is compared. In room 200 with invitor 100 this returns 100; in room 100
     * it returns the invitee id. Without PK info the invitor id is 0, so any nonzero current room
     * gets 0.
     */
    public long getOtherRoomId() {
        if (LivingRoomManager.getInstance().getRoomId() != getInvitorRoomId()) {
            return getInvitorRoomId();
        }
        return getInviteeRoomId();
    }

    /**
     * The anchor of the PK room that is not the current one, as getOtherRoomId picks it; 0 if
     * unknown.
     */
    public long getOtherAnchorId() {
        if (mPkRoomInfo == null) {
            return 0;
        }
        LivePkSubRoomInfo other = LivingRoomManager.getInstance().getRoomId() != getInvitorRoomId()
                ? mPkRoomInfo.invitorRoom : mPkRoomInfo.inviteeRoom;
        return other != null ? other.anchorId : 0;
    }

    public LivePkRoomInfo getPkRoomInfo() {
        return mPkRoomInfo;
    }

    /**
     * False when there is no PK info, so the getters above then treat the current room as the
     * invitor side.
     */
    public boolean isInPkAsInvitee() {
        return mPkRoomInfo != null && (mPkRoomInfo.inviteeRoom != null && LivingRoomManager.getInstance().getRoomId() == mPkRoomInfo.inviteeRoom.roomId);
    }

    /**
     * 获取跨房连麦时双方麦位上的用户信息
     */
    public synchronized void fetchCrossRoomMcInfo(boolean isReConnect) {
        // Disposing the previous request first means only the latest cross-room response is
        // applied.
        RxUtils.dispose(mCrossMcInfoDisposable);
        mCrossMcInfoDisposable = LiveMicApi.getCrossRoomMcInfo2(LivingRoomManager.getInstance().getRoomId())
            .subscribe(new Consumer<TafResponse<GetCrossRoomMcInfoRsp>>() {
                @Override
                public void accept(TafResponse<GetCrossRoomMcInfoRsp> response) throws Exception {
                    if (response != null && response.isSuccess()) {
                        boolean hasUser;
                        boolean needPull;
                        // Captured before any seat is rewritten, so the pull decision in
                        // renderCrossRoomUsers reflects the seats as they were before this
                        // response.
                        boolean hasOccupied = hasOccupiedSeat();
                        if (response.getData() != null) {
                            mPkRoomInfo = response.getData().pkRoomInfo;
                            if (mPkRoomInfo != null) {
                                // The PK room info is posted on the event bus for other components
                                // before any seat is rendered.
                                EventBusManager.post(mPkRoomInfo);
                            }
                            hasUser = !CollectionUtils.isEmpty(response.getData().mcUsers);
                            // Main seats are rendered before PK seats, and each render is followed
                            // by the matching auto-mic flag update.
                            renderMcUsers(response.getData().mcUsers, isReConnect);
                            setAutoMc(response.getData().isAutoMc);
                            needPull = !CollectionUtils.isEmpty(response.getData().crossRoomUsers);
                            renderCrossRoomUsers(response.getData().crossRoomUsers, isReConnect, hasOccupied);
                            setCrossRoomAutoMc(response.getData().isCrossRoomAutoMc);
                        } else {
                            // 初始化空麦位
                            hasUser = false;
                            // A successful response without data resets both seat lists to empty
                            // seats.
                            needPull = false;
                            initMicSeats();
                            // PK的麦
                            initPkSeats();
                        }
                        // 双方麦位上都没有用户则停止播放
                        if (!hasUser && !needPull) {
                            // Reached when both user lists are empty or absent; link-mic playback
                            // for the local user in the current room is stopped.
                            MediaSDKWrapper.getInstance().stopPlayLinkMic(
                                LivingRoomManager.getInstance().getRoomId(), UserManager.getUserUdbId(), (HYMVideoLayout) null);
                            LogUtils.tag(TAG).e("getCrossRoomMcInfo error response is null");
                        }
                    } else {
                        // A failed or null response leaves all seats and the PK info unchanged.
                        LogUtils.tag(TAG).e(response == null ? "getCrossMcInfo is null" : "getCrossMcInfo code:" + response.getCode());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtils.tag(TAG).e(throwable.getMessage());
                }
            });
    }

    /**
     * 跨房PK模式下，获取麦上用户
     */
    private void renderCrossRoomUsers(ArrayList<McUser> pkAdapters, boolean reConnect, boolean hasOccupied) {
        // The PK seats are rebuilt from scratch, so any PK seat missing from the list ends up
        // empty.
        if (!CollectionUtils.isEmpty(pkAdapters)) {
            boolean needPull = false;
            // 初始化PK麦位
            initPkSeats();
            for (McUser mcUser : pkAdapters) {
                LogUtils.tag(TAG).i("renderOtherWayDatas  index:" + mcUser.iIndex + " uid:" + mcUser.lUid + ", name:" + mcUser.sName);
                LogUtils.tag(TAG).i(StringUtils.formatString("roomId:%d,index:%d,uid:%d,name:%s,isLocked:%d", mcUser.lRoomId, mcUser.iIndex, mcUser.lUid, mcUser.sName, mcUser.isLocked));
                addUserToPkList(mcUser);
                // onSeatForbidSpeakChanged works on the PK seat list, so these two calls set the
                // room-level and the cross-room forbid flags of the PK seat just filled.
                onSeatForbidSpeakChanged(mcUser.iIndex, mcUser.isForbidden == 1);
                onPkSeatForbidChanged(mcUser.iIndex, mcUser.iCrossRoomForbidden == 1);
            }
            // The pull stream is requested only when the local user is on no seat and either no
            // seat was occupied before this response or this is a reconnect. Example: a fresh join
            // with all seats empty and the user not seated leads to one pull request.
            if (!hasOccupied || reConnect) {
                if (!isUidOnMic(UserManager.getUserUdbId())){
                    needPull = true;
                }
            }
            if (needPull) {
                LivingRoomPullStreamManager.getInstance().requestPullInfo(null, null, LivingRoomManager.getInstance().getRoomId(), LivingRoomManager.getInstance().getAnchorId());
            }
        } else {
            LogUtils.d("renderOtherWayDatas.... isEmpty");
            initPkSeats();
        }
    }

    /**
     * 获取本房间麦上用户
     */
    private void renderMcUsers(ArrayList<McUser> mcUsers, boolean reConnect) {
        // An empty or null list resets the main seats. Otherwise the seats are updated in place
        // rather than rebuilt.
        if (!CollectionUtils.isEmpty(mcUsers)) {
            boolean hasOccupied = hasOccupiedSeat();
            // 更新麦位状态，踢掉无效用户
            updateSeatsForUsers(mcUsers);
            boolean needPull = false;

            long userId = UserManager.getUserUdbId();
            for (McUser mcUser : mcUsers) {
                LogUtils.tag(TAG).i("renderMyWayDatas  index:" + mcUser.iIndex + " uid:" + mcUser.lUid + ", name:" + mcUser.sName);
                LogUtils.tag(TAG).i(StringUtils.formatString("roomId:%d,index:%d,uid:%d,name:%s,isLocked:%d", mcUser.lRoomId, mcUser.iIndex, mcUser.lUid, mcUser.sName, mcUser.isLocked));
                // The local user's own entry goes to the onMcUserUpdated hook. It is not written
                // into a seat here and gets no lock or forbid update.
                if (UserManager.isLoggedIn() && mcUser.lUid == userId) {
                    onMcUserUpdated(mcUser);
                    continue;
                }
                addUserToMcList(mcUser);
                onSeatForbidSpeakUpdated(mcUser.iIndex, mcUser.isForbidden == 1);
                onSeatLockChanged(mcUser.iIndex, mcUser.isLocked == 1);
            }
            if (!hasOccupied || reConnect) {
                if (!isUidOnMic(UserManager.getUserUdbId())){
                    needPull = true;
                }
            }
            if (needPull) {
                LivingRoomPullStreamManager.getInstance().requestPullInfo(null, null, LivingRoomManager.getInstance().getRoomId(), LivingRoomManager.getInstance().getAnchorId());
            }
        } else {
            LogUtils.d("renderMyWayDatas.... isEmpty");
            initMicSeats();
        }
    }

    /**
     * PK seats count only while LivingRoomManager reports PK mode. findSeatByUid instead follows
     * mIsLiveActive, and the two can differ for a moment.
     */
    public synchronized boolean hasOccupiedSeat() {
        for (SeatInfo seatInfo : mMcSeats) {
            if (!seatInfo.isEmptySeat) {
                return true;
            }
        }
        if (LivingRoomManager.getInstance().isPkMode()) {
            for (SeatInfo seatInfo : mPkSeats) {
                if (!seatInfo.isEmptySeat) {
                    return true;
                }
            }
        }
        return false;
    }



    /**
     * Reconciles the occupied local seats against a server list, where an entry with a seat's
     * index and uid 0 marks that seat as vacant. Example: local seat 3 holds uid 42 and the server
     * sends index 3 with uid 0, so onUserDownMic(42, false) empties the seat and notifies
     * listeners. Entries with a positive uid are written later by the caller.
     */
    private void updateSeatsForUsers(List<McUser> mcUsers) {
        List<SeatInfo> seats = getOccupiedMicSeats();
        boolean hasSelf = false;
        // The loops below iterate this copy, not the caller's list.
        List<McUser> copyUsers = new ArrayList<>();
        copyUsers.addAll(mcUsers);
        for (McUser user : copyUsers) {
            // The uid must be positive, so an unset local id of 0 never counts as present.
            if (user.lUid == UserManager.getUserUdbId() && user.lUid > 0) {
                hasSelf = true;
            }
        }
        for (Iterator<SeatInfo> iterator = seats.iterator(); iterator.hasNext(); ) {
            SeatInfo seatInfo = iterator.next();
            for (McUser user : copyUsers) {
                if (user.iIndex == seatInfo.index && user.lUid == 0) {
                    // 本地有幽灵自己，麦位为空时不下麦
                    if (hasSelf && seatInfo.mcUser.lUid == UserManager.getUserUdbId()) {
                        // In this branch listeners get onSeatEmptied but the seat keeps its user
                        // data and stays occupied.
                        for (OnAudioRoomEventListener listener : mListeners) {
                            listener.onSeatEmptied(seatInfo);
                        }
                        break;
                    } else {
                        onUserDownMic(seatInfo.mcUser.lUid, false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Applies the media mute again for every occupied PK seat flagged cross-room forbidden, and
     * leaves unflagged seats untouched. getPkSeats returns a copy of the list, so the loop does
     * not iterate mPkSeats directly.
     */
    void forbidPkSeatUsersOnJoin(){
        if (LivingRoomManager.getInstance().isPkMode()) {
            List<SeatInfo> seatsList = getPkSeats();
            if (seatsList!=null&&seatsList.size()>0){
                for (SeatInfo pkSeat : seatsList) {
                    if (pkSeat!=null&&!pkSeat.isEmptySeat&&pkSeat.isCrossRoomForbidden){
                        LogUtils.d("biddenPkSeatUserWhenUserJoin,biddenPkSeatUser+uid"+pkSeat.mcUser.lUid+
                            "seatInfo.isCrossRoomForbidden="+pkSeat.isCrossRoomForbidden);
                        MediaSDKWrapper.getInstance().setMute(pkSeat.mcUser.lUid, pkSeat.isCrossRoomForbidden);
                    }
                }
            }
        }
    }

    /**
     * Runs when a remote stream becomes ready. The stream's room id is compared against the current
     * room id, and the mute applies only to users on an occupied PK seat.
     */
    void applyPkMute(long uid, long roomId) {
        // Acts only in PK mode and only for streams from a room other than the current one.
        // setMute receives the seat's flag, so a false flag unmutes the user.
        if (LivingRoomManager.getInstance().isPkMode() && LivingRoomManager.getInstance().getRoomId() != roomId) {
            SeatInfo seatInfo = getPkSeatByUid(uid);
            if (seatInfo != null && !seatInfo.isEmptySeat) {
                LogUtils.i("dev=====pk,MediaSDKWrapper.getInstance().setMute=="
                    +"+uid"+uid+
                    "seatInfo.isCrossRoomForbidden="+seatInfo.isCrossRoomForbidden);
                MediaSDKWrapper.getInstance().setMute(seatInfo.mcUser.lUid, seatInfo.isCrossRoomForbidden);
            }
        }
    }

    /**
     * Unlike findPkSeatByUid, empty seats and seats without a user are skipped, so a uid left on
     * an emptied seat cannot match.
     */
    public SeatInfo getPkSeatByUid(long uid) {
        for (SeatInfo seat : mPkSeats) {
            if (seat != null && !seat.isEmptySeat && seat.mcUser != null && seat.mcUser.lUid == uid) {
                return seat;
            }
        }
        return null;
    }


    /**
     * roomId is used only for logging here, and the fetch reads the room id from
     * LivingRoomManager. The seats must exist before the fetch because addUserToMcList ignores
     * users whose index has no seat.
     */
    public synchronized void initRoom(long roomId) {
        LogUtils.tag(TAG).i("init roomId:" + roomId);
        mIsMicOpen.setPropertiesValue(true);
        mIsSpeakerOpen.setPropertiesValue(true);
        // Registered before the fetch, so seat notices that arrive while it is in flight are
        // applied to the new empty seats.
        EventBusManager.register(this);
        initMicSeats();
        initPkSeats();
        MediaSDKWrapper.getInstance().addHandler(mMediaEventHandler);
        // After this registration, reconnects go through mNetChangeListener, which calls
        // fetchRoomMcInfo(true).
        NetStateReceiver.registerNetworkStateReceiver(BaseApp.getInstance());
        NetStateReceiver.registerObserver(mNetChangeListener);
        fetchRoomMcInfo(false);
        onRoomReady();
        // Subscribed last. Its disposable goes into mDisposables, so switchRoom and destroy end
        // it.
        subscribePkMode();
    }

    private void subscribePkMode() {
        addDisposable(LivingRoomManager.getInstance().getPkModeProperty()
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean enable) throws Exception {
                    // Only changes act: entering PK mode fetches the cross-room snapshot and
                    // leaving it fetches the single-room one, while repeated equal values do
                    // nothing.
                    if (mIsLiveActive != enable) {
                        mIsLiveActive = enable;
                        if (mIsLiveActive) {
                            fetchCrossRoomMcInfo(false);
                        } else {
                            fetchRoomMcInfo(false);
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            })
        );
    }

    /**
     * The roomId argument is only compared with LivingRoomManager's current room and logged; the
     * fetch below reads the room id from LivingRoomManager. Listeners are dropped, state is
     * cleared and subscriptions are disposed before the seats are rebuilt and the data is fetched
     * again. The event-bus, network and media registrations made by initRoom stay in place.
     */
    public synchronized void switchRoom(long roomId) {
        LogUtils.tag(TAG).d("switchRoom roomId = " + roomId);
        if (roomId == LivingRoomManager.getInstance().getRoomId()) {
            return;
        }
        onRoomReset();
        mMcSeats.clear();
        mPkSeats.clear();
        mWaitingUsers.clear();
        mPkRoomInfo = null;
        mListeners.clear();
        // Subscriptions made by subscribeRoomUpdates also end here, and this method does not renew
        // them.
        if (mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.dispose();
            mDisposables = null;
        }
        initMicSeats();
        initPkSeats();
        fetchRoomMcInfo(false);
        onRoomReady();
        subscribePkMode();
    }


    /**
     * fetchRoomMcInfo makes the same PK check itself, so refreshRoomMcInfo and this method end in
     * the same fetch.
     */
    public void reloadMcInfo() {
        if (LivingRoomManager.getInstance().isPkMode()) {
            fetchCrossRoomMcInfo(false);
        } else {
            fetchRoomMcInfo(false);
        }
    }

    public synchronized void refreshRoomMcInfo() {
        fetchRoomMcInfo(false);
    }

    protected abstract void onRoomReady();

    protected abstract void onRoomReset();

    /**
     * A null consumer is skipped, and exceptions thrown by the consumer propagate to the caller.
     */
    protected <T> void notifyConsumer(Consumer<T> consumer, T t) throws Exception {
        if (consumer != null) {
            consumer.accept(t);
        }
    }

    /**
     * Builds MAIN_SEAT_COUNT + 1 seats with indices 1 to 9. The seat's mcUser is written directly,
     * so a new SeatInfo must already carry a non-null mcUser.
     */
    private void initMicSeats() {
        LogUtils.tag(TAG).d("initEmptyMicSeats");
        mMcSeats.clear();
        for (int i = 1; i <= BaseAudioRoomMgr.MAIN_SEAT_COUNT + 1; i++) {
            SeatInfo seatInfo = new SeatInfo();
            seatInfo.index = i;
            seatInfo.mcUser.iIndex = i;
            mMcSeats.add(seatInfo);
        }
    }

    /**
     * Builds four PK seats with indices 1 to 4, then one seat with SPECIAL_SEAT_INDEX at position
     * 4. Indices 5 to 8 do not exist in this list, so lookups for them return null.
     */
    private void initPkSeats() {
        LogUtils.tag(TAG).d("initEmptyMicSeats");
        mPkSeats.clear();
        for (int i = 1; i <= PK_SEAT_COUNT; i++) {
            SeatInfo seatInfo = new SeatInfo();
            seatInfo.index = i;
            seatInfo.mcUser.iIndex = i;
            mPkSeats.add(seatInfo);
        }
        SeatInfo seatInfo = new SeatInfo();
        seatInfo.index = SPECIAL_SEAT_INDEX;
        seatInfo.mcUser.iIndex = SPECIAL_SEAT_INDEX;
        mPkSeats.add(seatInfo);
    }


    /**
     * Searches every main seat regardless of layout and does not skip empty seats, unlike
     * findSeatByUid.
     */
    public synchronized SeatInfo getMicSeatByUid(long uid) {
        for (SeatInfo seatInfo : mMcSeats) {
            if (seatInfo != null && seatInfo.mcUser != null && uid == seatInfo.mcUser.lUid) {
                return seatInfo;
            }
        }
        return null;
    }

    protected void addDisposable(Disposable d) {
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(d);
    }
    protected void disposeQuietly(Disposable d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    /**
     * Room ownership alone counts as admin here; other admin rights go through
     * checkAdminPermission.
     */
    public boolean isCurrentUserAdmin() {
        return LivingRoomManager.getInstance().checkIsOwnRoom();
    }

    /**
     * Mic and speaker are reset to open before mListeners is cleared, so listeners still receive
     * onMicStateChanged(true). An exception stops the remaining steps and is only printed.
     */
    public synchronized void destroy() {
        LogUtils.tag(TAG).i("destroy()");
        try {
            onRoomReset();
            setSpeakerOpen(true);
            setMicOpen(true);
            MediaSDKWrapper.getInstance().removeHandler(mMediaEventHandler);
            EventBusManager.unregister(this);
            mMcSeats.clear();
            mPkSeats.clear();
            mWaitingUsers.clear();
            mPkRoomInfo = null;
            mListeners.clear();
            if (mDisposables != null && !mDisposables.isDisposed()) {
                mDisposables.dispose();
                mDisposables = null;
            }
            NetStateReceiver.removeRegisterObserver(mNetChangeListener);
            NetStateReceiver.unRegisterNetworkStateReceiver(BaseApp.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized List<SeatInfo> getDisplayMicSeats() {
        // Portrait shows the first MAIN_SEAT_COUNT positions (indices 1 to 8), landscape PK mode
        // shows indices 1 to 4 plus SPECIAL_SEAT_INDEX, and every other case gets all seats. Each
        // branch returns a new list, but the SeatInfo objects are the manager's own.
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
            List<SeatInfo> portraitSeat = new ArrayList<>();
            if (mMcSeats.size() > 0 && mMcSeats.size() >= MAIN_SEAT_COUNT){
                // subList is a view backed by mMcSeats, so its elements are copied into a fresh
                // list before returning.
                List<SeatInfo> seats = mMcSeats.subList(0, MAIN_SEAT_COUNT);
                if (seats != null){
                    for (SeatInfo seatInfo : seats) {
                        portraitSeat.add(seatInfo);
                    }
                }
            }
            return portraitSeat;
        } else if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape &&  LivingRoomManager.getInstance().isPkMode()) {
            List<SeatInfo> portraitSeat = new ArrayList<>();
            Iterator<SeatInfo> iterator = mMcSeats.iterator();
            while (iterator.hasNext()) {
                SeatInfo seatInfo = iterator.next();
                if ((seatInfo.index >= 1 && seatInfo.index <= 4) || seatInfo.index == SPECIAL_SEAT_INDEX) {
                    portraitSeat.add(seatInfo);
                }
            }
            return portraitSeat;
        } else {
            return (List<SeatInfo>) mMcSeats.clone();
        }
    }

    /**
     * Shallow copy: the list can be iterated freely, but changing a seat in it changes the
     * manager's state.
     */
    public synchronized List<SeatInfo> getPkSeats() {
        return (List<SeatInfo>) mPkSeats.clone();
    }

    public synchronized List<SeatInfo> getOccupiedMicSeats() {
        List<SeatInfo> seats = new ArrayList<>();
        for (int i = 0; i < mMcSeats.size(); i++) {
            SeatInfo seatInfo = mMcSeats.get(i);
            if (seatInfo.isEmptySeat) {
                continue;
            }
            seats.add(seatInfo);
        }
        return seats;
    }

    /**
     * Empty seats that are locked do not count, so with every empty seat locked this returns
     * false.
     */
    public synchronized boolean hasEmptyUnlockedSeat() {
        for (int i = 0; i < mMcSeats.size(); i++) {
            SeatInfo seatInfo = mMcSeats.get(i);
            if (seatInfo.isEmptySeat && !seatInfo.isLocked) {
                return true;
            }
        }
        return false;
    }

    public synchronized List<Long> getOccupiedUids() {
        List<Long> rets = new ArrayList<>();
        for (int i = 0; i < mMcSeats.size(); i++) {
            SeatInfo seatInfo = mMcSeats.get(i);
            if (seatInfo.isEmptySeat) {
                continue;
            }
            rets.add(seatInfo.mcUser.lUid);
        }
        return rets;
    }

    /**
     * Example: 9 seats with 3 occupied give 6 empty seats, reported as 5 in portrait and 6
     * otherwise. The portrait subtraction happens whatever the state of the seats.
     */
    public synchronized int countEmptySeats() {
        int count = 0;
        for (int i = 0; i < mMcSeats.size(); i++) {
            SeatInfo seat = mMcSeats.get(i);
            if (seat.isEmptySeat) {
                count++;
            }
        }
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
            count--;
        }
        return count;
    }

    /**
     * Counts all occupied main seats, the extra one included, and compares the count with
     * MAIN_SEAT_COUNT (8).
     */
    public boolean isMicFull() {
        return getOccupiedMicSeats().size() == MAIN_SEAT_COUNT;
    }

    /**
     * The property and the SDK are updated before mListeners receive onMicStateChanged.
     */
    public void setMicOpen(boolean isOpen) {
        LogUtils.tag(TAG).d("switchAudio isOpen : " + isOpen + ", this:" + this);
        LogUtils.tag(TAG).d("switchAudio:" + isOpen + "  isUserHySDK:" + MediaSDKWrapper.getInstance().isInChannel());
        mIsMicOpen.setPropertiesValue(isOpen);
        // The mic flag's value is inverted for muteLocalAudio, so an open mic is unmuted.
        MediaSDKWrapper.getInstance().muteLocalAudio(!isOpen);
        for (OnAudioRoomEventListener listener : mListeners) {
            listener.onMicStateChanged(isOpen);
        }
    }


    public boolean isMyMicOpen() {
        LogUtils.tag(TAG).d("isMyMicOpen mIsOpenMic:" + mIsMicOpen.getPropertiesValue() + ", this:" + this);
        return mIsMicOpen.getPropertiesValue();
    }

    /**
     * Unlike setMicOpen, no listener is notified; observers of getIsSpeakerOpen see the change
     * through the property.
     */
    public void setSpeakerOpen(boolean isOpen) {
        LogUtils.tag(TAG).d("switchAudioSpeaker isOpen : " + isOpen);
        mIsSpeakerOpen.setPropertiesValue(isOpen);
        MediaSDKWrapper.getInstance().setRenderVolumeOn(isOpen);
    }

    public boolean isSpeakerOpen() {
        LogUtils.tag(TAG).d("isMyMicOpen mIsOpenMic:" + mIsSpeakerOpen.getPropertiesValue() + ", this:" + this);
        return mIsSpeakerOpen.getPropertiesValue();
    }

    /**
     * The result goes straight to the callbacks, and mWaitingUsers is not filled from it.
     */
    public void getRoomMcWaitingList(final Consumer<GetRoomMcListRsp> success, final Consumer<AudioRoomApiHelper.ServerError> error) {
        mApiHelper.getRoomMcList(LivingRoomManager.getInstance().getRoomId(),
                new Consumer<GetRoomMcListRsp>() {
                    @Override
                    public void accept(GetRoomMcListRsp rsp) throws Exception {
                        notifyConsumer(success, rsp);
                    }
                },
                new Consumer<AudioRoomApiHelper.ServerError>() {
                    @Override
                    public void accept(AudioRoomApiHelper.ServerError serverError) throws Exception {
                        notifyConsumer(error, serverError);
                        LogUtils.tag(TAG).d("getRoomMcWaitingList failed:" + serverError.code);
                    }
                }
        );
    }

    public synchronized List<McUser> getWaitingUsers() {
        return (List<McUser>) mWaitingUsers.clone();
    }

    /**
     * A newly added listener at once receives the current auto-mic flag through
     * onForbidSpeakChanged. Adding the same listener twice has no effect.
     */
    public synchronized void addEventListener(SimpleAudioRoomEventListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
            listener.onForbidSpeakChanged(mIsAutoMc);
        }
    }

    public synchronized void removePkListener(SimpleAudioRoomEventListener listener) {
        mPkListeners.remove(listener);
    }

    /**
     * Same as addEventListener for PK listeners, but the listener receives the cross-room auto-mic
     * flag.
     */
    public synchronized void addPkListener(SimpleAudioRoomEventListener listener) {
        if (!mPkListeners.contains(listener)) {
            mPkListeners.add(listener);
            listener.onForbidSpeakChanged(mIsCrossRoomAutoMc);
        }
    }

    public synchronized void removeEventListener(SimpleAudioRoomEventListener listener) {
        mListeners.remove(listener);
    }

    public synchronized List<SeatInfo> getLockedSeats() {
        List<SeatInfo> seats = new ArrayList<>();
        for (SeatInfo seatInfo : mMcSeats) {
            if (seatInfo.isLocked) {
                seats.add(seatInfo);
            }
        }
        return seats;
    }

    public synchronized List<SeatInfo> getForbidSpeakSeats() {
        List<SeatInfo> seats = new ArrayList<>();
        for (SeatInfo seatInfo : mMcSeats) {
            if (seatInfo.isForbidSpeak) {
                seats.add(seatInfo);
            }
        }
        return seats;
    }

    /**
     * In portrait only the first 8 seats are searched. Empty seats are skipped.
     */
    public synchronized SeatInfo findSeatByUid(long uid) {
        if (mMcSeats.isEmpty()) {
            return null;
        }
        int size = mMcSeats.size();
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
            size = MAIN_SEAT_COUNT;
        }
        for (int i = 0; i < size; i++) {
            SeatInfo seatInfo = mMcSeats.get(i);
            if (!seatInfo.isEmptySeat && seatInfo.mcUser.lUid == uid) {
                return seatInfo;
            }
        }
        // While mIsLiveActive is true the PK seats are searched too, so isUidOnMic and
        // onUserDownMic also see users seated in the PK list.
        if (mIsLiveActive && mPkSeats != null) {
            for (SeatInfo seatInfo : mPkSeats) {
                if (!seatInfo.isEmptySeat && seatInfo.mcUser.lUid == uid) {
                    return seatInfo;
                }
            }
        }
        return null;
    }

    /**
     * Does not skip empty seats, so any seat whose mcUser still holds the uid matches.
     */
    public synchronized SeatInfo findPkSeatByUid(long uid) {
        if (mPkSeats == null) {
            return null;
        }
        for (SeatInfo seatInfo : mPkSeats) {
            if (seatInfo.mcUser.lUid == uid) {
                return seatInfo;
            }
        }
        return null;
    }

    /**
     * An out-of-range index is only logged by checkSeatIndex; the scan then finds nothing and
     * returns null.
     */
    public synchronized SeatInfo getMicSeatByIndex(int index) {
        checkSeatIndex(index);
        if (mMcSeats == null) {
            return null;
        }
        for (SeatInfo seatInfo : mMcSeats) {
            if (seatInfo.index == index) {
                return seatInfo;
            }
        }
        return null;
    }

    /**
     * The valid indices are 1 to 4 and SPECIAL_SEAT_INDEX; any other index returns null.
     */
    public synchronized SeatInfo getPkSeatByIndex(int index) {
        if (mPkSeats == null) {
            return null;
        }
        for (SeatInfo seatInfo : mPkSeats) {
            if (seatInfo.index == index) {
                return seatInfo;
            }
        }
        return null;
    }

    public synchronized boolean isInWaitingList(long uid) {
        for (McUser user : mWaitingUsers) {
            if (user.lUid == uid) {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean isUidOnMic(long uid) {
        return findSeatByUid(uid) != null;
    }

    /**
     * A missing index counts as not occupied.
     */
    public synchronized boolean isSeatOccupied(int index) {
        return getMicSeatByIndex(index) != null && !getMicSeatByIndex(index).isEmptySeat;
    }

    public boolean isSeatForbidSpeak(int index) {
        checkSeatIndex(index);
        SeatInfo seatInfo = getMicSeatByIndex(index);
        if (seatInfo == null) {
            return false;
        }
        return seatInfo.isForbidSpeak;
    }

    public boolean isPkSeatForbidden(int index) {
        SeatInfo seatInfo = getPkSeatByIndex(index);
        if (seatInfo == null) {
            return false;
        }
        return seatInfo.isCrossRoomForbidden;
    }

    public synchronized boolean isSeatLocked(int index) {
        checkSeatIndex(index);
        SeatInfo seatInfo = getMicSeatByIndex(index);
        if (seatInfo == null) {
            return false;
        }
        return seatInfo.isLocked;
    }

    /**
     * After initMicSeats, position MAIN_SEAT_COUNT holds the seat with index 9. Outside landscape
     * this returns null.
     */
    public synchronized SeatInfo getSpecialMicSeat() {
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {
            if (mMcSeats.size() >= BaseAudioRoomMgr.SPECIAL_SEAT_INDEX) {
                return mMcSeats.get(BaseAudioRoomMgr.MAIN_SEAT_COUNT);
            }
        }
        return null;
    }

    /**
     * Position PK_SEAT_COUNT (4) holds the SPECIAL_SEAT_INDEX PK seat. Outside landscape PK mode
     * this returns null.
     */
    public synchronized SeatInfo getSpecialPkSeat() {
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape
            && LivingRoomManager.getInstance().isPkMode()) {
            if (mPkSeats.size() >= PK_SEAT_COUNT + 1) {
                return mPkSeats.get(PK_SEAT_COUNT);
            }
        }
        return null;
    }

    /**
     * Subscribed on the io scheduler and observed on the main thread, with errors dropped by
     * ignoreError. The subscription is kept in mDisposables, so switchRoom and destroy end it.
     */
    public synchronized void subscribeRoomUpdates() {
        addDisposable(AudioRoomApi.getCurrentRoomMcInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleRoomInfoUpdate, BaseAudioRoomMgr::ignoreError));
    }

    /**
     * A response for any room other than the current one is ignored, so a late answer after a room
     * switch leaves the auto-mic flag alone.
     */
    private void handleRoomInfoUpdate(GetRoomMcInfoRsp rsp) throws Exception{
        if (rsp.lRoomId == LivingRoomManager.getInstance().getRoomId()) {
            setAutoMc(rsp.isAutoMc);
        }
    }

    private static void ignoreError(Throwable throwable) throws Exception {

    }

    /**
     * Builds the success handler used by fetchRoomMcInfo. isReConnect is captured so the pull
     * check below can request the stream again after a network reconnect.
     */
    private Consumer<TafResponse<GetRoomMcInfoRsp>> handleResponse(final boolean isReConnect) {
        return new Consumer<TafResponse<GetRoomMcInfoRsp>>() {

            @Override
            public void accept(TafResponse<GetRoomMcInfoRsp> response) throws Exception {
                if (response != null && response.isSuccess()) {
                    // A null data or an empty user list resets the seats. The auto-mic
                    // state is applied only when data is present.
                    if (response.getData() != null && !CollectionUtils.isEmpty(response.getData().vUserList)) {
                        LogUtils.tag(TAG).d("getRoomMcInfo success,getRoomMcInfoRsp.vUserList：" + response.getData().vUserList.size() + ", ");
                        // Measured before the seats change, so the pull check below compares
                        // against the seats as they were before this response.
                        boolean hasOccupied = hasOccupiedSeat();
                        // 更新麦位状态，踢掉无效用户
                        updateSeatsForUsers(response.getData().vUserList);
                        long userId = UserManager.getUserUdbId();
                        for (McUser mcUser : response.getData().vUserList) {
                            LogUtils.tag(TAG).i("getRoomMcInfo "+" index:"+mcUser.iIndex+" uid:"+mcUser.lUid+", name:"+mcUser.sName);
                            LogUtils.tag(TAG).i(StringUtils.formatString("roomId:%d,index:%d,uid:%d,name:%s,isLocked:%d",mcUser.lRoomId, mcUser.iIndex, mcUser.lUid, mcUser.sName, mcUser.isLocked));
                            // As in renderMcUsers, the local user's own entry goes to the
                            // onMcUserUpdated hook instead of a seat.
                            if (UserManager.isLoggedIn() && mcUser.lUid == userId) {
                                onMcUserUpdated(mcUser);
                                continue;
                            }
                            addUserToMcList(mcUser);
                            onSeatForbidSpeakUpdated(mcUser.iIndex, mcUser.isForbidden == 1);
                            onSeatLockChanged(mcUser.iIndex, mcUser.isLocked == 1);
                        }
                        if (!hasOccupied || isReConnect) {
                            if (!isUidOnMic(UserManager.getUserUdbId())) {
                                // The pull request uses the room id from the response, not the
                                // current room id.
                                LivingRoomPullStreamManager.getInstance().requestPullInfo(null, null, response.getData().lRoomId, LivingRoomManager.getInstance().getAnchorId());
                            }
                        }
                    } else {
                        initMicSeats();
                        // Stops playback for the response's room, or for the current room when the
                        // data is null.
                        MediaSDKWrapper.getInstance().stopPlayLinkMic(response.getData() != null ? response.getData().lRoomId : LivingRoomManager.getInstance().getRoomId(), UserManager.getUserUdbId(), (HYMVideoLayout) null);
                        LogUtils.tag(TAG).i("getRoomMcInfo Rsp vUserList is null or empty!");
                    }
                    if (response.getData() != null) {
                        LogUtils.tag(TAG).i("isAutoMc :" + response.getData().isAutoMc);
                        setAutoMc(response.getData().isAutoMc);
                    }
                } else {
                    LogUtils.tag(TAG).e(response == null ? "getRoomMcInfo is null" : "getRoomMcInfo code:" + response.getCode());
                }
            }
        };
    }

    /**
     * Only logs. Callers continue with the index, and the lookup returns null when it is out of
     * range.
     */
    private void checkSeatIndex(int seatIndex) {
        if (seatIndex < 1 || seatIndex > mMcSeats.size()) {
            KLog.error(TAG, "The seatIndex is out of range,seatIndex = " + seatIndex + "  mMcList.size = " + mMcSeats.size());
        }
    }

    /**
     * Steps in order: the anchor notice flag, the pull check, the duplicate check, then either the
     * local-user hooks or filling another user's seat.
     */
    private void onUserUpMic(NoticeRoomMcEvent event) {
        if (event.lUid == LivingRoomManager.getInstance().getAnchorId()) {
            LogUtils.d("onUserUpMic getmRoomOwnerOffline false");
            LivingRoomManager.getInstance().getNoticeShownProperty().setPropertiesValue(false);
        }
        // Evaluated before any seat changes, so it fires when no seat is occupied yet, the local
        // user is on no seat and the notice is about someone else.
        if (!hasOccupiedSeat() && !isUidOnMic(UserManager.getUserUdbId()) && event.lUid != UserManager.getUserUdbId()) {
            LivingRoomPullStreamManager.getInstance().requestPullInfo(null, null, event.lRoomId, LivingRoomManager.getInstance().getAnchorId());
        }
        // A user already found on a seat is not placed again.
        if (isUidOnMic(event.lUid)) {
            return;
        }
        LogUtils.tag(TAG).d("onUserUpMic:" + event.sName + "  seatIndex:" + event.iIndex + " roomId : " + event.lRoomId + " uid : " + event.lUid);
        // The local user's seat is not written here. Instead privileges, the onSeatChanged hook,
        // tracking and the forbid state are handled.
        if (UserManager.isLoggedIn() && event.lUid == UserManager.getUserUdbId()) {
            UserManager.setUserActivityPrivileges(event.vPrivilegeList);
            onSeatChanged(event.iIndex, event.isForbidden);
            NikoTrackerManager.getInstance().updateOnMicUser(event.iIndex, 1);
            onSelfForbidChanged(event);
            return;
        } else {
            SeatInfo seatInfo = getMicSeatByIndex(event.iIndex);
            // Only an empty seat that is not the anchor's is filled; a notice for an occupied seat
            // is dropped.
            if (seatInfo.isEmptySeat && !seatInfo.isAnchor()) {
                seatInfo.isEmptySeat = false;
                seatInfo.mcUser = BeanUtil.fromNoticeEvent(event);
                if (event.isForbidden == 1) {
                    seatInfo.isForbidSpeak = true;
                } else {
                    seatInfo.isForbidSpeak = false;
                }
                for (OnAudioRoomEventListener listener : mListeners) {
                    listener.onSeatOccupied(seatInfo);
                }
            }
            return;
        }
    }

    /**
     * Acts only when the local user's seat has the notice's index, and then passes the forbid flag
     * to onSelfMicStateChanged. While mIsLiveActive, findSeatByUid may return a PK seat here.
     */
    private void onSelfForbidChanged(NoticeRoomMcEvent event) {
        boolean isForbidden = event.isForbidden == 1;
        SeatInfo seatInfo = findSeatByUid(UserManager.getUserUdbId());
        if (seatInfo == null || seatInfo.isEmptySeat) {
            return;
        }
        if (seatInfo != null && seatInfo.index == event.iIndex) {
            onSelfMicStateChanged(isForbidden);
        }
    }

    /**
     * The mute is applied to the seat's user only while the local user is seated; empty or missing
     * seats are skipped.
     */
    private void onPkForbidChanged(NoticeRoomMcEvent event) {
        boolean isForbidden = event.isPKForbidden == 1;
        SeatInfo seatInfo = getPkSeatByIndex(event.iIndex);
        if (seatInfo == null || seatInfo.isEmptySeat) {
            return;
        }
        if (seatInfo != null && seatInfo.index == event.iIndex && isUidOnMic(UserManager.getUserUdbId())) {
            MediaSDKWrapper.getInstance().setMute(seatInfo.mcUser.lUid, isForbidden);
        }
    }

    /**
     * The anchor flag is set whether or not the anchor is found on a seat. While mIsLiveActive,
     * findSeatByUid may return a PK seat, which is then emptied and reported to mListeners.
     */
    protected void onUserDownMic(long uid, boolean isKick) {
        if (uid == LivingRoomManager.getInstance().getAnchorId()) {
            LogUtils.d("onUserDownMic getmRoomOwnerOffline true");
            LivingRoomManager.getInstance().getNoticeShownProperty().setPropertiesValue(true);
        }
        SeatInfo seatInfo = findSeatByUid(uid);
        if (seatInfo == null) {
            return;
        }
        LogUtils.tag(TAG).d("onUserDownMic:" + seatInfo.mcUser.sName + "  seatIndex:" + seatInfo.index);
        seatInfo.setEmpty();
        // For the local user, isKick is forwarded to onSpeakerStateChanged and tracking records
        // seat 0.
        if (uid == UserManager.getUserUdbId()) {
            onSpeakerStateChanged(isKick);
            NikoTrackerManager.getInstance().updateOnMicUser(0, 2);
        }
        for (OnAudioRoomEventListener listener : mListeners) {
            listener.onSeatEmptied(seatInfo);
        }
    }

    /**
     * Hook that receives the local user's own entry from snapshots; empty by default.
     */
    protected void onMcUserUpdated(McUser mcUser) {

    }

    /**
     * Nothing checks for an existing entry with the same uid, so a repeated join notice adds a
     * second entry.
     */
    private void onJoinWaitingList(NoticeRoomMcEvent event) {
        McUser user = BeanUtil.fromNoticeEvent(event);
        LogUtils.tag(TAG).d("onJoinWaitingList:" + user.sName);
        mWaitingUsers.add(user);
        if (event.lUid == UserManager.getUserUdbId()) {
            onSelfJoinWaitingList();
        }
        for (OnAudioRoomEventListener listener : mListeners) {
            listener.onMcUserUpdated(user);
        }
    }

    private void onLeaveWaitingList(NoticeRoomMcEvent event) {
        // Removes the first matching entry only. The break right after the removal stops the
        // for-each iterator from advancing over the changed list.
        for (McUser user : mWaitingUsers) {
            if (user.lUid == event.lUid) {
                mWaitingUsers.remove(user);
                LogUtils.tag(TAG).d("onLeaveWaitingList:" + user.sName);
                for (OnAudioRoomEventListener listener : mListeners) {
                    listener.onMcUserLeft(user);
                }
                break;
            }
        }
        // The self hook runs even when no matching entry was in the list.
        if (event.lUid == UserManager.getUserUdbId()) {
            onSelfLeaveWaitingList();
        }
    }

    /**
     * Returns early when the lock state is unchanged, so repeated notices do not notify listeners
     * again. The int copy on mcUser is kept in step with the boolean.
     */
    protected void onSeatLockChanged(int index, boolean isLock) {
        SeatInfo seatInfo = getMicSeatByIndex(index);
        if (seatInfo == null || seatInfo.isLocked == isLock) {
            return;
        }
        LogUtils.tag(TAG).d("onMicSeatLockChanged,seatIndex:" + index + "   isLock:" + isLock);
        seatInfo.isLocked = isLock;
        seatInfo.mcUser.isLocked = isLock ? 1 : 0;
        for (OnAudioRoomEventListener listener : mListeners) {
            listener.onSeatLocked(seatInfo);
        }
    }

    /**
     * Empty seats and unchanged flags are ignored. The media mute is applied only while the local
     * user is seated. PK listeners are then notified, and only forbidding, not lifting, is
     * reported to the tracker with the other room's id.
     */
    protected void onPkSeatForbidChanged(int index, boolean isCrossRoomForbidden) {
        SeatInfo seatInfo = getPkSeatByIndex(index);
        if (seatInfo == null || seatInfo.isEmptySeat ) {
            return;
        }
        if (seatInfo.isCrossRoomForbidden == isCrossRoomForbidden) {
            LogUtils.tag(TAG).d("onPkSeakForbidSpeakChanged, ===");
            return;
        }
        LogUtils.tag(TAG).d("onForbidSpeakChanged,seatIndex:" + index + "   isForbid:" + isCrossRoomForbidden);
        seatInfo.isCrossRoomForbidden = isCrossRoomForbidden;
        seatInfo.mcUser.iCrossRoomForbidden = isCrossRoomForbidden ? 1 : 0;
        if (isUidOnMic(UserManager.getUserUdbId())) {
            LogUtils.e("MediaSDKWrapper.getInstance().setMute..."+"seatInfo.mcUser.lUid==" +seatInfo.mcUser.lUid+"   isForbid:" + isCrossRoomForbidden);
            MediaSDKWrapper.getInstance().setMute(seatInfo.mcUser.lUid, isCrossRoomForbidden);
        }
        for (OnAudioRoomEventListener listener : mPkListeners) {
            listener.onSeatCrossRoomForbidden(seatInfo);
        }
        if (isCrossRoomForbidden) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_BAN_PK, "roomid", String.valueOf(getOtherRoomId()), "user", String.valueOf(seatInfo.mcUser.lUid));
        }
    }

    /**
     * Works on the PK seat list and notifies mPkListeners. Unlike onPkSeatForbidChanged, it also
     * updates empty seats and never touches the media mute.
     */
    protected void onSeatForbidSpeakChanged(int index, boolean isForbid) {
        SeatInfo seatInfo = getPkSeatByIndex(index);
        if (seatInfo == null) {
            LogUtils.tag(TAG).d("onPkSeakForbidSpeakChanged, seat is null" + index + "   isForbid:" + isForbid);
            return;
        }
        if (seatInfo.isForbidSpeak == isForbid) {
            return;
        }
        LogUtils.tag(TAG).d("onForbidSpeakChanged,seatIndex:" + index + "   isForbid:" + isForbid);
        seatInfo.isForbidSpeak = isForbid;
        seatInfo.mcUser.isForbidden = isForbid ? 1 : 0;
        for (OnAudioRoomEventListener listener : mPkListeners) {
            listener.onSeatForbidden(seatInfo);
        }
    }

    /**
     * Main-seat counterpart: it updates the flag, calls onSelfMicStateChanged when the seat is the
     * local user's, then notifies mListeners. Notice types 7 and 8, snapshots and
     * setAudioForbidden all use it.
     */
    protected void onSeatForbidSpeakUpdated(int index, boolean isForbid) {
        SeatInfo seatInfo = getMicSeatByIndex(index);
        if (seatInfo.isForbidSpeak == isForbid) {
            return;
        }
        LogUtils.tag(TAG).d("onForbidSpeakChanged,seatIndex:" + index + "   isForbid:" + isForbid);
        seatInfo.isForbidSpeak = isForbid;
        seatInfo.mcUser.isForbidden = isForbid ? 1 : 0;
        SeatInfo mySeat = findSeatByUid(UserManager.getUserUdbId());
        if (mySeat != null && mySeat.index == index) {
            onSelfMicStateChanged(isForbid);
        }
        for (OnAudioRoomEventListener listener : mListeners) {
            listener.onSeatForbidden(seatInfo);
        }
    }

    /**
     * Empty hook for subclasses, called with the local user's forbid state.
     */
    protected void onSelfMicStateChanged(boolean forbid) {

    }

    /**
     * Empty hook, called when the local user takes a seat through an up-mic notice.
     */
    protected void onSeatChanged(int iIndex, int forbidden) {

    }

    /**
     * Empty hook, called when the local user leaves a seat; receives the kick flag.
     */
    protected void onSpeakerStateChanged(boolean open) {
    }

    /**
     * A positive uid occupies the seat with that user's score and forbid flag, while uid 0 or
     * below empties it. A user whose index matches no seat is ignored. Lock state is not set here;
     * callers apply it separately.
     */
    protected void addUserToMcList(McUser mcUser) {
        LogUtils.tag(TAG).i("addUserToMcList user:" + mcUser.lUid + ", index:" + mcUser.iIndex + ", mMcList:" + mMcSeats.size());
        for (SeatInfo seatInfo : mMcSeats) {
            if (seatInfo.index == mcUser.iIndex) {
                if (mcUser.lUid > 0) {
                    seatInfo.isEmptySeat = false;
                    mcUser.sStreamKey = (int)mcUser.sStreamKey;
                    seatInfo.mcUser = mcUser;
                    seatInfo.score = mcUser.iScore;
                    seatInfo.isForbidSpeak = mcUser.isForbidden == 1;
                    LogUtils.tag(TAG).i("addUserToMcList:" + seatInfo.mcUser.sName + "  seatIndex:" + seatInfo.index + " info.iScore:" + seatInfo.score);
                    for (OnAudioRoomEventListener listener : mListeners) {
                        listener.onSeatOccupied(seatInfo);
                    }
                } else {
                    seatInfo.setEmpty();
                    for (OnAudioRoomEventListener listener : mListeners) {
                        listener.onSeatEmptied(seatInfo);
                    }
                }
                return;
            }
        }
    }

    /**
     * PK variant: writes to mPkSeats and notifies mPkListeners. The forbid flags are left to the
     * caller.
     */
    protected void addUserToPkList(McUser mcUser) {
        LogUtils.tag(TAG).i("addUserToMcList user:" + mcUser.lUid + ", index:" + mcUser.iIndex + ", mMcList:" + mMcSeats.size());
        for (SeatInfo seatInfo : mPkSeats) {
            if (seatInfo.index == mcUser.iIndex) {
                if (mcUser.lUid > 0) {
                    seatInfo.isEmptySeat = false;
                    mcUser.sStreamKey = (int)mcUser.sStreamKey;
                    seatInfo.mcUser = mcUser;
                    seatInfo.score = mcUser.iScore;
                    LogUtils.tag(TAG).i("addUserToMcList:" + seatInfo.mcUser.sName + "  seatIndex:" + seatInfo.index + " info.iScore:" + seatInfo.score);
                    for (OnAudioRoomEventListener listener : mPkListeners) {
                        listener.onSeatOccupied(seatInfo);
                    }
                } else {
                    seatInfo.setEmpty();
                    for (OnAudioRoomEventListener listener : mPkListeners) {
                        listener.onSeatEmptied(seatInfo);
                    }
                }
                return;
            }
        }
    }

    protected void onSelfLeaveWaitingList() {

    }

    protected void onSelfJoinWaitingList() {

    }

    /**
     * Stores the flag and pushes it to every main listener through onForbidSpeakChanged.
     */
    protected void setAutoMc(boolean isAutoMc) {
        mIsAutoMc = isAutoMc;
        for (OnAudioRoomEventListener listener : mListeners) {
            listener.onForbidSpeakChanged(isAutoMc);
        }
    }

    /**
     * Same as setAutoMc for the cross-room flag and mPkListeners.
     */
    protected void setCrossRoomAutoMc(boolean isAutoMc) {
        mIsCrossRoomAutoMc = isAutoMc;
        for (OnAudioRoomEventListener listener : mPkListeners) {
            listener.onForbidSpeakChanged(isAutoMc);
        }
    }


    /**
     * Routes notice types 1 to 9 to the seat handlers. For types 1 and 2 the mic state is recorded
     * in ChangeMicHelper before operationType is checked, so a notice with operationType 1 updates
     * the helper but leaves the seats alone. Type 9 has no such check, and any other type is only
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeRoomMcEvent event) {
        LogUtils.tag(TAG).d("NoticeRoomMcEvent type:" + event.type + "  reason:" + event.iReason + "  seatIndex:" + event.iIndex +
                "  name:" + event.sName+", isForbidden:"+event.isForbidden +", isPKForbidden:"+event.isPKForbidden);
        if (event.type == 1) {
            ChangeMicHelper.getInstance().setMicState(event.lUid, ChangeMicHelper.STATE_UP_MIC);
            if (event.operationType == 1) {
                return;
            }
            onUserUpMic(event);
        } else if (event.type == 2) {
            ChangeMicHelper.getInstance().setMicState(event.lUid, ChangeMicHelper.STATE_DOWN_MIC);
            if (event.operationType == 1) {
                return;
            }
            onUserDownMic(event.lUid, event.iReason == 1);
        } else if (event.type == 3) {
            onJoinWaitingList(event);
        } else if (event.type == 4) {
            onLeaveWaitingList(event);
        } else if (event.type == 5) {
            onSeatLockChanged(event.iIndex, true);
        } else if (event.type == 6) {
            onSeatLockChanged(event.iIndex, false);
        } else if (event.type == 7) {
            onSeatForbidSpeakUpdated(event.iIndex, true);
        } else if (event.type == 8) {
            onSeatForbidSpeakUpdated(event.iIndex, false);
        } else if (event.type == 9) {
            ChangeMicHelper.getInstance().setMicState(event.lUid, ChangeMicHelper.STATE_UP_MIC);
            onUserChangeSeat(event);
        }
    }

    /**
     * The old seat is cleared only if it still holds the moving user. The new seat is then
     * overwritten from the notice whether or not it was empty.
     */
    private void onUserChangeSeat(NoticeRoomMcEvent event) {
        LogUtils.tag(TAG).i("onUserChangeSeat %s from %s to %s",event.sName, event.oldIndex , event.iIndex);
        SeatInfo oldInfo = getMicSeatByIndex(event.oldIndex);
        if (oldInfo != null && oldInfo.mcUser != null && oldInfo.mcUser.lUid == event.lUid){
            oldInfo.setEmpty();
            for (OnAudioRoomEventListener listener : mListeners) {
                listener.onSeatEmptied(oldInfo);
            }
        }
        SeatInfo info = getMicSeatByIndex(event.iIndex);
        if (info != null) {
            McUser mcUser = BeanUtil.fromNoticeEvent(event);
            info.isEmptySeat = false;
            mcUser.sStreamKey = (int)mcUser.sStreamKey;
            info.mcUser = mcUser;
            info.score = mcUser.iScore;
            info.isForbidSpeak = mcUser.isForbidden == 1;
            for (OnAudioRoomEventListener listener : mListeners) {
                listener.onSeatOccupied(info);
            }
        }
    }

    /**
     * PK-forbid notices reuse types 1 and 2 for forbidding and lifting on the PK seat. Other
     * notices follow the main routing but act on PK seats, and types 3 and 4 do nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PkOnMicChangeEvent event) {
        NoticeRoomMcEvent notice = event.mcEvent;
        if (event.isMCUserPKForbidNotice) {
            if (notice.type == 1) {
                LogUtils.d("跨房Pk对方麦位相关通知禁言");
                onPkSeatForbidChanged(notice.iIndex,true);
            } else if(notice.type == 2){
                LogUtils.d("跨房Pk对方麦位相关取消禁言");
                onPkSeatForbidChanged(notice.iIndex,false);
            }
        } else {
            if (notice.type == 1) {
                LogUtils.d("上麦");
                onPkUserUpMic(notice);
            } else if (notice.type == 2) {
                LogUtils.d("下麦");
                onPkUserDownMic(notice.lUid);
            } else if (notice.type == 3) {

            } else if (notice.type == 4) {

            } else if (notice.type == 5) {
                onPkSeatLockChanged(notice.iIndex, true);
            } else if (notice.type == 6) {
                onPkSeatLockChanged(notice.iIndex, false);
            } else if (notice.type == 7) {
                onSeatForbidSpeakChanged(notice.iIndex ,true);
            } else if (notice.type == 8) {
                onSeatForbidSpeakChanged(notice.iIndex ,false);
            } else if (notice.type == 9) {
                onPkUserChangeSeat(notice);
            }
        }
    }

    /**
     * Same move logic as onUserChangeSeat, applied to the PK list. It then calls onPkForbidChanged
     * so the moved user's media mute matches the notice.
     */
    private void onPkUserChangeSeat(NoticeRoomMcEvent event) {
        // 老麦位清空
        SeatInfo oldSeat = getPkSeatByIndex(event.oldIndex);
        if (oldSeat != null && oldSeat.mcUser != null && oldSeat.mcUser.lUid == event.lUid) {
            oldSeat.setEmpty();
            for (OnAudioRoomEventListener listener : mPkListeners) {
                listener.onSeatEmptied(oldSeat);
            }
        }
        SeatInfo seatInfo =  getPkSeatByIndex(event.iIndex);
        seatInfo.isEmptySeat = false;
        seatInfo.mcUser = BeanUtil.fromNoticeEvent(event);
        seatInfo.isForbidSpeak = event.isForbidden == 1;
        seatInfo.isCrossRoomForbidden = event.isPKForbidden == 1;
        for (OnAudioRoomEventListener listener : mPkListeners) {
            listener.onSeatOccupied(seatInfo);
        }
        onPkForbidChanged(event);
    }

    /**
     * PK counterpart of onSeatLockChanged, notifying mPkListeners.
     */
    protected void onPkSeatLockChanged(int index, boolean isLock) {
        SeatInfo seatInfo = getPkSeatByIndex(index);
        if (seatInfo == null || seatInfo.isLocked == isLock) {
            return;
        }
        LogUtils.tag(TAG).d("onMicSeatLockChanged,seatIndex:" + index + "   isLock:" + isLock);
        seatInfo.isLocked = isLock;
        seatInfo.mcUser.isLocked = isLock ? 1 : 0;
        for (OnAudioRoomEventListener listener : mPkListeners) {
            listener.onSeatLocked(seatInfo);
        }
    }

    /**
     * Both forbid flags are cleared explicitly after setEmpty, so the next user on this seat
     * starts unforbidden until a notice sets them.
     */
    private void onPkUserDownMic(long uid) {
        SeatInfo seatInfo = getPkSeatByUid(uid);
        if (seatInfo == null) {
            return;
        }
        LogUtils.tag(TAG).d("onUserDownMic:" + seatInfo.mcUser.sName + "  seatIndex:" + seatInfo.index);
        seatInfo.setEmpty();
        seatInfo.isForbidSpeak = false;
        seatInfo.isCrossRoomForbidden = false;
        for (OnAudioRoomEventListener listener : mPkListeners) {
            listener.onSeatEmptied(seatInfo);
        }
    }

    /**
     * The pull check runs before the seat is filled, as in onUserUpMic. An occupied seat is not
     * overwritten, but onPkForbidChanged still runs for the notice.
     */
    private void onPkUserUpMic(NoticeRoomMcEvent event) {
        if (!hasOccupiedSeat() && !isUidOnMic(UserManager.getUserUdbId()) && event.lUid != UserManager.getUserUdbId()) {
            LivingRoomPullStreamManager.getInstance().requestPullInfo(null, null, event.lRoomId, LivingRoomManager.getInstance().getAnchorId());
        }
        SeatInfo seatInfo =  getPkSeatByIndex(event.iIndex);
        if (seatInfo.isEmptySeat) {
            seatInfo.isEmptySeat = false;
            seatInfo.mcUser = BeanUtil.fromNoticeEvent(event);
            seatInfo.isForbidSpeak = event.isForbidden == 1;
            seatInfo.isCrossRoomForbidden = event.isPKForbidden == 1;
            for (OnAudioRoomEventListener listener : mPkListeners) {
                listener.onSeatOccupied(seatInfo);
            }
        }
        onPkForbidChanged(event);
    }

    /**
     * The room score goes to all listeners first. The per-seat score is skipped when the notice is
     * about the anchor, or about the local user while they own the room; otherwise the first seat
     * whose user uid matches is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeScoreChange event) {
        for (OnAudioRoomEventListener listener : mListeners) {
            listener.onSeatCountChanged(event.iRoomScore);
        }
        if ((isCurrentUserAdmin() && event.lUid == UserManager.getUserUdbId()) || (event.lUid == LivingRoomManager.getInstance().getAnchorId())) {
            return;
        }
        for (SeatInfo seatInfo : mMcSeats) {
            if (seatInfo.mcUser.lUid == event.lUid) {
                seatInfo.score = event.iScore;
                seatInfo.roomScore = event.iRoomScore;
                for (OnAudioRoomEventListener listener : mListeners) {
                    listener.onSeatScoreChanged(seatInfo);
                }
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomUpSwitchNotice event) {
        LogUtils.tag(TAG).d("RoomUpSwitchNotice isAutoupMic:" + event.upSwitch);
        // A value of 1 turns auto-mic on, and any other value turns it off.
        setAutoMc(event.upSwitch == 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AudioRoomDownMicEvent event) {
        LogUtils.tag(TAG).d("AudioRoomDownMicEvent uid:" + String.valueOf(event.getData()));
        onUserDownMic(event.getData(), false);
    }

    // 队长任命通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeCaptainNotice event) {
        LogUtils.tag(TAG).d("ChangeCaptainNotice uid:" + String.valueOf(event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        // A type 15 message for the local user in the current room makes the client leave the room
        // and marks the event as reported.
        if(event.type == 15 && event.userId == UserManager.getUserUdbId() && event.roomId == LivingRoomManager.getInstance().getRoomId() ){
            LivingRoomManager.getInstance().leaveRoom();
            LogUtils.tag(TAG).i("TYPE_SYSTEM_KICK_USER me");
            OnMicEventHelper.INSTANCE.setEventReported(true);
        }
    }

    /**
     * streamId is sent as the target of the kick request and is also used as the uid for
     * onUserDownMic. The request runs only when the permission check emits 1. A response with iRet
     * 5020 shows a toast and leaves the seat unchanged, while any other response empties the seat
     * as a kick and reaches success.
     */
    public synchronized void kickOutUser(long streamId, Consumer<KickMCUserRsp> success,Consumer<AudioRoomApiHelper.ServerError> error) {
        LogUtils.tag(TAG).d("kickOutUser roomId %s ",LivingRoomManager.getInstance().getRoomId());
        checkAdminPermission(2, streamId).subscribe(new CustomObserver<Integer>() {
            @Override
            public void handleResult(Integer integer) {
                if (integer == 1) {
                    mApiHelper.kickMcUser(LivingRoomManager.getInstance().getRoomId(), streamId,
                            new Consumer<KickMCUserRsp>() {
                                @Override
                                public void accept(KickMCUserRsp rsp) throws Exception {
                                    if (rsp.iRet == 5020) {
                                        ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.live_room_pk_app_version_need_update));
                                    } else {
                                        onUserDownMic(streamId, true);
                                        notifyConsumer(success, rsp);
                                    }
                                }
                            },
                            new Consumer<AudioRoomApiHelper.ServerError>() {
                                @Override
                                public void accept(AudioRoomApiHelper.ServerError serverError) throws Exception {
                                    notifyConsumer(error, serverError);
                                    KLog.info(TAG, "kickOutUser failed,  errorCode:" + serverError.code + "   errorMsg:" + serverError.message);
                                }
                            }
                    );
                }
            }
        });
    }

    /**
     * Permission type 3 gates the request. On success the seat flag is updated locally through
     * onSeatForbidSpeakUpdated before success runs, without waiting for a notice.
     */
    public synchronized void setAudioForbidden(long uid, boolean isForbidden, int seatIndex,
                                               Consumer<SetAudioForbiddenRsp> success, Consumer<AudioRoomApiHelper.ServerError> error) {
        checkAdminPermission(3, uid).subscribe(new CustomObserver<Integer>() {
            @Override
            public void handleResult(Integer integer) {
                if (integer == 1) {
                    mApiHelper.setAudioForbidden(
                            LivingRoomManager.getInstance().getRoomId(), seatIndex, isForbidden,
                            new Consumer<SetAudioForbiddenRsp>() {
                                @Override
                                public void accept(SetAudioForbiddenRsp rsp) throws Exception {
                                    onSeatForbidSpeakUpdated(seatIndex, isForbidden);
                                    notifyConsumer(success, rsp);
                                }
                            },
                            new Consumer<AudioRoomApiHelper.ServerError>() {
                                @Override
                                public void accept(AudioRoomApiHelper.ServerError serverError) throws Exception {
                                    notifyConsumer(error, serverError);
                                    KLog.info(TAG, "setIsAudioForbidden failed,  errorCode:" + serverError.code + "   errorMsg:" + serverError.message);
                                }
                            }
                    );
                }
            }
        });
    }

    /**
     * No permission check is made, and the caller supplies the room id. On success the PK seat is
     * updated locally through onPkSeatForbidChanged.
     */
    public synchronized void setPkAudioForbidden(long roomId, boolean isForbidden, int seatIndex, long userId,
                                                 Consumer<SetAudioForbiddenRsp> success, Consumer<AudioRoomApiHelper.ServerError> error) {
        mApiHelper.setAudioForbiddenForUser(
            roomId, seatIndex, isForbidden, userId,
            new Consumer<SetAudioForbiddenRsp>() {
                @Override
                public void accept(SetAudioForbiddenRsp rsp) throws Exception {
                    onPkSeatForbidChanged(seatIndex, isForbidden);
                    notifyConsumer(success, rsp);
                }
            },
            new Consumer<AudioRoomApiHelper.ServerError>() {
                @Override
                public void accept(AudioRoomApiHelper.ServerError serverError) throws Exception {
                    notifyConsumer(error, serverError);
                    KLog.info(TAG, "setIsAudioForbidden failed,  errorCode:" + serverError.code + "   errorMsg:" + serverError.message);
                }
            }
        );
    }

    /**
     * Permission type 1 gates the request. No seat changes here; the seat fills only when an
     * up-mic notice arrives.
     */
    public synchronized void inviteUserUpMic(long uid, int seatIndex, Consumer<InvitaUpMcRsp> success, Consumer<AudioRoomApiHelper.ServerError> error) {
        checkAdminPermission(1, uid).subscribe(new CustomObserver<Integer>() {
            @Override
            public void handleResult(Integer integer) {
                if (integer == 1) {
                    mApiHelper.inviteUpMc(
                            LivingRoomManager.getInstance().getRoomId(), uid, seatIndex,
                            new Consumer<InvitaUpMcRsp>() {
                                @Override
                                public void accept(InvitaUpMcRsp rsp) throws Exception {
                                    notifyConsumer(success, rsp);
                                }
                            },
                            new Consumer<AudioRoomApiHelper.ServerError>() {
                                @Override
                                public void accept(AudioRoomApiHelper.ServerError serverError) throws Exception {
                                    notifyConsumer(error, serverError);
                                    KLog.info(TAG, "inviteUserUpMic failed,  errorCode:" + serverError.code + "   errorMsg:" + serverError.message);
                                }
                            }
                    );
                }
            }
        });
    }

    /**
     * Emits 1 when the action is allowed and 2 otherwise, then completes, and callers act only on
     * 1. The room owner gets 1 without a request. Otherwise the server decides: success gives 1,
     * code 1901 shows a toast and gives 2, and any other failure removes the local user from the
     * admin list, shows a toast and gives 2. A request error also shows a toast and gives 2.
     */
    private Observable<Integer> checkAdminPermission(final int type, final long uid) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            @SuppressLint("CheckResult")
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
                    emitter.onNext(1);
                    emitter.onComplete();
                } else {
                    // The inner subscription's Disposable is not kept, so disposing the outer
                    // subscription does not cancel this request.
                    mApiHelper.getCanLiveRoomAdmin(
                        type, uid).subscribe(new
                        Consumer<TafResponse<CanLiveRoomAdminRsp>>() {
                        @Override
                        public void accept(TafResponse<CanLiveRoomAdminRsp> response) throws Exception {
                            if (response.isSuccess()) {
                                emitter.onNext(1);
                                emitter.onComplete();
                            } else {
                                if (response.getCode() == 1901) {
                                    ToastUtil.showToast2(R.string.toast_admin_op_admin);
                                    emitter.onNext(2);
                                    emitter.onComplete();
                                } else {
                                    LivingRoomManager.getInstance().removeAdminUserId(UserManager.getUserUdbId());
                                    ToastUtil.showToast(R.string.toast_admin_remove);
                                    emitter.onNext(2);
                                    emitter.onComplete();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtil.showToast(R.string.toast_admin_remove);
                            emitter.onNext(2);
                            emitter.onComplete();
                        }
                    });
                }
            }
        });
    }


}
