/*
 * Detects which vendor ROM the device runs and reports free and total space on the data partition.
 * Vendor checks read either Build fields or system properties fetched by getSystemProperty, which
 * runs the getprop shell command. Only the MIUI check caches its answer, in two static fields,
 * while the other checks read Build or spawn getprop again on every call. The space methods query
 * StatFs on Environment.getDataDirectory().
 */
package huya.com.libcommon.utils;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.apkfuns.logutils.LogUtils;
import com.facebook.FacebookSdk;

import huya.com.libcommon.log.LogManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtil {
    private static final String TAG = "RomUtil";
    private static final String MiUiPropertyKey = "ro.miui.ui.version.name";
    private static final int READ_BIT_1024 = 1024;


    /**
     * Set once the MIUI property has been read, so later checkIsMiUiRom calls return mIsMiUiRom
     * without spawning another process.
     */
    private static boolean mHasCheckIsMiUiRom;

    private static boolean mIsMiUiRom;

    private RomUtil(){
    }


    /**
     * Runs getprop with the key and returns the first line it prints, or null if the command
     * cannot run or prints nothing; callers go through TextUtils.isEmpty so that null and an empty
     * line both count as absent.
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(
                    new InputStreamReader(p.getInputStream()), READ_BIT_1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            LogManager.e(TAG, "Unable to read sysprop " + propName, ex);
            return null;
        } catch (Exception e) {
            LogManager.e(TAG, e.getStackTrace().toString());
            return null;
        } finally {
            // Runs on every path, including the early null returns above, so the reader over the
            // process output is released.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    LogManager.e(TAG, "Exception while closing InputStream", e.getStackTrace().toString());
                }
            }
        }
        return line;
    }
    public static boolean checkIsHuaweiRom() {
        return Build.MANUFACTURER.contains("huawei");
    }

    public static boolean checkIsMiUiRom() {
        if (mHasCheckIsMiUiRom) {
            return mIsMiUiRom;
        }

        // Any non-empty value of the MIUI version-name property counts as MIUI, and the result is
        // cached even when it is false.
        mIsMiUiRom = !TextUtils.isEmpty(getSystemProperty(MiUiPropertyKey));
        mHasCheckIsMiUiRom = true;
        return mIsMiUiRom;
    }

    public static boolean checkIsMeizuRom() {
        String meizuFlymeOSFlag = Build.DISPLAY;
        if (TextUtils.isEmpty(meizuFlymeOSFlag)) {
            return false;
        }
        // The lowercase comparison matches "flyme" anywhere in the display string in any letter
        // case.
        return meizuFlymeOSFlag.contains("flyme") || meizuFlymeOSFlag.toLowerCase().contains("flyme");
    }

    public static String getFlymeInfo() {
        return Build.DISPLAY;
    }

    public static boolean checkIs360Rom() {
        return Build.MANUFACTURER.contains("qiku");
    }
    public static boolean checkIsVivoRom() {
        return !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"));
    }

    public static boolean checkIsOppoRom() {
        return Build.MANUFACTURER.contains("oppo");
    }

    /**
     * True only for a model named exactly "MI MAX" or one containing "MI NOTE", and only when
     * getMiuiVersion returns 8; getMiuiVersion is not cached, so each call spawns getprop.
     */
    public static boolean isXiaoMINotRunConfigurationChanged() {
        return ("MI MAX".equals(Build.MODEL) || Build.MODEL.contains("MI NOTE"))
                && getMiuiVersion() == 8;
    }

    /**
     * get miui version code
     *
     * @return int value of miui version code, if not miui, return -1
     */
    public static int getMiuiVersion() {
        String version = getSystemProperty(MiUiPropertyKey);
        if (version != null) {
            try {
                // Drops the first character and parses the rest, so a value like "V8" gives 8; an
                // empty line or non-digits after the first character throw here and fall through
                // to -1.
                return Integer.parseInt(version.substring(1));
            } catch (Exception e) {
                LogManager.e(TAG, "get miui version code error, version : " + version + " e: " + e);
            }
        }
        return -1;
    }

    /**
     * get emui version, if not emui, return null
     */
    public static String getEmuiVersion() {
        try {
            String emuiVersion = getSystemProperty("ro.build.version.emui");
            if (TextUtils.isEmpty(emuiVersion)) {
                return null;
            }
            // Keeps what follows the first underscore, e.g. "EmotionUI_5.0" becomes "5.0"; with no
            // underscore indexOf gives -1, so the whole value is returned.
            String version = emuiVersion.substring(emuiVersion.indexOf("_") + 1);
            return version;
        } catch (Exception e) {
            LogManager.e(TAG, e.getMessage());
            // Any exception while reading or slicing yields the fixed string "4.0" rather than
            // null.
            return "4.0";
        }
    }


    public static boolean isOppoR9() {
        try{
            if (checkIsOppoRom()) {
                // The lowercase check matches "R9" in any letter case; any exception is logged and
                // the method returns false.
                if (Build.MODEL.contains("r9") || Build.MODEL.toLowerCase().contains("r9")) {
                    return true;
                }
            }
        }catch (Exception e){
            LogManager.e(TAG,e.getMessage());
        }

        return false;
    }

    /**
     * 获取rom 可用空间/总空间
     */
    public static String getRomSpace() {
        long timestamp = System.currentTimeMillis();
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // Byte counts are block size times block count, e.g. 4096-byte blocks times 1,000,000
        // available blocks gives 4,096,000,000 bytes.
        long blockSize = stat.getBlockSizeLong();

        long totalBlockCount = stat.getBlockCountLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // formatFileSize needs a Context to produce locale-aware text with units; the application
        // context here comes from FacebookSdk, which expects the SDK to have been initialized.
        String total = Formatter.formatFileSize(FacebookSdk.getApplicationContext(), blockSize *totalBlockCount);
        String systemFloat = Formatter.formatFileSize(FacebookSdk.getApplicationContext(),blockSize * availableBlocks);
        long availableBytes = blockSize * availableBlocks;
        // Logs elapsed milliseconds and available megabytes: bytes are integer-divided by 1024,
        // then divided by 1024.0, so 5,368,709,120 bytes logs 5120.0.
        LogUtils.tag(TAG)
                .d("spend time :" + (System.currentTimeMillis() - timestamp) + ", Available(MB)：" + (availableBytes / 1024 / 1024.0));
        return systemFloat + "/" + total;
    }


    /**
     * 获取rom可用空间
     */
    public static long getRomAvailableSpace() {
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            // Returns raw bytes available on the data partition; any exception from StatFs makes
            // the method return 0.
            return blockSize * availableBlocks;
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }




}
