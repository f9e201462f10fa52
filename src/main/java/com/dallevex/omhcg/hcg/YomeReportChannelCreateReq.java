/*
 * Holds one request record made of three long values, a room id, a user id and a cross-room id,
 * and moves it to and from the JCE tagged binary format. writeTo and readFrom pair each field with
 * the same tag (0, 1, 2), so a record written on one side reads back on the other. display renders
 * the same fields as named text. The fields are public and mutable, and the constructors, getters
 * and setters only copy values in and out of them.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 上报频道创建事件
 */
public final class YomeReportChannelCreateReq extends JceStruct implements Cloneable {

    /**
     * Written and read under tag 0; stays 0 when the no-argument constructor is used and nothing
     * sets it.
     */
    public long lRoomId = 0L;

    public long lUid = 0L;

    public long lCrossRoomId = 0L;

    public YomeReportChannelCreateReq() {
    }

    public YomeReportChannelCreateReq(long lRoomId, long lUid, long lCrossRoomId) {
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


    @Override
    public boolean equals(Object o) {
        if (null == o)
            return false;

        // Two instances are equal when all three long fields match pairwise.
        YomeReportChannelCreateReq other = (YomeReportChannelCreateReq) o;
        return (JceUtil.equals(lRoomId, other.lRoomId))
                && (JceUtil.equals(lUid, other.lUid))
                && (JceUtil.equals(lCrossRoomId, other.lCrossRoomId));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies the fields shallowly; since every field here is a primitive, the
            // copy shares no state with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }


    @Override
    public void writeTo(JceOutputStream os) {
        // The tag numbers identify fields on the wire, so renumbering them breaks peers that read
        // with the current numbering.
        os.write(lRoomId, 0);
        os.write(lUid, 1);
        os.write(lCrossRoomId, 2);
    }


    @Override
    public void readFrom(JceInputStream is) {
        // Each read passes the current field value as the default and false for "not required", so
        // if the input has tags 0 and 1 but no tag 2, lCrossRoomId keeps its prior value, 0 on a
        // new instance.
        this.lRoomId = is.read(lRoomId, 0, false);
        this.lUid = is.read(lUid, 1, false);
        this.lCrossRoomId = is.read(lCrossRoomId, 2, false);
    }


    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(lRoomId, "lRoomId");
        jd.display(lUid, "lUid");
        jd.display(lCrossRoomId, "lCrossRoomId");
    }


    public String className() {
        // Short name with the "hcg" prefix instead of the Java package; fullClassName below
        // returns the fully qualified Java name.
        return "hcg.YomeReportChannelCreateReq";
    }


    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeReportChannelCreateReq";
    }

}
