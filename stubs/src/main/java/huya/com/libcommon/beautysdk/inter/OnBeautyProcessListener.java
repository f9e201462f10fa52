/*
 * Part of the stand-in for the camera beauty renderer (an offscreen GL renderer that draws the
 * anchor's camera or background picture into a texture). See display/CameraOffscreenRender.
 */
package huya.com.libcommon.beautysdk.inter;

import javax.microedition.khronos.egl.EGLContext;

/**
 * Told when the renderer's EGL context exists and after each frame drawn into a texture.
 */
public interface OnBeautyProcessListener {

    void onBeautyEGLInitialed(EGLContext eglContext);

    void onDrawFrame(int textureId, int textWidth, int textHeight, long timestamp);
}
