package com.dallevex.niko.common.webview.event;

/**
 * The fans-club page asks the room to open the gift panel (to join the club by a gift).
 */
public class NikoLivingRoomFansWebEvent {
}
