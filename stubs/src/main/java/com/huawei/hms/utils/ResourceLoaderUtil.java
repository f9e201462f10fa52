/*
 * Stand-in for the HMS SDK (not served by the registry): finds the app's resources by name (of the
 * running application, found through ActivityThread). 0 when there is none.
 */
package com.huawei.hms.utils;

import android.content.Context;

public final class ResourceLoaderUtil {
    private static Context context;

    private ResourceLoaderUtil() {
    }

    public static void setmContext(Context c) {
        context = c;
    }

    public static int getStringId(String name) {
        return getResId(name, "string");
    }

    private static int getResId(String name, String type) {
        Context c = context;
        if (c == null) {
            try {
                c = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException | RuntimeException e) {
                return 0;
            }
        }
        return c == null ? 0 : c.getResources().getIdentifier(name, type, c.getPackageName());
    }
}
