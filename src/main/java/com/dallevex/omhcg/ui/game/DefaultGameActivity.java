/*
 * Runs one mini-game in a full-screen activity. The Lua or JS game view is chosen from the intent,
 * and the launch context comes from GameLauncher. The view starts once the container has been laid
 * out, and game calls are routed by function name to the ApiHandlers registered at start. Purchase
 * results and websocket recharge notices are passed to the game as notifyDeposit. Leaving goes
 * through requestExit, which asks the game to exit and forces teardown after three seconds, or
 * straight through finishGame. The closing and exited flags keep teardown from running twice.
 * Subclasses adapt the screen by overriding the protected hooks, whose defaults are empty strings,
 * false or no-ops.
 */
package com.dallevex.omhcg.ui.game;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.crashlytics.android.Crashlytics;
import com.duowan.ark.util.json.JsonUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.RechargeResultNotice;
import com.dallevex.omhcg.manager.AdEventReporter;
import com.dallevex.omhcg.manager.AppLovinManager;
import com.dallevex.omhcg.manager.GameUserActionManager;
import com.dallevex.omhcg.manager.PokoLogManager;
import com.dallevex.omhcg.manager.ShareManager;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.payment.listener.PurchaseResultListener;
import com.dallevex.omhcg.payment.purchase.PayManager;
import com.dallevex.omhcg.payment.server.bean.PayResult;
import com.dallevex.omhcg.ui.game.gameview.BaseGameView;
import com.dallevex.omhcg.ui.game.gameview.JsGameView;
import com.dallevex.omhcg.ui.game.gameview.LuaGameView;
import com.dallevex.omhcg.ui.game.handler.ApiHandler;
import com.dallevex.omhcg.ui.game.handler.CommonApiHandler;
import com.dallevex.omhcg.ui.game.handler.EmojiConfigApiHandler;
import com.dallevex.omhcg.ui.game.handler.FriendApiHandler;
import com.dallevex.omhcg.ui.game.handler.GameDbKVDataApiHandler;
import com.dallevex.omhcg.ui.game.handler.GameEventReportHandler;
import com.dallevex.omhcg.ui.game.handler.GameGoodsHandler;
import com.dallevex.omhcg.ui.game.handler.GameInfoHandler;
import com.dallevex.omhcg.ui.game.handler.GameRankDataApiHandler;
import com.dallevex.omhcg.ui.game.handler.GameUserActionApiHandler;
import com.dallevex.omhcg.ui.game.handler.ImageDataApiHandler;
import com.dallevex.omhcg.ui.game.handler.NetworkStatusApiHandler;
import com.dallevex.omhcg.ui.game.handler.PayApiHandler;
import com.dallevex.omhcg.ui.game.handler.ProxyServerApiHandler;
import com.dallevex.omhcg.ui.game.handler.SinglePlayerGameApiHandler;
import com.dallevex.omhcg.ui.game.handler.UploadImageHandler;
import com.dallevex.omhcg.ui.game.handler.UserInfoApiHandler;
import com.dallevex.omhcg.ui.game.handler.single.RequestShareGameHandler;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.volume.VolumeSettings;
import com.dallevex.omhcg.util.AppStatusUtil;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.ImageUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.applovins.AppLovinBannerView;
import com.dallevex.websocket.RxWebSocket;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.yy.sdk.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.ILittleGameInterface;
import org.cocos2dx.lib.ResizeLayout;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DefaultGameActivity extends RxAppCompatActivity implements AppCallInterface, BaseGameView.Callback, ILittleGameInterface, GameLauncher.Listener {
    /**
     * Intent key read in onCreate: only the LUA value selects LuaGameView; any other value, or no
     * extra at all, gives JsGameView.
     */
    public static final String EXTRA_GAME_ENGINEMODEL = "EXTRA_GAME_ENGINEMODEL"   ;
    public static final String EXTRA_GAME_ENGINEMODEL_JS = "EXTRA_GAME_ENGINEMODEL_JS"   ;
    public static final String EXTRA_GAME_ENGINEMODEL_LUA = "EXTRA_GAME_ENGINEMODEL_LUA"   ;
    public static final String EXTRA_GAME_ID = "EXTRA_GAME_ID";
    public static final String EXTRA_GAME_NAME = "EXTRA_GAME_NAME";
    public static final String EXTRA_GAME_ZIP = "EXTRA_GAME_ZIP";
    public static final String EXTRA_GAME_URL = "EXTRA_GAME_URL";
    public static final String EXTRA_USE_PROXY_SERVER = "EXTRA_USE_PROXY_SERVER";
    public static final String EXTRA_GAME = "EXTRA_GAME";
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    /**
     * RESULT_CODE_0 and RESULT_CODE_MINUS_4 are compared against the init result in
     * onLittleGameInitResult.
     */
    public static final int RESULT_CODE_0 = 0;
    public static final int RESULT_CODE_MINUS_1 = -1;
    public static final int RESULT_CODE_MINUS_2 = -2;
    public static final int RESULT_CODE_MINUS_3 = -3;
    public static final int RESULT_CODE_MINUS_4 = -4;
    public static final int STATUS_CODE_MINUS_1 = -1;
    public static final int STATUS_CODE_0 = 0;
    public static final int STATUS_CODE_1 = 1;
    public static final int STATUS_CODE_2 = 2;
    public static final int STATUS_CODE_3 = 3;
    public static final int STATUS_CODE_4 = 4;
    public static final int STATUS_CODE_5 = 5;
    public static final int STATUS_CODE_6 = 6;
    public static final int STATUS_CODE_7 = 7;
    public static final int STATUS_CODE_8 = 8;
    protected static final String TAG = "DefaultGameActivity";
    /**
     * Request code matched in onRequestPermissionsResult to resume a save that waited for storage
     * permission.
     */
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 1;
    /**
     * Reused on every global layout pass so keyboard detection does not allocate a Rect each time.
     */
    private final Rect visibleFrame = new Rect();
    /**
     * Set in onCreate before super.onCreate, so it is non-null for the rest of the activity; the
     * null checks elsewhere only guard notify calls and lifecycle callbacks.
     */
    BaseGameView gameView = null;
    protected String gameName;
    protected int gameId;
    protected int gameVersion;
    protected String gameIdString;
    protected String gameFilePath;
    protected boolean musicMuted;
    /**
     * Set by setGameResultData; when non-empty, back press exits without the confirmation dialog.
     */
    protected String gameResultJson;
    protected boolean gameStarted = false;
    /**
     * Set by requestExit; after that, setGameResultData ignores further results.
     */
    protected boolean userExited = false;
    /**
     * Becomes true on the first init result, success or failure; finish and onDestroy only run the
     * fallback teardown once it is set.
     */
    protected boolean initResultReceived = false;
    /**
     * True only after an init result of 0; gates gameSessionEnd so a session is ended only if one
     * was started.
     */
    protected boolean gameLoaded = false;
    /**
     * Null until onCreate gets past its early returns; startGameView sets it to 1, onPause and
     * onResume toggle 1 and 2, and teardown sets 3 and then 4.
     */
    protected GameLifecycle lifecycle;
    protected PurchaseResultListener purchaseListener;
    private ResizeLayout gameContainer;
    private GameContext gameContext;
    /**
     * Set once teardown begins; closing and exited together make finishGame, closeGameWithCode and
     * requestExit no-ops on repeated calls.
     */
    private boolean closing = false;
    private boolean exited = false;
    private long startTimeMillis;
    /**
     * Every registered handler, used to forward onResume and onPause; handlerMap maps each
     * function name to its handler for dispatch.
     */
    private List<ApiHandler> apiHandlers = new ArrayList<>();
    private Map<String, ApiHandler> handlerMap = new HashMap<>();
    /**
     * Time of the last onStop; 0 means the activity has not been stopped yet, which onStart uses
     * to skip the background-time check.
     */
    private long stopTimeMillis;
    private boolean paused = false;
    /**
     * Pending three-second fallback from requestExit; finishGame and closeGameWithCode dispose it
     * so the fallback cannot fire after a normal exit.
     */
    private Disposable exitTimer;
    private String gameMd5;
    /**
     * Path held while the storage permission request is answered; a second request before the
     * answer replaces it.
     */
    private String pendingImagePath;
    /**
     * Not bound to the activity lifecycle, so onDestroy disposes it explicitly.
     */
    private Disposable rechargeDisposable;
    private Disposable splashDisposable;
    private View splashView;
    private SVGAImageView splashAnim;
    /**
     * Last keyboard state reported, so setSoftInputVisible reacts only to changes.
     */
    private boolean softInputVisible;
    private int engineType;
    private AppLovinBannerView bannerView;

    /**
     * Hides the banner when ads are disabled, otherwise shows it; does nothing before onCreate has
     * found the view.
     */
    private void updateBannerVisibility() {
        if(bannerView == null) return;
        if(!AppLovinManager.getInstance().isAdEnabled()){
            bannerView.setVisibility(View.GONE);
        } else {
            bannerView.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //判断使用哪个gameView
        if(EXTRA_GAME_ENGINEMODEL_LUA.equals(getIntent().getStringExtra(EXTRA_GAME_ENGINEMODEL))){
            // Lua is used only when the extra equals EXTRA_GAME_ENGINEMODEL_LUA; a missing or
            // unknown value falls through to the JS view.
            gameView = new LuaGameView(this, this);
        }else{
            gameView = new JsGameView(this, this);
        }
        // The view is created and cleared before super.onCreate, so it exists for any callback the
        // base class triggers during creation.
        gameView.clearGame();
        // Registered before the early returns below; onDestroy removes it even when onCreate stops
        // early.
        GameLauncher.getInstance().addListener(this);
        super.onCreate(savedInstanceState);
        // If the app must restart, nothing else is set up; lifecycle stays null and the game never
        // starts.
        if (AppStatusUtil.getInstance().isNeedRestartApp()) {
            Crashlytics.log("app restart");
            AppStatusUtil.getInstance().restartApp(this);
            return;
        }

        // Without a launch context there is no game to run, so the screen closes at once.
        GameContext gameContext = GameLauncher.getInstance().getGameContext();
        if (gameContext == null) {
            finish();
            return;
        }

        // Must precede everything that reads gameId, gameName, gameFilePath or gameMd5, including
        // the banner set-up and startGameWhenLaidOut.
        onGameContextReady(gameContext);

        // Created before initGame and startGameView because the handlers and startGameView use it.
        lifecycle = new GameLifecycle();

        gameView.initGame();

        setContentView(R.layout.activity_default_game);
        // Set 'hide status bar and navigation bar' flags
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Restore full-screen after touching
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Any system UI visibility change, for example after a swipe reveals the bars,
                // reapplies the same immersive flags.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        });
        gameContainer = findViewById(R.id.game_view_container);

        splashView = findViewById(R.id.splash);
        splashAnim = findViewById(R.id.svga_anim);
        bannerView = findViewById(R.id.appLovinBannerView);
        // Banner set-up needs gameId, which onGameContextReady has already filled in.
        bannerView.setNeedCloseAboutClick(true);
        bannerView.setAdFrom(5);
        bannerView.setGameId(gameId);

        // The loading animation is bound to DESTROY, and it is also disposed early in
        // onLittleGameFirstFrame and finish; a load error is only logged, leaving the splash
        // static.
        splashDisposable = GameLoadingAnimationLoader.loadAnimation()
                .compose(this.<SVGAVideoEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        new Consumer<SVGAVideoEntity>() {
                            @Override
                            public void accept(SVGAVideoEntity svgaVideoEntity) throws Exception {
                                splashAnim.setVideoItem(svgaVideoEntity);
                                splashAnim.startAnimation();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.tag(TAG).e(throwable);
                            }
                        });


        // This needs gameContainer and the fields filled by onGameContextReady, so it must stay after
        // findViewById and onGameContextReady.
        startGameWhenLaidOut();

        // Starts as hidden, so the first layout pass with a short visible frame reports the
        // keyboard as shown.
        softInputVisible = false;
        // A gap of at least 50 dp between the container height and the visible window frame counts
        // as a soft keyboard.
        final int minKeyboardHeight = ScreenUtil.dp2px(50.f);
        gameContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        gameContainer.getWindowVisibleDisplayFrame(visibleFrame);
                        // Example: container 1920 px, visible frame 1200 px, difference 720 px;
                        // 720 is at least the threshold, so the keyboard is treated as visible.
                        final int heightDiff = gameContainer.getHeight() - visibleFrame.height();
                        if (heightDiff >= minKeyboardHeight) {
                            setSoftInputVisible(true);
                        } else {
                            setSoftInputVisible(false);
                        }
                    }
                });

        // Kept in a field so onDestroy can remove this listener from the PayManager singleton.
        PayManager.getInstance().addOnPurchaseListener(purchaseListener = new PurchaseResultListener() {
            @Override
            public void onPurchaseResult(int responseCode, @NonNull PayResult errorMessage) {
                LogUtils.d("onPurchaseCompleted responseCode:" + responseCode);
                if (errorMessage != null) {
                    // Only a result whose code is 0 reaches the game; failed purchases are logged
                    // and dropped. The from value of 1 marks the in-app purchase path.
                    if (errorMessage.code == 0) {
                        LogUtils.d("onPurchaseCompleted call ApiBridge.AppToGame.notifyDeposit");
                        // A JSONException leaves the object partly filled, but whatever was put is
                        // still sent to the game.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("from", 1);
                            jsonObject.put("code", errorMessage.code);
                            jsonObject.put("productId", errorMessage.productId);
                            jsonObject.put("orderId", errorMessage.orderId);
                            jsonObject.put("businessOrderId", errorMessage.businessOrderId);
                            jsonObject.put("originalJson", errorMessage.originalJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        notifyGame("notifyDeposit", jsonObject.toString());
                    }
                }
            }

            @Override
            public void onPurchaseStart() {

            }

            @Override
            public void onPurchaseFinish() {

            }
        });

        // The subscription does not choose a scheduler here, so notifyGame runs on whatever thread
        // RxWebSocket delivers on.
        rechargeDisposable = RxWebSocket.observeById(6000, RechargeResultNotice.class)
                .subscribe(new Consumer<RechargeResultNotice>() {
                    @Override
                    public void accept(RechargeResultNotice result) throws Exception {
                        LogUtils.d("RechargeResultNotice");
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // A null notice still produces a message, holding only from set to 2,
                            // which marks the server recharge path.
                            if (result != null) {
                                jsonObject.put("udbId", result.udbId);
                                jsonObject.put("businessId", result.businessId);
                                jsonObject.put("chargeAmount", result.chargeAmount);
                                jsonObject.put("dealTime", result.dealTime);
                                jsonObject.put("accountType", result.accountType);
                                jsonObject.put("businessOrderId", result.businessOrderId);
                                jsonObject.put("useableBalance", result.useableBalance);
                                jsonObject.put("productId", result.productId);
                            }
                            jsonObject.put("from", 2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Other app screens are told via the event bus before the game itself is
                        // notified.
                        EventBusUtil.sendEvent(67);
                        notifyGame("notifyDeposit", jsonObject.toString());
                    }
                });

        // Runs after findViewById, so the banner view reference is set.
        updateBannerVisibility();
        // Tags crash reports with the game id; onDestroy replaces this with an empty map.
        Map<String, String> extraMap = new HashMap<>();
        extraMap.put("gameId", String.valueOf(gameId));
        CrashReport.setExtInfo(extraMap);
    }

    /**
     * Only transitions are acted on. The game is told only when the keyboard hides, via
     * notifySoftInputHide with call id 0 and empty params; a transition to shown is only logged.
     */
    private void setSoftInputVisible(boolean visible) {
        if (softInputVisible != visible) {
            softInputVisible = visible;
            LogUtils.tag(TAG).d("setSoftInputVisible %s", softInputVisible);
            if (!softInputVisible) {
                notifyGameWithArg("notifySoftInputHide", 0, "");
            }
        }
    }

    /**
     * Copies the game identity from the launch context and looks up version, file path and
     * checksum by id in GameInfoManager. Subclasses that override this should call super, or the
     * fields startGameView relies on stay unset.
     */
    protected void onGameContextReady(GameContext gameContext) {
        this.gameContext = gameContext;
        this.gameId = gameContext.game.gameId;
        this.engineType = gameContext.game.engineType;
        this.gameIdString = String.valueOf(gameId);
        this.gameName = gameContext.game.ename;
        this.gameVersion = GameInfoManager.getInstance().getLocalVerCode(gameId);
        this.gameFilePath = GameInfoManager.getInstance().getGameFilePath(gameId);
        this.gameMd5 = GameInfoManager.getInstance().getGameMd5(gameId);
        // Crashlytics keys let crashes be grouped by game, game version and user.
        Crashlytics.setInt("gameId", gameId);
        Crashlytics.setInt("gameVer", gameVersion);
        Crashlytics.setLong("uid", UserManager.getUserId());
    }

    /**
     * Starts the game exactly once, with the container and fields already in place.
     */
    private void startGameWhenLaidOut() {
        // Above Android 8.1 the game view is started only after the container's first layout pass
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            gameContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Skips the start if the activity began finishing before the first
                            // layout; the listener is then left in place, but the check repeats on
                            // every pass.
                            if (isFinishing()) {
                                return;
                            }
                            // Removed before starting so later layout passes cannot start the game
                            // a second time.
                            gameContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            startGameView(gameContainer, gameId, gameName, gameFilePath,
                                    getExtraParams(), shouldUseProxyServer(), isPortraitMode(), gameMd5);
                        }
                    });
        } else {
            // On Android 8.1 and below, the game starts at once, inside onCreate.
            startGameView(gameContainer, gameId, gameName, gameFilePath,
                    getExtraParams(), shouldUseProxyServer(), isPortraitMode(), gameMd5);
        }
    }

    /**
     * Resumes the game view unless it has exited, and returns the lifecycle from paused (2) to
     * running (1); other states are left as they are.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (!exited && gameView != null) {
            gameView.resumeGame();
        }
        paused = false;
        // Before startGameView has set state 1, this check leaves the state untouched.
        if (lifecycle.getState() == 2) {
            lifecycle.setState(1);
        }
    }

    /**
     * Mirrors onResume: pauses the view unless it has exited, and moves running (1) to paused (2).
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (!exited && gameView != null) {
            gameView.pauseGame();
        }
        paused = true;
        if (lifecycle.getState() == 1) {
            lifecycle.setState(2);
        }
    }


    /**
     * Tells the game view the network may have changed while stopped, then closes the game if the
     * activity was stopped longer than ten minutes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (gameView != null) {
            gameView.onNetworkChange();
        }
        // 10 * 60 * 1000 = 600000 ms; for example, a gap of 601000 ms since onStop finishes the
        // activity, while 599000 ms keeps it.
        if (stopTimeMillis != 0 && System.currentTimeMillis() - stopTimeMillis > 10 * 60 * 1000) {
            LogUtils.tag(TAG).i("background time > 10min, finish");
            finish();
        }
    }

    /**
     * Records when the activity went to the background, for the check in onStart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (gameView != null) {
            gameView.onAppBackground();
        }
        stopTimeMillis = System.currentTimeMillis();
    }

    /**
     * Back is handled on key up and routed to onBackPressed; volume keys open the app's volume
     * panel on key down instead of changing system volume. All other keys go to the default
     * dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            onBackPressed();
            return true;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            VolumeSettings.show(this, true);
            return true;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            VolumeSettings.show(this, false);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Back never closes the screen directly; it goes through the same exit flow as onExitOk.
     */
    @Override
    public void onBackPressed() {
        onExitOk();
    }

    /**
     * Sets the lifecycle to running, registers and resumes the handlers, starts the engine, then
     * attaches the view to the container. The handlers must be registered before startGame so that
     * calls from the game can be dispatched.
     */
    private void startGameView(@NonNull ResizeLayout gameContainer,
                               int gameId,
                               String gameName,
                               String gamePath,
                               String extraParams,
                               boolean useProxyServer,
                               boolean portraitMode,
                               String gameMd5) {
        lifecycle.setState(1);

        // Subclasses can add handlers by overriding registerApiHandlers; each one gets onResume
        // here and onPause at teardown.
        registerApiHandlers();
        for (ApiHandler apiHandler : apiHandlers) {
            apiHandler.onResume();
        }

        BaseGameView gv = gameView;
        // Debug launch parameters are honoured only when DebugGameContext is enabled and the build
        // channel is dev, qa or topup; every other channel uses the normal launch.
        if (DebugGameContext.enabled && (BaseApp.getInstance().getChannel().equals("dev")
                || BaseApp.getInstance().getChannel().equals("qa")
                || BaseApp.getInstance().getChannel().equals("topup"))) {
            GameUserActionManager.getInstance().requestGameUserAction(DebugGameContext.gameMode);
            Log.i(TAG, "start game in debug mode: " + DebugGameContext.gameMode + " " + DebugGameContext.gameId + " " + DebugGameContext.token);
            gv.startGame(this, engineType, "测试游戏", DebugGameContext.gameId, DebugGameContext.uid, DebugGameContext.token, "", DebugGameContext.language, false, false, "");
            // Reset right after use so the next launch goes through the normal path.
            DebugGameContext.reset();
        } else {
            // The normal launch passes the server address from getExtraParams, the local game
            // files, the system language id, proxy and orientation choices, and the checksum.
            gv.startGame(this, engineType, gameName, "", "hy_main.js", extraParams, gamePath, LanguageUtil.getSystemLanguageLcid(), useProxyServer, portraitMode, gameMd5);
        }

        // Preloading runs after startGame has been called.
        preloadGame();

        // The game background-music setting is read at each start, so a change in preferences
        // takes effect on the next launch.
        musicMuted = !PrefUtil.getInstance().isGlobalGameBgm();
        gv.attachView(gameContainer);
    }

    /**
     * Does nothing until onCreate has created the game view.
     */
    public void preloadGame() {
        if (gameView != null) gameView.preloadGame();
    }

    /**
     * Later registrations override earlier ones for any function name they share in handlerMap,
     * but every handler stays in apiHandlers and still gets resume and pause calls.
     */
    protected void registerApiHandlers() {
        registerHandler(new UserInfoApiHandler(lifecycle, this));
        registerHandler(new ImageDataApiHandler(lifecycle, this, this));
        registerHandler(new CommonApiHandler(lifecycle, this, gameId));
        registerHandler(new SinglePlayerGameApiHandler(this, lifecycle, this, gameId));
        registerHandler(new GameDbKVDataApiHandler(lifecycle, this, gameId));
        registerHandler(new GameRankDataApiHandler(lifecycle, this, gameId));
        registerHandler(new GameUserActionApiHandler(lifecycle, this, gameId));
        registerHandler(new EmojiConfigApiHandler(lifecycle, this, gameId));
        registerHandler(new NetworkStatusApiHandler(lifecycle, this));
        registerHandler(new ProxyServerApiHandler(lifecycle, this));
        registerHandler(new FriendApiHandler(lifecycle, this));
        // Needs gameContext, so this must run after onGameContextReady.
        registerHandler(new RequestShareGameHandler(this, gameContext.game, lifecycle, this));
        registerHandler(new UploadImageHandler(gameId, lifecycle, this));
        registerHandler(new GameGoodsHandler(gameId, lifecycle, this));
        registerHandler(new GameEventReportHandler(lifecycle, this));
        registerHandler(new TarsReqHandler(lifecycle, this));
        registerHandler(new GameInfoHandler(gameId, lifecycle, this));
        registerHandler(new PayApiHandler(this, lifecycle, this));
        // The voice hook runs last, so a subclass's voice handler can take over any function name
        // registered above.
        initVoice();
    }

    /**
     * Handlers that report null supported names are dropped entirely: they get no calls and no
     * lifecycle events.
     */
    protected final void registerHandler(ApiHandler apiHandler) {
        String[] supportedFuncNames = apiHandler.getSupportedFuncNames();
        if (supportedFuncNames != null) {
            apiHandlers.add(apiHandler);
            for (String funcName : supportedFuncNames) {
                // A name already in the map is reassigned to this handler.
                handlerMap.put(funcName, apiHandler);
            }
        }
    }

    /**
     * Asynchronous call path: the handler answers later using callId. Unknown names are logged and
     * the call is dropped without a reply.
     */
    @Override
    public void dispatchGameCall(String func, int callId, String args) throws JSONException {
        ApiHandler handler = handlerMap.get(func);
        if (handler != null) {
            handler.handle(func, callId, args);
        } else {
            LogUtils.tag(TAG).w("no handler for func name: %s", func);
        }
    }

    /**
     * Synchronous call path: the returned string goes straight back to the game.
     */
    @Override
    public String handleGameCall(String func, String args) {
        return handleEventAndReturn(func, args);
    }

    /**
     * Callbacks from handlers go back through the game view; without a call id they use
     * notifyGame.
     */
    @Override
    public void invokeCallback(String funcName, String params) {
        notifyGame(funcName, params);
    }

    @Override
    public void invokeCallback(String funcName, int callId, String params) {
        notifyGameWithArg(funcName, callId, params);
    }

    /**
     * A few names are answered here before handlerMap is checked, so a handler registering one of
     * them is never reached through this path; func must be non-null. Booleans come back as "1" or
     * "0".
     */
    public String handleEventAndReturn(String func, String args) {
        if (func.equals("getAppResSearchPathSync")) {
            return JsonUtils.toJson(new String[]{"game_res/"});
        }
        if (func.equals("isDebug")) {
            return isDebugGame() ? "1" : "0";
        }
        if (func.equals("isReconnect")) {
            return isReconnect() ? "1" : "0";
        }
        if (func.equals("getCountryCode")) {
            return LanguageUtil.getCountryCode();
        }
        if (func.equals("isOfficial")) {
            return BaseApp.getInstance().isReleaseBuild() ? "1" : "0";
        }
        return handleApiCall(func, args);
    }

    /**
     * Always returns a string: an empty one when no handler is found or when the handler returns
     * null.
     */
    private String handleApiCall(String func, String args) {
        ApiHandler apiHandler = handlerMap.get(func);
        if (apiHandler != null) {
            String result = apiHandler.handleAndReturn(func, args);
            return result == null ? "" : result;
        } else {
            LogUtils.tag(TAG).w("no handler for func name: %s", func);
            return "";
        }
    }

    /**
     * Reads a static flag, so the answer is shared by every game screen in the process.
     */
    protected boolean isDebugGame() {
        return DebugGameContext.debugFlag;
    }

    /**
     * The game's own end signal, ignored if teardown has already begun. The code comes from the
     * finishCode field; it stays -1 when the JSON is invalid or lacks that field.
     */
    @Override
    public void notifyGameFinish(String result) {
        if (closing || exited) {
            return;
        }
        int code = -1;
        try {
            code = new JSONObject(result).getInt("finishCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Teardown runs before the hooks, so subclass code in onGameFinished and onGameExitCode
        // sees closing set.
        finishGame();
        onGameFinished(code);
        onGameExitCode(code);

        // 启动游戏还未完成就退出了，上传日志
        if (code == 2 || code == 1) {
            // Codes 1 and 2 upload logs only for games PokoLogManager marks for upload. The window
            // covers the last hour: endTime minus 3600000 ms up to endTime.
            if (PokoLogManager.getInstance().isGameNeedUploadLog(gameId)) {
                long endTime = System.currentTimeMillis();
                PokoLogManager.getInstance().reportLog("game start failed", "game start failed name=" + gameContext.game.ename + " id=" + gameId + " finishCode=" + code, endTime - (60 * 60 * 1000), endTime);
            }
        }
    }

    /**
     * Tears down with an explicit code through destroyGame. Unlike finishGame, it leaves exited
     * false and does not finish the activity.
     */
    private void closeGameWithCode(int code) {
        if (exitTimer != null) {
            exitTimer.dispose();
            exitTimer = null;
        }
        if (exited) {
            return;
        }
        if (closing) {
            return;
        }
        closing = true;
        for (ApiHandler apiHandler : apiHandlers) {
            apiHandler.onPause();
        }
        handlerMap.clear();
        apiHandlers.clear();
        if (gameView != null) {
            lifecycle.setState(3);
            gameView.destroyGame(code);
        }
        if (gameLoaded) {
            TrackerManager.getInstance().gameSessionEnd();
        }
    }

    /**
     * The single normal teardown: it cancels the exit fallback, pauses and drops all handlers,
     * ends the engine, marks the game exited, and finishes the activity. A second call, or a call
     * after closeGameWithCode, stops at the flag checks.
     */
    protected void finishGame() {
        // The timer is disposed before the flag checks, so even a repeated call cancels a pending
        // fallback.
        if (exitTimer != null) {
            exitTimer.dispose();
            exitTimer = null;
        }
        if (exited) {
            return;
        }
        if (closing) {
            return;
        }
        closing = true;
        for (ApiHandler apiHandler : apiHandlers) {
            apiHandler.onPause();
        }
        handlerMap.clear();
        apiHandlers.clear();
        // The lifecycle goes to 3 before endGame and to 4 after it, so handlers reading it can
        // tell ending from ended.
        if (gameView != null) {
            lifecycle.setState(3);
            gameView.endGame();
            lifecycle.setState(4);
            exited = true;
        }
        if (gameView != null) {
            gameView.onBackPressed();
        }
        // The session end is reported only if init succeeded and the start was reported.
        if (gameLoaded) {
            TrackerManager.getInstance().gameSessionEnd();
        }
        // finish() calls back into finishGame only when init was received and closing is false;
        // closing is already true here, so there is no loop.
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    /**
     * Subclasses can override this to change the dialog text without touching getExitMessage.
     */
    protected String getExitConfirmMessage() {
        return getExitMessage();
    }

    protected String getExitMessage() {
        return getString(R.string.message_exit_game_confirm);
    }

    /**
     * Whether the player may leave the game before it ends.
     */
    protected boolean isEnableExit() {
        // Subclasses return false to make back press and onExitOk do nothing.
        return true;
    }

    /**
     * Called on back press and by the game; ignored while finishing or when exit is disabled.
     */
    @Override
    public void onExitOk() {
        if (isFinishing() || !isEnableExit()) {
            return;
        }
        // Once the game has stored a result, leaving needs no confirmation.
        if (!TextUtils.isEmpty(gameResultJson)) {
            requestExit();
        } else {
            showExitDialog();
        }
    }

    /**
     * Cancel only closes the dialog; OK goes through leaveTeamAndExit, which by default calls
     * requestExit.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialogTransparent);
        dialog.setContentView(R.layout.dialog_exit_game_confirm);

        View btnCancel = dialog.findViewById(R.id.btn_cancel);
        View btnOK = dialog.findViewById(R.id.btn_ok);
        TextView txtMsg = dialog.findViewById(R.id.txt_message);
        txtMsg.setText(getExitConfirmMessage());

        // The dialog window is fixed at 260 by 200 dp.
        dialog.getWindow().setLayout(ScreenUtil.dp2px(260.0f), ScreenUtil.dp2px(200.0f));
        UIUtil.addPressScaleEffect(btnOK, btnCancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                leaveTeamAndExit();
            }
        });
        // The window is shown unfocusable so that showing it does not bring the system bars back.
        // The immersive flags are then copied onto the dialog, and only after that is focus
        // allowed so the buttons can take input.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * The game server address handed to the game view.
     */
    protected String getExtraParams() {
        // By default this is the getServerUrl, getUrl chain, which yields an empty string unless a
        // subclass overrides one of them.
        return getServerUrl();
    }

    /**
     * The game server of this game; by default the launch context's address (getUrl).
     */
    protected String getServerUrl() {
        return getUrl();
    }

    protected String getUrl() {
        return "";
    }

    protected String getRoomId() {
        // Empty by default; it is also the session extra passed to TrackerManager through
        // getSessionExtra.
        return "";
    }

    /**
     * A game joined while it runs (the game asks isReconnect).
     */
    protected boolean isFlagEnabled() {
        // Answers the game's isReconnect query through isReconnect; false unless overridden.
        return false;
    }

    protected boolean isProxyUsed() {
        // The default behind shouldUseProxyServer, passed to startGame.
        return false;
    }

    protected boolean isGuideMode() {
        // The default behind isPortraitMode, passed to startGame as the orientation choice.
        return false;
    }

    /**
     * Registers the voice chat of the game, when it has one; called with the other handlers.
     */
    protected void initVoice() {
        initVoiceHandler();
    }

    protected void initVoiceHandler() {
    }

    /**
     * Milliseconds since the time given to setStartTime; if that was never called, the base is 0
     * and the result is the current epoch time.
     */
    protected long getPlayDuration() {
        return System.currentTimeMillis() - startTimeMillis;
    }

    /**
     * Asks the game to exit and gives it three seconds. A second call while the timer is pending,
     * or after teardown began, is ignored.
     */
    protected void requestExit() {
        if (exitTimer != null && !exitTimer.isDisposed()) {
            return;
        }
        if (closing) {
            return;
        }
        // Set before notifying, so a result the game sends while exiting is not stored.
        userExited = true;
        notifyGame("notifyGameExit", "{}");
        // If the game has not finished within three seconds, finishGame has not disposed this
        // timer. It then records a possible hang and forces teardown, reporting exit code 0. The
        // result is observed on the main thread because finishGame touches views and finishes the
        // activity.
        exitTimer = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        String msg = String.format(Locale.ENGLISH, "game id=%d name=%s maybe anr", gameId, gameName);
                        Crashlytics.logException(new RuntimeException(msg));
                        finishGame();
                        onGameExitCode(0);
                    }
                });
        // Other screens are told through the event bus that an exit was requested.
        EventBusUtil.sendEvent(29);
    }

    @Override
    public void onGameStart() {
    }

    /**
     * The first rendered frame replaces the splash. The animation subscription is disposed here
     * because it is no longer needed.
     */
    @Override
    public void onLittleGameFirstFrame() {
        LogUtils.tag(TAG).d("onLittleGameFirstFrame");
        if (!isFinishing()) {
            splashView.setVisibility(View.GONE);
            if (splashDisposable != null) {
                splashDisposable.dispose();
            }
        }
    }

    /**
     * The engine confirmed its exit: the activity marks itself exited, sets lifecycle state 4, and
     * closes without going through finishGame.
     */
    @Override
    public void onLittleGameExitOK() {
        LogUtils.tag(TAG).d("onLittleGameExitOK");
        if (gameView != null) {
            gameView.onBackPressed();
        }
        lifecycle.setState(4);
        exited = true;
        if (gameView != null) {
            gameView.onLowMemory();
        }
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Handles the engine's load result. Any non-zero value shows the code in a toast and tears
     * down; 0 marks the game loaded and starts a tracker session.
     */
    @Override
    public void onLittleGameInitResult(int ret) {
        LogUtils.tag(TAG).d("onLittleGameInitResult: %d", ret);
        // Set before the finishing check, so a result that arrives late still lets finish and
        // onDestroy see that init happened.
        initResultReceived = true;
        if (isFinishing()) {
            return;
        }
        if (ret != 0) {
            ToastUtil.showToast(String.format(getString(R.string.message_game_load_failed), String.valueOf(ret)));
            finishGame();
        } else {
            gameLoaded = true;
        }
        // The tracker reads the context again from GameLauncher and skips the session start if it
        // has been cleared.
        if (ret == RESULT_CODE_0) {
            GameContext gameContext = GameLauncher.getInstance().getGameContext();
            if (gameContext != null) {
                Game game = gameContext.game;
                TrackerManager.getInstance().gameSessionStart(game.gameId, game.ename, getSessionExtra());
            }
            AdEventReporter.getInstance().onGameOpenSuccess();
        } else {
            // 启动游戏时失败，上传日志
            if (PokoLogManager.getInstance().isGameNeedUploadLog(gameId)) {
                long endTime = System.currentTimeMillis();
                PokoLogManager.getInstance().reportLog("game open failed", "game open failed name=" + gameContext.game.ename + " id=" + gameId, endTime - (60 * 60 * 1000), endTime);
            }
            // A -4 result also drops the local copy of the game through GameInfoManager.
            if (ret == RESULT_CODE_MINUS_4) {
                GameInfoManager.getInstance().removeLocalGame(gameId);
            }
        }
        // The hook runs for both success and failure, even after finishGame above.
        onGameInitResult(ret);
    }

    /**
     * Default session extra passed to gameSessionStart; by default the room id, which is empty.
     */
    protected String getSessionExtra() {
        return getRoomId();
    }

    /**
     * Results are forwarded to both sharing and payment, since either may have launched another
     * activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
        PayManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * super.finish runs first, so isFinishing is true by the time finishGame checks it and
     * finishGame does not call finish again.
     */
    @Override
    public void finish() {
        super.finish();
        if (splashDisposable != null) {
            splashDisposable.dispose();
        }
        // A close that started elsewhere, for example the ten-minute background limit, still
        // reports exit 0 and ends the engine, but only once init has been received.
        if (initResultReceived && !exited && !closing) {
            onGameExitCode(0);
            finishGame();
        }
        GameLauncher.getInstance().updateFriendsRank();
    }

    /**
     * Same fallback as in finish, for a destroy that did not go through finish. It then
     * unregisters from the PayManager and GameLauncher singletons, which would otherwise keep a
     * reference to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (initResultReceived && !exited && !closing) {
            onGameExitCode(0);
            finishGame();
        }
        if (purchaseListener != null) {
            PayManager.getInstance().removeOnPurchaseListener(purchaseListener);
        }
        GameLauncher.getInstance().removeListener(this);
        GameLauncher.getInstance().updateFriendsRank();
        RxUtils.dispose(rechargeDisposable);
        // Clears the gameId tag set in onCreate so later crashes are not attributed to this game.
        CrashReport.setExtInfo(new HashMap<String, String>());
    }

    /**
     * Registered in onCreate and removed in onDestroy; a game launched later needs nothing from
     * this screen.
     */
    @Override
    public void onGameLaunched(Game game, Object extra) {
    }

    /**
     * Keeps the latest result unless the user already asked to exit; a non-empty result lets back
     * press skip the dialog.
     */
    @Override
    public void setGameResultData(String gameResultJson) {
        if (userExited) {
            return;
        }
        this.gameResultJson = gameResultJson;
        LogUtils.tag(TAG).d("result: %s", this.gameResultJson);
    }

    @Override
    public boolean isGameStarted() {
        return gameStarted;
    }

    @Override
    public void setGameStarted(boolean gameStarted) {
        this.gameStarted = gameStarted;
    }

    /**
     * Returns the raw value stored by setStartTime; getPlayDuration is what subtracts it from the
     * clock.
     */
    @Override
    public long getGameDuration() {
        return startTimeMillis;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTimeMillis = startTime;
    }

    @Override
    public String getGameName() {
        return gameName;
    }

    @Override
    public boolean isAudioEnabled() {
        return paused;
    }

    @Override
    public boolean isVolumeMuted() {
        return musicMuted;
    }

    @Override
    public void setVolumeMuted(boolean musicMuted) {
        this.musicMuted = musicMuted;
    }

    @Override
    public ResizeLayout getGameLayout() {
        return gameContainer;
    }

    /**
     * Lets the game view set the lifecycle state directly; skipped when onCreate returned before
     * creating lifecycle.
     */
    @Override
    public void notifyGameState(int state) {
        if (lifecycle != null) {
            lifecycle.setState(state);
        }
    }

    /**
     * Messages sent while there is no game view are silently dropped.
     */
    public void notifyGameWithArg(final String funcName, final int callID, final String params) {
        if (null != gameView) {
            gameView.notifyGameWithArg(funcName, callID, params);
        }
    }

    public void notifyGame(final String funcName, final String params) {
        if (null != gameView) {
            gameView.notifyGame(funcName, params);
        }
    }

    /**
     * Resumes a deferred save only for this request code, only if write permission is now granted,
     * and only if a path is waiting. The path is cleared first so it is saved once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (REQUEST_CODE_STORAGE_PERMISSION == requestCode &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                !TextUtils.isEmpty(pendingImagePath)) {
            final String path = pendingImagePath;
            pendingImagePath = null;
            saveImageInBackground(path);
        }
    }

    /**
     * Without write permission, the path is parked and a request is made; with permission, the
     * save starts at once.
     */
    @Override
    public void saveImageToAlbum(final String localImagePath) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            pendingImagePath = localImagePath;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE_PERMISSION);
        } else {
            saveImageInBackground(localImagePath);
        }
    }

    @Override
    public void onLogInfo(String log) {

    }

    /**
     * The file copy runs on the RxJava io scheduler so it does not block the main thread; failures
     * are only printed and the game is not told.
     */
    private void saveImageInBackground(final String localImagePath) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    ImageUtil.saveImageToGallery(new File(localImagePath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Passed to startGame as useProxyServer; by default this is isProxyUsed, which is false.
     */
    protected boolean shouldUseProxyServer() {
        return isProxyUsed();
    }

    /**
     * Passed to startGame as portraitMode; by default it follows isGuideMode.
     */
    protected boolean isPortraitMode() {
        return isGuideMode();
    }

    protected boolean isGameClosing() {
        return closing;
    }

    protected boolean isGameExited() {
        return exited;
    }

    /**
     * Buckets play time by half-open ranges; the upper bound of each range falls into the next
     * bucket. For example, 9 gives "a", 45 gives "c", 95 gives "e", 100 gives "f", and 300 or more
     * gives "h".
     */
    protected static String getDurationLevel(long playTime) {
        if (playTime < 10) return "a";
        if (playTime < 30) return "b";
        if (playTime < 60) return "c";
        if (playTime < 90) return "d";
        if (playTime < 100) return "e";
        if (playTime < 180) return "f";
        if (playTime < 300) return "g";
        return "h";
    }

    /**
     * Default chain: onGameInitResult, then onGameOpened, then reportOpenResult, which is empty
     * until a subclass overrides it.
     */
    protected void onGameInitResult(int initResult) {
        onGameOpened(initResult);
    }

    /**
     * The game opened (error 0) or failed to open with that code.
     */
    protected void onGameOpened(int error) {
        reportOpenResult(error);
    }

    protected void reportOpenResult(int result) {
    }

    /**
     * Default chain: handleGameFinish calls onGameFinish, then gotoResult with no delay.
     */
    protected void onGameFinished(int code) {
        handleGameFinish(code);
    }

    /**
     * The game ended with the finish code it sent; by default this reports the end
     * (onGameFinish) and shows the result.
     */
    protected void handleGameFinish(int cause) {
        onGameFinish(cause);
        gotoResult(0);
    }

    protected void onGameFinish(int errorType) {
    }

    /**
     * Opens what follows the game (a result screen) after delay ms; the game screens override it.
     */
    protected void gotoResult(int delay) {
    }

    /**
     * Called with the parsed finish code, or with 0 for a forced or fallback exit; by default it
     * only calls reportExit, which is empty.
     */
    protected void onGameExitCode(int code) {
        reportExit(code);
    }

    protected void reportExit(int cause) {
    }

    /**
     * Leaves the game at once (a team game first leaves its team).
     */
    protected void leaveTeamAndExit() {
        // By default this goes straight to requestExit, so the game gets notifyGameExit and the
        // three-second fallback applies.
        requestExit();
    }

    /**
     * The "1" or "0" answer for the game's isReconnect query comes from here.
     */
    protected boolean isReconnect() {
        return isFlagEnabled();
    }

    protected boolean isDebugInfoEnabled() {
        return isDebugGame();
    }

    /**
     * The play time in whole seconds, as text.
     */
    protected static String formatDuration(long seconds) {
        // No units are added: 75 becomes "75".
        return String.valueOf(seconds);
    }

    /**
     * The same milliseconds as getPlayDuration.
     */
    protected long getElapsedTime() {
        return getPlayDuration();
    }
}
