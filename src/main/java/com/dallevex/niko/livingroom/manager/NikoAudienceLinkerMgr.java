/*
 * Keeps one process-wide record of an audience member's link to a live room's mic: who is on the
 * mic, who is waiting, this user's link state, and a heartbeat that keeps the link alive.
 * enterRoom clears the record and subscribes to the event bus, and handleRoomEnter loads the first
 * mic and waiting lists. After that, NoticeRoomMcEvent and RoomUpSwitchNotice events for the room
 * LivingRoomManager reports update the lists on the main thread. setLinkState drives the heartbeat
 * timer and broadcasts each state change, while mic events and heartbeat failures reach the UI
 * through one OnLinkerMgrListener.
 */
package com.dallevex.niko.livingroom.manager;

import android.util.Pair;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.GetRoomPushUrlRsp;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.bean.RoomMcAndPushInfoBean;
import com.dallevex.niko.livingroom.event.NikoLinkStateChanged;
import com.dallevex.niko.livingroom.event.NikoMcUserWaitingListChangedEvent;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.omhcg.hcg.GetCrossRoomInfoRsp;
import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;
import com.dallevex.omhcg.hcg.GetRoomMcListRsp;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.hcg.NoticeRoomMcEvent;
import com.dallevex.omhcg.hcg.RoomHeartBeatRsp;
import com.dallevex.omhcg.hcg.RoomUpSwitchNotice;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 观众连麦管理器
 */
public class NikoAudienceLinkerMgr {
    private static final String TAG = NikoAudienceLinkerMgr.class.getName();
    /**
     * handleRoomEnter replaces this whole object; reset installs an empty one with an empty user
     * list so getMicUserCount and updateMicList can read the list directly.
     */
    private GetRoomMcInfoRsp roomMicInfo = new GetRoomMcInfoRsp();        // 麦上用户信息
    /**
     * Never reassigned, only mutated, so the list posted in NikoMcUserWaitingListChangedEvent is
     * this same live list.
     */
    private ArrayList<McUser> waitingUsers = new ArrayList<>();           // 连麦用户等待队列
    private OnLinkerMgrListener listener;                                 // 回调
    private Pair<Integer, Integer> resolution;                            // 分辨率
    private GetRoomPushUrlRsp pushUrlRsp;                                 // 推流信息
    /**
     * Changed only through setLinkState, which also drives the heartbeat and posts
     * NikoLinkStateChanged.
     */
    private LinkState linkState = LinkState.NO_LINK;                      // 用户连麦状态
    /**
     * Set when the state becomes LINKED; it starts at 0 and reset leaves it unchanged.
     */
    private long linkedTime;                                              // 连麦时间
    /**
     * Local switch; isAutoMcEnabled also requires the room's isVisableMc.
     */
    private boolean autoMcEnabled = true;
    /**
     * Stored by enterRoom and cleared by reset; the event filters and the heartbeat use
     * LivingRoomManager's room id instead.
     */
    private long roomId;

    /**
     * Non-null while the 10-second heartbeat runs; startHeartbeatTimer checks it so that only one
     * timer starts.
     */
    private Disposable heartbeatDisposable;
    private boolean heartbeatEnabled;
    /**
     * Counts consecutive heartbeat failures; a successful beat sets it back to 0.
     */
    private int heartbeatFailCount;
    private String pushUrl;
    private Disposable waitTimeoutDisposable;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private volatile static NikoAudienceLinkerMgr instance;

    private NikoAudienceLinkerMgr() {
    }

    // 用户是否在麦上
    public boolean isInMic(long lUid) {
        // Linear scan by uid; with no room data or no list the user counts as off the mic.
        if (roomMicInfo == null || roomMicInfo.getVUserList() == null) return false;
        for (McUser mcUser : roomMicInfo.getVUserList()) {
            if (mcUser.lUid == lUid) {
                return true;
            }
        }
        return false;
    }

    public void enterRoom(long roomId) {
        // reset runs first so no state from a previous room, including an old event-bus
        // registration, carries over; registering last means no event is handled against stale
        // data.
        reset();
        this.roomId = roomId;
        EventBusManager.register(this);

    }

    public void reset() {
        if (waitTimeoutDisposable != null && !waitTimeoutDisposable.isDisposed()) {
            waitTimeoutDisposable.dispose();
            waitTimeoutDisposable = null;
        }
        // Mic notices stop arriving until enterRoom registers again.
        EventBusManager.unregister(this);
        listener = null;
        roomMicInfo = new GetRoomMcInfoRsp();
        // Capacity 2 is only an initial size hint; the list grows as users join.
        roomMicInfo.setVUserList(new ArrayList<>(2));
        waitingUsers.clear();
        pushUrlRsp = null;
        linkState = LinkState.NO_LINK;
        autoMcEnabled = true;
        roomId = 0;
        // Heartbeat is switched off before the timer stops; resolution, pushUrl, linkedTime and
        // heartbeatFailCount keep their values across reset.
        heartbeatEnabled = false;
        stopHeartbeatTimer();
    }

    public void setResolution(Pair<Integer, Integer> resolution) {
        this.resolution = resolution;
    }

    public Pair<Integer, Integer> getResolution() {
        if (resolution == null) {
            // Default used when setResolution was never called or was given null: a pair of 480
            // and 864.
            resolution = new Pair<>(480, 864);
        }
        return resolution;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setHeartbeatEnabled(boolean enabled) {
        // Disabling only clears the flag; a running timer stops at the next setLinkState that
        // takes the stop branch, or at reset.
        heartbeatEnabled = enabled;
        if (enabled) {
            startHeartbeatTimer();
        }
    }

    public boolean isHeartbeatEnabled() {
        return heartbeatEnabled;
    }

    public boolean isLinkTimeout() {
        // Example: linked at 1000 ms, this is false at 10999 and true at 11000; before any LINKED
        // state linkedTime is 0, so it returns true.
        return System.currentTimeMillis() - linkedTime >= 10000;
    }

    public static NikoAudienceLinkerMgr getInstance() {
        if (instance == null) {
            synchronized (NikoAudienceLinkerMgr.class) {
                if (instance == null) {
                    instance = new NikoAudienceLinkerMgr();
                }
            }
        }
        return instance;
    }

    public void setLinkState(LinkState state) {
        // Repeated calls with the same state are ignored, so the NO_LINK side effects and the
        // event fire once per change.
        if (linkState == state) {
            return;
        }
        linkState = state;
        if (state == LinkState.NO_LINK) {
            // Drops this user's own entry from the local mic list right away, without waiting for
            // a server notice.
            removeSelfFromMic();
        }

        if (linkState == LinkState.LINKED) {
            linkedTime = System.currentTimeMillis();
        }
        // With heartbeat enabled, LINKING, RELINKING and LINKED start the timer and NO_LINK leaves
        // it as it is; with heartbeat disabled, LINKING starts it and every other state stops it.
        if (heartbeatEnabled || linkState == LinkState.LINKING) {
            if (linkState != LinkState.NO_LINK) {
                startHeartbeatTimer();
            }
        } else {
            stopHeartbeatTimer();
        }
        // Posted last, after the mic list and timer already reflect the new state.
        EventBusManager.post(new NikoLinkStateChanged(state));
    }

    private void startHeartbeatTimer() {
        LogManager.i("==", "startHeartbeatTimer");
        // The first beat goes out 10 seconds after start, not immediately.
        if (heartbeatDisposable != null) {
            return;
        }
        heartbeatDisposable = Observable.interval(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        // Each beat is an independent request, and its result is handled on the
                        // main thread, where the listener and the toast run.
                        AudioRoomApi.roomHeartBeat(LivingRoomManager.getInstance().getRoomId())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<RoomHeartBeatRsp>() {
                                    @Override
                                    public void accept(RoomHeartBeatRsp rsp) throws Exception {
                                        heartbeatFailCount = 0;
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) throws Exception {
                                        // Consecutive failures add up across beats. When the count reaches
                                        // exactly 3 and a listener is set, the count returns to 0,
                                        // the timer stops and the listener is told to reset the
                                        // link.
                                        heartbeatFailCount++;
                                        if (heartbeatFailCount == 3 && listener != null) {
                                            heartbeatFailCount = 0;
                                            stopHeartbeatTimer();
                                            KLog.info("LivingRoom-->[ "+UserManager.getNickName() +" ]发送心跳失败,msg:" + e.getMessage());
                                            listener.onLinkReset();
                                            ToastUtil.showShort("Time Out");
                                        }
                                    }
                                });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors of the interval itself are only printed; request errors go to the
                        // inner handler above.
                        e.printStackTrace();
                    }
                });
    }

    private void stopHeartbeatTimer() {
        LogManager.i("==", "stopHeartbeatTimer");
        // Does nothing when no timer is running.
        if (heartbeatDisposable != null && !heartbeatDisposable.isDisposed()) {
            heartbeatDisposable.dispose();
            heartbeatDisposable = null;
        }
    }

    public LinkState getLinkState() {
        return linkState;
    }

    public void setPushUrlRsp(GetRoomPushUrlRsp rsp) {
        this.pushUrlRsp = rsp;
    }

    public GetRoomPushUrlRsp getPushUrlRsp() {
        return pushUrlRsp;
    }

    /**
     * 观众进入房间
     *
     * @param bean 包含房间麦上和连麦人员信息和推流信息
     */
    public void handleRoomEnter(RoomMcAndPushInfoBean bean) {
        // Null lists from the response are replaced with empty ones so later iteration and add
        // calls work.
        if (bean.roomMicInfo.getVUserList() == null) {
            bean.roomMicInfo.setVUserList(new ArrayList<McUser>());
        }
        // The bean's object is kept by reference, so later mic events mutate it.
        roomMicInfo = bean.roomMicInfo;
        KLog.info(TAG, "LivingRoom-->观众进入房间，当前房间状态:" + roomMicInfo.iStatus);

        GetRoomMcListRsp waitingList = bean.roomMicWaitingList;
        if (waitingList.getVUserList() == null) {
            waitingList.setVUserList(new ArrayList<McUser>());
        }

        // Appended without a duplicate check, so the queue holds what it had before plus the
        // server list.
        waitingUsers.addAll(waitingList.getVUserList());
        EventBusManager.post(new NikoMcUserWaitingListChangedEvent(waitingUsers));

        GetCrossRoomInfoRsp crossRoom = roomMicInfo.tCrossRoomInfo;
        int status = roomMicInfo.iStatus;
    }
    public GetRoomMcInfoRsp getRoomMicInfo() {
        // Rebuilt lazily so callers never get null.
        if (roomMicInfo == null) {
            roomMicInfo = new GetRoomMcInfoRsp();
            roomMicInfo.vUserList = new ArrayList<>();
        }
        return roomMicInfo;
    }

    private void removeSelfFromMic() {
        if (roomMicInfo == null || roomMicInfo.vUserList == null) return;
        ArrayList<McUser> users = roomMicInfo.vUserList;
        // Only the first entry for the current user is removed; the break ends the for-each right
        // after removal, which could otherwise throw ConcurrentModificationException on the next
        // step.
        for (McUser user : users) {
            if (user.lUid == UserManager.getUdbUserId()) {
                users.remove(user);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeRoomMcEvent e) {
        // Notices for any room other than the one LivingRoomManager holds are dropped.
        if (e.lRoomId != LivingRoomManager.getInstance().getRoomId()) return;
        updateMicList(e);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomUpSwitchNotice e) {
        if (e.roomId != LivingRoomManager.getInstance().getRoomId()) return;
        // upSwitch 1 turns auto-mic on and any other value turns it off; the listener receives it
        // together with the room's isVisableMc.
        roomMicInfo.isAutoMc = e.upSwitch == 1;
        if (listener != null) {
            listener.onAutoMcChanged(roomMicInfo.isAutoMc, roomMicInfo.isVisableMc);
        }
    }

    /**
     * removed true handles type 4 (leave the queue), false handles type 3 (join the queue).
     */
    private void updateWaitingList(NoticeRoomMcEvent e, boolean removed) {
        boolean found = false;
        for (McUser user : waitingUsers) {
            if (user.lUid == e.lUid) {
                found = true;
                if (removed) {
                    waitingUsers.remove(user);
                }
                break;
            }
        }

        if (removed) {
            if (e.lUid == UserManager.getUdbUserId()) {
                // If this user left the queue, the link ends, and setLinkState also drops them
                // from the mic list.
                setLinkState(LinkState.NO_LINK);
            }
        }

        if (!removed) {
            // A join for a uid already queued is ignored, so duplicate notices add no entries.
            if (!found) {
				LogUtils.tag("SeatView").d("name:"+e.getSName()+", vipLevel:"+ e.getIVipLev());
                // Built from the notice fields with an empty country, unlike the mic-list entry in
                // updateMicList, which takes sCountry.
                waitingUsers.add(new McUser(e.lUid, e.sName, e.sImageUrl, e.iIndex,
                        (int) e.sStreamKey, e.iSex, 0, "", e.iLevel,
                        e.sJson, e.vPrivilegeList, 0, 0, 0L, 0, 0, 0,e.getIVipLev(), e.getSFaceFrame(),e.isPKForbidden));
            }
        }
        // Posted for every join or leave notice, even when nothing changed.
        EventBusManager.post(new NikoMcUserWaitingListChangedEvent(waitingUsers));
    }

    private void updateMicList(NoticeRoomMcEvent e) {
        // Types 1 and 2 change the mic list and 3 and 4 the waiting queue; other types change
        // neither but still reach the reason check and the listener.
        if (e.type == 1) {              // 上麦
            boolean found = false;
            for (McUser u : roomMicInfo.getVUserList()) {
                if (u.lUid == e.lUid) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                										LogUtils.tag("SeatView").d("name:"+e.getSName()+", vipLevel:"+ e.getIVipLev());
                McUser user = new McUser(e.lUid, e.sName, e.sImageUrl, e.iIndex,
                        (int) e.sStreamKey, e.iSex, 0, e.sCountry, e.iLevel,
                        e.sJson, e.vPrivilegeList, 0, 0, 0L, 0, 0, 0,e.getIVipLev(), e.getSFaceFrame(),e.isPKForbidden);
                roomMicInfo.getVUserList().add(user);
            }
        } else if (e.type == 2) {       // 下麦
            for (McUser u : roomMicInfo.getVUserList()) {
                if (u.lUid == e.lUid) {
                    // The break right after removal stops the for-each from going on over the
                    // changed list.
                    roomMicInfo.getVUserList().remove(u);
                    break;
                }
            }
        }
        switch (e.type) {
            case 3: {                   // 加入等待队列
                updateWaitingList(e, false);
                break;
            }
            case 4: {                   // 移出等待队列
                updateWaitingList(e, true);
                break;
            }
        }

        // Reason 1 on this user's own notice ends the link whatever the type; if a type 4 notice
        // already set NO_LINK above, this second call does nothing.
        if (e.lUid == UserManager.getUdbUserId() && e.iReason == 1) {
            NikoAudienceLinkerMgr.getInstance().setLinkState(LinkState.NO_LINK);
        }

        if (listener != null) {
            // The listener sees the event only after both lists are updated.
            listener.onMcEvent(e);
        }
    }

    public boolean isInWaitingList(long uid) {
        for (McUser user : waitingUsers) {
            if (user.lUid == uid) return true;
        }
        return false;
    }

    public void setAutoMcEnabled(boolean autoMcEnabled) {
        this.autoMcEnabled = autoMcEnabled;
    }

    public boolean isAutoMcEnabled() {
        // With no room data the visibility flag counts as true, so only the local switch decides.
        boolean visibleMc = roomMicInfo != null ? roomMicInfo.isVisableMc : true;
        return autoMcEnabled && visibleMc;
    }

    public int getMicUserCount() {
        // Counts entries in the current mic list; 0 when no room data is held.
        return roomMicInfo != null ? roomMicInfo.getVUserList().size() : 0;
    }

    /**
     * setLinkState treats RELINKING like LINKED for the heartbeat, but only LINKED records
     * linkedTime.
     */
    public enum LinkState {
        NO_LINK,
        LINKING,
        RELINKING,
        LINKED,
    }

    public void setListener(OnLinkerMgrListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks run on the main thread: mic events through the event bus MAIN mode and onLinkReset
     * from the heartbeat observer on the main scheduler.
     */
    public interface OnLinkerMgrListener {
        void onLinkReset();

        void onMcEvent(NoticeRoomMcEvent e);

        void onAutoMcChanged(boolean mcStatus, boolean visibleMc);
    }
}
