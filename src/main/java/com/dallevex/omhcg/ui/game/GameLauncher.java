/*
 * Starts the game screen chosen by the game's mode, and refuses or replaces a launch while another
 * game is starting or running. doLaunch stores the GameContext, opens a launch window, picks the
 * activity from gameMode and playMode, prepares caches and reports for that mode, then syncs the
 * game and notifies listeners. onActivityStarted or a two-second timer closes the window,
 * whichever comes first. setGameReady marks the game as ready, which lets a later launch finish it
 * and start anew.
 */
package com.dallevex.omhcg.ui.game;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.manager.DataSyncCenter;
import com.dallevex.omhcg.manager.GameFriendsRankManager;
import com.dallevex.omhcg.manager.GameHistoryManager;
import com.dallevex.omhcg.manager.UserCacheManager;
import com.dallevex.omhcg.model.cache.MessageCache;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class GameLauncher {

    private static final String TAG = "GameLauncher";

    private static GameLauncher instance;

    /**
     * Lazily creates the shared instance, checking again under the class lock so that two threads
     * racing on the first call build only one.
     */
    public static GameLauncher getInstance() {
        if (instance == null) {
            synchronized (GameLauncher.class) {
                if (instance == null) {
                    instance = new GameLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * Copy-on-write, so listeners may add or remove themselves while doLaunch iterates over them.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onGameLaunched(Game game, Object extra);
    }

    private GameContext gameContext;
    private boolean isLaunching;
    private Disposable timerDisposable;
    private boolean gameReady;

    /**
     * Matches a DefaultGameActivity in the activity stack; used to tell whether a game screen
     * exists and to finish it.
     */
    private Predicate<Activity> activityFilter = new Predicate<Activity>() {
        @Override
        public boolean test(Activity activity) throws Exception {
            return activity instanceof DefaultGameActivity;
        }
    };

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public GameContext getGameContext() {
        return gameContext;
    }

    /**
     * True during the launch window, and also afterwards while a DefaultGameActivity is on the
     * stack.
     */
    public boolean isRunning() {
        return isLaunching || ActivityStack.getInstance().findActivity(activityFilter) != null;
    }

    public boolean isGameReady(){
        return gameReady;
    }

    public void    launch(Context context, GameContext theGameContext) {
        launch(context, theGameContext, null);
    }

    public void launch(Context context, GameContext theGameContext, Object extra) {
            doLaunch(context, theGameContext, extra);
    }

    private void doLaunch(Context context, GameContext theGameContext, Object extra) {
        // A launch that arrives while the previous game is running but not ready is dropped, only
        // logged and tracked; the caller gets no signal.
        if (isRunning() && !isGameReady()) {
            LogUtils.tag(TAG).w("pending unfinished cocos game isLaunching=" + isLaunching + ", act=" +
                    ActivityStack.getInstance().findActivity(activityFilter));
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_DEV_PENDING_COCOS_GAME);
            return;
        }
        // A ready game is replaced: its activity is finished before the new one starts.
        if (isRunning() && isGameReady()) {
            Activity topAct = ActivityStack.getInstance().findActivity(activityFilter);
            if (topAct != null) {
                topAct.finish();
            }
        }
        LogUtils.tag(TAG).i("launch game %s", theGameContext.game.gameId);

        gameContext = theGameContext;
        if (TextUtils.isEmpty(gameContext.source)) {
            gameContext.source = GameContext.Source.NORAML.desc;
        }

        isLaunching = true;
        gameReady = false;
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }

        // Fallback that clears isLaunching after two seconds if nothing else does; the earlier
        // timer is disposed first, so only the latest launch's timer runs.
        timerDisposable = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        isLaunching = false;
                    }
                });

        int enginType = theGameContext.game.engineType;
        Log.d(TAG, "start engineType===========================================" + enginType);
        // Non-positive engine types fall back to 1, so 0 or -1 becomes 1.
        if (enginType <= 0) {
            enginType = 1;
        }
        // gameMode 2 wins over playMode. Other playMode values than 1 to 4 open no activity, yet
        // the game is still synced and listeners are notified.
        if(theGameContext.game.gameMode == 2){
            IndieGameActivity.Companion.launch(context, gameContext.game.landscape,enginType);
        }
        else if (theGameContext.game.playMode == 1) {
            PkGameActivity.launch(context, gameContext.game.landscape, enginType);

            // playMode 1 requires a Game1v1Context; any other context class fails this cast.
            Game1v1Context game1v1Context = (Game1v1Context) theGameContext;
            GameHistoryManager.getInstance().reportGamePlayed(theGameContext.game.gameId, game1v1Context.allowJoin);
            UserCacheManager.getInstance().cachePlayerInfo(game1v1Context.playerInfo);
            MessageCache.getInstance().reset(true, game1v1Context.playerInfo.uid);
        } else if (theGameContext.game.playMode == 2 ||
                theGameContext.game.playMode == 4) {
            TeamGameActivity.launch(context, gameContext.game.landscape,enginType);

            // playMode 2 or 4 requires a TeamGameContext, or this cast fails.
            TeamGameContext teamGameContext = (TeamGameContext) theGameContext;
            GameHistoryManager.getInstance().reportGamePlayed(theGameContext.game.gameId, teamGameContext.guideMode);

            // Skips the current user; players with a nickname are cached as given, and those
            // without one are loaded by uid.
            for (PlayerInfo check : teamGameContext.players) {
                if (check.uid != UserManager.getUserId()) {
                    if (!TextUtils.isEmpty(check.nickName)) {
                        UserCacheManager.getInstance().cachePlayerInfo(check);
                    } else {
                        UserCacheManager.getInstance().loadUser(check.uid);
                    }
                }
            }
        } else if (theGameContext.game.playMode == 3) {
            SinglePlayerGameActivity.launch(context, gameContext.game.landscape,enginType);

            GameFriendsRankManager.getInstance().prepareFriendsRank(theGameContext.game.gameId);
        }
        DataSyncCenter.getInstance().syncGame(theGameContext.game.gameId);
        for (Listener l : listeners) {
            l.onGameLaunched(theGameContext.game, extra);
        }
    }

    /**
     * Closes the launch window at once and cancels the fallback timer, so isRunning then depends
     * only on the activity stack.
     */
    public void onActivityStarted(Activity activity) {
        LogUtils.tag(TAG).i("start act=" + activity);
        isLaunching = false;
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * Clears the friends-rank callbacks registered for the current game's id; before the first
     * launch it does nothing.
     */
    public void updateFriendsRank() {
        if (gameContext != null) {
            GameFriendsRankManager.getInstance().clearCallbacks(gameContext.game.gameId);
        }
    }

    public void setGameReady(){
        gameReady = true;
    }
}
