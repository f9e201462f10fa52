/*
 * Event-bus event carrying an integer state, tagged with the constant code 100013.
 */
package com.dallevex.niko.broadcast;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class ViewPagerChangeEvent extends EventCenter<Integer> {
    public ViewPagerChangeEvent(int state) {
        super(100013, state);
    }
}
