/*
 * Carries a request made of a user, a room id and a status integer, encoded to and decoded from
 * the JCE tagged binary format. writeTo emits sUser, lRoomId and iStatus under tags 0, 1 and 2,
 * and readFrom reads the same tags back in the same order, so the two methods must change
 * together. The static cache_sUser is created on the first decode and then shared by every
 * instance as the struct template for tag 0.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryPkRewardReq extends JceStruct implements Cloneable {
    /**
     * Never receives a decoded value itself; it only gives the stream the struct type to build for
     * tag 0.
     */
    static UserId cache_sUser = null;
    public UserId sUser = null;
    public long lRoomId = 0;
    public int iStatus = 0;

    /**
     * Calls each setter with the field's own initial value, so a new instance holds a null user,
     * room id 0 and status 0.
     */
    public QueryPkRewardReq() {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setIStatus(this.iStatus);
    }

    public QueryPkRewardReq(UserId sUser, long lRoomId, int iStatus) {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setIStatus(iStatus);
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryPkRewardReq queryPkRewardReq = (QueryPkRewardReq) o;
        // All three fields must match through JceUtil.equals, checked in tag order and stopping at
        // the first mismatch.
        if (!JceUtil.equals(this.sUser, queryPkRewardReq.sUser) || !JceUtil.equals(this.lRoomId, queryPkRewardReq.lRoomId) || !JceUtil.equals(this.iStatus, queryPkRewardReq.iStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on every call and returns 0, so every instance gets the same hash
        // whether or not its fields are equal.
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
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null sUser leaves tag 0 out of the stream entirely; for example sUser null, lRoomId 7
        // and iStatus 1 writes only tags 1 and 2.
        if (this.sUser != null) {
            jceOutputStream.write(this.sUser, 0);
        }
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.iStatus, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created lazily on the first decode and reused by all later decodes across every
        // instance.
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        setSUser(jceInputStream.read(cache_sUser, 0, false));
        // The current field value is passed as the fallback, so a missing tag 1 or 2 keeps the
        // value already in the field.
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        setIStatus(jceInputStream.read(this.iStatus, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // i is the indent level handed to JceDisplayer; the JceStruct cast selects the struct
        // overload for sUser.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.sUser, "sUser");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iStatus, "iStatus");
    }

    public String className() {
        return "Show.QueryPkRewardReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryPkRewardReq";
    }
}
