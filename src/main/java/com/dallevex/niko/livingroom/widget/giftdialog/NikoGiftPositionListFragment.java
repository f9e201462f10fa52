/*
 * A horizontal list in the gift dialog for choosing which seat receives a gift. refreshSeatList
 * builds seatList from a landscape special seat or a synthetic anchor seat, then the occupied
 * display mic seats, then a preselected seat passed in the arguments, and it picks the adapter's
 * starting position. Each time the selection changes, refreshBuffGifts collects the selected
 * user's unexpired buffs, publishes them, and schedules a main-thread timer that runs it again
 * when the soonest buff expires. In PK mode, seat events from the audio room manager rebuild the
 * list, and gift and tab changes can drop its last seat. The listener is registered in
 * initViewsAndEvents and removed in onDestroy; the timer is disposed in onDestroyView.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.event.PkGiftReduceEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.base.BaseAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.niko.livingroom.widget.giftdialog.adapter.NikoGiftPositionSelectorAdapter;
import com.dallevex.omhcg.hcg.GiftBuff;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.manager.PkGiftManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.pokogame.R;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NikoGiftPositionListFragment extends BaseFragment {
    private static final String LOG_TAG = "GiftPosition";
    private RecyclerView recyclerView;
    private NikoGiftPositionSelectorAdapter adapter;
    private BaseAudioRoomMgr audioRoomMgr;
    /**
     * Rebuilt by refreshSeatList and trimmed by the gift and tab handlers; each change is pushed
     * to the adapter through setSeats.
     */
    private List<SeatInfo> seatList = new ArrayList<>();
    /**
     * Read from the arguments only when no SeatInfo was passed, and it becomes -1 if the key is
     * missing. With a SeatInfo it stays 0, and refreshSeatList's final anchor-buff check depends
     * on that.
     */
    private int selectSeatIndex = 0;
    private SeatInfo selectedSeat;
    private boolean hasPropsItem = false;
    /**
     * Makes onPropsItemChanged ignore the first gift value it handles while in PK mode.
     */
    private boolean isSkipFirstTime = true;
    /**
     * Both are recomputed on every refreshBuffGifts call: the gift ids of unexpired buffs, and the
     * milliseconds until the soonest of those buffs ends (0 when there are none).
     */
    List<Integer> buffGift = new ArrayList<>();
    long time = 0;
    private Disposable timerDisposable;

    /**
     * The seat index is always stored; the SeatInfo is stored only when non-null, and its presence
     * later makes initViewsAndEvents ignore the index.
     */
    public static NikoGiftPositionListFragment newInstance(int seatIndex, SeatInfo selectSeatInfo) {
        NikoGiftPositionListFragment fragment = new NikoGiftPositionListFragment();
        // 总是传入 seatIndex, 有 SeatInfo 时一并传入 SeatInfo
        Bundle bundle = new Bundle();
        bundle.putInt("selectSeatIndex", seatIndex);
        if (selectSeatInfo != null) bundle.putSerializable("SeatInfo", selectSeatInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.dallevex.omhcg.R.layout.niko_fragment_gift_position_selector_list;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(llm);

        audioRoomMgr = AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin();
        // Without a manager the fragment stops here, so it registers no listener, creates no
        // adapter and builds no list.
        if (audioRoomMgr == null) return;
        audioRoomMgr.addEventListener(audioRoomListener);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("SeatInfo"))
                selectedSeat = (SeatInfo) bundle.getSerializable("SeatInfo");
            else
                selectSeatIndex = bundle.getInt("selectSeatIndex", -1);
        }
        if (selectedSeat == null) {
            Log.i(LOG_TAG, "selectIndex: " + selectSeatIndex + "   mSeatInfo == null");
        } else {
            Log.i(LOG_TAG, "selectIndex: " + selectSeatIndex + "   mSeatInfo != null");
        }
        adapter = new NikoGiftPositionSelectorAdapter();
        // The list is built before the select callback is attached, so refreshSeatList calls
        // refreshBuffGifts itself for the initial selection.
        refreshSeatList();
        adapter.setSelectCallback(new Callback<Long>() {
            @Override
            public void onCallback(Long mLong) {
                LogUtils.d("setSelectUidCallBack mLong %s", mLong);
                // Every selection made in the adapter recomputes the buffs for the chosen uid,
                // which also replaces any pending expiry timer.
                refreshBuffGifts(mLong);
            }
        });

        recyclerView.setAdapter(adapter);

        PropsItem propsItem = NikoGiftViewMgr.getInstance().getPropsItemProperty().getPropertiesValue();
        if (propsItem != null) {
            hasPropsItem = true;
        }
        // 监听选择的礼物并改变点击的礼物逻辑
        addDisposable(NikoGiftViewMgr.getInstance().getPropsItemProperty().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PropsItem>() {
                    @Override
                    public void accept(PropsItem propsItem) throws Exception {
                        onPropsItemChanged(propsItem);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onPropsError(throwable);
                    }
                }));
        // Tab changes are subscribed without observeOn, so this handler runs on whatever thread
        // the tab property emits on.
        addDisposable(NikoGiftViewMgr.getInstance().getTabProperty().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                onTabChanged(integer);
            }
            public void onTabChanged(Integer integer) throws Exception {
                LogUtils.tag("NikoGiftDialogBottomView").d("getGiftTab change count %s", integer);
                // For tab values 1 and 2 in PK mode, if the last seat's user has a PK seat it is
                // removed and the selection resets to position 0. Any other value does nothing.
                switch (integer) {
                    case 1:
                    case 2:
                        if (!LivingRoomManager.getInstance().isPkMode()) return;
                        if (seatList.size() > 0) {
                            SeatInfo seatInfo = seatList.get(seatList.size() - 1);
                            if (seatInfo.mcUser != null) {
                                if (AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getPkSeatByUid(seatInfo.mcUser.lUid) != null) {
                                    seatList.remove(seatInfo);
                                    adapter.setSelectedPosition(0);
                                    adapter.setSeats(seatList);
                                }
                            }
                        }
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onTabChangeError(throwable);
            }
            void onTabChangeError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * Does nothing outside PK mode, and the skip flag is not cleared there, so the first gift
     * value seen after PK mode starts is still skipped. After that, any gift that PkGiftManager
     * does not report as a reduce gift removes a trailing PK seat and selects position 0.
     */
    private void onPropsItemChanged(PropsItem propsItem) throws Exception {
        LogUtils.d("select gift p");
        if (!LivingRoomManager.getInstance().isPkMode()) return;
        if (isSkipFirstTime) {
            isSkipFirstTime = false;
            return;
        }
        int propsId = propsItem.iPropsId;
        if (!PkGiftManager.getInstance().isReduceGift(propsId)) {
            if (seatList.size() > 0) {
                SeatInfo seatInfo = seatList.get(seatList.size() - 1);
                if (seatInfo.mcUser != null) {
                    if (AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getPkSeatByUid(seatInfo.mcUser.lUid) != null) {
                        seatList.remove(seatInfo);
                        adapter.setSelectedPosition(0);
                        adapter.setSeats(seatList);
                    }
                }
            }
        }
    }

    private static void onPropsError(Throwable throwable) throws Exception {
        KLog.error(throwable.getMessage());
    }

    /**
     * 刷新所选用户身上仍有效的礼物 buff, 并在最早到期时再次刷新
     *
     * @param uid 为 0 时使用主播 uid
     */
    private void refreshBuffGifts(long uid) {
        // A uid of 0 stands for the anchor, so the anchor's buffs are used.
        if (uid == 0L) {
            uid = LivingRoomManager.getInstance().getAnchorId();
        }
        // The uid is published to the time property before the buffs are computed, even when no
        // buffs are found.
        NikoGiftViewMgr.getInstance().getTimeProperty().setPropertiesValue(uid);

        buffGift.clear();
        time = 0;
        // When no user has any buffs, the count options are not republished and only the timer is
        // cancelled. When other users have buffs but this uid has none, an empty list is published
        // and time stays 0, which also cancels the timer.
        if (LivingRoomManager.getInstance().getUserGiftBuffs().size() > 0) {
            if (LivingRoomManager.getInstance().getUserGiftBuffs().indexOfKey(uid) > -1) {
                List<GiftBuff> giftBuffs = LivingRoomManager.getInstance().getUserGiftBuffs().get(uid);
                if (giftBuffs != null) {
                    long nowTime = System.currentTimeMillis();
                    for (GiftBuff gift : giftBuffs) {
                        if (gift.getEndTime() > nowTime) {
                            buffGift.add(gift.giftId);
                            // Keeps the smallest remaining time. Example: buffs ending 5000 ms and
                            // 2000 ms from now leave time at 2000, so the next refresh runs when
                            // the first buff expires.
                            if (time == 0 || time > gift.getEndTime() - nowTime) {
                                time = gift.getEndTime() - nowTime;
                                LogUtils.tag(LOG_TAG).d("setBuffImgShow lastTime %s getEndTime %s nowTime %s", time, gift.getEndTime(), nowTime);
                            }
                        }
                    }
                }
            }
            LogUtils.d("buffGift getBuffImgShow buffGift size %s", buffGift.size());
            NikoGiftViewMgr.getInstance().getCountOptionsProperty().setPropertiesValue(buffGift, true);
            scheduleBuffRefresh(uid, time);
        } else {
            RxUtils.dispose(timerDisposable);
        }
    }

    /**
     * A positive delay replaces any pending timer, so at most one refresh is queued. A zero delay
     * only cancels the pending one.
     */
    public void scheduleBuffRefresh(final long uid, long time) {
        if (time > 0) {
            RxUtils.dispose(timerDisposable);
            timerDisposable = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    refreshBuffGifts(uid);
                }
            }, time, TimeUnit.MILLISECONDS);
        } else {
            RxUtils.dispose(timerDisposable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a queued refresh from running after the view is gone.
        RxUtils.dispose(timerDisposable);
    }

    /**
     * Also resets PK active to false on every rebuild; it is set back to true only when the
     * preselected seat is appended as a PK seat.
     */
    private void refreshSeatList(){
        if (audioRoomMgr == null) return;
        seatList.clear();
        PkGiftManager.getInstance().setPkActive(false);
        // The first entry is the manager's special mic seat in landscape layout. Otherwise, if the
        // anchor is not on the mic, it is a seat built locally with index -1, the room id, the
        // anchor uid and, when room info is loaded, the anchor avatar.
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {
            seatList.add(audioRoomMgr.getSpecialMicSeat());
        } else if (!audioRoomMgr.isUidOnMic(LivingRoomManager.getInstance().getAnchorId())) {
            LiveRoomRsp liveRoomRsp = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
            SeatInfo anchor = new SeatInfo();
            McUser mcUser = new McUser();
            mcUser.lRoomId = LivingRoomManager.getInstance().getRoomId();
            mcUser.lUid = LivingRoomManager.getInstance().getAnchorId();
            if (liveRoomRsp != null) {
                mcUser.sImageUrl = liveRoomRsp.sAnchorAvatarUrl;
            }
            anchor.mcUser = mcUser;
            anchor.index = -1;
            seatList.add(anchor);
        }
        boolean isContainSelectedSeat = false;
        for (int i = 0; i < audioRoomMgr.getDisplayMicSeats().size() - 1; i++) {
            SeatInfo info = audioRoomMgr.getDisplayMicSeats().get(i);
            // Only non-null, non-empty display seats are added, and the loop notes whether the
            // preselected user is among them by comparing uids.
            if (info != null && !info.isEmptySeat) {
                if (selectedSeat != null) {
                    if (info.mcUser.lUid == selectedSeat.mcUser.lUid) {
                        isContainSelectedSeat = true;
                    }
                }
                seatList.add(info);
            }
        }

        // If the preselected user is already listed, the position whose seat index matches is
        // selected. Otherwise the seat is added: at the end, with PK active set and a
        // PkGiftReduceEvent posted, when its uid is among the manager's PK seats in PK mode;
        // otherwise at the front. Selection then goes to that end or to position 0.
        if(selectedSeat != null) {
            if(isContainSelectedSeat) {
                for (int i = 0; i < seatList.size(); i++) {
                    SeatInfo curSeatInfo = seatList.get(i);
                    if (curSeatInfo != null && !curSeatInfo.isEmptySeat) {
                        if (curSeatInfo.index == selectedSeat.index) {
                            adapter.setSelectedPosition(i);
                        }
                    }
                }
            } else {
                boolean isAdd = false;
                if (!containsSeat(seatList, selectedSeat)) {
                    if(isPkSeatInList(audioRoomMgr.getPkSeats(), selectedSeat)) {
                        seatList.add(selectedSeat);
                        isAdd = true;
                    } else {
                        seatList.add(0, selectedSeat);
                    }
                }
                if(isAdd) {
                    PkGiftManager.getInstance().setPkActive(true);
                    EventBusManager.post(new PkGiftReduceEvent(seatList.size() - 1));
                    adapter.setSelectedPosition(seatList.size() - 1);
                } else {
                    adapter.setSelectedPosition(0);
                }
            }
            if (selectedSeat.mcUser != null)
                refreshBuffGifts(selectedSeat.mcUser.lUid);
        } else if (selectSeatIndex > 0) {
            for (int i = 0; i < seatList.size(); i++) {
                SeatInfo seatInfo = seatList.get(i);
                if (seatInfo != null && !seatInfo.isEmptySeat) {
                    if (seatInfo.index == selectSeatIndex) {
                        adapter.setSelectedPosition(i);

                        if (seatInfo.mcUser != null)
                            refreshBuffGifts(seatInfo.mcUser.lUid);
                    }
                }
            }
        } else {
            for (int i = 0; i < seatList.size(); i++) {
                SeatInfo seatInfo = seatList.get(i);
                if (seatInfo != null && !seatInfo.isEmptySeat) {
                    if (seatInfo.mcUser.lUid == LivingRoomManager.getInstance().getAnchorId()) {
                        adapter.setSelectedPosition(i);

                        if (seatInfo.mcUser != null)
                            refreshBuffGifts(seatInfo.mcUser.lUid);
                    }
                }
            }
        }

        adapter.setSeats(seatList);

        // When the starting index was 0 or -1 and the first seat's user uid is 0, the anchor's
        // buffs are loaded, because buffs are looked up by that seat's uid.
        if ((selectSeatIndex == -1 || selectSeatIndex == 0) && seatList.size() > 0) {
            if (seatList.get(0).mcUser.lUid == 0L) {
                refreshBuffGifts(LivingRoomManager.getInstance().getAnchorId());
            }
        }
    }

    /**
     * Seat callbacks are posted to the RecyclerView so the list is changed on its UI thread.
     * Events for the preselected user are ignored, because a rebuild would re-add that seat
     * anyway.
     */
    private SimpleAudioRoomEventListener audioRoomListener = new SimpleAudioRoomEventListener() {
        @Override
        public void onSeatUpdated(SeatInfo seatInfo) {
            // 新用户上麦, 排除掉已选中的座位
            if (seatInfo != null && seatInfo.mcUser != null) recyclerView.post(() -> handleSeatAdded(seatInfo));
        }

        private void handleSeatAdded(SeatInfo seatInfo) {
            if (selectedSeat != null && seatInfo.mcUser.lUid == selectedSeat.mcUser.lUid) return;
            // A seat update triggers a rebuild only when seatList.contains, which relies on
            // SeatInfo equality, does not already find the seat.
            if (!seatList.contains(seatInfo)) {
                refreshSeatList();
            }
        }

        @Override
        public void onSeatLocked(SeatInfo seatInfo) {
            // 用户下麦
            if (seatInfo != null && seatInfo.mcUser != null) recyclerView.post(() -> handleSeatRemoved(seatInfo));
        }

        // 用户下麦
        private void handleSeatRemoved(SeatInfo seatInfo) {
            if (selectedSeat != null && seatInfo.mcUser.lUid == selectedSeat.mcUser.lUid) return;
            // A removal triggers a rebuild only when the seat is currently listed.
            if (seatList.contains(seatInfo)) {
                refreshSeatList();
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed here in onDestroy rather than in onDestroyView, so seat events
        // can still arrive between the two.
        if (audioRoomMgr != null) audioRoomMgr.removeEventListener(audioRoomListener);
    }

    /**
     * True only for a logged-in user whose own uid is on the seat; null seats or users give false.
     */
    private boolean isSelfSeat(SeatInfo seatInfo) {
        if (seatInfo == null || seatInfo.mcUser == null) return false;

        return UserManager.isLogin()
                && UserManager.getUdbUserId() == seatInfo.mcUser.lUid;
    }

    public SeatInfo getSelectedSeat() {
        // The adapter tracks the current selection, so this returns whatever was chosen last
        // rather than the seat passed in the arguments.
        return adapter.getSelectedSeat();
    }

    /**
     * Matches by user uid, not by object, so a copy of a seat counts as contained. Null arguments
     * or a seat without a user give false.
     */
    public static boolean containsSeat(List<SeatInfo> seatList, SeatInfo curSeat) {
        if (seatList == null || curSeat == null || curSeat.mcUser == null)
            return false;
        for (SeatInfo seatInfo : seatList) {
            if (seatInfo != null && seatInfo.mcUser != null) {
                if (seatInfo.mcUser.lUid == curSeat.mcUser.lUid) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Always false outside PK mode. Otherwise it matches by uid like containsSeat, but it skips
     * only entries whose user is null and does not skip null seats.
     */
    public static boolean isPkSeatInList(List<SeatInfo> seatList, SeatInfo curSeat) {
        if (!LivingRoomManager.getInstance().isPkMode()) return false;
        if (seatList == null || curSeat == null || curSeat.mcUser == null)
            return false;
        for (SeatInfo seatInfo : seatList) {
            if (seatInfo.mcUser != null) {
                if (seatInfo.mcUser.lUid == curSeat.mcUser.lUid) {
                    return true;
                }
            }
        }
        return false;
    }
}
