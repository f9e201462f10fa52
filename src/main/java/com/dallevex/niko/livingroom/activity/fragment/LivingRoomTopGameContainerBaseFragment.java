/*
 * Base fragment for the game area at the top of a live room. It reads room info from
 * LivingRoomManager, derives the game, screen mode and status, hands room and game to the
 * presenter, and republishes changes through shared LivingRoomManager properties. createFragment
 * picks a subclass by screen mode, and subclasses react through empty hooks such as
 * onRoomInfoReady, onGameStarted and onCaptainChanged. Server notices arrive on the main thread
 * via EventBus and update the join list, captain flag and game state. Going up on the mic runs
 * through requestUpMic, the audio permission helper and the audience audio-room manager, whose
 * listener is added in initViewsAndEvents and removed on mode switch, view destruction and detach.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.widget.NikoNormalDialog;
import com.dallevex.niko.livingroom.activity.fragment.presenter.ILivingRoomTopGame;
import com.dallevex.niko.livingroom.activity.fragment.presenter.LivingRoomTopGamePresenter;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.util.LiveGameManager;
import com.dallevex.niko.livingroom.widget.LivingRoomGameDownloadView;
import com.dallevex.niko.livingroom.widget.NikoLivingRoomStreamLoadingView;
import com.dallevex.niko.multimedia_chat.util.NikoMediaCallPermissionHelper;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.ChangeCaptainNotice;
import com.dallevex.omhcg.hcg.DeleteCaptainNotice;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.JoinListChangeNotice;
import com.dallevex.omhcg.hcg.JoinUser;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.RoomGameStartNotice;
import com.dallevex.omhcg.hcg.RoomGameUserResultNotice;
import com.dallevex.omhcg.hcg.RoomModeSwitchNotice;
import com.dallevex.omhcg.hcg.RoomUserGameStatusNotice;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ToastUtil;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.tuple.MutablePair;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomTopGameContainerBaseFragment<P extends LivingRoomTopGamePresenter> extends BaseFragment<ILivingRoomTopGame, P> {

    /**
     * Argument key for the room id. createFragment writes it and initViewsAndEvents reads it.
     */
    public static final String EXTRA_ROOM_ID = "extra_roomId";

    public final String logTag = "LivingRoomTopGameContainerBaseFragment";

    protected LiveRoomRsp roomInfo;
    protected NikoLivingRoomStreamLoadingView loadingView;
    protected LivingRoomGamePrepareFragment.OnGameActionListener gameActionListener;
    protected long roomId;
    protected Game game;
    protected String gameId;
    protected String gameImage;
    protected boolean isFirstLoad;
    protected int gameStatus;
    /**
     * Starts at 1 and becomes 4 when a game start notice for this room arrives. onBackPress offers
     * the quit dialog only while the status is not 4.
     */
    protected int userGameStatus = 1;
    protected int screenMode;

    /**
     * Passed to LiveGameManager.setState for rooms that are not one-screen, to quitGame, and to
     * trackGameMode. This class never reassigns it from 2.
     */
    protected int gameMode = 2;
    protected int fallbackMode = 3;
    protected int extraMode = 2;
    protected int maxRetries = 10;

    protected boolean isGameActive;
    private boolean isFirstRoomInfo = true;
    protected boolean isCaptain;
    protected int onMicCount;
    /**
     * Mirrors the loading flag property. lockTemporarily sets it for four seconds, and
     * initRoomBean resets it to false.
     */
    protected boolean isTemporarilyLocked;
    /**
     * True when the room's game status is 2. It makes requestUpMic use seat 0 and the match up-mic
     * request instead of searching for a free seat.
     */
    protected boolean isMatchingGame;

    private NikoMediaCallPermissionHelper permissionHelper;

    /**
     * Set only after the audio permission for an up-mic request is granted. onMicUpSuccess acts on
     * success events only while this is true, then resets it, so success events arriving with no
     * pending request are ignored.
     */
    protected boolean isRequestingUpMic;
    /**
     * Registered with the audience audio-room manager. Only the mic success and mic error
     * callbacks do anything.
     */
    AudienceAudioRoomMgr.OnAudienceEventListener audienceEventListener = new AudienceAudioRoomMgr.OnAudienceEventListener() {
        @Override
        public void onMicUpSuccess() {
            if (isRequestingUpMic) {
                LogUtils.tag(logTag).i("onUpMicSuccess isRequetUpMic %s", isRequestingUpMic);
                onUpMicSuccess();
                isRequestingUpMic = false;
            }
        }

        @Override
        public void onMicRequestError(int errorResourceId, int errorCode, String errorMsg) {
            LogUtils.tag(logTag).i("onUpMicError errorCode %s", errorCode);
            // Error code 6 while a seat is still free: in screen mode 2, a user not yet on the mic
            // tries again for a seat. The captain role is given up only if that retry cannot go
            // ahead, because no seat was found or permission was refused.
            if (errorCode == 6 && !AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isMicFull()) {
                if (screenMode == 2
                        && !AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isUidOnMic(UserManager.getUdbUserId())) {
                    requestUpMic(new Callback<Boolean>() {
                        @Override
                        public void onCallback(Boolean result) {
                            if (!result) {
                                ((LivingRoomTopGamePresenter) presenter).deleteCaptain();

                            }
                        }
                    });
                }
            } else {
                // Any other error code, or code 6 with every mic seat full, makes a captain give
                // up the role.
                if (isCaptain) {
                    ((LivingRoomTopGamePresenter) presenter).deleteCaptain();
                }
            }
        }


        @Override
        public void onMicDown() {

        }

        @Override
        public void onMicRequestReceived() {

        }

        @Override
        public void onKickedFromMic() {

        }

        @Override
        public void onStopWaitSuccess() {

        }
    };

    /**
     * Screen mode 1 gets the one-screen container, and any other value gets the not-one-screen
     * one. Both receive the room id under EXTRA_ROOM_ID.
     */
    public static LivingRoomTopGameContainerBaseFragment createFragment(long roomId, int screenMode) {
        LivingRoomTopGameContainerBaseFragment fragment = null;
        if (screenMode == 1) {
            fragment = new LivingRoomOneScreenGameContainerFragment();
        } else {
            fragment = new LivingRoomNotOneScreenGameContainerFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_ROOM_ID, roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public P createPresenter() {
        // Because of erasure the cast is not checked here. A subclass that narrows P must override
        // newPresenter to return that type.
        return (P) newPresenter();
    }

    public void setGameActionListener(LivingRoomGamePrepareFragment.OnGameActionListener gameActionListener) {
        this.gameActionListener = gameActionListener;
    }

    public LivingRoomTopGamePresenter newPresenter() {
        return new LivingRoomTopGamePresenter();
    }

    @Override
    protected void onNetworkConnected(int type) {
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fl_container);
    }

    /**
     * Order matters: the room id must be read before initRoomBean passes it to the presenter. The
     * mic listener and the room-info subscription are set up only after the first synchronous pass
     * over the current room info.
     */
    @Override
    protected void initViewsAndEvents() {
        if (getArguments() != null) {
            roomId = getArguments().getLong(EXTRA_ROOM_ID);
        }
        // Created here and hidden when a game start notice for this room arrives.
        loadingView = new NikoLivingRoomStreamLoadingView(getActivity());
        initRoomBean();
        onRoomInfoReady();
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().addListener(audienceEventListener);
        // Each later room-info change reruns the same initRoomBean and onRoomInfoReady pair as the
        // initial setup, then onRoomInfoRefreshed. Errors from the property are swallowed.
        addDisposable(
                LivingRoomManager.getInstance().getRoomInfoProperty()
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                LiveRoomRsp rsp = (LiveRoomRsp) o;
                                // the first emission is the value already handled above
                                if (!isFirstRoomInfo) {
                                    LogUtils.tag(logTag).i("getRoomInfo has chagne");
                                    initRoomBean();
                                    onRoomInfoReady();
                                    onRoomInfoRefreshed();
                                }
                                isFirstRoomInfo = false;

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        })
        );

    }

    /**
     * Reloads state from the current room info and always clears the temporary lock. The game
     * comes from the room info, or from LiveGameManager if the room has none. A null room info
     * leaves every other field at its previous value.
     */
    public void initRoomBean() {
        LogUtils.d("initRoomBean  1");

        roomInfo = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();

        isTemporarilyLocked = false;
        LivingRoomManager.getInstance().getLoadingFlagProperty().setPropertiesValue(isTemporarilyLocked);
        if (roomInfo != null) {
            gameStatus = roomInfo.getIGameStatus();

            game = roomInfo.getGame();
            if (game == null) {
                game = LiveGameManager.getInstance().getGame();
            }
            if (game != null) {
                screenMode = game.getScreenMode();
                ((LivingRoomTopGamePresenter) presenter).setRoomGame(roomId, game.getGameId(), screenMode);
                ((LivingRoomTopGamePresenter) presenter).loadJoinList();
                gameImage = game.liveRoomImage;
                // The live-room image is preferred, and an empty one falls back to the cover
                // image.
                if (StringUtil.isEmpty(gameImage)) {
                    gameImage = game.coverImage;
                }
                gameId = String.valueOf(game.gameId);
            }
            // isGameActive follows status 1 and isMatchingGame follows status 2. Any other status
            // clears both flags.
            isGameActive = gameStatus == 1;
            isMatchingGame = gameStatus == 2;
            // One-screen rooms put LiveGameManager into state 4, and others into gameMode.
            // screenMode keeps its previous value when no game was found, so the choice can rest
            // on an earlier game.
            if (screenMode == 1) {
                LiveGameManager.getInstance().setState(4);
            } else {
                LiveGameManager.getInstance().setState(gameMode);
            }
            trackGameMode();
            // game may still be null here when both sources returned none.
            LogUtils.tag(logTag).i("init RoomBean GameScreenMode %s  gameMode %s gameStatue %s mIsMatchingGame %s ", game != null ? game.getScreenMode() : null, roomInfo.getIGameMode(), roomInfo.getIGameStatus(), isMatchingGame);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JoinListChangeNotice notice) {
        LogUtils.tag(logTag).d("onJoinListChangeNotice0 joinSize %s", ((LivingRoomTopGamePresenter) presenter).getJoinUsers().size());

        // Type 1 adds the notice's user to the presenter's join list and type 2 removes it. Other
        // types leave the list alone, but onJoinListChanged still runs and republishes it.
        if (notice.type == 1) {
            ((LivingRoomTopGamePresenter) presenter).addJoinUser(notice.joinUser);
        } else if (notice.type == 2) {
            ((LivingRoomTopGamePresenter) presenter).removeJoinUser(notice.joinUser);
        }
        onJoinListChanged(notice);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeCaptainNotice notice) {
        LogUtils.tag(logTag).i("ChangeCaptainNotice uid %s", notice.uid);
        // Recomputed on every notice, so a notice naming another uid clears this user's captaincy.
        isCaptain = notice.uid == UserManager.getUserId();

        // A new captain in screen mode 2 who is not yet on the mic must go up first, and loses the
        // role locally and via the presenter if that fails. onCaptainChanged is called only in the
        // other branch, after the join list reload.
        if (notice.uid == UserManager.getUserId() && screenMode == 2
                && !AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isUidOnMic(UserManager.getUdbUserId())) {
            requestUpMic(new Callback<Boolean>() {
                @Override
                public void onCallback(Boolean result) {
                    if (!result) {
                        isCaptain = false;
                        ((LivingRoomTopGamePresenter) presenter).deleteCaptain();
                    }
                }
            });
        } else {
            ((LivingRoomTopGamePresenter) presenter).loadJoinList();
            onCaptainChanged(notice.uid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomGameUserResultNotice notice) {
        onGameUserResult(notice);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomGameStartNotice notice) {
        LogUtils.tag(logTag).d("iRoomGameStartNotice userGameStatus %s", userGameStatus);
        // A start notice for another room changes nothing here.
        if (notice.roomId != roomId) {
            return;
        }
        loadingView.hideLoadingView();

        // game is whatever initRoomBean last found, and it may be null.
        LiveGameManager.getInstance().setGame(game, notice.userWsUrl);
        if (screenMode == 1) {
            LiveGameManager.getInstance().setState(4);
        } else {
            LiveGameManager.getInstance().setState(gameMode);
        }
        // From status 4 on, onBackPress skips the quit dialog and lets the back press through.
        userGameStatus = 4;
        LivingRoomManager.getInstance().getRoomStatusProperty().setPropertiesValue(userGameStatus);
        ((LivingRoomTopGamePresenter) presenter).ackUserStartGame();
        onGameStarted();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomUserGameStatusNotice notice) {
        LogUtils.tag(logTag).d("RoomUserGameStatusNotice %s userStatus %s", notice.status, notice.joinUser.userInfo.uid);
        // Finds the joined user with the notice's uid, updates that entry's status in place, and
        // republishes the whole list. A uid not in the list, or a null list, changes nothing.
        List<JoinUser> list = ((LivingRoomTopGamePresenter) presenter).getJoinUsers();
        if (list != null) {
            for (JoinUser user : list) {
                if (user.userInfo.uid == notice.joinUser.userInfo.uid) {
                    user.status = notice.status;
                    LivingRoomManager.getInstance().getJoinUsersProperty().setPropertiesValue(list, true);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomModeSwitchNotice notice) {
        LogUtils.tag(logTag).d("RoomModeSwitchNotice");
        onRoomModeSwitch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteCaptainNotice notice) {
        LogUtils.tag(logTag).d("mDeleteCaptainNotice");
        ((LivingRoomTopGamePresenter) presenter).loadJoinList();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        onEventComing(eventCenter);
    }

    @Override
    protected void onEventComing(EventCenter center) {
        LogUtils.tag(logTag).d("onEventComing code %s ", center.getEventCode());
        // Only event code 10020 is handled: it marks the game active and starts the four-second
        // lock. Every other code is only logged.
        switch (center.getEventCode()) {
            case 10020:
                isGameActive = true;
                lockTemporarily();
                break;
        }
    }


    /**
     * Sets the loading flag and clears it again after four seconds.
     */
    protected void lockTemporarily() {
        // Each call schedules its own reset. For example, calls at 0 s and 3 s clear the flag at 4
        // s, from the first call's task, and clear it again at 7 s.
        isTemporarilyLocked = true;
        LivingRoomManager.getInstance().getLoadingFlagProperty().setPropertiesValue(isTemporarilyLocked);
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                isTemporarilyLocked = false;
                LivingRoomManager.getInstance().getLoadingFlagProperty().setPropertiesValue(isTemporarilyLocked);
            }
        }, 4, TimeUnit.SECONDS);
    }

    /**
     * Consumes the back press only when the presenter is attached, the current user has joined,
     * status is not 4 and an activity exists. In that case a dialog asks first. Otherwise the
     * presenter is detached and returning false lets the back press proceed.
     */
    @Override
    public boolean onBackPress() {
        if (presenter != null && ((LivingRoomTopGamePresenter) presenter).isViewAttached()
                && ((LivingRoomTopGamePresenter) presenter).isCurrentUserJoined() && userGameStatus != 4
                && getActivity() != null) {
            new NikoNormalDialog(getActivity())
                    .setCancelableOnTouchOutside(false)
                    .setMessage(getString(R.string.desc_exit_game_room))
                    .setListener(new NikoNormalDialog.Listener() {
                        @Override
                        public void onPositiveClick(View v) {
                            // Confirming quits the game with the current gameMode and then hands
                            // the back press to the activity. Cancelling or dismissing does
                            // nothing.
                            if (presenter != null && ((LivingRoomTopGamePresenter) presenter).isViewAttached()) {
                                ((LivingRoomTopGamePresenter) presenter).quitGame(gameMode);
                            }
                            if (getActivity() != null) {
                                getActivity().onBackPressed();
                            }
                        }

                        @Override
                        public void onDismiss2() {
                        }

                        @Override
                        public void onNegativeClick(View v) {

                        }
                    })
                    .show();
            return true;
        }
        if (presenter != null && ((LivingRoomTopGamePresenter) presenter).isViewAttached()) {
            ((LivingRoomTopGamePresenter) presenter).detachView();
        }
        return false;
    }

    /**
     * If the game is already available, targetView shows at once. Otherwise the download view
     * streams (downloaded, total) pairs, and completion swaps back to targetView and calls
     * onDownloadComplete. An error only toasts its message and leaves the download view showing.
     */
    protected void showDownloadProgress(LivingRoomGameDownloadView downloadView, View targetView) {
        if (GameInfoManager.getInstance().isAvailable(game)) {
            downloadView.setVisibility(View.GONE);
            targetView.setVisibility(View.VISIBLE);
            return;
        }

        downloadView.setVisibility(View.VISIBLE);
        targetView.setVisibility(View.GONE);

        addDisposable(
                GameInfoManager.getInstance()
                        .downloadGame(game)
                        .doOnDispose(new Action() {
                            @Override
                            public void run() throws Exception {

                            }
                        })
                        .subscribe(new Consumer<MutablePair<Long, Long>>() {
                            @Override
                            public void accept(MutablePair<Long, Long> pair) throws Exception {
                                LogUtils.tag("nadiee").d("download:%s, total:%s", pair.left, pair.right);
                                // Float division, so 512 of 2048 gives 0.25 instead of 0. A total
                                // of 0 yields infinity or NaN rather than an exception.
                                float percent = pair.left / (float) pair.right;
                                downloadView.setPercent(percent);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showToast3(throwable.getMessage());
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                // Progress is a 0 to 1 fraction, so completion is 1.
                                downloadView.setPercent(1f);
                                targetView.setVisibility(View.VISIBLE);
                                downloadView.setVisibility(View.GONE);
                                onDownloadComplete();
                            }
                        })
        );
    }

    protected void onGameUserResult(RoomGameUserResultNotice notice) {

    }

    protected void onDownloadComplete() {

    }

    /**
     * Runs after initRoomBean, both at setup and on every later room-info change.
     */
    protected void onRoomInfoReady() {

    }

    protected void onPrepareView() {

    }

    /**
     * Runs only for room-info changes after the first emission, after onRoomInfoReady.
     */
    protected void onRoomInfoRefreshed() {
    }

    protected void onGameStarted() {

    }


    /**
     * Picks a free, unlocked seat (seat 0 while matching) and asks for the audio permission
     * before going up on the mic. Returns the chosen seat index, or -1 if none is free.
     */
    protected int requestUpMic(Callback<Boolean> callback) {
        // The flag is cleared up front so that no success event counts as ours until permission
        // for this request is granted.
        int index = -1;
        isRequestingUpMic = false;
        if (!isMatchingGame) {
            List<SeatInfo> list = AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getDisplayMicSeats();
            // Takes the first displayed seat that is empty and not locked. The seat's own index
            // field is used, not its list position.
            for (int i = 0; i < list.size(); i++) {
                SeatInfo info = list.get(i);
                if (info.isEmptySeat && !info.isLocked) {
                    index = info.index;
                    break;
                }
            }
        } else {
            // While matching, seat 0 is used without checking the seat list, and a granted
            // permission sends the match up-mic request.
            index = 0;
        }
        LogUtils.tag(logTag).i("requestUpMic mIsMatchingGame %s empty seatindex index %s isRequetUpMic %s", isMatchingGame, index, isRequestingUpMic);

        if (index > -1) {
            // Created on first need with the current activity and fragment manager, then reused.
            if (permissionHelper == null) {
                permissionHelper = new NikoMediaCallPermissionHelper(getActivity(), getFragmentManager());
            }
            final int index2 = index;

            // Copied to an effectively final local so the lambda can capture it.
            permissionHelper.requestAudioPermission(result -> onUpMicPermissionResult(index2, callback, result));
        } else {
            // With no usable seat, no permission is asked and the callback gets false at once.
            if (callback != null) {
                callback.onCallback(false);
            }
        }
        return index;
    }

    /**
     * The callback receives the permission result, not whether the mic was gained. Actually
     * getting the mic is reported later through onMicUpSuccess.
     */
    private void onUpMicPermissionResult(int index, Callback callback, boolean result) {
        if (result) {
            isRequestingUpMic = true;
            if (isMatchingGame) {
                AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().matchRequestUpMc();
            } else {
                AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().requestUpMic(index);
            }
        }
        if (callback != null) {
            callback.onCallback(result);
        }
    }

    protected void onUpMicSuccess() {

    }

    protected void onCaptainChanged(long uid) {

    }

    /**
     * Republishes the presenter's join list to the shared property. Subclasses that override this
     * must call super to keep that property in step.
     */
    protected void onJoinListChanged(JoinListChangeNotice join) {
        LogUtils.tag(logTag).d("onJoinListChangeNotice1 joinSize %s", ((LivingRoomTopGamePresenter) presenter).getJoinUsers().size());

        LivingRoomManager.getInstance().getJoinUsersProperty().setPropertiesValue(((LivingRoomTopGamePresenter) presenter).getJoinUsers(), true);
    }

    /**
     * Leaving game mode stops mic callbacks. In this class the listener is added back only in
     * initViewsAndEvents.
     */
    protected void onRoomModeSwitch() {
        isGameActive = false;
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().removeListener(audienceEventListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().removeListener(audienceEventListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also removed at view destruction, so mic callbacks stop once the view is gone even if
        // the fragment stays attached.
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().removeListener(audienceEventListener);
    }

    /**
     * Forwards a ready-state change to the listener from setGameActionListener, if one was set.
     */
    protected void dispatchGameAction(int state) {
        if (gameActionListener != null) {
            gameActionListener.onReadyGameChanged(state);
        }
    }


    /**
     * Reports the live game mode to the tracker: 4 for screen mode 1; for screen mode 2,
     * 1 or 2 (depending on onMicCount) in game mode 2 and 3 in game mode 3; otherwise 0.
     */
    protected void trackGameMode() {
        int mode = 0;
        if (screenMode == 1) {
            mode = 4;
        } else if (screenMode == 2) {
            if (gameMode == 2) {
                // Example: screen mode 2, game mode 2 and an onMicCount of 3 report 2, and an
                // onMicCount of 0 reports 1.
                mode = onMicCount > 0 ? 2 : 1;
            } else if (gameMode == 3) {
                mode = 3;
            }
        }
        NikoTrackerManager.getInstance().updateLiveGameMode(true, mode);
    }

}
