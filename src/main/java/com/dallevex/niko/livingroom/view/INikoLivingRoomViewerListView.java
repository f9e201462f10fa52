/*
 * Viewer list view contract: showViewerList replaces the shown audience, appendViewerList adds to
 * it, and clearViewers empties it.
 */
package com.dallevex.niko.livingroom.view;

import com.dallevex.omhcg.hcg.GetRoomAudienceListRsp;

import huya.com.libcommon.view.base.IBaseView;

public interface INikoLivingRoomViewerListView extends IBaseView {

    void showViewerList(GetRoomAudienceListRsp getRoomAudienceListRsp);

    void clearViewers();

    void appendViewerList(GetRoomAudienceListRsp getRoomAudienceListRsp);
}
