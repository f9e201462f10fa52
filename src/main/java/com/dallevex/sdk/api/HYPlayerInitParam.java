/*
 * Carries the creation options for a player as public fields that are read directly, with no
 * validation. HYVODPlayer reads enableAudioMode to skip creating its video player, and it passes
 * the decoder and view-type choices into its media config.
 */
package com.dallevex.sdk.api;

import android.view.Surface;

/**
 * 功能：播放器创建参数
 */
public class HYPlayerInitParam {
    /** 纯音频模式，不创建视频播放器 */
    public boolean enableAudioMode = false;
    public boolean enableHardwareDecoder = true;
    public boolean enableHevcHardwareDecoder = true;
    public HYConstant.PlayerViewType viewType = HYConstant.PlayerViewType.SurfaceView;
    public boolean enableVRMode = false;
    public HYConstant.VRStyle vrStyle = HYConstant.VRStyle.panoramic360;
    /** 外部传入的渲染Surface，为空时使用播放器自己的视图 */
    public Surface externalSurface = null;

    @Override
    public String toString() {
        // Only whether a surface was supplied is printed, not the surface itself.
        return "HYPlayerInitParam{audioMode=" + enableAudioMode
                + ", hardDecode=" + enableHardwareDecoder
                + ", hevcHardDecode=" + enableHevcHardwareDecoder
                + ", viewType=" + viewType
                + ", vrMode=" + enableVRMode
                + ", vrStyle=" + vrStyle
                + ", externalSurface=" + (externalSurface != null) + "}";
    }
}
