/*
 * Holds a request that pairs a user id object with a group number and converts it to and from JCE
 * tagged binary form. writeTo puts tId at tag 0 and groupId at tag 1, and readFrom reads the same
 * tags back, so the two methods must keep the same tag for each field. equals, hashCode and
 * display all cover the same two fields. Both tags are optional on read.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Asks for a group's game rooms.
 */
public final class GroupGameRoomListReq extends JceStruct implements Cloneable {

    public UserId tId = null;
    public long groupId = 0L;

    public GroupGameRoomListReq() {
    }

    /**
     * Stores tId by reference; later changes to that UserId show through this request.
     */
    public GroupGameRoomListReq(UserId tId, long groupId) {
        this.tId = tId;
        this.groupId = groupId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GroupGameRoomListReq t = (GroupGameRoomListReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.groupId, t.groupId);
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes in order with Arrays.hashCode: for hashes 1 and 2 the
        // result is 31*(31*1+1)+2 = 994, so swapping the values changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.groupId)});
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
        // A null tId is skipped, leaving tag 0 out of the stream; groupId is a primitive and is
        // always written, even when it is 0.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.groupId, 1);
    }

    /**
     * Template instance handed to the stream so that it knows which struct type tag 0 holds; it is
     * built once, when the class loads.
     */
    static UserId cache_tId;

    static {
        cache_tId = new UserId();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        // Passing the current groupId as the default keeps that value when tag 1 is absent.
        this.groupId = _is.read(this.groupId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.groupId, "groupId");
    }

    public String className() {
        return "hcg.GroupGameRoomListReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GroupGameRoomListReq";
    }
}
