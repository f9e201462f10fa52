/*
 * Pairs an int code with a uid, a room id and a long time value, and converts them to and from the
 * Jce tagged wire format. writeTo writes all four under tags 0 to 3 with no null checks, since
 * every field is primitive and always present. readFrom decodes them as optional, using the
 * current values as fallbacks. equals compares the four fields and hashCode returns 0 for all
 * instances.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ForbidUserMessageRsp extends JceStruct implements Cloneable {

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        ForbidUserMessageRsp other = (ForbidUserMessageRsp) obj;
        // iCode is checked first, so responses with different codes are unequal without comparing
        // the ids.
        return (JceUtil.equals(iCode, other.iCode) && JceUtil.equals(lForbidUid, other.lForbidUid) && JceUtil
                .equals(lRoomId, other.lRoomId) && JceUtil.equals(lTimeS, other.lTimeS));
    }

    @Override
    public int hashCode() {
        // No key fields are defined: report it and fall back to a constant hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Equal responses always share this constant hash.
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

    public ForbidUserMessageRsp() {
    }

    public ForbidUserMessageRsp(int iCode, long lForbidUid, long lRoomId, long lTimeS) {
        this.iCode = iCode;
        this.lForbidUid = lForbidUid;
        this.lRoomId = lRoomId;
        this.lTimeS = lTimeS;
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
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

    public int iCode = 0;

    public long lForbidUid = 0;

    public long lRoomId = 0;

    public long lTimeS = 0;

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every tag from 0 to 3 is always written, so a response built here never relies on
        // decoder fallbacks; an iCode of 0 or an lTimeS of 0 is still emitted under its tag.
        _os.write(iCode, 0);
        _os.write(lForbidUid, 1);
        _os.write(lRoomId, 2);
        _os.write(lTimeS, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as its default; on a new object that is 0, so an
        // absent tag decodes as 0.
        iCode = _is.read(iCode, 0, false);
        lForbidUid = _is.read(lForbidUid, 1, false);
        lRoomId = _is.read(lRoomId, 2, false);
        lTimeS = _is.read(lTimeS, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(lForbidUid, "lForbidUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lTimeS, "lTimeS");
    }

    public String className() {
        return "hcg.ForbidUserMessageRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ForbidUserMessageRsp";
    }

}
