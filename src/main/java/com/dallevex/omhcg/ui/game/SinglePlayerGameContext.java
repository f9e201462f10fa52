/*
 * Game context for solo play that wraps a Game and builds its launch URL from the game id and the
 * current user id.
 */
package com.dallevex.omhcg.ui.game;

import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import java.util.Locale;

public class SinglePlayerGameContext extends GameContext {
    public SinglePlayerGameContext(Game game) {
        this.game = game;
    }

    public String buildUrl() {
        return String.format(Locale.ENGLISH, "spg://%s/?uid=%s", game.gameId, UserManager.getUserId());
    }
}
