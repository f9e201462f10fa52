/*
 * Declares the resolver contract: batch host queries, prefetching a list of names, and single-host
 * lookups, each with a timeout and optional IPv6 results.
 */
package com.dallevex.hyhttpdns.dns;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface HttpDnsBiz {

    public Map<String, String[]> queryHosts(ArrayList<String> host, long timeout, boolean needIpV6);

    public boolean prefetch(List<String> components);

    public String[] lookupHost(String host, long timeout, boolean needIpV6);

}
