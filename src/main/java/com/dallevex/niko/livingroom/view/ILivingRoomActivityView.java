/*
 * View contract for the living room activity: toggles full screen and shows room statistics.
 */
package com.dallevex.niko.livingroom.view;

import huya.com.libcommon.view.base.IBaseView;

public interface ILivingRoomActivityView extends IBaseView {

    void setFullScreen(boolean fullScreenEnable);

    void showRoomStatistics(long rankCount, long sendGiftCount);
}
