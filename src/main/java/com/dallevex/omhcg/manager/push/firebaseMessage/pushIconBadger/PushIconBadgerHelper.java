/*
 * Sets the app icon's badge count through a launcher-specific Badger. The first setBadge call
 * resolves both the app's launch component and a Badger, caching them in static fields. The Badger
 * is chosen by matching installed home-screen packages against the registered classes, falling
 * back on the device manufacturer, and later calls reuse that choice. The try variants wrap
 * setBadge and report failure as false instead of throwing.
 */
package com.dallevex.omhcg.manager.push.firebaseMessage.pushIconBadger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.manager.push.firebaseMessage.pushIconBadger.impl.DefaultBadger;
import com.dallevex.omhcg.manager.push.firebaseMessage.pushIconBadger.impl.OPPOHomeBadger;
import com.dallevex.omhcg.manager.push.firebaseMessage.pushIconBadger.impl.SamsungHomeBadger;

import java.util.LinkedList;
import java.util.List;

public final class PushIconBadgerHelper {

    private static final String TAG = "pushIconBadgerHelp";


    private static ComponentName launcherComponent;
    private static Badger badger;
    /**
     * Candidates are checked in insertion order for each home activity; the first whose package
     * list contains that activity's package wins.
     */
    private static final List<Class<? extends Badger>> badgerClasses = new LinkedList<>();

    static {
        badgerClasses.add(DefaultBadger.class);
        badgerClasses.add(OPPOHomeBadger.class);
        badgerClasses.add(SamsungHomeBadger.class);
    }

    private PushIconBadgerHelper() {
    }


    /**
     * Returns true only when setBadge completes; resolution and execution failures both surface as
     * false.
     */
    public static boolean tryBadge(Context context, int badgeCount) {
        try {
            setBadge(context, badgeCount);
            return true;
        } catch (PushBadgeException ex) {
            return false;
        }
    }

    /**
     * A count of 0 is how the badge is removed.
     */
    public static void clearBadge(Context context) throws PushBadgeException {
        setBadge(context, 0);
    }

    public static boolean tryClearBadge(Context context) {
        return tryBadge(context, 0);
    }


    /**
     * Resolves the badger lazily on first use. Any exception from executeBadge, checked or not, is
     * rewrapped so callers see only PushBadgeException.
     */
    public static void setBadge(Context context, int badgeCount) throws PushBadgeException {
        if (badger == null) {
            if (!resolveBadger(context)) {
                throw new PushBadgeException("No default launcher available");
            }
        }
        try {
            badger.executeBadge(context, launcherComponent, badgeCount);
        } catch (Exception ex) {
            throw new PushBadgeException("Unable to execute badge", ex);
        }
    }

    /**
     * Returns false only when the package has no launch intent; otherwise a badger is always
     * assigned and the method reports true.
     */
    private static boolean resolveBadger(Context context) {

        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            LogUtils.tag(TAG).d("Unable to find launch intent for package " + context.getPackageName());
            return false;
        }

        launcherComponent = launchIntent.getComponent();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);

        // Lists the activities that answer the home intent, that is, the installed launchers.
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resolveInfos) {
            String currentHomePackage = resolveInfo.activityInfo.packageName;
            for (Class<?> badge : badgerClasses) {
                Badger b = null;
                // Needs an accessible no-argument constructor; a class that cannot be instantiated
                // is skipped silently.
                try {
                    b = (Badger) badge.newInstance();
                } catch (Exception e) {

                }
                if (b != null && b.getPackageNames().contains(currentHomePackage)) {
                    badger = b;
                    break;
                }
            }
            if (badger != null) {
                break;
            }
        }

        // When no launcher matched, the badger is picked by manufacturer name, case-insensitively,
        // with DefaultBadger for any other device.
        if (badger == null) {
            if (Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG")) {
                badger = new SamsungHomeBadger();
            } else if (Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
                badger = new OPPOHomeBadger();
            } else {
                badger = new DefaultBadger();
            }
        }
        return true;
    }
}
