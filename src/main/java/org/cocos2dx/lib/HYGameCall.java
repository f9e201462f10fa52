/*
 * Routes calls between the Android host and the game engine scripts. JCallLua and JCallJS check
 * isGameRunning, then queue a runnable onto the GL surface view through runOnGLThread. The
 * runnable checks the state again before it calls the Lua or JavaScript bridge. In the other
 * direction, the private gameCall, notify and log methods forward to one static HYGameProxy, which
 * the host installs with initProxy and removes with unInit; while none is set, these calls do
 * nothing.
 */
package org.cocos2dx.lib;

import android.util.Log;

import org.json.JSONException;

public class HYGameCall {

    private static final String TAG = "HYGameCall";

    /**
     * Shared by all static methods; it is null until initProxy and again after unInit, so calls
     * that forward to the proxy are silent no-ops in those periods.
     */
    private static HYGameProxy mProxy;

    static public void initProxy(HYGameProxy proxy) {
        mProxy = proxy;
    }

    static public void unInit() {
        mProxy = null;
    }

    public static void JCallLua(final String action, final String data) {
        Log.d(TAG, "callLuaScript:" + action);
        boolean isGameRunning = isGameRunning();
        if (!isGameRunning) {
            Log.d(TAG, "java call lua 1 " + isGameRunning);
            return;
        }
        // The game may stop between queuing and running, so the runnable repeats the isGameRunning
        // check on the GL side before it touches the Lua bridge.
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                boolean isGameRunning = isGameRunning();
                if (!isGameRunning) {
                    Log.d(TAG, "java call lua 2 " + isGameRunning);
                    return;
                }
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(action, data);
            }
        }, false);
    }

    public static void JCallLua(final String action, final int state, final String data) {
        Log.d(TAG, "callLuaScript:" + action);
        boolean isGameRunning = isGameRunning();
        if (!isGameRunning) {
            Log.d(TAG, "java call lua 1 " + isGameRunning);
            return;
        }
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                boolean isGameRunning = isGameRunning();
                if (!isGameRunning) {
                    Log.d(TAG, "java call lua 2 " + isGameRunning);
                    return;
                }
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithId(action, state, data);
            }
        }, false);
    }

    public static void JCallJS(final String action, final String data) {
        Log.d(TAG, "callJavaScript:" + action);
        boolean isGameRunning = isGameRunning();
        if (!isGameRunning) {
            Log.d(TAG, "java call javascript 1 " + isGameRunning);
            return;
        }
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                boolean isGameRunning = isGameRunning();
                if (!isGameRunning) {
                    Log.d(TAG, "java call javascript 2 " + isGameRunning);
                    return;
                }
                // data is pasted in verbatim as the argument, so it must already be a JavaScript
                // expression: action onPay with data {"ok":1} evaluates onPay({"ok":1}).
                Cocos2dxJavascriptJavaBridge.evalString(action + "(" + data + ")");
            }
        }, false);
    }

    /**
     * True only when the static surface view exists, its renderer has initialised and the view is
     * not being cleared.
     */
    public static boolean isGameRunning() {
        return null != Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView
                && Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.isInitRender
                && !Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.isDoClear;
    }

    /**
     * Drops the runnable with only a log line when the view is missing or its renderer is not
     * initialised. async true uses queueEvent and false uses queueEndEvent; both callers here pass
     * false.
     */
    private static void runOnGLThread(final Runnable runnable, boolean async) {
        if (null == Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView) { // 渲染还未初始化
            Log.d(TAG, "runOnGLThread: mCocos2dxGLSurfaceView is null ");
            return;
        }
        if (!Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.isInitRender) {
            Log.d(TAG, "runOnGLThread: Cocos2dxGLSurfaceView render not init ");
            return;
        }
        if (async) {
            Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.queueEvent(runnable);
        } else {
            Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.queueEndEvent(runnable);
        }
    }

    static public boolean isProxy() {
        return mProxy != null;
    }

    /**
     * 被cocos js2java，调用
     */
    private static void gameCallApp(final String action, final int state, final String data) throws JSONException {
        if(isProxy()){
            mProxy.gameCallApp(action, state , data);
        }
    }

    /**
     * Returns the proxy's answer, or an empty string when no proxy is installed.
     */
    private static String gameCallAppSync(final String method, final String params) {
        if(isProxy()){
            return mProxy.gameCallAppSync(method, params);
        }
        return "";
    }


    private static void notifyNativeException(final String key, String message) {
        if(isProxy()){
            mProxy.notifyNativeException(key, message);
        }
    }

    /**
     * Writes to Logcat only when a proxy exists and its log returns false; with no proxy the
     * message is discarded.
     */
    private static void logInfo(final String message) {
        if(isProxy()){
            if( ! mProxy.log(message)){
                Log.d(TAG, "|App Log|" + message);
            }
        }
    }

}
