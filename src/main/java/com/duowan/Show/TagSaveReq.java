/*
 * Builds a save request that pairs a user identity with a list of long tag ids and an int type,
 * written and read over JCE under tags 0, 1 and 2. Two static templates, a UserId and a
 * one-element Long list, are created on the first readFrom. They are passed to the stream so it
 * knows what to decode for tags 0 and 1. The ids are long, matching TagObj's lTagId type.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TagSaveReq extends JceStruct implements Cloneable {

    public UserId tId;
    public ArrayList<Long> vTagIdList;
    public int iType;
    static UserId cacheTId;
    /**
     * Shared across all instances; its single 0L element marks the element type for decoding.
     */
    static ArrayList<Long> cacheVTagIdList;

    public TagSaveReq() {
        this.tId = null;
        setTId(this.tId);

        this.vTagIdList = null;
        setVTagIdList(this.vTagIdList);

        this.iType = 0;
        setIType(this.iType);
    }

    public TagSaveReq(UserId tId, ArrayList<Long> vTagIdList, int iType) {
        this.tId = tId;
        setTId(this.tId);

        this.vTagIdList = vTagIdList;
        setVTagIdList(this.vTagIdList);

        this.iType = iType;
        setIType(this.iType);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<Long> getVTagIdList() {
        return vTagIdList;
    }

    public void setVTagIdList(ArrayList<Long> vTagIdList) {
        this.vTagIdList = vTagIdList;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TagSaveReq stTagSave = (TagSaveReq) o;
        return true && JceUtil.equals(tId, stTagSave.tId) && JceUtil.equals((Object) vTagIdList, (Object) stTagSave.vTagIdList) && JceUtil.equals(iType, stTagSave.iType);
    }

    /**
     * Returns 0 for every request after printing a stack trace, while equals compares tId,
     * vTagIdList and iType.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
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

    public void writeTo(JceOutputStream _os) {
        // Both object fields are written only when non-null, so a request with no user or no id
        // list leaves out tag 0 or tag 1; iType is always written.
        if (tId != null) {
            _os.write(tId, 0);
        }

        if (vTagIdList != null) {
            _os.write(vTagIdList, 1);
        }

        _os.write(iType, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cacheTId) {
            cacheTId = new UserId();
        }
        setTId(_is.read(cacheTId, 0, false));

        if (null == cacheVTagIdList) {
            cacheVTagIdList = new ArrayList<Long>();
            // Autoboxed into a Long when added, which gives the list the element type expected for
            // tag 1.
            long _vtagidlist = 0;
            cacheVTagIdList.add(_vtagidlist);
        }
        setVTagIdList((ArrayList<Long>) _is.read((Object) cacheVTagIdList, 1, false));
        setIType(_is.read(iType, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(tId, "tId");
        _ds.display(vTagIdList, "vTagIdList");
        _ds.display(iType, "iType");
    }

    public String className() {
        return "Show.TagSaveReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.TagSaveReq";
    }

}
