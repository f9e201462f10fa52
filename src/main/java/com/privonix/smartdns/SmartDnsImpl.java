/*
 * Owns the resolver's components and runs a lookup end to end. The constructor builds the
 * database, worker thread, stats and request controller, and starts the stats and the controller;
 * releaseResources stops them once, after which the entry points return early. resolveHost answers
 * from the database cache when it can. Otherwise it registers a timeout task, dispatches HTTP
 * requests to server IPs and queues delayed fallbacks. It then blocks on a per-host Integer
 * monitor until a request thread calls notifyAll or the timeout expires, and finally re-reads the
 * cache to build the result.
 */
package com.privonix.smartdns;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class SmartDnsImpl {
    private static SmartDnsImpl instance;
    private SmartDnsRequestCtrl requestCtrl;
    private SmartDnsStats stats;//用于统计数据
    private SmartDatabase database;//保存dns数据，包括ip列表
    private SmartDnsThread thread;//线程
    public HashSet<String> ispSet = new HashSet<String>();
    /**
     * Set once by releaseResources; addDnsList, removeDnsList and resolveHost check it first, so
     * calls after release do nothing or fail with a message.
     */
    private AtomicBoolean released;
    /**
     * Request id source starting at 1, advanced once per resolveHost call; the id keys the stats
     * record and the controller's per-rid fallback status.
     */
    private AtomicInteger ridCounter;
    /**
     * ISP of the current network as last reported in an HTTP reply via setIspName; it selects
     * which database IPs count as local servers.
     */
    private AtomicReference<String> ispName;
    private AtomicBoolean ispEnabled;

    /**
     * Host to the rid of the first caller that took the network path; that stored Integer is the
     * monitor all later callers for the same host wait on, so they share one notification.
     */
    ConcurrentMap<String, Integer> pendingRids = new ConcurrentHashMap<>();

    public static synchronized SmartDnsImpl getInstance() {
        if (instance == null) {
            instance = new SmartDnsImpl();
        }
        return instance;
    }

    private SmartDnsImpl() {
        setDatabase(new SmartDatabase());
        setThread(new SmartDnsThread());

        released = new AtomicBoolean(false);
        ridCounter = new AtomicInteger(1);
        ispName = new AtomicReference<String>("ISP_UNKNWON");
        ispEnabled = new AtomicBoolean(false);

        setStats(new SmartDnsStats(this));
        getStats().start();
        requestCtrl = new SmartDnsRequestCtrl(this);
        // start schedules the controller's poll every second and its cleanup every five minutes,
        // both first firing after 100 ms.
        requestCtrl.start();
    }

    private void releaseResources() {
        // A second call returns here without stopping the components again.
        if (released.get() == true) {
            return;
        }
        released.set(true);
        getStats().stop();
        requestCtrl.stop();
        getThread().quit();
    }

    public static synchronized void destroy() {
        if (instance == null) {
            return;
        }
        instance.releaseResources();
        // Clearing the reference makes the next getInstance build a new, unreleased instance.
        instance = null;
    }

    public void setIspEnabled(boolean enable) {
        // getAndSet makes this act only on a real state change: enabling twice adds the four ISP
        // server lists once, and disabling while already disabled removes nothing.
        if (enable && ispEnabled.getAndSet(true) == false) {
            ArrayList<String> ips = new ArrayList<String>();
            ips.addAll(Arrays.asList(SDnsCommon.YIDONG_DNS));
            addDnsList(ips, "ISP_YiDong");
            // The same list object is reused, so it is cleared between keys; this holds only if
            // putHttpDnsIps does not keep a reference to it.
            ips.clear();
            ips.addAll(Arrays.asList(SDnsCommon.DIANXIN_DNS));
            addDnsList(ips, "ISP_DianXin");
            ips.clear();
            ips.addAll(Arrays.asList(SDnsCommon.LIANTONG_DNS));
            addDnsList(ips, "ISP_LianTong");
            ips.clear();
            ips.addAll(Arrays.asList(SDnsCommon.JIAOYUWANG_DNS));
            addDnsList(ips, "ISP_JiaoYuWang");
        } else if (!enable && ispEnabled.getAndSet(false) == true) {
            // Removal is by address: the first two entries of three lists and the first entry of
            // the education-network list.
            ArrayList<String> ips = new ArrayList<String>();
            ips.add(SDnsCommon.YIDONG_DNS[0]);
            ips.add(SDnsCommon.YIDONG_DNS[1]);
            ips.add(SDnsCommon.DIANXIN_DNS[0]);
            ips.add(SDnsCommon.DIANXIN_DNS[1]);
            ips.add(SDnsCommon.LIANTONG_DNS[0]);
            ips.add(SDnsCommon.LIANTONG_DNS[1]);
            ips.add(SDnsCommon.JIAOYUWANG_DNS[0]);
            removeDnsList(ips);
        }
    }

    public void setIspName(String isp) {
        ispName.set(isp);
    }

    public void addDnsList(ArrayList<String> ips, String key) {
        if (released.get() == true) {
            return;
        }
        getDatabase().putHttpDnsIps(ips, key);
    }

    public void removeDnsList(ArrayList<String> ips) {
        if (released.get() == true) {
            return;
        }
        getDatabase().removeHttpDnsIps(ips);
    }

    /**
     * Never returns null; success is true only when the database holds at least one IP for host,
     * either at the cache check or after the wait, and message ends as "succeed", "timeout" or the
     * release notice.
     */
    public SmartDns.DNS_RES resolveHost(String host, long timeoutMs, int flags) {
        SmartDns.DNS_RES dns_res = new SmartDns.DNS_RES();
        dns_res.success = false;
        dns_res.ips = null;
        dns_res.message = "unknow";

        if (released.get() == true) {
            dns_res.message = "SmartDns has been released now";
            return dns_res;
        }
        long beginTs = System.currentTimeMillis();
        Log.i(SDnsCommon.TAG, "getByName begin, host=" + host + " time=" + beginTs);
        // getAndAdd returns the previous value, so the first call gets rid 1.
        int rid = ridCounter.getAndAdd(1);

        //1.判断本地数据库，如果发现已经有本地的，直接返回结果
        getStats().onResolveBegin(rid, (int) timeoutMs, host);

        // For example, flags = 1 sets FLAG_SKIP_CACHE: the host's entry is dropped and the cache
        // read below is skipped.
        boolean skipCache = (flags & SmartDns.FLAG_SKIP_CACHE) != 0;
        if (skipCache) {
            getDatabase().removeDomain(host);
        }

        ArrayList<SmartDatabase.DnsIPInfo> resList = null;
        if (skipCache == false && (resList = getDatabase().getCachedIps(host)) != null && !resList.isEmpty()) {
            dns_res.ips = getDatabase().toIpStrings(resList);
            dns_res.success = true;
            dns_res.message = new String("succeed");
            // A cache hit is recorded with a fixed cost of 10 rather than a measured time.
            getStats().onResolveEnd(rid, "res_success", "res_local_cache", 10L);
        } else {
            //2.发起httpdns/getApi请求，并等待结果
            pendingRids.putIfAbsent(host, rid);
            // putIfAbsent followed by get yields the host's shared Integer even when another
            // thread inserted it first.
            Integer waiter = pendingRids.get(host);

            String ispName = this.ispName.get();
            //先获取本ISP的ip
            ArrayList<String> ispIpList = getDatabase().getIpsForIsp(ispName);
            //获取gloableIp(即非本ISP ip)
            ArrayList<String> globleIpList = getDatabase().getBackupIps(ispName);
            //失败后的getApi重试
            ArrayList<String> getApiIpList = getDatabase().getDefaultIps();

            // Dispatching while holding the monitor means a request thread that finishes quickly
            // blocks on synchronized(waiter) until this thread reaches wait, so its notifyAll
            // cannot be lost; wait releases the monitor and returns on notify or after timeoutMs.
            synchronized (waiter) {
                //登记getApi状态及超时任务
                requestCtrl.scheduleWithTimeout(host, rid, waiter, timeoutMs);

                // Up to two requests go straight to backup (non-local ISP) servers; only the first
                // of them may fall back to a system lookup after an HTTP timeout.
                int reqSize = requestCtrl.dispatchRequests(globleIpList, host, rid, waiter, 2);

                //本ISP和公共各发一个
                if (reqSize == 0) {
                    // With no backup servers, up to seven requests go to the default list instead.
                    requestCtrl.dispatchRequests(getApiIpList, host, rid, waiter, 7);
                } else if (reqSize == 1) {
                    // With exactly one backup request, the first local-ISP server is sent at once
                    // and the rest are queued; for local list [a, b, c], a goes now and b and c
                    // are delayed, and removing index 0 keeps a from being queued twice.
                    reqSize = requestCtrl.dispatchRequests(ispIpList, host, rid, waiter, 1);
                    if (reqSize == 1) {
                        ispIpList.remove(0);
                        requestCtrl.scheduleTasks(ispIpList, host, rid, waiter);
                    }
                } else { //2以及多ip
                    // With two backup requests in flight, all local-ISP servers are only queued as
                    // delayed tasks.
                    requestCtrl.scheduleTasks(ispIpList, host, rid, waiter);
                }

                try {
                    waiter.wait(timeoutMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    dns_res.message = "InterruptedException";
                }
            }

            // The answer is read back from the database, not passed from the request threads, so
            // IPs stored by any thread make this succeed even if the wait timed out.
            resList = getDatabase().getCachedIps(host);
            if (resList != null && !resList.isEmpty()) {
                dns_res.ips = getDatabase().toIpStrings(resList);
                dns_res.success = true;
                dns_res.message = new String("succeed");
                // The HTTP path stores IPs with addHostIps(..., true, ...) and the system lookup
                // with false; when the first entry's flag is set, the result is counted as
                // res_http and the host's remaining queued tasks are cancelled.
                if (resList.get(0).isFlagFirst()) {
                    getStats().onResolveEnd(rid, "res_success", "res_http", System.currentTimeMillis() - beginTs);
                    if (dns_res.ips.size() >= 1) {
                        requestCtrl.removeHost(host);
                    }
                } else {
                    getStats().onResolveEnd(rid, "res_success", "res_getApi", System.currentTimeMillis() - beginTs);
                }
            } else { //no ip available
                dns_res.success = false;
                dns_res.message = new String("timeout");
                // Failures are recorded with a fixed cost of 10.
                getStats().onResolveEnd(rid, "res_fail", "res_http", 10L);
            }
        }
        Log.i(SDnsCommon.TAG, "getByName end, time=" + System.currentTimeMillis());
        return dns_res;
    }

    /**
     * Worker thread that receives every request runnable posted by the controller; it is quit on
     * release.
     */
    public SmartDnsThread getThread() {
        return thread;
    }

    public void setThread(SmartDnsThread thread) {
        this.thread = thread;
    }

    SmartDnsStats getStats() {
        return stats;
    }

    private void setStats(SmartDnsStats s) {
        stats = s;
    }

    public SmartDatabase getDatabase() {
        return database;
    }

    public void setDatabase(SmartDatabase database) {
        this.database = database;
    }
}
