/*
 * Request struct pairing a UserId with a long timestamp under tags 0 and 1. Callers fill it
 * through the two setters before writeTo is called. A still-null userId leaves tag 0 out, while
 * timestamp is always written. readFrom fills userId from the stream against a shared UserId
 * prototype.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Asks for the friend applications since a time.
 */
public final class UserRelaApplyListReq extends JceStruct implements Cloneable {

    public UserId userId = null;
    public long timestamp = 0L;

    public UserRelaApplyListReq() {
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserRelaApplyListReq t = (UserRelaApplyListReq) o;
        return JceUtil.equals(this.userId, t.userId)
                && JceUtil.equals(this.timestamp, t.timestamp);
    }

    @Override
    public int hashCode() {
        // For two per-field hashes a and b, Arrays.hashCode gives 31 * (31 + a) + b, so swapping
        // the order of the fields would change the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.timestamp)});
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
        // A null userId is skipped, so the stream then holds only tag 1.
        if (null != this.userId) {
            _os.write(this.userId, 0);
        }
        _os.write(this.timestamp, 1);
    }

    /**
     * One prototype, built once when the class loads, that readFrom passes to the stream for tag 0
     * on behalf of every instance.
     */
    static UserId cache_userId;

    static {
        cache_userId = new UserId();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The value returned replaces userId outright, while an absent timestamp tag leaves
        // timestamp as it was.
        this.userId = _is.read(cache_userId, 0, false);
        this.timestamp = _is.read(this.timestamp, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.timestamp, "timestamp");
    }

    public String className() {
        return "hcg.UserRelaApplyListReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserRelaApplyListReq";
    }
}
