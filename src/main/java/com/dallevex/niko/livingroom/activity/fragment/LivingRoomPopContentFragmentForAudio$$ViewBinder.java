/*
 * Binds the audio room fragment's eight view fields and its viewer-count click handler to the
 * inflated layout, and clears those fields again on unbind. bind first lets the base binder attach
 * inherited views, then looks up each id and casts it into the matching field on the target. The
 * viewer-count row gets a debouncing listener that forwards taps to the fragment's onClick. unbind
 * calls the base unbind, then nulls the same eight fields.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.niko.livingroom.activity.fragment.base.NikoBaseLivingRoomContentFragment$$ViewBinder;
import com.dallevex.omhcg.R;

public class LivingRoomPopContentFragmentForAudio$$ViewBinder<T extends LivingRoomPopContentFragmentForAudio> extends NikoBaseLivingRoomContentFragment$$ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so inherited fields are bound before this class's own.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the id is absent, and castView fails if the view is not of
        // the field's type; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.cl_top_container, "field 'mTopContainer'");
        target.mTopContainer = finder.castView(view, R.id.cl_top_container, "field 'mTopContainer'");
        view = finder.findRequiredView(source, R.id.cl_seat_view, "field 'mSeatsLayout'");
        target.mSeatsLayout = finder.castView(view, R.id.cl_seat_view, "field 'mSeatsLayout'");
        view = finder.findRequiredView(source, R.id.ll_guest, "field 'mLLGuest'");
        target.mLLGuest = finder.castView(view, R.id.ll_guest, "field 'mLLGuest'");
        view = finder.findRequiredView(source, R.id.spv_viewers, "field 'mLivingRoomViewerListView'");
        target.mLivingRoomViewerListView = finder.castView(view, R.id.spv_viewers, "field 'mLivingRoomViewerListView'");
        view = finder.findRequiredView(source, R.id.tv_viewer_count, "field 'mTvViewerCount'");
        target.mTvViewerCount = finder.castView(view, R.id.tv_viewer_count, "field 'mTvViewerCount'");
        view = finder.findRequiredView(source, R.id.public_message_view, "field 'mPublicMessageView'");
        target.mPublicMessageView = finder.castView(view, R.id.public_message_view, "field 'mPublicMessageView'");
        view = finder.findRequiredView(source, R.id.bottom_panel_container, "field 'mAudioRoomBottomContainer'");
        target.mAudioRoomBottomContainer = finder.castView(view, R.id.bottom_panel_container, "field 'mAudioRoomBottomContainer'");
        view = finder.findRequiredView(source, R.id.layout_game_content, "field 'mGameContainerView'");
        target.mGameContainerView = finder.castView(view, R.id.layout_game_content, "field 'mGameContainerView'");
        view = finder.findRequiredView(source, R.id.ll_viewer_count, "method 'onClick'");
        // The debouncing listener drops further taps that arrive before it re-enables itself on
        // the next main-thread post, then forwards the tap to the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listener stays attached to the viewer-count
        // view.
        super.unbind(target);
        target.mTopContainer = null;
        target.mSeatsLayout = null;
        target.mLLGuest = null;
        target.mLivingRoomViewerListView = null;
        target.mTvViewerCount = null;
        target.mPublicMessageView = null;
        target.mAudioRoomBottomContainer = null;
        target.mGameContainerView = null;
    }
}
