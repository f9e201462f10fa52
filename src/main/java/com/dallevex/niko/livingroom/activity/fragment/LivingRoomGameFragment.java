/*
 * Hosts a mini game inside the living-room screen. It reads the current Game from LiveGameManager,
 * builds a Lua or JS game view, starts it in the ResizeLayout container and routes the game's
 * calls to a table of ApiHandlers keyed by function name. The app talks back to the game through
 * invokeCallback, for purchase and recharge results, soft-keyboard hiding and exit. While the game
 * runs it forces immersive full screen, shows a float ball that opens a room pop fragment and
 * relays room chat, gifts and rank notices, and in screenMode 2 it fills a top-five rank list.
 * Teardown goes through exitGame and releaseEngineSync, guarded by exitRequested, releasing and
 * engineReleased, so the engine is ended at most once.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.event.LivingHideTopContainerEvent;
import com.dallevex.niko.livingroom.event.LivingShowTopContainerEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.util.LiveGameManager;
import com.dallevex.niko.livingroom.widget.LivingRoomGameFloatView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.LiveRoomUserInfoRankData;
import com.dallevex.omhcg.hcg.RechargeResultNotice;
import com.dallevex.omhcg.hcg.RoomGameRankNotice;
import com.dallevex.omhcg.hcg.UserEnterRoomNotice;
import com.dallevex.omhcg.manager.AdEventReporter;
import com.dallevex.omhcg.manager.GameUserActionManager;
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
import com.dallevex.omhcg.ui.game.handler.VoiceApiHandler;
import com.dallevex.omhcg.ui.game.handler.single.RequestShareGameHandler;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.ImageUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;
import com.dallevex.websocket.RxWebSocket;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;
import com.yy.sdk.crashreport.CrashReport;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseFragment;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LivingRoomGameFragment extends BaseFragment implements LivingRoomPopFragmentForAudio.LivingRoomPopViewListener, LivingRoomGameFloatView.LivingRoomGameFloatViewListener, AppCallInterface, BaseGameView.Callback, ILittleGameInterface {
    public static final int STATUS_GAME_UNKNOWN = -1;
    public static final int STATUS_GAME_NORMAL = 0;
    public static final int STATUS_GAME_LITTLE = 1;
    public static final int STATUS_GAME_FINISH_INIT_SUCC = 2;
    public static final int STATUS_GAME_RELEASE_GAME = 3;
    public static final int STATUS_GAME_FINISH = 4;
    public static final int STATUS_GAME_STEP_FIVE = 5;
    public static final int STATUS_GAME_STEP_SIX = 6;
    public static final int STATUS_GAME_STEP_SEVEN = 7;
    public static final int STATUS_GAME_STEP_EIGHT = 8;
    static final String LOG_TAG = "LivingRoomGameFragment";
    private static final String POP_FRAGMENT_TAG = "livingRoomFragment";
    /**
     * Bundle key for the system UI visibility flags. initViewsAndEvents reads them and
     * onDestroyView puts them back on the decor view when the game closes.
     */
    private static final String RESTORE_WINDOW_FLAG = "RESTORE_WINDOW_FLAG";


    public static final String EXTRA_GAME_ENGINEMODEL = "EXTRA_GAME_ENGINEMODEL";
    public static final String EXTRA_GAME_ENGINEMODEL_JS = "EXTRA_GAME_ENGINEMODEL_JS";
    public static final String EXTRA_GAME_ENGINEMODEL_LUA = "EXTRA_GAME_ENGINEMODEL_LUA";
    public static final String EXTRA_GAME_ID = "EXTRA_GAME_ID";
    public static final String EXTRA_GAME_NAME = "EXTRA_GAME_NAME";
    public static final String EXTRA_GAME_ZIP = "EXTRA_GAME_ZIP";
    public static final String EXTRA_GAME_URL = "EXTRA_GAME_URL";
    public static final String EXTRA_USE_PROXY_SERVER = "EXTRA_USE_PROXY_SERVER";
    public static final String EXTRA_GAME = "EXTRA_GAME";
    public static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    /**
     * mGameViewContainer 初始化后的可见区域像素
     */
    private final Rect visibleFrame = new Rect();

    /**
     * 游戏加载成功
     */
    public static final int LOAD_RESULT_SUCCESS = 0;
    /**
     * Result codes as passed to onLittleGameInitResult. Only SUCCESS and RES_OCCUPIED get special
     * handling there; RES_OCCUPIED makes GameInfoManager reset the game's resources.
     */
    public static final int LOAD_RESULT_INIT_FAILED = -1;
    public static final int LOAD_RESULT_ROOM_EXCLUSIVE = -2;
    public static final int LOAD_RESULT_RES_NOT_DOWNLOADED = -3;
    public static final int LOAD_RESULT_RES_OCCUPIED = -4;
    /**
     * Request code matched in onRequestPermissionsResult to resume a save that saveImageToAlbum
     * had to defer.
     */
    private static final int REQUEST_CODE_WRITE_STORAGE = 1;
    /**
     * 1.Engine正在释放；2只释放一次
     */
    private boolean releasing;
    /**
     * 引擎是否已经释放掉
     */
    private boolean engineReleased;
    private NikoLivingRoomContentFragmentForAudio contentFragment;
    /**
     * The game view is attached to this container. Its global layout also drives soft-keyboard
     * detection and, above API 27, the deferred game start.
     */
    @Bind(R.id.game_view_container)
    ResizeLayout mGameViewContainer;
    @Bind(R.id.svga_anim)
    SVGAImageView mSVGAImageView;
    @Bind(R.id.splash)
    View mSplash;

    private Disposable releaseDisposable;
    @Bind(R.id.iv_back)
    ImageView iv_back;//返回
    @Bind(R.id.iv_help)
    ImageView iv_help;

    /**
     * Built by initFromGameContext only when LiveGameManager has a game. It stays null otherwise,
     * and then startGame returns without doing anything.
     */
    private GameContext gameContext;

    /**
     * These fields are copied from the Game in initFromGameContext. They keep their defaults (0 or
     * null) when no game was available.
     */
    protected int gameId;
    protected String gameIdString;
    protected String gameEname;
    protected String gameFilePath;
    protected int gameCategory;
    /**
     * Set in startGame to the inverse of the global game background-music preference. The game
     * reads and changes it through isVolumeMuted and setVolumeMuted.
     */
    protected boolean volumeMuted;
    /**
     * Created in onViewCreated before any handler, and every handler is given this same instance.
     * States set here: 1 on start and resume, 2 on pause, 3 before the engine is ended and 4
     * after. notifyGameState can also set any state.
     */
    protected GameLifecycle lifecycle;
    /**
     * Kept so that onDestroyView can remove the same instance from PayManager.
     */
    protected PurchaseResultListener purchaseListener;
    /**
     * Taken from Game.screenMode. With 1, the rank widgets are hidden at start and a watch event
     * is reported. With 2, rank notices also refill the on-screen list.
     */
    private int screenMode;
    /**
     * 是否退出游戏
     */
    protected boolean exitRequested = false;
    /**
     * 游戏初始化完成标志
     */
    protected boolean initCompleted = false;
    /**
     * 游戏初始化成功标志
     */
    protected boolean initSucceeded = false;

    protected boolean gameSuspended = false;
    /**
     * 引擎类型
     */
    private int engineType;

    private String gameMd5;
    /**
     * 游戏运行结果
     */
    protected String gameResult;
    /**
     * The last keyboard state seen by the layout listener. setSoftInputVisible acts only when this
     * value changes.
     */
    private boolean softInputVisible;
    /**
     * Created in onViewCreated. Most callers check it for null before use.
     */
    BaseGameView gameView = null;
    /**
     * Web socket subscription for recharge notices. It is disposed in onDestroyView.
     */
    private Disposable rechargeSubscription;

    @Bind(R.id.my_rank)
    View myRankView;//我的排名view
    @Bind(R.id.tv_th)
    TextView tvMyTh;//第N名
    @Bind(R.id.tv_name)
    TextView tvMyRankName;//昵称
    @Bind(R.id.tv_score)
    TextView tvMyRankScore;//积分
    @Bind(R.id.rv_rank)
    RecyclerView ryRankView;//排行列表view
    @Bind(com.dallevex.pokogame.R.id.iv_rank)
    ImageView ivRank;//排行图标
    @Bind(R.id.iv_hide_rank)
    ImageView rvHideRank;//隐藏排行view

    /**
     * Created in initViewsAndEvents and backed by rankList and rankType.
     */
    private RankAdapter rankAdapter;
    private int rankType; //排行榜类型
    /**
     * Holds at most five entries. updateRankList replaces them all at once.
     */
    private List<LiveRoomUserInfoRankData> rankList = new ArrayList<>();//游戏玩家排行
    @Bind(R.id.float_ball)
    LivingRoomGameFloatView mFloatBall;
    /**
     * The game sets this through setStartTime and getElapsedTime measures from it. Until it is
     * set, the elapsed time equals System.currentTimeMillis().
     */
    private long startTime;
    /**
     * Created on the first float-ball click and reused on later clicks.
     */
    private LivingRoomPopFragmentForAudio popFragment;
    private int restoreWindowFlag;

    /**
     * Loading-animation subscription. It is bound to the fragment's DESTROY event, disposed on the
     * first game frame and disposed again in onDestroyView.
     */
    private Disposable animationDisposable;

    private long stopTimeMillis;
    /**
     * Path kept while storage permission is being requested. onRequestPermissionsResult uses it
     * once and clears it.
     */
    private String pendingImagePath;

    /**
     * Creating the fragment also marks LiveGameManager active; releaseEngineSync marks it inactive
     * again. restoreWindowFlag should hold the decor view's system UI flags that are to be
     * restored when the game closes.
     */
    public static LivingRoomGameFragment newInstance(long mRoomId, long mAnchorId, int restoreWindowFlag) {
        LiveGameManager.getInstance().setActive(true);
        LivingRoomGameFragment fragment = new LivingRoomGameFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", mRoomId);
        bundle.putLong("anchorId", mAnchorId);
        bundle.putInt(RESTORE_WINDOW_FLAG, restoreWindowFlag);
        fragment.setArguments(bundle);
        LogUtils.tag(LivingRoomGameFragment.class.getSimpleName()).d("newInstance === mRoomId : " + mRoomId + ", mAnchorId : " + mAnchorId);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout whose ids the view binder looks up. attachToRoot is false because
        // the fragment manager adds the view itself.
        return inflater.inflate(R.layout.fragment_live_game, container, false);
    }

    /**
     * The order of steps matters. initFromGameContext runs first because it sets engineType,
     * screenMode and the game fields read below. gameView must exist before startGameWhenReady and
     * before the pay listeners call invokeCallback. lifecycle is created before startGame sets its
     * state.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFromGameContext();
        // engineType 2 selects the JS view. 1 and any other value fall back to the Lua view,
        // including 0 when no game was found.
        if (engineType == 1) {
            gameView = new LuaGameView((NikoLivingRoomActivity) getActivity(), this);
        } else if (engineType == 2) {
            gameView = new JsGameView((NikoLivingRoomActivity) getActivity(), this);
        } else {
            gameView = new LuaGameView((NikoLivingRoomActivity) getActivity(), this);
        }
        gameView.clearGame();
        super.onCreate(savedInstanceState);
        lifecycle = new GameLifecycle();
        // Registers this fragment for the @Subscribe handlers at the end of the class.
        // onDestroyView unregisters it.
        EventBusManager.register(this);
        mFloatBall.setFloatViewListener(this);
        gameView.initGame();
        // Orientation follows LiveGameManager.isLandscape(). onDestroyView requests portrait again
        // only when this was landscape.
        if (LiveGameManager.getInstance().isLandscape()) {
            if (getActivity() != null) {
                LogUtils.tag("LivingRoomGameFragment").d("SCREEN_ORIENTATION_LANDSCAPE");
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (getActivity() != null) {
                LogUtils.tag("LivingRoomGameFragment").d("SCREEN_ORIENTATION_PORTRAIT");
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        // These immersive full-screen flags hide both system bars. The listener below applies them
        // again whenever the system reports a visibility change.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION// hide nav bar
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Does not reapply the flags once the activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) return;
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION// hide nav bar
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        });

        // If the animation fails to load, the error is only logged and the splash stays up without
        // an animation.
        animationDisposable = GameLoadingAnimationLoader.loadAnimation().compose(getRxFragmentLifeManager().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<SVGAVideoEntity>() {
                    @Override
                    public void accept(SVGAVideoEntity svgaVideoEntity) throws Exception {
                        mSVGAImageView.setVideoItem(svgaVideoEntity);
                        mSVGAImageView.startAnimation();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag("LivingRoomGameFragment").e(throwable);
                    }
                });

        // Starts now or after the first layout, depending on the API level.
        startGameWhenReady();
        softInputVisible = false;
        // Keyboard detection: when the container is at least 50 dp taller than the visible window
        // frame, the soft input counts as shown. For example, at density 3 the threshold is 150
        // px. A 1,920 px container with a 1,100 px visible frame differs by 820 px, so the
        // keyboard counts as visible.
        final int threshold = ScreenUtil.dpToPx(50.0F);

        mGameViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mGameViewContainer.getWindowVisibleDisplayFrame(visibleFrame);
                int diff = mGameViewContainer.getHeight() - visibleFrame.height();
                if (diff >= threshold) {
                    setSoftInputVisible(true);
                } else {
                    setSoftInputVisible(false);
                }
            }
        });

        // Only successful purchases (result.code 0) are forwarded. The game gets notifyDeposit
        // with from=1 and the order fields as a JSON string. If a JSONException is thrown, only
        // the fields put before it are sent.
        PayManager.getInstance().addOnPurchaseListener(purchaseListener = new PurchaseResultListener() {
            @Override
            public void onPurchaseResult(int responseCode, @android.support.annotation.NonNull PayResult result) {
                LogUtils.d("onPurchaseCompleted responseCode:" + responseCode);
                if (result == null) return;
                if (result.code == 0) {
                    LogUtils.d("onPurchaseCompleted call ApiBridge.AppToGame.notifyDeposit");
                    JSONObject params = new JSONObject();
                    try {
                        params.put("from", 1);
                        params.put("code", result.code);
                        params.put("productId", result.productId);
                        params.put("orderId", result.orderId);
                        params.put("businessOrderId", result.businessOrderId);
                        params.put("originalJson", result.originalJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    invokeCallback("notifyDeposit", params.toString());
                }

            }

            @Override
            public void onPurchaseStart() {
            }

            @Override
            public void onPurchaseFinish() {
            }
        });

        // Recharge notices are always forwarded as notifyDeposit with from=2. A null notice still
        // sends a JSON object that holds only from. App event 67 is posted before the game is
        // told.
        rechargeSubscription = RxWebSocket.observeById(6000, RechargeResultNotice.class)
                .subscribe(new Consumer<RechargeResultNotice>() {
                    @Override
                    public void accept(RechargeResultNotice rechargeResultNotice) throws Exception {
                        LogUtils.d("RechargeResultNotice");
                        JSONObject response = new JSONObject();
                        try {
                            if (rechargeResultNotice != null) {
                                response.put("udbId", rechargeResultNotice.udbId);
                                response.put("businessId", rechargeResultNotice.businessId);
                                response.put("chargeAmount", rechargeResultNotice.chargeAmount);
                                response.put("dealTime", rechargeResultNotice.dealTime);
                                response.put("accountType", rechargeResultNotice.accountType);
                                response.put("businessOrderId", rechargeResultNotice.businessOrderId);
                                response.put("useableBalance", rechargeResultNotice.useableBalance);
                                response.put("productId", rechargeResultNotice.productId);
                            }
                            response.put("from", 2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        EventBusUtil.sendEvent(67);
                        invokeCallback("notifyDeposit", response.toString());
                    }
                });

        // In screenMode 1 all rank widgets start hidden, the rank icon included. Other modes show
        // the list and the own-rank row with the icon hidden. The game type is reported only when
        // LivingRoomManager says it has not been reported yet.
        if (screenMode == 1) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_WATCH_LIVEGAME, "roomid", LivingRoomManager.getInstance().getRoomId() + "", "type", "4", "gameId", gameIdString);
            rvHideRank.setVisibility(View.GONE);
            ryRankView.setVisibility(View.GONE);
            ivRank.setVisibility(View.GONE);
            myRankView.setVisibility(View.GONE);
            if (!LivingRoomManager.getInstance().isGameTypeReported()) {
                NikoTrackerManager.getInstance().updateLiveGameType(true, 1);
            }
        } else {
            rvHideRank.setVisibility(View.VISIBLE);
            ryRankView.setVisibility(View.VISIBLE);
            myRankView.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
        }

        // The rank icon and the hide button toggle each other: showing the list hides the icon,
        // and hiding the list shows it. updateMyRank reads the icon's visibility to decide whether
        // the own-rank row may show.
        ivRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvHideRank.setVisibility(View.VISIBLE);
                ryRankView.setVisibility(View.VISIBLE);
                ivRank.setVisibility(View.GONE);
                myRankView.setVisibility(View.VISIBLE);
            }
        });
        rvHideRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvHideRank.setVisibility(View.GONE);
                ryRankView.setVisibility(View.GONE);
                myRankView.setVisibility(View.GONE);
                ivRank.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onGameStart() {
        LogUtils.tag(LivingRoomGameFragment.LOG_TAG).d("onGameStart");
    }

    /**
     * 点击帮助
     */
    public void onHelpClicked() {
        invokeCallback("notifyClickHelp", "{}");
    }

    /**
     * @return true:消耗掉
     */
    @Override
    public boolean onBackPress() {
        // Always consumes back and asks for confirmation instead of leaving. The actual exit runs
        // only from the dialog's OK button.
        showExitDialog();
        return true;
    }

    /**
     * Acts only on changes. Only the change from shown to hidden is reported to the game, with
     * callback id 0. Becoming visible just updates the flag.
     */
    private void setSoftInputVisible(boolean softInputVisible) {
        if (this.softInputVisible != softInputVisible) {
            this.softInputVisible = softInputVisible;
            LogUtils.tag(LivingRoomGameFragment.LOG_TAG).d("setSoftInputVisible %s", this.softInputVisible);
            if (!this.softInputVisible) {
                invokeCallback("notifySoftInputHide", 0, "");
            }
        }
    }

    /**
     * When there is no game, it records crash-report extras and returns early, leaving gameContext
     * null. The rest of onViewCreated still runs, but startGame then does nothing. The file path,
     * md5 and category come from GameInfoManager, keyed by game id.
     */
    protected void initFromGameContext() {
        Game game = LiveGameManager.getInstance().getGame();
        if (game == null) {
            LogUtils.tag(LivingRoomGameFragment.LOG_TAG).e("initFromGameContext - game is null");
            Map<String, String> ext = new HashMap<String, String>();
            ext.put("gameId", String.valueOf(gameId));
            ext.put("game", String.valueOf(game == null ? "null" : "notNull"));
            CrashReport.setExtInfo(ext);
            return;
        }
        gameContext = new GameContext();
        gameContext.game = game;
        gameContext.source = "live";

        gameId = game.gameId;
        engineType = game.engineType;
        gameIdString = String.valueOf(gameId);
        gameEname = game.ename;
        gameCategory = GameInfoManager.getInstance().getGameCategory(gameId);
        gameFilePath = GameInfoManager.getInstance().getGameFilePath((long) gameId);
        screenMode = game.screenMode;
        LogUtils.d("mGameFilePath:" + gameFilePath);
        gameMd5 = GameInfoManager.getInstance().getGameMd5((long) gameId);
        Map<String, String> ext = new HashMap<String, String>();
        ext.put("gameId", String.valueOf(gameId));
        ext.put("engineType", String.valueOf(engineType));
        ext.put("game", String.valueOf(game == null ? "null" : "notNull"));
        CrashReport.setExtInfo(ext);
    }

    /**
     * Returns the source string kept by LiveGameManager, which startGame passes on as the resource
     * path.
     */
    protected String getGameResourcePath() {
        return LiveGameManager.getInstance().getGameFrom();
    }

    /**
     * The listener removes itself before starting, so the game starts once. It returns early while
     * the fragment is not added. On API 27 and below the game starts at once.
     */
    private void startGameWhenReady() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            // API 28 以上等待首次布局完成后再启动游戏
            mGameViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (!isAdded()) return;
                    mGameViewContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    startGame(mGameViewContainer, gameId, gameEname, gameFilePath, getGameResourcePath(), isSpectatorMode(), isTopUpAllowed(), gameMd5);
                }
            });
        } else {
            startGame(mGameViewContainer, gameId, gameEname, gameFilePath, getGameResourcePath(), isSpectatorMode(), isTopUpAllowed(), gameMd5);
        }
    }

    /**
     * Both hooks return false here. Subclasses can override them to change the two flags passed to
     * startGame.
     */
    protected boolean isSpectatorMode() {
        return false;
    }

    protected boolean isTopUpAllowed() {
        return false;
    }


    /**
     * Resumes the engine only if it has not been released, and clears paused. Only state 2 is
     * moved back to 1, so a game in state 3 or 4 is not marked as running.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(LivingRoomGameFragment.this.getActivity());
        if (!engineReleased && gameView != null) {
            gameView.resumeGame();
        }
        paused = false;
        if (lifecycle != null && lifecycle.getState() == 2) {
            lifecycle.setState(1);
        }
    }

    /**
     * The mirror of onResume: state 1 becomes 2. paused is set even after the engine has been
     * released.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(LivingRoomGameFragment.this.getActivity());
        if (!engineReleased && gameView != null) {
            gameView.pauseGame();
        }
        paused = true;
        if (lifecycle != null && lifecycle.getState() == 1) {
            lifecycle.setState(2);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (gameView != null) {
            gameView.onNetworkChange();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (gameView != null) {
            gameView.onAppBackground();
        }
        stopTimeMillis = System.currentTimeMillis();
    }

    /**
     * Does nothing without a gameContext. Otherwise it sets lifecycle to 1 and builds and resumes
     * the handler table before the engine starts, so calls the game makes while starting already
     * find a handler. It then starts the engine, preloads it, attaches the view to the container
     * and asks the room to hide its top container.
     */
    private void startGame(ResizeLayout layout, int gameId, String gameName, String gameFilePath, String gameResourcePath, boolean spectatorMode, boolean topUpAllowed, String md5) {
        if (gameContext == null) {
            return;
        }

        lifecycle.setState(1);
        registerApiHandlers();
        for (ApiHandler handler : apiHandlers) {
            handler.onResume();
        }

        BaseGameView currentGameView = gameView;
        // 调试模式
        if (DebugGameContext.enabled &&
                (BaseApp.getInstance().getChannel().equals("dev")
                        || BaseApp.getInstance().getChannel().equals("qa")
                        || BaseApp.getInstance().getChannel().equals("topup"))) {
            // Reached only when DebugGameContext is enabled and the channel is dev, qa or topup.
            // It starts with the debug game id, uid, token and language, then resets the debug
            // context so the next start takes the normal path.
            GameUserActionManager.getInstance().requestGameUserAction(DebugGameContext.gameMode);
            Log.i(LOG_TAG, "start game in debug mode: " + DebugGameContext.gameMode + " " + DebugGameContext.gameId + " " + DebugGameContext.token);
            gameView.startGame(getActivity(),
                    engineType, "测试游戏", DebugGameContext.gameId, DebugGameContext.uid, DebugGameContext.token, "",
                    DebugGameContext.language, false, false, "");
            DebugGameContext.reset();
        } else {
            // The normal start uses the file path and md5 looked up in initFromGameContext,
            // together with the system language id.
            gameView.startGame(getActivity(),
                    engineType, gameName, "", "hy_main.js", gameResourcePath, gameFilePath, LanguageUtil.getSystemLanguageLcid(),
                    spectatorMode, topUpAllowed, md5);
        }
        prepareGameView();

        // Muted when the global game background-music preference is off.
        volumeMuted = !PrefUtil.getInstance().isGlobalGameBgm();
        gameView.attachView(layout);
        EventBusManager.post(new LivingHideTopContainerEvent());
    }

    public void prepareGameView() {
        if (gameView != null) {
            gameView.preloadGame();
        }
    }

    // ----------------------------------------------------------------
    //                        Player api
    // ----------------------------------------------------------------
    private List<ApiHandler> apiHandlers = new ArrayList<ApiHandler>();
    /**
     * apiHandlers keeps registration order for the onResume and onPause calls to every handler,
     * while apiHandlerMap routes each function name to one handler. When two handlers declare the
     * same name, the later one wins. Both are cleared on release, so game calls after that reach
     * the no-handler branch.
     */
    private Map<String, ApiHandler> apiHandlerMap = new HashMap<String, ApiHandler>();

    /**
     * Called from startGame and needs lifecycle and gameContext to exist. Every handler shares the
     * fragment's lifecycle and gets this fragment as its callback. The voice handler gets a list
     * holding only the current user's uid.
     */
    protected void registerApiHandlers() {
        registerApiHandler(new UserInfoApiHandler(lifecycle, this));
        registerApiHandler(new ImageDataApiHandler(lifecycle, this, getActivity()));
        registerApiHandler(new CommonApiHandler(lifecycle, this, gameId));
        registerApiHandler(new SinglePlayerGameApiHandler(getActivity(), lifecycle, this, gameId));
        registerApiHandler(new GameDbKVDataApiHandler(lifecycle, this, gameId));
        registerApiHandler(new GameRankDataApiHandler(lifecycle, this, gameId));
        registerApiHandler(new GameUserActionApiHandler(lifecycle, this, gameId));
        registerApiHandler(new EmojiConfigApiHandler(lifecycle, this, gameId));
        registerApiHandler(new NetworkStatusApiHandler(lifecycle, this));
        registerApiHandler(new ProxyServerApiHandler(lifecycle, this));
        registerApiHandler(new FriendApiHandler(lifecycle, this));
        registerApiHandler(new RequestShareGameHandler(getActivity(), gameContext.game, lifecycle, this));
        registerApiHandler(new UploadImageHandler(gameId, lifecycle, this));
        registerApiHandler(new GameGoodsHandler(gameId, lifecycle, this));
        registerApiHandler(new GameEventReportHandler(lifecycle, this));
        registerApiHandler(new TarsReqHandler(lifecycle, this));
        registerApiHandler(new GameInfoHandler(gameId, lifecycle, this));
        registerApiHandler(new PayApiHandler(getActivity(), lifecycle, this));

        List<Long> ids = new ArrayList<>();
        ids.add(UserManager.getUid());
        registerApiHandler(new VoiceApiHandler(lifecycle, this, ids, gameId, (AppCompatActivity) getActivity()));
    }

    /**
     * A handler that reports null names is dropped entirely and not even kept in the list. An
     * empty array keeps the handler in the list but maps no names.
     */
    protected final void registerApiHandler(ApiHandler handler) {
        String[] supportedApis = handler.getSupportedFuncNames();
        if (supportedApis == null) {
            return;
        }
        apiHandlers.add(handler);
        for (String apiName : supportedApis) {
            apiHandlerMap.put(apiName, handler);
        }
    }


    /**
     * The asynchronous route, which passes the callbackId to the handler. Unknown names are only
     * logged, so no reply reaches the game for that callbackId.
     */
    @Override
    public void dispatchGameCall(String funcName, int callbackId, String args) throws JSONException {
        ApiHandler handler = apiHandlerMap.get(funcName);
        if (handler != null) {
            handler.handle(funcName, callbackId, args);
        } else {
            LogUtils.tag(LOG_TAG).w("no handler for func name: %s", funcName);
        }
    }

    /**
     * The synchronous route. Five names are answered here directly, with flags given as "1" or
     * "0". Everything else falls through to the handler table.
     */
    @Override
    public String handleGameCall(String funcName, String args) {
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
        return handleApiCall(funcName, args);
    }

    /**
     * A null result and a missing handler both become an empty string, so the game always receives
     * a non-null string.
     */
    private String handleApiCall(String funcName, String args) {
        ApiHandler handler = apiHandlerMap.get(funcName);
        if (handler != null) {
            String result = handler.handleAndReturn(funcName, args);
            return result == null ? "" : result;
        } else {
            LogUtils.tag(LOG_TAG).w("no handler for func name: %s", funcName);
            return "";
        }
    }

    protected boolean isDebugMode() {
        return DebugGameContext.debugFlag;
    }

    protected boolean isReconnecting() {
        return false;
    }

    /**
     * Ignored once release has begun. Otherwise it takes the same exit path as the dialog's OK
     * button. The result argument is not stored.
     */
    @Override
    public void notifyGameFinish(String result) {
        if (releasing || engineReleased) return;
        exitGame();
    }

    protected void onGameFinish(int code) {
        LogUtils.tag(LOG_TAG).i("onGameFinish");
    }

    // ----------------------------------------------------------------
    //                            Exit
    // ----------------------------------------------------------------

    private void destroyGame(int code) {
        if (releaseDisposable != null) {
            releaseDisposable.dispose();
            releaseDisposable = null;
        }
        if (engineReleased) return;
        if (releasing) return;
        releasing = true;
        for (ApiHandler handler : apiHandlers) {
            handler.onPause();
        }
        apiHandlerMap.clear();
        apiHandlers.clear();
        if (gameView != null) {
            lifecycle.setState(3);
            gameView.destroyGame(code);
        }
    }

    protected void onGameRelease(int code) {
    }

    /**
     * A single-shot release. releasing is set before any work and never reset, so a second call
     * returns early, as does destroyGame. Handlers are paused and unregistered first, so no game
     * call is dispatched during shutdown. The engine is then ended, with lifecycle 3 before and 4
     * after. LiveGameManager is marked inactive at the end, even when there is no game view.
     */
    protected void releaseEngineSync() {
        LogUtils.tag(LOG_TAG).i("releaseEngineSync - start");
        if (releaseDisposable != null) {
            releaseDisposable.dispose();
            releaseDisposable = null;
        }
        if (engineReleased) return;
        if (releasing) return;
        releasing = true;

        for (ApiHandler handler : apiHandlers) {
            handler.onPause();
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
            engineReleased = true;
        }

        if (gameView != null) {
            gameView.onBackPressed();
        }
        LogUtils.tag(LOG_TAG).i("releaseEngineSync - end");
        LiveGameManager.getInstance().setActive(false);
    }

    protected void onGameInitResult(int code) {
    }

    protected String getExitConfirmMessage() {
        return getString(R.string.message_exit_game_confirm);
    }

    /**
     * Exits straight away when the game has already reported a result. With no result, the user is
     * asked to confirm first.
     */
    @Override
    public void onExitOk() {
        if (!isAdded()) return;

        if (!TextUtils.isEmpty(gameResult)) {
            exitGame();
        } else {
            showExitDialog();
        }
    }

    public interface DialogListener {
        void onDialogPositive(View view);

        void onDialogNegative(View view);
    }


    /**
     * Builds a new confirm dialog on each call. Cancel only closes it.
     */
    public void showExitDialog() {
        if (getContext() == null) return;
        final Dialog dialog = new Dialog(getContext(), R.style.dialogTransparent);

        dialog.setContentView(R.layout.dialog_exit_game_confirm);
        final View btnCancel = dialog.findViewById(R.id.btn_cancel);
        final View btnOk = dialog.findViewById(R.id.btn_ok);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.txt_message);
        txtMessage.setText(getExitConfirmMessage());

        // A fixed 260 x 200 dp window, for example 780 x 600 px at density 3.
        dialog.getWindow().setLayout(ScreenUtil.dpToPx(260.0F), ScreenUtil.dpToPx(200.0F));

        UIUtil.addPressScaleEffect(btnOk, btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Exits first, then reports the leave event. type is "2" when the room status is known and
        // not 4, and "1" otherwise. screenMode 1 also updates the live game type.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                exitGame();
                String type = "1";
                if (LivingRoomManager.getInstance().getRoomStatusProperty().getValue() != null
                        && LivingRoomManager.getInstance().getRoomStatusProperty().getValue().intValue() != 4) {
                    type = "2";
                }
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_LEAVE_GAME_LIVEROOM, "type", type);
                if (screenMode == 1) {
                    NikoTrackerManager.getInstance().updateLiveGameType(true, 2);
                }
            }
        });
        // FLAG_NOT_FOCUSABLE is set before show() and cleared only after the immersive flags are
        // applied. Keep this order: a window that takes focus before the flags are in place can
        // bring the system bars back.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();

        dialog.getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    protected long getElapsedTime() {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * Runs once. exitRequested is set before anything else, so later calls from the dialog,
     * notifyGameFinish, onExitOk or onDestroyView return early. The game is sent notifyGameExit
     * while the engine is still running, and then the engine is released. The fragment looks
     * itself up by its class's simple name and removes itself from the parent's child manager;
     * commitAllowingStateLoss lets that go through even after the parent's state was saved.
     */
    protected void exitGame() {
        LogUtils.tag(LivingRoomGameFragment.LOG_TAG).i("exitGame");
        if (exitRequested) {
            return;
        }
        LogUtils.tag(LivingRoomGameFragment.LOG_TAG).i("exitGame release");
        exitRequested = true;
        invokeCallback("notifyGameExit", "{}");
        releaseEngineSync();

        EventBusUtil.sendEvent(29);

        if (getParentFragment() != null) {
            Fragment fragment = getParentFragment().getChildFragmentManager().findFragmentByTag(LivingRoomGameFragment.class.getSimpleName());
            if (fragment != null) {
                getParentFragment().getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    // ----------------------------------------------------------------
    //                        ILittleGameInterface
    // ----------------------------------------------------------------
    @Override
    public void onLittleGameFirstFrame() {
        // The first rendered frame hides the splash and disposes the loading-animation
        // subscription. This is skipped when the fragment is not added.
        LogUtils.tag(LivingRoomGameFragment.LOG_TAG).d("onLittleGameFirstFrame");
        if (isAdded()) {
            mSplash.setVisibility(View.GONE);
            if (animationDisposable != null) {
                animationDisposable.dispose();
            }
        }
    }

    /**
     * Marks the engine released without going through releaseEngineSync, so releasing is left as
     * it was. Later releaseEngineSync calls then return early because engineReleased is set.
     */
    @Override
    public void onLittleGameExitOK() {
        LogUtils.tag(LivingRoomGameFragment.LOG_TAG).d("onLittleGameExitOK");
        if (gameView != null) {
            gameView.onBackPressed();
        }
        if (lifecycle != null) {
            lifecycle.setState(4);
        }
        engineReleased = true;
        if (gameView != null) {
            gameView.onLowMemory();
        }
    }

    /**
     * initCompleted is set even when the fragment is detached; onDestroyView uses it to decide
     * whether a release is still needed. A non-zero code is shown in a toast and the engine is
     * released. On failure, the last hour of logs (now minus 3,600,000 ms) is uploaded when the
     * game is flagged for it. Code -4 also resets the game's resources before the hook runs.
     */
    @Override
    public void onLittleGameInitResult(int code) {
        LogUtils.tag(LivingRoomGameFragment.LOG_TAG).d("onLittleGameInitResult: %d", code);
        initCompleted = true;
        if (!isAdded()) return;
        if (code != 0) {
            ToastUtil.showShort(String.format(getString(R.string.message_game_load_failed), String.valueOf(code)));
            releaseEngineSync();
        } else {
            initSucceeded = true;
        }

        if (code == LOAD_RESULT_SUCCESS) {
            AdEventReporter.getInstance().onGameOpenSuccess();
        } else {
            // 上报游戏加载失败
            if (PokoLogManager.getInstance().isGameNeedUploadLog(gameId) && gameContext != null) {
                long millis = System.currentTimeMillis();
                PokoLogManager.getInstance().reportLog("game open failed", "game open failed name=" + gameContext.game.ename + " id=" + gameId,
                        millis - 3600000L, millis);
            }
            if (code == LOAD_RESULT_RES_OCCUPIED) {
                GameInfoManager.getInstance().resetGameResource(gameId);
            }
        }
        onGameInitResult(code);
    }

    @Override
    public void setGameResultData(String data) {
        if (exitRequested) return;
        gameResult = data;
        LogUtils.tag(LivingRoomGameFragment.LOG_TAG).d("result: %s", gameResult);
    }

    // ----------------------------------------------------------------
    //                        Getter & Setter
    // ----------------------------------------------------------------

    protected boolean isReleasing() {
        return releasing;
    }

    protected boolean isEngineReleased() {
        return engineReleased;
    }

    @Override
    public boolean isGameStarted() {
        return gameSuspended;
    }

    @Override
    public void setGameStarted(boolean gameStarted) {
        gameSuspended = gameStarted;
    }

    @Override
    public long getGameDuration() {
        // This returns the time elapsed since the stored start timestamp.
        return getElapsedTime();
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String getGameName() {
        return gameEname;
    }

    private boolean paused = false;

    @Override
    public boolean isAudioEnabled() {
        return paused;
    }

    @Override
    public boolean isVolumeMuted() {
        return volumeMuted;
    }

    @Override
    public void setVolumeMuted(boolean volumeMuted) {
        this.volumeMuted = volumeMuted;
    }

    @Override
    public ResizeLayout getGameLayout() {
        return mGameViewContainer;
    }

    /**
     * Lets the game set any lifecycle state directly, bypassing the state checks in onResume and
     * onPause.
     */
    @Override
    public void notifyGameState(int gameState) {
        if (lifecycle != null) {
            lifecycle.setState(gameState);
        }
    }

    /**
     * Ties game-side subscriptions to the hosting activity's events rather than the fragment's.
     * The activity must be a NikoLivingRoomActivity.
     */
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return ((NikoLivingRoomActivity) getActivity()).getRxActivityLifeManager().bindUntilEvent(event);
    }

    /**
     * Teardown order: exitGame runs first and normally releases the engine. Listeners and
     * subscriptions are removed next, and window state is restored last.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CrashReport.setExtInfo(new HashMap<String, String>());
        LivingRoomManager.getInstance().setPopViewShowing(false);
        exitGame();
        if (animationDisposable != null) {
            animationDisposable.dispose();
        }
        // A fallback release for when init finished but nothing has released the engine yet.
        // onGameRelease(0) is the subclass hook called just before it.
        if (initCompleted && !engineReleased && !releasing) {
            onGameRelease(0);
            releaseEngineSync();
        }
        if (purchaseListener != null) {
            PayManager.getInstance().removeOnPurchaseListener(purchaseListener);
        }
        RxUtils.dispose(rechargeSubscription);
        EventBusManager.unregister(this);
        LogUtils.tag(LivingRoomGameFragment.LOG_TAG).i("onDestroy end");
        // Non-landscape games already ran in portrait, so only landscape needs to be reset.
        if (LiveGameManager.getInstance().isLandscape() && getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Restores the system UI flags passed to newInstance, undoing the immersive mode set in
        // onViewCreated.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(restoreWindowFlag);
        EventBusManager.post(new LivingShowTopContainerEvent());

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Returns false. This fragment registers itself with EventBusManager in onViewCreated instead.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Reads restoreWindowFlag and wires back, help and the rank list. It uses bound views, so it
     * must run after view binding.
     */
    @Override
    protected void initViewsAndEvents() {
        restoreWindowFlag = getArguments().getInt(RESTORE_WINDOW_FLAG);


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        iv_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHelpClicked();
            }
        });

        // rankAdapter must exist before the first rank notice arrives, because updateRankList
        // calls notifyDataSetChanged on it.
        rankAdapter = new RankAdapter();
        ryRankView.setAdapter(rankAdapter);
        ryRankView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));


    }

    @Override
    public boolean isFinishing() {
        return false;
    }

    /**
     * Both overloads drop the call without error when no game view exists. This overload passes
     * the callback id along with the arguments.
     */
    @Override
    public void invokeCallback(String functionName, int callbackId, String arguments) {
        if (gameView != null) {
            gameView.notifyGameWithArg(functionName, callbackId, arguments);
        }
    }


    @Override
    public void invokeCallback(String functionName, String arguments) {
        if (gameView != null) {
            gameView.notifyGame(functionName, arguments);
        }
    }

    /**
     * Undoes onFloatViewClick: the float ball becomes visible again and the room pop state is
     * cleared.
     */
    @Override
    public void onRoomPopDismissed() {
        mFloatBall.setVisibility(View.VISIBLE);
        LivingRoomManager.getInstance().setPopViewShowing(false);
    }


    @Override
    protected void onNetworkConnected(int networkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onLogInfo(String info) {

    }

    protected String getExtraInfo() {
        return "";
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }


    /**
     * Tracking is sent only when a game is known. The pop fragment is created once with the
     * current room and anchor ids, then shown again through replaceFragment in
     * float_view_container. The ball is made INVISIBLE rather than GONE, so it keeps its place in
     * the layout.
     */
    @Override
    public void onFloatViewClick(LivingRoomGameFloatView view) {
        if (LiveGameManager.getInstance().getGame() != null) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_PACKUP_LIVEROOM, "gameid", String.valueOf(LiveGameManager.getInstance().getGame().gameId), "type", String.valueOf(0), "from", String.valueOf(3));
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_SYS_SHOW_MINILIVE_LIVEROOM, "gameid", String.valueOf(LiveGameManager.getInstance().getGame().gameId));
        }
        if (popFragment == null) {
            popFragment = LivingRoomPopFragmentForAudio.newInstance(LivingRoomManager.getInstance().getRoomId(), LivingRoomManager.getInstance().getAnchorId());
            popFragment.setViewListener(this);
        }
        LivingRoomManager.getInstance().setPopViewShowing(true);
        replaceFragment(R.id.float_view_container, popFragment, POP_FRAGMENT_TAG);
        mFloatBall.setVisibility(View.INVISIBLE);
        if (popFragment.mAudioRoom != null) {
            popFragment.mAudioRoom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resumes a deferred save only for this request code and only if write permission is now
     * granted. The pending path is cleared before saving, so it is used once. On denial the path
     * stays until a later request replaces it or a later grant uses it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (REQUEST_CODE_WRITE_STORAGE == requestCode && getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (!TextUtils.isEmpty(pendingImagePath)) {
                String path = pendingImagePath;
                pendingImagePath = null;
                saveImageToFile(path);
            }
        }
    }

    /**
     * Without write permission, the path is kept and a permission request is started. With
     * permission, the save is queued at once.
     */
    @Override
    public void saveImageToAlbum(String imageUrl) {
        if (getActivity() == null) {
            return;
        }

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            pendingImagePath = imageUrl;
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_STORAGE);
            return;
        }
        saveImageToFile(imageUrl);
    }

    /**
     * Copies the file to the gallery on the IO scheduler. Failures are only printed, and the
     * caller gets no result.
     */
    private void saveImageToFile(final String imageUrl) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    ImageUtil.saveToGallery(new File(imageUrl));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Type 2 messages are shown on the float ball only when they belong to the current room, as
     * "nick: content"; for example, nick Ann and content hi give "Ann: hi". Type 3 hands the whole
     * event to the ball's gift handling. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingRoomMessage(LivingRoomMessageEvent event) {
        switch (event.type) {
            case 2:
                long roomId = event.messageNotice.lRoomId;
                if (LivingRoomManager.getInstance().getRoomId() == roomId) {
                    LogUtils.d("onReceivedNewCoreGift id = " + event.messageNotice);
                    mFloatBall.setText(event.messageNotice.tUserInfo.sNickName + ": " + event.messageNotice.sContent);
                }
                break;
            case 3:
                LogUtils.d("onReceivedNewCoreGift ");
                mFloatBall.setGiftEvent(event);
                break;
        }
    }

    /**
     * Shows the user-joined string with the new user's nickname filled into its format
     * placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEnterRoomNotice event) {
        String str = ResourceUtils.getString(R.string.livingroom_user_comming);
        mFloatBall.setText(String.format(str, event.getSNick()));
    }

    /*排行榜*/
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        // Only RoomGameRankNotice payloads with code 10002, 10007 or 10008 are handled. The float
        // ball always gets the update; the on-screen list is updated only in screenMode 2.
        if (eventCenter.getData() instanceof RoomGameRankNotice) {
            Object data = eventCenter.getData();
            int code = eventCenter.getEventCode();
            LogUtils.tag(LivingRoomGameFragment.LOG_TAG).i("float ball onReceive code %s", code);
            if (10002 == code |
                    10007 == code |
                    10008 == code) {
                RoomGameRankNotice notice = (RoomGameRankNotice) data;
                mFloatBall.updateRank(notice);
                if (screenMode == 2) {
                    updateRankList(notice);
                }
            }

        }
    }


    /**
     * While the rank icon is visible the list is collapsed, so the own-rank row is hidden instead
     * of filled. Score format: rankType 2 shows the raw score. Otherwise, an unfinished entry
     * shows the score with "%", and a finished one shows costTime through
     * DateTime.minuteSecondFormat when rankType is 1, or the raw score otherwise. For example,
     * rank 3, unfinished, score 45 gives "3th" and "45%".
     */
    private void updateMyRank(LiveRoomUserInfoRankData data) {
        if (!isAdded()) return;
        if (ivRank.getVisibility() == View.VISIBLE) {
            myRankView.setVisibility(View.GONE);
        } else {
            myRankView.setVisibility(View.VISIBLE);
            tvMyTh.setText(data.rank + "th");
            if (rankType == 2) {
                tvMyRankScore.setText(String.valueOf(data.score));
            } else {
                if (!data.finish) {
                    tvMyRankScore.setText(data.score + "%");
                } else if (rankType == 1) { //显示时间
                    tvMyRankScore.setText(DateTime.minuteSecondFormat.format(data.costTime));
                } else {
                    tvMyRankScore.setText(String.valueOf(data.score));
                }
            }
            if (data.userInfo != null) {
                tvMyRankName.setText(String.valueOf(data.userInfo.nickName));
            }
        }


    }


    /**
     * rankType is updated even when the list is null or empty; in that case the rows and the
     * own-rank row stay as they were. Otherwise the first five entries replace rankList, so with 8
     * entries, positions 0 to 4 are kept. The own rank is searched in the full list by udb id and
     * the search stops at the first match, so a user in sixth place still sees their row.
     */
    private void updateRankList(RoomGameRankNotice notice) {
        if (!isAdded()) return;
        rankType = notice.rankType;
        if (notice.rankList != null && notice.rankList.size() > 0) {
            rankList.clear();
            rankList.addAll(notice.rankList.subList(0, Math.min(notice.rankList.size(), 5)));
            rankAdapter.notifyDataSetChanged();
            for (LiveRoomUserInfoRankData data : notice.rankList) {
                if (data.userInfo != null && data.userInfo.getUdbId() == UserManager.getUdbId().longValue()) {
                    updateMyRank(data);
                    break;
                }
            }
        }
    }


    /**
     * Reads rankList and rankType from the fragment directly, so both must be updated before
     * notifyDataSetChanged.
     */
    class RankAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(@android.support.annotation.NonNull RecyclerView.ViewHolder viewHolder, int position) {
            bindRankViewHolder((RecyclerViewHolder) viewHolder, position);
        }

        @Override
        @android.support.annotation.NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@android.support.annotation.NonNull ViewGroup parent, int type) {
            return createRankViewHolder(parent, type);
        }

        @android.support.annotation.NonNull
        public RecyclerViewHolder createRankViewHolder(@android.support.annotation.NonNull ViewGroup parent, int type) {
            return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_in_game_rank, parent, false));
        }

        /**
         * Even positions get the highlight background and odd positions clear it with 0, which
         * matters because holders are recycled. The score follows the same rules as updateMyRank.
         * The name is set only when userInfo is present.
         */
        public void bindRankViewHolder(@android.support.annotation.NonNull RecyclerViewHolder holder, int position) {
            LiveRoomUserInfoRankData rankData = rankList.get(position);
            // 设置高亮颜色背景
            if (position % 2 == 0) {
                holder.itemView.setBackgroundResource(R.drawable.bg_game_rand);
            } else {
                holder.itemView.setBackgroundResource(0);
            }

            holder.getTextView(R.id.tv_th).setText(rankData.rank + "th");

            if (rankData.userInfo != null) {
                holder.getTextView(R.id.tv_name).setText(rankData.userInfo.nickName);
            }
            if (rankType == 2) {
                holder.getTextView(R.id.tv_score).setText(String.valueOf(rankData.score));
            } else {
                if (!rankData.finish) {
                    holder.getTextView(R.id.tv_score).setText(rankData.score + "%");
                } else if (rankType == 1) {
                    holder.getTextView(R.id.tv_score).setText(DateTime.minuteSecondFormat.format(rankData.costTime));
                } else {
                    holder.getTextView(R.id.tv_score).setText(String.valueOf(rankData.score));
                }
            }
        }

        @Override
        public int getItemCount() {
            return rankList.size();
        }

    }


}
