/*
 * Carries a room id, a user id, an int type, a message string and a cross-room id, and converts
 * them to and from the JCE tagged binary format. writeTo emits tags 0 to 4 in field order and
 * omits tag 3 when sMessage is null. readFrom reads the same five tags back. The primitive fields
 * keep their current values if a tag is missing, while sMessage is always reassigned from
 * readString. Encoding starts from the five-argument constructor or the setters. Decoding starts
 * from the no-argument constructor followed by readFrom.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class YomeReportUserEventReq extends JceStruct implements Cloneable {

    public long lRoomId = 0L;
    public long lUid = 0L;
    /**
     * Both iType and sMessage have non-null defaults, 0 and an empty string. Until a caller sets
     * them, they are written to the stream.
     */
    public int iType = 0;
    /**
     * May be set to null through the constructor or the setter. writeTo then leaves tag 3 out of
     * the output.
     */
    public String sMessage = "";
    public long lCrossRoomId = 0L;

    public YomeReportUserEventReq() {
    }

    public YomeReportUserEventReq(long lRoomId, long lUid, int iType, String sMessage, long lCrossRoomId) {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.iType = iType;
        this.sMessage = sMessage;
        this.lCrossRoomId = lCrossRoomId;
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

    public long getLCrossRoomId() {
        return lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    /**
     * The message is compared through the object overload of JceUtil.equals via the Object casts.
     * The ids and the type use the primitive overloads, and all five must match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        YomeReportUserEventReq t = (YomeReportUserEventReq) o;
        return (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(lUid, t.lUid))
                && (JceUtil.equals(iType, t.iType))
                && (JceUtil.equals((Object) sMessage, (Object) t.sMessage))
                && (JceUtil.equals(lCrossRoomId, t.lCrossRoomId));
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
        }
        return o;
    }

    /**
     * The primitive tags 0, 1, 2 and 4 are always present. Tag 3 appears only for a non-null
     * message, so a null message plus ids yields four tags instead of five. The numbers must stay
     * in step with readFrom.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.lRoomId, 0);
        os.write(this.lUid, 1);
        os.write(this.iType, 2);
        if (null != this.sMessage) {
            os.write(this.sMessage, 3);
        }
        os.write(this.lCrossRoomId, 4);
    }

    /**
     * The long and int reads fall back to the field's current value when their tag is absent,
     * because required is false. readString is called without a fallback, so its return value
     * replaces sMessage unconditionally.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.lRoomId = is.read(this.lRoomId, 0, false);
        this.lUid = is.read(this.lUid, 1, false);
        this.iType = is.read(this.iType, 2, false);
        this.sMessage = is.readString(3, false);
        this.lCrossRoomId = is.read(this.lCrossRoomId, 4, false);
    }

    /**
     * Appends the five fields with their labels to sb at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.lRoomId, "lRoomId");
        ds.display(this.lUid, "lUid");
        ds.display(this.iType, "iType");
        ds.display(this.sMessage, "sMessage");
        ds.display(this.lCrossRoomId, "lCrossRoomId");
    }

    /**
     * Returns the package-relative type name. fullClassName returns the complete Java class name.
     */
    public String className() {
        return "hcg.YomeReportUserEventReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeReportUserEventReq";
    }
}
