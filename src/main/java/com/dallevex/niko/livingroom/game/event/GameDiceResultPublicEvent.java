/*
 * Event pairing a list of dice values with the user they belong to; both references are stored as
 * passed.
 */
package com.dallevex.niko.livingroom.game.event;

import com.duowan.Show.UserInfo;

import java.util.List;

public class GameDiceResultPublicEvent {

    public List<Integer> diceList;
    public UserInfo userInfo;

    public GameDiceResultPublicEvent(List<Integer> diceList, UserInfo userInfo) {
        this.diceList = diceList;
        this.userInfo = userInfo;
    }
}
