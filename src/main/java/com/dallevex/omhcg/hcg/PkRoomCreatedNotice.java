/*
 * Notice message carrying one LivePkRoomInfo under tag 0. writeTo omits the field when it is null,
 * and readFrom decodes it as optional using a static instance as the type template. display prints
 * it by name, and equality compares only this nested value.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PkRoomCreatedNotice extends JceStruct implements Cloneable {

    public PkRoomCreatedNotice() {
    }

    public PkRoomCreatedNotice(LivePkRoomInfo pkRoomInfo) {
        this.pkRoomInfo = pkRoomInfo;
    }

    /**
     * Null until set by the constructor, the setter or readFrom; a null value produces an empty
     * encoding.
     */
    public LivePkRoomInfo pkRoomInfo = null;

    public LivePkRoomInfo getPkRoomInfo() {
        return pkRoomInfo;
    }

    public void setPkRoomInfo(LivePkRoomInfo pkRoomInfo) {
        this.pkRoomInfo = pkRoomInfo;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        PkRoomCreatedNotice other = (PkRoomCreatedNotice) o;
        return JceUtil.equals(pkRoomInfo, other.pkRoomInfo);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: the clone refers to the same LivePkRoomInfo object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != pkRoomInfo) {
            _os.write(pkRoomInfo, 0);
        }
    }

    /**
     * The read is not required, so a stream lacking tag 0 decodes without error.
     */
    public void readFrom(JceInputStream _is) {
        pkRoomInfo = _is.read(cachePkRoomInfo, 0, false);

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(pkRoomInfo, "pkRoomInfo");
    }

    /**
     * Built once when the class loads and shared by all instances; it serves only as the type
     * template for the tag 0 read.
     */
    static LivePkRoomInfo cachePkRoomInfo;

    static {
        cachePkRoomInfo = new LivePkRoomInfo();
    }

    public String className() {
        return "hcg.PkRoomCreatedNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PkRoomCreatedNotice";
    }
}
