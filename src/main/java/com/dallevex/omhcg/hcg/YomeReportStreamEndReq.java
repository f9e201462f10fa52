/*
 * Carries a room id, a user id, an int type and a cross-room id, and converts them to and from the
 * JCE tagged binary format. writeTo puts them under tags 0 to 3, and readFrom reads those tags
 * back into the same fields. The field and tag layout matches the stream start request. Build a
 * value with the four-argument constructor or the setters before calling writeTo. For input, start
 * from the no-argument constructor and call readFrom, which fills whatever tags the stream holds.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class YomeReportStreamEndReq extends JceStruct implements Cloneable {

    public long lRoomId = 0L;
    public long lUid = 0L;
    /**
     * Defaults to 0, like the longs. Decoding a stream without tag 2 into a fresh object leaves it
     * at 0.
     */
    public int iType = 0;
    public long lCrossRoomId = 0L;

    public YomeReportStreamEndReq() {
    }

    public YomeReportStreamEndReq(long lRoomId, long lUid, int iType, long lCrossRoomId) {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.iType = iType;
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

    public long getLCrossRoomId() {
        return lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    /**
     * Two requests are equal only when room id, user id, type and cross-room id all match through
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        YomeReportStreamEndReq t = (YomeReportStreamEndReq) o;
        return (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(lUid, t.lUid))
                && (JceUtil.equals(iType, t.iType))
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
     * Every field is primitive, so all four tags are always written. The tag numbers here must
     * mirror readFrom: for example, moving iType to tag 3 would make readFrom load it into
     * lCrossRoomId.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.lRoomId, 0);
        os.write(this.lUid, 1);
        os.write(this.iType, 2);
        os.write(this.lCrossRoomId, 3);
    }

    /**
     * Each read passes the field's current value as the fallback with required set to false. An
     * absent tag keeps the old value, so reusing an object across decodes can carry values over
     * from the previous message.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.lRoomId = is.read(this.lRoomId, 0, false);
        this.lUid = is.read(this.lUid, 1, false);
        this.iType = is.read(this.iType, 2, false);
        this.lCrossRoomId = is.read(this.lCrossRoomId, 3, false);
    }

    /**
     * Writes the four fields with their names into sb at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.lRoomId, "lRoomId");
        ds.display(this.lUid, "lUid");
        ds.display(this.iType, "iType");
        ds.display(this.lCrossRoomId, "lCrossRoomId");
    }

    /**
     * Returns the package-relative type name, next to fullClassName's complete Java name.
     */
    public String className() {
        return "hcg.YomeReportStreamEndReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeReportStreamEndReq";
    }
}
