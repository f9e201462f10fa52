/*
 * Announces the app's badge count with the generic badge-update broadcast, naming the launcher
 * activity by package and class so a listening home screen can put the number on the right icon.
 * The other badgers in this package reuse it as their fallback.
 */
package com.dallevex.omhcg.manager.push.firebaseMessage.pushIconBadger.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dallevex.omhcg.manager.push.firebaseMessage.pushIconBadger.Badger;
import com.dallevex.omhcg.manager.push.firebaseMessage.pushIconBadger.PushBadgeException;

import java.util.Arrays;
import java.util.List;

/**
 * The badge broadcast most launchers understand (BADGE_COUNT_UPDATE with the count, package and
 * launcher activity).
 */
public class DefaultBadger implements Badger {
    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";
    public static final String EXTRA_BADGE_COUNT = "badge_count";
    public static final String EXTRA_BADGE_COUNT_PACKAGE_NAME = "badge_count_package_name";
    public static final String EXTRA_BADGE_COUNT_CLASS_NAME = "badge_count_class_name";

    @Override
    public void executeBadge(Context context, ComponentName componentName, int badgeCount) throws PushBadgeException {
        // Both are needed to build and address the intent. Failing fast with the checked exception
        // lets the caller try another route instead of crashing.
        if (context == null || componentName == null) {
            throw new PushBadgeException("No launcher component to badge");
        }
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra(EXTRA_BADGE_COUNT, badgeCount);
        intent.putExtra(EXTRA_BADGE_COUNT_PACKAGE_NAME, componentName.getPackageName());
        intent.putExtra(EXTRA_BADGE_COUNT_CLASS_NAME, componentName.getClassName());
        // The intent goes to whichever receivers listen for this action and nothing reports back,
        // so returning normally only means the broadcast was handed to the system.
        context.sendBroadcast(intent);
    }

    @Override
    public List<String> getPackageNames() {
        return Arrays.asList("fr.neamar.kiss", "com.quaap.launchtime", "com.quaap.launchtime_official");
    }
}
