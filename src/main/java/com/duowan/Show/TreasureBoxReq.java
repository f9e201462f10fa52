/*
 * Request struct carrying a UserId and an anchor id as a long, serialized under tags 0 and 1. Both
 * fields take part in equals, and hashCode combines them both, so equal requests get equal hashes.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 领取开宝箱的宝箱
 */
public class TreasureBoxReq extends JceStruct implements Cloneable {
    /**
     * Shared UserId template, created lazily in readFrom and passed to the reader for tag 0.
     */
    static UserId cache_tId;
    /**
     * 用户ID
     */
    public UserId tId = null;

    /**
     * 主播udb id
     */
    public long anchorUdbId = 0L;

    public TreasureBoxReq() {
        this.setTId(this.tId);
        this.setAnchorUdbId(this.anchorUdbId);
    }

    public TreasureBoxReq(UserId tId, long anchorUdbId) {
        this.setTId(tId);
        this.setAnchorUdbId(anchorUdbId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getAnchorUdbId() {
        return this.anchorUdbId;
    }

    public void setAnchorUdbId(long anchorUdbId) {
        this.anchorUdbId = anchorUdbId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            TreasureBoxReq other = (TreasureBoxReq) o;
            return !JceUtil.equals(this.tId, other.tId) ? false : JceUtil.equals(this.anchorUdbId, other.anchorUdbId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31 * (31 + h0) + h1. With h0 = 1 and h1 =
        // 2, that gives 31 * 32 + 2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.anchorUdbId)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out of the output; anchorUdbId is always written, as a long,
        // under tag 1.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        _os.write(this.anchorUdbId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // tId is replaced by the reader's result for tag 0, which is decoded using the shared
        // UserId template.
        this.setTId(_is.read(cache_tId, 0, false));
        this.setAnchorUdbId(_is.read(this.anchorUdbId, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.anchorUdbId, "anchorUdbId");
    }

    public String className() {
        return "Show.TreasureBoxReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.TreasureBoxReq";
    }
}
