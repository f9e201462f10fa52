package com.dallevex.niko.livingroom.event;

/**
 * Marker event with no fields; asks an open gift dialog to close.
 */
public class NikoGiftDialogDismissEvent {
}
