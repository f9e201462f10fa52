/*
 * Records, in static state shared by every caller, which IP one game session's server host ended
 * up using. start must run first: it stores the session and host and clears any earlier pair and
 * IP. setUrlAndHost then keeps the main and backup URL/IP pair for that host, updateStatus writes
 * a status onto whichever entry's URL matches, and getResolvedIp hands back the current IP only
 * for the recorded host.
 */
package com.dallevex.omhcg.manager.httpdns;

import com.dallevex.omhcg.ui.game.HttpDnsFilter;

public class GameStartServerIpRecorder {
    private static String serverHost;
    private static HttpDnsFilter.UrlAndHost urlAndHost;
    private static Integer sessionId;
    private static String resolvedIp;

    public static void start(Integer sessionId, String serverHost) {
        GameStartServerIpRecorder.sessionId = sessionId;
        GameStartServerIpRecorder.serverHost = serverHost;
        urlAndHost = null;
        resolvedIp = null;
    }

    public static void setUrlAndHost(String host, HttpDnsFilter.UrlAndHost urlAndHost) {
        // Case-insensitive match; calls for any other host, or before start, are ignored.
        if(serverHost != null && serverHost.equalsIgnoreCase(host)) {
            GameStartServerIpRecorder.urlAndHost = urlAndHost;
            // Starts from the main IP; a later status of 1 on either entry replaces it.
            GameStartServerIpRecorder.resolvedIp = urlAndHost.mainIPAndUrl.ip;
        }
    }

    public static boolean updateStatus(String host, Integer status) {
        if (urlAndHost != null) {
            // The backup entry is tried only when the main one doesn't match, and false is
            // returned then even if the backup matched; true also comes back when no pair is
            // stored.
            if(!updateEntry(urlAndHost.mainIPAndUrl, host, status)) {
                updateEntry(urlAndHost.backUpIPAndUrl, host, status);
                return false;
            }
            return true;
        }
        return true;
    }

    private static boolean updateEntry(HttpDnsFilter.IPAndUrl ipAndUrl, String host, Integer status) {
        if(ipAndUrl != null && ipAndUrl.url != null && ipAndUrl.url.equalsIgnoreCase(host)) {
            ipAndUrl.status = status;
            // Only status 1 moves the resolved IP to this entry; other values are just stored.
            if (status.equals(1)) {
                resolvedIp = ipAndUrl.ip;
            }
            return true;
        }
        return false;
    }

    // 返回ip
    public static String getResolvedIp(String host) {
        if(serverHost != null && serverHost.equalsIgnoreCase(host)) {
            return resolvedIp;
        }
        return null;
    }

    public static Integer getSessionId() { return sessionId; }
}
