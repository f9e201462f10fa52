/*
 * A full-screen dialog that offers mute, unmute and kick actions against one user in the current
 * living room, carried out through NikoRoomManagePresenter. The target user is passed in through
 * newInstance and kept only in a field, not in the fragment's arguments. After the activity is
 * created, the presenter's mute-state query sets the mute button's label and caches the response.
 * The click handler reads that cache to choose between banSpeak and releaseSpeak. Kicking first
 * closes this dialog, then shows a confirmation dialog whose positive button calls kickUser.
 */
package com.dallevex.niko.common.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.presenter.impl.NikoRoomManagePresenter;
import com.dallevex.niko.livingroom.view.INikoRoomManageView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.CheckUserMessageStateRsp;
import com.dallevex.omhcg.hcg.UserDataRsp;

import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * desc:直播间中管理员操作：踢人、禁言
 */
public class NikoRoomManageDialog extends NikoBaseDialogFragment<INikoRoomManageView, NikoRoomManagePresenter> implements View.OnClickListener, INikoRoomManageView {

    /**
     * Passed as the third argument of banSpeak when muting.
     */
    public static final long DEFAULT_UDB_ID = 0l;
    private TextView banSpeakButton;
    private TextView kickButton;

    private View rootView;
    /**
     * Set only by newInstance and never saved to a Bundle, so it is null after the fragment is
     * recreated; onActivityCreated and onClick both check for that.
     */
    private UserDataRsp userData;
    /**
     * Null until the mute-state query returns a non-null response, and it stays null if the query
     * fails; onClick treats null as "not muted".
     */
    private CheckUserMessageStateRsp messageState;

    @Override
    protected NikoRoomManagePresenter createPresenter() {
        return new NikoRoomManagePresenter();
    }

    public static NikoRoomManageDialog newInstance(UserDataRsp userData) {
        NikoRoomManageDialog dialog = new NikoRoomManageDialog();
        dialog.userData = userData;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because DialogFragment applies the style when it builds its Dialog,
        // which happens after onCreate.
        setStyle(STYLE_NO_TITLE,
                R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.niko_room_manage_dialog, container, false);
        // Must run before setClickListeners, which dereferences both button fields.
        findViews();
        setClickListeners();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The query is started here, after onCreateView has assigned banSpeakButton, which the
        // success callback writes to.
        if (userData != null) {
            // 该用户是被该用户禁言检查
            Disposable disposable = mPresenter.checkUserMessageState(userData.userInfo.udbId, LivingRoomManager.getInstance().getRoomId())
                    .subscribe(new Consumer<CheckUserMessageStateRsp>() {
                        @Override
                        public void accept(CheckUserMessageStateRsp rsp) throws Exception {
                            // A null response leaves both messageState and the label unchanged, so
                            // a later click still sends mute.
                            if (rsp != null) {
                                messageState = rsp;
                                // A muted user gets the "release speak" label; otherwise the "ban
                                // speak" label is shown.
                                if (rsp.bIsForbid) {
                                    // 被禁言
                                    banSpeakButton.setText(getResources().getText(R.string.living_room_data_card_release_speak));
                                } else {
                                    banSpeakButton.setText(getResources().getText(R.string.living_room_data_card_ban_speak));
                                }

                                KLog.debug(NikoRoomManageDialog.class.getSimpleName(), rsp.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failures are only logged; messageState stays null, so the button
                            // keeps its default action of muting.
                            if (throwable != null) {
                                KLog.debug(NikoRoomManageDialog.class.getSimpleName(), throwable.toString());
                            }
                        }
                    });
            // Registers the subscription with the base dialog rather than keeping it here.
            addDisposable(disposable);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private void setClickListeners() {
        // Clicks on the root view's own area, rather than on a button, close the dialog (see
        // onClick).
        rootView.setOnClickListener(this);
        banSpeakButton.setOnClickListener(this);
        kickButton.setOnClickListener(this);
    }

    private void findViews() {
        banSpeakButton = (TextView) rootView.findViewById(R.id.tvBanSpeak);
        kickButton = (TextView) rootView.findViewById(R.id.tvKick);
    }


    @Override
    public void onClick(View v) {
        if (v == rootView) {
            //点击空白处关闭当前对话框
            dismissIfVisible();
        } else if (userData == null) {
            // No user to act on (for example after recreation), so just close.
            dismissIfVisible();
        } else if (v == banSpeakButton) {
            // The room id is read at click time, so it is the room that is current when the button
            // is pressed.
            long roomId = LivingRoomManager.getInstance().getRoomId();

            // Unmute only when the state is known and the user is muted. While the state is
            // still unknown, or if the query failed, the click sends mute.
            if (messageState == null || !messageState.bIsForbid) {
                // 禁言
                mPresenter.banSpeak(userData, roomId, DEFAULT_UDB_ID);
            } else {
                // 解除禁言
                mPresenter.releaseSpeak(userData, roomId);
            }
            // Closes the dialog right after the request is sent, without waiting for a result.
            dismissIfVisible();

        } else if (v == kickButton) {
            // This dialog is closed before the confirmation appears, so the two dialogs are never
            // shown together.
            dismissIfVisible();
            showKickDialog();
        }
    }

    /**
     * Calls dismiss() only while the fragment is attached and showing, so repeated or late clicks
     * do nothing.
     */
    private void dismissIfVisible() {
        if (isAdded() && isVisible()) {
            dismiss();
        }
    }

    /**
     * 显示踢人对话框
     */
    private void showKickDialog() {

        // Touching outside is disabled, so the user must choose confirm or cancel, and only
        // confirm kicks the user.
        new CommonDialog(getActivity())
                .setDialogType(12)
                .setTitle(ResourceUtils.getString(BaseApp.getInstance(), R.string.living_room_data_card_promopt_title))
                .setMessage(ResourceUtils.getString(BaseApp.getInstance(), R.string.living_room_data_card_kick_confirm_msg))
                .setPositiveText(ResourceUtils.getString(BaseApp.getInstance(), R.string.living_room_data_card_comfim))
                .setNegativeText(ResourceUtils.getString(BaseApp.getInstance(), R.string.living_room_data_card_cancle))
                .setCanceledOnTouchOutside(false)
                .setShowNegative(true).setNormalDialogListener(new CommonDialog.NormalDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                long roomId = LivingRoomManager.getInstance().getRoomId();
                // kickUser runs on a newly created presenter, not on mPresenter, using the
                // userData held by this dialog.
                new NikoRoomManagePresenter().kickUser(userData, roomId);
                NikoRoomManageDialog.this.dismiss();
            }

            @Override
            public void onNegativeClick(View v) {

            }

            @Override
            public void onDismiss(int resultCode) {

            }

        }).show();
    }

    protected NikoRoomManagePresenter newPresenter() {
        return new NikoRoomManagePresenter();
    }
}
