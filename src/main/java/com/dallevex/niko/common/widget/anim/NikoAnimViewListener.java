/*
 * Animation event callbacks with empty defaults; a subclass overrides only the events it needs.
 */
package com.dallevex.niko.common.widget.anim;

public abstract  class NikoAnimViewListener {

    public void onAnimStart() {

    }

    public void onAnimEnd() {
    }

    public void onAnimRepeat() {
    }
    public void onAnimCancel() {
    }


}
