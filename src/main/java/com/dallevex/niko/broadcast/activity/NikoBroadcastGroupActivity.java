/*
 * Hosts one live fragment for the broadcaster and keeps the display on while its window shows. On
 * setup it starts the shared offscreen renderer. It then reuses a fragment the fragment manager
 * restored under its tag, or adds a new one, so a recreated activity never stacks two copies. Back
 * presses go to that fragment first and reach the default handling only when it declines. The
 * BaseActivity hooks for intents, data loading, presenters, events and network loss are left
 * empty.
 */
package com.dallevex.niko.broadcast.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;

import com.dallevex.niko.broadcast.util.NikoCameraOffscreenRenderHelper;
import com.dallevex.omhcg.R;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseActivity;

import io.reactivex.annotations.NonNull;

/**
 * The host's live screen. It holds the live fragment (NikoAnchorLiveRoomFragmentAudio), which
 * shows the live settings first and the live room once the host goes live; back is offered to
 * that fragment first, so a running live asks before it ends.
 */
public class NikoBroadcastGroupActivity extends BaseActivity {
    /**
     * The fragment is added under this tag and found by it after recreation, so both uses must
     * match.
     */
    private static final String LIVE_FRAGMENT_TAG = "live_fragment";

    /**
     * Holds either the restored fragment or a newly created one; it stays null until
     * initViewsAndEvents runs.
     */
    private NikoAnchorLiveRoomFragmentAudio liveFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_activity_broadcast_group;
    }

    @Override
    protected void handleIntent(@NonNull Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Stops the device from sleeping while this window is visible, so the screen stays on
        // during a live.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // the offscreen renderer the live capture feeds on (AnchorAudioRoomLiveUtil); an audio room pushes 16x16 frames
        NikoCameraOffscreenRenderHelper.getInstance().start(getApplicationContext(), 16, 16);
        // After a configuration change or a process restore, the fragment manager may already hold
        // the fragment; looking it up first avoids adding a second one.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(LIVE_FRAGMENT_TAG);
        if (fragment instanceof NikoAnchorLiveRoomFragmentAudio) {
            liveFragment = (NikoAnchorLiveRoomFragmentAudio) fragment;
        } else {
            liveFragment = NikoAnchorLiveRoomFragmentAudio.newInstance();
            // commitAllowingStateLoss lets the add go through even after state was saved; the cost
            // is that the transaction can be lost if the activity is then killed.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_broadcast_container, liveFragment, LIVE_FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The live fragment, which takes the data card's actions while the host is live.
     */
    public NikoAnchorLiveRoomFragmentAudio getLiveFragment() {
        return liveFragment;
    }

    @Override
    public void onBackPressed() {
        // isAdded keeps a detached fragment from being asked; onBackPress returning true means the
        // fragment used the press itself.
        if (liveFragment != null && liveFragment.isAdded() && liveFragment.onBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
