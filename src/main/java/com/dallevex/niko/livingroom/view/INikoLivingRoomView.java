package com.dallevex.niko.livingroom.view;

import huya.com.libcommon.view.base.IBaseFragmentView;

/**
 * Living room fragment view.
 */
public interface INikoLivingRoomView extends IBaseFragmentView {

    /**
     * The room's stream could not be got; the view tells the user.
     */
    void onStreamFailed();
}
