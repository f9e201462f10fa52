/*
 * Wraps one shared CameraOffscreenRender behind the IBeautyHelper interface and passes its GL
 * output on to registered frame listeners. start builds the renderer once, and the renderer then
 * calls back with its EGL context and with each drawn texture. Both are forwarded to every
 * listener in frameListeners, and the context is cached so that listeners added later still
 * receive it. Most IBeautyHelper calls forward straight to the renderer, so start must run before
 * them, because cameraRender is null until then. releaseBeauty tears the renderer down and drops
 * the cached context and every listener, after which start may build a new renderer.
 */
package com.dallevex.niko.broadcast.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.dallevex.niko.broadcast.beautysdk.IBeautyHelper;
import com.dallevex.niko.broadcast.beautysdk.IFrameListener;

import huya.com.libcommon.beautysdk.display.CameraOffscreenRender;
import huya.com.libcommon.beautysdk.inter.OnBeautyProcessListener;
import huya.com.libcommon.beautysdk.inter.PostFrameProcessListener;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.egl.EGLContext;

public class NikoCameraOffscreenRenderHelper implements IBeautyHelper {
    private static NikoCameraOffscreenRenderHelper instance;

    private CameraOffscreenRender cameraRender;
    private EGLContext eglContext;

    /**
     * True between a successful startRender and releaseBeauty; it is volatile so that a value
     * written on one thread is seen by the others.
     */
    private volatile boolean started;
    /**
     * The list is copy-on-write, so the callback loops iterate a snapshot and listeners added or
     * removed on another thread during a frame cause no ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<IFrameListener> frameListeners = new CopyOnWriteArrayList<>();
    private OnBeautyProcessListener beautyProcessListener = new OnBeautyProcessListener() {

        @Override
        public void onBeautyEGLInitialed(EGLContext eglContext) {
            // The context is cached so that addFrameListener can hand it to listeners that
            // register after the renderer has initialised.
            NikoCameraOffscreenRenderHelper.this.eglContext = eglContext;
            for (IFrameListener listener : frameListeners) {
                listener.onEglContextCreated(eglContext);
            }
        }

        @Override
        public void onDrawFrame(int textureId, int textWidth, int textHeight, long timestamp) {
            for (IFrameListener listener : frameListeners) {
                listener.onFrameAvailable(textureId, textWidth, textHeight, timestamp);
            }
        }
    };

    private NikoCameraOffscreenRenderHelper() {
    }

    public static NikoCameraOffscreenRenderHelper getInstance() {
        // The instance is checked once without the lock and again inside it, so two threads that
        // both saw null do not each build an instance.
        if (instance == null) {
            synchronized (NikoCameraOffscreenRenderHelper.class) {
                if (instance == null) {
                    instance = new NikoCameraOffscreenRenderHelper();
                }
            }
        }
        return instance;
    }

    public void start(Context context, int width, int height) {
        startRender(context, width, height);
    }

    private synchronized void startRender(Context context, int width, int height) {
        synchronized (NikoCameraOffscreenRenderHelper.class) {
            // A repeated start while running returns here, so the renderer keeps the width and
            // height of the first call until releaseBeauty clears the flag.
            if (started) {
                return;
            }
        }

        started = true;
        //打开渲染器
        cameraRender = new CameraOffscreenRender(context, width, height, "", beautyProcessListener);
    }

    @Override
    public void releaseBeauty() {
        synchronized (NikoCameraOffscreenRenderHelper.class) {
            cameraRender.surfaceDestroyed();
            cameraRender.onDestroy();
            started = false;
        }
        // Cleared so that a listener added after release is not handed the destroyed context.
        eglContext = null;

        clearFrameListeners();
    }

    @Override
    public void resumeBeauty() {
        cameraRender.onResume();
    }

    @Override
    public void pauseBeauty() {
        cameraRender.onPause();
    }

    @Override
    public void initBeauty() {
    }

    @Override
    public void resetBeauty() {
    }

    @Override
    public void setBeautyProcessListener(OnBeautyProcessListener onBeautyProcessListener) {
    }

    @Override
    public void setBeautyLevel(int level) {
        cameraRender.setFps(level);
    }

    @Override
    public void setFaceParam(int slim, int bigEye, int chinSlim) {
        cameraRender.setNoCameraBg(slim, bigEye, chinSlim);
    }

    @Override
    public void setSkinParam(int grind, int softlight, int complexion, int animalFimlter) {
    }

    @Override
    public void setBeautyParam(int cameraWidth, int cameraHeight) {
        cameraRender.setVideoSize(cameraWidth, cameraHeight);
    }

    @Override
    public void setPostFrameListener(PostFrameProcessListener listener) {
        cameraRender.setPostFrameProcessListener(listener);
    }

    public void addFrameListener(IFrameListener listener) {
        // Duplicate registrations are ignored. When the renderer is already initialised, a new
        // listener gets the cached context at once instead of waiting for an event that has
        // already fired.
        if(!frameListeners.contains(listener)){
            frameListeners.add(listener);
            if (eglContext != null) {
                listener.onEglContextCreated(eglContext);
            }
        }

    }

    public void removeFrameListener(IFrameListener listener) {
        frameListeners.remove(listener);
    }

    private void clearFrameListeners() {
        frameListeners.clear();
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        cameraRender.setNoCameraBg(bitmap);
    }
}
