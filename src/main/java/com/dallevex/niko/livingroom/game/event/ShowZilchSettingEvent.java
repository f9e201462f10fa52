package com.dallevex.niko.livingroom.game.event;

/**
 * Marker event with no fields; asks the anchor's room to open the zilch settings.
 */
public class ShowZilchSettingEvent {
}
