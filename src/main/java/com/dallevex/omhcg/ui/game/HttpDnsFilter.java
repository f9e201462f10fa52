/*
 * Rewrites a URL so it reaches its server by a resolved IP instead of its host name. The first
 * address from HttpDnsManager becomes the main URL, and the second, when present, the backup.
 */
package com.dallevex.omhcg.ui.game;

import android.net.Uri;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.manager.httpdns.GameStartServerIpRecorder;
import com.dallevex.omhcg.manager.httpdns.HttpDnsManager;

import java.util.regex.Pattern;

public class HttpDnsFilter {
    public static final String TAG = "HttpDnsFilter";
    /**
     * Only four dot-separated digit groups count as an IP, and the whole host must match.
     */
    private static final Pattern IP_PATTERN = Pattern.compile("\\d+\\.\\d+\\.\\d+\\.\\d+");

    /**
     * The result always carries a main entry; when the host is already an IP or no addresses come
     * back, that entry holds the URL unchanged, with isDomain false and host empty.
     */
    public static UrlAndHost filterUrl(String url) {
        UrlAndHost urlAndHost = new UrlAndHost();

        IPAndUrl mainUrl=new IPAndUrl();
        mainUrl.url=url;
        urlAndHost.mainIPAndUrl=mainUrl;
        urlAndHost.isDomain = false;

        String host = Uri.parse(url).getHost();

        // IP直接返回
        if (IP_PATTERN.matcher(host).matches()) {
            return urlAndHost;
        }

        String[] ips = HttpDnsManager.getInstance().getIpAddresses(host);
        if (ips != null && ips.length > 0) {
            StringBuffer buffer = new StringBuffer();
            String ip = ips[0];
            // Splits the URL around the host's first occurrence. With the host at index 7 and of
            // length 10, characters 0 to 6 stay, the IP replaces the host, and the rest from index
            // 17 follows.
            int index = url.indexOf(host);
            String subUrl = url.substring(index + host.length());
            mainUrl.url = buffer.append(url.substring(0, index)).append(ip).append(subUrl).toString();
            mainUrl.ip = ip;
            urlAndHost.host = host;
            urlAndHost.isDomain = true;
            if(ips.length>=2){
                IPAndUrl backUpUrl=new IPAndUrl();
                ip = ips[1];
                backUpUrl.url = new StringBuffer().append(url.substring(0, index)).append(ip).append(subUrl).toString();
                backUpUrl.ip=ip;
                urlAndHost.backUpIPAndUrl=backUpUrl;
            }
            // Only rewritten URLs are recorded, keyed by the original URL.
            GameStartServerIpRecorder.setUrlAndHost(url, urlAndHost);
            LogUtils.tag(TAG).d("UrlAndHost.filter:%s",urlAndHost.toString());
            return urlAndHost;
        } else {
            return urlAndHost;
        }
    }

    public static class UrlAndHost {

        public UrlAndHost() {
        }

        public IPAndUrl mainIPAndUrl;
        public IPAndUrl backUpIPAndUrl;
        public String host = "";
        public boolean isDomain = false;

        @Override
        public String toString() {
            return "UrlAndHost{" +
                    "mainIPAndUrl=" + (mainIPAndUrl==null?"":mainIPAndUrl.toString()) +
                    ", backUpIPAndUrl=" + (backUpIPAndUrl==null?"":backUpIPAndUrl.toString())  +
                    ", host='" + (host==null?"":host) + '\'' +
                    ", isDomain=" + isDomain +
                    '}';
        }
    }


    public static class IPAndUrl {
        public IPAndUrl() {
        }
        public String url;
        public String ip;
        /**
         * status is not set here and stays 0.
         */
        public int status;

        @Override
        public String toString() {
            return "IPAndUrl{" +
                    "url='" + url + '\'' +
                    ", ip='" + ip + '\'' +
                    ", status=" + status +
                    '}';
        }
    }


}
