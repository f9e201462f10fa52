/*
 * Carries a room id, a user id and a cross-room id, and converts them to and from the JCE tagged
 * binary format. The three longs sit under tags 0, 1 and 2 in both writeTo and readFrom. This is
 * the same layout as the mix start request, so the two are told apart only by class. Fill the
 * fields through the constructor or the setters before writeTo. To decode, start from the
 * no-argument constructor and call readFrom, which overwrites only the fields whose tags appear in
 * the stream.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class YomeReportUserLeavedReq extends JceStruct implements Cloneable {

    /**
     * All ids default to 0, and readFrom keeps that value for any tag missing from the input.
     */
    public long lRoomId = 0L;
    public long lUid = 0L;
    public long lCrossRoomId = 0L;

    public YomeReportUserLeavedReq() {
    }

    public YomeReportUserLeavedReq(long lRoomId, long lUid, long lCrossRoomId) {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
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

    public long getLCrossRoomId() {
        return lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    /**
     * Returns true only when the room id, the user id and the cross-room id all match under
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        YomeReportUserLeavedReq t = (YomeReportUserLeavedReq) o;
        return (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(lUid, t.lUid))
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
     * Longs are never null, so all three tags are always written. readFrom relies on the same
     * numbers, and changing one side alone would shift values into the wrong fields.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.lRoomId, 0);
        os.write(this.lUid, 1);
        os.write(this.lCrossRoomId, 2);
    }

    /**
     * Each read uses the field's current value as the fallback with required false. A stream
     * holding only tags 0 and 1 therefore leaves lCrossRoomId as it was before the call.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.lRoomId = is.read(this.lRoomId, 0, false);
        this.lUid = is.read(this.lUid, 1, false);
        this.lCrossRoomId = is.read(this.lCrossRoomId, 2, false);
    }

    /**
     * Appends the three ids with their names to sb at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.lRoomId, "lRoomId");
        ds.display(this.lUid, "lUid");
        ds.display(this.lCrossRoomId, "lCrossRoomId");
    }

    /**
     * Returns the package-relative type name. fullClassName returns the complete Java class name.
     */
    public String className() {
        return "hcg.YomeReportUserLeavedReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeReportUserLeavedReq";
    }
}
