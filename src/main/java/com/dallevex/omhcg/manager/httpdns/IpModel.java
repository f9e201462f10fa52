/*
 * Describes one resolved IP: its address, the TTL from the DNS answer, its position among the
 * answer's A entries, the measured round-trip time, its rank after sorting, and when it was last
 * probed. Every field except lastPingTime carries @Expose, so the ping report JSON leaves out the
 * probe time.
 */
package com.dallevex.omhcg.manager.httpdns;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;

@Keep
public class IpModel {

    @Expose
    private String ip;
    // 秒级
    @Expose
    private long ttl = 0;
    // DNS结果中的第几个IP
    @Expose
    private int dnsRetOrder = 0;
    // 0表示未设置，毫秒
    @Expose
    private int rtt = 0;
    /**
     * 1-based rank assigned after sorting by rtt; 0 until HttpDnsManager ranks the list.
     */
    @Expose
    private int priority = 0;
    /**
     * Milliseconds since the epoch of the last probe attempt, set even when the probe failed.
     */
    private long lastPingTime = 0;

    public IpModel() {
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getRtt() {
        return rtt;
    }

    public void setRtt(int rtt) {
        this.rtt = rtt;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getLastPingTime() {
        return lastPingTime;
    }

    public void setLastPingTime(long lastPingTime) {
        this.lastPingTime = lastPingTime;
    }

    public long getTtl() {
        return ttl;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public int getDnsRetOrder() {
        return dnsRetOrder;
    }

    public void setDnsRetOrder(int dnsRetOrder) {
        this.dnsRetOrder = dnsRetOrder;
    }

    /**
     * Field-by-field copy, so probing and ranking the copy leaves the models in the original list
     * untouched.
     */
    public IpModel cloneIpModel() {
        IpModel clone = new IpModel();
        clone.ip = this.ip;
        clone.ttl = this.ttl;
        clone.dnsRetOrder = this.dnsRetOrder;
        clone.rtt = this.rtt;
        clone.priority = this.priority;
        clone.lastPingTime = this.lastPingTime;
        return clone;
    }

    @Override
    public String toString() {
        return "IpModel{" +
                "ip='" + (ip == null ? "" : ip) + '\'' +
                ", ttl=" + ttl +
                ", dnsRetOrder=" + dnsRetOrder +
                ", rtt=" + rtt +
                ", priority=" + priority +
                ", lastPingTime=" + lastPingTime +
                '}';
    }
}
