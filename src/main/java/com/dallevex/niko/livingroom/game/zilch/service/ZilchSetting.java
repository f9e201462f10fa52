/*
 * Holds the dice count and diamond amount for one game; ZilchAnchor builds it from an event and
 * ZilchAudience from a query response.
 */
package com.dallevex.niko.livingroom.game.zilch.service;

public class ZilchSetting {

    public int diceSum;

    public int diamondSum;

    public ZilchSetting() {

    }

    public ZilchSetting(int diceSum, int diamondSum) {
        this.diceSum = diceSum;
        this.diamondSum = diamondSum;
    }
}
