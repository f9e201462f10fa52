/*
 * Plain event object holding one item type value, set at construction.
 */
package com.dallevex.niko.livingroom.game.event;

public class GameClearItemViewEvent {
    public int itemType;

    public GameClearItemViewEvent(int itemType) {
        this.itemType = itemType;
    }
}
