/*
 * Keeps one in-app banner popup that shows the latest game invitation, friend request or indie
 * game invitation handed to it. Producers call the put methods, which only record the item and its
 * kind; a one-second main-thread poll started with the singleton decides when to show it, moving
 * it from the pending fields to the showing fields. Showing rebuilds the popup on the current top
 * activity, binds the avatar, name and text, vibrates and starts a ten-second auto-dismiss timer.
 * The join button acts on the showing item by its kind, and an upward fling or the timer closes
 * the banner.
 */
package com.dallevex.omhcg.uimanager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.json.JsonUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UserRelaApply;
import com.dallevex.omhcg.hcg.UserRelaApplyNotice;
import com.dallevex.omhcg.manager.GameInviteManager;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.entity.IndieGameInvitation;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.presenter.MatchGameFlow;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.GameContext;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.ui.game.match.team.TeamGameMatchActivity;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.util.FontUtils;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.IndieGameLaunchFlow;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.VibrateUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.popwin.EasyPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class InvitePopWinManager {
    /**
     * Kind codes stored in type and showingType; TYPE_NONE marks that nothing is pending or
     * showing, and each other code selects the cast used for the matching data object.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_INVITATION = 1;
    public static final int TYPE_USER_APPLY = 2;
    public static final int TYPE_INDIE_GAME_INVITATION = 4;


    private static final String TAG = "InvitePopWinManager";


    /**
     * Created lazily by getInstance; creating it also starts the polling loop, so there is one
     * loop per instance.
     */
    private static InvitePopWinManager instance;

    /**
     * Kind and payload of the newest item handed in by a put method and not yet shown; a later put
     * replaces an earlier one, so only the newest waits.
     */
    private int type;
    private Object pendingData;
    /**
     * Kind and payload of the item currently bound to the popup; dismissPopWin resets them to
     * TYPE_NONE and null.
     */
    private int showingType;
    private Object showingData;

    /**
     * Rebuilt by each showPopWin so the popup attaches to whatever activity is on top at that
     * moment.
     */
    private EasyPopup popWin;
    /**
     * Handle of the running auto-dismiss timer, or null when none is running.
     */
    private Disposable timerDisposable;
    /**
     * Gap from the top edge at which the popup is shown, set to 12dp in createPopWin.
     */
    private int yOffset;

    /**
     * Double-checked creation under the class lock; the first caller also triggers createPopWin
     * and the one-second poll through startChecking.
     */
    public static InvitePopWinManager getInstance() {
        if (instance == null) {
            synchronized (InvitePopWinManager.class) {
                if (instance == null) {
                    instance = new InvitePopWinManager();
                    instance.startChecking();

                }
            }
        }
        return instance;
    }

    //put invitation
    public void putInvitation(GameInviteManager.Invitation data) {

        LogUtils.tag(TAG).d("put invitation :" + data);
        // Type and payload are written together under the same class lock used by getInstance; the
        // poll picks the item up on its next tick, within about a second.
        synchronized (InvitePopWinManager.class) {
            type = TYPE_INVITATION;
            pendingData = data;
        }
    }

    public void putUserApply(UserRelaApplyNotice data) {

        LogUtils.tag(TAG).d("put user :" + data);
        // Overwrites any invitation still waiting, since there is a single pending slot for all
        // kinds.
        synchronized (InvitePopWinManager.class) {
            type = TYPE_USER_APPLY;
            pendingData = data;
        }
    }

    /**
     * The message's payloadJson and ext both describe the indie invitation: updateView parses
     * payloadJson while the join button reads ext.
     */
    public void putIndieGameInvitation(Message data) {

        LogUtils.tag(TAG).d("put indie game invitation");
        synchronized (InvitePopWinManager.class) {
            type = TYPE_INDIE_GAME_INVITATION;
            pendingData = data;
        }
    }

    /**
     * The subscription returned here is not stored, so this poll is not cancelled anywhere in this
     * class; createPopWin runs first so popWin is non-null before any tick.
     */
    @SuppressLint("CheckResult")
    public void startChecking() {
        LogUtils.tag(TAG).d("init");
        createPopWin();
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onTick(aLong);
                    }

                    // While an invitation is showing and another invitation is pending, only the
                    // close check below runs, so a pending invitation with a different battleId
                    // waits until the showing one is dismissed. In every other case a pending item
                    // that is not the very object already showing is displayed, replacing what is
                    // on screen.
                    public void onTick(Long aLong) throws Exception {
                        //正在显示的邀请状态变为 6 或 1 时关闭弹窗
                        if (type == TYPE_INVITATION && showingType == TYPE_INVITATION) {
                            GameInviteManager.Invitation invitation = (GameInviteManager.Invitation) pendingData;
                            GameInviteManager.Invitation showing = (GameInviteManager.Invitation) showingData;
                            // The pending item counts as an update of the shown one only when
                            // battleIds match; e.g. showing battle A, a pending A with status 6
                            // closes the popup and drops the pending item, while a pending B with
                            // status 6 is left untouched.
                            if (TextUtils.equals(invitation.battleId, showing.battleId) &&
                                    (invitation.status == 6
                                        || invitation.status == 1)) {
                                clearPending();
                                dismissPopWin();
                            }
                        }
                        else if (type != TYPE_NONE && pendingData != null &&
                                (showingData == null || pendingData != showingData)) {
                            // The check above compares references, so putting the same object that
                            // is already showing does not show it again. A pending invitation with
                            // status 6 or 1 is not shown but stays pending, so it is re-checked
                            // every tick until replaced.
                            if (type == TYPE_INVITATION) {
                                GameInviteManager.Invitation invitation = (GameInviteManager.Invitation) pendingData;
                                if (invitation.status == 6
                                        || invitation.status == 1) {
                                    return;
                                }
                            }
                            showPopWin();
                        }
                    }
                });
    }

    /**
     * Resets both pending fields; the poll then has nothing to show until the next put.
     */
    private void clearPending() {
        type = TYPE_NONE;
        pendingData = null;
    }

    /**
     * Called by the fling, the timer and showPopWin; resetting showingType is what lets the poll
     * show a later invitation that arrived while an invitation was on screen.
     */
    private void dismissPopWin() {
        LogUtils.tag(TAG).d("dismissPopWin");
        if (popWin != null && popWin.isShowing())
            popWin.dismiss();
        showingType = TYPE_NONE;
        showingData = null;
    }


    /**
     * Builds a fresh popup on the current top activity, sized to the screen width minus 10dp by
     * 77dp; initViews binds the subview fields to this popup's views and wires the swipe-up
     * gesture.
     */
    private void createPopWin() {
        yOffset = ScreenUtil.dp2px(12);
        popWin = EasyPopup.create()
                .setContentView(ActivityStack.getInstance().getTopActivity(), R.layout.toast_invite_game,
                        ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(10), ScreenUtil.dp2px(77))
                .setFocusAndOutsideEnable(true)
                .setOverScreen(true)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(final View view, final EasyPopup easyPopup) {
                        view.setTranslationY(0);
                        bindView(view);
                        final GestureDetector mDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
                            @Override
                            public boolean onFling(MotionEvent e1, MotionEvent moveEvent, float velocityX, float velocityY) {
                                float mTriggerVelocity = ViewConfiguration.get(view.getContext()).getScaledMinimumFlingVelocity();
                                LogUtils.tag("debug").i("onFling velocityY=%.2f, maxVelocity=%.2f", velocityY, mTriggerVelocity);
                                // Screen y grows downward, so an upward fling has negative
                                // velocityY and must be faster than twice the platform minimum;
                                // e.g. with a minimum of 50 px/s only velocityY below -100 slides
                                // the view up by its own height over 200 ms and then dismisses.
                                if (velocityY < -mTriggerVelocity * 2) {
                                    view.animate()
                                            .translationY(-view.getHeight())
                                            .setDuration(200)
                                            .setListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    super.onAnimationEnd(animation);
                                                    dismissPopWin();
                                                    view.setTranslationY(0);
                                                }
                                            });
                                }
                                return true;
                            }

                            @Override
                            public boolean onDown(MotionEvent e) {
                                // Claiming the down event makes the touch listener return true for
                                // it, so the view keeps receiving the move and up events the
                                // detector needs to report a fling.
                                return true;
                            }
                        });
                        view.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return mDetector.onTouchEvent(event);
                            }
                        });
                    }
                })
                .setAnimationStyle(0)
                .apply();
    }

    /**
     * Subviews of the latest popup, assigned by bindView and filled by updateView.
     */
    private ImageView profileView;
    private ImageView faceFrameView;
    private TextView nameView;
    private TextView contentView;
    private TextView joinButton;

    private View popView;

    /**
     * Looks up the subviews and installs one click handler that reads showingType and showingData
     * as they are at click time, not at bind time.
     */
    private void bindView(View view) {

        if (view == null)
            return;

        popView = view;
        popView.setPadding(0, 0, 0, 0);

        profileView = view.findViewById(R.id.profile);
        faceFrameView = view.findViewById(R.id.iv_beautify);
        nameView = view.findViewById(R.id.name);
        contentView = view.findViewById(R.id.content);

        joinButton = view.findViewById(R.id.btn_join);
        UIUtil.addPressEffect(joinButton);
        FontUtils.applyButtonFont(joinButton);

        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showingType == TYPE_INVITATION) {
                    TrackerManager.getInstance().onEvent(EventEnum.ALERT_GAMEINVITE_JOIN);
                    final GameInviteManager.Invitation invitation = (GameInviteManager.Invitation) showingData;
                    // When the game is not available the button opens a chat with the inviter
                    // instead of accepting.
                    if (GameInfoManager.getInstance().isAvailable(invitation.game)) {
                        GameInviteManager.getInstance().accept(invitation.inviterUid, invitation.game.gameId, GameContext.Source.APPINVITE.desc, new GameInviteManager.AcceptCallback() {
                            @Override
                            public void onAccepted() {
                                //有队伍信息时进入组队匹配页
                                if (!TextUtils.isEmpty(invitation.teamId)) {
                                    Activity activity1 = ActivityStack.getInstance().getTopActivity();
                                    if (activity1 != null) {
                                        // The screen takes its launch source from this static when it is created.
                                        TeamGameMatchActivity.ACTIVITY_URL = GameContext.Source.APPINVITE.desc;
                                        TeamGameMatchActivity.start(activity1, invitation.game, invitation.teamId, TeamGameMatchActivity.LaunchType.Restore);
                                    }
                                }
                            }

                            @Override
                            public void onError(int code) {
                                LogUtils.tag(TAG).e("acceptGameInvite failed %s", code);
                                // Codes 501 to 503 get specific team messages; any other code
                                // shows the generic network error.
                                switch (code) {
                                    case 501:
                                        ToastUtil.showToast2(R.string.msg_team_full);
                                        break;
                                    case 502:
                                        ToastUtil.showToast2(R.string.msg_team_is_matching_or_gaming);
                                        break;
                                    case 503:
                                        ToastUtil.showToast2(R.string.msg_team_not_exist);
                                        break;
                                    default:
                                        ToastUtil.showToast2(R.string.net_error);
                                        break;
                                }
                            }

                            @Override
                            public void onGameUpgrade(Game game) {
                            }
                        });
                    } else {
                        IMSessionActivity.start(ActivityStack.getInstance().getTopActivity(), invitation.inviterUid, invitation.inviterName, invitation.inviterAvatar, invitation.inviterFaceFrame, "");
                    }
                } else if (showingType == TYPE_USER_APPLY) {
                    TrackerManager.getInstance().onEvent(EventEnum.ALERT_FRIENDREQUEST_ACCEPT);
                    final UserMini applyUserMini = ((UserRelaApplyNotice) showingData).applyUserMini;
                    FriendPresenter.acceptFriendRequest(applyUserMini, ((UserRelaApplyNotice) showingData).source, new CustomObserver<TafResponse<JceStruct>>() {
                        @Override
                        public void handleResult(TafResponse<JceStruct> response) {
                            // Code 304 is treated like success, so the stored friend-request
                            // message is updated in both cases.
                            if (response.isSuccess() || response.getCode() == 304) {
                                // The database lookup and write are moved to an io thread.
                                Schedulers.io().scheduleDirect(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Finds the stored type-4 message from this user; with an
                                        // empty payload a minimal record holding just the user is
                                        // built, then dealed is set to 2 and unread to 0 before
                                        // the message is saved back.
                                        Message msg = MsgDao.getInstance().findByUserIdAndType(applyUserMini.uid, 4);
                                        if (msg != null) {
                                            UserRelaApply userApply;
                                            if (!StringUtil.isEmpty(msg.payloadJson)) {
                                                userApply = JsonUtils.parseJson(msg.payloadJson, UserRelaApply.class);
                                            } else {
                                                userApply = new UserRelaApply();
                                                userApply.userMini = applyUserMini;
                                            }
                                            userApply.dealed = 2;
                                            msg.unread = 0;
                                            msg.payloadJson = JsonUtils.toJson(userApply);
                                            MsgDao.getInstance().addMessage(msg);
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else if (showingType == TYPE_INDIE_GAME_INVITATION) {
                    Message msg = (Message) showingData;
                    IndieGameInvitation invitation = (IndieGameInvitation) msg.ext;
                    Activity act = ActivityStack.getInstance().getTopActivity();
                    // Nothing is launched when the top activity is finishing or destroyed or a
                    // game is already running; the popup still closes below.
                    if (act != null && !act.isFinishing() &&
                            !act.isDestroyed() && !GameLauncher.getInstance().isRunning()) {
                        // An available game launches directly; otherwise the match flow is used,
                        // but only when the top activity is a BaseActivity, as MatchGameFlow takes
                        // one.
                        if (GameInfoManager.getInstance().isAvailable(invitation.getGame())) {
                            new IndieGameLaunchFlow().start(act, invitation.getGame(), invitation.getParams(),
                                    "5", GameContext.Source.APPINVITE.desc, true);
                        } else {
                            if (act instanceof BaseActivity) {
                                MatchGameFlow flow = new MatchGameFlow((BaseActivity) act, invitation.getGame());
                                flow.setLaunchSource(GameContext.Source.APPINVITE.desc);
                                flow.setGameExtra(invitation.getParams());
                                flow.startMatchFlow(true);
                            }
                        }
                    }
                }

                // Only the window is closed here; showingType and showingData keep their values
                // until the dismiss timer or the next showPopWin calls dismissPopWin, so after an
                // invitation a new pending invitation waits in the poll's first branch meanwhile.
                popWin.dismiss();
            }
        });
    }

    /**
     * Fills the subviews for the given kind; any exception, such as a failed cast or a null field,
     * is printed and swallowed, leaving the popup with whatever was already bound.
     */
    private void updateView(int type, Object data) {
        LogUtils.tag(TAG).d("updateView");
        try {
            UIUtil.playAnimation(popView, 2, 500);

            if (type == TYPE_INVITATION) {
                GameInviteManager.Invitation invitation = (GameInviteManager.Invitation) data;
                GlideImageLoader.loadUrlWithPlaceholder(profileView, invitation.inviterAvatar, R.drawable.user_profile_default);
                // INVISIBLE keeps the frame's layout space, so the other views stay in place
                // whether or not a frame is drawn.
                if (TextUtils.isEmpty(invitation.inviterFaceFrame)) {
                    faceFrameView.setVisibility(View.INVISIBLE);
                } else {
                    GlideImageLoader.load(faceFrameView, invitation.inviterFaceFrame);
                    faceFrameView.setVisibility(View.VISIBLE);
                }
                nameView.setText(invitation.inviterName);
                // Html.fromHtml renders the label followed by the game name in the colour given in
                // the markup.
                contentView.setText(Html.fromHtml(String.format("%s <font color=\"#FF7F41\">%s</font>", BaseApp.getInstance().getString(R.string.pk_game), invitation.game.ename)));
                joinButton.setText(BaseApp.getInstance().getString(R.string.join));
            } else if (type == TYPE_USER_APPLY) {
                UserMini user = ((UserRelaApplyNotice) data).applyUserMini;
                GlideImageLoader.loadUrlWithPlaceholder(profileView, user.avatarUrl, R.drawable.user_profile_default);
                if (TextUtils.isEmpty(user.faceFrame)) {
                    faceFrameView.setVisibility(View.INVISIBLE);
                } else {
                    GlideImageLoader.load(faceFrameView, user.faceFrame);
                    faceFrameView.setVisibility(View.VISIBLE);
                }
                nameView.setText(user.nickName);
                contentView.setText(BaseApp.getInstance().getString(R.string.invite_you_friend));
                joinButton.setText(BaseApp.getInstance().getString(R.string.accept_game_challenge));
            } else if (type == TYPE_INDIE_GAME_INVITATION) {
                Message msg = (Message) data;
                // The invitation is parsed from payloadJson here, while the join button uses the
                // message's ext field.
                IndieGameInvitation invitation = GsonUtil.fromJson(msg.payloadJson, IndieGameInvitation.class);
                GlideImageLoader.loadUrlWithPlaceholder(profileView, msg.avatarUrl, R.drawable.user_profile_default);
                if (TextUtils.isEmpty(msg.faceFrame)) {
                    faceFrameView.setVisibility(View.INVISIBLE);
                } else {
                    GlideImageLoader.load(faceFrameView, msg.faceFrame);
                    faceFrameView.setVisibility(View.VISIBLE);
                }
                nameView.setText(msg.nickName);
                contentView.setText(Html.fromHtml(String.format("%s <font color=\"#FF7F41\">%s</font>",
                        BaseApp.getInstance().getString(R.string.pk_game),
                        invitation.getGame().getEname())));
                joinButton.setText(BaseApp.getInstance().getString(R.string.join));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilding the popup each time binds it to the current top activity, and the pending item is
     * moved to the showing fields before updateView so the join button acts on what is displayed.
     */
    private void showPopWin() {
        LogUtils.tag(TAG).d("showPopWin top activity: " + ActivityStack.getInstance().getTopActivity());
        if (ActivityStack.getInstance().getTopActivity() == null) {
            return;
        }
        // Resets the showing fields and closes any popup on screen before they are replaced with
        // the pending pair.
        dismissPopWin();
        createPopWin();
        showingType = type;
        showingData = pendingData;
        clearPending();
        updateView(showingType, showingData);
        VibrateUtil.vibrate(ActivityStack.getInstance().getTopActivity());
        // Without a top activity the show is skipped above and the item stays pending for a later tick.
        popWin.showAtLocation(ActivityStack.getInstance().getTopActivity().getWindow().getDecorView(),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        // Each show restarts the ten-second timer, so a replacement item gets its full time on
        // screen.
        startDismissTimer();
    }

    /**
     * An interval's first tick arrives after one period and that tick cancels the subscription, so
     * this acts as a single ten-second delay before dismissPopWin; any earlier timer is cancelled
     * first so only one runs.
     */
    @SuppressLint("CheckResult")
    private void startDismissTimer() {
        LogUtils.tag(TAG).d("startTime");
        cancelDismissTimer();
        timerDisposable = Observable.interval(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onTick(aLong);
                    }

                    public void onTick(Long aLong) throws Exception {
                        cancelDismissTimer();
                        dismissPopWin();
                    }
                });
    }

    /**
     * Disposes only a live timer and clears the handle; with no timer or an already disposed one
     * it does nothing.
     */
    private void cancelDismissTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

}
