/*
 * Holds a request to be matched into a live room as a Jce struct: a user struct plus a mode type
 * and sub type, in public mutable fields with plain accessors. writeTo encodes them under tags 0
 * to 2 and readFrom decodes the same tags, so a peer must use the same numbering. display prints
 * the three fields for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveRoomMatchReq extends JceStruct implements Cloneable {
    /**
     * Template passed to the reader in readFrom so it knows which struct type tag 0 holds; shared
     * by all instances.
     */
    static UserId cache_tId = new UserId();
    static int cache_modeType = 0;
    public UserId tId = null;            //用户信息
    public int modeType = 0;            //游戏mode
    public int modeSubType = 0;            //游戏mode子分类

    public LiveRoomMatchReq() {
    }

    public LiveRoomMatchReq(UserId tId, int modeType, int modeSubType) {
        this.tId = tId;
        this.modeType = modeType;
        this.modeSubType = modeSubType;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getModeType() {
        return this.modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public int getModeSubType() {
        return this.modeSubType;
    }

    public void setModeSubType(int modeSubType) {
        this.modeSubType = modeSubType;
    }

    @Override
    public boolean equals(Object o) {
        if(null == o) {
            return false;
        } else {
            LiveRoomMatchReq other = (LiveRoomMatchReq)o;
            // Equal only when the user struct, modeType and modeSubType all match through JceUtil.
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.modeType, other.modeType) && JceUtil.equals(this.modeSubType, other.modeSubType);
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
        // A null tId is skipped, so the reader sees no tag 0; modeType and modeSubType are always
        // written, even when 0. Example: no user, modeType 2, modeSubType 1 puts only tags 1 and 2
        // on the stream.
        if(null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }

        jceOutputStream.write(this.modeType, 1);
        jceOutputStream.write(this.modeSubType, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are optional; a missing primitive tag returns the current field value, which is 0
        // on a fresh object.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.modeType = jceInputStream.read(this.modeType, 1, false);
        this.modeSubType = jceInputStream.read(this.modeSubType, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer disp = new JceDisplayer(sb, l);
        disp.display(this.tId, "tId");
        disp.display(this.modeType, "modeType");
        disp.display(this.modeSubType, "modeSubType");
    }

    public String className() {
        return "hcg.LiveRoomMatchReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomMatchReq";
    }
}
