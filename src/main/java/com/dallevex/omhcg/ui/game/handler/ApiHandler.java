/*
 * Base for handlers that serve game-to-app calls. Each subclass lists the function names it
 * supports, answers synchronous calls from handleAndReturn and asynchronous ones from handle, and
 * shares the lifecycle and callback interface given to the constructor.
 */
package com.dallevex.omhcg.ui.game.handler;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.game.GameLifecycle;
import com.dallevex.omhcg.ui.game.handler.single.IHandler;

import org.json.JSONException;

/**
 *  API处理类
 */
public abstract class ApiHandler {
    protected GameLifecycle lifecycle;
    protected AppCallInterface appCallInterface;

    public ApiHandler(GameLifecycle lifecycle, AppCallInterface appCallInterface) {
        this.lifecycle = lifecycle;
        this.appCallInterface = appCallInterface;
    }

    /**
     * No-op hooks; subclasses override them when they need resume or pause events.
     */
    public void onResume(){
    }

    public void onPause(){
    }

    public abstract String[] getSupportedFuncNames();

    public abstract String handleAndReturn(String funcName, String jsonArg);

    public abstract void handle(String funcName, int type, String jsonArg) throws JSONException;

    /**
     * Runs the handler only on an exact name match (two nulls also match). Any exception it throws
     * is logged and never reaches the caller.
     */
    protected void dispatchIfMatch(String funcName, String targetFuncName, int type, String jsonStr, IHandler handler) {
        if(TextUtils.equals(funcName, targetFuncName)){
            try {
                handler.handle(type, jsonStr, appCallInterface);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }
}
