/*
 * Lets callers subscribe, through the nested listener type, to the device guid issued during the
 * launch handshake.
 */
package com.dallevex.mtp.hyns.api;

/**
 * The launch handshake with the signal servers, which hands the device its guid.
 */
public interface NSLaunchApi {

    interface NSGuidListener {
        void onGuid(String guid);
    }

    /**
     * Adds a listener told of the guid (at once, when one is already known).
     */
    void addGuidListener(NSGuidListener listener);
}
