package com.dallevex.niko.livingroom.view;

import huya.com.libcommon.view.base.IBaseFragmentView;

/**
 * Living room fragment view.
 */
public interface INikoLivingRoomView extends IBaseFragmentView {

    /**
     * Getting the stream failed.
     */
    void onStreamFailed();
}
