/*
 * Asks the application's PackageManager whether an intent resolves to at least one activity.
 */
package com.dallevex.niko.common.utils;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.dallevex.omhcg.base.BaseApp;

/**
 * Checks of what the device can open.
 */
public class UpdateUtil {

    /**
     * Whether some installed app answers the intent (for example the app a share goes to).
     */
    public static boolean isIntentAvailable(Intent intent) {
        PackageManager pm = BaseApp.getInstance().getPackageManager();
        // A null intent gives false. MATCH_DEFAULT_ONLY counts only activities that accept
        // CATEGORY_DEFAULT, which is how startActivity resolves implicit intents.
        return intent != null && !pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
