/*
 * Hal fans every engine push and link-state change out to all registered listeners.
 */
package com.dallevex.hysignal.listener;

/**
 * Pushes arriving on the long link, and the link's state (see HySignalEngine's LINK_*).
 */
public interface PushListener {

    void onLinkStateChange(int state);

    void onPush(int type, String uri, byte[] data);
}
