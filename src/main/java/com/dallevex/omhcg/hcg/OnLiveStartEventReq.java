/*
 * Carries seven fields as a JCE struct, six primitives and the string sNodeIp, and moves them to
 * and from the tagged binary stream. writeTo emits tags 0 to 6 in declaration order, readFrom
 * reads the same tags back as optional fields, and display renders them as labeled text. sNodeIp
 * at tag 4 is the only field that may be null. A null sNodeIp is dropped on write and produced on
 * read when the tag is missing. Tag numbers must stay identical between writeTo and readFrom.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class OnLiveStartEventReq extends JceStruct implements Cloneable {

    public long lRoomId = 0;
    public int iStartTime = 0;
    public long lUid = 0;
    public long lLiveId = 0;
    /**
     * Initialized to "", but the setter, the constructor and readFrom can each make it null.
     */
    public String sNodeIp = "";
    public int iLiveType = 0;
    public int iSubType = 0;

    public OnLiveStartEventReq() {
    }

    /**
     * Values are assigned by position in tag order; nothing is validated or converted.
     */
    public OnLiveStartEventReq(long lRoomId, int iStartTime, long lUid, long lLiveId, String sNodeIp, int iLiveType, int iSubType) {
        this.lRoomId = lRoomId;
        this.iStartTime = iStartTime;
        this.lUid = lUid;
        this.lLiveId = lLiveId;
        this.sNodeIp = sNodeIp;
        this.iLiveType = iLiveType;
        this.iSubType = iSubType;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIStartTime() {
        return iStartTime;
    }

    public void setIStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLLiveId() {
        return lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public String getSNodeIp() {
        return sNodeIp;
    }

    public void setSNodeIp(String sNodeIp) {
        this.sNodeIp = sNodeIp;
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

        OnLiveStartEventReq t = (OnLiveStartEventReq) o;
        // sNodeIp goes through JceUtil's Object overload via the casts; the six primitive fields
        // use the primitive overloads.
        return (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(iStartTime, t.iStartTime))
                && (JceUtil.equals(lUid, t.lUid))
                && (JceUtil.equals(lLiveId, t.lLiveId))
                && (JceUtil.equals((Object) sNodeIp, (Object) t.sNodeIp))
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
     * Example: with sNodeIp null, the stream carries tags 0, 1, 2, 3, 5 and 6. Tag 5 is not
     * renumbered to fill the gap.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lRoomId, 0);
        _os.write(iStartTime, 1);
        _os.write(lUid, 2);
        _os.write(lLiveId, 3);
        if (sNodeIp != null) {
            _os.write(sNodeIp, 4);
        }

        _os.write(iLiveType, 5);
        _os.write(iSubType, 6);
    }

    /**
     * Primitive reads fall back to the field's current value when their tag is absent; required is
     * false for all of them.
     */
    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.read(lRoomId, 0, false);
        this.iStartTime = _is.read(iStartTime, 1, false);
        this.lUid = _is.read(lUid, 2, false);
        this.lLiveId = _is.read(lLiveId, 3, false);
        // readString takes no default, so a stream without tag 4 sets sNodeIp to null, even if it
        // held "" before.
        this.sNodeIp = _is.readString(4, false);
        this.iLiveType = _is.read(iLiveType, 5, false);
        this.iSubType = _is.read(iSubType, 6, false);
    }

    /**
     * Appends one labeled entry per field at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iStartTime, "iStartTime");
        _ds.display(lUid, "lUid");
        _ds.display(lLiveId, "lLiveId");
        _ds.display(sNodeIp, "sNodeIp");
        _ds.display(iLiveType, "iLiveType");
        _ds.display(iSubType, "iSubType");
    }

    /**
     * Hard-coded names; they do not follow the class if it is renamed or moved.
     */
    public String className() {
        return "hcg.OnLiveStartEventReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.OnLiveStartEventReq";
    }

}
