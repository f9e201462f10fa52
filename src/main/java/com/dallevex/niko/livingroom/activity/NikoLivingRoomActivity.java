/*
 * Opens, restores, switches and packs up the voice room screen around the LivingRoomManager
 * singleton, which holds the room currently entered and its liveShowMode. The static startRoom
 * runs the entry checks as a chain, access status first and then the lock check, and every branch
 * that lets the user in ends in launch. On the instance side, initData either takes back a
 * restored main fragment or calls openRoom, while onNewIntent and onRoomSwitched move the roomId
 * field to a new room and report the change to the presenter. onStop posts the background
 * notification when the screen leaves the front with a room held; onStart takes it down again, and
 * onDestroy takes it down on a finish unless back has set the audio mode.
 */
package com.dallevex.niko.livingroom.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.WindowManager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.activity.fragment.base.NikoLivingRoomMainFragment;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.niko.livingroom.manager.LivingBackgroundManager;
import com.dallevex.niko.livingroom.manager.LivingRoomPopMananger;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.niko.livingroom.presenter.impl.NikoLivingRoomActivityPresenter;
import com.dallevex.niko.livingroom.utils.LivingConstant;
import com.dallevex.niko.livingroom.utils.ShareUtil;
import com.dallevex.niko.livingroom.utils.ThirdShareManager;
import com.dallevex.niko.livingroom.view.ILivingRoomActivityView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.view.RoomPasswordDialog;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.utils.StatusBarUtil;
import huya.com.libcommon.utils.ToastUtil;

/**
 * The voice room screen. It holds one NikoLivingRoomMainFragment for the room of its intent
 * ("roomId", "anchorId", optional "stream_url" and "stream"). Back packs the room up: the screen
 * closes, the room and its audio go on, and the float ball leads back to it. Closing the room
 * from its menu leaves it. While the screen is in front, the room's recommendations pop up
 * (LivingRoomPopMananger).
 */
public class NikoLivingRoomActivity extends BaseActivity implements ILivingRoomActivityView,
        NikoLivingRoomMainFragment.OnLivingRoomMainFragmentListener {

    private static final String TAG = LivingConstant.livingRoomActivityTag;
    /**
     * initData looks the main fragment up by this tag, so a fragment the system restored is reused
     * instead of a second one being added.
     */
    private static final String TAG_MAIN_FRAGMENT = "NikoLivingRoomMainFragment";
    public static final String KEY_ROOM_ID = "roomId";
    public static final String KEY_ANCHOR_ID = "anchorId";
    public static final String KEY_STREAM_URL = "stream_url";
    public static final String KEY_STREAM = "stream";
    public static final String KEY_FROM_HUYA_APP = "fromHuyaApp";

    private NikoLivingRoomActivityPresenter presenter;
    private NikoLivingRoomMainFragment mainFragment;
    private LivingRoomPopMananger popManager;
    /**
     * roomId and anchorId mirror the room this screen shows; roomName is written only in onStop,
     * so it stays null until the screen has been stopped once with a room held.
     */
    private long roomId;
    private long anchorId;
    private String roomName;

    /**
     * Opens the room of the intent. A room other than the one already held is checked first: a
     * forbidden device or a kicked user is refused with a toast, and a locked room asks for its
     * password. The checks need an activity on screen; without one the room opens at once.
     */
    public static void startRoom(Intent intent, long roomId, long anchorId, boolean fromHuyaApp) {
        intent.putExtra(KEY_ROOM_ID, roomId);
        intent.putExtra(KEY_ANCHOR_ID, anchorId);
        intent.putExtra(KEY_FROM_HUYA_APP, fromHuyaApp);
        // getTopActivity may return a non-FragmentActivity or null; instanceof is false for null,
        // so launch then falls back to the application context.
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (!(top instanceof FragmentActivity) || top.isFinishing()
                || LivingRoomManager.getInstance().getRoomId() == roomId
                || isOwnRoom(anchorId)) {
            launch(top, intent);
            return;
        }
        checkAccessAndLaunch((FragmentActivity) top, intent, roomId);
    }

    private static boolean isOwnRoom(long anchorId) {
        // The null check guards the unboxing in the comparison; with no logged-in uid the room is
        // never treated as the user's own.
        Long uid = UserManager.getUdbUserId();
        return uid != null && uid == anchorId;
    }

    @SuppressLint("CheckResult")
    private static void checkAccessAndLaunch(FragmentActivity activity, Intent intent, long roomId) {
        OpenLivingRoomUtil.fetchRoomAccessStatus(roomId).subscribe(status -> {
            // 1: device forbidden, 2: kicked, 3: refused with 5104, 0: allowed.
            if (status == 2) {
                ToastUtil.showShort(R.string.niko_living_room_be_kick_out_tip);
            } else if (status != 0) {
                ToastUtil.showShort(R.string.living_room_enter_forbidden);
            } else {
                checkLockAndLaunch(activity, intent, roomId);
            }
        }, throwable -> {
            // The room reports its own errors, so a failed check does not keep the user out.
            LogUtils.tag(TAG).e("fetchRoomAccessStatus error:" + throwable.getMessage());
            launch(activity, intent);
        });
    }

    /**
     * checkRoomIsLock succeeds for an open room; any other code means the room is locked, and
     * the room opens once RoomPasswordDialog has verified the password.
     */
    @SuppressLint("CheckResult")
    private static void checkLockAndLaunch(FragmentActivity activity, Intent intent, long roomId) {
        new LivingRoomModelImpl().getRoomTafInfo(roomId).subscribe(rsp -> {
            if (rsp.isSuccess()) {
                launch(activity, intent);
                return;
            }
            // A finishing activity can host no dialog, so the room then stays closed rather than
            // opening unchecked.
            if (activity.isFinishing()) {
                return;
            }
            RoomPasswordDialog dialog = RoomPasswordDialog.Companion.newInstance(roomId, RoomPasswordDialog.MODE_ENTER);
            // The check runs once, when the dialog fragment is destroyed, which every way of
            // closing it leads to; take(1) ends the subscription there, and a close with
            // getVerified false opens nothing.
            dialog.getRxFragmentLifeManager().lifecycle()
                    .filter(event -> event == FragmentEvent.DESTROY)
                    .take(1)
                    .subscribe(event -> {
                        if (dialog.getVerified()) {
                            launch(activity, intent);
                        }
                    });
            dialog.showAllowingStateLoss(activity.getSupportFragmentManager(), RoomPasswordDialog.class.getSimpleName());
        }, throwable -> {
            // As with the access check, a failed lock check opens the room rather than keeping the
            // user out.
            LogUtils.tag(TAG).e("checkRoomIsLock error:" + throwable.getMessage());
            launch(activity, intent);
        });
    }

    private static void launch(Context context, Intent intent) {
        // Example: startRoom with no top activity passes null here, and the room starts from the
        // application context.
        if (context == null) {
            context = BaseApp.getInstance();
        }
        if (!(context instanceof Activity)) {
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context; the flag is added to the caller's intent itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.niko_activity_living_room;
    }

    @Override
    protected int getStatusBarColor() {
        // The room draws under a transparent status bar; the top bar adds the bar's height itself.
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.immersiveStatusBar(getWindow());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Resetting the mode on entry means a finish that does not come through back removes the
        // notification in onDestroy.
        LivingRoomManager.getInstance().liveShowMode = LivingRoomManager.LIVE_SHOW_MODE_NONE;

        presenter = new NikoLivingRoomActivityPresenter();
        presenter.attachView(this);

        Fragment restored = getSupportFragmentManager().findFragmentByTag(TAG_MAIN_FRAGMENT);
        // After re-creation the ids come from LivingRoomManager rather than the intent, and the
        // fragment the system re-created is a new instance, so the listener is set again.
        if (restored instanceof NikoLivingRoomMainFragment) {
            roomId = LivingRoomManager.getInstance().getRoomId();
            anchorId = LivingRoomManager.getInstance().getAnchorId();
            mainFragment = (NikoLivingRoomMainFragment) restored;
            mainFragment.setMainFragmentListener(this);
        } else {
            openRoom(getIntent());
        }
        // Runs after roomId is set on both paths.
        presenter.loadRoomGeneral();
        // Created last; onResume and onPause check it for null because onDestroy clears it.
        popManager = new LivingRoomPopMananger(this);
    }

    /**
     * Enters the room unless it is the one already held (the room was packed up and comes back),
     * then shows it in a new main fragment.
     */
    private void openRoom(Intent intent) {
        roomId = intent.getLongExtra(KEY_ROOM_ID, 0);
        anchorId = intent.getLongExtra(KEY_ANCHOR_ID, 0);
        String streamUrl = intent.getStringExtra(KEY_STREAM_URL);
        String stream = intent.getStringExtra(KEY_STREAM);
        LogUtils.tag(TAG).i("openRoom roomId:" + roomId + ", anchorId:" + anchorId);
        // An intent without a room id yields 0 and closes the screen before any fragment is added.
        if (roomId == 0) {
            finish();
            return;
        }
        if (LivingRoomManager.getInstance().getRoomId() != roomId) {
            LivingRoomManager.getInstance().enterRoom(roomId, anchorId, true);
            // An empty or missing stream_url leaves the manager's address as enterRoom left it.
            if (!TextUtils.isEmpty(streamUrl)) {
                LivingRoomManager.getInstance().setStreamUrl(streamUrl);
            }
        }
        // A new main fragment is built even for the held room, so coming back from the float ball
        // gets a fresh view over a room that was never re-entered.
        mainFragment = NikoLivingRoomMainFragment.newInstance(roomId, anchorId, streamUrl, stream);
        mainFragment.setMainFragmentListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_living_room_main, mainFragment, TAG_MAIN_FRAGMENT)
                .commitAllowingStateLoss();
    }

    /**
     * The screen is single-task: a room opened while it is up arrives here. The same room stays
     * as it is; another room replaces the current one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        long newRoomId = intent.getLongExtra(KEY_ROOM_ID, 0);
        if (newRoomId == 0 || newRoomId == roomId) {
            return;
        }
        // Captured before openRoom overwrites roomId; example: switching from room 10 to 20
        // reports last 10 and new 20.
        long lastRoomId = roomId;
        openRoom(intent);
        presenter.onRoomChanged(roomName, null, lastRoomId, roomId);
    }

    @Override
    public void onRoomSwitched(long roomId, String streamUrl, String stream, long anchor) {
        // The fragment switched rooms itself, so only the ids are updated here and no new fragment
        // is made.
        long lastRoomId = this.roomId;
        this.roomId = roomId;
        this.anchorId = anchor;
        presenter.onRoomChanged(roomName, null, lastRoomId, roomId);
    }

    /**
     * Back is offered to the room first; otherwise the room is packed up into the float ball.
     */
    @Override
    public void onBackPressed() {
        if (mainFragment != null && mainFragment.onBackPress()) {
            return;
        }
        // With no room held the mode stays NONE, so onDestroy removes the notification.
        if (LivingRoomManager.getInstance().getRoomId() > 0) {
            LivingRoomManager.getInstance().liveShowMode = LivingRoomManager.LIVE_SHOW_MODE_AUDIO;
        }
        finish();
    }

    @Override
    public boolean ignoreAudioRoomFloatBall() {
        return true;
    }

    /**
     * The room's streams are bound to the activity's lifecycle.
     */
    public LifecycleProvider<ActivityEvent> getRxActivityLifeManager() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (popManager != null) {
            popManager.setPageVisible(true);
        }
    }

    @Override
    protected void onPause() {
        if (popManager != null) {
            popManager.setPageVisible(false);
        }
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Coming back to the front takes down the notification that onStop posted.
        LivingBackgroundManager.getInstance().removeNotification();
    }

    /**
     * While the room plays on behind another app, a notification keeps it alive and leads back.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Posted only when the screen is hidden without finishing while a room is held; a back
        // press finishes first, so it posts nothing.
        if (!isFinishing() && LivingRoomManager.getInstance().getRoomId() > 0) {
            LiveRoomRsp roomInfo = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
            // The theme is cached in roomName, which later goes to the presenter as the last
            // room's name; an empty theme shows the app name instead, and the cover may be null.
            roomName = roomInfo != null ? roomInfo.sRoomTheme : null;
            String cover = roomInfo != null ? roomInfo.sAnchorAvatarUrl : null;
            LivingBackgroundManager.getInstance().showNotification(TextUtils.isEmpty(roomName) ? getString(R.string.app_name) : roomName, cover);
        }
    }

    @Override
    protected void onDestroy() {
        // A destroy that is not a finish, such as a configuration change, keeps the notification,
        // and so does a finish after back set the audio mode.
        if (isFinishing() && LivingRoomManager.getInstance().liveShowMode != LivingRoomManager.LIVE_SHOW_MODE_AUDIO) {
            LivingBackgroundManager.getInstance().removeNotification();
        }
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (popManager != null) {
            popManager.release();
            popManager = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both share handlers, whatever its request code.
        ShareUtil.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        ThirdShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setFullScreen(boolean fullScreenEnable) {
        LivingRoomManager.getInstance().setFullScreen(fullScreenEnable);
        if (fullScreenEnable) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void showRoomStatistics(long rankCount, long sendGiftCount) {
        LogUtils.tag(TAG).d("room statistics rank:" + rankCount + ", gifts:" + sendGiftCount);
    }

    /**
     * The loading, empty and error callbacks of the view interface do nothing on this screen.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showNoData(String msg) {
    }

    @Override
    public void hideEmpty() {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showException(String msg) {
    }

    @Override
    public void hideException() {
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void hideNetWorkError() {
    }
}
