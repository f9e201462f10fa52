/*
 * Drives a free-style PK panel with cancel and start buttons, red and blue team buttons showing
 * member counts, and a full indicator. It forwards user choices to NikoAudioPkFreeStylePresenter,
 * and the presenter calls back through the view methods to update those buttons. A team tap passes
 * a global fast-click filter, a five-second throttle and a login check. The presenter's current
 * team value, 1 for red and 2 for blue, then decides whether to confirm leaving or to join
 * directly. A non-owner who is joining and not on mic must grant microphone permission first, then
 * goes up mic and joins.
 */
package com.dallevex.niko.audio_pk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.presenter.NikoAudioPkFreeStylePresenter;
import com.dallevex.niko.audio_pk.view.INikoAudioPkFreeStyleView;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.common.widget.NikoNormalDialog;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomEventHelper;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.permission.PermissionValue;
import huya.com.libcommon.permission.RxPermissionHelper;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class NikoAudioPkFreeStyleFragment extends BaseFragment implements INikoAudioPkFreeStyleView, View.OnClickListener {

    /**
     * Minimum gap between accepted team-button taps; isClickTooFrequent also hard-codes the
     * matching 5 seconds in its countdown.
     */
    private static final int CLICK_INTERVAL_MS = 5000;
    /**
     * Time of the last accepted team tap. It starts at 0, so the first tap is far past the
     * interval and always passes.
     */
    private long lastClickTime;

    @Bind(R.id.iv_free_style_cancel)
    ImageView mIvCancel;
    @Bind(R.id.tv_free_style_start)
    ImageView mIvStart;
    @Bind(R.id.tv_free_style_red_tips)
    TextView mIvRed;
    @Bind(R.id.tv_free_style_blue_tips)
    TextView mIvBlue;
    @Bind(R.id.tv_free_style_full_tips)
    TextView mIvFull;

    /**
     * Held so onDestroy can dismiss an open confirmation; each showConfirmDialog call replaces it.
     */
    private NikoNormalDialog confirmDialog;

    /**
     * Stays null until initViewsAndEvents runs with an activity; joinTeam's permission path
     * depends on it.
     */
    private RxPermissionHelper permissionHelper;

    @Override
    public AbsBasePresenter createPresenter() {
        // The click handlers cast the inherited presenter to NikoAudioPkFreeStylePresenter, so
        // this must keep returning that type.
        return newPresenter();
    }

    @OnClick({R.id.iv_free_style_cancel, R.id.tv_free_style_start, R.id.tv_free_style_red_tips, R.id.tv_free_style_blue_tips, R.id.tv_free_style_full_tips})
    @Override
    public void onClick(View v) {
        // Applies to every button, including the full tip, before any per-button logic.
        if (RxClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_free_style_cancel:
                // onCancelConfirmed runs with true or false depending on which dialog button is
                // pressed.
                showConfirmDialog(R.string.niko_audio_pk_free_style_cancel_tips, confirm -> onCancelConfirmed(confirm));
                break;
            case R.id.tv_free_style_start:
                ((NikoAudioPkFreeStylePresenter) presenter).startPk();
                break;
            case R.id.tv_free_style_red_tips:
                // Logged before the throttle and login checks, so blocked taps are counted too.
                NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_JOIN_PK_CHAT_ROOM);
                // An accepted tap records its time here even when the login redirect below then
                // stops it.
                if (isClickTooFrequent()) {
                    return;
                } else if (redirectToLoginIfNeeded()) {
                    return;
                } else if (((NikoAudioPkFreeStylePresenter) presenter).getStateProperty().getPropertiesValue() == 1) {
                    // already in the red team: confirm leaving it
                    if (getActivity() == null) {
                        return;
                    }
                    // On confirm, joinRedTeam re-reads the state, still 1, so isJoin is false and
                    // the presenter is asked to leave red.
                    showConfirmDialog(R.string.niko_audio_pk_free_style_out_tips_red, confirm -> onRedTeamConfirmed(confirm));
                } else {
                    // State is not 1 here, for example 2 when in blue, so joinRedTeam computes
                    // isJoin true and joins red.
                    joinRedTeam();
                }
                break;
            case R.id.tv_free_style_blue_tips:
                NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_JOIN_PK_CHAT_ROOM);
                if (isClickTooFrequent()) {
                    return;
                } else if (redirectToLoginIfNeeded()) {
                    return;
                } else if (((NikoAudioPkFreeStylePresenter) presenter).getStateProperty().getPropertiesValue() == 2) {
                    // already in the blue team: confirm leaving it
                    if (getActivity() == null) {
                        return;
                    }
                    // On confirm the state is still 2, so joinBlueTeam passes isJoin false and
                    // leaves blue.
                    showConfirmDialog(R.string.niko_audio_pk_free_style_out_tips_blue, confirm -> onBlueTeamConfirmed(confirm));
                } else {
                    joinBlueTeam();
                }
                break;
            case R.id.tv_free_style_full_tips:
                // A tap on the full tip does nothing past the fast-click filter.
                break;
            default:
                break;
        }
    }

    /**
     * Called with false when the dialog is declined, which leaves the team unchanged.
     */
    private void onRedTeamConfirmed(Boolean confirm) throws Exception {
        if (confirm) {
            joinRedTeam();
        }
    }

    private void onBlueTeamConfirmed(Boolean confirm) throws Exception {
        if (confirm) {
            joinBlueTeam();
        }
    }

    /**
     * The event is logged for both answers: "close" when confirmed and "cancel" otherwise.
     */
    private void onCancelConfirmed(Boolean confirm) throws Exception {
        if (confirm) {
            ((NikoAudioPkFreeStylePresenter) presenter).cancelPk();
        }
        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_TEAM_UP_CANCEL_CHAT_ROOM,
                "result", confirm ? "close" : "cancel");
    }

    /**
     * Returns true and shows the remaining seconds when under 5000 ms have passed since the last
     * accepted tap. Rejected taps do not move lastClickTime, so they never extend the wait.
     * Example: an elapsed time of 1200 gives 5 - 1 = 4 seconds, and 4999 gives 5 - 4 = 1.
     */
    private boolean isClickTooFrequent() {
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - lastClickTime;
        if (elapsedTime < CLICK_INTERVAL_MS) {
            int remainSecond = 5 - (int) (elapsedTime / 1000);
            // Keeps the shown count at no less than 1 second.
            if (remainSecond <= 0) {
                remainSecond = 1;
            }
            ToastUtil.show(getString(R.string.niko_audio_pk_operation_too_frequent_tips, String.valueOf(remainSecond)), Toast.LENGTH_SHORT);
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * For a guest it opens login and returns true, so the caller abandons the tap.
     */
    private boolean redirectToLoginIfNeeded() {
        if (!UserManager.isLoggedIn()) {
            LoginActivity.start(getActivity());
            return true;
        }
        return false;
    }

    /**
     * Builds a fresh dialog on each call; the negative button passes false and the positive passes
     * true. Exceptions thrown by the action are printed and swallowed. When the fragment is
     * detached, nothing is shown and the action never runs.
     */
    private void showConfirmDialog(int messageResId, Consumer<Boolean> action) {
        if (getActivity() == null) {
            return;
        }
        confirmDialog = new NikoNormalDialog(getActivity())
                .setMessage(getString(messageResId))
                .setPositiveText(getString(R.string.button_sure_default))
                .setNegativeText(getString(R.string.cancel))
                .setListener(new NikoNormalDialog.Listener() {
                    @Override
                    public void onNegativeClick(View v) {
                        try {
                            action.accept(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPositiveClick(View v) {
                        try {
                            action.accept(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Dismissal through this callback runs no action, so neither answer is
                    // reported.
                    @Override
                    public void onDismiss2() {

                    }
                });

        confirmDialog.show();
    }

    private void joinRedTeam() {
        // team 1 is red; joining when not in it, leaving otherwise
        boolean isJoin = ((NikoAudioPkFreeStylePresenter) presenter).getStateProperty().getPropertiesValue() != 1;
        KLog.info("joinRedTeam isJoin is " + isJoin);
        joinTeam(1, isJoin);

    }

    private void joinBlueTeam() {
        // team 2 is blue; joining when not in it, leaving otherwise
        boolean isJoin = ((NikoAudioPkFreeStylePresenter) presenter).getStateProperty().getPropertiesValue() != 2;
        KLog.info("joinBlueTeam isJoin is " + isJoin);
        joinTeam(2, isJoin);
    }

    /**
     * Takes one of three routes. The room owner goes straight to presenter.joinTeam. A non-owner
     * who is not on mic and is joining requests RECORD_AUDIO first. Every other case, such as
     * already on mic or leaving, also goes straight to presenter.joinTeam.
     */
    private void joinTeam(int pkTeam, boolean isJoin) {
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            ((NikoAudioPkFreeStylePresenter) presenter).joinTeam(pkTeam, isJoin);
        } else if (!AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUserId().longValue()) && isJoin) {
            // The subscription is registered with addDisposable. Only a PermissionValue whose type
            // is 1 counts as granted. The result is observed on the main thread because it shows
            // toasts.
            addDisposable(permissionHelper.requestNoRationale("android.permission.RECORD_AUDIO")
                    .map((PermissionValue value) -> value.type == 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isOk -> {
                        KLog.info("isOk is " + isOk);
                        if (isOk) {
                            // Starts the guest join for the current room before asking the
                            // presenter to go up mic on pkTeam.
                            AudioRoomEventHelper.startJoinAsGuest(LivingRoomManager.getInstance().getRoomId(), 1);
                            ((NikoAudioPkFreeStylePresenter) presenter).upMicAndJoin(pkTeam);
                        } else {
                            // A refused permission only shows a toast; no join is attempted.
                            ToastUtil.show(R.string.niko_audio_call_no_permission, Toast.LENGTH_SHORT);
                        }
                    }, throwable -> KLog.error(throwable.getMessage())));
        } else {
            ((NikoAudioPkFreeStylePresenter) presenter).joinTeam(pkTeam, isJoin);
        }
    }

    @Override
    public void showFreeStyleStart() {
        // Shows the cancel and start buttons; showFreeStyleEnd hides both with GONE.
        mIvCancel.setVisibility(View.VISIBLE);
        mIvStart.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFreeStyleEnd() {
        mIvCancel.setVisibility(View.GONE);
        mIvStart.setVisibility(View.GONE);
    }

    @Override
    public void showFreeStyleProgress() {
        // Changes only the red button's text and background, leaving its enabled state as it was.
        mIvRed.setText(R.string.niko_audio_pk_free_style_joined);
        mIvRed.setBackgroundResource(R.drawable.niko_shape_audio_pk_free_style_red_disable);
    }

    @Override
    public void hideFreeStyleViews() {
        // Marks the blue button as joined with its disabled background; no visibility changes.
        mIvBlue.setText(R.string.niko_audio_pk_free_style_joined);
        mIvBlue.setBackgroundResource(R.drawable.niko_shape_audio_pk_free_style_blue_disable);
    }

    @Override
    public void updateScore(int num, int total) {
        // Drives the red button; updateFreeStyleScore does the same for blue.
        KLog.info("updateRedTeamNum num is " + num + ",total is " + total);
        // Example: num 3 and total 5 give 0.6, so the button reads the join label with "(3/5)" and
        // stays enabled; 5 of 5 gives 1, so it reads full and is disabled. With total 0 and num 0
        // the result is NaN: the join text with "(0/0)" is shown, but the button gets the disabled
        // background and is disabled.
        float rate = (float) num / total;
        if (rate >= 1) {
            mIvRed.setText(R.string.niko_audio_pk_free_style_full);
        } else {
            mIvRed.setText(String.format(ResourceUtils.getString(R.string.niko_audio_pk_free_style_join) + "(%s/%s)", String.valueOf(num), String.valueOf(total)));
        }
        mIvRed.setBackgroundResource(rate < 1 ? R.drawable.niko_shape_audio_pk_free_style_red : R.drawable.niko_shape_audio_pk_free_style_red_disable);
        mIvRed.setEnabled(rate < 1);
    }

    @Override
    public void updateFreeStyleScore(int num, int total) {
        KLog.info("updateBlueTeamNum num is " + num + ",total is " + total);
        // Same rule as the red button: a rate of 1 or more shows full and disables the button.
        float rate = (float) num / total;
        if (rate >= 1) {
            mIvBlue.setText(R.string.niko_audio_pk_free_style_full);
        } else {
            mIvBlue.setText(String.format(ResourceUtils.getString(R.string.niko_audio_pk_free_style_join) + "(%s/%s)", String.valueOf(num), String.valueOf(total)));
        }
        mIvBlue.setBackgroundResource(rate < 1 ? R.drawable.niko_shape_audio_pk_free_style_blue : R.drawable.niko_shape_audio_pk_free_style_blue_disable);
        mIvBlue.setEnabled(rate < 1);
    }

    @Override
    public void showFreeStyleIdle() {
        // showFreeStyleIdle shows the full tip view and resetFreeStyle hides it with GONE.
        mIvFull.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetFreeStyle() {
        mIvFull.setVisibility(View.GONE);
    }

    public NikoAudioPkFreeStylePresenter newPresenter() {
        return new NikoAudioPkFreeStylePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_fragment_audio_pk_free_style;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // When the fragment is detached, permissionHelper stays null.
        if (getActivity() == null) {
            return;
        }
        permissionHelper = new RxPermissionHelper(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed and cleared only while showing; a closed dialog keeps its reference until the
        // next showConfirmDialog.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // No event-bus subscription, which is why onEventComing is empty.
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
