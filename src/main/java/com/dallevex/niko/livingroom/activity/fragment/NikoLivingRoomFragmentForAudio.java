/*
 * Hosts an audio live room. It creates a NikoAnchorAudioRoomPresenter and, when the view is
 * created, places a NikoLivingRoomContentFragmentForAudio into fl_content_container and listens to
 * it for seat requests. newInstance stores roomId, anchorId and the choose-mode flag as arguments,
 * and setupContentFragment reads the two ids back to build the content fragment. Seat requests
 * from the content fragment, and the anchor's own start outside choose mode, both go to
 * requestUpMicWithPermission with seat 9. getOverlayView depends on contentFragment, so it works
 * only after onViewCreated.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.broadcast.presenter.NikoAnchorAudioRoomPresenter;
import com.dallevex.niko.livingroom.activity.fragment.base.NikoBaseLivingRoomFragment;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.utils.OnMicEventHelper;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.presenter.AbsBasePresenter;

import io.reactivex.annotations.Nullable;

public class NikoLivingRoomFragmentForAudio extends NikoBaseLivingRoomFragment implements NikoLivingRoomContentFragmentForAudio.INikoRoomContentListener {
    static final String TAG = "NikoLivingRoomFragmentForAudio";

    private static final String CONTENT_FRAGMENT_TAG = "livingRoomContentFragment";

    @Bind(R.id.fl_content_container)
    FrameLayout mContentFragmentContainer;

    private NikoLivingRoomContentFragmentForAudio contentFragment;

    public static NikoLivingRoomFragmentForAudio newInstance(long roomId, long anchorId, boolean chooseMode) {
        NikoLivingRoomFragmentForAudio fragment = new NikoLivingRoomFragmentForAudio();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        // The ids are stored under the same keys that setupContentFragment reads back.
        bundle.putBoolean("LIVING_MODE_CHOOSE", chooseMode);
        fragment.setArguments(bundle);

        LogUtils.tag(NikoLivingRoomFragmentForAudio.class.getSimpleName()).d("newInstance === mRoomId : " + roomId + ", mAnchorId : " + anchorId);

        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_liviving_room_fragment_audio;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new NikoAnchorAudioRoomPresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        // The anchor takes seat 9 automatically when not yet on mic and the seat is free
        if (!chooseMode
                && anchorId == UserManager.getUserId()
                && !AudienceAudioRoomMgr.getInstance().isUidOnMic(UserManager.getUserId())
                && !AudienceAudioRoomMgr.getInstance().isSeatOccupied(9)) {
            requestUpMicWithPermission(9, true);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // greetInterval is set to 2 before the content fragment is created.
        CacheManager.greetInterval = 2;
        setupContentFragment();

        LogUtils.tag(getClass().getSimpleName()).d("onViewCreated === mRoomId : " + roomId + ", mAnchorId : " + anchorId);
    }

    private void setupContentFragment() {
        Bundle arguments = getArguments();
        // Missing arguments fall back to ids of 0 rather than failing.
        long roomId = 0;
        long anchorId = 0;
        if (arguments != null) {
            roomId = arguments.getLong("roomId");
            anchorId = arguments.getLong("anchorId");
        }
        contentFragment = NikoLivingRoomContentFragmentForAudio.newInstance(roomId, anchorId);
        // The listener is attached to the same instance that was just added, so that instance's
        // seat requests reach onSeatRequest.
        replaceFragment(R.id.fl_content_container, contentFragment, CONTENT_FRAGMENT_TAG);
        contentFragment.setRoomContentListener(this);
    }

    @Override
    public void onGameStateChanged(int gameState) {
        // The event params are set to 1 before the base class handles the state change.
        OnMicEventHelper.INSTANCE.setEventParams(1);
        super.onGameStateChanged(gameState);
    }

    @Override
    public void onSeatRequest() {
        requestUpMicWithPermission(9, true);
    }

    @Override
    public View getOverlayView() {
        // Dereferences contentFragment, so a call before setupContentFragment has assigned it
        // throws a NullPointerException.
        return contentFragment.mLiveRoomBannerView;
    }

    @Override
    protected void onFirstShow() {
    }
}
