/*
 * Holds one domain's HTTP DNS answer: the domain, a TTL in seconds, the request time in
 * milliseconds, whether the service enabled the answer, the resolved IP list and the client IP the
 * service reported. Only domain, ttl and ipList carry @Expose, so a Gson built to skip unannotated
 * fields writes just those three, while a plain Gson writes every field.
 */
package com.dallevex.omhcg.manager.httpdns;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.util.List;

@Keep
public class DomainRecord {
    @Expose
    public String domain = null;
    @Expose
    public Long ttl = 600L;
    /**
     * Milliseconds since the epoch when the lookup was requested; the expiry check divides it by
     * 1000.
     */
    public Long time = 0L;
    public boolean httpDnsEnable = false;
    @Expose
    public List<IpModel> ipList = null;
    public String userIp = null;

    public DomainRecord(String domain) {
        this.domain = domain;
    }

    public DomainRecord(String domain, Long ttl, Long time, List<IpModel> ipList){
        this.domain = domain;
        this.ttl = ttl;
        this.time = time;
        this.ipList = ipList;
    }

    public DomainRecord(String domain, Long ttl, Long time, List<IpModel> ipList, String userIp){
        this.domain = domain;
        this.ttl = ttl;
        this.time = time;
        this.ipList = ipList;
        this.userIp = userIp;
    }


    /**
     * Null fields print as empty text rather than the word null.
     */
    @Override
    public String toString() {
        return "DomainRecord{" +
                "domain='" + (domain == null ? "" : domain) + '\'' +
                ", ttl=" + (ttl == null ? "" : ttl) +
                ", time=" + (time == null ? "" : time) +
                ", httpDnsEnable=" + httpDnsEnable +
                ", ipList=" + (ipList == null ? "" : ipList) +
                ", userIp='" + (userIp == null ? "" : userIp) + '\'' +
                '}';
    }
}
