/*
 * Request body carrying a UserId and a long room id, serialised as JCE tags 0 and 1. writeTo skips
 * tId when it is null but always writes micRoomId. A message built with the no-argument
 * constructor therefore still carries micRoomId as 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 查询连麦比赛房的连接ws地址
 */
public final class QueryMicGameConnectWsUrlReq extends JceStruct implements Cloneable {

    /**
     * Static template passed to the input stream when tag 0 is read, shared by every instance of
     * this class.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long micRoomId = 0L;

    public QueryMicGameConnectWsUrlReq() {
    }

    public QueryMicGameConnectWsUrlReq(UserId tId, long micRoomId) {
        this.tId = tId;
        this.micRoomId = micRoomId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getMicRoomId() {
        return this.micRoomId;
    }

    public void setMicRoomId(long micRoomId) {
        this.micRoomId = micRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        QueryMicGameConnectWsUrlReq other = (QueryMicGameConnectWsUrlReq) o;
        // Compares both fields through JceUtil, with the long compared by value.
        return JceUtil.equals(tId, other.tId) && JceUtil.equals(micRoomId, other.micRoomId);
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
        if (null != tId) {
            _os.write(tId, 0);
        }
        // A primitive has no null case, so tag 1 is written every time, including the default 0.
        _os.write(micRoomId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        // The field's current value is passed as the fallback, so if tag 1 is missing, micRoomId
        // keeps what it held before the read.
        micRoomId = _is.read(micRoomId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(micRoomId, "micRoomId");
    }

    public String className() {
        return "hcg.QueryMicGameConnectWsUrlReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryMicGameConnectWsUrlReq";
    }

}
