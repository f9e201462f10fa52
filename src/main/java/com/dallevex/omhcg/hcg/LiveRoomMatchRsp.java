/*
 * Holds the result of a room match as a Jce struct: a room id, the anchor id and an int fullType,
 * in public mutable fields with plain accessors. Every field is primitive, so writeTo writes all
 * three under tags 0 to 2 with no null checks, and readFrom decodes the same tags. A peer must
 * share that numbering, and display prints the fields for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveRoomMatchRsp extends JceStruct implements Cloneable {
    static int cache_fullType = 0;
    public long roomId = 0L;            //房间号
    public long anchorId = 0L;            //房主id
    public int fullType = 0;

    public LiveRoomMatchRsp() {
    }

    /**
     * Stores the three values as given; no range is checked.
     */
    public LiveRoomMatchRsp(long roomId, long anchorId, int fullType) {
        this.roomId = roomId;
        this.anchorId = anchorId;
        this.fullType = fullType;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public int getFullType() {
        return this.fullType;
    }

    public void setFullType(int fullType) {
        this.fullType = fullType;
    }

    @Override
    public boolean equals(Object o) {
        if(null == o) {
            return false;
        } else {
            LiveRoomMatchRsp other = (LiveRoomMatchRsp)o;
            // Two replies are equal only when room id, anchor id and fullType all match through
            // JceUtil.
            return JceUtil.equals(this.roomId, other.roomId) && JceUtil.equals(this.anchorId, other.anchorId) && JceUtil.equals(this.fullType, other.fullType);
        }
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // All three tags are written on every call, even at 0, so roomId 0 still appears as tag 0
        // in the stream.
        jceOutputStream.write(this.roomId, 0);
        jceOutputStream.write(this.anchorId, 1);
        jceOutputStream.write(this.fullType, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are optional; when one is missing, the current field value passed in is what comes
        // back, 0 on a fresh object.
        this.roomId = jceInputStream.read(this.roomId, 0, false);
        this.anchorId = jceInputStream.read(this.anchorId, 1, false);
        this.fullType = jceInputStream.read(this.fullType, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer disp = new JceDisplayer(sb, l);
        disp.display(this.roomId, "roomId");
        disp.display(this.anchorId, "anchorId");
        disp.display(this.fullType, "fullType");
    }

    public String className() {
        return "hcg.LiveRoomMatchRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomMatchRsp";
    }
}
