/*
 * Defines the contract a game renderer implements for the host screen: the host drives it through
 * the abstract lifecycle and messaging methods, and subclasses reach back into the host through
 * the protected helpers, each of which forwards to the Callback given at construction. Every
 * helper tolerates a null Callback by doing nothing or returning a fixed default, so a view built
 * without a host keeps running but reports nothing. postToMainThread lets subclasses move work
 * onto the Android main thread before touching the host.
 */
package com.dallevex.omhcg.ui.game.gameview;

import android.content.Context;

import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.annotation.Nonnull;

import org.cocos2dx.lib.ResizeLayout;
import org.json.JSONException;

public abstract class BaseGameView {

    /**
     * Kept so subclasses can show UI against the host activity through getActivity.
     */
    private RxAppCompatActivity activity = null;
    /**
     * Target of every protected helper below; may be null, in which case each helper falls back to
     * its own default.
     */
    private Callback callback;

    protected BaseGameView(RxAppCompatActivity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    protected RxAppCompatActivity getActivity() {
        return activity;
    }

    public Callback getCallback() {
        return callback;
    }

    /**
     * Receives the host's layout; implementations add their game view to it, so that view must
     * already exist (in JsGameView it is only created by startGame).
     */
    public abstract void attachView(ResizeLayout glSurfaceView);

    /**
     * Takes the whole launch description in one call; in JsGameView gameType picks the engine
     * label and an empty localDir or uriPath gets a default.
     */
    public abstract void startGame(Context context, int gameType, String gameId, String localDir,
                                   String uriPath, String gameUrl, String gamFile, String language, boolean mute, boolean isGuideMode, String gamMd5);

    public abstract void initGame();

    public abstract void preloadGame();

    public abstract void clearGame();

    public abstract void endGame();

    public abstract void onBackPressed();

    public abstract void onLowMemory();

    public abstract void onNetworkChange();

    public abstract void resumeGame();

    public abstract void pauseGame();

    /**
     * RxAndroid's main-thread scheduler posts the runnable to the main looper, so it runs later on
     * the UI thread rather than inline, and no Disposable is kept to cancel it.
     */
    protected void postToMainThread(Runnable runnable) {
        AndroidSchedulers.mainThread().scheduleDirect(runnable);
    }

    protected void notifyGameFinish(String payload) {
        if (callback != null) {
            callback.notifyGameFinish(payload);
        }
    }

    protected void setGameResultData(String json) {
        if (callback != null) {
            callback.setGameResultData(json);
        }
    }

    /**
     * Reports false without a host, so a caller guarding on it (as the gameStart branch in
     * JsGameView does) proceeds, but the setters it then calls are no-ops too.
     */
    protected boolean isGameStarted() {
        if (callback != null) {
            return callback.isGameStarted();
        }
        return false;
    }

    protected void setGameStarted(boolean started) {
        if (callback != null) {
            callback.setGameStarted(started);
        }
    }

    /**
     * The duration is kept by the host; 0 is returned when there is none.
     */
    protected long getGameDuration() {
        if (callback != null) {
            return callback.getGameDuration();
        }
        return 0;
    }

    protected void setStartTime(long ms) {
        if (callback != null) {
            callback.setStartTime(ms);
        }
    }

    /**
     * Forwards to Callback.onExitOk, which is a different host method from the one onExitOk below
     * reaches.
     */
    protected void requestExit() {
        if (callback != null) {
            callback.onExitOk();
        }
    }

    protected void onGameStart() {
        if (callback != null) {
            callback.onGameStart();
        }
    }

    /**
     * Empty without a host, so the traceback prefix in JsGameView becomes "game : ".
     */
    protected String getGameName() {
        if (callback != null) {
            return callback.getGameName();
        }
        return "";
    }

    /**
     * Returns null without a host; callers pass the result straight to compose, so a host is
     * expected whenever this is used.
     */
    protected <T> LifecycleTransformer<T> bindUntilEvent(@Nonnull ActivityEvent event) {
        if (callback != null) {
            return callback.bindUntilEvent(event);
        }
        return null;
    }

    /**
     * Defaults to true, so UI that checks it is skipped when no host is attached.
     */
    protected boolean isActivityFinishing() {
        if (callback != null) {
            return callback.isFinishing();
        }
        return true;
    }

    protected void saveImageToAlbum(String path) {
        if (callback != null) {
            callback.saveImageToAlbum(path);
        }
    }

    /**
     * Asynchronous route for game calls carrying a positive call id: the host answers later rather
     * than by return value, and a JSONException from the host propagates to the caller.
     */
    protected void dispatchGameCall(String func, int callId, String arg0) throws JSONException {
        if (callback != null) {
            callback.dispatchGameCall(func, callId, arg0);
        }
    }

    /**
     * Synchronous route: the host's string goes straight back to the game, or "" without a host.
     */
    protected String handleGameCall(String func, String arg0) {
        if (callback != null) {
            return callback.handleGameCall(func, arg0);
        }
        return "";
    }

    protected boolean isAudioEnabled() {
        if (callback != null) {
            return callback.isAudioEnabled();
        }
        return false;
    }

    protected boolean isVolumeMuted() {
        if (callback != null) {
            return callback.isVolumeMuted();
        }
        return false;
    }

    protected void setVolumeMuted(boolean muted) {
        if (callback != null) {
            callback.setVolumeMuted(muted);
        }
    }

    protected ResizeLayout getGameLayout() {
        if (callback != null) {
            return callback.getGameLayout();
        }
        return null;
    }

    /**
     * The int is handed on unchanged; its meaning is the host's.
     */
    protected void notifyGameState(int paused) {
        if (callback != null) {
            callback.notifyGameState(paused);
        }
    }

    /**
     * The three methods from here report to the host's onLittleGame* hooks; onExitOk here is the
     * exit confirmation, distinct from requestExit above.
     */
    protected void onInitResult(int result) {
        if (callback != null) {
            callback.onLittleGameInitResult(result);
        }
    }

    protected void onFirstFrame() {
        if (callback != null) {
            callback.onLittleGameFirstFrame();
        }
    }

    protected void onExitOk() {
        if (callback != null) {
            callback.onLittleGameExitOK();
        }
    }

    protected void logInfo(String info) {
        if (callback != null) {
            callback.onLogInfo(info);
        }
    }

    public abstract void notifyGameWithArg(String key, int callId, String arg);

    public abstract void notifyGame(String key, String arg);

    public abstract void onAppBackground();

    public abstract void onAppForeground();

    public abstract void destroyGame(int code);

    /**
     * Implemented by the host screen; within these classes it is reached only through the
     * null-guarded helpers above, and several of its methods are invoked from runnables queued on
     * the main thread.
     */
    public interface Callback {
        String handleGameCall(String func, String arg0);

        void dispatchGameCall(String func, int callId, String arg0) throws JSONException;

        boolean isAudioEnabled();

        boolean isVolumeMuted();

        void setVolumeMuted(boolean muted);

        ResizeLayout getGameLayout();

        void notifyGameState(int paused);

        boolean isGameStarted();

        void onLittleGameInitResult(int result);

        void onLittleGameFirstFrame();

        void onLittleGameExitOK();

        /**
         * Exit request from the game, reached via requestExit; onLittleGameExitOK above is the
         * separate acknowledgement sent from endGame's completion runnable.
         */
        void onExitOk();

        void setGameStarted(boolean started);

        void setGameResultData(String json);

        void notifyGameFinish(String payload);

        void setStartTime(long mills);

        void onGameStart();

        long getGameDuration();

        String getGameName();

        boolean isFinishing();

        void saveImageToAlbum(String path);

        <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent destroy);

        void onLogInfo(String info);
    }
}
