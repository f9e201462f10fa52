package com.dallevex.sdk.live.video;

/**
 * The camera preview the media layer creates; the object is a View (a SurfaceView or a
 * TextureView) that the publisher adds to its preview layout.
 */
public interface YCVideoPreview {
}
