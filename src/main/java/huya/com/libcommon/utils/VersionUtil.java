/*
 * Reads the app's own package info once and caches it in static fields, then derives a trimmed
 * version name and its numeric parts from it. packageInfo is the only path to the PackageManager,
 * and both getLocalName and getVersionCode go through it.
 */
package huya.com.libcommon.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

public class VersionUtil {
    private static int[] mLocalVer;
    private static String mLocalName;
    private static PackageInfo sPackageInfo;

    public static synchronized PackageInfo packageInfo(@NonNull Context context) {
        if (sPackageInfo != null) return sPackageInfo;
        PackageManager pm = context.getPackageManager();
        try {
            sPackageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing own package becomes an unchecked exception, so callers never receive a
            // null PackageInfo.
            throw new RuntimeException("getPackageInfo failed: " + e.getMessage());
        }
        return sPackageInfo;
    }

    public static String getLocalName(Context context) {
        if (mLocalName != null) {
            return mLocalName;
        }
        loadLocalVer(context);
        return mLocalName;
    }

    private static void loadLocalVer(Context context) {
        mLocalName = packageInfo(context).versionName;
        if (mLocalName == null) {
            throw new RuntimeException("Local Ver VersionName Not Exist");
        }
        // Everything from the first '-' is dropped, so "1.2.3-beta" becomes "1.2.3" and parses to
        // [1, 2, 3].
        int sep = mLocalName.indexOf('-');
        if (sep != -1) {
            mLocalName = mLocalName.substring(0, sep);
        }
        mLocalVer = parseVersionName(mLocalName);
    }

    public static int[] parseVersionName(String str) {
        String[] vers = str.split("\\.");
        int[] ret = new int[vers.length];
        for (int i = 0; i < vers.length; i++) {
            try {
                // A part that is not an integer becomes 0, so "1.x.3" gives [1, 0, 3], and the
                // empty middle part of "1..3" also gives 0.
                ret[i] = Integer.parseInt(vers[i]);
            } catch (NumberFormatException e) {
                ret[i] = 0;
            }
        }


        return ret;
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

}
