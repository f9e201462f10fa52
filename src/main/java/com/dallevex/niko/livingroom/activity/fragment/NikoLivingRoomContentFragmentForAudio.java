/*
 * Runs the visible layer of an audio room: seats, guest row, public message feed, gift and banner
 * animations, the bottom control panel, and the PK and family-score plugins. initViewsAndEvents
 * attaches listeners to the views the binder injected, subscribes to PK mode and websocket
 * notices, and registers animation widgets with a lifecycle manager that onResume, onPause and
 * onDestroyView forward to. Seat taps and bottom-panel buttons become data cards, event-bus posts,
 * dialogs or mic requests. LiveData events from a view model push mic results back into the queue
 * panel state and the mute button, and micEnabled carries the last known mic state between those
 * handlers. Rx subscriptions are kept through addDisposable, and the view model and the widgets
 * are released in onDestroyView.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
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
import com.dallevex.niko.audio_pk.fragment.AudioPkEntranceFragment;
import com.dallevex.niko.broadcast.LivingRoomPlayerStateMgr;
import com.dallevex.niko.broadcast.activity.audio.viewer.NikoAudioViewerListAnchorDialog;
import com.dallevex.niko.broadcast.activity.audio.viewer.NikoAudioViewerListAudienceDialog;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.common.ui.LiveRoomBannerView;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.common.utils.widgetlifecycle.WidgetLifecycleManager;
import com.dallevex.niko.common.widget.NikoNormalDialog;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.activity.fragment.base.NikoBaseLivingRoomContentFragment;
import com.dallevex.niko.livingroom.activity.fragment.viewmodels.NikoLivingRoomFragmentForAudioViewModel;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.niko.livingroom.focus_guide.FocusGuideMgr;
import com.dallevex.niko.livingroom.game.GameContainerView;
import com.dallevex.niko.livingroom.game.poko.PokoLivingRoomGameDialog;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomEventHelper;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.presenter.impl.NikoLivingRoomContentPresenterImpl;
import com.dallevex.niko.livingroom.utils.LayoutSizeHelper;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.livingroom.utils.OnMicEventHelper;
import com.dallevex.niko.livingroom.utils.ShareUtil;
import com.dallevex.niko.livingroom.view.INikoLivingRoomContentView;
import com.dallevex.niko.livingroom.view.OnNickNameClickByPubMsgListener;
import com.dallevex.niko.livingroom.view.adapter.NikoLivingRoomTopViewFansAdapter;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.AnchorShareViewHolder;
import com.dallevex.niko.livingroom.widget.AudioRoomPkInviteDialog;
import com.dallevex.niko.livingroom.widget.GiftBoxView;
import com.dallevex.niko.livingroom.widget.LivingRoomPublicMessageView;
import com.dallevex.niko.livingroom.widget.MagicBoxView;
import com.dallevex.niko.livingroom.widget.NikoAudioRoomBottomContainer;
import com.dallevex.niko.livingroom.widget.NikoAudioRoomQueuePanel;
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
import com.dallevex.niko.livingroom.widget.roomseat.AudioRoomSeatContainerLayout;
import com.dallevex.niko.livingroom.widget.roomseat.IOnSeatClickListener;
import com.dallevex.niko.multimedia_chat.util.NikoMediaCallPermissionHelper;
import com.dallevex.niko.payment_barrage.NikoPaymentBarrageAnimViewGroup;
import com.dallevex.niko.payment_barrage.NikoPaymentBarrageController;
import com.dallevex.niko.usersystem.bean.FollowOptionResponse;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.CommonRecom;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.PkFamilyScoreCloseNotice;
import com.dallevex.omhcg.hcg.PkFamilyScoreUpdateNotice;
import com.dallevex.omhcg.hcg.UpGradeNoticeAckReq;
import com.dallevex.omhcg.hcg.UserLiveGradeUpMessageNotice;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.ApiServer;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.bottle.LiveRoomMenuDialog;
import com.dallevex.omhcg.ui.bottle.VolumeDialog;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.room.FamilyScoreFragment;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.MoneyLevelNoticeDialog;
import com.dallevex.omhcg.view.RoomPasswordDialog;
import com.dallevex.omhcg.viewmodel.NewUserGiftGuideViewModel;
import com.dallevex.websocket.RxWebSocket;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Silences lint checks on RxJava subscription results and ignored return values raised by the Rx
 * calls in this class.
 */
@SuppressLint({"RxLeakedSubscription", "RxSubscribeOnError", "CheckResult"})
public class NikoLivingRoomContentFragmentForAudio extends NikoBaseLivingRoomContentFragment implements View.OnClickListener, INikoLivingRoomContentView, NikoLivingRoomTopViewFansAdapter.OnViewerItemClickListener
        , LivingRoomViewerListView.UpdateViewerCountListener {

    // Log tag shared by the instance methods and the static error loggers.
    static final String TAG = "NikoLivingRoomContentFragmentForAudio";
    // Created together with the fragment rather than in a callback, so dispatchResume and
    // dispatchPause always have a manager to call. Only the widgets added in bindLifecycleWidgets
    // receive its events.
    WidgetLifecycleManager widgetLifecycleManager = new WidgetLifecycleManager();
    // Fields with @Bind are filled by the binder and cleared by its unbind. They are usable only
    // while the fragment's view exists.
    @Bind(R.id.bottom_panel_container)
    NikoAudioRoomBottomContainer mAudioRoomBottomContainer;
    @Bind(R.id.enter_notice_view)
    NikoLivingRoomEnterNoticeView mEnterNoticeView;
    // Optional host callback for seat requests and seat state changes. Every use checks it for
    // null, so the fragment still runs when no listener is set.
    private INikoRoomContentListener contentListener;
    @Bind(R.id.layout_level_upgrade_broadcast)
    NikoLivingRoomBannerView mBannerView;
    @Bind(R.id.magic_box_view)
    MagicBoxView mMagicBoxView;
    @Bind(R.id.gift_box_view)
    GiftBoxView mGiftBoxView;
    @Bind(R.id.v_fullscreen_gift)
    NikoFullScreenGiftView mVFullScreenGift;
    @Bind(R.id.layout_normal_gift)
    NikoNormalGiftViewGroup mLayoutNormalGift;
    @Bind(R.id.live_room_normal_gift_send_effect_fullscreen)
    NormalGiftSenderSvgaImageView live_room_normal_gift_send_effect_fullscreen;

    @Bind(R.id.noble_payment_view)
    NikoNoblePaymentEffectView paymentView;

    @Bind(R.id.layout_game_content)
    GameContainerView mGameContainerView;
    @Bind(R.id.live_room_banner)
    LiveRoomBannerView mLiveRoomBannerView;
    @Bind(R.id.spv_viewers)
    LivingRoomViewerListView mLivingRoomViewerListView;
    @Bind(R.id.tv_viewer_count)
    AudioRoomTopViewerCountView mTvViewerCount;
    @Bind(R.id.public_message_view)
    LivingRoomPublicMessageView mPublicMessageView;
    // Kept so onDestroyView can dismiss a confirm dialog that is still showing. Each
    // showDownMicConfirm call replaces it.
    private NikoNormalDialog downMicDialog;
    @Bind(R.id.layout_payment_barrage_anim)
    NikoPaymentBarrageAnimViewGroup mLayoutPaymentBarrageAnim;
    // queuePanel and btnMute are taken from the bottom container in initBottomContainer. The
    // view-model handlers use them without null checks, so initBottomContainer must run before
    // initViewModel registers those handlers.
    NikoAudioRoomQueuePanel queuePanel;
    ImageView btnMute;
    @Bind(R.id.ll_seats_layout_container)
    AudioRoomSeatContainerLayout mSeatcontainer;
    @Bind(R.id.ll_guest)
    LinearLayout mLLGuest;
    // Created on the first on-mic tap and reused by later taps.
    NikoMediaCallPermissionHelper mediaCallPermissionHelper;
    LayoutSizeHelper layoutSizeHelper;
    NikoLivingRoomFragmentForAudioViewModel viewModel;
    // Last known state of the user's own mic. It becomes true only from the mic manager in
    // onUpMicSuccess or through an unmute in onMuteToggled, and it is reset to false by the
    // down-mic and join handlers. exitAfterFocus reads it to decide whether to reopen the mic.
    private boolean micEnabled;
    // Screen rectangles of the guest row and the bottom container, measured after layout. Both
    // start empty, and updatePublicMessageViewHeight does nothing until both have been measured.
    private Rect guestVisibleRect = new Rect();
    private Rect bottomContainerRect = new Rect();


    @Override
    public AbsBasePresenter createPresenter() {
        return observeSubscribeState();
    }

    // Stores the ids under the keys roomId and anchorId, which initRoomArguments reads back. A
    // fragment built with the plain constructor keeps whatever ids it already holds.
    public static NikoLivingRoomContentFragmentForAudio newInstance(long roomId, long anchorId) {
        NikoLivingRoomContentFragmentForAudio nikoLivingRoomContentFragment = new NikoLivingRoomContentFragmentForAudio();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        nikoLivingRoomContentFragment.setArguments(bundle);
        return nikoLivingRoomContentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutSizeHelper = new LayoutSizeHelper(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to every widget registered in bindLifecycleWidgets; onPause below does
        // the same for pause.
        widgetLifecycleManager.dispatchResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        widgetLifecycleManager.dispatchPause();
    }

    // The room hooks below, onRoomEnter through onLiveRoomLoaded except isRoomActive, do nothing
    // in the audio room. Room entry happens in onFirstShow instead.
    @Override
    public void onRoomEnter() {
    }

    @Override
    public void onRoomLeave() {
    }

    @Override
    public void onRoomRefresh() {
    }

    @Override
    public boolean isRoomActive() {
        return false;
    }

    @Override
    public void onLiveRoomLoaded(LiveRoomRsp rsp) {
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // Runs once, on first show. It enters the room for a logged-in user, starts watching
        // player state and prepares the full-screen gift view. The barrage controller receives the
        // room and anchor ids here and again in onPlayerPlaying.
        enterRoomIfLoggedIn();
        subscribePlayerState();
        if (mVFullScreenGift != null) {
            mVFullScreenGift.onCreate();
        }
        NikoPaymentBarrageController.getInstance().updateRoom(roomId, anchorId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the gift animations and detaches the bottom-panel listener so that the container
        // no longer refers to this fragment. Then it closes the down-mic dialog, destroys the
        // registered widgets and releases the view model and the seat subscriptions.
        mVFullScreenGift.onDestroy();
        mLayoutNormalGift.onDestroy();
        live_room_normal_gift_send_effect_fullscreen.onDestroy();
        mAudioRoomBottomContainer.setBottomContainerClickListener(null);

        // The dialog is dismissed only while it is showing; the reference is cleared so that a
        // later destroy does not touch it again.
        if (downMicDialog != null && downMicDialog.isShowing()) {
            downMicDialog.dismiss();
            downMicDialog = null;
        }

        widgetLifecycleManager.dispatchDestroy();
        LogUtils.tag(TAG).i("----onDestroyView()");
        // viewModel is assigned in initViewModel, so this line depends on initViewsAndEvents
        // having run for this view.
        viewModel.release();
        LivingRoomUtil.dismissLackMoneyDialog();
        if (mSeatcontainer != null) {
            mSeatcontainer.releaseModeSubscription();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the viewer list dialog that onClick may have opened, since that dialog is tied to
        // this room.
        dismissFragmentDialog(NikoViewerListDialog.class);

        // The keyboard helper comes from the base fragment and may never have been created.
        if (keyboardStateHelper != null) {
            keyboardStateHelper.destroy();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_audio_room_content_pager_item;
    }

    // The keyboard and player callbacks from here through onFirstRender have empty bodies in the
    // audio room.
    @Override
    protected void onKeyboardShown(boolean isShow) {

    }

    @Override
    protected void onKeyboardStateChanged(boolean isShow, int keyboardHeightInPx) {

    }

    @Override
    protected void onPlayerError() {

    }

    @Override
    protected void onPlayerLoading() {

    }

    @Override
    protected void onPlayerStop() {

    }

    @Override
    protected void onFirstRender() {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Order matters here. The margins and listeners need the bound views, and
        // initRoomArguments must set roomId before the PK entrance, the banner and the view model
        // read it. initBottomContainer must also run before initViewModel.
        adjustTopMargins();

        initRoomArguments();
        initSeatListeners();
        initPkEntrance();
        subscribeFamilyScoreEvents();
        initReserved();
        initViewerList();
        initPublicMessageView();
        initBanner();
        initBottomContainer();
        initGameContainer();
        subscribeGradeUpNotice();
        // The enter-notice view learns whether the current user owns this room.
        mEnterNoticeView.setIsAnchor(LivingRoomManager.getInstance().checkIsOwnRoom());

        mVFullScreenGift.setAudioRoom(true);
        mLayoutNormalGift.setAudioRoom(true);

        // The field's declared type is NikoLivingRoomBannerView, so this check acts as a null
        // check before the banner is set up for the audio room and this roomId.
        if (mBannerView instanceof NikoLivingRoomBannerView) {
            mBannerView.setAudioRoom(true);
            mBannerView.setScenes(NikoLivingRoomBannerView.SCENES.AUDIO_ROOM_FOR_FUN);
            mBannerView.setRoomId(roomId);
        }

        // Widgets are registered after they have been configured. The create dispatch follows
        // immediately inside bindLifecycleWidgets.
        bindLifecycleWidgets();
        initViewModel();
        subscribeGiftEvents();

        // Clears the tracker's game mode and game type for this room by passing false and -1.
        NikoTrackerManager.getInstance().updateLiveGameMode(false, -1);
        NikoTrackerManager.getInstance().updateLiveGameType(false, -1);

        LogUtils.tag(getClass().getSimpleName()).d("initViewsAndEvents === mRoomId : " + roomId + ", mAnchorId : " + anchorId);
    }

    // Pushes the seat container and the banner below the status bar by adding its height to their
    // existing top margins. For example, a 10 px margin with a 24 px status bar becomes 34 px. The
    // step adds to the margin, so each extra call shifts the views down again, and both views must
    // have ConstraintLayout parameters.
    private void adjustTopMargins() {
        ((ConstraintLayout.LayoutParams) mSeatcontainer.getLayoutParams()).topMargin += StatusBarUtil.getStatusBarHeight(getActivity());
        ((ConstraintLayout.LayoutParams) mBannerView.getLayoutParams()).topMargin += StatusBarUtil.getStatusBarHeight(getActivity());
    }

    @OnClick({R.id.ll_viewer_count})
    @Override
    public void onClick(View v) {
        // Only the viewer-count row is handled here. It opens the viewer list dialog with the room
        // and anchor ids and is_anchor set to true whatever the user's role, then reports two
        // click events that carry the same parameters.
        if (v.getId() == R.id.ll_viewer_count) {
            Bundle args = new Bundle();
            args.putLong("room_id", roomId);
            args.putLong("anchor_id", anchorId);
            args.putString("anchor_name", roomTitle);
            args.putString("anchor_head", anchorName);
            args.putBoolean("is_anchor", true);
            showFragmentDialog(NikoViewerListDialog.class, args);
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ADIENCELIST_CLICK, "from"
                    , String.valueOf(CacheManager.greetInterval), "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()), "roominfo", LivingRoomManager.getInstance().getLivingModeReport());

            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ROOM_AUDIENCE_LIST_CLICK, "from"
                    , String.valueOf(CacheManager.greetInterval), "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()), "roominfo", LivingRoomManager.getInstance().getLivingModeReport());

        }
    }

    // Returns a new presenter on every call; createPresenter relies on this.
    public NikoLivingRoomContentPresenterImpl observeSubscribeState() {
        return new NikoLivingRoomContentPresenterImpl();
    }


    @Override
    public void onViewerCountUpdated(int count) {
        // The viewer list view calls this after initViewerList registers the fragment. It shows
        // the count as plain text and also passes the count to the room manager.
        mTvViewerCount.setText(String.valueOf(count));
        LivingRoomManager.getInstance().setPkState(count);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);

        // Code 1029 is the same code onPanelClosed posts, and here it opens the game panel. Every
        // event still goes to the base class first.
        if (eventCenter.getEventCode() == 1029) {
            showGamePanel();
        }
    }

    @Override
    public void onFollowSucceeded() {
        // Follow results from the presenter are forwarded to the base class's follow handling.
        // showFollowResult expects result.data to be present.
        followAnchor();
    }

    @Override
    public void onUnfollowSucceeded() {
        unfollowAnchor();
    }

    @Override
    public void showFollowResult(FollowOptionResponse result) {
        setFollowing(result.data.isFollow);
    }


    @Override
    protected void onPlayerPlaying() {
        // Sends the ids to the barrage controller again whenever playback reaches playing, in
        // addition to the call in onFirstShow.
        NikoPaymentBarrageController.getInstance().updateRoom(roomId, anchorId);
    }

    @Override
    protected boolean isCommandAllowed(String command) {
        // A command is refused while PK is enabled, when the user is logged out, or before a
        // presenter exists. Otherwise the presenter's canSendGift decides. Because the checks
        // short-circuit from left to right, canSendGift runs only after all the other checks pass.
        return !LivingRoomManager.getInstance().isPkEnabled() && UserManager.isLogin() && presenter != null && ((NikoLivingRoomContentPresenterImpl) presenter).canSendGift(anchorId, UserManager.getUdbUserId(), roomId, command);
    }

    public void setRoomContentListener(INikoRoomContentListener contentListener) {
        this.contentListener = contentListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        // Event type 65 opens the gift dialog after a 200 ms delay on the main thread. isAdded is
        // checked because the fragment may be detached by the time the delay ends.
        if (event.type == 65) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        showGiftDialog(null, 3, false);
                    }
                }
            }, 200, TimeUnit.MILLISECONDS);
        }
    }


    private void enterRoomIfLoggedIn() {
        // A logged-out user triggers no room entry here. The presenter cast relies on
        // createPresenter.
        if (UserManager.isLogin()) {
            ((NikoLivingRoomContentPresenterImpl) presenter).onRoomEnter(anchorId);
        }
    }

    private void subscribePlayerState() {
        // Player states arrive on the main thread. Each state goes to onPlayerStateChanged,
        // completion of the stream calls showFocusGuide, and errors are only logged. addDisposable
        // keeps the subscription for disposal.
        addDisposable(MediaSDKWrapper.getInstance()
                .getPlayerState()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> this.showFocusGuide())
                .subscribe(state -> this.onPlayerStateChanged(state),
                        e -> logPlayerError(e))
        );
    }

    private void showFocusGuide() throws Exception {
        // Called only when the player-state stream completes. It updates the focus-guide manager's
        // local follow list for this anchor and room.
        FocusGuideMgr.getInstance().updateLocalFollowList(anchorId, roomId);
    }

    private void onPlayerStateChanged(LivingRoomPlayerStateMgr.State state) throws Exception {
        // Only the PLAYING state starts the follow guide for the anchor. Every state is logged
        // together with a flag that says whether it is LOADING.
        if (state == LivingRoomPlayerStateMgr.State.PLAYING) {
            FocusGuideMgr.getInstance().startFollow(anchorId);
        }
        LogUtils.d("getLivingRoomPlayerState :" + (state == LivingRoomPlayerStateMgr.State.LOADING) + ", state:" + state);
    }

    private static void logPlayerError(Throwable e) throws Exception {
        Log.i("jdoe", "message: " + e.getMessage());
        KLog.error(e.getMessage());
    }

    private void initRoomArguments() {
        // Arguments replace the ids only when they are present; without arguments roomId and
        // anchorId keep their previous values. In both cases the magic box and the gift box are
        // loaded with the roomId that results.
        if (getArguments() != null) {
            roomId = getArguments().getLong("roomId");
            anchorId = getArguments().getLong("anchorId");
        }
        mMagicBoxView.loadGifts(roomId);
        mGiftBoxView.setRoomContext(roomId, getActivity());

        LogUtils.tag(getClass().getSimpleName()).d("=== mRoomId : " + roomId + ", mAnchorId : " + anchorId);
    }

    @Override
    protected void onSeatLocked(int position) {
        if (contentListener != null) {
            contentListener.onGameStateChanged(position);
        }
    }

    private void initSeatListeners() {
        // Seat taps are handled in three separate listeners: own-room seats, the other PK side's
        // seats, and jumps to another room.
        mSeatcontainer.attachFragment(this);
        mSeatcontainer.setOnSeatClickListener(new IOnSeatClickListener() {
            @Override
            public void onSeatClick(SeatInfo item, int seatIndex) {
                // A tap with no seat data is ignored.
                if (item == null) {
                    return;
                }
                // Seat index 9 has its own branch. It always reports the half-profile page view,
                // even when the seat is empty, and only then checks whether the seat is occupied.
                if (seatIndex == 9) {
                    // The reported role is streamer when the user is the anchor, guest when the
                    // user is on mic, and audience otherwise. The anchor check comes first.
                    String obj = "audience";
                    if (UserManager.getUdbUserId() == LivingRoomManager.getInstance().getAnchorId()) {
                        obj = "streamer";
                    } else if (AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId())) {
                        obj = "guest";
                    }
                    TrackerManager.getInstance().onEvent(EventEnum.SYS_PAGESHOW_HALFPROFILEPAGE_ROOM,
                            "operator", obj,
                            "from", "seat");
                    if (!item.isEmptySeat) {
                        // Tapping a seat you occupy yourself opens your own data card, with source
                        // "6" when you are the anchor and "4" otherwise.
                        if (item.mcUser != null && item.mcUser.lUid == UserManager.getUdbUserId()) {
                            if (item.mcUser.lUid == LivingRoomManager.getInstance().getAnchorId()) {
                                LivingRoomUtil.showDataCard(getFragmentManager(), item.mcUser.lUid, "6", 2, true, item.mcUser.getIVipLev());
                            } else {
                                LivingRoomUtil.showDataCard(getFragmentManager(), item.mcUser.lUid, "4", 2, true, item.mcUser.getIVipLev());
                            }
                        } else {
                            // Another occupant's profile is requested by posting event 1027 with
                            // their uid under user_id_key. Unlike the branch for the other seats,
                            // this one adds no user_noble_key.
                            EventCenter eventCenter = new EventCenter<>(1027);
                            Bundle bundle = new Bundle();
                            bundle.putLong("user_id_key", item.mcUser.lUid);
                            eventCenter.setData(bundle);
                            EventBusManager.post(eventCenter);
                        }
                    } else {
                        // Only the anchor or an admin may request an empty seat 9. Anyone else
                        // gets a toast and nothing else happens.
                        if (!(anchorId == UserManager.getUdbUserId()) && !LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId())) {
                            ToastUtil.showToast(R.string.up_host_seat_error_tips);
                            return;
                        }
                        if (contentListener != null) {
                            contentListener.onSeatRequest();
                        }
                    }
                } else {
                    // For the other seats, admins are treated like the owner. If the admin list is
                    // not loaded, only the owner check counts.
                    boolean isAnchor = LivingRoomManager.getInstance().checkIsOwnRoom();
                    List<Long> administrators = LivingRoomManager.getInstance().getAdminUserIdsProperty().getValue();
                    if (administrators != null) {
                        isAnchor |= administrators.contains(UserManager.getUdbUserId());
                    }
                    // For example, an admin who taps locked seat 3 gets showSeatMenu(true, 3). An
                    // audience member who taps the same locked seat gets nothing. An audience
                    // member who taps an empty seat 3 sends onGameStateChanged(3) to the host.
                    if ((item.isEmptySeat || item.isLocked) && isAnchor) {
                        showSeatMenu(item.isLocked, seatIndex);
                    } else {
                        if (item.isLocked) {
                            return;
                        }
                        if (item.isEmptySeat) {
                            if (contentListener != null) {
                                contentListener.onGameStateChanged(seatIndex);
                            }
                        } else {
                            String obj = "audience";
                            if (UserManager.getUdbUserId() == LivingRoomManager.getInstance().getAnchorId()) {
                                obj = "streamer";
                            } else if (AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId())) {
                                obj = "guest";
                            }
                            TrackerManager.getInstance().onEvent(EventEnum.SYS_PAGESHOW_HALFPROFILEPAGE_ROOM,
                                    "operator", obj,
                                    "from", "seat");
                            // The rules for your own seat and for other users match the seat 9
                            // branch, except that the profile event here also carries the noble
                            // level.
                            if (item.mcUser.lUid == UserManager.getUdbUserId()) {
                                if (item.mcUser.lUid == LivingRoomManager.getInstance().getAnchorId()) {
                                    LivingRoomUtil.showDataCard(getFragmentManager(), item.mcUser.lUid, "6", 2, true, item.mcUser.getIVipLev());
                                } else {
                                    LivingRoomUtil.showDataCard(getFragmentManager(), item.mcUser.lUid, "4", 2, true, item.mcUser.getIVipLev());
                                }
                            } else {
                                EventCenter eventCenter = new EventCenter<>(1027);
                                Bundle bundle = new Bundle();
                                bundle.putLong("user_id_key", item.mcUser.lUid);
                                bundle.putInt("user_noble_key",item.mcUser.getIVipLev());
                                eventCenter.setData(bundle);
                                EventBusManager.post(eventCenter);
                            }
                        }
                    }
                }
            }
        });
        // Seats on the other PK side only open profiles. Both branches post the same event 1027
        // with uid and noble level, so the index does not change the result. Seats without a user
        // are ignored.
        mSeatcontainer.setOnPkOtherWaySeatClickListener(new IOnSeatClickListener() {
            @Override
            public void onSeatClick(SeatInfo item, int otherWaySeatIndex) {
                if (item == null || item.mcUser == null) {
                    return;
                }
                if (otherWaySeatIndex == 9) {
                    EventCenter eventCenter = new EventCenter<>(1027);
                    Bundle bundle = new Bundle();
                    bundle.putLong("user_id_key", item.mcUser.lUid);
                    bundle.putInt("user_noble_key",item.mcUser.getIVipLev());
                    eventCenter.setData(bundle);
                    EventBusManager.post(eventCenter);
                } else {
                    EventCenter eventCenter = new EventCenter<>(1027);
                    Bundle bundle = new Bundle();
                    bundle.putLong("user_id_key", item.mcUser.lUid);
                    bundle.putInt("user_noble_key",item.mcUser.getIVipLev());
                    eventCenter.setData(bundle);
                    EventBusManager.post(eventCenter);
                }
            }
        });
        mSeatcontainer.setOnEnterOtherRoomListener(new AudioRoomSeatContainerLayout.OnEnterOtherRoomListener() {
            @Override
            public void onEnterOtherRoom(long roomId, long anchorId) {
                if (getActivity() == null) {
                    return;
                }
                // A jump is skipped when the fragment is detached or when either id is zero.
                if (roomId == 0 || anchorId == 0) {
                    return;
                }
                LogUtils.tag(TAG).i("iv_close click call finish");
                // The current room activity finishes and the manager leaves the room before the
                // new room activity is launched with the same id keys that newInstance uses. The
                // jump is then reported with the target room id.
                getActivity().finish();
                LivingRoomManager.getInstance().leaveRoom();
                Intent intent = new Intent(getContext(), NikoLivingRoomActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("roomId", roomId);
                bundle.putLong("anchorId", anchorId);
                intent.putExtras(bundle);

                OpenLivingRoomUtil.launchLivingRoom(getContext(), intent);

                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_JUMPROOM_PK_ROOMPAGE, "roomid",
                        String.valueOf(roomId));
            }
        });
    }


    private void initPkEntrance() {
        // Adds the PK entrance as a child fragment in fl_pk_plugin. commitAllowingStateLoss lets
        // the commit go ahead even if state has already been saved. Then the fragment follows PK
        // mode changes on the main thread.
        AudioPkEntranceFragment audioPkEntranceFragment = AudioPkEntranceFragment.Companion.newInstance(roomId);
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fl_pk_plugin, audioPkEntranceFragment, AudioPkEntranceFragment.class.getSimpleName())
                .commitAllowingStateLoss();
        addDisposable(LivingRoomManager.getInstance()
                .getPkModeProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pkMode -> this.onPkModeChanged(pkMode),
                        e -> logPkModeError(e)));
    }

    // In PK mode the guest row's top margin is 65 dp; otherwise it is 1 dp. The one-shot layout
    // listener is attached before setLayoutParams, so the layout pass that the new margin causes
    // measures the guest row again and resizes the public message view.
    private void onPkModeChanged(Boolean pkMode) throws Exception {
        KLog.info(TAG, "on getIsPKMode() " + pkMode);
        ViewGroup.LayoutParams lp = mLLGuest.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
            final int topMargin = pkMode ? ScreenUtil.dp2px(65f) : ScreenUtil.dp2px(1f);
            mLLGuest.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing itself first means the listener handles only one layout pass per
                    // mode change.
                    mLLGuest.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mLLGuest.getGlobalVisibleRect(guestVisibleRect);
                    updatePublicMessageViewHeight();
                }
            });
            marginLayoutParams.topMargin = topMargin;
            mLLGuest.setLayoutParams(lp);
        }
    }

    private static void logPkModeError(Throwable e) throws Exception {
        KLog.error(TAG, e);
    }

    private void subscribeFamilyScoreEvents() {
        // Close notices with id 4039 remove the family score fragment when it exists.
        addDisposable(RxWebSocket.observeById(4039, PkFamilyScoreCloseNotice.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pkFamilyScoreCloseNotice -> this.onFamilyScoreClosed(pkFamilyScoreCloseNotice),
                        throwable -> logFamilyScoreCloseError(throwable))
        );
        // Offline-flag values pass through unchanged, while every score update notice with id 4038
        // maps to true. true adds the family score fragment; false does nothing, because removal
        // happens only on a close notice. For example, an update notice while the fragment is
        // already shown leaves it in place.
        addDisposable(Observable.merge(LivingRoomManager.getInstance()
                .getOfflineFlagProperty()
                .map(offlineFlag -> logFamilyPkMode(offlineFlag)), RxWebSocket.observeById(4038, PkFamilyScoreUpdateNotice.class)
                .map(pkFamilyScoreUpdateNotice -> logFamilyScoreUpdate(pkFamilyScoreUpdateNotice)))
                .subscribe(show -> this.showFamilyScoreFragment(show),
                        throwable -> logFocusError(throwable))
        );
    }

    private void onFamilyScoreClosed(PkFamilyScoreCloseNotice pkFamilyScoreCloseNotice) throws Exception {
        LogUtils.tag(TAG).i("pkFamilyScoreCloseNotice = %s", pkFamilyScoreCloseNotice);
        Fragment familyScoreFragment = getChildFragmentManager().findFragmentByTag(FamilyScoreFragment.class.getSimpleName());
        if (familyScoreFragment == null) {
            return;
        }
        getChildFragmentManager()
                .beginTransaction()
                .remove(familyScoreFragment)
                .commitAllowingStateLoss();
    }

    private static void logFamilyScoreCloseError(Throwable throwable) throws Exception {
        LogUtils.tag(TAG).e(throwable);
    }

    private static Boolean logFamilyPkMode(Boolean familyPkMode) throws Exception {
        LogUtils.tag(TAG).i("isFamilyPkMode = %s", familyPkMode);
        return familyPkMode;
    }

    private static Boolean logFamilyScoreUpdate(PkFamilyScoreUpdateNotice pkFamilyScoreUpdateNotice) throws Exception {
        LogUtils.tag(TAG).i("pkFamilyScoreUpdateNotice = %s", pkFamilyScoreUpdateNotice);
        return true;
    }

    private void showFamilyScoreFragment(Boolean show) throws Exception {
        if (show) {
            // The tag lookup makes sure that repeated true values add only one fragment.
            Fragment familyScoreFragment = getChildFragmentManager().findFragmentByTag(FamilyScoreFragment.class.getSimpleName());
            if (familyScoreFragment != null) {
                return;
            }
            FamilyScoreFragment familyScoreFragmentForPunishment = FamilyScoreFragment.Companion.newInstance(roomId);
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_family_score, familyScoreFragmentForPunishment, FamilyScoreFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    private static void logFocusError(Throwable throwable) throws Exception {
        LogUtils.tag(TAG).e(throwable);
    }

    private void initViewerList() {
        // The fragment receives both viewer-count updates and viewer item clicks from the list
        // view.
        this.mLivingRoomViewerListView.setupdateViewerCountListener(this);
        this.mLivingRoomViewerListView.setOnItemClickListener(this);
    }


    private void initPublicMessageView() {
        // The expand control is hidden. Sender clicks and game-center opens go to listeners held
        // by the base fragment.
        mPublicMessageView.setExpandVisible(false);
        mPublicMessageView.setOnSenderClickListener(senderClickListener);
        mPublicMessageView.setOnOpenGameCenterListener(gameCenterListener);
        mPublicMessageView.setOnNickNameClickByPubMsgListener(new OnNickNameClickByPubMsgListener() {
            @Override
            public void onNickNameClick(long uid, String nickName, int liveLevel) {
                // A tapped nickname opens that user's data card, telling the card whether the
                // current user owns the room.
                LivingRoomUtil.showDataCard(getFragmentManager(), uid, "", LivingRoomManager.getInstance().checkIsOwnRoom(), 0, "", true,liveLevel);
            }
        });
        mPublicMessageView.setOnShareClickListener(new AnchorShareViewHolder.OnShareClickListener() {
            @Override
            public void onShareClick() {
                // The share dialog takes the anchor's avatar and name from the current room info
                // property, so this expects room info to be loaded.
                LiveRoomRsp liveRoomProperties = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
                ShareUtil.shareLiveRoom(getFragmentManager(), roomId, anchorId, EventEnum.ROOM_SHARE_CLICK, true, false,
                        liveRoomProperties.getSAnchorAvatarUrl(), liveRoomProperties.getSAnchorName(), LivingRoomManager.getInstance().getPkState());
            }
        });

        // Each of these one-shot listeners records its view's screen rectangle after the first
        // layout pass and then tries the height update. Whichever listener fires second finds both
        // rectangles filled.
        mLLGuest.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLLGuest.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mLLGuest.getGlobalVisibleRect(guestVisibleRect);
                updatePublicMessageViewHeight();
            }
        });

        mAudioRoomBottomContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mAudioRoomBottomContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mAudioRoomBottomContainer.getGlobalVisibleRect(bottomContainerRect);
                updatePublicMessageViewHeight();
            }
        });
    }

    /**
     * 根据上下两个图标的位置动态计算公屏信息view的高度
     */
    private void updatePublicMessageViewHeight() {
        // The height is the gap in screen pixels from the guest row's bottom to the bottom
        // container's top. For example, a guest bottom of 600 and a container top of 1500 give
        // 900. A gap of zero or less, as when the views overlap, keeps the previous height.
        if (guestVisibleRect.isEmpty() || bottomContainerRect.isEmpty())
            return;
        int publicMessageViewHeight = bottomContainerRect.top - guestVisibleRect.bottom;
        LogUtils.e("updatePublicMessageViewHeight=========%s,mRectBottom.top=%s,mRectGuest.bottom=%s", publicMessageViewHeight, bottomContainerRect.top, guestVisibleRect.bottom);
        if (publicMessageViewHeight > 0) {
            ViewGroup.LayoutParams layoutParams = mPublicMessageView.getLayoutParams();
            layoutParams.height = publicMessageViewHeight;
            LogUtils.e("updatePublicMessageViewHeight=========%s", publicMessageViewHeight);
            mPublicMessageView.setLayoutParams(layoutParams);
        }
    }


    private void initBanner() {
        mLiveRoomBannerView.setListener(new LiveRoomBannerView.Listener() {
            @Override
            public void onRecomClick(CommonRecom recom) {
                // A recommendation with no redirect URL is ignored. Otherwise the URL opens in a
                // web dialog for the anchor with game id -1.
                if (recom == null || TextUtils.isEmpty(recom.redirectUrl)) {
                    return;
                }
                LivingRoomUtil.showWebDialog(getChildFragmentManager(), anchorId, recom.redirectUrl, -1);
            }
        });
    }

    private void initBottomContainer() {
        mAudioRoomBottomContainer.setBottomContainerClickListener(new NikoAudioRoomBottomContainer.OnBottomContainerClickListener() {
            @Override
            public void onMessageClick() {
                // Opens the base fragment's text input for a public message.
                showSayInput();
            }

            @Override
            public void onImButtonSelected(LivingRoomImButtonView view) {
                // Reports type "2" when the IM button shows no unread count and "1" when it does.
                NikoTrackerManager.getInstance().onEvent(EventEnum.LIVE_IMICON_CLICK, "type", TextUtils.isEmpty(view.getImMsgCountText()) ? "2" : "1");

            }

            @Override
            public void onMenuClick(int enterStatus, int linkStatus, int status) {
                // A new menu dialog is built on each click, and every click listener is wired to
                // it before it is shown.
                LiveRoomMenuDialog dialog = LiveRoomMenuDialog.newInstance(enterStatus, linkStatus, status, false);
                dialog.setVolumeClickListener(new
                                                      View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View v) {
                                                              new VolumeDialog().show(getChildFragmentManager(), VolumeDialog.class.getName());
                                                          }
                                                      }
                );
                dialog.setSpeakerClickListener(
                        new LiveRoomMenuDialog.OnSpeakerClickListener() {
                            @Override
                            public void onSpeakerClick(boolean speaker) {
                                // Reports 0 for the speaker and 1 otherwise, always with from set
                                // to 2.
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_HEADSET_LIVEROOM, "type", String.valueOf(speaker ? 0 : 1), "from", String.valueOf(2));
                            }
                        }
                );
                dialog.setEmotionClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showGamePanel();
                            }
                        }
                );
                // The PK and lock buttons call the helper methods declared in this anonymous
                // listener.
                dialog.setPkClickListener(this::showPkInviteDialog);
                dialog.setLockClickListener(this::showRoomPasswordDialog);
                dialog.setProportionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.d("setOnProportionClickListener");
                    }
                });
                dialog.show(getChildFragmentManager(), LiveRoomMenuDialog.class.getName());
            }

            private void showPkInviteDialog(View view) {
                AudioRoomPkInviteDialog.newInstance()
                        .show(getChildFragmentManager(), AudioRoomPkInviteDialog.class.getSimpleName());
            }

            private void showRoomPasswordDialog(View view) {
                // When the lock button is selected, the room's password lock is cancelled through
                // a request kept by addDisposable. Otherwise the password dialog opens for the
                // current room with argument 1.
                if (view.isSelected()) {
                    addDisposable(RoomPasswordDialog.Companion.cancelRoomLockPwd(LivingRoomManager.getInstance().getRoomId()));
                } else {
                    RoomPasswordDialog.Companion.newInstance(LivingRoomManager.getInstance().getRoomId(), 1).show(getChildFragmentManager(), RoomPasswordDialog.class.getSimpleName());
                }
            }

            @Override
            public void onQueueItemClick(int state) {
                //连续点击判断
                if (RxClickUtils.isFastClick(1000)) {
                    return;
                }
                // A logged-out user is sent to the login screen instead.
                if (!UserManager.isLogin()) {
                    LoginActivity.start(getActivity());
                    return;
                }
                // The owner or an admin gets the anchor-side list dialog for seat index 0.
                // KEY_TYPE is 1 for state 0, 2 for state 4, and left unset for any other state.
                if (LivingRoomManager.getInstance().checkIsOwnRoom() || LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId())) {
                    //房主,显示所有麦的弹窗
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_SEAT_INDEX", 0);
                    if (state == 0) {
                        bundle.putInt("KEY_TYPE", 1);
                    } else if (state == 4) {
                        bundle.putInt("KEY_TYPE", 2);
                    }
                    NikoAudioViewerListAnchorDialog.newInstance(bundle).show(getFragmentManager(), NikoAudioViewerListAnchorDialog.class.getName());

                } else {//用户
                    // For other users, state 2 requests audio permission before joining, state 3
                    // asks for confirmation before leaving, and state 1 opens the queue dialog.
                    // Any other state does nothing.
                    if (state == 2) {//上麦
                        if (mediaCallPermissionHelper == null) {
                            mediaCallPermissionHelper = new NikoMediaCallPermissionHelper(getActivity(), getFragmentManager());
                        }
                        mediaCallPermissionHelper.requestAudioPermission(this::handleMicPermission);
                    } else if (state == 3) {//下麦
                        showDownMicConfirm();
                    } else if (state == 1) {//排队
                        NikoAudioViewerListAudienceDialog.newInstance(new Bundle()).show(getFragmentManager(), NikoAudioViewerListAudienceDialog.class.getName());
                    }
                }

            }

            private void handleMicPermission(boolean result) {
                // On grant the user starts joining as a guest and the view model's seat state is
                // set to 0. A denial leaves everything unchanged.
                if (result) {
                    AudioRoomEventHelper.startJoinAsGuest(anchorId, 2);
                    OnMicEventHelper.INSTANCE.setEventParams(2);
                    viewModel.setSeatState(0);
                }
            }

            @Override
            public void onPanelClosed() {
                // The from value is "2" when the user is on mic and "3" otherwise. Then event 1029
                // is posted, the code onEventComing answers with the game panel.
                String from = AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId()) ? "2" : "3";
                TrackerManager.getInstance().onEvent(EventEnum.VOICEROOM_EMOJI_CLICK, "from", from);
                EventBusManager.post(new EventCenter<>(1029));
            }

            @Override
            public void onMuteToggled(boolean selected) {
                // A selected button means muted. For example, selected true reports res "0",
                // closes the mic and sets micEnabled to false.
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_MIC_CLICK_LIVEROOM, "res", selected ? "0" : "1", "from", "panel", "type", "2");
                AudienceAudioRoomMgr.getInstance().setMicOpen(!selected);
                micEnabled = !selected;
            }

            @Override
            public void onMuteViewToggled(boolean selected, View view) {

            }

            @Override
            public void onSpeakStateChanged(boolean speaking) {
                // The speaking flag is passed directly to the manager as the speaker state.
                AudienceAudioRoomMgr.getInstance().setSpeakerOpen(speaking);
            }

            @Override
            public void onSendGiftClick() {
                // 关闭新用户引导
                NewUserGiftGuideViewModel newUserGiftGuideViewModel = ViewModelProviders.of(NikoLivingRoomContentFragmentForAudio.this).get(NewUserGiftGuideViewModel.class);
                if (newUserGiftGuideViewModel != null) {
                    newUserGiftGuideViewModel.setShowTipsWindow(false);
                }
                showGiftDialogDefault(1, false);
            }

            @Override
            public void onGameSwitchClick() {
                // Posts event 1030 for whoever handles game switching.
                EventBusManager.post(new EventCenter<>(1030));
            }

            @Override
            public void onRoomStateChanged() {

            }

            @Override
            public void onGameCenterClick(String url, int gameId) {
                // Uses the anchor id from the room manager rather than this fragment's anchorId.
                LivingRoomUtil.showWebDialog(getChildFragmentManager(), LivingRoomManager.getInstance().getAnchorId(), url, gameId);
            }
        });

        // The panel and the mute button are read after the listener is set. The starting panel
        // state is 3 when the user is already on mic and 2 otherwise; the log texts elsewhere call
        // these STATE_DISCONNECT and STATE_JOIN.
        queuePanel = mAudioRoomBottomContainer.getNikoAudioRoomQueuePanel();

        LogUtils.d("init mAudioRoomBottomContainer isOnMic %s", AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId()));

        if (AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId())) {
            queuePanel.updateState(3);
        } else {
            queuePanel.updateState(2);
        }

        btnMute = mAudioRoomBottomContainer.getBtnMute();
    }


    private void initGameContainer() {
        // The game container is given live type 1.
        mGameContainerView.setLiveType(1);
    }

    private void showGamePanel() {
        // An existing dialog is reused through its tag, and a dialog is shown only if it is not
        // already added. Repeated requests, such as a menu tap followed by event 1029, therefore
        // never stack two panels.
        PokoLivingRoomGameDialog gameDialog = (PokoLivingRoomGameDialog) getChildFragmentManager().findFragmentByTag(PokoLivingRoomGameDialog.class.getName());
        if (gameDialog == null) {
            gameDialog = PokoLivingRoomGameDialog.newInstance();
        }
        if (!gameDialog.isAdded()) {
            gameDialog.showAllowingStateLoss(getChildFragmentManager(), PokoLivingRoomGameDialog.class.getName());
        }
    }


    private void subscribeGradeUpNotice() {
        // Level-up notices with id 1042 are handled on the main thread, and errors are only
        // logged.
        addDisposable(RxWebSocket.observeById(1042, UserLiveGradeUpMessageNotice.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userLiveGradeUpMessageNotice -> this.onLiveGradeUp(userLiveGradeUpMessageNotice),
                        throwable -> logGiftEventError(throwable))
        );
    }

    private void onLiveGradeUp(UserLiveGradeUpMessageNotice userLiveGradeUpMessageNotice) throws Exception {
        // Shows the level dialog first, then acknowledges the notice to the server with the user
        // id model and the new live level. The response code is only logged.
        MoneyLevelNoticeDialog moneyLevelNoticeDialog = MoneyLevelNoticeDialog.Companion.newInstance(userLiveGradeUpMessageNotice);
        moneyLevelNoticeDialog.show(getChildFragmentManager(), MoneyLevelNoticeDialog.class.getSimpleName());
        UpGradeNoticeAckReq upGradeNoticeAckReq = new UpGradeNoticeAckReq();
        upGradeNoticeAckReq.tid = UserManager.getUserIdModel();
        upGradeNoticeAckReq.liveLevel = userLiveGradeUpMessageNotice.lliveLevel;
        addDisposable(RetrofitManager.getInstance().create(ApiServer.class).upGradeNoticeAck(upGradeNoticeAckReq).compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(tafResponse -> logGradeUpAck(tafResponse),
                        throwable -> logExitError(throwable))
        );
    }

    private static void logGradeUpAck(TafResponse tafResponse) throws Exception {
        LogUtils.tag(TAG).i("upGradeNoticeAck rsp code = " + tafResponse.getCode());
    }

    private static void logExitError(Throwable throwable) throws Exception {
        LogUtils.tag(TAG).e(throwable);
    }

    private static void logGiftEventError(Throwable throwable) throws Exception {
        LogUtils.tag(TAG).e(throwable);
    }

    private void bindLifecycleWidgets() {
        // Registers seven widgets and then sends them create. Later resume, pause and destroy
        // dispatches reach only these widgets.
        widgetLifecycleManager.addWidget(live_room_normal_gift_send_effect_fullscreen);
        widgetLifecycleManager.addWidget(mLayoutNormalGift);
        widgetLifecycleManager.addWidget(mBannerView);
        widgetLifecycleManager.addWidget(mEnterNoticeView);
        widgetLifecycleManager.addWidget(mVFullScreenGift);
        widgetLifecycleManager.addWidget(mLayoutPaymentBarrageAnim);
        widgetLifecycleManager.addWidget(paymentView);
        widgetLifecycleManager.dispatchCreate();
    }

    private void initViewModel() {
        // The view model is scoped to this fragment, and initAudioRoom uses the roomId that
        // initRoomArguments set. The observers are bound to this fragment's lifecycle, so each
        // handler runs only while the fragment is active.
        viewModel = ViewModelProviders.of(this).get(NikoLivingRoomFragmentForAudioViewModel.class);
        LogUtils.tag(TAG).i("Model.init roomId : " + roomId + ", this:" + this);
        LogUtils.tag("call AnchorAudioRoomMgr init roomId:" + roomId);
        viewModel.initAudioRoom(roomId);
        // Each event below drives one queue-panel state. Some handlers also update btnMute and
        // micEnabled.
        viewModel.getKickedEvent().observe(this, this::onUpMicSuccess);
        viewModel.getUpMicErrorEvent().observe(this, this::onUpMicError);
        viewModel.getInvitedEvent().observe(this, this::onDownMicSuccess);
        viewModel.getMicDownEvent().observe(this, this::onStopWaitMicSuccess);
        viewModel.getNoSeatEvent().observe(this, this::onUserJoinWaiting);
        viewModel.getRefreshEvent().observe(this, this::onQueueReset);
        viewModel.getMicStoppedEvent().observe(this, this::onMicStateJoin);
        viewModel.getSpeakForbidden().observe(this,this::exitAfterFocus);
    }

    private void onUpMicSuccess(Void aVoid) {
        LogUtils.tag(TAG).d("getUpMicSuccess updateState - STATE_DISCONNECT");
        // The panel moves to state 3 and the mute button appears. The button is selected when the
        // user's mic is closed, and micEnabled copies the manager's mic state. For example, an
        // open mic gives selected false and micEnabled true.
        queuePanel.updateState(3);
        btnMute.setVisibility(View.VISIBLE);
        SeatInfo seatInfo = AudienceAudioRoomMgr.getInstance().findSeatByUid(UserManager.getUdbUserId());
        // Clickability changes only when an occupied seat is found for this user; otherwise the
        // button keeps its previous clickable state.
        if (seatInfo != null && !seatInfo.isEmptySeat) {
            //设置是否禁言，能否点击，true能点击，false不能点击
            btnMute.setClickable(!seatInfo.isForbidSpeak);
        }
        LogUtils.tag(TAG).d("mBtnMute " + !AudienceAudioRoomMgr.getInstance().isMyMicOpen());
        btnMute.setSelected(!AudienceAudioRoomMgr.getInstance().isMyMicOpen());
        micEnabled = AudienceAudioRoomMgr.getInstance().isMyMicOpen();
    }

    private void onUpMicError(NikoLivingRoomFragmentForAudioViewModel.UpMicError upMicError) {
        // Sub-code 3 moves the panel to state 3. Sub-codes 1, 4 and 7 move it to state 1. Any
        // other code returns it to state 2, hides and deselects the mute button and clears
        // micEnabled.
        if (upMicError.subCode == 3) {
            LogUtils.tag(TAG).d("getUpMicErrorLiveData UP_MIC_ERROR_CODE_3 updateState - STATE_DISCONNECT");
            queuePanel.updateState(3);
        } else if (upMicError.subCode == 1
                || upMicError.subCode == 4
                || upMicError.subCode == 7) {
            queuePanel.updateState(1);
        } else {
            LogUtils.tag(TAG).d("getUpMicErrorLiveData else updateState - STATE_JOIN");
            queuePanel.updateState(2);
            btnMute.setVisibility(View.GONE);
            LogUtils.tag(TAG).d("mBtnMute false");
            btnMute.setSelected(false);
            micEnabled = false;
        }
    }

    private void onDownMicSuccess(Void aVoid) {
        LogUtils.tag(TAG).d("getDownMicSuccess updateState - STATE_JOIN");
        // Resets the panel and the mute button to the not-on-mic state, the same as the fallback
        // branch of onUpMicError.
        queuePanel.updateState(2);
        btnMute.setVisibility(View.GONE);
        LogUtils.tag(TAG).d("mBtnMute false");
        btnMute.setSelected(false);
        micEnabled = false;
    }

    private void onStopWaitMicSuccess(Void aVoid) {
        LogUtils.tag(TAG).d("getStopWaitMicSuccess  updateState - STATE_JOIN");
        // Only the panel changes; the mute button and micEnabled stay as they are.
        queuePanel.updateState(2);
    }

    private void onUserJoinWaiting(Void aVoid) {
        LogUtils.tag(TAG).d("getUserJoinWaitingSuccess  updateState - STATE_WAITING");
        queuePanel.updateState(4);
    }

    private void onQueueReset(Void aVoid) {
        queuePanel.updateState(1);
    }

    private void onMicStateJoin(Void aVoid) {
        // Hides the mute button and clears micEnabled. Unlike onDownMicSuccess, it leaves the
        // button's selected state untouched.
        queuePanel.updateState(2);
        btnMute.setVisibility(View.GONE);
        micEnabled = false;
    }

    // 同步静音按钮的选中与可点击状态
    private void exitAfterFocus(Boolean state) {
        // A false flag while micEnabled is true reopens the mic, deselects the button and makes it
        // clickable. In every other case the button follows the flag: true selects it and blocks
        // clicks, while false with the mic off deselects it and allows clicks.
        if (!state && micEnabled) {
            AudienceAudioRoomMgr.getInstance().setMicOpen(micEnabled);
            btnMute.setSelected(!micEnabled);
            btnMute.setClickable(true);
        } else {
            btnMute.setSelected(state);
            btnMute.setClickable(!state);
        }

    }

    private void showDownMicConfirm() {
        // A new dialog is created on each call and replaces the stored reference. A touch outside
        // the dialog does not close it, and only the positive button acts.
        downMicDialog = new NikoNormalDialog(getActivity());
        downMicDialog.setCancelableOnTouchOutside(false).setMessage(getString(R.string.niko_down_mic_confirm)).setListener(new NikoNormalDialog.Listener() {
            @Override
            public void onPositiveClick(View view) {
                // With no view model, the positive button does nothing, and no quit event is
                // reported either.
                if (viewModel != null) {
                    AudioRoomEventHelper.reportGuestQuitLive(anchorId, 2);
                    OnMicEventHelper.INSTANCE.reportQuitGuest(2);
                    viewModel.cancelUpMic();
                }
            }

            @Override
            public void onNegativeClick(View view) {

            }

            @Override
            public void onDismiss2() {

            }
        }).show();
    }


    // Host callbacks. onSeatRequest fires when the anchor or an admin taps an empty seat 9.
    // onGameStateChanged fires from onSeatLocked and when a non-admin taps an empty seat.
    public interface INikoRoomContentListener {
        void onSeatRequest();

        void onGameStateChanged(int position);
    }

    private void initReserved() {
    }
}
