/*
 * Collects small device and system queries that return a neutral value for a null context where
 * they check one. All the LTR variants defer to ScreenUtil's application-wide RTL check.
 */
package com.dallevex.omhcg.util;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Device and system facts used by the views and the push code.
 */
public class SystemUtils {

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // The height comes from the platform's own dimen resource, looked up by name. A missing
        // resource yields id 0 and so a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static String getDeviceId(Context context) {
        // The context argument is not used; the id comes from DeviceUtil alone.
        return DeviceUtil.getDeviceId();
    }

    public static boolean isNotificationEnabled(Context context) {
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Whether the app's language is written left to right.
     */
    public static boolean isLtr() {
        return !ScreenUtil.isRtl();
    }

    /** Same as isLtr. */
    public static boolean isLayoutLtr() {
        return isLtr();
    }

    /** Same as isLtr. */
    public static boolean isLeftToRight() {
        return isLtr();
    }

    /** Same as isLtr. */
    public static boolean isLtrLayout() {
        return isLtr();
    }
}
