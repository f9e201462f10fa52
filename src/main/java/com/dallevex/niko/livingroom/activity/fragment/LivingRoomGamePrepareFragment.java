/*
 * Hosts the audio-room game flow: a content fragment for the room and, once a game starts, a game
 * fragment in its own container. initViewsAndEvents reads room and anchor ids, loads the native
 * library named in the app's meta-data and lowers the game volume; onViewCreated then adds the
 * content fragment and registers the listeners through which it reports ready-state changes, the
 * countdown view reports its end and the room manager reports leaving. A ready status of
 * ENTER_GAME or a finished countdown calls startGame, the countdown only while the room has not
 * been left. Back presses go first to the game fragment, then to the content fragment.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.arch.lifecycle.Observer;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.livingroom.activity.fragment.base.NikoBaseLivingRoomFragment;
import com.dallevex.niko.livingroom.event.StartGameEvent;
import com.dallevex.niko.livingroom.manager.LivingInputBarManager;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.util.LiveGameManager;
import com.dallevex.niko.livingroom.utils.OnMicEventHelper;
import com.dallevex.niko.livingroom.widget.content.LivingRoomReadyStartGameView;
import com.dallevex.niko.livingroom.widget.giftdialog.NikoLivingRoomGiftDialog2;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ClickFilter;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.presenter.AbsBasePresenter;

import io.reactivex.annotations.Nullable;

import org.cocos2dx.lib.Cocos2dxHelper;

public class LivingRoomGamePrepareFragment extends NikoBaseLivingRoomFragment implements
        LivingRoomGameContentFragmentForAudio.IRoomGameContentListener, LivingRoomReadyStartGameView.CountDownListener {

    static final String TAG = "LivingRoomGamePrepareFragment";

    @Bind(R.id.layout_audio_game)
    ConstraintLayout mLayout;

    @Bind(R.id.ready_game_view)
    LivingRoomReadyStartGameView mReadyStartGameView;

    /**
     * Room and anchor ids read from the arguments and passed on by startGame; they stay 0 without
     * arguments.
     */
    private long roomId2, anchorId2;

    /**
     * Set by the room-left callback; once true, a finishing countdown no longer starts a game.
     */
    private boolean roomLeft;

    protected String getTitleText() {
        return "";
    }

    /**
     * Ids go into the arguments so both initViewsAndEvents and initContentFragment can read them.
     */
    public static LivingRoomGamePrepareFragment newInstance(long roomId, long mAnchorId) {
        LivingRoomGamePrepareFragment fragment = new LivingRoomGamePrepareFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", mAnchorId);
        fragment.setArguments(bundle);
        LogUtils.tag(LivingRoomGamePrepareFragment.class.getSimpleName()).d("newInstance === mRoomId : " + roomId + ", mAnchorId : " + mAnchorId);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_live_game_prepare;
    }

    @Override
    protected void initViewsAndEvents() {
        if (getArguments() != null) {
            roomId2 = getArguments().getLong("roomId");
            anchorId2 = getArguments().getLong("anchorId");
        }
        try {
            // The library name comes from the android.app.lib_name meta-data entry; it has to load
            // before the native volume call below.
            System.loadLibrary(BaseApp.getInstance().getPackageManager().getApplicationInfo(BaseApp.getInstance().getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("android.app.lib_name"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch for when
        // the native code is not available.
        try {
            //降低游戏bgm音量
            Cocos2dxHelper.nativeSetVolume(0.25f);
        } catch (Exception e) {
            LogUtils.tag(TAG).e(e);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CacheManager.greetInterval = 1;
        // initContentFragment uses mReadyStartGameView, so it must run after the views are bound.
        initContentFragment();
        LogUtils.tag(getClass().getSimpleName()).d("onViewCreated === mRoomId : " + roomId2 + ", mAnchorId : " + anchorId2);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.layout_audio_game);
    }

    /**
     * Show gift dialog.
     *
     * @param giftType the gift type
     */
    public void showGiftDialog(int giftType) {
        showGiftDialogWithArgs(null, giftType);
    }

    /**
     * Returns if a dialog with this tag is already added; otherwise reuses a found but unadded
     * instance or creates one, then replaces its arguments with bd, which may be null.
     */
    public void showGiftDialogWithArgs(Bundle bd, int giftType) {
        NikoLivingRoomGiftDialog2 dialogFragment = (NikoLivingRoomGiftDialog2) getChildFragmentManager().findFragmentByTag(NikoLivingRoomGiftDialog2.class.getName());
        if (dialogFragment != null && dialogFragment.isAdded()) {
            return;
        }
        if (dialogFragment == null) {
            dialogFragment = NikoLivingRoomGiftDialog2.newInstance(giftType, false);
        }
        dialogFragment.setArguments(bd);
        dialogFragment.show(getChildFragmentManager(), NikoLivingRoomGiftDialog2.class.getName());
    }

    public interface OnGameActionListener {
        void onGameClosed();

        void onReadyGameChanged(int status);

        void onGameResumed();

        void onGameFragmentRemove();
    }

    public void onSeatRequest() {
        // Special users get the improve-login dialog and stop here, logged-in users get the input
        // bar, and others are sent to login, with rapid repeat taps filtered by RxClickUtils.
        if (UserManager.isSpecialUser()) {
            GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_LIVINGROOM_SAY.id);
            GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) getContext(), new ClickFilter(), R.string.livingroom_say_guest_improve, R.drawable.livingroom_guest_improve_bg);
            return;
        }
        if (UserManager.isLogin()) {
            LivingInputBarManager.getInstance().showInputBar(getFragmentManager(), null);
        } else {
            if (RxClickUtils.isFastClick()) {
                return;
            }
            LoginActivity.start(getActivity());
        }
    }

    @Override
    public boolean onBackPress() {
        // Each child is asked only while added, and the first to consume the press ends the chain.
        if (gameFragment != null && gameFragment.isAdded() && gameFragment.onBackPress()) {
            return true;
        }
        if (contentFragment != null && contentFragment.isAdded() && contentFragment.onBackPress()) {
            return true;
        }
        return super.onBackPress();
    }

    Observer<Void> observer;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in initContentFragment and resets the countdown view along
        // with this fragment's views.
        LivingRoomManager.getInstance().removeBehaviorListener(roomBehaviorListener);
        if (mReadyStartGameView != null) {
            mReadyStartGameView.reset();
        }
        LogUtils.tag(TAG).i("onDestroyView----onDestroyView()");
        LogUtils.tag(TAG).i("onDestroy end");
    }

    private static final String CONTENT_FRAGMENT_TAG = "livingRoomContentFragment";
    private LivingRoomGameContentFragmentForAudio contentFragment;

    /**
     * Builds the content fragment from the argument ids (0 when absent), places it in
     * fl_content_container and wires this fragment as its content listener, gameActionListener for
     * ready changes, the countdown listener and the room behaviour listener.
     */
    private void initContentFragment() {
        long roomId = 0L, anchorId = 0L;
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getLong("roomId");
            anchorId = bundle.getLong("anchorId");
        }
        contentFragment = LivingRoomGameContentFragmentForAudio.newInstance(roomId, anchorId);
        replaceFragment(R.id.fl_content_container, contentFragment, CONTENT_FRAGMENT_TAG);
        contentFragment.setGameContentListener(this);
        contentFragment.setGameActionListener(gameActionListener);
        mReadyStartGameView.setCountDownListener(this);
        LivingRoomManager.getInstance().addBehaviorListener(roomBehaviorListener);
    }

    private LivingRoomGameFragment gameFragment;

    public void startGame() {
        // Returns without a game fragment when LiveGameManager holds no game.
        if (LiveGameManager.getInstance().getGame() == null) {
            //游戏信息为空，赶紧退吧
            return;
        }
        // The current system UI visibility flags are passed to the game fragment; replace under a
        // fixed tag means a second start swaps out the previous game fragment.
        int uiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
        gameFragment = LivingRoomGameFragment.newInstance(roomId2, anchorId2, uiVisibility);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.game_container, gameFragment, LivingRoomGameFragment.class.getSimpleName());
        // Allowing state loss lets the transaction go through even if it runs after the host state
        // has been saved.
        transaction.commitAllowingStateLoss();
        LivingRoomManager.getInstance().accumulateDuration();
    }

    OnGameActionListener gameActionListener = new OnGameActionListener() {
        @Override
        public void onReadyGameChanged(int status) {
            // ENTER_GAME starts the game; any other status updates the ready view and posts a
            // StartGameEvent.
            if (status == LivingRoomReadyStartGameView.ENTER_GAME) {
                startGame();
            } else {
                if (mReadyStartGameView != null) {
                    mReadyStartGameView.setReadyGame(status);
                }
                EventBusManager.post(new StartGameEvent());
            }
        }

        @Override
        public void onGameClosed() {

        }

        @Override
        public void onGameFragmentRemove() {
            // Looks up the same tag startGame used; gameFragment still references the removed
            // fragment, and onBackPress's isAdded check keeps it from being asked.
            Fragment f = getChildFragmentManager().findFragmentByTag(LivingRoomGameFragment.class.getSimpleName());
            if (f != null) {
                getChildFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
            }
        }

        @Override
        public void onGameResumed() {

        }
    };

    @Override
    public void onGameStateChanged(int gameState) {
        // The helper params are set before the base class handles the new state.
        OnMicEventHelper.INSTANCE.setEventParams(1);
        super.onGameStateChanged(gameState);
    }

    protected void onGameStateChanged2(int gameState) {

    }

    protected boolean isGameEnabled() {
        return false;
    }

    protected boolean canHandleBack() {
        return false;
    }

    @Override
    public void onCountDownFinished() {
        // The countdown can end after detaching or after leaving the room, so both are checked
        // before starting.
        if (isAdded() && !roomLeft) {
            LogUtils.tag(TAG).i("onGameCountDownEnd onStartGame");
            startGame();
        }
    }

    @Override
    public View getOverlayView() {
        // contentFragment is assigned only in initContentFragment, so this needs onViewCreated to
        // have run.
        return contentFragment.mLiveRoomBannerView;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Registered in initContentFragment and removed in onDestroyView; leaving the room sets
     * roomLeft and resets the countdown view.
     */
    LivingRoomManager.RoomBehaviorListener roomBehaviorListener = new LivingRoomManager.RoomBehaviorListener() {
        @Override
        public void onRoomLeft() {
            LogUtils.tag(TAG).d("removeRoomListener onLeaveRoom");
            roomLeft = true;
            if (mReadyStartGameView != null) {
                mReadyStartGameView.reset();
            }
        }
    };
}
