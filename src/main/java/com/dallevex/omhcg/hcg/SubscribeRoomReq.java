/*
 * Carries a user's room subscription request, holding the user's UserId, the room ID and a
 * subscription type, and converts it to and from the JCE tagged binary format with tags 0, 1 and
 * 2. writeTo and readFrom use the same tag numbers, and readFrom decodes the UserId at tag 0
 * through the static template instance. display shows the three fields as indented text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SubscribeRoomReq extends JceStruct implements Cloneable {

    /**
     * Decode template for tag 0, shared by every instance and passed to the reader to name the
     * struct type.
     */
    static UserId cache_tId = new UserId();

    static int cache_subscribeType;
    // 用户信息
    public UserId tId = null;

    // 房间ID
    public long roomId = 0L;

    // 订阅类型
    public int subscribeType = 0;

    public SubscribeRoomReq() {}

    public SubscribeRoomReq(UserId tId, long roomId, int subscribeType) {
        this.tId = tId;
        this.roomId = roomId;
        this.subscribeType = subscribeType;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getSubscribeType() {
        return subscribeType;
    }

    public void setSubscribeType(int subscribeType) {
        this.subscribeType = subscribeType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        SubscribeRoomReq t = (SubscribeRoomReq) o;
        // Equal only when tId, roomId and subscribeType all match under JceUtil.equals; a null
        // argument gives false before any field is read.
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(roomId, t.roomId))
                && (JceUtil.equals(subscribeType, t.subscribeType));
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
        // A null tId omits tag 0, but roomId and subscribeType are written every time, so their
        // tags are present even at the default value of 0.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(roomId, 1);
        _os.write(subscribeType, 2);
    }

    static {
        cache_subscribeType = 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All three tags are optional; a missing tag 1 or 2 keeps the field's current value, so a
        // fresh object reads them as 0.
        tId = _is.read(cache_tId, 0, false);
        roomId = _is.read(roomId, 1, false);
        subscribeType = _is.read(subscribeType, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(roomId, "roomId");
        _ds.display(subscribeType, "subscribeType");
    }
    /**
     * Returns the short name with the module prefix, while fullClassName returns the Java package
     * path.
     */
    public String className() {
        return "hcg.SubscribeRoomReq";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SubscribeRoomReq";
    }

}
