/*
 * setPercent is the only input: it clamps the fraction, turns it into a whole percent and shows
 * that number on the bar, whose maximum is 100, and in the formatted label. The constructor calls
 * it with 0 once both views exist, so the label is filled before any download reports progress.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallevex.omhcg.R;

/**
 * Shows how far the room game's package has downloaded, as a bar and a percentage.
 */
public class LivingRoomGameDownloadView extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView percentView;

    public LivingRoomGameDownloadView(Context context) {
        this(context, null);
    }

    public LivingRoomGameDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The horizontal style attribute gives a determinate bar; a default ProgressBar is a
        // spinner that shows no progress value.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        percentView = new TextView(context);
        percentView.setTextColor(getResources().getColor(R.color.color_ffffff));
        addView(percentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setPercent(0f);
    }

    /**
     * @param percent the part downloaded, 0 to 1; anything else (a total of 0 gives NaN) is held
     *                to that range
     */
    public void setPercent(float percent) {
        // NaN fails every comparison, so it needs its own check to end up at 0.
        if (Float.isNaN(percent) || percent < 0f) {
            percent = 0f;
        } else if (percent > 1f) {
            percent = 1f;
        }
        // Rounded, not truncated: 0.456 gives 46 and 0.999 gives 100.
        int value = Math.round(percent * 100);
        progressBar.setProgress(value);
        percentView.setText(getResources().getString(R.string.livingroom_game_downloading, value));
    }
}
