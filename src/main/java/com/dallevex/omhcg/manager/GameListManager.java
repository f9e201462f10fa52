/*
 * Caches the server's game list, keeping only games whose liveRoomOnly is 2. requestGames builds a
 * replaying request that stores its result in games and then drops itself. getGames serves the
 * cache when it has entries, fetchGames skips the cache, and both join a request that is already
 * running. getGame and getGameName search only the cache and never start a request.
 */
package com.dallevex.omhcg.manager;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.PatternUtil;
import com.dallevex.omhcg.hcg.CommonReq;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GetAllGamesRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GameApi;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

public class GameListManager {

    private static final String TAG = "GameListManager";

    private static GameListManager instance;


    /**
     * Starts empty rather than null, so getGame can scan it before anything is loaded.
     */
    private List<Game> games = new ArrayList<>();
    /**
     * The request in flight; null when none is running.
     */
    private ConnectableObservable<List<Game>> gamesObservable;
    private Disposable connection;

    public static GameListManager getInstance() {
        if (instance == null) {
            synchronized (GameListManager.class) {
                if (instance == null) {
                    instance = new GameListManager();
                }
            }
        }
        return instance;
    }

    /**
     * Always starts a new request, even while one is running; the older request still finishes and
     * stores its result.
     */
    public void reloadGames() {
        this.requestGames();
    }

    public Observable<List<Game>> getGames() {
        // An empty cache counts as not loaded, so an empty filtered result makes every getGames
        // call request again.
        if (games != null && !games.isEmpty()) {
            LogUtils.tag(TAG).d("gameList mGames is not null");
            return Observable.just(games);
        }

        if (gamesObservable != null) {
            LogUtils.tag(TAG).d("gameList  mGamesObservable");
            return gamesObservable;
        }

        requestGames();
        return gamesObservable;
    }

    public Observable<List<Game>> fetchGames() {
        // Ignores the cache but joins a running request instead of starting another.
        if (gamesObservable != null) {
            LogUtils.tag(TAG).d("refreshGameList  mGamesObservable");
            return gamesObservable;
        }

        requestGames();
        return gamesObservable;
    }


    private void requestGames() {
        // replay keeps the emitted list, so a subscriber that joins after the result arrived still
        // receives it; connect below starts the request only after the internal subscriber is
        // attached.
        gamesObservable = RetrofitManager.getInstance().create(GameApi.class).getAllGames(new CommonReq(UserManager.getUserIdModel()))
                .map(new Function<GetAllGamesRsp, List<Game>>() {
                    @Override
                    public List<Game> apply(GetAllGamesRsp it) throws Exception {
                        List<Game> filterGames = new ArrayList<Game>();

                        // A response with no games gives an empty list.
                        if (it.getGames() != null) {
                            for (Game game : it.getGames()) {
                                // filterGames collects only games with liveRoomOnly == 2, and it
                                // is what is returned.
                                if (game.getLiveRoomOnly() == 2) {
                                    filterGames.add(game);
                                } else {
                                    LogUtils.tag(TAG).d("getLiveRoomOnly1 gameId %s gameName %s getLiveRoomOnly1 %s", game.gameId, game.ename, game.getLiveRoomOnly());
                                }
                            }
                        }

                        return filterGames;
                    }
                })
                .compose(RxThreadComposeUtil.<List<Game>>create())
                .replay();

        gamesObservable.subscribe(new Consumer<List<Game>>() {
            @Override
            public void accept(List<Game> items) throws Exception {
                LogUtils.tag(TAG).d("getAllGamesRsp return %s", items.size());
                // Replaces the cache and clears the request, so later getGames calls use the
                // cache.
                games = items;
                gamesObservable = null;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.tag(TAG).e(throwable);
                // On error the old cache stays, and the next call requests again.
                gamesObservable = null;
            }
        });
        connection = gamesObservable.connect();
    }


    public Game getGame(int gameId) {
        // Linear scan by id; returns null when the cache is empty or lacks the id.
        for (Game game : this.games) {
            if (game.gameId == gameId) {
                return game;
            }
        }

        return null;
    }

    public String getGameName(String gameId) {
        // Example: "12" is looked up in the cache. Null, an id that fails the digit check, an id
        // too large for int such as "99999999999", or an id missing from the cache all fall back
        // to the generic game string.
        if (gameId != null && PatternUtil.isDigits(gameId)) {
            try {
                Game game = getGame(Integer.valueOf(gameId));
                if (game != null) {
                    return game.ename;
                }
            } catch (NumberFormatException e) {
                // a digit string beyond the int range is an unknown id
            }
        }
        return BaseApp.getInstance().getString(R.string.game);
    }

    private void saveGameList() {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    // Writes the current cache as JSON to game_list.txt in the app's files
                    // directory on the io scheduler; exceptions are only printed.
                    File saveFile = new File(BaseApp.getInstance().getFilesDir(), "game_list.txt");
                    FileWriter writer = new FileWriter(saveFile);
                    GsonUtil.toJson(writer, games, new TypeToken<List<Game>>() {
                    }.getType());
                    writer.flush();
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Loads the game list from the server; see {@link #fetchGames()}. */
    public Observable<List<Game>> fetchGameList() {
        return fetchGames();
    }
}
