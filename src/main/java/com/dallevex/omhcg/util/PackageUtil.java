/*
 * Reads this app's version code, version name and manifest meta-data from PackageManager, and
 * checks whether another package is installed. Version code and name are kept in static fields
 * after a successful lookup, so later calls skip PackageManager. Every lookup goes through
 * BaseApp's instance, which must exist first.
 */
package com.dallevex.omhcg.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.dallevex.omhcg.base.BaseApp;

public class PackageUtil {

    /**
     * 0 doubles as "not loaded", so a lookup that fails or yields 0 is repeated on every call.
     */
    private static int versionCode;

    /**
     * Reused only once non-empty; null or empty triggers another lookup, and a failed lookup
     * returns null.
     */
    private static String versionName;

    public static int getVersionCode() {
        if (versionCode > 0) {
            return versionCode;
        }
        PackageManager pm = BaseApp.getInstance().getBaseContext().getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(BaseApp.getInstance().getPackageName(), PackageManager.GET_SIGNATURES);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName() {
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        PackageManager pm = BaseApp.getInstance().getBaseContext().getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(BaseApp.getInstance().getPackageName(), PackageManager.GET_SIGNATURES);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static boolean isPackageInstalled(String pkgName) {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = BaseApp.getInstance().getApplicationContext().getPackageManager();
            // NameNotFoundException stands for "not installed": it is printed, packageInfo stays
            // null and the result is false.
            packageInfo = packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static String getMetaData(String key) {
        // A null or empty key returns an empty string without a lookup; otherwise Bundle.getString
        // gives null for a missing key or a non-string value.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        ApplicationInfo appInfo = null;
        try {
            appInfo = BaseApp.getInstance().getPackageManager()
                    .getApplicationInfo(BaseApp.getInstance().getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Bundle bundle = appInfo.metaData;
        if (bundle != null) {
            return bundle.getString(key);
        }
        return "";
    }
}
