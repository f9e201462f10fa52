/*
 * Event object carrying one flag that says whether the box UI is shown.
 */
package com.dallevex.niko.livingroom.bean;

public class BoxUIEvent {
    public boolean showUI = false;

    public BoxUIEvent(boolean isShow) {
        showUI = isShow;
    }
}
