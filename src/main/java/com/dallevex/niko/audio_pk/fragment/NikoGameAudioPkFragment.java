/*
 * Shows the audio PK entry icon in a room. It combines the PK status with the room's
 * pending-request flag and uses the enabled icon only when no request is pending and the status is
 * PK_NONE or PK_END. A tap re-checks the same two conditions, with a toast for each refusal,
 * before opening NikoAudioPkSettingDialog through the parent fragment's manager. The icon reads
 * the properties as streams, while the click guard reads their current values.
 */
package com.dallevex.niko.audio_pk.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.manager.AudioPkMgr;
import com.dallevex.niko.audio_pk.manager.PKStatus;
import com.dallevex.niko.audio_pk.widget.NikoAudioPkSettingDialog;
import com.dallevex.niko.livingroom.game.event.DismissZilchRuleEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class NikoGameAudioPkFragment extends BaseFragment implements View.OnClickListener {

    public static NikoGameAudioPkFragment newInstance() {
        // The arguments bundle is empty.
        Bundle args = new Bundle();
        NikoGameAudioPkFragment fragment = new NikoGameAudioPkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.iv_game_audio_pk_icon)
    ImageView mIvIcon;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_layout_game_audio_pk;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // combineLatest emits only after both properties have emitted once, then on every change
        // of either. Example: a pending request gives false whatever the status is.
        addDisposable(Observable.combineLatest(AudioPkMgr.getInstance().getStatusProperty(), LivingRoomManager.getInstance().getPendingRequestProperty(), (status, pendingRequestPK) -> {
            if (pendingRequestPK) {
                return false;
            }
            return status == PKStatus.PK_NONE || status == PKStatus.PK_END;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enable -> updatePkIcon(enable)
                        , throwable -> KLog.error(throwable.getMessage())));
    }

    /**
     * True shows the PK icon and false the disabled icon; only the image changes, so taps still
     * reach onClick and its own checks.
     */
    private void updatePkIcon(Boolean aBoolean) throws Exception {
        mIvIcon.setImageResource(aBoolean ? R.drawable.niko_cross_room_pk_icon : R.drawable.niko_gam_audio_pk_disable);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_game_audio_pk_icon})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_game_audio_pk_icon) {
            // isPkBlocked toasts its reason, so returning here needs no further feedback.
            if (isPkBlocked()) {
                return;
            }
            NikoAudioPkSettingDialog mAudioPkSettingDialog = new NikoAudioPkSettingDialog();
            // Without a parent fragment, no dialog is shown and no event is posted or logged.
            Fragment parentFragment = getParentFragment();
            if (parentFragment == null) {
                return;
            }
            mAudioPkSettingDialog.show(parentFragment.getFragmentManager(),
                    NikoAudioPkSettingDialog.class.getSimpleName());
            // Runs only after the dialog is shown; it posts DismissZilchRuleEvent and logs a
            // successful entry.
            EventBusManager.post(new DismissZilchRuleEvent());
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_PK_ENTRANCE_CHAT_ROOM, "result", "success");
        }
    }

    /**
     * Checks the pending request first with its own toast, then any status other than PK_NONE or
     * PK_END.
     */
    private boolean isPkBlocked() {
        if (LivingRoomManager.getInstance().getPendingRequestProperty().getPropertiesValue()) {
            ToastUtil.show(R.string.niko_audio_game_tips_zilching, Toast.LENGTH_SHORT);
            return true;
        }

        PKStatus status = AudioPkMgr.getInstance().getStatusProperty().getPropertiesValue();
        if (status != PKStatus.PK_NONE && status != PKStatus.PK_END) {
            ToastUtil.show(R.string.niko_audio_game_tips_pking2, Toast.LENGTH_SHORT);
            return true;
        }

        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int netWorkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
