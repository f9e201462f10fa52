/*
 * Holds one battle invitation's ids and display names: battle, game, team, inviter and invitee.
 */
package com.dallevex.omhcg.model.entity;

import android.support.annotation.Keep;

@Keep
public class BattleInfo {

    public String battleId;
    public int gameId;
    public long invitorUid;
    public String invitorName;
    public long inviteeUid;
    public String inviteeName;
    public String teamId;
    public String gameName;
}
