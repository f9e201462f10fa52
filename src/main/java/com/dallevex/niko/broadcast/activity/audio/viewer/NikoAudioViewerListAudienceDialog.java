/*
 * Shows the audience's bottom-sheet dialog for the queue waiting to go on mic. It embeds a
 * waiting-list child fragment whose count updates the title. A cancel view asks the room manager
 * to stop waiting, toasting and closing on success. A room event listener, registered when the
 * view is created and removed when it is destroyed, shows or hides the bottom bar when seat and
 * mic-user events concern the local user.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomApiHelper;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;
import com.dallevex.omhcg.hcg.McUser;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;

/**
 * 观众端， 等待队列
 */
public class NikoAudioViewerListAudienceDialog extends FixedDialogFragment {

    @Bind(R.id.flWaitingListContainer)
    FrameLayout flWaitingListContainer;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.vWaitingCancle)
    TextView vWaitingCancle;
    @Bind(R.id.vBottom)
    View vBottom;

    /**
     * Created in registerRoomListener; the same instance must be passed to removeEventListener in
     * onDestroyView.
     */
    AudioRoomEventListener roomListener;

    public static NikoAudioViewerListAudienceDialog newInstance(Bundle bundle) {
        NikoAudioViewerListAudienceDialog dialog = new NikoAudioViewerListAudienceDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Bottom_TransparentBg);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.niko_audio_viewer_list_audience, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupWaitingList();
    }

    private void setupWaitingList() {
        // The title starts at 0 until the child fragment reports a count.
        tvTitle.setText(getString(R.string.niko_waiting_tips, String.valueOf(0)));

        IAudioViewerListListener listener = new IAudioViewerListListener() {
            @Override
            public void onViewerCountChanged(int newCount, Object sender) {
                tvTitle.setText(getString(R.string.niko_waiting_tips, String.valueOf(newCount)));
                // The bottom bar is hidden at zero or fewer waiting users, but a later positive
                // count does not show it again.
                if (newCount <= 0) {
                    vBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMcInfoLoaded(GetRoomMcInfoRsp rsp, Object sender) {

            }
        };

        // An empty bundle is passed, so the child fragment gets no seat index.
        NikoAudioWaitingUpMicFragment waitingListFragment = NikoAudioWaitingUpMicFragment.newInstance(new Bundle());
        waitingListFragment.setListListener(listener);
        // The fragment is tagged with its class name. The commit tolerates state loss, so it does
        // not throw if state was already saved.
        getChildFragmentManager().beginTransaction()
                .add(R.id.flWaitingListContainer, waitingListFragment, NikoAudioWaitingUpMicFragment.class.getName())
                .commitAllowingStateLoss();

        registerRoomListener();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @OnClick(R.id.vWaitingCancle)
    public void onWaitingCancle() {
        // Logged before the request, so the click is tracked whether or not quitting succeeds.
        NikoTrackerManager.getInstance().onEvent(EventEnum.WAITING_LIST_CLICK_AUDIENCE, "action", "1");

        Consumer<Void> consumer = new Consumer<Void>() {
            @Override
            public void accept(Void aVoid) throws Exception {
                ToastUtil.showShort(R.string.niko_quit_waiting_queue_success);
                // Only success closes the dialog; on failure it stays open.
                dismissAllowingStateLoss();
            }
        };

        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().requestStopWait(consumer, e -> showQuitFailure(e));
    }

    /**
     * The error's details are not used; the only response is the failure toast.
     */
    private static void showQuitFailure(AudioRoomApiHelper.ServerError e) throws Exception {
        ToastUtil.showShort(R.string.niko_quit_waiting_queue_fail);
    }

    private class AudioRoomEventListener extends SimpleAudioRoomEventListener {

        @Override
        public void onSeatUpdated(SeatInfo seatInfo) {
            // Events without a seat or mic user are ignored.
            if (seatInfo == null || seatInfo.mcUser == null) {
                return;
            }

            long localUid = UserManager.getUdbUserId();

            // Only the local user's own seat event hides the bottom bar; other users' seats leave
            // it unchanged.
            if (seatInfo.mcUser.lUid == localUid) {
                vBottom.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSeatLocked(SeatInfo seatInfo) {

        }

        @Override
        public void onMcUserUpdated(McUser user) {
            if (user == null) {
                return;
            }

            long localUid = UserManager.getUdbUserId();

            if (user.lUid == localUid) {
                // Shows the bottom bar when the updated mic user is the local user.
                vBottom.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onMcUserLeft(McUser user) {
            if (user == null) {
                return;
            }

            long localUid = UserManager.getUdbUserId();

            if (user.lUid == localUid) {
                // Hides the bottom bar when the local user leaves the mic.
                vBottom.setVisibility(View.GONE);
            }
        }
    }

    private void registerRoomListener() {
        roomListener = new AudioRoomEventListener();
        // Called once per created view from setupWaitingList, and paired with the removal in
        // onDestroyView.
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().addEventListener(roomListener);
    }

    private void unregisterRoomListener() {
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().removeEventListener(roomListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The sheet is 450 dp tall, converted to pixels, fills the width, and sits at the bottom.
        attributes.height = CommonUtil.dp2px(450.0F);
        getDialog().getWindow().setAttributes(attributes);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removing the listener here stops room events from touching this dialog's views after the
        // view is gone.
        unregisterRoomListener();
    }
}
