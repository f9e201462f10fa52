package com.dallevex.niko.livingroom.game.event;

/**
 * Marker event with no fields; closes the room game panel once a game entry was tapped.
 */
public class DismissZilchRuleEvent {
}
