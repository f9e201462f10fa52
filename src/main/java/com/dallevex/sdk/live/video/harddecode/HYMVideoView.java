/*
 * Lets a player work with any kind of view through one interface. The player gets the Android
 * View, passes in the parent size, scale mode and insets, and hears through OnSurfaceListener when
 * the surface changes or goes away.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.view.View;

import com.dallevex.sdk.api.HYConstant;

/**
 * The view a video player draws into (a SurfaceView, TextureView or GLSurfaceView), placed in an
 * HYMVideoLayout.
 */
public interface HYMVideoView {

    interface OnSurfaceListener {
        /**
         * surface is typed Object, so a listener has to check its type before using it.
         */
        void onSurfaceChanged(Object surface, int width, int height, int parentWidth, int parentHeight,
                              HYConstant.ScaleMode scaleMode);

        void onSurfaceDestroyed(Object surface);
    }

    void setSurfaceListener(OnSurfaceListener listener);

    void setParentSize(int width, int height);

    void setVideoScaleMode(HYConstant.ScaleMode mode);

    /** Insets of the video inside the view, in pixels. */
    void setVideoOffset(int left, int right, int top, int bottom);

    View getView();
}
