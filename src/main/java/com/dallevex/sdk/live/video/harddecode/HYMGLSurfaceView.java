/*
 * A GLSurfaceView that hosts a supplied renderer for hardware-decoded video on an OpenGL ES 2
 * context. init runs from the constructor and installs a context factory whose destroy step makes
 * the renderer tear down before the context goes away. Scale mode is stored and forwarded to the
 * renderer at once. Offset changes are posted to the GL thread through queueEvent, which drops
 * events when there is no renderer.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.dallevex.sdk.api.HYConstant;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * 硬解下绘制的view
 */
@SuppressLint("ViewConstructor")
public class HYMGLSurfaceView extends GLSurfaceView implements HYMVideoView {
    private HYMGLSurfaceViewRender mRender;
    private HYConstant.ScaleMode mScaleType = HYConstant.ScaleMode.AspectFit;
    private String mDescription;

    public HYMGLSurfaceView(String description,Context context, HYMGLSurfaceViewRender render) {
        super(context);
        mDescription = description;
        mRender = render;
        init();
    }

    public void init() {
        // The client version also makes GLSurfaceView's default config chooser pick ES2-renderable
        // configs, even though the custom factory below creates the context itself.
        setEGLContextClientVersion(2);

        // GLSurfaceView accepts a context factory only before setRenderer, so this must come
        // first.
        setEGLContextFactory(new EGLContextFactory() {
            // EGL10 has no constant for this attribute key, so it is declared here.
            private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

            @Override
            public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
                int[] contextAttrs = new int[]{
                        EGL_CONTEXT_CLIENT_VERSION, 2,
                        EGL10.EGL_NONE
                };

                return egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttrs);
            }

            @Override
            public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
                // The renderer is released first so its GL objects are freed while the context
                // still exists.
                if (mRender != null) {
                    mRender.onGLContextDestroy();
                    mRender.release();
                }

                egl.eglDestroyContext(display, context);
            }
        });

        // Pushes the stored mode, AspectFit unless changed, so the renderer starts in step with
        // this view.
        mRender.setVideoScaleMode(mScaleType);
        setRenderer(mRender);
        // onDrawFrame is called every frame, and the renderer itself decides whether anything new
        // is uploaded.
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    @Override
    public void setParentSize(int width, int height) {
        // nothing to do
    }

    // 设置缩放模式
    @Override
    public void setVideoScaleMode(HYConstant.ScaleMode mode) {
        mScaleType = mode;
        if (mRender != null) {
            mRender.setVideoScaleMode(mode);
        }
    }

    @Override
    public void setSurfaceListener(HYMVideoView.OnSurfaceListener onSurfaceListener) {
    }

    @Override
    public void setVideoOffset(final int mLeftOffset, final int mRightOffset, final int mTopOffset, final int mBottomOffset) {
        // Offsets are applied on the GL thread, not on the caller's thread.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (mRender != null) {
                    mRender.setVideoOffset(mLeftOffset, mRightOffset, mTopOffset, mBottomOffset);
                }
            }
        });
    }

    @Override
    public void queueEvent(Runnable r) {
        // Events posted while no renderer exists are dropped silently.
        if (mRender != null) {
            super.queueEvent(r);
        }
    }

    @Override
    public View getView(){
        return this;
    }
}
