/*
 * Carries a UserId and two long ids, and converts them to and from the JCE tagged form at tags 0,
 * 1 and 2. hashCode is built from the same three fields that equals compares, in the same order,
 * so equal field values feed the same inputs to both.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Not final; because equals checks getClass, an instance of a subclass never equals an instance of
 * this class.
 */
public class QueryZilchHistoryReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public long lAnchorId = 0;
    public long lZilchId = 0;

    public QueryZilchHistoryReq() {
        setTId(this.tId);
        setLAnchorId(this.lAnchorId);
        setLZilchId(this.lZilchId);
    }

    public QueryZilchHistoryReq(UserId tId, long lAnchorId, long lZilchId) {
        setTId(tId);
        setLAnchorId(lAnchorId);
        setLZilchId(lZilchId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public long getLZilchId() {
        return this.lZilchId;
    }

    public void setLZilchId(long lZilchId) {
        this.lZilchId = lZilchId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryZilchHistoryReq oo = (QueryZilchHistoryReq)o;
        if (!JceUtil.equals(this.tId, oo.tId)) {
            return false;
        }
        if (!JceUtil.equals(this.lAnchorId, oo.lAnchorId)) {
            return false;
        }
        if (!JceUtil.equals(this.lZilchId, oo.lZilchId)) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode starts from 1 and folds each entry as 31 times the running value plus the
     * entry; with field hashes 1, 2 and 3 that gives 32, then 994, then 30817.
     */
    public int hashCode() {
        int[] fieldHashes = new int[3];
        fieldHashes[0] = JceUtil.hashCode(this.tId);
        fieldHashes[1] = JceUtil.hashCode(this.lAnchorId);
        fieldHashes[2] = JceUtil.hashCode(this.lZilchId);
        return Arrays.hashCode(fieldHashes);
    }

    /**
     * Shallow copy: the clone shares tId with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped, leaving tag 0 absent; the two longs at tags 1 and 2 are always
        // written.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lAnchorId, 1);
        _os.write(this.lZilchId, 2);
    }

    /**
     * Built on the first readFrom and shared through the static field; it tells the stream which
     * struct type to read for tag 0.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        setLAnchorId(_is.read(this.lAnchorId, 1, false));
        setLZilchId(_is.read(this.lZilchId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lAnchorId, "lAnchorId");
        _ds.display(this.lZilchId, "lZilchId");
    }

    public String className() {
        return "Show.QueryZilchHistoryReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryZilchHistoryReq";
    }
}
