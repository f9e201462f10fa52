/*
 * Callback contract for a GL renderer: one call when its EGL context exists, then one call per
 * drawn frame.
 */
package com.dallevex.niko.broadcast.beautysdk;

import javax.microedition.khronos.egl.EGLContext;

public interface IFrameListener {
    /**
     * OpenGL环境创建的时候回调。
     */
    public void onEglContextCreated(EGLContext eglContext);

    /**
     * 每一帧画面绘制的时候会回调。
     *
     * @param presentationTS 时间戳
     */
    public void onFrameAvailable(int texture, int width, int height, long presentationTS);
}
