package com.dallevex.mtp.hyns.api;

/**
 * Resolves host names to IP addresses without the system resolver (HTTP DNS).
 */
public interface NSDnsApi {

    /**
     * The addresses of the host, IPv4 ones first; IPv6 ones only when asked for. Null when it
     * can't be resolved within the timeout (ms, 0 for the default).
     */
    String[] getIpsByHost(String host, long timeoutMs, boolean needIpV6);
}
