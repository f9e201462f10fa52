/*
 * Holds a record of room id, user id and cross-room id and moves it to and from the JCE tagged
 * binary format. writeTo and readFrom map the fields to tags 0, 1 and 2 in the same order, and
 * display lists them by name. All fields are primitive longs that default to 0, so every tag is
 * always written and none is required when read.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class YomeReportMixEndReq extends JceStruct implements Cloneable {

    /**
     * Tag 0; lUid below uses tag 1 and lCrossRoomId tag 2.
     */
    public long lRoomId = 0L;
    public long lUid = 0L;
    public long lCrossRoomId = 0L;

    public YomeReportMixEndReq() {
    }

    public YomeReportMixEndReq(long lRoomId, long lUid, long lCrossRoomId) {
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

        YomeReportMixEndReq other = (YomeReportMixEndReq) o;
        // Equal when the three longs match pairwise.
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
            // Object.clone copies the three primitives, so the clone and the original share no
            // state.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }


    @Override
    public void writeTo(JceOutputStream os) {
        // The tag numbers must stay the same as in readFrom; changing only one side makes values
        // land in the wrong fields.
        os.write(lRoomId, 0);
        os.write(lUid, 1);
        os.write(lCrossRoomId, 2);
    }


    @Override
    public void readFrom(JceInputStream is) {
        // Optional reads with the current value as default: input holding only tag 0 leaves lUid
        // and lCrossRoomId unchanged, 0 on a new instance.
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
        // Short name with the "hcg" prefix rather than the Java package; fullClassName returns the
        // fully qualified name.
        return "hcg.YomeReportMixEndReq";
    }


    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.YomeReportMixEndReq";
    }
}
