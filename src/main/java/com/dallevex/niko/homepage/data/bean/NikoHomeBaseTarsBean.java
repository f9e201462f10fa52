/*
 * Abstract holder for three values each home item carries: a view position, a separate statistics
 * position and a SinfoBean extra from the resource-event stats library. Subclasses inherit these
 * plain getters and setters.
 */
package com.dallevex.niko.homepage.data.bean;

import huya.com.libcommon.datastats.NikoResourceEvent;

public abstract class NikoHomeBaseTarsBean {
    private int viewPosition;
    private int statPosition;
    private NikoResourceEvent.SinfoBean extra;

    public int getViewPosition() {
        return viewPosition;
    }

    public void setViewPosition(int viewPosition) {
        this.viewPosition = viewPosition;
    }

    public int getStatPosition() {
        return statPosition;
    }

    public void setStatPosition(int statPosition) {
        this.statPosition = statPosition;
    }

    public NikoResourceEvent.SinfoBean getExtra() {
        return extra;
    }

    public void setExtra(NikoResourceEvent.SinfoBean extra) {
        this.extra = extra;
    }
}
