/*
 * Static facade over the process-wide SmartDnsImpl singleton, which getInstance creates on first
 * use. release() destroys the singleton, so a later call builds a fresh one. The HTTP timeout is
 * written directly into a shared value in SDnsCommon.
 */
package com.privonix.smartdns;

import java.util.ArrayList;

public class SmartDns {
    public static class DNS_RES {
        public boolean success;
        public ArrayList<String> ips;
        public String message;
    }

    public static final int FLAG_NONE = 0;
    /**
     * Bit 0 for resolveHost: when set, the host's stored entry is removed first, so fresh requests
     * are always sent.
     */
    public static final int FLAG_SKIP_CACHE = (1 << 0);

    public static void addDnsList(ArrayList<String> ips, String key) {
        SmartDnsImpl.getInstance().addDnsList(ips, key);
    }

    public static void setIspEnabled(boolean enabled) {
        SmartDnsImpl.getInstance().setIspEnabled(enabled);
    }

    //返回DNS_RES :  isSuccess, res(如果成功，表示正常返回，否则返回的是错误信息)
    public static DNS_RES resolveHost(String host, long timeoutMs, int flags) {
        return SmartDnsImpl.getInstance().resolveHost(host, timeoutMs, flags);
    }

    public static void release() {
        SmartDnsImpl.destroy();
    }

    public static void setRequestTimeout(long httpTimeoutMs) {
        SDnsCommon.httpTimeoutMs.set(httpTimeoutMs);
    }
}
