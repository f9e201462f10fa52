/*
 * Keeps observable copies of the audio room's display seats and mic indexes, plus notices that
 * arrive over the event bus for game results, avatar frames and noble magic. Every seat handler
 * re-reads the whole display list from the manager rather than patching the one seat it was given,
 * so the LiveData matches the manager's current view. The enabled flag follows the latest mic
 * running state the manager reports.
 */
package com.dallevex.niko.livingroom.activity.fragment.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.base.BaseAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.omhcg.hcg.LiveGameResultNotice;
import com.dallevex.omhcg.hcg.OpenNobleMagicNotice;
import com.dallevex.omhcg.hcg.UserFrameUpdateNotice;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.mvvmbase.BaseLiveData;
import huya.com.libcommon.mvvmbase.BaseViewModel;

import io.reactivex.annotations.Nullable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Mirrors the shared audio room manager's seat list into LiveData. Call init before observing, and
 * call release to stop event-bus delivery and remove the seat listener.
 */
public class LivingRoomGameSeatsFragmentViewModel extends BaseViewModel {


    /**
     * Assigned only by init. release dereferences it only when seatEventListener is set, and init
     * assigns that listener at the same time.
     */
    private BaseAudioRoomMgr audioRoomMgr;
    private SimpleAudioRoomEventListener seatEventListener;
    /**
     * 座位信息
     */
    private MutableLiveData<List<SeatInfo>> seats = new MutableLiveData<>();
    /**
     * 麦位
     */
    private MutableLiveData<List<Integer>> micIndexes = new MutableLiveData<>();
    /**
     * 游戏结果
     */
    private BaseLiveData<LiveGameResultNotice> gameResult = new BaseLiveData<>(this);
    private BaseLiveData<Integer> speakingSeat = new BaseLiveData<>(this);
    /**
     * 动态头像框
     */
    private MutableLiveData<UserFrameUpdateNotice> frameUpdate = new MutableLiveData<>();

    private MutableLiveData<OpenNobleMagicNotice> nobleMagic = new MutableLiveData<>();

    /**
     * Last mic running state seen by onMicStateChanged; it starts true, so an initial running =
     * true report causes no refresh.
     */
    private boolean enabled = true;


    public void init() {
        EventBusManager.register(this);
        audioRoomMgr = AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin();
        // Publishes the current seats at once, so observers have data before any seat event
        // arrives.
        seats.setValue(audioRoomMgr.getDisplayMicSeats());
        audioRoomMgr.addEventListener(seatEventListener = new SimpleAudioRoomEventListener() {

            @Override
            public void onSeatUpdated(SeatInfo seat) {
                // Re-reads the full display list instead of applying the single changed seat; the
                // handlers below that receive a SeatInfo follow the same pattern.
                seats.setValue(audioRoomMgr.getDisplayMicSeats());
            }

            @Override
            public void onSeatLocked(SeatInfo seatInfo) {
                seats.setValue(audioRoomMgr.getDisplayMicSeats());
            }

            @Override
            public void onSeatEmptied(SeatInfo seatInfo) {
                seats.setValue(audioRoomMgr.getDisplayMicSeats());
            }

            @Override
            public void onSeatForbidden(SeatInfo seat) {
                seats.setValue(audioRoomMgr.getDisplayMicSeats());
            }

            @Override
            public void onSeatIndexesChanged(List<Integer> indexes) {
                // The index list is forwarded exactly as the manager supplied it.
                micIndexes.setValue(indexes);
            }

            @Override
            public void onSeatScoreChanged(SeatInfo seat) {
                seats.setValue(audioRoomMgr.getDisplayMicSeats());
            }

            @Override
            public void onMicStateChanged(boolean running){
                // Only a real change updates enabled and republishes the seats. Example: true to
                // false refreshes them, and a second false does nothing.
                if (running != enabled) {
                    enabled = running;
                    seats.setValue(audioRoomMgr.getDisplayMicSeats());
                }
            }
        });
    }

    public void release() {
        EventBusManager.unregister(this);
        // This guard covers release without a prior init, when no listener was ever added.
        if (seatEventListener != null) {
            audioRoomMgr.removeEventListener(seatEventListener);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();

    }

    public LiveData<List<SeatInfo>> getSeats() {
        return seats;
    }

    /**
     * Returns the seat at index when the current list is long enough, and null for an index at or
     * past its size. It reads the list that init populated.
     */
    @Nullable
    public SeatInfo getSeat(int index) {
        List<SeatInfo> seatInfos = this.seats.getValue();
        if (seatInfos.size() > index) {
            return seatInfos.get(index);
        }
        return null;
    }

    /**
     * Matches a seat's occupant against uid; a null seat or a seat with no mcUser does not match.
     */
    private boolean isSameUser(long uid, SeatInfo seatInfo) {
        return seatInfo != null && seatInfo.mcUser != null && uid == seatInfo.mcUser.lUid;
    }

    public MutableLiveData<List<Integer>> getMicIndexes() {
        return micIndexes;
    }

    public MutableLiveData<LiveGameResultNotice> getGameResult() {
        return gameResult;
    }

    public MutableLiveData<Integer> getSpeakingSeat() {
        return speakingSeat;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The event-bus handlers run on the main thread, as setValue requires, and each one drops null
     * notices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserFrameUpdateNotice updateNotice) {
        if (updateNotice != null) {
            frameUpdate.setValue(updateNotice);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveGameResultNotice result) {
        if (result != null) {
            gameResult.setValue(result);
        }
    }

    public MutableLiveData<UserFrameUpdateNotice> getFrameUpdate() {
        return frameUpdate;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OpenNobleMagicNotice notice) {
        if (notice != null) {
            nobleMagic.setValue(notice);
        }
    }

    public MutableLiveData<OpenNobleMagicNotice> getNobleMagic() {
        return nobleMagic;
    }

    /**
     * Scans linearly for the first seat held by uid. It returns -1 when no seats are loaded or the
     * user is not seated; for example, a user in the third seat gives 2.
     */
    public int indexOfUser(long uid) {
        List<SeatInfo> seats = this.seats.getValue();
        if (seats == null) {
            return -1;
        }
        for (int i = 0; i < seats.size(); i++) {
            if (isSameUser(uid, seats.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
