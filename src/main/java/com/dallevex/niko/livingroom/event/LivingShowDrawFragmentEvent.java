package com.dallevex.niko.livingroom.event;

/**
 * Marker event with no fields; posted when the draw button of the share panel is tapped.
 */
public class LivingShowDrawFragmentEvent {
}
