/*
 * Collects device and app facts and offers MD5 helpers for the log-upload code. Several getters
 * (android id, locale, OS version, screen size) keep their first result in a static field and
 * return it on later calls. getNetworkType classifies the active connection into the NETWORK_*
 * codes and getNetworkName maps those codes to labels. The MD5 helpers repeat EncryptUtil's logic,
 * and generateUuid hashes a random UUID into 32 hex characters.
 */
package com.dallevex.logupload;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

public class Util {
    // the resolution of current device
    private static String screenSize;
    public static String appVersionName;
    public static String deviceUuid;
    // current device's android_id
    public static String androidId;
    // current device's locale
    public static String locale;
    // current device's os version
    public static String osVersion;

    /**
     * Codes returned by getNetworkType; getNetworkName turns each into its label, and any other
     * value becomes "UNKNOWN".
     */
    private static final int NETWORK_UNKNOWN = 0;
    private static final int NETWORK_2G = 1;
    private static final int NETWORK_3G = 2;
    private static final int NETWORK_WIFI = 3;
    private static final int NETWORK_4G = 4;

    public static String getAndroidId(Context context) {
        try {
            // Once cached the value is returned directly; if the lookup throws, the field stays
            // null and the next call retries.
            if (androidId != null) {
                return androidId;
            }
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {

        }
        return androidId;
    }

    public static String getLocale() {
        if (locale != null) {
            return locale;
        }
        Locale currentLocale = Locale.getDefault();
        // Joins language and country, e.g. "en-US"; a locale without a country gives "en-".
        locale = currentLocale.getLanguage() + "-" + currentLocale.getCountry();
        return locale;
    }

    public static String getOsVersion() {
        if (osVersion != null) {
            return osVersion;
        }
        // The release string is appended with no space, so the result reads "Android" followed
        // directly by the version.
        osVersion = "Android" + Build.VERSION.RELEASE;
        return osVersion;
    }

    public static String getManufacturer(Context context) {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer;
    }

    public static String getModel(Context context) {
        String model = Build.MODEL;
        return model;
    }

    public static String getScreenSize(Context context) {
        try {
            if (screenSize != null) {
                return screenSize;
            }
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) {
                // A missing WindowManager caches an empty string, so later calls return it without
                // retrying; an exception instead returns the field unchanged, which is null until
                // a size has been cached.
                screenSize = "";
                return screenSize;
            }
            Point p = new Point();
            Display display = wm.getDefaultDisplay();
            p.x = display.getWidth();
            p.y = display.getHeight();
            // Uses a dot between width and height, e.g. "1080.2340".
            screenSize = p.x + "." + p.y;
            return screenSize;
        } catch (Exception e) {
        }
        return screenSize;
    }

    public static String getPackageName2(Context context) {
        try {
            String packageName = context.getPackageName();
            return packageName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getVersionCode(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // -1 marks a failed lookup, since PackageManager throws when the package is not found.
            return -1;
        }
    }

    public static int getNetworkType(Context context) {
        int net_type = NETWORK_UNKNOWN;
        try {
            ConnectivityManager connectivity = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // Any exception, such as a null ConnectivityManager, is caught below and yields
            // NETWORK_UNKNOWN.
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info == null) {
                return net_type;
            }

            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_WIFI;
            }

            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Subtypes are grouped into 3G and 4G lists; any subtype not listed falls to the
                // default and is reported as NETWORK_2G.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        return NETWORK_3G;

                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return NETWORK_4G;

                    default:
                        return NETWORK_2G;
                }
            }

        } catch (Exception e) {
        }
        // Connections that are neither Wi-Fi nor mobile end here as NETWORK_UNKNOWN.
        return net_type;
    }

    public static String getNetworkName(Context ctx) {
        String name;
        switch (Util.getNetworkType(ctx)) {
            case NETWORK_WIFI:
                name = "WIFI";
                break;
            case NETWORK_4G:
                name = "4G";
                break;
            case NETWORK_3G:
                name = "3G";
                break;
            case NETWORK_2G:
                name = "2G";
                break;
            default:
                name = "UNKNOWN";
                break;
        }
        return name;
    }

    public static String md5String(String str) throws Exception {
        // Algorithm names are matched case-insensitively by the security provider lookup, so "md5"
        // selects MD5; the string is hashed as UTF-8 bytes.
        byte[] hash = MessageDigest.getInstance("md5").digest(getUtf8Bytes(str));
        String strHash = bytesToHex(hash);
        return strHash;
    }

    /**
     * To string using hex
     */
    public static String bytesToHex(byte[] bytes) throws UnsupportedEncodingException {
        StringBuilder hexString = new StringBuilder();
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                // Same zero padding as in EncryptUtil: byte 0x05 gives 261, "105", then "05".
                hexString.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
        }
        return hexString.toString();
    }

    public static String getFileMd5ByPath(String path) {
        File file = new File(path);
        // Directories and missing paths return an empty string, the same value a failed read
        // gives.
        if (!file.isDirectory() && file.exists()) {
            return getFileMd5(file);
        } else {
            return "";
        }
    }

    public static String getFileMd5(File file) {
        MessageDigest digest = null;
        FileInputStream in = null;
        DigestInputStream digestStream = null;
        byte buffer[] = new byte[256 * 1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // The digest is fed by reads through this stream, so the empty loop that follows is
            // enough to hash the whole file.
            digestStream = new DigestInputStream(in, digest);
            while ((len = digestStream.read(buffer)) > 0) ;

            return bytesToHex(digestStream.getMessageDigest().digest());
        } catch (IOException | NoSuchAlgorithmException e) {
        } finally {
            try {
                if (digestStream != null) {
                    digestStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only after the algorithm lookup, opening or reading has failed.
        return "";

    }

    public static byte[] getUtf8Bytes(String string) throws UnsupportedEncodingException {
        return string.getBytes("UTF-8");
    }

    public static String generateUuid() {
        try {
            // Returns a 32-character hex string, or null if hashing throws.
            String md5UUID = md5String(UUID.randomUUID().toString());
            return md5UUID;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 格式化时间
     */
    public static String formatTime(long time, String pattern) {
        // A new formatter is built on each call; time is milliseconds since the epoch, formatted
        // in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        return format.format(time);
    }

    public static String getAppVersionName() {
        try {
            PackageInfo packageInfo = BaseApp.getInstance().getPackageManager().getPackageInfo(BaseApp.getInstance().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // "0.0.1" is returned when package info cannot be read.
            return "0.0.1";
        }
    }

    public static String getUserId() {
        // Logged-out users give an empty string, not null.
        if (UserManager.isLogin()) {
            return String.valueOf(UserManager.getUdbUserId());
        } else {
            return "";
        }
    }

}
