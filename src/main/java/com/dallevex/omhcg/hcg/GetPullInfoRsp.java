/*
 * Response carrying a RoomLineInfo and a stream-info string, encoded as Jce tags 1 and 2; no tag 0
 * is used. writeTo omits either field when it is null. readFrom reads both back as optional tags,
 * with the static RoomLineInfo acting as the decoding template for tag 1. equals and display cover
 * the two fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPullInfoRsp extends JceStruct implements Cloneable {
    /**
     * Template shared by every instance. The reader uses it to build the struct found at tag 1.
     */
    static RoomLineInfo cache_roomLine = new RoomLineInfo();
    public RoomLineInfo roomLine = null;
    /**
     * Starts as an empty string rather than null, so writeTo emits tag 2 unless it is explicitly
     * set to null.
     */
    public String sStreamInfo = "";

    public GetPullInfoRsp() {
    }

    public GetPullInfoRsp(RoomLineInfo roomLine, String sStreamInfo) {
        this.roomLine = roomLine;
        this.sStreamInfo = sStreamInfo;
    }

    public RoomLineInfo getRoomLine() {
        return this.roomLine;
    }

    public void setRoomLine(RoomLineInfo roomLine) {
        this.roomLine = roomLine;
    }

    public String getSStreamInfo() {
        return this.sStreamInfo;
    }

    public void setSStreamInfo(String sStreamInfo) {
        this.sStreamInfo = sStreamInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetPullInfoRsp getPullInfoRsp = (GetPullInfoRsp) o;
        // Both fields must match through JceUtil. The cast assumes o is a GetPullInfoRsp.
        return JceUtil.equals(this.roomLine, getPullInfoRsp.roomLine) && JceUtil.equals((Object) this.sStreamInfo, (Object) getPullInfoRsp.sStreamInfo);
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 for every instance.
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
        // Numbering starts at tag 1 here, so a peer must look for roomLine at 1 and sStreamInfo at
        // 2.
        if (this.roomLine != null) {
            jceOutputStream.write(this.roomLine, 1);
        }
        // Only null is skipped. The default empty string is still written under tag 2.
        if (this.sStreamInfo != null) {
            jceOutputStream.write(this.sStreamInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The tag numbers here mirror writeTo. Changing one side without the other would leave the
        // field unread.
        this.roomLine = jceInputStream.read(cache_roomLine, 1, false);
        // The false flag lets tag 2 be absent without an error.
        this.sStreamInfo = jceInputStream.readString(2, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Output lists roomLine first, then sStreamInfo, following tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.roomLine, "roomLine");
        jceDisplayer.display(this.sStreamInfo, "sStreamInfo");
    }

    public String className() {
        return "hcg.GetPullInfoRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetPullInfoRsp";
    }
}
