/*
 * Serves the game page's three rank-related calls for one game. The two asynchronous requests go
 * through handle to per-game IHandler objects built in the constructor. The country rank code is
 * answered synchronously by handleAndReturn from GameCountryRankCodeManager.
 */
package com.dallevex.omhcg.ui.game.handler;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.manager.GameCountryRankCodeManager;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.game.GameLifecycle;
import com.dallevex.omhcg.ui.game.handler.single.GetGameGivenRankDataHandler;
import com.dallevex.omhcg.ui.game.handler.single.GetGameRankDataHandler;
import com.dallevex.omhcg.ui.game.handler.single.IHandler;

public class GameRankDataApiHandler extends ApiHandler {
    private int gameId;
    private IHandler rankHandler;
    private IHandler givenRankHandler;

    public GameRankDataApiHandler(GameLifecycle lifecycle, AppCallInterface appCallInterface, int gameId) {
        super(lifecycle, appCallInterface);
        this.gameId = gameId;
        // Both handlers are created once and reused for every call, each bound to the gameId given
        // here.
        rankHandler = new GetGameRankDataHandler(this.gameId);
        givenRankHandler = new GetGameGivenRankDataHandler(this.gameId);
    }

    @Override
    public String[] getSupportedFuncNames() {
        return new String[]{
                "getGameRankData",
                "getGameGivenRankData",
                "getGameCountryRankCode"
        };
    }

    @Override
    public void handle(String funcName, int functionId, String json) {
        try {
            // Both dispatch calls run on every handle call. An exception from either is logged and
            // dropped, so the page gets no error reply.
            dispatchIfMatch(funcName, "getGameRankData", functionId, json, rankHandler);
            dispatchIfMatch(funcName, "getGameGivenRankData", functionId, json, givenRankHandler);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public String handleAndReturn(String funcName, String json) {
        if (TextUtils.equals(funcName, "getGameCountryRankCode")) {
            try {
                final String countryRankCode = GameCountryRankCodeManager.getInstance().getCountryCode();
                // A null code or any exception from the manager becomes an empty string, so the
                // page never gets null for this name.
                return countryRankCode != null ? countryRankCode : "";
            } catch (Exception e) {
                return "";
            }
        }
        // Any other name, including the two asynchronous ones, also gets "".
        return "";
    }
}
