/*
 * Wraps one UserId in a JCE request struct. writeTo emits it under tag 0 only when it is set, and
 * readFrom decodes tag 0 using a shared static UserId as the type template. display renders it for
 * debug text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PersonInfoReq extends JceStruct implements Cloneable {

    public PersonInfoReq() {
    }

    public PersonInfoReq(UserId tId) {
        this.tId = tId;
    }

    /**
     * Null until set by the constructor, the setter or readFrom; a null value is left out of the
     * encoded stream, not written as an empty struct.
     */
    public UserId tId = null;

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        PersonInfoReq other = (PersonInfoReq) o;
        return JceUtil.equals(tId, other.tId);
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
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
    }

    /**
     * Tag 0 must match the tag used in writeTo; the read is not required, so a stream without tag
     * 0 still decodes.
     */
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cacheTId, 0, false);

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    /**
     * Created once when the class loads and shared by all instances; it only tells the reader
     * which type to decode into.
     */
    static UserId cacheTId;

    static {
        cacheTId = new UserId();
    }

    public String className() {
        return "hcg.PersonInfoReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PersonInfoReq";
    }
}
