/*
 * Stand-in for cocos2d-x's Cocos2dxGLSurfaceView of the JavaScript mini game engine. No GL
 * renderer runs: the view owns a "GL thread" of its own that queueEvent posts to; the first
 * onResume after a renderer is set starts the renderer there. Detaching the view runs the
 * detach listener and ends the thread.
 */
package org.cocos2dx.lib.js;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private HandlerThread mGLThread;
    private Handler mGLHandler;
    private Cocos2dxRenderer mRenderer;
    private Runnable mOnDetachedListener;
    private boolean mPaused = true;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        mGLThread = new HandlerThread("Cocos2dxJsGLThread");
        mGLThread.start();
        mGLHandler = new Handler(mGLThread.getLooper());
    }

    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        mRenderer = renderer;
    }

    public Cocos2dxRenderer getCocos2dxRenderer() {
        return mRenderer;
    }

    public void setOnDetachedFromWindowListener(Runnable listener) {
        mOnDetachedListener = listener;
    }

    @Override
    public void queueEvent(Runnable r) {
        Handler handler = mGLHandler;
        if (handler != null && r != null) {
            handler.post(r);
        }
    }

    /**
     * Runs the event after the ones queued, then ends the GL thread; false when it has ended
     * already.
     */
    public synchronized boolean queueEndEvent(final Runnable r) {
        Handler handler = mGLHandler;
        if (handler == null || r == null) {
            return false;
        }
        final HandlerThread thread = mGLThread;
        mGLHandler = null;
        mGLThread = null;
        boolean posted = handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    r.run();
                } finally {
                    thread.quitSafely();
                }
            }
        });
        if (!posted) {
            thread.quitSafely();
        }
        return posted;
    }

    @Override
    public void onResume() {
        mPaused = false;
        final Cocos2dxRenderer renderer = mRenderer;
        if (renderer != null) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    renderer.onSurfaceCreated();
                }
            });
        }
    }

    @Override
    public void onPause() {
        mPaused = true;
    }

    public boolean isPaused() {
        return mPaused;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mOnDetachedListener != null) {
            mOnDetachedListener.run();
        }
    }

    // No GL thread of GLSurfaceView runs, so its surface callbacks have nothing to tell.
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        finishDrawing.run();
    }
}
