package com.dallevex.niko.livingroom.event;

/**
 * Marker event: gold or diamonds were spent, so balances shown on screen are out of date.
 */
public class GiftCostSuccessEvent {
}
