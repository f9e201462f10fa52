/*
 * Holds a room heartbeat response as a JCE struct: an int result under tag 0 and the string sJson
 * under tag 1. writeTo encodes them, readFrom decodes them, and display prints them.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomHeartBeatRsp extends JceStruct implements Cloneable {
    public int iRet = 0;
    public String sJson = "";

    /**
     * Same defaults as the initializers: result 0 and an empty string, so a fresh response writes
     * both tags.
     */
    public RoomHeartBeatRsp() {
        this.iRet = 0;
        this.sJson = "";
    }

    public RoomHeartBeatRsp(int iRet, String sJson) {
        this.iRet = iRet;
        this.sJson = sJson;
    }

    /**
     * Null gives false; otherwise iRet and sJson must both match under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            RoomHeartBeatRsp t = (RoomHeartBeatRsp)o;
            return JceUtil.equals(this.iRet, t.iRet) && JceUtil.equals(this.sJson, t.sJson);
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
        } catch (CloneNotSupportedException ex) {
            ;
        }

        return o;
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSJson() {
        return this.sJson;
    }

    public void setSJson(String sJson) {
        this.sJson = sJson;
    }

    /**
     * iRet is always written, but sJson only when non-null, so new RoomHeartBeatRsp(3, null)
     * encodes tag 0 alone.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        if (this.sJson != null) {
            _os.write(this.sJson, 1);
        }

    }

    /**
     * Both tags are optional on read. iRet falls back to its current value when tag 0 is missing.
     */
    public void readFrom(JceInputStream _is) {
        this.iRet = _is.read(this.iRet, 0, false);
        this.sJson = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.sJson, "sJson");
    }

    public String className() {
        return "hcg.RoomHeartBeatRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomHeartBeatRsp";
    }
}
