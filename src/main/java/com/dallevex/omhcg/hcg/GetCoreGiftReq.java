/*
 * Request identifying a user (UserId at tag 0) and a room (long roomId at tag 1) in JCE encoding.
 * writeTo skips a null userId but always writes roomId. readFrom reads both tags as optional,
 * using defaultUserId as the template for the nested struct. Both methods handle the tags in
 * ascending order, which the input stream needs because it moves forward to each tag.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetCoreGiftReq extends JceStruct implements Cloneable {

    /**
     * Static template shared by all instances; readFrom passes it only to tell the stream which
     * struct type to decode at tag 0.
     */
    static UserId defaultUserId = new UserId();

    public UserId userId = null;

    /**
     * Zero by default; because writeTo always writes it, the peer receives tag 1 even when no room
     * was set.
     */
    public long roomId = 0;

    public GetCoreGiftReq() {
    }

    public GetCoreGiftReq(UserId userId, long roomId) {
        this.userId = userId;
        this.roomId = roomId;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetCoreGiftReq t = (GetCoreGiftReq) o;
        return (JceUtil.equals(userId, t.userId) && JceUtil.equals(roomId, t.roomId));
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

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.userId) {
            jceOutputStream.write(this.userId, 0);
        }
        jceOutputStream.write(this.roomId, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.userId = jceInputStream.read(defaultUserId, 0, false);
        // Passing the current roomId as the fallback means a missing tag 1 keeps the field's
        // existing value rather than resetting it.
        this.roomId = jceInputStream.read(this.roomId, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.userId, "userId");
        _os.display(this.roomId, "roomId");
    }

    public String className() {
        return "hcg.GetCoreGiftReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCoreGiftReq";
    }
}
