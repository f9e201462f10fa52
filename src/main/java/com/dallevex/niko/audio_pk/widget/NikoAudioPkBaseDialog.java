/*
 * Base for the audio PK bottom sheets: a title-less dialog with a transparent background, pinned
 * to the bottom at full width and 444 dp tall. Once its view exists it watches the media player
 * state and dismisses itself when playback stops. EventBus avatar-click events for PK score rows
 * and top-three fans open the user data card tagged "AudioPk". It creates no presenter and no
 * loading target view.
 */
package com.dallevex.niko.audio_pk.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.duowan.Show.PkFans;
import com.duowan.Show.PkUserScore;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.LivingRoomPlayerStateMgr;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.omhcg.R;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NikoAudioPkBaseDialog extends NikoBaseDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Bottom_TransparentBg);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeMediaState();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied in onStart, once the dialog window exists; the height goes
        // through dp2px so it scales with screen density.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = CommonUtil.dp2px(444.0F);
        getDialog().getWindow().setAttributes(params);
    }

    private void subscribeMediaState() {
        // observeOn moves player-state callbacks to the main thread, where the dialog dismissal
        // below must run; errors from the stream are only logged.
        addDisposable(MediaSDKWrapper.getInstance().getPlayerState().observeOn(AndroidSchedulers.mainThread()).subscribe(state -> {
            onPlayerStateChanged(state);
        }, throwable -> {
            logError(throwable);
        }));
    }

    private void onPlayerStateChanged(LivingRoomPlayerStateMgr.State state) throws Exception {
        switch (state) {
            // STOP closes the dialog. The isAdded check skips a fragment that is no longer
            // attached, and the state-loss variant avoids the exception a plain dismiss throws
            // after the instance state is saved.
            case STOP: {
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
                break;
            }
            default:
                break;
        }
    }

    private static void logError(Throwable throwable) throws Exception {
        KLog.error("throwable=" + throwable);
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Runs on the main thread per ThreadMode.MAIN; null payloads are ignored, and both avatar
     * handlers pass index 0 to the card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickAvatar(PkUserScore bean) {
        if (bean == null) {
            return;
        }
        showUserCard(bean.lUId, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickAvatarTop3(PkFans bean) {
        if (bean == null) {
            return;
        }
        showUserCard(bean.lUid, 0);
    }

    private void showUserCard(long uid, int index) {
        FragmentManager manager = getFragmentManager();
        // Returns without showing a card when the fragment has no manager or that manager is
        // already destroyed.
        if (manager == null || manager.isDestroyed()) {
            return;
        }
        LivingRoomUtil.showDataCard(manager, uid, "AudioPk", true, index);
    }

}
