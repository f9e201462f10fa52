/*
 * Declares only the ScaleType choices a VR render uses to fill its view.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.vr;

/**
 * A VR video render: how the picture fills the view.
 */
public interface IRender {

    enum ScaleType {
        Fit,
        Overspread,
        ClipOverspread
    }
}
