/*
 * Request pairing a UserId with a numeric room id, encoded as Jce tags 0 and 1. writeTo writes tId
 * only when non-null but always writes roomId. readFrom reads both fields back as optional tags,
 * using the static UserId as the struct template. equals and display cover both fields in the same
 * order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPullInfoReq extends JceStruct implements Cloneable {
    /**
     * Template shared by all instances. It tells the reader which struct type tag 0 holds.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * Defaults to 0 and is written on every call to writeTo, because a primitive cannot be null.
     */
    public long roomId = 0;

    public GetPullInfoReq() {
    }

    public GetPullInfoReq(UserId tId, long roomId) {
        this.tId = tId;
        this.roomId = roomId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetPullInfoReq getPullInfoReq = (GetPullInfoReq) o;
        // Both tId and roomId must match. The cast assumes o is a GetPullInfoReq.
        return JceUtil.equals(this.tId, getPullInfoReq.tId) && JceUtil.equals(this.roomId, getPullInfoReq.roomId);
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // For example, with tId null and roomId 42, the stream holds only tag 1 with the value 42.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        // Tag 1 must match the tag read in readFrom, or roomId would not be found on decode.
        jceOutputStream.write(this.roomId, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current roomId is passed as the value to fall back on when tag 1 is absent, so a
        // fresh object keeps 0.
        this.roomId = jceInputStream.read(this.roomId, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.roomId, "roomId");
    }

    public String className() {
        return "hcg.GetPullInfoReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetPullInfoReq";
    }
}
