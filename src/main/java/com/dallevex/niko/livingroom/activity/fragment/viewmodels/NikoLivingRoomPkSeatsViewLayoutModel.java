/*
 * Mirrors the audio room's regular mic seats and PK seats into LiveData for the UI, reading every
 * value from AudienceAudioRoomMgr. start() fills the lists from the manager's current state. It
 * then watches the room-info stream to decide whether the offline notice shows, and registers a
 * seat listener and, through bindPkSeats(), a PK listener. Most seat callbacks re-read the whole
 * list from the manager rather than patching one entry. Event-bus notices for dice, game results,
 * frames and noble magic are relayed to their own LiveData on the main thread. release() undoes
 * the bus registration and both listeners, and seat index 9 stands for the special owner seat
 * throughout.
 */
package com.dallevex.niko.livingroom.activity.fragment.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.DiceResult;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.niko.livingroom.manager.audio_room.util.BeanUtil;
import com.dallevex.omhcg.hcg.LiveGameResultNotice;
import com.dallevex.omhcg.hcg.LiveRoomMcUser;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.hcg.OpenNobleMagicNotice;
import com.dallevex.omhcg.hcg.UserFrameUpdateNotice;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.mvvmbase.BaseLiveData;
import huya.com.libcommon.mvvmbase.BaseViewModel;
import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NikoLivingRoomPkSeatsViewLayoutModel extends BaseViewModel {
    /**
     * Kept so that release() can pass the same instance to removeEventListener.
     */
    SimpleAudioRoomEventListener seatEventListener;
    /**
     * Kept so that release() can pass the same instance to removePkListener.
     */
    SimpleAudioRoomEventListener pkSeatEventListener;

    private MutableLiveData<List<SeatInfo>> seats = new MutableLiveData<>();
    private MutableLiveData<SeatInfo> ownerSeat = new MutableLiveData<>();
    private MutableLiveData<List<Integer>> seatIndexes = new MutableLiveData<>();
    private MutableLiveData<Boolean> roomEmptyFlag = new MutableLiveData<>();
    private MutableLiveData<List<SeatInfo>> pkSeats = new MutableLiveData<>();
    private MutableLiveData<SeatInfo> pkOwnerSeat = new MutableLiveData<>();
    private MutableLiveData<List<Integer>> pkSeatIndexes = new MutableLiveData<>();
    private MutableLiveData<Boolean> pkRoomEmptyFlag = new MutableLiveData<>();
    /**
     * These three are BaseLiveData built with this view model, but their getters still hand them
     * out typed as MutableLiveData.
     */
    private BaseLiveData<DiceResult> diceResult = new BaseLiveData<>(this);
    private BaseLiveData<LiveGameResultNotice> gameResult = new BaseLiveData<>(this);
    private BaseLiveData<Integer> seatIndexChanged = new BaseLiveData<>(this);
    private MutableLiveData<UserFrameUpdateNotice> userFrameUpdate = new MutableLiveData<>();
    private MutableLiveData<OpenNobleMagicNotice> nobleMagic = new MutableLiveData<>();
    /**
     * Starts true, so a first onMicStateChanged(true) leaves seats as they are; only a change of
     * state republishes the list.
     */
    private boolean micOpen = true;
    /**
     * Starts true and is written both by setPkMode() and by the PK listener's onMicStateChanged,
     * which republishes pkSeats only when the reported value differs from this flag.
     */
    private boolean pkMode = true;

    /**
     * Every setValue here must run on the main thread, as LiveData requires. The three snapshots
     * are taken before any listener is attached, so observers have data even if no seat event ever
     * arrives.
     */
    public void start() {
        EventBusManager.register(this);
        ownerSeat.setValue(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getSpecialMicSeat());
        seats.setValue(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getDisplayMicSeats());
        pkSeats.setValue(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getPkSeats());
        addDisposable(
                LivingRoomManager.getInstance()
                        .getRoomInfoProperty()
                        .compose(RxThreadComposeUtil
                                .<LiveRoomRsp>applySchedulers())
                        .subscribe(new Consumer<LiveRoomRsp>() {
                            @Override
                            public void accept(LiveRoomRsp rsp) throws Exception {
                                // A null response returns early and leaves the notice property at
                                // its previous value.
                                if (rsp == null) {
                                    return;
                                }
                                SeatInfo seatInfo = new SeatInfo();
                                seatInfo.mcUser = BeanUtil.fromLiveRoom(rsp);
                                seatInfo.index = 9;
                                // the owner counts as offline when the anchor is neither in the mic list nor on the special seat
                                boolean find = false;
                                // CollectionUtils.isEmpty treats a null list like an empty one, so
                                // a missing mic list leaves find false and moves on to the
                                // special-seat check.
                                if (!CollectionUtils.isEmpty(rsp.mcUserList)) {
                                    for (LiveRoomMcUser item : rsp.mcUserList) {
                                        // The first mic user whose lUid equals the anchor id ends
                                        // the scan.
                                        if (item.lUid == LivingRoomManager.getInstance().getAnchorId()) {
                                            find = true;
                                            break;
                                        }
                                    }
                                }
                                LogUtils.d("enter getmRoomOwnerOffline :" + (!find));
                                if (!find) {
                                    SeatInfo roomOwnerSeat = AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin()
                                            .getSpecialMicSeat();
                                    // Fallback: an occupied special mic seat also counts as the
                                    // owner being present. Example: the mic list lacks the anchor
                                    // but the special seat is non-empty, so find becomes true and
                                    // the notice is set false.
                                    if (roomOwnerSeat != null && !roomOwnerSeat.isEmptySeat) {
                                        find = true;
                                    }
                                }
                                // The notice is shown exactly when the owner was found nowhere.
                                // Example: the anchor is absent from the list and the special seat
                                // is null or empty, so the property is set true.
                                LivingRoomManager
                                        .getInstance()
                                        .getNoticeShownProperty().setPropertiesValue(!find);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Stream errors are only logged; the notice property is left
                                // untouched.
                                LogUtils.e(throwable);
                            }
                        })

        );

        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().addEventListener(
                seatEventListener = new SimpleAudioRoomEventListener() {
            @Override
            public void onSeatUpdated(SeatInfo info) {
                // Index 9 refreshes only ownerSeat from getSpecialMicSeat; any other index
                // republishes the whole display list.
                if (info.index == 9) {
                    ownerSeat.setValue((AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getSpecialMicSeat()));
                } else {
                    seats.setValue((AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getDisplayMicSeats()));
                }
            }

            @Override
            public void onSeatLocked(SeatInfo info) {
                if (info.index == 9) {
                    ownerSeat.setValue((AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getSpecialMicSeat()));
                } else {
                    seats.setValue(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getDisplayMicSeats());
                    // Fires only for non-owner seats, after seats has been updated, so an observer
                    // reacting to the index reads the new list.
                    seatIndexChanged.setValue(info.index);
                }
            }

            @Override
            public void onSeatEmptied(SeatInfo info) {
                seats.setValue((AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getDisplayMicSeats()));
            }

            @Override
            public void onSeatForbidden(SeatInfo info) {
                seats.setValue((AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getDisplayMicSeats()));
            }

            @Override
            public void onSeatIndexesChanged(List<Integer> indexes) {
                seatIndexes.setValue(indexes);
            }

            @Override
            public void onRoomCleared() {
                // Only ever set to true; nothing in this class resets it.
                roomEmptyFlag.setValue(true);
            }

            @Override
            public void onSeatScoreChanged(SeatInfo seatInfo) {
                seats.setValue((AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getDisplayMicSeats()));
            }

            @Override
            public void onSeatOccupied(SeatInfo seatInfo) {
                // Reuses onSeatUpdated so an occupied seat gets the same index-9 routing.
                onSeatUpdated(seatInfo);
            }

            @Override
            public void onSeatCrossRoomForbidden(SeatInfo seatInfo) {
                // Unlike the other callbacks, this publishes the given seat itself into ownerSeat,
                // whatever its index.
                ownerSeat.setValue(seatInfo);
            }

            @Override
            public void onMicStateChanged(boolean open) {
                if (open != micOpen) {
                    micOpen = open;
                    seats.setValue(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getDisplayMicSeats());
                }
            }
        });

        // pkSeats was already seeded above; bindPkSeats adds the PK owner seat and the PK
        // listener.
        bindPkSeats();
    }

    /**
     * Same pattern as the regular listener, but it reads getSpecialPkSeat for index 9 and
     * getPkSeats for all other indexes.
     */
    private void bindPkSeats() {
        pkOwnerSeat.setValue(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getSpecialPkSeat());
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().addPkListener(
                pkSeatEventListener = new SimpleAudioRoomEventListener() {
                    @Override
                    public void onSeatUpdated(SeatInfo info) {
                        if (info.index == 9) {
                            pkOwnerSeat.setValue((AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getSpecialPkSeat()));
                        } else {
                            pkSeats.setValue((AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getPkSeats()));
                        }
                    }

                    @Override
                    public void onSeatLocked(SeatInfo info) {
                        if (info.index == 9) {
                            pkOwnerSeat.setValue((AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getSpecialPkSeat()));
                        } else {
                            pkSeats.setValue(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getPkSeats());
                        }
                    }

                    @Override
                    public void onSeatEmptied(SeatInfo info) {
                        pkSeats.setValue((AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getPkSeats()));
                    }

                    @Override
                    public void onSeatForbidden(SeatInfo info) {
                        // Unlike the regular listener, a forbidden index-9 seat here refreshes the
                        // PK owner seat instead of the list.
                        if (info.index == 9) {
                            pkOwnerSeat.setValue((AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getSpecialPkSeat()));
                        } else {
                            pkSeats.setValue((AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getPkSeats()));
                        }
                    }

                    @Override
                    public void onSeatIndexesChanged(List<Integer> indexes) {
                        pkSeatIndexes.setValue(indexes);
                    }

                    // The seat-count, mc-user, forbid-speak and cross-room callbacks below have
                    // empty bodies, so those PK events change no LiveData.
                    @Override
                    public void onSeatCountChanged(int count) {

                    }

                    @Override
                    public void onRoomCleared() {
                        pkRoomEmptyFlag.setValue(true);
                    }

                    @Override
                    public void onSeatScoreChanged(SeatInfo seatInfo) {
                        pkSeats.setValue((AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getPkSeats()));
                    }

                    @Override
                    public void onMcUserUpdated(McUser mcUser) {

                    }

                    @Override
                    public void onMcUserLeft(McUser mcUser) {

                    }

                    @Override
                    public void onForbidSpeakChanged(boolean forbidSpeak) {

                    }

                    @Override
                    public void onMicStateChanged(boolean open) {
                        // Compared against pkMode, not micOpen, so the PK list tracks its own
                        // last-seen state.
                        if (open != pkMode) {
                            pkMode = open;
                            pkSeats.setValue(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getPkSeats());
                        }
                    }

                    @Override
                    public void onSeatOccupied(SeatInfo seatInfo) {
                        onSeatUpdated(seatInfo);
                    }

                    @Override
                    public void onSeatCrossRoomForbidden(SeatInfo seatInfo) {

                    }
                });
    }

    public boolean isPkMode() {
        return pkMode;
    }

    /**
     * Only stores the flag, without republishing pkSeats. It does decide whether the next PK
     * onMicStateChanged republishes.
     */
    public void setPkMode(boolean pkMode) {
        this.pkMode = pkMode;
    }

    public LiveData<List<SeatInfo>> getSeats() {
        return seats;
    }

    public LiveData<List<SeatInfo>> getPkSeats() {
        return pkSeats;
    }

    public LiveData<SeatInfo> getOwnerSeat() {
        return ownerSeat;
    }

    public LiveData<SeatInfo> getPkOwnerSeat() {
        return pkOwnerSeat;
    }

    @Nullable
    public SeatInfo seatAt(int index) {
        // Looks up by position in the list, not by SeatInfo.index. Example: with 8 seats, index 8
        // gives null.
        List<SeatInfo> list = seats.getValue();
        if (list.size() > index)
            return list.get(index);
        return null;
    }

    @Nullable
    public SeatInfo pkSeatAt(int index) {
        // Positional lookup in the PK list, with the same rule as seatAt.
        List<SeatInfo> list = pkSeats.getValue();
        if (list.size() > index)
            return list.get(index);
        return null;
    }

    /**
     * Searches regular seats only, never PK seats. The owner seat is checked first and reported as
     * 0, not 9. Otherwise the first matching seat's own index is returned, or -1 when nothing
     * matches or the list is unset.
     */
    public int findSeatIndexByUid(long uid) {
        if (isSeatOwnedBy(uid, ownerSeat.getValue())) {
            return 0;
        }
        List<SeatInfo> list = seats.getValue();
        if (list != null)
            for (SeatInfo seat : list) {
                if (isSeatOwnedBy(uid, seat)) {
                    return seat.index;
                }
            }
        return -1;
    }

    /**
     * False for a null seat or a seat with no mcUser; otherwise it compares the uid with
     * mcUser.lUid.
     */
    private boolean isSeatOwnedBy(long uid, SeatInfo seat) {
        boolean ret = false;
        if (seat != null && seat.mcUser != null) {
                ret = uid == seat.mcUser.lUid;
        }
        return ret;
    }

    public MutableLiveData<List<Integer>> getSeatIndexes() {
        return seatIndexes;
    }

    public MutableLiveData<Boolean> getRoomEmptyFlag() {
        return roomEmptyFlag;
    }
    public MutableLiveData<Boolean> getPkRoomEmptyFlag() {
        return pkRoomEmptyFlag;
    }
    public MutableLiveData<List<Integer>> getPkSeatIndexes() {
        return pkSeatIndexes;
    }

    public MutableLiveData<DiceResult> getDiceResult() {
        return diceResult;
    }

    public MutableLiveData<LiveGameResultNotice> getGameResult() {
        return gameResult;
    }

    public MutableLiveData<Integer> getSeatIndexChanged() {
        return seatIndexChanged;
    }

    public boolean isMicOpen() {
        return micOpen;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DiceResult result) {
        // Forwards each posted DiceResult without filtering.
        diceResult.setValue(result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveGameResultNotice result) {
        // Null notices are dropped, so observers keep the last value.
        if (result != null) {
            gameResult.setValue(result);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserFrameUpdateNotice result){
        if(result!=null){
            userFrameUpdate.setValue(result);
        }
    }

    public MutableLiveData<UserFrameUpdateNotice> getUserFrameUpdate() {
        return userFrameUpdate;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OpenNobleMagicNotice result) {
        if (result != null) {
            nobleMagic.setValue(result);
        }
    }

    public MutableLiveData<OpenNobleMagicNotice> getNobleMagic() {
        return nobleMagic;
    }

    /**
     * Each listener is removed only if it was created, so calling this before start() touches just
     * the bus registration.
     */
    public void release() {
        EventBusManager.unregister(this);
        if (seatEventListener != null) {
            AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().removeEventListener(seatEventListener);
        }
        if(pkSeatEventListener != null){
            AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().removePkListener(pkSeatEventListener);
        }
    }

    /**
     * Does not call release(); the owner of this view model must call it to drop the listeners.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
