/*
 * Carries a request for a user's camp support state in a room, made of a user identity and a room
 * id. It encodes them as JCE tags 0 and 1. writeTo omits the user when null, and readFrom reads
 * both tags as optional, using a static blank UserId as the decoding template for tag 0. equals
 * compares both fields, and display prints them with their names.
 */
package com.duowan.Nimo;

import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserCampSupportInfoReq extends JceStruct implements Cloneable {
    /**
     * Static blank UserId, created lazily on the first readFrom and shared by every instance as
     * the type template for tag 0.
     */
    static UserId cache_user;
    public UserId user = null;
    public long lRoomId = 0;

    public GetUserCampSupportInfoReq() {
        setUser(this.user);
        setLRoomId(this.lRoomId);
    }

    public GetUserCampSupportInfoReq(UserId user, long lRoomId) {
        setUser(user);
        setLRoomId(lRoomId);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserCampSupportInfoReq t = (GetUserCampSupportInfoReq) o;
        if (!JceUtil.equals(this.user, t.user) || !JceUtil.equals(this.lRoomId, t.lRoomId)) {
            return false;
        }
        return true;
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
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When user is null, tag 0 is skipped and only the room id under tag 1 is encoded.
        if (this.user != null) {
            _os.write(this.user, 0);
        }
        _os.write(this.lRoomId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // The template must exist before this call; the check just above creates it on first use.
        setUser(_is.read(cache_user, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.user, "user");
        _ds.display(this.lRoomId, "lRoomId");
    }

    public String className() {
        // Returns the bare class name, without the package prefix that fullClassName includes.
        return "GetUserCampSupportInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetUserCampSupportInfoReq";
    }
}
