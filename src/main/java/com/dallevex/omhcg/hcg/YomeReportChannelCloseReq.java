/*
 * Carries three long ids, for the room, the user and the cross room, as a JCE struct with tags 0,
 * 1 and 2. Every field is a primitive, so writeTo always writes all three, and readFrom reads them
 * back in the same order. readFrom keeps a field's current value when its tag is absent. equals
 * compares the three ids, display lists them with their names, and hashCode returns 0 for any
 * instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 上报频道关闭
 */
public final class YomeReportChannelCloseReq extends JceStruct implements Cloneable {

    /**
     * All three ids default to 0, and readFrom keeps that 0 for any tag missing from a fresh
     * object's stream.
     */
    public long lRoomId = 0L;
    public long lUid = 0L;
    public long lCrossRoomId = 0L;

    public YomeReportChannelCloseReq() {
    }

    public YomeReportChannelCloseReq(long lRoomId, long lUid, long lCrossRoomId) {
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
        if (null == o) return false;
        YomeReportChannelCloseReq req = (YomeReportChannelCloseReq) o;
        return (JceUtil.equals(lRoomId, req.lRoomId)) && (JceUtil.equals(lUid, req.lUid)) && (JceUtil.equals(lCrossRoomId, req.lCrossRoomId));
    }

    /**
     * Append this JceStruct object to a StringBuilder object.
     *
     * @param sb The StringBuilder object which the current object combined to.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(lRoomId, "lRoomId");
        jd.display(lUid, "lUid");
        jd.display(lCrossRoomId, "lCrossRoomId");
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The tag numbers here and in readFrom must agree. Changing one side alone would make readFrom
     * put ids into the wrong fields.
     */
    public void writeTo(JceOutputStream os) {
        os.write(lRoomId, 0);
        os.write(lUid, 1);
        os.write(lCrossRoomId, 2);
    }

    /**
     * A stream written by writeTo always holds all three tags, so the fallbacks apply only to data
     * produced elsewhere.
     */
    public void readFrom(JceInputStream is) {
        lRoomId = is.read(lRoomId, 0, false);
        lUid = is.read(lUid, 1, false);
        lCrossRoomId = is.read(lCrossRoomId, 2, false);
    }

    public String className() {
        return "hcg.YomeReportChannelCloseReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeReportChannelCloseReq";
    }
}
