/*
 * Holds a request made of a UserId and a numeric group id, serialized as JCE tags 0 and 1. writeTo
 * emits the UserId only when it is set but emits groupId every time. readFrom decodes both tags in
 * the same order, and display prints them with labels. The static cache_tId is the prototype the
 * reader decodes the nested struct into.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGroupMembersReq extends JceStruct implements Cloneable {
    /**
     * Template for decoding tag 0; it is shared across instances and is not the value of any
     * request.
     */
    static UserId cache_tId = new UserId();

    public UserId tId = null;

    /**
     * Stays 0 unless the constructor or setter supplies a value; as a primitive it is written even
     * when 0.
     */
    public long groupId = 0L;

    public GetGroupMembersReq() {
    }

    public GetGroupMembersReq(UserId tId, long groupId) {
        this.tId = tId;
        this.groupId = groupId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        GetGroupMembersReq t = (GetGroupMembersReq) o;
        // Both fields must match; tId is compared as a struct through JceUtil, and groupId as a
        // long.
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.groupId, t.groupId));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            // A null tId is skipped rather than written, so a request built with the no-arg
            // constructor and groupId 42 encodes only tag 1.
            _os.write((JceStruct) tId, 0);
        }
        _os.write(groupId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        // The current groupId is passed as the fallback, so an absent tag 1 leaves the field
        // unchanged.
        groupId = _is.read(groupId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) tId, "tId");
        _ds.display(groupId, "groupId");
    }

    public String className() {
        // Returns the short name; fullClassName adds the Java package.
        return "hcg.GetGroupMembersReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGroupMembersReq";
    }
}
