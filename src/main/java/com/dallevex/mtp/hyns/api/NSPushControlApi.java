/*
 * Setter-only contract for tuning the push connection: request headers and cookies, the connect
 * timeout and keep-alive interval in seconds, the user ids it serves, and experiment flags.
 */
package com.dallevex.mtp.hyns.api;

import java.util.Map;
import java.util.Set;

/**
 * Settings of the push connection.
 */
public interface NSPushControlApi {

    void setHeaders(Map<String, String> headers);

    void setCookies(Map<String, String> cookies);

    void updateConnectTimeout(long seconds);

    void updateKeepAliveInterval(long seconds);

    void setUids(Set<Long> uidList);

    /**
     * The experiments the client is in, which the push connection reports.
     */
    void setExperiments(Map<String, String> experiments);
}
