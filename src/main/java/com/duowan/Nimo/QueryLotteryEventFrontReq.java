/*
 * Holds a request naming a user and a room id, and moves it to and from the JCE tagged format.
 * Both writeTo and readFrom put user under tag 0 and lRoomId under tag 1. Decoding the user goes
 * through the static cache_user prototype, shared by all instances, and equals and hashCode cover
 * both fields.
 */
package com.duowan.Nimo;

import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryLotteryEventFrontReq extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public UserId user = null;

    /**
     * A fresh object has a null user and room 0, so writeTo emits only tag 1.
     */
    public QueryLotteryEventFrontReq() {
        setUser(this.user);
        setLRoomId(this.lRoomId);
    }

    public QueryLotteryEventFrontReq(UserId user, long lRoomId) {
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
        QueryLotteryEventFrontReq other = (QueryLotteryEventFrontReq) o;
        if (!JceUtil.equals(this.user, other.user) || !JceUtil.equals(this.lRoomId, other.lRoomId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two slots as 31*(31+h0)+h1.
        int[] values = new int[2];
        values[0] = JceUtil.hashCode(this.user);
        values[1] = JceUtil.hashCode(this.lRoomId);
        return Arrays.hashCode(values);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user is skipped, but lRoomId is always written, even when it is 0.
        if (this.user != null) {
            _os.write(this.user, 0);
        }
        _os.write(this.lRoomId, 1);
    }

    /**
     * Created once, on the first read, and passed to the stream as the type to decode tag 0 into.
     */
    static UserId cache_user;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser(_is.read(cache_user, 0, false));
        // Passing lRoomId as the default keeps the current value when tag 1 is missing.
        setLRoomId(_is.read(this.lRoomId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.user, "user");
        _ds.display(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Nimo.QueryLotteryEventFrontReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.QueryLotteryEventFrontReq";
    }
}
