/*
 * Static methods with plain-type arguments and results that forward to the SmartDns facade,
 * alongside a native InitSmartDNS and a one-time load of the smartdns library.
 */
package com.privonix.smartdns;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class SmartDnsJni {
    public static native void InitSmartDNS();

    public static AtomicReference<Boolean> initialized = new AtomicReference<Boolean>(false);

    public static void addDnsServers(String ips, String key) {
        //1.先检查数组(ip已经合法，因此不检查了)
        String[] addr = ips.split(",");
        if (addr != null && addr.length > 0) {
            //2.将所有数组加入列表中
            ArrayList<String> ipList = new ArrayList<String>();
            for (String tmp : addr) {
                ipList.add(tmp);
            }
            SmartDns.addDnsList(ipList, key);
        }
    }


    public static void setIspEnabled(boolean enabled) {
        SmartDns.setIspEnabled(enabled);
    }


    public static byte[] resolveToBytes(String host, long timeoutMs, int flags) {
        SmartDns.DNS_RES r = SmartDns.resolveHost(host, timeoutMs, flags);
        String ret = new String();
        if (r.success) {
            ret = ret + "success" + "|";
            for (String ip : r.ips) {
                ret = ret + ip + ",";
            }
        } else {
            ret = ret + "fail" + "|" + r.message;
        }
        Log.i("smartdns", "getHostByname ret =" + ret);
        // getBytes uses the platform default charset.
        return ret.getBytes();
    }

    public static void init() {
        Log.i("smartdns", "SmartDnsJni::init");
        // getAndSet makes the library load only on the first call.
        if (initialized.getAndSet(true) == false) {
            System.loadLibrary("smartdns");
        }
    }

    public static void setRequestTimeout(long httpTimeoutMs) {
        SmartDns.setRequestTimeout(httpTimeoutMs);
    }

    public static void release() {
        SmartDns.release();
    }
}
