/*
 * Resolves a host with InetAddress.getAllByName on a shared thread pool and waits on the Future
 * with a time limit, so a slow lookup never blocks the caller past the timeout; toIps then filters
 * and orders the results.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.api.NSDnsApi;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Host lookups for the network services, through the resolver of the device, limited in time.
 */
public class HyDnsImpl implements NSDnsApi {

    private static final String TAG = "HyDnsImpl";
    static final long DEFAULT_TIMEOUT_MS = 5000;
    /**
     * Static cached pool shared by all instances: concurrent lookups each get a thread, and idle
     * threads are reused.
     */
    private static final ExecutorService RESOLVER = Executors.newCachedThreadPool();

    @Override
    public String[] getIpsByHost(final String host, long timeoutMs, boolean needIpV6) {
        if (host == null || host.isEmpty()) {
            return null;
        }
        Future<InetAddress[]> lookup = RESOLVER.submit(() -> InetAddress.getAllByName(host));
        InetAddress[] addresses;
        try {
            // A timeout of 0 or less selects DEFAULT_TIMEOUT_MS; for example, getIpsByHost(h, 0,
            // false) waits at most 5000 ms.
            addresses = lookup.get(timeoutMs > 0 ? timeoutMs : DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // Timeouts and resolution failures both land here; cancel(true) interrupts the worker,
            // and null tells the caller that the host is unresolved.
            lookup.cancel(true);
            MTPApi.LOG_API.warn(TAG, "lookup of " + host + " failed: " + e);
            return null;
        }
        return toIps(addresses, needIpV6);
    }

    /**
     * IPv4 addresses first, then IPv6 ones when wanted; null when none is left.
     */
    static String[] toIps(InetAddress[] addresses, boolean needIpV6) {
        if (addresses == null) {
            return null;
        }
        List<String> v4 = new ArrayList<>();
        List<String> v6 = new ArrayList<>();
        for (InetAddress address : addresses) {
            if (address instanceof Inet4Address) {
                v4.add(address.getHostAddress());
            } else if (needIpV6) {
                v6.add(address.getHostAddress());
            }
        }
        v4.addAll(v6);
        return v4.isEmpty() ? null : v4.toArray(new String[0]);
    }
}
