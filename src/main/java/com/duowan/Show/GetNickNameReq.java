/*
 * Carries a single long, lAnchorId, as a JCE struct. writeTo always emits it under tag 0, and
 * readFrom reads it back from tag 0 with the current value as the fallback. equals, hashCode and
 * display all work from that one field.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetNickNameReq extends JceStruct implements Cloneable {

    public long lAnchorId = 0;

    public GetNickNameReq() {
        setLAnchorId(lAnchorId);
    }

    public GetNickNameReq(long lAnchorId) {
        setLAnchorId(lAnchorId);
    }

    public long getLAnchorId() {
        return lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check matters here because the class is not final: a subclass instance
        // never equals a GetNickNameReq, even when it has the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetNickNameReq p = (GetNickNameReq) o;
        return (JceUtil.equals(this.lAnchorId, p.lAnchorId));
    }

    @Override
    public int hashCode() {
        // Wrapping one value, Arrays.hashCode gives 31 + JceUtil.hashCode(lAnchorId); for example,
        // a field hash of 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lAnchorId)});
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
        _os.write(lAnchorId, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setLAnchorId(_is.read(this.lAnchorId, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lAnchorId, "lAnchorId");
    }

    public String className() {
        return "Show.GetNickNameReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetNickNameReq";
    }
}
