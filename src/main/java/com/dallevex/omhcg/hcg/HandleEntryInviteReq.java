/*
 * A JCE struct carrying four fields (a UserId, a group id, an int accept value and an invite id)
 * that is serialized through writeTo and rebuilt through readFrom. Each field is bound to a fixed
 * tag from 0 to 3. Both methods must keep the same field-to-tag mapping so that bytes written by
 * one side decode on the other. display renders the same four fields as text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 处理邀请请求
 */
public final class HandleEntryInviteReq extends JceStruct implements Cloneable {
    /**
     * Template handed to the input stream when reading tag 0; being static, one object serves as
     * that prototype for every instance.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long groupId = 0;
    public int accept = 0;
    public long inviteId = 0;

    public HandleEntryInviteReq() {

    }

    public HandleEntryInviteReq(UserId tId, long groupId, int accept, long inviteId) {
        this.tId = tId;
        this.groupId = groupId;
        this.accept = accept;
        this.inviteId = inviteId;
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

    public int getAccept() {
        return accept;
    }

    public void setAccept(int accept) {
        this.accept = accept;
    }

    public long getInviteId() {
        return inviteId;
    }

    public void setInviteId(long inviteId) {
        this.inviteId = inviteId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        HandleEntryInviteReq req = (HandleEntryInviteReq) o;
        // Joined with &&, so two requests are equal only when the user id and all three numbers
        // match.
        return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.groupId, req.groupId))
                && (JceUtil.equals(this.accept, req.accept)) && (JceUtil.equals(this.inviteId, req.inviteId));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Tag 0 is omitted when tId is null, while the three numeric fields are written every time
     * under tags 1, 2 and 3.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.groupId, 1);
        _os.write(this.accept, 2);
        _os.write(this.inviteId, 3);
    }

    public void readFrom(JceInputStream _is) {
        // Every read passes false for required, so a stream lacking one of these tags does not
        // fail here; the numeric reads pass the current field value as the fallback.
        this.tId = _is.read(cache_tId, 0, false);
        this.groupId = _is.read(this.groupId, 1, false);
        this.accept = _is.read(this.accept, 2, false);
        this.inviteId = _is.read(this.inviteId, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.groupId, "groupId");
        _ds.display(this.accept, "accept");
        _ds.display(this.inviteId, "inviteId");
    }

    /**
     * The short name is the last package segment plus the class name, while fullClassName returns
     * the fully qualified Java name.
     */
    public String className() {
        return "hcg.HandleEntryInviteReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.HandleEntryInviteReq";
    }
}
