/*
 * Request struct with a single UserId at JCE tag 0. writeTo writes it only when it is non-null.
 * readFrom decodes tag 0 as optional using a static UserId template created once at class load.
 * display prints the field for debugging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRecomPublicGroupsReq extends JceStruct implements Cloneable {
    public UserId tId = null;

    public GetRecomPublicGroupsReq() {
    }

    public GetRecomPublicGroupsReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        GetRecomPublicGroupsReq another = (GetRecomPublicGroupsReq) obj;
        return JceUtil.equals(tId, another.tId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * With tId null nothing is written, so the encoded struct is empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
    }

    /**
     * Shared by all instances; this class only passes it to the stream as the type to decode and
     * never changes it.
     */
    static UserId cache_tId;

    static {
        cache_tId = new UserId();
    }

    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
    }

    public java.lang.String className() {
        return "hcg.GetRecomPublicGroupsReq";
    }

    public java.lang.String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetRecomPublicGroupsReq";
    }
}
