/*
 * Stand-in for the Facebook SDK (sign-in, share and app events; the project keeps sign-in and share
 * SDKs as stand-ins): plain. The application's context (of the running application).
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        try {
            // Works without any SDK initialisation here; the real SDK throws when it was never
            // initialised.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
