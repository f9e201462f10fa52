/*
 * Callbacks through which the audio viewer list reports its viewer count and loaded mic info to
 * its host.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer;

import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;

public interface IAudioViewerListListener {

    void onViewerCountChanged(int totalAudienceCount, Object extra);

    void onMcInfoLoaded(GetRoomMcInfoRsp rsp, Object extra);

}
