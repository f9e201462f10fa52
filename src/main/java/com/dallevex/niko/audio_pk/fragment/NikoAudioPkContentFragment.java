/*
 * Hosts the main audio PK screen and switches its parts as the presenter reports the phases of a
 * PK. Idle hides the animation child, start adds a free-style child fragment, progress removes it,
 * and end shows the animation child again; scores and results open dialogs. It also takes PK
 * countdown events from EventBus and plays the named Lottie file. It hides the main pager while
 * the soft keyboard is up and places the bottom guideline at the mic-seat height passed to
 * newInstance. A team tap or a skip tap on the plugin opens the score dialog or a quit
 * confirmation that stops the PK through the presenter.
 */
package com.dallevex.niko.audio_pk.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.duowan.Show.NoticeAudioPkResult;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.AudioPkLog;
import com.dallevex.niko.audio_pk.presenter.NikoAudioPkContentPresenter;
import com.dallevex.niko.audio_pk.view.INikoAudioPkContentView;
import com.dallevex.niko.audio_pk.widget.NikoAudioPkPlugin;
import com.dallevex.niko.audio_pk.widget.NikoAudioPkResultDialog;
import com.dallevex.niko.audio_pk.widget.NikoAudioPkScoreDialog;
import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.niko.common.widget.NikoNormalDialog;
import com.dallevex.niko.crossroom.bean.NikoPkStartCountDownEvent;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.NikoSoftKeyboardStateHelper;
import huya.com.libcommon.view.ui.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * Pk主逻辑Fragment
 */
public class NikoAudioPkContentFragment extends BaseFragment
        implements INikoAudioPkContentView {

    /**
     * Arguments key shared by newInstance, which writes the height, and initViewsAndEvents, which
     * reads it.
     */
    private static final String MIC_SEAT_HEIGHT_KEY = "mic_seat_height";

    @Bind(R.id.main_pager)
    ConstraintLayout mMainPager;

    @Bind(R.id.fl_pk_plugin)
    NikoAudioPkPlugin mAudioPkPlugin;

    @Bind(R.id.v_lottie_countdown_pk)
    NiMoAnimationView mAnimPkCountDown;

    @Bind(R.id.guid_line_bottom)
    Guideline mGuideLineBottom;

    /**
     * Kept so that onDestroy can dismiss a quit dialog that is still open.
     */
    private NikoNormalDialog quitDialog;
    /**
     * Created in onAttach and destroyed in onDetach; it stays null when no activity was available
     * at attach time.
     */
    private NikoSoftKeyboardStateHelper keyboardStateHelper;

    @Override
    public AbsBasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Use this factory rather than the constructor, because initViewsAndEvents throws when the
     * arguments bundle is missing.
     */
    public static NikoAudioPkContentFragment newInstance(int height) {
        NikoAudioPkContentFragment fragment = new NikoAudioPkContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MIC_SEAT_HEIGHT_KEY, height);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * createPresenter delegates here, and showQuitDialog later casts presenter to
     * NikoAudioPkContentPresenter, so whatever this returns must be of that type.
     */
    public NikoAudioPkContentPresenter buildPresenter() {
        return new NikoAudioPkContentPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissQuitDialog();
        stopCountDown();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() == null) {
            return;
        }
        keyboardStateHelper = new NikoSoftKeyboardStateHelper(getActivity());
        keyboardStateHelper.setOnKeyboardStateListener(new NikoSoftKeyboardStateHelper.OnKeyboardStateListener() {
            @Override
            public void onStateChanged(NikoSoftKeyboardStateHelper.KeyboardState state, int height) {
                // Keyboard changes can arrive before binding or after unbind, when mMainPager is
                // null; states other than SHOW and HIDDEN leave the pager unchanged.
                if (mMainPager == null) {
                    return;
                }
                switch (state) {
                    case SHOW://键盘弹出
                        mMainPager.setVisibility(View.GONE);
                        break;
                    case HIDDEN://键盘收缩
                        mMainPager.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }


    /**
     * Pairs with onAttach so the keyboard listener stops reporting once the fragment leaves its
     * activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (keyboardStateHelper != null) {
            keyboardStateHelper.destroy();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_fragment_audio_pk_content;
    }


    @Override
    protected boolean isBindEventBusHere() {
        // The @Subscribe countdown handler below relies on this registration; onEventComing itself
        // does nothing.
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        mAudioPkPlugin.setListener(pkPluginListener);
        mAnimPkCountDown.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the countdown view when its animation finishes or is cancelled, but only
                // while the fragment is added and the view is still bound.
                if (isAdded() && mAnimPkCountDown != null) {
                    mAnimPkCountDown.setVisibility(View.GONE);
                }
            }
        });

        if (getArguments() == null) {
            throw new RuntimeException("The arguments is null !");
        }
        // For example, newInstance(300) sets the bottom guideline 300 pixels from its parent's
        // start edge; a missing key would give 0.
        int micSeatHeight = getArguments().getInt(MIC_SEAT_HEIGHT_KEY);
        mGuideLineBottom.setGuidelineBegin(micSeatHeight);
        // The screen starts in the idle phase, with the animation child hidden.
        showPkIdle();
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(int netWorkType) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void showPkStart() {
        // The tag is the simple class name, and showPkProgress removes by that same tag, so the
        // two must match.
        replaceFragment(R.id.fragment_audio_pk_free_style,
                new NikoAudioPkFreeStyleFragment(),
                NikoAudioPkFreeStyleFragment.class.getSimpleName());
    }

    @Override
    public void showPkProgress() {
        removeFragment(NikoAudioPkFreeStyleFragment.class.getSimpleName());
    }

    /**
     * Finds the child by its container id and does nothing if none is there. commitNow applies the
     * show at once, so the child's onHiddenChanged(false) runs before this returns; allowing state
     * loss avoids an exception after the state has been saved.
     */
    private void showChildFragment(int resId) {
        final FragmentManager fragmentManager = getChildFragmentManager();
        final Fragment child = fragmentManager.findFragmentById(resId);
        if (child == null) {
            return;
        }
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(child);
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    private void hideChildFragment(int resId) {
        final FragmentManager fragmentManager = getChildFragmentManager();
        final Fragment child = fragmentManager.findFragmentById(resId);
        if (child == null) {
            return;
        }
        // Unlike the show path, this commit is queued and applied later on the main thread.
        fragmentManager.beginTransaction().hide(child).commitAllowingStateLoss();
    }

    /**
     * The end and idle phases only toggle the child's hidden state; the child is never added or
     * removed here.
     */
    @Override
    public void showPkEnd() {
        showChildFragment(R.id.audio_pk_animation);
    }

    @Override
    public void showPkIdle() {
        hideChildFragment(R.id.audio_pk_animation);
    }

    @Override
    public void setContentVisible(boolean visible) {
        if (mAudioPkPlugin != null) {
            mAudioPkPlugin.applyState(0, visible);
        }
    }

    @Override
    public void hidePkViews() {
        if (mAudioPkPlugin != null) {
            mAudioPkPlugin.setVisibility(View.GONE);
        }
    }

    /**
     * A team tap opens the score dialog with isShowRed set by the team that was tapped; the skip
     * tap opens the quit confirmation.
     */
    private NikoAudioPkPlugin.Listener pkPluginListener = new NikoAudioPkPlugin.Listener() {
        @Override
        public void onTeamClick(boolean isRedTeam) {
            showScoreDialog(isRedTeam);
        }

        @Override
        public void onSkipClick() {
            showQuitDialog();
        }
    };

    private void showScoreDialog(boolean isRedTeam) {
        KLog.info("AudioPk:isRedTeam=" + isRedTeam);
        final Bundle bundle = new Bundle();
        bundle.putBoolean("isShowRed", isRedTeam);
        final NikoAudioPkScoreDialog fragment = NikoAudioPkScoreDialog.newInstance(bundle);
        // Shown on the parent fragment manager and tagged with the full class name.
        fragment.show(getFragmentManager(), NikoAudioPkScoreDialog.class.getName());
    }

    private void showQuitDialog() {
        // Without an activity the dialog cannot be built, so the skip tap is ignored.
        if (getActivity() == null) {
            return;
        }
        quitDialog = new NikoNormalDialog(getActivity())
                .setTitle(getString(R.string.niko_audio_pk_quit_punishment_title))
                .setTitleColor(getResources().getColor(R.color.color_FD7F1B))
                .setMessage(getString(R.string.niko_audio_pk_quit_punishment_msg))
                .setPositiveText(getString(R.string.button_sure_default))
                .setNegativeText(getString(R.string.cancel))
                .setListener(new NikoNormalDialog.Listener() {
                    @Override
                    public void onNegativeClick(View v) {
                        //取消
                        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_PUNISHMENT_SKIP_CHAT_ROOM, "result", "cancel");
                    }

                    // Confirming asks the presenter to stop the PK; the cast works because
                    // createPresenter builds a NikoAudioPkContentPresenter. Both buttons record
                    // the same event, with result skip or cancel.
                    @Override
                    public void onPositiveClick(View v) {
                        //退出PK
                        ((NikoAudioPkContentPresenter) presenter).stopPk();
                        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_PUNISHMENT_SKIP_CHAT_ROOM, "result", "skip");
                    }

                    @Override
                    public void onDismiss2() {

                    }
                });
        quitDialog.show();
    }

    /**
     * Only a dialog that is showing is dismissed and released; one that was already closed stays
     * referenced until the next showQuitDialog replaces it.
     */
    private void dismissQuitDialog() {
        if (quitDialog != null && quitDialog.isShowing()) {
            quitDialog.dismiss();
            quitDialog = null;
        }
    }

    /**
     * Delivered on the main thread. A countdown that is playing or still visible is cancelled
     * first, so each new event restarts the countdown. An event with an empty or null asset name
     * only cancels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NikoPkStartCountDownEvent event) {
        if (mAnimPkCountDown.isAnimating() || mAnimPkCountDown.getVisibility() == View.VISIBLE) {
            mAnimPkCountDown.cancelAnimation();
        }
        if (!TextUtils.isEmpty(event.mAnimFileAssetName)) {
            // The name is loaded as a Lottie asset file, and the end listener set in
            // initViewsAndEvents hides the view again when playback finishes.
            mAnimPkCountDown.setAnimation(event.mAnimFileAssetName);
            mAnimPkCountDown.setVisibility(View.VISIBLE);
            mAnimPkCountDown.playAnimation();
        }
    }

    private void stopCountDown() {
        // Covers the case where unbind has already cleared the view field.
        if (mAnimPkCountDown != null) {
            mAnimPkCountDown.cancelAnimation();
        }
    }

    @Override
    public void showResult(NoticeAudioPkResult result) {
        // The result reaches the dialog as a Serializable under the key args, and the dialog is
        // shown on the parent fragment manager with its simple class name as tag.
        AudioPkLog.logInfo("NoticeAudioPkResult=" + result);
        final Bundle bundle = new Bundle();
        bundle.putSerializable("args", result);
        final NikoAudioPkResultDialog dialog = NikoAudioPkResultDialog.newInstance(bundle);
        dialog.show(getFragmentManager(), NikoAudioPkResultDialog.class.getSimpleName());
    }

}
