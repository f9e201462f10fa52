/*
 * Carries a room id, a user id and a cross-room id, and converts them to and from the JCE tagged
 * binary format. writeTo emits the three longs under tags 0, 1 and 2, and readFrom reads the same
 * tags back, so both methods must keep the same numbers. A decode starts from the no-argument
 * constructor and calls readFrom. To encode, fill the fields through the three-argument
 * constructor or the setters, then call writeTo.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class YomeReportMixStartReq extends JceStruct implements Cloneable {

    /**
     * All three ids start at 0. When a fresh object reads a stream that lacks one of the tags, the
     * field stays at 0.
     */
    public long lRoomId = 0L;
    public long lUid = 0L;
    public long lCrossRoomId = 0L;

    public YomeReportMixStartReq() {
    }

    public YomeReportMixStartReq(long lRoomId, long lUid, long lCrossRoomId) {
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
     * Compares the three ids one by one through JceUtil.equals, and returns true only if all three
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        YomeReportMixStartReq t = (YomeReportMixStartReq) o;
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
     * Tags 0, 1 and 2 are written unconditionally, because longs cannot be null. If a number
     * changes here, readFrom must change with it, or the values land in the wrong fields.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.lRoomId, 0);
        os.write(this.lUid, 1);
        os.write(this.lCrossRoomId, 2);
    }

    /**
     * The current field value is passed as the fallback with required set to false. A tag missing
     * from the stream therefore leaves that field unchanged instead of failing the read.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.lRoomId = is.read(this.lRoomId, 0, false);
        this.lUid = is.read(this.lUid, 1, false);
        this.lCrossRoomId = is.read(this.lCrossRoomId, 2, false);
    }

    /**
     * Appends each id with its field name to sb at the given nesting level, in the same order as
     * the tags.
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
        return "hcg.YomeReportMixStartReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeReportMixStartReq";
    }
}
