/*
 * Stand-in for Fabric (not served by the registry), a crash-report SDK: plain. A kit Fabric starts.
 */
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    /** Called by Fabric.with once the kit is started. */
    protected void onStart(Context context) {
    }
}
