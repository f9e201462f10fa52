/*
 * Carries one long anchor id as tag 0 of a JCE tagged binary struct. equals and hashCode are both
 * built on that id, so equal objects hash alike.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 主播游戏查询请求
 */

public class QueryGameReq extends JceStruct implements Cloneable {

    /**
     * 主播ID
     */
    public long lAnchorId = 0;

    public QueryGameReq() {
        setLAnchorId(this.lAnchorId);
    }

    public QueryGameReq(long lAnchorId) {
        setLAnchorId(lAnchorId);
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass() is used rather than instanceof, so because the class is not final, a subclass
        // instance never equals a QueryGameReq.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        QueryGameReq t = (QueryGameReq) o;

        return (JceUtil.equals(this.lAnchorId, t.lAnchorId));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 + JceUtil.hashCode(lAnchorId); for
        // example, 31 + 5 = 36 if the field hashes to 5.
        int[] result = new int[1];
        result[0] = JceUtil.hashCode(this.lAnchorId);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // null comes back if super.clone() throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAnchorId, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // With required = false and tag 0 absent, the current lAnchorId is kept as the fallback.
        setLAnchorId(_is.read(this.lAnchorId, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lAnchorId, "lAnchorId");
    }

    public String className() {
        return "Show.QueryGameReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryGameReq";
    }

}
