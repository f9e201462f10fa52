/*
 * Holds package-private constants shared by the DNS classes: default and gateway server hosts,
 * string labels for result types, a sync prefix and negative error codes.
 */
package com.dallevex.hyhttpdns.dns;

class HttpDnsConst {
    public static final String DEFAULT_HOST = "dispatch.example";
    public static final String WUP_HOST = "gateway.example";
    public static final String TYPE_SYNC_WAIT = "type_sync_wait";
    public static final String TYPE_CACHE = "type_cache";
    public static final String TYPE_NET = "type_net";

    public static final String SYNC_PREFIX = "Sync_";

    public static final int ERROR_CODE_1 = -1;
    public static final int ERROR_CODE_2 = -2;
    public static final int ERROR_CODE_3 = -3;
    public static final int ERROR_CODE_4 = -4;
    public static final int ERROR_CODE_5 = -5;
}
