/*
 * Plain event object pairing a game id with a count.
 */
package com.dallevex.niko.livingroom.game.event;

public class ToStartZilchEvent {
    public int gameId;
    public int count;

    public ToStartZilchEvent(int gameId, int count) {
        this.gameId = gameId;
        this.count = count;
    }
}
