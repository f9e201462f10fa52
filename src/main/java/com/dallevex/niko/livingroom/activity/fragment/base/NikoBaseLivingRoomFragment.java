/*
 * Runs the audience side of an audio living room: it reads the room and anchor ids from the
 * fragment arguments, binds a view model, and turns the view model's mic events into toasts and
 * invite dialogs. initArguments creates the view model and starts the audio room, onViewCreated
 * then subscribes the observers, and onDestroyView removes the forever observer, releases the view
 * model and cancels any pending invite. Taking a seat runs a guest check, then an audio-permission
 * request, then either a seat change or a new seat request. A timed invite dialog runs on the main
 * thread and is put off again while other dialogs are open.
 */
package com.dallevex.niko.livingroom.activity.fragment.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.manager.AudioPkMgr;
import com.dallevex.niko.audio_pk.manager.PKStatus;
import com.dallevex.niko.livingroom.activity.fragment.NikoLivingRoomFragmentForAudio;
import com.dallevex.niko.livingroom.activity.fragment.dialog.NikoLivingRoomInviteMicDialog;
import com.dallevex.niko.livingroom.activity.fragment.viewmodels.NikoLivingRoomFragmentForAudioViewModel;
import com.dallevex.niko.livingroom.manager.LivingRoomDialogManager;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomEventHelper;
import com.dallevex.niko.livingroom.manager.audio_room.ChangeMicHelper;
import com.dallevex.niko.livingroom.utils.OnMicEventHelper;
import com.dallevex.niko.multimedia_chat.util.NikoMediaCallPermissionHelper;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.RxUtils;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply the view and presenter types that BaseFragment needs, while the layout and
 * event-bus binding are fixed here.
 */
public abstract class NikoBaseLivingRoomFragment<T, P extends AbsBasePresenter<T>> extends BaseFragment<T, P> {
    private static final String TAG = "NikoBaseLivingRoomFragment";

    /**
     * Set in initViewModel and scoped to this fragment, so it is null until initArguments has run;
     * the observers and onDestroyView depend on it.
     */
    protected NikoLivingRoomFragmentForAudioViewModel viewModel;
    protected long roomId;
    protected long anchorId;
    /**
     * Bundle.getBoolean gives false when the "LIVING_MODE_CHOOSE" key is absent.
     */
    protected boolean chooseMode;
    /**
     * Created on the first seat request, and only while the fragment is attached to an activity,
     * then reused.
     */
    protected NikoMediaCallPermissionHelper permissionHelper;

    /**
     * Registered with observeForever, so it is not bound to the lifecycle and has to be removed by
     * hand in onDestroyView.
     */
    Observer<Void> acceptedInviteObserver;

    @Override
    protected void initArguments() {
        // A missing key reads as 0, and getArguments() must be non-null.
        roomId = getArguments().getLong("roomId");
        anchorId = getArguments().getLong("anchorId");
        chooseMode = getArguments().getBoolean("LIVING_MODE_CHOOSE");

        LogUtils.tag(NikoLivingRoomFragmentForAudio.class.getSimpleName())
                .d("newInstance === mRoomId : " + roomId +
                        ", mAnchorId : " + anchorId);
        // Runs after the reads so that initAudioRoom gets the real roomId; called earlier, it
        // would get 0.
        initViewModel();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_liviving_room_fragment;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(int netWorkState) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are attached only once the view exists; those added with observe(this, ...)
        // stop when the fragment's lifecycle ends.
        observeViewModel();

    }

    /**
     * Handle for the pending invite task. Each schedule replaces it, and cancel and destroy
     * dispose it.
     */
    Disposable dialogDisposable;

    public void scheduleInviteDialog(int delaySeconds) {
        // Disposing the old task first keeps at most one timer pending, so calling
        // scheduleInviteDialog(10) and then scheduleInviteDialog(30) leaves only the 30-second
        // one.
        if (dialogDisposable != null) {
            RxUtils.dispose(dialogDisposable);
        }
        dialogDisposable = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                KLog.info("NikoBaseLivingRoomFragment", "IsNewUser() showDialog");
                // While the dialog manager reports an open dialog, the task reschedules itself 15
                // seconds later and repeats; with a delay of 5 and one dialog open, the invite
                // shows no sooner than 20 seconds.
                if (LivingRoomDialogManager.getInstance().hasDialogs()){
                    LogUtils.d("当前有弹窗，延迟15秒再弹");
                    scheduleInviteDialog(15);
                } else {
                    showInviteMicDialog(true);
                }
            }
        }, delaySeconds, TimeUnit.SECONDS);
    }

    /**
     * Stops only a timer that has not fired yet; an invite dialog already on screen stays open.
     */
    public void cancelInviteDialog() {
        if (dialogDisposable != null) {
            RxUtils.dispose(dialogDisposable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The forever observer is removed before the view model is released, so a late mic-started
        // event cannot reach a fragment whose view is gone.
        viewModel.getMicStartedEvent().removeObserver(acceptedInviteObserver);
        LogUtils.tag(TAG).i("onDestroyView----onDestroyView()");
        viewModel.release();
        if (dialogDisposable != null) {
            RxUtils.dispose(dialogDisposable);
        }
    }

    /**
     * Guests get the login-improvement dialog with the mic-up source instead of a seat request;
     * only non-guests reach the permission step. The cast requires the host activity to be an
     * RxAppCompatActivity.
     */
    protected void onGameStateChanged(int seatIndex) {
        if (UserManager.isGuest()) {
            GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_LIVINGROOM_MC_UP.id);
            GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) getActivity(), new ClickFilter(), R.string.livingroom_start_live_guest_improve, R.drawable.livingroom_guest_improve_bg);
        } else {
            requestUpMicWithPermission(seatIndex);
        }
    }

    /**
     * isOpen is varargs, so a caller that omits it passes an empty array, which goes unchanged to
     * setSeatState. If no helper exists and the fragment is detached, the call does nothing.
     */
    protected void requestUpMicWithPermission(int seatIndex, Boolean... isOpen) {
        if (permissionHelper == null && getActivity() != null) {
            permissionHelper = new NikoMediaCallPermissionHelper(getActivity(), getFragmentManager());
        }
        if (permissionHelper != null) {
            // seatIndex and isOpen are captured and applied only after the permission result comes
            // back.
            permissionHelper.requestAudioPermission(status -> onMicPermissionResult(seatIndex, isOpen, status));//录音权限
        }
    }

    /**
     * If permission is denied, nothing changes and any pending invite timer keeps running.
     */
    private void onMicPermissionResult(int seatIndex, Boolean[] isOpen, boolean status) {
        if (status) {
            // Source 1 marks a seat the user asked for; an accepted anchor invite logs source 3
            // instead.
            AudioRoomEventHelper.startJoinAsGuest(anchorId, 1);
            // A user who already holds a seat is moved: the change state is marked in
            // ChangeMicHelper before the new seat is selected. Anyone else sends a fresh seat
            // request.
            if (viewModel.isSeatOccupied(UserManager.getUserId())) {
                ChangeMicHelper.getInstance().setMicState(UserManager.getUserId(), ChangeMicHelper.STATE_CHANGE);
                viewModel.selectSeat(seatIndex);
            } else {
                viewModel.setSeatState(seatIndex, isOpen);
            }
            // The user is taking a seat now, so the pending automatic prompt is no longer needed.
            cancelInviteDialog();
        }
    }

    /**
     * 初始化ViewModel
     */
    protected void initViewModel() {
        // Stored in this fragment's ViewModelStore, so onSeatRequest later gets this same instance
        // back.
        viewModel = ViewModelProviders.of(this).get(NikoLivingRoomFragmentForAudioViewModel.class);
        LogUtils.i("Model.init roomId : " + roomId + ", this:" + this);

        LogUtils.tag("call AnchorAudioRoomMgr init roomId:" + roomId);
        viewModel.initAudioRoom(roomId);
        // Room info is the value LivingRoomManager holds at this moment; later changes are not
        // pushed here.
        viewModel.setRoomInfo(LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue());
    }

    protected void observeViewModel() {
        // Because it is registered forever, this observer also fires while the fragment is
        // stopped, which is why the lifecycle state is checked by hand.
        acceptedInviteObserver = new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                onAcceptedInvite(aVoid);
            }

            public void onAcceptedInvite(Void aVoid) {
                // The anchor's invite is shown only when the fragment is STARTED or RESUMED; in
                // any other state it is logged and ignored.
                if (getLifecycle().getCurrentState() == Lifecycle.State.STARTED || getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    // Any pending automatic prompt is cancelled so that it cannot open on top of
                    // the anchor's invite.
                    cancelInviteDialog();
                    showInviteMicDialog(false);
                } else {
                    KLog.error(TAG, " receive AcceptedInvite but fragment.state = " + getLifecycle().getCurrentState() + " reject invite");
                }
            }
        };
        viewModel.getMicStartedEvent().observeForever(acceptedInviteObserver);
        viewModel.getMicStoppedEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                onKickedOut(aVoid);
            }

            public void onKickedOut(Void aVoid) {
                ToastUtil.show(R.string.niko_living_room_be_kick_out_tip, 0);
            }
        });

        viewModel.getUpMicErrorEvent().observe(this, new Observer<NikoLivingRoomFragmentForAudioViewModel.UpMicError>() {
            @Override
            public void onChanged(@Nullable NikoLivingRoomFragmentForAudioViewModel.UpMicError upMicError) {
                onUpMicError(upMicError);
            }

            public void onUpMicError(NikoLivingRoomFragmentForAudioViewModel.UpMicError upMicError) {
                // Each known subCode maps to a fixed toast; any other code falls through to
                // default.
                switch (upMicError.subCode) {
                    case 1: {
                        ToastUtil.show(R.string.niko_no_empty_mic, 0);
                        break;
                    }
                    case 2: {
                        ToastUtil.show(R.string.niko_no_empty_request_queue, 0);
                        break;
                    }
                    case 3: {
                        ToastUtil.show(R.string.niko_user_already_on_mic, 0);
                        break;
                    }
                    case 4: {
                        // Code 4 depends on local state: if the audience mic is already on, the
                        // no-empty-mic tip shows; if PK status is neither PK_NONE nor PK_END, the
                        // PK tip shows; otherwise the not-free tip shows.
                        if (viewModel.isAudienceMicOn()) {
                            ToastUtil.show(R.string.niko_no_empty_mic, 0);
                        } else if (AudioPkMgr.getInstance().getStatusProperty().getPropertiesValue() != PKStatus.PK_NONE && AudioPkMgr.getInstance().getStatusProperty().getPropertiesValue() != PKStatus.PK_END) {
                            ToastUtil.show(R.string.niko_audio_pk_up_mic_tips, 0);
                        } else {
                            ToastUtil.show(R.string.niko_living_room_not_free_up_mic_tip, 0);
                        }
                        break;
                    }
                    case 5: {
                        ToastUtil.showShort(BaseApp.getInstance().getString(R.string.live_room_req_up_mic_error5));
                        break;
                    }
                    case 6: {//麦位有人
                        ToastUtil.show(R.string.niko_livingroom_up_mic_occupy_tip, 0);
                        break;
                    }
                    case 7: {
                        ToastUtil.show(R.string.niko_user_already_on_request_queue, 0);
                        break;
                    }
                    case 8: {
                        ToastUtil.showShort(BaseApp.getInstance().getString(R.string.live_room_req_up_mic_error8));
                        break;
                    }
                    case 9: {
                        ToastUtil.showShort(BaseApp.getInstance().getString(R.string.live_room_req_up_mic_error4));
                        break;
                    }
                    // 102 is handled apart from codes 1 to 9 and uses its own cross-room message.
                    case 102: {
                        ToastUtil.showShort(ResourceUtils.getString(R.string.niko_cross_room_illegal_tips));
                        break;
                    }
                    default:
                        // A non-empty server message is shown as is; otherwise subCode is
                        // formatted into the failure string, so subCode 42 with an empty message
                        // shows the tip with "42".
                        ToastUtil.show(TextUtils.isEmpty(upMicError.message)

                                ? getString(R.string.niko_living_room_up_mic_fail_tip,"" + upMicError.subCode)

                                : upMicError.message, 0);
                }
            }
        });
        viewModel.getSpeakForbidden().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                onSpeakForbiddenChanged(aBoolean);
            }

            public void onSpeakForbiddenChanged(Boolean forbid) {
                // true shows the mic-closed tip and false the mic-opened tip.
                if (forbid) {
                    ToastUtil.show(R.string.niko_public_message_audio_close_mic, 0);
                } else {
                    ToastUtil.show(R.string.niko_public_message_audio_open_mic, 0);
                }
            }
        });
        viewModel.getKickedEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                onKickedEvent(aVoid);
            }

            public void onKickedEvent(Void aVoid) {
            }
        });
        viewModel.getInvitedEvent().observe(this, new Observer<Void>() {

            @Override
            public void onChanged(@Nullable Void aVoid) {
                onInvitedEvent(aVoid);
            }

            public void onInvitedEvent(Void aVoid) {
            }
        });

    }

    /**
     * When true, this is the timed prompt to the audience: it shows only if an empty unlocked seat
     * exists and is registered as dialog 3, so scheduleInviteDialog sees it as open. When false,
     * it is the anchor's invite and is not registered.
     */
    private void showInviteMicDialog(boolean isByAudiencePullUp) {
        if (isByAudiencePullUp) {//观众主动点上麦
            if (!AudienceAudioRoomMgr.getInstance().hasEmptyUnlockedSeat()) {//查看是否有空的心位
                return;
            }
            LivingRoomDialogManager.getInstance().addDialog(3);
        }
        String content = ResourceUtils.getString(isByAudiencePullUp ? R.string.up_mic_dialog_tips : R.string.niko_livingroom_invite_mic_from_anchor);
        NikoLivingRoomInviteMicDialog.show(getFragmentManager(), content, new NikoLivingRoomInviteMicDialog.OnEventListener() {
            @Override
            public void onReject() {
                // Rejecting the timed prompt only unregisters dialog 3, while rejecting an anchor
                // invite sends a refusal through the view model.
                if (isByAudiencePullUp) {//观众主动点上麦
                    LogUtils.d("邀请上麦拒绝onReject()");
                    LivingRoomDialogManager.getInstance().removeDialog(3);
                } else {
                    //拒绝邀请
                    viewModel.requestAnchorInvite(false);
                }
            }

            @Override
            public void onAccept() {
                if (isByAudiencePullUp) {//观众主动点上麦
                    // Accepting the timed prompt asks for seat 0 through the permission flow
                    // without isOpen, then unregisters dialog 3.
                    requestUpMicWithPermission(0);//录音权限列表
                    LivingRoomDialogManager.getInstance().removeDialog(3);
                } else {
                    // The join is logged with source 3 and the event params are set before the
                    // acceptance is sent.
                    AudioRoomEventHelper.startJoinAsGuest(anchorId, 3);
                    OnMicEventHelper.INSTANCE.setEventParams(3);
                    //同意
                    viewModel.requestAnchorInvite(true);
                }
            }
        });
    }

    /**
     * Returns true only when the logged-in user holds a seat, in which case the host activity is
     * finished and the room left. It returns false when detached, not logged in or not seated.
     */
    public boolean tryFinishIfOnMic() {
        return onSeatRequest();
    }

    private boolean onSeatRequest() {
        if (getActivity() == null || !UserManager.isLogin()) {
            return false;
        }
        // The same store gives back the same instance as the viewModel field.
        NikoLivingRoomFragmentForAudioViewModel viewModel = ViewModelProviders
                .of(this).get(NikoLivingRoomFragmentForAudioViewModel.class);
        if (viewModel.isSeatOccupied(UserManager.getUserId())) {
            if (getActivity() != null) {
                LogUtils.tag(TAG).i(" call finish 2");
                getActivity().finish();

                // The room is left even though finish() has already been called, because finish()
                // only queues the activity's teardown.
                LivingRoomManager.getInstance().leaveRoom();
            }
            return true;
        }
        return false;
    }


    /**
     * Returns null by default, meaning no overlay.
     */
    public View getOverlayView() {
        return null;
    }

    public interface OnLivingRoomFragmentListener {
        void onBitmapReceived(Bitmap bitmap);
    }

    public interface DialogListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }
}
