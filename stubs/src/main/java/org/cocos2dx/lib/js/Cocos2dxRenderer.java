/*
 * Stand-in for cocos2d-x's Cocos2dxRenderer of the JavaScript mini game engine. It keeps the game
 * config (the app's JSON with gameUrl, dir, entry, ...); when the GL view starts it, the stand-in
 * engine "initializes" on the GL thread and tells the listener. No script or frame runs.
 */
package org.cocos2dx.lib.js;

import android.util.Log;

import org.json.JSONObject;

public class Cocos2dxRenderer {
    private static final String TAG = "Cocos2dxRenderer";

    public interface OnGameEngineInitializedListener {
        void onGameEngineInitialized();
    }

    private String mGameConfig = "";
    private OnGameEngineInitializedListener mListener;
    private boolean mInitialized = false;

    public void setGameConfig(String config) {
        mGameConfig = config == null ? "" : config;
    }

    public String getGameConfig() {
        return mGameConfig;
    }

    /** The named value of the game config, or "" when the config is not JSON or lacks it. */
    public String getGameConfigValue(String key) {
        try {
            return new JSONObject(mGameConfig).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public void setOnGameEngineInitializedListener(OnGameEngineInitializedListener listener) {
        mListener = listener;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    /** Runs on the GL thread, once. */
    void onSurfaceCreated() {
        if (mInitialized) {
            return;
        }
        mInitialized = true;
        Log.i(TAG, "engine initialized, game " + getGameConfigValue("name") + " entry " + getGameConfigValue("entry"));
        if (mListener != null) {
            mListener.onGameEngineInitialized();
        }
    }
}
