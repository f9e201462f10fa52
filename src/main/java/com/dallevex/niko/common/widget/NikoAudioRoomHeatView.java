/*
 * A centred single-line text view that shows a formatted heat score, starting at a formatted 0.
 * observeHeat fetches the activity-scoped view model and initialises it with the isAnchor flag. It
 * then rewrites the text each time the heat score changes, and detaching releases that view model.
 */
package com.dallevex.niko.common.widget;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.dallevex.niko.broadcast.activity.viewmodels.NikoAudioRoomHeatViewModel;
import com.dallevex.niko.homepage.util.NumberConvertUtil;

import io.reactivex.annotations.Nullable;

public class NikoAudioRoomHeatView extends AppCompatTextView {

    NikoAudioRoomHeatViewModel viewModel;
    FragmentActivity activity;

    public NikoAudioRoomHeatView(Context context) {
        this(context, null);
    }

    public NikoAudioRoomHeatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoAudioRoomHeatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setText(NumberConvertUtil.formatDouble(0.0));
        // The context must be a FragmentActivity or this cast throws; it scopes the view model and
        // owns the observation's lifecycle.
        activity = (FragmentActivity) context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    public void observeHeat(boolean isAnchor) {
        viewModel = ViewModelProviders.of(activity).get(NikoAudioRoomHeatViewModel.class);
        viewModel.init(isAnchor);
        // The observer is tied to the activity's lifecycle, not to this view, so it keeps updating
        // for as long as the activity lives.
        viewModel.getHeatScore().observe(activity, heatScore -> updateHeatText(heatScore));
    }

    private void updateHeatText(Integer score) {
        // The integer score is widened to double for the formatter; a null score would fail on
        // unboxing.
        setText(NumberConvertUtil.formatDouble((double) score.intValue()));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewModel != null) {
            viewModel.release();

        }
    }
}
