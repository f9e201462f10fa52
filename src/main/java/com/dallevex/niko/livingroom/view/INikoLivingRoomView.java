package com.dallevex.niko.livingroom.view;

import huya.com.libcommon.view.base.IBaseFragmentView;

/**
 * Living room fragment view.
 */
public interface INikoLivingRoomView extends IBaseFragmentView {

    /**
     * Re-lays out the room views.
     */
    void onStreamFailed();
}
