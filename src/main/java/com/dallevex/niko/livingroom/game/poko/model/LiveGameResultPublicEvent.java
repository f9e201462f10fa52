/*
 * The constructor stores the three values as given and keeps the list by reference, so a later
 * change to the caller's list shows here too.
 */
package com.dallevex.niko.livingroom.game.poko.model;

import com.dallevex.omhcg.hcg.RoomListUserInfo;

import java.util.List;

/**
 * A mic game result once its animation is over, shown as a line of the public chat.
 */
public class LiveGameResultPublicEvent {

    public int gameId;

    /**
     * Drawable ids of the results.
     */
    public List<Integer> valueList;

    public RoomListUserInfo userInfo;

    public LiveGameResultPublicEvent(int gameId, List<Integer> valueList, RoomListUserInfo userInfo) {
        this.gameId = gameId;
        this.valueList = valueList;
        this.userInfo = userInfo;
    }
}
