/*
 * Holds a request for room information as a JCE struct with a user identity, a numeric user id and
 * a room id. writeTo encodes these under tags 0, 1 and 2, and readFrom decodes the same tags
 * through the setters, so the two methods must stay in step. equals and hashCode both cover all
 * three fields and so agree with each other.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取房间信息请求
 */
public class GetRoomInfoReq extends JceStruct implements Cloneable {

    /**
     * Created lazily in readFrom and then shared by all instances as the template that tells the
     * stream to decode tag 0 as a UserId.
     */
    static UserId cache_sUser;

    /**
     * 用户ID
     */
    public UserId sUser = null;
    public long lUId = 0L;
    /**
     * 房间ID
     */
    public long lRoomId = 0L;

    public GetRoomInfoReq() {
        // Each setter gets back the field's own initializer value, so a new request starts with a
        // null user and both ids at zero.
        setSUser(sUser);
        setLUId(lUId);
        setLRoomId(lRoomId);
    }

    public GetRoomInfoReq(UserId sUser, long lUId, long lRoomId) {
        setSUser(sUser);
        setLUId(lUId);
        setLRoomId(lRoomId);
    }

    public UserId getSUser() {
        return sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLUId() {
        return lUId;
    }

    public void setLUId(long lUId) {
        this.lUId = lUId;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetRoomInfoReq that = (GetRoomInfoReq) o;

        if (!JceUtil.equals(sUser, that.sUser)) return false;
        if (!JceUtil.equals(lUId, that.lUId)) return false;
        return JceUtil.equals(lRoomId, that.lRoomId);

    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, combining their JceUtil hashes in
        // field order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sUser), JceUtil.hashCode(lUId), JceUtil.hashCode(lRoomId)});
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
        // A null user is left out, so tag 0 is absent from the encoded request.
        if (null != sUser) {
            _os.write(sUser, 0);
        }
        _os.write(lUId, 1);
        _os.write(lRoomId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_sUser) {
            cache_sUser = new UserId();
        }
        // The user is read against the cached template, while the ids pass their current values,
        // so an absent tag leaves them unchanged.
        setSUser(_is.read(cache_sUser, 0, false));
        setLUId(_is.read(lUId, 1, false));
        setLRoomId(_is.read(lRoomId, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sUser, "sUser");
        _ds.display(lUId, "lUId");
        _ds.display(lRoomId, "lRoomId");
    }

    public String className() {
        return "Show.GetRoomInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetRoomInfoReq";
    }
}
