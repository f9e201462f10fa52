/*
 * Carries a result code, a room id, a second long and a new index as a flat Jce struct of four
 * primitive fields under tags 0 to 3. It has no nested struct, so it needs no static type template
 * and writeTo needs no null checks. writeTo, readFrom, equals and display all walk the fields in
 * the same tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ChangeMcSeatRsp extends JceStruct implements Cloneable {

    /**
     * Tag 0. Like the other three fields it starts at 0, and readFrom passes its current value as
     * the fallback.
     */
    public int iRet = 0;
    public long lRoomId = 0L;
    public long lMcUid = 0L;
    public int iNewIndex = 0;

    public ChangeMcSeatRsp() {
    }

    public ChangeMcSeatRsp(int iRet, long lRoomId, long lMcUid, int iNewIndex) {
        this.iRet = iRet;
        this.lRoomId = lRoomId;
        this.lMcUid = lMcUid;
        this.iNewIndex = iNewIndex;
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLMcUid() {
        return this.lMcUid;
    }

    public void setLMcUid(long lMcUid) {
        this.lMcUid = lMcUid;
    }

    public int getINewIndex() {
        return this.iNewIndex;
    }

    public void setINewIndex(int iNewIndex) {
        this.iNewIndex = iNewIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ChangeMcSeatRsp other = (ChangeMcSeatRsp) o;
        // Compares all four primitives in tag order and stops at the first difference.
        return JceUtil.equals(this.iRet, other.iRet) && JceUtil.equals(this.lRoomId, other.lRoomId) && JceUtil.equals(this.lMcUid, other.lMcUid) && JceUtil.equals(this.iNewIndex, other.iNewIndex);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (ChangeMcSeatRsp) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        _os.write(this.lRoomId, 1);
        _os.write(this.lMcUid, 2);
        _os.write(this.iNewIndex, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Optional reads: a tag missing from the input leaves the matching field at its current
        // value. For example, bytes holding only tags 0 and 1 leave lMcUid and iNewIndex
        // unchanged.
        this.iRet = _is.read(this.iRet, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.lMcUid = _is.read(this.lMcUid, 2, false);
        this.iNewIndex = _is.read(this.iNewIndex, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lMcUid, "lMcUid");
        _ds.display(this.iNewIndex, "iNewIndex");
    }

    public String className() {
        return "hcg.ChangeMcSeatRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ChangeMcSeatRsp";
    }
}
