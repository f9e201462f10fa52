/*
 * Keeps two in-memory stores. The first is a per-domain cache of resolved IPv4 addresses, each
 * with a timestamp and source flags. The second is a pool of server IPs grouped by ISP key, used
 * to choose which servers to ask. putIp and putIps validate addresses and then insert or refresh
 * entries. getCachedIps returns copies of unexpired entries and prunes expired ones lazily.
 * putHttpDnsIps and removeHttpDnsIps keep httpDnsCache and ispIps in step, and the getters shuffle
 * each ISP's set before picking from it. Public methods lock on the instance, but the maps are
 * public fields, so direct access to them bypasses that lock.
 */
package com.privonix.smartdns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

//SmartDns Database 

public class SmartDatabase {

    private boolean isIpv4(String ipString) {
        if(ipString.matches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}"
            +"(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)")) {
            return true;
        }
        return false;
    }

    /**
     * flags records which kind of put call (isFirst true or false) reported the address. Bits only
     * accumulate, so 3 means both kinds reported it.
     */
    public static class DnsIPInfo {
        public final int FLAG_FIRST  = 0x01;
        public final int FLAG_SECOND = 0x02;

        /**
         * Used by getCachedIps to hand out snapshots, so changing a returned object never alters
         * the cache.
         */
        public DnsIPInfo(DnsIPInfo right) {
            ip = new String(right.ip);
            flags = right.flags;
            timestamp = right.timestamp;
            source = new String(right.source);    
        }
        /**
         * flags starts at 0, so exactly one bit is set after construction.
         */
        public DnsIPInfo(String ipstr, long time, boolean isFirst, String fromSource) {
            ip = new String(ipstr);
            timestamp = time;
            markSource(isFirst);
            source = new String(fromSource);
        }
        public void markSource(boolean isFirst) {
            if (isFirst) {
                flags |= FLAG_FIRST;
            } else {
                flags |= FLAG_SECOND;
            }
        }
        public boolean isFlagFirst() {
            return (flags & FLAG_FIRST) != 0;
        }
        public boolean isFlagSecond() {
            return (flags & FLAG_SECOND) != 0;
        }
        public String ip;
        public int flags;
        public long timestamp;
        public String source;
    }
    
    /**
     * Maps a domain to a table of IP string → info, where each key equals its info's ip.
     */
    public  HashMap<String, HashMap<String, DnsIPInfo>> ipCache = 
        new HashMap<String, HashMap<String, DnsIPInfo>>();
      
    /**
     * Returns null for an unknown domain. If every entry has expired, it returns an empty list and
     * leaves the now-empty table in place. Example with the 180000 ms lifetime: an entry stamped
     * at 1000 is kept at now = 181000 (difference 180000, not greater) and dropped at 181001.
     */
    public synchronized ArrayList<DnsIPInfo> getCachedIps(String domain) {

        HashMap<String, DnsIPInfo> table = ipCache.get(domain);
        if (table == null) {
            return null;
        }
        Set<String> keys = table.keySet();
        if (keys == null) {
            return null;
        }
        ArrayList<String> expired = new ArrayList<String>();
        ArrayList<DnsIPInfo> validInfos = new ArrayList<DnsIPInfo>();
        long now = System.currentTimeMillis();
        for (String key : keys) {
            DnsIPInfo cacheIp = table.get(key);
            if (now - cacheIp.timestamp > SDnsCommon.CACHE_EXPIRE_MS.get()) {
                //remove expired item
                expired.add(key);
            } else {    
                validInfos.add(new DnsIPInfo(cacheIp));
            }
        }

        // Expired keys are removed only after the loop; removing them while iterating the key set
        // would throw ConcurrentModificationException.
        for (String key : expired) {
            table.remove(key);
        }
        
        return validInfos;
    }

    /**
     * Drops every address cached for the domain; null is ignored.
     */
    public synchronized void removeDomain(String domain) {
        if (domain == null) {
            return;
        }
        ipCache.remove(domain);
        return;
    }

    /**
     * Not synchronized, and works only on the list it is given. Null gives null, and order is
     * kept.
     */
    public ArrayList<String> toIpStrings(ArrayList<DnsIPInfo> ipInfos) {

        ArrayList<String> ips = null ;
        if (ipInfos != null) {
            ips = new ArrayList<String>();
            for (DnsIPInfo i : ipInfos) {
                ips.add(new String(i.ip));
            }
        }
        return ips;
    }
    
    public synchronized int putIps(String domain, ArrayList<String> ips, boolean isFirst, String source) {
        int valid = 0;
        HashMap<String, DnsIPInfo> table = ipCache.get(domain);
        if (table == null) {
            table = new HashMap<String, DnsIPInfo>();
            ipCache.put(domain, table);
        }
        for (String ip : ips) {

            if (!isIpv4(ip)) {
                continue;
            }
            DnsIPInfo cached = table.get(ip);
            if (cached != null) {
                cached.timestamp = System.currentTimeMillis();
                cached.markSource(isFirst);
            } else {
                table.put(ip, new DnsIPInfo(ip, System.currentTimeMillis(), isFirst, source));
            }
            valid++;
        }
        return valid;
    }

    /**
     * Returns 1 or 0. Unlike putIps, an invalid address returns before any domain table is
     * created.
     */
    public synchronized int putIp(String domain, String ip, boolean isFirst, String source) {
        int valid = 0;
        if (!isIpv4(ip)) {
            return valid;
        }
        valid++;
        HashMap<String, DnsIPInfo> table = ipCache.get(domain);
        if (table == null) {
            table = new HashMap<String, DnsIPInfo>();
            ipCache.put(domain, table);
        }
        DnsIPInfo cached = table.get(ip);
        if (cached != null) {
            cached.timestamp = System.currentTimeMillis();
            cached.markSource(isFirst);
        } else {
            table.put(ip, new DnsIPInfo(ip, System.currentTimeMillis(), isFirst, source));
        }
        return valid;
    }

    class Rtt {
        long rttMs;
        int sampleCount;
    }
    
    /**
     * An inner class, so each instance holds a reference to its SmartDatabase; rtts starts empty.
     */
    public class HttpDnsInfo {
        public HttpDnsInfo(String isp, String ip) {
            rtts = new HashSet<Rtt>();
            this.isp = new String(isp);
            this.ip = new String(ip);
        }
        String isp;
        String ip;
        HashSet<Rtt> rtts = null;
    }

    /**
     * Two indexes over the same server addresses (ip → info and isp → ip set); the put and remove
     * methods update both together.
     */
    public HashMap<String, HttpDnsInfo> httpDnsCache =
        new HashMap<String, HttpDnsInfo>();  //ip   =>  HttpDnsInfo
    public HashMap<String, HashSet<String>> ispIps = new 
        HashMap<String, HashSet<String>>();  //isp  =>  ips

    /**
     * An empty list returns before any ISP set is created. Repeated addresses collapse in the set.
     */
    public synchronized void putHttpDnsIps(ArrayList<String> ips, String isp) {
        if (ips.size() == 0) {
            return;
        }
        HashSet<String> ispSet = ispIps.get(isp);
        if(ispSet == null) {
            ispSet= new HashSet<String>();
            ispIps.put(isp, ispSet);
        }
        for (String ip : ips) {
            httpDnsCache.put(ip, new HttpDnsInfo(isp, ip));
            ispSet.add(ip);
        }
        return;
    }

    /**
     * The ISP set is found through httpDnsCache, so every address passed in must already be stored
     * there, because info.isp is read without a null check.
     */
    public synchronized void removeHttpDnsIps(ArrayList<String> ips) {
        for (String ip : ips) {
            HttpDnsInfo info = httpDnsCache.get(ip);
            HashSet<String> ispSet = ispIps.get(info.isp);
            if (ispSet != null) {
                ispSet.remove(ip);
            }
            httpDnsCache.remove(ip);
        }
    }

    /**
     * Returns null when the ISP has no set or an empty one. Otherwise it returns a new list
     * shuffled on every call, so picking index 0 and 1 gives two distinct random members.
     */
    private List<String> getIspIps(String isp) {
        HashSet<String> ispSet = ispIps.get(isp);
        if(ispSet == null || ispSet.size() <= 0) {
            return null;
        }
        List<String> ipList = new ArrayList<String>(ispSet);
        Collections.shuffle(ipList);
        return ipList;
    }

    /**
     * Picks round-robin: first one address from each ISP in fixed order, then a second from each,
     * for at most 8. Example: if the first ISP has {a, b, c} and the third has {d}, the result is
     * [x, d, y], where x and y are two different random picks from {a, b, c}.
     */
    private ArrayList<String> getBalancedIps() {
        ArrayList<String> defaultIps = new ArrayList<String>();
        List<String> ispIpList = getIspIps(SDnsCommon.ISP_DIANXIN);
        List<String> ltIpList = getIspIps(SDnsCommon.ISP_LIANTONG);
        List<String> ydIpList = getIspIps(SDnsCommon.ISP_YIDONG);
        List<String> jiaoIpList = getIspIps(SDnsCommon.ISP_JIAOYUWANG);

        if (ispIpList != null && ispIpList.size() > 0) {
            defaultIps.add(ispIpList.get(0));            
        }
        if (ltIpList != null && ltIpList.size() > 0) {
            defaultIps.add(ltIpList.get(0));            
        }
        if (ydIpList != null && ydIpList.size() > 0) {
            defaultIps.add(ydIpList.get(0));            
        }
        if (jiaoIpList != null && jiaoIpList.size() > 0) {
            defaultIps.add(jiaoIpList.get(0));            
        }
        if (ispIpList != null && ispIpList.size() > 1) {
            defaultIps.add(ispIpList.get(1));            
        }
        if (ltIpList != null && ltIpList.size() > 1) {
            defaultIps.add(ltIpList.get(1));            
        }
        if (ydIpList != null && ydIpList.size() > 1) {
            defaultIps.add(ydIpList.get(1));            
        }
        if (jiaoIpList != null && jiaoIpList.size() > 1) {
            defaultIps.add(jiaoIpList.get(1));            
        }
        return defaultIps;
    }
    
    /**
     * Takes one random address from each of the four ISP lists other than isp's own, in the same
     * fixed order, so at most one per ISP.
     */
    private ArrayList<String> getOtherIspIps(String isp) {
        ArrayList<String> otherIps = new ArrayList<String>();

        List<String> ispIpList = getIspIps(SDnsCommon.ISP_DIANXIN);
        List<String> ltIpList = getIspIps(SDnsCommon.ISP_LIANTONG);
        List<String> ydIpList = getIspIps(SDnsCommon.ISP_YIDONG);
        List<String> jiaoIpList = getIspIps(SDnsCommon.ISP_JIAOYUWANG);

        if (isp != SDnsCommon.ISP_DIANXIN) {
            if (ispIpList != null && ispIpList.size() > 0) {
                otherIps.add(ispIpList.get(0));            
            }
        }
        if (isp != SDnsCommon.ISP_LIANTONG) {
            if (ltIpList != null && ltIpList.size() > 0) {
                otherIps.add(ltIpList.get(0));            
            }
        }
        if (isp != SDnsCommon.ISP_YIDONG) {
            if (ydIpList != null && ydIpList.size() > 0) {
                otherIps.add(ydIpList.get(0));            
            }
        }
        if (isp != SDnsCommon.ISP_JIAOYUWANG) {
            if (jiaoIpList != null && jiaoIpList.size() > 0) {
                otherIps.add(jiaoIpList.get(0));            
            }
        }
        return otherIps;        
    }

    /**
     * For ISP_UNKNOWN or an ISP with no addresses, returns the balanced selection. Otherwise it
     * returns all of that ISP's addresses in random order, followed by one random address from
     * each other ISP.
     */
    public synchronized ArrayList<String> getIpsForIsp(String isp) {
        if (isp == SDnsCommon.ISP_UNKNOWN) {
            //return ips from all isps
            return getBalancedIps();
        }

        List<String> ipList = getIspIps(isp);
        if (ipList == null || ipList.size() == 0) {
            //return ips from all isps
            return getBalancedIps();
        }
        
        ArrayList<String> ips = new ArrayList<String>();
        ips.addAll(ipList);
        
        //add other isps' ip
        ips.addAll(getOtherIspIps(isp));
        return ips;
    }


    /**
     * Holds the lock while building the balanced selection, because getBalancedIps itself is not
     * synchronized.
     */
    public synchronized ArrayList<String> getDefaultIps() {
        return getBalancedIps();
    }

    /**
     * Returns up to max random addresses of the ISP, or null when it has none; a max of 0 or less
     * yields an empty list.
     */
    public synchronized ArrayList<String> getTopIps(String isp, int max) {
        List<String> ipList = getIspIps(isp);
        if (ipList == null) {
            return null;
        }
   
        ArrayList<String> ips = new ArrayList<String>();
        int count = 0;
        for (String ip : ipList) {
            count++;
            if (count > max) {
                break;
            }
            ips.add(ip);
        }
        return ips;
    }

    /**
     * Never null; the list is empty when no other ISP has addresses.
     */
    public synchronized ArrayList<String> getBackupIps(String isp) {
        ArrayList<String> ips = new ArrayList<String>();
        ips.addAll(getOtherIspIps(isp));
        return ips;
    }
    
}
