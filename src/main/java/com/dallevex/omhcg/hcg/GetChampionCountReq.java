/*
 * Wraps a single user identifier in a Jce struct at tag 0; the identifier is written only when it
 * is set and is read back as optional through a static template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取冠军回合数
 */
public final class GetChampionCountReq extends JceStruct implements Cloneable {
    /**
     * tId is the only field, so a null tId encodes as an empty struct.
     */
    public UserId tId = null;

    public GetChampionCountReq() {
    }

    public GetChampionCountReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }


    public boolean equals(java.lang.Object o) {
        if (o == null) {
            return false;
        }
        GetChampionCountReq t = (GetChampionCountReq) o;
        // Equality depends on tId alone.
        return (JceUtil.equals(this.tId, t.tId));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }
    }

    /**
     * This template is static and shared across instances; readFrom uses it only to tell the
     * stream which struct type sits at tag 0.
     */
    static UserId cache_tId = new UserId();

    public void readFrom(JceInputStream _is) {
        // An absent tag 0 is not an error, because the read is optional.
        this.tId = _is.read(cache_tId, 0, false);
    }

    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
    }

    public String className() {
        return "hcg.GetChampionCountReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetChampionCountReq";
    }

}
