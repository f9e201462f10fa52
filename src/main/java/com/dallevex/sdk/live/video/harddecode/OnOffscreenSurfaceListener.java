/*
 * Receives the Surface once it has been created, so a decoder can be configured with it.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.view.Surface;

/**
 * Told the surface a hardware decoder should output into.
 */
public interface OnOffscreenSurfaceListener {
    void onOffscreenSurfaceCreated(Surface surface);
}
