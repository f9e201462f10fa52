/*
 * Holds a game along with room, opponent, player info, mode, start time, online flag and token,
 * all in public fields, built through the nested Builder. build uses the constructor that takes
 * startTime and then copies online and token, which no constructor takes. The game field is
 * assigned here but declared in GameContext.
 */
package com.dallevex.omhcg.ui.game;

import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.PlayerInfo;

public class Game1v1Context extends GameContext {
    public String roomId;
    public boolean friendly;
    public String opponentName;
    public PlayerInfo playerInfo;
    public boolean allowJoin;
    /**
     * MODE_SINGLE is 0, so a Builder whose mode is never set produces a single-mode context.
     */
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    public int mode;
    public long startTime;
    /**
     * Whether the game is played through the server (false for a debug start of a local game),
     * and the login token the game is started with.
     */
    public boolean online = true;
    public String token;

    private Game1v1Context(Game game, String roomId, boolean friendly, String opponentName, PlayerInfo playerInfo,
                           boolean allowJoin, int mode) {
        this.game = game;
        this.roomId = roomId;
        this.friendly = friendly;
        this.opponentName = opponentName;
        this.playerInfo = playerInfo;
        this.allowJoin = allowJoin;
        this.mode = mode;
    }

    private Game1v1Context(Game game, String roomId, boolean friendly, String opponentName, PlayerInfo playerInfo,
                           boolean allowJoin, int mode, long startTime) {
        this.game = game;
        this.roomId = roomId;
        this.friendly = friendly;
        this.opponentName = opponentName;
        this.playerInfo = playerInfo;
        this.allowJoin = allowJoin;
        this.mode = mode;
        this.startTime = startTime;
    }

    /**
     * Unset fields keep their Java defaults except allowJoin, which is explicitly false, and
     * online, which is explicitly true. For example, new
     * Builder().setGame(g).setMode(MODE_MULTI).build() gives a null roomId and token, friendly
     * false, allowJoin false, startTime 0 and online true.
     */
    public static class Builder {
        Game game;
        String roomId;
        boolean friendly;
        String opponentName;
        PlayerInfo playerInfo;
        boolean allowJoin = false;
        public int mode;
        long startTime;
        boolean online = true;
        String token;

        public Builder setGame(Game game) {
            this.game = game;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setOpponentName(String opponentName) {
            this.opponentName = opponentName;
            return this;
        }

        public Builder setFriendly(boolean friendly) {
            this.friendly = friendly;
            return this;
        }

        public Builder setPlayerInfo(PlayerInfo playerInfo) {
            this.playerInfo = playerInfo;
            return this;
        }

        public Builder setAllowJoin(boolean allowJoin) {
            this.allowJoin = allowJoin;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setOnline(boolean online) {
            this.online = online;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * Each call makes a new context from the Builder's current values, so setter calls made
         * after build leave an already built context unchanged.
         */
        public Game1v1Context build() {
            Game1v1Context context = new Game1v1Context(game, roomId, friendly, opponentName, playerInfo, allowJoin, mode, startTime);
            context.online = online;
            context.token = token;
            return context;
        }
    }

}
