/*
 * NikoAudioViewerPresenter calls switchRoomUp only after a successful switch response.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer.view;

import huya.com.libcommon.view.base.IBaseView;

public interface INikoAudioViewerView extends IBaseView {

    void switchRoomUp(boolean isSwitchOn);
}
