/*
 * Shows the users queued for a mic seat in an audio room and lets the room owner or an admin seat
 * one of them at seatIndex. initViewsAndEvents builds the list and its adapter, then registers an
 * event listener with the audience audio room manager, then asks the presenter for the list. The
 * presenter's answer arrives through showWaitingList or showWaitingError. After that, seat and
 * queue events add or remove users live. After each change the current row count is passed to the
 * optional listListener. onDestroyView removes the event listener again.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.activity.audio.viewer.adapter.NikoAudioWaitingListAdapter;
import com.dallevex.niko.broadcast.activity.audio.viewer.presenter.NikoAudioWaitingListPresenter;
import com.dallevex.niko.broadcast.activity.audio.viewer.view.IAudioViewerModule;
import com.dallevex.niko.broadcast.activity.audio.viewer.view.INikoAudioWaitingListView;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AnchorAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomApiHelper;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.livingroom.utils.ShareUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;
import com.dallevex.omhcg.hcg.GetRoomMcListRsp;
import com.dallevex.omhcg.hcg.McReqResultRsp;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.loading.INikoStateViewHelper;
import huya.com.libcommon.loading.NikoStateViewHelper;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import huya.com.libcommon.widget.SnapPlayRecyclerView;

public class NikoAudioWaitingUpMicFragment extends BaseFragment implements IAudioViewerModule, INikoAudioWaitingListView {

    /**
     * The bundle may carry KEY_SEAT_INDEX, which initArguments reads as the seat used for up-mic
     * requests.
     */
    public static NikoAudioWaitingUpMicFragment newInstance(Bundle bundle) {
        NikoAudioWaitingUpMicFragment fragment = new NikoAudioWaitingUpMicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.rvViewers)
    SnapPlayRecyclerView rvViewers;

    /**
     * Optional parent callback. Every use is null-checked, so a fragment without one still works
     * but reports no counts or mic info.
     */
    private IAudioViewerListListener listListener;
    private long anchorUid;
    private long roomId;
    private NikoAudioWaitingListAdapter waitingAdapter;
    /**
     * Kept in a field so the same instance can be removed in onDestroyView.
     */
    private AudioRoomEventListener eventListener;
    private int seatIndex; // 可以为空传 0


    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_audio_viewer_list;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onNetworkConnected(int type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initArguments() {
        super.initArguments();
        // The anchor and room ids are read from the living-room manager here, and are used only
        // when sharing the room in onRefreshClick.
        anchorUid = LivingRoomManager.getInstance().getAnchorId();
        roomId = LivingRoomManager.getInstance().getRoomId();
        if (getArguments() != null) {
            // If the arguments or the key are missing, seatIndex stays 0.
            seatIndex = getArguments().getInt("KEY_SEAT_INDEX", 0);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        rvViewers.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        waitingAdapter = new NikoAudioWaitingListAdapter(getContext());
        rvViewers.setRecycleViewAdapter(waitingAdapter);
        // Refresh is on and load-more is off, so rows come only from full reloads and live events.
        rvViewers.setRefreshEnabled(true);
        rvViewers.setLoadMoreEnabled(false);
        rvViewers.setOnRefreshListener(this::refresh);
        waitingAdapter.setItemClickListener(new NikoAudioWaitingListAdapter.OnItemClickListener() {
            @Override
            public void onUserClick(McUser user) {
                // A click is dropped while isFastClick(1000) reports true, so rapid taps do not
                // open several cards.
                if (RxClickUtils.isFastClick(1000)) {
                    return;
                }
                TrackerManager.getInstance().onEvent(EventEnum.SYS_PAGESHOW_HALFPROFILEPAGE_ROOM, "operator", "streamer", "from", "audience_list_operate");
                // Opens the tapped user's profile card. The tracker action is 3 when the viewer
                // owns the room and 2 otherwise.
                LivingRoomUtil.showDataCard(getFragmentManager(), user.lUid, "audience_list_operate", true, user.getIVipLev());

                if (LivingRoomManager.getInstance().isOwnRoom()) {
                    NikoTrackerManager.getInstance().onEvent(EventEnum.WAITING_LIST_CLICK_HOST, "action", "3");
                } else {
                    NikoTrackerManager.getInstance().onEvent(EventEnum.WAITING_LIST_CLICK_AUDIENCE, "action", "2");
                }
            }

            @Override
            public void onUpMicClick(McUser user) {
                if (RxClickUtils.isFastClick(1000)) {
                    return;
                }
                // Asks the anchor manager to seat this user at seatIndex. Success removes the row
                // and error shows a toast. The tracker event fires right away, not after the
                // reply.
                AnchorAudioRoomMgr.getInstance().requestUpMic(user, seatIndex, true, rsp -> handleUpMicResult(user, rsp), e -> handleUpMicError(e));
                NikoTrackerManager.getInstance().onEvent(EventEnum.WAITING_LIST_CLICK_HOST, "action", "4");
            }

            private void handleUpMicResult(McUser user, McReqResultRsp rsp) throws Exception {
                // Removing locally updates the list without waiting for a seat event. A later
                // onSeatUpdated for the same user finds nothing to remove, since removeUser
                // matches by lUid.
                waitingAdapter.removeUser(user);
                if (listListener != null) {
                    listListener.onViewerCountChanged(waitingAdapter.getItemCount(), null);
                }
            }

            private void handleUpMicError(AudioRoomApiHelper.ServerError e) throws Exception {
                KLog.error("serverError=" + e);
                // Code 1 shows a mic-full toast and code 2 a user-left toast. Any other code is
                // only logged.
                if (e.code == 1) {
                    ToastUtil.showShort(R.string.niko_mic_full);
                } else if (e.code == 2) {
                    ToastUtil.showShort(R.string.niko_user_leave_room);
                }
            }

        });

        // The listener is registered before the first load, so queue and seat events are applied
        // to the adapter from this point on.
        registerAudioListener();

        requestWaitingList();
    }

    private void refresh() {
        requestWaitingList();
    }

    private void registerAudioListener() {
        eventListener = new AudioRoomEventListener();
        AudienceAudioRoomMgr.getInstance().addEventListener(eventListener);
    }

    private void unregisterAudioListener() {
        AudienceAudioRoomMgr.getInstance().removeEventListener(eventListener);
    }

    public void requestWaitingList() {
        ((NikoAudioWaitingListPresenter) presenter).loadWaitingList();
    }

    public void setAutoMc(boolean isAutoMc){
        // Calls made before initViewsAndEvents creates the adapter are ignored.
        if(waitingAdapter!=null) {
            waitingAdapter.setAutoMc(isAutoMc);
        }
    }

    @Override
    protected void onRefreshClick(INikoStateViewHelper.State state) {
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            ShareUtil.shareLiveRoom(fragmentManager, roomId, anchorUid, null, false, UserManager.getAvatarUrl(), UserManager.getNickName(), LivingRoomManager.getInstance().getPkState());
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment.isAdded()) {
                fragmentManager.beginTransaction().remove(parentFragment).commitAllowingStateLoss();
            }
        }
    }

    public NikoAudioWaitingListPresenter newPresenter() {
        return new NikoAudioWaitingListPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return rvViewers;
    }

    @Override
    public void showWaitingList(GetRoomMcListRsp rsp, GetRoomMcInfoRsp rsp1, Object tag) {
        // The spinner stops and the listener gets the mic info in both branches. A null or empty
        // user list shows the empty view and reports 0. Otherwise the adapter data is replaced and
        // its row count is reported.
        rvViewers.setRefreshing(false);
        if (listListener != null) {
            listListener.onMcInfoLoaded(rsp1,null);
        }
        if (rsp.vUserList != null && rsp.vUserList.size() > 0) {
            waitingAdapter.setWaitingData(rsp,rsp1);
            if (listListener != null) {
                listListener.onViewerCountChanged(waitingAdapter.getItemCount(), null);
            }
        } else {
            showNoData(null);
            if (listListener != null) {
                listListener.onViewerCountChanged(0, null);
            }
        }
    }

    @Override
    public void showWaitingError(Throwable e, Object tag) {
        // Only stops the refresh spinner; no error view is set here.
        rvViewers.setRefreshing(false);
    }

    @Override
    protected boolean isShowRetryButton() {
        return true;
    }

    @Override
    protected INikoStateViewHelper getNikoStateViewHelper() {
        // The try buttons of the error views and tv_share in the empty view all lead to
        // onRefreshClick, with the state taken from the clicked view's tag.
        return new NikoStateViewHelper.Builder(getContext())
                .setContentObject(rvViewers)
                .setIsShowRetryButton(this.isShowRetryButton())
                .setErrorView(R.layout.common_loading_exception, R.id.tv_common_exception, R.id.try_btn)
                .setNetWorkErrorView(R.layout.common_loading_no_network, R.id.tv_no_wifi, R.id.try_btn)
                .setLoadingView(R.layout.niko_gift_dialog_loading_layout, R.id.loading_text)
                .setEmptyView(R.layout.niko_viewer_empty_view, R.id.tvText, R.id.tv_share)
                .setOnRefreshListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefreshClick((INikoStateViewHelper.State) v.getTag());
                    }
                })
                .build();
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public NikoAudioWaitingUpMicFragment setListListener(IAudioViewerListListener listListener) {
        this.listListener = listListener;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener stops the manager from calling this fragment's adapter after its
        // views are gone.
        unregisterAudioListener();
    }

    /**
     * An inner class, so its callbacks reach waitingAdapter and listListener directly.
     */
    public class AudioRoomEventListener extends SimpleAudioRoomEventListener {
        @Override
        public void onSeatLocked(SeatInfo seatInfo) {

        }

        @Override
        public void onSeatUpdated(SeatInfo info) {
            // A seated user leaves the queue. When no rows remain, the empty view is shown.
            if (info != null && info.mcUser != null) {
                waitingAdapter.removeUser(info.mcUser);
                if(waitingAdapter.getItemCount() <= 0){
                    showNoData(null);
                }
                if (listListener != null) {
                    listListener.onViewerCountChanged(waitingAdapter.getItemCount(), null);
                }
            }
        }

        @Override
        public void onMcUserUpdated(McUser user) {
            if (user != null) {
                // Hides the empty view before the first user is added, since the count was zero.
                if(waitingAdapter.getItemCount() <= 0){
                    hideEmpty();
                }
                // addUser skips a user already present by equals, so repeated updates do not
                // duplicate rows.
                waitingAdapter.addUser(user);
                if (listListener != null) {
                    listListener.onViewerCountChanged(waitingAdapter.getItemCount(), null);
                }
            }
        }

        @Override
        public void onMcUserLeft(McUser user) {
            if (user != null) {
                // Same removal as for a seat update: every row with this lUid goes, and an empty
                // list shows the empty view.
                waitingAdapter.removeUser(user);
                if(waitingAdapter.getItemCount()<=0){
                    showNoData(null);
                }
                if (listListener != null) {
                    listListener.onViewerCountChanged(waitingAdapter.getItemCount(), null);
                }
            }
        }
    }
}
