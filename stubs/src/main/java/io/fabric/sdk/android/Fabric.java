/*
 * Stand-in for Fabric (not served by the registry), a crash-report SDK: plain. with() starts the
 * kits it is given.
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    /**
     * Each kit is started at once, and again on every call, and nothing is returned; Fabric's own
     * with() sets up a single instance, ignores later calls and returns that instance.
     */
    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.onStart(context);
        }
    }
}
