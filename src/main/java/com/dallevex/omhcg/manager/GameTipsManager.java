/*
 * Loads the per-game tips list from the server once and keeps the whole response in memory.
 * fetchTips answers from that cache when present; otherwise it requests the list and stores the
 * response as it passes through. getTipsForGame reads only the cache and returns an empty list
 * until a fetch has succeeded. getTipsForGameAsync fetches first if needed and then runs the same
 * lookup. Calls made before the first response arrives each start their own request, and the
 * latest response to arrive replaces the cache.
 */
package com.dallevex.omhcg.manager;

import com.dallevex.omhcg.hcg.GameTips;
import com.dallevex.omhcg.hcg.GetGameTipsReq;
import com.dallevex.omhcg.hcg.GetGameTipsRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GameApi;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

public class GameTipsManager {
    private static GameTipsManager instance;
    /**
     * Stays null until a request succeeds; it is never cleared, so later calls never refetch.
     */
    private GetGameTipsRsp cachedTips;

    public static GameTipsManager getInstance() {
        if (instance == null) {
            synchronized (GameTipsManager.class) {
                if (instance == null) {
                    instance = new GameTipsManager();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the cached response as a one-item stream, or a network request composed with the
     * project's thread transformer. A failed request leaves the cache unset.
     */
    public Observable<GetGameTipsRsp> fetchTips() {
        if (cachedTips != null) {
            return Observable.just(cachedTips);
        }

        GameApi gameApi = RetrofitManager.getInstance().create(GameApi.class);
        return gameApi.getGameTips(new GetGameTipsReq(UserManager.getUserIdModel()))
            .compose(RxThreadComposeUtil.<GetGameTipsRsp>create())
            .doOnNext(new Consumer<GetGameTipsRsp>() {
                @Override
                public void accept(GetGameTipsRsp getGameTipsRsp) throws Exception {
                    cachedTips = getGameTipsRsp;
                }
            });
    }

    /**
     * Returns the first entry with a matching game id and non-null tips, or an empty immutable
     * list.
     */
    public List<String> getTipsForGame(final int gameId) {
        if (cachedTips != null && cachedTips.gameTips != null) {
            for (GameTips gameTips : cachedTips.gameTips) {
                if (gameTips.gameId == gameId && gameTips.tips != null) {
                    return gameTips.tips;
                }
            }
        }

        return Collections.emptyList();
    }

    /**
     * Unlike getTipsForGame, this triggers the request when the cache is empty, so callers get
     * tips on first use.
     */
    public Observable<List<String>> getTipsForGameAsync(final int gameId) {
        return fetchTips().map(new Function<GetGameTipsRsp, List<String>>() {
            @Override
            public List<String> apply(GetGameTipsRsp getGameTipsRsp) throws Exception {
                if (getGameTipsRsp.gameTips != null) {
                    for (GameTips gameTips : getGameTipsRsp.gameTips) {
                        if (gameTips.gameId == gameId && gameTips.tips != null) {
                            return gameTips.tips;
                        }
                    }
                }

                return Collections.emptyList();
            }
        });
    }

}
