/*
 * Holds a process-wide list of live rooms that the viewer can step through, previous or next, from
 * the room being watched. setMaterialList stores converted rooms and their material id.
 * updateCurrentRoom later turns that pending list into a navigation model placed on the current
 * anchor, reports the count to the listener and starts a timer. getAdjacentRoom moves through the
 * model with wraparound and always returns a bean, falling back to the last known ids. reset drops
 * the model, the listener and the timers, and posts a material-exit event once the pending list
 * has been used up.
 */
package com.dallevex.niko.livingroom.manager;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.homepage.data.bean.NikoLiveRoomBean;
import com.dallevex.niko.livingroom.bean.NikoMaterialExitRoomBean;
import com.dallevex.omhcg.hcg.LiveRoomRsp;

import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description : 视频房间列表数据管理者
 */

public class NikoLivingRoomListModelManager {
    /**
     * At or below this many rooms the base model reports that it needs a refresh.
     */
    private final static int REFRESH_THRESHOLD = 5;
    /**
     * The regular timer's delay is this base plus a random 0 to 19 seconds.
     */
    private final static int BASE_DELAY_SECONDS = 100;
    private final static int RANDOM_DELAY_RANGE = 20;
    /**
     * Used as the retry timer's delay in seconds.
     */
    private final static int RETRY_LIMIT = 3;
    /**
     * Holds both timers so reset can dispose them together; addDisposable creates it again after
     * reset.
     */
    private CompositeDisposable disposables;
    private Disposable timerDisposable;
    private Disposable retryDisposable;

    private OnLivingRoomListListener listener;
    /**
     * Pending rooms from setMaterialList; null until set, and emptied once updateCurrentRoom
     * builds the model from it.
     */
    private List<NikoLiveRoomBean> rooms = null;
    private ListModelBean listModel = null;
    private long roomId;
    private long anchorId;
    /**
     * Non-zero while a material list is pending or in use.
     */
    private long materialId;
    private volatile static NikoLivingRoomListModelManager instance;


    private NikoLivingRoomListModelManager() {

    }

    public static NikoLivingRoomListModelManager getInstance() {
        if (instance == null) {
            synchronized (NikoLivingRoomListModelManager.class) {
                if (instance == null) {
                    instance = new NikoLivingRoomListModelManager();
                }
            }
        }
        return instance;
    }

    public void reset() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        clearListModel();
        listener = null;
        // The exit event fires only when a material list was set and has since been emptied, as
        // updateCurrentRoom does after building the model; an unused list keeps materialId and
        // rooms for the next room.
        if (materialId > 0 && rooms != null && rooms.size() == 0) {
            EventBusManager.post(new NikoMaterialExitRoomBean(materialId));
            materialId = 0L;
            rooms = null;
        }
    }


    public NikoLiveRoomBean getAdjacentRoom(boolean isPrevious) {
        NikoLiveRoomBean roomDataBean = null;
        if (listModel != null) {
            // Moving also records the new room and anchor ids, which the fallback below uses.
            roomDataBean = listModel.moveToRoom(isPrevious);
            if (roomDataBean != null) {
                anchorId = roomDataBean.getAnchorId();
                roomId = roomDataBean.getId();
                KLog.info("getNextOrPreviousRoomBean roomDataBean is " + roomDataBean.getId());
            }
        }
        // Timers stop when navigation fails or the model runs low; for a material model that means
        // every room has been visited.
        if (roomDataBean == null || needsRefresh()) {
            stopAllTimers();
        }
        if (roomDataBean == null) {
            KLog.error("roomDataBean is null");
            // The fallback bean carries only the last known ids, so callers never receive null.
            roomDataBean = new NikoLiveRoomBean();
            roomDataBean.setId(roomId);
            roomDataBean.setAnchorId(anchorId);
        }
        return roomDataBean;
    }


    public void setMaterialList(List<LiveRoomRsp> list, long materialId) {
        this.materialId = materialId;
        // A fresh list on each call, replacing any pending one.
        rooms = new ArrayList<>();
        for (LiveRoomRsp rsp : list) {
            rooms.add(convertToRoomBean(rsp));
        }
        KLog.info("material list size is " + list.size() + ",materialId is " + materialId);
    }


    private NikoLiveRoomBean convertToRoomBean(LiveRoomRsp liveRoomRsp) {
        NikoLiveRoomBean nikoLiveRoomBean = new NikoLiveRoomBean();
        nikoLiveRoomBean.setAnchorAvatarUrl(liveRoomRsp.getSAnchorAvatarUrl());
        nikoLiveRoomBean.setAnchorId(liveRoomRsp.getLAnchorId());
        nikoLiveRoomBean.setAnchorName(liveRoomRsp.getSAnchorName());
        nikoLiveRoomBean.setFanCount(liveRoomRsp.getIfanCount());
        // The follow flag is true only when the response value is 1.
        nikoLiveRoomBean.setFollow(liveRoomRsp.getIIsFollow() == 1);
        nikoLiveRoomBean.setHeat(liveRoomRsp.getIHeat());
        nikoLiveRoomBean.setiGoingSuperLv(liveRoomRsp.getIGoingSuperLv());
        nikoLiveRoomBean.setLiveState(liveRoomRsp.getILiveStreamStatus());
        nikoLiveRoomBean.setLiveType(liveRoomRsp.getILiveType());
        nikoLiveRoomBean.setTreasureBox(liveRoomRsp.getITreasureBox());
        nikoLiveRoomBean.setViewerNum(liveRoomRsp.getIViewerNum());
        nikoLiveRoomBean.setDistance(liveRoomRsp.getDistance());
        nikoLiveRoomBean.setHeat(liveRoomRsp.getIHeat());
        nikoLiveRoomBean.setId(liveRoomRsp.getLId());
        return nikoLiveRoomBean;
    }

    public void updateCurrentRoom(final long roomId, final long anchorId) {
        this.roomId = roomId;
        this.anchorId = anchorId;
        KLog.info("updateCurrentRoomInfo roomId is " + roomId + ",anchorId is " + anchorId);
        // A model is built only when none is usable; for a material model that includes one whose
        // rooms have all been visited.
        if (isUnavailable()) {
            if (rooms != null && rooms.size() > 0) {
                listModel = new MaterialListModelBean(rooms, this.anchorId);
                // Reported before the clear below, so the listener sees the full count; the model
                // copied the list, so clearing it leaves the model intact.
                applyRoomList(rooms);
                KLog.info("get material size is " + rooms.size());
                rooms.clear();

            } else {
                // With no pending rooms the timers stop and the current model, if any, stays.
                stopAllTimers();
            }
        }
    }


    public void setListener(OnLivingRoomListListener listListener) {
        this.listener = listListener;
        // Reports the current count at once, so the listener argument must not be null.
        if (listModel == null) {
            listener.onLivingRoomListChange(0);
        } else {
            listener.onLivingRoomListChange(listModel.getSize());
        }
    }

    private boolean needsRefresh() {
        return listModel == null || listModel.needsRefresh();
    }

    private boolean isUnavailable() {
        return listModel == null || listModel.isEmpty();
    }

    public interface OnLivingRoomListListener {
        void onLivingRoomListChange(int count);
    }

    private void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    private void startTimer2() {
        KLog.info("startTimer() roomId is " + roomId + ",anchorId is " + anchorId);
        cancelTimer();
        // Delay example: Math.random() of 0.5 gives 100 + 10 = 110 seconds; the full range is 100
        // to 119 seconds.
        timerDisposable = Observable.timer(BASE_DELAY_SECONDS + (long) (Math.random() * RANDOM_DELAY_RANGE), TimeUnit.SECONDS, Schedulers.io())
                .subscribe(this::onTimerTick, NikoLivingRoomListModelManager::onTimerError);
        addDisposable(timerDisposable);
    }

    private void onTimerTick(Long timeout) throws Exception {
        // When the regular timer fires, its only action is to cancel both timers.
        stopAllTimers();
    }

    private static void onTimerError(Throwable e) throws Exception {
        KLog.error(e.getMessage());
    }

    private void cancelRetry() {
        if (retryDisposable != null && !retryDisposable.isDisposed()) {
            retryDisposable.dispose();
            retryDisposable = null;
        }
    }

    private void startRetryTimer() {
        KLog.error("startTimerFailed() roomId is " + roomId + ",anchorId is " + anchorId);
        cancelRetry();
        // Fires 3 seconds later and, like the regular timer, only cancels both timers.
        retryDisposable = Observable.timer(RETRY_LIMIT, TimeUnit.SECONDS, Schedulers.io())
                .subscribe(this::onRetryTick, NikoLivingRoomListModelManager::onRetryError);
        addDisposable(retryDisposable);
    }

    private void onRetryTick(Long timeout) throws Exception {
        stopAllTimers();
    }

    private static void onRetryError(Throwable e) throws Exception {
        KLog.error(e.getMessage());
    }

    private void stopAllTimers() {
        cancelTimer();
        cancelRetry();
    }

    private void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    private void clearListModel() {
        listModel = null;
        anchorId = 0;
        roomId = 0;
    }

    /**
     * When needsRefresh holds, the short 3-second timer starts; otherwise the 100 to 119 second
     * timer starts.
     */
    private void applyRoomList(List<NikoLiveRoomBean> rooms) {
        if (listener != null) {
            if (rooms != null) {
                listener.onLivingRoomListChange(rooms.size());
            } else {
                listener.onLivingRoomListChange(0);
            }
        }
        if (needsRefresh()) {
            startRetryTimer();
        } else {
            startTimer2();
        }
    }

    /**
     * Cursor over a private copy of the room list, with wraparound navigation.
     */
    private static class ListModelBean {
        final List<NikoLiveRoomBean> rooms = new ArrayList<>();
        int totalCount = 0;
        int currentIndex = 0;

        /**
         * The cursor starts at the first room whose anchor matches; if none matches the index
         * stays 0, and an empty or null list leaves the model empty.
         */
        private ListModelBean(List<NikoLiveRoomBean> listLiveRoom, long anchorId) {
            if (listLiveRoom != null && listLiveRoom.size() > 0) {
                KLog.info("listLiveRoom size is " + listLiveRoom.size());
                this.rooms.clear();
                this.rooms.addAll(listLiveRoom);
                this.totalCount = listLiveRoom.size();
                int index = 0;
                for (NikoLiveRoomBean liveRoom : listLiveRoom) {
                    if (liveRoom.getAnchorId() == anchorId) {
                        this.currentIndex = index;
                        break;
                    }
                    index++;
                }
                KLog.info("mCurrentPage size is " + this.currentIndex);
            } else {
                KLog.info("listLiveRoom size is zero");
            }
        }

        NikoLiveRoomBean moveToRoom(boolean isPrevious) {
            // An empty model returns null, which getAdjacentRoom turns into a fallback bean.
            if (rooms.size() <= 0) {
                KLog.info(" room list size is zero ");
                return null;
            }
            // Wraparound example with 4 rooms: previous from index 0 goes to 3, and next from 3
            // goes back to 0.
            if (isPrevious) {
                currentIndex--;
                if (currentIndex < 0) {
                    currentIndex = totalCount - 1;
                }
            } else {
                currentIndex++;
                if (currentIndex >= totalCount) {
                    currentIndex = 0;
                }
            }
            return rooms.get(currentIndex);
        }

        int getSize() {
            KLog.info("size is " + rooms.size());
            return rooms.size();
        }

        boolean isEmpty() {
            KLog.info("isListBeanUnavailable size is " + rooms.size());
            return rooms.size() <= 0;
        }

        boolean needsRefresh() {
            KLog.info("isListBeanNeedRefresh size is " + rooms.size());
            // Example: 5 rooms need a refresh, 6 do not.
            return rooms.size() <= REFRESH_THRESHOLD;
        }
    }

    /**
     * Tracks the distinct room ids visited, including the starting room, and treats itself as used
     * up once all of them have been seen.
     */
    private static class MaterialListModelBean extends ListModelBean {
        private final HashSet<Long> seenRoomIds = new HashSet<>();

        private MaterialListModelBean(List<NikoLiveRoomBean> listLiveRoom, long anchorId) {
            super(listLiveRoom, anchorId);
            seenRoomIds.clear();
            // The range check covers an empty list, where currentIndex is 0 but there is no room.
            if (currentIndex >= 0 && currentIndex < rooms.size()) {
                NikoLiveRoomBean room = rooms.get(currentIndex);
                if (room != null) {
                    seenRoomIds.add(room.getId());
                }
            }
        }

        @Override
        NikoLiveRoomBean moveToRoom(boolean isPrevious) {
            NikoLiveRoomBean room = super.moveToRoom(isPrevious);
            if (room != null) {
                KLog.info("add roomId to set " + room.getId());
                seenRoomIds.add(room.getId());
            }
            return room;
        }

        @Override
        boolean isEmpty() {
            KLog.info("mSetRoomId size is " + seenRoomIds.size());
            // Example: 3 rooms starting at index 1 have 1 id seen; after two next moves all 3 are
            // seen and the model reports empty.
            return super.isEmpty() || rooms.size() <= seenRoomIds.size();
        }

        @Override
        boolean needsRefresh() {
            // Replaces the base size threshold, so a material model needs a refresh only once
            // every room has been visited.
            return isEmpty();
        }
    }
}
