/*
 * Drives an audio room that hosts a game. It inflates a normal or small-screen layout chosen by
 * screen height, wires seat, guest, viewer, chat, gift and banner widgets, and embeds a child game
 * fragment picked from the room's game screen mode. Setup runs through initViewsAndEvents, which
 * reads roomId and anchorId from the arguments before later steps use them, then registers
 * listeners and widget lifecycles and finally the view model, whose live-data events drive the mic
 * queue panel and the mute button. Seat clicks and bottom-bar actions lead to permission requests,
 * dialogs, event-bus posts and tracking. Global-layout callbacks store the on-screen rects of five
 * views in shared fields, from which the public message area is resized and game-container updates
 * are posted.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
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
import com.dallevex.niko.common.ui.LiveRoomBannerView;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.common.utils.widgetlifecycle.WidgetLifecycleManager;
import com.dallevex.niko.common.widget.NikoNormalDialog;
import com.dallevex.niko.livingroom.activity.fragment.base.NikoBaseLivingRoomContentFragment;
import com.dallevex.niko.livingroom.activity.fragment.viewmodels.NikoLivingRoomFragmentForAudioViewModel;
import com.dallevex.niko.livingroom.event.UpdateGameContainerEvent;
import com.dallevex.niko.livingroom.focus_guide.FocusGuideMgr;
import com.dallevex.niko.livingroom.game.GameContainerView;
import com.dallevex.niko.livingroom.game.poko.PokoLivingRoomGameDialog;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomEventHelper;
import com.dallevex.niko.livingroom.manager.audio_room.util.LiveGameManager;
import com.dallevex.niko.livingroom.presenter.impl.NikoLivingRoomContentPresenterImpl;
import com.dallevex.niko.livingroom.utils.LayoutSizeHelper;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.livingroom.utils.OnMicEventHelper;
import com.dallevex.niko.livingroom.utils.ShareUtil;
import com.dallevex.niko.livingroom.view.INikoLivingRoomContentView;
import com.dallevex.niko.livingroom.view.OnNickNameClickByPubMsgListener;
import com.dallevex.niko.livingroom.view.adapter.NikoLivingRoomTopViewFansAdapter;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.AnchorShareViewHolder;
import com.dallevex.niko.livingroom.widget.GiftBoxView;
import com.dallevex.niko.livingroom.widget.LivingRoomPublicMessageView;
import com.dallevex.niko.livingroom.widget.MagicBoxView;
import com.dallevex.niko.livingroom.widget.NikoAudioRoomBottomContainer;
import com.dallevex.niko.livingroom.widget.NikoLivingRoomEnterNoticeView;
import com.dallevex.niko.livingroom.widget.NikoViewerListDialog;
import com.dallevex.niko.livingroom.widget.content.AudioRoomTopViewerCountView;
import com.dallevex.niko.livingroom.widget.content.LivingRoomImButtonView;
import com.dallevex.niko.livingroom.widget.content.LivingRoomViewerListView;
import com.dallevex.niko.livingroom.widget.fullscreen_gift.NikoFullScreenGiftView;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoLivingRoomBannerView;
import com.dallevex.niko.livingroom.widget.noble.NikoNoblePaymentEffectView;
import com.dallevex.niko.livingroom.widget.normal_gift.NikoNormalGiftViewGroup;
import com.dallevex.niko.livingroom.widget.normal_gift.NormalGiftSenderSvgaImageView;
import com.dallevex.niko.livingroom.widget.roomseat.LivingRoomGameSeatsLayout;
import com.dallevex.niko.multimedia_chat.util.NikoMediaCallPermissionHelper;
import com.dallevex.niko.payment_barrage.NikoPaymentBarrageAnimViewGroup;
import com.dallevex.niko.payment_barrage.NikoPaymentBarrageController;
import com.dallevex.niko.usersystem.bean.FollowOptionResponse;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.CommonRecom;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.ui.bottle.LiveRoomMenuDialog;
import com.dallevex.omhcg.ui.bottle.VolumeDialog;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.RoomPasswordDialog;
import com.dallevex.omhcg.viewmodel.NewUserGiftGuideViewModel;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音直播间 Fragment
 */
@SuppressLint({"RxLeakedSubscription", "RxSubscribeOnError", "CheckResult"})
public class LivingRoomGameContentFragmentForAudio extends NikoBaseLivingRoomContentFragment implements View.OnClickListener,
        INikoLivingRoomContentView,
        NikoLivingRoomTopViewFansAdapter.OnViewerItemClickListener,
        LivingRoomViewerListView.UpdateViewerCountListener {
    // Created in initViewModel during view setup; the mic handlers use it and onDestroyView
    // releases it, so it is null until initViewsAndEvents has run.
    NikoLivingRoomFragmentForAudioViewModel viewModel;
    // Passes resume, pause, create and destroy on to the widgets registered in
    // bindWidgetLifecycles.
    WidgetLifecycleManager lifecycleManager = new WidgetLifecycleManager();
    // Fetched from the bottom container at the end of initBottomContainer; the view-model handlers
    // change its visibility, selection and clickability.
    ImageView btnMute;
    static final String TAG = "LivingRoomGameContentFragmentForAudio";
    private IRoomGameContentListener gameContentListener;
    // Handed to the child game fragment in onFirstShow, so it only takes effect if it is set
    // before the fragment is first shown.
    private LivingRoomGamePrepareFragment.OnGameActionListener gameActionListener;
    // Fixed once in onCreate; it selects the layout, the public message styling and the resize
    // rules.
    private boolean isSmallScreen;
    // Created on first use and then shared by the seat click path and the queue-panel mic request.
    NikoMediaCallPermissionHelper mediaPermissionHelper;
    // Kept so onDestroyView can dismiss the confirm dialog if it is still showing.
    private NikoNormalDialog downMicDialog;
    // Last mute choice made from the bottom bar. Every handler that hides or resets the mute
    // button sets it back to false, and exitAfterFocus reads it.
    private boolean isMicMuted;
    // The rects below are global visible rects filled by the layout listeners in
    // initPublicMessageView. They start empty, and updatePublicMessageLayout does nothing until
    // the seats, guest and bottom rects are all non-empty.
    private Rect seatsRect = new Rect();
    private Rect guestRect = new Rect();
    private Rect magicBoxRect = new Rect();
    private Rect bannerRect = new Rect();
    private Rect bottomRect = new Rect();
    LayoutSizeHelper layoutSizeHelper;
    // Toggled by the public message expand control; it selects between the expanded and collapsed
    // layout rules.
    private boolean isPublicMessageExpanded;
    // Set only when room info carries a game; onBackPress offers back presses to it first.
    private LivingRoomTopGameContainerBaseFragment gameFragment;

    // The bound fields below are filled by the companion ViewBinder, which fails at bind time if
    // any of these ids is missing from the inflated layout.
    @Bind(R.id.game_start_container)
    FrameLayout mFLGame;

    @Bind(R.id.ll_guest)
    LinearLayout mLLGuest;

    @Bind(R.id.cl_seat_view)
    LivingRoomGameSeatsLayout mSeatsLayout;

    @Bind(R.id.spv_viewers)
    LivingRoomViewerListView mLivingRoomViewerListView;

    @Bind(R.id.tv_viewer_count)
    AudioRoomTopViewerCountView mTvViewerCount;

    @Bind(R.id.public_message_view)
    LivingRoomPublicMessageView mPublicMessageView;

    @Bind(R.id.enter_notice_view)
    NikoLivingRoomEnterNoticeView mEnterNoticeView;

    @Bind(R.id.layout_payment_barrage_anim)
    NikoPaymentBarrageAnimViewGroup mLayoutPaymentBarrageAnim;

    @Bind(R.id.live_room_banner)
    LiveRoomBannerView mLiveRoomBannerView;
    @Bind(R.id.layout_normal_gift)
    NikoNormalGiftViewGroup mLayoutNormalGift;

    @Bind(R.id.v_fullscreen_gift)
    NikoFullScreenGiftView mVFullScreenGift;

    @Bind(R.id.noble_payment_view)
    NikoNoblePaymentEffectView paymentView;

    @Bind(R.id.layout_level_upgrade_broadcast)
    NikoLivingRoomBannerView mBannerView;

    @Bind(R.id.magic_box_view)
    MagicBoxView mMagicBoxView;

    @Bind(R.id.gift_box_view)
    GiftBoxView mGiftBoxView;
    @Bind(R.id.layout_game_content)
    GameContainerView mGameContainerView;

    @Bind(R.id.live_room_normal_gift_send_effect_fullscreen)
    NormalGiftSenderSvgaImageView live_room_normal_gift_send_effect_fullscreen;


    // loadUserState casts the presenter to NikoLivingRoomContentPresenterImpl, which is the type
    // built here; changing the returned type would break that cast.
    @Override
    public AbsBasePresenter createPresenter() {
        return observeSubscribeState();
    }

    // The argument keys must match the ones initRoomArguments reads back.
    public static LivingRoomGameContentFragmentForAudio newInstance(long roomId, long anchorId) {
        LivingRoomGameContentFragmentForAudio fragment = new LivingRoomGameContentFragmentForAudio();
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
        // Computed here because getContentViewLayoutID reads it when the view is inflated, and
        // that happens after onCreate.
        isSmallScreen = isSmallScreenMode();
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

    // Runs once, when the fragment is first shown: it enters the room for logged-in users, starts
    // watching player state, starts the full-screen gift view and points the payment barrage at
    // this room.
    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        loadUserState();
        subscribeMediaState();
        if (mVFullScreenGift != null)
            mVFullScreenGift.onCreate();
        NikoPaymentBarrageController.getInstance().updateRoom(roomId, anchorId);
        LiveRoomRsp liveRoomRsp = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
        // Without room info or a game, no child game fragment is added and game_start_container
        // stays empty.
        if (liveRoomRsp != null && liveRoomRsp.getGame() != null) {
            // The screen mode from room info chooses which container fragment is created; the
            // action listener must already be set for the child to receive it.
            gameFragment = LivingRoomTopGameContainerBaseFragment.createFragment(roomId, liveRoomRsp.getGame().getScreenMode());
            gameFragment.setGameActionListener(gameActionListener);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.game_start_container, gameFragment, LivingRoomTopGameContainerBaseFragment.class.getSimpleName());
            // Allowing state loss means the commit does not throw if state is already saved, but
            // the transaction may then be lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These views are also registered with lifecycleManager, whose onDestroy is called further
        // down.
        mVFullScreenGift.onDestroy();
        mLayoutNormalGift.onDestroy();
        live_room_normal_gift_send_effect_fullscreen.onDestroy();
        // Drops the bottom-bar listener, whose callbacks reference this fragment, once the view is
        // gone.
        mAudioRoomBottomContainer.setBottomContainerClickListener(null);

        // Only a dialog that is still showing is dismissed and cleared; otherwise the reference
        // stays until the next confirm replaces it.
        if (downMicDialog != null && downMicDialog.isShowing()) {
            downMicDialog.dismiss();
            downMicDialog = null;
        }

        lifecycleManager.onDestroy();

        LogUtils.tag("LivingRoomGameContentFragmentForAudio").i("----onDestroyView()");

        // Requires initViewModel to have run during view setup, because viewModel is only assigned
        // there.
        viewModel.release();
        LivingRoomUtil.dismissLackMoneyDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes the viewer list dialog opened from onClick, if one is open.
        dismissFragmentDialog(NikoViewerListDialog.class);

        // keyboardStateHelper may never have been created, hence the null check.
        if (null != keyboardStateHelper) {
            keyboardStateHelper.destroy();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        // The status-bar margins are applied before any layout pass, so both views start out below
        // the status bar.
        applyStatusBarMargins();

        // Must come before every step that uses roomId or anchorId: the magic box, gift box,
        // banner and view model all take roomId.
        initRoomArguments();

        initSeatsListener();

        initViewerList();

        initNoop();

        initPublicMessageView();

        initBannerListener();

        initBottomContainer();

        initGameContainer();

        // The enter notice view is told whether the current user owns the room.
        mEnterNoticeView.setIsAnchor(LivingRoomManager.getInstance().checkIsOwnRoom());

        mVFullScreenGift.setAudioRoom(true);
        mLayoutNormalGift.setAudioRoom(true);

        // The instanceof test also acts as a null check on the bound banner.
        if (mBannerView instanceof NikoLivingRoomBannerView) {
            mBannerView.setAudioRoom(true);
            mBannerView.setRoomId(roomId);
            mBannerView.setScenes(NikoLivingRoomBannerView.SCENES.AUDIO_ROOM_FOR_GAME);
        }
        // The game id is set only while the game manager holds a game.
        if (LiveGameManager.getInstance().getGame() != null)
            mBannerView.setGameId(LiveGameManager.getInstance().getGame().getGameId());

        // Widgets are registered and started before the view model begins delivering events.
        bindWidgetLifecycles();

        initViewModel();

        subscribeGiftEvents();

        LogUtils.tag(getClass().getSimpleName()).d("initViewsAndEvents === " + "mRoomId : " + roomId + ", mAnchorId : " + anchorId);
    }

    // Adds the status-bar height to the existing top margins; for example, a margin of 8 px with a
    // 24 px status bar becomes 32 px. Because it uses +=, a second call on the same params would
    // add the height twice.
    private void applyStatusBarMargins() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mFLGame.getLayoutParams();
        layoutParams.topMargin += StatusBarUtil.getStatusBarHeight(getActivity());

        layoutParams = (ConstraintLayout.LayoutParams) mBannerView.getLayoutParams();
        layoutParams.topMargin += StatusBarUtil.getStatusBarHeight(getActivity());
    }


    @Override
    @OnClick({R.id.ll_viewer_count})
    public void onClick(View v) {
        // Only the viewer-count row is handled; clicks from any other view are ignored.
        if (v.getId() == R.id.ll_viewer_count) {
            Bundle args = new Bundle();
            args.putLong("room_id", roomId);
            args.putLong("anchor_id", anchorId);
            args.putString("anchor_name", roomTitle);
            args.putString("anchor_head", anchorName);
            args.putBoolean("is_anchor", true);
            showFragmentDialog(NikoViewerListDialog.class, args);

            // Two tracking events are sent, with the same from, roomtype and roominfo values.
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ADIENCELIST_CLICK, "from", String.valueOf(CacheManager.greetInterval), "roomtype"
                    , String.valueOf(LivingRoomManager.getInstance().getLinkStatus()),
                    "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ROOM_AUDIENCE_LIST_CLICK, "from"
                    , String.valueOf(CacheManager.greetInterval), "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()),
                    "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // Both layouts must contain every id the ViewBinder requires, because the same binder runs
        // for either one.
        if (isSmallScreen) {
            return R.layout.audio_room_game_content_pager_item_small;
        } else {
            return R.layout.audio_room_game_content_pager_item;
        }
    }

    public NikoLivingRoomContentPresenterImpl observeSubscribeState() {
        return new NikoLivingRoomContentPresenterImpl();
    }

    // Called by the viewer list view through the listener set in initViewerList. The count is
    // shown and also stored through setPkState, which the share handler later reads back with
    // getPkState.
    @Override
    public void onViewerCountUpdated(int count) {
        mTvViewerCount.setText(String.valueOf(count));
        LivingRoomManager.getInstance().setPkState(count);
    }

    @Override
    public void onLiveRoomLoaded(LiveRoomRsp info) {


    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Code 1029 is also posted by the bottom bar's onPanelClosed, so closing that panel comes
        // back here and opens the game dialog.
        if (eventCenter.getEventCode() == 1029) {
            showGameDialog();
        }
    }

    @Override
    protected void onKeyboardStateChanged(boolean shown, int keyboardHeight) {

    }

    @Override
    protected void onKeyboardShown(boolean shown) {

    }

    // Rejects every command.
    @Override
    protected boolean isCommandAllowed(String command) {
        return false;
    }

    @Override
    public void onRoomEnter() {

    }

    @Override
    protected void onPlayerStop() {

    }

    @Override
    protected void onPlayerError() {

    }

    @Override
    protected  void onFirstRender(){

    }

    @Override
    protected void onPlayerLoading() {

    }

    @Override
    public void onRoomLeave() {

    }

    @Override
    public void onRoomRefresh() {

    }


    @Override
    public void onFollowSucceeded() {
        followAnchor();
    }

    // Always reports the room as inactive.
    @Override
    public boolean isRoomActive() {
        return false;
    }

    @Override
    public void onUnfollowSucceeded() {
        unfollowAnchor();
    }

    @Override
    public void showFollowResult(FollowOptionResponse response) {
        setFollowing(response.data.isFollow);
    }

    // Points the payment barrage at this room again each time the player reaches the playing
    // state, in addition to the call in onFirstShow.
    @Override
    protected void onPlayerPlaying() {
        NikoPaymentBarrageController.getInstance().updateRoom(roomId, anchorId);
    }

    public void setGameContentListener(IRoomGameContentListener v) {
        this.gameContentListener = v;
    }

    public void setGameActionListener(LivingRoomGamePrepareFragment.OnGameActionListener v) {
        this.gameActionListener = v;
    }

    // Delivered on the main thread. Type 65 opens the gift dialog after a 200 ms delay, and type
    // 69 recomputes the message panel and the game container.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        if (event.type == 65) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    // The delay lets the fragment detach first; without this check the dialog
                    // could be shown from a fragment that is no longer added.
                    if (!isAdded())
                        return;

                    showGiftDialog(null, 3, false);
                }
            }, 200, TimeUnit.MILLISECONDS);
        } else if (event.type == 69) {
            LogUtils.d("updatePublicMessageViewHeight, updateGameContainerHeight");
            updatePublicMessageLayout();
            updateGameContainerHeight();
        }
    }

    // Guests skip room entry; the cast relies on createPresenter's return type.
    private void loadUserState() {
        if (UserManager.isLoggedIn()) {
            ((NikoLivingRoomContentPresenterImpl) presenter).onRoomEnter(anchorId);
        }
    }


    // Player states are delivered on the main thread to onPlayerStateChanged, completion of the
    // stream runs showFocusGuide, and errors are only logged. The subscription is registered
    // through addDisposable.
    private void subscribeMediaState() {
        addDisposable(MediaSDKWrapper.getInstance().getPlayerState()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    showFocusGuide();
                })
                .subscribe(state -> {
                    onPlayerStateChanged(state);
                }, throwable -> {
                    logGiftEventError(throwable);
                })
        );
    }

    private void showFocusGuide() throws Exception {
        FocusGuideMgr.getInstance().updateLocalFollowList(anchorId, roomId);
    }

    // Following is started for the anchor only on PLAYING; every state, including LOADING, is only
    // logged.
    private void onPlayerStateChanged(LivingRoomPlayerStateMgr.State state) throws Exception {
        if (state == LivingRoomPlayerStateMgr.State.PLAYING) {
            FocusGuideMgr.getInstance().startFollow(anchorId);
        }

        LogUtils.d("getLivingRoomPlayerState :"
                + (state == LivingRoomPlayerStateMgr.State.LOADING)
                + ", state:" + state);
    }

    // Static because it uses nothing from the fragment; it logs the throwable's message twice,
    // through two loggers.
    private static void logGiftEventError(Throwable it) throws Exception {
        Log.i("etong", "message: " + it.getMessage());
        KLog.error(it.getMessage());
    }

    // The child game fragment gets the first chance at a back press, but only while it is
    // attached; if it does not consume the press, the base class handles it.
    @Override
    public boolean onBackPress() {
        if (gameFragment != null && gameFragment.isAdded()) {
            if (gameFragment.onBackPress()) {
                return true;
            }
        }
        return super.onBackPress();
    }

    private void initRoomArguments() {
        Bundle args = getArguments();
        // Without arguments, roomId and anchorId keep whatever values they already hold.
        if (args != null) {
            this.roomId = args.getLong("roomId");
            this.anchorId = args.getLong("anchorId");
        }
        mMagicBoxView.loadGifts(roomId);
        mGiftBoxView.setRoomContext(roomId, getActivity());
        LogUtils.tag(getClass().getSimpleName()).d("=== " + "mRoomId : " + roomId + ", mAnchorId : " + anchorId);
    }

    private void initNoop() {
    }

    private void initSeatsListener() {
        mSeatsLayout.attachFragment(this);
        // Runs on every seat tap. The user counts as a seat manager if they own the room or appear
        // in the admin id list.
        mSeatsLayout.setOnSeatClickListener((data, position) -> {
            boolean isOwnRoom = LivingRoomManager.getInstance().checkIsOwnRoom();
            List<Long> adminIds = LivingRoomManager.getInstance().getAdminUserIdsProperty().getValue();
            // A null admin list is treated as "not an admin".
            boolean isAdmin = (adminIds != null ? adminIds.contains(UserManager.getUdbUserId()) : false);
            boolean hasSeatManager = isOwnRoom || isAdmin;

            // && binds tighter than ||, so this branch is taken for an occupied, unlocked seat or
            // for any non-manager. Worked cases: a manager tapping a locked or empty seat gets the
            // seat menu; a non-manager tapping a locked seat gets nothing; a non-manager tapping
            // an empty seat asks for the mic; anyone tapping an occupied seat opens a profile.
            if (!data.isEmptySeat && !data.isLocked || !hasSeatManager) {
                if (data.isLocked) {
                    return;
                }

                if (data.isEmptySeat) {
                    // Special users are shown the improve-login dialog instead of taking a seat.
                    if (UserManager.isSpecialUser()) {
                        GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_LIVINGROOM_MC_UP.id);
                        GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) getActivity(), new ClickFilter(), R.string.livingroom_start_live_guest_improve, R.drawable.livingroom_guest_improve_bg);
                        return;
                    }
                    // Despite its name, this starts the mic-permission flow for the tapped empty
                    // seat.
                    onSeatLocked(position);
                } else {
                    // The tracked operator is "streamer" if the user is the anchor, "guest" if
                    // they are on the mic, and "audience" otherwise.
                    String operator = "audience";
                    if (UserManager.getUdbUserId() == LivingRoomManager.getInstance().getAnchorId()) {
                        operator = "streamer";
                    } else {
                        if (AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId())) {
                            operator = "guest";
                        }
                    }
                    TrackerManager.getInstance().onEvent(EventEnum.SYS_PAGESHOW_HALFPROFILEPAGE_ROOM, "operator", operator, "from", "seat");
                    // Tapping your own seat opens your data card, with a different source argument
                    // for the anchor; tapping someone else's seat posts event 1027 carrying that
                    // user's id.
                    if (data.mcUser.lUid == UserManager.getUdbUserId()) {
                        if (data.mcUser.lUid == LivingRoomManager.getInstance().getAnchorId()) {
                            LivingRoomUtil.showDataCard(getFragmentManager(), data.mcUser.lUid, "6", 2, true, data.mcUser.getIVipLev());
                        } else {
                            LivingRoomUtil.showDataCard(getFragmentManager(), data.mcUser.lUid, "4", 2, true, data.mcUser.getIVipLev());
                        }
                    } else {
                        EventCenter eventCenter = new EventCenter<>(1027);
                        Bundle bundle = new Bundle();
                        bundle.putLong("user_id_key", data.mcUser.lUid);
                        eventCenter.setData(bundle);
                        EventBusManager.post(eventCenter);
                    }
                }
            } else {
                showSeatMenu(data.isLocked, position);
            }
        });
    }

    // Reuses a single permission helper; the result callback keeps the seat index so the later
    // seat request targets the seat that was tapped.
    @Override
    protected void onSeatLocked(int seatIndex) {
        if (mediaPermissionHelper == null) {
            mediaPermissionHelper = new NikoMediaCallPermissionHelper(getActivity(), getFragmentManager());
        }
        mediaPermissionHelper.requestAudioPermission(micPermission ->
                onMicPermissionResult(seatIndex, micPermission));
    }

    // A denied permission does nothing. With permission, a guest join is reported; if the user
    // already holds a seat, selectSeat is called with the index, and otherwise setSeatState.
    private void onMicPermissionResult(int seatIndex, final boolean micPermission) {
        if (micPermission) {
            AudioRoomEventHelper.startJoinAsGuest(anchorId, 1);
            if (viewModel.isSeatOccupied(UserManager.getUdbUserId())) {
                viewModel.selectSeat(seatIndex);
            } else {
                viewModel.setSeatState(seatIndex);
            }
        }

    }


    private void initViewerList() {
        // This fragment receives both count updates and viewer item clicks.
        mLivingRoomViewerListView.setupdateViewerCountListener(this);
        mLivingRoomViewerListView.setOnItemClickListener(this);
    }

    private void initPublicMessageView() {
        // Small screens show the expand control and give the message area and the bottom bar a
        // solid background; large screens hide the control and use translucent backgrounds.
        if (isSmallScreen) {
            mPublicMessageView.setExpandVisible(true);
            mPublicMessageView.setBackgroundResource(R.drawable.game_room_public_message_background);
            mAudioRoomBottomContainer.setBackgroundResource(R.color.color_game_audio_room_public_message_background);
        } else {
            mPublicMessageView.setExpandVisible(false);
            mPublicMessageView.setBackgroundResource(R.color.translucent);
            mAudioRoomBottomContainer.setBackgroundResource(R.color.translucent);
        }
        mPublicMessageView.setOnExpandClickListener(new LivingRoomPublicMessageView.OnExpandClickListener() {
            @Override
            public void onExpandClick() {
                // Each tap flips the state and applies the matching layout at once.
                isPublicMessageExpanded = !isPublicMessageExpanded;
                updatePublicMessageLayout();
            }
        });
        mPublicMessageView.setOnSenderClickListener(senderClickListener);
        mPublicMessageView.setOnOpenGameCenterListener(gameCenterListener);
        mPublicMessageView.setOnShareClickListener(new AnchorShareViewHolder.OnShareClickListener() {
            @Override
            public void onShareClick() {
                // Reads the current room info when share is clicked, so the anchor avatar and name
                // are up to date.
                LiveRoomRsp liveRoomProperties = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
                ShareUtil.shareLiveRoom(getFragmentManager(), roomId, anchorId, EventEnum.ROOM_SHARE_CLICK, true, false,
                        liveRoomProperties.getSAnchorAvatarUrl(), liveRoomProperties.getSAnchorName(), LivingRoomManager.getInstance().getPkState());
            }
        });
        mPublicMessageView.setOnNickNameClickByPubMsgListener(new OnNickNameClickByPubMsgListener() {
            @Override
            public void onNickNameClick(long userId, String nickName, int userSource) {
                // Opens a data card for the tapped sender, passing whether the current user owns
                // the room.
                LivingRoomUtil.showDataCard(getFragmentManager(), userId, "", LivingRoomManager.getInstance().checkIsOwnRoom(), 0, "", true, userSource);
            }

        });
        // Five layout listeners follow: each refreshes its own rect and then recomputes both
        // layouts, so whichever view lays out last completes the data. They stay registered and
        // run on every layout pass of those views.
        mSeatsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mSeatsLayout.getGlobalVisibleRect(seatsRect);
                updatePublicMessageLayout();
                updateGameContainerHeight();
            }
        });
        mLLGuest.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLLGuest.getGlobalVisibleRect(guestRect);
                updatePublicMessageLayout();
                updateGameContainerHeight();
            }
        });
        mMagicBoxView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mMagicBoxView.getGlobalVisibleRect(magicBoxRect);
                updatePublicMessageLayout();
                updateGameContainerHeight();
            }
        });
        mLiveRoomBannerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLiveRoomBannerView.getGlobalVisibleRect(bannerRect);
                updatePublicMessageLayout();
                updateGameContainerHeight();
            }
        });
        mAudioRoomBottomContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mAudioRoomBottomContainer.getGlobalVisibleRect(bottomRect);
                updatePublicMessageLayout();
                updateGameContainerHeight();
            }
        });
    }

    // Sizes the message panel from the shared rects. Worked example with bottom top 1600, seats
    // top 400, seats bottom 900, guest bottom 1000 and a margin of 20: expanded small gives 1200,
    // expanded large 1180, collapsed small 700, collapsed large 580. A height of zero or less
    // leaves the params unchanged.
    private void updatePublicMessageLayout() {
        if (seatsRect.isEmpty()) return;
        if (guestRect.isEmpty()) return;
        if (bottomRect.isEmpty()) return;
        // A detached fragment has no context, and getResources would then fail.
        if (getContext() == null) return;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mPublicMessageView.getLayoutParams();
        if (isPublicMessageExpanded) {
            if (isSmallScreen) {
                //小屏，公聊消息的顶部与麦位的顶部对齐
                int maxHeight = bottomRect.top - seatsRect.top;
                if (maxHeight > 0) {
                    layoutParams.height = maxHeight;
                    layoutParams.topToTop = R.id.cl_seat_view;
                    // -1 is ConstraintLayout's unset value; it clears the previous anchors so only
                    // the new vertical constraint applies.
                    layoutParams.topToBottom = -1;
                    layoutParams.bottomToTop = -1;
                    mPublicMessageView.setLayoutParams(layoutParams);
                }
            } else {
                //大屏，公聊消息的顶部与麦位的顶部对齐，高度再减去一段间距
                int maxHeight = bottomRect.top - seatsRect.top - getResources().getDimensionPixelOffset(R.dimen.game_audio_room_public_message_margin_top);
                if (maxHeight > 0) {
                    layoutParams.height = maxHeight;
                    layoutParams.topToTop = R.id.cl_seat_view;
                    layoutParams.topToBottom = -1;
                    layoutParams.bottomToTop = -1;
                    mPublicMessageView.setLayoutParams(layoutParams);
                }
            }

        } else {

            if (isSmallScreen) {
                //小屏，公聊消息的顶部与麦位的底部对齐
                int maxHeight = bottomRect.top - seatsRect.bottom;
                if (maxHeight > 0) {
                    layoutParams.height = maxHeight;
                    // In the collapsed small-screen case the panel is pinned between the seats and
                    // the bottom panel container.
                    layoutParams.topToTop = -1;
                    layoutParams.topToBottom = R.id.cl_seat_view;
                    layoutParams.bottomToTop = R.id.bottom_panel_container;
                    mPublicMessageView.setLayoutParams(layoutParams);
                }
            } else {
                //大屏，公聊消息位于嘉宾区下方，高度再减去一段间距
                int maxHeight = bottomRect.top - guestRect.bottom - getResources().getDimensionPixelOffset(R.dimen.game_audio_room_public_message_margin_top);
                if (maxHeight > 0) {
                    layoutParams.height = maxHeight;
                    layoutParams.topToTop = -1;
                    layoutParams.topToBottom = R.id.ll_guest;
                    layoutParams.bottomToTop = -1;
                    mPublicMessageView.setLayoutParams(layoutParams);
                }
            }
        }
    }


    // Rect.union ignores empty rects and copies the first non-empty one, so each union covers only
    // the views that have been measured. For example, seats 0,400 to 1080,900 and a banner at
    // 800,850 to 1000,950 overlap, so the event is posted. On small screens it is posted whether
    // or not they overlap, and every layout callback may post it again.
    public void updateGameContainerHeight() {
        // 检测麦位区域和魔盒/banner区域是否有相交, 相交或小屏时通知重新处理游戏区域

        // 麦位和嘉宾的并集
        Rect rectForSeats = new Rect();
        rectForSeats.union(seatsRect);
        rectForSeats.union(guestRect);
        // 魔盒和banner的并集
        Rect rectForBoxAndBanner = new Rect();
        rectForBoxAndBanner.union(magicBoxRect);
        rectForBoxAndBanner.union(bannerRect);

        // intersect also shrinks rectForSeats to the overlap, but that local rect is not used
        // afterwards.
        if (rectForSeats.intersect(rectForBoxAndBanner)) {
            EventBusManager.post(new UpdateGameContainerEvent());
        } else if (isSmallScreen) {
            EventBusManager.post(new UpdateGameContainerEvent());
        }
    }

    private void initBannerListener() {
        mLiveRoomBannerView.setListener(new LiveRoomBannerView.Listener() {
            @Override
            public void onRecomClick(CommonRecom recom) {
                // Only recommendations with a non-empty redirect URL open the web dialog; all
                // others are ignored.
                if (recom != null) {
                    if (!TextUtils.isEmpty(recom.redirectUrl)) {
                        LivingRoomUtil.showWebDialog(getChildFragmentManager(), anchorId, recom.redirectUrl, -1);
                        return;
                    }
                }
            }
        });
    }


    private void initBottomContainer() {
        mAudioRoomBottomContainer.setBottomContainerClickListener(new NikoAudioRoomBottomContainer.OnBottomContainerClickListener() {
            @Override
            public void onMessageClick() {
                showSayInput();
            }

            @Override
            public void onImButtonSelected(LivingRoomImButtonView imButtonView) {
                // Sends type "2" when the IM button shows no unread count text, and "1" otherwise.
                NikoTrackerManager.getInstance().onEvent(EventEnum.LIVE_IMICON_CLICK, "type", TextUtils.isEmpty(imButtonView.getImMsgCountText()) ? "2" : "1");
            }

            @Override
            public void onMuteToggled(boolean isMute) {
                // res is "0" when muting; the mic is opened only when unmuting, and the choice is
                // stored for exitAfterFocus.
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_MIC_CLICK_LIVEROOM, "res", isMute ? "0" : "1", "from", "panel", "type", "1", "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
                AudienceAudioRoomMgr.getInstance().setMicOpen(!isMute);
                isMicMuted = isMute;
            }

            @Override
            public void onSendGiftClick() {
                // The new-user gift tip is hidden before the gift dialog opens.
                NewUserGiftGuideViewModel newUserGiftGuideViewModel = ViewModelProviders.of(LivingRoomGameContentFragmentForAudio.this).get(NewUserGiftGuideViewModel.class);
                if (newUserGiftGuideViewModel != null) {
                    newUserGiftGuideViewModel.setShowTipsWindow(false);
                }
                showGiftDialogDefault(1, false);
            }

            @Override
            public void onQueueItemClick(int type) {
                // Taps less than 1000 ms apart are dropped before any login or role check.
                if (RxClickUtils.isFastClick(1000)) {
                    return;
                }
                if (!UserManager.isLoggedIn()) {

                    LoginActivity.start(getActivity());
                    return;
                }

                // Owners and admins get the anchor-side viewer list for seat 0. Type 0 sets
                // KEY_TYPE 1, type 4 sets KEY_TYPE 2, and any other type sends no KEY_TYPE.
                if (LivingRoomManager.getInstance().checkIsOwnRoom() || LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_SEAT_INDEX", 0);

                    if (type == 0) {
                        bundle.putInt("KEY_TYPE", 1);
                    } else if (type == 4) {
                        bundle.putInt("KEY_TYPE", 2);
                    }
                    NikoAudioViewerListAnchorDialog
                            .newInstance(bundle)
                            .show(getFragmentManager(), NikoAudioViewerListAnchorDialog.class.getName());

                } else {
                    // Other users: type 2 requests the mic, type 3 asks to confirm leaving the
                    // mic, type 1 opens the audience list, and any other type is ignored.
                    switch (type) {
                        case 2:
                            if (mediaPermissionHelper == null) {
                                mediaPermissionHelper = new NikoMediaCallPermissionHelper(getActivity(), getFragmentManager());
                            }
                            mediaPermissionHelper.requestAudioPermission(micPermission -> handleMicRequest(micPermission));
                            break;
                        case 3:
                            showDownMicConfirm();
                            break;
                        case 1:
                            NikoAudioViewerListAudienceDialog
                                    .newInstance(new Bundle())
                                    .show(getFragmentManager(), NikoAudioViewerListAudienceDialog.class.getName());
                            break;
                        default:
                    }

                }
            }

            // With permission, reports a guest join from the queue panel and requests seat 0; a
            // denial does nothing.
            private void handleMicRequest(boolean micPermission) {
                if (micPermission) {
                    AudioRoomEventHelper.startJoinAsGuest(anchorId, 2);
                    OnMicEventHelper.INSTANCE.setEventParams(2);
                    viewModel.setSeatState(0);
                }
            }

            @Override
            public void onPanelClosed() {
                // from is "2" for a user on the mic and "3" otherwise; the 1029 post leads to
                // onEventComing, which shows the game dialog.
                TrackerManager.getInstance().onEvent(EventEnum.VOICEROOM_EMOJI_CLICK, "from", AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId()) ? "2" : "3");
                EventBusManager.post(new EventCenter<>(1029));
            }

            @Override
            public void onSpeakStateChanged(boolean enable) {
                AudienceAudioRoomMgr.getInstance().setSpeakerOpen(enable);
            }

            @Override
            public void onMuteViewToggled(boolean isPrivateChat, View muteView) {

            }

            @Override
            public void onGameSwitchClick() {
                EventBusManager.post(new EventCenter<>(1030));
            }

            @Override
            public void onMenuClick(int initVolume, int initMicVolume, int initPlayVolume) {
                // The menu dialog receives its listeners first and is shown last; volume and
                // headset tracking is sent only while a game is active.
                LiveRoomMenuDialog dialog = LiveRoomMenuDialog.newInstance(initVolume, initMicVolume, initPlayVolume, false);
                dialog.setVolumeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if  (LiveGameManager.getInstance().getGame() != null) {
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_VOLUME_LIVEROOM, "gameid", String.valueOf(LiveGameManager.getInstance().getGame().gameId));
                        }
                        VolumeDialog dialog = new VolumeDialog();
                        dialog.show(getChildFragmentManager(), VolumeDialog.class.getName());
                    }
                });
                dialog.setSpeakerClickListener(new LiveRoomMenuDialog.OnSpeakerClickListener() {
                    @Override
                    public void onSpeakerClick(boolean isSpeaker) {
                        if  (LiveGameManager.getInstance().getGame() != null) {
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_HEADSET_LIVEROOM, "gameid", String.valueOf(LiveGameManager.getInstance().getGame().gameId), "type",
                                    String.valueOf(isSpeaker? 0 : 1), "from", String.valueOf(1));
                        }
                    }
                });
                dialog.setEmotionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showGameDialog();
                    }
                });
                dialog.setLockClickListener(view -> handleRoomPassword(view));
                dialog.setProportionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.d("setOnProportionClickListener");
                    }
                });
                dialog.show(getChildFragmentManager(), LiveRoomMenuDialog.class.getName());
            }

            // A selected lock view is treated as "password set", so tapping it cancels the
            // password; otherwise the password dialog opens for this room.
            private void handleRoomPassword(View view) {
                if (view.isSelected()) {
                    // 删除房间密码
                    addDisposable(RoomPasswordDialog.Companion.cancelRoomLockPwd(LivingRoomManager.getInstance().getRoomId()));
                } else {
                    // 设置房间密码
                    RoomPasswordDialog.Companion.newInstance(LivingRoomManager.getInstance().getRoomId(), 1)
                            .show(getChildFragmentManager(), RoomPasswordDialog.class.getSimpleName());

                }
            }

            @Override
            public void onGameCenterClick(String gameCenterUrl, int gameTagId) {
                LivingRoomUtil.showWebDialog(getChildFragmentManager(), LivingRoomManager.getInstance().getAnchorId(), gameCenterUrl, gameTagId);
            }

            @Override
            public void onRoomStateChanged() {

            }


        });
        LogUtils.d("init mAudioRoomBottomContainer isOnMic %s", AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId()));
        // The queue panel's starting state depends on whether the current user is already on the
        // mic, using the same values that the view-model handlers later apply.
        if (AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId())) {
            audioRoomQueuePanel.updateState(3);
        } else {

            audioRoomQueuePanel.updateState(2);
        }
        // Fetched here because initViewModel runs after this method, so the handlers that use
        // btnMute find it already set.
        btnMute = mAudioRoomBottomContainer.getBtnMute();


    }

    private void initGameContainer() {
        mGameContainerView.setLiveType(2);
    }

    private void bindWidgetLifecycles() {
        // Each widget registered here receives the lifecycle calls from onResume, onPause and
        // onDestroyView; onCreate is sent once after all are registered.
        lifecycleManager.register(live_room_normal_gift_send_effect_fullscreen);
        lifecycleManager.register(mLayoutNormalGift);
        lifecycleManager.register(mBannerView);
        lifecycleManager.register(mEnterNoticeView);
        lifecycleManager.register(mVFullScreenGift);
        lifecycleManager.register(mLayoutPaymentBarrageAnim);
        lifecycleManager.register(paymentView);
        lifecycleManager.onCreate();
    }

    private void initViewModel() {
        // Scoped to this fragment, so the model lives as long as the fragment does.
        viewModel = ViewModelProviders.of(this).get(NikoLivingRoomFragmentForAudioViewModel.class);

        LogUtils.tag("LivingRoomGameContentFragmentForAudio")
                .i("Model.init roomId : " + roomId + ", this:" + this);

        LogUtils.tag("call AnchorAudioRoomMgr init roomId:" + roomId);
        // The audio room is initialised before any observer is attached.
        viewModel.initAudioRoom(roomId);

        // Each stream is observed with the fragment as lifecycle owner, so events are delivered
        // only while the fragment is active.
        viewModel.getKickedEvent().observe(this, this::onUpMicSuccess);

        viewModel.getUpMicErrorEvent().observe(this, this::onUpMicError);

        viewModel.getInvitedEvent().observe(this, this::onDownMicSuccess);

        viewModel.getMicDownEvent().observe(this, this::onStopWaitMicSuccess);

        viewModel.getNoSeatEvent().observe(this, this::onUserJoinWaiting);

        viewModel.getRefreshEvent().observe(this, this::onMicConnecting);

        viewModel.getMicStoppedEvent().observe(this, this::onMicReset);

        viewModel.getSpeakForbidden().observe(this, this::exitAfterFocus);
    }

    // Sets the queue panel to 3 and makes the mute button visible and clickable, selected when the
    // user's mic is closed; the stored mute choice is cleared.
    private void onUpMicSuccess(Void aVoid) {
        LogUtils.tag("LivingRoomGameContentFragmentForAudio").d("getUpMicSuccess updateState - STATE_DISCONNECT");

        audioRoomQueuePanel.updateState(3);
        btnMute.setVisibility(View.VISIBLE);
        btnMute.setClickable(true);
        LogUtils.tag("LivingRoomGameContentFragmentForAudio").d("mBtnMute " + !AudienceAudioRoomMgr.getInstance().isMyMicOpen());
        btnMute.setSelected(!AudienceAudioRoomMgr.getInstance().isMyMicOpen());
        isMicMuted = false;
    }


    private void onUpMicError(NikoLivingRoomFragmentForAudioViewModel.UpMicError upMicErrorCode) {
        // subCode 3 sets the panel to 3; subCodes 1, 4 and 7 set it to 1; any other code sets it
        // to 2 and hides and deselects the mute button.
        if (upMicErrorCode.subCode == 3) {
            LogUtils.tag("LivingRoomGameContentFragmentForAudio").d("getUpMicErrorLiveData UP_MIC_ERROR_CODE_3 updateState - STATE_DISCONNECT");
            audioRoomQueuePanel.updateState(3);
        } else {
            if (upMicErrorCode.subCode == 1 || upMicErrorCode.subCode == 4 || upMicErrorCode.subCode == 7) {
                audioRoomQueuePanel.updateState(1);
            } else {
                LogUtils.tag("LivingRoomGameContentFragmentForAudio").d("getUpMicErrorLiveData else updateState - STATE_JOIN");
                LogUtils.tag("LivingRoomGameContentFragmentForAudio").d("mBtnMute " + false);

                audioRoomQueuePanel.updateState(2);
                btnMute.setVisibility(View.GONE);
                btnMute.setSelected(false);
                isMicMuted = false;
            }
        }
    }

    // Sets the panel back to 2, hides and deselects the mute button and clears the stored mute
    // choice.
    private void onDownMicSuccess(Void aVoid) {
        LogUtils.tag("LivingRoomGameContentFragmentForAudio").d("getDownMicSuccess updateState - STATE_JOIN");
        audioRoomQueuePanel.updateState(2);
        btnMute.setVisibility(View.GONE);
        LogUtils.tag("LivingRoomGameContentFragmentForAudio").d("mBtnMute " + false);
        btnMute.setSelected(false);
        isMicMuted = false;
    }


    private void onStopWaitMicSuccess(Void aVoid) {
        LogUtils.tag("LivingRoomGameContentFragmentForAudio").d("getStopWaitMicSuccess" + "  updateState - STATE_JOIN");

        audioRoomQueuePanel.updateState(2);
    }

    // Sets the panel to 4 when the view model reports no free seat.
    private void onUserJoinWaiting(Void aVoid) {
        LogUtils.tag("LivingRoomGameContentFragmentForAudio").d("getUserJoinWaitingSuccess" + "  updateState - STATE_WAITING");

        audioRoomQueuePanel.updateState(4);
    }

    private void onMicConnecting(Void aVoid) {
        audioRoomQueuePanel.updateState(1);

    }

    // Sets the panel to 2 and hides the mute button, but leaves its selected state as it was.
    private void onMicReset(Void aVoid) {
        audioRoomQueuePanel.updateState(2);
        btnMute.setVisibility(View.GONE);
        isMicMuted = false;
    }

    // Traced cases: false while muted calls setMicOpen(false) and leaves the button selected and
    // clickable; false while not muted deselects it and leaves it clickable; true selects it and
    // makes it unclickable.
    private void exitAfterFocus(Boolean enableAudio) {
        if (!enableAudio) {
            if (isMicMuted) {
                AudienceAudioRoomMgr.getInstance().setMicOpen(!isMicMuted);
                LogUtils.tag("LivingRoomGameContentFragmentForAudio").d("mBtnMute " + isMicMuted);
                btnMute.setSelected(isMicMuted);
                btnMute.setClickable(true);
            } else {
                LogUtils.tag("LivingRoomGameContentFragmentForAudio").d("mBtnMute " + enableAudio);
                btnMute.setSelected(enableAudio);
                btnMute.setClickable(!enableAudio);
            }
        } else {
            LogUtils.tag("LivingRoomGameContentFragmentForAudio").d("mBtnMute " + enableAudio);
            btnMute.setSelected(enableAudio);
            btnMute.setClickable(!enableAudio);
        }
    }

    // Reuses a dialog already registered under its tag and returns early if it is already added,
    // so repeated 1029 events never stack game dialogs.
    private void showGameDialog() {
        PokoLivingRoomGameDialog dialogFragment = (PokoLivingRoomGameDialog) getChildFragmentManager().findFragmentByTag(PokoLivingRoomGameDialog.class.getName());
        if (dialogFragment == null) {
            dialogFragment = PokoLivingRoomGameDialog.newInstance();
        }
        if (dialogFragment.isAdded())
            return;
        dialogFragment.showAllowingStateLoss(getChildFragmentManager(), PokoLivingRoomGameDialog.class.getName());
    }

    private void showDownMicConfirm() {
        // A new dialog is built on each call, and touching outside does not dismiss it; confirming
        // reports the guest quit and cancels the mic only if the view model exists.
        downMicDialog = new NikoNormalDialog(getActivity());
        downMicDialog
                .setCancelableOnTouchOutside(false)
                .setMessage(getString(R.string.niko_down_mic_confirm))
                .setListener(new NikoNormalDialog.Listener() {
                    @Override
                    public void onPositiveClick(View v) {
                        if (viewModel != null) {
                            AudioRoomEventHelper.reportGuestQuitLive(anchorId, 2);
                            OnMicEventHelper.INSTANCE.reportQuitGuest(2);
                            viewModel.cancelUpMic();
                        }

                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }

                    @Override
                    public void onDismiss2() {

                    }
                }).show();
    }

    // Heights of 600 dp or less count as small; for example 600 dp is small and 640 dp is not.
    private boolean isSmallScreenMode() {
        return ScreenUtil.getScreenHeightDp() <= 600;
    }

    // Callback type stored by setGameContentListener.
    public interface IRoomGameContentListener {

        public void onGameStateChanged(int state);
    }
}
