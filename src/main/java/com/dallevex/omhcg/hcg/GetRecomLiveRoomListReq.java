/*
 * Request struct that holds only a UserId, serialized under JCE tag 0. writeTo omits the tag when
 * tId is null. readFrom decodes tag 0 as optional against a static UserId template that is created
 * once when the class loads.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取推荐直播房间列表
 */
public final class GetRecomLiveRoomListReq extends JceStruct implements Cloneable {
    public UserId tId = null;

    public GetRecomLiveRoomListReq() {
    }

    public GetRecomLiveRoomListReq(UserId tId) {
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

        GetRecomLiveRoomListReq another = (GetRecomLiveRoomListReq) obj;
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
     * A null tId produces output with no fields at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
    }

    /**
     * Shared type template; readFrom passes it rather than tId so the stream decodes a UserId
     * struct.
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
        return "hcg.GetRecomLiveRoomListReq";
    }

    public java.lang.String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetRecomLiveRoomListReq";
    }
}
