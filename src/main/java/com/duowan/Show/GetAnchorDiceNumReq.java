/*
 * Pairs a user identity with an anchor id for a dice-count request and encodes them as JCE tags 0
 * and 1. writeTo omits the nested UserId when it is null. readFrom decodes it through a static
 * UserId template, created on first use and shared by all instances, and then reads the anchor id.
 * Unlike the bonus and red point types beside it, this class has no Parcelable support, so it
 * moves only as JCE bytes.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetAnchorDiceNumReq extends JceStruct implements Cloneable {

    public UserId tId = null;

    public long lAnchorId = 0L;

    public GetAnchorDiceNumReq() {
        this.setTId(tId);
        this.setLAnchorId(lAnchorId);
    }

    public GetAnchorDiceNumReq(UserId tId, long lAnchorId) {
        this.setTId(tId);
        this.setLAnchorId(lAnchorId);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLAnchorId() {
        return lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetAnchorDiceNumReq other = (GetAnchorDiceNumReq) o;
        // Both fields must match, and the nested tId is compared through JceUtil.
        return (
                JceUtil.equals(tId, other.tId) &&
                JceUtil.equals(lAnchorId, other.lAnchorId)
        );
    }

    @Override
    public int hashCode() {
        // Two-element hash computed as (31 + h0) * 31 + h1, over tId and then lAnchorId.
        int[] objs = new int[] {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lAnchorId),
        };
        return Arrays.hashCode(objs);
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
        if (tId != null) {
            _os.write(tId, 0);
        }
        // Written unconditionally, so tag 1 is always present.
        _os.write(lAnchorId, 1);
    }

    static UserId cache_tId = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // Lazy setup of the shared template, which must be in place before the read call below.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId(_is.read(cache_tId, 0, false));
        // Falls back to the current anchor id, which is 0 on a new instance, when tag 1 is
        // missing.
        this.setLAnchorId(_is.read(lAnchorId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lAnchorId, "lAnchorId");
    }


    /**
     * Returns the JCE module-qualified name; fullClassName returns the Java package path.
     */
    public String className() {
        return "Show.GetAnchorDiceNumReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetAnchorDiceNumReq";
    }

}
