/*
 * Carries a subscription notice that pairs a UserInfo with a room ID, and converts it to and from
 * the JCE tagged binary format with tag 0 for the user and tag 1 for the room. readFrom decodes
 * tag 0 using the static UserInfo template as the type to build.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SubscribeNotice extends JceStruct implements Cloneable {

    /**
     * Decode template for tag 0, shared by all instances; readFrom passes it to the reader to name
     * the struct type to decode.
     */
    static UserInfo cache_user = new UserInfo();
    // 用户信息
    public UserInfo user = null;

    // 房间ID
    public long roomId = 0L;

    public SubscribeNotice() {}

    public SubscribeNotice(UserInfo user, long roomId) {
        this.user = user;
        this.roomId = roomId;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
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

        SubscribeNotice t = (SubscribeNotice) o;
        return (JceUtil.equals(user, t.user))
                && (JceUtil.equals(roomId, t.roomId));
    }

    @Override
    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user is skipped, so tag 0 is absent from the output, while roomId is written
        // every time, even when it is 0.
        if (null != user) {
            _os.write(user, 0);
        }
        _os.write(roomId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, so a stream without it does not fail; when tag 1 is missing,
        // roomId keeps its current value, which is 0 on a fresh object.
        user = _is.read(cache_user, 0, false);
        roomId = _is.read(roomId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Renders the nested user struct through JceDisplayer, then the room ID, at the given
        // indent level.
        _ds.display(user, "user");
        _ds.display(roomId, "roomId");
    }
    public String className() {
        return "hcg.SubscribeNotice";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SubscribeNotice";
    }

}
