/*
 * Stand-in for ExoPlayer 2.x (the served 2.14+ lack ExoPlayerFactory and ExtractorMediaSource): the user agent of an app.
 */
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class Util {
    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            versionName = "?";
        }
        // Ends in the fixed ExoPlayerLib/2.x, where ExoPlayer appends its actual library version.
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") ExoPlayerLib/2.x";
    }
}
