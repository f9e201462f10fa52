/*
 * Reports that a user is watching a room, as a JCE struct with a UserId at tag 0 and the room id
 * at tag 1. writeTo omits tag 0 when user is null but always writes the room id. readFrom reads
 * both tags with the required flag off, decoding the user through the static cache_user, which is
 * created lazily and shared by all instances.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportUserActWatchReq extends JceStruct implements Cloneable {
    /**
     * Starts null, so a default-built request encodes only the room id.
     */
    public UserId user = null;
    public long lRoomId = 0L;

    public ReportUserActWatchReq() {
        this.setUser(this.user);
        this.setLRoomId(this.lRoomId);
    }

    public ReportUserActWatchReq(UserId user, long lRoomId) {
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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ReportUserActWatchReq that = (ReportUserActWatchReq)o;
            // The user is compared first; if it differs, lRoomId is not checked.
            return !JceUtil.equals(this.user, that.user) ? false : JceUtil.equals(this.lRoomId, that.lRoomId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the copy points to the same UserId as the original.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.user) {
            _os.write(this.user, 0);
        }

        _os.write(this.lRoomId, 1);
    }

    /**
     * Shared across every instance; built on the first readFrom and passed to the stream for tag 0
     * on each read.
     */
    static UserId cache_user;

    public void readFrom(JceInputStream _is) {
        if (null == cache_user) {
            cache_user = new UserId();
        }

        this.setUser(_is.read(cache_user, 0, false));
        // The current lRoomId is the default, so a missing tag 1 leaves it as it was.
        this.setLRoomId(_is.read(this.lRoomId, 1, false));
    }

    /**
     * Appends user and lRoomId by name at indentation _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.user, "user");
        _ds.display(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Show.ReportUserActWatchReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.ReportUserActWatchReq";
    }
}
