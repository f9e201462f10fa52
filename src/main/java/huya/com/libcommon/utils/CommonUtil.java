/*
 * Holds small, unrelated helpers that share no state. They cover dp and sp to pixel sizes, screen
 * sizes, device identifiers, app version, text checks, byte decoding and whole-file UTF-8 reads
 * and writes. Helpers without a Context argument reach the application through
 * BaseApp.getInstance(). Failures never throw: they come back as "", 0, null or false, and io
 * errors are logged with KLog.
 */
package huya.com.libcommon.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.dallevex.omhcg.base.BaseApp;
import com.duowan.ark.util.KLog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Everyday helpers of the common library: sizes, device facts, text checks and small file io.
 */
public class CommonUtil {

    private static final String TAG = "CommonUtil";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Matches one character in the common CJK unified ideograph block. containsChinese needs just
     * one such character anywhere in the text.
     */
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    /**
     * Needs an http, https or ftp scheme, then a first host character that is not whitespace, '/',
     * '$', '.', '?' or '#', and then only non-whitespace characters to the end.
     */
    private static final Pattern URL = Pattern.compile("^(https?|ftp)://[^\\s/$.?#].[^\\s]*$", Pattern.CASE_INSENSITIVE);

    private CommonUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Whether the text is a JSON object or array (what a plain, not encoded, API answer is).
     */
    public static boolean isGoodJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            // nextValue parses a single JSON value. A bare string, number or boolean is valid JSON
            // but still gives false here, and any parse error is caught.
            Object value = new JSONTokener(json.trim()).nextValue();
            return value instanceof JSONObject || value instanceof JSONArray;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The key for the given API key type. The app ships one key ({@link KeyUtil}); every key
     * type, and the whole-body scrambling (-1), uses it.
     */
    public static String getKey(int keyType) {
        return KeyUtil.getKey();
    }

    public static int dp2px(float dp) {
        return dp2px(BaseApp.getInstance(), dp);
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28 pixels instead of 27.
        return (int) (dp * density + 0.5f);
    }

    public static int sp2px(float sp) {
        float scaledDensity = BaseApp.getInstance().getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, which follows the user's font size setting, with the same
        // round-to-nearest step as dp2px.
        return (int) (sp * scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The full height of the display, system bars included.
     */
    public static int getOriginScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager it falls back to the metrics height, which can leave out system
        // bars.
        if (windowManager == null) {
            return getScreenHeight(context);
        }
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        // getRealSize fills in the physical display size, unlike the display metrics used by
        // getScreenHeight.
        display.getRealSize(size);
        return size.y;
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Gives "" instead of null so callers can concatenate or compare without a null check.
        return androidId == null ? "" : androidId;
    }

    /**
     * The Google advertising id, or "" where Play services' identifier client is not present.
     * Must not run on the main thread (the client blocks).
     */
    public static String getAdvertisingID(Context context) {
        try {
            // Reflection lets the library run without a compile-time Play services dependency. Any
            // Throwable, from a missing class to a failed lookup, gives "".
            Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Method getInfo = client.getMethod("getAdvertisingIdInfo", Context.class);
            Object info = getInfo.invoke(null, context);
            Object id = info.getClass().getMethod("getId").invoke(info);
            return id == null ? "" : id.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getMacFromWifi() {
        WifiInfo info = wifiInfo();
        // Both a missing WifiInfo and a null address give "".
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }

    public static String getWIFILocalIpAdress() {
        WifiInfo info = wifiInfo();
        if (info == null) {
            return "";
        }
        int ip = info.getIpAddress();
        // The int holds the address low byte first. For example, 0x0101A8C0 reads as C0, A8, 01,
        // 01, which prints as 192.168.1.1. Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
    }

    private static WifiInfo wifiInfo() {
        try {
            // Goes through the application context for the system service, and any failure is
            // logged and turned into null.
            WifiManager wifiManager = (WifiManager) BaseApp.getInstance().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            return wifiManager == null ? null : wifiManager.getConnectionInfo();
        } catch (Exception e) {
            KLog.error(TAG, "wifi info unavailable", e);
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        // Gives "" both when the package lookup fails and when no version name is declared.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo() {
        try {
            Context context = BaseApp.getInstance();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean containsChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    public static boolean isUrl(String text) {
        return text != null && URL.matcher(text.trim()).matches();
    }

    /**
     * Reads a 4-byte big-endian int starting at {@code offset}.
     */
    public static int bytesToInt(byte[] bytes, int offset) {
        // Masking each byte with 0xff stops sign extension. For example, bytes 00 00 01 02 give
        // 258, and byte FF adds 255 rather than -1. The caller must supply at least four bytes
        // from offset.
        return ((bytes[offset] & 0xff) << 24)
                | ((bytes[offset + 1] & 0xff) << 16)
                | ((bytes[offset + 2] & 0xff) << 8)
                | (bytes[offset + 3] & 0xff);
    }

    /**
     * The whole file as UTF-8 text, or null when it can't be read.
     */
    public static String readStringFromFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from the length taken now. A file that is larger than an int can
            // hold, or that changes while being read, is not handled apart from the early stop
            // below.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // read may return fewer bytes than asked, so it loops until the buffer is full. It
            // stops at end of stream and decodes only the bytes actually read.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF_8);
        } catch (IOException e) {
            KLog.error(TAG, "read " + path + " failed", e);
            return null;
        } finally {
            FileUtil.closeIO(in);
        }
    }

    /**
     * Writes the text (UTF-8) to the file, replacing it and creating missing folders.
     */
    public static boolean writeStringToFile(String content, String path) {
        // A null content is refused, but an empty string is written and leaves an empty file.
        if (content == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(content.getBytes(UTF_8));
            // Flushes before returning true so a failed write shows up here as an IOException
            // rather than being hidden in the close.
            out.flush();
            return true;
        } catch (IOException e) {
            KLog.error(TAG, "write " + path + " failed", e);
            return false;
        } finally {
            FileUtil.closeIO(out);
        }
    }
}
