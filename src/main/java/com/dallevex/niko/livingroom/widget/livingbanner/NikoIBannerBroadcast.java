package com.dallevex.niko.livingroom.widget.livingbanner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A single banner item that the banner controller schedules and displays.
 */
public interface NikoIBannerBroadcast {

    // visibility callbacks of the broadcast
    void onShown();

    void onHidden();

    // create view for the broadcast
    View createView(ViewGroup container, LayoutInflater inflater);

    // delay before this broadcast is shown
    long getDelay();
    // after show, display broadcast view duration
    long getDisplayDuration();
    // display priority
    int getPriority();
}
