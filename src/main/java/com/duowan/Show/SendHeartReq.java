/*
 * Pairs a UserId with a long room id as a request struct, and converts it to and from the JCE
 * tagged form with tag 0 for the user and tag 1 for the room. readFrom decodes the user through a
 * static sample UserId that all instances share, and writeTo must keep the same tags.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendHeartReq extends JceStruct implements Cloneable {
    public UserId user = null;
    public long lRoomId = 0L;

    /**
     * Leaves user null and lRoomId at 0.
     */
    public SendHeartReq() {
        this.setUser(this.user);
        this.setLRoomId(this.lRoomId);
    }

    public SendHeartReq(UserId user, long lRoomId) {
        this.setUser(user);
        this.setLRoomId(lRoomId);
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
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            SendHeartReq other = (SendHeartReq) o;
            return JceUtil.equals(this.user, other.user) && JceUtil.equals(this.lRoomId, other.lRoomId);
        }
    }

    /**
     * Returns 0 for every instance after printing a stack trace, which keeps equal requests at
     * equal hashes.
     */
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
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // not cloneable: null is returned
        }

        return copy;
    }

    /**
     * A null user leaves tag 0 out; lRoomId is always written at tag 1.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.user) {
            _os.write(this.user, 0);
        }

        _os.write(this.lRoomId, 1);
    }

    /**
     * Built on the first readFrom call and shared after that, as the sample passed with tag 0.
     */
    static UserId cache_user = null;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_user) {
            cache_user = new UserId();
        }

        // Neither tag is required, and the room read is passed the current lRoomId along with tag
        // 1.
        this.setUser(_is.read(cache_user, 0, false));
        this.setLRoomId(_is.read(this.lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.user, "user");
        _ds.display(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Show.SendHeartReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.SendHeartReq";
    }
}
