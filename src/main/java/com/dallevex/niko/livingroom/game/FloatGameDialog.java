/*
 * Runs a mini game inside a dialog anchored to the bottom of a living room screen. onCreate reads
 * the game id and icon URL and looks up the game. onViewCreated copies the game's data, builds a
 * Lua or JS game view and starts it once the container is laid out. Game calls arrive through
 * dispatchGameCall and handleGameCall and are routed by function name to ApiHandlers registered in
 * startGame, while invokeCallback sends deposits, help clicks and exit back to the game. The flags
 * exitRequested, releasing and released are shared by the exit paths so shutdown work is not
 * repeated.
 */
package com.dallevex.niko.livingroom.game;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.json.JsonUtils;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.activity.fragment.LivingRoomGameFragment;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.util.LiveGameManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.RechargeResultNotice;
import com.dallevex.omhcg.manager.AdEventReporter;
import com.dallevex.omhcg.manager.GameUserActionManager;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.manager.PokoLogManager;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.payment.listener.PurchaseResultListener;
import com.dallevex.omhcg.payment.purchase.PayManager;
import com.dallevex.omhcg.payment.server.bean.PayResult;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.game.DebugGameContext;
import com.dallevex.omhcg.ui.game.GameContext;
import com.dallevex.omhcg.ui.game.GameLifecycle;
import com.dallevex.omhcg.ui.game.GameLoadingAnimationLoader;
import com.dallevex.omhcg.ui.game.TarsReqHandler;
import com.dallevex.omhcg.ui.game.gameview.BaseGameView;
import com.dallevex.omhcg.ui.game.gameview.JsGameView;
import com.dallevex.omhcg.ui.game.gameview.LuaGameView;
import com.dallevex.omhcg.ui.game.handler.ApiHandler;
import com.dallevex.omhcg.ui.game.handler.AppSocketHandler;
import com.dallevex.omhcg.ui.game.handler.CoinStoreHandler;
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
import com.dallevex.omhcg.ui.game.handler.IndieGameCommonNoticeHandler;
import com.dallevex.omhcg.ui.game.handler.IndieGameTeamMatchHandler;
import com.dallevex.omhcg.ui.game.handler.NetworkStatusApiHandler;
import com.dallevex.omhcg.ui.game.handler.PayApiHandler;
import com.dallevex.omhcg.ui.game.handler.ProxyServerApiHandler;
import com.dallevex.omhcg.ui.game.handler.SinglePlayerGameApiHandler;
import com.dallevex.omhcg.ui.game.handler.UploadImageHandler;
import com.dallevex.omhcg.ui.game.handler.UserInfoApiHandler;
import com.dallevex.omhcg.ui.game.handler.single.RequestShareGameHandler;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.ImageUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.websocket.RxWebSocket;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.ILittleGameInterface;
import org.cocos2dx.lib.ResizeLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class FloatGameDialog extends NikoBaseDialogFragment implements AppCallInterface,
        BaseGameView.Callback, ILittleGameInterface {
    /**
     * Init result codes compared in onLittleGameInitResult: only RESULT_OK counts as success, and
     * only RESULT_FILE_MISSING also removes the local game entry.
     */
    public static final int RESULT_OK = 0;
    public static final int RESULT_UNKNOWN_ERROR = -1;
    public static final int RESULT_LOAD_ERROR = -2;
    public static final int RESULT_ENGINE_ERROR = -3;
    public static final int RESULT_FILE_MISSING = -4;
    public static final String EXTRA_ENGINE_MODEL_KEY = "EXTRA_GAME_ENGINEMODEL";
    public static final String EXTRA_ENGINE_MODEL_JS_KEY = "EXTRA_GAME_ENGINEMODEL_JS";
    public static final String EXTRA_ENGINE_MODEL_LUA_KEY = "EXTRA_GAME_ENGINEMODEL_LUA";
    public static final String EXTRA_GAME_KEY = "EXTRA_GAME";
    public static final int EXIT_CODE_FAILED = -1;
    public static final int EXIT_CODE_OK = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;
    public static final int STATUS_5 = 5;
    public static final int STATUS_6 = 6;
    public static final int STATUS_7 = 7;
    public static final int STATUS_8 = 8;
    /**
     * Answer to the game's getGameMode call, returned as the string "100" by the CommonApiHandler
     * override in registerApiHandlers.
     */
    private final static int GAME_MODE_VALUE = 100;

    static final String LOG_TAG = "LivingRoomGameFragment";
    /**
     * Shared by saveImageToAlbum and onRequestPermissionsResult, so the permission reply can be
     * matched to the storage request.
     */
    private final static int REQUEST_CODE_WRITE_STORAGE = 1;
    @Bind(R.id.game_view_container)
    ResizeLayout mGameViewContainer;
    @Bind(R.id.splash)
    View mSplash;
    @Bind(R.id.svga_anim)
    SVGAImageView mSVGAImageView;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.iv_help)
    ImageView iv_help;
    @Bind(R.id.iv_icon)
    ImageView iv_icon;
    @Bind(R.id.tv_game_name)
    TextView tv_game_name;
    protected int gameId;
    protected String gameIdString;
    private int engineType;
    protected int gameType;
    protected String gamePath;
    protected String gameName;
    protected String lastResult;
    protected boolean guideEnabled;
    protected GameLifecycle lifecycle;
    protected PurchaseResultListener purchaseListener;
    /**
     * Only written and read through setGameStarted and isGameStarted.
     */
    protected boolean engineReady = false;
    /**
     * Set by exitGame on its first run. After that, further exits return at once and
     * setGameResultData ignores new results.
     */
    protected boolean exitRequested = false;
    /**
     * Set by onLittleGameInitResult, even when the fragment is detached at that moment.
     */
    protected boolean initFinished = false;
    protected boolean initSuccess = false;
    BaseGameView gameView = null;
    /**
     * releasing is set when a release begins and released once the game has ended; either flag
     * makes later release calls return early.
     */
    private boolean releasing = false;
    private boolean released = false;
    /**
     * Last soft input state seen by the layout listener; setSoftInputVisible acts only when it
     * changes.
     */
    private boolean softInputVisible;
    /**
     * Reused on every layout pass to receive the window's visible display frame, so no Rect is
     * allocated per pass.
     */
    private final Rect windowRect = new Rect();
    private boolean paused = false;
    /**
     * apiHandlers keeps every registered handler for the onResume and onPause calls. apiHandlerMap
     * maps each supported function name to one handler, so if two handlers claim the same name,
     * the later registration wins in the map.
     */
    private List<ApiHandler> apiHandlers = new ArrayList<>();
    private Map<String, ApiHandler> apiHandlerMap = new HashMap<>();
    /**
     * Read from the arguments; a value of zero or less skips the lookup and leaves game null.
     */
    private int requestedGameId;
    private Game game;
    private int screenMode;
    private String iconUrl;
    private Disposable engineDisposable;
    private long startTime;
    private long stopTime;
    /**
     * Image path held while the storage permission request is outstanding; cleared when the
     * permission reply triggers the save.
     */
    private String pendingImagePath;
    private Disposable loadingAnimDisposable;
    private Disposable rechargeDisposable;
    private String gameUrl;
    private GameContext gameContext;
    private Callback dismissCallback;

    /**
     * The game id and icon URL travel in the arguments Bundle, which onCreate reads back, so they
     * are kept when the fragment is recreated.
     */
    public static FloatGameDialog newInstance(int gameId, String iconUrl) {
        FloatGameDialog floatGameDialog = new FloatGameDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("gameId", gameId);
        bundle.putString("iconUrl", iconUrl);
        floatGameDialog.setArguments(bundle);
        return floatGameDialog;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the untitled transparent full-screen
        // style applies to it.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Transparent_FullScreen);
        if (getArguments() != null) {
            requestedGameId = getArguments().getInt("gameId");
            iconUrl = getArguments().getString("iconUrl");
        }
        // Stored as the inverse of the global game BGM preference; the game reads and changes it
        // through isVolumeMuted and setVolumeMuted.
        guideEnabled = !PrefUtil.getInstance().isGlobalGameBgm();
        // A missing argument reads as 0 and leaves game null; initGame then shows the start
        // failure toast.
        if (requestedGameId > 0) {
            game = HallInfoManager.getInstance().getGame(requestedGameId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_float_game, container, false);
    }


    @Override
    public void onViewCreated(@android.support.annotation.NonNull View view,
            @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Close does not exit directly but asks for confirmation first; help is forwarded to the
        // game as notifyClickHelp with an empty JSON object.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        iv_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyHelpClicked();
            }
        });

        if (!TextUtils.isEmpty(iconUrl)) {
            GlideImageLoader.loadUrl(iv_icon, iconUrl);
        }
        // Must run before the engine type check below, because it copies engineType, id, name and
        // path from the game into fields.
        initGame();

        // The title is set only for a non-null game with a non-empty ename, and uses the bundled
        // Impact bold font.
        if (null != game && !TextUtils.isEmpty(game.ename)) {
            Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/impact_bold.ttf");
            tv_game_name.setTypeface(face);
            tv_game_name.setText(game.ename);
        }
        // Only engine types 1 and 2 create a view. Any other type, or a null game, leaves gameView
        // null, and the setup below is then skipped.
        if (engineType == 1) {
            // Both view types take the host activity cast to NikoLivingRoomActivity, so hosting
            // this dialog in any other activity throws a ClassCastException here.
            gameView = new LuaGameView((NikoLivingRoomActivity) getActivity(), this);
        } else if (engineType == 2) {
            gameView = new JsGameView((NikoLivingRoomActivity) getActivity(), this);
        }
        if (gameView == null) {
            return;
        }
        gameView.clearGame();
        super.onCreate(savedInstanceState);
        // The lifecycle has to exist before startGame runs, because startGame sets its state and
        // passes it to every handler it registers.
        lifecycle = new GameLifecycle();
        EventBusManager.register(this);
        gameView.initGame();

        // The loading animation plays on the splash until the first game frame. Its subscription
        // ends at fragment DESTROY or when onLittleGameFirstFrame disposes it. A load failure is
        // only logged, and the splash stays until the first frame.
        loadingAnimDisposable = GameLoadingAnimationLoader.loadAnimation()
                .compose(getRxFragmentLifeManager().<SVGAVideoEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<SVGAVideoEntity>() {
                    @Override
                    public void accept(SVGAVideoEntity svgaVideoEntity) throws Exception {
                        onAnimLoaded(svgaVideoEntity);
                    }

                    private void onAnimLoaded(SVGAVideoEntity svgaVideoEntity) throws Exception {
                        mSVGAImageView.setVideoItem(svgaVideoEntity);
                        mSVGAImageView.startAnimation();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onAnimLoadError(throwable);
                    }

                    private void onAnimLoadError(Throwable throwable) throws Exception {
                        LogUtils.tag(LOG_TAG).e(throwable);
                    }
                });
        // Starting is deferred to a layout pass on newer API levels, so mGameViewContainer is
        // already attached when the game view is placed in it.
        startGameWhenLaidOut();
        softInputVisible = false;
        // The soft keyboard counts as shown when the container is at least 50 dp taller than the
        // visible window frame. For example, at density 3 the threshold is 150 px, so a 1200 px
        // container with an 800 px visible frame (400 px apart) counts as shown.
        final int threshold = ScreenUtil.dp2px(50);
        mGameViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mGameViewContainer.getWindowVisibleDisplayFrame(windowRect);
                        if ((mGameViewContainer.getHeight() - windowRect.height()) >= threshold) {
                            setSoftInputVisible(true);
                        } else {
                            setSoftInputVisible(false);
                        }
                    }
                }
        );
        // Only a non-null result with resultCode 0 reaches the game, as notifyDeposit with from
        // set to 1; purchase start and finish are ignored. The listener is removed in
        // onDestroyView.
        purchaseListener = new PurchaseResultListener() {
            @Override
            public void onPurchaseStart() {

            }

            @Override
            public void onPurchaseFinish() {

            }

            @Override
            public void onPurchaseResult(int rspCode, @android.support.annotation.NonNull PayResult result) {
                LogUtils.d("onPurchaseCompleted responseCode:" + rspCode);
                if (result != null && result.resultCode == 0) {
                    LogUtils.d("onPurchaseCompleted call ApiBridge.AppToGame.notifyDeposit");
                    JSONObject jsonObject = new JSONObject();
                    // On a JSONException the fields added so far remain, and that partial object
                    // is still sent to the game.
                    try {
                        jsonObject.put("from", 1);
                        jsonObject.put("code", result.resultCode);
                        jsonObject.put("productId", result.productId);
                        jsonObject.put("orderId", result.purchaseToken);
                        jsonObject.put("businessOrderId", result.transactionId);
                        jsonObject.put("originalJson", result.productType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    invokeCallback("notifyDeposit", jsonObject.toString());
                }
            }
        };
        PayManager.getInstance().addOnPurchaseListener(purchaseListener);

        // Server recharge notices are also forwarded as notifyDeposit, but with from set to 2,
        // which sets them apart from store purchase results (from 1). A null notice still sends an
        // object holding only from. The subscription is disposed in onDestroyView.
        rechargeDisposable = RxWebSocket.observeById(6000, RechargeResultNotice.class)
                .subscribe(new Consumer<RechargeResultNotice>() {
                    @Override
                    public void accept(RechargeResultNotice notice) {
                        LogUtils.d("RechargeResultNotice");
                        JSONObject jsonParams = new JSONObject();
                        try {
                            if (notice != null) {
                                jsonParams.put("udbId", notice.udbId);
                                jsonParams.put("businessId", notice.businessId);
                                jsonParams.put("chargeAmount", notice.chargeAmount);
                                jsonParams.put("dealTime", notice.dealTime);
                                jsonParams.put("accountType", notice.accountType);
                                jsonParams.put("businessOrderId", notice.businessOrderId);
                                jsonParams.put("useableBalance", notice.useableBalance);
                                jsonParams.put("productId", notice.productId);
                            }
                            jsonParams.put("from", 2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        EventBusUtil.sendEvent(67);
                        invokeCallback("notifyDeposit", jsonParams.toString());
                    }
                });
    }

    @Override
    public void onGameStart() {
        LogUtils.tag(LOG_TAG).d("onGameStart");
    }

    public void notifyHelpClicked() {
        invokeCallback("notifyClickHelp", "{}");
    }

    /**
     * Acts only when the state changes, so repeated layout passes with the same result send
     * nothing. Only the hide transition is reported, as notifySoftInputHide with status 0 and
     * empty data.
     */
    private void setSoftInputVisible(boolean visible) {
        if (softInputVisible != visible) {
            softInputVisible = visible;
            LogUtils.tag(LOG_TAG).d("setSoftInputVisible %s", softInputVisible);

            if (!softInputVisible) {
                invokeCallback("notifySoftInputHide", 0, "");
            }
        }
    }

    /**
     * Copies the game's id, engine type, name and screen mode into fields. It also fetches the
     * local version code, file path and md5 from GameInfoManager; the md5 is stored as gameUrl.
     * With no game it only shows a failure toast and leaves gameContext null, and startGame then
     * returns without starting anything.
     */
    protected void initGame() {
        if (game == null) {
            ToastUtil.showToast2(getString(R.string.live_room_start_game_fail));
            return;
        }
        gameContext = new GameContext();
        gameContext.game = game;
        gameContext.source = "float";

        gameId = game.gameId;
        engineType = game.engineType;
        gameIdString = String.valueOf(gameId);
        gameName = game.ename;
        gameType = GameInfoManager.getInstance().getLocalVerCode(gameId);
        gamePath = GameInfoManager.getInstance().getGameFilePath((long) gameId);
        screenMode = game.screenMode;
        LogUtils.d("mGameFilePath:" + gamePath);
        gameUrl = GameInfoManager.getInstance().getGameMd5((long) gameId);
    }

    /**
     * Hooks passed into startGame; here they give no status bar hiding, an opaque background and
     * no custom params.
     */
    protected boolean shouldHideStatusBar() {
        return false;
    }

    protected boolean isTransparentBackground() {
        return false;
    }

    protected String getCustomParams() {
        return "";
    }

    /**
     * Passed to the engine as the live game info on the normal start path.
     */
    protected String getLiveGameInfo() {
        return LiveGameManager.getInstance().getGameFrom();
    }

    /**
     * Above O_MR1 the start waits for a global layout pass. The listener removes itself before
     * starting, so the game starts only once. While the fragment is not added, it returns without
     * removing itself, and the next pass tries again. On O_MR1 and below, startGame runs at once.
     */
    private void startGameWhenLaidOut() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            mGameViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (!isAdded()) {
                                return;
                            }

                            mGameViewContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            startGame(
                                    mGameViewContainer, gameId, gameName, gamePath, getLiveGameInfo(),
                                    shouldHideStatusBar(),
                                    isTransparentBackground(), gameUrl);
                        }
                    }
            );
        } else {
            startGame(mGameViewContainer, gameId, gameName, gamePath, getLiveGameInfo(),
                    shouldHideStatusBar(),
                    isTransparentBackground(), gameUrl);
        }
    }

    /**
     * Resumes the game unless it has already been released. The lifecycle moves back from state 2
     * to 1 only; in any other state, such as 3 during release, it is left alone.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
        if (!released) {
            if (gameView != null) {
                gameView.resumeGame();
            }
        }
        paused = false;
        if (lifecycle != null && lifecycle.getState() == 2) {
            lifecycle.setState(1);
        }
    }

    /**
     * Mirror of onResume: lifecycle state 1 becomes 2, and paused is set even when there is no
     * game view.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        if (!released) {
            if (gameView != null) {
                gameView.pauseGame();
            }
        }
        paused = true;
        if (lifecycle != null && lifecycle.getState() == 1) {
            lifecycle.setState(2);
        }
    }

    /**
     * Tells the game view that the app went to the background, then records the stop time.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (gameView != null) {
            gameView.onAppBackground();
        }

        stopTime = System.currentTimeMillis();
    }

    /**
     * Does nothing unless initGame built a gameContext. It then sets the lifecycle to 1, registers
     * every handler and resumes it, and starts the engine. Last it preloads the game and attaches
     * the view to the container. The debug path needs DebugGameContext.enabled and a dev, qa or
     * topup channel. It takes the debug game id, uid, token and language, then resets
     * DebugGameContext, so the next start takes the normal path.
     */
    private void startGame(ResizeLayout layout, int gameId, String gameName, String gamePath,
                           String liveGameInfo, boolean hideStatusBar,
                           boolean transparentBackground, String gameUrl) {
        if (gameContext == null) {
            return;
        }
        lifecycle.setState(1);
        registerApiHandlers();
        for (ApiHandler apiHandler : apiHandlers) {
            apiHandler.onResume();
        }
        BaseGameView gameView = this.gameView;
        if (DebugGameContext.enabled &&
                (BaseApp.getInstance().getChannel().equals("dev") ||
                        BaseApp.getInstance().getChannel().equals("qa") ||
                        BaseApp.getInstance().getChannel().equals("topup"))) {
            GameUserActionManager.getInstance().requestGameUserAction(DebugGameContext.gameMode);
            Log.i(LOG_TAG, "start game in debug mode: " + DebugGameContext.gameMode + " " + DebugGameContext.gameId +
                    " " + DebugGameContext.token);
            this.gameView.startGame(getActivity(), engineType, "测试游戏",
                    DebugGameContext.gameId, DebugGameContext.uid,
                    DebugGameContext.token, "", DebugGameContext.language, false, false, "");
            DebugGameContext.reset();
        } else {
            // The normal path passes hy_main.js, the live game info, the local game path, the
            // system language lcid, the two display hooks and the md5 stored by initGame.
            this.gameView.startGame(getActivity(), engineType, gameName, "", "hy_main.js",
                    liveGameInfo, gamePath, LanguageUtil.getSystemLanguageLcid(), hideStatusBar, transparentBackground, gameUrl);
        }
        // preloadGame runs before attachView, so the engine is prepared before its view is added
        // to the container.
        startGameView();
        this.gameView.attachView(layout);

    }

    public void startGameView() {
        if (gameView != null) {
            gameView.preloadGame();
        }
    }

    /**
     * Every handler is built around the shared lifecycle, with this dialog as its callback, and
     * several also take the game id. Because registration order decides map entries, a function
     * name claimed twice resolves to the handler registered later in this list.
     */
    protected void registerApiHandlers() {
        registerHandler(new UserInfoApiHandler(lifecycle, this));
        registerHandler(new ImageDataApiHandler(lifecycle, this, getActivity()));
        // getGameMode is answered here with GAME_MODE_VALUE and never reaches the common handler;
        // every other name falls through to the superclass.
        registerHandler(new CommonApiHandler(lifecycle, this, gameId) {
            @Override
            public String handleAndReturn(String funcName, String jsonStr) {
                LogUtils.d("handleAndReturn funcName : %s, jsonStr: %s", funcName, jsonStr);
                if (TextUtils.equals(funcName, "getGameMode")) {
                    return String.valueOf(GAME_MODE_VALUE);
                }
                return super.handleAndReturn(funcName, jsonStr);
            }
        });
        registerHandler(new SinglePlayerGameApiHandler(getActivity(), lifecycle, this, gameId));
        registerHandler(new GameDbKVDataApiHandler(lifecycle, this, gameId));
        registerHandler(new GameRankDataApiHandler(lifecycle, this, gameId));
        registerHandler(new GameUserActionApiHandler(lifecycle, this, gameId));
        registerHandler(new EmojiConfigApiHandler(lifecycle, this, gameId));
        registerHandler(new NetworkStatusApiHandler(lifecycle, this));
        registerHandler(new ProxyServerApiHandler(lifecycle, this));
        registerHandler(new FriendApiHandler(lifecycle, this));
        registerHandler(new RequestShareGameHandler(getActivity(), gameContext.game, lifecycle, this));
        registerHandler(new UploadImageHandler(gameId, lifecycle, this));
        registerHandler(new GameGoodsHandler(gameId, lifecycle, this));
        registerHandler(new GameEventReportHandler(lifecycle, this));
        registerHandler(new TarsReqHandler(lifecycle, this));
        registerHandler(new GameInfoHandler(gameId, lifecycle, this));
        registerHandler(new PayApiHandler(getActivity(), lifecycle, this));

        registerHandler(new IndieGameTeamMatchHandler(game, lifecycle, this));
        registerHandler(new CoinStoreHandler(lifecycle, this));
        registerHandler(new AppSocketHandler(lifecycle, this));
        registerHandler(new IndieGameCommonNoticeHandler(lifecycle, this));
    }

    /**
     * A handler whose getSupportedFuncNames returns null is dropped entirely. It is neither listed
     * nor mapped, so it never receives onResume or onPause either.
     */
    protected final void registerHandler(ApiHandler handler) {
        String[] funcNames = handler.getSupportedFuncNames();
        if (funcNames != null) {
            apiHandlers.add(handler);
            for (String funcName : funcNames) {
                apiHandlerMap.put(funcName, handler);
            }
        }
    }

    /**
     * Asynchronous path: the handler receives the handleId together with the arguments, and
     * nothing is returned here. An unknown name is only logged.
     */
    @Override
    public void dispatchGameCall(String funcName, int handleId, String jsonStr)
            throws JSONException {
        ApiHandler apiHandler = apiHandlerMap.get(funcName);
        if (apiHandler != null) {
            apiHandler.handle(funcName, handleId, jsonStr);
        } else {
            LogUtils.tag(LOG_TAG).w("no handler for func name: %s", funcName);
        }
    }

    /**
     * Synchronous path: five names are answered directly, with flags given as "1" or "0", and
     * every other name goes to callHandler. funcName must be non-null, since equals is called on
     * it.
     */
    @Override
    public String handleGameCall(String funcName, String jsonStr) {
        if (funcName.equals("getAppResSearchPathSync")) {
            return JsonUtils.toJson(new String[]{"game_res/"});
        } else if (funcName.equals("isDebug")) {
            return isDebugMode() ? "1" : "0";
        } else if (funcName.equals("isReconnect")) {
            return isReconnecting() ? "1" : "0";
        } else if (funcName.equals("getCountryCode")) {
            return LanguageUtil.getCountryCode();
        } else if (funcName.equals("isOfficial")) {
            return BaseApp.getInstance().isReleaseBuild() ? "1" : "0";
        }
        return callHandler(funcName, jsonStr);
    }

    /**
     * Both a missing handler and a null handler result turn into the empty string, so this method
     * never returns null to the game.
     */
    private String callHandler(String funcName, String jsonStr) {
        ApiHandler apiHandler = apiHandlerMap.get(funcName);
        if (apiHandler != null) {
            String ret = apiHandler.handleAndReturn(funcName, jsonStr);
            return (ret != null) ? ret : "";
        } else {
            LogUtils.tag(LOG_TAG).w("no handler for func name: %s", funcName);
            return "";
        }
    }

    protected boolean isReconnecting() {
        return false;
    }

    /**
     * Ignored once a release has begun; otherwise it goes through exitGame, whose own flag
     * prevents a second exit. The result passed in is not stored; setGameResultData is what
     * records results.
     */
    @Override
    public void notifyGameFinish(String result) {
        if (releasing || released) {
            return;
        } else {
            exitGame();
        }
    }

    /**
     * Empty hooks for subclasses: onDestroyPrepare is meant to precede the final release, and
     * onInitResult is called last in onLittleGameInitResult.
     */
    protected void onDestroyPrepare(int exitCode) {
    }

    protected void onInitResult(int res) {
    }

    /**
     * Answers the game's isDebug query through handleGameCall.
     */
    protected boolean isDebugMode() {
        return DebugGameContext.debugFlag;
    }

    protected void onGameFinish(int exitCode) {
        LogUtils.tag(LOG_TAG).i("onGameFinish");
    }

    /**
     * Disposes any engine subscription on every call, then returns if a release is done or already
     * running. Otherwise it pauses and drops all handlers, sets the lifecycle to 3 and hands the
     * exit code to destroyGame. It never sets released itself.
     */
    private void releaseEngine(int exitCode) {
        if (engineDisposable != null) {
            engineDisposable.dispose();
            engineDisposable = null;
        }
        if (released) {
            return;
        }
        if (releasing) {
            return;
        } else {
            releasing = true;
        }
        for (ApiHandler apiHandler : apiHandlers) {
            apiHandler.onPause();
        }
        apiHandlerMap.clear();
        apiHandlers.clear();
        if (gameView != null) {
            lifecycle.setState(3);
            gameView.destroyGame(exitCode);
        }
        if (initSuccess) {
        }
    }

    /**
     * Uses the same guards as releaseEngine but ends the game inline: state 3, then endGame, then
     * state 4, and only then released. With no game view, released stays false but releasing stays
     * true, so later calls still stop at the releasing check.
     */
    protected void releaseEngineSync() {
        LogUtils.tag(LOG_TAG).i("releaseEngineSync - start");
        if (engineDisposable != null) {
            engineDisposable.dispose();
            engineDisposable = null;
        }
        if (released) {
            return;
        }
        if (releasing) {
            return;
        } else {
            releasing = true;
        }
        // Handlers are paused before both collections are cleared. After that, any game call finds
        // no handler and is only logged as unknown.
        for (ApiHandler apiHandler : apiHandlers) {
            apiHandler.onPause();
        }
        apiHandlerMap.clear();
        apiHandlers.clear();
        if (gameView != null) {
            if (lifecycle != null) {
                lifecycle.setState(3);
            }
            gameView.endGame();
            if (lifecycle != null) {
                lifecycle.setState(4);
            }
            released = true;
        }
        if (gameView != null) {
            gameView.onBackPressed();
        }
        if (initSuccess) {
        }
        LogUtils.tag(LOG_TAG).i("releaseEngineSync - end");
    }

    protected String getExitConfirmMessage() {
        return getString(R.string.message_exit_game_confirm);
    }

    /**
     * When the game has stored a non-empty result through setGameResultData, this exits without
     * asking; otherwise the user confirms in the exit dialog. Nothing happens while the fragment
     * is detached.
     */
    @Override
    public void onExitOk() {
        if (!isAdded()) {
            return;
        }
        if (!TextUtils.isEmpty(lastResult)) {
            exitGame();
            return;
        }

        showExitDialog();
    }

    /**
     * Builds a 260 by 200 dp confirmation dialog. Cancel only closes it. OK exits the game,
     * reports the leave event and dismisses this dialog as well. Without a context it returns
     * silently.
     */
    public void showExitDialog() {
        if (getContext() == null) return;
        final Dialog dialog = new Dialog(getContext(), R.style.dialogTransparent);
        dialog.setContentView(R.layout.dialog_exit_game_confirm);
        final View btnCancel = dialog.findViewById(R.id.btn_cancel);
        final View btnOK = dialog.findViewById(R.id.btn_ok);
        TextView txtMsg = (TextView) dialog.findViewById(R.id.txt_message);
        txtMsg.setText(getExitConfirmMessage());
        dialog.getWindow().setLayout(ScreenUtil.dp2px(260), ScreenUtil.dp2px(200));
        UIUtil.addPressScaleEffect(btnOK, btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                exitGame();
                // type is "1" when the room status is unset or equals 4, and "2" otherwise; for
                // example, status 4 reports "1" and status 2 reports "2".
                String type = "2";
                if (LivingRoomManager.getInstance().getRoomStatusProperty().getValue() == null ||
                        (int) LivingRoomManager.getInstance().getRoomStatusProperty().getValue() == 4) {
                    type = "1";
                }
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_LEAVE_GAME_LIVEROOM, "type", type);
                if (screenMode == 1) {
                    NikoTrackerManager.getInstance().updateLiveGameType(true, 2);
                }
                // exitGame does not close this dialog, so it is dismissed here after the leave
                // event is reported.
                dismiss();
            }
        });
        // FLAG_NOT_FOCUSABLE is set while the dialog is shown and cleared afterwards, and the
        // system UI flags are applied in between.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    protected long getElapsedTime() {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * Runs once per dialog: exitRequested stops repeats from the exit dialog, notifyGameFinish,
     * onExitOk and onDestroyView. The game is told notifyGameExit before releaseEngineSync ends
     * it. Afterwards an event bus event is sent, and any LivingRoomGameFragment child of the
     * parent fragment is removed.
     */
    protected void exitGame() {
        LogUtils.tag(LOG_TAG).i("exitGame");
        if (exitRequested) {
            return;
        }
        LogUtils.tag(LOG_TAG).i("exitGame release");

        exitRequested = true;
        invokeCallback("notifyGameExit", "{}");

        releaseEngineSync();
        EventBusUtil.sendEvent(29);

        // remove the game fragment from the parent fragment, if any
        if (getParentFragment() != null) {
            Fragment fragment = getParentFragment().getChildFragmentManager()
                    .findFragmentByTag(LivingRoomGameFragment.class.getSimpleName());
            if (fragment != null) {
                // commitAllowingStateLoss lets the removal go ahead even after the parent's state
                // has been saved, where a plain commit would throw, which matters when exit runs
                // during teardown.
                getParentFragment().getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * The first rendered frame hides the splash and stops the loading animation subscription. When
     * the fragment is detached, both are left as they are.
     */
    @Override
    public void onLittleGameFirstFrame() {
        LogUtils.tag(LOG_TAG).d("onLittleGameFirstFrame");
        if (isAdded()) {
            mSplash.setVisibility(View.GONE);
            if (null != loadingAnimDisposable) {
                loadingAnimDisposable.dispose();
            }
        }
    }

    /**
     * Called when the engine confirms exit. It sets state 4 and released without touching
     * releasing, so any later release call returns at the released check.
     */
    @Override
    public void onLittleGameExitOK() {
        LogUtils.tag(LOG_TAG).d("onLittleGameExitOK");
        if (gameView != null) {
            gameView.onBackPressed();
        }
        if (lifecycle != null) {
            lifecycle.setState(4);
        }
        released = true;
        if (gameView != null) {
            gameView.onLowMemory();
        }
    }

    /**
     * initFinished is set before the isAdded check, so it is recorded even for a detached
     * fragment; the rest needs the fragment attached. Any nonzero code shows a toast containing
     * the code and releases the engine. For games flagged for log upload, it also reports logs for
     * the hour before now (end minus 3600000 ms).
     */
    @Override
    public void onLittleGameInitResult(int res) {
        LogUtils.tag(LOG_TAG).d("onLittleGameInitResult: %d", res);
        initFinished = true;
        if (!isAdded()) {
            return;
        }
        if (res == 0) {
            initSuccess = true;
        }
        if (res != 0) {
            ToastUtil.showToast3(String.format(getString(R.string.message_game_load_failed), String.valueOf(res)));
            releaseEngineSync();
        }
        if (res == 0) {
            AdEventReporter.getInstance().onGameOpenSuccess();
        } else {
            if (PokoLogManager.getInstance().isGameNeedUploadLog(gameId) && null != gameContext) {
                long end = System.currentTimeMillis();
                PokoLogManager.getInstance().reportLog("game open failed", "game open failed name=" + gameContext.game.ename + " id=" + gameId, end - 3600000, end);
            }
            // Only this code removes the local game entry; other failure codes leave it in place.
            if (res == RESULT_FILE_MISSING) {
                GameInfoManager.getInstance().removeLocalGame(gameId);
            }
        }
        onInitResult(res);
    }

    /**
     * Results that arrive after exit has begun are dropped. A non-empty stored result lets
     * onExitOk skip the confirmation dialog.
     */
    @Override
    public void setGameResultData(String result) {
        if (exitRequested) {
            return;
        }
        this.lastResult = result;
        LogUtils.tag(LOG_TAG).d("result: %s", lastResult);
    }

    @Override
    public boolean isGameStarted() {
        return engineReady;
    }

    @Override
    public void setGameStarted(boolean started) {
        engineReady = started;
    }

    @Override
    public long getGameDuration() {
        return startTime;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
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
        return guideEnabled;
    }

    @Override
    public void setVolumeMuted(boolean volumeMuted) {
        this.guideEnabled = volumeMuted;
    }

    @Override
    public ResizeLayout getGameLayout() {
        return mGameViewContainer;
    }

    /**
     * Lets the game set lifecycle states directly; calls before the lifecycle exists are ignored.
     */
    @Override
    public void notifyGameState(int state) {
        if (lifecycle != null) {
            lifecycle.setState(state);
        }
    }

    @Override
    public boolean isFinishing() {
        return false;
    }

    /**
     * Delegates to the host activity's lifecycle manager, so the returned transformer ends streams
     * on that activity's event, not on this dialog's. The cast requires a NikoLivingRoomActivity.
     */
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return ((NikoLivingRoomActivity) getActivity()).getRxActivityLifeManager().bindUntilEvent(event);
    }


    /**
     * Teardown marks broadcasting off, then calls exitGame, whose flag makes repeat calls
     * harmless. The purchase listener and recharge subscription registered in onViewCreated are
     * removed at the end.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LivingRoomManager.getInstance().setBroadcasting(false);
        exitGame();

        if (loadingAnimDisposable != null) {
            loadingAnimDisposable.dispose();
        }
        if (initFinished && !released && !releasing) {
            int exitCode = EXIT_CODE_OK;
            this.onDestroyPrepare(exitCode);
            this.releaseEngineSync();
        }

        if (purchaseListener != null) {
            PayManager.getInstance().removeOnPurchaseListener(purchaseListener);
        }
        RxUtils.dispose(rechargeDisposable);
        LogUtils.tag(LOG_TAG).i("onDestroy end");
    }

    /**
     * Both overloads drop the call when there is no game view, for example after an unsupported
     * engine type, so callers never need to check for one.
     */
    @Override
    public void invokeCallback(String funcName, int statusCode, String data) {
        if (gameView != null) {
            gameView.notifyGameWithArg(funcName, statusCode, data);
        }
    }

    @Override
    public void invokeCallback(String funcName, String data) {
        if (gameView != null) {
            gameView.notifyGame(funcName, data);
        }
    }

    @Override
    public void onLogInfo(String s) {

    }

    public void setDismissCallback(Callback callback) {
        dismissCallback = callback;
    }

    //小游戏授权的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions,
            @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is checked again instead of reading grantResults. The pending path is
        // cleared before saving, so a repeated reply saves nothing more.
        if (REQUEST_CODE_WRITE_STORAGE == requestCode && getActivity() != null) {
            boolean isWriteStorage = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (isWriteStorage && !TextUtils.isEmpty(pendingImagePath)) {
                final String imagePath = pendingImagePath;
                pendingImagePath = null;
                saveImage(imagePath);
            }
        }
    }

    /**
     * Without write permission, the path is held in pendingImagePath and the request is made; a
     * second call before the reply replaces the held path.
     */
    @Override
    public void saveImageToAlbum(String imagePath) {
        if (getActivity() == null) {
            return;
        }
        boolean isWriteStorage = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!isWriteStorage) {
            pendingImagePath = imagePath;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_STORAGE);
        } else {
            saveImage(imagePath);
        }
    }

    /**
     * The gallery write runs on the io scheduler, away from the caller's thread; any exception is
     * only printed.
     */
    private void saveImage(final String imagePath) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    ImageUtil.saveToGallery(new File(imagePath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected boolean isReleasing() {
        return releasing;
    }

    protected boolean isReleased() {
        return released;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Window attributes are set here because the dialog window exists by onStart. The height is
     * three quarters of ScreenUtil.getScreenWidth() plus 35 dp. For example, 2000 px gives 1500 px plus 35 dp.
     */
    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ScreenUtil.getScreenWidth() * 3 / 4 + ScreenUtil.dp2px(35);

        getDialog().getWindow().setAttributes(layoutParams);

        getDialog().setCanceledOnTouchOutside(false);

        // Set again on every onStart; each dismissal is reported to dismissCallback, when one is
        // set, with true.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != dismissCallback) {
                    dismissCallback.onCallback(true);
                }
            }
        });
        if (gameView != null) {
            gameView.onNetworkChange();
        }

    }

    /**
     * Listener with confirm and cancel callbacks, each receiving the button that was clicked.
     */
    public interface DialogListener {

        void onConfirm(View button);

        void onCancel(View button);
    }
}
