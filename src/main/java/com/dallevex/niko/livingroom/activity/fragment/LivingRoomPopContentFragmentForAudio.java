/*
 * Drives the content layer of an audio room page: a seat grid, a viewer list, a public message
 * list, a bottom panel with mic queue, mute and menu controls, and a game container.
 * initViewsAndEvents reads the room and anchor ids from the arguments, wires each widget's
 * listener, then creates the ViewModel. That ViewModel's LiveData events move the queue panel
 * between numeric states and reset the mute button and the shared micMuted flag. Seat and queue
 * taps branch on whether the user is the owner or an admin, a guest, or an audience member;
 * joining goes through a lazily created audio permission helper before the ViewModel is asked for
 * a seat. onDestroyView releases the ViewModel and dismisses a showing down-mic dialog.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.LivingRoomPlayerStateMgr;
import com.dallevex.niko.broadcast.activity.audio.viewer.NikoAudioViewerListAnchorDialog;
import com.dallevex.niko.broadcast.activity.audio.viewer.NikoAudioViewerListAudienceDialog;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.common.utils.widgetlifecycle.WidgetLifecycleManager;
import com.dallevex.niko.common.widget.NikoNormalDialog;
import com.dallevex.niko.livingroom.activity.fragment.base.NikoBaseLivingRoomContentFragment;
import com.dallevex.niko.livingroom.activity.fragment.viewmodels.NikoLivingRoomFragmentForAudioViewModel;
import com.dallevex.niko.livingroom.focus_guide.FocusGuideMgr;
import com.dallevex.niko.livingroom.game.GameContainerView;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomEventHelper;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.util.LiveGameManager;
import com.dallevex.niko.livingroom.presenter.impl.NikoLivingRoomContentPresenterImpl;
import com.dallevex.niko.livingroom.utils.LayoutSizeHelper;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.livingroom.utils.OnMicEventHelper;
import com.dallevex.niko.livingroom.utils.ShareUtil;
import com.dallevex.niko.livingroom.view.adapter.NikoLivingRoomTopViewFansAdapter;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.AnchorShareViewHolder;
import com.dallevex.niko.livingroom.widget.AudioRoomPopTopContainer;
import com.dallevex.niko.livingroom.widget.LivingRoomPopExitDialog;
import com.dallevex.niko.livingroom.widget.LivingRoomPublicMessageView;
import com.dallevex.niko.livingroom.widget.NikoAudioRoomBottomContainer;
import com.dallevex.niko.livingroom.widget.NikoAudioRoomQueuePanel;
import com.dallevex.niko.livingroom.widget.NikoViewerListDialog;
import com.dallevex.niko.livingroom.widget.content.AudioRoomTopViewerCountView;
import com.dallevex.niko.livingroom.widget.content.LivingRoomImButtonView;
import com.dallevex.niko.livingroom.widget.content.LivingRoomViewerListView;
import com.dallevex.niko.livingroom.widget.roomseat.IOnSeatClickListener;
import com.dallevex.niko.livingroom.widget.roomseat.LivingRoomPopSeatsLayout;
import com.dallevex.niko.multimedia_chat.util.NikoMediaCallPermissionHelper;
import com.dallevex.niko.payment_barrage.NikoPaymentBarrageController;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.ui.bottle.LiveRoomMenuDialog;
import com.dallevex.omhcg.ui.bottle.VolumeDialog;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.room.ChangeRoomNameActivity;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.RoomPasswordDialog;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * The fragment itself acts as the viewer-count click handler, as the viewer item click listener,
 * and as the exit dialog's menu listener, so that dialog's choices come back through onPackUp and
 * onClose.
 */
public class LivingRoomPopContentFragmentForAudio extends NikoBaseLivingRoomContentFragment
        implements View.OnClickListener, NikoLivingRoomTopViewFansAdapter.OnViewerItemClickListener, LivingRoomPopExitDialog.OnMenuClickListener {

    static final String TAG = "LivingRoomPopContentFragmentForAudio";

    @Bind(R.id.layout_game_content)
    GameContainerView mGameContainerView;

    @Bind(R.id.cl_top_container)
    AudioRoomPopTopContainer mTopContainer;

    @Bind(R.id.cl_seat_view)
    LivingRoomPopSeatsLayout mSeatsLayout;

    @Bind(R.id.spv_viewers)
    LivingRoomViewerListView mLivingRoomViewerListView;

    @Bind(R.id.public_message_view)
    LivingRoomPublicMessageView mPublicMessageView;

    @Bind(R.id.bottom_panel_container)
    NikoAudioRoomBottomContainer mAudioRoomBottomContainer;

    @Bind(R.id.tv_viewer_count)
    AudioRoomTopViewerCountView mTvViewerCount;

    @Bind(R.id.ll_guest)
    LinearLayout mLLGuest;

    /**
     * Kept so onDestroyView can dismiss the confirm dialog if it is still showing when the view
     * goes away.
     */
    private NikoNormalDialog downMicDialog;

    /**
     * Taken from the bottom container in setupBottomContainer. Every ViewModel event handler calls
     * updateState on it, so it must be set before setupViewModel registers observers.
     */
    NikoAudioRoomQueuePanel queuePanel;
    LivingRoomPopContentFragmentForAudio.IRoomPopContentListener listener;
    /**
     * Receives the fragment's resume, pause and destroy-view callbacks, so any widgets registered
     * with it follow this fragment's lifecycle.
     */
    WidgetLifecycleManager lifecycleManager = new WidgetLifecycleManager();
    /**
     * Screen rectangles of the guest row and the bottom panel. One-shot layout listeners fill
     * them, and updatePublicMessageHeight compares them; both stay empty until the first layout
     * pass.
     */
    private Rect guestRect = new Rect();
    private Rect bottomRect = new Rect();
    /**
     * Created on the first seat or queue join request and reused by both paths.
     */
    NikoMediaCallPermissionHelper permissionHelper;

    /**
     * The most recently shown exit dialog. onPackUp dismisses it after handing off to the parent
     * fragment.
     */
    private LivingRoomPopExitDialog exitDialog;
    LayoutSizeHelper layoutSizeHelper;
    /**
     * The bottom panel's mute button, fetched in setupBottomContainer. The ViewModel handlers
     * change its visibility, selection and clickability.
     */
    ImageView btnMute;
    /**
     * Local mute flag read by exitAfterFocus. onMuteToggled stores the toggle value, and the
     * up-mic, down-mic and reset handlers clear it to false.
     */
    private boolean micMuted;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.audio_room_pop_content_pager_item;
    }

    /**
     * Fragment-scoped ViewModel assigned in setupViewModel. onDestroyView and the seat handlers
     * dereference it, which works once initViewsAndEvents has run.
     */
    NikoLivingRoomFragmentForAudioViewModel viewModel;

    /**
     * The presenter is always a NikoLivingRoomContentPresenterImpl, which is why loadRoomData and
     * isCommandAllowed can cast presenter to that type.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return observeSubscribeState();
    }

    /**
     * readArguments reads these values back under the same "roomId" and "anchorId" keys, so
     * renaming a key here requires the same change there.
     */
    public static LivingRoomPopContentFragmentForAudio newInstance(long roomId, long anchorId) {
        LivingRoomPopContentFragmentForAudio fragment = new LivingRoomPopContentFragmentForAudio();
        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        args.putLong("anchorId", anchorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutSizeHelper = new LayoutSizeHelper(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleManager.onPause();
    }

    /**
     * Runs the first time the page is shown. It enters the room through the presenter when the
     * user is logged in, starts listening to player state, and points the payment barrage
     * controller at this room; onPlayerPlaying repeats that barrage update once playback starts.
     */
    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        loadRoomData();
        subscribePlayerState();
        NikoPaymentBarrageController.getInstance().updateRoom(roomId, anchorId);
    }

    @Override
    protected void onPlayerPlaying() {
        NikoPaymentBarrageController.getInstance().updateRoom(roomId, anchorId);
    }

    @Override
    protected void onPlayerLoading() {
    }

    @Override
    protected void onPlayerStop() {
    }

    @Override
    protected void onPlayerError() {
    }

    /**
     * Called from onSeatClick when a signed-in, non-guest user taps an empty seat. It asks for
     * audio permission and passes the answer, with the seat index, to handleUpMicConfirmed.
     */
    @Override
    protected void onSeatLocked(int seatIndex) {

        if (permissionHelper == null) {
            permissionHelper = new NikoMediaCallPermissionHelper(getActivity(), getFragmentManager());
        }
        permissionHelper.requestAudioPermission(confirm -> handleUpMicConfirmed(seatIndex, confirm));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the bottom panel listener stops its callbacks from reaching this fragment
        // after the view is gone.
        mAudioRoomBottomContainer.setBottomContainerClickListener(null);
        if (downMicDialog != null && downMicDialog.isShowing()) {
            downMicDialog.dismiss();
            downMicDialog = null;
        }
        lifecycleManager.onDestroy();
        LogUtils.tag(TAG).i("----onDestroyView()");
        // viewModel is assigned only in setupViewModel, so this relies on initViewsAndEvents
        // having completed for this view.
        viewModel.release();
        LivingRoomUtil.dismissLackMoneyDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the viewer list dialog opened from onClick, matching it by its class.
        dismissFragmentDialog(NikoViewerListDialog.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the shared greetInterval to 3; onClick reports this value as the "from" field of
        // both its tracking events.
        CacheManager.greetInterval = 3;
    }

    /**
     * Order matters. readArguments must run before any setup that reads roomId or anchorId, and
     * setupBottomContainer must run before setupViewModel because the ViewModel observers use
     * queuePanel and btnMute.
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // top container margin
        adjustTopContainerMargin();
        readArguments();
        setupTopContainer();
        setupSeatsLayout();
        setupViewerList();
        setupPublicMessage();
        setupBottomContainer();
        setupGameContainer();
        setupViewModel();
    }

    /**
     * Adds to the margin already present in the layout params instead of replacing it, so every
     * call pushes the top container further down. Portrait adds a fixed 24dp and landscape adds
     * the status bar height.
     */
    private void adjustTopContainerMargin() {
        ConstraintLayout.LayoutParams topContainerLayoutParams = (ConstraintLayout.LayoutParams) mTopContainer.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            topContainerLayoutParams.topMargin += ScreenUtil.dp2px(24.0F);
        } else {
            topContainerLayoutParams.topMargin += StatusBarUtil.getStatusBarHeight(getActivity());
        }
    }

    /**
     * Opens the viewer list dialog for this room and sends two tracking events with identical
     * parameters. Room type comes from the link status and room info from the living mode report;
     * other view ids fall through with no action.
     */
    @Override
    @OnClick({R.id.ll_viewer_count})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_viewer_count:
                Bundle bundle = new Bundle();
                bundle.putLong("room_id", roomId);
                bundle.putLong("anchor_id", anchorId);
                bundle.putString("anchor_name", roomTitle);
                bundle.putString("anchor_head", anchorName);
                bundle.putBoolean("is_anchor", true);
                showFragmentDialog(NikoViewerListDialog.class, bundle);
                NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ADIENCELIST_CLICK, "from", String.valueOf(CacheManager.greetInterval),
                        "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()), "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
                NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ROOM_AUDIENCE_LIST_CLICK, "from", String.valueOf(CacheManager.greetInterval),
                        "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()), "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
                break;
        }
    }

    public NikoLivingRoomContentPresenterImpl observeSubscribeState() {
        return new NikoLivingRoomContentPresenterImpl();
    }

    /**
     * A command passes only when PK is off, the user is logged in, a presenter exists, and the
     * presenter approves the gift for this anchor, user, room and message. The null check comes
     * before the cast, so a missing presenter gives false instead of an exception.
     */
    @Override
    protected boolean isCommandAllowed(String message) {
        return !LivingRoomManager.getInstance().isPkEnabled() && UserManager.isLoggedIn() && (presenter != null)
                && ((NikoLivingRoomContentPresenterImpl) presenter).canSendGift(anchorId, UserManager.getUdbUserId(), roomId, message);
    }

    @Override
    public boolean isRoomActive() {
        return false;
    }

    @Override
    public void onRoomEnter() {

    }

    @Override
    public void onRoomRefresh() {

    }

    @Override
    public void onRoomLeave() {

    }

    /**
     * Shows the count as plain text and also stores the same number as the PK state in
     * LivingRoomManager. Both share handlers later read getPkState, so they receive this count.
     */
    @Override
    public void onViewerCountUpdated(int multiViewersCount) {
        mTvViewerCount.setText(String.valueOf(multiViewersCount));
        LivingRoomManager.getInstance().setPkState(multiViewersCount);
    }

    public void setListener(IRoomPopContentListener listener) {
        this.listener = listener;
    }

    /**
     * Signed-out users skip entering the room through the presenter.
     */
    private void loadRoomData() {
        if (UserManager.isLoggedIn()) {
            ((NikoLivingRoomContentPresenterImpl) presenter).onRoomEnter(anchorId);
        }
    }

    @Override
    protected void onFirstRender() {

    }

    /**
     * Callback taking a seat index for game state changes; setListener stores the implementation
     * in listener.
     */
    public interface IRoomPopContentListener {
        void onGameStateChanged(int seatIndex);
    }

    @Override
    protected void onKeyboardShown(boolean shown) {

    }

    @Override
    protected void onKeyboardStateChanged(boolean shown, int height) {

    }

    /**
     * The subscription is added to the fragment's disposables, and its values are delivered on the
     * main thread. Completion updates the local follow list, each state change goes to
     * onPlayerStateChanged, and errors are only logged.
     */
    private void subscribePlayerState() {
        addDisposable(MediaSDKWrapper.getInstance().getPlayerState()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::onPlayerComplete)
                .subscribe(this::onPlayerStateChanged, LivingRoomPopContentFragmentForAudio::logGiftEventError));
    }

    private void onPlayerComplete() throws Exception {
        FocusGuideMgr.getInstance().updateLocalFollowList(anchorId, roomId);
    }

    /**
     * Only PLAYING starts the follow guide for the anchor; every state, PLAYING included, is
     * logged along with whether it equals LOADING.
     */
    private void onPlayerStateChanged(LivingRoomPlayerStateMgr.State state) throws Exception {
        if (state == LivingRoomPlayerStateMgr.State.PLAYING) {
            FocusGuideMgr.getInstance().startFollow(anchorId);
        }
        LogUtils.d("getLivingRoomPlayerState :" + (state == LivingRoomPlayerStateMgr.State.LOADING) + ", state:"
                + state);
    }

    /**
     * Error handler for the player state stream. It writes the message to both logcat and KLog and
     * keeps no state.
     */
    private static void logGiftEventError(Throwable error) throws Exception {
        Log.i("etong", "message: " + error.getMessage());
        KLog.error(error.getMessage());
    }

    /**
     * When there are no arguments, roomId and anchorId keep their current values. A missing key
     * reads as 0 through Bundle.getLong.
     */
    private void readArguments() {
        if (getArguments() != null) {
            roomId = getArguments().getLong("roomId");
            anchorId = getArguments().getLong("anchorId");
        }
        LogUtils.tag(getClass().getSimpleName()).d("=== mRoomId : " + roomId + ", mAnchorId : " + anchorId);
    }

    private void setupTopContainer() {
        mTopContainer.setInfoContainerClickListener(new AudioRoomPopTopContainer.OnTopPopContainerClickListener() {
            @Override
            public void onEditNameClick(String roomName) {
                // The rename screen opens only while the fragment is attached to an activity.
                if (getActivity() != null) {
                    ChangeRoomNameActivity.start(getActivity(), roomId, roomName);
                }
            }

            @Override
            public void onShareClick() {
                // Sharing from the top bar requires login; a signed-out user is sent to login and
                // nothing is shared. The anchor's avatar and name come from the current room info.
                if (!UserManager.isLoggedIn()) {
                    LoginActivity.launch(getContext());
                    return;
                }
                LiveRoomRsp liveRoomProperties = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
                String anchorAvatarUrl = liveRoomProperties.getSAnchorAvatarUrl();
                String anchorNickName = liveRoomProperties.getSAnchorName();
                int pkState = LivingRoomManager.getInstance().getPkState();
                ShareUtil.shareLiveRoom(getFragmentManager(), roomId, anchorId, EventEnum.ROOM_SHARE_CLICK, true,
                        false, anchorAvatarUrl, anchorNickName, pkState);
            }

            @Override
            public void onCloseClick() {
                // A new exit dialog is created on every close tap and replaces the stored
                // reference.
                exitDialog = LivingRoomPopExitDialog.newInstance();
                exitDialog.setOnMenuClickListener(LivingRoomPopContentFragmentForAudio.this);
                exitDialog.show(getChildFragmentManager(), LivingRoomPopExitDialog.class.getName());
            }
        });
    }

    /**
     * Reports the pack-up event only while a game is running, then calls the parent fragment's
     * onSeatRequest. The parent must be a LivingRoomPopFragmentForAudio, or the cast throws.
     */
    @Override
    public void onPackUp() {
        if (LiveGameManager.getInstance().getGame() != null) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_PACKUP_LIVEROOM, "gameid",
                    String.valueOf(LiveGameManager.getInstance().getGame().gameId), "type", String.valueOf(1), "roominfo",
                    LivingRoomManager.getInstance().getLivingModeReport(), "from", String.valueOf(3));
        }
        ((LivingRoomPopFragmentForAudio) getParentFragment()).onSeatRequest();
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
    }

    /**
     * Does nothing when detached. Otherwise it finishes the host activity, then leaves the room in
     * LivingRoomManager.
     */
    @Override
    public void onClose() {
        if (getActivity() != null) {
            LogUtils.tag(TAG).i("iv_close click call finish");
            getActivity().finish();
            LivingRoomManager.getInstance().leaveRoom();
        }
    }

    private void setupSeatsLayout() {
        mSeatsLayout.attachFragment(this);
        mSeatsLayout.setOnSeatClickListener(new IOnSeatClickListener() {

            @Override
            public void onSeatClick(SeatInfo seatInfo, int seatIndex) {
                // Owners, and users whose id is in the admin list, get the management path. A null
                // admin list leaves only the owner check.
                boolean isOwnerRoom = LivingRoomManager.getInstance().checkIsOwnRoom();
                List<Long> adminUserIds = LivingRoomManager.getInstance().getAdminUserIdsProperty().getValue();
                if (adminUserIds != null) {
                    isOwnerRoom |= adminUserIds.contains(UserManager.getUdbUserId());
                }

                // The condition is the negation of "owner or admin and the seat is empty or
                // locked". So the seat menu is only for that case, and every other tap lands here.
                // Examples: an owner tapping an occupied seat gets the profile path below, an
                // audience member tapping a locked seat is ignored, and an audience member tapping
                // an empty seat starts the join path.
                if ((!seatInfo.isEmptySeat && !seatInfo.isLocked) || !isOwnerRoom) {
                    if (seatInfo.isLocked) {
                        return;
                    }

                    if (seatInfo.isEmptySeat) {
                        // Guests get the improve-login dialog instead of joining a seat.
                        if (UserManager.isGuest()) {
                            // 游客模式
                            GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_LIVINGROOM_MC_UP.id);
                            GuestLoginManager.getInstance().showImproveLoginDialogFull(((RxAppCompatActivity)getActivity()), new ClickFilter(), R.string.livingroom_start_live_guest_improve, R.drawable.livingroom_guest_improve_bg);
                        } else {
                            // 空座位
                            onSeatLocked(seatIndex);
                        }
                    } else {
                        // 占领的麦位
                        String operator;
                        // The tracking operator is "streamer" for the anchor, "guest" for a user
                        // already on a mic, and "audience" otherwise.
                        if (UserManager.getUdbUserId() == LivingRoomManager.getInstance().getAnchorId()) {
                            operator = "streamer";
                        } else if (AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId())) {
                            operator = "guest";
                        } else {
                            operator = "audience";
                        }
                        TrackerManager.getInstance().onEvent(EventEnum.SYS_PAGESHOW_HALFPROFILEPAGE_ROOM,
                                "operator", operator,
                                "from", "seat"
                        );
                        // 查看自己 - 主播 or 连麦/GUEST
                        if (seatInfo.mcUser.lUid == UserManager.getUdbUserId()) {
                            // 查看自己
                            if (seatInfo.mcUser.lUid == LivingRoomManager.getInstance().getAnchorId()) {
                                // 主播
                                LivingRoomUtil.showDataCard(getFragmentManager(), seatInfo.mcUser.lUid,"6",2, true, seatInfo.mcUser.getIVipLev());
                            } else {
                                // Tapping one's own seat opens one's own data card; the anchor and
                                // a guest differ only in the second argument.
                                LivingRoomUtil.showDataCard(getFragmentManager(), seatInfo.mcUser.lUid,"4",2, true, seatInfo.mcUser.getIVipLev());
                            }

                        } else {
                            // 其他
                            EventCenter<Bundle> eventCenter = new EventCenter<>(1027);
                            // Another user's seat posts bus event 1027 carrying that user's id
                            // under "user_id_key".
                            Bundle bundle = new Bundle();
                            bundle.putLong("user_id_key", seatInfo.mcUser.lUid);
                            eventCenter.setData(bundle);
                            EventBusManager.post(eventCenter);
                        }
                    }
                    return;
                }
                // Reached only by an owner or admin tapping an empty or locked seat. The lock flag
                // tells the menu which of the two the seat is.
                showSeatMenu(seatInfo.isLocked, seatIndex);
            }
        });
    }

    /**
     * Does nothing when permission is denied. When granted, it reports the join with source 1. It
     * then moves the user to the tapped seat if they already hold one, or requests that seat with
     * an empty Boolean array otherwise.
     */
    private void handleUpMicConfirmed(int seatIndex, boolean confirm) {
        if (confirm) {
            AudioRoomEventHelper.startJoinAsGuest(anchorId, 1);
            if (viewModel.isSeatOccupied(UserManager.getUdbUserId())) {
                viewModel.selectSeat(seatIndex);
            } else {
                viewModel.setSeatState(seatIndex, new Boolean[0]);
            }
        }
    }

    /**
     * The fragment serves as both the viewer-count listener and the viewer item click listener.
     */
    private void setupViewerList() {
        mLivingRoomViewerListView.setupdateViewerCountListener(this);
        mLivingRoomViewerListView.setOnItemClickListener(this);
    }

    private void setupPublicMessage() {
        mPublicMessageView.setExpandVisible(false);
        mPublicMessageView.setOnSenderClickListener(senderClickListener);
        mPublicMessageView.setOnOpenGameCenterListener(gameCenterListener);
        mPublicMessageView.setOnShareClickListener(new AnchorShareViewHolder.OnShareClickListener() {
            @Override
            public void onShareClick() {
                LiveRoomRsp liveRoomProperties = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
                ShareUtil.shareLiveRoom(getFragmentManager(), roomId, anchorId, EventEnum.ROOM_SHARE_CLICK, true,
                        false, liveRoomProperties.getSAnchorAvatarUrl(), liveRoomProperties.getSAnchorName(), LivingRoomManager.getInstance().getPkState());
            }
        });
        // Each listener removes itself on its first layout pass, so each rectangle is captured
        // once. Whichever listener fires second sees both rectangles filled and sets the message
        // view height.
        mLLGuest.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLLGuest.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mLLGuest.getGlobalVisibleRect(guestRect);
                updatePublicMessageHeight();
            }
        });

        mAudioRoomBottomContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mAudioRoomBottomContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mAudioRoomBottomContainer.getGlobalVisibleRect(bottomRect);
                updatePublicMessageHeight();
            }
        });
    }

    // Fills the space between the guest row and the bottom panel with the message view
    private void updatePublicMessageHeight() {
        // Example: guestRect.bottom 600 and bottomRect.top 1700 give a height of 1100 px. If the
        // panel's top is at or above the guest row's bottom, the height is not positive and the
        // layout is left unchanged.
        if (!guestRect.isEmpty() && !bottomRect.isEmpty()) {
            int height = bottomRect.top - guestRect.bottom;
            if (height > 0) {
                ViewGroup.LayoutParams layoutParams = mPublicMessageView.getLayoutParams();
                layoutParams.height = height;
                mPublicMessageView.setLayoutParams(layoutParams);
            }
        }
    }

    private void setupBottomContainer() {
        mAudioRoomBottomContainer.setBottomContainerClickListener(new NikoAudioRoomBottomContainer.OnBottomContainerClickListener() {
            @Override
            public void onMessageClick() {
                showSayInput();
            }

            @Override
            public void onImButtonSelected(LivingRoomImButtonView view) {
                // Type "2" is reported when the button shows no unread count text, and "1"
                // otherwise.
                NikoTrackerManager.getInstance().onEvent(EventEnum.LIVE_IMICON_CLICK,
                        "type", TextUtils.isEmpty(view.getImMsgCountText()) ? "2" : "1");
            }

            @Override
            public void onMuteToggled(boolean on) {
                // on means muted. Tracking reports res "0" for on and "1" for off, the mic is
                // opened with the inverse of on, and micMuted records on for exitAfterFocus.
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_MIC_CLICK_LIVEROOM, "res", on ? "0" : "1",
                        "from", "panel", "type", "3", "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
                AudienceAudioRoomMgr.getInstance().setMicOpen(!on);
                micMuted = on;
            }

            @Override
            public void onSendGiftClick() {
                showGiftDialogDefault(1, LivingRoomManager.getInstance().isBroadcasting());
            }

            @Override
            public void onMuteViewToggled(boolean on, View view) {
            }

            @Override
            public void onQueueItemClick(int state) {
                // Taps within 1000 ms of the previous one are dropped, then signed-out users are
                // sent to login.
                if (RxClickUtils.isFastClick(1000)) {
                    return;
                }
                if (!UserManager.isLoggedIn()) {
                    LoginActivity.launch(getActivity());
                    return;
                }
                // Owners and admins open the anchor viewer list with seat index 0. State 0 maps to
                // type 1 and state 4 to type 2; any other state opens the list without a type.
                if (LivingRoomManager.getInstance().checkIsOwnRoom() || LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId())) {
                    // 主播或管理员
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_SEAT_INDEX", 0);
                    if (state == 0) {
                        bundle.putInt("KEY_TYPE", 1);
                    } else if (state == 4) {
                        bundle.putInt("KEY_TYPE", 2);
                    }
                    NikoAudioViewerListAnchorDialog.newInstance(bundle)
                            .show(getFragmentManager(), NikoAudioViewerListAnchorDialog.class.getName());
                }else {
                    // 观众或者游客
                    if (state == 2) {
                        // 上麦请求
                        // 先缺权限 再进行麦位申请
                        if (permissionHelper == null) {
                            // Reuses the same lazily created helper as onSeatLocked.
                            permissionHelper = new NikoMediaCallPermissionHelper(getActivity(), getFragmentManager());
                        }
                        // State 2 asks for audio permission before applying through
                        // handleMicPermission, state 3 asks to confirm leaving the mic, and state
                        // 1 opens the audience viewer list. Any other state does nothing.
                        permissionHelper.requestAudioPermission(this::handleMicPermission);
                    } else if (state == 3) {
                        showDownMicConfirm();
                    } else if (state == 1) {
                        NikoAudioViewerListAudienceDialog.newInstance(new Bundle())
                                .show(getFragmentManager(), NikoAudioViewerListAudienceDialog.class.getName());
                    }
                }
            }

            // Unlike the seat path, the queue join reports source 2, sets the OnMicEventHelper
            // parameter to 2, and requests seat 0 rather than a tapped seat. A denied permission
            // does nothing.
            private void handleMicPermission(boolean confirm) {
                if (confirm) {
                    AudioRoomEventHelper.startJoinAsGuest(anchorId, 2);
                    OnMicEventHelper.INSTANCE.setEventParams(2);
                    viewModel.setSeatState(0);
                }

            }

            @Override
            public void onPanelClosed() {
                // Reports "2" when the user is on a mic and "3" otherwise, then posts bus event
                // 1029. The menu's emotion item sends the same event pair.
                TrackerManager.getInstance().onEvent(EventEnum.VOICEROOM_EMOJI_CLICK, "from",
                        AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId()) ? "2" : "3");
                EventCenter<Bundle> eventCenter = new EventCenter<>(1029);
                EventBusManager.post(eventCenter);
            }

            @Override
            public void onSpeakStateChanged(boolean on) {
                AudienceAudioRoomMgr.getInstance().setSpeakerOpen(on);
            }

            @Override
            public void onRoomStateChanged() {
            }

            @Override
            public void onGameSwitchClick() {
                // Posts bus event 1030 with no data attached.
                EventCenter<String> eventCenter = new EventCenter<>(1030);
                EventBusManager.post(eventCenter);
            }

            @Override
            public void onMenuClick(int qualitySelected, int screenState, int lockState) {
                // Builds the room menu from the current quality, screen and lock states. Volume
                // opens a VolumeDialog, speaker only sends tracking, lock goes to toggleRoomLock,
                // and proportion only logs.
                LiveRoomMenuDialog liveRoomMenuDialog = LiveRoomMenuDialog.newInstance(qualitySelected, screenState, lockState, true);
                liveRoomMenuDialog.setVolumeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new VolumeDialog().show(getChildFragmentManager(), VolumeDialog.class.getName());
                    }
                });
                liveRoomMenuDialog.setSpeakerClickListener(new LiveRoomMenuDialog.OnSpeakerClickListener() {
                    @Override
                    public void onSpeakerClick(boolean enable) {
                        if (LiveGameManager.getInstance().getGame() != null) {
                            // Tracked only while a game is running, with type "0" when the speaker
                            // is enabled and "1" when it is disabled.
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_HEADSET_LIVEROOM, "gameid",
                                    String.valueOf(LiveGameManager.getInstance().getGame().gameId), "type", String.valueOf(enable ? 0 : 1), "roominfo",
                                    LivingRoomManager.getInstance().getLivingModeReport(), "from", String.valueOf(1));
                        }
                    }
                });
                liveRoomMenuDialog.setEmotionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackerManager.getInstance().onEvent(EventEnum.VOICEROOM_EMOJI_CLICK, "from",
                                AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId()) ? "2" : "3");
                        EventCenter<Bundle> eventCenter = new EventCenter<>(1029);
                        EventBusManager.post(eventCenter);
                    }
                });
                liveRoomMenuDialog.setLockClickListener(v -> toggleRoomLock(v));
                liveRoomMenuDialog.setProportionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.d("setOnProportionClickListener");
                    }
                });
                liveRoomMenuDialog.show(getChildFragmentManager(), LiveRoomMenuDialog.class.getName());
            }

            private void toggleRoomLock(View lockView) {
                // A selected lock view means the room is locked, so the password is cleared
                // through a request whose disposable is tracked. Otherwise the password dialog
                // opens with argument 1.
                if (lockView.isSelected()) {
                    addDisposable(RoomPasswordDialog.Companion.cancelRoomLockPwd(LivingRoomManager.getInstance().getRoomId()));
                } else {
                    RoomPasswordDialog.Companion.newInstance(LivingRoomManager.getInstance().getRoomId(), 1)
                            .show(getChildFragmentManager(), RoomPasswordDialog.class.getSimpleName());
                }
            }

            @Override
            public void onGameCenterClick(String gameListUrl, int gameStatus) {
                LivingRoomUtil.showWebDialog(getChildFragmentManager(), LivingRoomManager.getInstance().getAnchorId(), gameListUrl, gameStatus);
            }

        });
        // The initial queue state depends on whether the user already holds a mic: 3 when on a
        // mic, 2 otherwise. These match the states the ViewModel handlers later set.
        queuePanel = mAudioRoomBottomContainer.getNikoAudioRoomQueuePanel();
        if (AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId())) {
            queuePanel.updateState(3);
        } else {
            queuePanel.updateState(2);
        }
        btnMute = mAudioRoomBottomContainer.getBtnMute();

    }

    private void setupGameContainer() {
        mGameContainerView.setLiveType(3);
    }

    private void setupViewModel() {
        // Create ViewModel
        viewModel = ViewModelProviders.of(
                LivingRoomPopContentFragmentForAudio.this)
                .get(NikoLivingRoomFragmentForAudioViewModel.class);
        LogUtils.tag(TAG).i("Model.init roomId : " + roomId + ", this:" + this);
        // 初始化 语音房
        LogUtils.tag("call AnchorAudioRoomMgr init roomId:" + roomId);
        // initAudioRoom uses roomId, so readArguments must already have run.
        viewModel.initAudioRoom(roomId);

        // Each event drives one handler, all bound to the fragment's lifecycle. Kicked gives state
        // 3 with mute shown, an up-mic error branches on subCode, invited gives state 2 with mute
        // hidden, mic down gives state 2, no seat gives state 4, refresh gives state 1, mic
        // stopped gives state 2 with mute hidden, and speak forbidden goes to exitAfterFocus.
        viewModel.getKickedEvent().observe(this, this::onGetUpMicSuccess);
        viewModel.getUpMicErrorEvent().observe(this, this::onUpMicError);
        viewModel.getInvitedEvent().observe(this, this::onDownMicSuccess);
        viewModel.getMicDownEvent().observe(this, this::onStopWaitMicSuccess);
        viewModel.getNoSeatEvent().observe(this, this::onUserJoinWaiting);
        viewModel.getRefreshEvent().observe(this, this::onUpMicRequested);
        viewModel.getMicStoppedEvent().observe(this, this::onMicReset);
        viewModel.getSpeakForbidden().observe(this, this::exitAfterFocus);
    }

    /**
     * The Boolean is unboxed in the condition, so a null emission would throw. The else branch
     * runs only when speaking is allowed and micMuted is true.
     */
    private void exitAfterFocus(Boolean isForbidden) {
        // If speaking is forbidden, or the flag is clear, the button just shows the forbidden
        // state. Otherwise the mic is set open to micMuted, which
        // is false here.
        if (isForbidden || !micMuted) {
            // Forbidden selects the button and makes it unclickable. Allowed with micMuted false
            // leaves it unselected and clickable.
            LogUtils.tag(TAG).d("mBtnMute " + isForbidden);
            btnMute.setSelected(isForbidden);
            btnMute.setClickable(!isForbidden);
        } else {
            AudienceAudioRoomMgr.getInstance().setMicOpen(micMuted);
            LogUtils.tag(TAG).d("mBtnMute " + micMuted);
            btnMute.setSelected(micMuted);
            btnMute.setClickable(true);
        }
    }

    /**
     * Puts the UI in the on-mic layout: queue state 3, mute button visible, clickable and
     * unselected, and micMuted cleared.
     */
    private void onGetUpMicSuccess(Void result) {
        LogUtils.tag(TAG).d("getUpMicSuccess updateState - STATE_DISCONNECT");
        queuePanel.updateState(3);
        btnMute.setVisibility(View.VISIBLE);
        btnMute.setClickable(true);
        LogUtils.tag(TAG).d("mBtnMute false");
        btnMute.setSelected(false);
        micMuted= false;
    }

    private void onUpMicError(NikoLivingRoomFragmentForAudioViewModel.UpMicError upMicError) {
        // Example: subCode 3 gives state 3, and subCode 1, 4 or 7 gives state 1 with the mute
        // button left untouched. Any other code gives state 2 with the mute button hidden and
        // deselected and micMuted cleared.
        if (upMicError.subCode == 3) {
            LogUtils.tag(TAG).d("getUpMicErrorLiveData UP_MIC_ERROR_CODE_3 updateState - STATE_DISCONNECT");
            queuePanel.updateState(3);
        } else {
            if (upMicError.subCode == 1 ||
                    upMicError.subCode == 4 ||
                    upMicError.subCode == 7) {
                queuePanel.updateState(1);
            } else {
                LogUtils.tag(TAG).d("getUpMicErrorLiveData else updateState - STATE_JOIN");
                queuePanel.updateState(2);
                btnMute.setVisibility(View.GONE);
                LogUtils.tag(TAG).d("mBtnMute false");
                btnMute.setSelected(false);
                micMuted = false;
            }

        }
    }

    /**
     * Puts the UI in the off-mic layout: queue state 2, mute button hidden and deselected, and
     * micMuted cleared.
     */
    private void onDownMicSuccess(Void result) {
        LogUtils.tag(TAG).d("getDownMicSuccess updateState - STATE_JOIN");
        queuePanel.updateState(2);
        btnMute.setVisibility(View.GONE);
        LogUtils.tag(TAG).d("mBtnMute false");
        btnMute.setSelected(false);
        micMuted= false;
    }

    /**
     * Only the queue panel changes; the mute button and micMuted keep their values.
     */
    private void onStopWaitMicSuccess(Void result) {
        LogUtils.tag(TAG).d("getStopWaitMicSuccess  updateState - STATE_JOIN");
        queuePanel.updateState(2);
    }

    /**
     * Like onStopWaitMicSuccess, only the queue panel changes, here to state 4.
     */
    private void onUserJoinWaiting(Void result) {
        LogUtils.tag(TAG).d("getUserJoinWaitingSuccess  updateState - STATE_WAITING");
        queuePanel.updateState(4);
    }

    private void onUpMicRequested(Void result) {
        queuePanel.updateState(1);
    }

    /**
     * Unlike onDownMicSuccess, this leaves the button's selected state as it was.
     */
    private void onMicReset(Void result) {
        queuePanel.updateState(2);
        btnMute.setVisibility(View.GONE);
        micMuted = false;
    }

    /**
     * Each call builds a new dialog and stores it for onDestroyView. It cannot be dismissed by
     * touching outside.
     */
    private void showDownMicConfirm() {
        downMicDialog = new NikoNormalDialog(getActivity());
        downMicDialog.setCancelableOnTouchOutside(false).setMessage(getString(R.string.niko_down_mic_confirm)).setListener(new NikoNormalDialog.Listener() {
            @Override
            public void onDismiss2() {

            }

            @Override
            public void onPositiveClick(View v) {
                // Confirming reports the guest quit to both helpers and asks the ViewModel to
                // cancel the mic; with no ViewModel, nothing happens.
                if (viewModel != null) {
                    AudioRoomEventHelper.reportGuestQuitLive(anchorId, 2);
                    OnMicEventHelper.INSTANCE.reportQuitGuest(2);
                    viewModel.cancelUpMic();
                }
            }

            @Override
            public void onNegativeClick(View v) {

            }
        }).show();
    }
}
