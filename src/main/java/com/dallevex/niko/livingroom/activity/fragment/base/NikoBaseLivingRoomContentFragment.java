/*
 * Shared base for live-room content fragments. It reads the room and anchor ids from its arguments
 * and routes keyboard changes, player-state changes and, for the room owner, mic-queue changes to
 * hooks that subclasses implement. Taps slide the root view out and back in, and a shared visible
 * flag tracks which way it went. Follow requests arrive as EventBus events: guests get an
 * improve-login dialog, logged-out users go to the login screen, and logged-in users subscribe
 * through LivingRoomCommonViewModel, whose observer shows a toast and reports the result. Order
 * matters: onCreate subscribes to player state before any view exists, initViewsAndEvents needs
 * the bound bottom container, and subscribeRoom needs commonViewModel, which is created at the end
 * of initViewsAndEvents.
 */
package com.dallevex.niko.livingroom.activity.fragment.base;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.LivingRoomPlayerStateMgr;
import com.dallevex.niko.broadcast.activity.audio.viewer.NikoAudioViewerListAnchorDialog;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.common.webview.WebBrowserDialogFragment;
import com.dallevex.niko.common.webview.event.NikoLivingRoomFansWebEvent;
import com.dallevex.niko.common.widget.NikoBottomSelectDialog;
import com.dallevex.niko.livingroom.activity.fragment.LivingLandDialogFragment;
import com.dallevex.niko.livingroom.activity.fragment.viewmodels.LivingRoomCommonViewModel;
import com.dallevex.niko.livingroom.event.NikoOnFocusAnchorClickEvent;
import com.dallevex.niko.livingroom.event.NikoOnSayHiClickEvent;
import com.dallevex.niko.livingroom.manager.LivingInputBarManager;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomApiHelper;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.niko.livingroom.manager.gift.GiftDataEvent;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.niko.livingroom.model.ILivingRoomModel;
import com.dallevex.niko.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.niko.livingroom.utils.LivingRoomReportEventUtil;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomChatViewHolder;
import com.dallevex.niko.livingroom.view.adapter.viewhodler.LivingRoomGameCenterResultViewHolder;
import com.dallevex.niko.livingroom.widget.NikoAudioRoomBottomContainer;
import com.dallevex.niko.livingroom.widget.NikoAudioRoomQueuePanel;
import com.dallevex.niko.livingroom.widget.content.LivingRoomViewerListView;
import com.dallevex.niko.livingroom.widget.giftdialog.NikoLivingRoomGiftDialog2;
import com.dallevex.niko.payment_barrage.NikoPaymentBarrageController;
import com.dallevex.niko.usersystem.event.NikoRefreshFollowListEvent;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.hcg.CoreGift;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.hcg.RoomOnlineUsersChgNotice;
import com.dallevex.omhcg.hcg.SetMcSeatLockedRsp;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.NikoSoftKeyboardStateHelper;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.base.IBaseFragmentView;
import huya.com.libcommon.view.ui.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Queue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type parameters tie the view interface to its presenter, as BaseFragment requires.
 * Subclasses supply the keyboard, player-state and room-lifecycle behaviour through the abstract
 * hooks at the end of the class.
 */
public abstract class NikoBaseLivingRoomContentFragment<V extends IBaseFragmentView, P extends AbsBasePresenter<V>>
        extends BaseFragment<V, P> implements LivingRoomViewerListView.UpdateViewerCountListener {
    /**
     * Set from the arguments in initArguments. roomId is what subscribeRoom subscribes and what
     * the subscribe report names.
     */
    protected long roomId;
    protected long anchorId;
    protected String roomTitle;
    protected String anchorName;
    protected View mainView;
    /**
     * Taken from the bottom container in initViewsAndEvents, so it is null until views are
     * initialized. The owner's mic listener drives its state.
     */
    protected NikoAudioRoomQueuePanel audioRoomQueuePanel;
    /**
     * Set only when the current user owns the room. onDestroyView unregisters it if it is
     * non-null.
     */
    private SimpleAudioRoomEventListener audioRoomListener;
    /**
     * The current user's rank, copied from online-user notices. The input bar reads it as its rank
     * type, and it stays 0 until a notice lists the user.
     */
    protected int viewerRank;
    protected NikoSoftKeyboardStateHelper keyboardStateHelper;
    protected Queue<CoreGift> giftQueue;
    protected CoreGift currentGift;
    /**
     * Created in observeSubscribeState and scoped to this fragment. subscribeRoom dereferences it,
     * so it must not run before initViewsAndEvents.
     */
    protected LivingRoomCommonViewModel commonViewModel;
    @Bind(R.id.bottom_panel_container)
    protected NikoAudioRoomBottomContainer mAudioRoomBottomContainer;
    /**
     * Built lazily, once each, and reused. The animation listener tells the enter and exit
     * animations apart by comparing against these two fields.
     */
    private Animation enterAnimation;
    private Animation exitAnimation;
    /**
     * True while the content is shown. It changes only when an enter or exit animation ends, so a
     * second tap during an exit animation restarts the exit instead of reversing it.
     */
    private boolean visible = true;

    private long pendingId = -1;

    private ILivingRoomModel livingRoomModel;

    /**
     * Handed to chat rows. Tapping a sender reports the tap with the viewer's role and opens that
     * sender's data card. Dismissing it opens the gift dialog on a preselected gift.
     */
    protected LivingRoomChatViewHolder.OnSenderClickListener senderClickListener = new LivingRoomChatViewHolder.OnSenderClickListener() {
        @Override
        public void onSenderClicked(String senderName, long senderId, String extra, int nobleLevel) {
            // The role checks run in order. The anchor is reported as streamer even when on mic,
            // any other user on mic as guest, and everyone else as audience.
            String operator = "audience";
            if (UserManager.getUdbUserId().longValue() == LivingRoomManager.getInstance().getAnchorId()) {
                operator = "streamer";
            } else if (AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId().longValue())) {
                operator = "guest";
            }
            TrackerManager.getInstance().onEvent(EventEnum.SYS_PAGESHOW_HALFPROFILEPAGE_ROOM, "operator", operator, "from", "public_screen");
            LivingRoomUtil.showDataCard(getFragmentManager(), senderId, "1", 3, extra, true, nobleLevel);
        }

        @Override
        public void onSenderDismissed() {
            // Preselects the type-two gift found by GiftDataMgr. showGiftDialog drops this bundle
            // if a gift dialog is already added.
            Bundle bundle = new Bundle();
            bundle.putSerializable("selected_gift", GiftDataMgr.getInstance().findTypeTwoGift());
            showGiftDialog(bundle, 1, false);
        }
    };

    protected LivingRoomGameCenterResultViewHolder.OnOpenGameCenterListener gameCenterListener = new LivingRoomGameCenterResultViewHolder.OnOpenGameCenterListener() {
        @Override
        public void onOpenGameCenter(String game, int height) {
            LogUtils.d("live game open game %s, height : %d:", game, height);
            // Opens the game page in a web dialog for the current anchor and converts the
            // requested height from dp to pixels. For example, 300 becomes 300 dp's worth of
            // pixels on this screen.
            LivingRoomUtil.showWebDialog(getFragmentManager(), LivingRoomManager.getInstance().getAnchorId(), game,
                    ScreenUtil.dpToPx(height));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes to player-state changes as soon as the fragment is created, before its views
        // exist. The disposable is handed to addDisposable.
        hideGiftPanel();
        GiftEffectResourceMgr.getInstance().syncResources();
    }

    @Override
    protected void initViewsAndEvents() {
        // Needs the ButterKnife binding of mAudioRoomBottomContainer to have run first. The panel
        // it returns is the one the owner's mic listener updates.
        audioRoomQueuePanel = mAudioRoomBottomContainer.getNikoAudioRoomQueuePanel();

        //监听键盘变化
        keyboardStateHelper = new NikoSoftKeyboardStateHelper(getActivity());
        // Forwards each SHOW or HIDDEN state, with the reported height, to onKeyboardStateChanged.
        // Any exception thrown by the subclass hook is caught and printed, so it does not leave
        // the keyboard callback.
        keyboardStateHelper.setOnKeyboardStateListener(new NikoSoftKeyboardStateHelper.OnKeyboardStateListener() {
            @Override
            public void onStateChanged(NikoSoftKeyboardStateHelper.KeyboardState currentState, int keyboardHeight) {
                try {
                    switch (currentState) {
                        case SHOW:
                            onKeyboardStateChanged(true, keyboardHeight);
                            break;
                        case HIDDEN:
                            onKeyboardStateChanged(false, keyboardHeight);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //主播
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            // Only the room owner watches mic users. The listener is kept in a field so
            // onDestroyView can remove it from the shared AudienceAudioRoomMgr.
            audioRoomListener = new SimpleAudioRoomEventListener() {
                @Override
                public void onMcUserUpdated(McUser user) {
                    int waitSize = AudienceAudioRoomMgr.getInstance().getWaitingUsers().size();
                    LogUtils.d("audioRoomEventListener onUserJoinWaitingList size=" + waitSize);
                    // An update to any mic user sets queue state 4. The waiting-list size is only
                    // logged here.
                    audioRoomQueuePanel.updateState(4);
                }

                @Override
                public void onMcUserLeft(McUser leftUser) {
                    int waitSize = AudienceAudioRoomMgr.getInstance().getWaitingUsers().size();
                    LogUtils.d("audioRoomEventListener onUserLeaveWaitingList size=" + waitSize);
                    // When a user leaves, the panel goes to state 0 if nobody is left waiting and
                    // to state 4 otherwise. For example, 0 waiting gives 0 and 2 waiting gives 4.
                    if (waitSize < 1) {
                        audioRoomQueuePanel.updateState(0);
                    } else {
                        audioRoomQueuePanel.updateState(4);
                    }
                }
            };

            AudienceAudioRoomMgr.getInstance().addEventListener(audioRoomListener);
        }
        // Runs last, after the keyboard and mic listeners are set up. Only after this call can
        // subscribeRoom use commonViewModel.
        observeSubscribeState();
    }

    private void observeSubscribeState() {
        commonViewModel = ViewModelProviders.of(this).get(LivingRoomCommonViewModel.class);
        // Observes with this fragment as the lifecycle owner, so results are delivered only while
        // the fragment is active.
        commonViewModel.getSubscriptionState().observe(this, new Observer<LivingRoomCommonViewModel.SubscriRoomState>() {
            @Override
            public void onChanged(@Nullable LivingRoomCommonViewModel.SubscriRoomState state) {
                // Only type 1 states are handled. roomType starts at 1 and becomes 2 in landscape
                // layout, and broadcasting overrides both with 3. For example, a broadcasting
                // owner in landscape reports 3.
                int roomType = 1;
                if (state.type == 1) {
                    if (state.subscribed) {
                        // A successful subscription also enables cohost. After that, double taps
                        // and logged-in follow events return early.
                        ToastUtil.showShort(getString(R.string.living_room_sub_room_success));
                        LivingRoomManager.getInstance().setCohostEnabled(true);
                    }
                    if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {
                        roomType = 2;
                    } else if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
                        roomType = 1;
                    }
                    if (LivingRoomManager.getInstance().isBroadcasting()) {
                        roomType = 3;
                    }
                    // Stays 0 while the room info property has no value yet.
                    int subscribeCount = 0;
                    if (LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue() != null)
                        subscribeCount = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue().subscribeCount;
                    // A success reports 0 in the last slot, and a failure passes the state's error
                    // message in that same slot.
                    if (state.subscribed) {
                        LivingRoomReportEventUtil.reportSubscribeRoom(true, roomType, roomId, subscribeCount, 0);
                    } else {
                        LivingRoomReportEventUtil.reportSubscribeRoom(false, roomType, roomId, subscribeCount, state.errorMessage);
                    }
                }
            }
        });
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        // Without an arguments bundle, both ids stay 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getLong("roomId");
            anchorId = bundle.getLong("anchorId");
        }
        LogUtils.tag(this.getClass().getSimpleName())
                .d("=== mRoomId : " + roomId
                        + ", mAnchorId : " + anchorId);
        livingRoomModel = new LivingRoomModelImpl();
    }

    /**
     * Routes each player state to its subclass hook, and ignores states the switch does not list.
     * Stream errors are only printed, which also ends the subscription.
     */
    private void hideGiftPanel() {
        addDisposable(MediaSDKWrapper.getInstance().getPlayerState()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LivingRoomPlayerStateMgr.State>() {
                    @Override
                    public void accept(LivingRoomPlayerStateMgr.State state) throws Exception {
                        switch (state) {
                            case PLAYING:
                                onPlayerPlaying();
                                break;
                            case FIRST_RENDER_START:
                                onFirstRender();
                                break;
                            case LOADING:
                                onPlayerLoading();
                                break;
                            case STOP:
                                onPlayerStop();
                                break;
                            case ERROR:
                                onPlayerError();
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Called when each enter or exit animation ends, with the new value of the visible flag rather
     * than a keyboard state.
     */
    protected abstract void onKeyboardShown(boolean visible);

    /**
     * A single tap on the room toggles its content: it slides out, and the next tap brings it
     * back.
     */
    public void onScreenClick() {
        if (visible) {
            playExitAnimation();
        } else {
            playEnterAnimation();
        }
    }

    /**
     * A double tap follows the room, through the same event as the follow guide.
     */
    public void onScreenDoubleClick() {
        // The owner and users with cohost enabled do nothing. Everyone else posts a follow event
        // marked not followed, so the follow handler subscribes without arming the room exit.
        if (LivingRoomManager.getInstance().checkIsOwnRoom() || LivingRoomManager.getInstance().isCohostEnabled()) {
            return;
        }
        NikoOnFocusAnchorClickEvent event = new NikoOnFocusAnchorClickEvent("double_click");
        event.setFollowed(false);
        EventBusManager.post(event);
    }

    /**
     * Brings hidden content back, as when the room changes.
     */
    public void resetState() {
        if (!visible) {
            playEnterAnimation();
        }
    }

    /**
     * Whether the content takes over a close request; the base content never does.
     */
    public boolean interceptClose() {
        return false;
    }

    /**
     * Does nothing while the content is visible. Otherwise it starts the shared enter animation on
     * the root view, and the flag turns true only when that animation ends.
     */
    public void playEnterAnimation() {
        if (!visible) {
            if (enterAnimation == null) {
                enterAnimation = createAnimation(R.anim.niko_right_to_left_in);
            }
            mRootView.startAnimation(enterAnimation);
        }
    }

    public void playExitAnimation() {
        if (visible) {
            if (exitAnimation == null) {
                exitAnimation = createAnimation(R.anim.niko_left_to_right_out);
            }
            // With no root view, the exit animation is skipped and visible stays true.
            if (mRootView != null)
                mRootView.startAnimation(exitAnimation);
        }
    }

    /**
     * Loads the animation with the application context and forces a 200 ms duration, whatever the
     * resource declares. One listener serves both animations: on start it shows the root view, and
     * on end it updates the flag, hides the view only after the exit animation, and reports the
     * flag to onKeyboardShown.
     */
    private Animation createAnimation(int resId) {
        Animation animation = AnimationUtils.loadAnimation(BaseApp.getInstance(), resId);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mRootView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The identity check works because the field is assigned when createAnimation
                // returns, which is before the animation can start or end.
                if (animation == enterAnimation) {
                    visible = true;
                } else if (animation == exitAnimation) {
                    mRootView.setVisibility(View.GONE);
                    visible = false;
                }
                onKeyboardShown(visible);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animation;
    }

    public void showGiftDialogDefault(int type, boolean isVisibleNum) {
        // Passes no bundle, so a new dialog carries only what newInstance gives it.
        showGiftDialog(null, type, isVisibleNum);
    }

    public void showGiftDialog(Bundle bundle, int type, boolean isVisibleNum) {
        // An already added dialog is kept as it is instead of a second one being stacked. New
        // arguments apply only to a dialog that is not yet added.
        NikoLivingRoomGiftDialog2 dialog = (NikoLivingRoomGiftDialog2) getChildFragmentManager().findFragmentByTag(NikoLivingRoomGiftDialog2.class.getName());
        if (dialog != null && dialog.isAdded()) return;
        if (dialog == null) dialog = NikoLivingRoomGiftDialog2.newInstance(type, isVisibleNum);
        if (bundle != null)
            dialog.setArguments(bundle);
        // Shows the dialog under its class name, the same tag the lookup above searches for. This
        // is what makes a second call find it.
        dialog.show(getChildFragmentManager(), NikoLivingRoomGiftDialog2.class.getName());
    }

    public void setFollowing(boolean following) {
        // Stores the follow state in LivingRoomManager's pk-enabled flag. In this class,
        // followAnchor and unfollowAnchor call it, and each then posts a follow-list refresh.
        LivingRoomManager.getInstance().setPkEnabled(following);
    }

    protected void followAnchor() {
        setFollowing(true);
        //订阅成功
        EventBusManager.post(new NikoRefreshFollowListEvent());
    }

    protected void unfollowAnchor() {
        setFollowing(false);
        EventBusManager.post(new NikoRefreshFollowListEvent());
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event 1027 carries a Bundle with a user id and a noble level. Other codes and non-Bundle
        // data are ignored, and an id of 0 or less opens nothing.
        if (eventCenter.getEventCode() == 1027) {
            Object data = eventCenter.getData();
            if(data instanceof Bundle){
                Bundle bundle = (Bundle) data;
                long uid = bundle.getLong("user_id_key");
                int noble = bundle.getInt("user_noble_key");
                if(uid > 0){
                    // The anchor's card uses source "6" with type 1, and any other user gets "4"
                    // with type 2. The boolean tells showDataCard whether the card belongs to the
                    // current user.
                    if (uid == LivingRoomManager.getInstance().getAnchorId()) {
                        LivingRoomUtil.showDataCard(getFragmentManager(), uid, "6", UserManager.getUdbUserId() == uid, 1, "", true, noble);
                    } else {
                        LivingRoomUtil.showDataCard(getFragmentManager(), uid, "4", UserManager.getUdbUserId() == uid, 2, "", true, noble);
                    }
                }
            }
        }
    }

    /**
     * Handles follow requests such as double taps. Guests get the follow-themed improve-login
     * dialog. Logged-out users are sent to login, and the subscription waits for a later resume.
     * Logged-in users subscribe at once unless cohost is already enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NikoOnFocusAnchorClickEvent onSayHiClickEvent){
        if(UserManager.isGuest()){
            GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_LIVINGROOM_FOLLOW.id);
            GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) getActivity(), new ClickFilter(), R.string.livingroom_follow_guest_improve, R.drawable.livingroom_guest_improve_bg);
        }else if (!UserManager.isLoggedIn()) {
            // Watches at most two RESUME events. On each one, if the user is logged in by then, it
            // arms onClose when the event was marked followed and then subscribes the room. A
            // resume while still logged out does nothing but uses up one of the two.
            addDisposable(getRxFragmentLifeManager().lifecycle()
                    .filter(fragmentEvent -> fragmentEvent == FragmentEvent.RESUME)
                    .take(2)
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(fragmentEvent -> {
                        if (UserManager.isLoggedIn()) {
                            if (onSayHiClickEvent.getFollowed()) {
                                onClose();
                            }
                            subscribeRoom();
                        }
                    }, e -> KLog.error(e.getMessage())));
            // Login is launched only after the resume watcher is registered, so the resume on
            // returning from login is caught.
            LoginActivity.launch(getActivity());
        } else {
            if (LivingRoomManager.getInstance().isCohostEnabled()) return;
            // onClose is armed before subscribeRoom, and it waits for cohost values to decide
            // whether to leave.
            if (onSayHiClickEvent.getFollowed()) {
                onClose();
            }
            subscribeRoom();
        }
    }

    public void subscribeRoom(){
        // Sets the report source to 3 before subscribing, so the report the observer sends
        // afterwards carries that source.
        LivingRoomReportEventUtil.setSourceFrom(3);
        commonViewModel.subscribeRoom(roomId, 1);
    }

    public void onViewerClick(RoomListUserInfo info, String time){
        LivingRoomUtil.showDataCard(getFragmentManager(), info, time);
    }

    public void onLiveRoomLoaded(LiveRoomRsp data) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NikoOnSayHiClickEvent onSayHiClickEvent){

        // The same click is reported under two event names, each with the greet interval, the link
        // status and the live-mode report value.
        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_SAYHI_CLICK, "from", String.valueOf(CacheManager.greetInterval),
                "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()),
                "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ROOM_PUBLICNEWS_SAYHI_CLICK, "from", String.valueOf(CacheManager.greetInterval),
                "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()),
                "roominfo", LivingRoomManager.getInstance().getLivingModeReport());

        // The actual input opens through showSayInput, which applies its own guest and login
        // checks.
        showSayInput();
    }

    @Subscribe
    public void onRoomOnlineUsersChgNotice(RoomOnlineUsersChgNotice notice){
        // Scans the notice for the current user's id and keeps that entry's rank. If several
        // entries match, the last one wins. A notice without the user leaves the previous rank in
        // place.
        if(notice.vUserList != null && !notice.vUserList.isEmpty()){
            long udbId = UserManager.getUdbUserId();
            for (RoomListUserInfo info:notice.vUserList) {
                if(info.lUserId == udbId)
                    viewerRank = info.iRank;
            }
        }
    }

    @Subscribe
    public void onFansWebEvent(NikoLivingRoomFansWebEvent fansWebEvent){
        // Closes an open web browser dialog, found by its simple class name, before opening the
        // gift dialog on the type-two gift. dismissAllowingStateLoss lets this run even after
        // state has been saved.
        Fragment prev = getFragmentManager().findFragmentByTag(WebBrowserDialogFragment.class.getSimpleName());
        if (prev != null) {
            WebBrowserDialogFragment dialog = (WebBrowserDialogFragment) prev;
            dialog.dismissAllowingStateLoss();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("selected_gift", GiftDataMgr.getInstance().findTypeTwoGift());
        showGiftDialog(bundle, 1, false);
    }

    public void showSayInput() {
        if (UserManager.isGuest()) {
            GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_LIVINGROOM_SAY.id);
            // Guests see the say-themed improve-login dialog, built on this fragment's context
            // cast to RxAppCompatActivity.
            GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) getContext(), new ClickFilter(), R.string.livingroom_say_guest_improve, R.drawable.livingroom_guest_improve_bg);
        } else if (UserManager.isLoggedIn()) {

            // The input bar asks for its rank through this listener, which returns the current
            // viewerRank at the time of each call rather than a copy taken here.
            LivingInputBarManager.getInstance().showInputBar(getFragmentManager(), new LivingLandDialogFragment.OnGetRankListener() {
                @Override
                public int getRankType() {
                    return viewerRank;
                }
            });
        } else {
            // For logged-out users, RxClickUtils.isFastClick throttles the launch, so rapid repeat
            // taps open the login screen only once.
            if (RxClickUtils.isFastClick()) return;

            LoginActivity.launch(getActivity());
        }
    }

    private void onClose() {

        // Takes up to two cohost-property values. The first true value leaves the room and
        // finishes the activity, unless the activity is gone or already finishing. False values
        // are ignored.
        addDisposable(LivingRoomManager.getInstance().getCohostProperty().take(2)
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        Activity activity = getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            LogUtils.i("bindExitAfterFocus call finish");
                            LivingRoomManager.getInstance().leaveRoom();
                            activity.finish();
                        }
                    }
                }, e -> KLog.error(e.getMessage())));
    }

    public void dismissGiftDialog() {
        dismissFragmentDialog(NikoLivingRoomGiftDialog2.class);
    }
    /**
     * 礼物事件订阅
     */
    protected void subscribeGiftEvents() {
        // Hands each gift event to onGiftData on the main thread. Errors are logged, and per Rx
        // rules they end this subscription.
        addDisposable(NikoGiftViewMgr.getInstance().getGiftDataEventSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(giftData -> {
                    onGiftData(giftData);
                }, throwable -> {
                    LogUtils.d("throwable =" + throwable);
                }));
    }

    @Override
    public void onDestroyView() {
        // Resets the shared payment barrage controller. Removing the owner's mic listener stops
        // queue updates from reaching a panel whose view is gone.
        super.onDestroyView();
        NikoPaymentBarrageController.getInstance().reset();
        if (audioRoomListener != null) {
            AudienceAudioRoomMgr.getInstance().removeEventListener(audioRoomListener);
        }
    }

    /**
     * Shows a three-item bottom menu for one seat. The lock state and seat index are captured when
     * the menu opens, and the cancel button only reports the cancel.
     */
    protected void showSeatMenu(boolean isLock, int seatIndex) {
        final NikoBottomSelectDialog dialog = NikoBottomSelectDialog.newInstance();
        dialog.setItemLayoutRes(R.layout.niko_item_gender_select);
        dialog.setShowCancelButton(true);
        dialog.setItemCount(3);
        dialog.setOnCancleBtnListener(new NikoBottomSelectDialog.OnCancleBtnListener() {
            @Override
            public void onCancel() {
                NikoTrackerManager.getInstance().onEvent(EventEnum.HOST_SEAT_CLICK, "action", "cancel");
            }
        });
        dialog.setOnBindItemViewListener((view, position) -> {
            setSeatMenuItem(dialog, isLock, seatIndex, view, position);
        });
        dialog.show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Item 0 invites someone to the seat, item 1 flips its lock, and item 2 moves the current user
     * to it. Item 2 is labelled as a switch when the user already holds a seat and as going on mic
     * otherwise, with an unlock variant of each for a locked seat.
     */
    private void setSeatMenuItem(NikoBottomSelectDialog dialog, boolean isLock, int seatIndex, View view, int position) {
        TextView itemTv = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        dialog.setItemCount(3);

        switch (position) {
            case 0:
                itemTv.setText(R.string.niko_invite);
                break;
            case 1:
                itemTv.setText(isLock ? R.string.niko_unlock_mic : R.string.niko_lock_mic);
                break;
            case 2:
                if (AudienceAudioRoomMgr.getInstance().findSeatByUid(UserManager.getUdbUserId()) != null) {
                    itemTv.setText(isLock ? R.string.audio_pk_seat_switch_unlock : R.string.audio_pk_seat_switch);
                } else {
                    itemTv.setText(isLock ? R.string.audio_pk_seat_up_mic_unlock : R.string.audio_pk_seat_up_mic);
                }
                break;
            default:
                break;
        }

        // Each click runs its action and then dismisses the menu, even for a position outside 0 to
        // 2.
        view.setOnClickListener(v -> {
            switch (position) {
                case 0:
                    // 邀请用户上麦
                    Bundle bundle = new Bundle();
                    // The invite dialog gets the seat index and type 1 through its arguments
                    // bundle.
                    bundle.putInt("KEY_SEAT_INDEX", seatIndex);
                    bundle.putInt("KEY_TYPE", 1);
                    NikoAudioViewerListAnchorDialog.newInstance(bundle).show(getFragmentManager(), NikoAudioViewerListAnchorDialog.class.getName());
                    NikoTrackerManager.getInstance().onEvent(EventEnum.HOST_SEAT_CLICK, "action", "invite");
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_COMMAND_SEAT,"action", "invite");
                    break;
                case 1:
                    // Requests the opposite of the current lock state. The result and error go to
                    // the static callbacks below, which do nothing in this class.
                    AudienceAudioRoomMgr.getInstance().setSeatLocked(!isLock, seatIndex, NikoBaseLivingRoomContentFragment::onSeatLockResult, NikoBaseLivingRoomContentFragment::onSeatRequestError);
                    NikoTrackerManager.getInstance().onEvent(EventEnum.HOST_SEAT_CLICK, "action", isLock ? "unlockseat" : "lockseat");
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_COMMAND_SEAT,"action", isLock ? "unlockseat" : "lockseat");
                    break;
                case 2:
                    // A locked seat is unlocked first, and onSeatLocked runs only after the server
                    // answers; an error stops there. An unlocked seat goes straight to
                    // onSeatLocked.
                    if (isLock) {
                        //1.设置麦位为解锁状态并上麦
                        AudienceAudioRoomMgr.getInstance().setSeatLocked(false, seatIndex, res -> onSeatLockedRsp(seatIndex, res), NikoBaseLivingRoomContentFragment::onSeatError);
                    } else {
                        onSeatLocked(seatIndex);
                    }
                    break;
            }
            dialog.dismiss();
        });
    }

    private void onSeatLockedRsp(int seatIndex, SetMcSeatLockedRsp res) throws Exception {
        onSeatLocked(seatIndex);
    }

    /**
     * Runs once the chosen seat is unlocked, or right away when it was never locked. Subclasses
     * override it to move the user onto the seat.
     */
    protected void onSeatLocked(int seatIndex) {

    }

    private static void onSeatError(AudioRoomApiHelper.ServerError error) throws Exception {

    }

    private static void onSeatLockResult(SetMcSeatLockedRsp res) throws Exception {

    }

    private static void onSeatRequestError(AudioRoomApiHelper.ServerError error) throws Exception {

    }

    private static void onGiftData(GiftDataEvent giftData) throws Exception {

    }

    protected abstract boolean isCommandAllowed(String command);

    /**
     * Receives every SHOW and HIDDEN keyboard change with its height. Any exception thrown here is
     * caught and printed by the keyboard listener.
     */
    protected abstract void onKeyboardStateChanged(boolean visible, int height);

    /**
     * The player-state hooks are called from the subscription started in onCreate, one hook for
     * each state it handles.
     */
    protected abstract void onPlayerLoading();

    protected abstract void onFirstRender();

    protected abstract void onPlayerPlaying();

    protected abstract void onPlayerStop();

    protected abstract void onPlayerError();

    public abstract void onRoomLeave();

    public abstract boolean isRoomActive();
    public abstract void onRoomRefresh();
    public abstract void onRoomEnter();

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    public NikoAudioRoomBottomContainer getAudioRoomBottomContainer(){
        return mAudioRoomBottomContainer;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(int netType) {

    }


    /**
     * Returns null, meaning no panel layout. Subclasses that have one override this.
     */
    protected FrameLayout getPanelLayout() {
        return null;
    }

    @Override
    protected View getLoadingTargetView(){
        return null;
    }
}
