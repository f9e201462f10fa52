/*
 * Callbacks that NikoAudioViewerListPresenter drives: a first page goes to showAudienceList, later
 * pages to appendAudienceList, mc info to showMcInfo, and failures of both requests to
 * showAudienceError.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer.view;

import com.dallevex.omhcg.hcg.GetRoomAudienceListRsp;
import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;

import huya.com.libcommon.view.base.IBaseView;

public interface INikoAudioViewerListView extends IBaseView {

    void showAudienceList(GetRoomAudienceListRsp getRoomAudienceListRsp, Object object);

    void showMcInfo(GetRoomMcInfoRsp getRoomMcInfoRsp, Object object);

    void showAudienceError(Throwable throwable, Object object);

    void appendAudienceList(GetRoomAudienceListRsp getRoomAudienceListRsp, Object object);
}
