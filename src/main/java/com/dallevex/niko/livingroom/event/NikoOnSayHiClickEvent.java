package com.dallevex.niko.livingroom.event;

/**
 * Marker event with no fields; posted when the say-hi entry of the public chat is tapped.
 */
public class NikoOnSayHiClickEvent {
}
