/*
 * Shared helpers for screens, built as independent static methods. They check whether an activity
 * may still be used, read the app version, give a device id, measure view positions, and total
 * folder sizes. getDeviceId keeps its fallback id in the "common_view_util" preferences, so every
 * later call on the same install gives the same value. File deletion goes through FileUtil.
 */
package huya.com.libcommon.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.dallevex.omhcg.base.BaseApp;

import java.io.File;
import java.util.UUID;

/**
 * View and app-info helpers shared by the screens.
 */
public class CommonViewUtil {

    private static final String PREF_NAME = "common_view_util";
    private static final String KEY_DEVICE_ID = "device_id";

    private CommonViewUtil() {
    }

    /**
     * True when the activity can no longer host UI work: it is null, finishing or destroyed.
     * (Callers go ahead only when this answers false.)
     */
    public static boolean isValidActivity(Activity activity) {
        // A null or finishing activity already answers true, so isDestroyed is never called on
        // null.
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        // isDestroyed only exists from API 17. Below that, an activity that is destroyed but not
        // finishing reads as usable.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    /**
     * The app's version name ("1.2.3").
     */
    public static String getScreenMasterVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getScreenMasterVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Same lookup as in CommonUtil: a missing package gives null, which the version getters turn
     * into "" or 0.
     */
    private static PackageInfo packageInfo() {
        try {
            Context context = BaseApp.getInstance();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A stable id of this install: the Android id when the system gives one, else a random id
     * made once and kept in the preferences.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        // Reached only when the system gives no Android id.
        android.content.SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String deviceId = preferences.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(deviceId)) {
            // Makes 32 hex characters, with the dashes removed. It is stored with apply, which
            // writes to disk in the background, and later calls read it back from the same
            // preferences.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    /**
     * Top-left corner of the view in its window.
     */
    public static Point getViewLocationInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Point(location[0], location[1]);
    }

    /**
     * Centre of the view in its window.
     */
    public static Point getCenterOfViewLocationInWindow(View view) {
        Point point = getViewLocationInWindow(view);
        // Integer division rounds down. For example, a 101-pixel-wide view at x 40 has its centre
        // x at 40 + 50 = 90.
        point.offset(view.getWidth() / 2, view.getHeight() / 2);
        return point;
    }

    /**
     * Total size in bytes of the files under the folder (or of the file).
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null for an unreadable folder, which then adds nothing to the total
        // instead of throwing.
        if (children != null) {
            for (File child : children) {
                // Adds sizes recursively, so nested folders count at every depth.
                size += getFolderSize(child);
            }
        }
        return size;
    }

    public static long getFileLastModifiedTime(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        // File.lastModified gives 0 for a missing file, the same as an empty path.
        return new File(path).lastModified();
    }

    public static boolean deleteFile(String path) {
        return FileUtil.deleteFile(path);
    }
}
