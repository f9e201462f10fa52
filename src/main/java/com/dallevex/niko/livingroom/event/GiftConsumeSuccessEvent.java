package com.dallevex.niko.livingroom.event;

/**
 * Marker event posted after a gift or paid barrage was consumed. It is a cost event too, so
 * subscribers of GiftCostSuccessEvent receive it as well.
 */
public class GiftConsumeSuccessEvent extends GiftCostSuccessEvent {
}
