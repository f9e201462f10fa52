/*
 * Pairs a region string with an int ping value, encoded as JCE tags 0 and 1. writeTo skips tag 0
 * when region is null. readFrom reads region with readString, which takes no fallback, and reads
 * ping with its current value as the fallback.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ClientPingInfo extends JceStruct implements Cloneable {

    public ClientPingInfo() {
    }

    public ClientPingInfo(String region, int ping) {
        this.region = region;
        this.ping = ping;
    }

    /**
     * Starts as an empty string, so a default instance still writes tag 0; only an explicit null
     * leaves it out.
     */
    public String region = "";
    public String getRegion() {
        return region;
    }
    public void setRegion(String region) {
        this.region = region;
    }

    public int ping = 0;
    public int getPing() {
        return ping;
    }
    public void setPing(int ping) {
        this.ping = ping;
    }

    public boolean equals(Object o) {
        if (o == null) return false;

        // region is cast to Object to select the Object overload of JceUtil.equals, and ping uses
        // the int overload.
        ClientPingInfo clientpinginfo = (ClientPingInfo)o;
        return
        JceUtil.equals((Object) region, (Object) clientpinginfo.region) &&
        JceUtil.equals(ping, clientpinginfo.ping);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != region) {
            _os.write(region, 0);
        }
        _os.write(ping, 1);
    }

    public void readFrom(JceInputStream _is) {
        // No current value is passed, so region is replaced by whatever readString returns for tag
        // 0, even when the tag is absent.
        region = _is.readString(0, false);
        // ping keeps its earlier value when tag 1 is missing, because that value is the fallback.
        ping = _is.read(ping, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(region, "region");
        _ds.display(ping, "ping");
    }

    public String className() {
        return "hcg.ClientPingInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ClientPingInfo";
    }

}
