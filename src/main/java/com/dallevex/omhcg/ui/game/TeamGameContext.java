/*
 * Team game data read by TeamGameActivity: member uids and players, server url, room, team id,
 * match token, guide and exit flags.
 */
package com.dallevex.omhcg.ui.game;

import com.dallevex.omhcg.hcg.PlayerInfo;

import java.util.List;

public class TeamGameContext extends GameContext {
    public List<Long> uids;
    public List<PlayerInfo> players;
    public String url;
    public long teamId;
    public String roomId;
    public String matchToken;
    public boolean guideMode;
    public boolean enableExit;
}
