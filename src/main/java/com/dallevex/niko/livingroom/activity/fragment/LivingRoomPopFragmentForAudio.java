/*
 * Hosts an audio-room popup. The layout is portrait or landscape, depending on the live game
 * manager's orientation. When the view is created, the fragment embeds a content fragment built
 * from the room and anchor ids in its arguments. Clicking the audio-room layout hides it and tells
 * a weakly held listener that the popup was dismissed. The content fragment reports back with this
 * class as its listener, and setViewListener must be called for the dismiss callback to reach
 * anyone.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.broadcast.presenter.NikoAnchorAudioRoomPresenter;
import com.dallevex.niko.livingroom.activity.fragment.base.NikoBaseLivingRoomFragment;
import com.dallevex.niko.livingroom.manager.audio_room.util.LiveGameManager;
import com.dallevex.niko.livingroom.utils.OnMicEventHelper;
import com.dallevex.omhcg.R;

import huya.com.libcommon.presenter.AbsBasePresenter;

import io.reactivex.annotations.Nullable;

import java.lang.ref.WeakReference;

public class LivingRoomPopFragmentForAudio extends NikoBaseLivingRoomFragment implements View.OnClickListener, LivingRoomPopContentFragmentForAudio.IRoomPopContentListener {
    static final String TAG = "LivingRoomPopFragmentForAudio";
    private static final String CONTENT_FRAGMENT_TAG = "livingRoomContentFragment";
    @Bind(R.id.layout_audio_room)
    ConstraintLayout mAudioRoom;
    @Bind(R.id.fl_content_container)
    FrameLayout mContentFragmentContainer;

    private LivingRoomPopContentFragmentForAudio contentFragment;

    /**
     * Held weakly so this fragment does not keep its listener alive. It stays null until
     * setViewListener receives a non-null listener.
     */
    private WeakReference<LivingRoomPopViewListener> viewListenerRef;

    /**
     * Stores the ids under "roomId" and "anchorId", the keys initContentFragment reads back. Apart
     * from that, the ids are only logged here.
     */
    public static LivingRoomPopFragmentForAudio newInstance(long roomId, long anchorUid) {
        final LivingRoomPopFragmentForAudio fragment = new LivingRoomPopFragmentForAudio();
        final Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        args.putLong("anchorId", anchorUid);
        fragment.setArguments(args);
        LogUtils.tag(LivingRoomPopFragmentForAudio.class.getSimpleName()).d("newInstance === mRoomId : " + roomId + ", mAnchorId : " + anchorUid);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        // Both layouts must contain layout_audio_room and fl_content_container, because the view
        // binder requires both ids.
        if (LiveGameManager.getInstance().isLandscape()) {
            return R.layout.living_room_pop_fragment_audio_land;
        }
        return R.layout.living_room_pop_fragment_audio;
    }

    @Override
    protected void onFirstShow() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new NikoAnchorAudioRoomPresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        mAudioRoom.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new content fragment is built and placed each time the view is created. The logged ids
        // are the base class fields, not the arguments.
        initContentFragment();
        LogUtils.tag(getClass().getSimpleName()).d("onViewCreated === mRoomId : " + roomId + ", mAnchorId : " + anchorId);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(mAudioRoom)) {
            onSeatRequest();
        }
    }

    /**
     * Sets the audio-room layout to GONE, and nothing in this class shows it again. The listener
     * is told only if its referent is still reachable.
     */
    public void onSeatRequest() {
        mAudioRoom.setVisibility(View.GONE);
        if (viewListenerRef != null && viewListenerRef.get() != null) {
            viewListenerRef.get().onRoomPopDismissed();
        }
    }

    private void initContentFragment() {
        final Bundle args = getArguments();
        // Missing arguments fall back to 0 for both ids rather than failing.
        long roomId = 0, anchorId = 0;
        if (args != null) {
            roomId = args.getLong("roomId");
            anchorId = args.getLong("anchorId");
        }
        // Each call creates a fresh content fragment. It replaces whatever is in
        // fl_content_container, using CONTENT_FRAGMENT_TAG.
        contentFragment = LivingRoomPopContentFragmentForAudio.newInstance(roomId, anchorId);
        replaceFragment(R.id.fl_content_container, contentFragment, CONTENT_FRAGMENT_TAG);
        contentFragment.setListener(this);
    }

    @Override
    public void onGameStateChanged(int state) {
        // Sets the mic event helper's parameter to 1 before the base class handles the new game
        // state.
        OnMicEventHelper.INSTANCE.setEventParams(1);
        super.onGameStateChanged(state);
    }

    /**
     * A null listener is ignored, so any earlier listener stays registered.
     */
    public void setViewListener(LivingRoomPopViewListener viewListener) {
        if (viewListener != null) {
            viewListenerRef = new WeakReference<>(viewListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference stops dismiss callbacks from reaching the listener after the view
        // is gone. If the referent was already collected, nothing is done.
        if (viewListenerRef != null && viewListenerRef.get() != null) {
            viewListenerRef.clear();
        }
    }

    /**
     * Implemented by the popup's owner to learn that the audio-room layout was tapped and the
     * popup hid itself.
     */
    public interface LivingRoomPopViewListener {
        void onRoomPopDismissed();
    }
}
