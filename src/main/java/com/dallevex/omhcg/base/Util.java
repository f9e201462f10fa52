/*
 * Collects device, app and network facts for callers, plus MD5 and URL helpers. Locale, OS
 * version, Android ID and screen size are computed on the first request and kept in static fields;
 * once a value is non-null, later calls return it without asking the system again. Network type is
 * read fresh on every call and mapped to small private codes, which getNetworkName turns into
 * labels. MD5 results for both strings and files pass through bytesToHex, giving 32 lowercase hex
 * characters. The URL helpers parse with java.net.URI.
 */
package com.dallevex.omhcg.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

public class Util {

    /**
     * Public cache behind getAndroidId; any code that assigns it changes what later calls return.
     */
    public static String androidId;

    private static String screenSize;

    public static String localeString;

    public static String androidVersion;

    public static String userAgent;

    public static String deviceManufacturerCache;

    private static final int TYPE_UNKNOWN = 0;
    private static final int TYPE_2G = 1;
    private static final int TYPE_3G = 2;
    private static final int TYPE_WIFI = 3;
    private static final int TYPE_4G = 4;

    public static String getAndroidId(Context context) {
        try {
            // Null means no successful lookup yet; a lookup that throws leaves it null, so the
            // next call tries again.
            if (androidId != null) {
                return androidId;
            }
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ex) {
        }
        return androidId;
    }

    public static String getLocaleString() {
        if (localeString != null) {
            return localeString;
        }
        Locale locale = Locale.getDefault();
        // Example: English in the US gives "en-US"; a locale with no country gives "en-".
        localeString = locale.getLanguage() + "-" + locale.getCountry();
        return localeString;
    }

    public static String getAndroidVersion() {
        if (androidVersion != null) {
            return androidVersion;
        }
        // No separator is added, so release "13" gives "Android13".
        androidVersion = "Android" + Build.VERSION.RELEASE;
        return androidVersion;
    }

    public static String getManufacturer(Context context) {
        // The context argument is not used; the value comes straight from Build, as in getModel.
        return Build.MANUFACTURER;
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    public static String getScreenSize(Context context) {
        try {
            if (screenSize != null) {
                return screenSize;
            }
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) {
                // Without a WindowManager, "" is cached, so every later call also returns "".
                screenSize = "";
                return screenSize;
            }

            Point point = new Point();

            Display display = wm.getDefaultDisplay();
            point.x = display.getWidth();
            point.y = display.getHeight();

            // Width and height are joined with a dot, e.g. 1080 by 1920 becomes "1080.1920".
            screenSize = point.x + "." + point.y;
        } catch (Exception ex) {
        }
        return screenSize;
    }

    public static String getPackageName3(Context context) {
        try {
            return context.getPackageName();
        } catch (Exception ex) {
        }
        return "";
    }

    public static int getVersionCode(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception ex) {
        }
        // -1 signals that the package info could not be read.
        return -1;
    }

    public static int getNetworkType(Context context) {
        int netType = TYPE_UNKNOWN;
        NetworkInfo networkInfo = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            // A failed service lookup, like having no active network, is reported as TYPE_UNKNOWN.
            return netType;
        }

        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        // Only Wi-Fi and mobile are classified; any other transport, such as Ethernet, stays
        // TYPE_UNKNOWN.
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = TYPE_WIFI;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = networkInfo.getSubtype();
            if (nSubType == TelephonyManager.NETWORK_TYPE_1xRTT
                    || nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSPA
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSUPA) {
                netType = TYPE_3G;
            } else if (nSubType >= TelephonyManager.NETWORK_TYPE_EVDO_B && nSubType <= TelephonyManager.NETWORK_TYPE_HSPAP) {
                netType = TYPE_4G;
            } else {
                netType = TYPE_2G;
            }
        }
        return netType;
    }

    public static String getNetworkName(Context context) {
        String result = "UNKNOWN";
        // Looks up the network again, so the label reflects the connection at the moment of the
        // call.
        switch (Util.getNetworkType(context)) {
            case TYPE_UNKNOWN:
                result = "UNKNOWN";
                break;
            case TYPE_2G:
                result = "2G";
                break;
            case TYPE_3G:
                result = "3G";
                break;
            case TYPE_4G:
                result = "4G";
                break;
            case TYPE_WIFI:
                result = "WIFI";
                break;
        }

        return result;
    }

    public static String md5String(String s) throws Exception {
        // JCA algorithm names are case-insensitive, so "md5" selects the same digest as "MD5" in
        // computeFileMd5. The input is encoded as UTF-8 first.
        MessageDigest messageDigest = MessageDigest.getInstance("md5");
        byte[] md5 = messageDigest.digest(Util.getUtf8Bytes(s));
        return bytesToHex(md5);
    }

    public static String bytesToHex(byte[] bytes) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        // A null array yields "" instead of an exception.
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, which
                // zero-pads each byte. Example: 0x0A gives 266, then "10a", then "0a"; -1 gives
                // 511, then "1ff", then "ff".
                sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
        }
        return sb.toString();
    }

    public static String getFileMd5(String filePath) {
        File file = new File(filePath);
        // Directories and missing paths return "" without opening anything.
        if (!file.isDirectory() && file.exists()) {
            return computeFileMd5(file);
        }
        return "";
    }

    public static String computeFileMd5(File f) {
        MessageDigest md5 = null;
        FileInputStream fis = null;
        DigestInputStream digestInputStream = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(f);
            digestInputStream = new DigestInputStream(fis, md5);
            // The 256 KiB buffer only limits memory per read; the digest still covers the whole
            // file.
            byte[] buffer = new byte[256 * 1024];

            // 读完整个文件，摘要在读取过程中更新
            while (digestInputStream.read(buffer) > 0) {
            }
            // This is the same MessageDigest passed in, now fed every byte read; digest() finishes
            // the hash and resets it.
            MessageDigest messageDigest = digestInputStream.getMessageDigest();

            byte[] bytes = messageDigest.digest();
            String md5String = bytesToHex(bytes);
            return md5String;
        } catch (IOException | NoSuchAlgorithmException e) {
            // An unreadable file gives "", the same result getFileMd5 returns for a missing one.
            return "";
        } finally {
            try {
                if (digestInputStream != null) {
                    // Closing the DigestInputStream also closes fis; closing fis again below has
                    // no further effect.
                    digestInputStream.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }


    public static byte[] getUtf8Bytes(String s) throws UnsupportedEncodingException {
        return s.getBytes("UTF-8");
    }

    public static String generateRandomId() {
        try {
            // Hashing a random UUID gives a 32-character lowercase hex id; null is returned only
            // if hashing throws.
            return md5String(UUID.randomUUID().toString());
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatTime(long time, final String timeFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.US);
        // DateFormat.format accepts a Number as epoch milliseconds and renders it in the default
        // time zone; Locale.US keeps month and day names in English.
        return sdf.format(time);
    }

    public static String getAppVersionName() {
        // Returned unchanged when the package lookup throws.
        String versionName = "0.0.1";
        try {
            versionName = BaseApp.getInstance().getPackageManager().getPackageInfo(BaseApp.getInstance().getPackageName(), 0).versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return versionName;

    }

    public static String getUrlPort(final String url) {
        if (url == null) {
            return "0";
        }

        int port = 0;
        try {
            URI uri = new URI(url);
            // URI.getPort returns -1 when the URL gives no explicit port.
            port = uri.getPort();

            //使用默认端口
            if (port == -1) {
                if (uri.getScheme().equals("wss") || uri.getScheme().equals("https")) {
                    port = 443;
                } else {
                    port = 80;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return "0";
        }

        return port + "";
    }

    public static String getUrlHost(final String url) {
        if (url == null) {
            return "";
        }

        String host = "";
        try {
            URI uri = new URI(url);
            // getHost returns null when the text parses but has no server-based host, such as a
            // bare path, so the result can be null as well as "".
            host = uri.getHost();

        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }

        return host;
    }
}
