/*
 * Carries a request made of a user identity object and two ints, written by writeTo under tags 0
 * to 2 and read back by readFrom under the same tags. The static cacheTId is a shared template
 * UserId that readFrom creates once and passes to the stream to decode tag 0. equals compares all
 * three fields, while hashCode ignores them.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TagListReq extends JceStruct implements Cloneable {

    public UserId tId;
    public int iLcid;
    public int iType;
    /**
     * Shared by every TagListReq and created lazily on the first readFrom; it only serves as the
     * type sample for decoding tId.
     */
    static UserId cacheTId;

    public TagListReq() {
        this.tId = null;
        setTId(this.tId);

        this.iLcid = 0;
        setILcid(this.iLcid);

        this.iType = 0;
        setIType(this.iType);
    }

    public TagListReq(UserId tId, int iLcid, int iType) {
        this.tId = tId;
        setTId(this.tId);

        this.iLcid = iLcid;
        setILcid(this.iLcid);

        this.iType = iType;
        setIType(this.iType);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getILcid() {
        return iLcid;
    }

    public void setILcid(int iLcid) {
        this.iLcid = iLcid;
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
        TagListReq stTagList = (TagListReq) o;
        return true && JceUtil.equals(tId, stTagList.tId) && JceUtil.equals(iLcid, stTagList.iLcid) && JceUtil.equals(iType, stTagList.iType);
    }

    public int hashCode() {
        // Prints a stack trace from a locally thrown and caught exception, then returns 0 for
        // every instance, so hash-based collections put all requests in one bucket.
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
        // A null tId writes nothing for tag 0, and readFrom reads tag 0 as optional, so the pair
        // accepts a missing user.
        if (tId != null) {
            _os.write(tId, 0);
        }

        _os.write(iLcid, 1);

        _os.write(iType, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cacheTId) {
            cacheTId = new UserId();
        }
        setTId(_is.read(cacheTId, 0, false));

        setILcid(_is.read(iLcid, 1, false));
        setIType(_is.read(iType, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(tId, "tId");
        _ds.display(iLcid, "iLcid");
        _ds.display(iType, "iType");
    }

    public String className() {
        return "Show.TagListReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.TagListReq";
    }

}
