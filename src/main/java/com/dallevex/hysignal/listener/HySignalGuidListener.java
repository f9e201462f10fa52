/*
 * Hal replays the cached guid to each new listener.
 */
package com.dallevex.hysignal.listener;

/**
 * Told when the signal servers hand this device a (new) guid.
 */
public interface HySignalGuidListener {

    void onGuidChanged(String guid);
}
