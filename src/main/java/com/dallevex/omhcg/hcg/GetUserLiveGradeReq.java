/*
 * Holds a request made of a UserId, a sequence string and a numeric uid, and converts it to and
 * from the JCE tagged binary form. writeTo writes tId under tag 0 only when it is not null, but
 * always writes seq under tag 1 and uid under tag 2. readFrom treats tag 0 as optional, using the
 * static cache_tId from the static block as its type template. Tags 1 and 2 are read as required,
 * so input must carry both for decoding to succeed.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserLiveGradeReq extends JceStruct
        implements Cloneable {
    public UserId tId = null;
    public String seq = "";
    public long uid = 0L;

    public GetUserLiveGradeReq() {
    }

    public GetUserLiveGradeReq(UserId tId, String seq, long uid) {
        this.tId = tId;
        this.seq = seq;
        this.uid = uid;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Callers must pass a GetUserLiveGradeReq; any other non-null type makes this cast throw
        // ClassCastException.
        GetUserLiveGradeReq other = (GetUserLiveGradeReq) o;
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals((Object) this.seq, (Object) other.seq))
                && (JceUtil.equals(this.uid, other.uid));
    }

    @Override
    public int hashCode() {
        // Each call prints a stack trace and returns 0, so every instance has the same hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: the clone shares the UserId object, and a refused clone yields
            // null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // Unlike tId, seq is written without a null check, which matches it being a required tag
        // in readFrom.
        _os.write(this.seq, 1);
        _os.write(this.uid, 2);
    }

    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional, but the true flag on tags 1 and 2 makes the stream throw if either is
        // absent, so input holding only tId cannot be read.
        this.tId = _is.read(cache_tId, 0, false);
        this.seq = _is.readString(1, true);
        this.uid = _is.read(this.uid, 2, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.seq, "seq");
        _ds.display(this.uid, "uid");
    }

    public String className() {
        return "hcg.GetUserLiveGradeReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserLiveGradeReq";
    }

    static {
        cache_tId = new UserId();
    }
}
