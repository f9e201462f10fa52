/*
 * Adapts NSLaunchApi to Hal: each listener is wrapped in a HySignalGuidListener that forwards guid
 * changes, and null listeners are ignored.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.hal.Hal;
import com.dallevex.hysignal.listener.HySignalGuidListener;
import com.dallevex.mtp.hyns.api.NSLaunchApi;

/**
 * The launch API over the signal layer: guid listeners are told of the guid Hal learns from the
 * servers.
 */
public class HyLaunchImpl implements NSLaunchApi {

    @Override
    public void addGuidListener(final NSGuidListener listener) {
        if (listener == null) {
            return;
        }
        // Each call creates a fresh wrapper object and keeps no reference to it.
        Hal.addGuidListener(new HySignalGuidListener() {
            @Override
            public void onGuidChanged(String guid) {
                listener.onGuid(guid);
            }
        });
    }
}
