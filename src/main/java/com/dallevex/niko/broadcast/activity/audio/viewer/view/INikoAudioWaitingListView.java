/*
 * Receives NikoAudioWaitingListPresenter's zipped result, with the list response before the info
 * response, and its failures through showWaitingError. The presenter passes null as the trailing
 * argument.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer.view;

import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;
import com.dallevex.omhcg.hcg.GetRoomMcListRsp;

import huya.com.libcommon.view.base.IBaseView;

public interface INikoAudioWaitingListView extends IBaseView {
    void showWaitingList(GetRoomMcListRsp getRoomMcListRsp, GetRoomMcInfoRsp mcInfo, Object object);
    void showWaitingError(Throwable throwable, Object object);
}
