package com.dallevex.niko.broadcast.view;

import com.duowan.Show.NoticeAudioPkStop;
import com.duowan.Show.NoticeMcResponse;
import com.dallevex.omhcg.hcg.McUser;

import huya.com.libcommon.view.base.IBaseFragmentView;

/**
 * Callbacks to the anchor audio content view for mic users and invitations, and the audio PK:
 * onLiveStopped shows the PK panel (a PK is being set up or runs), onLiveReset removes it (no PK or
 * the PK ended), onAudioPkStop reports the end notice.
 */
public interface INikoAnchorLiveAudioContentView extends IBaseFragmentView {

    void onAudioPkStop(NoticeAudioPkStop objLiveinfo);

    void onMcUserAdded(McUser lastMcUser);

    /** The mic invitation the anchor sent got no answer in time (NoticeMcReqTimeout). */
    void onMcRequestTimeout();

    void onLiveStopped();

    void onMcResponse(boolean agree, NoticeMcResponse McResponse);

    void onMcUserRemoved(McUser mcUser);

    void onLiveReset();
}
