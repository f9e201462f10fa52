/*
 * Request with one long field, pkRoomId, written and read as JCE tag 0, plus equality, cloning and
 * text display. The field is a primitive, so every serialised message carries tag 0, even when the
 * id is 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 主动获取PK信息
 */
public final class QueryPkResultReq extends JceStruct implements Cloneable {

    public long pkRoomId = 0L;

    public QueryPkResultReq() {
    }

    public QueryPkResultReq(long pkRoomId) {
        this.pkRoomId = pkRoomId;
    }

    public long getPkRoomId() {
        return this.pkRoomId;
    }

    public void setPkRoomId(long pkRoomId) {
        this.pkRoomId = pkRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        QueryPkResultReq other = (QueryPkResultReq) o;
        // Equality depends on pkRoomId alone.
        return JceUtil.equals(pkRoomId, other.pkRoomId);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            ;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(pkRoomId, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // pkRoomId is passed as the default, so a stream without tag 0 leaves the field as it was.
        pkRoomId = _is.read(pkRoomId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Appends pkRoomId under that label at the given indent level.
        _ds.display(pkRoomId, "pkRoomId");
    }

    /**
     * Short name without the package prefix that fullClassName carries.
     */
    public String className() {
        return "hcg.QueryPkResultReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryPkResultReq";
    }

}
