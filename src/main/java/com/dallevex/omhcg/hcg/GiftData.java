/*
 * Describes one gift entry as three JCE fields: giftId at tag 0, num at tag 1 and url at tag 2.
 * writeTo emits them in tag order and skips url only when it is null, while readFrom reads each
 * tag on its own. equals needs all three to match, and hashCode folds all three.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A gift on the gift wall and how many were received.
 */
public final class GiftData extends JceStruct implements Cloneable {

    public int giftId = 0;
    public int num = 0;
    /**
     * readFrom replaces the "" default with readString's result, since no fallback is passed for
     * tag 2.
     */
    public String url = "";

    public GiftData() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GiftData t = (GiftData) o;
        return JceUtil.equals(this.giftId, t.giftId)
                && JceUtil.equals(this.num, t.num)
                && JceUtil.equals(this.url, t.url);
    }

    @Override
    public int hashCode() {
        // Three elements fold as ((31 + h0) * 31 + h1) * 31 + h2; hashes 1, 2, 3 give (32 * 31 +
        // 2) * 31 + 3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.giftId), JceUtil.hashCode(this.num), JceUtil.hashCode(this.url)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.giftId, 0);
        _os.write(this.num, 1);
        // Only url can be null; the two ints always reach the stream.
        if (null != this.url) {
            _os.write(this.url, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.giftId = _is.read(this.giftId, 0, false);
        this.num = _is.read(this.num, 1, false);
        this.url = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.giftId, "giftId");
        _ds.display(this.num, "num");
        _ds.display(this.url, "url");
    }

    public String className() {
        return "hcg.GiftData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GiftData";
    }
}
