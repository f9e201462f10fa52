/*
 * Reports that a stream in a room started, carrying three primitives in a JCE struct: the room id
 * (tag 0), the user id (tag 1) and an int type (tag 2). Since none of the fields is nullable,
 * writeTo always writes every tag. readFrom restores each field from its tag through the setters,
 * falling back to the field's current value when the tag is absent.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportStreamStartReq extends JceStruct implements Cloneable {
    public long lRoomId = 0L;
    public long lUid = 0L;
    public int iType = 0;

    /**
     * Calls each setter with its own initializer value, leaving all three fields at 0.
     */
    public ReportStreamStartReq() {
        this.setLRoomId(this.lRoomId);
        this.setLUid(this.lUid);
        this.setIType(this.iType);
    }

    public ReportStreamStartReq(long lRoomId, long lUid, int iType) {
        this.setLRoomId(lRoomId);
        this.setLUid(lUid);
        this.setIType(iType);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ReportStreamStartReq that = (ReportStreamStartReq)o;
            // Returns false as soon as lRoomId, lUid or iType differ, checked in that order; a
            // request compared with itself returns true without reaching this line.
            return !JceUtil.equals(this.lRoomId, that.lRoomId) ? false : (!JceUtil.equals(this.lUid, that.lUid) ? false : JceUtil.equals(this.iType, that.iType));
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
     * A shallow copy is enough here because every field is a primitive.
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

    /**
     * Written in ascending tag order with no null checks, since longs and ints always have a
     * value.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.lUid, 1);
        _os.write(this.iType, 2);
    }

    public void readFrom(JceInputStream _is) {
        // The required flag is false for each tag, so an older or shorter message missing a tag
        // still decodes, keeping that field's existing value.
        this.setLRoomId(_is.read(this.lRoomId, 0, false));
        this.setLUid(_is.read(this.lUid, 1, false));
        this.setIType(_is.read(this.iType, 2, false));
    }

    /**
     * Writes room, user and type with their names into the builder at indentation _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iType, "iType");
    }

    public String className() {
        return "Show.ReportStreamStartReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.ReportStreamStartReq";
    }
}
