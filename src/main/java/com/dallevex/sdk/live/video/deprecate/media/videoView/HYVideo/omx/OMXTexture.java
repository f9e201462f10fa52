/*
 * SurfaceTexture on a GL texture name with a Surface built on it for a producer to write into;
 * destroy releases both. Width and height come from OMXAgent's static values, not from the texture
 * itself.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.omx;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.dallevex.sdk.live.video.deprecate.OMXAgent;

public class OMXTexture extends SurfaceTexture {
    private Surface mSurface = null;

    public OMXTexture(int texName) {
        super(texName);
        mSurface = new Surface(this);
    }

    public void destroy() {
        // Releases the SurfaceTexture first, then its Surface. The field is nulled so getSurface
        // returns null afterwards.
        release();
        if(mSurface != null){
            mSurface.release();
            mSurface = null;
        }
    }

    public int getWidth() {
        return OMXAgent.getWidth();
    }

    public int getHeight() {
        return OMXAgent.getHeight();
    }

    public Surface getSurface() {
        return mSurface;
    }
}
