/*
 * Publishes the audio room's regular mic seats and owner seat as LiveData, along with the team
 * list from AudioPkMgr. start() fills the seats from AudienceAudioRoomMgr and watches the
 * room-info stream to decide whether the offline notice shows. It then registers a seat listener
 * whose callbacks re-read the manager's lists, and finally loads the teams and refreshes them on
 * room reset. Event-bus notices for dice, game results, frames and noble magic are relayed to
 * LiveData on the main thread. release() undoes all three registrations made in start().
 */
package com.dallevex.niko.livingroom.activity.fragment.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.DiceResult;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.audio_pk.manager.AudioPkMgr;
import com.dallevex.niko.audio_pk.manager.bean.PkTeamInfo;
import com.dallevex.niko.audio_pk.manager.listener.BaseAudioPkEventImpl;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.niko.livingroom.manager.audio_room.util.BeanUtil;
import com.dallevex.omhcg.hcg.LiveGameResultNotice;
import com.dallevex.omhcg.hcg.LiveRoomMcUser;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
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

public class NikoLivingRoomSeatsFragmentViewModel extends BaseViewModel {
    /**
     * Kept so that release() can remove the same listener instance.
     */
    SimpleAudioRoomEventListener seatEventListener;

    private MutableLiveData<List<SeatInfo>> seats = new MutableLiveData<>();
    private MutableLiveData<SeatInfo> ownerSeat = new MutableLiveData<>();
    private MutableLiveData<List<Integer>> seatIndexes = new MutableLiveData<>();
    private MutableLiveData<Boolean> roomEmptyFlag = new MutableLiveData<>();
    /**
     * BaseLiveData built with this view model; the getters expose these three as MutableLiveData.
     */
    private BaseLiveData<DiceResult> diceResult = new BaseLiveData<>(this);
    private BaseLiveData<LiveGameResultNotice> gameResult = new BaseLiveData<>(this);
    private BaseLiveData<Integer> seatIndexChanged = new BaseLiveData<>(this);
    private MutableLiveData<List<PkTeamInfo>> pkTeams = new MutableLiveData<>();
    private MutableLiveData<UserFrameUpdateNotice> userFrameUpdate = new MutableLiveData<>();
    private MutableLiveData<OpenNobleMagicNotice> nobleMagic = new MutableLiveData<>();
    /**
     * Starts true; onMicStateChanged republishes seats only when the reported state differs.
     */
    private boolean micOpen = true;
    /**
     * Null until start() runs, which is why release() checks it first.
     */
    private AudioPkMgr audioPkMgr;
    private BaseAudioPkEventImpl pkEventListener;

    /**
     * Calls setValue throughout, so it belongs on the main thread. Seats are seeded before the
     * listener is added, so observers see the current state at once.
     */
    public void start() {
        EventBusManager.register(this);
        ownerSeat.setValue(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getSpecialMicSeat());
        seats.setValue(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getDisplayMicSeats());
        addDisposable(
                LivingRoomManager.getInstance()
                .getRoomInfoProperty()
                .compose(RxThreadComposeUtil
                        .<LiveRoomRsp>applySchedulers())
                .subscribe(new Consumer<LiveRoomRsp>() {
                    @Override
                    public void accept(LiveRoomRsp rsp) throws Exception {
                        // A null response leaves the notice property unchanged.
                        if (rsp == null) {
                            return;
                        }
                        SeatInfo seatInfo = new SeatInfo();
                        seatInfo.mcUser = BeanUtil.fromLiveRoom(rsp);
                        seatInfo.index = 9;
                        // the owner counts as offline when the anchor is neither in the mic list nor on the special seat
                        boolean find = false;
                        // A null or empty mic list leaves find false and falls through to the
                        // special-seat check.
                        if (!CollectionUtils.isEmpty(rsp.mcUserList)) {
                            for (LiveRoomMcUser item : rsp.mcUserList) {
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
                            // An occupied special seat also counts as the owner being present;
                            // only when both checks fail is the notice set true.
                            if (roomOwnerSeat != null && !roomOwnerSeat.isEmptySeat) {
                                find = true;
                            }
                        }
                        LivingRoomManager
                                .getInstance()
                                .getNoticeShownProperty().setPropertiesValue(!find);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged and the notice is not changed.
                        LogUtils.e(throwable);
                    }
                })

        );

        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().addEventListener(
                seatEventListener = new SimpleAudioRoomEventListener() {
            @Override
            public void onSeatUpdated(SeatInfo info) {
                // Index 9 refreshes ownerSeat; all other indexes republish the display list.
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
                    // Emitted only for non-owner seats, after the list is refreshed.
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
                // Only ever set true here; nothing in this class clears it.
                roomEmptyFlag.setValue(true);
            }

            @Override
            public void onSeatScoreChanged(SeatInfo seatInfo) {
                seats.setValue((AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getDisplayMicSeats()));
            }

            @Override
            public void onSeatOccupied(SeatInfo seatInfo) {
                // Refreshes the owner seat for any occupied index, then applies the usual index-9
                // routing via onSeatUpdated.
                ownerSeat.setValue((AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getSpecialMicSeat()));
                onSeatUpdated(seatInfo);
            }

            @Override
            public void onSeatCrossRoomForbidden(SeatInfo seatInfo) {
                // Publishes the given seat directly into ownerSeat, whatever its index.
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

        audioPkMgr = AudioPkMgr.getInstance();
        // Seeded once here; onRoomReset is the only PK callback overridden, so it is the one event
        // that republishes the teams.
        pkTeams.setValue(audioPkMgr.getTeamInfos());
        // This listener is kept in a field so that release() can remove it.
        audioPkMgr.addEventListener(pkEventListener = new BaseAudioPkEventImpl() {
            @Override
            public void onRoomReset() {
                pkTeams.setValue(audioPkMgr.getTeamInfos());
            }
        });
    }

    public LiveData<List<SeatInfo>> getSeats() {
        return seats;
    }

    public LiveData<SeatInfo> getOwnerSeat() {
        return ownerSeat;
    }

    public LiveData<List<PkTeamInfo>> getPkTeams() {
        return pkTeams;
    }

    @Nullable
    public SeatInfo seatAt(int index) {
        List<SeatInfo> list = seats.getValue();
        // Positional lookup, not by SeatInfo.index. Example: with 8 seats, index 8 returns null.
        if (list.size() > index)
            return list.get(index);
        return null;
    }

    /**
     * The owner seat is checked first and answers 0, not 9. Otherwise the first regular seat with
     * a matching uid returns its own index, and -1 means no match or no list.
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
     * Returns the first team whose udbId equals the argument, or null when none matches or the
     * list is unset.
     */
    public PkTeamInfo findPkTeamByUid(@Nullable long udbId) {
        // Non-positive ids return null without scanning. Example: 0 or -5 gives null.
        if (udbId <= 0)
            return null;

        List<PkTeamInfo> list = pkTeams.getValue();
        if (list != null) {
            for (PkTeamInfo team : list) {
                if (udbId == team.udbId) {
                    return team;
                }
            }
        }
        return null;
    }

    /**
     * False for a null seat or a seat with no mcUser.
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
        // Forwards each posted DiceResult as is.
        diceResult.setValue(result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveGameResultNotice result) {
        // Null notices are skipped so observers keep the previous value.
        if (result != null) {
            gameResult.setValue(result);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserFrameUpdateNotice result) {
        if (result != null) {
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
     * Undoes the bus registration, the seat listener and the PK listener added in start().
     */
    public void release() {
        EventBusManager.unregister(this);
        if (seatEventListener != null) {
            AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().removeEventListener(seatEventListener);
        }
        if (audioPkMgr != null && pkEventListener != null) {
            audioPkMgr.removeEventListener(pkEventListener);
            // Cleared so a second release() skips removing the PK listener.
            pkEventListener = null;
        }
    }

    /**
     * Only calls super and does not call release(), so the caller must release the listeners
     * itself.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
