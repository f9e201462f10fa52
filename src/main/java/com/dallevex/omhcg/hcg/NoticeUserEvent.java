/*
 * Carries a user change notice as a four-field Jce struct: room id, user id, a type code and a
 * message text at tags 0 to 3. writeTo, readFrom and display walk the fields in that same tag
 * order and must be kept in step.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户相关变化的消息
 */
public final class NoticeUserEvent extends JceStruct implements Cloneable {

    public long lRoomId = 0L;
    public long lUid = 0L;
    public int iType = 0;
    public String sMessage = "";

    public NoticeUserEvent() {
    }

    public NoticeUserEvent(long lRoomId, long lUid, int iType, String sMessage) {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.iType = iType;
        this.sMessage = sMessage;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Equal when all four fields match under JceUtil.equals; a null argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        NoticeUserEvent t = (NoticeUserEvent) o;
        return (JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals(lUid, t.lUid) && JceUtil.equals(iType, t.iType) && JceUtil.equals(sMessage, t.sMessage));
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it throws and
     * catches itself, which keeps equal events at equal hashes.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy through Object.clone. With only primitives and an immutable String, the copy
     * shares no mutable state.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Numbers are written even when zero. sMessage goes out at tag 3 only when non-null, so a null
     * message sends just tags 0 to 2.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lRoomId, 0);
        _os.write(lUid, 1);
        _os.write(iType, 2);
        if (null != sMessage) {
            _os.write(sMessage, 3);
        }

    }

    /**
     * With required set to false, the numeric reads fall back to the current field values when a
     * tag is absent. sMessage comes wholly from readString.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.read(this.lRoomId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
        this.iType = _is.read(this.iType, 2, false);
        this.sMessage = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lUid, "lUid");
        _ds.display(iType, "iType");
        _ds.display(sMessage, "sMessage");
    }

    public String className() {
        return "hcg.NoticeUserEvent";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.NoticeUserEvent";
    }
}
