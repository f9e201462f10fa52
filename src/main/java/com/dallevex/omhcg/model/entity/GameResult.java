/*
 * Serializable bundle of one player's info, the game, an int result code and a praise flag.
 */
package com.dallevex.omhcg.model.entity;

import android.support.annotation.Keep;

import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.PlayerInfo;

import java.io.Serializable;

@Keep
public class GameResult implements Serializable{
    public PlayerInfo playerInfo;
    public Game game;
    public int gameResult;
    public boolean praise;

    /**
     * The parameter gameResultType is stored in the field gameResult.
     */
    public GameResult(PlayerInfo playerInfo, Game game, int gameResultType, boolean praise) {
        this.playerInfo = playerInfo;
        this.game = game;
        this.gameResult = gameResultType;
        this.praise = praise;
    }
}
