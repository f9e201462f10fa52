/*
 * Hosts a Cocos2d-x mini game in a full-screen activity and passes calls between the game and the
 * app. A caller starts it through one of the static start methods, which put a load type, path,
 * URL and game id into the intent. onCreate builds the root and overlay layouts, then waits for
 * the first global layout before it creates the GL view, registers the static HYGameCall proxy,
 * the edit-box helper and an Exit button. The engine reports back through the ILittleGameInterface
 * callbacks: the overlay is removed on the first frame, and the activity finishes on init failure
 * or exit. onDestroy clears the engine and releases the proxy.
 */
package com.dallevex.omhcg.ui.loadgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.Toast;

import com.duowan.ark.util.json.JsonUtils;
import com.dallevex.omhcg.manager.EmojiConfigManager;
import com.dallevex.omhcg.model.entity.EmojiDef;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.cocos2dx.lib.Cocos2dxEditBoxHelper;
import org.cocos2dx.lib.Cocos2dxEngineDataManager;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.HYGameCall;
import org.cocos2dx.lib.HYGameProxy;
import org.cocos2dx.lib.ILittleGameInterface;
import org.cocos2dx.lib.ResizeLayout;

public class Cocos2dxGameActivity extends Activity implements ILittleGameInterface {

    private static final String TAG = "Cocos2dxGameActivity";
    /**
     * Intent extra keys written by the start methods and read back in startGameView and onCreate,
     * so writer and reader must use the same constants.
     */
    private static final String EXTRA_TYPE_KEY = "EXTRA_TYPE";
    private static final String EXTRA_PATH_KEY = "EXTRA_PATH";
    private static final String EXTRA_URL_KEY = "EXTRA_URL";
    private static final String EXTRA_GAME_ID_KEY = "EXTRA_GAME_ID";

    private Cocos2dxGLSurfaceView gameView = null;
    public ResizeLayout rootLayout = null;
    private Cocos2dxEditBoxHelper editBoxHelper = null;
    public ResizeLayout overlayLayout = null;

    /**
     * Game id from the intent, 1 when the extra is absent; the getEmojiConfig request looks up its
     * config with this id.
     */
    private int gameId;
    /**
     * Latest value the game sent with setGameResultData; each new message overwrites it.
     */
    private String gameResultData;

    /**
     * The three start methods differ only in EXTRA_TYPE: 1 here, 2 for startGameByUrl and 3 for
     * startGameByPathAndUrl; startGameView treats 1 and 3 alike.
     */
    public static void startGameByPath(Context context, String path, String debugUrl, int gameId) {
        Intent intent = new Intent(context, Cocos2dxGameActivity.class);
        intent.putExtra(EXTRA_TYPE_KEY, 1);
        intent.putExtra(EXTRA_PATH_KEY, path);
        intent.putExtra(EXTRA_URL_KEY, debugUrl);
        intent.putExtra(EXTRA_GAME_ID_KEY, gameId);
        context.startActivity(intent);
    }

    public static void startGameByUrl(Context context, String path, String debugUrl, int gameId) {
        Intent intent = new Intent(context, Cocos2dxGameActivity.class);
        intent.putExtra(EXTRA_TYPE_KEY, 2);
        intent.putExtra(EXTRA_PATH_KEY, path);
        intent.putExtra(EXTRA_URL_KEY, debugUrl);
        intent.putExtra(EXTRA_GAME_ID_KEY, gameId);
        context.startActivity(intent);
    }

    public static void startGameByPathAndUrl(Context context, String path, String debugUrl, int gameId) {
        Intent intent = new Intent(context, Cocos2dxGameActivity.class);
        intent.putExtra(EXTRA_TYPE_KEY, 3);
        intent.putExtra(EXTRA_PATH_KEY, path);
        intent.putExtra(EXTRA_URL_KEY, debugUrl);
        intent.putExtra(EXTRA_GAME_ID_KEY, gameId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        Cocos2dxEngineDataManager.disable();
        super.onCreate(savedInstanceState);

        // root layout
        ViewGroup.LayoutParams lytParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout = new ResizeLayout(Cocos2dxGameActivity.this);
        rootLayout.setLayoutParams(lytParams);
        gameId = getIntent().getIntExtra(EXTRA_GAME_ID_KEY, 1);

        // 布局完成后再创建游戏视图
        setContentView(rootLayout);
        // The order inside matters: startGameView must set gameView before any proxy message or
        // the Exit button can reach exitGame or the clear calls that use it.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // If the activity is already finishing when layout completes, nothing is created
                // and the listener stays registered.
                if(!isFinishing()) {
                    // Removed first because the addView calls that follow start new layout passes;
                    // left in place, each pass would build another game view and proxy.
                    rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    startGameView();
                    registerGameProxy();
                    initEditBoxHelper();

                    addExitButton();
                }
            }
        });

        //overlayview
        ViewGroup.LayoutParams lytParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayLayout = new ResizeLayout(this);
        overlayLayout.setLayoutParams(lytParams2);
        // The overlay is added here, before the layout callback adds the game view and Exit
        // button, so it is the first child of rootLayout until onLittleGameFirstFrame removes it.
        rootLayout.addView(overlayLayout);
    }

    public void addExitButton() {
        ViewGroup.LayoutParams lytParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button exitButton = new Button(this);
        exitButton.setText("Exit");
        exitButton.setLayoutParams(lytParams);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 1 as the game result; this handler does not finish the activity itself.
                exitGame(1);
            }
        });
        rootLayout.addView(exitButton);
    }

    public void initEditBoxHelper() {
        if(editBoxHelper == null) {
            // Created only once; a second call keeps the existing helper.
            editBoxHelper = new Cocos2dxEditBoxHelper(rootLayout);
        }
    }

    public void startGameView() {
        Intent intent = getIntent();
        // Type is 0 when the extra is missing; the start methods only ever write 1, 2 or 3.
        int type = intent.getIntExtra(EXTRA_TYPE_KEY, 0);
        String path = intent.getStringExtra(EXTRA_PATH_KEY);
        String debugUrl = intent.getStringExtra(EXTRA_URL_KEY);
        Log.i(TAG, String.format("startGameView type=%d path=%s url=%s", type, path, debugUrl));
        // Types 1 and 3 pass path as the third constructor argument, while type 2 leaves the third
        // empty and passes path as the fifth; debugUrl goes in the same slot for every type.
        if(type == 1 || type == 3) {
            gameView = new Cocos2dxGLSurfaceView(this, "", path, debugUrl, "", "en-us", false, false, "");
        } else if(type == 2) {
            gameView = new Cocos2dxGLSurfaceView(this, "", "", debugUrl, path, "en-us", false, false, "");
        }
        rootLayout.addView(gameView);

        Cocos2dxGLSurfaceView.setDebug();

        // 开启回调
        gameView.setEngineCallBack(this);
    }

    private void registerGameProxy() {
        // Installs a process-wide proxy, which onDestroy releases with HYGameCall.unInit; messages
        // are handled by key, and any key not matched below is only logged.
        HYGameCall.initProxy(new HYGameProxy() {
            @Override
            public void gameCallApp(String key, int seqId, String value) {
                Log.i(TAG, "gameCallApp:" + key + "=" + value + " seqId:" + seqId);
                if(key.equals("gameFinish")) {
                    // Work is posted to the UI thread because it touches the activity and its
                    // views. On gameFinish, clearNativeEngineOnFinish already runs on the UI
                    // thread, so its own runOnUiThread call executes at once and the engine is
                    // cleared before finish() is called.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            clearNativeEngineOnFinish();
                            finish();
                        }
                    });
                } else if(key.equals("setGameResultData")) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Runs on the UI thread, so gameResultData is only written from there.
                            setGameResultData(value);
                        }
                    });
                } else if(key.equals("getEmojiConfig")) {
                    // Looks up the config for gameId, converts it to JSON on an IO thread, then
                    // replies on the main thread with notifyEmojiConfig, echoing the request's
                    // seqId.
                    EmojiConfigManager.getInstance().getPrimaryModuleConfig(gameId)
                            .observeOn(Schedulers.io())
                            .map(new Function<EmojiDef.ModuleConfig, String>() {
                                @Override
                                public String apply(EmojiDef.ModuleConfig moduleConfig) throws Exception {
                                    return JsonUtils.toJson(moduleConfig);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    HYGameCall.JCallLua("notifyEmojiConfig", seqId, s);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // On failure the error is only logged, and no
                                    // notifyEmojiConfig reply is sent for that seqId.
                                    Log.e(TAG, "getEmojiConfig failed", throwable);
                                }
                            });
                }
            }

            @Override
            public String gameCallAppSync(String key, String value) {
                Log.i(TAG, "gameCallAppSync:" + key + "=" + value);
                // Every synchronous call gets the empty JSON object "{}", whatever its key.
                return "{}";
            }
        });
    }

    private void setGameResultData(String resultData) {
        gameResultData = resultData;
    }

    /**
     * Clears with result 0; the Exit button's path uses 1 instead.
     */
    private void clearNativeEngineOnFinish() {
        Log.i(TAG, "gameFinish from lua");

        runOnUiThread(new Runnable() {
            public void run() {
                gameView.doClearNativeEngine(0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // gameView stays null until the first layout callback, so a resume or pause before then is
        // not passed on to the GL view.
        if(gameView != null) {
            gameView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(gameView != null) {
            gameView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Back or a system destroy ends the game here too: the engine is cleared without calling
        // back into this activity, and the static proxy lets go of it.
        if (gameView != null) {
            gameView.setEngineCallBack(null);
            gameView.doClearNativeEngineSync();
        }
        HYGameCall.unInit();
        super.onDestroy();
    }

    // 结束游戏清理、退出
    public void exitGame(int gameRet) {
        Log.i(TAG, "**************************     exitGame    ***************************");

        // gameRet is handed to the engine as is: Exit passes 1, while the gameFinish and
        // init-failure paths clear with 0.
        gameView.doClearNativeEngine(gameRet);
    }

    @Override
    public void onLogInfo(String logInfo) {

    }

    // 第一帧，去掉覆盖层
    @Override
    public void onLittleGameFirstFrame() {
        // Posted because removeView must run on the UI thread; a repeated call has no effect,
        // since removeView ignores a view that is no longer a child.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rootLayout.removeView(overlayLayout);
            }
        });
    }

    @Override
    public void onLittleGameInitResult(final int errorCode) {
        Log.i(TAG, "-----onLittleGameInitOK------");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // errorCode 0 only shows a toast; any other value, e.g. 5, shows that code, clears
                // the engine with result 0 and finishes the activity.
                if (errorCode == 0) {
                    Toast.makeText(Cocos2dxGameActivity.this, "showIfNeeded success", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Cocos2dxGameActivity.this, "showIfNeeded failed: " + errorCode, Toast.LENGTH_SHORT).show();
                    gameView.doClearNativeEngine(0);
                    finish();
                }
            }
        });
    }

    @Override
    public void onLittleGameExitOK() {
        Log.i(TAG, "-----onLittleGameExitOK------");
        // Finishing leads to onDestroy, which detaches the callback and clears the engine
        // synchronously.
        finish();
    }

}
