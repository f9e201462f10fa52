/*
 * Shows the audience of the current audio room as a paged, pull-to-refresh list inside a parent
 * panel and reports changes to an IAudioViewerListListener. Room and anchor ids come from
 * LivingRoomManager and the seat index from the arguments; initViewsAndEvents sets up the adapter,
 * asks the NikoAudioViewerListPresenter for mic info and the first page, and registers a seat
 * listener with AnchorAudioRoomMgr that onDestroy removes. The presenter answers through
 * showAudienceList, appendAudienceList, showAudienceError and showMcInfo, which keep currentPage,
 * loadingMore and maxPage in step with the list. An online-users notice on the event bus requests
 * page one again, and viewers who take a seat are removed locally.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.dallevex.niko.broadcast.activity.audio.viewer.adapter.NikoAudioViewerListAdapter;
import com.dallevex.niko.broadcast.activity.audio.viewer.presenter.NikoAudioViewerListPresenter;
import com.dallevex.niko.broadcast.activity.audio.viewer.view.IAudioViewerModule;
import com.dallevex.niko.broadcast.activity.audio.viewer.view.INikoAudioViewerListView;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AnchorAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.livingroom.utils.ShareUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GetRoomAudienceListRsp;
import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.hcg.RoomOnlineUsersChgNotice;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.loading.INikoStateViewHelper;
import huya.com.libcommon.loading.NikoStateViewHelper;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;
import huya.com.libcommon.widget.OnLoadMoreListener;
import huya.com.libcommon.widget.SnapPlayRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NikoAudioViewerFragment extends BaseFragment implements IAudioViewerModule, INikoAudioViewerListView {

    @Bind(R.id.rvViewers)
    SnapPlayRecyclerView rvViewers;

    private NikoAudioViewerListAdapter viewerAdapter;
    private AudioRoomEventListener roomEventListener;
    private IAudioViewerListListener listener;
    private long anchorId;
    private long roomId;
    private static final int PAGE_SIZE = 20;
    private static final int FIRST_PAGE = 1;
    /**
     * Number of the last requested page: onLoadMore advances it before the request, a first-page
     * result resets it to FIRST_PAGE and a failed load-more steps it back.
     */
    private int currentPage = FIRST_PAGE;
    /**
     * True only while a load-more request is outstanding, so showAudienceError knows whether to
     * roll currentPage back.
     */
    private boolean loadingMore;
    /**
     * Page count from the latest response; load-more stays enabled only while currentPage is below
     * it.
     */
    private int maxPage;
    private int seatIndex;

    @Override
    public AbsBasePresenter createPresenter() {
        return buildPresenter();
    }

    public static NikoAudioViewerFragment newInstance(Bundle args) {
        NikoAudioViewerFragment fragment = new NikoAudioViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        // Both ids are read from LivingRoomManager, not from the bundle; only the seat index comes
        // from the arguments and defaults to 0 when the key or the bundle is missing.
        anchorId = LivingRoomManager.getInstance().getAnchorId();
        roomId = LivingRoomManager.getInstance().getRoomId();
        if (getArguments() != null) {
            seatIndex = getArguments().getInt("KEY_SEAT_INDEX", 0);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        rvViewers.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        viewerAdapter = new NikoAudioViewerListAdapter(getContext());
        viewerAdapter.setSeatIndex(seatIndex);
        rvViewers.setRecycleViewAdapter(viewerAdapter);
        rvViewers.setRefreshEnabled(true);
        rvViewers.setLoadMoreEnabled(true);
        rvViewers.setOnRefreshListener(this::reloadFirstPage);
        rvViewers.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent; example: with page 1 shown,
                // page 2 is requested, and if that fails showAudienceError returns currentPage to
                // 1.
                currentPage++;
                loadingMore = true;
                requestViewers(false, currentPage, true);
            }

            @Override
            public void onFirstPositionTop(int i) {

            }

            @Override
            public void onScroll(int dx, int dy, boolean b) {

            }
        });
        viewerAdapter.setItemClickListener(this::showViewerProfile);
        ((NikoAudioViewerListPresenter) presenter).loadMcInfo();
        requestViewers(true, FIRST_PAGE, false);
        initRoomEventListener();
    }

    private void reloadFirstPage() {
        requestViewers(true, FIRST_PAGE, false);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean isShowRetryButton() {
        return true;
    }

    private void showViewerProfile(RoomListUserInfo user) {
        TrackerManager.getInstance().onEvent(EventEnum.SYS_PAGESHOW_HALFPROFILEPAGE_ROOM, "operator"
                , "streamer", "from", "audience_list_operate");
        // The data card is opened with the user's id and VIP level and the same
        // audience_list_operate source as the tracking event above.
        LivingRoomUtil.showDataCard(getFragmentManager(), user.lUserId, "audience_list_operate", true, user.getIVipLev());
    }

    private void requestViewers(boolean isFirstPage, int currentPage, boolean loadMore) {
        // The refresh spinner is shown only for a non-load-more request while the list is empty,
        // so reloading a filled list does not show it.
        if (!loadMore && viewerAdapter.getItemCount() <= 0) {
            rvViewers.setRefreshing(true);
        }
        ((NikoAudioViewerListPresenter) presenter).loadAudienceList(roomId, PAGE_SIZE, currentPage, loadMore);
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_audio_viewer_list;
    }

    // The empty view's button shares the room and closes the parent panel.
    @Override
    protected void onRefreshClick(INikoStateViewHelper.State state) {
        if (getActivity() != null) {
            NikoTrackerManager.getInstance().onEvent(EventEnum.WAITING_LIST_CLICK_HOST, "action", "6");
            FragmentManager fm = getActivity().getSupportFragmentManager();
            ShareUtil.shareLiveRoom(fm, roomId, anchorId, null, false, UserManager.getAvatarUrl(), UserManager.getNickName(), LivingRoomManager.getInstance().getPkState());
            Fragment parentFragment = getParentFragment();
            // The parent panel is removed only while it is still added; commitAllowingStateLoss
            // lets the removal go through even after the activity's state has been saved.
            if (parentFragment != null && parentFragment.isAdded()) {
                fm.beginTransaction().remove(parentFragment).commitAllowingStateLoss();
            }
        }
    }

    public NikoAudioViewerListPresenter buildPresenter() {
        return new NikoAudioViewerListPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return rvViewers;
    }


    @Override
    public void showAudienceList(GetRoomAudienceListRsp rsp, Object obj) {
        rvViewers.setRefreshing(false);
        // A first-page result resets paging; example: maxPage 3 keeps load-more enabled because 1
        // < 3, while maxPage 1 turns it off.
        currentPage = FIRST_PAGE;
        loadingMore = false;
        maxPage = rsp.getIMaxPage();
        rvViewers.setLoadMoreEnabled(currentPage < maxPage);
        // An empty or missing user list shows the empty view with its share button but leaves the
        // adapter's earlier rows untouched.
        if (rsp.vUserList == null || rsp.vUserList.size() <= 0) {
            showNoData(null);
        } else {
            // The empty view is hidden whenever data arrives.
            hideEmpty();
            viewerAdapter.setAudienceList(rsp);
        }
    }

    @Override
    public void appendAudienceList(GetRoomAudienceListRsp rsp, Object obj) {
        rvViewers.setRefreshing(false);
        loadingMore = false;
        maxPage = rsp.getIMaxPage();
        // currentPage already holds the page just loaded; example: after page 3 of 3 arrives,
        // load-more is turned off.
        rvViewers.setLoadMoreEnabled(currentPage < maxPage);
        // An empty page only stops the spinner and updates paging; nothing is appended.
        if (rsp.vUserList != null && rsp.vUserList.size() > 0) {
            viewerAdapter.appendAudience(rsp.vUserList);
        }
    }

    @Override
    public void showAudienceError(Throwable e, Object obj) {
        // Errors stop the spinner; currentPage is rolled back after a failed load-more.
        rvViewers.setRefreshing(false);
        if (loadingMore) {
            loadingMore = false;
            currentPage--;
        }
    }

    @Override
    public void showMcInfo(GetRoomMcInfoRsp rsp, Object obj) {
        // Mic info is forwarded only when a listener has been set; otherwise it is dropped.
        if (listener != null) {
            listener.onMcInfoLoaded(rsp, null);
        }
    }

    @Override
    protected INikoStateViewHelper getNikoStateViewHelper() {
        // Builds the loading, error, no-network and empty views around rvViewers; every button
        // click goes to onRefreshClick with the state read from the clicked view's tag.
        return new NikoStateViewHelper.Builder(getContext())
                .setContentObject(rvViewers)
                .setIsShowRetryButton(isShowRetryButton())
                .setErrorView(R.layout.common_loading_exception, R.id.tv_common_exception, R.id.try_btn)
                .setNetWorkErrorView(R.layout.common_loading_no_network, R.id.tv_no_wifi, R.id.try_btn)
                .setLoadingView(R.layout.niko_gift_dialog_loading_layout, R.id.loading_text)
                .setEmptyView(R.layout.niko_viewer_empty_view, R.id.tvText, R.id.tv_share)
                .setOnRefreshListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefreshClick((INikoStateViewHelper.State) view.getTag());
                    }
                })
                .build();
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener stops AnchorAudioRoomMgr from calling into this fragment after it
        // has been destroyed.
        unregisterRoomEventListener();
    }

    private void initRoomEventListener() {
        roomEventListener = new AudioRoomEventListener();
        AnchorAudioRoomMgr.getInstance().addEventListener(roomEventListener);
    }

    private void unregisterRoomEventListener() {
        AnchorAudioRoomMgr.getInstance().removeEventListener(roomEventListener);
    }

    // Drops a viewer from the list once they take a seat.
    public class AudioRoomEventListener extends SimpleAudioRoomEventListener {

        @Override
        public void onSeatUpdated(SeatInfo seat) {
            // Updates without a seated user are ignored, since there is no one to take off the
            // list.
            if (seat == null || seat.mcUser == null) {
                return;
            }
            viewerAdapter.removeUser(seat.mcUser);
            if (viewerAdapter.getItemCount() <= 0) {
                showNoData(null);
            }
            if (listener != null) {
                // The count reported is the adapter's item count after the removal, not a figure
                // from the server.
                listener.onViewerCountChanged(viewerAdapter.getItemCount(), null);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomOnlineUsersChgNotice notice) {
        // Any change in online users requests page one without load-more, as a pull-to-refresh
        // would.
        requestViewers(false, FIRST_PAGE, false);
    }

    /**
     * Set by the host; while it is null, mic info and count changes are not reported anywhere.
     */
    public void setListener(IAudioViewerListListener listener) {
        this.listener = listener;
    }

}
