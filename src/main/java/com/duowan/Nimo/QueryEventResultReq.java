/*
 * Request struct pairing a UserId with a room id, serialized under tags 0 and 1. user starts as
 * null and is written only once it has been set, while lRoomId is always written. Decoding goes
 * through a static cache_user instance, created on the first readFrom and then shared by every
 * instance of the class.
 */
package com.duowan.Nimo;

import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 查询活动结果
 */
public class QueryEventResultReq extends JceStruct implements Cloneable {
    public QueryEventResultReq() {
        // user is still null at this point, so a request built with this constructor has no user
        // until setUser is called.
        setUser(this.user);
        setLRoomId(this.lRoomId);
    }

    public QueryEventResultReq(UserId userId, long roomId) {
        setUser(userId);
        setLRoomId(roomId);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QueryEventResultReq queryEventResultReq = (QueryEventResultReq) obj;
        return JceUtil.equals(this.user, queryEventResultReq.user) && JceUtil.equals(this.lRoomId, queryEventResultReq.lRoomId);
    }

    public String className() {
        return "Nimo.QueryEventResultReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.user, "user");
        jceDisplayer.display(this.lRoomId, "lRoomId");
    }

    public String fullClassName() {
        return "com.duowan.Nimo.QueryEventResultReq";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public UserId getUser() {
        return this.user;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.user), JceUtil.hashCode(this.lRoomId)});
    }

    /**
     * cache_user is created only once and handed to the stream as the UserId template for tag 0.
     * The value the stream returns becomes this request's user.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser(jceInputStream.read(cache_user, 0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public void setUser(UserId userId) {
        this.user = userId;
    }

    /**
     * When user is null, tag 0 is omitted and only the room id is written, at tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.user;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lRoomId, 1);
    }

    /**
     * Shared by all instances of this class and never reset once it has been created.
     */
    static UserId cache_user = null;
    public UserId user = null;
    public long lRoomId = 0;
}
