/*
 * Runs a JavaScript mini game inside a HyMiniGameView and bridges it to the host Callback.
 * startGame builds a JSON config, creates the view and installs a client whose gameCallApp answers
 * each string key from the game, either directly, by logging, by queueing host updates on the main
 * thread, or by forwarding unknown keys to the host. Messages flow the other way through
 * notifyGame and notifyGameWithArg. The Handler created in the constructor is shared by the start
 * and end calls and by the first-frame timer, which the firstFrameReported flag lets report only
 * once.
 */
package com.dallevex.omhcg.ui.game.gameview;

import android.content.Context;
import android.os.Handler;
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

import org.cocos2dx.javascript.view.HyMiniGameView;
import org.cocos2dx.lib.ResizeLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class JsGameView extends BaseGameView {

    /**
     * Created in startGame and null until then; the lifecycle and notify methods check for null,
     * attachView does not.
     */
    private HyMiniGameView gameView = null;
    /**
     * Bound to the looper of the thread that constructs this object, so construction needs a
     * thread with a Looper; the first-frame timer runs on it.
     */
    private Handler handler = null;

    public JsGameView(RxAppCompatActivity activity, Callback callback) {
        super(activity, callback);
        handler = new Handler();
    }

    @Override
    public void attachView(ResizeLayout resizeLayout) {
        // Fills the host layout in both dimensions; call startGame first, since gameView is only
        // set there.
        resizeLayout.addView(gameView, ResizeLayout.LayoutParams.MATCH_PARENT, ResizeLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void startGame(Context context, int gameType, String gameId, String localDir,
                          String uriPath, final String gameUrl, String gamFile, final String language, boolean mute, final boolean isGuideMode, String gamMd5) {

        try {
            JSONObject config = new JSONObject();
            config.put("gameUrl", gameUrl);
            // Engine label from gameType: 4 gives "cocos", 3 "laya", 5 "egret", and any other
            // value, such as 1, gives "other".
            config.put("type", gameType == 4 ? "cocos" : (gameType == 3 ? "laya" : (gameType == 5 ? "egret" : "other")));
            config.put("gamFile", gamFile);
            config.put("gamMd5", gamMd5);
            // An empty localDir falls back to "jsgame" and an empty uriPath to "hy_main.js"; a
            // null in either throws and lands in the catch at the end of startGame.
            config.put("dir", localDir.isEmpty() ? "jsgame" : localDir);
            config.put("name", gameId);
            config.put("entry", uriPath.isEmpty() ? "hy_main.js" : uriPath);

            gameView = new HyMiniGameView(context);
            // The client is installed before startMiniGame so it is in place before the game
            // starts.
            gameView.setClient(new HyMiniGameView.HYClient() {

                @Override
                public String gameCallApp(final String key, String... args) throws JSONException {
                    // Argument layout: one arg is the payload with callId -1; two or more means
                    // args[0] is a numeric call id and args[1] the payload, e.g. ("12", "{}")
                    // gives callId 12; none leaves both defaults. A non-numeric id throws
                    // NumberFormatException out of this method.
                    String arg0 = "";
                    int callId = -1;
                    if (args.length == 1) {
                        arg0 = args[0];
                    } else if (args.length >= 2) {
                        callId = Integer.parseInt(args[0]);
                        arg0 = args[1];
                    }
                    // The keys that return a value answer synchronously from values captured at
                    // startGame; isGuideMode returns "true" or "false", isVolumeMuted "1" or "0".
                    if (key.equals("getGameURL")) {
                        return gameUrl;
                    } else if (key.equals("getLanguage")) {
                        return language;
                    } else if (key.equals("isGuideMode")) {
                        return "" + isGuideMode;
                    } else if (key.equals("isVolumeMuted")) {
                        return isVolumeMuted() ? "1" : "0";
                    } else if (key.equals("LogInfo_i")) {
                        // Each LogInfo_* key writes arg0 at its LogUtils level and also as a
                        // Crashlytics breadcrumb, then returns "".
                        LogUtils.i((Object) arg0);
                        Crashlytics.log(arg0);
                        return "";
                    } else if (key.equals("LogInfo_d")) {
                        LogUtils.d((Object) arg0);
                        Crashlytics.log(arg0);
                        return "";
                    } else if (key.equals("LogInfo_v")) {
                        LogUtils.v("%s", arg0);
                        Crashlytics.log(arg0);
                        return "";
                    } else if (key.equals("LogInfo_e")) {
                        LogUtils.e(arg0);
                        Crashlytics.log(arg0);
                        return "";
                    } else if (key.equals("LoadFinish")) {
                        // The game reports it has loaded, so the first frame is reported about 10
                        // ms later, normally ahead of the 8000 ms fallback armed after init;
                        // whichever runs first wins because of firstFrameReported.
                        scheduleLoadTimeout(10);
                        return "";
                    } else if (key.equals("gameFinish")) {
                        // Host updates are queued on the main thread, so the game gets "" at once
                        // and the host sees the payload later.
                        final String finalArg01 = arg0;
                        postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                notifyGameFinish(finalArg01);
                            }
                        });
                        return "";
                    } else if (key.equals("setGameResultData")) {
                        final String finalArg0 = arg0;
                        postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                setGameResultData(finalArg0);
                            }
                        });
                        return "";
                    } else if (key.equals("gameStart")) {
                        postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // The check and set both run on the main thread, so repeated
                                // gameStart calls record the start time and call onGameStart only
                                // while the host's started flag is still false.
                                if (!isGameStarted()) {
                                    setStartTime(System.currentTimeMillis());
                                    setGameStarted(true);
                                    Crashlytics.log("gameStart called");
                                    onGameStart();
                                }
                            }
                        });
                        return "";
                    } else if (key.equals("gameIdle")) {
                        postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Marks the launcher singleton ready on the main thread; the game
                                // receives "" immediately.
                                GameLauncher.getInstance().setGameReady();
                            }
                        });
                        return "";
                    } else if (key.equals("requestGameExit")) {
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                requestExit();
                            }
                        });
                        return "";
                    } else if (key.equals("notifyException")) {
                        try {
                            // arg0 is expected as JSON with optional "message" and "traceback"; a
                            // parse failure falls to the catch, which logs the raw arg0 instead.
                            JSONObject jsonObject = new JSONObject(arg0);
                            String message = jsonObject.optString("message", "");
                            String traceback = jsonObject.optString("traceback", "");
                            RuntimeException e = new RuntimeException(message);

                            List<String> lines = new ArrayList<>();
                            if (!TextUtils.isEmpty(traceback)) {
                                String[] split = traceback.split("\\r?\\n");
                                if (split.length > 0) {
                                    StackTraceElement[] list = new StackTraceElement[split.length];
                                    for (int i = 0; i < split.length; i++) {
                                        if (i == 0) {
                                            split[i] = "game " + getGameName() + ": " + split[i];
                                        }
                                        list[i] = new StackTraceElement("js", split[i], "", 0);
                                        lines.add(split[i]);
                                    }
                                    e.setStackTrace(list);
                                }
                            }
                            // The same lines go to CrashReport as a custom error and the built
                            // exception to Crashlytics; an empty traceback sends an empty list and
                            // leaves the exception with its own Java stack.
                            CrashReport.reportCustomError("GAME_JS_ERROR", "JS Game exception", message, lines, true);
                            Crashlytics.logException(e);
                            LogUtils.e(e);
                        } catch (Exception e) {
                            Crashlytics.log(arg0);
                            LogUtils.e(arg0);
                        }
                        return "";
                    } else if (key.equals("showUserInfo")) {
                        try {
                            // The id is parsed on the calling thread; a non-numeric value is
                            // caught below and only logged, and nothing is scheduled.
                            long userId = Long.parseLong(arg0);
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    // The lookup is bound to the activity's DESTROY event, and the
                                    // user info is shown only if the activity is not finishing
                                    // when the result arrives; errors are only logged.
                                    UserCacheManager.getInstance().getUser(userId)
                                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                            .subscribe(new Consumer<UserMini>() {
                                                @Override
                                                public void accept(UserMini user) throws Exception {
                                                    if (!isActivityFinishing()) {
                                                        UserInfoUtils.showUserInfo(getActivity(), userId, user.nickName, user.avatarUrl, -1, user.udbId);
                                                    }
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    LogUtils.tag("JsGameView").e(throwable);
                                                }
                                            });
                                }
                            });
                        } catch (Exception e) {
                            LogUtils.tag("JsGameView").e(e);
                        }
                        return "";
                    } else if (key.equals("muteVolume")) {
                        try {
                            JSONObject jsonObject = new JSONObject(arg0);
                            // A "mute" of 1 mutes and turns the global game BGM preference off;
                            // any other number unmutes and turns it on; a missing key or bad JSON
                            // is logged and changes nothing.
                            int mute = jsonObject.getInt("mute");
                            PrefUtil.getInstance().setGlobalGameBgm(mute != 1);
                            setVolumeMuted(mute == 1);
                        } catch (Exception e) {
                            LogUtils.tag("JsGameView").e(e);
                        }
                        return "";
                    } else if (key.equals("saveImageToAlbum")) {
                        // arg0 is JSON whose "path" field names the file; it is parsed on the main
                        // thread and failures are only printed.
                        final String path = arg0;
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject json = new JSONObject(path);
                                    String file = json.getString("path");
                                    saveImageToAlbum(file);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        return "";
                    } else if (key.equals("setMultipleTouchEnabled")) {
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    HyMiniGameView view = gameView;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        });
                        return "";
                    } else {
                        // Unrecognised keys go to the host: a positive call id means an
                        // asynchronous dispatch with "" returned now, while callId 0 or -1 returns
                        // the host's synchronous answer.
                        if (callId > 0) {
                            dispatchGameCall(key, callId, arg0);
                            return "";
                        }
                        return handleGameCall(key, arg0);
                    }
                }

            });

            // The engine receives the config as a JSON string; the completion runnable reports
            // init result 0 and arms an 8000 ms fallback so a first frame is reported even if
            // LoadFinish never arrives.
            gameView.startMiniGame(config.toString(), handler, new Runnable() {
                @Override
                public void run() {
                    onInitResult(0);
                    scheduleLoadTimeout(8000);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Set once the first-frame report has been sent and never reset, so a view reports at most one
     * first frame.
     */
    private boolean firstFrameReported = false;

    // Reports the first frame once, after the given delay.
    private void scheduleLoadTimeout(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!firstFrameReported) {
                    firstFrameReported = true;
                    onFirstFrame();
                }
            }
        }, delay);
    }

    @Override
    public void notifyGameWithArg(String key, int callId, String arg) {
        if (gameView != null) {
            // Keys are namespaced for the game: key "pause" with callId 7 goes out as
            // "HYGameNotify.pause" with "7" and arg; before startGame nothing is sent.
            gameView.appCallGame("HYGameNotify." + key, String.valueOf(callId), arg);
        }
    }

    @Override
    public void notifyGame(String key, String arg) {
        if (gameView != null) {
            gameView.appCallGame("HYGameNotify." + key, arg);
        }
    }

    @Override
    public void destroyGame(int code) {
        // Ends the engine with no handler or completion, so unlike endGame the host gets no exit
        // confirmation; code is not used.
        if (gameView != null) {
            gameView.endMiniGame(null, null);
        }
    }

    @Override
    public void clearGame() {

    }

    @Override
    public void endGame() {
        if (gameView != null) {
            // The completion runnable reports to the host's onLittleGameExitOK, so host code
            // waiting for that confirmation depends on endGame rather than destroyGame.
            gameView.endMiniGame(handler, new Runnable() {
                @Override
                public void run() {
                    onExitOk();
                }
            });
        }
    }

    @Override
    public void initGame() {
    }

    @Override
    public void preloadGame() {
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onNetworkChange() {

    }

    @Override
    public void resumeGame() {
        // Resume and pause reach the engine view only once startGame has created it.
        if (gameView != null) {
            gameView.onResume();
        }
    }

    @Override
    public void pauseGame() {
        if (gameView != null) {
            gameView.onPause();
        }
    }

    @Override
    public void onAppBackground() {

    }

    @Override
    public void onAppForeground() {

    }

}
