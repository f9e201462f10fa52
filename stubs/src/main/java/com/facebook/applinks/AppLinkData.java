/*
 * Stand-in for the Facebook SDK (sign-in, share and app events; the project keeps sign-in and share
 * SDKs as stand-ins): plain. The deferred app link of the install. With no Facebook server there is
 * none: the handler is told null.
 */
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {
    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
        // Answers synchronously on the caller's thread; the real SDK fetches in the background.
        handler.onDeferredAppLinkDataFetched(null);
    }
}
