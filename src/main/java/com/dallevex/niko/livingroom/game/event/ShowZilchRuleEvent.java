package com.dallevex.niko.livingroom.game.event;

/**
 * Marker event with no fields; asks the anchor's room to show the zilch rules.
 */
public class ShowZilchRuleEvent {
}
