/*
 * Runs the audience side of a live room screen. It reads the room and anchor ids from its
 * arguments, then on first show asks the presenter to refresh and join and sends an enterRoom2
 * request. The response fills the shared LivingRoomManager state and picks a child fragment and
 * top bar for the layout: the audio fragment in landscape mode, or the game-prepare fragment in
 * portrait game mode. A NikoSwitchLivingRoomEvent runs switchVideo after 500 ms, which releases
 * the player, removes the child fragments, swaps the ids and reloads. Player-state streams drive
 * the keep-watch timer and the one-time guide dialogs, while network callbacks toggle the loading
 * view and scrolling.
 */
package com.dallevex.niko.livingroom.activity.fragment.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.LiveRoomInfoReq;
import com.duowan.Show.NoticeUserEvent;
import com.duowan.Show.UserActivityPrivilegeUtil;
import com.duowan.ark.util.FP;
import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.broadcast.LivingRoomPlayerStateMgr;
import com.dallevex.niko.broadcast.activity.AnnouncementFragmentDialog;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.common.event.NikoSwitchLivingRoomEvent;
import com.dallevex.niko.common.utils.widgetlifecycle.WidgetLifecycleManager;
import com.dallevex.niko.common.widget.NikoLivingRoomStateTipView;
import com.dallevex.niko.livingroom.TwitterResultReceiver;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.activity.fragment.LivingRoomGamePrepareFragment;
import com.dallevex.niko.livingroom.activity.fragment.NikoLivingRoomEndFragment;
import com.dallevex.niko.livingroom.activity.fragment.NikoLivingRoomFragmentForAudio;
import com.dallevex.niko.livingroom.activity.fragment.viewmodels.LivingRoomCommonViewModel;
import com.dallevex.niko.livingroom.event.NikoOnFocusAnchorClickEvent;
import com.dallevex.niko.livingroom.focus_guide.FocusGuideMgr;
import com.dallevex.niko.livingroom.focus_guide.NikoFocusGuideDialog;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.NikoLivingRoomListModelManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.livingroom.manager.audio_room.util.LiveGameManager;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.presenter.impl.NikoLivingRoomPresenter;
import com.dallevex.niko.livingroom.utils.LivingRoomReportEventUtil;
import com.dallevex.niko.livingroom.utils.LivingRoomSwitchReportEventUtil;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.livingroom.utils.NikoTouchEventDispatcher;
import com.dallevex.niko.livingroom.utils.OnMicEventHelper;
import com.dallevex.niko.livingroom.utils.ShareUtil;
import com.dallevex.niko.livingroom.utils.ThirdShareManager;
import com.dallevex.niko.livingroom.utils.WatchLivingTimeStatisticHelper;
import com.dallevex.niko.livingroom.view.INikoLivingRoomView;
import com.dallevex.niko.livingroom.widget.LivingRoomPopExitDialog;
import com.dallevex.niko.livingroom.widget.NikoLivingRoomStreamLoadingView;
import com.dallevex.niko.livingroom.widget.NikoLivingRoomSwitchGuideDialog;
import com.dallevex.niko.livingroom.widget.dialog.NikoLivingDoubleClickGuideDialog;
import com.dallevex.niko.livingroom.widget.roomtop.AudioRoomTopContainerView;
import com.dallevex.niko.livingroom.widget.roomtop.GameRoomTopContainerView;
import com.dallevex.niko.livingroom.widget.roomtop.ITopContainer;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.SharedPreferenceManager;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.EnterRoomRsp;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.RoomModeSwitchNotice;
import com.dallevex.omhcg.hcg.RoomOnlineUsersChgNotice;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;
import com.dallevex.omhcg.manager.AdEventReporter;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.room.CreateRoomFragment;
import com.dallevex.omhcg.ui.room.OnChooseResultListener;
import com.dallevex.omhcg.ui.room.RoomInfoActivity;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.TrackerHelper;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.GiftInfoContainer;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.websocket.WebSocketChannel;
import com.dallevex.wrapper.HYInteractiveLiveProxy;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.http.udb.bean.PrivilegeResBean;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.StatusBarUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also registers itself as a WebSocketChannel listener in initArguments and removes itself in
 * onDestroy. It is the listener for the exit dialog's menu, so onPackUp and onClose are reached
 * from the settings button of the top container.
 */
public class NikoLivingRoomMainFragment extends BaseFragment implements INikoLivingRoomView, LivingRoomPopExitDialog.OnMenuClickListener, WebSocketChannel.Listener {

    private static final String TAG_MAIN_FRAGMENT_NAME = "NikoLivingRoomMainFragment";
    /**
     * Child fragments are replaced and removed by these tags. removeLivingRoomFragments removes
     * all three, so a new tag must be added there as well.
     */
    private static final String TAG_LIVING_ROOM_FRAGMENT = "livingRoomFragment";
    private static final String TAG_GAME_PREPARE_FRAGMENT = "LivingRoomGamePrepareFragment";
    private static final String TAG_CONTENT_FRAGMENT = "livingRoomContentFragment";
    /**
     * An iModeType equal to this value selects the portrait game layout in requestRoomInfo. Any
     * other mode type falls to the landscape audio layout.
     */
    private static final int MODE_GAME = 2;

    /**
     * Set by the network callbacks. onStreamFailed stays silent while this is false, so during an
     * outage only the network tip is shown.
     */
    private boolean networkConnected = true;
    /**
     * Read from the arguments and overwritten by switchVideo. Callbacks such as the keep-watch
     * ticks, the drawer and the top-container listeners read the current value when they fire, not
     * the value at subscription time.
     */
    private long roomId;
    private long anchorId;

    private OnLivingRoomMainFragmentListener mainFragmentListener;
    private NikoBaseLivingRoomFragment livingRoomFragment;
    private NikoBaseLivingRoomContentFragment contentFragment;
    private NikoTouchEventDispatcher touchEventDispatcher;
    private boolean hasRestoredState;
    private WatchLivingTimeStatisticHelper watchTimeHelper;
    /**
     * One-shot gate for startKeepWatchTimer. The timer clears it on its first run, and switchVideo
     * sets it again, so the timer starts once per room.
     */
    private boolean shouldStartKeepWatch = true;
    private Disposable keepWatchDisposable;
    /**
     * Pairs a room id with the number of minute ticks counted while that room was current.
     */
    private Pair<Long, Integer> keepWatchRecord;
    private NikoLivingDoubleClickGuideDialog doubleClickGuideDialog;
    /**
     * Holds the loading-view state. The switch-guide chains end as soon as this property emits UP
     * or DOWN.
     */
    private DependencyProperty<NikoLivingRoomStreamLoadingView.State> stateProperty = DependencyProperty.create();
    protected WidgetLifecycleManager widgetLifecycleManager = new WidgetLifecycleManager();
    private AnnouncementFragmentDialog announcementDialog;
    private CreateRoomFragment createRoomFragment;
    /**
     * True until the first room-info response is handled in this view's life, and set back to true
     * in onDestroyView and onDestroy. While true, isSameGame is false, so the first response
     * always builds the child fragment, and notifyRoomEntered runs once.
     */
    private boolean firstEnter = true;
    /**
     * Seconds to wait after the player reports PLAYING before the double-click guide may appear.
     */
    private static final int GUIDE_DELAY_SECONDS = 15;
    private LivingRoomCommonViewModel commonViewModel;
    /**
     * While true, the guide dialogs and the double-tap forwarding are suppressed.
     * removeEndFragment resets it.
     */
    private boolean isEndFragmentShown;
    /**
     * Reused for every watch-room report and cleared before each fill, so keys from a game-mode
     * report (gameid) do not leak into a later audio-mode report.
     */
    private Map<String, String> trackerParams = new HashMap<>();
    /**
     * Captured when the user picks a new game or mode. Passed to reportSwitch once the next
     * room-info response arrives.
     */
    private String roomInfoBeforeSwitch;
    private long gameIdBeforeSwitch;
    Disposable roomDisposable;

    @Bind(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * Set from the room's privilege resources. When it is still empty after parsing, the bundled
     * audio background is shown instead.
     */
    private String backgroundUrl;

    /**
     * Handles the first remote video frame. If initLivingRoomFragment was called as a resume
     * retry, this hides the loading view and clears the flag; otherwise it tries to start the
     * keep-watch timer, which returns at once if already started for this room.
     */
    private MediaSDKWrapper.SimpleEventHandler mediaEventHandler = new MediaSDKWrapper.SimpleEventHandler() {
        @Override
        public void onFirstRemoteVideoFrame(HYInteractiveLiveProxy.UserId userId) {
            if (pendingRetry) {
                postHideLoading();
                pendingRetry = false;
            } else {
                startKeepWatchTimer();
            }
        }
    };


    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * roomId and udbId are stored under "roomId" and "anchorId", which initArguments reads back.
     * The two stream strings are stored under their own keys but are not read by initArguments.
     */
    public static NikoLivingRoomMainFragment newInstance(long roomId, long udbId, String streamUrl, String stream) {
        NikoLivingRoomMainFragment fragment = new NikoLivingRoomMainFragment();

        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        args.putLong("anchorId", udbId);
        args.putString("stream_url", streamUrl);
        args.putString("stream", stream);
        fragment.setArguments(args);
        LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).i(StringUtils.formatString("roomId:%d, anchorId:%d this :", roomId, udbId) + fragment);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Locks the activity to portrait before the view is inflated. RoomModeSwitchNotice applies
        // the same lock again later.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Recorded before delegating to the base class, so the flag is already set while the base
        // restores state.
        hasRestoredState = true;
        LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).d("onViewStateRestored");
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * loadRoomData casts the presenter to NikoLivingRoomPresenter, so an override must return that
     * type or a subtype.
     */
    public NikoLivingRoomPresenter newPresenter() {
        return new NikoLivingRoomPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeUserEvent event) {
        // Type 1 shows the anchor-error tip and type 2 the reconnected alert, both on the
        // auto-hiding stream tip view; any other type is ignored.
        if (event.getIType() == 1) {
            streamTipView.showTip(ResourceUtils.getString(R.string.anchor_error_tips));
            LogManager.i(TAG_MAIN_FRAGMENT_NAME, "anchor goto background");
        } else if (event.getIType() == 2) {
            streamTipView.showAlert(ResourceUtils.getString(R.string.network_reconnected));
            LogManager.i(TAG_MAIN_FRAGMENT_NAME, "anchor goto front");
        }
    }

    @Override
    protected void initArguments() {
        // The fragment must be created through newInstance. Without arguments this throws before
        // any id is read.
        if (getArguments() == null) {
            throw new IllegalStateException("The arguments must be not null!");
        }
        roomId = getArguments().getLong("roomId");
        anchorId = getArguments().getLong("anchorId");
        LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).d("initArguments mRoomId:" + roomId + ", mAnchorId:" + anchorId);
        // Paired with removeListener in onDestroy, so the registration lasts for the whole
        // fragment instance rather than for one view.
        WebSocketChannel.getInstance().addListener(this);
    }

    @Override
    protected void onFirstShow() {
        // Loads the room first, then tells the room-list model which room and anchor are current,
        // using the ids just read from the arguments.
        loadRoomData();
        NikoLivingRoomListModelManager.getInstance().updateCurrentRoom(roomId, anchorId);
    }

    private void resumeGuideIfIdle(boolean isOnResuming) {
        // When the end fragment is up or the view is gone, no guide is armed.
        if (isEndFragmentShown || getView() == null) {
            return;
        }
        showDoubleClickGuideWhenPlaying();
    }

    /**
     * Shared by first show and switchVideo. The presenter refresh and join are issued before the
     * room-info request, which always runs on the non-switch path here.
     */
    private void loadRoomData() {
        ((NikoLivingRoomPresenter) presenter).refreshRoom();
        ((NikoLivingRoomPresenter) presenter).joinRoom(roomId, anchorId);
        requestRoomInfo(false);
    }

    private void requestRoomInfo(boolean fromRoomSwitch) {
        // The loading view is shown only if it is not already up, so repeated requests do not
        // restart it.
        if (!loadingView.isShowing()) {
            loadingView.showLoadingView();
        }
        if (fromRoomSwitch) {
            // On a room switch the old child fragments are removed before the request, so nothing
            // of the previous room stays on screen while waiting.
            removeLivingRoomFragments();
        }

        LiveRoomInfoReq req = new LiveRoomInfoReq();
        req.lUserId = UserManager.getUserId();
        req.lAnchorId = anchorId;
        req.lRoomId = roomId;

        // The request is keyed by the room id held in LivingRoomManager, not by this fragment's
        // roomId field. The subscription is added through addDisposable, which ties it to the
        // fragment's disposable set.
        addDisposable(AudioRoomApi.enterRoom2(LivingRoomManager.getInstance().getRoomId(), UserManager.getUserId()).subscribe(new Consumer<TafResponse<EnterRoomRsp>>() {

            @Override
            public void accept(TafResponse<EnterRoomRsp> response) throws Exception {
                LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).d("LiveRoomRsp return");
                // A response without data or room info ends here. The loading view stays up and no
                // child fragment is built.
                if (response == null || response.getData() == null || response.getData().liveRoomInfo == null) {
                    LogUtils.e("enterRoom response null");
                    return;
                }
                // Code 5020 only adds a version-update toast; processing of the room info
                // continues after it.
                if (response.getCode() == 5020) {
                    ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.live_room_pk_app_version_need_update));
                }
                LiveRoomRsp liveRoomInfo = response.getData().liveRoomInfo;

                if (liveRoomInfo != null) {
                    LivingRoomManager.getInstance().setVolumeScale(liveRoomInfo.hostDivideRatio);
                }

                // Every privilege item with iTypeId 14 has its sPicUrl parsed into resources, and
                // each resource of type 0 is loaded as the background. If several match, each one
                // triggers a load and the last one is kept in backgroundUrl.
                if (!FP.empty(liveRoomInfo.vUserActivityPrivilegeList)) {
                    List<PrivilegeResBean> privilegeResBeans = null;
                    for (UserActivityPrivilege item : liveRoomInfo.vUserActivityPrivilegeList) {
                        if (item.iTypeId == 14) {
                            privilegeResBeans = UserActivityPrivilegeUtil.getPrivilegeResList(item.sPicUrl);
                            if (!FP.empty(privilegeResBeans)) {
                                for (PrivilegeResBean privileges : privilegeResBeans) {
                                    if (privileges.getType() == 0) {
                                        backgroundUrl = privileges.getUrl();
                                        GlideImageLoader.loadImage(iv_bg, backgroundUrl, R.drawable.livingroom_bg_audio);
                                        LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).d("--bgUrl:" + backgroundUrl);
                                    }
                                }
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(backgroundUrl)) {
                    iv_bg.setImageResource(R.drawable.livingroom_bg_audio);
                }

                //请求房间信息完毕
                int currentGameId = -1;
                // On a switch the current game is cleared, which makes isSameGame false so the
                // fragment is rebuilt. On a normal entry the room info is published at once, and
                // anchor gifts, noble gifts and the announcement are requested.
                if (fromRoomSwitch) {
                    LiveGameManager.getInstance().setGame(null);
                } else {
                    LivingRoomManager.getInstance().getRoomInfoProperty().setPropertiesValue(liveRoomInfo);
                    GiftDataMgr.getInstance().requestAnchorGifts(5);
                    GiftDataMgr.getInstance().requestNobleGifts(5);
                    LivingRoomManager.getInstance().setAnchorNotice(liveRoomInfo.getSAnchorAnnouncement());
                }
                Game game = LiveGameManager.getInstance().getGame();
                // Keeps the existing child fragment only when the response is for the manager's
                // room, the layout is already portrait, the room is in game mode with the same
                // game id as the stored game, and this is not the first entry. Example: room 100
                // playing game 7 answers again while portrait with game 7 stored, so nothing is
                // rebuilt; if it now plays game 8, the fragment is replaced.
                boolean isSameGame = liveRoomInfo.lId == LivingRoomManager.getInstance().getRoomId()
                        && LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait
                        && liveRoomInfo.iModeType == MODE_GAME && game != null
                        && game.gameId == liveRoomInfo.game.gameId && !firstEnter;

                if (liveRoomInfo.iModeType == MODE_GAME) {
                    // A game-mode room without game info stops before the layout, fragment and
                    // loading view are handled.
                    if (liveRoomInfo.game == null) {
                        LogUtils.e("Game info is null in game audio room!");
                        return;
                    }
                    // The layout mode must be set here, before initLivingRoomFragment and
                    // setupTopContainer, because both read it to choose the portrait game views or
                    // the landscape audio views.
                    LivingRoomManager.getInstance().layoutMode = LivingRoomManager.layoutPortrait;
                    currentGameId = liveRoomInfo.game.gameId;
                    LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).d("game:" + liveRoomInfo.getGame());
                    LiveGameManager.getInstance().setGame(liveRoomInfo.getGame(), null);
                } else {
                    LivingRoomManager.getInstance().layoutMode = LivingRoomManager.layoutLandscape;
                }
                // This second publish happens after layoutMode has been updated for the new mode
                // type.
                LivingRoomManager.getInstance().getRoomInfoProperty().setPropertiesValue(liveRoomInfo, true);
                LivingRoomManager.getInstance().reportLivingParams();
                LivingRoomManager.getInstance().setLinkStatus(liveRoomInfo.iModeSubType);

                if (!isSameGame) {
                    initLivingRoomFragment(false, false, fromRoomSwitch);
                }

                // Key 2 fills the top-charm ids and key 1 the top-contributor ids. A missing key
                // leaves the previous list in the manager untouched.
                if (liveRoomInfo.rankUids != null) {
                    Map<Integer, ArrayList<Long>> rankUids = liveRoomInfo.rankUids;
                    if (rankUids.containsKey(2)) {
                        LivingRoomManager.getInstance().setTopCharmIds(rankUids.get(2));
                    }
                    if (rankUids.containsKey(1)) {
                        LivingRoomManager.getInstance().setTopContributorIds(rankUids.get(1));
                    }
                }

                if (liveRoomInfo.adminUdbIds != null) {
                    LivingRoomManager.getInstance().setAdminUserIds(liveRoomInfo.adminUdbIds);
                }
                // Loading is hidden only on this full success path; the early returns above skip
                // it.
                loadingView.hideLoadingView();
                if (!fromRoomSwitch) {
                    // Identity is checked in order: own room gives "1", an admin gives "2", anyone
                    // else "3". An owner who is also listed as admin therefore reports "1".
                    String identity = "3";
                    if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
                        identity = "1";
                    } else if (LivingRoomManager.getInstance().isAdminUser(UserManager.getUserId())) {
                        identity = "2";
                    }

                    trackerParams.clear();
                    trackerParams.put("roomid", roomId + "");
                    trackerParams.put("from", String.valueOf(TrackerHelper.getInstance().source));
                    trackerParams.put("roominfo", LivingRoomManager.getInstance().getLivingModeReport());
                    trackerParams.put("identity", identity);
                    // Game rooms report fromtype "1" with the game id. Other rooms report fromtype
                    // "2" with the iModeSubType as mode.
                    if (liveRoomInfo.iModeType == MODE_GAME) {
                        trackerParams.put("gameid", String.valueOf(currentGameId));
                        trackerParams.put("fromtype", "1");
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_WATCH_LIVEROOM, trackerParams);
                    } else {
                        trackerParams.put("fromtype", "2");
                        trackerParams.put("mode", String.valueOf(liveRoomInfo.iModeSubType));
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_WATCH_LIVEROOM, trackerParams);
                    }
                    AdEventReporter.getInstance().onWatchRoom();
                }

                // notifyRoomEntered runs once per view, because firstEnter is only set back to
                // true when the view or fragment is destroyed.
                if (firstEnter) {
                    firstEnter = false;
                    LivingRoomManager.getInstance().notifyRoomEntered();
                }

                LivingRoomManager.getInstance().setCohostEnabled(liveRoomInfo.subscribe);
                // Passes the game id and mode report captured in the room picker before the switch
                // request. Outside a switch these hold their last or initial values.
                LivingRoomSwitchReportEventUtil.reportSwitch(gameIdBeforeSwitch, roomInfoBeforeSwitch);
                LivingRoomManager.getInstance().setRecordingFlag(liveRoomInfo.lockStatus == 1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a failed request the loading view is hidden, and a room info holding only the
                // manager's anchor and room ids is published so observers still receive a value.
                loadingView.hideLoadingView();
                LiveRoomRsp liveRoomRsp = new LiveRoomRsp();
                liveRoomRsp.setLAnchorId(LivingRoomManager.getInstance().getAnchorId());
                liveRoomRsp.setLId(LivingRoomManager.getInstance().getRoomId());
                LivingRoomManager.getInstance().getRoomInfoProperty().setPropertiesValue(liveRoomRsp);
            }
        }));
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.root_view);
    }

    @Bind(R.id.root_view)
    ConstraintLayout mRootView;

    @Bind(R.id.fl_living_room_fragment)
    FrameLayout mPlayerContainer;

    @Bind(R.id.draw_layout)
    DrawerLayout mDrawerLayout;

    @Bind(R.id.gift_info_container)
    GiftInfoContainer mGiftInfoContainer;

    @Bind(R.id.ll_top_container)
    LinearLayout mLLTopContainer;
    ITopContainer topContainer;
    private HYMVideoLayout videoLayout;
    private ViewStub viewStub;
    private NikoLivingRoomStreamLoadingView loadingView;
    private NikoLivingRoomStateTipView streamTipView;

    @Override
    @SuppressLint("CheckResult")
    protected void initViewsAndEvents() {
        adjustTopContainerMargin();
        initDrawer();
        initVideoLayout();
        watchTimeHelper = new WatchLivingTimeStatisticHelper();
        loadingView = new NikoLivingRoomStreamLoadingView(getContext());
        streamTipView = new NikoLivingRoomStateTipView.Builder()
                .setActivity(getActivity())
                .setParentView((ViewGroup) getActivity().getWindow().getDecorView())
                .setAlertColor(R.color.color_00b359)
                .setTipColor(R.color.color_ff5364)
                .setDelaySeconds(3)
                .setAutoHide(true)
                .build();

        networkTipView = new NikoLivingRoomStateTipView.Builder()
                .setActivity(getActivity())
                .setParentView((ViewGroup) getActivity().getWindow().getDecorView())
                .setAlertColor(R.color.color_00b359)
                .setTipColor(R.color.color_ff5364)
                .setDelaySeconds(3)
                .setShowClose(true)
                .setCloseListener(view -> onNetworkTipClick(view))
                .build();
        // Registering both tip views lets widgetLifecycleManager.release in onDestroyView take
        // them down together.
        widgetLifecycleManager.addWidget(networkTipView);
        widgetLifecycleManager.addWidget(streamTipView);

        touchEventDispatcher = new NikoTouchEventDispatcher(mRootView, loadingView);
        touchEventDispatcher.setClickListener(touchClickListener);
        listenStreamState();

        // shouldStartKeepWatch starts as true, so the minute timer starts here at view creation
        // for the first room.
        startKeepWatchTimer();
        LogUtils.tag(getClass().getSimpleName()).d("initViewsAndEvents === mRoomId : " + roomId + ", mAnchorId : " + anchorId);
        observeSubscribeState();
    }

    private NikoLivingRoomStateTipView networkTipView;

    private void initDrawer() {
        mGiftInfoContainer.bindViewModel(getActivity());
        // A scrim color of 0 leaves the content behind the gift drawer undimmed.
        mDrawerLayout.setScrimColor(0);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                LogUtils.d((Object) "onDrawerOpened.....");
                // Each time the drawer opens, the gift list is refreshed for the current roomId
                // and the gift-list view is reported.
                mGiftInfoContainer.refreshRoom(roomId);
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SHOW_GIFTLIST, "roomtype",
                        String.valueOf(LivingRoomManager.getInstance().getLinkStatus()),
                        "operator", LivingRoomManager.getInstance().getAudienceRoleCode());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    private void observeSubscribeState() {
        // The ViewModel is scoped to this fragment. The top container's rank click calls
        // subscribeRoom on the same instance, and its result returns through this observer.
        commonViewModel = ViewModelProviders.of(this).get(LivingRoomCommonViewModel.class);
        commonViewModel.getSubscriptionState().observe(this, new Observer<LivingRoomCommonViewModel.SubscriRoomState>() {

            @Override
            public void onChanged(@Nullable LivingRoomCommonViewModel.SubscriRoomState state) {
                // Only type 1 is handled. It enables cohosting, clears the top container and
                // reports the outcome.
                if (state.type == 1) {
                    huya.com.libcommon.utils.ToastUtil.showShort(getString(R.string.living_room_sub_room_success));
                    LivingRoomManager.getInstance().setCohostEnabled(true);
                    if (topContainer != null) {
                        topContainer.clear();
                    }
                    // The source is 2 in landscape and 1 in portrait, and broadcasting overrides
                    // both with 3. subCount falls back to 0 when no room info has been published.
                    int from = 1;
                    if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {
                        from = 2;
                    } else if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
                        from = 1;
                    }
                    if (LivingRoomManager.getInstance().isBroadcasting()) {
                        from = 3;
                    }
                    int subCount = 0;
                    if (LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue() != null) {
                        subCount = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue().subscribeCount;
                    }
                    if (state.subscribed) {
                        LivingRoomReportEventUtil.reportSubscribeRoom(true, from, roomId, subCount, 0);
                    } else {
                        LivingRoomReportEventUtil.reportSubscribeRoom(false, from, roomId, subCount, state.errorMessage);
                    }
                }
            }
        });
    }

    /**
     * Removes the old views first, so only one top container is present. Landscape gets the audio
     * top bar and any other mode the game top bar, and the new one is then bound to the current
     * ids and listeners.
     */
    private void setupTopContainer(int layoutMode) {
        mLLTopContainer.removeAllViews();
        if (layoutMode == LivingRoomManager.layoutLandscape) {
            AudioRoomTopContainerView audioRoomTopContainerView = new AudioRoomTopContainerView(getContext());
            mLLTopContainer.addView(audioRoomTopContainerView);
            topContainer = audioRoomTopContainerView;
        } else {
            GameRoomTopContainerView gameRoomTopContainerView = new GameRoomTopContainerView(getContext());
            mLLTopContainer.addView(gameRoomTopContainerView);
            topContainer = gameRoomTopContainerView;
        }
        bindTopContainer();
    }

    private void adjustTopContainerMargin() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLLTopContainer.getLayoutParams();
        // Adds the status-bar height to the margin already in the layout. Each call adds it again,
        // so this runs once per created view.
        layoutParams.topMargin += StatusBarUtil.getStatusBarHeight(getActivity());
    }


    private void listenStreamState() {
        // Observed on the main thread. Only STOP acts: it stops the minute timer and the
        // watch-time helper. Restarting needs shouldStartKeepWatch to be set again, which
        // switchVideo does.
        addDisposable(MediaSDKWrapper.getInstance().getPlayerState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LivingRoomPlayerStateMgr.State>() {
                    @Override
                    public void accept(LivingRoomPlayerStateMgr.State state) throws Exception {
                        LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).i("listenStreamState: " + state);
                        switch (state) {
                            case STOP:
                                if (keepWatchDisposable != null && !keepWatchDisposable.isDisposed()) {
                                    keepWatchDisposable.dispose();
                                }
                                watchTimeHelper.stop();
                                break;
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        KLog.error(TAG_MAIN_FRAGMENT_NAME, "@@@ # listenStreamState exception:" + throwable.getMessage());
                    }
                }));
    }

    /**
     * Set by initLivingRoomFragment from isOnResuming and consumed by the first remote video frame
     * in mediaEventHandler.
     */
    private boolean pendingRetry;

    private void initLivingRoomFragment(boolean isOnResuming, boolean isRestored, boolean fromRoomSwitch) {
        LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).i("initLivingRoomFragment- this：" + this + ", mRoomId:" + roomId);
        // Stores the retry flag and the container size in the manager before the child fragment is
        // created, so both are in place when it starts.
        pendingRetry = isOnResuming;
        LivingRoomManager.getInstance().setScreenSize(mPlayerContainer.getWidth(), mPlayerContainer.getHeight());
        // Landscape gets the audio fragment and any other mode gets the game-prepare fragment.
        // Each uses its own tag, so removeLivingRoomFragments can find whichever one is present.
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {
            livingRoomFragment = NikoLivingRoomFragmentForAudio.newInstance(roomId, anchorId, fromRoomSwitch);
            replaceFragment(R.id.fl_living_room_fragment, livingRoomFragment, TAG_LIVING_ROOM_FRAGMENT);
        } else {
            livingRoomFragment = LivingRoomGamePrepareFragment.newInstance(roomId, anchorId);
            replaceFragment(R.id.fl_living_room_fragment, livingRoomFragment, TAG_GAME_PREPARE_FRAGMENT);
        }
        LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).i("initLivingRoomFragment- mNikoLivingRoomFragment：" + livingRoomFragment);
        resumeGuideIfIdle(isRestored);

        // The top container is rebuilt to match the layout mode that chose the fragment above.
        setupTopContainer(LivingRoomManager.getInstance().layoutMode);
    }


    private void initVideoLayout() {
        // Detaches any previous video layout, so repeated calls from switchVideo leave one layout
        // in the root.
        removeVideoLayoutFromParent();
        videoLayout = new HYMVideoLayout(getContext());
        // The 1x1 layout is added at index 0 of the root, below every other child, and then handed
        // to MediaSDKWrapper for playback.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(1, 1);

        mRootView.addView(videoLayout, 0, layoutParams);
        MediaSDKWrapper.getInstance().setVideoLayout(getContext(), videoLayout);

    }

    private void removeVideoLayoutFromParent() {
        if (videoLayout != null && videoLayout.getParent() != null) {
            ((ViewGroup) videoLayout.getParent()).removeView(videoLayout);
        }
    }

    private void showSwitchGuide() {
        // The shared "is_first_show_switch" flag makes this guide appear at most once across
        // launches. It is cleared before the dialog is shown, so a failed show is not retried.
        boolean isShow = SharedPreferenceManager.getBoolean("guide", "is_first_show_switch", true);
        if (!isShow) {
            KLog.info("isShow is false");
            return;
        }
        if (contentFragment == null) {
            KLog.info("mNikoLivingRoomContentFragment is null");
            return;
        }
        SharedPreferenceManager.setBoolean("guide", "is_first_show_switch", false);
        NikoLivingRoomSwitchGuideDialog guideDialog = new NikoLivingRoomSwitchGuideDialog();
        guideDialog.show(contentFragment.getChildFragmentManager(), NikoLivingRoomSwitchGuideDialog.class.getSimpleName());
    }

    private void listenFirstPlayingForSwitchGuide() {

        // Checks the same preference as showSwitchGuide, so no stream is subscribed once the guide
        // has been shown.
        boolean isShow = SharedPreferenceManager.getBoolean("guide", "is_first_show_switch", true);
        if (!isShow) {
            return;
        }
        DependencyProperty<LivingRoomPlayerStateMgr.State> state = MediaSDKWrapper.getInstance().getPlayerState();
        // After the first PLAYING state, a 2-second timer shows the guide. The timer is cancelled
        // by player STOP or LOADING, a loading-view UP or DOWN, or the content fragment's view
        // being destroyed. contentFragment must be non-null when PLAYING arrives, because its
        // lifecycle is read at that moment.
        addDisposable(state.filter(it -> it == LivingRoomPlayerStateMgr.State.PLAYING)
                .compose(RxLifecycle.bindUntilEvent(stateProperty, NikoLivingRoomStreamLoadingView.State.UP))
                .compose(RxLifecycle.bindUntilEvent(stateProperty, NikoLivingRoomStreamLoadingView.State.DOWN))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    KLog.info("start count down .");
                    addDisposable(Observable.timer(2, TimeUnit.SECONDS, Schedulers.io())
                            .compose(contentFragment.getRxFragmentLifeManager().bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                            .compose(RxLifecycle.bindUntilEvent(state, LivingRoomPlayerStateMgr.State.STOP))
                            .compose(RxLifecycle.bindUntilEvent(state, LivingRoomPlayerStateMgr.State.LOADING))
                            .compose(RxLifecycle.bindUntilEvent(stateProperty, NikoLivingRoomStreamLoadingView.State.UP))
                            .compose(RxLifecycle.bindUntilEvent(stateProperty, NikoLivingRoomStreamLoadingView.State.DOWN))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(seconds -> {
                                KLog.info("showSwitchGuide.");
                                showSwitchGuide();
                            }, throwable -> {
                                KLog.error(throwable.getMessage());
                            }));
                }, throwable -> {
                    KLog.error(throwable.getMessage());
                }));
    }


    private boolean shouldShowDoubleClickGuide() {
        // The guide needs the "is_first_show_double_click" flag still set, a logged-in user and a
        // screen that is not in full-screen mode.
        boolean isShow = SharedPreferenceManager.getBoolean("guide", "is_first_show_double_click", true);
        return isShow && UserManager.isLogin() && !LivingRoomManager.getInstance().isFullScreen();
    }

    private void showDoubleClickGuideWhenPlaying() {
        if (!shouldShowDoubleClickGuide()) {
            return;
        }
        DependencyProperty<LivingRoomPlayerStateMgr.State> state = MediaSDKWrapper.getInstance().getPlayerState();
        // Each PLAYING emission starts a 15-second timer, cut short by STOP, LOADING or the
        // content fragment's view being destroyed. When it fires, showDoubleClickGuide checks its
        // conditions again, so once the flag is cleared later timers show nothing.
        addDisposable(state.filter(it -> it == LivingRoomPlayerStateMgr.State.PLAYING)
                .subscribe(it -> {
                    addDisposable(Observable.timer(GUIDE_DELAY_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                            .compose(contentFragment.getRxFragmentLifeManager().bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                            .compose(RxLifecycle.bindUntilEvent(state, LivingRoomPlayerStateMgr.State.STOP))
                            .compose(RxLifecycle.bindUntilEvent(state, LivingRoomPlayerStateMgr.State.LOADING))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(seconds -> {
                                showDoubleClickGuide();
                                // Waits for whichever comes first, the player's next STOP or this
                                // fragment's DESTROY_VIEW, and then dismisses the guide if it is
                                // still added.
                                addDisposable(Observable.merge(
                                        state.filter(playerState -> playerState == LivingRoomPlayerStateMgr.State.STOP).take(1),
                                        this.getRxFragmentLifeManager()
                                                .lifecycle()
                                                .filter(event -> event == FragmentEvent.DESTROY_VIEW)
                                                .take(1)
                                ).take(1)
                                        .subscribe(e -> {
                                            if (doubleClickGuideDialog != null && doubleClickGuideDialog.isAdded()) {
                                                doubleClickGuideDialog.dismissAllowingStateLoss();
                                            }
                                        }, throwable -> {
                                            KLog.error(throwable.getMessage());
                                        }));
                            }, throwable -> {
                                KLog.error(throwable.getMessage());
                            }));
                }, throwable -> {
                    KLog.error(throwable.getMessage());
                }));
    }

    public void showDoubleClickGuide() {
        if (!shouldShowDoubleClickGuide()) {
            return;
        }
        // Besides the preference checks, the guide is skipped while the end fragment is up or the
        // current user is on the mic.
        if (isEndFragmentShown) {
            return;
        }
        if (AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId())) {
            return;
        }

        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        doubleClickGuideDialog = NikoLivingDoubleClickGuideDialog.newInstance();
        // A double tap on the guide forwards to the content fragment as a real screen double
        // click, then closes the guide.
        doubleClickGuideDialog.setListener(new NikoLivingDoubleClickGuideDialog.DoubleClickGuideDialogListener() {
            @Override
            public void onDoubleClick(DialogFragment fragment) {
                if (contentFragment != null) {
                    contentFragment.onScreenDoubleClick();
                }
                if (fragment != null) {
                    fragment.dismissAllowingStateLoss();
                }
            }
        });
        // The flag is cleared before showing, so this guide appears at most once per install even
        // if the user never interacts with it.
        SharedPreferenceManager.setBoolean("guide", "is_first_show_double_click", false);
        doubleClickGuideDialog.showAllowingStateLoss(fragmentManager, NikoLivingDoubleClickGuideDialog.class.getSimpleName());
    }


    private void switchVideo(long roomId, long anchorId, String streamUrl, String stream, int clickFrom, boolean isStreamValid) {
        LogManager.d(TAG_MAIN_FRAGMENT_NAME, "switchVideo roomId:" + roomId + ", anchorId:" + anchorId + ", streamUrl:" + streamUrl + ". stream:" + stream + ", acceptUpMicInvite:" + isStreamValid);
        // If another activity is on top of this one, the living-room activity found in the
        // activity stack is finished before switching.
        if (getActivity() != null) {
            Activity currentActivity = ActivityStack.getInstance().getTopActivity();
            if (currentActivity != null && currentActivity != getActivity()) {
                finishOtherLivingRoomActivity();
            }
        }

        // The player is released and the old child fragments are removed before the ids change, so
        // nothing bound to the previous room keeps running.
        MediaSDKWrapper.getInstance().releasePlayer(true);
        removeLivingRoomFragments();

        this.roomId = roomId;
        this.anchorId = anchorId;
        // Allows the keep-watch timer to start again once the new room's first video frame
        // arrives.
        shouldStartKeepWatch = true;
        NikoTrackerManager.getInstance().channelEndUp();
        LivingRoomManager.getInstance().enterRoom(this.roomId, this.anchorId, isStreamValid);
        LivingRoomManager.getInstance().resetLivingType();
        // Reloads through the same path as the first show; requestRoomInfo receives false from
        // here.
        loadRoomData();
        LivingRoomManager.getInstance().setTicketEnabled(true);
        AudienceAudioRoomMgr.getInstance().switchRoom(this.roomId);
        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_LIVINGROOM_ROOM_SWITCH_ROOM, "frequency", "");
        if (mainFragmentListener != null) {
            // The host hears of the switch after the new room's data request is under way. Stream
            // url and stream are null when the switch comes from the event.
            mainFragmentListener.onRoomSwitched(this.roomId, streamUrl, stream, this.anchorId);
        }
        // A fresh video layout is created, and the current top container is given the new ids
        // until the room-info response rebuilds it.
        initVideoLayout();
        bindTopContainer();
    }

    private void finishOtherLivingRoomActivity() {
        // Finds the first NikoLivingRoomActivity, then finishes by identity, so only that one
        // instance is closed.
        final Activity livingRoomActivity = ActivityStack.getInstance().findActivity(new Predicate<Activity>() {
            @Override
            public boolean test(Activity activity) throws Exception {
                return activity instanceof NikoLivingRoomActivity;
            }
        });

        if (livingRoomActivity != null) {
            ActivityStack.getInstance().finishActivity(new Predicate<Activity>() {
                @Override
                public boolean test(Activity activity) throws Exception {
                    return activity == livingRoomActivity;
                }
            });
        }
    }

    private void resetContentFragment() {
        if (contentFragment != null) {
            contentFragment.resetState();
        }
    }

    private void startKeepWatchTimer() {
        // The flag is cleared before anything else, so a second call from the first video frame or
        // from initViewsAndEvents returns here.
        if (!shouldStartKeepWatch) {
            return;
        }
        shouldStartKeepWatch = false;

        postHideLoading();

        watchTimeHelper.start();

        // Any earlier interval is disposed, so at most one minute timer is counting. The new one
        // also ends at DESTROY_VIEW.
        if (keepWatchDisposable != null && !keepWatchDisposable.isDisposed()) {
            keepWatchDisposable.dispose();
        }
        keepWatchDisposable = Observable.interval(1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .compose(getRxFragmentLifeManager().bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Long>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each minute tick counts against the current roomId. Example: ticks in
                        // room 100 give counts 1 to 10, and the tenth sends the 10-minute event
                        // once. After a switch to room 200, the first tick resets the pair to
                        // (200, 0), so room 200 reaches 10 on its eleventh tick.
                        if (keepWatchRecord == null) {
                            keepWatchRecord = Pair.create(roomId, 0);
                        }
                        // first is a Long and roomId a long, so this compares the numbers after
                        // unboxing, not the references.
                        if (keepWatchRecord.first == roomId) {
                            keepWatchRecord = Pair.create(roomId, keepWatchRecord.second + 1);
                            if (keepWatchRecord.second == 10) {
                                NikoTrackerManager.getInstance().onEvent(EventEnum.KEEPWATCH_LIVEROOM_10MIN,
                                        "from", String.valueOf(CacheManager.greetInterval),
                                        "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()),
                                        "roominfo", LivingRoomManager.getInstance().getLivingModeReport());
                            }
                        } else {
                            keepWatchRecord = Pair.create(roomId, 0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.info(TAG_MAIN_FRAGMENT_NAME, throwable);
                    }
                });
    }

    private Runnable hideLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            // The reset is skipped if the fragment has been detached by the time the posted
            // runnable runs.
            if (!isDetached())
                loadingView.reset();
        }
    };

    private void onNetworkTipClick(View view) {
        if (getActivity() != null) {
            LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).i("mNetworkStateTipsView click call finish");
            getActivity().finish();
        }
    }

    @Override
    protected void onNetworkConnected(int connectedType) {
        // Scrolling through the touch dispatcher is re-enabled. The reconnect handling below only
        // applies if the disconnect raised the loading view.
        touchEventDispatcher.enableScroll();
        networkConnected = true;
        LogManager.i(TAG_MAIN_FRAGMENT_NAME, "onNetworkConnected");
        // The reconnect alert appears only when the loading view is up.
        if (loadingView.isShowing()) {
            networkTipView.showAlert(ResourceUtils.getString(R.string.network_reconnected));
            loadingView.hideLoadingView();
        }
    }

    @Override
    protected void onNetworkDisConnected() {
        // Scrolling is disabled while offline. The tip and loading view are raised only if loading
        // is not already up, so a repeated disconnect does not stack tips.
        touchEventDispatcher.disableScroll();
        networkConnected = false;

        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("network_anomaly", "网络异常");
        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_LIVINGROOM_ROOM_NETWORK_ERROR, eventParams);

        if (!loadingView.isShowing()) {
            networkTipView.showTip(ResourceUtils.getString(R.string.alert_network_unavailable));
            loadingView.showLoadingView();
        }

    }

    private void removeEndFragment() {
        // Clearing the flag first lets the guides and the double tap work again. The end fragment
        // is removed by its class name used as tag.
        isEndFragmentShown = false;
        removeFragment(NikoLivingRoomEndFragment.class.getName());
    }

    private void removeLivingRoomFragments() {
        removeFragment(TAG_CONTENT_FRAGMENT);
        removeFragment(TAG_LIVING_ROOM_FRAGMENT);
        removeFragment(TAG_GAME_PREPARE_FRAGMENT);
    }

    private NikoTouchEventDispatcher.OnClickListener touchClickListener = new NikoTouchEventDispatcher.OnClickListener() {
        @Override
        public void onSingleTap() {
            // A single tap forwards to the content fragment and may open the double-click guide;
            // nothing happens while no content fragment is set.
            if (contentFragment != null) {
                contentFragment.onScreenClick();
                showDoubleClickGuide();
            }
        }

        @Override
        public void onDoubleTap() {
            // Guests get the login dialog and no double-click action.
            if (UserManager.isGuest()) {
                GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_LIVINGROOM_FOLLOW.id);
                GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) getActivity(), new ClickFilter(), R.string.livingroom_follow_guest_improve, R.drawable.livingroom_guest_improve_bg);
                return;
            }

            // The double tap reaches the content fragment only when loading is hidden, a content
            // fragment exists, the user is not on the mic and no end fragment is shown.
            if (!loadingView.isShowing() && contentFragment != null && !AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUdbUserId()) && !isEndFragmentShown) {
                contentFragment.onScreenDoubleClick();
            }

        }

        @Override
        public void onTouchConfirmed() {
            LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).d("onSingleClick");
            if (contentFragment != null) {
                contentFragment.onScreenClick();
            }
        }
    };

    private void postHideLoading() {
        if (getView() != null) {
            // Any pending hide is removed before a new one is posted, so at most one is queued.
            // With no view, nothing is posted.
            getView().removeCallbacks(hideLoadingRunnable);
            getView().post(hideLoadingRunnable);
        }
    }

    private void showCreateRoomFragment() {
        // An older picker is removed first, so only one CreateRoomFragment is added under its
        // class-name tag.
        removeFragment(CreateRoomFragment.class.getName());
        createRoomFragment = CreateRoomFragment.newInstance(1);
        createRoomFragment.setOnChooseResultListener(new OnChooseResultListener() {
            private Disposable switchDisposable;

            @Override
            public void onGameChosen(Game game) {
                removeFragment(CreateRoomFragment.class.getName());
                // The picker is removed before anything is checked. A null game, or the same game
                // already running in portrait mode, sends no request.
                if (game == null) return;
                //the same game in portrait mode
                if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait
                        && LiveGameManager.getInstance().getGame() != null
                        && LiveGameManager.getInstance().getGame().gameId == game.gameId) {
                    huya.com.libcommon.utils.ToastUtil.showShort(getString(R.string.live_room_has_choose_the_game));
                    return;
                }
                // Any in-flight switch request is disposed before a new one starts. The request is
                // bound until the fragment's DESTROY event.
                RxUtils.dispose(switchDisposable);
                switchDisposable = AudioRoomApi.switchRoomMode2(LivingRoomManager.getInstance().getRoomId(), 2, game.gameId)
                        .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(new Consumer<TafResponse<JceStruct>>() {
                                       @Override
                                       public void accept(TafResponse<JceStruct> response) throws Exception {
                                           LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).i("switchRoomMode code:" + response.getCode());
                                           // 5020 shows only the version toast. Other codes go to
                                           // the error toasts, and on success the switch is marked
                                           // with type 1 and the game id.
                                           if (response.getCode() == 5020) {
                                               ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.live_room_pk_app_version_need_update));
                                           } else {
                                               showSwitchRoomError(response);
                                               if (response.isSuccess()) {
                                                   LivingRoomSwitchReportEventUtil.markSwitch(1, "gameid", game.gameId);
                                               }
                                           }
                                       }
                                   }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).i("switchRoomMode error " + throwable.getMessage());
                                    }
                                });

                // The mode report and game id before the switch are captured right away, without
                // waiting for the response; reportSwitch in requestRoomInfo uses them.
                roomInfoBeforeSwitch = LivingRoomManager.getInstance().getLivingModeReport();
                gameIdBeforeSwitch = 0;
                if (LivingRoomManager.getInstance().getRoomInfoProperty().getValue() != null && LivingRoomManager.getInstance().getRoomInfoProperty().getValue().getGame() != null) {
                    gameIdBeforeSwitch = LivingRoomManager.getInstance().getRoomInfoProperty().getValue().game.gameId;
                }
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_CHANGETYPE_LIVEROOM);
            }

            @Override
            public void onChooseResult(int modeType, String modeId, String ticketId) {
                removeFragment(CreateRoomFragment.class.getName());
                RxUtils.dispose(switchDisposable);
                // Same flow as a game choice, but with request type 1 and the chosen modeType, and
                // a successful response marks the switch with type 2 and "mode".
                switchDisposable = AudioRoomApi.switchRoomMode2(LivingRoomManager.getInstance().getRoomId(), 1, modeType)
                        .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(new Consumer<TafResponse<JceStruct>>() {
                                       @Override
                                       public void accept(TafResponse<JceStruct> response) throws Exception {
                                           LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).i("switchRoomMode code:" + response.getCode());
                                           if (response.getCode() == 5020) {
                                               ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.live_room_pk_app_version_need_update));
                                           } else {
                                               showSwitchRoomError(response);
                                               if (response.isSuccess()) {
                                                   LivingRoomSwitchReportEventUtil.markSwitch(2, "mode", modeType);
                                               }
                                           }
                                       }
                                   }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).i("onChooseGame switchRoomMode error " + throwable.getMessage());
                                    }
                                });

                roomInfoBeforeSwitch = LivingRoomManager.getInstance().getLivingModeReport();
                gameIdBeforeSwitch = 0;
                if (LivingRoomManager.getInstance().getRoomInfoProperty().getValue() != null && LivingRoomManager.getInstance().getRoomInfoProperty().getValue().getGame() != null) {
                    gameIdBeforeSwitch = LivingRoomManager.getInstance().getRoomInfoProperty().getValue().game.gameId;
                }
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_CHANGETYPE_LIVEROOM);
            }

            @Override
            public void onBack() {
                removeFragment(CreateRoomFragment.class.getName());
            }
        });
        addFragment(R.id.fl_choose_game_fragment, createRoomFragment, CreateRoomFragment.class.getName());
    }

    private void showSwitchRoomError(TafResponse<JceStruct> response) {
        // Failure codes 2009, 2016, 2017 and 2024 each map to their own toast. Other failure codes
        // and any success show nothing.
        if (!response.isSuccess()) {
            if (2009 == response.getCode()) {
                huya.com.libcommon.utils.ToastUtil.showShort(getString(R.string.live_no_manager_authority));
            } else if (2016 == response.getCode()) {
                huya.com.libcommon.utils.ToastUtil.showShort(getString(R.string.live_betting_on_the_game));
            } else if (2017 == response.getCode()) {
                huya.com.libcommon.utils.ToastUtil.showShort(getString(R.string.live_knockout_on_the_game));
            } else if (2024 == response.getCode()) {
                huya.com.libcommon.utils.ToastUtil.showShort(getString(R.string.toast_matching_no_switch));
            }
        }
    }


    private void showTopContainer() {
        mLLTopContainer.setVisibility(View.VISIBLE);
    }

    private void hideTopContainer() {
        mLLTopContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event code 1030 opens the room picker, 1031 shows the top container and 1032 hides it.
        // Other codes are ignored.
        switch (eventCenter.getEventCode()) {
            case 1030:
                showCreateRoomFragment();
                break;
            case 1031:
                showTopContainer();
                break;
            case 1032:
                hideTopContainer();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @io.reactivex.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NikoSwitchLivingRoomEvent event) {
        switchRoomDelayed(event);
    }

    private void switchRoomDelayed(NikoSwitchLivingRoomEvent event) {
        // The switch runs 500 ms later on the root view. A null event is ignored, and the switch
        // is dropped if the fragment has no activity when it fires.
        if (event == null) {
            return;
        }
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                switchVideo(event.roomId, event.anchorId, null, null, event.clickFrom, event.acceptUpMicInvite);
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        // Resetting firstEnter means the next view treats its first response as a fresh entry.
        firstEnter = true;
        LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).i("onDestroyView-roomId:%d, anchorId:%d", roomId, anchorId);
        LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).i("onDestroyView-this:" + this);
        super.onDestroyView();
        RxUtils.dispose(roomDisposable);
        // Cleanup runs inside one try, so an exception in any step skips the rest of the block.
        // The error is logged, and the switch record is still cleared below.
        try {
            watchTimeHelper.reset();
            widgetLifecycleManager.release();
            LivingRoomManager.getInstance().setPkEnabled(false);
            EventBusManager.removeStickyEventByClass(RoomOnlineUsersChgNotice.class);
            // The announcement dialog is dismissed only while visible and while the hosting
            // activity is not finishing.
            if (announcementDialog != null && announcementDialog.isVisible() && getContext() != null && !((FragmentActivity) getContext()).isFinishing()) {
                announcementDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).i("onDestroyView-this:" + this + ", error:" + e.getMessage());
            e.printStackTrace();
        }

        LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).i("onDestroyView-this:" + this + " end");

        LivingRoomSwitchReportEventUtil.clearSwitch();
    }


    @Override
    public void onDestroy() {
        firstEnter = true;
        LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).i("onDestroy-roomId:%d, anchorId:%d", roomId, anchorId);
        // Removing the listener here pairs with the registration in initArguments, so it outlives
        // view recreation.
        WebSocketChannel.getInstance().removeListener(this);
        super.onDestroy();
        NikoLivingRoomListModelManager.getInstance().reset();
    }


    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onError(@Nullable Throwable error) {
    }

    @Override
    public void onHeartbeatTimeout() {
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_living_room_fragment_layout;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onLoggedIn() {
        LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).w((Object) "onSuccess");
        // After login, room info is requested again on the non-switch path and mic info is fetched
        // again.
        requestRoomInfo(false);
        AudienceAudioRoomMgr.getInstance().fetchRoomMcInfo(false);
    }

    @Override
    public void onStreamFailed() {
        // When offline, the network tip already covers the outage, so the server-error tip is held
        // back.
        if (!networkConnected) {
            return;
        }
        streamTipView.showTip(ResourceUtils.getString(R.string.server_error_tips_text));
    }

    private boolean canCloseRoom() {
        // The content fragment is asked first. The living-room fragment's on-mic check runs only
        // if the content fragment did not intercept, and either one blocks the close.
        if (contentFragment != null && contentFragment.interceptClose()) {
            return false;
        } else if (livingRoomFragment != null && livingRoomFragment.tryFinishIfOnMic()) {
            return false;
        }
        return true;
    }

    /**
     * 显示不是自己的房间且未关注的状态下，推出房间的提示框
     *
     * @return false表示无需显示提示框，true表示已显示提示框
     */
    private boolean showFocusGuideIfNeeded() {
        // No guide for the owner's own room, when cohosting is enabled, or when FocusGuideMgr
        // declines for this anchor and room.
        if (LivingRoomManager.getInstance().checkIsOwnRoom() || LivingRoomManager.getInstance().isCohostEnabled() || !FocusGuideMgr.getInstance().shouldShowFocusGuide(anchorId, roomId)) {
            return false;
        }

        NikoFocusGuideDialog focusGuideDialog = new NikoFocusGuideDialog();
        focusGuideDialog.setListener(new NikoFocusGuideDialog.Listener() {
            @Override
            public void onNegativeClick(View v) {
                // "No" closes the activity and leaves the room. "Yes" posts a follow event and
                // keeps the room open.
                if (getActivity() != null) {
                    LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).i(" call finish 1");
                    getActivity().finish();
                    LivingRoomManager.getInstance().leaveRoom();
                }
            }

            @Override
            public void onPositiveClick(View v) {
                LivingRoomReportEventUtil.setSourceFrom(4);
                NikoOnFocusAnchorClickEvent onFocusAnchorClickEvent = new NikoOnFocusAnchorClickEvent("close_liveroom");
                onFocusAnchorClickEvent.setFollowed(true);
                EventBusManager.post(onFocusAnchorClickEvent);
            }

            @Override
            public void onDismissed() {

            }
        });
        focusGuideDialog.show(getFragmentManager(), NikoFocusGuideDialog.class.getSimpleName());
        return true;
    }

    @Override
    public boolean onBackPress() {
        // Back is offered to the content fragment, then the living-room fragment, then used to
        // close an open room picker. Returning false lets the host handle it.
        if (contentFragment != null && contentFragment.onBackPress()) {
            return true;
        }
        if (livingRoomFragment != null && livingRoomFragment.onBackPress()) {
            return true;
        }

        if (createRoomFragment != null && createRoomFragment.isAdded()) {
            removeFragment(CreateRoomFragment.class.getName());
            return true;
        }

        return false;
    }

    public interface OnLivingRoomMainFragmentListener {
        /**
         * Called by switchVideo with the new room and anchor ids after the new room's load has
         * started.
         */
        void onRoomSwitched(long roomId, String streamUrl, String stream, long anchor);
    }

    public void setMainFragmentListener(OnLivingRoomMainFragmentListener listener) {
        this.mainFragmentListener = listener;
    }


    public View getOverlayView() {
        if (livingRoomFragment != null) {
            // Null while no living-room fragment has been created.
            return livingRoomFragment.getOverlayView();
        }
        return null;
    }

    public void openGiftDrawer() {
        // Opens the drawer only when it is closed; the drawer listener then refreshes the gift
        // list.
        if (mDrawerLayout != null && !mDrawerLayout.isDrawerOpen(mGiftInfoContainer)) {
            mDrawerLayout.openDrawer(mGiftInfoContainer);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TwitterResultReceiver.TwitterResultEvent event) {
        // Every result shows a toast and is reported; only a success saves the share record and
        // reports it to ThirdShareManager.
        huya.com.libcommon.utils.ToastUtil.showShort(event.success ? R.string.share_success : R.string.share_fail);
        NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_SETTING_SHARE_CLICK, "platform", "twitter", "result",
                event.success ? "success" : "failed");
        if (event.success) {
            ThirdShareManager.getInstance().saveShareInfo(ThirdShareManager.Platfrom.TWITTER, anchorId, roomId);
            ThirdShareManager.getInstance().reportShareResult(ThirdShareManager.Platfrom.TWITTER);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomModeSwitchNotice event) {
        if (getActivity() != null) {
            // A mode switch locks portrait again, reloads room info without the switch path (so
            // isSameGame can keep the fragment), resets the mic helper and fetches mic info again.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).d("RoomModeSwitchNotice modeSubType %s", event.modeSubType);
        requestRoomInfo(false);
        OnMicEventHelper.INSTANCE.reset();
        AudienceAudioRoomMgr.getInstance().fetchRoomMcInfo(false);
    }

    private void bindTopContainer() {
        // Nothing to bind before setupTopContainer has created a container. The listeners read
        // roomId and anchorId at click time, so they follow later switches.
        if (topContainer == null) {
            return;
        }
        topContainer.setAnchorId(anchorId);
        topContainer.setRoomId(roomId);
        topContainer.setInfoContainerClickListener(new ITopContainer.OnGameTopContainerClickListener() {
            @Override
            public void onRankClick() {
                if (commonViewModel != null) {
                    // Guests get the login dialog. Other users subscribe through commonViewModel,
                    // whose result returns through observeSubscribeState.
                    if (UserManager.isGuest()) {
                        GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) getActivity(), new ClickFilter(), R.string.livingroom_follow_guest_improve, R.drawable.livingroom_guest_improve_bg);
                    } else {
                        commonViewModel.subscribeRoom(roomId, 1);
                        LivingRoomReportEventUtil.setSourceFrom(1);
                    }
                }
            }

            @Override
            public void onMessageClick(String anchorId) {
                if(getActivity() != null){
                    // The anchorId passed here is the listener's string parameter, not the long
                    // field of the same name.
                    RoomInfoActivity.Companion.start(getActivity(), roomId, anchorId);
                }
            }

            @Override
            public void onCloseClick() {
                // Logged-out users go to login. Otherwise the room is shared using the anchor
                // avatar and name from the published room info, together with the current PK
                // state.
                if (!UserManager.isLogin()) {
                    LoginActivity.launch(getContext());
                } else {
                    LiveRoomRsp roomInfoRsp = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
                    String icon = roomInfoRsp.getSAnchorAvatarUrl();
                    String name = roomInfoRsp.getSAnchorName();
                    int pkStatus = LivingRoomManager.getInstance().getPkState();
                    ShareUtil.shareLiveRoom(getFragmentManager(), roomId, anchorId, EventEnum.ROOM_SHARE_CLICK, true, false, icon, name, pkStatus);
                }
            }


            @Override
            public void onJoinClick() {
                LivingRoomUtil.showWebDialog(getChildFragmentManager(), LivingRoomManager.getInstance().getAnchorId(), LivingRoomManager.getInstance().getGameHelpUrl(), -1);
            }

            @Override
            public void onSettingsClick() {
                NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_CLOSE_ROOM_CLICK);
                LivingRoomPopExitDialog dialog = LivingRoomPopExitDialog.newInstance();
                // The exit dialog's menu callbacks come back to this fragment's onPackUp and
                // onClose.
                dialog.setOnMenuClickListener(NikoLivingRoomMainFragment.this);
                dialog.show(getChildFragmentManager(), LivingRoomPopExitDialog.class.getName());
            }


            @Override
            public void onLinkClick(String udbId) {
                LivingRoomUtil.showWebDialog(getChildFragmentManager(), anchorId, udbId, -1, 1);
            }


            @Override
            public void onModeSelected(int type) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // The dialog is kept so onDestroyView can dismiss it.
                    announcementDialog = AnnouncementFragmentDialog.show2(getActivity(), type);
                }
            }
        });
        topContainer.clear();
    }

    @Override
    public void onPackUp() {
        if (getActivity() != null) {
            // Packing up delegates to the activity's back handling. Landscape reports with "from"
            // 2, portrait with a game reports the game id with "from" 1, and anything else sends
            // no report.
            getActivity().onBackPressed();
        }
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_PACKUP_LIVEROOM,
                    "type", String.valueOf(1),
                    "roominfo", LivingRoomManager.getInstance().getLivingModeReport(), "from", String.valueOf(2));
        } else if (LiveGameManager.getInstance().getGame() != null) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_PACKUP_LIVEROOM,
                    "gameid", String.valueOf(LiveGameManager.getInstance().getGame().gameId),
                    "type", String.valueOf(1),
                    "roominfo", LivingRoomManager.getInstance().getLivingModeReport(), "from", String.valueOf(1));
        }
    }

    @Override
    public void onClose() {
        // If the focus guide is shown, closing waits for the user's choice in that dialog.
        if (showFocusGuideIfNeeded()) return;
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
            Game game = LiveGameManager.getInstance().getGame();
            if (game != null) {
                // In portrait with a game, the quit event reports type "4" when screenMode is 1,
                // and otherwise the game manager's state.
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_QUITGAME_OPERATION_LIVEROOM,
                        "gameid", String.valueOf(game.gameId),
                        "type", game.screenMode == 1 ? "4" : String.valueOf(LiveGameManager.getInstance().getState()),
                        "result", "3");
            }
        }

        if (getActivity() != null && canCloseRoom()) {
            if (getActivity() != null) {
                LogUtils.tag(TAG_MAIN_FRAGMENT_NAME).i("iv_close click call finish");
                // The activity is finished first and the room is left afterwards, and only when
                // canCloseRoom allows it.
                getActivity().finish();
                LivingRoomManager.getInstance().leaveRoom();
            }
        }
    }
}
