package com.dallevex.niko.broadcast.view;

import com.duowan.Show.NoticeAudioPkStop;
import com.duowan.Show.NoticeMcResponse;
import com.dallevex.omhcg.hcg.McUser;

import huya.com.libcommon.view.base.IBaseFragmentView;

/**
 * Callbacks to the anchor audio content view for mic users, live start and stop, and PK stop.
 */
public interface INikoAnchorLiveAudioContentView extends IBaseFragmentView {

    void onAudioPkStop(NoticeAudioPkStop objLiveinfo);

    void onMcUserAdded(McUser lastMcUser);

    void onLiveStarted();

    void onLiveStopped();

    void onMcResponse(boolean agree, NoticeMcResponse McResponse);

    void onMcUserRemoved(McUser mcUser);

    void onLiveReset();
}
