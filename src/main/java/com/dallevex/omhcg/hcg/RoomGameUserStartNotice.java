/*
 * Carries the start-of-game notice for one user in one room: the room, the user and that user's
 * WebSocket address. writeTo and readFrom move the three fields through the JCE tagged binary
 * format under tags 0, 1 and 2, so both ends must keep these tag numbers. display prints the same
 * fields by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户游戏开始
 */
public final class RoomGameUserStartNotice extends JceStruct implements Cloneable {

    /**
     * 房间id
     */
    public long roomId = 0;

    /**
     * 用户id
     */
    public long uid = 0;

    /**
     * 用户ws地址
     */
    public String userWsUrl = "";

    public RoomGameUserStartNotice() {
    }

    /**
     * Parameters follow tag order: roomId is tag 0, uid tag 1, userWsUrl tag 2. The URL string is
     * stored as given, even when null.
     */
    public RoomGameUserStartNotice(long roomId, long uid, String userWsUrl) {
        this.roomId = roomId;
        this.uid = uid;
        this.userWsUrl = userWsUrl;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUserWsUrl() {
        return userWsUrl;
    }

    public void setUserWsUrl(String userWsUrl) {
        this.userWsUrl = userWsUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        RoomGameUserStartNotice t = (RoomGameUserStartNotice) o;
        // Compares roomId, uid and userWsUrl through JceUtil.equals. A null argument has already
        // returned false above.
        return (JceUtil.equals(roomId, t.roomId))
                && (JceUtil.equals(uid, t.uid))
                && (JceUtil.equals(userWsUrl, t.userWsUrl));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(roomId, 0);
        _os.write(uid, 1);
        // A null userWsUrl is left out, so the output then holds only tags 0 and 1.
        if (null != userWsUrl) {
            _os.write(userWsUrl, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The numeric reads fall back to the current field value when their tag is missing, so a
        // fresh instance keeps 0 for an absent roomId or uid.
        roomId = _is.read(roomId, 0, false);
        uid = _is.read(uid, 1, false);
        userWsUrl = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(roomId, "roomId");
        _ds.display(uid, "uid");
        _ds.display(userWsUrl, "userWsUrl");
    }

    /**
     * Short name keeps only the "hcg" package segment before the class name.
     */
    public String className() {
        return "hcg.RoomGameUserStartNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomGameUserStartNotice";
    }
}
