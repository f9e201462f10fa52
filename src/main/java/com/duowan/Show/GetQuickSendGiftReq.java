/*
 * Carries a UserId at tag 0 and a long room id at tag 1, encoded by writeTo and decoded by
 * readFrom, with equality and a hash code built from both fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetQuickSendGiftReq extends JceStruct implements Cloneable {
    /**
     * Shared by every instance, created on the first readFrom and passed to the tag 0 read as its
     * UserId argument.
     */
    static UserId cache_user;
    public UserId user = null;
    public long lRoomId = 0;

    /**
     * Calls the setters with the field initializer values, so a new instance has a null user and
     * room id 0.
     */
    public GetQuickSendGiftReq() {
        setUser(this.user);
        setLRoomId(this.lRoomId);
    }

    public GetQuickSendGiftReq(UserId user, long lRoomId) {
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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetQuickSendGiftReq other = (GetQuickSendGiftReq) o;
        return JceUtil.equals(this.user, other.user) && JceUtil.equals(this.lRoomId, other.lRoomId);
    }

    public int hashCode() {
        // Arrays.hashCode folds the two field hashes a and b as 31*(31+a)+b. For example, a=2 and
        // b=5 give 31*33+5 = 1028.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.user), JceUtil.hashCode(this.lRoomId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * A null user leaves tag 0 out entirely, while the room id is always written at tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.user != null) {
            _os.write(this.user, 0);
        }
        _os.write(this.lRoomId, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // The false flag marks tag 0 as not required, and whatever the read returns is stored as
        // user through the setter.
        setUser( _is.read(cache_user, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.user, "user");
        _ds.display(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Show.GetQuickSendGiftReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetQuickSendGiftReq";
    }
}
