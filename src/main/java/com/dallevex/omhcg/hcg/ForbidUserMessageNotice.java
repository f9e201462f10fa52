/*
 * Carries a notice made of a uid, a room id, a long time value and a nickname string. writeTo
 * encodes the four fields under Jce tags 0 to 3, and readFrom decodes the same tags in the same
 * order, each one optional. Unlike the request types, this notice holds no UserId, so it needs no
 * shared decoding template. equals checks all four fields, and hashCode always yields 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ForbidUserMessageNotice extends JceStruct implements Cloneable {

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        ForbidUserMessageNotice other = (ForbidUserMessageNotice) obj;
        // The comparison runs field by field and stops at the first mismatch, so the nickname is
        // only compared when the three numbers agree.
        return (JceUtil.equals(lForbidUid, other.lForbidUid) && JceUtil.equals(lRoomId, other.lRoomId) && JceUtil
                .equals(lTimeS, other.lTimeS) && JceUtil
                .equals((Object) sForbidNick, (Object) other.sForbidNick));
    }

    @Override
    public int hashCode() {
        // No key fields are defined: report it and fall back to a constant hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every notice hashes to 0, which stays consistent with equals for any pair of instances.
        return 0;
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    public ForbidUserMessageNotice() {
    }

    public ForbidUserMessageNotice(long lForbidUid, long lRoomId, long lTimeS, String sForbidNick) {
        this.lForbidUid = lForbidUid;
        this.lRoomId = lRoomId;
        this.lTimeS = lTimeS;
        this.sForbidNick = sForbidNick;
    }

    public long getLForbidUid() {
        return lForbidUid;
    }

    public void setLForbidUid(long lForbidUid) {
        this.lForbidUid = lForbidUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLTimeS() {
        return lTimeS;
    }

    public void setLTimeS(long lTimeS) {
        this.lTimeS = lTimeS;
    }

    public String getSForbidNick() {
        return sForbidNick;
    }

    public void setSForbidNick(String sForbidNick) {
        this.sForbidNick = sForbidNick;
    }

    public long lForbidUid = 0;

    public long lRoomId = 0;

    public long lTimeS = 0;

    public String sForbidNick = "";

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lForbidUid, 0);
        _os.write(lRoomId, 1);
        _os.write(lTimeS, 2);
        // The nickname is the only field that can be left out on write, and only when it is null;
        // tag 3 is then absent from the stream.
        if (null != sForbidNick) {
            _os.write(sForbidNick, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        lForbidUid = _is.read(lForbidUid, 0, false);
        lRoomId = _is.read(lRoomId, 1, false);
        lTimeS = _is.read(lTimeS, 2, false);
        // Unlike the numeric reads, readString takes no fallback argument, so whatever it returns
        // for tag 3 overwrites the empty-string initial value.
        sForbidNick = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lForbidUid, "lForbidUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lTimeS, "lTimeS");
        _ds.display(sForbidNick, "sForbidNick");
    }

    public String className() {
        return "hcg.ForbidUserMessageNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ForbidUserMessageNotice";
    }

}
