/*
 * Gives identifiers and facts about the device for requests, payments and support forms. The
 * device id is read once per process from KVUtils, or made and stored on the first call when
 * absent. The guid, report id, MD5 mid and request serial all derive from it. Network and memory
 * facts are read fresh from the system on each call.
 */
package com.dallevex.omhcg.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.dallevex.omhcg.base.BaseApp;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Identity and facts of this device. The device id (also the guid) is a random id made on the
 * first start and kept in the KV store, so it stays the same for the life of the install.
 */
public class DeviceUtil {
    private static final String KEY_DEVICE_ID = "device_unique_id";
    private static final AtomicInteger SERIAL = new AtomicInteger();
    /**
     * volatile so the double-checked read in getDeviceId sees the value another thread stored.
     */
    private static volatile String deviceId;

    public static String getDeviceId() {
        if (deviceId == null) {
            synchronized (DeviceUtil.class) {
                if (deviceId == null) {
                    String stored = KVUtils.getString(KEY_DEVICE_ID, null);
                    // A missing or empty stored value means a new random UUID, written without its
                    // dashes as 32 hex characters.
                    if (stored == null || stored.isEmpty()) {
                        stored = UUID.randomUUID().toString().replace("-", "");
                        KVUtils.putString(KEY_DEVICE_ID, stored);
                    }
                    deviceId = stored;
                }
            }
        }
        return deviceId;
    }

    public static String getGuid() {
        return getDeviceId();
    }

    public static String getReportDeviceId() {
        return getDeviceId();
    }

    /**
     * The machine id sent with payments: the MD5 of the device id.
     */
    public static String getMid() {
        return MD5Util.md5String(getDeviceId());
    }

    /**
     * A serial number unique to each request from this device.
     */
    public static String getReqSerialNum() {
        // Within a process the counter rises on every call, and the millisecond time separates
        // process runs, giving values such as '<id>_<millis>_3'.
        return getDeviceId() + "_" + System.currentTimeMillis() + "_" + SERIAL.incrementAndGet();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceInfo() {
        return String.format(Locale.ENGLISH, "%s;%s;Android %s", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The app's version name.
     */
    public static String getVersion() {
        return PackageUtil.getVersionName();
    }

    /**
     * Free memory of the device, in bytes.
     */
    public static long getFreeMemory() {
        ActivityManager am = (ActivityManager) BaseApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            // Without ActivityManager, it falls back to the free heap of this process's runtime.
            return Runtime.getRuntime().freeMemory();
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.availMem;
    }

    /**
     * The device's IPv4 address on its active network; "" when it has none.
     */
    public static String getIpAddress(Context context) {
        try {
            // Returns the first non-loopback IPv4 address across all interfaces, in the order the
            // system lists them.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignore) {
        }
        // Any error while listing interfaces, including a null interface list, ends here with an
        // empty string.
        return "";
    }

    /**
     * The address and the network type, for the customer service form.
     */
    public static String getIpInfo(Context context) {
        // An address-less device gives a string that starts with ';net=' followed by the
        // NetworkUtils type.
        return getIpAddress(context) + ";net=" + NetworkUtils.getNetworkType(context);
    }
}
