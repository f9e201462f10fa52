/*
 * Represents an entry pairing a UserMini with a LiveRoomMini and a boolean flag, encoded as a JCE
 * struct at tags 0, 1 and 2. writeTo and readFrom go through the fields in the same tag order,
 * readFrom decodes the two nested structs from static templates, and equals and display cover the
 * same three fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveFollowUser extends JceStruct implements Cloneable {

    /**
     * The two static instances are type templates for readFrom, one per nested struct tag; they
     * are shared and are not assigned as field values.
     */
    static UserMini cache_user = new UserMini();
    static LiveRoomMini cache_room = new LiveRoomMini();

    /**
     * 用户
     */
    public UserMini user = null;
    /**
     * 房间信息
     */
    public LiveRoomMini room = null;
    /**
     * Defaults to true, unlike the other fields, so a new object that reads input without tag 2
     * keeps true.
     */
    public boolean upMc = true;

    public LiveFollowUser() {
    }

    public LiveFollowUser(UserMini user, LiveRoomMini room, boolean upMc) {
        this.user = user;
        this.room = room;
        this.upMc = upMc;
    }


    public UserMini getUser() {
        return user;
    }

    public void setUser(UserMini user) {
        this.user = user;
    }


    public LiveRoomMini getRoom() {
        return room;
    }

    public void setRoom(LiveRoomMini room) {
        this.room = room;
    }


    public boolean getUpMc() {
        return upMc;
    }

    public void setUpMc(boolean upMc) {
        this.upMc = upMc;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        LiveFollowUser t = (LiveFollowUser) o;
        return (JceUtil.equals(user, t.user))
                && (JceUtil.equals(room, t.room))
                && (JceUtil.equals(upMc, t.upMc));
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
    public void writeTo(JceOutputStream _os) {
        // Null nested structs are skipped, while upMc is written at tag 2 whether it is true or
        // false.
        if (null != user) {
            _os.write(user, 0);
        }
        if (null != room) {
            _os.write(room, 1);
        }
        _os.write(upMc, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each tag is read as optional; a missing tag 2 returns the current upMc value instead of
        // false.
        this.user = _is.read(cache_user, 0, false);
        this.room = _is.read(cache_room, 1, false);
        this.upMc = _is.read(this.upMc, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(user, "user");
        _ds.display(room, "room");
        _ds.display(upMc, "upMc");
    }

    public String className() {
        return "hcg.LiveFollowUser";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveFollowUser";
    }
}
