/*
 * A JCE request struct that pairs a UserId with a room id. writeTo encodes the UserId at tag 0 and
 * the room id at tag 1, readFrom decodes the same tags, and the static UserId serves as the shared
 * decoding template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetCrossRoomMcInfoReq extends JceStruct implements Cloneable {
    /**
     * Shared by all instances; it is used only in readFrom, as the type template for the struct at
     * tag 0.
     */
    static UserId cache_sUser = new UserId();
    public UserId sUser = null;
    public long lRoomId = 0;

    public GetCrossRoomMcInfoReq() {
    }

    public GetCrossRoomMcInfoReq(UserId sUser, long lRoomId) {
        this.sUser = sUser;
        this.lRoomId = lRoomId;
    }

    public UserId getSUser() {
        return sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if(o == null) {
            return false;
        } else {
            GetCrossRoomMcInfoReq req = (GetCrossRoomMcInfoReq)o;
            // Equal when both the UserId and the room id match under JceUtil.equals; a null
            // argument gives false.
            return JceUtil.equals(this.sUser, req.sUser) && JceUtil.equals(this.lRoomId, req.lRoomId);
        }
    }

    @Override
    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0, so all instances hash alike.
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
    public void writeTo(JceOutputStream stream) {
        // A null user leaves tag 0 out of the stream, but tag 1 is always written.
        if(this.sUser != null) {
            stream.write(this.sUser, 0);
        }

        stream.write(this.lRoomId, 1);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Both reads are optional, and lRoomId keeps its current value when tag 1 is missing.
        this.sUser = stream.read(cache_sUser, 0, false);
        this.lRoomId = stream.read(this.lRoomId, 1, false);
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.sUser, "sUser");
        displayer.display(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "hcg.GetCrossRoomMcInfoReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCrossRoomMcInfoReq";
    }
}
