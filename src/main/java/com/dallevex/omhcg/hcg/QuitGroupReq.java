/*
 * Carries a request to leave a group as a JCE struct, with a user identifier at tag 0 and a long
 * group id at tag 1. writeTo encodes the fields into a JceOutputStream, readFrom decodes them in
 * the same tag order, and display renders them for logging. The tag numbers in both methods must
 * match every peer that exchanges this message.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 退出群组请求
 */
public final class QuitGroupReq extends JceStruct implements Cloneable {

    /**
     * Shared by every instance and only handed to the stream in readFrom, to tell it which struct
     * type sits at tag 0.
     */
    static UserId tIdCache = new UserId();

    /**
     * 用户ID
     */
    public UserId tId = null;

    /**
     * 群组ID
     */
    public long groupId = 0L;

    public QuitGroupReq() {
    }

    public QuitGroupReq(UserId tId, long groupId) {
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
        if (o == null) {
            return false;
        }
        QuitGroupReq t = (QuitGroupReq) o;
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.groupId, t.groupId));
    }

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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the output, so a reader finds tag 0 absent rather than an
        // empty struct.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(groupId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(tIdCache, 0, false);
        // With isRequire false, the current groupId is passed as the fallback, so a message
        // lacking tag 1 leaves 0L on a fresh object.
        groupId = _is.read(groupId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(groupId, "groupId");
    }

    public String className() {
        return "hcg.QuitGroupReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QuitGroupReq";
    }
}
