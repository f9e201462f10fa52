/*
 * Carries a user identifier and a list of client ping records as a serializable request struct.
 * Both fields are optional on the wire: writeTo skips nulls, and readFrom reads tags 0 and 1
 * without requiring them. The static cache fields give the reader the types to decode. A static
 * initializer fixes the list element type before any readFrom can run.
 */
package com.dallevex.omhcg.hcg;

public final class StartTableMatchReq extends com.duowan.taf.jce.JceStruct implements Cloneable {

    static UserId cache_tId = new UserId();
    /**
     * Type template for tag 1. The static block gives it one ClientPingInfo element, because the
     * generic list type alone does not tell the reader what each element should decode into.
     */
    static java.util.ArrayList<ClientPingInfo> cache_pingInfo = new java.util.ArrayList<ClientPingInfo>();

    public UserId tId = null;

    public java.util.ArrayList<ClientPingInfo> pingInfo = null;

    public StartTableMatchReq() {
    }

    public StartTableMatchReq(UserId tId, java.util.ArrayList<ClientPingInfo> pingInfo) {
        this.tId = tId;
        this.pingInfo = pingInfo;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public java.util.ArrayList<ClientPingInfo> getPingInfo() {
        return this.pingInfo;
    }

    public void setPingInfo(java.util.ArrayList<ClientPingInfo> pingInfo) {
        this.pingInfo = pingInfo;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        } else {
            StartTableMatchReq tmpStartTableMatchReq = (StartTableMatchReq) o;
            return (com.duowan.taf.jce.JceUtil.equals(this.tId, tmpStartTableMatchReq.tId)) && (com.duowan.taf.jce.JceUtil.equals((Object) this.pingInfo, (Object) tmpStartTableMatchReq.pingInfo));
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    static {
        // Runs at class initialization, so the template already holds its sample element by the
        // time readFrom first uses it.
        cache_pingInfo.add(new ClientPingInfo());
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.pingInfo) {
            _os.write(this.pingInfo, 1);
        }
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        // The returned object is cast back to the list type; tag 1 here must stay in step with
        // writeTo.
        this.pingInfo = (java.util.ArrayList<ClientPingInfo>) _is.read((Object) cache_pingInfo, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.pingInfo, "pingInfo");
    }

    public String className() {
        return "hcg.StartTableMatchReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.StartTableMatchReq";
    }
}
