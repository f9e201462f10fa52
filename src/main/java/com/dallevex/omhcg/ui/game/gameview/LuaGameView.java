/*
 * Runs a Cocos2d-x Lua game inside BaseGameView and connects the game to the app in both
 * directions. initGame loads the native library named in the manifest meta-data. startGame creates
 * the GL surface view, and attachView then puts it into the layout and sets its engine callback,
 * so startGame must run first because attachView does not check for null. clearGame registers an
 * HYGameProxy that receives the game's calls: it handles some names itself, sends other
 * asynchronous calls to dispatchGameCall and all synchronous calls to handleGameCall. App-to-game
 * messages go out through HYGameCall.JCallLua.
 */
package com.dallevex.omhcg.ui.game.gameview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.crashlytics.android.Crashlytics;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.manager.UserCacheManager;
import com.dallevex.omhcg.ui.game.GameLauncher;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.UserInfoUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yy.sdk.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxEditBoxHelper;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.HYGameCall;
import org.cocos2dx.lib.HYGameProxy;
import org.cocos2dx.lib.ILittleGameInterface;
import org.cocos2dx.lib.ResizeLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class LuaGameView extends BaseGameView {
    private static String logTag = "LuaGameView";
    /**
     * Built in clearGame and passed to HYGameCall.initProxy; each clearGame call replaces it with
     * a new instance.
     */
    private HYGameProxy gameProxy;

    /**
     * Created lazily in preloadGame and kept for the view's lifetime; onBackPressed detaches its
     * delegate.
     */
    private Cocos2dxEditBoxHelper editBoxHelper;
    /**
     * Null until startGame runs; every lifecycle method except attachView checks for null before
     * using it.
     */
    private Cocos2dxGLSurfaceView glSurfaceView;

    public LuaGameView(RxAppCompatActivity activity, Callback callback) {
        super(activity, callback);
    }

    @Override
    public void initGame() {
        try {
            // Only NameNotFoundException is caught; it is printed and initGame returns without
            // loading a library.
            final ApplicationInfo ai = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
            final String libName = ai.metaData.getString("android.app.lib_name");
            System.loadLibrary(libName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachView(ResizeLayout mGameLayout) {
        // Queued so the mute call runs on the GL thread, using the isVolumeMuted value at the
        // moment the event runs.
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                Cocos2dxHelper.muteVolume(isVolumeMuted());
            }
        });
        Cocos2dxHelper.setShouldGainAudioFocus(false);
        mGameLayout.addView(glSurfaceView);
        Cocos2dxGLSurfaceView.setDebug();
        // The Callback given to the constructor must also implement ILittleGameInterface,
        // otherwise this cast throws ClassCastException.
        final ILittleGameInterface callback = (ILittleGameInterface) getCallback();
        glSurfaceView.setEngineCallBack(callback);
        glSurfaceView.setKeepScreenOn(true);
    }

    @Override
    public void startGame(Context context, int gameId, String cocos2dDoc, String path, String resdir, String cc2uid, String userName, String sign,
                          boolean isPreViewMode, boolean isAudioMode, String wrfPath) {
        // Only constructs the view; gameId and resdir are not passed to it, and nothing is shown
        // until attachView adds it to a layout.
        glSurfaceView = new Cocos2dxGLSurfaceView(context, cocos2dDoc, path, cc2uid, userName, sign, isPreViewMode, isAudioMode, wrfPath);
    }

    @Override
    public void preloadGame() {
        // The null check makes repeated preloadGame calls reuse the first helper.
        if (editBoxHelper == null) {
            editBoxHelper = new Cocos2dxEditBoxHelper(getGameLayout());
        }
    }

    @Override
    public void notifyGameWithArg(String action, int type, String param) {
        // Forwards to Lua with a type; notifyGame below is the same call without one.
        HYGameCall.JCallLua(action, type, param);
    }

    @Override
    public void notifyGame(String action, String param) {
        HYGameCall.JCallLua(action, param);
    }

    @Override
    public void clearGame() {
        // Dispatches on funcName. UI and state work is moved to the main thread through
        // postToMainThread or scheduleDirect, because the engine may call in from another thread.
        gameProxy = new HYGameProxy() {
            @Override
            public void gameCallApp(final String funcName, final int type, final String jsonArg) throws JSONException {
                LogUtils.tag(logTag).d("async: %s %s", funcName, jsonArg);
                if (funcName.equals("gameFinish")) {
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyGameFinish(jsonArg);
                        }
                    });
                } else if (funcName.equals("setGameResultData")) {
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            setGameResultData(jsonArg);
                        }
                    });
                } else if (funcName.equals("gameStart")) {
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Guards against repeated gameStart calls: only the first sets the
                            // start time and fires onGameStart; for example, a second gameStart
                            // message does nothing.
                            if (!isGameStarted()) {
                                setStartTime(System.currentTimeMillis());
                                setGameStarted(true);
                                Crashlytics.log("gameStart called");
                                onGameStart();
                            }
                        }
                    });
                } else if (funcName.equals("gameIdle")) {
                    postToMainThread(new Runnable() {
                        @Override
                        public void run() {

                            GameLauncher.getInstance().setGameReady();

                        }
                    });
                } else if (funcName.equals("requestGameExit")) {
                    // Exit is scheduled on the main thread directly with scheduleDirect rather
                    // than through postToMainThread.
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            requestExit();
                        }
                    });

                } else if (funcName.equals("notifyException")) {
                    try {

                        final JSONObject json = new JSONObject(jsonArg);
                        final String message = json.optString("message", "");
                        final String traceback = json.optString("traceback", "");

                        final RuntimeException exception = new RuntimeException(message);
                        List<String> stackList = new ArrayList<>();
                        if (!TextUtils.isEmpty(traceback)) {
                            String[] lines = traceback.split("\\r?\\n");

                            if (lines.length > 2) {
                                StackTraceElement[] stackTraceElements = new StackTraceElement[lines.length - 2];
                                for (int i = 2; i < lines.length; i++) {
                                    // 在首行堆栈前加上游戏名
                                    if (i == 2) {
                                        lines[i] = "game " + getGameName() + ": " + lines[i];
                                    }
                                    stackTraceElements[i - 2] = new StackTraceElement("lua", lines[i], "", 0);
                                    stackList.add(lines[i]);
                                }
                                exception.setStackTrace(stackTraceElements);
                            } else if (lines.length > 0) {
                                for (String l : lines) {
                                    stackList.add(l);
                                }
                            }
                        }

                        // The same error is sent to CrashReport, with the raw lines, and to
                        // Crashlytics; any failure along the way is swallowed.
                        CrashReport.reportCustomError("GAME_LUA_ERROR", "Lua Game exception", message, stackList, true);

                        Crashlytics.logException(exception);
                    } catch (Exception e) {
                    }
                } else if (funcName.equals("showUserInfo")) {
                    try {
                        // jsonArg here is a bare numeric user id, not JSON; a
                        // NumberFormatException is logged and nothing is scheduled.
                        final long parseLong = Long.parseLong(jsonArg);
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                // bindUntilEvent(DESTROY) stops the lookup once the activity is
                                // destroyed, and the finishing check skips showing the profile
                                // while the activity is closing.
                                UserCacheManager.getInstance().getUser(parseLong).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<UserMini>() {
                                    @Override
                                    public void accept(UserMini userMini) throws Exception {
                                        if (!isActivityFinishing()) {
                                            UserInfoUtils.showUserInfo(getActivity(), parseLong, userMini.nickName, userMini.avatarUrl, -1 ,userMini.udbId);
                                        }
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        LogUtils.tag(logTag).e(e);
                    }
                } else if (funcName.equals("muteVolume")) {
                    try {
                        final JSONObject json = new JSONObject(jsonArg);
                        // A "mute" value of 1 mutes, and any other integer unmutes. A missing key
                        // throws and is logged, so nothing changes.
                        final int mute = json.getInt("mute");
                        final boolean b = mute == 1;
                        try {
                            // If the engine call fails, the error is only printed, and the
                            // preference and in-memory state below are still updated.
                            Cocos2dxHelper.muteVolume(b);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The preference stores the inverse, whether sound is on.
                        PrefUtil.getInstance().setSoundOn(mute != 1);
                        setVolumeMuted(mute == 1);
                    } catch (Exception e) {
                        LogUtils.tag(logTag).e(e);
                    }
                } else if (funcName.equals("saveImageToAlbum")) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Parsing happens inside the main-thread task, so a bad argument
                                // is only printed there.
                                final JSONObject json = new JSONObject(jsonArg);
                                String path = json.getString("path");
                                saveImageToAlbum(path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else if (funcName.equals("setMultipleTouchEnabled")) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (glSurfaceView != null) {
                                    final JSONObject json = new JSONObject(jsonArg);
                                    // optBoolean gives false when "isMultiple" is missing or not a
                                    // boolean.
                                    boolean isMultiple = json.optBoolean("isMultiple");
                                    glSurfaceView.setMultipleTouchEnabled(isMultiple);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // Names not handled above reach the generic dispatcher with their type
                    // unchanged.
                    dispatchGameCall(funcName, type, jsonArg);
                }
            }

            @Override
            public String gameCallAppSync(String funcName, String jsonArg) {
                LogUtils.tag(logTag).d("sync: %s", funcName);
                // Synchronous calls run on the caller's thread, and the handler's string is
                // returned to the game as is.
                return handleGameCall(funcName, jsonArg);
            }

            @Override
            public boolean log(String s) {
                LogUtils.tag(logTag).i(s);
                Crashlytics.log(s);
                // Always reports success after writing to both the local log and the Crashlytics
                // log.
                return true;
            }

            @Override
            public void notifyNativeException(String message, String traceback) {
                // Builds a stack trace from the traceback in the same way as notifyException, but
                // sends it only to Crashlytics. If building it fails, the raw message and
                // traceback are logged instead.
                try {
                    final RuntimeException exception = new RuntimeException(message);
                    if (!TextUtils.isEmpty(traceback)) {
                        String[] lines = traceback.split("\\r?\\n");
                        if (lines.length > 2) {
                            StackTraceElement[] stackTraceElements = new StackTraceElement[lines.length - 2];
                            for (int i = 2; i < lines.length; i++) {
                                if (i == 2) {
                                    lines[i] = String.format("game %s: %s", getGameName(), lines[i]);
                                }
                                stackTraceElements[i - 2] = new StackTraceElement("lua", lines[i], "", 0);
                            }
                            exception.setStackTrace(stackTraceElements);
                        }
                    }

                    Crashlytics.logException(exception);
                } catch (Exception e) {
                    Crashlytics.log(message);
                    Crashlytics.log(traceback);
                }
            }
        };

        // From here on, game-to-app calls go to the proxy built above.
        HYGameCall.initProxy(gameProxy);
    }

    @Override
    public void destroyGame(int resource) {
        if (glSurfaceView != null) {
            // Clears the native engine with the given resource argument; endGame below uses the
            // synchronous variant, which takes no argument.
            glSurfaceView.doClearNativeEngine(resource);
        }
    }

    @Override
    public void onNetworkChange() {
    }

    @Override
    public void endGame() {
        if (glSurfaceView != null) {
            glSurfaceView.doClearNativeEngineSync();
        }
    }

    @Override
    public void onAppForeground() {

    }

    @Override
    public void onAppBackground() {

    }

    @Override
    public void onBackPressed() {
        if (editBoxHelper != null) {
            editBoxHelper.setDelegate(null);
        }
    }

    @Override
    public void onLowMemory() {
        // Unregisters the HYGameCall bridge on low memory.
        HYGameCall.unInit();
    }

    @Override
    public void resumeGame() {
        // resumeGame and pauseGame use opposite conditions: with audio enabled the view is resumed
        // here but never paused, and with audio disabled it is paused here but never resumed.
        if (glSurfaceView != null && isAudioEnabled()) {
            glSurfaceView.onResume();
        }
    }

    @Override
    public void pauseGame() {
        if (glSurfaceView != null && !isAudioEnabled()) {
            glSurfaceView.onPause();
        }
    }

}
