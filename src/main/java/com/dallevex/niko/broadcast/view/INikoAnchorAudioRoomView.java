/*
 * Callbacks that an anchor's audio room fragment view implements to reflect speaker, mic seat, PK,
 * loading and network state.
 */
package com.dallevex.niko.broadcast.view;

import com.duowan.Show.NoticeAudioPkStop;

import huya.com.libcommon.view.base.IBaseFragmentView;

public interface INikoAnchorAudioRoomView extends IBaseFragmentView {

    void setSpeakerEnabled(boolean enabled);

    /**
     * 麦克风数量更改
     *
     * @param enabled 是否有空余等待连麦的麦位
     */
    void setMicEnabled(boolean enabled);

    /**
     * 主播pk中断通知
     */
    void onAudioPkStop(NoticeAudioPkStop objLiveinfo);

    /**
     * The empty default bodies let implementers override only the state changes they react to.
     */
    default void onPkStateChanged(boolean isPking) {
    }

    default void onLoadingChanged(boolean isLoading){

    }

    default void onNetworkStateChanged(boolean netAvailable){

    }
}
