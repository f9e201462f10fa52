/*
 * Caches the device's OpenGL ES version in a static field that holdGLVersion fills from the
 * activity manager and the getters read afterwards; until then the ES 2.0 default applies.
 */
package com.dallevex.sdk.live.video.glutils.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

import com.dallevex.sdk.live.utils.YCLog;

/**
 * Keeps the OpenGL ES version the device supports, read once from the activity manager.
 */
public class GLVersionUtils {
    private static final String TAG = "GLVersionUtils";
    private static int sGLVersion = 0x20000;

    /**
     * A null context or an unreadable config keeps the default, ES 2.0.
     */
    public static void holdGLVersion(Context context) {
        if (context == null) {
            return;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ConfigurationInfo info = am == null ? null : am.getDeviceConfigurationInfo();
            // A reported 0 is ignored, so the default stays rather than reading as version 0.
            if (info != null && info.reqGlEsVersion != 0) {
                sGLVersion = info.reqGlEsVersion;
            }
        } catch (Exception e) {
            YCLog.error(TAG, "holdGLVersion: " + e);
        }
        YCLog.info(TAG, "GL version 0x%x", sGLVersion);
    }

    /** major version in the high 16 bits, minor in the low 16 bits, e.g. 0x30000 for ES 3.0 */
    public static int getGLVersion() {
        return sGLVersion;
    }

    public static boolean isGLES3Supported() {
        // Compares the packed value, so ES 3.1 (0x30001) and 3.2 count as well.
        return sGLVersion >= 0x30000;
    }
}
