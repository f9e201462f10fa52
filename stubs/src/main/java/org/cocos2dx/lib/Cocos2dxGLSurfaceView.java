/*
 * Stand-in for cocos2d-x's Cocos2dxGLSurfaceView (Lua engine) with the app's game hooks. No GL
 * renderer or Lua state runs. The view owns a "GL thread" from construction on (queueEvent posts
 * to it); when the view is attached, the stand-in engine loads the game from the path it was given and
 * reports to the engine callback: onLittleGameInitResult(0) and onLittleGameFirstFrame() when the
 * game path exists (or a url is given), onLittleGameInitResult(ERROR_GAME_NOT_FOUND) otherwise.
 * Clearing the engine ends the thread and reports onLittleGameExitOK(). Script calls both ways go
 * through Cocos2dxLuaJavaBridge. The callback (the app's ILittleGameInterface) is called by method
 * name, as the native engine calls it.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.File;
import java.lang.reflect.Method;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private static final String TAG = "Cocos2dxGLSurfaceView";
    public static final int ERROR_GAME_NOT_FOUND = 1;

    /** The running game view; null when none runs. */
    public static Cocos2dxGLSurfaceView mCocos2dxGLSurfaceView;
    private static boolean sDebug = false;

    /** true once the engine has started rendering */
    public volatile boolean isInitRender = false;
    /** true while the engine is being cleared */
    public volatile boolean isDoClear = false;

    private final String mDocPath;
    private final String mGamePath;
    private final String mDebugUrl;
    private final String mGameUrl;
    private final String mLanguage;
    private final boolean mPreviewMode;
    private final boolean mAudioMode;
    private final String mWrfPath;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread mGLThread;
    private Handler mGLHandler;
    private Object mEngineCallBack;
    private boolean mMultipleTouchEnabled = true;
    private boolean mPaused = false;
    private boolean mStarted = false;

    public Cocos2dxGLSurfaceView(Context context, String docPath, String gamePath, String debugUrl, String gameUrl,
                                 String language, boolean previewMode, boolean audioMode, String wrfPath) {
        super(context);
        mDocPath = docPath;
        mGamePath = gamePath;
        mDebugUrl = debugUrl;
        mGameUrl = gameUrl;
        mLanguage = language;
        mPreviewMode = previewMode;
        mAudioMode = audioMode;
        mWrfPath = wrfPath;
        mGLThread = new HandlerThread("Cocos2dxGLThread");
        mGLThread.start();
        mGLHandler = new Handler(mGLThread.getLooper());
    }

    public static void setDebug() {
        sDebug = true;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public String getGamePath() {
        return mGamePath;
    }

    public String getGameUrl() {
        return mGameUrl;
    }

    public void setEngineCallBack(Object callBack) {
        mEngineCallBack = callBack;
    }

    public void setMultipleTouchEnabled(boolean enabled) {
        mMultipleTouchEnabled = enabled;
    }

    public boolean isMultipleTouchEnabled() {
        return mMultipleTouchEnabled;
    }

    public boolean isPaused() {
        return mPaused;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startEngine();
    }

    private synchronized void startEngine() {
        if (mStarted || mGLHandler == null) {
            return;
        }
        mStarted = true;
        mCocos2dxGLSurfaceView = this;
        mGLHandler.post(new Runnable() {
            @Override
            public void run() {
                final int result = loadGame();
                isInitRender = result == 0;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack("onLittleGameInitResult", result);
                        if (result == 0) {
                            callBack("onLittleGameFirstFrame");
                        }
                    }
                });
            }
        });
    }

    /** 0 when the game can be loaded: an existing local path, or a url. */
    int loadGame() {
        String source = mGamePath != null && mGamePath.length() > 0 ? mGamePath : mGameUrl;
        if (source == null || source.length() == 0) {
            Log.w(TAG, "no game path");
            return ERROR_GAME_NOT_FOUND;
        }
        if (source.startsWith("http://") || source.startsWith("https://")) {
            return 0;
        }
        boolean exists = new File(source).exists();
        Log.i(TAG, "load game " + source + " exists:" + exists);
        return exists ? 0 : ERROR_GAME_NOT_FOUND;
    }

    @Override
    public void queueEvent(Runnable r) {
        Handler handler = mGLHandler;
        if (handler != null && r != null) {
            handler.post(r);
        }
    }

    /** Runs the event after the ones already queued; false when the GL thread has ended. */
    public boolean queueEndEvent(Runnable r) {
        Handler handler = mGLHandler;
        return handler != null && r != null && handler.post(r);
    }

    @Override
    public void onResume() {
        mPaused = false;
    }

    @Override
    public void onPause() {
        mPaused = true;
    }

    /**
     * Ends the engine on its thread, then reports onLittleGameExitOK on the main thread.
     */
    public void doClearNativeEngine(final int result) {
        isDoClear = true;
        Handler handler = mGLHandler;
        if (handler == null) {
            finishClear(result);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finishClear(result);
                    }
                });
            }
        });
    }

    public void doClearNativeEngineSync() {
        isDoClear = true;
        finishClear(0);
    }

    private synchronized void finishClear(int result) {
        if (mGLThread == null) {
            return;
        }
        mStarted = false;
        isInitRender = false;
        if (mCocos2dxGLSurfaceView == this) {
            mCocos2dxGLSurfaceView = null;
        }
        if (mGLThread != null) {
            mGLThread.quitSafely();
        }
        mGLThread = null;
        mGLHandler = null;
        isDoClear = false;
        Log.i(TAG, "engine cleared, result " + result);
        callBack("onLittleGameExitOK");
    }

    private void callBack(String name, Object... args) {
        Object target = mEngineCallBack;
        if (target == null) {
            return;
        }
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                try {
                    m.invoke(target, args);
                } catch (Exception e) {
                    Log.e(TAG, "callback " + name + " failed", e);
                }
                return;
            }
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
