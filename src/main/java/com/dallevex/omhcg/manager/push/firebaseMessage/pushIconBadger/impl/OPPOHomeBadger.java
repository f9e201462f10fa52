/*
 * Sets the badge with a single content-provider call on the launcher's badge authority, passing
 * the count in a Bundle and turning any runtime failure into the package's checked exception.
 */
package com.dallevex.omhcg.manager.push.firebaseMessage.pushIconBadger.impl;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.dallevex.omhcg.manager.push.firebaseMessage.pushIconBadger.Badger;
import com.dallevex.omhcg.manager.push.firebaseMessage.pushIconBadger.PushBadgeException;

import java.util.Collections;
import java.util.List;

/**
 * OPPO launchers take the badge count through their badge provider's setAppBadgeCount call.
 */
public class OPPOHomeBadger implements Badger {
    private static final Uri BADGE_URI = Uri.parse("content://com.android.badge/badge");

    @Override
    public void executeBadge(Context context, ComponentName componentName, int badgeCount) throws PushBadgeException {
        Bundle extras = new Bundle();
        extras.putInt("app_badge_count", badgeCount);
        try {
            // A missing provider or a rejected method surfaces as a RuntimeException from call().
            // Wrapping it keeps the Badger contract to one checked exception and preserves the
            // cause.
            context.getContentResolver().call(BADGE_URI, "setAppBadgeCount", null, extras);
        } catch (RuntimeException e) {
            throw new PushBadgeException("OPPO launcher refused the badge", e);
        }
    }

    @Override
    public List<String> getPackageNames() {
        return Collections.singletonList("com.oppo.launcher");
    }
}
