/*
 * Carries seven fields as a JCE struct, six primitives and one string, and moves them to and from
 * the tagged binary stream. writeTo emits tags 0 to 6 in declaration order, readFrom reads them
 * back as optional fields, and display prints them with labels. The string sCode at tag 2 is the
 * only field that can be null. A null sCode is skipped on write and produced on read when tag 2 is
 * absent, so the two methods agree on what an absent tag 2 means.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class OnLiveHeartEventReq extends JceStruct implements Cloneable {

    public long lRoomId = 0;
    public long lUid = 0;
    /**
     * Starts as an empty string, but readFrom and the setter can both leave it null. writeTo
     * checks for null before writing it.
     */
    public String sCode = "";
    public int iCurrTime = 0;
    public long lLiveId = 0;
    public int iLiveType = 0;
    public int iSubType = 0;

    public OnLiveHeartEventReq() {
    }

    /**
     * Arguments are assigned by position in tag order; sCode is stored exactly as passed,
     * including null.
     */
    public OnLiveHeartEventReq(long lRoomId, long lUid, String sCode, int iCurrTime, long lLiveId, int iLiveType, int iSubType) {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.sCode = sCode;
        this.iCurrTime = iCurrTime;
        this.lLiveId = lLiveId;
        this.iLiveType = iLiveType;
        this.iSubType = iSubType;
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

    public String getSCode() {
        return sCode;
    }

    public void setSCode(String sCode) {
        this.sCode = sCode;
    }

    public int getICurrTime() {
        return iCurrTime;
    }

    public void setICurrTime(int iCurrTime) {
        this.iCurrTime = iCurrTime;
    }

    public long getLLiveId() {
        return lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public int getILiveType() {
        return iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public int getISubType() {
        return iSubType;
    }

    public void setISubType(int iSubType) {
        this.iSubType = iSubType;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        OnLiveHeartEventReq t = (OnLiveHeartEventReq) o;
        // sCode is cast to Object so the call uses JceUtil's Object overload rather than a
        // primitive one; the other six fields compare as primitives.
        return (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(lUid, t.lUid))
                && (JceUtil.equals((Object) sCode, (Object) t.sCode))
                && (JceUtil.equals(iCurrTime, t.iCurrTime))
                && (JceUtil.equals(lLiveId, t.lLiveId))
                && (JceUtil.equals(iLiveType, t.iLiveType))
                && (JceUtil.equals(iSubType, t.iSubType));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * All primitive fields are written on every call; only sCode depends on its value.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lRoomId, 0);
        _os.write(lUid, 1);
        // A null sCode leaves tag 2 out of the stream. Tags 3 to 6 keep their numbers, so a reader
        // still finds them.
        if (sCode != null) {
            _os.write(sCode, 2);
        }

        _os.write(iCurrTime, 3);
        _os.write(lLiveId, 4);
        _os.write(iLiveType, 5);
        _os.write(iSubType, 6);
    }

    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.read(lRoomId, 0, false);
        this.lUid = _is.read(lUid, 1, false);
        // Unlike the primitive reads, readString gets no default value. A stream without tag 2
        // sets sCode to null rather than keeping "", and a later writeTo then omits tag 2 again.
        this.sCode = _is.readString(2, false);
        this.iCurrTime = _is.read(iCurrTime, 3, false);
        this.lLiveId = _is.read(lLiveId, 4, false);
        this.iLiveType = _is.read(iLiveType, 5, false);
        this.iSubType = _is.read(iSubType, 6, false);
    }

    /**
     * Appends one labeled entry per field at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lUid, "lUid");
        _ds.display(sCode, "sCode");
        _ds.display(iCurrTime, "iCurrTime");
        _ds.display(lLiveId, "lLiveId");
        _ds.display(iLiveType, "iLiveType");
        _ds.display(iSubType, "iSubType");
    }

    /**
     * Fixed strings, not derived from the class at runtime, so they must be edited by hand if the
     * class moves.
     */
    public String className() {
        return "hcg.OnLiveHeartEventReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.OnLiveHeartEventReq";
    }

}
