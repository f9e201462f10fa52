/*
 * Holds a UserId at tag 0 and a long uid at tag 1 for the JCE stream. writeTo skips the UserId
 * when it is null, and readFrom assigns decoded values straight to the fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRelationReq extends JceStruct implements Cloneable {
    /**
     * Static and shared by all instances. readFrom creates it on first use and passes it to the
     * tag 0 read.
     */
    static UserId cache_tId;
    public UserId tId;
    public long lUid;

    public GetRelationReq() {
        this.tId = null;
        this.lUid = 0;
    }

    /**
     * The fields are reset to null and 0 and then replaced by the arguments, so the object holds
     * exactly what was passed.
     */
    public GetRelationReq(UserId tId, long lUid) {
        this.tId = null;
        this.lUid = 0;
        this.tId = tId;
        this.lUid = lUid;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetRelationReq other = (GetRelationReq) obj;
        // The objects count as equal only when they are the same class and both tId and lUid match
        // under JceUtil.equals.
        return JceUtil.equals( this.tId,  other.tId) && JceUtil.equals(this.lUid, other.lUid);
    }

    /**
     * Always returns 0 after printing a stack trace, so every instance shares one hash value. That
     * value still agrees with equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns super.clone, or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            //Empty block
        }
        return null;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // lUid is a primitive and is written on every call, even when tag 0 was skipped.
        _os.write(this.lUid, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Unlike the setter-based readers, this method assigns results directly to the fields.
        // Both reads pass false, marking their tags as not required.
        this.tId = _is.read(cache_tId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
    }

    public String className() {
        return "Show.GetRelationReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetRelationReq";
    }
}
