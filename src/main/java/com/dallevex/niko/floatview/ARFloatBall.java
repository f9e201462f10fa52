/*
 * Draws a floating ball for the audio room: the anchor's avatar plus speaker and mic state icons,
 * kept in sync with AudienceAudioRoomMgr through Rx streams and a seat event listener. While the
 * host activity is resumed it also listens on the web socket for PK invite notices and shows a
 * confirm dialog; an agreed invite triggers the same click notification as tapping the ball. The
 * Rx subscriptions, the seat listener and the activity lifecycle observer are set up in initView
 * and torn down in onDetachedFromWindow. Dragging and edge snapping come from BaseMagneticView.
 */
package com.dallevex.niko.floatview;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.niko.livingroom.widget.AudioRoomPkInviteConfirmDialog;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.InvitePkNotice;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.websocket.RxWebSocket;

import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ARFloatBall extends BaseMagneticView implements IMagneticListener {
    private static final String FLOAT_BALL_TAG = "ARFloatBall";

    private ImageView avatarView;
    private ImageView speakerView;
    private ImageView muteView;
    private SimpleAudioRoomEventListener audioRoomListener;
    /**
     * Holds each Rx subscription made by this ball so onDetachedFromWindow can end them in one
     * call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The current PK invite subscription; it is also in disposables and is replaced on each
     * resume.
     */
    private Disposable pkInviteDisposable;

    /**
     * @param context  Context
     * @param layoutId 布局文件Id
     */
    public ARFloatBall(@NonNull Context context, @LayoutRes int layoutId) {
        // Passes no attribute set, so the base class applies DEFAULT_STYLE.
        super(context, null);
        initView(context, layoutId);
    }

    public ARFloatBall(@NonNull Context context) {
        this(context, R.layout.audio_room_float_view);
    }

    /**
     * Registered on the host activity's lifecycle in initView, and only when the context is an
     * AppCompatActivity.
     */
    private LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        void onStop() {
            KLog.info(FLOAT_BALL_TAG, "onStop");
            // Stops receiving invites while the activity is stopped; the disposed subscription
            // stays in disposables until the next resume removes it.
            if (pkInviteDisposable != null && !pkInviteDisposable.isDisposed()) {
                pkInviteDisposable.dispose();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void onResume() {
            KLog.info(FLOAT_BALL_TAG, "onResume");
            // CompositeDisposable.remove also disposes the old subscription, so after repeated
            // resumes just the new one below is live.
            if (pkInviteDisposable != null && disposables != null) {
                disposables.remove(pkInviteDisposable);
            }
            // Notices are delivered on the main thread because handling them opens a dialog.
            addDisposable(pkInviteDisposable = RxWebSocket.observeById(4029, InvitePkNotice.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(notice -> showPkInvite(notice), e -> onInviteError(e)));
        }

        private void showPkInvite(InvitePkNotice notice) throws Exception {
            Context context = getContext();
            // Without an AppCompatActivity context the notice is only logged.
            if (context instanceof AppCompatActivity) {
                AppCompatActivity activity = (AppCompatActivity) context;
                AudioRoomPkInviteConfirmDialog dialog = AudioRoomPkInviteConfirmDialog.Companion.newInstance(notice);
                // The answer is read when the dialog stops; a null getAgreed is treated like a
                // refusal.
                dialog.getLifecycle().addObserver(new LifecycleObserver() {
                    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                    void onStop() {
                        Boolean agreed = dialog.getAgreed();
                        if (agreed != null && agreed) {
                            // Reuses the tap path: the listener set by FloatViewManager opens the
                            // living room.
                            notifyClick();
                        }
                    }
                });
                dialog.show(activity.getSupportFragmentManager(), AudioRoomPkInviteConfirmDialog.class.getSimpleName());
            }
            KLog.info(FLOAT_BALL_TAG, "receive invite notice " + notice);
        }

        private void onInviteError(Throwable e) throws Exception {
            KLog.error(FLOAT_BALL_TAG, e);
        }
    };

    /**
     * A null disposable is dropped instead of added.
     */
    private void addDisposable(Disposable disable) {
        if (disposables != null && disable != null) {
            disposables.add(disable);
        }
    }

    private void initView(Context context, @LayoutRes int layoutId) {
        // Inflates into this view itself; init loads the avatar into avatarView, so it has to come
        // after that lookup.
        inflate(context, layoutId, this);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        init();

        speakerView = (ImageView) findViewById(R.id.iv_speaker);
        muteView = (ImageView) findViewById(R.id.iv_mute);
        // The mute icon is shown while the current user is on a mic seat; selected means the mic
        // is open.
        if (AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isUidOnMic(UserManager.getUdbUserId())) {
            muteView.setVisibility(VISIBLE);
            muteView.setSelected(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isMyMicOpen());
        } else {
            muteView.setVisibility(GONE);
        }
        // Here selected means the speaker is off, the inverse of the mute icon's meaning.
        speakerView.setSelected(!AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isSpeakerOpen());

        // doOnSubscribe puts the subscription into disposables, so detaching cancels it.
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getIsMicOpen()
                .compose(RxThreadComposeUtil.<Boolean>applySchedulers())
                .doOnSubscribe(d -> addDisposable(d))
                .subscribe(new CustomObserver<Boolean>() {
                    @Override
                    public void handleResult(Boolean isMicOpen) {
                        // Results arriving after the view has left the window are ignored.
                        if (!isAttachedToWindow()) {
                            return;
                        }
                        // This path only shows and refreshes the icon; hiding it happens in
                        // onSeatLocked.
                        if (AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isUidOnMic(UserManager.getUdbUserId())) {
                            muteView.setVisibility(VISIBLE);
                            muteView.setSelected(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isMyMicOpen());
                        }
                    }
                });

        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getIsSpeakerOpen()
                .compose(RxThreadComposeUtil.<Boolean>applySchedulers())
                .doOnSubscribe(d -> addDisposable(d))
                .subscribe(new CustomObserver<Boolean>() {
                    @Override
                    public void handleResult(Boolean isSpeakerOpen) {
                        if (!isAttachedToWindow()) {
                            return;
                        }
                        // The icon state is taken from the manager's current isSpeakerOpen, not
                        // from the emitted value.
                        speakerView.setVisibility(VISIBLE);
                        speakerView.setSelected(!AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isSpeakerOpen());
                    }
                });

        // Kept in a field so the same instance can be removed on detach.
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().addEventListener(audioRoomListener = new SimpleAudioRoomEventListener() {
            @Override
            public void onSeatLocked(SeatInfo seatInfo) {
                // Reacts only to seats whose mic user is the current user: locking hides the mute
                // icon, and an update shows it with the current mic state.
                if (seatInfo != null && seatInfo.mcUser != null && seatInfo.mcUser.lUid == UserManager.getUdbUserId()) {
                    muteView.setVisibility(GONE);
                }
            }

            @Override
            public void onSeatUpdated(SeatInfo seatInfo) {
                if (seatInfo != null && seatInfo.mcUser != null && seatInfo.mcUser.lUid == UserManager.getUdbUserId()) {
                    muteView.setVisibility(VISIBLE);
                    muteView.setSelected(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isMyMicOpen());
                }
            }
        });

        AppCompatActivity activity = getAppCompatActivity();
        if (activity != null) {
            activity.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    private AppCompatActivity getAppCompatActivity() {
        Context context = getContext();
        return context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes what initView set up; once disposed, the composite disposes any later addition at
        // once.
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().removeEventListener(audioRoomListener);
        if (disposables != null) {
            disposables.dispose();
        }
        AppCompatActivity activity = getAppCompatActivity();
        if (activity != null) {
            activity.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    @Override
    public void onMagneticStateChanged(int hash, boolean isOnLeft, float y) {
        // Ignores changes carrying this view's own hashCode; otherwise jumps straight to the edge
        // without animation.
        if (hash != super.hashCode()) {
            moveToEdge(isOnLeft, (int) y);
        }
    }

    @Override
    public void onMagneticViewChanged(BaseMagneticView magneticView) {

    }

    public void init() {
        // Does nothing until room info is loaded; FloatViewManager calls it again when a ball is
        // already attached.
        LiveRoomRsp liveRoomData = LivingRoomManager.getInstance().getRoomInfoProperty().getValue();
        if (liveRoomData != null) {
            GlideImageLoader.loadUrlSquare(avatarView, liveRoomData.getSAnchorAvatarUrl(), R.drawable.user_profile_default);
        }
    }
}
