/*
 * Request wrapping a single UserId at Jce tag 0. writeTo skips the field when it is null, so a
 * default request encodes no fields, and readFrom decodes tag 0 using the static UserId template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetMediaTokenReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public UserId tId = null;

    public GetMediaTokenReq() {
    }

    public GetMediaTokenReq(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            GetMediaTokenReq other = (GetMediaTokenReq) o;
            return JceUtil.equals(this.tId, other.tId);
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
     * Shallow copy: the clone points at the same UserId object as the original.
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

    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

    }

    /**
     * Tag 0 is optional, and the static template only supplies the type to decode.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
    }

    public String className() {
        return "hcg.GetMediaTokenReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetMediaTokenReq";
    }
}
